/*
 * Wraps a JDBC Connection so that the statements it creates come back wrapped as well. invoke
 * forwards each call to the real connection. For createStatement, prepareCall and prepareStatement
 * it hands the returned statement to FlexStatementProxy, FlexCallableStatementProxy or
 * FlexPreparedStatementProxy inside a new dynamic proxy. Other calls return the connection's
 * result as is.
 */
package jaltenix.fd.model2.jdbc.framework.proxies;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

public class FlexConnectionProxy implements InvocationHandler {
    private static final String CLZ_NAM = FlexConnectionProxy.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private Connection mConnection;

    public FlexConnectionProxy(Connection pConn) {
        mConnection = pConn;
        if(FlexJDBCExtSystemProperties.isJdbcDebug()) {
            LOG.logFinest("init()", "instantiating.. {0} for {1}", new Object[] { this, mConnection });
        }
    }

    private Object _invokeMethod(Method pMethod, Object[] pArgs) throws Throwable {
        Object result = null;
        try {
            result = pMethod.invoke(mConnection, pArgs);
        } catch (InvocationTargetException e) {
            // Rethrows the connection's own exception instead of InvocationTargetException.
            throw e.getTargetException();
        }
        return  result;
    }

    public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
        Object result = null;

        if (pMethod.getName().equals("toString")) {
            result = getClass().getName() + "(" + Integer.toHexString(System.identityHashCode(this)) + ")";
        } else if (pMethod.getName().equals("createStatement")) {
            Statement stmt = (Statement)_invokeMethod(pMethod, pArgs);
            FlexStatementProxy handler = new FlexStatementProxy(stmt);
            // Each proxy implements only the one named interface, so the returned object can't be
            // cast to a driver-specific statement type.
            result = Proxy.newProxyInstance(handler.getClass().getClassLoader(), new Class[] { Statement.class }, handler);
        } else if (pMethod.getName().equals("prepareCall") || pMethod.getName().equals("prepareCallWithKey")) {
            CallableStatement cs = (CallableStatement)_invokeMethod(pMethod, pArgs);
            // pArgs[0] is taken as the SQL for every overload; the handler logs this text on
            // no-argument execute calls.
            String sql = (String)pArgs[0];
            FlexCallableStatementProxy handler = new FlexCallableStatementProxy(cs, sql);
            result = Proxy.newProxyInstance(handler.getClass().getClassLoader(), new Class[] { CallableStatement.class }, handler);
        } else if (pMethod.getName().equals("prepareStatement") || pMethod.getName().equals("prepareStatementWithKey")) {
            PreparedStatement ps = (PreparedStatement)_invokeMethod(pMethod, pArgs);
            String sql = (String)pArgs[0];
            FlexPreparedStatementProxy handler = new FlexPreparedStatementProxy(ps, sql);
            result = Proxy.newProxyInstance(handler.getClass().getClassLoader(), new Class[] { PreparedStatement.class },  handler);
        } else {
            result = _invokeMethod(pMethod, pArgs);
        }

        return result;
    }
}
