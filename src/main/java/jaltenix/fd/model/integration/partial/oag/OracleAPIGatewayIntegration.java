/*
 * Declares the capability flags and project type for Oracle API Gateway projects by overriding
 * defaults from the partial-deploy base class. Object paths can be refreshed from source control
 * and evaluated, and objects can be resorted for any type. Creating objects and moving object
 * types are both switched off, and the list of creatable types is empty.
 */
package jaltenix.fd.model.integration.partial.oag;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;

import java.util.Collections;
import java.util.List;

/**
 * Integration for Oracle API Gateway projects
 *
 */
public class OracleAPIGatewayIntegration extends DefaultPartialDeployIntegration {

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}

	@Override
	public int getFileNameWidth(String pObjectTypeCode) {
		// The same 600 width is returned for every object type, since the type code is ignored.
		return 600;
	}    
	@Override
	public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode) {
		return true;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isObjectTypeMoveSupported() {
		return false;
	}

	@Override
	public ProjectTypeEnum getIntegrationProjectType() {
		return ProjectTypeEnum.ORACLE_API_GATEWAY;
	}

	@Override
	public boolean isObjectPathEvaluateSupported() {
		return true;
	}

	@Override
	public boolean isRefreshFromBackendInactivateMissingFilesSupported() {
		return false;
	}

	@Override
	public List<String> getProjectObjectTypesCreateSupported() {
		return Collections.emptyList();
	}

}
