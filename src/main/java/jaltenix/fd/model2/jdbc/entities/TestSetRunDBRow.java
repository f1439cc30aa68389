/*
 * Maps a test set run row, which holds start and end times, a status and the test run and test set
 * ids, to and from TestSetRunDataObject.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestSetRunGenDBRow;
import jaltenix.fd.model2.pojo.TestSetRunDataObject;

public class TestSetRunDBRow extends TestSetRunGenDBRow {

   private static final long  serialVersionUID  = -8349466147265419913L;

   @Override
   public TestSetRunDataObject toDataObject() {
      TestSetRunDataObject dobj = new TestSetRunDataObject() ;
      dobj.setTestSetRunId(getTestSetRunId());
      dobj.setEndTime(getEndTime());
      dobj.setStartTime(getStartTime());
      dobj.setStatus(getStatus());
      dobj.setTestRunId(getTestRunId());
      dobj.setTestSetId(getTestSetId());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestSetRunDataObject dobj) {
      setEndTime(dobj.getEndTime());
      setStartTime(dobj.getStartTime());
      setStatus(dobj.getStatus());
      setTestRunId(dobj.getTestRunId());
      setTestSetId(dobj.getTestSetId());
   }

}
