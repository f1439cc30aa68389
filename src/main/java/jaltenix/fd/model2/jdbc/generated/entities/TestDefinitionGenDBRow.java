/*
 * Typed row object for the TestDefinition table. Each value lives in FlexDBRow's generic attribute
 * storage at a zero-based index taken from TestDefinitionTableDef.AttributesEnum. Every getter and
 * setter here is a cast wrapper around getAttributeValue or setAttributeValue at one of those
 * indexes. The *_INDEX and *_NAME constants are computed from the enum when the class initialises,
 * so they follow any reordering or renaming of its constants. The no-argument constructor and
 * deserialization both bind the row to the shared table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestDefinitionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The first type parameter is the data object type paired with this row. The second is
 * TestDefinitionDBRow, the row type that the table definition's FlexDBTable is parameterised on.
 */
public class TestDefinitionGenDBRow extends FlexDBRow<TestDefinitionDataObject, TestDefinitionDBRow> {
   private static final long serialVersionUID = 1L;

   // define static index constants for each column
   public static final int TESTDEFINITIONID_INDEX      = TestDefinitionTableDef.AttributesEnum.TestDefinitionId.attributeIndex();
   /**
    * Each *_NAME is the enum constant's name() string; for example, TESTDEFINITIONID_NAME is
    * "TestDefinitionId". It pairs with the *_INDEX declared just above it.
    */
   public static final String TESTDEFINITIONID_NAME    = TestDefinitionTableDef.AttributesEnum.TestDefinitionId.name();
   public static final int INSTANCEID_INDEX            = TestDefinitionTableDef.AttributesEnum.InstanceId.attributeIndex();
   public static final String INSTANCEID_NAME          = TestDefinitionTableDef.AttributesEnum.InstanceId.name();
   public static final int ISACTIVE_INDEX              = TestDefinitionTableDef.AttributesEnum.IsActive.attributeIndex();
   public static final String ISACTIVE_NAME            = TestDefinitionTableDef.AttributesEnum.IsActive.name();
   public static final int PROJECTID_INDEX             = TestDefinitionTableDef.AttributesEnum.ProjectId.attributeIndex();
   public static final String PROJECTID_NAME           = TestDefinitionTableDef.AttributesEnum.ProjectId.name();
   public static final int TESTINGTOOLID_INDEX         = TestDefinitionTableDef.AttributesEnum.TestingToolId.attributeIndex();
   public static final String TESTINGTOOLID_NAME       = TestDefinitionTableDef.AttributesEnum.TestingToolId.name();
   public static final int TESTDEFINITIONNAME_INDEX    = TestDefinitionTableDef.AttributesEnum.TestDefinitionName.attributeIndex();
   public static final String TESTDEFINITIONNAME_NAME  = TestDefinitionTableDef.AttributesEnum.TestDefinitionName.name();
   public static final int TESTSETID_INDEX             = TestDefinitionTableDef.AttributesEnum.TestSetId.attributeIndex();
   public static final String TESTSETID_NAME           = TestDefinitionTableDef.AttributesEnum.TestSetId.name();
   public static final int WORKFLOWID_INDEX            = TestDefinitionTableDef.AttributesEnum.WorkflowId.attributeIndex();
   public static final String WORKFLOWID_NAME          = TestDefinitionTableDef.AttributesEnum.WorkflowId.name();
   public static final int CREATEDON_INDEX             = TestDefinitionTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME           = TestDefinitionTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX             = TestDefinitionTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME           = TestDefinitionTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX             = TestDefinitionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME           = TestDefinitionTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX             = TestDefinitionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME           = TestDefinitionTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX         = TestDefinitionTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME       = TestDefinitionTableDef.AttributesEnum.VersionNumber.name();

   /**
    * Binds the row to the shared TestDefinitionTableDef. The constructor is protected, so only
    * subclasses and classes in this package can call it.
    */
   protected TestDefinitionGenDBRow() {
      super(TestDefinitionTableDef.singleton());
   }

   /**
    * Lets a caller supply the definition instead of the singleton. readObject still replaces it
    * with the singleton when the row is deserialized.
    */
   protected TestDefinitionGenDBRow(FlexDBTable<TestDefinitionDBRow> pDef) {
      super(pDef);
   }

