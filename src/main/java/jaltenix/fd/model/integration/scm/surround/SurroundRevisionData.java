/*
 * Surround-specific revision data type that inherits all state and behaviour from
 * SCMSourceRevisionData.
 */
package jaltenix.fd.model.integration.scm.surround;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;

public class SurroundRevisionData extends SCMSourceRevisionData {

          //----------/
         //- Static -/
//--------/

    private static final long serialVersionUID = 1L;

}
