/*
 * Maps a test set qualifier row, which holds a test set id, a test qualifier id, an argument value
 * and a Groovy expression, to and from TestSetQualifierDataObject.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestSetQualifierGenDBRow;
import jaltenix.fd.model2.pojo.TestSetQualifierDataObject;

public class TestSetQualifierDBRow extends TestSetQualifierGenDBRow {

   private static final long  serialVersionUID  = -4375757378741447589L;

   @Override
   public TestSetQualifierDataObject toDataObject() {
      TestSetQualifierDataObject dobj = new TestSetQualifierDataObject() ;
      dobj.setTestSetQualifierId(getTestSetQualifierId());
      dobj.setArgumentValue(getArgumentValue());
      dobj.setGroovyExpression(getGroovyExpression());
      dobj.setTestQualifierId(getTestQualifierId());
      dobj.setTestSetId(getTestSetId());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestSetQualifierDataObject dobj) {
      setArgumentValue(dobj.getArgumentValue());
      setGroovyExpression(dobj.getGroovyExpression());
      setTestQualifierId(dobj.getTestQualifierId());
   }

}