   /**
    * Static access to the same singleton the no-argument constructor uses, so no row instance is
    * needed to reach the definition.
    */
   public static TestDefinitionTableDef getTableDef() {
      return TestDefinitionTableDef.singleton();
   }

   /**
    * Deserialization hook that Java calls while reading a serialized row.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      // Runs after defaultReadObject, so the stream's field restore cannot overwrite it. A
      // deserialized row always ends up pointing at this process's singleton, even if it was built
      // with another definition.
      setDef(TestDefinitionTableDef.singleton());
   }

   // define getters and setters
   public Long getTestDefinitionId() {
      // The cast throws ClassCastException if something other than a Long was stored at this
      // index, for example through a generic setAttributeValue call with the wrong type.
      return (Long) getAttributeValue(TESTDEFINITIONID_INDEX);
   }

   public void setTestDefinitionId(Long pTestDefinitionId) {
      setAttributeValue(TESTDEFINITIONID_INDEX, pTestDefinitionId);
   }

   public Long getInstanceId() {
      return (Long) getAttributeValue(INSTANCEID_INDEX);
   }

   public void setInstanceId(Long pInstanceId) {
      setAttributeValue(INSTANCEID_INDEX, pInstanceId);
   }

   /**
    * IsActive is held as a String rather than a Boolean, so callers read and write it as text.
    */
   public String getIsActive() {
      return (String) getAttributeValue(ISACTIVE_INDEX);
   }

   public void setIsActive(String pIsActive) {
      setAttributeValue(ISACTIVE_INDEX, pIsActive);
   }

   public Long getProjectId() {
      return (Long) getAttributeValue(PROJECTID_INDEX);
   }

   public void setProjectId(Long pProjectId) {
      setAttributeValue(PROJECTID_INDEX, pProjectId);
   }

   public Long getTestingToolId() {
      return (Long) getAttributeValue(TESTINGTOOLID_INDEX);
   }

   public void setTestingToolId(Long pTestingToolId) {
      setAttributeValue(TESTINGTOOLID_INDEX, pTestingToolId);
   }

   public String getTestDefinitionName() {
      return (String) getAttributeValue(TESTDEFINITIONNAME_INDEX);
   }

   public void setTestDefinitionName(String pTestDefinitionName) {
      setAttributeValue(TESTDEFINITIONNAME_INDEX, pTestDefinitionName);
   }

   public Long getTestSetId() {
      return (Long) getAttributeValue(TESTSETID_INDEX);
   }

   public void setTestSetId(Long pTestSetId) {
      setAttributeValue(TESTSETID_INDEX, pTestSetId);
   }

   public Long getWorkflowId() {
      return (Long) getAttributeValue(WORKFLOWID_INDEX);
   }

   public void setWorkflowId(Long pWorkflowId) {
      setAttributeValue(WORKFLOWID_INDEX, pWorkflowId);
   }

   /**
    * Typed as java.sql.Timestamp, so a java.util.Date must be converted before it can be passed to
    * the matching setter.
    */
   public Timestamp getCreatedOn() {
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }

   public void setCreatedOn(Timestamp pCreatedOn) {
      setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }

   /**
    * CreatedBy and UpdatedBy are plain Strings, while CreatedOn and UpdatedOn are Timestamps, so
    * each pair mixes two types.
    */
   public String getCreatedBy() {
      return (String) getAttributeValue(CREATEDBY_INDEX);
   }

   public void setCreatedBy(String pCreatedBy) {
      setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }

   public Timestamp getUpdatedOn() {
      return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
   }

   public void setUpdatedOn(Timestamp pUpdatedOn) {
      setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }

   public String getUpdatedBy() {
      return (String) getAttributeValue(UPDATEDBY_INDEX);
   }

   public void setUpdatedBy(String pUpdatedBy) {
      setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }

   /**
    * VersionNumber is the only Integer attribute in this row; every other numeric attribute is
    * Long. Casting this value to Long would therefore fail.
    */
   public Integer getVersionNumber() {
      return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
   }

   public void setVersionNumber(Integer pVersionNumber) {
      setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }
}
