/*
 * Holds one deploy approval configuration row for a folder and environment, tied to a CMS
 * instance, with approval group rows and ticket field rows as children. When the row is written
 * from a data object, the external flag, default group, auto-create setting and external system
 * come from the chosen instance, not from the caller's values. Validation runs in two stages:
 * instance checks in _customValidate, then at commit a check that an internal approval has at
 * least one group. Deleting the row first deletes both kinds of child rows by approval id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CmsTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.DeployApprovalGenDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.InstanceTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeployApprovalDBRow extends DeployApprovalGenDBRow {
    
    private static final long serialVersionUID = -7788370239910064703L;

    private static final String CLZ_NAM = DeployApprovalDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);    
    
    /**
     * Child caches. Null means not loaded yet and triggers a join read on the first get. An empty
     * list means there are none.
     */
    private List<DeployApprovalGroupDBRow> mDeployApprovalGroupDBRows = null;
    private List<DeployApprovalTicketFldDBRow> mDeployApprovalTicketFldDBRows = null;
    
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // Approval group rows in DeployApprovalGroupDBRow draw their ids from this same sequence.
        setApprovalId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
        setIsActive("Y");
        setIsApplicableForRelease("N");
        // Empty child lists on a new row avoid a database read. They also mean the commit check
        // fails for an internal approval until at least one group is put in this list.
        setDeployApprovalGroupDBRows(new ArrayList<DeployApprovalGroupDBRow>());
        setDeployApprovalTicketFldDBRows(new ArrayList<DeployApprovalTicketFldDBRow>());
    }
    
    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._customValidate(pTxn);
        // Order matters. The required check throws on a null instance id before any lookup. The
        // validity check runs before the group code check, so a missing instance is reported as
        // invalid; the group code check lets a null row pass.
        validateInstanceIsRequired();
        validateInstanceIsValidAndActive();
        validateInstanceGroupCode();
        validateDefaultGroupIsRequired();
    }
    
    private void validateInstanceIsRequired() {
        String methodName = "validateInstanceIsRequired";
        LOG.logFinerEntering(methodName);
        if(getInstanceId() == null){
            throw new FlexDeployValidationException("FDML-05524");        
        }
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Used only to name the folder in validation messages.
     */
    private String getFolderPath(){
        return FolderPathCache.singleton().getFolderPath(getFolderId());
    }
    
    private void validateDefaultGroupIsRequired() {
        String methodName = "validateDefaultGroupIsRequired";
        LOG.logFinerEntering(methodName);
        // An external approval (IsExternal = Y) must name a default group. Internal approvals are
        // not checked here.
        if("Y".equals(getIsExternal()) && getDefaultGroupId() == null){
            throw new FlexDeployValidationException("FDML-05523", getFolderPath());        
        }
        LOG.logFinerExiting(methodName);
    }
    
    
    @Override
    public void _beforeCommit() throws SQLException {
        // Because this check runs at commit, group rows added to this row later in the same
        // transaction still count.
        super._beforeCommit();
        validateApprovalGroupAdded();
    }
    
    
    private void validateApprovalGroupAdded() throws SQLException {
        String methodName = "validateApprovalGroupAdded";
        LOG.logFinerEntering(methodName);
        
        // Only IsExternal = N needs groups, and a null IsExternal passes. The getter may read the
        // groups from the database if the list was never set.
        if("N".equals(getIsExternal()) && FlexCommonUtils.isEmpty(getDeployApprovalGroupDBRows())){
            throw new FlexDeployValidationException("FDML-05509", getFolderPath());        
        }
                
        LOG.logFinerExiting(methodName);
    }
    
    
     @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDelete(pTxn);
        // Children are deleted after the superclass hook. Both deletes filter only on this row's
        // approval id.
        cascadeDelete(pTxn);
     }
    
    
    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "cascadeDelete";
        LOG.logFinerEntering(methodName);
        
        FlexDeleteStatement<DeployApprovalGroupDBRow> approvalGroupStatement
            = new FlexDeleteStatement<DeployApprovalGroupDBRow>(
                pTxn, DeployApprovalGroupDBRow.getTableDef());
        approvalGroupStatement.andWhere(DeployApprovalGroupDBRow.APPROVALID_NAME, getApprovalId());
        approvalGroupStatement.execute();
        FlexDeleteStatement<DeployApprovalTicketFldDBRow> ticketFieldStatement
            = new FlexDeleteStatement<DeployApprovalTicketFldDBRow>(
                pTxn, DeployApprovalTicketFldDBRow.getTableDef());
        ticketFieldStatement.andWhere(DeployApprovalTicketFldDBRow.APPROVALID_NAME, getApprovalId());
        ticketFieldStatement.execute();
    
        LOG.logFinerExiting(methodName);
    }
   
    
    public void setDeployApprovalGroupDBRows(List<DeployApprovalGroupDBRow> pDeployApprovalGroupDBRows){
        mDeployApprovalGroupDBRows = pDeployApprovalGroupDBRows;
    }
    
    /**
     * Returns the field as left by readChildRows, so that call must fill it for a row that has not
     * been loaded.
     */
    public List<DeployApprovalGroupDBRow> getDeployApprovalGroupDBRows() throws SQLException{
        if(mDeployApprovalGroupDBRows == null){
            ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalGroupDBRow> util = new ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalGroupDBRow>(
                FlexDeployAPITransaction.getCurrent(), this, getDeployApprovalGroupJoinDef());
            util.readChildRows();
        }
        return mDeployApprovalGroupDBRows;
    }    
    
    
    
    public FlexRowJoinDef<DeployApprovalDBRow, DeployApprovalGroupDBRow>
     getDeployApprovalGroupJoinDef(){
       // The join name matches the child property. Parent and child match on approval id alone.
       return new FlexRowJoinDef<DeployApprovalDBRow, DeployApprovalGroupDBRow>("DeployApprovalGroupDBRows")
                .parent(getDef(),APPROVALID_INDEX)
                .child(DeployApprovalGroupDBRow.getTableDef()
                        ,DeployApprovalGroupDBRow.APPROVALID_INDEX);
    }
    
    public void setDeployApprovalTicketFldDBRows(List<DeployApprovalTicketFldDBRow> pDeployApprovalTicketFldDBRows){
        mDeployApprovalTicketFldDBRows = pDeployApprovalTicketFldDBRows;
    }
    
    public List<DeployApprovalTicketFldDBRow> getDeployApprovalTicketFldDBRows() throws SQLException{
        if(mDeployApprovalTicketFldDBRows == null){
            ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalTicketFldDBRow> util = new ReadJoinedDBRows<DeployApprovalDBRow, DeployApprovalTicketFldDBRow>(
                FlexDeployAPITransaction.getCurrent(), this, getDeployApprovalTicketFldJoinDef());
            util.readChildRows();
        }
        return mDeployApprovalTicketFldDBRows;
    }    

    
    public FlexRowJoinDef<DeployApprovalDBRow, DeployApprovalTicketFldDBRow>
     getDeployApprovalTicketFldJoinDef(){
       return new FlexRowJoinDef<DeployApprovalDBRow, DeployApprovalTicketFldDBRow>("DeployApprovalTicketFldDBRows")
                .parent(getDef(),APPROVALID_INDEX)
                .child(DeployApprovalTicketFldDBRow.getTableDef()
                        ,DeployApprovalTicketFldDBRow.APPROVALID_INDEX);
    }
    
    @Override
    public DeployApprovalDataObject toDataObject(){
        DeployApprovalDataObject dobj = new DeployApprovalDataObject();
    dobj.setApprovalId(getApprovalId());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setFolderId(getFolderId());
    // IsActive and AutoCreateTicket use the DefaultY conversion, while IsExternal uses the plain
    // one.
    dobj.setIsActive(toBooleanObjectDefaultY(getIsActive()));
    dobj.setWorkflowType(getWorkflowType());
    dobj.setIsExternal(toBooleanObject(getIsExternal()));
    dobj.setInstanceId(getInstanceId());
    dobj.setExternalSystemId(getExternalSystemId());
    dobj.setExternalSystemType(getExternalSystemType());
    // The default group appears in the data object only for external approvals, even if a value is
    // stored for an internal one.
    if("Y".equals(getIsExternal())){
    dobj.setDefaultGroupId(getDefaultGroupId());
    }
    dobj.setAutoCreateTicket(toBooleanObjectDefaultY(getAutoCreateTicket()));
    
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }
    
    
    private void validateInstanceGroupCode() throws SQLException{
        String methodName = "validateInstanceGroupCode";
        LOG.logFinerEntering(methodName);
        //for auto-upload flow we dont want to do this check.
        if(!"autoupload".equals(getCurrentUserName())){           
            // An instance id that finds no row passes here; outside the auto-upload flow,
            // validateInstanceIsValidAndActive has already rejected it.
            InstanceDBRow instanceRow = getInstanceDBRow(getInstanceId());
            // Any group code other than CMS is rejected.
            if((instanceRow != null) && !"CMS".equals(instanceRow.getGroupCode())) {
                throw new FlexDeployValidationException("FDML-05526");
            }
        }
        LOG.logFinerExiting(methodName);
    }
    
    private void validateInstanceIsValidAndActive() throws SQLException{
        String methodName = "validateInstanceIsValidAndActive";
        LOG.logFinerEntering(methodName);
        //for auto-upload flow we dont want to do this check.
        if(!"autoupload".equals(getCurrentUserName())
                && (getInstanceId() != null)){           
            InstanceDBRow instanceRow = getInstanceDBRow(getInstanceId());
            // A missing instance row and an inactive one (IsActive = N) are treated alike. The
            // message names the CMS instance type and the id.
            if((instanceRow == null) || "N".equals(instanceRow.getIsActive())) {
                throw new FlexDeployValidationException("FDML-05527", IntegrationInstanceTypeEnum.CMS.getDisplayName()
                    , getInstanceId());
            }
        }
        LOG.logFinerExiting(methodName);
    }
    
    @Override
    public void fromDataObject(DeployApprovalDataObject dobj) throws SQLException{
    setEnvironmentId(dobj.getEnvironmentId());
        //Only set for new.
        if (isNew()){
            setFolderId(dobj.getFolderId());
        }
    setWorkflowType(dobj.getWorkflowType());    
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));    
    setInstanceId(dobj.getInstanceId());
    // IsExternal is derived from the instance, dobj.getIsExternal() is ignored.
        InstanceDBRow cmsInstanceRow = getInstanceDBRow(dobj.getInstanceId());
        if(cmsInstanceRow != null){
            // Example: subgroup code FlexDeploy CMS gives IsExternal N, no default group and
            // AutoCreateTicket Y, whatever the caller sent. Any other subgroup gives IsExternal Y,
            // the caller's default group and the caller's auto-create flag.
            if("FlexDeploy CMS".equals(cmsInstanceRow.getSubGroupCode())){
                setIsExternal("N");
                setDefaultGroupId(null);
                setAutoCreateTicket("Y");
            } else {
                setIsExternal("Y");
                setDefaultGroupId(dobj.getDefaultGroupId());
                setAutoCreateTicket(fromBooleanObjectDefaultY(dobj.getAutoCreateTicket()));
            }
            // The external system id comes from the CMS row whose name equals the instance's
            // subgroup code, and the type is the instance's group code. With a null or unknown
            // instance id, none of these derived fields change.
            setExternalSystemId(getExternalSystemIdByQuery(cmsInstanceRow.getSubGroupCode()));
            setExternalSystemType(cmsInstanceRow.getGroupCode());
        }
    if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
     @Override
    public void fromDataObjectPatch(DeployApprovalDataObject dobj) throws SQLException{
        // Patch semantics: each field is written only when present, so a patch cannot clear a
        // value, and the folder id is never patched.
        if (dobj.getEnvironmentId() != null){
            setEnvironmentId(dobj.getEnvironmentId());
        }
        if (dobj.getIsActive() != null){
            setIsActive(dobj.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));    
        }
        if (dobj.getInstanceId() != null){
            setInstanceId(dobj.getInstanceId());
            
            // IsExternal is derived from the instance, dobj.getIsExternal() is ignored.
            InstanceDBRow cmsInstanceRow = getInstanceDBRow(dobj.getInstanceId());
            if(cmsInstanceRow != null){
                if("FlexDeploy CMS".equals(cmsInstanceRow.getSubGroupCode())){
                    setIsExternal("N");
                    setDefaultGroupId(null);
                    setAutoCreateTicket("Y");
                } else {
                    setIsExternal("Y");
                    setDefaultGroupId(dobj.getDefaultGroupId());
                    // Unlike the full update, an absent auto-create flag keeps the stored value.
                    // The default group, by contrast, is taken from the patch even when it is
                    // null.
                    if (dobj.getAutoCreateTicket() != null){
                    setAutoCreateTicket(fromBooleanObjectDefaultY(dobj.getAutoCreateTicket()));
                }
                    
                }
                setExternalSystemId(getExternalSystemIdByQuery(cmsInstanceRow.getSubGroupCode()));
                setExternalSystemType(cmsInstanceRow.getGroupCode());
            }
        }
        if (dobj.getWorkflowType() != null){
            setWorkflowType(dobj.getWorkflowType());
        }
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }
    
    
    private InstanceDBRow getInstanceDBRow(Long pInstanceId)
        throws SQLException {
       // A null id returns null without running a query.
       if(pInstanceId != null){
            return InstanceTableDef.singleton().
                    selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
                     pInstanceId);
       }
       return null;
    }
    
    private Long getExternalSystemIdByQuery(String pCmsName) throws SQLException{
        FlexDBQueryCriteria criteria = CmsTableDef.singleton().createQueryCriteria();
        // The CMS row is matched by exact name and read in the current transaction.
        criteria.andEqual(CmsDBRow.NAME_INDEX, pCmsName);
        CmsDBRow row = CmsDBRow.getTableDef().selectOne(FlexDeployAPITransaction.getCurrent(), criteria);
        return row.getCmsId();
    }
    
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<DeployApprovalDBRow>> pAllValidators) {
        final String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[]{pAllValidators});
        super._defineAdditionalValidators(pAllValidators);
        
        // Each of the three flags must pass the Y/N validator, and the workflow type must be a
        // value in the named list.
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        pAllValidators.add(_yesNoValidator(ISEXTERNAL_INDEX));
        pAllValidators.add(_yesNoValidator(AUTOCREATETICKET_INDEX));
        
        pAllValidators.add(_lovValidator(WORKFLOWTYPE_INDEX, "FD_CNFG", "CONFIG_WORKFLOW_TYPE"));
        
        LOG.logFinerExiting(methodName);
    }

}
