/*
 * Connects a project's configured sources to the PVCSService command-line client through the
 * SCM2Integration contract. A static block builds one shared source definition, and
 * evaluateProjectSCMSources turns a project's configured scripts into evaluated attributes for
 * each source. Every other operation reads those attributes back by key suffix, builds
 * PVCSProperties from the source's instance properties and creates a fresh service through
 * getPVCSService. It then resolves the stream through evaluateVersion as trunk, branch or
 * promotion group. Operations over several sources walk them in list order and stop at, or hand
 * work to, the first source that answers. Local copies are requested from the
 * FDPVCSLocalRepositoryFactory singleton with project path, version and instance properties
 * together.
 */
package jaltenix.fd.model.integration.scm.pvcs;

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
import jaltenix.fd.model.jaxb.projectpvcsdef.ProjectPVCSDef;
import jaltenix.fd.model.jaxb.projectpvcsdef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.properties.InstancePropertiesPOJO;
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
import jaltenix.ffi.scm.pvcs.PVCSService;
import jaltenix.ffi.scm.pvcs.enums.GetMethodEnum;
import jaltenix.ffi.scm.pvcs.pojos.Version;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Integration bean for PVCS version control system.
 */
public class PVCSSCM2Integration extends SCM2Integration {

	/**
	 * The class name doubles as the logger name.
	 */
	private static final String CLZ_NAM = PVCSSCM2Integration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Keys of an instance's property map: deriveRepositoryURL returns the project database entry
	 * as the repository URL, the first three are the required properties, and the quick-start list
	 * also includes the executable path.
	 */
	public static final String FDPVCS_PROJECT_DATABASE = "FDPVCS_PROJECT_DATABASE";
	public static final String FDPVCS_USER = "FDPVCS_USER";
	public static final String FDPVCS_PASSWORD = "FDPVCS_PASSWORD";
	public static final String FDPVCS_PCLI_EXE = "FDPVCS_PCLI_EXE";
	
	/**
	 * Attribute codes of the configured scripts; evaluateProjectSCMSources compares each
	 * configured attribute's code with these to decide what to skip and which evaluated values to
	 * remember.
	 */
	public static final String FDPVCS_CONFIG_VAR_INSTANCE = "PVCSInstanceCode";
	public static final String FDPVCS_CONFIG_VAR_PROJECT_PATH = "ProjectPathScript";
	public static final String FDPVCS_CONFIG_VAR_BRANCHNAME = "BranchScript";
	public static final String FDPVCS_CONFIG_VAR_PROMOTIONGROUP = "PromotionGroupScript";
	public static final String FDPVCS_CONFIG_VAR_USING_PG = "UsingPGScript";
	public static final String FDPVCS_CONFIG_VAR_LABELSCRIPT = "LabelScript";
	public static final String FDPVCS_CONFIG_VAR_CHECKOUTFOLDERSCRIPT = "CheckoutFolderScript";

	/**
	 * Key suffixes under which evaluated attributes are looked up again through
	 * getEvaluatedAttributeForKeySuffix, for example PROJECT_PATH by every repository operation
	 * and USING_PG by evaluateVersion.
	 */
	public static final String FDPVCS_REVISION_VAR_INSTANCE = "INSTANCE";
	public static final String FDPVCS_REVISION_VAR_BRANCH = "BRANCH";
	public static final String FDPVCS_REVISION_VAR_PROMOTIONGROUP = "PROMOTIONGROUP";
	public static final String FDPVCS_REVISION_VAR_USING_PG = "USING_PG";
	public static final String FDPVCS_REVISION_VAR_LABEL = "LABEL";
	public static final String FDPVCS_REVISION_VAR_PROJECT_PATH = "PROJECT_PATH";
	public static final String FDPVCS_REVISION_VAR_CHECKOUTFOLDER = "CHECKOUT_FOLDER";

	/**
	 * Built once in the static initializer and returned unchanged by getSCMSourceDefinition to
	 * every instance of this class.
	 */
	private static SCMSourceDefinition sSCMSourceDefinition = null;

