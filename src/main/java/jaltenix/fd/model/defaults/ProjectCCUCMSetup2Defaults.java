package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * Utility class to set defaults for a CC UCM Setup
 */
public class ProjectCCUCMSetup2Defaults extends ProjectSCMSourceLocationDefaults {

  /**
   * Default constructor - it will use the CC UCM for the SCM type and source location 
   * definitions
   */
  public ProjectCCUCMSetup2Defaults() {
    // The SCM integration is looked up at construction time, so creating these defaults fails if
    // no CCUCM integration can be obtained.
    super(SCMTypeEnum.CCUCM, SCM2IntegrationFactory.getInstance(SCMTypeEnum.CCUCM).getSCMSourceDefinition());
  }
  
  
}
