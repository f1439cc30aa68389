/*
 * Copies the fields that identify an artifact purge candidate one to one between the row and its
 * data object, with no conversion and no audit or version fields.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PurgeArtifactKeyGenDBRow;
import jaltenix.fd.model2.pojo.PurgeArtifactKeyDataObject;

public class PurgeArtifactKeyDBRow extends PurgeArtifactKeyGenDBRow {
  private static final long serialVersionUID = -1452838424933868226L;

  public PurgeArtifactKeyDBRow() {
    super();
  }

  /**
   * Every field is copied unchanged, nulls included. The purge-artifacts-only value passes through
   * as is, with no toBoolean or fromBoolean conversion.
   */
  @Override
  public PurgeArtifactKeyDataObject toDataObject() {
    PurgeArtifactKeyDataObject dobj = new PurgeArtifactKeyDataObject();
    dobj.setAge(getAge());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setInstanceId(getInstanceId());
    dobj.setProjectId(getProjectId());
    dobj.setProjectStreamId(getProjectStreamId());
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setPurgeArtifactsOnly(getPurgeArtifactsOnly());
    dobj.setWorkflowExecutionId(getWorkflowExecutionId());
    dobj.setWorkflowRequestId(getWorkflowRequestId());
    return dobj;
  }

  /**
   * Every call overwrites all fields, whether the row is new or existing, so a null in the data
   * object clears the matching value on the row.
   */
  @Override
  public void fromDataObject(PurgeArtifactKeyDataObject dobj) {
    setAge(dobj.getAge());
    setEnvironmentId(dobj.getEnvironmentId());
    setInstanceId(dobj.getInstanceId());
    setProjectId(dobj.getProjectId());
    setProjectStreamId(dobj.getProjectStreamId());
    setProjectVersionId(dobj.getProjectVersionId());
    setPurgeArtifactsOnly(dobj.getPurgeArtifactsOnly());
    setWorkflowExecutionId(dobj.getWorkflowExecutionId());
    setWorkflowRequestId(dobj.getWorkflowRequestId());
  }

}
