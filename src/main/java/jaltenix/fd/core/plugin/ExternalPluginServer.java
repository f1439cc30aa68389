package jaltenix.fd.core.plugin;

import jaltenix.fd.core.utils.SerializationUtil;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Entry point of the separate Java process that runs one plugin operation on an endpoint.
 * <p>
 * Arguments: the plugin target (the class implementing the operation) and the endpoint internal
 * directory. The workflow execution context is read from {@code context.ser} in that directory;
 * the target, created with its public no-argument constructor, is handed the context through its
 * public {@code execute(WorkflowExecutionContext)} method. Its result (a {@link PluginResult}, or
 * the outputs it set on the context when it returns nothing) is written to {@code result.ser} and
 * the process exits with 0; a failure is written to {@code exception.ser} and the process exits
 * with 1.
 */
public class ExternalPluginServer
{
	static final String CONTEXT_NAME = "context";
	static final String RESULT_NAME = "result";
	static final String EXCEPTION_NAME = "exception";
	static final String SERIALIZATION_PASSWORD = "password";

	public static void main(String[] pArgs)
	{
		if (pArgs == null || pArgs.length < 2)
		{
			System.err.println("Usage: " + ExternalPluginServer.class.getName() + " <plugin target class> <internal directory>");
			System.exit(2);
			return;
		}
		System.exit(new ExternalPluginServer().run(pArgs[0], pArgs[1]));
	}

	/**
	 * Runs the target against the serialized context in the directory; returns the exit code.
	 */
	int run(String pPluginTarget, String pInternalDirectory)
	{
		SerializationUtil serializer = SerializationUtil.getInstance();
		try
		{
			WorkflowExecutionContext context = (WorkflowExecutionContext) serializer.deserializeEncrypted(CONTEXT_NAME,
				pInternalDirectory, SERIALIZATION_PASSWORD);
			PluginResult result = execute(pPluginTarget, context);
			serializer.serializeEncrypted(result, RESULT_NAME, pInternalDirectory, SERIALIZATION_PASSWORD);
			return 0;
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			Serializable failure = t instanceof FlexCheckedException ? t
				: new FlexCheckedException("FDSV-01434", "Plugin operation failed: " + t, t);
			try
			{
				serializer.serializeEncrypted(failure, EXCEPTION_NAME, pInternalDirectory, SERIALIZATION_PASSWORD);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return 1;
		}
	}

	private PluginResult execute(String pPluginTarget, WorkflowExecutionContext pContext) throws Throwable
	{
		Class<?> targetClass = Class.forName(pPluginTarget, true, Thread.currentThread().getContextClassLoader());
		Method execute = targetClass.getMethod("execute", WorkflowExecutionContext.class);
		Object target = targetClass.getDeclaredConstructor().newInstance();
		Object returned;
		try
		{
			returned = execute.invoke(target, pContext);
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause();
		}
		if (returned instanceof PluginResult)
		{
			return (PluginResult) returned;
		}
		return PluginResult.createPluginResult(pContext);
	}
}
