/*
 * Supplies helper methods for notification templates: HTML mailto links that let a human task be
 * approved, rejected or completed by an email reply, lists of per-instance deployment states, and
 * lookups of environments, instances and email or server settings. The two state methods take the
 * project's active deploy workflow rows, which are cached per project. They keep only instances
 * mapped to the environment and, when the pipeline stage names instance overrides, only those
 * instances. They then compare what is about to be deployed with what is recorded as current:
 * partial deploys compare file hashes per object path and instance, and full deploys compare
 * version names per instance. The environment's instance list is stored on the object by the first
 * state call and reused by later ones, while the lookup methods wrap cached details in
 * notification objects and return null or an empty list when nothing is found.
 */
package jaltenix.fd.model2.notification.functions;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.FullProjectCurrentStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.FullProjectCurrentStateQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.PartialProjectCurrentStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.PartialProjectCurrentStateQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionPackageObjectDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionPackageObjectDetailsQueryResultRow;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifInstance;
import jaltenix.fd.model2.notification.pojos.NotifPipelineStageExecInfo;
import jaltenix.fd.model2.notification.pojos.NotifProjectState;
import jaltenix.fd.model2.notification.pojos.NotifProjectVersion;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Holds two per-object caches, so each new instance of this class starts empty and queries again;
 * the logger and class name are static and shared by all instances.
 */
public class NotificationFunctions 
{
  private static final String CLZ_NAM = NotificationFunctions.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Active deploy workflow rows keyed by project id, filled by getProjectDeployWorkflowDetails; an
   * empty result is stored but not reused, so a project with no rows is queried again on every
   * call.
   */
  private Map<Long, List<ProjectWorkflowDetailsQueryResultRow>> mProjectDeployWorkflowDetails = new HashMap<Long, List<ProjectWorkflowDetailsQueryResultRow>>();
  /**
   * Instance ids mapped to the environment passed to whichever state method runs first; once set
   * it is kept, so later calls with a different environment id still filter by this first list.
   */
  private List<Long> mEnvironmentInstanceIds;
  
  /**
   * Returns an HTML fragment with Approve and Reject mailto links, or null when the payload is
   * null, it has no human task UUID, the reply address is blank, or email reply is disabled. Each
   * link carries the reply address, a percent-encoded subject ending in the payload id, and a body
   * from emailReplyBody; the UUID is also written into a hidden div as the reference number. Only
   * the null-payload or missing-UUID case logs a warning; a disabled reply is logged at finest
   * level, and a blank address is not logged at all.
   */
  @SuggestionMethodMeta(description="Generates the approval template that can be attached to a task notification email to allow approve by email behavior",
    params={"payload"})
  public String getEmailApprovalByReplySection(NotificationPayload pPayload)
  {
    String methodName = "getEmailApprovalByReplySection";
    LOG.logFinestEntering(methodName, pPayload);
    String approvalTemplateContent = null;
    
    if (pPayload != null && !FlexCommonUtils.isEmpty(pPayload.getHumanTaskIdentityUuid()))
    {
      // Trimmed so that an address made only of spaces counts as empty in the next check.
      String emailFrom = FlexDeployEMailSettings.singleton().getApprovalReplyAddress().trim();
      if (FlexCommonUtils.isNotEmpty(emailFrom))
      {
        if (FlexDeployEMailSettings.singleton().isEmailReplyEnabled())
        {
          String humanTaskUuid = pPayload.getHumanTaskIdentityUuid();
          if (FlexCommonUtils.isNotEmpty(humanTaskUuid))
          {
            StringBuffer sb = new StringBuffer();
            sb.append("<br><a href='mailto:").append(emailFrom).append("?subject=");
            // Spaces become %20 and apostrophes %27 so the subject stays intact inside the
            // single-quoted href; only the literal text is encoded, and the id appended after it
            // is not.
            sb.append("$EVENT_NAME:Request approved for taskid ".replace(" ", "%20").replace("'", "%27")).append(pPayload.getId());
            sb.append("&body=");
            sb.append(emailReplyBody("Approve", humanTaskUuid));
            sb.append("'>Approve</a>").append(" or ").append("<a href='mailto:").append(emailFrom).append("?subject=");
            sb.append("$EVENT_NAME:Request rejected for taskid ".replace(" ", "%20").replace("'", "%27")).append(pPayload.getId());
            sb.append("&body=");
            sb.append(emailReplyBody("Reject", humanTaskUuid));
            sb.append("'>Reject</a>").append(" by clicking link or replying with history.<br><br>");
            sb.append("If replying, start your message with Approve or Reject, then you may add a comment on the same line to be associated with the approval or rejection.<br>\n");
            sb.append("<br>\n");
            // The reference block is hidden from view in HTML mail clients but stays in the
            // message text, so it is carried along when the mail is replied to with history.
            sb.append("<div style='display:none'>\n");        
            sb.append("******* Please DO NOT modify below this line *******<br>\n");  
            sb.append("Reference number: [" + humanTaskUuid + "]<br>\n");
            sb.append("</div>");
            approvalTemplateContent = sb.toString();
          }
        }
        else 
        {
          LOG.logFinest(methodName, "Email approval is not enabled {0}", pPayload);
        }
      }
    }
    else
    {
      LOG.logWarning(methodName, "Approval links will not be included. Please check the template and role for the event type {0}", pPayload);
    }
    
    LOG.logFinestExiting(methodName, approvalTemplateContent);
    return approvalTemplateContent;
  }
  
