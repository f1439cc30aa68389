/*
 * Typed row for the ATTACHMENT table. Every value lives in the base class's attribute list, and
 * each getter and setter reaches its slot through an index constant taken from
 * AttachmentTableDef.AttributesEnum. The enum order, the column list in the table definition and
 * the types cast here must agree, so a new column needs an enum constant at the end plus a
 * matching accessor pair here. A row binds to the shared AttachmentTableDef on default
 * construction and again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.AttachmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.AttachmentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

import javax.sql.rowset.serial.SerialBlob;

/**
 *
 * This is a code generated class based on {@link jaltenix.fd.model2.jdbc.entities.AttachmentDBRow}
 */
public class AttachmentGenDBRow extends FlexDBRow<AttachmentDataObject, AttachmentDBRow> {

    private static final long serialVersionUID = 1L;

    // This is the attributes list index number that corresponds to the DB column which the attribute maps to
    public static final int ATTACHMENTID_INDEX    = AttachmentTableDef.AttributesEnum.AttachmentId.attributeIndex();
    /**
     * Each _NAME constant equals its enum constant's name, which is also the attribute name given
     * to that column in AttachmentTableDef.initStructure.
     */
    public static final String ATTACHMENTID_NAME  = AttachmentTableDef.AttributesEnum.AttachmentId.name();
    public static final int BYTESIZE_INDEX    = AttachmentTableDef.AttributesEnum.ByteSize.attributeIndex();
    public static final String BYTESIZE_NAME  = AttachmentTableDef.AttributesEnum.ByteSize.name();
    /**
     * Content is the third enum constant, so CONTENT_INDEX is 2: getContent reads attribute slot
     * 2, which maps to JDBC column 3.
     */
    public static final int CONTENT_INDEX    = AttachmentTableDef.AttributesEnum.Content.attributeIndex();
    public static final String CONTENT_NAME  = AttachmentTableDef.AttributesEnum.Content.name();
    public static final int FILENAME_INDEX    = AttachmentTableDef.AttributesEnum.Filename.attributeIndex();
    public static final String FILENAME_NAME  = AttachmentTableDef.AttributesEnum.Filename.name();
    public static final int MEDIATYPE_INDEX    = AttachmentTableDef.AttributesEnum.Mediatype.attributeIndex();
    public static final String MEDIATYPE_NAME  = AttachmentTableDef.AttributesEnum.Mediatype.name();
    public static final int CREATEDON_INDEX    = AttachmentTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME  = AttachmentTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX    = AttachmentTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME  = AttachmentTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX    = AttachmentTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME  = AttachmentTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX    = AttachmentTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME  = AttachmentTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VersionNumber is the last constant, ordinal 9, so it maps to slot 9 and JDBC column 10.
     */
    public static final int VERSIONNUMBER_INDEX    = AttachmentTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME  = AttachmentTableDef.AttributesEnum.VersionNumber.name();


    // =================================================================================
    // CONSTRUCTORS
    // =================================================================================

    protected AttachmentGenDBRow() {
        // The default path binds the row to the shared table definition.
        super(AttachmentTableDef.singleton());
    }

    /**
     * Lets a subclass bind a different definition. After deserialization, readObject rebinds the
     * row to AttachmentTableDef.singleton() whatever was passed here.
     */
    protected AttachmentGenDBRow(FlexDBTable<AttachmentDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static, so it returns the shared definition even for a row that was built with another pDef.
     */
    public static AttachmentTableDef getTableDef() {
        return AttachmentTableDef.singleton();
    }

    // =================================================================================
    // FlexDBRow FACTORY creational, must reassociate in new instance
    // =================================================================================

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the serialized fields first. Calling setDef afterwards means the row ends up
        // bound to this JVM's shared instance.
        in.defaultReadObject();
        this.setDef(AttachmentTableDef.singleton()); // reassociate after deserialization
    }


    public Long getAttachmentId() {
        // The cast applies to whatever sits in the slot. A value of another type placed there
        // through the base class fails here with ClassCastException, not when it is stored.
        return (Long) this.getAttributeValue(ATTACHMENTID_INDEX);
    }
    public void setAttachmentId(Long pAttachmentId) {
        this.setAttributeValue(ATTACHMENTID_INDEX, pAttachmentId);
    }
    public Long getByteSize() {
        return (Long) this.getAttributeValue(BYTESIZE_INDEX);
    }
    public void setByteSize(Long pByteSize) {
        this.setAttributeValue(BYTESIZE_INDEX, pByteSize);
    }
    /**
     * Expects exactly a SerialBlob, so any other java.sql.Blob implementation in this slot makes
     * the cast fail. The matching column is declared Types.BLOB with size 4000.
     */
    public SerialBlob getContent() {
        return (SerialBlob) this.getAttributeValue(CONTENT_INDEX);
    }
    public void setContent(SerialBlob pContent) {
        this.setAttributeValue(CONTENT_INDEX, pContent);
    }
    public String getFilename() {
        return (String) this.getAttributeValue(FILENAME_INDEX);
    }
    public void setFilename(String pFilename) {
        this.setAttributeValue(FILENAME_INDEX, pFilename);
    }
    public String getMediatype() {
        return (String) this.getAttributeValue(MEDIATYPE_INDEX);
    }
    public void setMediatype(String pMediatype) {
        this.setAttributeValue(MEDIATYPE_INDEX, pMediatype);
    }
    public Timestamp getCreatedOn() {
        return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
    }
    public void setCreatedOn(Timestamp pCreatedOn) {
        this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    public String getCreatedBy() {
        return (String) this.getAttributeValue(CREATEDBY_INDEX);
    }
    public void setCreatedBy(String pCreatedBy) {
        this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    public Timestamp getUpdatedOn() {
        return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    public String getUpdatedBy() {
        return (String) this.getAttributeValue(UPDATEDBY_INDEX);
    }
    public void setUpdatedBy(String pUpdatedBy) {
        this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    /**
     * Integer, matching the FlexIntegerDBColumn for VERSION_NUMBER, while the id and byte-size
     * accessors are Long to match their FlexLongDBColumn entries.
     */
    public Integer getVersionNumber() {
        return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
    }
    public void setVersionNumber(Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }



}
