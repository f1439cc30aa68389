package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a GIT Setup
 */
public class ProjectGITSetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the GIT for the SCM type and source location 
   * definitions
   */
  public ProjectGITSetup2Defaults() {
    // The GIT type and its source definition are passed together, so the defaults apply to GIT
    // source locations.
    super(SCMTypeEnum.GIT, SCM2IntegrationFactory.getInstance(SCMTypeEnum.GIT).getSCMSourceDefinition());
  }
}
