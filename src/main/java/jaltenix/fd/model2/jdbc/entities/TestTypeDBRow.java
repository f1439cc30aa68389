package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestTypeGenDBRow;
import jaltenix.fd.model2.pojo.TestTypeDataObject;

/** JDBC DBRow for the TEST_TYPE Table */
public class TestTypeDBRow extends TestTypeGenDBRow {

  /** Constructor for TestTypeDBRow */
  public TestTypeDBRow() {
    super();
  }

  private static final long serialVersionUID = -609512206247859162L;

  /**
   * Convert data object to POJO from database row
   *
   * @return TestTypeDataObject
   */
  public TestTypeDataObject toDataObject() {
    TestTypeDataObject dobj = new TestTypeDataObject();
    dobj.setTestTypeId(getTestTypeId());
    dobj.setTestTypeName(getTestTypeName());
    return dobj;
  }

  /**
   * Set values of database row from data object by converting it to POJO
   *
   * @param dobj TestTypeDataObject
   */
  public void fromDataObject(TestTypeDataObject dobj) {
    // Only the name is copied; the id is not taken from the data object.
    setTestTypeName(dobj.getTestTypeName());
  }
}
