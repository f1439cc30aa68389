package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a CVS Setup
 */
public class ProjectCVSSetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the CVS for the SCM type and source location 
   * definitions
   */
  public ProjectCVSSetup2Defaults() {
    // The CVS type and its source definition are passed together, so the defaults apply to CVS
    // source locations.
    super(SCMTypeEnum.CVS, SCM2IntegrationFactory.getInstance(SCMTypeEnum.CVS).getSCMSourceDefinition());
  }
}
