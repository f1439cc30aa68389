package jaltenix.fd.services.plugin.factories;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.HttpsPluginLifecycle;
import jaltenix.fd.services.plugin.exec.lifecycle.LocalPluginLifecycle;
import jaltenix.fd.services.plugin.exec.lifecycle.PluginExecutionLifecycle;
import jaltenix.fd.services.plugin.exec.lifecycle.UnixPluginLifecycle;
import jaltenix.fd.services.plugin.exec.lifecycle.WindowsPluginLifecycle;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.IOException;

/**
 * Factory to pull back a specific plugin lifecycle based on the connection and operating system
 */
public class PluginExecutionLifecycleFactory
{
    /**
     * Hiding the constructor
     */
    private PluginExecutionLifecycleFactory()
    {

    }

    /**
     * Returns the specific type of plugin client
     *
     * @param pPlan
     *        the plan to use during execution
     * @return the client to execute with
     * @throws IOException
     *         if the client could not be returned
     * @throws FlexCheckedException
     *         if the client could not be returned
     */
    public static PluginExecutionLifecycle createPluginExecutionLifecycle(PluginExecutionPlan pPlan) throws IOException,
            FlexCheckedException
    {

        PluginExecutionLifecycle client = null;
        EndPoint endpoint = pPlan.getEndPoint();
        ConnectionType connType = endpoint.getConnectionType();
        OperatingSystemType osType = endpoint.getOperatingSystemType();

        if (ConnectionType.LOCALHOST.equals(connType))
        {
            client = new LocalPluginLifecycle(pPlan);
        }
        else if (ConnectionType.SSH.equals(connType))
        {
            if (OperatingSystemType.UNIX.equals(osType))
            {
                client = new UnixPluginLifecycle(pPlan);
            }
            else if (OperatingSystemType.WINDOWS.equals(osType))
            {
                client = new WindowsPluginLifecycle(pPlan);
            }
            else
            {
                throw new IllegalArgumentException("Unsupported operating system " + osType);
            }
        }
        else if (ConnectionType.SSH_CYGWIN.equals(connType) && OperatingSystemType.WINDOWS.equals(osType))
        {

            client = new UnixPluginLifecycle(pPlan);
        }
        else if (ConnectionType.HTTPS.equals(connType))
        {
            client = new HttpsPluginLifecycle(pPlan);
        }
        else
        {
            throw new IllegalArgumentException("Unsupported connection type " + connType + " and os type " + osType);
        }

        return client;
    }
}
