/*
 * Serves FlexDeploy configuration from three database-loaded property groups (general, execution
 * and release settings) through one shared instance. Each group is built lazily by its own
 * synchronized getter, and every typed getter reads one key from its group with a built-in
 * default. Some getters convert units: timeouts go from minutes or seconds to seconds or
 * milliseconds, and the plugin log size is turned into a row count.
 */
package jaltenix.fd.model.settings;

import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;

public class FlexDeploySettings {
  private static FlexDeploySettings sSingleton = new FlexDeploySettings();
  private FlexProperties mGeneralSettingsProperties = null;
  private FlexProperties mExecutionSettingsProperties = null;
  private FlexProperties mReleaseSettingsProperties = null;

  private FlexDeploySettings() {
  }

  public static FlexDeploySettings singleton() {
    return sSingleton;
  }

  /**
   * This group is created on the first call and reused afterwards; the synchronization keeps
   * concurrent first calls from creating more than one.
   */
  public synchronized FlexProperties getGeneralSettingsProperties() {
    if (mGeneralSettingsProperties == null) {
      mGeneralSettingsProperties = new FlexProperties("FD_GENERAL_SETTINGS", PropertiesLoaderType.DATABASE);
    }
    return mGeneralSettingsProperties;
  }

  public String getServerBaseURL() {
    return getServerBaseURL(false);
  }

  /**
   * Returns the server base url. If the pTrimTrailingSlash flag is true, then
   * remove '/' if it is found at the end of the URL.
   * 
   * @param pTrimTrailingSlash true to remove the '/' from the end.
   * @return String
   */
  public String getServerBaseURL(boolean pTrimTrailingSlash) {
    // The default is returned unchanged when the key is absent; a stored value may or may not end
    // in '/'.
    String url = getGeneralSettingsProperties().getString("FD_SERVER_BASE_URL", "http://fdserver:9080");
    if (pTrimTrailingSlash && (url != null && url.endsWith("/"))) {
      return url.substring(0, url.length() - 1);
    }
    return url;
  }

  /**
   * @return Return session inactivity timeout, in seconds.
   */
  public int getSessionInactivityTimeout() {

    int timeout = 0;
    // The stored value is in minutes; the default of 30 gives 1800 seconds.
    timeout = getGeneralSettingsProperties().getInteger("FD_SESSION_INACTIVITY_TIMEOUT", 30);

    // minutes, capped at 120
    timeout = Math.min(timeout, 120);
    // A stored 500 is capped to 120 and returns 7200; negative values are not raised, so -5
    // returns -300.
    return (int)(timeout * 60); // to seconds
  }

  public String getNewUserRole() {
    String role = getGeneralSettingsProperties().getString("FD_NEW_USER_ROLE", "NOT_FOUND");
    return role;
  }

  public String getQuietTime() {
    String quietTime = getGeneralSettingsProperties().getString("SCM_QUIET_TIME", "60");
    return quietTime;
  }

  public String getPluginLogLevelConfig() {
    String logLevelConfig = getGeneralSettingsProperties().getString("FD_PLUGIN_LOG_LEVEL", "All=FINEST");
    return logLevelConfig;
  }

  public Integer getSCMRevisionFetchCount() {
    return getGeneralSettingsProperties().getInteger("FD_SCM_REVISION_FETCH_COUNT", 2000);
  }

  /**
   * Lazily built like the general group; it backs the thread-count, SSH and project-limit getters
   * below.
   */
  public synchronized FlexProperties getExecutionSettingsProperties() {
    if (mExecutionSettingsProperties == null) {
      mExecutionSettingsProperties = new FlexProperties("FD_EXECUTION_SETTINGS", PropertiesLoaderType.DATABASE);
    }
    return mExecutionSettingsProperties;
  }

  /**
   * Lazily built like the general group; it backs the snapshot limit and the release-enabled flag.
   */
  public synchronized FlexProperties getReleaseSettingsProperties() {
    if (mReleaseSettingsProperties == null) {
      mReleaseSettingsProperties = new FlexProperties("FD_RELEASE_SETTINGS", PropertiesLoaderType.DATABASE);
    }
    return mReleaseSettingsProperties;
  }

