package jaltenix.fd.services.plugin.exec.lifecycle.operation;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

/**
 * Interface defining the plugin operation executor
 * 
 */
public interface PluginOperationExecutor {

	/**
	 * Executes the plugin operation command takes all the data from the defined plan
	 * 
	 * @return result of the plugin operation
	 */
	PluginResult executeOperation() throws FlexCheckedException;

}
