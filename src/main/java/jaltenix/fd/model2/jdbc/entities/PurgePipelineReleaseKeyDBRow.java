/*
 * Copies the ids identifying a pipeline release purge candidate one to one between the row and its
 * data object, with no conversion.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PurgePipelineReleaseKeyGenDBRow;
import jaltenix.fd.model2.pojo.PurgePipelineReleaseKeyDataObject;

public class PurgePipelineReleaseKeyDBRow extends PurgePipelineReleaseKeyGenDBRow {
  private static final long serialVersionUID = 3406802300540034771L;

  public PurgePipelineReleaseKeyDBRow() {
    super();
  }

  /**
   * All six ids are copied unchanged, nulls included; no audit or version fields are mapped.
   */
  @Override
  public PurgePipelineReleaseKeyDataObject toDataObject() {
    PurgePipelineReleaseKeyDataObject dobj = new PurgePipelineReleaseKeyDataObject();
    dobj.setPipelineExecId(getPipelineExecId());
    dobj.setPipelineVersionId(getPipelineVersionId());
    dobj.setProjectStreamId(getProjectStreamId());
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setRelSnapshotId(getRelSnapshotId());
    dobj.setRelSnapshotVersionId(getRelSnapshotVersionId());
    return dobj;
  }

  /**
   * Every call overwrites all six ids, for new and existing rows alike, so a null in the data
   * object clears that id on the row.
   */
  @Override
  public void fromDataObject(PurgePipelineReleaseKeyDataObject dobj) {
    setPipelineExecId(dobj.getPipelineExecId());
    setPipelineVersionId(dobj.getPipelineVersionId());
    setProjectStreamId(dobj.getProjectStreamId());
    setProjectVersionId(dobj.getProjectVersionId());
    setRelSnapshotId(dobj.getRelSnapshotId());
    setRelSnapshotVersionId(dobj.getRelSnapshotVersionId());
  }

}
