/*
 * Stores one chunk of an issue tracking system's Groovy API text. chunkedRowDef tells the chunk
 * utilities which column holds the parent id and which holds the piece of text. The text is kept
 * untrimmed, each chunk gets an id from CONFIGURATION_SEQ when created, and committing a chunk
 * clears the parent system's cache entry.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.IssueTrackingSystemCache;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.ItsApiTextGenDBRow;
import jaltenix.fd.model2.pojo.ItsApiTextDataObject;

import java.sql.SQLException;

public class ItsApiTextDBRow extends ItsApiTextGenDBRow {

  private static final long serialVersionUID = 3265511916712280181L;

  @Override
  public ItsApiTextDataObject     toDataObject() {
    ItsApiTextDataObject dobj = new ItsApiTextDataObject();
    dobj.setItsApiTextId              (getItsApiTextId());
    dobj.setIssuetrackingsystemid     (getIssuetrackingsystemid());
    dobj.setItsApiText                (getItsApiText());
    dobj.setSequenceNumber            (getSequenceNumber());
    dobj.setCreatedOn                 (getCreatedOn());
    dobj.setCreatedBy                 (getCreatedBy());
    dobj.setUpdatedOn                 (getUpdatedOn());
    dobj.setUpdatedBy                 (getUpdatedBy());
    dobj.setVersionNumber             (getVersionNumber());
    return dobj;
  }

  @Override
  public void                     fromDataObject(ItsApiTextDataObject dobj) {
    setItsApiText(dobj.getItsApiText());
    setSequenceNumber(dobj.getSequenceNumber());
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public  FlexChunkedRowDef                chunkedRowDef() {
    // The parent key ties each chunk to its system, and the chunked value column holds the piece
    // that is joined back into the whole text.
    return new FlexChunkedRowDef()
        .parentKey(ISSUETRACKINGSYSTEMID_INDEX)
        .chunkedValue(ITSAPITEXT_INDEX);
  }

  @Override
  public void                     _afterCommit() {
    super._afterCommit();
    IssueTrackingSystemCache.singleton().clearIssueTrackingSystem(getIssuetrackingsystemid());
  }

  @Override
  protected boolean               _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
    // Trimming would alter a chunk's leading or trailing whitespace and so corrupt the rebuilt
    // script where chunks meet.
    if (ITSAPITEXT_NAME.equals(pAttributeName)) {
      return false; // so we don't trim the API text value.
    }
    return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
  }

  @Override
  public void                     _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // Chunk ids come from CONFIGURATION_SEQ, not the ITS_SEQ used for system ids.
    setItsApiTextId(_nextSequenceNumber("CONFIGURATION_SEQ"));
  }
}
