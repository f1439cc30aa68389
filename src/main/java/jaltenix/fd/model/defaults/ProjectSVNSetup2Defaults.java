package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

/**
 * The Class ProjectSVNSetup2Defaults.
 */
public class ProjectSVNSetup2Defaults extends ProjectSCMSourceLocationDefaults {
	
	/**
	 * Instantiates a new Project SVN setup2 defaults.
	 */
	public ProjectSVNSetup2Defaults() {
		// The source definition is looked up from the SVN integration at construction time, before
		// the superclass stores it.
		super(SCMTypeEnum.SVN, SCM2IntegrationFactory.getInstance(SCMTypeEnum.SVN).getSCMSourceDefinition());
	}
}
