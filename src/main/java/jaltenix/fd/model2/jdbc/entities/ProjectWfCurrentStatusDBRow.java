/*
 * Converts a workflow status row, identified by instance, environment and project ids, to its data
 * object and back.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectWfCurrentStatusGenDBRow;
import jaltenix.fd.model2.pojo.ProjectWfCurrentStatusDataObject;

public class ProjectWfCurrentStatusDBRow extends ProjectWfCurrentStatusGenDBRow
{
  private static final long serialVersionUID = 918135119826217298L;
  public ProjectWfCurrentStatusDBRow()
  {
  
  }



   public ProjectWfCurrentStatusDataObject toDataObject()
   {
     ProjectWfCurrentStatusDataObject dobj = new ProjectWfCurrentStatusDataObject();
     
     dobj.setInstanceId(getInstanceId());

     dobj.setEnvironmentId(getEnvironmentId());
     
     dobj.setProjectId(getProjectId());
     
     dobj.setLastSuccWfExId(getLastSuccWfExId());
     
     dobj.setWorkflowExecutionId(getWorkflowExecutionId());
     
     dobj.setCreatedOn(getCreatedOn());
     
     dobj.setCreatedBy(getCreatedBy());
     
     dobj.setUpdatedOn(getUpdatedOn());
     
     dobj.setUpdatedBy(getUpdatedBy());
     
     dobj.setVersionNumber(getVersionNumber());
     
     return dobj;
   }
   
   public void fromDataObject(ProjectWfCurrentStatusDataObject dobj)
   {
    
    // The instance, environment and project ids are never written from the data object; the last
    // successful and current workflow execution ids are overwritten on every call, null included,
    // and the version number only when supplied.
    setLastSuccWfExId(dobj.getLastSuccWfExId());
    
    setWorkflowExecutionId(dobj.getWorkflowExecutionId());
    
    if (dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
    
   }
  
}
