/*
 * Maps a package object execution row to and from its data object and gives new rows an ID from
 * the workflow execution sequence. Updates from a data object change the timing, status, endpoint
 * and plugin execution fields; the package object ID is never copied from the data object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PackageObjectExecutionGenDBRow;
import jaltenix.fd.model2.pojo.PackageObjectExecutionDataObject;

import java.sql.SQLException;

public class PackageObjectExecutionDBRow extends PackageObjectExecutionGenDBRow {
  private static final long serialVersionUID = -9211706333741033406L;

  //SET SEQUENCE VALUES WHEN INSERTING ROW
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The ID is taken from the sequence named "WORKFLOW_EXEC_SEQ_NAME" when the row is created.
    this.setPackageObjectExecutionId(_nextSequenceNumber("WORKFLOW_EXEC_SEQ_NAME"));
  }

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PackageObjectExecutionDataObject toDataObject() {
    PackageObjectExecutionDataObject dobj = new PackageObjectExecutionDataObject();
    dobj.setPackageObjectExecutionId(this.getPackageObjectExecutionId());
    dobj.setEndpointId(this.getEndpointId());
    dobj.setEndTime(this.getEndTime());
    dobj.setExecutionStatus(this.getExecutionStatus());
    dobj.setPackageObjectId(this.getPackageObjectId());
    dobj.setPluginExecutionId(this.getPluginExecutionId());
    dobj.setStartTime(this.getStartTime());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setUpdatedOn(this.getUpdatedOn());
    dobj.setUpdatedBy(this.getUpdatedBy());
    dobj.setVersionNumber(this.getVersionNumber());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PackageObjectExecutionDataObject dobj) {
    // These five fields are overwritten with the data object's values, nulls included, on both new
    // and existing rows.
    this.setEndpointId(dobj.getEndpointId());
    this.setEndTime(dobj.getEndTime());
    this.setExecutionStatus(dobj.getExecutionStatus());
    this.setPluginExecutionId(dobj.getPluginExecutionId());
    this.setStartTime(dobj.getStartTime());
    
    // A null version number keeps the row's current version.
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }
}
