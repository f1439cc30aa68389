package jaltenix.fd.model.script;

import groovy.lang.Script;

import java.util.Arrays;
import java.util.List;

/**
 * Context: Provides the JDK home of the JVM running the script.
 *
 */
public class EndPointJDKHomeScript
    extends ExecuteScript
{
    //--------------------------------------------------------------------------
    // CONSTANTS
    //--------------------------------------------------------------------------

    /**
     * The JDK home directory, read from the java.home system property
     */
    public static final String FD_SERVER_JAVA_HOME = "ServerJavaHome";

    //--------------------------------------------------------------------------
    // CONSTRUCTORS
    //--------------------------------------------------------------------------

    /**
     * (Constructor)
     * @param pScript
     */
    public EndPointJDKHomeScript(Script pScript)
    {
        // initialize must follow super so setInput has an initialized parent to write into.
        super(pScript);
        initialize();
    }

    /**
     * (Constructor)
     * @param pString
     */
    public EndPointJDKHomeScript(String pString)
    {
        super(pString);
        initialize();
    }

    /**
     * Initialize the context
     */
    private void initialize()
    {
        // java.home is always set by a running JVM, so this input is normally non-null.
        String javaHome = System.getProperty("java.home");
        setInput(FD_SERVER_JAVA_HOME, javaHome);
    }

    /**
     * Keep the listed name in step with FD_SERVER_JAVA_HOME as set in initialize.
     */
    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables()
    {
        return Arrays.asList(new ExecuteScriptVariableMeta(
            FD_SERVER_JAVA_HOME
          , "The `java.home` system property."
        ));
    }

}
