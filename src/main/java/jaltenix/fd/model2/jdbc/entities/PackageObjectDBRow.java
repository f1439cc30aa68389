/*
 * Maps a package object row to and from its data object, assigning a new sequence ID on create. A
 * full update copies every editable column, while the patch form changes only non-null fields. The
 * source package object, project object and project version are fixed once the row has been saved.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PackageObjectGenDBRow;
import jaltenix.fd.model2.pojo.PackageObjectDataObject;

import java.sql.SQLException;

public class PackageObjectDBRow extends PackageObjectGenDBRow {

  private static final long serialVersionUID = 1402737157672234899L;
  
  //SET SEQUENCE VALUES WHEN INSERTING ROW
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The ID is drawn from the project configuration sequence when the row is created.
    this.setPackageObjectId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
  }

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PackageObjectDataObject toDataObject() {
    PackageObjectDataObject dobj = new PackageObjectDataObject();
    dobj.setPackageObjectId(this.getPackageObjectId());
    dobj.setFromPackageObjectId(this.getFromPackageObjectId());
    dobj.setHash(this.getHash());
    dobj.setProjectObjectId(this.getProjectObjectId());
    dobj.setProjectVersionId(this.getProjectVersionId());    
    dobj.setScmRevision(this.getScmRevision());
    dobj.setSequenceNumber(this.getSequenceNumber());
    // The stored destructive flag is turned into a Boolean object for the data object, and
    // fromDataObject converts it back.
    dobj.setDestructive(toBooleanObject(this.getDestructive()));
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PackageObjectDataObject dobj) {
    // The three reference IDs are copied only for a new row, so later updates through this method
    // cannot move the object to another package or version.
    if (this.isNew()) {
      this.setFromPackageObjectId(dobj.getFromPackageObjectId());
      this.setProjectObjectId(dobj.getProjectObjectId());
      this.setProjectVersionId(dobj.getProjectVersionId());
    }
    // These fields are overwritten even when null, unlike in the patch method.
    this.setHash(dobj.getHash());
    this.setScmRevision(dobj.getScmRevision());
    this.setSequenceNumber(dobj.getSequenceNumber());
    this.setDestructive(fromBooleanObject(dobj.getDestructive()));
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Patch form: each of hash, SCM revision, sequence number and version is set only when non-null,
   * so a null leaves the stored value. The destructive flag and the reference IDs are never
   * touched here.
   */
  @Override
  public void fromDataObjectPatch(PackageObjectDataObject dobj) {
    //Only change parameters that are present in dobj
    if (dobj.getHash() != null){this.setHash(dobj.getHash());}
    if (dobj.getScmRevision() != null){this.setScmRevision(dobj.getScmRevision());}
    if (dobj.getSequenceNumber() != null){this.setSequenceNumber(dobj.getSequenceNumber());}
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }
}
