/*
 * Manages a deployment window row and its approval group children. A new window gets a sequence
 * key, defaults to active and not applicable for release, and starts with an empty child list. The
 * cron expression is checked in custom validation. A commit fails unless at least one approval
 * group child is present, and the children are read lazily through a join on window id. Deleting
 * the window first removes its junction rows with a single delete statement. Extra validators
 * restrict isActive to Y/N values and the workflow type to a list of values.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.DeployWindowGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity Object for the 'DEPLOY_WINDOW' table.
 *
 * Holds the configuration details of a deployment window with details like cron expression, environment, folder, whether or not the window is active or not. This also holds the folder wherein this window can be used.
 */
public class DeployWindowDBRow extends DeployWindowGenDBRow {

  private static final long serialVersionUID = -7655118680633497921L;

  private static final String CLZ_NAM = DeployWindowDBRow.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Cache of the child rows. Null means not yet loaded, so the getter then runs a joined read; a
   * new row starts with an empty list instead, so it never queries.
   */
  private List<DeployWindowApprovalGroupDBRow> mDeployWindowApprovalGroupDBRows = null;
  
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    //Initialize the primary key
    setWindowId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    
    // A new window defaults to active and not applicable for release, and gets an empty child list
    // that the caller fills before commit.
    setIsActive("Y");
    
