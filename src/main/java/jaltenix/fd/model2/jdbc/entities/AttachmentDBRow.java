package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.AttachmentGenDBRow;
import jaltenix.fd.model2.pojo.AttachmentDataObject;

import java.sql.SQLException;

/**
 * This class provides helper methods for the following database entities:
 * 
 * Table that stores binary information along with mime type and file name.
 */
public class AttachmentDBRow
    extends AttachmentGenDBRow
  {
    /**
     * Called on new instances to initialize certain database attribute values.
     * <p>
     * Call superclass method before adding additional initialization.
     *
     * @param pTxn
     * @throws SQLException
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
      throws SQLException
      {
        super._initializeCalledFromCreate(pTxn);

        Long id = _nextSequenceNumber("ATTACHMENT_SEQ");
        setAttachmentId(id);
      }
    
    /**
     * Create and populate data object from Database row object.
     * 
     * @return DataObject
     */
    @Override
    public AttachmentDataObject toDataObject() {
        AttachmentDataObject dobj = new AttachmentDataObject();
        dobj.setAttachmentId(getAttachmentId());
        dobj.setContent(getContent());
        dobj.setFilename(getFilename());
        dobj.setMediatype(getMediatype());
        dobj.setByteSize(getByteSize());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }
    
    
    
    /**
     * Populate database row object from data object using field mapping.
     * Does not handle primary key mapping.
     * 
     * @param dobj
     */
    @Override
    public void fromDataObject(AttachmentDataObject dobj) {
        setContent(dobj.getContent());
        setFilename(dobj.getFilename());
        setMediatype(dobj.getMediatype());
        setByteSize(dobj.getByteSize());
        setVersionNumber(dobj.getVersionNumber());
    }
  }
