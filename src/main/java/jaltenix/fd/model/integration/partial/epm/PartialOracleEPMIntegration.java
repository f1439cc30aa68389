package jaltenix.fd.model.integration.partial.epm;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;

import java.util.Collections;
import java.util.List;

/**
 * Partial deployment rules for Oracle EPM Cloud projects. The project objects are the artifacts of
 * an application snapshot kept in source control, so object paths are refreshed from SCM only;
 * objects cannot be created by hand, and the artifacts of a type keep the order they are given
 * (resorting is allowed so the import order can be set).
 */
public class PartialOracleEPMIntegration
	extends DefaultPartialDeployIntegration
{
	public PartialOracleEPMIntegration()
	{
		super();
	}

	@Override
	public String getDisplayName()
	{
		return "Oracle EPM";
	}

	@Override
	public ProjectTypeEnum getIntegrationProjectType()
	{
		return ProjectTypeEnum.ORACLE_EPM;
	}

	@Override
	public boolean isObjectPathRefreshFromSCMSupported()
	{
		return true;
	}

	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported()
	{
		return false;
	}

	@Override
	public boolean isRefreshFromBackendInactivateMissingFilesSupported()
	{
		return false;
	}

	@Override
	public boolean isObjectPathEvaluateSupported()
	{
		return true;
	}

	@Override
	public boolean isObjectTypeMoveSupported()
	{
		return false;
	}

	@Override
	public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode)
	{
		return true;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode)
	{
		return false;
	}

	@Override
	public List<String> getProjectObjectTypesCreateSupported()
	{
		return Collections.emptyList();
	}

	@Override
	public int getFileNameWidth(String pObjectTypeCode)
	{
		// Snapshot artifact paths are long (service/application/artifact type/name).
		return 600;
	}
}
