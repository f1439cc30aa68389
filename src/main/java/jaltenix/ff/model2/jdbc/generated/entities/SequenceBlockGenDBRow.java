/*
 * Typed row for the FF.SEQUENCE_BLOCK table: each getter and setter reads or writes one slot of
 * the attribute storage inherited from FlexDBRow, by index. The slot numbers and names come from
 * SequenceBlockTableDef.AttributesEnum, so they follow that enum's order. A row is bound to the
 * shared SequenceBlockTableDef unless a subclass passes another definition, and readObject
 * re-attaches the shared singleton after deserialization. Each cast in a getter must match the
 * column class declared for that attribute in the table definition.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.model2.jdbc.entities.SequenceBlockDBRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Derived from RDBMS table <b>SEQUENCE_BLOCK</b>
 */
public class SequenceBlockGenDBRow extends FlexDBRow<FlexDataObject, SequenceBlockDBRow> {

    // Class
    private static final long serialVersionUID = 1L;

    /**
     * Each _INDEX is the 0-based attributeIndex and each _NAME the enum constant's name, both
     * fixed when this class initializes; for example NEXTVALUE_INDEX is 3 because NextValue is the
     * fourth constant.
     */
    public static final int SEQNAM_INDEX = SequenceBlockTableDef.AttributesEnum.SeqNam.attributeIndex();
    public static final String SEQNAM_NAME = SequenceBlockTableDef.AttributesEnum.SeqNam.name();
    public static final int BLOCKSIZE_INDEX = SequenceBlockTableDef.AttributesEnum.BlockSize.attributeIndex();
    public static final String BLOCKSIZE_NAME = SequenceBlockTableDef.AttributesEnum.BlockSize.name();
    public static final int MAXVALUE_INDEX = SequenceBlockTableDef.AttributesEnum.MaxValue.attributeIndex();
    public static final String MAXVALUE_NAME = SequenceBlockTableDef.AttributesEnum.MaxValue.name();
    public static final int NEXTVALUE_INDEX = SequenceBlockTableDef.AttributesEnum.NextValue.attributeIndex();
    public static final String NEXTVALUE_NAME = SequenceBlockTableDef.AttributesEnum.NextValue.name();
    public static final int RESETVALUE_INDEX = SequenceBlockTableDef.AttributesEnum.ResetValue.attributeIndex();
    public static final String RESETVALUE_NAME = SequenceBlockTableDef.AttributesEnum.ResetValue.name();
    public static final int CREATEDON_INDEX = SequenceBlockTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = SequenceBlockTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = SequenceBlockTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = SequenceBlockTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = SequenceBlockTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = SequenceBlockTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = SequenceBlockTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = SequenceBlockTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = SequenceBlockTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = SequenceBlockTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Both constructors are protected, so only subclasses or same-package code create rows; this
     * one binds the shared definition.
     */
    protected SequenceBlockGenDBRow() {
        super(SequenceBlockTableDef.singleton());
    }

    /**
     * Accepts another definition, but readObject always replaces it with the singleton, so a
     * custom definition does not survive serialization.
     */
    protected SequenceBlockGenDBRow(FlexDBTable<SequenceBlockDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static access to the same shared definition the no-argument constructor binds.
     */
    public static SequenceBlockTableDef getTableDef() {
        return SequenceBlockTableDef.singleton();
    }

    // Restores the table definition after deserialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject must run first to restore the serialized fields; setDef then points
        // every deserialized row at the one shared definition.
        in.defaultReadObject();
        this.setDef(SequenceBlockTableDef.singleton());
    }

    public String getSeqNam() {
        // Casts the stored value: an empty slot yields null, and a value of another type throws
        // ClassCastException here rather than when it was stored.
        return (String)this.getAttributeValue(SEQNAM_INDEX);
    }

    public void setSeqNam(String pSeqNam) {
        this.setAttributeValue(SEQNAM_INDEX, pSeqNam);
    }

    public Long getBlockSize() {
        // Long here pairs with the FlexLongDBColumn declared for BLOCK_SIZE, as it does for
        // MAX_VALUE, NEXT_VALUE and RESET_VALUE.
        return (Long)this.getAttributeValue(BLOCKSIZE_INDEX);
    }

    public void setBlockSize(Long pBlockSize) {
        this.setAttributeValue(BLOCKSIZE_INDEX, pBlockSize);
    }

    public Long getMaxValue() {
        return (Long)this.getAttributeValue(MAXVALUE_INDEX);
    }

    public void setMaxValue(Long pMaxValue) {
        this.setAttributeValue(MAXVALUE_INDEX, pMaxValue);
    }

    public Long getNextValue() {
        return (Long)this.getAttributeValue(NEXTVALUE_INDEX);
    }

    public void setNextValue(Long pNextValue) {
        this.setAttributeValue(NEXTVALUE_INDEX, pNextValue);
    }

    public Long getResetValue() {
        return (Long)this.getAttributeValue(RESETVALUE_INDEX);
    }

    public void setResetValue(Long pResetValue) {
        this.setAttributeValue(RESETVALUE_INDEX, pResetValue);
    }

    public Timestamp getCreatedOn() {
        // Timestamp pairs with the FlexTimestampDBColumn declared for CREATED_ON and UPDATED_ON.
        return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {
        return (String)this.getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn() {
        return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String)this.getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    public Integer getVersionNumber() {
        // Integer, not Long, because VERSION_NUMBER is declared as a FlexIntegerDBColumn; keep
        // this cast and that column class in step.
        return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
