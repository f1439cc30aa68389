/*
 * Wraps one stored workflow request as a notification payload whose getters load related data on
 * demand: project, version, stream, workflow, environment, inputs, flexfields, executions, change
 * logs, tests and approval comments. Each getter reads the request data object for the ids it
 * needs and queries the DB access classes through the current API transaction, or reads the
 * caches. It stores the wrapped result in a field, so only the first call does the work. The
 * request status is read once, when the object is built, and decides both who gets the
 * notification and whether change logs are fetched. The addRecipients and getAttachments methods
 * feed that data into the base class's delivery steps.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationRoleNameEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.flexfield.ReadFlexFields;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.HumanTaskDBAccess;
import jaltenix.fd.model2.jdbc.ProjectDBAccess;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.ProjectVersionDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.ScheduledTaskDBAccess;
import jaltenix.fd.model2.jdbc.TestExecutionDBAccess;
import jaltenix.fd.model2.jdbc.TestSuiteExecutionDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowRequestDBAccess;
import jaltenix.fd.model2.notification.pojos.NotifEnvironment;
import jaltenix.fd.model2.notification.pojos.NotifFlexfield;
import jaltenix.fd.model2.notification.pojos.NotifInput;
import jaltenix.fd.model2.notification.pojos.NotifProject;
import jaltenix.fd.model2.notification.pojos.NotifProjectVersion;
import jaltenix.fd.model2.notification.pojos.NotifRelease;
import jaltenix.fd.model2.notification.pojos.NotifScmCommit;
import jaltenix.fd.model2.notification.pojos.NotifStream;
import jaltenix.fd.model2.notification.pojos.NotifTestExecution;
import jaltenix.fd.model2.notification.pojos.NotifTestExecutionResult;
import jaltenix.fd.model2.notification.pojos.NotifTestSuiteExecution;
import jaltenix.fd.model2.notification.pojos.NotifWorkflow;
import jaltenix.fd.model2.notification.pojos.NotifWorkflowExecution;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.TestExecutionResultDataObject;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class is notification data model for Workflow Request
 */
public class ProjectWorkflowRequestPayload extends BaseNotificationPayload
{
  private static final String CLZ_NAM = ProjectWorkflowRequestPayload.class.getName();
  private static final FlexLogger LOG = 
    FlexLogger.getLogger(CLZ_NAM);
  private static final long serialVersionUID = -4774722859095570048L;

  /**
   * The wrapped request row that every lookup takes its ids from; it is set once in the
   * constructor and never replaced.
   */
  private final WorkflowRequestDataObject mDataObject;
  /**
   * Parsed from the data object's status string once, in the constructor; all three status getters
   * and the change-log checks read this value rather than the data object.
   */
  private RequestStatusEnum mRequestStatusEnum;

  private NotifProject mProject;
  private NotifProjectVersion mProjectVersion;
  private NotifStream mStream;

  private NotifWorkflow mWorkflow;
  private NotifEnvironment mEnvironment;
  private List<NotifInput> mInputs;

  private List<NotifFlexfield> mFlexFields; 
  /**
   * Stays null until populateFlexFields runs, and getFlexfield uses that to decide whether to
   * load; it holds the same objects as mFlexFields, keyed by flexfield code.
   */
  private Map<String, NotifFlexfield>  mFlexfieldMap = null;
  
  /**
   * Created empty here and filled only by populateFlexFields, which appends to them; they are then
   * copied into mFlexFields.
   */
  private List<NotifFlexfield> mBuildFlexFields = new ArrayList<NotifFlexfield>();
  private List<NotifFlexfield> mDeployFlexFields = new ArrayList<NotifFlexfield>();
  
  private List<NotifTestSuiteExecution> mTestSuiteExecutions;
  private NotifRelease mRelease;
  /**
   * Null means not yet computed; once getChangeLogs runs it is never null again, though it may be
   * an empty list.
   */
  private List<NotifScmCommit> mSourceLogChanges = null;

  private List<String> mUserComments;

  private List<NotifWorkflowExecution> mWorkflowExecutions;
  
