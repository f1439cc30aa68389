/*
 * Wraps a CallableStatement as a dynamic proxy handler. invoke sends each call by method name and
 * declared parameter types, forwards it to the wrapped statement, and on the way records bind
 * values as strings and logs the SQL. Setter calls fill two maps, one keyed by parameter index and
 * one by name. The maps persist across executions until clearParameters replaces them, so each
 * execute logs whatever values were set last. Execute and executeBatch calls go through
 * _invokeWithTimer, and all other calls go straight to _invokeMethod, which rethrows the
 * statement's own exception.
 */
package jaltenix.fd.model2.jdbc.framework.proxies;

import jaltenix.fd.model2.jdbc.framework.impl.FlexJdbcTimer;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.CallableStatement;
import java.util.HashMap;
import java.util.Map;

public class FlexCallableStatementProxy implements InvocationHandler {
    private CallableStatement mWrapper;
    private String mSQL;
    /**
     * Formatted value last set for each parameter index; setting the same index twice keeps only
     * the second value.
     */
    private Map<Integer, String> mBindParameters = new HashMap<Integer, String>();
    /**
     * Same record for setters whose names end in AtName, keyed by the name passed as the first
     * argument.
     */
    private Map<String,String> mNamedBindParameters = new HashMap<String,String>();
    private boolean mClosed = false;

    public FlexCallableStatementProxy(CallableStatement pWrapper, String pSQL) {
        mWrapper = pWrapper;
        mSQL = pSQL;
        if(FlexJDBCExtSystemProperties.isJdbcDebug()) {
            _logger().logFinest("init()", "instantiating.. {0} for {1}", new Object[] { this, mWrapper});
        }
    }

    /**
     * Looks the logger up by the runtime class name on each call, so a subclass such as
     * FlexOracleCallableStatementProxy logs under its own name.
     */
    protected FlexLogger _logger() {
        return FlexLogger.getLogger(getClass().getName());
    }

    /**
     * Branches are tested in order and the first match wins. pArgs is null for calls with no
     * arguments, and _invokeMethod passes that null to Method.invoke unchanged.
     */
    public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
        Object result = null;

        // Answered locally from the handler's identity hash, so toString never reaches the wrapped
        // statement.
        if (pMethod.getName().equals("toString")) {
            result = getClass().getName() + "(" +
                     Integer.toHexString(System.identityHashCode(this)) +
                     ")";
        } else if ((pMethod.getName().equals("executeQuery") ||
                    pMethod.getName().equals("executeUpdate") ||
                    pMethod.getName().equals("execute")) &&
                   _emptyParameters(pMethod)) {
            // A no-argument execute runs the SQL given at construction, so that SQL is logged
            // together with the recorded bind values.
            _logSQL(pMethod.getName());
            result = _invokeWithTimer(pMethod, pArgs);
        } else if ((pMethod.getName().equals("executeQuery") ||
                    pMethod.getName().equals("executeUpdate") ||
                    pMethod.getName().equals("execute")) &&
                   _firstParameterIsString(pMethod)) {
            // Overloads taking SQL text, e.g. execute(String) or executeUpdate(String, int), run
            // that text instead of mSQL, so only the passed string is logged, without bind values.
            String sql = (String)pArgs[0];
            _logSQL(pMethod.getName(),sql);
            result = _invokeWithTimer(pMethod, pArgs);
        } else if (_isIndexBasedParameterSetterMethod(pMethod)) {
            String bindValue = _toStringBindParameters(pMethod, pArgs);
            // The boxed int index keys the map; e.g. setString(2, "abc") stores 2 -> "String:abc".
            _setLocalBindParameter((Integer)pArgs[0],bindValue);
            result = _invokeMethod(pMethod, pArgs);
        } else if (_isNameBasedParameterSetterMethod(pMethod)) {
            String bindValue = _toStringBindParameters(pMethod, pArgs);
            // Standard setX(String, ...) overloads don't end in AtName, so they miss this branch,
            // reach the last branch and are forwarded without being recorded.
            _setLocalNamedBindParameter((String)pArgs[0],bindValue);
            result = _invokeMethod(pMethod, pArgs);
        } else if (pMethod.getName().equals("addBatch") && _emptyParameters(pMethod)) {
            _logSQL(pMethod.getName());
            result = _invokeMethod(pMethod, pArgs);
        } else if (pMethod.getName().equals("addBatch") && _firstParameterIsString(pMethod)) {
            String sql = (String)pArgs[0];
            _logSQL(pMethod.getName(),sql);
            result = _invokeMethod(pMethod, pArgs);
        } else if (pMethod.getName().equals("executeBatch")) {
            _logger().logFinest("executeBatch", "executing batch.");
            result = _invokeWithTimer(pMethod, pArgs);
        } else if (pMethod.getName().equals("close")) {
            mClosed = true;
            result = _invokeMethod(pMethod, pArgs);
        } else if (pMethod.getName().equals("clearParameters")) {
            // Drops the local copies too, so later logs don't show values the statement no longer
            // holds.
            _clearLocalBindParameters();
            result = _invokeMethod(pMethod, pArgs);
        } else {
            result =  _invokeMethod(pMethod, pArgs);
        }

