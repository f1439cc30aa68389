/*
 * Configures partial deployment for PeopleSoft projects: it reports which editing, evaluation,
 * move and refresh capabilities are on, limits object creation to two type codes, and supplies a
 * PeopleSoftObjectSorter. When export needs repository companions,
 * extractAdditionalFilesFromSCMRepository looks at each requested package file name, derives a
 * matching ".ini" name, and copies that file from the repository project folder into the export
 * folder if only the repository has it.
 */
package jaltenix.fd.model.integration.partial.peoplesoft;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PartialPeopleSoftIntegration extends DefaultPartialDeployIntegration
{
  private static final String CLZ_NAM = PartialPeopleSoftIntegration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  // Object types for which project objects can be created
  static List<String> createSupported = new ArrayList<String>(6);
  static {
	  // The same list instance is read by isProjectObjectCreateSupportedForType and returned by
	  // getProjectObjectTypesCreateSupported, so both always agree on these two codes.
	  createSupported.add("INTERNALS");
	  createSupported.add("CUSTOMIZATIONS");
  }
  public PartialPeopleSoftIntegration()
  {
    super();
  }

  @Override
  public String getDisplayName()
  {
    return "PEOPLESOFT";
  }

  @Override
  public boolean isObjectPathRefreshFromBackendSystemSupported()
  {
    return false;
  }
  public boolean isObjectPathRefreshFromSCMSupported()
  {
    return true;
  }
  @Override
  public boolean isRefreshFromBackendInactivateMissingFilesSupported()
  {
    return false;
  }

  @Override
  public boolean isObjectEditSupported(String pObjectTypeCode)
  {
    return true;
  }

  @Override
  public ProjectTypeEnum getIntegrationProjectType()
  {
    return ProjectTypeEnum.PEOPLESOFT;
  }

  @Override
  public boolean isFileContentNeededForMatchScript()
  {
    return true;
  }

  @Override
  public boolean isObjectPathEvaluateSupported()
  {
    return true;
  }
  @Override
  public boolean isObjectTypeMoveSupported()
  {
    return true;
  }
  /**
   * A new sorter is built on every call from the given properties and sequence file, so no
   * ordering state carries over between calls.
   */
  public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile)
  {
    return new PeopleSoftObjectSorter(pProperties, pSequenceFile);
  }
  @Override
  public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
	  // List.contains compares with equals, so matching is case-sensitive: "INTERNALS" is accepted
	  // but "internals" is not, and a null code returns false.
	  return createSupported.contains(pObjectTypeCode);
  }
  @Override
  public List<String> getProjectObjectTypesCreateSupported()
  {
	return createSupported;
  }
@Override
public boolean needsAdditionalFilesFromSCMRepository() {
	return true;
}
@Override
public void extractAdditionalFilesFromSCMRepository(Map<String, String> pRequestedPackageFiles, File pProjectFolderInRepository, File pExportFolder) throws FlexCheckedException {
	String methodName = "extractAdditionalFilesFromSCMRepository";
	LOG.logInfoEntering(methodName, pRequestedPackageFiles, pProjectFolderInRepository, pExportFolder);
	// Only the keys are read, as relative file names; the map values play no part here.
	for (String fileName : pRequestedPackageFiles.keySet()) {
		// Every upper-case ".XML" is removed before ".ini" is appended, so "PRJ1.XML" becomes
		// "PRJ1.ini", while a lower-case "prj1.xml" becomes "prj1.xml.ini".
		String modifiedPath = fileName.replace(".XML", "");
		String lIniFile = modifiedPath + ".ini";
		
		File lExportIniFile = new File(pExportFolder, lIniFile);
		LOG.logFinest(methodName, "ini file in ExportFolder {0}. File exists Status: {1}", lExportIniFile.getAbsoluteFile(),lExportIniFile.isFile());
		
		File lProjectIniFile = new File(pProjectFolderInRepository, lIniFile);
		LOG.logFinest(methodName, "Ini file in Project Folder {0}. File exists Status: {1}",  lProjectIniFile.getAbsoluteFile(), lProjectIniFile.isFile());
		// An ini file already in the export folder is never overwritten, and a name with no
		// repository ini file is skipped without error.
		if ((lExportIniFile.isFile()==false) && (lProjectIniFile.isFile())) {
			FlexFileUtils.copyFile(lProjectIniFile,lExportIniFile);
			LOG.logFinest(methodName, "Ini file copy completed. File Exists Status: {0}", lExportIniFile.isFile());
		}
	}
	LOG.logFinestExiting(methodName);
}

}
