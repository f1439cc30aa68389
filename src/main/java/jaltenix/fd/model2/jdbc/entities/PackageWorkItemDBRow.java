/*
 * Maps a package work item row, which links a work item to a project package, to and from its data
 * object. The two link IDs can be set only while the row is new; after that only the version
 * number can change, through either the full or the patch update. New rows draw their ID from the
 * configuration sequence.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PackageWorkItemGenDBRow;
import jaltenix.fd.model2.pojo.PackageWorkItemDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class PackageWorkItemDBRow extends PackageWorkItemGenDBRow{
  
  private static final String CLZ_NAM = PackageWorkItemDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PackageWorkItemDataObject toDataObject() {
    // Carries only the ID, the two link IDs and the creation audit fields; the update audit fields
    // and the version number are not copied.
    PackageWorkItemDataObject dobj = new PackageWorkItemDataObject();
    dobj.setPackageWorkItemId(this.getPackageWorkItemId());
    dobj.setWorkItemId(this.getWorkItemId());
    dobj.setProjectPackageId(this.getProjectPackageId());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setCreatedOn(this.getCreatedOn());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PackageWorkItemDataObject dobj) {
    // Link IDs are taken only for a new row, so an existing link is never retargeted here.
    if(this.isNew()) {
      this.setWorkItemId(dobj.getWorkItemId());
      this.setProjectPackageId(dobj.getProjectPackageId());
    }
    if(dobj.getVersionNumber()!=null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

  //ONLY CHANGE VALUES THAT ARE PRESENT IN THE DATA OBJECT
  @Override
  public void fromDataObjectPatch(PackageWorkItemDataObject dobj) {
    // The patch changes nothing but a non-null version number.
    if(dobj.getVersionNumber()!=null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }
  
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    String methodName="_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);
    super._initializeCalledFromCreate(pTxn);
    // The ID comes from the shared configuration sequence at creation time.
    this.setPackageWorkItemId(_nextSequenceNumber("CONFIGURATION_SEQ"));
  }
}
