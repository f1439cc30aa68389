/*
 * Maps a package object's current-status row to and from its data object. Only the workflow
 * execution references and the version number can be changed from a data object; the instance,
 * environment, project and project object IDs stay as they are on the row.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PackageObjCurrentStatusGenDBRow;
import jaltenix.fd.model2.pojo.PackageObjCurrentStatusDataObject;

public class PackageObjCurrentStatusDBRow extends PackageObjCurrentStatusGenDBRow {

  private static final long serialVersionUID = -8772144668552657318L;
  

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PackageObjCurrentStatusDataObject toDataObject() {
    // Copies key, status and audit columns one to one with no conversion.
    PackageObjCurrentStatusDataObject dobj = new PackageObjCurrentStatusDataObject();
    dobj.setInstanceId(this.getInstanceId());
    dobj.setEnvironmentId(this.getEnvironmentId());
    dobj.setProjectId(this.getProjectId());
    dobj.setProjectObjectId(this.getProjectObjectId());
    dobj.setLastAttemptedWfExecId(this.getLastAttemptedWfExecId());
    dobj.setWorkflowExecutionId(this.getWorkflowExecutionId());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setUpdatedOn(this.getUpdatedOn());
    dobj.setUpdatedBy(this.getUpdatedBy());
    dobj.setVersionNumber(this.getVersionNumber());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PackageObjCurrentStatusDataObject dobj) {
   
    // Only the two execution IDs come from the data object; the identifying IDs keep whatever the
    // row already holds.
    this.setLastAttemptedWfExecId(dobj.getLastAttemptedWfExecId());
    this.setWorkflowExecutionId(dobj.getWorkflowExecutionId());
    
    // A null version number keeps the row's current version.
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

}