	static {
		// Create source sequence
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		// The sequence number is typed as primitive int, consistent with the Integer cast
		// evaluateProjectSCMSources applies to its configured value.
		sourceSeqNumberJavaBeanAttr
				.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(Integer.TYPE);
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(
				sourceSeqNumberJavaBeanAttr, false, "Sequence Number", true,
				false, null, false);

		// Create Instance Id Definition
		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		instanceIDJavaBeanAttr
				.setAttributeName("InstanceId");
		// Instance id is typed Long, matching the Long cast in evaluateProjectSCMSources, where a
		// positive id takes priority over the instance code.
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(
				instanceIDJavaBeanAttr, false, "Instance ID", false, false,
				null, false);

		// Create Instance Code Definition
		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		instanceCodeJavaBeanAttr.setAttributeName(FDPVCS_CONFIG_VAR_INSTANCE);
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		// The instance code definition is given the INSTANCE suffix, alongside the evaluated
		// script attributes that carry their own suffixes.
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(
				instanceCodeJavaBeanAttr, true, "PVCS Instance", true, true,
				FDPVCS_REVISION_VAR_INSTANCE);

		// Create additional attribute definitions
		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();
		// ProjectPathScript
		JavaBeanAttribute projectPathScriptJavaBeanAttr = new JavaBeanAttribute();
		projectPathScriptJavaBeanAttr
				.setAttributeName(FDPVCS_CONFIG_VAR_PROJECT_PATH);
		projectPathScriptJavaBeanAttr.setAttributeType(String.class);
		// The six script definitions take the integers 1 through 6 as their last argument, in the
		// order project path, promotion group, use promotion group, branch, label, checkout
		// folder.
		SCMSourceAttributeDefinition projectPathScriptAttrDef = new SCMSourceAttributeDefinition(
				projectPathScriptJavaBeanAttr, true, "Project Path Script",
				true, true, FDPVCS_REVISION_VAR_PROJECT_PATH, false, Integer
						.valueOf(1));
		additionalAttrDefs.add(projectPathScriptAttrDef);
		// PromotionGroupScript
		JavaBeanAttribute promotionGroupScriptJavaBeanAttr = new JavaBeanAttribute();
		promotionGroupScriptJavaBeanAttr
				.setAttributeName(FDPVCS_CONFIG_VAR_PROMOTIONGROUP);
		promotionGroupScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition promotionGroupScriptAttrDef = new SCMSourceAttributeDefinition(
				promotionGroupScriptJavaBeanAttr, true,
				"Promotion Group Script", true, true,
				FDPVCS_REVISION_VAR_PROMOTIONGROUP, true, Integer.valueOf(2));
		additionalAttrDefs.add(promotionGroupScriptAttrDef);
		// UsingPGScript
		JavaBeanAttribute usingPGScriptJavaBeanAttr = new JavaBeanAttribute();
		usingPGScriptJavaBeanAttr
				.setAttributeName(FDPVCS_CONFIG_VAR_USING_PG);
		usingPGScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition usingPGScriptAttrDef = new SCMSourceAttributeDefinition(
				usingPGScriptJavaBeanAttr, true,
				"Use Promotion Group Script", true, true,
				FDPVCS_REVISION_VAR_USING_PG, true, Integer.valueOf(3));
		additionalAttrDefs.add(usingPGScriptAttrDef);
		// BranchScript
		JavaBeanAttribute branchScriptJavaBeanAttr = new JavaBeanAttribute();
		branchScriptJavaBeanAttr.setAttributeName(FDPVCS_CONFIG_VAR_BRANCHNAME);
		branchScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition branchScriptAttrDef = new SCMSourceAttributeDefinition(
				branchScriptJavaBeanAttr, true, "Branch Script",
				true, true, FDPVCS_REVISION_VAR_BRANCH, true, Integer.valueOf(4));
		additionalAttrDefs.add(branchScriptAttrDef);
		// LabelScript
		JavaBeanAttribute labelScriptJavaBeanAttr = new JavaBeanAttribute();
		labelScriptJavaBeanAttr.setAttributeName(FDPVCS_CONFIG_VAR_LABELSCRIPT);
		labelScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition labelScriptAttrDef = new SCMSourceAttributeDefinition(
				labelScriptJavaBeanAttr, true, "Label Script",
				true, true, FDPVCS_REVISION_VAR_LABEL, true, Integer.valueOf(5));
		additionalAttrDefs.add(labelScriptAttrDef);
		// CheckoutFolderScript
		JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		checkoutFolderScriptJavaBeanAttr.setAttributeName(FDPVCS_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
		checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(
				checkoutFolderScriptJavaBeanAttr, true, "Checkout Folder Script",
				false, true, FDPVCS_REVISION_VAR_CHECKOUTFOLDER, true, Integer.valueOf(6));
		additionalAttrDefs.add(checkoutFolderScriptAttrDef);
		
		// Combines the sequence, instance id and instance code attributes with the script list
		// into the single definition that getSCMSourceDefinition hands out.
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef,
				instanceIDAttrDef, instanceCodeAttrDef, additionalAttrDefs);
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#deriveRepositoryURL(java.util.Map)
	 */
	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) {
		// Returns null when the map has no project database entry; a non-String value fails the
		// cast with ClassCastException.
		return (String) pInstanceProperties.get(FDPVCS_PROJECT_DATABASE);
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#buildSCMRevisionDataPOJO()
	 */
	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		return new PVCSRevisionData();
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getSCMType()
	 */
	@Override
	public SCMTypeEnum getSCMType() {
		return SCMTypeEnum.PVCS;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isPollingSupported()
	 */
	@Override
	public boolean isPollingSupported() {
		return true;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isProjectLevelConfigurationSupported()
	 */
	@Override
	public boolean isProjectLevelConfigurationSupported() {
		return true;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getSCMSourceDefinition()
	 */
	@Override
	public SCMSourceDefinition getSCMSourceDefinition() {
		return sSCMSourceDefinition;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isTestConnectionSupported()
	 */
	@Override
	public boolean isTestConnectionSupported() {
		return true;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#testConnection(java.util.Map)
	 */
	@Override
	public String testConnection(Map<String, Object> pProperties) {
		// Returns null on success and an error message on failure. Success only means
		// listProjectFiles finished without throwing for the database and credentials in
		// pProperties. Any exception, including one from building PVCSProperties, is converted
		// through getTestConnectionErrorMessage instead of propagating.
		String methodName = "testConnection";
		LOG.logFinestEntering(methodName);

		String result = null;
		try {
			PVCSProperties pvcsProperties = new PVCSProperties(pProperties);
			PVCSService service = getPVCSService(pvcsProperties);
			service.listProjectFiles();
		} catch (Exception e) {
			LOG.logWarning(methodName, "exception in test connection. ", e);
			result = getTestConnectionErrorMessage(e);
		}

		LOG.logFinestExiting(methodName);
		return result;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getCIDisplayMessage()
	 */
	@Override
	public String getCIDisplayMessage() {
		// The default text is kept when checkPCLI returns null or empty. With a version V the
		// result reads "PCLI Executable (vV) found on path.  Continuous Integration Supported";
		// the trailing sentence is appended in both cases.
		String pathMessage = "PCLI Executable not found on path";
		String versionMessage = checkPCLI();
		if (FlexCommonUtils.isNotEmpty(versionMessage)) {
			pathMessage = String.format("PCLI Executable (v%s) found on path",
					versionMessage);
		}
		return String.format("%s.  %s", pathMessage,
				"Continuous Integration Supported");
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getMetaDataDirectoryName()
	 */
	@Override
	public String getMetaDataDirectoryName() {
		return null;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isLocalRepositorySupported()
	 */
	@Override
	public boolean isLocalRepositorySupported() {
		return true;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isIssueTrackingSupported()
	 */
	@Override
	public boolean isIssueTrackingSupported() {
		return true;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isSCMRepositoryFileRevisionSearchSupported()
	 */
	@Override
	public boolean isSCMRepositoryFileRevisionSearchSupported() {
		return true;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#isCheckoutSCMRepositoryFilesSupported()
	 */
	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported() {
		return true;
	}

	/**
	 * Checks to determine if the PCLI executable is on the path.
	 * 
	 * @return the PCLI version, or null if it could not be determined
	 */
	private String checkPCLI() {
		// Only the executable version is queried, so the service is built with null user, password
		// and database. A FlexCheckedException is logged as a warning and becomes a null return,
		// which getCIDisplayMessage reports as not found.
		String methodName = "checkPCLI";
		LOG.logFineEntering(methodName);

		PVCSService service = new PVCSService(null, null, null);
		String version = null;
		try {
			version = service.getPCLIVersion();
		} catch (FlexCheckedException e) {
			LOG.logWarning(methodName,
					"CheckPCLI failed: " + e.getMessage());
		}

		LOG.logFineExiting(methodName);
		return version;
	}
	
	@Override
	public void prepareForFormDisplay(InstancePropertiesPOJO pInstanceProperties) {
		super.prepareForFormDisplay(pInstanceProperties);
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#refreshLocalRepositoryFolders(jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails)
	 */
	@Override
	protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(
			EvaluatedProjectSCMDetails pDetails) {
		// Produces one LocalRepositoryFolder per evaluated source, in source order, by refreshing
		// the local copy for that source's project path and stream. Each folder is labelled with
		// what getLastFolderInPath returns for the refreshed path's absolute form. An unchecked
		// exception from any source ends the call with no list returned.
		String methodName = "refreshLocalRepositoryFolders";
		LOG.logFinestEntering(methodName, new Object[] { pDetails });
		List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
			Long scmInstanceId = source.getSCMInstanceId();
			PVCSProperties pvcsProperties = new PVCSProperties(
					getSCMInstanceProperties(scmInstanceId));
			// Every source needs a PROJECT_PATH attribute here; a missing one makes
			// getEvaluatedValue throw NullPointerException.
			String projectPath = source.getEvaluatedAttributeForKeySuffix(
					FDPVCS_REVISION_VAR_PROJECT_PATH).getEvaluatedValue();
			Version version = evaluateVersion(source);
			LOG.logInfo(methodName, "Path {0}, Version {1}, Instance {2}", new Object[]{projectPath, version.toString(), pvcsProperties});
			// The returned repository object is also the monitor that checkoutSCMRepositoryFiles
			// holds while extracting files from its folder.
			FDPVCSLocalRepository localPVCSRepository = FDPVCSLocalRepositoryFactory.singleton().getLocalRepository(projectPath, version, pvcsProperties);
			File localPath = localPVCSRepository.refreshLocalRepository(pvcsProperties);
			String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
			LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(
					parentFolder, localPath);
			localSources.add(localRepoFolder);
		}
		LOG.logFinestExiting(methodName, localSources);
		return localSources;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#checkoutSCMRepositoryFiles(java.lang.String, jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails, java.util.Map, java.lang.String, java.lang.Boolean)
	 */
	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType,
			EvaluatedProjectSCMDetails pDetails,
			Map<String, String> pRevisionDetails, String pCheckoutPath,
			Boolean pAllFilesRequested) throws FlexCheckedException {
		// Checks out the files named by the keys of pRevisionDetails, whose values are the wanted
		// revisions, or empty for latest. A working list of paths is consumed across sources in
		// order. A path found in one source is fetched there and removed, so later sources only
		// see what is still missing. The returned map gives each fetched path the revision
		// actually used.
		String methodName = "checkoutSCMRepositoryFiles";
		LOG.logFinestEntering(methodName, new Object[] { pDetails,
				pRevisionDetails, pCheckoutPath, pAllFilesRequested });
		// The partial-deploy handler for the project type decides whether extra files must be
		// copied from a refreshed local repository before individual files are fetched.
		PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
		Map<String, String> processedFileRevisions = new HashMap<String, String>();
		List<String> filePaths = new ArrayList<String>();
		// Copied into its own list so removals during the loop leave pRevisionDetails untouched;
		// whatever remains at the end is the set of files no source had.
		filePaths.addAll(pRevisionDetails.keySet());
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			// Once every path has been found, the remaining sources are skipped entirely,
			// including their directory creation and extra-file extraction.
			if (FlexCommonUtils.isNotEmpty(filePaths)) {
				Long scmInstanceId = source.getSCMInstanceId();
				Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
				PVCSProperties pvcsProperties = new PVCSProperties(
						scmInstanceProperties);
				PVCSService service = getPVCSService(pvcsProperties);
				Version sourceVersion = evaluateVersion(source);
				String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(
						FDPVCS_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
				String projectPath = source.getEvaluatedAttributeForKeySuffix(
						FDPVCS_REVISION_VAR_PROJECT_PATH).getEvaluatedValue();
				LOG.logInfo(methodName, "ProjectPath {0}, CheckoutFolder {1}, Version {2}, Instance {3}", new Object[]{projectPath, checkoutFolder, sourceVersion, pvcsProperties});
				// Example: pCheckoutPath /tmp/co with checkout folder "web" gives /tmp/co/web;
				// with an empty folder the files go straight into /tmp/co.
				File checkoutPath = new File(pCheckoutPath);
				if(!FlexCommonUtils.isEmpty(checkoutFolder)) {
					checkoutPath = new File(checkoutPath, checkoutFolder);
				}
				// Created before any get, so the service has a target directory for every file
				// fetched from this source.
				FlexFileUtils.ensureDirectory(checkoutPath);
				
				if( pdIntegration.needsAdditionalFilesFromSCMRepository() ) {
					Version version = evaluateVersion(source);
					FDPVCSLocalRepository localPVCSRepository = FDPVCSLocalRepositoryFactory
							.singleton().getLocalRepository(projectPath,
									version, pvcsProperties);
					File localRepositoryFolder = localPVCSRepository
							.refreshLocalRepository(pvcsProperties);
					// Extraction runs while holding this repository object's monitor, so it cannot
					// overlap other code that synchronizes on the same object while it reads
					// localRepositoryFolder.
					synchronized( localPVCSRepository ) {
						pdIntegration.extractAdditionalFilesFromSCMRepository(
								pRevisionDetails, localRepositoryFolder,
								checkoutPath);
					}
				}

				// An explicit Iterator is used because found paths are removed during the walk;
				// removing through the list itself would raise ConcurrentModificationException.
				Iterator<String> filePathsIterator = filePaths.iterator();
				while (filePathsIterator.hasNext()) {
					String partialFilePath = filePathsIterator.next();
					LOG.logFinest(methodName, "Processing filepath {0}",
							new Object[] { partialFilePath });
					// Existence checks and fetches both use the full repository path, built from
					// this source's project path and the partial path.
					String filePathInRepository = deriveFullRepositoryPathForFilePath(
							projectPath, partialFilePath);
					LOG.logFine(methodName,
							"File path to be checked in local repository {0}",
							new Object[] { filePathInRepository });
					if (service.pathExists(filePathInRepository)) {
						LOG.logFine(methodName, "File path {0} found in {1}.",
								new Object[] { filePathInRepository, pvcsProperties });
						String checkoutRevision = pRevisionDetails
								.get(partialFilePath);
						// An empty requested revision means latest on this source's stream,
						// resolved to a concrete revision first so the fetch and the returned map
						// record the same value. Example: {"src/A.java": "1.3", "src/B.java": ""}
						// fetches A at 1.3 and B at whatever getLatestRevision returns, and both
						// appear in the result.
						if (FlexCommonUtils.isEmpty(checkoutRevision)) {
							checkoutRevision = service.getLatestRevision(
									filePathInRepository, sourceVersion);
						}
						// The stream only matters when resolving the latest revision; the fetch
						// itself always asks for an explicit revision.
						Version revisionVersion = new Version(
								GetMethodEnum.Revision, checkoutRevision);
						service.get(filePathInRepository,
								checkoutPath.getAbsolutePath(), true,
								projectPath, revisionVersion);
						LOG.logFinest(methodName,
								"Remove {0} from working list of filepaths.",
								new Object[] { partialFilePath });
						// Removal marks the path done, so later sources do not fetch it again and
						// it is not reported as missing.
						filePathsIterator.remove();
						processedFileRevisions.put(partialFilePath,
								checkoutRevision);
					} else {
						LOG.logInfo(
								methodName,
								"File {0} not found in instance {1} for path {2}. Skipping",
								new Object[] { partialFilePath, pvcsProperties, projectPath });
					}
				}
			}
		}
		// Leftover files are an error only when pAllFilesRequested is false; when it is true they
		// are left out of the returned map without complaint. Example: requesting A and B where no
		// source has B throws with [B] unless the flag is true. Because of the size check first, a
		// null flag is unboxed only when paths remain, and then throws NullPointerException.
		if( filePaths.size() > 0 && !pAllFilesRequested ) {
			throw new FlexCheckedException("FDML-16500",
					"Failed to checkout files " + filePaths + " from the configured project sources");
		}
		LOG.logFinestExiting(methodName, processedFileRevisions);
		return processedFileRevisions;
	}

	/**
	 * Number of days to search in order to determine the revisions
	 * @return The revision days to search
	 */
	private int getMaxRevisionDaysToSearch() {
		// Used by getSCMFileRevisions as the search window passed to getRevisions for every
		// source.
		return 180;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getSCMFileRevisions(jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails, java.lang.String, int)
	 */
	@Override
	public List<Revision> getSCMFileRevisions(
			EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions)
			throws FlexCheckedException {
		// Searches sources in order and returns the revisions from the first source that yields a
		// non-empty list for the project path joined with pFilePath, looked up within the fixed
		// day window on that source's stream. A source that throws is logged and skipped rather
		// than ending the search. If no source yields revisions, FDML-16501 is thrown, so a
		// returned list is never empty.
		String methodName = "getSCMFileRevisions";
		LOG.logFinestEntering(methodName, new Object[] { pDetails, pFilePath });
		List<Revision> revisions = new ArrayList<Revision>();
		boolean fileFound = false;
		// Loop through the source, stop when a revision set is found for the given
		// file path
		for(EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			Map<String, Object> properties = getSCMInstanceProperties(source.getSCMInstanceId());
			PVCSProperties pvcsProperties = new PVCSProperties(properties);
			PVCSService service = getPVCSService(pvcsProperties);
			String projectPath = source.getEvaluatedAttributeForKeySuffix(
					FDPVCS_REVISION_VAR_PROJECT_PATH).getEvaluatedValue();
			Version version = evaluateVersion(source);
			try {
				revisions = service.getRevisions(
						deriveFullRepositoryPathForFilePath(projectPath,
								pFilePath), getMaxRevisionDaysToSearch(),
						version);
				if (revisions.size() <= 0) {
					LOG.logInfo(methodName,
							"File {0} not found in project {1} for source sequence {2}.  Skipping",
							new Object[] { pFilePath, projectPath,
									source.getSourceSequenceNumber() });
				} else {
					LOG.logInfo(methodName,
							"Revisions found for file {0} in project {1} and version {2}",
							new Object[] { pFilePath, projectPath, version });
					fileFound = true;
					break;
				}
			} catch (Exception e) {
				LOG.logSevere(methodName,
						"Failed to get revisions for file {0} and source {1}",
						new Object[] { pFilePath,
								source.getSourceSequenceNumber() });
			}
		}
		if (!fileFound) {
			throw new FlexCheckedException("FDML-16501",
					"Failed to find revisions for file "
							+ pFilePath + " in the configured project sources");

		}
		LOG.logFinestExiting(methodName);
		return revisions;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#evaluateProjectSCMSources(jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration, jaltenix.fd.model2.jdbc.entities.ProjectDBRow, jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow, java.lang.String)
	 */
	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(
			ProjectSCMConfiguration pProjectSCMConfiguration,
			ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow,
			String pProjectVersion) {
		// Builds one EvaluatedSCMSource per source configuration, in configuration order. Each
		// gets its instance code plus every script that applies to this stream, evaluated through
		// evaluateConfigurationScript against the project row, stream row and version. The key
		// suffixes copied from the configuration are what the other methods use to find these
		// values again.
		String methodName = "evaluateProjectSCMSources";
		LOG.logFinestEntering(methodName, new Object[] {
				pProjectSCMConfiguration, pProjectRow, pStreamRow,
				pProjectVersion });
		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		// Add SCM Type
		evaluatedSourceDetails.setSCMType(getSCMType());
		// A null project row only leaves the project id unset; the row is still handed to each
		// script evaluation.
		if (pProjectRow != null) {
			evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
		}
		
		// Loop through each source configuration and evaluate the appropriate
		// scms source.
		for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration
				.getSCMSourceConfigurations()) {

			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
			// Set the sequence
			evaluatedSource
					.setSourceSequenceNumber((Integer) sourceConfig
							.getSourceSequenceAttributeConfiguration()
							.getValue());
			Long scmInstanceId = (Long) sourceConfig
					.getInstanceIdAttributeConfiguration()
					.getValue();
			String scmInstanceCode = (String) sourceConfig
					.getInstanceCodeAttributeConfiguration().getValue();

			// SCMInstance ID has priority over the instance code.
			if (scmInstanceId != null && scmInstanceId > 0) {
				scmInstanceCode = getInstanceCodeForId(
						pProjectSCMConfiguration.getSCMInstances(),
						scmInstanceId);
			}
			evaluatedSource.setSCMInstanceId(scmInstanceId);
			// Set the instance code value
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			evaluatedInstanceCode.setKeySuffix(sourceConfig
					.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig
					.getInstanceCodeAttributeConfiguration().isPassInContext());
			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
			
			// Process additional attributes
			String checkoutFolder = null;
			String projectPath = null;
			for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig
					.getAdditionalAttributeConfigurations()) {
				boolean skip = false;
				// Do not process the branch, usepg, and promotion group scripts
				// if the stream is the main stream.
				if (pStreamRow.getMainStreamFlag().equals("Y")) {
					if (configuredAtt.getAttributeCode().equals(FDPVCS_CONFIG_VAR_BRANCHNAME)) {
						skip = true;
					} else if (configuredAtt.getAttributeCode().equals(FDPVCS_CONFIG_VAR_PROMOTIONGROUP)) {
						skip = true;
					} else if (configuredAtt.getAttributeCode().equals(FDPVCS_CONFIG_VAR_USING_PG) ) {
						skip = true;
					}
				}
				// Do not process the label if the project version is empty
				if( FlexCommonUtils.isEmpty(pProjectVersion) && configuredAtt.getAttributeCode().equals(FDPVCS_CONFIG_VAR_LABELSCRIPT) ) {
					skip = true;
				}
				
				if (!skip) {
					String evaluatedValue = evaluateConfigurationScript(
							(String) configuredAtt.getValue(), pProjectRow,
							pStreamRow, pProjectVersion);
					EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
					evaluatedAttribute.setKeySuffix(configuredAtt
							.getKeySuffix());
					evaluatedAttribute.setEvaluatedValue(evaluatedValue);
					evaluatedAttribute.setPassInContext(configuredAtt
							.isPassInContext());
					evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
					
					// Checkout folder and project path are captured so setEffectiveCheckoutFolder
					// can combine them after the loop; if either script was absent or skipped,
					// null is passed in its place.
					if( configuredAtt.getAttributeCode().equals(FDPVCS_CONFIG_VAR_CHECKOUTFOLDERSCRIPT) ) {
						checkoutFolder = evaluatedValue;
					}
					if( configuredAtt.getAttributeCode().equals(FDPVCS_CONFIG_VAR_PROJECT_PATH) ) {
						projectPath = evaluatedValue;
					}
				}
			}
			evaluatedSource.setEffectiveCheckoutFolder(checkoutFolder, projectPath);
			evaluatedSourceDetails
					.addEvaluatedSCMSource(evaluatedSource);
		}

		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		return evaluatedSourceDetails;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#pollSourceForChanges(jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource, jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData)
	 */
	@Override
	protected PollingResult pollSourceForChanges(
			EvaluatedSCMSource pEvaluatedSrc,
			SCMSourceRevisionData pPreviousRevisionData)
			throws FlexCheckedException {
		// Detects change by comparing the latest commit date on the source's stream with the
		// previous revision, which for this integration is the text of a Date. That text is turned
		// back into a Date with the Date(String) constructor and passed to getLatestCommitDate.
		// The new revision stored is currentRevisionDate.toString(), which the next poll parses
		// the same way.
		String methodName = "pollSourceForChanges";
		LOG.logFinestEntering(methodName, new Object[] { pEvaluatedSrc,
				pPreviousRevisionData });

		Date currentRevisionDate = null;
		PollingResult result = new PollingResult();
		try {
			Long scmInstanceId = pEvaluatedSrc.getSCMInstanceId();
			Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
			PVCSProperties pvcsProperties = new PVCSProperties(
					scmInstanceProperties);
			PVCSService service = getPVCSService(pvcsProperties);
			String projectPath = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(
					FDPVCS_REVISION_VAR_PROJECT_PATH).getEvaluatedValue();
			Version version = evaluateVersion(pEvaluatedSrc);
			LOG.logInfo(methodName, "Checking changes for project path {0} and version {1}", new Object[] {  projectPath, version });
			String previousRevision = pPreviousRevisionData == null ? null : pPreviousRevisionData.getRevision();
			Date previousRevisionDate = previousRevision != null ? new Date(previousRevision) : null;
			currentRevisionDate = service.getLatestCommitDate(projectPath, version, previousRevisionDate);
			LOG.logInfo(methodName, "Latest Commit Date {0}", new Object[] {  currentRevisionDate.toString() });
			// Example: with no previous revision the previous date is null, so any returned date
			// counts as a change and change logs are not requested; equal dates on both sides mean
			// no change.
			boolean changeDetected = !FlexCommonUtils.areEqual(previousRevisionDate, currentRevisionDate);
			if(changeDetected) {
				LOG.logInfo(methodName, "Changed detected");
				result.setChangeDetected();
				result.setRevision(currentRevisionDate.toString());
				if( FlexCommonUtils.isNotEmpty(previousRevision) ) {
					LOG.logInfo(methodName, "Get change logs between {0} and {1}", new Object[] {  previousRevisionDate, currentRevisionDate });
					try {
						// A failure while fetching logs must not undo the change already recorded
						// on the result, so it is caught here and only logged.
						List<LogPoint> changeLogs = service.getLogsBetween(projectPath, version, previousRevisionDate, currentRevisionDate);
						// Logs and last change date are set only when at least one entry came
						// back; a change with a null or empty log list still reports the new
						// revision.
						if( changeLogs != null && changeLogs.size() > 0 ) {
							result.setLogs(changeLogs);
							result.setLastChangeDate(currentRevisionDate);
						}
					} catch(Exception e ) {
						// Do not error out, just log a message and move on,
						// we still have detected changes
						LOG.logInfo(methodName, "Get change logs between {0} and {1} failed. " + e.getMessage() , new Object[] {  previousRevisionDate, currentRevisionDate });						
					}
				} else {
					LOG.logInfo(methodName, "Prevision revision not found, skipping change logs.");				
				}
			} else {
				LOG.logInfo(methodName, "No change detected.");
			}
		} catch (Exception e) {
			LOG.logSevere(methodName, "Exception caught. {0}}",
					new Object[] { e.getMessage() });
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getDisplayName()
	 */
	@Override
	public String getDisplayName() {
		return "PVCS";
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#findLocalRepositoryFile(jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails, java.lang.String)
	 */
	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails,
			String pObjectPath) {
		// Returns the first existing file named pObjectPath relative to each source's local
		// repository folder, checking sources in order, or null when none has it. No refresh is
		// requested here, so only content already on disk is found.
		String methodName = "findLocalRepositoryFile";
		LOG.logFinestEntering(methodName, new Object[] { pDetails, pObjectPath });

		File localFile = null;

		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
			PVCSProperties pvcsProperties = new PVCSProperties(properties);

			String projectPath = source.getEvaluatedAttributeForKeySuffix(
					FDPVCS_REVISION_VAR_PROJECT_PATH).getEvaluatedValue();
			Version version = evaluateVersion(source);

			FDPVCSLocalRepository localPVCSRepository = FDPVCSLocalRepositoryFactory
					.singleton().getLocalRepository(projectPath, version,
							pvcsProperties);
			File localRepositoryFolder = localPVCSRepository
					.getLocalRepositoryFolder();
			LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", new Object[] { localRepositoryFolder });

			File lFile = new File(localRepositoryFolder, pObjectPath);

			if (lFile.exists()) {
				localFile = lFile;
				break;
			}
		}

		LOG.logFinestExiting(methodName, localFile);
		return localFile;
	}

	/**
	 * Constructs a PVCS Service object.
	 * 
	 * @param pProperties
	 *            the properties to use
	 * @return the PVCS Service object.
	 */
	public static PVCSService getPVCSService(PVCSProperties pProperties) {
		// Creates a new service on every call, with no instance cached between operations. The
		// PCLI path is applied only when non-empty; otherwise the service keeps its own default
		// executable location.
		String methodName = "getPVCSService";
		LOG.logFinestEntering(methodName, new Object[]{pProperties});
		PVCSService service = new PVCSService(
				pProperties.getUser(), pProperties.getPassword(),
				pProperties.getProjectDatabase());
		if (!FlexCommonUtils.isEmpty(pProperties.getPCLIPath())) {
			service.setPCLIExePath(pProperties.getPCLIPath());
		}
		LOG.logFinestExiting(methodName);
		return service;
	}

	/**
	 * Evaluates the repository version (trunk, branch, or promotion group) as
	 * stored in the source instance.
	 * 
	 * @param pSCMSource
	 *            The source details to evaluate
	 * @return The effective version of this source
	 */
	private Version evaluateVersion(EvaluatedSCMSource pSCMSource) {
		// Chooses the stream from the USING_PG attribute. When it is absent the stream is trunk
		// with no name. A value that Boolean.parseBoolean reads as true selects the promotion
		// group named by PROMOTIONGROUP, and any other value, such as "yes" or empty, selects the
		// branch named by BRANCH. Example: main-stream sources lack USING_PG and resolve to trunk,
		// while USING_PG "TRUE" with PROMOTIONGROUP "QA" resolves to promotion group QA.
		String methodName = "evaluateVersion";
		LOG.logFinestEntering(methodName);
		Version version = null;
		EvaluatedSCMSourceAttribute usingPGAttr = pSCMSource
				.getEvaluatedAttributeForKeySuffix(FDPVCS_REVISION_VAR_USING_PG);
		if (usingPGAttr != null) {
			boolean usePG = Boolean.parseBoolean(usingPGAttr
					.getEvaluatedValue());
			if (usePG) {
				LOG.logInfo(methodName,
						"Using Promotion Group Stream for {0}",
						new Object[] { pSCMSource });
				String promotionGroup = pSCMSource
						.getEvaluatedAttributeForKeySuffix(FDPVCS_REVISION_VAR_PROMOTIONGROUP)
						.getEvaluatedValue();
				version = new Version(GetMethodEnum.PromotionGroup,
						promotionGroup);
			} else {
				LOG.logInfo(methodName, "Using Branch Stream for {0}",
						new Object[] { pSCMSource });
				String branch = pSCMSource.getEvaluatedAttributeForKeySuffix(
						FDPVCS_REVISION_VAR_BRANCH).getEvaluatedValue();
				version = new Version(GetMethodEnum.Branch, branch);
			}
		} else {
			LOG.logInfo(methodName, "Using Trunk Stream for {0}",
					new Object[] { pSCMSource });
			version = new Version(GetMethodEnum.Trunk, null);
		}
		LOG.logFinestExiting(methodName, version);
		return version;
	}

	/**
	 * Determines the full repository path for the file by combining the
	 * provided project path (evaluated on the server) to the partial file path.
	 * 
	 * @param pProjectPath
	 *            The project path (without the promotion group or branch)
	 * @param pPartialFilePath
	 *            The partial file path (without the promotion group or branch)
	 * @return The full file path without revision number
	 */
	private String deriveFullRepositoryPathForFilePath(String pProjectPath,
			String pPartialFilePath) {
		// Joined with the superclass forward-slash helper; the result is used for existence
		// checks, latest-revision lookups, fetches and revision searches alike.
		return super.concatWithForwardSlash(pProjectPath, pPartialFilePath);
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getQuickStartConfigKeys()
	 */
	@Override
	public List<String> getQuickStartConfigKeys() {
		// Unlike getRequiredInstanceProperties, this list includes FDPVCS_PCLI_EXE, which
		// getPVCSService treats as optional.
		String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);
		List<String> keys = new ArrayList<String>();
		keys.add(FDPVCS_PROJECT_DATABASE);
		keys.add(FDPVCS_USER);
		keys.add(FDPVCS_PASSWORD);
		keys.add(FDPVCS_PCLI_EXE);
		LOG.logFinestExiting(methodName, keys);
		return keys;
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getRequiredInstanceProperties()
	 */
	@Override
	public List<String> getRequiredInstanceProperties() {
		String methodName = "getRequiredProperties";
		LOG.logFinestEntering(methodName);
		List<String> requiredProperties = new ArrayList<String>();
		requiredProperties.add(FDPVCS_PROJECT_DATABASE);
		requiredProperties.add(FDPVCS_USER);
		requiredProperties.add(FDPVCS_PASSWORD);
		LOG.logFinestExiting(methodName, requiredProperties);
		return requiredProperties;
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getDescription()
	 */
	@Override
	public String getDescription() {
		return "Version control system by Serena Software Inc.";
	}

	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#getChangeLogs(jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails, int)
	 */
	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails,
			int pMaxNumberOfRevisions) throws FlexCheckedException {
		return Collections.emptyList();
	}
	
	/* (non-Javadoc)
	 * @see jaltenix.fd.model.integration.scm.SCM2Integration#parseXMLConfiguration(java.lang.String, java.util.List)
	 */
	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration,
			List<InstanceDetails> pSCMInstances) {
		String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName);
		List<SourceLocation> pvcsSourceLocations = null;
		// A null or empty XML string skips unmarshalling and passes a null location list to
		// toProjectSCMConfiguration; otherwise the parsed source locations are converted together
		// with the given instances.
		if (FlexCommonUtils.isNotEmpty(pXMLConfiguration)) {
			ProjectPVCSDef pvcsDef = JAXBUtils.toProjectPVCSDefPOJO(pXMLConfiguration);
			pvcsSourceLocations = pvcsDef.getSourceLocations().getSourceLocation();
		} 
		ProjectSCMConfiguration config = toProjectSCMConfiguration(pvcsSourceLocations, pSCMInstances);
		LOG.logFinestExiting(methodName);
		return config;
	}

}
