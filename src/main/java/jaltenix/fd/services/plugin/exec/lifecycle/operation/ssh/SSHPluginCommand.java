/*
 * Runs one shell command on a remote host over an SSH session and returns its exit status. When
 * the endpoint names a run-as user, the command is wrapped in the endpoint's privilege escalation
 * template. Before the run, every encrypted property and input value in the workflow context is
 * gathered and handed to the stdout and stderr stream loggers. Errors are logged and absorbed
 * rather than thrown, so callers must judge success from the returned code.
 */
package jaltenix.fd.services.plugin.exec.lifecycle.operation.ssh;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.ssh.FlexSSHClient;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.services.plugin.exec.lifecycle.operation.PluginProcessStreamLogger;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.schmizz.sshj.common.SSHException;
import net.schmizz.sshj.connection.channel.direct.Session;

public class SSHPluginCommand
{
  private static final String CLZ_NAM = SSHPluginCommand.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Package-private. It supplies the SSH client from which each execute call opens a new session.
   */
  FlexSSHClient mFlexSSHClient = null;

  public SSHPluginCommand(FlexSSHClient pClient)
  {
    mFlexSSHClient = pClient;
  }

  public int execute(String pCommand, PluginExecutionPlan pPlan) throws FlexCheckedException, SSHException
  {
    String methodName = "execute";
    Session.Command cmd = null;
    Session session = null;
    PluginProcessStreamLogger sgout = null;
    PluginProcessStreamLogger sgerr = null;
    // Stays -99 when a failure occurs before any exit status exists, so callers still see a
    // non-zero code.
    int returnCode = -99;

    try
    {
      List<String> secureValues = findSecureValues(pPlan.getWorkflowExecutionContext());

      session = mFlexSSHClient.getSSHClient().startSession();

      String commandWithSudo = null;
      String runAsUser = pPlan.getEndPoint().getRunAsUserName();
      if (FlexCommonUtils.isNotEmpty(runAsUser))
      {
        // Requested only on the run-as path, and before exec, because an SSH terminal must be
        // requested before the command starts on the session.
        session.allocatePTY("vt220",80,24,0,0, Collections.emptyMap());

        // use privilege escalation syntax to run as user
        commandWithSudo = pPlan.getEndPoint().getPrivilegeEscalationSyntax();
        // Each placeholder is replaced literally at every occurrence. The command text is inserted
        // as given, with no quoting added.
        commandWithSudo = commandWithSudo.replace("${{USER_NAME}}", pPlan.getEndPoint().getUserName());
        commandWithSudo = commandWithSudo.replace("${{RUN_AS_USER_NAME}}", pPlan.getEndPoint().getRunAsUserName());
        commandWithSudo = commandWithSudo.replace("${{COMMAND}}", pCommand);
        commandWithSudo = commandWithSudo.replace("${{ENDPOINT_ADDRESS}}", pPlan.getEndPoint().getHostAddress());
        LOG.logFiner(methodName, "executing {0}", new Object[] {commandWithSudo});
        cmd = session.exec(commandWithSudo);
      }
      else
      {
        LOG.logFiner(methodName, "executing {0}", new Object[] {pCommand});
        cmd = session.exec(pCommand);
      }

      sgout = new PluginProcessStreamLogger(cmd.getInputStream(), pPlan, secureValues);
      sgerr = new PluginProcessStreamLogger(cmd.getErrorStream(), pPlan, secureValues);
      // Blocks until the remote command ends, because the exit status is only set after that.
      cmd.join();
      returnCode = cmd.getExitStatus();
    }
    catch (Throwable t)
    {
      LOG.logSevere(methodName, "Unexpected Error executing remote plugin command", t);
      // Any Throwable lands here, including failures opening the session or a missing template. It
      // is logged and not rethrown, and the exit status is used only if the remote side reported
      // one.
      if (cmd != null && cmd.getExitStatus() != null)
      {
        // get exit status even if exception was raised
        returnCode = cmd.getExitStatus();
      }
      FlexCommonUtils.sleep(1000L);
    }
    finally
    {
      // Closes the session first and then both loggers. Each is null-checked because a failure can
      // occur before it was created.
      if (session != null)
      {
        session.close();
      }
      if (sgout != null)
      {
        sgout.close();
      }
      if (sgerr != null)
      {
        sgerr.close();
      }
    }

    return returnCode;
  }

  /**
   * Collects encrypted values from the plain property map, then from each instance property map,
   * then from the input map, into one list without duplicates.
   */
  private List<String> findSecureValues(WorkflowExecutionContext pContext)
  {
    List<String> secureValues = new ArrayList<String>();
    Iterator<PropertyValue> propertiesIt = pContext.getProperties().getPropertyMap().values().iterator();
    populateSecurePropertyValues(propertiesIt, secureValues);

    Iterator<Map<String,PropertyValue>> it = pContext.getProperties().getInstancePropertyMap().values().iterator();
    while (it.hasNext())
    {
      Map<String,PropertyValue> map = it.next();
      populateSecurePropertyValues(map.values().iterator(), secureValues);
    }
    populateSecurePropertyValues(pContext.getInputMap().values().iterator(), secureValues);
    return secureValues;
  }

  private void populateSecurePropertyValues(Iterator<PropertyValue> pPropertyValueIterator, List<String> secureValues)
  {
    while(pPropertyValueIterator.hasNext())
    {
      PropertyValue p = pPropertyValueIterator.next();
      if (p.isIsEncrypted())
      {
        Object value = p.getValue();
        if (value != null)
        {
          String strValue = String.valueOf(value);
          // Values are compared in their String.valueOf form. The literal "apps" is never added,
          // and a value already in the list is skipped.
          if (!"apps".equals(strValue) && !secureValues.contains(strValue))
          {
            secureValues.add(strValue);
          }
        }
      }
    }
  }
}