  public ProjectWorkflowRequestPayload(WorkflowRequestDataObject pDataObject, String pAttributeGroupName,
      NotificationEventTypeEnum pNotificationEventTypeEnum)
  {
    super(pAttributeGroupName, pNotificationEventTypeEnum);
    mDataObject = pDataObject;
    // Enum valueOf throws IllegalArgumentException if the stored status string matches no
    // constant, and NullPointerException if it is null, so a request without a valid status cannot
    // be wrapped.
    mRequestStatusEnum = RequestStatusEnum.valueOf(getDataObject().getRequestStatus());
  }

  @Override
  @SuggestionMethodMeta(internalPublic=true, description="Internal", params={})
  public void addRecipients()
  {
    final String methodName = "addRecipients";
    LOG.logFinestEntering(methodName);
    try
    {
      // The submitter key folds an aborted status into the failed one, so a submitter of an
      // aborted request is matched by the same SUBMITTER_ key as for a failed request.
      String status = getStatusEnum().name();
      if(FlexDeployModelConstants.REQUEST_STATUS_ABORTED.equals(status)) status = FlexDeployModelConstants.REQUEST_STATUS_FAILED;
      addRecipientsByUserNameIfEligible(getDataObject().getCreatedBy(), NotificationRoleNameEnum.SUBMITTER.name() + "_" +status);
      // Committers are matched on the unmapped status name. getChangeLogs returns an empty list
      // for statuses other than completed, failed or pending approval, so in those cases this step
      // has no commits to work from.
      addRecipientsByCommittersIfEligible(getChangeLogs(), getStatusEnum().name());
      // Subscriptions take the raw status string from the data object, and the project's parent
      // id; getProject loads and caches the project if it is not yet loaded.
      addRecipientsBySubscriptions(getDataObject().getEnvironmentId(), getDataObject().getRequestStatus(), getProject().getParent().getId());
    }
    catch (SQLException sqle) 
    {
      // A database error in any of the three steps is logged and swallowed, so notification
      // continues with whatever recipients were added before the failure.
      LOG.logWarning(methodName, "Exception while getting recipients " + getId(), sqle);
    }
    LOG.logFinestExiting(methodName);
  }

  private WorkflowRequestDataObject getDataObject()
  {
    return mDataObject;
  }

  /**
   * @return Workflow Request Id
   */
  @Override
  @SuggestionMethodMeta(description="Returns the internal identifier of the project workflow request.", params={})
  public Long getId()
  {
    return getDataObject().getWorkflowRequestId();
  }

  /**
   * @return Workflow Request Status
   */
  @SuggestionMethodMeta(description="Returns the display name of the project workflow request status.", params={})
  public String getStatus()
  {
    return mRequestStatusEnum.getDisplayName();
  }
  
  /**
   * @return Workflow Request StatusCode
   */
  @SuggestionMethodMeta(description="Returns the type name of the project workflow request status.", params={})
  public String getStatusCode()
  {
    return mRequestStatusEnum.name();
  }
  
  /**
   * @return Workflow Request StatusEnum
   */
  @SuggestionMethodMeta(description="Returns the type enum of the project workflow request status.", params={})
  public RequestStatusEnum getStatusEnum()
  {
    return mRequestStatusEnum;
  }

  @SuggestionMethodMeta(description="Returns the project linked to this workflow request.", params={})
  public NotifProject getProject() throws SQLException
  {
    // The project summary comes from the project cache, and the folder hierarchy is resolved from
    // the request's folder id; both are wrapped once and reused.
    if (mProject == null)
    {
      CachedProjectSummary cachedProjectSummary = 
        ProjectCache.singleton().getProjectSummary(getDataObject().getProjectId());
      mProject = new NotifProject(cachedProjectSummary, getFolderWithHierarchy(getDataObject().getFolderId()));
    }
    return mProject;
  }

  @SuggestionMethodMeta(description="Returns the generated project version for this this workflow request.", params={})
  public NotifProjectVersion getProjectVersion() throws SQLException
  {
    if (mProjectVersion == null)
    {
      // Only reached while the field is null, so the version row is read once per payload.
      populateProjectVersion();
    }
    return mProjectVersion;
  }

