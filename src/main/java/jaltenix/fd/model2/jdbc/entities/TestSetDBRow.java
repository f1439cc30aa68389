/*
 * Maps a test set row to and from TestSetDataObject, converting the active flag between its stored
 * form and Boolean with the inherited toBoolean and fromBoolean helpers.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.TestSetGenDBRow;
import jaltenix.fd.model2.pojo.TestSetDataObject;

public class TestSetDBRow extends TestSetGenDBRow {

   private static final long  serialVersionUID  = 8923201647783164242L;

   @Override
   public TestSetDataObject toDataObject() {
      TestSetDataObject dobj = new TestSetDataObject() ;
      dobj.setTestSetId(getTestSetId());
      dobj.setIsactive(toBoolean(getIsactive()));
      dobj.setProjectId(getProjectId());
      dobj.setTestSetName(getTestSetName());
      dobj.setTestTypeId(getTestTypeId());
      dobj.setCreatedOn(getCreatedOn());
      dobj.setCreatedBy(getCreatedBy());
      dobj.setUpdatedOn(getUpdatedOn());
      dobj.setUpdatedBy(getUpdatedBy());
      dobj.setVersionNumber(getVersionNumber());
      return dobj ;
   }

   @Override
   public void fromDataObject(TestSetDataObject dobj) {
      setIsactive(fromBoolean(dobj.getIsactive()));
      setTestSetName(dobj.getTestSetName());
      setTestTypeId(dobj.getTestTypeId());
      if (dobj.getVersionNumber() != null) {
         setVersionNumber(dobj.getVersionNumber()) ;
      }
   }

}