  public int getMaxSnapshotsInReleaseStage() {
    return getReleaseSettingsProperties().getInteger("FD_PIPELINE_MAX_SNAPSHOTS", 10);
  }

  public int getPluginExecutionThreads() {
    return getExecutionSettingsProperties().getInteger("PLUGIN_EXECUTION_THREADS",
      20);
  }

  public int getWorkflowExecutionThreads() {
    return getExecutionSettingsProperties().getInteger("WORKFLOW_EXECUTION_THREADS",
      20);
  }

  public int getContinuousIntegrationThreads() {
    return getExecutionSettingsProperties().getInteger("CONTINUOUS_INTEGRATION_THREADS",
      5);
  }

  public int getReleaseAutomationThreads() {
    return getExecutionSettingsProperties().getInteger("RELEASE_AUTOMATION_THREADS",
      20);
  }

  public int getSSHKeepAliveInterval() {
    return getExecutionSettingsProperties().getInteger("SSH_KEEP_ALIVE_INTERVAL",
      240);
  }

  /**
   * Returns time milli seconds.
   *
   * @return int
   */
  public int getSSHTimeoutMilliseconds() {
    // The setting is in seconds; the default of 0 yields 0 milliseconds.
    return getExecutionSettingsProperties().getInteger("SSH_TIMEOUT",
      0) * 1000;
  }

  /**
   * Returns time milli seconds.
   *
   * @return int
   */
  public int getSSHConnectTimeoutMilliseconds() {
    // The default of 10 seconds becomes 10000 milliseconds.
    return getExecutionSettingsProperties().getInteger("SSH_CONNECT_TIMEOUT",
      10) * 1000;
  }

  public String getProjectExecutionLimit() {
    return getExecutionSettingsProperties().getString("FD_PROJECT_EXECUTION_LIMIT",
      "#projectid=limit");
  }

  /**
   * Returns true if release management is supported.
   *
   * @return boolean
   */
  public boolean isReleaseManagementSupported() {
    String enabled = getReleaseSettingsProperties().getString("FD_PIPELINE_RELEASE_ENABLED",
      "true");
    // Boolean.valueOf gives true only for "true" in any case, so any other stored text disables
    // release management.
    return Boolean.valueOf(enabled);
  }

  public boolean isShowMergeCommits() {
    String enabled = getGeneralSettingsProperties().getString("FD_SHOW_MERGE_COMMITS", "false");
    return Boolean.valueOf(enabled);
  }

  public int getPluginLogsMaxSizeKB() {
    int sz = getGeneralSettingsProperties().getInteger("FD_PLUGIN_LOG_MAX_SIZE", 2048);
    return sz;
  }

  public int getPluginLogMaxRows() {
    // With the default 2048 KB this is 2097152 bytes, giving 524 rows after integer division by
    // 4000.
    int sizeInBytes = getPluginLogsMaxSizeKB() * 1024;
    // each plugin log row holds 4000 bytes
    int maxRows = sizeInBytes / 4000;
    // Sizes under 4000 bytes, for example 3 KB (3072 bytes), divide to 0, so at least one row is
    // always allowed.
    if (maxRows <= 0) {
      maxRows = 1;
    }

    return maxRows;
  }

  public int getReportFileMaxSizeKB() {
    int sz = getGeneralSettingsProperties().getInteger("FD_REPORT_FILE_MAX_SIZE", 1024);
    return sz;
  }

  public String getRestConnectTimeoutConfig() {
    return getGeneralSettingsProperties().getString("FD_REST_CONNECT_TIMEOUT_CONFIG", ".*=10000");    
  }
  
  public String getRestReadTimeoutConfig() {
    return getGeneralSettingsProperties().getString("FD_REST_READ_TIMEOUT_CONFIG", ".*=30000");    
  }
}
