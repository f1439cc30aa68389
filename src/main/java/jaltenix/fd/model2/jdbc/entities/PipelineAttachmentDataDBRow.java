/*
 * Maps one pipeline attachment data row to and from its data object, holding one fragment of the
 * file's content with a sequence number. New rows take IDs from the attachment sequence, and the
 * fragment column is not trimmed when set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineAttachmentDataGenDBRow;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataDataObject;

import java.sql.SQLException;

public class PipelineAttachmentDataDBRow extends PipelineAttachmentDataGenDBRow{
  

  private static final long serialVersionUID = -8402040154318636957L;


  //SET SEQUENCE VALUES WHEN INSERTING ROW
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The ID shares the pipeline attachment sequence with the parent attachment rows.
    setPipelineAttachmentDataId(_nextSequenceNumber("PIPELINE_ATTACHMENT_SEQ"));
  }

  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public PipelineAttachmentDataDataObject toDataObject() {
    PipelineAttachmentDataDataObject dobj = new PipelineAttachmentDataDataObject();
    dobj.setPipelineAttachmentDataId(this.getPipelineAttachmentDataId());
    dobj.setDataFragment(this.getDataFragment());
    dobj.setFileId(this.getFileId());
    dobj.setSequenceNumber(this.getSequenceNumber());
    dobj.setCreatedBy(this.getCreatedBy());
    dobj.setCreatedOn(this.getCreatedOn());
    dobj.setUpdatedBy(this.getUpdatedBy());
    dobj.setUpdatedOn(this.getUpdatedOn());
    dobj.setVersionNumber(this.getVersionNumber());
    return dobj;
  }

  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(PipelineAttachmentDataDataObject dobj) {
    // Only the fragment, its sequence number and the version are updatable; the file ID is never
    // changed here.
    this.setDataFragment(dobj.getDataFragment());
    this.setSequenceNumber(dobj.getSequenceNumber());
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }
  
  /**
   * Note : The large string value should never be trim()'ed.
   */
  @Override
  protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
    // Disables trimming for the data fragment alone, since trimming would strip leading or
    // trailing whitespace from the content. Every other attribute keeps the parent's setting.
    if(DATAFRAGMENT_NAME.equals(pAttributeName)) {
      return false;
    } else {
      return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
  }
}