  /**
   * Applies the same checks and null results as getEmailApprovalByReplySection, but builds a
   * single Complete link whose subject says completed and whose body starts with Complete; its
   * warning names the Complete link instead of the approval links.
   */
  @SuggestionMethodMeta(description="Generates the approval template that can be attached to a task notification email to allow approve by email behavior",
      params={"payload"})
  public String getEmailApprovalByReplySectionForManualStep(NotificationPayload pPayload)
  {
    String methodName = "getEmailApprovalByReplySectionForManualStep";
    LOG.logFinestEntering(methodName, pPayload);
    String approvalTemplateContent = null;
    
    if (pPayload != null && !FlexCommonUtils.isEmpty(pPayload.getHumanTaskIdentityUuid()))
    {
      String emailFrom = FlexDeployEMailSettings.singleton().getApprovalReplyAddress().trim();
      if (FlexCommonUtils.isNotEmpty(emailFrom))
      {
        if (FlexDeployEMailSettings.singleton().isEmailReplyEnabled())
        {
          String humanTaskUuid = pPayload.getHumanTaskIdentityUuid();
          if (FlexCommonUtils.isNotEmpty(humanTaskUuid))
          {
            StringBuffer sb = new StringBuffer();
            sb.append("<br><a href='mailto:").append(emailFrom).append("?subject=");
            sb.append("$EVENT_NAME:Request completed for taskid ".replace(" ", "%20").replace("'", "%27")).append(pPayload.getId());
            sb.append("&body=");
            sb.append(emailReplyBody("Complete", humanTaskUuid));
            sb.append("'>Complete</a>").append(" ");
            sb.append(" by clicking link or replying with history.<br><br>");
            sb.append("If replying, start your message with Complete , then you may add a comment on the same line to be associated with the approval.<br>\n");
            sb.append("<br>\n");
            sb.append("<div style='display:none'>\n");        
            sb.append("******* Please DO NOT modify below this line *******<br>\n");  
            sb.append("Reference number: [" + humanTaskUuid + "]<br>\n");
            sb.append("</div>");
            approvalTemplateContent = sb.toString();
          }
        }
        else 
        {
          LOG.logFinest(methodName, "Email approval is not enabled {0}", pPayload);
        }
      }
    }
    else
    {
      LOG.logWarning(methodName, "Complete link will not be included. Please check the template and role for the event type {0}", pPayload);
    }
    
    LOG.logFinestExiting(methodName, approvalTemplateContent);
    return approvalTemplateContent;
  }  
    
