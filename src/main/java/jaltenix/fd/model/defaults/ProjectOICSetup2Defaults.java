package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a OIC Setup
 */
public class ProjectOICSetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the OIC for the SCM type and source location 
   * definitions
   */
  public ProjectOICSetup2Defaults() {
    // The OIC type and its source definition are passed together, so the defaults apply to OIC
    // source locations.
    super(SCMTypeEnum.OIC, SCM2IntegrationFactory.getInstance(SCMTypeEnum.OIC).getSCMSourceDefinition());
  }
}
