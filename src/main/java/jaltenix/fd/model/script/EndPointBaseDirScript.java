package jaltenix.fd.model.script;

import groovy.lang.Script;

import java.util.Arrays;
import java.util.List;

/**
 * Context: Provides the FlexDeploy server installation root to the script.
 *
 */
public class EndPointBaseDirScript
    extends ExecuteScript
{
    //--------------------------------------------------------------------------
    // CONSTANTS
    //--------------------------------------------------------------------------

    /**
     * The server installation folder, read from the jaltenix.fd.install.root system property
     */
    public static final String FD_SERVER_INSTALL_ROOT = "ServerInstallRoot";

    //--------------------------------------------------------------------------
    // CONSTRUCTORS
    //--------------------------------------------------------------------------

    /**
     * (Constructor)
     * @param pScript
     */
    public EndPointBaseDirScript(Script pScript)
    {
        // initialize runs after the superclass constructor, so it can rely on the parent's setup.
        super(pScript);
        initialize();
    }

    /**
     * (Constructor)
     * @param pString
     */
    public EndPointBaseDirScript(String pString)
    {
        super(pString);
        initialize();
    }

    /**
     * Initialize the context
     */
    private void initialize()
    {
        // Null when the property is not set; that null is passed on as the input value.
        String installRoot = System.getProperty("jaltenix.fd.install.root");
        setInput(FD_SERVER_INSTALL_ROOT, installRoot);
    }

    /**
     * Describes the variable for script authors; the name must match the key set in initialize.
     */
    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables()
    {
        return Arrays.asList(new ExecuteScriptVariableMeta(
            FD_SERVER_INSTALL_ROOT
          , "The root application folder for the FlexDeploy installation. \n" +
            " For example: `/u01/flexdeploy/application`."
        ));
    }

}
