/*
 * Typed row whose layout comes from TestSetRunTableDef.AttributesEnum. Each accessor casts between
 * the inherited FlexDBRow attribute store and Long, String or java.sql.Timestamp at an index taken
 * from that enum. The index and name constants are fixed when the class initialises. Rows are
 * bound to the TestSetRunTableDef singleton when built without an argument, and again after
 * deserialisation.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetRunDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestSetRunDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class TestSetRunGenDBRow extends FlexDBRow<TestSetRunDataObject,TestSetRunDBRow> {


    private static final long serialVersionUID = 1L;

    /**
     * Both the index and the name come from the enum at class initialisation, so they follow any
     * reordering or renaming there without an edit here.
     */
    public static final int TESTSETRUNID_INDEX = TestSetRunTableDef.AttributesEnum.TestSetRunId.attributeIndex();
    public static final String TESTSETRUNID_NAME = TestSetRunTableDef.AttributesEnum.TestSetRunId.name();

    public static final int ENDTIME_INDEX = TestSetRunTableDef.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = TestSetRunTableDef.AttributesEnum.EndTime.name();

    public static final int STARTTIME_INDEX = TestSetRunTableDef.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = TestSetRunTableDef.AttributesEnum.StartTime.name();

    public static final int STATUS_INDEX = TestSetRunTableDef.AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = TestSetRunTableDef.AttributesEnum.Status.name();

    public static final int TESTRUNID_INDEX = TestSetRunTableDef.AttributesEnum.TestRunId.attributeIndex();
    public static final String TESTRUNID_NAME = TestSetRunTableDef.AttributesEnum.TestRunId.name();

    /**
     * The same name as TestSetGenDBRow's constant, but this value comes from TestSetRunTableDef's
     * enum and only applies to rows of this class.
     */
    public static final int TESTSETID_INDEX = TestSetRunTableDef.AttributesEnum.TestSetId.attributeIndex();
    public static final String TESTSETID_NAME = TestSetRunTableDef.AttributesEnum.TestSetId.name();


    /**
     * Protected constructor: we don't want other classes beneath this package to
     * create instances of this class directly. Instead, they should use the
     * {@link FlexDBTable#createRowInstance()} method.
     */
    protected TestSetRunGenDBRow() {
        super(TestSetRunTableDef.singleton());
    }


    /**
     * Accepts any definition typed for this row class, but the accessors keep the indexes taken
     * from TestSetRunTableDef.
     */
    protected TestSetRunGenDBRow(final FlexDBTable<TestSetRunDBRow> pDef) {
        super(pDef);
    }


    public static TestSetRunTableDef getTableDef() {
        return TestSetRunTableDef.singleton();
    }

    /**
     * Restores the serialised fields first, then attaches the row to the TestSetRunTableDef
     * singleton so that deserialised rows share one definition instance.
     */
    private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(TestSetRunTableDef.singleton());
    }


    public Long getTestSetRunId() {
        return (Long)this.getAttributeValue(TESTSETRUNID_INDEX);
    }


    public void setTestSetRunId(final Long pTestSetRunId) {
        this.setAttributeValue(TESTSETRUNID_INDEX,pTestSetRunId);
    }


    /**
     * Casts to Timestamp. Nothing here compares the end time with the start time, so an end time
     * that is null or earlier is returned as stored.
     */
    public Timestamp getEndTime() {
        return (Timestamp)this.getAttributeValue(ENDTIME_INDEX);
    }


    public void setEndTime(final Timestamp pEndTime) {
        this.setAttributeValue(ENDTIME_INDEX,pEndTime);
    }


    public Timestamp getStartTime() {
        return (Timestamp)this.getAttributeValue(STARTTIME_INDEX);
    }


    public void setStartTime(final Timestamp pStartTime) {
        this.setAttributeValue(STARTTIME_INDEX,pStartTime);
    }


    /**
     * Status is kept as a plain string; this class checks it against no set of allowed values.
     */
    public String getStatus() {
        return (String)this.getAttributeValue(STATUS_INDEX);
    }


    public void setStatus(final String pStatus) {
        this.setAttributeValue(STATUS_INDEX,pStatus);
    }


    /**
     * Casts to Long. An empty slot gives null, and a value of another type throws
     * ClassCastException.
     */
    public Long getTestRunId() {
        return (Long)this.getAttributeValue(TESTRUNID_INDEX);
    }


    public void setTestRunId(final Long pTestRunId) {
        this.setAttributeValue(TESTRUNID_INDEX,pTestRunId);
    }


    /**
     * Read through this class's own TESTSETID_INDEX, not the constant of the same name in
     * TestSetGenDBRow.
     */
    public Long getTestSetId() {
        return (Long)this.getAttributeValue(TESTSETID_INDEX);
    }


    public void setTestSetId(final Long pTestSetId) {
        this.setAttributeValue(TESTSETID_INDEX,pTestSetId);
    }





}
