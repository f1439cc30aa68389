/*
 * Copies the key fields of a folder version purge candidate between the row and its data object,
 * one to one apart from the snapshot flag.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PurgeFolderVersionKeyGenDBRow;
import jaltenix.fd.model2.pojo.PurgeFolderVersionKeyDataObject;

public class PurgeFolderVersionKeyDBRow extends PurgeFolderVersionKeyGenDBRow {
  private static final long serialVersionUID = -3248707537925829437L;

  public PurgeFolderVersionKeyDBRow() {
    super();
  }

  @Override
  public PurgeFolderVersionKeyDataObject toDataObject() {
    PurgeFolderVersionKeyDataObject dobj = new PurgeFolderVersionKeyDataObject();
    dobj.setAge(getAge());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setFolderId(getFolderId());
    dobj.setFolderRequestId(getFolderRequestId());
    dobj.setFolderVersionId(getFolderVersionId());
    // The stored snapshot flag goes through toBoolean here and back through fromBoolean in
    // fromDataObject. Every other field passes through unchanged.
    dobj.setIsInSnapshot(toBoolean(getIsInSnapshot()));
    dobj.setPredeployWorkflowExecId(getPredeployWorkflowExecId());
    dobj.setProjectStreamId(getProjectStreamId());
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setWorkflowExecutionId(getWorkflowExecutionId());
    dobj.setWorkflowRequestId(getWorkflowRequestId());
    return dobj;
  }

  /**
   * Every call overwrites all fields, so nulls in the data object replace stored values. There is
   * no new-row check, and no audit or version fields are written.
   */
  @Override
  public void fromDataObject(PurgeFolderVersionKeyDataObject dobj) {
    setAge(dobj.getAge());
    setEnvironmentId(dobj.getEnvironmentId());
    setFolderId(dobj.getFolderId());
    setFolderRequestId(dobj.getFolderRequestId());
    setFolderVersionId(dobj.getFolderVersionId());
    setIsInSnapshot(fromBoolean(dobj.getIsInSnapshot()));
    setPredeployWorkflowExecId(dobj.getPredeployWorkflowExecId());
    setProjectStreamId(dobj.getProjectStreamId());
    setProjectVersionId(dobj.getProjectVersionId());
    setWorkflowExecutionId(dobj.getWorkflowExecutionId());
    setWorkflowRequestId(dobj.getWorkflowRequestId());
  }

}
