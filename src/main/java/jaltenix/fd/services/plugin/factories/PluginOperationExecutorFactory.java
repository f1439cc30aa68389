package jaltenix.fd.services.plugin.factories;

import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.endpoint.ssh.FlexSSHClient;
import jaltenix.fd.model.jaxb.plugindef.PluginTypeEnum;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.local.LocalPluginDockerOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.local.LocalPluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh.SSHPluginDockerOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh.UnixSSHPluginOperationExecutor;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh.WindowsSSHPluginOperationExecutor;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

/**
 * Factory to pull back the plugin operation executor
 */
public class PluginOperationExecutorFactory
{

    // Singleton instance
    private static PluginOperationExecutorFactory _instance = new PluginOperationExecutorFactory();


    /**
     * Private to prevent instantiation from other classes
     */
    private PluginOperationExecutorFactory()
    {
    }

    /**
     * {@link PluginOperationExecutorFactory} singleton instance accessor.
     *
     * @return {@link PluginOperationExecutorFactory} singleton instance.
     */
    public static PluginOperationExecutorFactory getInstance()
    {
        return _instance;
    }


    /**
     * Returns the specific type of plugin operation executor for SSH
     *
     * @param pClient
     *        the client to use during execution
     * @param pPlan
     *        the plan to use during execution
     * @return the plugin operation executor to use
     * @throws FlexCheckedException
     *         if the client could not be returned
     */
    public PluginOperationExecutor getSSHPluginOperationExecutor(FlexSSHClient pClient, PluginExecutionPlan pPlan)
            throws FlexCheckedException
    {
        PluginTypeEnum pluginType = pPlan.getPluginType();

        if (PluginTypeEnum.JAVA.equals(pluginType))
        {
            // Java plugin
            EndPoint endpoint = pPlan.getEndPoint();
            if (endpoint.getOperatingSystemType().equals(OperatingSystemType.UNIX))
            {
                return new UnixSSHPluginOperationExecutor(pClient, pPlan);
            }
            if (endpoint.getOperatingSystemType().equals(OperatingSystemType.WINDOWS))
            {
                return new WindowsSSHPluginOperationExecutor(pClient, pPlan);
            }

            // Non-recoverable, like an invalid config
            throw new IllegalArgumentException("Unsupported operating system " + endpoint.getOperatingSystemType());
        }
        else if (PluginTypeEnum.DOCKER.equals(pluginType))
        {
            return new SSHPluginDockerOperationExecutor(pClient, pPlan);
        }
        else
        {
            // Non-recoverable, like an invalid config
            throw new IllegalArgumentException("Unsupported plugin type " + pluginType.value());
        }
    }

    /**
     * Returns the specific type of plugin operation executor for localhost
     *
     * @param pPlan
     *        the plan to use during execution
     * @return the plugin operation executor to use
     * @throws FlexCheckedException
     *         if the client could not be returned
     */
    public PluginOperationExecutor getLocalPluginOperationExecutor(PluginExecutionPlan pPlan) throws FlexCheckedException
    {
        PluginTypeEnum pluginType = pPlan.getPluginType();

        if (PluginTypeEnum.JAVA.equals(pluginType))
        {
            // Java plugin
            return new LocalPluginOperationExecutor(pPlan);
        }
        else if (PluginTypeEnum.DOCKER.equals(pluginType))
        {
            return new LocalPluginDockerOperationExecutor(pPlan);
        }
        else
        {
            // Non-recoverable, like an invalid config
            throw new IllegalArgumentException("Unsupported plugin type " + pluginType);
        }
    }
}
