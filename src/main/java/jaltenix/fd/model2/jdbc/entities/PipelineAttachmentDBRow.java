/*
 * Maps a pipeline attachment row to and from its data object and exposes its data child rows,
 * joined on the file ID. On create it assigns an ID from the attachment sequence and starts an
 * empty child list. Otherwise the child list is read from the database on the first call to the
 * getter, through the current transaction. Every descriptive column is overwritten on update.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineAttachmentGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PipelineAttachmentDBRow extends PipelineAttachmentGenDBRow{

  private static final long serialVersionUID = 8250345199821127023L;

  /**
   * Child data rows sharing this attachment's file ID; null means not loaded yet.
   */
  private List<PipelineAttachmentDataDBRow> mPipelineAttachmentDataDBRows = null;

  //SET SEQUENCE VALUES WHEN INSERTING ROW
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The ID is drawn from the pipeline attachment sequence, which the data child rows also use.
    setPipelineAttachmentId(_nextSequenceNumber("PIPELINE_ATTACHMENT_SEQ"));
    // Starting with an empty list stops an unsaved attachment from querying for children.
    setPipelineAttachmentDataDBRows(new ArrayList<PipelineAttachmentDataDBRow>());
  }

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PipelineAttachmentDataObject toDataObject() {
    PipelineAttachmentDataObject dobj = new PipelineAttachmentDataObject();
    dobj.setPipelineAttachmentId(this.getPipelineAttachmentId());
    dobj.setAttachmentType(this.getAttachmentType());
    dobj.setContentType(this.getContentType());
    dobj.setFileId(this.getFileId());
    dobj.setFileName(this.getFileName());
    dobj.setNote(this.getNote());
    dobj.setParentId(this.getParentId());
    dobj.setParentType(this.getParentType());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setUpdatedBy(this.getUpdatedBy());
    dobj.setUpdatedOn(this.getUpdatedOn());
    dobj.setVersionNumber(this.getVersionNumber());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PipelineAttachmentDataObject dobj) {
    // All descriptive fields, parent and file ID included, are overwritten with the data object's
    // values, nulls included, on both new and existing rows.
    this.setAttachmentType(dobj.getAttachmentType());
    this.setContentType(dobj.getContentType());
    this.setFileId(dobj.getFileId());
    this.setFileName(dobj.getFileName());
    this.setNote(dobj.getNote());
    this.setParentId(dobj.getParentId());
    this.setParentType(dobj.getParentType());
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Joins on the file ID column of both tables, not on the attachment ID, so every data row
   * carrying the same file ID is a child.
   */
  public FlexRowJoinDef<PipelineAttachmentDBRow, PipelineAttachmentDataDBRow> getPipelineAttachmentDataJoinDef() {
    return (new FlexRowJoinDef<PipelineAttachmentDBRow, PipelineAttachmentDataDBRow>("PipelineAttachmentDataDBRows")).parent(this.getDef(), PipelineAttachmentDBRow.FILEID_INDEX)
      .child(PipelineAttachmentDataDBRow.getTableDef(), PipelineAttachmentDataDBRow.FILEID_INDEX);
  }

  //FIND ALL THE PIPELINE ATTACHMENT DATA CHILD ROWS
  public List<PipelineAttachmentDataDBRow> getPipelineAttachmentDataDBRows() throws SQLException {
    // The query runs only while the field is null; after that the held list is returned.
    if (mPipelineAttachmentDataDBRows == null) {
      ReadJoinedDBRows<PipelineAttachmentDBRow, PipelineAttachmentDataDBRow> util = new ReadJoinedDBRows<PipelineAttachmentDBRow, PipelineAttachmentDataDBRow>(FlexDeployAPITransaction.getCurrent(), this,
        getPipelineAttachmentDataJoinDef());
      util.readChildRows();
    }
    return mPipelineAttachmentDataDBRows;
  }

  /**
   * Replaces the held child list; passing null makes the next getter call read from the database
   * again.
   */
  public void setPipelineAttachmentDataDBRows(List<PipelineAttachmentDataDBRow> pPipelineAttachmentDataDBRows) {
    this.mPipelineAttachmentDataDBRows = pPipelineAttachmentDataDBRows;
  }
}
