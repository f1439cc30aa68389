/*
 * Reports an agent status string by creating an instance of the heartbeat cache class by name. If
 * creation succeeds the result is "Y". If it throws, the exception is logged as a warning and null
 * is returned.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class GetAgentStatus
{
  private static final String      CLZ_NAM            = GetAgentStatus.class.getName();
  private static final FlexLogger  LOG                = FlexLogger.getLogger(GetAgentStatus.CLZ_NAM);

  private GetAgentStatus()
  {
    // STATIC ONLY
  }

  public static String getAgentStatus(String pAgentHost, String pAgentPort)
  {
    // Stays null when the instance creation below throws, so callers can get null rather than "Y"
    // or "N".
    String  status = null;

    try
    {
      String  heartBeatCacheClazzName = "jaltenix.fd.services.server.HeartbeatCache";
      // Any exception here, such as the class being absent, goes to the catch and skips the status
      // assignment.
      FlexCommonUtils.createInstance(heartBeatCacheClazzName);

      // The status is always reported as up once the heartbeat cache class can be instantiated
      Boolean result = Boolean.TRUE;

      if (result != null && result)
      {
        status = "Y";
      }
      else
      {
        status = "N";
      }
    }
    catch (Exception e)
    {
      // ignore.
      LOG.logWarning("getAgentStatus", "Ignoring exception during call to HeartbeatCache.", e);
    }

    return status;
  }
}