  @SuggestionMethodMeta(description="Returns the stream for this project workflow request.", params={})
  public NotifStream getStream() throws SQLException
  {
    if (mStream == null)
    {
      // Uses the current API transaction, so it must be called while one is active, as must every
      // other DB-backed getter here.
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(FlexDeployAPITransaction.getCurrent());
      mStream = new NotifStream(dbAccess.getProjectStreamById(getDataObject().getProjectStreamId()));
    }
    return mStream;
  }

  @SuggestionMethodMeta(description="Returns the workflow linked to this workflow request's project.", params={})
  public NotifWorkflow getWorkflow() throws SQLException
  {
    if (mWorkflow == null)
    {
      ProjectDBAccess prjAPI = new ProjectDBAccess(FlexDeployAPITransaction.getCurrent());
      // The workflow is looked up by the request's project workflow id; isBuildWorkflow,
      // isDeployWorkflow and getInputs all go through this cached value.
      ProjectWorkflowDataObject prjWorkflow = prjAPI.getProjectWorkflowById(getDataObject().getProjectWorkflowId());
      mWorkflow = new NotifWorkflow(prjWorkflow);
    }
    return mWorkflow;
  }

  @SuggestionMethodMeta(description="Returns the environment the request was submitted for.", params={})
  public NotifEnvironment getEnvironment()
  {
    if (mEnvironment == null)
    {
      // Read from the environment cache rather than the database, which is why this getter
      // declares no SQLException.
      EnvironmentDetails envDetails = 
        EnvironmentCache.singleton().getEnvironment(getDataObject().getEnvironmentId());
      mEnvironment = new NotifEnvironment(envDetails);
    }
    return mEnvironment;
  }

  @SuggestionMethodMeta(description="Returns the list of inputs for this project workflow request.", params={})
  public List<NotifInput> getInputs() throws SQLException
  {
    if (mInputs == null)
    {
      // The list is assigned before any query runs, so if a later query throws, later calls return
      // the partly filled list instead of loading it again.
      mInputs = new ArrayList<NotifInput>();
      // The active workflow summary holds the input definitions, with display name, description
      // and type, that the stored input values lack.
      WorkflowSummary wfSummary = 
        ActiveWorkflowCache.singleton().getActiveWorkflowSummary(getWorkflow().getId());

      WorkflowRequestDBAccess dbAccess = new WorkflowRequestDBAccess(FlexDeployAPITransaction.getCurrent());
      List<WorkflowRequestInputDataObject> dataObjectList = 
        dbAccess.getWorkflowRequestInputs(getId());
      for (WorkflowRequestInputDataObject inputDataObject : dataObjectList)
      {
        // When no active summary exists for the workflow, every stored input is skipped and the
        // result is an empty list.
        if (wfSummary != null)
        {
          VariableType var = wfSummary.getInputForCode(inputDataObject.getWorkflowRequestInputKey());
          if (var != null)
          {
            NotifInput input = new NotifInput(inputDataObject,
                var.getDisplayName(), var.getDescription(), DataTypeEnum.valueOf(var.getType().value()));
            mInputs.add(input);
          }
          else
          {
            // Inputs whose key the workflow no longer defines are dropped, and only logged at
            // finest level.
            LOG.logFinest("getInputs", "Input variable not found for {0}",
              new Object[]{inputDataObject.getWorkflowRequestInputKey()});
          }
        }
      }
    }
    return mInputs;
  }

  @SuggestionMethodMeta(description="Returns the full name of the user that submitted this request (\"[First Name] [Last Name]\").", params={})
  public String getRequestCreatedByFullName()
  {
    return getUserFullName(getDataObject().getCreatedBy());
  }

  public String getRequestCreatedByUserAndFullName()
  {
    // Joins the user name and full name with no space, e.g. creator u1 with full name A B gives
    // u1(A B).
    return getDataObject().getCreatedBy() +
      "(" + getUserFullName(getDataObject().getCreatedBy()) + ")";
  }

  @SuggestionMethodMeta(description="Returns the requested start time for this request, if applicable.", params={})
  public String getRequestStartTime()
  {
    if (getDataObject().getRequestedStartTime() != null)
    {
      // Formatted in the server's default time zone, which the z in the pattern adds to the text;
      // null is returned when the request has no requested start time.
      return FlexDateTimeUtils.dateToString(getDataObject().getRequestedStartTime(), 
          "dd MMM, yyyy HH:mm a z", TimeZone.getDefault());
    }
    return null;
  }

