/*
 * Subclass of FlexCallableStatementProxy whose invoke just delegates to the superclass; its only
 * visible difference is that logging goes under this class's name.
 */
package jaltenix.fd.model2.jdbc.framework.proxies;

import java.lang.reflect.Method;
import java.sql.CallableStatement;

public class FlexOracleCallableStatementProxy extends FlexCallableStatementProxy {

    public FlexOracleCallableStatementProxy(CallableStatement pWrapper, String pSQL) {
        super(pWrapper,pSQL);
    }

    @Override
    public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
        return super.invoke(pProxy,pMethod,pArgs);
    }
}
