package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a PVCS Setup
 */
public class ProjectPVCSSetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the PVCS for the SCM type and source location 
   * definitions
   */
  public ProjectPVCSSetup2Defaults() {
    // The PVCS type and its source definition are passed together, so the defaults apply to PVCS
    // source locations.
    super(SCMTypeEnum.PVCS, SCM2IntegrationFactory.getInstance(SCMTypeEnum.PVCS).getSCMSourceDefinition());
  }
}
