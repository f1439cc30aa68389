/*
 * Typed row object for TEST_DEFINITION_INPUT, whose records hold an input key and value together
 * with two Long references. Each getter and setter casts through FlexDBRow's attribute storage at
 * the index that TestDefinitionInputTableDef.AttributesEnum assigns. The index constants run 0 to
 * 4 in enum order, always one less than the JDBC column numbers used by the table definition. The
 * no-argument constructor and readObject bind the row to the shared TestDefinitionInputTableDef.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestDefinitionInputDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestDefinitionInputGenDBRow extends FlexDBRow<TestDefinitionInputDataObject, TestDefinitionInputDBRow> {
   private static final long serialVersionUID = 1L;

   // define static index constants for each column
   public static final int TESTDEFINITIONINPUTID_INDEX      = TestDefinitionInputTableDef.AttributesEnum.TestDefinitionInputId.attributeIndex();
   /**
    * Name strings match the enum constant names, which the table definition also passes as the
    * last argument to every column it builds.
    */
   public static final String TESTDEFINITIONINPUTID_NAME    = TestDefinitionInputTableDef.AttributesEnum.TestDefinitionInputId.name();
   public static final int INPUTKEY_INDEX                   = TestDefinitionInputTableDef.AttributesEnum.InputKey.attributeIndex();
   public static final String INPUTKEY_NAME                 = TestDefinitionInputTableDef.AttributesEnum.InputKey.name();
   public static final int INPUTVALUE_INDEX                 = TestDefinitionInputTableDef.AttributesEnum.InputValue.attributeIndex();
   public static final String INPUTVALUE_NAME               = TestDefinitionInputTableDef.AttributesEnum.InputValue.name();
   /**
    * Worked example: ProjectStreamTestDefId is the fourth enum constant, so this index is 3 while
    * its JDBC column index is 4.
    */
   public static final int PROJECTSTREAMTESTDEFID_INDEX     = TestDefinitionInputTableDef.AttributesEnum.ProjectStreamTestDefId.attributeIndex();
   public static final String PROJECTSTREAMTESTDEFID_NAME   = TestDefinitionInputTableDef.AttributesEnum.ProjectStreamTestDefId.name();
   public static final int TESTDEFINITIONID_INDEX           = TestDefinitionInputTableDef.AttributesEnum.TestDefinitionId.attributeIndex();
   public static final String TESTDEFINITIONID_NAME         = TestDefinitionInputTableDef.AttributesEnum.TestDefinitionId.name();

   protected TestDefinitionInputGenDBRow() {
      super(TestDefinitionInputTableDef.singleton());
   }

   /**
    * Accepts any definition typed to TestDefinitionInputDBRow rows. Deserialization later resets
    * it to the singleton.
    */
   protected TestDefinitionInputGenDBRow(FlexDBTable<TestDefinitionInputDBRow> pDef) {
      super(pDef);
   }

   public static TestDefinitionInputTableDef getTableDef() {
      return TestDefinitionInputTableDef.singleton();
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      // Called after the default field restore, so a deserialized row always holds the singleton
      // definition instead of anything read from the stream.
      setDef(TestDefinitionInputTableDef.singleton());
   }

   // define getters and setters
   public Long getTestDefinitionInputId() {
      return (Long) getAttributeValue(TESTDEFINITIONINPUTID_INDEX);
   }

   public void setTestDefinitionInputId(Long pTestDefinitionInputId) {
      setAttributeValue(TESTDEFINITIONINPUTID_INDEX, pTestDefinitionInputId);
   }

   /**
    * InputKey and InputValue are both Strings at indexes 1 and 2. Passing one's index to the
    * other's accessor reads the wrong field without any type error.
    */
   public String getInputKey() {
      return (String) getAttributeValue(INPUTKEY_INDEX);
   }

   public void setInputKey(String pInputKey) {
      setAttributeValue(INPUTKEY_INDEX, pInputKey);
   }

   public String getInputValue() {
      return (String) getAttributeValue(INPUTVALUE_INDEX);
   }

   public void setInputValue(String pInputValue) {
      setAttributeValue(INPUTVALUE_INDEX, pInputValue);
   }

   public Long getProjectStreamTestDefId() {
      return (Long) getAttributeValue(PROJECTSTREAMTESTDEFID_INDEX);
   }

   public void setProjectStreamTestDefId(Long pProjectStreamTestDefId) {
      setAttributeValue(PROJECTSTREAMTESTDEFID_INDEX, pProjectStreamTestDefId);
   }

   /**
    * Uses this class's TESTDEFINITIONID_INDEX, which is 4 and comes from this table's enum. The
    * like-named constant in TestDefinitionGenDBRow comes from a different enum and must not be
    * used with this row.
    */
   public Long getTestDefinitionId() {
      return (Long) getAttributeValue(TESTDEFINITIONID_INDEX);
   }

   public void setTestDefinitionId(Long pTestDefinitionId) {
      setAttributeValue(TESTDEFINITIONID_INDEX, pTestDefinitionId);
   }
}
