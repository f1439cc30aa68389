/*
 * Holds one workflow assignment of a project: its type, its workflow id, an active flag and a
 * lazily loaded list of child target-group instance rows. Changing the type or active flag through
 * the setters marks the owning project row invalid in the current transaction. Validation checks
 * the referenced workflow only when its id changes, deleting the row first deletes its instance
 * rows, and each insert, delete or workflow change writes a change-history entry against the
 * project. Creation assigns a sequence id, activates the row and starts an empty child list.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.WorkflowCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProjectWorkflowDBRow extends ProjectWorkflowGenDBRow
{
  private static final long                    serialVersionUID = 5323736723908459289L;
  private static final String                  CLZ_NAM          = ProjectWorkflowDBRow.class.getName();
  private static final FlexLogger              LOG              = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Child instance rows; null means not yet loaded, and getProjectWorkflowInstanceDBRows then
   * reads them on first access.
   */
  private List<ProjectWorkflowInstanceDBRow>  mProjectWorkflowInstanceDBRows;

  {
    mProjectWorkflowInstanceDBRows = null;
  }

  public ProjectWorkflowDBRow()
  {
  
  }

   public ProjectWorkflowDataObject toDataObject()
   {
     ProjectWorkflowDataObject dobj = new ProjectWorkflowDataObject();
    
     dobj.setProjectWorkflowId(getProjectWorkflowId());
     
     dobj.setProjectId(getProjectId());
     
     dobj.setProjectWorkflowType(getProjectWorkflowType());
     
     dobj.setWorkflowId(getWorkflowId());
     
     dobj.setCreatedOn(getCreatedOn());
     
     dobj.setCreatedBy(getCreatedBy());
     
     dobj.setUpdatedOn(getUpdatedOn());
     
     dobj.setUpdatedBy(getUpdatedBy());
     
     dobj.setVersionNumber(getVersionNumber());
     
     return dobj;
   }
   
   public void fromDataObject(ProjectWorkflowDataObject dobj)
   {
    // Project and type are fixed once the row exists; the project is set before the type because
    // changing the type looks the project up by getProjectId to invalidate it.
    if (isNew())
    {
      setProjectId(dobj.getProjectId());
      setProjectWorkflowType(dobj.getProjectWorkflowType());
    }
    
    setWorkflowId(dobj.getWorkflowId());
    
    // A full update always reactivates the row, whatever the data object holds.
    setIsActive("Y");
    
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
    
   }
  /**
   * Patch update
   */
  @Override
  public void fromDataObjectPatch(ProjectWorkflowDataObject dobj)
  {
    // Patch semantics: a null field in the data object means leave unchanged, so only a supplied
    // workflow id or version number is applied.
    if (dobj.getWorkflowId() != null)
    {
      setWorkflowId(dobj.getWorkflowId());
    }
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }
  @Override
  public void setProjectWorkflowType(String pProjectWorkflowType)
  {
    // Compares with the current value before calling super, so setting the same type again does
    // not invalidate the project.
    if (FlexCommonUtils.areNotEqual(pProjectWorkflowType, getProjectWorkflowType()))
    {
      invalidateProjectDBRow();
    }
    super.setProjectWorkflowType(pProjectWorkflowType);
  }
  
  private void invalidateProjectDBRow()
  {
    try
    {
      // Looks the project up in the current transaction and flags it invalid; if no project row is
      // found nothing happens. The SQLException is wrapped in an unchecked exception because the
      // setters that call this declare none.
      ProjectDBRow project = ProjectTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectId());
      if (project != null)
      {
        project.setValid(false);
      }
    }
    catch(SQLException e)
    {
      throw new FlexDeployFrameworkException(e);
    }
  }
  public void setIsActive(String pIsActive)
  {
    // As with the type, only a real change of value invalidates the project.
    if (FlexCommonUtils.areNotEqual(pIsActive, getIsActive()))
      invalidateProjectDBRow();
    super.setIsActive(pIsActive);
    
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    
    String strMetNam = "_initializeCalledFromCreate";
    LOG.logFinerEntering(strMetNam);
      
    super._initializeCalledFromCreate(pTxn);
    
    /*
     * Generate the new ID. 
     */
    setProjectWorkflowId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    // This goes through the overriding setter, so if the stored value differs it also invalidates
    // the project.
    setIsActive("Y");
    // initialize the collection object if you want to add child rows by simple collection.
    setProjectWorkflowInstanceDBRows(new ArrayList<ProjectWorkflowInstanceDBRow>());
    LOG.logFinerExiting(strMetNam);
  }

  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectWorkflowDBRow>> pAllValidators)
  {
    // Adds to the superclass validators: the active flag must be a yes/no value and the type must
    // come from the FD WORKFLOW_TYPE list of values.
    super._defineAdditionalValidators(pAllValidators);
    // Validate valid values
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_lovValidator(PROJECTWORKFLOWTYPE_INDEX, "FD", "WORKFLOW_TYPE"));
  }
  
  public void setProjectWorkflowInstanceDBRows(List<ProjectWorkflowInstanceDBRow> pProjectWorkflowInstanceDBRows)
  {
    mProjectWorkflowInstanceDBRows = pProjectWorkflowInstanceDBRows;
  }

  public List<ProjectWorkflowInstanceDBRow> getProjectWorkflowInstanceDBRows() throws SQLException
  {
    // Only a null field triggers a read, so an empty list set at creation or by a caller is
    // returned without querying. The method returns whatever the field holds after readChildRows,
    // which reads through the join definition below.
    if (mProjectWorkflowInstanceDBRows == null)
    {
      ReadJoinedDBRows<ProjectWorkflowDBRow, ProjectWorkflowInstanceDBRow> util = new ReadJoinedDBRows<ProjectWorkflowDBRow, ProjectWorkflowInstanceDBRow>(
        FlexDeployAPITransaction.getCurrent(), this, getProjectWorkflowInstanceJoinDef());
      util.readChildRows();
    }
    return mProjectWorkflowInstanceDBRows;
  }
  
  public FlexRowJoinDef<ProjectWorkflowDBRow, ProjectWorkflowInstanceDBRow> getProjectWorkflowInstanceJoinDef()
  {
    // Joins this row's project workflow id to the same column on the instance table.
    return new FlexRowJoinDef<ProjectWorkflowDBRow, ProjectWorkflowInstanceDBRow>("ProjectWorkflowInstanceDBRows").parent(getDef(),
      PROJECTWORKFLOWID_INDEX).child(ProjectWorkflowInstanceDBRow.getTableDef(), ProjectWorkflowInstanceDBRow.PROJECTWORKFLOWID_INDEX);
  }



  public boolean isProjectWorkflowActive()
  {
    return FlexDeployCommonUtils.yesNoStringToBoolean(getIsActive());
  }

  public boolean isProjectWorkflowNotActive()
  {
    return !isProjectWorkflowActive();
  }
  public boolean isUtilityProjectWorkflow()
  {
    // The constant is the receiver of equals, so a null type yields false here and true for the
    // negated check; the same holds for the test, build and deploy checks.
    return FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY.equals(getProjectWorkflowType());
  }

  public boolean isNotUtilityProjectWorkflow()
  {
    return !isUtilityProjectWorkflow();
  }
  public boolean isTestProjectWorkflow()
  {
    return FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_TEST.equals(getProjectWorkflowType());
  }

  public boolean isNotTestProjectWorkflow()
  {
    return !isTestProjectWorkflow();
  }
  public boolean isBuildProjectWorkflow()
  {
    return FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_BUILD.equals(getProjectWorkflowType());
  }

  public boolean isNotBuildProjectWorkflow()
  {
    return !isBuildProjectWorkflow();
  }
  public boolean isDeployProjectWorkflow()
  {
    return FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_DEPLOY.equals(getProjectWorkflowType());
  }

  public boolean isNotDeployProjectWorkflow()
  {
    return !isDeployProjectWorkflow();
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._customValidate(pTxn);
    validateWorkflowId();
  }
  private void validateWorkflowId() throws SQLException
  {
    String strMetNam = "validateWorkflowId";
    LOG.logFinerEntering(strMetNam);
      
    // Runs only when the workflow id was changed and is not null; the workflow must exist, be
    // active and, when this row has a type, carry the same workflow type, with each failure
    // raising its own validation exception.
    if (isAttributeUpdated(WORKFLOWID_INDEX) && getWorkflowId() != null)
    {
      WorkflowDBRow wfRow = WorkflowDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getWorkflowId());
      if (wfRow == null)
      {
        throw new FlexDeployValidationException("FDML-24534", getWorkflowId());
      }
      if (!FlexDeployCommonUtils.yesNoStringToBoolean(wfRow.getIsActive()))
      {
        throw new FlexDeployValidationException("FDML-00179", getWorkflowId());
      }
      // the workflow type must match the project workflow type
      if(getProjectWorkflowType() != null )
      {
        if(!getProjectWorkflowType().equals(wfRow.getWorkflowType()))
        {
          throw new FlexDeployValidationException("FDML-25007",wfRow.getWorkflowType(),getProjectWorkflowType());
        }
        
      }
    }
    LOG.logFinerExiting(strMetNam);
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._beforeDelete(pTxn);
    // Deletes all instance rows pointing at this project workflow before the row itself goes,
    // after the superclass hook has run.
    cacadeDelete(pTxn);
  }
  private void cacadeDelete(FlexDeployAPITransaction pTxn) throws SQLException
  {
    FlexDeleteStatement<ProjectWorkflowInstanceDBRow> deleteStmt = new FlexDeleteStatement<ProjectWorkflowInstanceDBRow>(
      pTxn,ProjectWorkflowInstanceDBRow.getTableDef());
    deleteStmt.andWhere(ProjectWorkflowInstanceDBRow.PROJECTWORKFLOWID_NAME, getProjectWorkflowId());
    deleteStmt.execute();
  }
  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._beforeDML(pDMLType, pTxn);
    // The project is read for its name on every DML, even for updates that end up recording no
    // history.
    ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(pTxn, getProjectId());
    CreateChangeHistory cmd = new CreateChangeHistory(pTxn).changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectId(), 
      projectRow.getProjectNameDbValue());
    // The history attribute is the type followed by _WORKFLOW, so a type of X is recorded as
    // X_WORKFLOW.
    cmd.attribute(getProjectWorkflowType() + "_WORKFLOW");
    // DML types: 1 = insert, 2 = update, 3 = delete
    if (1 == pDMLType)
    {
      cmd.added();
      cmd.newValue(WorkflowCache.singleton().getWorkflowNameForChangeHistory(getWorkflowId()));
      cmd.recordHistory();
    }
    else if (3 == pDMLType)
    {
      cmd.removed();
      // For a delete the old name comes from the value as last read from the database, via
      // getDbAttributeValue.
      cmd.oldValue(WorkflowCache.singleton().getWorkflowNameForChangeHistory((Long)getDbAttributeValue(WORKFLOWID_INDEX)));
      cmd.recordHistory();
    }
    else if (2 == pDMLType && isAttributeUpdated(WORKFLOWID_INDEX))
    {
      // An update is recorded only when the workflow id changed; the new name uses the current
      // value and the old name the database value, so switching from workflow A to B records A as
      // old and B as new.
      cmd.updated();
      cmd.newValue(WorkflowCache.singleton().getWorkflowNameForChangeHistory(getWorkflowId()));
      cmd.oldValue(WorkflowCache.singleton().getWorkflowNameForChangeHistory((Long)getDbAttributeValue(WORKFLOWID_INDEX)));
      cmd.recordHistory();
    }
  }
  
}
