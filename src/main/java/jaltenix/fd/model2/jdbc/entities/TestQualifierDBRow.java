/*
 * Copies a test qualifier row's id, labels and two Groovy expression columns into
 * TestQualifierDataObject, and writes the labels and expressions back but not the id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestQualifierGenDBRow;
import jaltenix.fd.model2.pojo.TestQualifierDataObject;

public class TestQualifierDBRow extends TestQualifierGenDBRow {

   private static final long  serialVersionUID  = -8630439842556918443L;

   @Override
   public TestQualifierDataObject toDataObject() {
      TestQualifierDataObject dobj = new TestQualifierDataObject() ;
      dobj.setTestQualifierId(getTestQualifierId());
      dobj.setArgumentLabel(getArgumentLabel());
      dobj.setLabel(getLabel());
      dobj.setTestDefGroovyExpression(getTestDefGroovyExpression());
      dobj.setTestSetGroovyExpression(getTestSetGroovyExpression());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestQualifierDataObject dobj) {
      setArgumentLabel(dobj.getArgumentLabel());
      setLabel(dobj.getLabel());
      setTestDefGroovyExpression(dobj.getTestDefGroovyExpression());
      setTestSetGroovyExpression(dobj.getTestSetGroovyExpression());
   }

}
