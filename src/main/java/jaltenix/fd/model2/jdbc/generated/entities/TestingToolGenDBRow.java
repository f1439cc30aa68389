package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestingToolDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestingToolDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Generated Class representing a row of the table FD.TESTING_TOOL
 */
public class TestingToolGenDBRow extends FlexDBRow<TestingToolDataObject, TestingToolDBRow> {


    private static final long serialVersionUID = 1L;

    /**
     * Each index is read from the table definition's enum at class load, so these constants follow
     * any reordering of AttributesEnum rather than being fixed numbers.
     */
    public static final int TESTINGTOOLID_INDEX = TestingToolTableDef.AttributesEnum.TestingToolId.attributeIndex();
    public static final String TESTINGTOOLID_NAME = TestingToolTableDef.AttributesEnum.TestingToolId.name();

    public static final int DESCRIPTION_INDEX = TestingToolTableDef.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = TestingToolTableDef.AttributesEnum.Description.name();

    public static final int ISACTIVE_INDEX = TestingToolTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = TestingToolTableDef.AttributesEnum.IsActive.name();

    public static final int ISREADONLY_INDEX = TestingToolTableDef.AttributesEnum.IsReadonly.attributeIndex();
    public static final String ISREADONLY_NAME = TestingToolTableDef.AttributesEnum.IsReadonly.name();

    public static final int TESTINGTOOLNAME_INDEX = TestingToolTableDef.AttributesEnum.TestingToolName.attributeIndex();
    public static final String TESTINGTOOLNAME_NAME = TestingToolTableDef.AttributesEnum.TestingToolName.name();

    public static final int CREATEDON_INDEX = TestingToolTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TestingToolTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = TestingToolTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TestingToolTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = TestingToolTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TestingToolTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = TestingToolTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TestingToolTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = TestingToolTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TestingToolTableDef.AttributesEnum.VersionNumber.name();



    /** Construct a row instance  */
    protected TestingToolGenDBRow() {
        // The no-argument constructor always binds the row to the shared TestingToolTableDef
        // instance.
        super(TestingToolTableDef.singleton());
    }

    /** Construct a row instance with given Table definition */
    protected TestingToolGenDBRow(FlexDBTable<TestingToolDBRow> pDef) {
        // This lets a subclass supply another definition, which must still list attributes in the
        // order these index constants expect.
        super(pDef);
    }

    /** Returns the unique instance of the metadata for the row */
    public static TestingToolTableDef getTableDef() {
        return TestingToolTableDef.singleton();
    }

    /** readObject method to create the correct table definition */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The definition is set after default deserialization so a deserialized row points at this
        // JVM's singleton rather than a separate copy.
        in.defaultReadObject();
        // Without this call the row would keep whatever definition state came from the stream.
        setDef(TestingToolTableDef.singleton());
    }


    /** Returns a value of the TestingToolId column */
    public Long getTestingToolId() { return (Long) getAttributeValue(TESTINGTOOLID_INDEX); }
    /** Update the TestingToolId column */
    public void setTestingToolId(Long pTestingToolId) { setAttributeValue(TESTINGTOOLID_INDEX, pTestingToolId); }

    /** Returns a value of the Description column */
    public String getDescription() { return (String) getAttributeValue(DESCRIPTION_INDEX); }
    /** Update the Description column */
    public void setDescription(String pDescription) { setAttributeValue(DESCRIPTION_INDEX, pDescription); }

    /** Returns a value of the IsActive column */
    public String getIsActive() { return (String) getAttributeValue(ISACTIVE_INDEX); }
    /** Update the IsActive column */
    public void setIsActive(String pIsActive) { setAttributeValue(ISACTIVE_INDEX, pIsActive); }

    /** Returns a value of the IsReadonly column */
    public String getIsReadonly() { return (String) getAttributeValue(ISREADONLY_INDEX); }
    /** Update the IsReadonly column */
    public void setIsReadonly(String pIsReadonly) { setAttributeValue(ISREADONLY_INDEX, pIsReadonly); }

    /** Returns a value of the TestingToolName column */
    public String getTestingToolName() { return (String) getAttributeValue(TESTINGTOOLNAME_INDEX); }
    /** Update the TestingToolName column */
    public void setTestingToolName(String pTestingToolName) { setAttributeValue(TESTINGTOOLNAME_INDEX, pTestingToolName); }

    /** Returns a value of the CreatedOn column */
    public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
    /** Update the CreatedOn column */
    public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }

    /** Returns a value of the CreatedBy column */
    public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }
    /** Update the CreatedBy column */
    public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }

    /** Returns a value of the UpdatedOn column */
    public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
    /** Update the UpdatedOn column */
    public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }

    /** Returns a value of the UpdatedBy column */
    public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }
    /** Update the UpdatedBy column */
    public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }

    /** Returns a value of the VersionNumber column */
    public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
    /** Update the VersionNumber column */
    public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }
}