        return result;
    }

    /**
     * An index based parameter setter is a "set" method taking the int parameter index
     * as the first argument and at least one value after it.
     * @param pMethod Method instance
     * @return flag if the method is an index based parameter setter.
     */
    private boolean _isIndexBasedParameterSetterMethod(Method pMethod) {
        return pMethod.getName().startsWith("set") &&
               _firstParameterIsPrimitiveInt(pMethod) &&
               _hasAtleastTwoParameters(pMethod);
    }

    /**
     * The setFormOfUse check runs first and rejects that name whatever its signature.
     */
    private boolean _isNameBasedParameterSetterMethod(Method pMethod) {
        //setFormOfUse is not a name based parameter setter.
        if (pMethod.getName().equals("setFormOfUse")) {
            return false;
        }
        return pMethod.getName().startsWith("set") &&
               pMethod.getName().endsWith("AtName") &&
               _firstParameterIsString(pMethod) &&
               _hasAtleastTwoParameters(pMethod);
    }

    /**
     * Reads declared types from the Method, not pArgs, which tells a no-argument overload apart
     * from e.g. execute(String) with the same name.
     */
    protected boolean _emptyParameters(Method pMethod) {
        Class[] paramTypes = pMethod.getParameterTypes();

        // true when the method takes no parameters
        if (paramTypes == null || paramTypes.length == 0) {
            return true;
        }

        return false;
    }

    protected boolean _hasAtleastTwoParameters(Method pMethod) {
        Class[] paramTypes = pMethod.getParameterTypes();

        if (paramTypes != null && paramTypes.length >= 2) {
            return true;
        }

        return false;
    }

    // Verify that the first parameter of the method is a primitive int
    protected boolean _firstParameterIsPrimitiveInt(Method pMethod) {
        Class[] paramTypes = pMethod.getParameterTypes();

        if (paramTypes == null || paramTypes.length == 0) {
            return false;
        }

        Class firstParam = paramTypes[0];

        if (firstParam.equals(int.class)) {
            return true;
        }

        return false;
    }

    // Verify that the first parameter of the method is a String
    protected boolean _firstParameterIsString(Method pMethod) {
        Class[] paramTypes = pMethod.getParameterTypes();

        if (paramTypes == null || paramTypes.length == 0) {
            return false;
        }

        Class firstParam = paramTypes[0];

        if (firstParam.equals(String.class)) {
            return true;
        }

        return false;
    }

    /**
     * Starts a FlexJdbcTimer named after the method before the delegated call and stops it after a
     * normal return; the result passes through unchanged.
     */
    protected Object _invokeWithTimer(Method pMethod, Object[] pArgs) throws Throwable {
        FlexJdbcTimer timer = new FlexJdbcTimer(_logger(), pMethod.getName());
        timer.start();
        Object result = _invokeMethod(pMethod, pArgs);
        timer.stop();
        return result;
    }

    private Object _invokeMethod(Method pMethod, Object[] pArgs) throws Throwable {
        Object result = null;
        try {
            result = pMethod.invoke(mWrapper, pArgs);
        } catch (InvocationTargetException e) {
            // Callers see the exception the wrapped statement threw, e.g. an SQLException, instead
            // of InvocationTargetException.
            throw e.getTargetException();
        }
        return  result;
    }

    /**
     * Label is the method name without its "set" prefix, or Object(runtime class) for setObject,
     * then a colon and every argument after the first joined by ##. E.g. setNull(1, 12) gives
     * "Null:12", setObject(3, 5L) gives "Object(java.lang.Long):5", setObject(3, null) gives
     * "Object(null):null", and setStringAtName("p", "x") gives "StringAtName:x".
     */
    protected String _toStringBindParameters(Method pMethod,Object[] pArgs) {
        StringBuilder sb = new StringBuilder("");
        if (pMethod.getName().equals("setObject")) {
            Object suppliedValue = pArgs[1];
            String type = suppliedValue != null ? suppliedValue.getClass().getName() : "null";
            sb.append("Object(");
            sb.append(type);
            sb.append(")");
            sb.append(":");
        } else {
            sb.append(pMethod.getName().substring(3));
            sb.append(":");
        }

        boolean first = true;
        // Starts at 1 because the first argument, the index or name, becomes the map key instead.
        for(int i = 1; i < pArgs.length; i++) {
            if (!first) {
                sb.append("##");
            }
            first = false;
            sb.append(_toString(pArgs[i]));
        }
        return sb.toString();
    }

    protected String _toString(Object pObject) {
        // String.valueOf turns a null value into "null" instead of throwing.
        return String.valueOf(pObject);
    }

    protected void _setLocalBindParameter(int index,String value) {
        mBindParameters.put(index, value);
    }

    protected void _setLocalNamedBindParameter(String name,String value) {
        mNamedBindParameters.put(name, value);
    }

    protected void _clearLocalBindParameters() {
        mBindParameters = new HashMap<Integer, String>();
        mNamedBindParameters = new HashMap<String, String>();
    }

    protected void _logSQL(String pAddtionalMessage) {
        // Only one map is logged: the index map when it has entries, otherwise the name map, which
        // may itself be empty; a statement using both kinds shows only the index values.
        if (mBindParameters != null && !mBindParameters.isEmpty()) {
            _logger().logFinest("logSQL", pAddtionalMessage+" SQL {0}, Bind Parameters {1}", new Object[]{mSQL, mBindParameters});
        } else {
            _logger().logFinest("logSQL", pAddtionalMessage+" SQL {0}, Bind Parameters {1}", new Object[]{mSQL, mNamedBindParameters});
        }
    }

    protected void _logSQL(String pAddtionalMessage, String pSQL) {
        _logger().logFinest("_logSQL", pAddtionalMessage+" SQL {0}", new Object[]{pSQL});
    }
}
