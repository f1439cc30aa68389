/*
 * Typed row object whose five attributes come from TestDefinitionQualifierTableDef.AttributesEnum:
 * three Long and two String. Values are held in FlexDBRow's indexed attribute storage. Each getter
 * casts the stored Object to its declared type, and each setter writes to the same index, so a
 * value placed under the wrong index shows up as a ClassCastException on read. The no-argument
 * constructor and readObject both attach the row to the shared TestDefinitionQualifierTableDef
 * singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestDefinitionQualifierDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestDefinitionQualifierGenDBRow extends FlexDBRow<TestDefinitionQualifierDataObject, TestDefinitionQualifierDBRow> {
   private static final long serialVersionUID = 1L;

   // define static index constants for each column
   public static final int TESTDEFINITIONQUALIFIERID_INDEX     = TestDefinitionQualifierTableDef.AttributesEnum.TestDefinitionQualifierId.attributeIndex();
   /**
    * Index and name constants are read from the enum at class initialisation rather than
    * hard-coded, so a reordered or renamed enum changes them without edits here.
    */
   public static final String TESTDEFINITIONQUALIFIERID_NAME   = TestDefinitionQualifierTableDef.AttributesEnum.TestDefinitionQualifierId.name();
   public static final int ARGUMENTVALUE_INDEX                 = TestDefinitionQualifierTableDef.AttributesEnum.ArgumentValue.attributeIndex();
   public static final String ARGUMENTVALUE_NAME               = TestDefinitionQualifierTableDef.AttributesEnum.ArgumentValue.name();
   public static final int GROOVYEXPRESSION_INDEX              = TestDefinitionQualifierTableDef.AttributesEnum.GroovyExpression.attributeIndex();
   public static final String GROOVYEXPRESSION_NAME            = TestDefinitionQualifierTableDef.AttributesEnum.GroovyExpression.name();
   public static final int TESTDEFINITIONID_INDEX              = TestDefinitionQualifierTableDef.AttributesEnum.TestDefinitionId.attributeIndex();
   public static final String TESTDEFINITIONID_NAME            = TestDefinitionQualifierTableDef.AttributesEnum.TestDefinitionId.name();
   public static final int TESTQUALIFIERID_INDEX               = TestDefinitionQualifierTableDef.AttributesEnum.TestQualifierId.attributeIndex();
   public static final String TESTQUALIFIERID_NAME             = TestDefinitionQualifierTableDef.AttributesEnum.TestQualifierId.name();

   /**
    * Binds to the singleton definition. Protected access limits direct construction to subclasses
    * and this package.
    */
   protected TestDefinitionQualifierGenDBRow() {
      super(TestDefinitionQualifierTableDef.singleton());
   }

   /**
    * Allows a different definition for the same row type. readObject still replaces it with the
    * singleton on deserialization.
    */
   protected TestDefinitionQualifierGenDBRow(FlexDBTable<TestDefinitionQualifierDBRow> pDef) {
      super(pDef);
   }

   /**
    * Static route to the singleton, usable without a row instance.
    */
   public static TestDefinitionQualifierTableDef getTableDef() {
      return TestDefinitionQualifierTableDef.singleton();
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      // Runs after defaultReadObject, so restored fields cannot replace it. Every deserialized row
      // ends with the singleton definition.
      setDef(TestDefinitionQualifierTableDef.singleton());
   }

   // define getters and setters
   public Long getTestDefinitionQualifierId() {
      return (Long) getAttributeValue(TESTDEFINITIONQUALIFIERID_INDEX);
   }

   public void setTestDefinitionQualifierId(Long pTestDefinitionQualifierId) {
      setAttributeValue(TESTDEFINITIONQUALIFIERID_INDEX, pTestDefinitionQualifierId);
   }

   public String getArgumentValue() {
      return (String) getAttributeValue(ARGUMENTVALUE_INDEX);
   }

   public void setArgumentValue(String pArgumentValue) {
      setAttributeValue(ARGUMENTVALUE_INDEX, pArgumentValue);
   }

   /**
    * The expression is stored and returned as plain text; nothing in this class parses or
    * evaluates it.
    */
   public String getGroovyExpression() {
      return (String) getAttributeValue(GROOVYEXPRESSION_INDEX);
   }

   public void setGroovyExpression(String pGroovyExpression) {
      setAttributeValue(GROOVYEXPRESSION_INDEX, pGroovyExpression);
   }

   /**
    * Same accessor name as in the other row classes, but the index here comes from
    * TestDefinitionQualifierTableDef's enum, not from TestDefinitionTableDef's.
    */
   public Long getTestDefinitionId() {
      return (Long) getAttributeValue(TESTDEFINITIONID_INDEX);
   }

   public void setTestDefinitionId(Long pTestDefinitionId) {
      setAttributeValue(TESTDEFINITIONID_INDEX, pTestDefinitionId);
   }

   /**
    * Like the other Long getters, this returns the boxed value, so a caller that unboxes it must
    * first handle a possible null.
    */
   public Long getTestQualifierId() {
      return (Long) getAttributeValue(TESTQUALIFIERID_INDEX);
   }

   public void setTestQualifierId(Long pTestQualifierId) {
      setAttributeValue(TESTQUALIFIERID_INDEX, pTestQualifierId);
   }
}