  /**
   * Builds the prefilled mailto body: the action word followed by a space and CRLF, then two
   * instruction lines and the reference line, each ending in CRLF. The result is percent-encoded
   * only for line breaks and spaces, so CRLF becomes %0D%0A and each space %20; for example
   * "Approve \r\n" turns into "Approve%20%0D%0A". Other characters, such as the brackets and
   * asterisks, are left as they are.
   */
  private String emailReplyBody(String pApproveOrReject, String pHumanTaskUuid)
  {
    StringBuffer sb = new StringBuffer(pApproveOrReject);
    sb.append(" \r\n");
    sb.append("******* You may add a comment after the word [").append(pApproveOrReject).append("] on the line above. *******\r\n");        
    sb.append("******* Please DO NOT modify below this line. *******\r\n");  
    sb.append("Reference number: [" + pHumanTaskUuid + "]\r\n");
    
    return sb.toString().replace("\r\n", "%0D%0A").replace(" ", "%20");
  }
  
  /**
   * Lists one state entry for each pair of package object and active deploy-workflow instance
   * where the object's hash differs from the recorded current hash, or where no current record
   * exists. Only instances mapped to the environment are included, and, when overrides exist for
   * the package, only those instances. Objects whose hash matches the current one produce no
   * entry. Entries for objects not yet deployed carry an empty current version and deployer and a
   * null deployment time.
   */
  @SuggestionMethodMeta(description="Returns the current project state for a particular partial deploy project version and environment",
    params={"projectVersion", "projectId", "environmentId", "notifPipelineStageExecInfo"})
  public List<NotifProjectState> getPartialDeployProjectEnvironmentState(NotifProjectVersion pProjectVersion
      , Long pProjectId, Long pEnvironmentId, NotifPipelineStageExecInfo pNotifPipelineStageExecInfo) throws SQLException
  {    
    String methodName = "getPartialDeployProjectEnvironmentState";
    LOG.logFinestEntering(methodName, pProjectVersion, pProjectId, pEnvironmentId, pNotifPipelineStageExecInfo);
    List<NotifProjectState> projectStateList = new ArrayList<NotifProjectState>();  
    NotifProjectState projectCurrentState;
  
    // Loaded first because every package object below is checked against each of these instances;
    // the list comes from the per-project cache shared with the full-deploy method.
    List<ProjectWorkflowDetailsQueryResultRow> projectWorkflowRows = getProjectDeployWorkflowDetails(pProjectId);
    
    if (mEnvironmentInstanceIds == null)
    {
      mEnvironmentInstanceIds = EnvironmentInstanceCache.singleton().getMappedInstances(pEnvironmentId);
    }
    
    // For an all-files request the label "(All Files)" replaces the package name in the override
    // lookup and in each output entry, while the current-state query below still filters by the
    // real package name.
    String packageName = pProjectVersion.getPackageName();
    if (pProjectVersion.isRequestAllFiles())
    {
      packageName = "(All Files)";
    }
    
    List<NotifInstance> intanceOverrides = pNotifPipelineStageExecInfo.getInstanceOverride(pProjectId, packageName);
    // An empty override list means no instance was singled out, and the checks below then accept
    // every mapped instance.
    List<Long> overrideInstanceIds = intanceOverrides.stream().map(instance -> instance.getId()).collect(Collectors.toList());
    
    PartialProjectCurrentStateQuery query = new PartialProjectCurrentStateQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(PartialProjectCurrentStateQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    queryCriteria.andEqual(PartialProjectCurrentStateQueryResultRow.PROJECTID_INDEX, pProjectId);
    // Without a package name, the current-state query covers every package of the project in this
    // environment.
    if (FlexCommonUtils.isNotEmpty(pProjectVersion.getPackageName()))
    {
      queryCriteria.andEqual(PartialProjectCurrentStateQueryResultRow.PACKAGENAME_INDEX, pProjectVersion.getPackageName());
    }
    
    // Current-state rows for all instances at once, which are indexed below so that each object
    // and instance pair needs no further query.
    List<PartialProjectCurrentStateQueryResultRow> deployedProjectRows = query.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
    
    Map<String, PartialProjectCurrentStateQueryResultRow> currentStatusesForPackageObjects = new HashMap<String, PartialProjectCurrentStateQueryResultRow>();
    if (FlexCommonUtils.isNotEmpty(deployedProjectRows))
    {
      for (PartialProjectCurrentStateQueryResultRow dbRow : deployedProjectRows)
      {
        // The key joins object path and instance id with an underscore, so path db/a.sql on
        // instance 12 gives "db/a.sql_12"; if two rows share a key, the later row in the result
        // replaces the earlier one.
        String key = dbRow.getObjectPath() + "_" + dbRow.getInstanceId();
        currentStatusesForPackageObjects.put(key, dbRow);
        LOG.logFinest(methodName, "Partial current state {0} hash is {1}", key, dbRow.getHash());
      }
    }
    
    ProjectVersionPackageObjectDetailsQuery prjVersionPkgQuery = new ProjectVersionPackageObjectDetailsQuery();
    FlexDBQueryCriteria prjVersionPkgCriteria = prjVersionPkgQuery.createQueryCriteria();
    prjVersionPkgCriteria.andEqual(ProjectVersionPackageObjectDetailsQueryResultRow.PROJECTVERSIONID_INDEX, pProjectVersion.getId());
    // Object rows of the version being deployed; each is checked against every workflow instance,
    // so n objects and m instances give at most n times m entries.
    List<ProjectVersionPackageObjectDetailsQueryResultRow> prjVersionPkgRows = prjVersionPkgQuery.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
    
    if (FlexCommonUtils.isNotEmpty(prjVersionPkgRows))
    {
      for (ProjectVersionPackageObjectDetailsQueryResultRow packageObjectRow : prjVersionPkgRows)
      {
        for (ProjectWorkflowDetailsQueryResultRow prjWorkflowRow : projectWorkflowRows)
        {
          // Built exactly like the map key above, so the lookup matches on both object path and
          // instance id.
          String key = packageObjectRow.getObjectPath() + "_" + prjWorkflowRow.getInstanceId();
          LOG.logFinest(methodName, "Looking for deployment status for {0}", key);
          if (currentStatusesForPackageObjects.containsKey(key))
          {
            PartialProjectCurrentStateQueryResultRow currentStatusRow = currentStatusesForPackageObjects.get(key);
            LOG.logFinest(methodName, "File hash in current state {0}, new file hash {1}", currentStatusRow.getHash(), packageObjectRow.getHash());
            // An entry needs both a hash change and a mapped instance: current hash a1 against new
            // hash b2 on a mapped instance yields an entry, while equal hashes yield nothing and
            // log nothing further.
            if (!FlexCommonUtils.areEqual(packageObjectRow.getHash(), currentStatusRow.getHash()) && mEnvironmentInstanceIds.contains(prjWorkflowRow.getInstanceId()))
            {
              if (FlexCommonUtils.isEmpty(overrideInstanceIds) || overrideInstanceIds.contains(prjWorkflowRow.getInstanceId()))
              {
                projectCurrentState = new NotifProjectState(pProjectId
                                , packageObjectRow.getProjectVersionName()
                                , prjWorkflowRow.getInstanceName()
                                , packageName
                                , packageObjectRow.getObjectPath()
                                , currentStatusRow.getProjectVersionName()
                                , currentStatusRow.getDeployedBy()
                                , currentStatusRow.getDeployedOn()
                                , packageObjectRow.getSubComponentType()
                                , packageObjectRow.getSubComponentName()
                                , packageObjectRow.getDestructive());
                
                projectStateList.add(projectCurrentState);
              }
              else
              {
                LOG.logFinest(methodName, "Instance {0} not selected for override", prjWorkflowRow.getInstanceId());
              }              
            }
          }
          else
          {
            // Logged for every workflow instance without a current record, including instances
            // that are then skipped below.
            LOG.logFinest(methodName, "File {0} not deployed to {1} environment"
                , packageObjectRow.getObjectPath()
                , pEnvironmentId);
            
            // An object never recorded on this instance counts as new and is listed, provided the
            // instance belongs to the environment and passes the override filter.
            if (mEnvironmentInstanceIds.contains(prjWorkflowRow.getInstanceId()))
            {
              if (FlexCommonUtils.isEmpty(overrideInstanceIds) || overrideInstanceIds.contains(prjWorkflowRow.getInstanceId()))
              {
                projectCurrentState = new NotifProjectState(pProjectId
                                , packageObjectRow.getProjectVersionName()
                                , prjWorkflowRow.getInstanceName()
                                , packageName
                                , packageObjectRow.getObjectPath()
                                , "" // project version name
                                , "" // deployedBy
                                , null // deployedOn
                                , packageObjectRow.getSubComponentType()
                                , packageObjectRow.getSubComponentName()
                                , packageObjectRow.getDestructive()); 
                
                projectStateList.add(projectCurrentState);
              }
              else
              {
                LOG.logFinest(methodName, "Instance {0} not selected for override", prjWorkflowRow.getInstanceId());
              }                                       
            }
            else
            {
              LOG.logFinest(methodName, "Environment {0} not associated with {1} instance"
                  , pEnvironmentId
                  , prjWorkflowRow.getInstanceName());
            }
          } 
        }
      }
    } 
    LOG.logFinestExiting(methodName, projectStateList);
    return projectStateList;
  }
  
  /**
   * Lists one state entry per active deploy-workflow instance whose current version differs from
   * the version being deployed, or which has no current version at all. Only instances mapped to
   * the environment and passing the project's overrides are included. Instances already at this
   * version produce no entry. Package, object path and sub-component fields are null because the
   * whole project version is compared, not single files.
   */
  @SuggestionMethodMeta(description="Returns the current project state for a particular full deploy project version and environment",
  params={"projectVersion", "projectId", "environmentId", "notifPipelineStageExecInfo"})
  public List<NotifProjectState> getFullDeployProjectEnvironmentState(NotifProjectVersion pProjectVersion
      , Long pProjectId, Long pEnvironmentId, NotifPipelineStageExecInfo pNotifPipelineStageExecInfo) throws SQLException
  {    
  String methodName = "getFullDeployProjectEnvironmentState";
  LOG.logFinestEntering(methodName, pProjectVersion, pProjectId, pEnvironmentId, pNotifPipelineStageExecInfo);
  List<NotifProjectState> projectStateList = new ArrayList<NotifProjectState>();
  NotifProjectState projectCurrentState;
  
  List<ProjectWorkflowDetailsQueryResultRow> projectWorkflowRows = getProjectDeployWorkflowDetails(pProjectId);
  
  if (mEnvironmentInstanceIds == null)
  {
    mEnvironmentInstanceIds = EnvironmentInstanceCache.singleton().getMappedInstances(pEnvironmentId);
  }
  
  // Overrides here are looked up by project id alone, whereas the partial method also passes the
  // package name.
  List<NotifInstance> intanceOverrides = pNotifPipelineStageExecInfo.getIntanceOverrides(pProjectId);
  List<Long> overrideInstanceIds = intanceOverrides.stream().map(instance -> instance.getId()).collect(Collectors.toList());
  
  // One query object is reused, with fresh criteria created for each instance in the loop, so each
  // workflow instance costs one database query.
  FullProjectCurrentStateQuery query = new FullProjectCurrentStateQuery();
  
  for (ProjectWorkflowDetailsQueryResultRow projectWorkflowDetails : projectWorkflowRows)
  {  
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(FullProjectCurrentStateQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);
    queryCriteria.andEqual(FullProjectCurrentStateQueryResultRow.PROJECTID_INDEX, pProjectId);
    queryCriteria.andEqual(FullProjectCurrentStateQueryResultRow.INSTANCEID_INDEX, projectWorkflowDetails.getInstanceId());  
    List<FullProjectCurrentStateQueryResultRow> deployedProjectRows = query.selectAll(FlexDeployAPITransaction.getCurrent(), 1);
    
    if (FlexCommonUtils.isNotEmpty(deployedProjectRows))
    {
      // Only the first returned row is read, taken as the current state of the project on this
      // instance.
      FullProjectCurrentStateQueryResultRow dataObj = deployedProjectRows.get(0);
      if (!FlexCommonUtils.areEqual(pProjectVersion.getName(), dataObj.getProjectVersionName()))
      {
        // The row's instance id equals the workflow row's id because the query was filtered by it,
        // so the mapping check and the override check test the same instance.
        if (mEnvironmentInstanceIds.contains(dataObj.getInstanceId()))
        {     
          if (FlexCommonUtils.isEmpty(overrideInstanceIds) || overrideInstanceIds.contains(projectWorkflowDetails.getInstanceId()))
          {
            projectCurrentState = new NotifProjectState(pProjectId
                , pProjectVersion.getName()
                , dataObj.getInstanceName()
                , null // package name
                , null // object path
                , dataObj.getProjectVersionName()
                , dataObj.getDeployedBy()
                , dataObj.getDeployedOn()
                , null
                , null
                , null);
            projectStateList.add(projectCurrentState);
          }
          else
          {
            LOG.logFinest(methodName, "Instance {0} not selected for override", projectWorkflowDetails.getInstanceName());
          }          
        }
        else
        {
          LOG.logFinest(methodName, "Environment {0} not associated with {1} instance"
              , pEnvironmentId
              , dataObj.getInstanceName());
        }
      }
      else
      {
        // Versions are compared by name, so the same name already on the instance suppresses the
        // entry regardless of other details.
        LOG.logFinest(methodName, "Project version {0} is already deployed to instance {1}. It may be forced, but it wouldn't normally be deployed."
          , pProjectVersion.getName()
          , projectWorkflowDetails.getInstanceName());
      }
    }
    else
    {
      // No current-state row for this instance: it is listed as having no version if it is mapped
      // to the environment and passes the override filter.
      if (mEnvironmentInstanceIds.contains(projectWorkflowDetails.getInstanceId()))
      {
        if (FlexCommonUtils.isEmpty(overrideInstanceIds) || overrideInstanceIds.contains(projectWorkflowDetails.getInstanceId()))
        {
          LOG.logFinest(methodName, "Project {0} version not found in environment {1}. Creating a row with no current version."
              , pProjectId
              , pEnvironmentId);
          
          // The instance name comes from the instance cache here, since there is no current-state
          // row to supply it; the current version is an empty string, and the deployer and time
          // are null.
          NotifInstance ni = this.getInstanceById(projectWorkflowDetails.getInstanceId());
          projectCurrentState = new NotifProjectState(pProjectId
              , pProjectVersion.getName()
              , ni.getName()
              , null // package name
              , null // object path
              , ""   // project version name
              , null // deployed by
              , null // deployed on
              , null
              , null
              , null); 
          projectStateList.add(projectCurrentState);
        }
        else
        {
          LOG.logFinest(methodName, "Instance {0} not selected for override", projectWorkflowDetails.getInstanceId());
        }        
      }
      else
      {
        LOG.logFinest(methodName, "Environment {0} not associated with {1} instance"
            , pEnvironmentId
            , projectWorkflowDetails.getInstanceName());
      }
    }
  }
  LOG.logFinestExiting(methodName, projectStateList);
  return projectStateList;
  }
    
  /**
   * Returns the project's workflow rows where both the instance and the project workflow are
   * active ("Y") and the workflow type is DEPLOY, querying only when the cache has no non-empty
   * list for the project. The same list object is handed to every caller, so a change made by one
   * caller would be seen by later ones.
   */
  private List<ProjectWorkflowDetailsQueryResultRow> getProjectDeployWorkflowDetails(Long pProjectId) throws SQLException 
  {
    String methodName = "getProjectDeployWorkflowDetails";
    LOG.logFinestEntering(methodName, pProjectId);
    
    List<ProjectWorkflowDetailsQueryResultRow> projectWorkflowRows = mProjectDeployWorkflowDetails.get(pProjectId);
    if (FlexCommonUtils.isEmpty(projectWorkflowRows))
    {
      ProjectWorkflowDetailsQuery projectWfQuery = new ProjectWorkflowDetailsQuery();
      FlexDBQueryCriteria projectWFDetailsQuery = projectWfQuery.createQueryCriteria();
      projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, pProjectId);
      projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.ISINSTACTIVE_INDEX, "Y");
      projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");
      projectWFDetailsQuery.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, Project.ProjectWFTypeEnum.DEPLOY.name());
      FlexDBOrderByCriteria orderByCriteria = projectWfQuery.createOrderByCriteria();
      // The sort key is the workflow type, which the filter above fixes to DEPLOY, so this
      // ordering does not change which rows come back.
      orderByCriteria.ascending(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX);
      projectWorkflowRows = projectWfQuery.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
      
