/*
 * Typed row for FD.PURGE_PIPELINE_RELEASE_KEY, carrying six Long identifiers. Each getter and
 * setter reads or writes one slot through the inherited getAttributeValue and setAttributeValue.
 * The slot is addressed by an index constant copied from
 * PurgePipelineReleaseKeyTableDef.AttributesEnum, so the enum's order alone fixes which slot holds
 * which value. The no-argument constructor and readObject bind the row to that definition's
 * singleton, while the other constructor lets a caller supply a different definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgePipelineReleaseKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PurgePipelineReleaseKeyDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class PurgePipelineReleaseKeyGenDBRow extends FlexDBRow<PurgePipelineReleaseKeyDataObject, PurgePipelineReleaseKeyDBRow> {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Index and name constants are resolved once from the enum when this class initialises. An index
   * is the enum ordinal (PipelineExecId is 0, RelSnapshotVersionId is 5). A name is the constant's
   * own name, the same string passed as the last argument of each column in the table definition.
   */
  public static final int PIPELINEEXECID_INDEX        = PurgePipelineReleaseKeyTableDef.AttributesEnum.PipelineExecId.attributeIndex();
  public static final String PIPELINEEXECID_NAME      = PurgePipelineReleaseKeyTableDef.AttributesEnum.PipelineExecId.name();

  public static final int PIPELINEVERSIONID_INDEX     = PurgePipelineReleaseKeyTableDef.AttributesEnum.PipelineVersionId.attributeIndex();
  public static final String PIPELINEVERSIONID_NAME   = PurgePipelineReleaseKeyTableDef.AttributesEnum.PipelineVersionId.name();

  public static final int PROJECTSTREAMID_INDEX       = PurgePipelineReleaseKeyTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
  public static final String PROJECTSTREAMID_NAME     = PurgePipelineReleaseKeyTableDef.AttributesEnum.ProjectStreamId.name();

  public static final int PROJECTVERSIONID_INDEX      = PurgePipelineReleaseKeyTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
  public static final String PROJECTVERSIONID_NAME    = PurgePipelineReleaseKeyTableDef.AttributesEnum.ProjectVersionId.name();

  public static final int RELSNAPSHOTID_INDEX         = PurgePipelineReleaseKeyTableDef.AttributesEnum.RelSnapshotId.attributeIndex();
  public static final String RELSNAPSHOTID_NAME       = PurgePipelineReleaseKeyTableDef.AttributesEnum.RelSnapshotId.name();

  public static final int RELSNAPSHOTVERSIONID_INDEX  = PurgePipelineReleaseKeyTableDef.AttributesEnum.RelSnapshotVersionId.attributeIndex();
  public static final String RELSNAPSHOTVERSIONID_NAME= PurgePipelineReleaseKeyTableDef.AttributesEnum.RelSnapshotVersionId.name();

  


  protected PurgePipelineReleaseKeyGenDBRow()
  {
    super(PurgePipelineReleaseKeyTableDef.singleton());
  }


  /**
   * Any definition passed here is kept only until the row is deserialized, since readObject always
   * replaces it with the singleton.
   */
  protected PurgePipelineReleaseKeyGenDBRow(FlexDBTable<PurgePipelineReleaseKeyDBRow> pDef)
  {
    super(pDef);
  }


  public static PurgePipelineReleaseKeyTableDef getTableDef()
  {
    return PurgePipelineReleaseKeyTableDef.singleton();
  }


  /**
   * Restores the serialized fields first and only then attaches the singleton definition, so a
   * deserialized row is bound to the same shared definition object as one built by the no-argument
   * constructor.
   */
  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException 
  {
    in.defaultReadObject();
    setDef(PurgePipelineReleaseKeyTableDef.singleton());
  }



  
  /**
   * The cast assumes the slot holds a Long or null; a null passes the cast and is returned as is,
   * while any other type would throw ClassCastException.
   */
  public Long getPipelineExecId() {
    return (Long) getAttributeValue(PIPELINEEXECID_INDEX);
  }

  public void setPipelineExecId(Long pPipelineExecId) {
    setAttributeValue(PIPELINEEXECID_INDEX, pPipelineExecId);
  }

  
  
  
  public Long getPipelineVersionId() {
    return (Long) getAttributeValue(PIPELINEVERSIONID_INDEX);
  }

  public void setPipelineVersionId(Long pPipelineVersionId) {
    setAttributeValue(PIPELINEVERSIONID_INDEX, pPipelineVersionId);
  }

  
  
  
  public Long getProjectStreamId() {
    return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
  }

  public void setProjectStreamId(Long pProjectStreamId) {
    setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
  }

  
  
  
  public Long getProjectVersionId() {
    return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public void setProjectVersionId(Long pProjectVersionId) {
    setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);
  }

  
  
  
  public Long getRelSnapshotId() {
    return (Long) getAttributeValue(RELSNAPSHOTID_INDEX);
  }

  public void setRelSnapshotId(Long pRelSnapshotId) {
    setAttributeValue(RELSNAPSHOTID_INDEX, pRelSnapshotId);
  }

  
  
  
  public Long getRelSnapshotVersionId() {
    return (Long) getAttributeValue(RELSNAPSHOTVERSIONID_INDEX);
  }

  public void setRelSnapshotVersionId(Long pRelSnapshotVersionId) {
    setAttributeValue(RELSNAPSHOTVERSIONID_INDEX, pRelSnapshotVersionId);
  }

  
  
  
}
