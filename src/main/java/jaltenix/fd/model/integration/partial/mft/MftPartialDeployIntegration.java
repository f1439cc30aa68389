/*
 * Describes how MFT projects take part in partial deployment: objects are discovered from SCM,
 * while backend refresh is marked unsupported and its hook reports nothing found. MFT_CREDENTIAL
 * is the one type that can be created and edited, and it gets its own file-name label and
 * description; any other type falls back to a file-path label and the parent's description.
 * Objects are ordered by ObjectPathNameSorter and cannot be moved between types or resorted.
 */
package jaltenix.fd.model.integration.partial.mft;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.ObjectPathNameSorter;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MftPartialDeployIntegration extends PartialDeployIntegration {

	/**
	 * Returned as-is by getProjectObjectTypesCreateSupported and holds only MFT_CREDENTIAL,
	 * matching isProjectObjectCreateSupportedForType.
	 */
	static List<String> createSupportedTypes = new ArrayList<String>(1);

	static {
		createSupportedTypes.add("MFT_CREDENTIAL");
	}

	@Override
	protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects,
			Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects)
			throws FlexCheckedException {
		pNewObjects = new ArrayList<ProjectObjectPath>();
		// Reports zero new and zero inactivated objects, consistent with backend refresh being
		// marked unsupported.
		return new DiscoverFilesResponse(0, 0);
	}

	@Override
	public String getDisplayName() {
		return "MFT";
	}

	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported() {
		return false;
	}

	@Override
	public boolean isRefreshFromBackendInactivateMissingFilesSupported() {
		return false;
	}

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}

	@Override
	public boolean isObjectPathEvaluateSupported() {
		return false;
	}

	@Override
	public boolean isObjectEditSupported(String pObjectTypeCode) {
		if ("MFT_CREDENTIAL".equals(pObjectTypeCode))
			return true;
		return false;
	}

	@Override
	public boolean isObjectTypeMoveSupported() {
		return false;
	}

	@Override
	public ProjectObjectSorter getProjectObjectSorter(
			Map<String, Serializable> pProperties, File pSequenceFile) {
		return new ObjectPathNameSorter(pProperties, pSequenceFile);
	}

	@Override
	public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
		if ("MFT_CREDENTIAL".equals(pObjectTypeCode))
			return true;
		return false;
	}

	@Override
	public List<String> getProjectObjectTypesCreateSupported() {
		return createSupportedTypes;
	}

	@Override
	public String getFileNameLabel(String pObjectTypeCode) {
		if ("MFT_CREDENTIAL".equals(pObjectTypeCode))
			return "Credential Name";
		// Any type other than MFT_CREDENTIAL, null included, gets the file-path label.
		return "File Name (with Path)";
	}

	@Override
	public int getFileNameWidth(String pObjectTypeCode) {
		// Same width for every type code, credentials included.
		return 500;
	}

	@Override
	public String getFileNameDescription(String pObjectTypeCode) {
		if ("MFT_CREDENTIAL".equals(pObjectTypeCode))
			return "A unique name or description of this credential.";
		return super.getFileNameDescription(pObjectTypeCode);
	}

	@Override
	public ProjectTypeEnum getIntegrationProjectType()
	{
		return ProjectTypeEnum.MFT;
	}


}
