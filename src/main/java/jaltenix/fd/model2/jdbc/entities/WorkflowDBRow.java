package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ActiveWorkflowCache;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkflowVersionActivationTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @see WorkflowGenDBRow
 *
 */
public class WorkflowDBRow extends WorkflowGenDBRow
{       
    private static final long    serialVersionUID = -2836258303661158110L;
    
    private static final String  CLZ_NAM          = WorkflowDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private PropertySetDBRow mWorkflowPropertySetDBRow = null;
    private List<WorkflowVersionDBRow> mWorkflowVersionDBRows = null;

    /**
     * Override _initializeCalledFromCreate to create the associated workflow properties row
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException 
    {
        final String methodName = "_initializeCalledFromCreate";
        super._initializeCalledFromCreate(pTxn);
        
        // The same id becomes the property set's owner id below, so it must be assigned before the
        // property set is created.
        Long workflowID = _nextSequenceNumber("CONFIGURATION_SEQ");
        LOG.logFinest(methodName, "Creating new Workflow {0}.", new Object[]{workflowID});
        setWorkflowId(workflowID);
        setIsActive("Y");
        setReadOnly("N");
        setInternal("N");
        setWorkflowGroup("General");
        
        // Create an associated workflow property set
        mWorkflowPropertySetDBRow = PropertySetDBRow.getTableDef().createNewRow(pTxn);
        mWorkflowPropertySetDBRow.setOwnerType("WORKFLOW");
        mWorkflowPropertySetDBRow.setOwnerId(workflowID);

        // Create an empty list of Workflow Versions
        setWorkflowVersionDBRows(new ArrayList<>());
    }

    /**
     * Override the corresponding setter to set workflow-subgroup to match workflow-type when
     * workflow-subgroup is not set or still holds one of the default values.<br>
     */
    @Override
    public void setWorkflowType(String pWorkflowType) 
    {
        final String methodName = "setWorkflowType";
        LOG.logFinerEntering(methodName, new Object[]{pWorkflowType});
        
        super.setWorkflowType(pWorkflowType);
        
        String subGroup = getWorkflowSubgroup();
        /*
         * Set workflow subgroup to default values on the type, if not set or still a default value.
         */
        if (FlexCommonUtils.isEmpty(subGroup) || "Build".equalsIgnoreCase(subGroup)
                || "Deploy".equalsIgnoreCase(subGroup) || "Other".equalsIgnoreCase(subGroup)
                || "Utility".equalsIgnoreCase(subGroup) || "Test Definition".equalsIgnoreCase(subGroup)) {
            if (FlexDeployModelConstants.WORKFLOW_TYPE_BUILD.equals(pWorkflowType)) {
                setWorkflowSubgroup("Build");
            } else if (FlexDeployModelConstants.WORKFLOW_TYPE_DEPLOY.equals(pWorkflowType)) {
                setWorkflowSubgroup("Deploy");
            } else if (FlexDeployModelConstants.WORKFLOW_TYPE_OTHER.equals(pWorkflowType)) {
                setWorkflowSubgroup("Other");
            } else if (FlexDeployModelConstants.WORKFLOW_TYPE_UTILITY.equals(pWorkflowType)) {
                setWorkflowSubgroup("Utility");
            } else if (FlexDeployModelConstants.WORKFLOW_TYPE_PREDEPLOY.equals(pWorkflowType)) {
                setWorkflowSubgroup("Pre-deploy");
            } else if ("TEST_DEFINITION".equals(pWorkflowType)) {
                setWorkflowSubgroup("Test Definition"); // TEST_DEFINITION
            }
        }
        
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Clear the cached workflows after commit.
     */
    @Override
    public void _afterCommit()
    {
        final String methodName = "_afterCommit";
        LOG.logFinerEntering(methodName);
        
        super._afterCommit();
        
        // First step is to get rid of all the invalid cached Workflow objects.
        ActiveWorkflowCache.singleton().clear(this.getWorkflowId().longValue());
        WorkflowCache.singleton().clear();
        
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Workflow cannot be deleted from the API. An exception will be thrown from the operation in case somebody try to do.
     */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {   
        super._beforeDelete(pTxn);
        
        // Workflow cannot be deleted from the API. An exception will be thrown in case somebody try to do.
        throw new FlexDeployValidationException("FDML-00006", this.getWorkflowName());        
    }
    
    @Override
    public WorkflowDataObject toDataObject()
    {
        WorkflowDataObject dobj = new WorkflowDataObject();

        dobj.setWorkflowId(getWorkflowId());
        dobj.setActiveWorkflowVersionId(getActiveWorkflowVersionId());
        dobj.setDescription(getDescription());
        dobj.setInternal(toBooleanObject(getInternal()));
        dobj.setIsActive(toBooleanObject(getIsActive()));
        dobj.setReadOnly(toBooleanObject(getReadOnly()));
        dobj.setWorkflowGroup(getWorkflowGroup());
        dobj.setWorkflowName(getWorkflowName());
        dobj.setWorkflowSubgroup(getWorkflowSubgroup());
        dobj.setWorkflowType(getWorkflowType());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());        
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }  

    /**
     * Override _beforeInsert so we can insert the associated workflow properties row
     */
    @Override
    public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeInsert(pTxn);        
        // Order matters: the active flag is copied to the property set and the active version is
        // checked before the property set is written. A failed check therefore stops both writes.
        beforeInsertOrUpdateManagePropertySetActiveFlag();
        beforeInsertOrUpdateActiveVersionExistCheck();
        mWorkflowPropertySetDBRow.insert(pTxn);
    }
    
