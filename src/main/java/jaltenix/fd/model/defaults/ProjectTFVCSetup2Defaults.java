/*
 * Builds project setup defaults for TFVC, giving the base class the TFVC type and the TFVC
 * integration's source definition.
 */
package jaltenix.fd.model.defaults;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;

public class ProjectTFVCSetup2Defaults extends ProjectSCMSourceLocationDefaults {

	public ProjectTFVCSetup2Defaults() {
		super(SCMTypeEnum.TFVC, SCM2IntegrationFactory.getInstance(SCMTypeEnum.TFVC).getSCMSourceDefinition());
	}
}
