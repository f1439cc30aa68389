/*
 * Typed access to one row whose layout is defined by the TestSetTableDef singleton. Each getter
 * and setter reads or writes one slot of the inherited FlexDBRow attribute store and casts it to
 * the attribute's Java type. The slot index comes from TestSetTableDef.AttributesEnum, so the
 * enum's order, not this class, decides which slot an accessor touches. A row is bound to a table
 * definition when it is constructed, and readObject binds it to the singleton again after
 * deserialisation.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestSetDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestSetDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The type arguments name the paired data-object class and the concrete row subclass that the
 * generic superclass works with. This class only adds index lookup and casting on top of it.
 */
public class TestSetGenDBRow extends FlexDBRow<TestSetDataObject,TestSetDBRow> {


    private static final long serialVersionUID = 1L;

    /**
     * Each index is the enum constant's attributeIndex() and each name is its name(), so renaming
     * or reordering an enum constant changes these values with no edit here. Because they come
     * from method calls, they are not compile-time constants: other classes read them at run time
     * instead of inlining them, and they cannot be used as switch case labels.
     */
    public static final int TESTSETID_INDEX = TestSetTableDef.AttributesEnum.TestSetId.attributeIndex();
    public static final String TESTSETID_NAME = TestSetTableDef.AttributesEnum.TestSetId.name();

    public static final int ISACTIVE_INDEX = TestSetTableDef.AttributesEnum.Isactive.attributeIndex();
    public static final String ISACTIVE_NAME = TestSetTableDef.AttributesEnum.Isactive.name();

    public static final int PROJECTID_INDEX = TestSetTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = TestSetTableDef.AttributesEnum.ProjectId.name();

    public static final int TESTSETNAME_INDEX = TestSetTableDef.AttributesEnum.TestSetName.attributeIndex();
    public static final String TESTSETNAME_NAME = TestSetTableDef.AttributesEnum.TestSetName.name();

    public static final int TESTTYPEID_INDEX = TestSetTableDef.AttributesEnum.TestTypeId.attributeIndex();
    public static final String TESTTYPEID_NAME = TestSetTableDef.AttributesEnum.TestTypeId.name();

    public static final int CREATEDON_INDEX = TestSetTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TestSetTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = TestSetTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TestSetTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = TestSetTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TestSetTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = TestSetTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TestSetTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = TestSetTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TestSetTableDef.AttributesEnum.VersionNumber.name();


    /**
     * Protected constructor: we don't want other classes beneath this package to
     * create instances of this class directly. Instead, they should use the
     * {@link FlexDBTable#createRowInstance()} method.
     */
    protected TestSetGenDBRow() {
        super(TestSetTableDef.singleton());
    }


    /**
     * Binds the row to a definition supplied by the caller instead of the singleton. The accessors
     * still use this class's fixed indexes, whatever definition is passed.
     */
    protected TestSetGenDBRow(final FlexDBTable<TestSetDBRow> pDef) {
        super(pDef);
    }


    /**
     * A static route to the same definition object that the no-argument constructor and readObject
     * attach, usable without a row instance.
     */
    public static TestSetTableDef getTableDef() {
        return TestSetTableDef.singleton();
    }

    /**
     * defaultReadObject restores the serialised fields first, as the serialisation contract
     * requires. The row is then attached again to this JVM's singleton, so deserialised rows share
     * the definition instance that locally built rows use.
     */
    private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(TestSetTableDef.singleton());
    }


    /**
     * Casts the stored object to Long. An empty (null) slot gives null, and a slot holding any
     * other type throws ClassCastException here, not in the setter.
     */
    public Long getTestSetId() {
        return (Long)this.getAttributeValue(TESTSETID_INDEX);
    }


    /**
     * Passes the value, null included, straight to the inherited store at TESTSETID_INDEX; no
     * conversion happens here.
     */
    public void setTestSetId(final Long pTestSetId) {
        this.setAttributeValue(TESTSETID_INDEX,pTestSetId);
    }


    public String getIsactive() {
        return (String)this.getAttributeValue(ISACTIVE_INDEX);
    }


    public void setIsactive(final String pIsactive) {
        this.setAttributeValue(ISACTIVE_INDEX,pIsactive);
    }


    public Long getProjectId() {
        return (Long)this.getAttributeValue(PROJECTID_INDEX);
    }


    public void setProjectId(final Long pProjectId) {
        this.setAttributeValue(PROJECTID_INDEX,pProjectId);
    }


    public String getTestSetName() {
        return (String)this.getAttributeValue(TESTSETNAME_INDEX);
    }


    public void setTestSetName(final String pTestSetName) {
        this.setAttributeValue(TESTSETNAME_INDEX,pTestSetName);
    }


    public Long getTestTypeId() {
        return (Long)this.getAttributeValue(TESTTYPEID_INDEX);
    }


    public void setTestTypeId(final Long pTestTypeId) {
        this.setAttributeValue(TESTTYPEID_INDEX,pTestTypeId);
    }


    /**
     * This is java.sql.Timestamp, so callers holding java.util.Date or java.time values must
     * convert them before using the setter.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
    }


    public void setCreatedOn(final Timestamp pCreatedOn) {
        this.setAttributeValue(CREATEDON_INDEX,pCreatedOn);
    }


    public String getCreatedBy() {
        return (String)this.getAttributeValue(CREATEDBY_INDEX);
    }


    public void setCreatedBy(final String pCreatedBy) {
        this.setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
    }


    public Timestamp getUpdatedOn() {
        return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
    }


    public void setUpdatedOn(final Timestamp pUpdatedOn) {
        this.setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
    }


    public String getUpdatedBy() {
        return (String)this.getAttributeValue(UPDATEDBY_INDEX);
    }


    public void setUpdatedBy(final String pUpdatedBy) {
        this.setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
    }


    /**
     * The identifier attributes are Long, but the version number is read as Integer, so a Long put
     * into this slot by other code would make this cast fail.
     */
    public Integer getVersionNumber() {
        return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
    }


    /**
     * Stores the Integer unchanged. Passing null leaves the slot null, and the getter then returns
     * null.
     */
    public void setVersionNumber(final Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
    }





}
