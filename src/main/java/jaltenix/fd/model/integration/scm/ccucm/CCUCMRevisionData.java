package jaltenix.fd.model.integration.scm.ccucm;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;

/**
 * This object is used to store the SCM revision data for each file.
 */
public class CCUCMRevisionData extends SCMSourceRevisionData {

   /**
    *  Serial UID
    */
   private static final long serialVersionUID = 1L;
   
   
   
   
   /**
    * Adds no state of its own. All revision data is held by SCMSourceRevisionData.
    */
   public CCUCMRevisionData() {
   }
}
