/*
 * Intercepts calls made on a proxied JDBC Statement, dispatches on the method name, and forwards
 * each call to the wrapped statement through reflection. Calls that carry SQL have their text
 * logged at finest level. Direct execute calls and executeBatch run inside a FlexJdbcTimer.
 * addBatch is only logged, close first sets a flag, toString is answered locally, and every other
 * method is passed straight through.
 */
package jaltenix.fd.model2.jdbc.framework.proxies;

import jaltenix.fd.model2.jdbc.framework.impl.FlexJdbcTimer;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FlexStatementProxy implements InvocationHandler
{
  /**
   * The real statement that every forwarded call is invoked on; it is assigned once, in the
   * constructor.
   */
  private java.sql.Statement mWrapper;

  private boolean mClosed = false;



  public FlexStatementProxy(java.sql.Statement pWrapper)
  {
    mWrapper = pWrapper;

    // The creation message is written only when JDBC debug is switched on; the SQL logging in
    // invoke has no such check.
    if (FlexJDBCExtSystemProperties.isJdbcDebug())
    {
      _logger().logFinest("init()", "instantiating.. {0} for {1}",
          new Object[]{this, mWrapper});
    }
  }

  protected FlexLogger _logger()
  {
    return FlexLogger.getLogger(getClass().getName());
  }


  public Object invoke(Object pProxy, Method pMethod, Object[] pArgs)
      throws Throwable
  {
    Object result = null;

    if (pMethod.getName().equals("toString"))
    {
      // Answered without calling the wrapped statement. The identity hash in hex makes two proxies
      // of the same class print differently.
      result = getClass().getName() + "(" + Integer.toHexString(System.identityHashCode(this)) + ")";
    }
    else if (pMethod.getName().equals("executeQuery") || pMethod.getName().equals("executeUpdate") || pMethod.getName().equals("execute"))
    {
      // Relies on the first argument being the SQL string, as it is in the Statement overloads of
      // these three methods that take SQL.
      String sql = (String)pArgs[0];

      _logSQL(pMethod.getName(), sql);

      result = _invokeWithTimer(pMethod, pArgs);
    }
    else if (pMethod.getName().equals("addBatch"))
    {
      String sql = (String)pArgs[0];

      _logSQL(pMethod.getName(), sql);

      result = pMethod.invoke(mWrapper, pArgs);
    }
    else if (pMethod.getName().equals("executeBatch"))
    {
      _logger().logFinest("executeBatch", "executing batch.");

      result = _invokeWithTimer(pMethod, pArgs);
    }
    else if (pMethod.getName().equals("close"))
    {
      mClosed  = true;

      result = pMethod.invoke(mWrapper, pArgs);
    }
    else
    {
      result = pMethod.invoke(mWrapper, pArgs);
    }


    return result;
  }


  private Object _invokeWithTimer(Method pMethod, Object[] pArgs)
    throws InvocationTargetException, IllegalAccessException
  {
    // The timer is labelled with the JDBC method name, for example "executeQuery" or
    // "executeBatch", so timings can be told apart per call kind.
    FlexJdbcTimer timer = new FlexJdbcTimer(_logger(), pMethod.getName());
    timer.start();

    Object result = pMethod.invoke(mWrapper, pArgs);

    timer.stop();

    return result;
  }


  protected void _logSQL(String pAddtionalMessage, String pSQL)
  {
    _logger().logFinest("_logSQL", pAddtionalMessage + " SQL {0}",
        new Object[]{pSQL});
  }
}
