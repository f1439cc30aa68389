package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a File Setup
 */
public class ProjectFILESetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the File for the SCM type and source location 
   * definitions
   */
  public ProjectFILESetup2Defaults() {
    // The FILE type and its source definition are passed together, so the defaults apply to FILE
    // source locations.
    super(SCMTypeEnum.FILE, SCM2IntegrationFactory.getInstance(SCMTypeEnum.FILE).getSCMSourceDefinition());
  }
}