      mProjectDeployWorkflowDetails.put(pProjectId, projectWorkflowRows);
    }
    LOG.logFinestExiting(methodName, projectWorkflowRows);
    return projectWorkflowRows;
  }
    
  /**
   * Returns null for a null timestamp; otherwise formats it with the pattern in the description,
   * in the JVM's default time zone.
   */
  @SuggestionMethodMeta(description="Returns date in format dd MMM, yyyy HH:mm a z",
      params={"timestamp"})  
  public String formatDateTime(Timestamp pTimestamp)
  {
    String formatted = null;
    if (pTimestamp != null)
    {
      formatted = FlexDateTimeUtils.dateToString(pTimestamp, 
        "dd MMM, yyyy HH:mm a z", TimeZone.getDefault());
    }

    return formatted;
  }

  /**
   * Removes one trailing slash so that appending a path that starts with a slash does not give a
   * double slash; a value ending in "app//" becomes "app/", since only one slash is stripped.
   */
  @SuggestionMethodMeta(description="Returns base FlexDeploy URL as configured in system settings", params={})
  public String getFlexDeployBaseUrl()
  {
    String serverBaseURL = FlexDeploySettings.singleton().getServerBaseURL();
    if (serverBaseURL.endsWith("/")) 
    {
      serverBaseURL = serverBaseURL.substring(0, serverBaseURL.length()-1);
    }
    return serverBaseURL;
  } 
  
  /**
   * Wraps every cached environment; a null list from the cache gives an empty list, as in the
   * other list methods below.
   */
  @SuggestionMethodMeta(description="Returns list of all environments in topology", params={})
  public List<NotifEnvironment> getAllEnvironments()
  {
    List<EnvironmentDetails> envDetails = EnvironmentCache.singleton().getAllEnvironments();
    return toNotifEnvironments(envDetails);
  }
  
  @SuggestionMethodMeta(description="Returns environment object for environment with supplied id, or null if environment is not found",
      params={"environmentId"})
  public NotifEnvironment getEnvironmentById(Long pEnvironmentId)
  {
    NotifEnvironment env = null;
    EnvironmentDetails envDetails = EnvironmentCache.singleton().getEnvironment(pEnvironmentId);   
    if (envDetails != null) 
    {
      env = new NotifEnvironment(envDetails);
    }
    return env;
  }
  
  /**
   * Scans all cached environments and returns the first whose code equals the argument exactly,
   * with case counting; the loop stops at that first match.
   */
  @SuggestionMethodMeta(description="Returns environment object for environment with supplied code, or null if environment is not found",
      params={"environmentCode"})
  public NotifEnvironment getEnvironmentByCode(String pEnvironmentCode)
  {
    NotifEnvironment env = null;
    List<EnvironmentDetails> envDetails = EnvironmentCache.singleton().getAllEnvironments();  
    if (envDetails != null) 
    {
      for (EnvironmentDetails envDetail : envDetails)
      {
        if (envDetail.getCode().equals(pEnvironmentCode))
        {
          env = new NotifEnvironment(envDetail);
          break;
        }
      }
    }
    return env;
  }
  
  @SuggestionMethodMeta(description="Returns list of all build environments", params={})
  public List<NotifEnvironment> getBuildEnvironments()
  {
    List<EnvironmentDetails> envDetails = EnvironmentCache.singleton().getBuildEnvironments();
    return toNotifEnvironments(envDetails);
  }
  
  @SuggestionMethodMeta(description="Returns list of all active environments", params={})
  public List<NotifEnvironment> getActiveEnvironments()
  {
    List<EnvironmentDetails> envDetails = EnvironmentCache.singleton().getActiveEnvironments();
    return toNotifEnvironments(envDetails);
  }
  
  @SuggestionMethodMeta(description="Returns list of all active build environments", params={})
  public List<NotifEnvironment> getActiveBuildEnvironments()
  {
    List<EnvironmentDetails> envDetails = EnvironmentCache.singleton().getActiveBuildEnvironments();
    return toNotifEnvironments(envDetails);
  }
  
  /**
   * Converts each detail into a NotifEnvironment in the same order; a null input gives an empty
   * list rather than null, so template callers can iterate without a null check.
   */
  private List<NotifEnvironment> toNotifEnvironments(List<EnvironmentDetails> pEnvDetails)
  {
    List<NotifEnvironment> envs = new ArrayList<NotifEnvironment>();
    if (pEnvDetails != null)
    {
      for (EnvironmentDetails envDetail : pEnvDetails)
      {
        envs.add(new NotifEnvironment(envDetail));
      }
    }
    return envs;
  }
  
  @SuggestionMethodMeta(description="Returns instance object for instance with supplied id, or null if instance is not found",
      params={"instanceId"})
  public NotifInstance getInstanceById(Long pInstanceId)
  {
    NotifInstance inst = null;
    InstanceDetails cachedIntance = InstanceCache.singleton().getInstance(pInstanceId);
    if (cachedIntance != null)
    {
      inst = new NotifInstance(cachedIntance);
    }
    return inst;    
  }
  
  /**
   * Compares codes exactly but keeps scanning after a match, so if several cached instances shared
   * a code, the last one in the cache's order would be returned.
   */
  @SuggestionMethodMeta(description="Returns instance object for instance with supplied code, or null if instance is not found",
      params={"instanceCode"})
  public NotifInstance getInstanceByCode(String pInstanceCode)
  {
    NotifInstance inst = null;
    List<InstanceDetails> cachedIntances = InstanceCache.singleton().getAllInstances();
    for (InstanceDetails instance : cachedIntances)
    {
      if (instance.getCode().equals(pInstanceCode))
      {
        inst = new NotifInstance(instance);
      }
    }
    return inst;    
  }
  
  /**
   * An exact, case-sensitive comparison with the setting value; the three isAttachLogs methods
   * test "Always", "On Failure" and "Never", so any other value makes all three return false.
   */
  @SuggestionMethodMeta(description="Returns true if the Attach Logs system setting is set to Always", params={})
  public boolean isAttachLogsAlways()
  {
    return FlexDeployEMailSettings.singleton().getAttachLogs().equals("Always");
  }
  
  @SuggestionMethodMeta(description="Returns true if the Attach Logs system setting is set to On Failure", params={})
  public boolean isAttachLogsOnFailure()
  {
    return FlexDeployEMailSettings.singleton().getAttachLogs().equals("On Failure");
  }
  
  @SuggestionMethodMeta(description="Returns true if the Attach Logs system setting is set to Never", params={})
  public boolean isAttachLogsNever()
  {
    return FlexDeployEMailSettings.singleton().getAttachLogs().equals("Never");
  } 
}
