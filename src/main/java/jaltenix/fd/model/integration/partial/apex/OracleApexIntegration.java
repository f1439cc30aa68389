/*
 * Links a project's object catalog to an Oracle APEX application. On refresh it exports the
 * application into a temporary folder, reads the export's install.sql, and adds each listed script
 * not yet in the catalog as an APEX_FILES object. When enabled, it then resorts all of them into
 * install.sql order. Connection details and export options come from the properties map under the
 * FDAPEX_ and FDORA_ keys. For packaging, it copies the repository's install.sql and top-level
 * application scripts next to the requested files. install.sql and a fixed set of setup scripts
 * are kept out of the catalog.
 */
package jaltenix.fd.model.integration.partial.apex;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.utils.FlexFindFilesUtils;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.apex.ApexUtility;
import jaltenix.ffi.apex.pojos.ApexExportRequest;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OracleApexIntegration extends PartialDeployIntegration {
	
	private static final String CLZ_NAM = OracleApexIntegration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Each refresh creates its own subfolder here, named by the current time plus an in-memory
	 * sequence number, so two refreshes in the same millisecond still differ. If the
	 * jaltenix.fd.install.root property is unset, the File constructor treats this as the relative
	 * path fdoracleapex.
	 */
	private static final File FD_ORALCE_APEX_TEMP_FOLDER_ROOT = new File(System.getProperty("jaltenix.fd.install.root"), "fdoracleapex");

	public static final String FDAPEX_WORKSPACE_NAME = "FDAPEX_WORKSPACE_NAME";
	public static final String FDAPEX_APPLICATION_ID = "FDAPEX_APPLICATION_ID";
	public static final String FDAPEX_APPLICATION_NAME = "FDAPEX_APPLICATION_NAME";
	public static final String FDAPEX_EXPORT_SUPPORTING_OBJECTS = "FDAPEX_EXPORT_SUPPORTING_OBJECTS";
	public static final String FDAPEX_EXPORT_PUBLIC_REPORTS = "FDAPEX_EXPORT_PUBLIC_REPORTS";
	public static final String FDAPEX_EXPORT_REPORT_SUBSCRIPTIONS = "FDAPEX_EXPORT_REPORT_SUBSCRIPTIONS";
	public static final String FDAPEX_EXPORT_DEV_COMMENTS = "FDAPEX_EXPORT_DEV_COMMENTS";
	public static final String FDAPEX_INCLUDE_TRANSLATION = "FDAPEX_INCLUDE_TRANSLATION";

	public static final String FDORA_URL = "FDORA_URL";
	public static final String FDAPEX_USER = "FDAPEX_USER";
	public static final String FDAPEX_PASSWORD = "FDAPEX_PASSWORD";

	public static final String APEX_FILES = "APEX_FILES";
	public static final String APP_BUILDER = "App Builder";

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}

	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported() {
		return true;
	}

	@Override
	public boolean isRefreshFromBackendInactivateMissingFilesSupported() {
		return false;
	}

	/**
	 * The utility and request are built before the try, so bad properties (a wrong type, an
	 * unknown supporting-objects value) escape as runtime exceptions and are not wrapped. Export
	 * or discovery failures are logged and rethrown as FlexCheckedException. The temp folder is
	 * deleted in every case, so all reading of install.sql, including the optional sort, must
	 * finish inside discoverFilesFromExport.
	 */
	@Override
	protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewFiles) throws FlexCheckedException {
		final String methodName = "refreshProjectObjectPaths0";
		LOG.logFinestEntering(methodName);
		ApexUtility utility = _apexUtility(pProperties);
		ApexExportRequest request = _apexExportRequest(pProperties);
		File exportFolder = new File(FD_ORALCE_APEX_TEMP_FOLDER_ROOT, System.currentTimeMillis()+"_"+InMemorySequence.singleton().nextSequence());
		try {
			FlexFileUtils.ensureDirectory(exportFolder);
			utility.export(request, exportFolder.getAbsolutePath());
			pNewFiles = discoverFilesFromExport(pProjectObjects, exportFolder);
		} catch(Exception e) {
			String msg = "Failed to populate APEX Files";
			LOG.logWarning(methodName, msg + " " + e);
			throw new FlexCheckedException(msg, e);
		} finally {
			LOG.logFinest(methodName, "Delete temporary folder {0}", new Object[] { exportFolder });
			FlexFileUtils.deleteDirectory(exportFolder);
		}
		// The count comes from the list that discovery returned, which replaced the parameter's
		// value.
		DiscoverFilesResponse response = new DiscoverFilesResponse(pNewFiles.size(), 0);
		LOG.logFinestExiting(methodName, response);
		return response;
	}

	/**
	 * Walks install.sql line by line, normalizing "@" lines the same way as ApexInstallSQLSorter.
	 * A path already in the catalog is left alone, and a path matched by isRunUtilitySQL is
	 * skipped. Any other path is created as APEX_FILES with SOURCE set to App Builder. Only the
	 * newly created paths are returned.
	 */
	private List<ProjectObjectPath> discoverFilesFromExport(ProjectObjectsList pProjectObjects, File pExportFolder) throws FlexCheckedException {
		final String methodName = "discoverFilesFromExport";
		LOG.logFinestEntering(methodName, new Object[] { pProjectObjects, pExportFolder });
		List<ProjectObjectPath> newObjects = new ArrayList<>();
		// Checked here so that the error names the export folder.
		File installSQL = new File(pExportFolder, "install.sql");
		if(!installSQL.exists()) {
			throw new FlexCheckedException("install.sql not found in App Build export at " + pExportFolder.getAbsolutePath());
		}
		List<String> installSqlLines = FlexFileUtils.read(installSQL);
		for (String objectPath : installSqlLines) {
			if(objectPath.startsWith("@")) {
				objectPath = objectPath.replace('@', '/');
				if(objectPath.startsWith("//")) {
					objectPath = objectPath.substring(1);
				}
				LOG.logFinest(methodName, "Checking if object path {0} exists", new Object[] { objectPath });
				ProjectObjectPath path = pProjectObjects.getProjectObjectPath(objectPath);
				if(path == null) {
					if(isRunUtilitySQL(objectPath)) {
						LOG.logFinest(methodName, "Ignoring run utility sql {0}", new Object[] { objectPath });
						continue;
					}
					LOG.logInfo(methodName, "Adding new object path {0} as {1} type", new Object[] { objectPath, APEX_FILES });
					ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(APEX_FILES, objectPath);
					newObjects.add(newProjectObjectPath);
					LOG.logFinest(methodName, "Update {0} attribute on {1} to {2}", new Object[] { "SOURCE", objectPath, APP_BUILDER });
					newProjectObjectPath.getAttributeByAttributeCode("SOURCE").setAttributeValue(APP_BUILDER);
				} else {
					LOG.logFinest(methodName, "Object path {0} already exists", new Object[] { objectPath });
				}
			} else {
				LOG.logFinest(methodName, "Ignoring {0} line from install.sql file", new Object[] { objectPath });
			}
		}
		// The sort runs after all new paths exist, so they are ranked too. It covers every
		// APEX_FILES object, old and new, and runs before resequenceObjects, so resequencing sees
		// the install.sql order.
		if(sortFileCatalogAfterDiscover()) {
			ApexInstallSQLSorter sorter = new ApexInstallSQLSorter();
			List<ProjectObjectPath> allApexFiles = pProjectObjects.getProjectObjectsByType(APEX_FILES).getProjectObjects();
			sorter.sort(installSQL, allApexFiles);
			resequenceObjects(allApexFiles);
		}
		LOG.logFinestExiting(methodName, newObjects);
		return newObjects;
	}

	/**
	 * Maps the supporting-objects option text to a one-letter export code. Empty or "No" gives N,
	 * "Yes" gives Y, and "Yes and Install on Import Automatically" gives I. Anything else,
	 * including the same text in different case, throws.
	 */
	private String convertExportSupportingObjectsToCode(String s) {
		if(FlexCommonUtils.isEmpty(s)) {
			return "N";
		} else if(s.equals("Yes")) {
			return "Y";
		} else if(s.equals("No")) {
			return "N";
		} else if(s.equals("Yes and Install on Import Automatically")) {
			return "I";
		} else {
			throw new FlexRuntimeException("Invalid value for Export Supporting Object Definitions ["+s+"]");
		}
	}

	private ApexExportRequest _apexExportRequest(Map<String, Serializable> pProperties) {
		final String methodName = "_apexExportRequest";
		// Apex Export Request from the properties map
		Integer appId = (Integer)pProperties.get(FDAPEX_APPLICATION_ID);
		// The application id must be stored as an Integer and is widened to Long. A value of
		// another type fails the cast, and an absent id stays null.
		Long applicationId = null;
		if(appId != null) {
			applicationId = new Long(appId.intValue());
		}
		String applicationName = (String)pProperties.get(FDAPEX_APPLICATION_NAME);
		String workspaceName = (String)pProperties.get(FDAPEX_WORKSPACE_NAME);
		String exportSupportingObjects = (String)pProperties.get(FDAPEX_EXPORT_SUPPORTING_OBJECTS);
		LOG.logInfo(methodName, "Export request for application {0} from workspace {1}", new Object[] { (applicationId+":"+applicationName), workspaceName });
		ApexExportRequest request = new ApexExportRequest();
		request.setApplicationId(applicationId);
		request.setApplicationName(applicationName);
		request.setWorkspaceName(workspaceName);
		// Split mode and the no-date setting are fixed here and not read from properties.
		request.setSplit(true);
		request.setWithDate(false);
		request.setWithSupportingObjects(convertExportSupportingObjectsToCode(exportSupportingObjects));
		/* Optional Flags. Default Values listed below */
		request.setWithPublicReports(getBooleanPropertyValue(pProperties, FDAPEX_EXPORT_PUBLIC_REPORTS)); // false
		// The property turns subscriptions on, while the request flag turns them off, so the value
		// is negated. An absent property therefore gives withNoSubscriptions true.
		request.setWithNoSubscriptions(!getBooleanPropertyValue(pProperties, FDAPEX_EXPORT_REPORT_SUBSCRIPTIONS)); // true
		request.setWithComments(getBooleanPropertyValue(pProperties, FDAPEX_EXPORT_DEV_COMMENTS)); // false
		request.setWithTranslations(getBooleanPropertyValue(pProperties, FDAPEX_INCLUDE_TRANSLATION)); // false
		return request;
	}

	/**
	 * An absent key gives false. A value that is not a Boolean fails the cast.
	 */
	private boolean getBooleanPropertyValue(Map<String, Serializable> pProperties, String pKeyName) {
		Boolean b = (Boolean)pProperties.get(pKeyName);
		if(b != null) {
			return b.booleanValue();
		}
		return false;
	}

	/**
	 * Values are passed through unchecked. The log shows the password as "*****", or as "null"
	 * when it is absent.
	 */
	private ApexUtility _apexUtility(Map<String, Serializable> pProperties) {
		final String methodName = "_apexUtility";
		String url = (String)pProperties.get(FDORA_URL);
		String user = (String)pProperties.get(FDAPEX_USER);
		String password = (String)pProperties.get(FDAPEX_PASSWORD);
		LOG.logInfo(methodName, "APEX Utility using {0}, {1}, {2}", new Object[] { url, user, password==null?"null":"*****" });
		ApexUtility utility = new ApexUtility(url, user, password);
		return utility;
	}

	@Override
	public String getDisplayName() {
		return APP_BUILDER;
	}

	@Override
	public boolean isObjectPathEvaluateSupported() {
		return false;
	}

	@Override
	public boolean isObjectEditSupported(String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isObjectTypeMoveSupported() {
		return false;
	}

	/**
	 * The sorter reads pSequenceFile as an install.sql and ranks objects by their position in it.
	 */
	@Override
	public ProjectObjectSorter getProjectObjectSorter(Map<String,Serializable> pProperties, File pSequenceFile) {
		return new OracleApexObjectSorter(pProperties, pSequenceFile);
	}

	@Override
	public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public int getFileNameWidth(String pObjectTypeCode) {
		return 700;
	}
	
	/**
	 * Matches by suffix, so both "/app1/application/init.sql" and a root "/install.sql" count.
	 * Discovery never creates catalog objects for these paths, and shouldIncludeObjectPath rejects
	 * them.
	 */
	public boolean isRunUtilitySQL(String pObjectPath) {
		if(pObjectPath.endsWith("/install.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/create_application.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/delete_application.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/end_environment.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/set_environment.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/init.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/plugin_settings.sql")) {
			return true;
		}
		if(pObjectPath.endsWith("/application/user_interfaces.sql")) {
			return true;
		}
		return false;
	}

	@Override
	public boolean needsAdditionalFilesFromSCMRepository() {
		return true;
	}

	/**
	 * Places the repository's install.sql and application scripts into the export folder, in the
	 * same layout as the requested files.
	 */
	@Override
	public void extractAdditionalFilesFromSCMRepository(Map<String, String> pRequestedPackageFiles, File pProjectFolderInRepository, File pExportFolder) throws FlexCheckedException {
		final String methodName = "extractAdditionalFilesFromSCMRepository";
		LOG.logFinestEntering(methodName, new Object[] { pRequestedPackageFiles, pProjectFolderInRepository, pExportFolder });
	
		// Only the first requested path, in the map's iteration order, decides the target layout.
		// An empty map makes next() throw NoSuchElementException.
		String referenceObjectPath = pRequestedPackageFiles.entrySet().iterator().next().getKey();
		LOG.logInfo(methodName, "Reference object path: {0}", new Object[] { referenceObjectPath });

		// For "/app1/application/pages/p.sql" the index is 5, so the target root is
		// pExportFolder/app1. For "/application/p.sql" the index is 0, so pExportFolder itself is
		// used. Index 1 or no match throws.
		int index = referenceObjectPath.lastIndexOf("/application/");
		File targetRootFolder = null;
		if(index > 1) {
			String beforeApplication = referenceObjectPath.substring(1, index);
			targetRootFolder = new File(pExportFolder, beforeApplication);
		} else if(index == 0) {
			targetRootFolder = pExportFolder;
		} else {
			throw new FlexCheckedException("/application not found in "+ referenceObjectPath);
		}

		LOG.logInfo(methodName, "Target root folder: {0}", new Object[] { targetRootFolder.getAbsolutePath() });

		File targetAppFolder = new File(targetRootFolder, "application");

		LOG.logInfo(methodName, "Target application folder: {0}", new Object[] { targetAppFolder.getAbsolutePath() });

		FlexFindFilesUtils flexFind = new FlexFindFilesUtils(pProjectFolderInRepository);
		// Exactly one install.sql must exist anywhere under the project folder. Its sibling
		// "application" directory is the copy source.
		List<File> matchingFiles = flexFind.findFileWithName("install.sql");

		if(matchingFiles.size() > 1) {
			throw new FlexCheckedException("More than one install.sql file found " + matchingFiles);
		}
		if(matchingFiles.size() < 1) {
			throw new FlexCheckedException("No install.sql file found in " + pProjectFolderInRepository.getAbsolutePath());
		}

		File installFile = matchingFiles.get(0);

		LOG.logInfo(methodName, "Source install.sql file: {0}", new Object[] { installFile });

		File sourceAppDir = new File(installFile.getParentFile(), "application");

		if(!sourceAppDir.exists()) {
			throw new FlexCheckedException("Source application folder not found in " + installFile.getParentFile().getAbsolutePath());
		}

		LOG.logInfo(methodName, "Source application directory: {0}", new Object[] { sourceAppDir.getAbsolutePath() });

		// install.sql is copied before the application files are checked, so a later failure
		// leaves this copy in place.
		FlexFileUtils.copyFile(installFile, new File(targetRootFolder, installFile.getName()));

		File[] appFiles = sourceAppDir.listFiles();

		boolean sqlFilesFound = false;

		if(appFiles == null) {
			throw new FlexCheckedException("No files found in " + sourceAppDir.getAbsolutePath());
		}

		// Only top-level .sql files are copied. Subdirectories and files with other extensions are
		// skipped.
		for(File f: appFiles) {
			if(!f.isDirectory()) {
				if(f.getName().endsWith(".sql")) {
					File targetFile = new File(targetAppFolder, f.getName());
					LOG.logFinest(methodName, "Copy {0} to {1}", new Object[] { f, targetFile });
					FlexFileUtils.copyFile(f, targetFile);
					sqlFilesFound = true;
				}
			}
		}

		// Fails when no file qualified, even though install.sql was already copied.
		if(!sqlFilesFound) {
			throw new FlexCheckedException("No sql files found in " + sourceAppDir.getAbsolutePath());
		}
		
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Object paths ending with this name are treated as the sequence file. The leading slash keeps
	 * a name such as "myinstall.sql" from matching.
	 */
	@Override
	public String getSequenceFileName() {
		return "/install.sql";
	}

	@Override
	public boolean isSequenceFile(String pObjectPath) {
		return pObjectPath.endsWith(getSequenceFileName());
	}
	
	/**
	 * The inverse of isRunUtilitySQL, so a root install.sql is excluded as well.
	 */
	@Override
    public boolean shouldIncludeObjectPath(String pObjectPath) {
		return !isRunUtilitySQL(pObjectPath);
    }

	@Override
	public ProjectTypeEnum getIntegrationProjectType() {
		return ProjectTypeEnum.ORACLE_APEX;
	}

}
