/*
 * Gives typed access to one row of the FD.PIPELINE_EXEC_METADATA_VALUE table described by
 * PipelineExecMetadataValueTableDef, keeping every value in the generic FlexDBRow attribute
 * storage by position. Each getter and setter turns its property into the matching AttributesEnum
 * attribute index (the enum ordinal) and passes it to getAttributeValue or setAttributeValue,
 * casting what comes back to the column's Java type. The public _INDEX and _NAME constants expose
 * the same positions and enum names for code that addresses attributes generically. Rows are tied
 * to the shared table-definition singleton by the default constructor, and again when a serialized
 * row is read back.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineExecMetadataValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineExecMetadataValueTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.PipelineExecMetadataValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is the concrete PipelineExecMetadataValueDBRow subclass, which is the
 * type the table definition's createRowInstance returns; this generated class only carries the
 * column constants and accessors.
 */
public class PipelineExecMetadataValueGenDBRow extends
        FlexDBRow<PipelineExecMetadataValueDataObject, PipelineExecMetadataValueDBRow> {

    /**
     * Kept fixed at 1, so Java serialization treats previously written rows as compatible for as
     * long as this value stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each index constant equals its enum ordinal, so they count from 0: PipelineExecMetadataValId
     * is 0, IsEncrypted 1, and so on through VersionNumber at 10. Each is one less than the
     * columnIndex that the table definition gives the same attribute.
     */
    public final static int PIPELINEEXECMETADATAVALID_INDEX = AttributesEnum.PipelineExecMetadataValId.attributeIndex();

    /**
     * Each name constant is the enum constant's name, which is also the attribute name passed as
     * the last argument to that column in initStructure.
     */
    public final static String PIPELINEEXECMETADATAVALID_NAME = AttributesEnum.PipelineExecMetadataValId.name();

    public final static int ISENCRYPTED_INDEX = AttributesEnum.IsEncrypted.attributeIndex();

    public final static String ISENCRYPTED_NAME = AttributesEnum.IsEncrypted.name();

    public final static int PIPELINEEXECID_INDEX = AttributesEnum.PipelineExecId.attributeIndex();

    public final static String PIPELINEEXECID_NAME = AttributesEnum.PipelineExecId.name();

    public final static int PIPELINEEXECMETADATA_INDEX = AttributesEnum.PipelineExecMetadata.attributeIndex();

    public final static String PIPELINEEXECMETADATA_NAME = AttributesEnum.PipelineExecMetadata.name();

    public final static int PIPELINEMETADATAID_INDEX = AttributesEnum.PipelineMetadataId.attributeIndex();

    public final static String PIPELINEMETADATAID_NAME = AttributesEnum.PipelineMetadataId.name();

    public final static int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();

    public final static String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();

    public final static int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();

    public final static String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

    public final static int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();

    public final static String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();

    public final static int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();

    public final static String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();

    public final static int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();

    public final static String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();

    public final static int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();

    public final static String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

    /**
     * Binds the row to the shared PipelineExecMetadataValueTableDef instance, the same object that
     * getTableDef returns.
     */
    protected PipelineExecMetadataValueGenDBRow() {
        super(PipelineExecMetadataValueTableDef.singleton());
    }

    /**
     * Lets a subclass supply a FlexDBTable other than the singleton as the row's definition.
     */
    protected PipelineExecMetadataValueGenDBRow(FlexDBTable<PipelineExecMetadataValueDBRow> pDef) {
        super(pDef);
    }

    public static PipelineExecMetadataValueTableDef getTableDef() {
        return PipelineExecMetadataValueTableDef.singleton();
    }

    /**
     * Java serialization calls this private hook when a row is read from a stream. After the
     * default field restore it sets the definition to the singleton, so a deserialized row uses
     * the same table definition object as rows built with the no-argument constructor.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(PipelineExecMetadataValueTableDef.singleton());
    }

    /**
     * Each getter casts the stored Object to the column's Java type. A null value comes back as
     * null, and a value of any other type makes the cast throw ClassCastException.
     */
    public Long getPipelineExecMetadataValId() {
        return (Long) getAttributeValue(AttributesEnum.PipelineExecMetadataValId.attributeIndex());
    }

    public void setPipelineExecMetadataValId(Long pPipelineExecMetadataValId) {
        setAttributeValue(AttributesEnum.PipelineExecMetadataValId.attributeIndex(), pPipelineExecMetadataValId);
    }

    /**
     * IS_ENCRYPTED is defined as a one-character CHAR column, so this flag is held as a String
     * rather than a Boolean.
     */
    public String getIsEncrypted() {
        return (String) getAttributeValue(AttributesEnum.IsEncrypted.attributeIndex());
    }

    public void setIsEncrypted(String pIsEncrypted) {
        setAttributeValue(AttributesEnum.IsEncrypted.attributeIndex(), pIsEncrypted);
    }

    public Long getPipelineExecId() {
        return (Long) getAttributeValue(AttributesEnum.PipelineExecId.attributeIndex());
    }

    public void setPipelineExecId(Long pPipelineExecId) {
        setAttributeValue(AttributesEnum.PipelineExecId.attributeIndex(), pPipelineExecId);
    }

    /**
     * Backed by the VARCHAR column PIPELINE_EXEC_METADATA, whose size is 4000. This setter passes
     * the value straight to setAttributeValue without checking its length.
     */
    public String getPipelineExecMetadata() {
        return (String) getAttributeValue(AttributesEnum.PipelineExecMetadata.attributeIndex());
    }

    public void setPipelineExecMetadata(String pPipelineExecMetadata) {
        setAttributeValue(AttributesEnum.PipelineExecMetadata.attributeIndex(), pPipelineExecMetadata);
    }

    public Long getPipelineMetadataId() {
        return (Long) getAttributeValue(AttributesEnum.PipelineMetadataId.attributeIndex());
    }

    public void setPipelineMetadataId(Long pPipelineMetadataId) {
        setAttributeValue(AttributesEnum.PipelineMetadataId.attributeIndex(), pPipelineMetadataId);
    }

    /**
     * SequenceNumber and VersionNumber are Integer because the table builds them as
     * FlexIntegerDBColumn with size 8, whereas the id attributes are Long, built with size 20.
     */
    public Integer getSequenceNumber() {
        return (Integer) getAttributeValue(AttributesEnum.SequenceNumber.attributeIndex());
    }

    public void setSequenceNumber(Integer pSequenceNumber) {
        setAttributeValue(AttributesEnum.SequenceNumber.attributeIndex(), pSequenceNumber);
    }

    /**
     * CreatedOn and UpdatedOn are java.sql.Timestamp values because their columns are
     * FlexTimestampDBColumn with type TIMESTAMP.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(AttributesEnum.CreatedOn.attributeIndex());
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(AttributesEnum.CreatedOn.attributeIndex(), pCreatedOn);
    }

    public String getCreatedBy() {
        return (String) getAttributeValue(AttributesEnum.CreatedBy.attributeIndex());
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(AttributesEnum.CreatedBy.attributeIndex(), pCreatedBy);
    }

    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(AttributesEnum.UpdatedOn.attributeIndex());
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(AttributesEnum.UpdatedOn.attributeIndex(), pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String) getAttributeValue(AttributesEnum.UpdatedBy.attributeIndex());
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(AttributesEnum.UpdatedBy.attributeIndex(), pUpdatedBy);
    }

    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(AttributesEnum.VersionNumber.attributeIndex());
    }

    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(AttributesEnum.VersionNumber.attributeIndex(), pVersionNumber);
    }

}
