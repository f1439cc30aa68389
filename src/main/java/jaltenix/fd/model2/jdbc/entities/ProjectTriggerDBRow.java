package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.ProjectTriggerClassificationEnum;
import jaltenix.fd.model.enums.TriggerTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.jaxb.projecttriggerdef.ProjectTriggerDef;
import jaltenix.fd.model.jaxb.projecttriggerdef.WorkflowFlexfield;
import jaltenix.fd.model.jaxb.projecttriggerdef.WorkflowInput;
import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.workflow.WorkflowSummary;
import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.EvaluateFlexFieldDefaultsDBAccess;
import jaltenix.fd.model2.jdbc.ProjectDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.ProjectTriggerChangeTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTriggerGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectWorkflowDetailsQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.GetWholeValueFromChunkedRows;
import jaltenix.fd.model2.jdbc.internal.ManageChunkedRowsFromWholeValue;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Project Trigger row entity. See {@link ProjectTriggerGenDBRow} for all methods related
 * to each of the columns in the table.
 */
public class ProjectTriggerDBRow extends ProjectTriggerGenDBRow
{
    private static final long serialVersionUID = -7683300690708353488L;

    private static final String CLZ_NAM = ProjectTriggerDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Joined list of child DB Rows
     */
    private List<ProjectTriggerConfigDBRow> mProjectTriggerConfigDbRows = null;
    private boolean mConfigChanged = false;

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._initializeCalledFromCreate(pTxn);
        // The id is drawn from the PROJECT_CONFIGURATION_SEQ sequence when the row is created,
        // before any child rows refer to it.
        setProjectTriggerId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
        setIsActive("Y");
        // Calls the superclass setter directly, because this class's override ignores all callers.
        super.setAllFilesRequested("N");
        setProjectTriggerConfigDBRows(new ArrayList<ProjectTriggerConfigDBRow>());
    }

    /**
     * Deliberately does nothing, so callers cannot change the value. It stays at the 'N' set on
     * creation.
     */
    @Override
    public void setAllFilesRequested(String pAllFilesRequested)
    {
        //This will be hidden from the API as the default is going to be 'N'
    }

    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ProjectTriggerDBRow>> pRowAttributeSetBehaviors)
    {
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

        // Over-long last execution messages are cut to fit the column instead of failing the
        // write.
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(LASTEXECMESSAGE_INDEX));
    }

    /**
     * Get the list of chunked rows for project trigger config
     * @return List of Project trigger config rows
     * @throws SQLException Exception while reading from database
     */
    public List<ProjectTriggerConfigDBRow> getProjectTriggerConfigDBRows()
    throws SQLException
    {
        // The children are read lazily on first access. The read stores them back into this row
        // through the join definition, so the field is non-null afterwards.
        if (mProjectTriggerConfigDbRows == null)
        {
            @SuppressWarnings("rawtypes")
            ReadJoinedDBRows util =
                new ReadJoinedDBRows(FlexDeployAPITransaction.getCurrent(), this, getProjectTriggerConfigJoinDef());
            util.readChildRows();
        }

        return mProjectTriggerConfigDbRows;
    }

    @Override
    public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn)
    {
        // Update UPDATED_ON and UPDATED_BY only when the last execution
        // time is not being updated.

        if (!isAttributeUpdated(LASTEXECON_INDEX))
        {
            super.processAuditAttributesForUpdate(pTxn);
        }
    }

    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn)
    throws SQLException
    {
        super._beforeDelete(pTxn);
        // Cascade delete all the children of project trigger config rows
        cascadeDelete(pTxn);
    }

    /**
     * Delete all the chunked config rows explicitly
     *
     * @param pTxn Transaction
     * @throws SQLException Exception while deleting
     */
    private void cascadeDelete(FlexDeployAPITransaction pTxn)
    throws SQLException
    {
        FlexDeleteStatement<ProjectTriggerConfigDBRow> delete =
                new FlexDeleteStatement<ProjectTriggerConfigDBRow>(
                    pTxn, ProjectTriggerConfigDBRow.getTableDef());

        // Deletes every chunk row with this trigger's id in one statement, whether or not the
        // chunks were loaded.
        delete = delete.andWhere(ProjectTriggerConfigDBRow.PROJECTTRIGGERID_NAME, getProjectTriggerId());
        delete.execute();

        // Resets the cached children to an empty list so later reads do not return rows that were
        // just deleted.
        setProjectTriggerConfigDBRows(new ArrayList<ProjectTriggerConfigDBRow>());
    }

    /**
     * Set the child rows - chunked project trigger config DB rows
     * @param pProjectTriggerConfigDBRow Chunked configuration
     */
    public void setProjectTriggerConfigDBRows(List<ProjectTriggerConfigDBRow> pProjectTriggerConfigDBRow)
    {
        mProjectTriggerConfigDbRows = pProjectTriggerConfigDBRow;
    }

    /**
     * Convert the row to a data object model so that it can be shared to the outside
     */
    @Override
    public ProjectTriggerDataObject toDataObject()
    {
        ProjectTriggerDataObject dobj = new ProjectTriggerDataObject();
        dobj.setProjectTriggerId(getProjectTriggerId());
        dobj.setCronExpression(getCronExpression());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setInstanceId(getInstanceId());
        dobj.setIntervalMins(getIntervalMins());
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setPackageName(getPackageName());
        dobj.setProjectId(getProjectId());
        dobj.setProjectStreamId(getProjectStreamId());
        dobj.setRelDefinitionId(getRelDefinitionId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        dobj.setReadOnly(isReadOnly());
        dobj.setLastExecMessage(getLastExecMessage());
        dobj.setLastExecOn(getLastExecOn());
        dobj.setAccountCode(getAccountCode());
        dobj.setProjectTriggerClassification(getProjectTriggerClassification());
        dobj.setNextExecOn(getNextExecOn());
        // An empty severity is left unset, because valueOf would throw on it.
        if (!FlexCommonUtils.isEmpty(getMessageSeverity()))
            dobj.setMessageSeverity(MessageSeverityEnum.valueOf(getMessageSeverity()));
        dobj.setInactivateMissingFiles(toBooleanObjectDefaultN(getInactivateMissingFiles()));

        return dobj;
    }

    /**
     * Take a data object from outside and set the same to a row entity object
     */
    @Override
    public void fromDataObject(ProjectTriggerDataObject dobj)
    {
        setCronExpression(dobj.getCronExpression());
        setEnvironmentId(dobj.getEnvironmentId());
        setInstanceId(dobj.getInstanceId());
        setIntervalMins(dobj.getIntervalMins());
        setIsActive(fromBoolean(dobj.getIsActive()));
        setPackageName(dobj.getPackageName());
        // The project id is taken from the data object only for a new row. An existing trigger
        // cannot be moved to another project by a full update.
        if (isNew())
            setProjectId(dobj.getProjectId());
        setProjectStreamId(dobj.getProjectStreamId());
        setRelDefinitionId(dobj.getRelDefinitionId());
        // The version number is copied only when supplied, so optimistic locking checks the
        // caller's version. A null keeps the row's current version.
        if (dobj.getVersionNumber() != null)
            setVersionNumber(dobj.getVersionNumber()); // Validate for version as this is exposed as input
        setAccountCode(dobj.getAccountCode());
        // Trigger type and workflow type are both derived from the classification. A null
        // classification in a full update fails here.
        updateFromClassification(dobj);
        setInactivateMissingFiles(fromBooleanObjectDefaultN(dobj.getInactivateMissingFiles()));
    }

    /**
     * Take a data object from outside and patch few of its attributes to a row
     */
    @Override
    public void fromDataObjectPatch(ProjectTriggerDataObject dobj)
    {
        if (dobj.getCronExpression() != null)
        {
            setCronExpression(dobj.getCronExpression());
        }

        if (dobj.getEnvironmentId() != null)
        {
            setEnvironmentId(dobj.getEnvironmentId());
        }

        if (dobj.getInstanceId() != null)
        {
            setInstanceId(dobj.getInstanceId());
        }

        if (dobj.getIntervalMins() != null)
        {
            setIntervalMins(dobj.getIntervalMins());
        }

        if (dobj.getIsActive() != null)
        {
            // Unlike fromDataObject, every attribute here, including project id, is applied only
            // when non-null, so absent fields keep their stored values.
            setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
        }

        if (dobj.getPackageName() != null)
        {
            setPackageName(dobj.getPackageName());
        }

        if (dobj.getProjectId() != null)
        {
            setProjectId(dobj.getProjectId());
        }

        if (dobj.getProjectStreamId() != null)
        {
            setProjectStreamId(dobj.getProjectStreamId());
        }

        if (dobj.getRelDefinitionId() != null)
        {
            setRelDefinitionId(dobj.getRelDefinitionId());
        }

        if (dobj.getAccountCode() != null)
            setAccountCode(dobj.getAccountCode());
        if (dobj.getProjectTriggerClassification() != null)
            updateFromClassification(dobj);

        if (dobj.getInactivateMissingFiles() != null)
            setInactivateMissingFiles(fromBooleanObject(dobj.getInactivateMissingFiles()));
    }

    /**
     * Update trigger type and workflow type from project classification
     *
     * @param pPojo Project trigger data object
     */
    private void updateFromClassification(ProjectTriggerDataObject pPojo)
    {
        ProjectTriggerClassificationEnum classification = pPojo.getProjectTriggerClassification();
        setTriggerType(classification.getTriggerType().name());
        setWorkflowType(classification.getWorkflowType().name());
    }

    /**
     * This method will validate the cron expression and throws an error if it is invalid.
     */
    private void validateCronExpression()
    {
        String methodName = "validateCronExpression";
        LOG.logFinerEntering(methodName);

        if (FlexCommonUtils.isNotEmpty(getCronExpression()) &&
            !FlexDeployCommonUtils.isValidExpression(getCronExpression()))
        {
            throw new FlexDeployValidationException("FDML-05508", getCronExpression());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Triggers other than poll SCM, post build and webhook must have a cron expression.
     */
    private void validateCronExpressionRequired()
    {
        String methodName = "validateCronExpressionRequired";
        LOG.logFinerEntering(methodName);

        if (!isPollSCMTrigger() && !isPostBuildTrigger() && !isWebhookTrigger() && FlexCommonUtils.isEmpty(getCronExpression()))
        {
            throw new FlexDeployValidationException("FDML-00148", getProjectTriggerId());
        }
        LOG.logFinerExiting(methodName);
    }

    private boolean isWebhookTrigger()
    {
        return "WEBHOOK".equals(getTriggerType());
    }

    /**
     * Is trigger type POST_BUILD?
     * @return boolean
     */
    private boolean isPostBuildTrigger()
    {
        return "POST_BUILD".equals(getTriggerType());
    }

    /**
     * Is trigger type POLL_SCM ?
     * @return boolean
     */
    private boolean isPollSCMTrigger()
    {
        return "POLL_SCM".equals(getTriggerType());
    }

    /**
     * If trigger is of type POLL_SCM, then interval mins is mandatory
     */
    private void validateIntervalMinutesRequired()
    {
        String methodName = "validateIntervalMinutesRequired";
        LOG.logFinerEntering(methodName);

        if (isPollSCMTrigger() && getIntervalMins() == null)
        {
            throw new FlexDeployValidationException("FDML-00149", getProjectTriggerId());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate range of interval mins for polling trigger is within 1 - 1440
     */
    private void validateIntervalMinutesRange()
    {
        String methodName = "validateIntervalMinutesRange";
        LOG.logFinerEntering(methodName);

        // Runs only when the interval was updated. It also assumes a POLL_SCM row has a non-null
        // interval, which validateIntervalMinutesRequired checks first in _customValidate.
        if ("POLL_SCM".equals(getTriggerType()) && ((getIntervalMins().intValue() < 1) || (getIntervalMins().intValue() > 1440)))
        {
            throw new FlexDeployValidationException("FDML-00133");
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate to populate in partial project
     * @throws SQLException Exception while running query
     */
    private void validatePartialProjectForPopulate()
    throws SQLException
    {
        String methodName = "validatePartialProjectForPopulate";
        LOG.logFinerEntering(methodName);

        if ("POPULATE".equals(getTriggerType()) ||
            "POPULATE_METADATA".equals(getTriggerType()))
        {
            ProjectDBRow projectRow =
                ProjectDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectId());
            if (!FlexDeployCommonUtils.yesNoStringToBoolean(projectRow.getPartialDeployments()))
            {
                throw new FlexDeployValidationException("FDML-00197");
            }
        }
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Validate to ensure SCM type supports polling
     * @throws SQLException Exception while running query
     */
    private void validateSCMTypeForPolling()
    throws SQLException
    {
        String methodName = "validateSCMTypeForPolling";
        LOG.logFinerEntering(methodName);

        if ("POLL_SCM".equals(getTriggerType()))
        {
            ProjectDBRow projectRow =
                ProjectDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectId());

            // valueOf throws on a null or unknown SCM type, so the null check below can never be
            // true.
            SCMTypeEnum scmType = SCMTypeEnum.valueOf(projectRow.getScmType());
            if (scmType != null &&
                    !SCM2IntegrationFactory.getInstance(scmType).isPollingSupported())
            {
                throw new FlexDeployValidationException(
                    "FDML-00152", SCM2IntegrationFactory.getInstance(scmType).getCIDisplayMessage() +
                        " Check SCM settings on Source Control tab.");
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Package name is required for these trigger types when the project uses partial deployments
     * @param pTxn Transaction
     * @throws SQLException Exception while using jdbc
     */
    private void validatePackageNameRequired(FlexDeployAPITransaction pTxn)
    throws SQLException
    {
        String methodName = "validatePackageNameRequired";
        LOG.logFinerEntering(methodName);

        if (("POLL_SCM".equals(getTriggerType()) ||
            "POST_BUILD".equals(getTriggerType()) ||
            "WEBHOOK".equals(getTriggerType()) ||
            "SCHEDULE".equals(getTriggerType())) &&
        FlexCommonUtils.isEmpty(getPackageName())
        )
        {
            ProjectDBRow projectRow =
                ProjectDBRow.getTableDef().selectByPrimaryKey(pTxn, getProjectId());

            // A blank package name is allowed only when the project does not use partial
            // deployments.
            if ("Y".equals(projectRow.getPartialDeployments()))
            {
               throw new FlexDeployValidationException("FDML-00211", getProjectTriggerId());
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate environment mapping in project and check user has deploy permission if workflow type is deploy.
     * @param pTxn Transaction
     * @throws SQLException Exception while using jdbc
     */
    private void validateEnvironmentMappingAndPermissions(FlexDeployAPITransaction pTxn)
    throws SQLException
    {
        String methodName = "validateEnvironmentMappingAndPermissions";
        LOG.logFinerEntering(methodName);


        if (getProjectId() != null && getEnvironmentId() != null && FlexCommonUtils.isNotEmpty(getWorkflowType()) &&
            (Project.ProjectWFTypeEnum.BUILD.name().equals(getWorkflowType()) ||
            Project.ProjectWFTypeEnum.DEPLOY.name().equals(getWorkflowType()) ||
            Project.ProjectWFTypeEnum.UTILITY.name().equals(getWorkflowType())))
        {
            // The environment-to-instance mapping is checked only when the environment changes.
            // This way, existing triggers keep loading after the mappings are edited.
            if ( isAttributeUpdated(ENVIRONMENTID_INDEX) )
            {
                ProjectDBAccess dbAccess = new ProjectDBAccess(pTxn);
                EnvironmentInstanceCache envirInstCache = EnvironmentInstanceCache.singleton();
                List<Long> instanceIds = dbAccess.getProjectInstances(getProjectId(), getWorkflowType());
                List<Long> mappedEnvirs = new ArrayList<Long>();

                // handling multiple instances: check that selected environment is mapped to at least one instance
                for (Long instanceId: instanceIds)
                {
                    mappedEnvirs.addAll(envirInstCache.getMappedEnvironments(instanceId));
                }

                if (!mappedEnvirs.contains(getEnvironmentId()))
                {
                    throw new FlexDeployValidationException("FDML-00215",
                            getEnvironmentId());
                }
            }

            // check if user has permission if DEPLOY or UTILITY
            if ((Project.ProjectWFTypeEnum.DEPLOY.name().equals(getWorkflowType()) ||
                Project.ProjectWFTypeEnum.UTILITY.name().equals(getWorkflowType())) &&
                !FlexDeploySecurityUtil.hasDeploymentPermission(getEnvironmentId()))
            {
                throw new FlexDeploySecurityViolationException("FDML-98513", getEnvironmentId());
            }

            // Environment should be build env for BUILD workflow
            if ( isAttributeUpdated(ENVIRONMENTID_INDEX) && Project.ProjectWFTypeEnum.BUILD.name().equals(getWorkflowType()))
            {
                EnvironmentDetails environment = EnvironmentCache.singleton().getEnvironment(getEnvironmentId());
                if(!environment.isBuildEnvironment())
                {
                    throw new FlexDeployValidationException("FDML-00216",
                            getEnvironmentId());
                }
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate environment id refers to valid environment
     */
    private void validateEnvironmentId()
    {
        String methodName = "validateEnvironmentId";
        LOG.logFinerEntering(methodName);
        if(getEnvironmentId() != null &&
            EnvironmentCache.singleton().getEnvironment(getEnvironmentId()) == null)
        {
            throw new FlexDeployValidationException("FDML-24517",
                getEnvironmentId());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate instance id refers to valid instance
     */
    private void validateInstanceId()
    {
        String methodName = "validateInstanceId";
        LOG.logFinerEntering(methodName);
        if (getInstanceId() != null &&
            InstanceCache.singleton().getInstance(getInstanceId()) == null)
        {
            throw new FlexDeployValidationException("FDML-24516",
                "Target Group", getInstanceId());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate project id refers to valid project in the system
     * @throws SQLException In case of JDBC errors
     */
    private void validateProjectId()
    throws SQLException
    {
        String methodName = "validateProjectId";
        LOG.logFinerEntering(methodName);
        if (getProjectId() != null
            && ProjectDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
                getProjectId()) == null)
        {
            throw new FlexDeployValidationException("FDML-00206",
                getProjectId());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate release definition id refers to valid release definition in the system
     * @throws SQLException In case of JDBC errors
     */
    private void validateRelDefinitionId()
    throws SQLException
    {
        String methodName = "validateRelDefinitionId";
        LOG.logFinerEntering(methodName);
        if (getRelDefinitionId() != null
            && RelDefinitionDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
               getRelDefinitionId()) == null)
        {
            throw new FlexDeployValidationException("FDML-00207",
                getRelDefinitionId());
        }
        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "_beforeDML";
        LOG.logFinerEntering(methodName, new Object[] { pDMLType, pTxn });
        super._beforeDML(pDMLType, pTxn);
        Long projectId = getProjectId();
        LOG.logInfo(methodName, "Notify UpdateForCIPollerCache for change in project {0}", new Object[] { projectId });

        // Each insert, update or delete registers a commit tracker for the project, so any
        // notification happens only after the transaction commits.
        addProjectTriggerChangeTracker();
        LOG.logFinerExiting(methodName);
    }

    /**
     * Add a {@link ProjectTriggerChangeTracker} for this project to the current transaction.
     */
    private void addProjectTriggerChangeTracker()
    {
        FlexDeployAPITransaction.getCurrent().addCommitTracker(
                new ProjectTriggerChangeTracker(getProjectId()));
    }

    /**
     * Is the trigger a build trigger, Type is schedule and workflow type is BUILD.
     *
     * @return Boolean if it is build trigger or not
     */
    public boolean isScheduleBuildTrigger()
    {
        return (
            "SCHEDULE".equals(getTriggerType()) &&
             FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD.equals(getWorkflowType()));
    }

    /**
     * Check if the Entity is just for a Release or for a Project
     *
     * @param pReleaseDefId - Release Definition Id
     * @return true if it is for Release or else it is project
     */
    public boolean isForRelease(Long pReleaseDefId)
    {
        // Throws on a null argument, because equals is called on the argument.
        return pReleaseDefId.equals(getRelDefinitionId());
    }

    /**
     * If project trigger is for release then it is readonly
     */
    public Boolean isReadOnly()
    {
        // Always readonly for release trigger
        if (getRelDefinitionId() != null)
            return true;

        // Readonly for deploy trigger if user does not have deployment permission
        if ("DEPLOY".equals(getWorkflowType()))
        {
            return !FlexDeploySecurityUtil.hasDeploymentPermission(getEnvironmentId());
        }

        return false;
    }

    /**
     * Run the custom validations for the project trigger.
     */
    @Override
    public void _customValidate(
        FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._customValidate(pTxn);
        validateCronExpressionRequired();
        validateIntervalMinutesRequired();
        // The range and cron syntax are checked only when those attributes change. Stored values
        // that later become invalid are not re-checked on unrelated edits.
        if(isAttributeUpdated(INTERVALMINS_INDEX))
        {
           validateIntervalMinutesRange();
        }
        if(isAttributeUpdated(CRONEXPRESSION_INDEX))
        {
           validateCronExpression();
        }
        // validateSCMTypeForPolling and validatePartialProjectForPopulate load the project by id
        // and use it without a null check. validateProjectId is called only afterwards.
        validateSCMTypeForPolling();
        validatePartialProjectForPopulate();
        validateEnvironmentId();
        validateInstanceId();
        validateProjectId();
        validateRelDefinitionId();
        validatePackageNameRequired(pTxn);
        validateEnvironmentMappingAndPermissions(pTxn);
    }

    /**
     * JOIN between parent and child rows
     * @return Join definition
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    public FlexRowJoinDef<ProjectTriggerDBRow, ProjectTriggerConfigDBRow> getProjectTriggerConfigJoinDef()
    {
        // Joins the child config rows to this row on the project trigger id. Reading and chunk
        // management both use this link.
        return new FlexRowJoinDef<ProjectTriggerDBRow, ProjectTriggerConfigDBRow>(
            "ProjectTriggerConfigDBRows").parent(getDef(), PROJECTTRIGGERID_INDEX).
        child(ProjectTriggerConfigDBRow.getTableDef(), ProjectTriggerConfigDBRow.PROJECTTRIGGERID_INDEX);
    }

    /**
     * Take a big string and store the same as a chunked row.
     *
     * @param pTxn Transaction
     * @param pWholeDataValue The whole value of project trigger config
     * @return boolean indicating whether the value is changed or not
     * @throws SQLException Exception while manipulating the DB data
     */
    public boolean manageProjectTriggerConfigDBRows(FlexDeployAPITransaction pTxn, String pWholeDataValue)
    throws SQLException
    {
        ManageChunkedRowsFromWholeValue<ProjectTriggerConfigDBRow> util = new ManageChunkedRowsFromWholeValue<ProjectTriggerConfigDBRow>();

        util.setParentRow(this);
        util.setExistingChunkedRows(getProjectTriggerConfigDBRows());
        util.setJoinDef(getProjectTriggerConfigJoinDef());

        // The value is split across the existing child rows. The return tells whether anything
        // changed.
        boolean valueChanged = util.manageFromWholeValue(pTxn, pWholeDataValue);
        // A changed config marks an existing row invalid so it is validated again. A new row is
        // validated anyway.
        if (!isNew() && valueChanged)
            setValid(false);
        // Remembered so that the commit-time check still sees the change after the child rows have
        // been flushed.
        if (valueChanged)
            mConfigChanged = true;
        return valueChanged;
    }

    /**
     * Check if project trigger config is changed
     * @return true if changed
     * @throws SQLException Exception while making DB calls
     */
    private boolean isTriggerConfigChanged()
    throws SQLException
    {
        // A change recorded by manageProjectTriggerConfigDBRows wins. Otherwise each child row is
        // checked for pending inserts or updates.
        if (mConfigChanged)
            return true;
        
        for (ProjectTriggerConfigDBRow row : getProjectTriggerConfigDBRows())
        {
            if (row.isNew() || row.isModified())
                return true;
        }

        return false;
    }

    /**
     * Read all the chunked rows and form one big string value
     *
     * @return The whole string
     * @throws SQLException Exception while reading from DB
     */
    public String getProjectTriggerConfig()
    throws SQLException
    {
        GetWholeValueFromChunkedRows<ProjectTriggerConfigDBRow> util = new GetWholeValueFromChunkedRows<ProjectTriggerConfigDBRow>();

        util.setChunkedRows(getProjectTriggerConfigDBRows());

        return util.toWholeValue();
    }

    /**
     * Define additional row validators for project trigger rows
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectTriggerDBRow>> pAllValidators)
    {
        super._defineAdditionalValidators(pAllValidators);
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        pAllValidators.add(_lovValidator(WORKFLOWTYPE_INDEX, "FD", "WORKFLOW_TYPE"));
        pAllValidators.add(_lovValidator(TRIGGERTYPE_INDEX, TriggerTypeEnum.class));
    }
    
    public ProjectTriggerClassificationEnum getProjectTriggerClassification()
    throws FlexDeployFrameworkException
    {
        // Throws if the workflow type or trigger type is null or not an enum constant name.
        return ProjectTriggerClassificationEnum.getEnumInstance(
            Project.ProjectWFTypeEnum.valueOf(getWorkflowType()), TriggerTypeEnum.valueOf(getTriggerType()));
    }
    
    /**
     * Get the next execution time for this trigger. Webhook and Post build triggers do not have specific
     * timing, but other triggers may have cron or interval minutes settings which are used to evaluate the next
     * execution time
     * 
     * @return Timestamp
     */
    public Timestamp getNextExecOn()
    {
        // Webhook and post-build triggers fire on events, so they never have a next scheduled
        // time.
        if (isWebhookTrigger() || isPostBuildTrigger())
            return null;
        // A non-empty cron expression takes precedence over the interval minutes. An unparsable
        // expression is logged and yields no next time rather than an exception.
        if (FlexCommonUtils.isNotEmpty(getCronExpression()))
        {
            Timestamp nextTime;
            try
            {
                FlexCronExpression cron = new FlexCronExpression(getCronExpression());
                nextTime = new Timestamp(cron.getNextAvailableTime().getTime());
                return nextTime;
            }
            catch (ParseException e)
            {
                LOG.logWarning("getNextExecOn", e.getMessage());
                return null;
            }
        }
        else if (getIntervalMins() == null)
            return null;
        
        Timestamp previousExecution = null;
        Timestamp startupTime =
            new Timestamp(FlexDeployServer.singleton().getStartupTime().getTime());
        
        Timestamp triggerCreateTime = getCreatedOn();
        // A row not yet inserted has no creation time, so the current time stands in as the base
        // for the interval.
        if (triggerCreateTime == null)
            triggerCreateTime = new Timestamp(System.currentTimeMillis());
        
        // The base time is the later of server startup and the last execution. With no last
        // execution, it is the later of startup and creation. So after a restart the next run is
        // counted from startup, not from a time already in the past.
        if (getLastExecOn() != null)
        {
            if (startupTime.after(getLastExecOn()))
                previousExecution = startupTime;
            else
                previousExecution = getLastExecOn();
        }
        else  if (startupTime.after(triggerCreateTime))
        {
            previousExecution = startupTime;
        }
        else
        {
            previousExecution = triggerCreateTime;
        }
        
        // Worked example: an interval of 15 minutes adds 15 * 60000 = 900000 ms to the base time.
        // The multiplication is done in int arithmetic before widening to long, so keep intervals
        // within the 1 to 1440 range checked on POLL_SCM rows.
        long nextTimeMs =
            previousExecution.getTime() + (getIntervalMins().intValue() * 60000);
        Timestamp nextTime = new Timestamp(nextTimeMs);
        return nextTime;
    }
    
    @Override
    public void _beforeCommit()
    throws SQLException
    {
        super._beforeCommit();
        
        // Flex field and workflow input values are only re-validated when the chunked config was
        // rewritten in this transaction or a child row is new or modified. Unchanged configs are
        // not parsed.
        if (isTriggerConfigChanged())
        {
            // The config is stored as a string split across child rows. It is reassembled here and
            // parsed as a ProjectTriggerDef before its values are checked.
            ProjectTriggerDef triggerDef = JAXBUtils.toPojo(ProjectTriggerDef.class, getProjectTriggerConfig());
            validateFlexFields(triggerDef);
            validateWorkflowInputs(triggerDef);
        }
    }
    
    private void validateFlexFields(ProjectTriggerDef triggerDef)
    {
        String methodName = "validateFlexFields";
        if (triggerDef != null && triggerDef.getWorkflowFlexfields() != null)
        {
            // validate field values if any
            Map<String, FlexFieldMetadataDataObject> flexFields = getActiveFlexFieldsForWorkflowType();
            
            // Every key in the config must be an active flex field for the workflow type. A value
            // is validated only when non-empty, so blank values are allowed.
            for(WorkflowFlexfield ff:triggerDef.getWorkflowFlexfields().getWorkflowFlexfield())
            {
                LOG.logFinest(methodName,
                        "Validate FlexField value for {0}", new Object[] {ff.getKey()});
                FlexFieldMetadataDataObject ffDef = flexFields.get(ff.getKey());
                if (ffDef == null)
                {
                    throw new FlexDeployValidationException("FDML-00217",
                            ff.getKey());
                }
                
                if (FlexCommonUtils.isNotEmpty(ff.getValue()))
                {
                    FlexFieldMetadataAndValue ffAndValue = new FlexFieldMetadataAndValue(ffDef);
                    ffAndValue.setValue(ff.getValue());
                    ValidateFlexField validateFF = new ValidateFlexField(ffAndValue);
                    validateFF.validate();
                }
            }
        }
    }
    
    private void validateWorkflowInputs(ProjectTriggerDef triggerDef)
    throws SQLException
    {
        String methodName = "validateWorkflowInputs";
        if (triggerDef != null && triggerDef.getWorkflowInputs() != null)
        {
            // validate field values if any
            Map<String, WorkflowInputDefDataObject> inputDefs = getWorkflowInputDefsForWorkflowType();
            
            // Every input key must be defined by the active workflow. With no active workflow
            // found, the map is empty and any input key is rejected.
            for(WorkflowInput wfInput:triggerDef.getWorkflowInputs().getWorkflowInput())
            {
                LOG.logFinest(methodName,
                    "Validate Workflow Input value for {0}", new Object[] {wfInput.getKey()});
                WorkflowInputDefDataObject inputDef = inputDefs.get(wfInput.getKey());
                if (inputDef == null)
                {
                    throw new FlexDeployValidationException("FDML-00212",
                            wfInput.getKey());
                }
                
                if (FlexCommonUtils.isNotEmpty(wfInput.getValue()))
                {
                    ValidateWorkflowInput validateWFInput = 
                        new ValidateWorkflowInput(inputDef, wfInput.getValue());
                    validateWFInput.validate();
                }
            }
        }
    }
    
    /**
     * Get the active flex fields for the workflow type
     *
     * @return Map of metadata objects
     */
    private Map<String, FlexFieldMetadataDataObject> getActiveFlexFieldsForWorkflowType()
    {
        String methodName = "getActiveFlexFieldsForWorkflowType";
        LOG.logFinerEntering(methodName);

        Map<String, FlexFieldMetadataDataObject> activeFlexFieldsMap =
                new HashMap<String, FlexFieldMetadataDataObject>();
        List<FlexFieldMetadataDataObject> activeFlexFields =
                (new EvaluateFlexFieldDefaultsDBAccess(FlexDeployAPITransaction.
                        getCurrent())).getFlexFieldList(Project.ProjectWFTypeEnum.valueOf(getWorkflowType()));
        if (activeFlexFields != null)
        {
            for (FlexFieldMetadataDataObject ff : activeFlexFields)
            {
                // A duplicate code keeps the last definition returned.
                activeFlexFieldsMap.put(ff.getCode(), ff);
            }
        }

        LOG.logFinerExiting(methodName, activeFlexFieldsMap);

        return activeFlexFieldsMap;
    }
    
    private Map<String, WorkflowInputDefDataObject> getWorkflowInputDefsForWorkflowType()
    throws SQLException
    {
        String methodName = "getWorkflowInputDefsForWorkflowType";
        LOG.logFinerEntering(methodName);
        
        Map<String, WorkflowInputDefDataObject> inputDefs =
            new HashMap<String, WorkflowInputDefDataObject>();
        
        // Only BUILD, DEPLOY and UTILITY workflow types are looked up. Any other type yields no
        // input definitions.
        if (Project.ProjectWFTypeEnum.BUILD.name().equals(getWorkflowType()) ||
            Project.ProjectWFTypeEnum.DEPLOY.name().equals(getWorkflowType()) ||
            Project.ProjectWFTypeEnum.UTILITY.name().equals(getWorkflowType()))
        {
            ProjectWorkflowDetailsQuery projectWorkflowDetailQuery = new ProjectWorkflowDetailsQuery();
            FlexDBQueryCriteria criteria = projectWorkflowDetailQuery.createQueryCriteria();
            criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTID_INDEX, getProjectId());
            criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, getWorkflowType());
            criteria.andEqual(ProjectWorkflowDetailsQueryResultRow.ISPWACTIVE_INDEX, "Y");
            ProjectWorkflowDetailsQueryResultRow row =
                projectWorkflowDetailQuery.selectOne(FlexDeployAPITransaction.getCurrent());
            if (row != null)
            {
                WorkflowSummary wfSummary =
                    ActiveWorkflowCache.singleton().getActiveWorkflowSummary(row.getWorkflowId());
                if (wfSummary != null && wfSummary.getInputs() != null)
                {
                    for (VariableType variableType : wfSummary.getInputs())
                    {
                        WorkflowInputDefDataObject workflowInputObject = new WorkflowInputDefDataObject(variableType);
                        inputDefs.put(workflowInputObject.getName(), workflowInputObject);
                    }
                }
            }
        }
        
        LOG.logFinerExiting(methodName, inputDefs);
        
        return inputDefs;
    }
}
