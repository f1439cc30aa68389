/*
 * Maps a test set qualifier value row to and from TestSetQualifierValueDataObject, turning the
 * stored qualifier value into a Boolean with toBoolean and back with fromBoolean.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestSetQualifierValueGenDBRow;
import jaltenix.fd.model2.pojo.TestSetQualifierValueDataObject;

public class TestSetQualifierValueDBRow extends TestSetQualifierValueGenDBRow {

   private static final long  serialVersionUID  = -3859291224341728025L;

   @Override
   public TestSetQualifierValueDataObject toDataObject() {
      TestSetQualifierValueDataObject dobj = new TestSetQualifierValueDataObject() ;
      dobj.setTestSetQualifierValueId(getTestSetQualifierValueId());
      dobj.setQualifierValue(toBoolean(getQualifierValue()));
      dobj.setTestQualifierId(getTestQualifierId());
      dobj.setTestSetRunId(getTestSetRunId());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestSetQualifierValueDataObject dobj) {
      setQualifierValue(fromBoolean(dobj.getQualifierValue()));
      setTestQualifierId(dobj.getTestQualifierId());
      setTestSetRunId(dobj.getTestSetRunId());
   }

}