  @SuggestionMethodMeta(description="Returns whether this request is a build request.", params={})
  public boolean isBuildWorkflow() throws SQLException
  {
    // Decided by the workflow's type, not by the request, so the first call loads the workflow.
    return Project.ProjectWFTypeEnum.isBuildProjectWFType(getWorkflow().getTypeEnum());
  }

  @SuggestionMethodMeta(description="Returns whether this request is a deploy request.", params={})
  public boolean isDeployWorkflow() throws SQLException
  {
    return Project.ProjectWFTypeEnum.isDeployProjectWFType(getWorkflow().getTypeEnum());
  }
  /**
   * Reads the version by the request's project version id and wraps it in a NotifProjectVersion;
   * only getProjectVersion calls it, and only while the field is null.
   */
  private void populateProjectVersion() throws SQLException
  {
    ProjectVersionDBAccess prjVerDbAccess = 
      new ProjectVersionDBAccess(FlexDeployAPITransaction.getCurrent());
    ProjectVersionDataObject dataObject = 
      prjVerDbAccess.getProjectVersionById(getDataObject().getProjectVersionId());
    mProjectVersion = new NotifProjectVersion(dataObject);
  }
  
  /**
   * Fills the list and the code map from two sources: build-request flexfields, always read from
   * the project version row, and deploy-request flexfields, read from the request row only for
   * non-build workflows. Only fields marked visible are kept. The final list holds build fields
   * first, then deploy fields.
   */
  private void populateFlexFields() throws SQLException
  {
    final String methodName = "populateFlexFields";
    LOG.logFinestEntering(methodName);

    // The version row is read again here and not taken from mProjectVersion, because the flexfield
    // reader needs the raw data object rather than the notification wrapper.
    ProjectVersionDBAccess prjVerDbAccess = 
      new ProjectVersionDBAccess(FlexDeployAPITransaction.getCurrent());
    ProjectVersionDataObject dataObject = 
      prjVerDbAccess.getProjectVersionById(getDataObject().getProjectVersionId());
    // Both collections are set together, so whichever of getFlexFields or getFlexfield runs first
    // loads both of them.
    mFlexFields = new ArrayList<NotifFlexfield>();
    mFlexfieldMap =  new HashMap<String, NotifFlexfield>();
    //build
    List<FlexFieldMetadataDataObject> activeMetadataList = null; 
    
    activeMetadataList = FlexfieldMetadata2Cache.singleton().getActiveBuildRequestFlexFieldMetadata();
    //Read the project version flex fields
    ReadFlexFields readFlexFields = new ReadFlexFields(activeMetadataList, dataObject);
    Map<String, PropertyValue> workflowReqFlexFieldValues = readFlexFields.read();

    for (FlexFieldMetadataDataObject metadata : activeMetadataList)
    {
      if(metadata.getIsVisible()) // Check for Isvisible flag

      {
        String code = metadata.getCode();
        String name = metadata.getDisplayName();
        String description = metadata.getDescription();
        // The metadata's datatype string must name a DataTypeEnum constant, because valueOf throws
        // otherwise.
        DataTypeEnum type = DataTypeEnum.valueOf(metadata.getDatatype());
        PropertyValue propertyValue = workflowReqFlexFieldValues.get(metadata.getCode());

        NotifFlexfield flexfield = new NotifFlexfield(code, name, description, type,
            (Serializable) propertyValue.getValue());
      
        // Keyed by code, so the deploy loop below can overwrite a build entry that shares its
        // code, while both stay in the combined list.
        mFlexfieldMap.put(metadata.getCode(), flexfield);
        mBuildFlexFields.add(flexfield);
      }
    }
    
    // Deploy-request flexfields are skipped for build workflows; this check loads the workflow if
    // it is not already cached.
    if(!isBuildWorkflow())
    {
      activeMetadataList = FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata();
      if(FlexCommonUtils.isNotEmpty(activeMetadataList))
      {
        // Unlike the build pass, these values come from the request row itself.
        readFlexFields = new ReadFlexFields(activeMetadataList, getDataObject());
        workflowReqFlexFieldValues = readFlexFields.read();
        
        for (FlexFieldMetadataDataObject metadata : activeMetadataList)
        {
          if(metadata.getIsVisible()) {
            String code = metadata.getCode();
            String name = metadata.getDisplayName();
            String description = metadata.getDescription();
            DataTypeEnum type = DataTypeEnum.valueOf(metadata.getDatatype());
            PropertyValue propertyValue = workflowReqFlexFieldValues.get(metadata.getCode());
            NotifFlexfield deployFlexfield = new NotifFlexfield(code, name, description, type,
                (Serializable) propertyValue.getValue());
           
            mFlexfieldMap.put(metadata.getCode(), deployFlexfield);
            mDeployFlexFields.add(deployFlexfield);
          } 
        }
      }
    }
    // The two lists are appended in this order, which is the order callers of getFlexFields see.
    mFlexFields.addAll(mBuildFlexFields);
    mFlexFields.addAll(mDeployFlexFields);
    LOG.logFinestExiting(methodName);

  
  }

