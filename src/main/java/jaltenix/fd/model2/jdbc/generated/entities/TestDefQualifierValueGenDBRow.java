/*
 * Typed row for test-definition qualifier values on top of FlexDBRow's index-addressed slots. It
 * holds four attributes: its own id, the qualifier value text, and two Long ids. Index and name
 * constants come from TestDefQualifierValueTableDef.AttributesEnum. The table definition is that
 * class's singleton unless the protected constructor is given another, and deserialization resets
 * it to the singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefQualifierValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TestDefQualifierValueDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TestDefQualifierValueGenDBRow extends FlexDBRow<TestDefQualifierValueDataObject,TestDefQualifierValueDBRow> {
                 
private static final long serialVersionUID = 1L;


/**
 * Indexes come from attributeIndex(), so any reordering of that enum changes the slots every
 * accessor below reads and writes.
 */
public static final int TESTDEFQUALIFIERVALUEID_INDEX = TestDefQualifierValueTableDef.AttributesEnum.TestDefQualifierValueId.attributeIndex();
public static final String TESTDEFQUALIFIERVALUEID_NAME = TestDefQualifierValueTableDef.AttributesEnum.TestDefQualifierValueId.name();

public static final int QUALIFIERVALUE_INDEX = TestDefQualifierValueTableDef.AttributesEnum.QualifierValue.attributeIndex();
public static final String QUALIFIERVALUE_NAME = TestDefQualifierValueTableDef.AttributesEnum.QualifierValue.name();

public static final int TESTDEFINITIONRUNID_INDEX = TestDefQualifierValueTableDef.AttributesEnum.TestDefinitionRunId.attributeIndex();
public static final String TESTDEFINITIONRUNID_NAME = TestDefQualifierValueTableDef.AttributesEnum.TestDefinitionRunId.name();

public static final int TESTQUALIFIERID_INDEX = TestDefQualifierValueTableDef.AttributesEnum.TestQualifierId.attributeIndex();
public static final String TESTQUALIFIERID_NAME = TestDefQualifierValueTableDef.AttributesEnum.TestQualifierId.name();


//Default constructor.
protected TestDefQualifierValueGenDBRow() {
// Default binding to the shared definition, the same object getTableDef returns.
super(TestDefQualifierValueTableDef.singleton());
}

//Constructor - allow table def to be passed-in.
protected TestDefQualifierValueGenDBRow(FlexDBTable<TestDefQualifierValueDBRow> pDef) {
// Allows another definition for this row type. readObject still rebinds to the singleton after
// deserialization.
super(pDef);
}


/**
 * Static lookup of the definition that does not need a row instance.
 */
public static TestDefQualifierValueTableDef getTableDef() {

return TestDefQualifierValueTableDef.singleton();

}
 
 private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException
     {
      // The default read must come first under the serialization protocol; superclass state is
      // already in place when it returns.
      in.defaultReadObject();
      
      // Points every deserialized row at the singleton definition.
      this.setDef(TestDefQualifierValueTableDef.singleton());

     }

	public Long getTestDefQualifierValueId() {
	return (Long) getAttributeValue(TESTDEFQUALIFIERVALUEID_INDEX); 
	}

	public void setTestDefQualifierValueId(Long pTestDefQualifierValueId) {
	setAttributeValue(TESTDEFQUALIFIERVALUEID_INDEX, pTestDefQualifierValueId);
	}

	public String getQualifierValue() {
	// QualifierValue is stored as text. A non-String in the slot throws ClassCastException, and
	// null is returned as null.
	return (String) getAttributeValue(QUALIFIERVALUE_INDEX); 
	}

	public void setQualifierValue(String pQualifierValue) {
	setAttributeValue(QUALIFIERVALUE_INDEX, pQualifierValue);
	}

	public Long getTestDefinitionRunId() {
	// Both TestDefinitionRunId and TestQualifierId are Long slots, distinct from this row's own id
	// slot.
	return (Long) getAttributeValue(TESTDEFINITIONRUNID_INDEX); 
	}

	public void setTestDefinitionRunId(Long pTestDefinitionRunId) {
	setAttributeValue(TESTDEFINITIONRUNID_INDEX, pTestDefinitionRunId);
	}

	public Long getTestQualifierId() {
	return (Long) getAttributeValue(TESTQUALIFIERID_INDEX); 
	}

	public void setTestQualifierId(Long pTestQualifierId) {
	setAttributeValue(TESTQUALIFIERID_INDEX, pTestQualifierId);
	}


}
