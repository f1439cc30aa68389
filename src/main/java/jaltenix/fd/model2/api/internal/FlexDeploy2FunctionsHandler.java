package jaltenix.fd.model2.api.internal;

import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invocation handler behind the function proxy that scripts see: each call of an interface method
 * runs the same method of the wrapped functions object, and an exception thrown by that method
 * reaches the script as it was thrown (not wrapped in a reflection exception).
 */
public class FlexDeploy2FunctionsHandler implements InvocationHandler {

	private static final String CLZ_NAM = FlexDeploy2FunctionsHandler.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final FlexDeploy2Functions mFunctions;

	public FlexDeploy2FunctionsHandler(FlexDeploy2Functions pFunctions) {
		mFunctions = pFunctions;
	}

	@Override
	public Object invoke(Object pProxy, Method pMethod, Object[] pArgs) throws Throwable {
		String methodName = "invoke";
		LOG.logFinest(methodName, "Calling {0}", pMethod.getName());
		try {
			return pMethod.invoke(mFunctions, pArgs);
		} catch (InvocationTargetException e) {
			throw e.getCause() != null ? e.getCause() : e;
		}
	}

}