  /**
   * @return list of flexfields with attributes
   * @throws SQLException
   */
  @SuggestionMethodMeta(description="Returns the list of flexfields for this project workflow request.", params={})
  public List<NotifFlexfield> getFlexFields() throws SQLException
  {
    final String methodName = "getFlexFields";
    LOG.logFinestEntering(methodName);
    if (mFlexFields == null)
    {
      populateFlexFields();
    }
    LOG.logFinestExiting(methodName, mFlexFields);
    return mFlexFields;
  }

  @SuggestionMethodMeta(description="Returns the project worflow request flexfield with the given code.", params="flexfieldCode")
  public NotifFlexfield getFlexfield(String pCode) throws SQLException
  {
    if (mFlexfieldMap == null)
    {
      populateFlexFields();
    }
    return mFlexfieldMap.get(pCode);
  }


  @SuggestionMethodMeta(description="Returns the name of the user that submitted this request.", params={})
  public String getCreatedBy()
  {
    return getDataObject().getCreatedBy();
  }

  @SuggestionMethodMeta(description="Returns whether \"force\" was selected for this request.", params={})
  public boolean isForce()
  {
    return getDataObject().getForce();
  }

  @SuggestionMethodMeta(description="Returns whether \"stop on package error\" was selected for this request. Applicable for partial deployment projects only.", params={})
  public boolean isStopOnPkgError()
  {
    return getDataObject().getStopOnPkgError();
  }

  @SuggestionMethodMeta(description="Returns the timstamp of when this request was created.", params={})
  public Timestamp getCreatedOn()
  {
    return getDataObject().getCreatedOn();
  }

  @SuggestionMethodMeta(description="Returns the internal identifier of the snapshot linked to this request. Null if not part of a release execution.", params={})
  public Long getReleaseIdSnapshotId()
  {
    return getDataObject().getRelSnapshotId();
  }

  private void populateWorkflowExecutionDetails() throws SQLException
  {
    final String methodName = "populateWorkflowExecutionDetails";
    LOG.logFinestEntering(methodName);

    // The same null check as in getWorkflowExecutions, so this method is also harmless when called
    // directly.
    if (mWorkflowExecutions == null)
    {
      mWorkflowExecutions = new ArrayList<NotifWorkflowExecution>();
      WorkflowExecutionDBAccess wfExecDbAccess = 
          new WorkflowExecutionDBAccess(FlexDeployAPITransaction.getCurrent());
      List<WorkflowExecutionDataObject> executionList = 
          wfExecDbAccess.getParentWorkflowExecutionsByRequestID(getId());
      for (WorkflowExecutionDataObject execDataObject : executionList)
      {
        // Each execution receives the project's partial-deployment flag, the build flag, and
        // whether this status calls for change logs. Those values are re-evaluated for each row,
        // but all three come from cached or fixed state.
        mWorkflowExecutions.add(new NotifWorkflowExecution(execDataObject,
            getProject().isPartialDeployment(), isBuildWorkflow(), isChangeLogNeededWithEvent()));
      }
    }
    LOG.logFinestExiting(methodName);
  }

