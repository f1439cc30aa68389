package jaltenix.fd.model.settings;

import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Class to do create URLs to FlexDeploy entities. <br/>
 * Current urls supported are - <br/>
 * 1. Release Link - see {@link FlexDeployLinkBuilder#getReleaseLink(Long, Long)}<br/>
 * 2. Project Link - see {@link FlexDeployLinkBuilder#getProjectLink(Long)}<br/>
 * 3. Task Link - see {@link FlexDeployLinkBuilder#getTaskLink(Long)}<br/>
 */
public class FlexDeployLinkBuilder {
  /**
   * Logger name is the fully qualified class name, so log filtering by class matches this logger.
   */
  private static final String CLZ_NAM = FlexDeployLinkBuilder.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  private static FlexDeployLinkBuilder sSingleton = new FlexDeployLinkBuilder();
  private static final String PROJECT_ID = "PROJECT_ID";
  private static final String TASK_ID = "TASK_ID";
  /**
   * PROJECT_ID is a literal placeholder that getProjectLink replaces; for id 42 the path becomes
   * flexdeploy/next/#/projects/42/execution.
   */
  private static final String TEMPEST_PROJECT_EXECUTION_URL = "flexdeploy/next/#/projects/" + PROJECT_ID + "/execution";
  /**
   * TASK_ID is replaced in getTaskLink; for id 7 this gives flexdeploy/next/#/tasks?search=7.
   */
  private static final String TEMPEST_TASK_ID_URL = "flexdeploy/next/#/tasks?search=" + TASK_ID;

  private FlexDeployLinkBuilder() {
  }

  public static FlexDeployLinkBuilder singleton() {
    return sSingleton;
  }

  /**
   * This is just the base URL for the release management pages.
   *
   * @param pRelDefinitionId the release definition id
   * @param pSnapshotId the release snapshot id - may be null
   *
   * @return String url, empty if the release definition id is null
   */
  public String getReleaseLink(Long pRelDefinitionId, Long pSnapshotId) {
    String methodName = "getReleaseLink";
    LOG.logFinerEntering(methodName, new Object[]{pRelDefinitionId, pSnapshotId});
    String url = "";
    if (pRelDefinitionId != null) {
      // The base always ends in '/', so the relative path below never doubles or drops a
      // separator.
      StringBuilder releaseLinkBuilder = new StringBuilder(getServerBaseUrl());
      releaseLinkBuilder.append("flexdeploy/faces/launch?name=releases&dashboard=true");
      releaseLinkBuilder.append("&relDefinitionId=").append(pRelDefinitionId);
      if (pSnapshotId != null) {
        releaseLinkBuilder.append("&relSnapshotId=").append(pSnapshotId);
      }
      url = releaseLinkBuilder.toString();
    }

    LOG.logFinerExiting(methodName, url);
    return url;
  }

  private String getServerBaseUrl() {
    String serverBaseURL = FlexDeploySettings.singleton().getServerBaseURL();
    String base = serverBaseURL.endsWith("/") ? serverBaseURL : serverBaseURL + "/";
    return base;
  }
  
  /**
   * Note - this requires the project id not the project version id.
   *
   * @param pProjectId the project id.
   * @return string
   */
  public String getProjectLink(Long pProjectId) {
    String methodName = "getProjectLink";
    LOG.logFinerEntering(methodName, new Object[]{pProjectId});

    StringBuilder projectLinkBuilder = new StringBuilder(getServerBaseUrl());
    String tpUrl = TEMPEST_PROJECT_EXECUTION_URL;
    // A null project id throws NullPointerException here; unlike getReleaseLink there is no
    // empty-string result.
    tpUrl = tpUrl.replace(PROJECT_ID, pProjectId.toString());
    projectLinkBuilder.append(tpUrl);

    String url = projectLinkBuilder.toString();
    LOG.logFinerExiting(methodName, url);
    return url;
  }

  /**
   * Builds the task search link; a null task id throws NullPointerException on toString.
   */
  public String getTaskLink(Long pTaskId) {
    String methodName = "getTaskLink";
    LOG.logFinerEntering(methodName, new Object[]{pTaskId});

    StringBuilder projectLinkBuilder = new StringBuilder(getServerBaseUrl());
    String tpUrl = TEMPEST_TASK_ID_URL;
    tpUrl = tpUrl.replace(TASK_ID, pTaskId.toString());
    projectLinkBuilder.append(tpUrl);

    String url = projectLinkBuilder.toString();
    LOG.logFinerExiting(methodName, url);
    return url;
  }
}
