/*
 * Runs Groovy script text against a caller's binding and reports the outcome in a GroovyResponse.
 * Before each run the binding is filled with a LogFunctions object plus one instance of each
 * registered BaseFunctions class. A compiled script is then borrowed from the shared
 * GroovyScriptPool by script key and run. Afterwards every BaseFunctions variable is cleaned up,
 * the log entries and message are copied from the "LOG" variable, and the script is returned to
 * the pool.
 */
package jaltenix.fd.services.groovy;

import jaltenix.fd.model.groovy.FlexGroovyBinding;
import jaltenix.fd.model.groovy.GroovyScriptPool;
import jaltenix.fd.services.BaseService;
import jaltenix.fd.services.groovy.functions.BaseFunctions;
import jaltenix.fd.services.groovy.functions.LogFunctions;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.lang.Script;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

public class GroovyEngineService extends BaseService {

    // Constants
    private static final String CLZ_NAM = GroovyEngineService.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Members
    private static List<Class<? extends BaseFunctions>> mFunctionRegistry;

    /**
     * Constructor
     * 
     * @param pFunctionRegistry
     */
    public GroovyEngineService(
            List<Class<? extends BaseFunctions>> pFunctionRegistry) {
        // The registry field is static, so constructing any instance replaces the registry used by
        // every instance.
        mFunctionRegistry = pFunctionRegistry;
    }

    /**
     * Executes Groovy Script
     * 
     * @param pBinding
     * @param pScript
     * @param pScriptKey
     * @return GroovyResponse response 
     */
    public GroovyResponse execute(FlexGroovyBinding pBinding, String pScript,
            String pScriptKey) throws FlexCheckedException {
        // The null log key is passed on unchanged to LogFunctions.setLogKey.
        return execute(pBinding, pScript, pScriptKey, null);
    }

    /**
     * Executes Groovy Script with specified key for logging.
     * 
     * @param pBinding
     * @param pScript
     * @param pScriptKey
     * @param pLogKey
     * @return GroovyResponse response 
     */
    public GroovyResponse execute(FlexGroovyBinding pBinding, String pScript,
            String pScriptKey, String pLogKey) throws FlexCheckedException {
        final String methodName = "execute";
        LOG.logFinestEntering(methodName);

        Script gexecute = null;
        GroovyResponse response = new GroovyResponse();
        // Starts as failure, so any caught exception leaves isSuccess false; only a completed run
        // sets it true.
        response.setIsSuccess(false);
        // This runs outside the try, so a registry class that cannot be built throws to the caller
        // instead of being recorded on the response, and no script has been borrowed yet.
        initFunctionBinding(pBinding, pLogKey, true);
        try {

            gexecute = GroovyScriptPool.singleton().borrowScript(pScriptKey,
                    pScript);
            // The binding is set before run so the script sees the function variables bound by
            // initFunctionBinding.
            gexecute.setBinding(pBinding);

            // Run the script and retrieve object.
            response.setReturnVal(gexecute.run());
            response.setIsSuccess(true);

        } catch (Exception e) {
            // Exceptions from borrowing or running are wrapped and stored rather than thrown;
            // callers check isSuccess and getException.
            response.setException(new FlexCheckedException(e));

        } finally {
            if (pBinding != null) {
                // Cleanup runs on success and failure alike, before the logs are read back.
                cleanBinding(pBinding);

                LogFunctions logF = (LogFunctions) pBinding
                        .tryGetVariable("LOG");
                if (logF != null) {
                    response.setLogs(logF.getLogs());
                    response.setMessage(logF.getMessage());
                }
            }

            // Stays null when borrowing failed, leaving nothing to return to the pool.
            if (gexecute != null) {
                GroovyScriptPool.singleton().returnScript(gexecute,
                        pScriptKey);
            }
        }

        LOG.logFinestExiting(methodName);

        return response;
    }

    /**
     * Initiates Mock Binding, setting up values for context and functions
     * 
     * @param pBinding
     */
    public void initMockBinding(FlexGroovyBinding pBinding)
            throws FlexCheckedException {
        // Same setup with the execute flag false and no log key, and no script is run.
        initFunctionBinding(pBinding, null, false);
    }

    /**
     * Performs cleanup on binding for variables
     * 
     * @param pBinding
     */
    private void cleanBinding(FlexGroovyBinding pBinding) {

        // Clean the variables
        for (Iterator<?> iter = pBinding.getVariables().values().iterator(); iter
                .hasNext();) {
            Object variable = iter.next();
            if (variable instanceof BaseFunctions) {
                ((BaseFunctions) variable).cleanup();
            }
        }
    }

    /**
     * Creates function instances and binds to context / functions based on
     * registry
     * 
     * @param pBinding
     * @param pLogKey
     * @param pIsExecute
     * @throws FlexCheckedException
     */
    @SuppressWarnings("rawtypes")
    private void initFunctionBinding(FlexGroovyBinding pBinding,
            String pLogKey, boolean pIsExecute) throws FlexCheckedException {

        String methodName = "initFunctionBinding";
        LOG.logFinestEntering(methodName, new Object[] { pLogKey,
                Boolean.valueOf(pIsExecute) });

        // Each registered class must declare a constructor taking (boolean, LogFunctions);
        // otherwise getDeclaredConstructor fails and the error is rethrown as
        // FlexCheckedException.
        Class[] cArg = new Class[] { boolean.class, LogFunctions.class };

        // Handle log functions first
        LOG.logInfo(methodName,
                "Logging Functions found.  Setting log key {0} and secure variables",
                new Object[] { pLogKey });

        LogFunctions logF = new LogFunctions(pIsExecute);
        logF.setLogKey(pLogKey);
        logF.setSecureLogValues(pBinding.getSecureValues());

        // The log object is created first so every other function object receives this same
        // instance through its constructor.
        pBinding.setVariable(logF.getGroovyKey(), logF);
        for (Iterator<Class<? extends BaseFunctions>> iter = mFunctionRegistry
                .iterator(); iter.hasNext();) {
            Class<? extends BaseFunctions> clazz = iter.next();
            try {
                Object[] args = new Object[] { pIsExecute, logF };
                Constructor c = clazz.getDeclaredConstructor(cArg);
                BaseFunctions functions = (BaseFunctions) c.newInstance(args);

                // Each instance is bound under its own Groovy key; a later class with the same key
                // replaces the earlier variable.
                pBinding.setVariable(functions.getGroovyKey(), functions);
            } catch (Exception e) {
                throw new FlexCheckedException(e);
            }

        }

        LOG.logFinestExiting(methodName);
    }

}
