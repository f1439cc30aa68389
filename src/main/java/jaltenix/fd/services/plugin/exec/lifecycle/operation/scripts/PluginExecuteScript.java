package jaltenix.fd.services.plugin.exec.lifecycle.operation.scripts;

import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.io.IOException;

/**
 * A script that runs one plug-in operation on an endpoint: it sets the working directories and
 * inputs as variables, sources the plug-in setup and starts the plug-in's Java process. Each
 * subclass writes the script for one kind of shell.
 */
public abstract class PluginExecuteScript
{
  /**
   * Writes the script for the plan into the target directory.
   *
   * @param plan the plug-in operation to run and the endpoint it runs on
   * @param targetLocation directory to write the script into
   * @return the script file written
   * @throws IOException when the script cannot be written
   */
  public abstract File generateScript(PluginExecutionPlan plan, File targetLocation) throws IOException;

  /**
   * @return the kind of application server this server runs in, shown in the script output
   */
  protected String getServerType()
  {
    return FlexCommonUtils.getServerType();
  }
}
