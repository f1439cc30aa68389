/*
 * Typed row for the TEMPLATE_DATA table. Each accessor reads or writes one slot of the attribute
 * storage inherited from FlexDBRow, at an index taken from TemplateDataTableDef.AttributesEnum. A
 * row refers to its parent through TemplateId and carries a SequenceNumber next to its
 * TemplateData text. The no-argument constructor and deserialization both bind the row to the
 * TemplateDataTableDef singleton, while the protected one-argument constructor lets a caller
 * supply another table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TemplateDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TemplateDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 *
 * TemplateDataGenDBRow - auto-generated
 * This class is auto-generated, do not modify this class!
 * Modify the TemplateDataTableDef for table structure changes.
 */
public class TemplateDataGenDBRow extends FlexDBRow<TemplateDataDataObject, TemplateDataDBRow> {

    /**
     * The fixed value keeps serialized rows readable across class changes that would otherwise
     * alter the computed serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each *_INDEX constant is the enum ordinal, a zero-based slot number; TEMPLATEDATAID_INDEX is
     * 0. Each *_NAME constant is the constant's name, for example "TemplateDataId".
     */
    public static final int TEMPLATEDATAID_INDEX = TemplateDataTableDef.AttributesEnum.TemplateDataId.attributeIndex();
    public static final String TEMPLATEDATAID_NAME = TemplateDataTableDef.AttributesEnum.TemplateDataId.name();
    public static final int SEQUENCENUMBER_INDEX = TemplateDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = TemplateDataTableDef.AttributesEnum.SequenceNumber.name();
    /**
     * TemplateData is ordinal 2 here. In TemplateDataTableDef it is column 3, with the largest
     * declared size of 4000.
     */
    public static final int TEMPLATEDATA_INDEX = TemplateDataTableDef.AttributesEnum.TemplateData.attributeIndex();
    public static final String TEMPLATEDATA_NAME = TemplateDataTableDef.AttributesEnum.TemplateData.name();
    /**
     * TemplateId is ordinal 3, so TEMPLATEID_INDEX is 3 and the column index is 4.
     */
    public static final int TEMPLATEID_INDEX = TemplateDataTableDef.AttributesEnum.TemplateId.attributeIndex();
    public static final String TEMPLATEID_NAME = TemplateDataTableDef.AttributesEnum.TemplateId.name();
    public static final int CREATEDON_INDEX = TemplateDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TemplateDataTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = TemplateDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TemplateDataTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = TemplateDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TemplateDataTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = TemplateDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TemplateDataTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VersionNumber is the ninth constant, so this index is 8, one higher than in the TAG row
     * because TEMPLATE_DATA has one more attribute before it.
     */
    public static final int VERSIONNUMBER_INDEX = TemplateDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TemplateDataTableDef.AttributesEnum.VersionNumber.name();

    /**
     * The singleton already exists once TemplateDataTableDef is initialized, so it can be passed
     * straight to the base class.
     */
    protected TemplateDataGenDBRow() {
        super(TemplateDataTableDef.singleton());
    }

    protected TemplateDataGenDBRow(FlexDBTable<TemplateDataDBRow> pDef) {
        // Overrides the static def with an instance def
        super(pDef);
    }

    /**
     * Returns the same instance the no-argument constructor uses, reachable without creating a
     * row.
     */
    public static TemplateDataTableDef getTableDef() {
        return TemplateDataTableDef.singleton();
    }

    /**
     * Deserialization will not result in an instance of the static TemplateDataTableDef
     * by default.
     * Override the def member here to use the static instance.
     * @param in input stream
     * @throws IOException problems deserializing record
     * @throws ClassNotFoundException unrecognized record
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the serialized fields before the definition is reassigned, so setDef has the
        // last word.
        in.defaultReadObject();
        // This runs whatever definition the row had before serialization, so a row built with a
        // custom definition is rebound to the singleton.
        setDef(TemplateDataTableDef.singleton()); // Use the static instance
    }

    // Getters and Setters
    public Long getTemplateDataId() {
        // A null slot comes back as null. Any non-Long value throws ClassCastException here rather
        // than in the setter.
        return (Long)getAttributeValue(TEMPLATEDATAID_INDEX);
    }

    public void setTemplateDataId(Long pTemplateDataId) {
        // Writes slot 0, the same slot getTemplateDataId reads.
        setAttributeValue(TEMPLATEDATAID_INDEX, pTemplateDataId);
    }

    public Integer getSequenceNumber() {
        // SEQUENCE_NUMBER is paired with FlexIntegerDBColumn, so this cast is to Integer, not
        // Long.
        return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
    }

    public void setSequenceNumber(Integer pSequenceNumber) {
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
    }

    public String getTemplateData() {
        // Reads slot 2 and casts it to String. The column declares a size of 4000.
        return (String)getAttributeValue(TEMPLATEDATA_INDEX);
    }

    public void setTemplateData(String pTemplateData) {
        setAttributeValue(TEMPLATEDATA_INDEX, pTemplateData);
    }

    public Long getTemplateId() {
        // Reads slot 3. The value is a Long, like TemplateDataId, and TemplateDataTableDef gives
        // the TEMPLATE_ID column size 20, the same as TEMPLATE_DATA_ID.
        return (Long)getAttributeValue(TEMPLATEID_INDEX);
    }

    public void setTemplateId(Long pTemplateId) {
        // Stores into slot 3. A value of the wrong type cannot pass the compiler here, but the
        // getter's cast still guards reads.
        setAttributeValue(TEMPLATEID_INDEX, pTemplateId);
    }

    public Timestamp getCreatedOn() {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn() {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    public Integer getVersionNumber() {
        // Reads slot 8 as an Integer; a null value comes back as null.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}  // end class TemplateDataGenDBRow