  @SuggestionMethodMeta(description="Returns the list of workflow executions for this project workflow request.", params={})
  public List<NotifWorkflowExecution> getWorkflowExecutions() throws SQLException
  {
    if (mWorkflowExecutions == null)
    {
      populateWorkflowExecutionDetails();
    }
    return mWorkflowExecutions;
  }

  /**
   * @return List of SCM changes
   * @throws SQLException
   */
  @SuggestionMethodMeta(description="Returns the SCM change logs for this project workflow request.", params={})
  public List<NotifScmCommit> getChangeLogs() throws SQLException
  {

    // Computed once; both branches assign a list, so the status and SCM checks are not repeated.
    if(mSourceLogChanges == null)
    {
      // Change logs are only retrieved for completed, failed or pending approval requests
      // of projects whose SCM type is not none
      if (isChangeLogNeededWithEvent() && 
        !SCMTypeEnum.NONE.name().equals(getProject().getScmType()))
      {
        ProjectVersionDBAccess prjVerDbAccess = 
          new ProjectVersionDBAccess(FlexDeployAPITransaction.getCurrent());
        // Collects commits from this request's project version back to the previous active
        // version; getProjectVersion supplies the version id and loads it if needed.
        mSourceLogChanges =
          toNotifScmCommits(prjVerDbAccess.getChangeLogsTillPreviousActiveVersion(
              getProjectVersion().getId()));
      }
      else
      {
        // An empty list rather than null lets callers such as addRecipients iterate without a null
        // check.
        mSourceLogChanges = new ArrayList<NotifScmCommit>();
        LOG.logInfo("getChangeLogs", "Change logs will not be retrieved for Workflow Request {0} and Event status not in {1}", new Object[]{
          getDataObject().getWorkflowRequestId(), Arrays.asList(RequestStatusEnum.COMPLETED, RequestStatusEnum.FAILED, RequestStatusEnum.PENDING_APPROVAL).toString()
        });
      }
    }
    return mSourceLogChanges;
  }