    //default isApplicableForRelease value
    setIsApplicableForRelease("N");
    //Default parent collection
    setDeployWindowApprovalGroupDBRows(new ArrayList<DeployWindowApprovalGroupDBRow>());
  }
  
  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._customValidate(pTxn);
    // A cron expression that fails the check stops the row in validation, before any commit hook
    // runs.
    validateCronExpression();
  }
  
  /**
   * Validates the CRON expression that represents the window interval
   */
  public void validateCronExpression() {
    String methodName = "validateCronExpression";
    LOG.logFinerEntering(methodName);

    // A false result throws FDML-08000 with no message arguments.
    boolean value = FlexDeployCommonUtils.isValidExpression(getCronExpression());

    if (!value) {
      throw new FlexDeployValidationException("FDML-08000");
    }

    LOG.logFinerExiting(methodName);
  }
  
  @Override
  public void _beforeCommit() throws SQLException {
    super._beforeCommit();
    
    // The approval group check runs at commit rather than in _customValidate, and it fails the
    // commit whenever the child list, loaded or set, is empty.
    validateApprovalGroupAdded();
  }
  
  private String getFolderPath() {
    // Resolves the folder path from the singleton cache by folder id; it is used only as the
    // argument of the FDML-05510 message.
    return FolderPathCache.singleton().getFolderPath(getFolderId());
  }
  
  /*
   * The window must have at least one approval group
   */
  private void validateApprovalGroupAdded() throws SQLException {
    String methodName = "validateApprovalGroupAdded";
    LOG.logFinerEntering(methodName);

    // Going through the getter triggers the lazy read when the cache is null, so rows loaded from
    // the database are checked against their stored children.
    if(FlexCommonUtils.isEmpty(getDeployWindowApprovalGroupDBRows())) {
      throw new FlexDeployValidationException("FDML-05510", getFolderPath());
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    super._beforeDelete(pTxn);
    // The children are removed before the window row itself, by a delete on their window id
    // column; the cached child list is left as it is.
    cascadeDelete(pTxn);
  }
  
  private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName = "cascadeDelete";
    LOG.logFinerEntering(methodName);
    
    FlexDeleteStatement<DeployWindowApprovalGroupDBRow> statement = new FlexDeleteStatement<DeployWindowApprovalGroupDBRow>(pTxn, DeployWindowApprovalGroupDBRow.getTableDef());
    statement.andWhere(DeployWindowApprovalGroupDBRow.WINDOWID_NAME, getWindowId());
    statement.execute();
    
    LOG.logFinerExiting(methodName);
  }

  /**
   * Sets the child rows into the parent
   * 
   * @param pDeployWindowApprovalGroupDBRows
   */
  public void setDeployWindowApprovalGroupDBRows(List<DeployWindowApprovalGroupDBRow> pDeployWindowApprovalGroupDBRows) {
    // Replaces the cache directly; passing null makes the next getter call read the children from
    // the database again.
    mDeployWindowApprovalGroupDBRows = pDeployWindowApprovalGroupDBRows;
  }

  /**
   * Gets the child rows
   * 
   * @return child rows
   * @throws SQLException
   */
  public List<DeployWindowApprovalGroupDBRow> getDeployWindowApprovalGroupDBRows() throws SQLException {
    // An empty list counts as loaded and is returned without a query; only null triggers the
    // joined read in the current transaction.
    if (mDeployWindowApprovalGroupDBRows == null) {
      ReadJoinedDBRows<DeployWindowDBRow, DeployWindowApprovalGroupDBRow> util = new ReadJoinedDBRows<DeployWindowDBRow, DeployWindowApprovalGroupDBRow>(FlexDeployAPITransaction.getCurrent(), this, getDeployWindowApprovalGroupJoinDef());
      util.readChildRows();
    }
    return mDeployWindowApprovalGroupDBRows;
  }

  /**
   * Gets the join def to be used to join parent with the children as part of join queries 
   * 
   * @return join def to join parent and children
   */
  public FlexRowJoinDef<DeployWindowDBRow, DeployWindowApprovalGroupDBRow> getDeployWindowApprovalGroupJoinDef() {
    // Joins the parent WINDOWID column to the child WINDOWID column; the join name matches the
    // names of the child accessors on this class.
    return new FlexRowJoinDef<DeployWindowDBRow, DeployWindowApprovalGroupDBRow>("DeployWindowApprovalGroupDBRows").parent(getDef(), DeployWindowDBRow.WINDOWID_INDEX)
        .child(DeployWindowApprovalGroupDBRow.getTableDef(), DeployWindowApprovalGroupDBRow.WINDOWID_INDEX);
  }

  @Override
  public DeployWindowDataObject toDataObject() {
    DeployWindowDataObject dobj = new DeployWindowDataObject();
    dobj.setWindowId(getWindowId());
    dobj.setCronExpression(getCronExpression());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setFolderId(getFolderId());
    // The stored Y/N flag is turned into a Boolean for the data object.
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setWorkflowType(getWorkflowType());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(DeployWindowDataObject dobj) {
    setCronExpression(dobj.getCronExpression());
    setEnvironmentId(dobj.getEnvironmentId());
    if (isNew()) {
      // The folder can be set only on a new window and stays fixed afterwards.
      setFolderId(dobj.getFolderId());
    }
    // Unlike the patch, a full update always writes isActive, converting through
    // fromBooleanObjectDefaultY even when the data object holds null.
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    setWorkflowType(dobj.getWorkflowType());
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void fromDataObjectPatch(DeployWindowDataObject dobj) {
    // Only non-null fields are applied, and the folder id is never patched.
    if (dobj.getEnvironmentId() != null) {
      setEnvironmentId(dobj.getEnvironmentId());
    }
    if (dobj.getIsActive() != null) {
      setIsActive(dobj.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
    }
    if (dobj.getCronExpression() != null) {
      setCronExpression(dobj.getCronExpression());
    }
    if (dobj.getWorkflowType() != null) {
      setWorkflowType(dobj.getWorkflowType());
    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<DeployWindowDBRow>> pAllValidators) {
    String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName, new Object[]{pAllValidators});
    super._defineAdditionalValidators(pAllValidators);

    // Appends a Y/N check on isActive and a list-of-values check on workflow type, against the
    // FD_CNFG CONFIG_WORKFLOW_TYPE lookup, after the base validators.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_lovValidator(WORKFLOWTYPE_INDEX,"FD_CNFG","CONFIG_WORKFLOW_TYPE"));
    LOG.logFinerExiting(methodName);
  }
}
