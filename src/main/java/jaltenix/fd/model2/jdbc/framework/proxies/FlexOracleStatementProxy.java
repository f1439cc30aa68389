/*
 * Subclass of FlexStatementProxy that adds no behavior of its own: the constructor and invoke pass
 * straight through to the superclass.
 */
package jaltenix.fd.model2.jdbc.framework.proxies;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.Statement;

public class FlexOracleStatementProxy extends FlexStatementProxy implements InvocationHandler {

    public FlexOracleStatementProxy(Statement pStatement) {
        super(pStatement);
    }

    @Override
    public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
        return super.invoke(pProxy,pMethod,pArgs);
    }
}