  private boolean isChangeLogNeededWithEvent()
  {
    // Only completed, failed and pending-approval requests need change logs; every other status
    // gives false.
    if (RequestStatusEnum.COMPLETED.equals(getStatusEnum()) || 
      RequestStatusEnum.FAILED.equals(getStatusEnum()) ||
      RequestStatusEnum.PENDING_APPROVAL.equals(getStatusEnum()))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  @SuggestionMethodMeta(description="Returns the release associated to this project workflow request, if applicable.", params={})
  public NotifRelease getRelease() throws SQLException
  {
    // A request with no release definition id gets null here on every call, and the release lookup
    // runs only when an id exists.
    if (mRelease == null && getDataObject().getRelDefinitionId() != null)
    {
      ReleaseDBAccess dbAccess = new ReleaseDBAccess(FlexDeployAPITransaction.getCurrent());
      RelDefinitionDataObject release = 
          dbAccess.getReleaseById(getDataObject().getRelDefinitionId());
      mRelease = new NotifRelease(release); 
    }
    return mRelease;
  }

  /**
   * @return the list of all email attachments for this request's Workflow Execution Logs
   * @throws SQLException 
   */
  @Override
  @SuggestionMethodMeta(description=" Returns the list of all available email attachments for this request.", params={})
  public List<EmailAttachment> getAttachments() throws SQLException
  {
    final String methodName = "getAttachments";
    LOG.logFinestEntering(methodName);
    // Attachments from the base class come first; execution log attachments are appended to that
    // same list.
    List<EmailAttachment> attachments = super.getAttachments();
    // Log files are attached only when the base class's send-log-attachments setting is on.
    if(isSendLogAttachments())
    {
      List<EmailAttachment> wfRequestLogAttachments = null;
      try 
      {
        // Iterates parent executions only, since getWorkflowExecutions loads just those.
        for(NotifWorkflowExecution wfExecution : getWorkflowExecutions())
        {
          wfRequestLogAttachments = wfExecution.createEmailAttachmentsUsingPluginExeuctionLogs();
          if(FlexCommonUtils.isNotEmpty(wfRequestLogAttachments))
          {
            attachments.addAll(wfRequestLogAttachments);
          }
        }
      }
      catch (SQLException e) 
      {
        // A failed query stops the loop but keeps the attachments already collected, so the
        // notification still goes out with a partial set.
        LOG.logWarning("getAttachments", "Exception while getting attachment for workflow request " + getId(), e);
      }
    }

    LOG.logFinestExiting(methodName, attachments);
    return attachments;
  }

  @SuggestionMethodMeta(description="Returns any approval comments for this project workflow request as a list of strings.", params={})
  public List<String> getApprovalComments() throws SQLException
  {
    if (mUserComments == null)
    {
      mUserComments = new ArrayList<String>();

      HumanTaskDBAccess htDbAccess = new HumanTaskDBAccess(FlexDeployAPITransaction.getCurrent());
      // Human-task comments are added before scheduled-task comments; both are looked up by this
      // request id.
      mUserComments.addAll(htDbAccess.getTaskComments(getId()));

      ScheduledTaskDBAccess stDbAccess = new ScheduledTaskDBAccess(FlexDeployAPITransaction.getCurrent());
      mUserComments.addAll(stDbAccess.getTaskComments(getId()));
    }

    return mUserComments;
  }

  @SuggestionMethodMeta(description="Returns the test suite executions for this project workflow request.", params={})
  public List<NotifTestSuiteExecution> getTestSuiteExecutions() throws SQLException {
    if(mTestSuiteExecutions == null) {
      mTestSuiteExecutions = new ArrayList<NotifTestSuiteExecution>();
      WorkflowExecutionDBAccess wfExecDbAccess = 
          new WorkflowExecutionDBAccess(FlexDeployAPITransaction.getCurrent());

      // Maps every workflow execution id of this request to an instance name; only the keys are
      // used to find test suite runs.
      Map<Long, String> requestExecutionIdMap = wfExecDbAccess.getWorkflowExecutionIdAndInstanceNamesByRequestId(getId()); 

      TestSuiteExecutionDBAccess testSuiteDbAccess = new TestSuiteExecutionDBAccess(FlexDeployAPITransaction.getCurrent());
      TestExecutionDBAccess testExecDbAccess = new TestExecutionDBAccess(FlexDeployAPITransaction.getCurrent());
      for(Map.Entry<Long, String> executionIdInstance : requestExecutionIdMap.entrySet()) {
        List<TestSuiteExecutionDataObject> testSuiteExecutions = 
            testSuiteDbAccess.getTestSuiteExecutionsByWorkflowExecutionId(executionIdInstance.getKey());
        if(FlexCommonUtils.isNotEmpty(testSuiteExecutions)) {
          for(TestSuiteExecutionDataObject testSuiteExecution : testSuiteExecutions) {
            List<TestExecutionDataObject> testsExecutions = 
                testExecDbAccess.getTestExecutions(testSuiteExecution.getTestSuiteExecutionId());
            List<NotifTestExecution> executions = new ArrayList<NotifTestExecution>();
            if(FlexCommonUtils.isNotEmpty(testsExecutions)) {
              for(TestExecutionDataObject dobj: testsExecutions) {
                List<NotifTestExecutionResult> teResults = new ArrayList<NotifTestExecutionResult>();
                // Each test execution's case results are copied as name and status pairs in the
                // order returned.
                for(TestExecutionResultDataObject teDobj: dobj.getTestExecutionResults()) {
                  NotifTestExecutionResult teResult = 
                      new NotifTestExecutionResult(teDobj.getTestCaseName(), teDobj.getStatus());
                  teResults.add(teResult);
                }
                NotifTestExecution te = 
                    new NotifTestExecution(dobj.getTestName(), 
                        dobj.getTestDescription(), dobj.getStatus(), teResults);
                executions.add(te);
              }
            }  
            // The suite is labelled with its instance's name from the instance cache, looked up by
            // the suite's own instance id; a suite with no test executions is still added, with an
            // empty list.
            NotifTestSuiteExecution testSuite = new NotifTestSuiteExecution(InstanceCache.singleton().getInstanceById(
                testSuiteExecution.getInstanceId()).getName(), testSuiteExecution.getStatus(), executions);
            mTestSuiteExecutions.add(testSuite);
          }
        }
      }
    }
    
    return mTestSuiteExecutions;
    
  }
}
