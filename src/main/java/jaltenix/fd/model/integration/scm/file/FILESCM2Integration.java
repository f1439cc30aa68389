package jaltenix.fd.model.integration.scm.file;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.PartialDeployIntegrationFactory;
import jaltenix.fd.model.integration.scm.LocalRepositoryFolder;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceAttributeConfiguration;
import jaltenix.fd.model.integration.scm.config.SCMSourceConfiguration;
import jaltenix.fd.model.integration.scm.def.SCMSourceAttributeDefinition;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSourceAttribute;
import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.fd.model.jaxb.projectfiledef.ProjectFILEDef;
import jaltenix.fd.model.jaxb.projectfiledef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Source control integration that reads sources straight from a folder on the file system. Polling
 * always reports a change, and no file revisions or change logs are kept.
 */
public class FILESCM2Integration extends SCM2Integration {

	/** The class name. */
	private static final String CLZ_NAM = FILESCM2Integration.class.getName();

	/** The Flex Logger instance */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** The instance property that holds the FILE repository root folder. */
	public static final String FDFILE_REPO_ROOT_FOLDER = "FDFILE_REPO_ROOT_FOLDER";

	/** The configuration variable that holds the FILE instance configuration attribute. */
	public static final String FDFILE_CONFIG_VAR_INSTANCE = "FILEInstanceCode";

	/** The configuration variable that holds the Main folder configuration attribute. */
	public static final String FDFILE_CONFIG_VAR_MAIN_FOLDER = "MainFolderScript";

	/** The configuration variable that holds the Branch folder configuration attribute. */
	public static final String FDFILE_CONFIG_VAR_BRANCH_FOLDER = "BranchFolderScript";

	/** The configuration variable that holds the code for checkout folder configuration attribute. */
	public static final String FDFILE_CONFIG_VAR_CHECKOUT_FOLDER = "CheckoutFolderScript";

	/** The variable that holds the FILE Revision data Instance attribute. */
	public static final String FDFILE_REVISION_VAR_INSTANCE = "INSTANCE";

	/** The variable that holds the FILE Revision data Folder attribute. */
	public static final String FDFILE_REVISION_VAR_FOLDER = "FOLDER";

	/** The variable that holds the FILE Checkout folder configuration attribute. */
	public static final String FDFILE_REVISION_VAR_CHECKOUT_FOLDER = "CHECKOUT_FOLDER";

	/**
	 * Built once in the static block below and shared by every instance. All callers get the same
	 * definition object.
	 */
	private static SCMSourceDefinition sSCMSourceDefinition = null;

	static {
		// ==========================================================
		// Build the FILE source definition.
		// ==========================================================
		// Sequence Number
		// ----------------
		// Create the java bean attribute metadata, 
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		// Used only to order the sources. The user can enter it, it is optional, and it is never
		// evaluated as a script.
		sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(int.class);
		// Create the source sequence number attribute definition.
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr, // POJO attribute metadata
				false, // Script evaluatable
				"Sequence Number", // Attribute display name,
				true, // Person input
				false, // Mandatory
				null, // Configuration variable key
				false); // Script input

