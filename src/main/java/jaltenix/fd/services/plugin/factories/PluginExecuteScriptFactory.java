package jaltenix.fd.services.plugin.factories;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts.PluginExecuteScript;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts.UnixAndCygwinPluginExecuteScript;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts.UnixPluginExecuteScript;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts.WindowsPluginExecuteScript;

/**
 * A factory that is responsible for providing the {@link PluginExecuteScript} that can be used for a given
 * endpoint.
 * <ul>
 * <li>SSH + Unix = {@link UnixAndCygwinPluginExecuteScript}</li>
 * <li>SSH + Windows = {@link WindowsPluginExecuteScript}</li>
 * <li>SSH + Windows + Cygwin = {@link UnixAndCygwinPluginExecuteScript}</li>
 * <li>Localhost + Unix = {@link UnixPluginExecuteScript}</li>
 * <li>Localhost + Windows = {@link WindowsPluginExecuteScript}</li>
 * </ul>
 */
public class PluginExecuteScriptFactory
{

    // Prevent default instantiation
    private PluginExecuteScriptFactory()
    {
    }


    /**
     * Creates the plugin process script based on the {@link ConnectionType} and {@link OperatingSystemType} provided.
     *
     * @param pConnectionType
     *        The type of connection that is defined for the endpoint.
     * @param pOperationSystemType
     *        The operating system type that the script is for.
     * @return A newly constructed {@link PluginExecuteScript} for the connection type and system type passed in.
     */
    public static PluginExecuteScript createScript(ConnectionType pConnectionType,
            OperatingSystemType pOperationSystemType)
    {
        if (ConnectionType.LOCALHOST.equals(pConnectionType))
        {
            return createLocalhostScript(pOperationSystemType);
        }
        else if (ConnectionType.SSH.equals(pConnectionType))
        {
            return createSSHScript(pOperationSystemType);
        }
        else if (ConnectionType.SSH_CYGWIN.equals(pConnectionType))
        {
            return createSSHCygwinScript(pOperationSystemType);
        }
        else
        {
            throw new IllegalArgumentException("Unsupported connection type " + pConnectionType);
        }
    }

    // Creates a plugin process script for Localhost
    private static PluginExecuteScript createLocalhostScript(OperatingSystemType pOperationSystemType)
    {
        if (pOperationSystemType.equals(OperatingSystemType.WINDOWS))
        {
            return new WindowsPluginExecuteScript();
        }
        else if (pOperationSystemType.equals(OperatingSystemType.UNIX))
        {
            return new UnixPluginExecuteScript();
        }
        throw new IllegalArgumentException("Unsupported operating system type " + pOperationSystemType);
    }

    // Creates a plugin process script for SSH
    private static PluginExecuteScript createSSHScript(OperatingSystemType pOperationSystemType)
    {
        if (pOperationSystemType.equals(OperatingSystemType.WINDOWS))
        {
            return new WindowsPluginExecuteScript();
        }
        else if (pOperationSystemType.equals(OperatingSystemType.UNIX))
        {
            return new UnixAndCygwinPluginExecuteScript();
        }
        throw new IllegalArgumentException("Unsupported operating system type " + pOperationSystemType);
    }

    // Creates a plugin process script for SSH Cygwin
    private static PluginExecuteScript createSSHCygwinScript(OperatingSystemType pOperationSystemType)
    {
        if (pOperationSystemType.equals(OperatingSystemType.UNIX)
                || pOperationSystemType.equals(OperatingSystemType.WINDOWS))
        {
            return new UnixAndCygwinPluginExecuteScript();
        }
        throw new IllegalArgumentException("Unsupported operating system type " + pOperationSystemType);
    }

}
