/*
 * Holds one link between a project workflow and a target-group instance, assigning its id from a
 * sequence on creation. Validation checks the instance only when its id changes, and each insert,
 * delete or instance change writes a change-history entry against the project that owns the parent
 * workflow. Both keys are fixed after creation: a full update copies them only on a new row and a
 * patch changes nothing.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowInstanceGenDBRow;
import jaltenix.fd.model2.pojo.ProjectWorkflowInstanceDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class ProjectWorkflowInstanceDBRow extends ProjectWorkflowInstanceGenDBRow
{
  private static final long serialVersionUID = -155430030009287898L;
  private static final String CLZ_NAM = ProjectWorkflowInstanceDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public ProjectWorkflowInstanceDBRow()
  {
  
  }

  public ProjectWorkflowInstanceDataObject toDataObject()
  {
    ProjectWorkflowInstanceDataObject dobj = new ProjectWorkflowInstanceDataObject();
    
    dobj.setProjectWorkflowInstId(getProjectWorkflowInstId());
    
    dobj.setInstanceId(getInstanceId());
    
    dobj.setProjectWorkflowId(getProjectWorkflowId());
    
    dobj.setCreatedOn(getCreatedOn());
    
    dobj.setCreatedBy(getCreatedBy());
    
    dobj.setUpdatedOn(getUpdatedOn());
    
    dobj.setUpdatedBy(getUpdatedBy());
    
    dobj.setVersionNumber(getVersionNumber());
    
    return dobj;
  }
   
   public void fromDataObject(ProjectWorkflowInstanceDataObject dobj)
   {
    // Instance and parent workflow are copied only while the row is new; afterwards only a
    // supplied version number is applied.
    if (isNew())
    {
      setInstanceId(dobj.getInstanceId());    
      setProjectWorkflowId(dobj.getProjectWorkflowId());      
    }
    
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
   }

  @Override
  public void fromDataObjectPatch(ProjectWorkflowInstanceDataObject pDObj)
  {
    // Project Workflow Instance has no other attributes than the ones we don't update
  }


  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String strMetNam = "_initializeCalledFromCreate";
    LOG.logFinerEntering(strMetNam);
      
    super._initializeCalledFromCreate(pTxn);
    
    // Uses the same PROJECT_CONFIGURATION_SEQ sequence as the parent workflow row.
    setProjectWorkflowInstId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
    LOG.logFinerExiting(strMetNam);
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._customValidate(pTxn);
    validateProjectWorkflowInstanceId();
  }
  private void validateProjectWorkflowInstanceId() throws SQLException
  {
    String strMetNam = "validateProjectWorkflowInstanceId";
    LOG.logFinerEntering(strMetNam);
      
    // Checked only when the instance id changed and is not null; the cached instance must exist,
    // be active and be generic, in that order, and the first failing check throws.
    if (isAttributeUpdated(INSTANCEID_INDEX))
    {
      Long instanceId = getInstanceId();
      if(instanceId != null)
      {
        InstanceDetails instance = InstanceCache.singleton().getInstance(instanceId);
        if(instance == null)
          throw new FlexDeployValidationException("FDML-24516","Target Group",instanceId);
        if(!instance.isActive())
          throw new FlexDeployValidationException("FDML-25010","Target Group",instanceId);
        if(!instance.isGeneric())
          throw new FlexDeployValidationException("FDML-25006",instanceId);
      }
    }
    LOG.logFinerExiting(strMetNam);
  }
  
  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._beforeDML(pDMLType, pTxn);
    // The parent workflow supplies the project id and its type, and the project supplies the name
    // the history entry is keyed on.
    ProjectWorkflowDBRow projectWorkflowRow = ProjectWorkflowDBRow.getTableDef().selectByPrimaryKey(pTxn, getProjectWorkflowId());
    ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKey(pTxn, projectWorkflowRow.getProjectId());
    CreateChangeHistory cmd = new CreateChangeHistory(pTxn).changeFor(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, projectWorkflowRow.getProjectId(),
      projectRow.getProjectNameDbValue());
    // The attribute is the parent workflow type followed by _TARGET_GROUP, for example
    // X_TARGET_GROUP for type X.
    cmd.attribute(projectWorkflowRow.getProjectWorkflowType() + "_TARGET_GROUP");
    // DML types: 1 = insert, 2 = update, 3 = delete
    if (1 == pDMLType)
    {
      cmd.added();
      cmd.newValue(InstanceCache.singleton().getNameForChangeHistory(getInstanceId()));
      cmd.recordHistory();
    }
    else if (3 == pDMLType)
    {
      cmd.removed();
      // Deletes take the old instance name from the database value rather than the current one.
      cmd.oldValue(InstanceCache.singleton().getNameForChangeHistory((Long)getDbAttributeValue(INSTANCEID_INDEX)));
      cmd.recordHistory();
    }
    else if (2 == pDMLType && isAttributeUpdated(INSTANCEID_INDEX))
    {
      // Updates are recorded only when the instance id changed, with the current value as the new
      // name and the database value as the old; other updates record nothing.
      cmd.updated();
      cmd.newValue(InstanceCache.singleton().getNameForChangeHistory(getInstanceId()));
      cmd.oldValue(InstanceCache.singleton().getNameForChangeHistory((Long)getDbAttributeValue(INSTANCEID_INDEX)));
      cmd.recordHistory();
    }

  }
  
}