		// Instance ID
		// ------------
		// Java Bean Attribute metadata.
		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		// Not entered by the user. It is filled in from the selected instance, and a positive id
		// later overrides the stored instance code.
		instanceIDJavaBeanAttr.setAttributeName("InstanceId");
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		// Create the instance ID attribute definition.
		SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, // POJO attribute metadata
				false, // Script evaluatable
				"Instance ID", // Attribute display name,
				false, // Person input
				false, // Mandatory
				null, // Configuration variable key
				false); // Script input

		// FILE Instance Code
		// -------------------
		// Java Bean Attribute metadata.
		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		// The attribute name equals the configuration variable name, so the configuration
		// attribute code can be compared against these constants.
		instanceCodeJavaBeanAttr.setAttributeName(FDFILE_CONFIG_VAR_INSTANCE);
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		// Create the FILE code attribute definition
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr, // POJO attribute metadata
				true, // Script evaluatable
				"File System Instance", // Attribute display name,
				true, // Person input
				true, // Mandatory
				FDFILE_REVISION_VAR_INSTANCE); // Configuration variable key

		// Main Folder Script
		// --------------------
		// Create a list to hold the additional attributes.
		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();

		// Java Bean Attribute metadata.
		JavaBeanAttribute mainFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		// Main and branch folders share the key suffix FOLDER. Only one of them is evaluated for a
		// given stream, so a lookup by FOLDER returns the folder for that stream.
		mainFolderScriptJavaBeanAttr.setAttributeName(FDFILE_CONFIG_VAR_MAIN_FOLDER);
		mainFolderScriptJavaBeanAttr.setAttributeType(String.class);
		// Create the FILE script attribute definition
		SCMSourceAttributeDefinition mainFolderScriptAttrDef = new SCMSourceAttributeDefinition(mainFolderScriptJavaBeanAttr, // POJO attribute metadata
				true, // Script evaluatable
				"Main Folder Script", // Attribute display name,
				true, // Person input
				true, // Mandatory
				FDFILE_REVISION_VAR_FOLDER, // Configuration variable key
				false, // Script input
				1); // Attribute position

		// Add the main folder script attribute to the list.
		additionalAttrDefs.add(mainFolderScriptAttrDef);

		// Branch Folder Script
		// ----------------------
		// Java Bean Attribute metadata.
		JavaBeanAttribute branchFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		// Evaluated only for streams whose main stream flag is not "Y". It is skipped for the main
		// stream.
		branchFolderScriptJavaBeanAttr.setAttributeName(FDFILE_CONFIG_VAR_BRANCH_FOLDER);
		branchFolderScriptJavaBeanAttr.setAttributeType(String.class);
		// Create the FILE script attribute definition
		SCMSourceAttributeDefinition branchFolderScriptAttrDef = new SCMSourceAttributeDefinition(branchFolderScriptJavaBeanAttr, // POJO attribute metadata
				true, // Script evaluatable
				"Branch Folder Script", // Attribute display name,
				true, // Person input
				true, // Mandatory
				FDFILE_REVISION_VAR_FOLDER, // Configuration variable key
				false, // Script input
				2); // Attribute position

		// Add the branch folder script attribute to the list.
		additionalAttrDefs.add(branchFolderScriptAttrDef);

		// Checkout Folder Script
		// ----------------------
		// Java Bean Attribute metadata.
		JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		// Unlike the folder scripts, this one is not entered by the user. It is a script input,
		// and it still must be present.
		checkoutFolderScriptJavaBeanAttr.setAttributeName(FDFILE_CONFIG_VAR_CHECKOUT_FOLDER);
		checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
		// Create the FILE script attribute definition
		SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(checkoutFolderScriptJavaBeanAttr, // POJO attribute metadata
				true, // Script evaluatable
				"Checkout Folder Script", // Attribute display name,
				false, // Person input
				true, // Mandatory
				FDFILE_REVISION_VAR_CHECKOUT_FOLDER, // Configuration variable key
				true, // Script input
				3); // Attribute position

		// Add the checkout folder script attribute to the list.
		additionalAttrDefs.add(checkoutFolderScriptAttrDef);

		// Create the source definition
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, // Source sequence number attribute definition
				instanceIDAttrDef, // Instance ID attribute definition
				instanceCodeAttrDef, // Instance Code attribute definition
				additionalAttrDefs); // List of additional attribute definitions.
	}

	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) {
		// The repository location is the configured root folder. This returns null when the
		// property is absent.
		return (String) pInstanceProperties.get(FDFILE_REPO_ROOT_FOLDER);
	}

	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		return new FILERevisionData();
	}

	/**
	 * Returns the SCM type supported by this client.
	 * 
	 * @return returns a SCMTypeEnum enumerated item that represents the SCM type.
	 */
	@Override
	public SCMTypeEnum getSCMType() {
		return SCMTypeEnum.FILE;
	}

	/**
	 * Returns whether polling is supported by the SCM type.
	 * 
	 * @return returns true if polling is supported for the SCM type.
	 */
	@Override
	public boolean isPollingSupported() {
		return true;
	}

	/**
	 * Returns whether project level SCM configuration is supported by the SCM type. If project level configuration is supported then it
	 * means that the SCM repository can configure multiple sources which will be acessed when any revision filtering for the project
	 * needs to take place.
	 * 
	 * @return returns true if the SCM type supports project level configuration, false if not.
	 */
	@Override
	public boolean isProjectLevelConfigurationSupported() {
		return true;
	}

	/**
	 * Gets the SCM source definition for the SCM type, it corresponds to the schema configuration exposed by the SCMDetails.
	 * 
	 * @return returns the SCM source definition corresponding to the SCM type.
	 */
	@Override
	public SCMSourceDefinition getSCMSourceDefinition() {
		return sSCMSourceDefinition;
	}

	/**
	 * Returns whether there is an instance of the SCM for which local repositories can be accessed.
	 * 
	 * @return returns true if there is an instance of SCM.
	 */
	@Override
	public boolean isLocalRepositorySupported() {
		return true;
	}

	/**
	 * Returns whether it is possible to search files in a repository given a root path.
	 * 
	 * @return returns true if it is possible to search the given filepaths in a repository and build their associated full FILE paths,
	 *         false if not.
	 */
	@Override
	public boolean isSCMRepositoryFileRevisionSearchSupported() {
		return false;
	}

	/**
	 * Indicates whether when extracting files from a repository the file extraction functionality is supported.
	 * 
	 * @return returns true if SCM repository file checkout is supported.
	 */
	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported() {
		return false;
	}

	/**
	 * Refreshes the local repository folders of the evaluated sources.
	 * 
	 * @param pDetails
	 *            the evaluated project SCM details.
	 * 
	 * @return returns a list of local repository folders, each one holding the local path and its "parent folder" string.
	 */
	@Override
	protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails) {
		String methodName = "refreshLocalRepositoryFolders";
		LOG.logFinestEntering(methodName, new Object[] { pDetails });
		List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();

		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		// Iterate the evaluated sources.
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
			// Get the instance id for the source
			Long scmInstanceId = source.getSCMInstanceId();
			// Grab the properties of the FILE system instance
			FILEProperties fileProperties = new FILEProperties(getSCMInstanceProperties(scmInstanceId));
			// Resolves to the main folder on main streams and to the branch folder otherwise. This
			// follows from the filtering in evaluateProjectSCMSources.
			String folder = source.getEvaluatedAttributeForKeySuffix(FDFILE_REVISION_VAR_FOLDER).getEvaluatedValue();
			LOG.logInfo(methodName, "Main Folder {0}, Instance {1}", new Object[] { folder, fileProperties });
			FDFILELocalRepository localFILERepository = FDFILELocalRepositoryFactory.singleton().getLocalRepository(folder, fileProperties);
			// Refresh the local repository and get its local path
			File localPath = localFILERepository.refreshLocalRepository(fileProperties);
			// The last segment of the absolute local path serves as the folder's parent name.
			String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
			LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(parentFolder, localPath);
			localSources.add(localRepoFolder);
		}
		LOG.logFinestExiting(methodName, localSources);
		return localSources;
	}

	/**
	 * Returns whether the test connection functionality should be supported. If the integration supports test connection then it will return
	 * a <code>true</code> when called.
	 * 
	 * @return returns true if the test connection should be supported by the integration and false if not.
	 */
	@Override
	public boolean isTestConnectionSupported() {
		return true;
	}

	/**
	 * Checks that the configured root folder exists. If it does not, an error message will be returned, otherwise null shall be
	 * returned.
	 * 
	 * @param pProperties
	 *            the properties that have to be used for the connection.
	 */
	@Override
	public String testConnection(Map<String, Object> pProperties) {
		String methodName = "testConnection";
		LOG.logInfoEntering(methodName, new Object[] { pProperties });
		String result = null;
		FILEProperties props = new FILEProperties(pProperties);
		File f = props.getRootFolder();
		// A missing root folder yields the message. An existing one yields null, which means the
		// test succeeded.
		if (!f.exists()) {
			result = "Root folder not found on system";
		}
		LOG.logInfoExiting(methodName);
		return result;
	}

	/**
	 * Returns the metadata directory used by the SCM client.
	 * 
	 * @return returns the metadata directory used by the SCM client, null in case that the SCM type does NOT have a metadata folder in
	 *         which it stores SCM information.
	 */
	@Override
	public String getMetaDataDirectoryName() {
		return null;
	}

	/**
	 * Return a file based on a base file path (the source code path) and the component folder and file path.
	 * 
	 * @param pRepoFolder
	 *            the base FILE path.
	 * @param pProjectPath
	 *            the project path.
	 * @param pPartialPath
	 *            the partial file path that contains the full path of the file within the project.
	 * 
	 * @return returns the derived file from the paths passed.
	 */
	private File deriveFullFile(File pRepoFolder, String pProjectPath, String pPartialPath) {
		File projectFolder = new File(pRepoFolder, pProjectPath);
		return new File(projectFolder, pPartialPath);
	}

	/**
	 * Given a list of filepaths, instructs the SCM client to checkout or export those files from the SCM repository.
	 * 
	 * @param pProjectType
	 *            the project type of the project being checked out.
	 * @param pDetails
	 *            the evaluated SCM details based on which the check out needs to be performed.
	 * @param pRevisionDetails
	 *            the requested file paths; also used to extract from the SCM repository subsettings or non standard project version
	 *            files.
	 * @param pCheckoutPath
	 *            the path where the files will be checked out.
	 * @param pAllFilesRequested
	 *            if true it means that searching for all files in all revisions is requested.
	 * 
	 * @return returns a dictionary having as keys the requested filepaths and as values the SCM revisions of the extracted files.
	 * 
	 * @exception FlexCheckedException
	 *                the exception is thrown if any exception occurs while exporting the files from the SCM repository.
	 */
	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails,
			Map<String, String> pRevisionDetails, String pCheckoutPath, Boolean pAllFilesRequested) throws FlexCheckedException {
		String methodName = "checkoutSCMRepositoryFiles";
		LOG.logFinestEntering(methodName, new Object[] { pDetails, pRevisionDetails, pCheckoutPath, pAllFilesRequested });
		PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
		Map<String, String> processedFileRevisions = new HashMap<String, String>();
		List<String> filePaths = new ArrayList<String>();
		// Copies the keys into a list, so processed paths can be removed without changing the
		// caller's map.
		filePaths.addAll(pRevisionDetails.keySet());
		// Iterate the evaluated sources.
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			// Once every path has been found, the remaining sources are skipped.
			if (FlexCommonUtils.isNotEmpty(filePaths)) {
				// Get the instance id for the source
				Long scmInstanceId = source.getSCMInstanceId();
				// Each source may point at a different instance, so the properties are loaded per
				// source.
				Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
				// Grab the properties of the FILE system instance
				FILEProperties fileProperties = new FILEProperties(scmInstanceProperties);
				String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDFILE_REVISION_VAR_CHECKOUT_FOLDER).getEvaluatedValue();
				String folder = source.getEvaluatedAttributeForKeySuffix(FDFILE_REVISION_VAR_FOLDER).getEvaluatedValue();

				// Resolve the repository root and ensure that the checkout folder exists
				File repoFolder = fileProperties.getRootFolder();
				File checkoutPath = new File(pCheckoutPath);
				// An empty checkout folder places the files directly under the requested checkout
				// path. A non-empty one places them in a subfolder with that name.
				if (!FlexCommonUtils.isEmpty(checkoutFolder))
					checkoutPath = new File(checkoutPath, checkoutFolder);
				FlexFileUtils.ensureDirectory(checkoutPath);

				// Check if the partial deploy integration requires additional files to be extracted from the SCM repository.
				if (pdIntegration.needsAdditionalFilesFromSCMRepository()) {
					// The folder is made relative before it is joined with the repository root, so
					// the extra files come from inside the root.
					pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, new File(repoFolder, removeLeadingSlash(folder)),
							checkoutPath);
				}

				// Iterate through each one of the file paths request, for each one of them build a full FILE system path from the source
				Iterator<String> filePathsIterator = filePaths.iterator();
				while (filePathsIterator.hasNext()) {
					String partialFilePath = filePathsIterator.next();
					LOG.logFinest(methodName, "Processing filepath {0}", new Object[] { partialFilePath });
					// The full path is root, then folder, then partial path. For example, root
					// "/data/repo", folder "app" and partial "src/a.sql" give
					// "/data/repo/app/src/a.sql".
					File fullFilePath = deriveFullFile(repoFolder, folder, partialFilePath);
					// A path that is missing here stays in the working list, so the next source
					// gets a chance to supply it.
					if (fullFilePath.exists()) {
						LOG.logFine(methodName, "File path {0} found in {1}.", new Object[] { repoFolder.toString(), fileProperties });
						String revision;
						// If it is a directory copy it in it's full, otherwise copy the file
						if (fullFilePath.isDirectory()) {
							// Copy the folder
							FlexFileUtils.copyDirectory(fullFilePath, new File(checkoutPath, partialFilePath));
							// Calculate the hash of the folder
							revision = FlexFileUtils.calculateDirectoryHash(fullFilePath);
						} else {
							// Copy the file
							FlexFileUtils.copyFile(fullFilePath, new File(checkoutPath, partialFilePath));
							// Calculate the hash of the file
							revision = FlexFileUtils.calculateFileHash(fullFilePath);
						}
						LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", new Object[] { partialFilePath });
						// Remove the processed file path!!!
						filePathsIterator.remove();
						// Add the file path to the processed files
						processedFileRevisions.put(partialFilePath, revision);
					} else {
						LOG.logInfo(methodName, "File {0} not found in instance {1} for path {2}. Skipping", new Object[] { fullFilePath,
								fileProperties, partialFilePath });
					}
				}
			}
		}
		// If at this point, we still have filepaths remaining, we did not honor the request
		if (filePaths.size() > 0 && !pAllFilesRequested) {
			throw new FlexCheckedException("FDML-16750", "Failed to checkout files " + filePaths + " from the configured project sources");
		}
		LOG.logFinestExiting(methodName, processedFileRevisions);
		return processedFileRevisions;
	}

	/**
	 * File revisions are not tracked for the file system; always returns an empty list.
	 * 
	 * @param pDetails
	 *            the project SCM configuration based on which the search for the file path has to be conducted.
	 * @param pFilePath
	 *            the file path for which to extract the old deployable artifacts.
	 * @param pMaxNumberOfRevisions
	 *            the maximum number of revisions to look backwards for.
	 * 
	 * @return returns an empty list.
	 * 
	 * @exception FlexCheckedException
	 *                an exception thrown if anything goes wrong while looking for the file revision paths.
	 */
	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions)
			throws FlexCheckedException {
		// There is no history on a plain file system, so there are no revisions to look back
		// through.
		return Collections.emptyList();
	}

	/**
	 * Given the SCM project configuration for the particular project, evaluates the SCM source configurations according to the SCM source
	 * configurations and variable substitutions.
	 * 
	 * @param pProjectSCMConfiguration
	 *            the project scm configurations of the project.
	 * @param pProjectRow
	 *            the project row, to be used for evaluating the project attributes (if needed etc.).
	 * @param pStreamRow
	 *            the stream row, to be used for evaluating the project attributes (if needed etc.).
	 * @param pProjectVersion
	 *            the project version, so that the SCM configurations are evaluated based on the context of that project version.
	 * 
	 * @return returns the evaluated project SCM details holding the evaluated SCM sources. If there are no SCM sources configured it
	 *         will contain no sources. NEVER a null object.
	 */
	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectSCMConfiguration, ProjectDBRow pProjectRow,
			ProjectStreamDBRow pStreamRow, String pProjectVersion) {
		String methodName = "evaluateProjectSCMSources";
		LOG.logFinestEntering(methodName, new Object[] { pProjectSCMConfiguration, pProjectRow, pStreamRow, pProjectVersion });
		// Create the evaluated project SCM details object instance.
		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		evaluatedSourceDetails.setSCMType(getSCMType());
		// The project row is optional here. Without it, no project id is set.
		if (pProjectRow != null) {
			evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
		}
		// Iterate the source configurations, for each one of them add an evaluated source object.
		// NOTE: here an evaluated source object is created even when the SCM instance has NOT been configured.
		for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations()) {
			// Create the evaluated source object instance.
			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
			// Process the source sequence number (needed for ordering the sources)
			evaluatedSource.setSourceSequenceNumber((Integer) sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
			// Process the FILE Instance Id and FILE instance code!!!
			// The value that was stored is going to be the instance id and instance code of the scm instance.
			Long scmInstanceId = (Long) sourceConfig.getInstanceIdAttributeConfiguration().getValue();
			String scmInstanceCode = (String) sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
			// A positive instance id takes precedence. The code is looked up from the configured
			// instances instead of using the stored code.
			if ((scmInstanceId != null) && (scmInstanceId > 0)) {
				// Here attempt to get the instance code for the FILE system ID.
				scmInstanceCode = getInstanceCodeForId(pProjectSCMConfiguration.getSCMInstances(), scmInstanceId);
			}
			// Assign the source instance ID
			evaluatedSource.setSCMInstanceId(scmInstanceId);
			// Add the effective instance code attribute to the source.
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			// The instance code attribute keeps its configured key suffix and context flag, so it
			// can be looked up like the other attributes.
			evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
			String checkoutFolder = null;
			String mainFolder = null;
			// Iterate the additional attribute configurations and process their values.
			for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations()) {
				boolean skip = false;
				// A flag of "Y" marks the main stream. There the branch folder script is dropped;
				// on other streams the main folder script is dropped.
				if (pStreamRow.getMainStreamFlag().equals("Y")) {
					if (configuredAtt.getAttributeCode().equals(FDFILE_CONFIG_VAR_BRANCH_FOLDER)) {
						skip = true;
					}
				} else {
					if (configuredAtt.getAttributeCode().equals(FDFILE_CONFIG_VAR_MAIN_FOLDER)) {
						skip = true;
					}
				}
				if (!skip) {
					// NOTE!!!
					// All configurations supported for FILE implemented as script.
					String evaluatedValue = evaluateConfigurationScript((String) configuredAtt.getValue(), pProjectRow, pStreamRow,
							pProjectVersion);
					// Add the effective value to the source.
					EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
					evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
					evaluatedAttribute.setEvaluatedValue(evaluatedValue);
					evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
					evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
					// Save the checkout path
					if (configuredAtt.getAttributeCode().equals(FDFILE_CONFIG_VAR_CHECKOUT_FOLDER)) {
						evaluatedSource.setEffectiveCheckoutFolder(evaluatedValue, null);
					}
				}

			}
			evaluatedSource.setEffectiveCheckoutFolder(checkoutFolder, mainFolder);
			evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
		}
		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		return evaluatedSourceDetails;
	}

	/**
	 * Polls the source for changes. For the file system a change is always reported, using the current date and time as commit date and
	 * revision.
	 * 
	 * @param pEvaluatedSrc
	 *            the source that needs to be polled.
	 * @param pPreviousRevisionData
	 *            the previous revision data.
	 * 
	 * @return returns a PollingResult object instance that contains the revision detected.
	 * 
	 * @exception FlexCheckedException
	 *                in case an exception occurs during the polling.
	 */
	@Override
	protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData)
			throws FlexCheckedException {

		PollingResult result = new PollingResult();

		// The current time is used as the revision, so each poll produces a new revision and
		// always reports a change. The revision text from Date.toString has one-second resolution.
		Date currentDateTime = new Date();
		result.setCommitDate(currentDateTime);
		result.setRevision(currentDateTime.toString());
		result.setChangeDetected();

		return result;
	}

	/**
	 * Returns the display name of the SCM implementation, will be used in user interfaces.
	 * 
	 * @return returns the display name of the SCM implementation/
	 */
	@Override
	public String getDisplayName() {
		return "File System";
	}

	/**
	 * Given a file path and the project SCM configuration of a project, will attempt to locate the file in one of the local repositories
	 * managed by the SCM instance.
	 * 
	 * @param pDetails
	 *            the evaluated project SCM details that can be used to find the evaluated SCM source that corresponds to the file path.
	 * @param pObjectPath
	 *            the object path of the file in the SCM tree.
	 * 
	 * @return returns the file that corresponds to the file path, natule it is a local copy of the file, null if the file was NOT found.
	 */
	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath) {
		String methodName = "findLocalRepositoryFile";
		LOG.logFinestEntering(methodName, new Object[] { pDetails, pObjectPath });
		File localFile = null;
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		// Iterate the evaluated sources.
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
			// Get the instance id for the source
			Long scmInstanceId = source.getSCMInstanceId();
			// Grab the properties of the FILE system instance
			Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
			FILEProperties fileProperties = new FILEProperties(properties);
			String folder = source.getEvaluatedAttributeForKeySuffix(FDFILE_REVISION_VAR_FOLDER).getEvaluatedValue();
			FDFILELocalRepository localFILERepository = FDFILELocalRepositoryFactory.singleton().getLocalRepository(folder, fileProperties);
			File localRepositoryFolder = localFILERepository.getLocalRepositoryFolder();
			LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", new Object[] { localRepositoryFolder });
			// Build the file within the local repository folder and return it if it exists.
			File lFile = new File(localRepositoryFolder, pObjectPath);
			if (lFile.exists()) {
				localFile = lFile;
				break; // First Fit!!!
			}
		}
		LOG.logFinestExiting(methodName, localFile);
		return localFile;
	}

	/**
	 * Returns a list of string keys that have to be configured when a quick start configuration will be performed for that particular SCM
	 * type.
	 * 
	 * @return returns the quick starts keys, corresponding to the camel case representation into uppercase with underscore of variables,
	 *         null if NO quick start keys are supported (and NO form will be displayed).
	 */
	@Override
	public List<String> getQuickStartConfigKeys() {
		String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);
		List<String> keys = new ArrayList<String>();
		// Quick start only asks for the repository root folder.
		keys.add(FILESCM2Integration.FDFILE_REPO_ROOT_FOLDER);
		LOG.logFinestExiting(methodName, keys);
		return keys;
	}

	/**
	 * Returns a list of string representing the instance attributes which have to be set at instance level in order for them to be
	 * available in the SPI execution context.
	 * 
	 * @return returns a list of attributes required.
	 */
	@Override
	public List<String> getRequiredInstanceProperties() {
		String methodName = "getRequiredProperties";
		LOG.logFinestEntering(methodName);
		List<String> requiredProperties = new ArrayList<String>();
		// The root folder must be set on the instance so it is available in the execution context.
		requiredProperties.add(FDFILE_REPO_ROOT_FOLDER);
		LOG.logFinestExiting(methodName, requiredProperties);
		return requiredProperties;
	}

	/**
	 * Returns the SCM implementation description, will be displayed in places such as FlexDeploy configuration at SCM level.
	 * 
	 * @return returns the SCM implementation description, NULL if there is no current description available.
	 */
	@Override
	public String getDescription() {
		return "Source from file system";
	}

	/**
	 * Change logs are not tracked for the file system; always returns an empty list.
	 * 
	 * @param pDetails
	 *            the evaluated project SCM details instance that can be used to get a list of repositories etc.
	 * @param pMaxNumberOfRevisions
	 *            the maximum number of revisions that have to be extracted.
	 * 
	 * @return returns an empty list, NEVER a null response.
	 * 
	 * @throws FlexCheckedException
	 *             in case the SCM implementation does NOT support the specified operation.
	 */
	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions) throws FlexCheckedException {
		// There is no commit history on the file system, so the list is always empty.
		return Collections.emptyList();
	}

	/**
	 * Builds a project SCM configuration POJO instance starting from the SCM repository configuration defined in XML. The process of doing
	 * this becomes very useful when the SCM configuration needs to be extracted from a SCM repository and is stored in FlexDeploy in XML
	 * format.
	 * 
	 * @param pXMLConfiguration
	 *            the configuration stored in XML format.
	 * @param pSCMInstances
	 *            the SCM instances configured in FlexDeploy.
	 * 
	 * @return returns the project SCM configuration instance that was extracted from the XML.
	 */
	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances) {
		String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName);
		List<SourceLocation> FILESourceLocations = null;
		// With empty or null XML, no source locations are parsed and null is passed on for
		// conversion.
		if (FlexCommonUtils.isNotEmpty(pXMLConfiguration)) {
			ProjectFILEDef FILEDef = JAXBUtils.toProjectFILEDefPOJO(pXMLConfiguration);
			// The source locations come from the parsed project file definition.
			FILESourceLocations = FILEDef.getSourceLocations().getSourceLocation();
		}
		ProjectSCMConfiguration config = toProjectSCMConfiguration(FILESourceLocations, pSCMInstances);
		LOG.logFinestExiting(methodName);
		return config;
	}

}
