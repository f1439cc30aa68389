/*
 * Maps a purge error record to and from its data object. The record holds the failed action, its
 * message and stack trace, and the ids it relates to.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PurgeErrorGenDBRow;
import jaltenix.fd.model2.pojo.PurgeErrorDataObject;

public class PurgeErrorDBRow extends PurgeErrorGenDBRow {
  private static final long serialVersionUID = -8911725498684489896L;

  public PurgeErrorDBRow() {
    super();
  }

  @Override
  public PurgeErrorDataObject toDataObject() {
    PurgeErrorDataObject dobj = new PurgeErrorDataObject();
    dobj.setPurgeErrorId(getPurgeErrorId());
    dobj.setAction(getAction());
    dobj.setErrorMessage(getErrorMessage());
    dobj.setFolderVersionId(getFolderVersionId());
    dobj.setPipelineExecId(getPipelineExecId());
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setStackTrace(getStackTrace());
    dobj.setCreatedOn(getCreatedOn());
    return dobj;
  }

  /**
   * The error id and creation time are read out in toDataObject but never written here, so they
   * keep whatever the row already holds.
   */
  @Override
  public void fromDataObject(PurgeErrorDataObject dobj) {
    setAction(dobj.getAction());
    setErrorMessage(dobj.getErrorMessage());
    setFolderVersionId(dobj.getFolderVersionId());
    setPipelineExecId(dobj.getPipelineExecId());
    setProjectVersionId(dobj.getProjectVersionId());
    setStackTrace(dobj.getStackTrace());
  }

}
