package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a PERF Setup
 */
public class ProjectPERFSetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the PERF for the SCM type and source location 
   * definitions
   */
  public ProjectPERFSetup2Defaults() {
    // The PERF type and its source definition are passed together, so the defaults apply to PERF
    // source locations.
    super(SCMTypeEnum.PERF, SCM2IntegrationFactory.getInstance(SCMTypeEnum.PERF).getSCMSourceDefinition());
  }
}