    /**
     * Override _beforeUpdate so we can update the associated workflow properties row
     */
    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeUpdate(pTxn);   
        // Same order as insert. Here the property set comes from the lazy getter, which may query
        // the database.
        beforeInsertOrUpdateManagePropertySetActiveFlag();
        beforeInsertOrUpdateActiveVersionExistCheck();
        getWorkflowPropertySetDBRow().update(pTxn);
    }
    
    
    /**
     * @see WorkflowGenDBRow#fromDataObject(WorkflowDataObject)
     */
    @Override
    public void fromDataObject(WorkflowDataObject dobj) 
    {
        setActiveWorkflowVersionId(dobj.getActiveWorkflowVersionId());        
        setDescription(dobj.getDescription());
        setInternal(fromBooleanObject(dobj.getInternal()));
        setIsActive(fromBooleanObject(dobj.getIsActive()));
        setReadOnly(fromBooleanObject(dobj.getReadOnly()));
        setWorkflowGroup(dobj.getWorkflowGroup());
        setWorkflowName(dobj.getWorkflowName());
        // Order matters: the subgroup is set first, and setWorkflowType may then overwrite it. If
        // the incoming subgroup is empty or one of the defaults (for example "Build" with type
        // DEPLOY), it ends up as the subgroup derived from the type.
        setWorkflowSubgroup(dobj.getWorkflowSubgroup());        
        setWorkflowType(dobj.getWorkflowType());
        
        if (dobj.getVersionNumber() != null) 
        {
            setVersionNumber(dobj.getVersionNumber());
        }        
    }
    
    /**
     * Sets the workflow name and propagates it to the associated property set name.
     */
    @Override
    public void setWorkflowName(String pWorkflowName)
    {
        // 1) Set the value
        this.setAttributeValue(WORKFLOWNAME_INDEX, pWorkflowName);
        // 2) Also propogate value to other place.
        PropertySetDBRow propertySet = getWorkflowPropertySetDBRow();
        if (propertySet != null)
        {
            propertySet.setPropertySetName(pWorkflowName);
        }
    }
    
    /**
     * @see WorkflowGenDBRow#_defineAdditionalValidators(java.util.List)
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<WorkflowDBRow>> pAllValidators) 
    {
        final String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[]{pAllValidators});
        
        super._defineAdditionalValidators(pAllValidators);
                
        // Workflow Name
        pAllValidators.add(_allowedCharValidator(WORKFLOWNAME_INDEX, 
                "Letters,Numbers,Underscore,Space,Dash,Dot,SquareBrackets,Parentheses"));
        
        // IsActive
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        
        // ReadOnly
        pAllValidators.add(_yesNoValidator(READONLY_INDEX));
        
        // Internal
        pAllValidators.add(_yesNoValidator(INTERNAL_INDEX));
        
        // Validate Workflow Type
        pAllValidators.add(_lovValidator(WORKFLOWTYPE_INDEX, "FD", "WORKFLOW_TYPE"));
                
        LOG.logFinerExiting(methodName);
    }
    
    public void setWorkflowPropertySetDBRow(PropertySetDBRow pPropertySetDBRow)
    {
        mWorkflowPropertySetDBRow = pPropertySetDBRow;
    }
    
    public PropertySetDBRow getWorkflowPropertySetDBRow()
    {
        // Lazily read by owner id plus owner type WORKFLOW. The SQLException is rethrown unchecked
        // because this getter declares no checked exception.
        if (mWorkflowPropertySetDBRow == null)
        {
            FlexDBQueryCriteria queryCriteria = PropertySetDBRow.getTableDef().createQueryCriteria();
            queryCriteria.andEqual(PropertySetDBRow.OWNERID_INDEX, getWorkflowId());
            queryCriteria.andEqual(PropertySetDBRow.OWNERTYPE_INDEX, "WORKFLOW");
            try {
                mWorkflowPropertySetDBRow = PropertySetDBRow.getTableDef()
                        .selectOne(FlexDeployAPITransaction.getCurrent(), queryCriteria);
            }
            catch (SQLException e) {
                throw new FlexDeployFrameworkException(e);
            }
        }
        
        return mWorkflowPropertySetDBRow;
    }
    
    /**
     * Update property set active flag if the workflow parent flag is modified during this DML.
     */
    private void beforeInsertOrUpdateManagePropertySetActiveFlag()
    {
        final String methodName = "beforeInsertOrUpdateManagePropertySetActiveFlag";
        // The flag is copied only when isactive changed in this DML. Otherwise the property set's
        // own flag is left as it is.
        if (isAttributeUpdated(ISACTIVE_INDEX))
        {
            PropertySetDBRow propertySet = getWorkflowPropertySetDBRow();
            if (propertySet != null)
            {
                LOG.logInfo(methodName, "Updating isactive flag with value {0} for Workflow Property Set {1}", 
                        new Object[]{getIsActive(), propertySet.getPropertySetName()});
                propertySet.setIsActive(getIsActive());
            }
        }
    }  
    
    /**
     * Initialize join definition between a Workflow and it's associated versions.
     */
    public FlexRowJoinDef<WorkflowDBRow, WorkflowVersionDBRow> getWorkflowVersionsJoinDef()
    {
        // Versions are joined purely on workflow id. The join name has to stay in line with
        // setWorkflowVersionDBRows, which the join fills.
        return new FlexRowJoinDef<WorkflowDBRow, WorkflowVersionDBRow>("WorkflowVersionDBRows")
            .parent(getDef(), WorkflowGenDBRow.WORKFLOWID_INDEX)
            .child(WorkflowVersionDBRow.getTableDef(), WorkflowVersionDBRow.WORKFLOWID_INDEX);
    }

    /**
     * Set associated workflow versions for this workflow.
     */
    public void setWorkflowVersionDBRows(List<WorkflowVersionDBRow> pWorkflowVersionDBRows)
    {
        mWorkflowVersionDBRows = pWorkflowVersionDBRows;
    }

    /**
     * Fetch associated workflow versions for this workflow.
     */
    public List<WorkflowVersionDBRow> getWorkflowVersionDBRows() throws SQLException
    {
        if (mWorkflowVersionDBRows == null)
        {
            FlexDeployAPITransaction txn = FlexDeployAPITransaction.getCurrent();
            ReadJoinedDBRows<WorkflowDBRow, WorkflowVersionDBRow> util = new ReadJoinedDBRows<>(
                    txn, this, getWorkflowVersionsJoinDef());
            // The join populates the child rows through the matching setter.
            util.readChildRows();
        }
        return mWorkflowVersionDBRows;
    }

    /**
     * If an active workflow version is set, we should check if the associated workflow version exists in the 
     * system. If not, it should throw an exception.
     * @throws SQLException
     */
    private void beforeInsertOrUpdateActiveVersionExistCheck() throws SQLException
    {
        
        // A null active version id skips the check. Otherwise the referenced version must exist in
        // the current transaction's view, or the save fails with FDML-00005.
        if ((getActiveWorkflowVersionId() != null))
        {
            WorkflowVersionDBRow versionRow = WorkflowVersionDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getActiveWorkflowVersionId());
            if (versionRow == null)
            {
                throw new FlexDeployValidationException("FDML-00005", getActiveWorkflowVersionId(), getWorkflowName());
            }
        }
    }
    
    /**
     * Override _beforeDML, so we can add a commit tracker in case of any changes to the active workflow version id.
     * @throws SQLException 
     */
    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeDML(pDMLType, pTxn);
        // The tracker is registered only when the active version id changed in this DML, and it
        // carries the workflow id.
        if (isAttributeUpdated(WorkflowGenDBRow.ACTIVEWORKFLOWVERSIONID_INDEX))
        {
            WorkflowVersionActivationTracker tracker = new WorkflowVersionActivationTracker(this.getWorkflowId());
            pTxn.addCommitTracker(tracker);
        }
    }
    
}
