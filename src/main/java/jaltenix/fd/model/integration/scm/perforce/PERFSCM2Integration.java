/*
 * Connects the deployment model to Perforce servers. Each source's connection settings (host,
 * port, user, password, SSL flag, timeout) are wrapped in PERFProperties, and most operations open
 * a PerforceService from them and destroy it in a finally block. evaluateProjectSCMSources turns
 * configured scripts into evaluated attributes stored under key suffixes such as DEPOT and
 * CHECKOUT_FOLDER. Checkout, revision lookup, polling, change logs and local-repository lookups
 * later read those attributes back. Sources are walked in list order, and checkout and local-file
 * lookup take the first source that has a path; checkout drops each file from the pending list
 * once it is found.
 */
package jaltenix.fd.model.integration.scm.perforce;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
import jaltenix.fd.model.exceptions.continuous.FDSystemPollingException;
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
import jaltenix.fd.model.jaxb.projectperfdef.ProjectPERFDef;
import jaltenix.fd.model.jaxb.projectperfdef.SourceLocation;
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
import jaltenix.ffi.scm.perforce.PerforceService;
import jaltenix.ffi.scm.perforce.pojos.ChangesetIdWrapper;
import jaltenix.ffi.scm.perforce.pojos.DepotPathWrapper;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SCM Integration 2.0 implementation for Perforce to provide the SCM features.
 */
public class PERFSCM2Integration extends SCM2Integration {
	/**
	 * The class name doubles as the logger name, so log lines from this integration are grouped
	 * under it.
	 */
	private static final String CLZ_NAM = PERFSCM2Integration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	// Properties set at the instance level.
	public static final String FDPERF_HOST = "FDPERF_HOST";
	public static final String FDPERF_PORT = "FDPERF_PORT";
	public static final String FDPERF_USER = "FDPERF_USER";
	/**
	 * The password is required for an instance and appears in the quick-start keys, but log
	 * statements in this class print it only as a mask.
	 */
	public static final String FDPERF_PASSWORD = "FDPERF_PASSWORD";
	public static final String FDPERF_IS_SSL = "FDPERF_IS_SSL";
	/**
	 * The timeout key appears in the quick-start keys but not in getRequiredInstanceProperties, so
	 * an instance can be saved without it.
	 */
	public static final String FDPERF_TIMEOUT = "FDPERF_TIMEOUT";

	// Project configuration scripts / variables.
	public static final String FDPERF_CONFIG_VAR_INSTANCE = "PERFInstanceCode";
	/**
	 * These names are also the attribute codes compared in evaluateProjectSCMSources to decide
	 * which scripts run for a given stream and version.
	 */
	public static final String FDPERF_CONFIG_VAR_MAINSCRIPT = "MainScript";
	public static final String FDPERF_CONFIG_VAR_BRANCHSCRIPT = "BranchScript";
	public static final String FDPERF_CONFIG_VAR_LABELSCRIPT = "LabelNameScript";
	public static final String FDPERF_CONFIG_VAR_CHECKOUTFOLDERSCRIPT = "CheckoutFolderScript";

	// Revision variables.
	public static final String FDPERF_REVISION_VAR_INSTANCE = "INSTANCE";
	/**
	 * These suffixes are the keys used with getEvaluatedAttributeForKeySuffix to read evaluated
	 * values back out of an EvaluatedSCMSource.
	 */
	public static final String FDPERF_REVISION_VAR_DEPOT = "DEPOT";
	public static final String FDPERF_REVISION_VAR_LABEL = "LABEL";
	public static final String FDPERF_REVISION_VAR_CHECKOUTFOLDER = "CHECKOUT_FOLDER";

	/**
	 * Built once in the static block and shared by every instance of this class through
	 * getSCMSourceDefinition.
	 */
	private static SCMSourceDefinition sSCMSourceDefinition = null;
	static {
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(Integer.TYPE);
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(
				sourceSeqNumberJavaBeanAttr, false, "Sequence Number", true, false, null, false);

		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		instanceIDJavaBeanAttr.setAttributeName("InstanceId");
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, false,
				"Instance ID", false, false, null, false);

		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		instanceCodeJavaBeanAttr.setAttributeName(FDPERF_CONFIG_VAR_INSTANCE);
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		// The instance code attribute is stored under the INSTANCE suffix, so it can be looked up
		// like the other evaluated attributes.
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr,
				true, "Perforce Instance", true, true, FDPERF_REVISION_VAR_INSTANCE);

		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();

		JavaBeanAttribute mainScriptJavaBeanAttr = new JavaBeanAttribute();
		mainScriptJavaBeanAttr.setAttributeName(FDPERF_CONFIG_VAR_MAINSCRIPT);
		mainScriptJavaBeanAttr.setAttributeType(String.class);
		// The main and branch scripts both map to the DEPOT suffix, and at most one of them is
		// evaluated for a given stream, so whichever runs supplies the depot path.
		SCMSourceAttributeDefinition mainScriptAttrDef = new SCMSourceAttributeDefinition(mainScriptJavaBeanAttr, true,
				"Main Path Script", true, true, FDPERF_REVISION_VAR_DEPOT, false, Integer.valueOf(1));
		additionalAttrDefs.add(mainScriptAttrDef);

		JavaBeanAttribute branchScriptJavaBeanAttr = new JavaBeanAttribute();
		branchScriptJavaBeanAttr.setAttributeName(FDPERF_CONFIG_VAR_BRANCHSCRIPT);
		branchScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition branchScriptAttrDef = new SCMSourceAttributeDefinition(branchScriptJavaBeanAttr,
				true, "Branch Path Script", true, true, FDPERF_REVISION_VAR_DEPOT, false, Integer.valueOf(2));
		additionalAttrDefs.add(branchScriptAttrDef);

		JavaBeanAttribute labelScriptJavaBeanAttr = new JavaBeanAttribute();
		labelScriptJavaBeanAttr.setAttributeName(FDPERF_CONFIG_VAR_LABELSCRIPT);
		labelScriptJavaBeanAttr.setAttributeType(String.class);
		// The label script maps to LABEL and is only evaluated when a project version is supplied.
		SCMSourceAttributeDefinition labelScriptAttrDef = new SCMSourceAttributeDefinition(labelScriptJavaBeanAttr,
				true, "Label Name Script", true, true, FDPERF_REVISION_VAR_LABEL, true, Integer.valueOf(3));
		additionalAttrDefs.add(labelScriptAttrDef);

		JavaBeanAttribute getFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		getFolderScriptJavaBeanAttr.setAttributeName(FDPERF_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
		getFolderScriptJavaBeanAttr.setAttributeType(String.class);
		// The checkout folder script maps to CHECKOUT_FOLDER, which checkoutSCMRepositoryFiles
		// reads to build a subfolder under the checkout path.
		SCMSourceAttributeDefinition getFolderScriptAttrDef = new SCMSourceAttributeDefinition(getFolderScriptJavaBeanAttr,
				true, "Checkout Folder Script", false, true, FDPERF_REVISION_VAR_CHECKOUTFOLDER, true, Integer.valueOf(4));
		additionalAttrDefs.add(getFolderScriptAttrDef);
		
		// The four additional definitions keep the order in which they were added: main, branch,
		// label, checkout folder.
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef,
				additionalAttrDefs);
	}

	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) {
		String host = (String) pInstanceProperties.get(FDPERF_HOST);
		String port = (String) pInstanceProperties.get(FDPERF_PORT);
		String protocol = ((Boolean) pInstanceProperties.get(FDPERF_IS_SSL)).booleanValue() ? "ssl://" : "http://";
		return protocol + host + ":" + port;
	}

	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		// Returns a new revision-data object on each call, so callers never share one instance.
		return new PERFRevisionData();
	}

	@Override
	public SCMTypeEnum getSCMType() {
		return SCMTypeEnum.PERF;
	}

	@Override
	public boolean isPollingSupported() {
		return true;
	}

	@Override
	public boolean isProjectLevelConfigurationSupported() {
		return true;
	}

	@Override
	public SCMSourceDefinition getSCMSourceDefinition() {
		return sSCMSourceDefinition;
	}

	@Override
	public boolean isTestConnectionSupported() {
		return true;
	}

	@Override
	public String testConnection(Map<String, Object> pProperties) {
		String methodName = "testConnection";
		LOG.logInfoEntering(methodName);

		String errorMessage = null;
		PerforceService service = null;
		try {
			service = getPERFService(pProperties);
		} catch (FlexCheckedException fce) {
			LOG.logWarning(methodName, "FlexCheckedException caught in testConnection.", fce);
			errorMessage = getTestConnectionErrorMessage(fce);
		} catch (Throwable t) {
			LOG.logWarning(methodName, "Throwable caught in testConnection", t);
			errorMessage = getTestConnectionErrorMessage(t);
		} finally {
			if (service != null) {
				try {
					// Failures while destroying are logged and swallowed, so they cannot replace
					// the result computed in the try block.
					service.destroy();
				} catch (FlexCheckedException e) {
					LOG.logWarning(methodName, "Ignoring exception in destroy.", e);
				}
			}
		}

		LOG.logInfoExiting(methodName, errorMessage);
		return errorMessage;
	}

	/**
	 * Returns a PerforceService instance from the given set of properties.
	 * 
	 * @param pProperties
	 *            The properties for the PERF Service.
	 * @return The PerforceService instance from the given properties.
	 */
	public PerforceService getPERFService(Map pProperties) throws FlexCheckedException {
		String methodName = "getPERFService";
		LOG.logInfoEntering(methodName);

		PERFProperties properties = new PERFProperties(pProperties);

		PerforceService service = new PerforceService(properties.getHost(), properties.getPort(), properties.getUser(),
				properties.getPassword(), properties.isSSL(), properties.getTimeout());

		LOG.logInfoExiting(methodName, service);
		return service;
	}

	@Override
	public String getMetaDataDirectoryName() {
		return null;
	}

	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported() {
		return true;
	}

	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails,
			Map<String, String> pRevisionDetails, String pCheckoutPath, Boolean pAllFilesRequested)
			throws FlexCheckedException {
		String methodName = "checkoutSCMRepositoryFiles";
		LOG.logFinestEntering(methodName, new Object[] { pDetails, pRevisionDetails, pCheckoutPath, pAllFilesRequested });

		// The partial-deploy integration for the project type decides whether extra files must be
		// extracted from the local repository next to the requested ones.
		PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
		
		// The keys of pRevisionDetails are file paths relative to the depot. Their values are
		// revisions, where an empty value means the latest change list.
		Map<String, String> processedFileRevisions = new HashMap<String, String>();
		List<String> filePaths = new ArrayList<String>();
		filePaths.addAll(pRevisionDetails.keySet());
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			// Once every requested path has been checked out, the remaining sources are not
			// contacted.
			if (!FlexCommonUtils.isNotEmpty(filePaths)) {
				break;
			}

			Map<String, Object> properties = this
					.getSCMInstanceProperties(source.getSCMInstanceId());
			PERFProperties perfProperties = new PERFProperties(properties);
			String host = perfProperties.getHost();
			String port = perfProperties.getPort();
			String user = perfProperties.getUser();
			String password = perfProperties.getPassword();
			boolean isSSL = perfProperties.isSSL();
			// The depot and checkout folder come from the attributes built in
			// evaluateProjectSCMSources, where the main or branch script supplied DEPOT.
			String depot = source.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_DEPOT).getEvaluatedValue();
			String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();

			LOG.logInfo(methodName, "Path {0}, Host {1}, Port {2}, User {3}, Password {4}, CheckoutFolder {5}",
					new Object[] { depot, host, port, user, (password == null ? "null" : "*****"), checkoutFolder });

			// The local mirror is looked up by connection, depot and project id, then refreshed so
			// the existence checks below see current content.
			FDPERFLocalRepository localPERFRepository = FDPERFLocalRepositoryFactory.singleton().getLocalRepository(host, port,
					depot, user, password, isSSL, pDetails.getProjectId(), perfProperties.getTimeout());
			localPERFRepository.setTimeout(perfProperties.getTimeout());
			File localRepositoryFolder = localPERFRepository.refreshLocalRepository(user, password);

			PerforceService service = null;
			try {
				service = getPERFService(properties);

				File checkoutPath = new File(pCheckoutPath);
				// A non-empty checkout folder becomes a subfolder of the target. For example,
				// "/tmp/co" with folder "src" gives "/tmp/co/src".
				if (!FlexCommonUtils.isEmpty(checkoutFolder)) {
					checkoutPath = new File(checkoutPath, checkoutFolder);
				}
				
				FlexFileUtils.ensureDirectory(checkoutPath);
				
				if (pdIntegration.needsAdditionalFilesFromSCMRepository()) {
					// Extraction reads the shared local mirror, so it locks that repository object
					// to serialize with other code synchronized on the same instance.
					synchronized (localPERFRepository) {
						pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, localRepositoryFolder, checkoutPath);
					}
				}

				// Iterator used so checked out file paths can be removed from the working list.
				Iterator<String> filePathsIterator = filePaths.iterator();
				while (filePathsIterator.hasNext()) {
					String partialFilePath = filePathsIterator.next();

					LOG.logFinest(methodName, "Processing filepath {0}", new Object[] { partialFilePath });
					// The depot-side path is used for the service calls, while existence is
					// checked against the local mirror built from the same relative path.
					String filePathInRepository = concatWithForwardSlash(depot, partialFilePath);
					LOG.logFinest(methodName, "File path in repository {0}", new Object[] { filePathInRepository });
					
					File fileInLocalRepository = new File(localRepositoryFolder, partialFilePath);
					LOG.logFinest(methodName, "File in local repository {0}", new Object[] { fileInLocalRepository });
					// Presence is judged from the local mirror, not the server. A path missing
					// here stays in the working list for later sources.
					if (fileInLocalRepository.exists()) {
						File fileCheckoutPath = new File(checkoutPath, partialFilePath);
						
						String checkoutRevision = null;
						// With no requested revision, the file's latest change list id is fetched
						// and used. That value is also what gets recorded in the returned map.
						if (FlexCommonUtils.isEmpty(pRevisionDetails.get(partialFilePath))) {
							checkoutRevision = service.getLatestChangeListId(new DepotPathWrapper(filePathInRepository));
						} else {
							checkoutRevision = pRevisionDetails.get(partialFilePath);
						}
						
						LOG.logInfo(methodName, "Checking out file {0} for revision {1}",
								new Object[] { partialFilePath, checkoutRevision });

						service.exportSingleFile(new DepotPathWrapper(filePathInRepository),
								new ChangesetIdWrapper(checkoutRevision), fileCheckoutPath);

						LOG.logInfo(methodName, "Checkout complete for file {0} and revision {1}", new Object[] {
								filePathInRepository, checkoutRevision });

						// Success, save the file & revision
						processedFileRevisions.put(partialFilePath, checkoutRevision);
						
						// Remove from the working list so later sources don't process it again.
						LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", new Object[] { partialFilePath });
						// Removing through the iterator avoids a ConcurrentModificationException,
						// and it keeps later sources from checking out the same file again.
						filePathsIterator.remove();
					} else {
						// File does not exist in this source; another source may have it.
						LOG.logInfo(methodName, "File {0} not found in repository {1}.  Skipping", new Object[] {
								partialFilePath, host });
					}
				}
			} catch (FlexCheckedException fce) {
				// Rethrown so the finally block still destroys the service before the error leaves
				// the method.
				throw fce;
			} finally {
				if (service != null) {
					service.destroy();
				}
			}
		}

		// Paths still pending after all sources raise an error only when pAllFilesRequested is
		// false. For example, if a and b are requested but only a is found, false throws
		// FDML-16000 naming [b], while true returns a map holding only a.
		if (filePaths.size() > 0 && !pAllFilesRequested.booleanValue()) {
			throw new FlexCheckedException("FDML-16000", "Failed to checkout files " + filePaths
					+ " from the configured project sources");
		}

		LOG.logFinestExiting(methodName, processedFileRevisions);
		return processedFileRevisions;
	}

	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath,
			int pMaxNumberOfRevisions) throws FlexCheckedException {
		String methodName = "getSCMFileRevisions";
		LOG.logInfoEntering(methodName, new Object[] { pDetails, pFilePath, Integer.valueOf(pMaxNumberOfRevisions) });

		List<Revision> revisions = new ArrayList<Revision>();

		boolean fileFound = false;
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			Map<String, Object> properties = this
					.getSCMInstanceProperties(source.getSCMInstanceId());
			String depot = source.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_DEPOT).getEvaluatedValue();
			String filePathInRepository = concatWithForwardSlash(depot, pFilePath);
			
			PerforceService service = null;
			try {
				service = getPERFService(properties);
				// Because pathExists starts as true, the first source's revisions are returned and
				// the loop stops there.
				boolean pathExists = true;
				if (pathExists) {
					LOG.logInfo(methodName, "File {0} found in repository.", new Object[] { filePathInRepository });
					// The maximum count is passed straight through to the service.
					revisions = service.getRevisions(new DepotPathWrapper(filePathInRepository), pMaxNumberOfRevisions);
					fileFound = true;
					break;
				}
				// File does not exist in this source; another source may have it.
				LOG.logInfo(methodName, "File {0} not found in repository.  Skipping", new Object[]{filePathInRepository});
			} catch (FlexCheckedException fce) {
				throw fce;
			} finally {
				if (service != null) {
					service.destroy();
				}
			}
		}

		// Given the loop above, this error is reached only when pDetails has no evaluated sources.
		if (!fileFound) {
			throw new FlexCheckedException("FDML-16001", "Failed to find revisions for file " + pFilePath
					+ " in the configured project sources");
		}

		LOG.logFinestExiting(methodName, revisions);
		return revisions;
	}

	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectSCMConfiguration,
			ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow, String pProjectVersion) {
		String methodName = "evaluateProjectSCMSources";
		LOG.logInfoEntering(methodName, new Object[] { pProjectSCMConfiguration, pProjectRow, pStreamRow, pProjectVersion });

		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		evaluatedSourceDetails.setSCMType(getSCMType());
		// The project id is only set when a project row is given. Local-repository lookups later
		// use it as part of their key.
		if (pProjectRow != null) {
			evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
		}

		for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations()) {
			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
			// The configured values must already be an Integer for the sequence number and a Long
			// for the instance id, or these casts fail.
			evaluatedSource.setSourceSequenceNumber((Integer) sourceConfig.getSourceSequenceAttributeConfiguration()
					.getValue());

			Long scmInstanceId = (Long) sourceConfig.getInstanceIdAttributeConfiguration().getValue();
			String scmInstanceCode = (String) sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
			
			// When an instance id is set, use the code of that configured instance.
			if(scmInstanceId!=null && scmInstanceId.longValue()>0) {
				scmInstanceCode = getInstanceCodeForId(pProjectSCMConfiguration.getSCMInstances(), scmInstanceId);
			}
			
			evaluatedSource.setSCMInstanceId(scmInstanceId);

			// The instance code attribute is added before any script attributes. It keeps the key
			// suffix and pass-in-context flag from its configuration.
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);

			for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations()) {
				// Indicates if we skip the label, main or branch script.
				boolean skip = false;

				// Determine if we need to skip the main / branch script.
				if (pStreamRow.getMainStreamFlag().equals("Y")) {
					if (configuredAtt.getAttributeCode().equals(
							FDPERF_CONFIG_VAR_BRANCHSCRIPT)) {
						skip = true;
					}
				} else {
					if (configuredAtt.getAttributeCode().equals(
							FDPERF_CONFIG_VAR_MAINSCRIPT)) {
						skip = true;
					}
				}

				// Without a project version, the label script is skipped, so no LABEL attribute is
				// produced.
				if (FlexCommonUtils.isEmpty(pProjectVersion)
						&& (configuredAtt.getAttributeCode().equals(
								FDPERF_CONFIG_VAR_LABELSCRIPT))) {
					skip = true;
				}

				// Evaluate the script unless it is skipped.
				if (!skip) {
					// Each surviving script is evaluated against the project, stream and version.
					// The result is stored under the configured key suffix, so DEPOT ends up
					// holding the main or branch path.
					String evaluatedValue = evaluateConfigurationScript((String) configuredAtt.getValue(),
							pProjectRow, pStreamRow, pProjectVersion);
					EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
					evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
					evaluatedAttribute.setEvaluatedValue(evaluatedValue);
					evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
					evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);

					// The checkout folder result is also recorded as the source's effective
					// checkout folder.
					if (configuredAtt.getAttributeCode().equals(FDPERF_CONFIG_VAR_CHECKOUTFOLDERSCRIPT)) {
						evaluatedSource.setEffectiveCheckoutFolder(evaluatedValue, null);
					}
				}
			}

			evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
		}

		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		return evaluatedSourceDetails;
	}

	@Override
	public String getCIDisplayMessage() {
		return "Continuous Integration supported.";
	}

	@Override
	protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc,
			SCMSourceRevisionData pPreviousRevisionData) throws FlexCheckedException {
		String methodName = "pollSourceForChanges";

		LOG.logInfoEntering(methodName, new Object[] { pEvaluatedSrc, pPreviousRevisionData });

		PollingResult result = new PollingResult();

		PerforceService service = null;

		try {
			Map<String, Object> scmInstanceProperties = this
					.getSCMInstanceProperties(pEvaluatedSrc.getSCMInstanceId());
			service = getPERFService(scmInstanceProperties);

			String depot = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_DEPOT).getEvaluatedValue();
			LOG.logInfo(methodName, "Path {0}", new Object[] { depot });

			// With no earlier revision data, previousRevision is null and the change-log lookup
			// below is skipped.
			String previousRevision = (pPreviousRevisionData != null ? pPreviousRevisionData.getRevision() : null);

			// If not a file and doesn't end in slash, append slash.
			if(!service.isFile(depot) && !depot.endsWith("/")) {
				depot += "/";
			}
			String currentRevision = service.getLatestChangeListId(new DepotPathWrapper(depot));

			LOG.logInfo(methodName, "Previous revision {0} and current revision {1}", new Object[] { previousRevision,
					currentRevision });

			// For example, previous "120" and current "125" count as a change. The result takes
			// revision 125, and logs between 120 and 125 are requested.
			boolean changeDetected = !FlexCommonUtils.areEqual(currentRevision, previousRevision);
			if (changeDetected) {
				result.setChangeDetected();
				result.setRevision(currentRevision);

				if (FlexCommonUtils.isNotEmpty(previousRevision)) {
					LOG.logInfo(methodName, "Get change logs between {0} and {1}", new Object[] { previousRevision,
							currentRevision });
					try {
						// Revisions are parsed as int. A non-numeric value throws here, which the
						// catch below logs, so the change is still reported but without logs.
						List<LogPoint> changeLogs = service.getLogsBetween(new DepotPathWrapper(depot), Integer.parseInt(previousRevision),
								Integer.parseInt(currentRevision));
						if (changeLogs != null && changeLogs.size() > 0) {
							// The last change date is taken from the first entry in the order the
							// service returned them.
							result.setLastChangeDate(changeLogs.get(0).getCommitDate());
							result.setLogs(changeLogs);
						} else {
							LOG.logInfo(methodName, "Get change logs between {0} and {1} failed.", new Object[] {
									previousRevision, currentRevision });
						}
					} catch (Exception fce) {
						LOG.logInfo(methodName, "Get change logs between {0} and {1} failed.", new Object[] {
								previousRevision, currentRevision });
					}
				} else {
					LOG.logInfo(methodName, "Prevision revision not found, so skip change logs.");
				}
			} else {
				LOG.logInfo(methodName, "No changes detected.");
			}
		} 
		catch (FDProjectPollingException fce) {
			throw fce;
		} catch (Throwable t) {
			throw new FDSystemPollingException("UNKNOWN", "Unexpected exception - " + t.getMessage(), t);
		} finally {
			// The service is destroyed whether or not polling succeeded. An exception from destroy
			// itself propagates to the caller.
			if (service != null) {
				service.destroy();
			}
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}

	@Override
	public String getDisplayName() {
		return "Perforce";
	}

	@Override
	public boolean isLocalRepositorySupported() {
		return true;
	}

	@Override
	protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails) {
		String methodName = "refreshLocalRepositoryFolders";
		LOG.logFinestEntering(methodName, new Object[] { pDetails });

		// Builds one folder entry per source, in source order, refreshing each mirror from its
		// server first.
		List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();

		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = this.getSCMInstanceProperties(scmInstanceId);
			PERFProperties perfProperties = new PERFProperties(properties);
			String host = perfProperties.getHost();
			String port = perfProperties.getPort();
			String user = perfProperties.getUser();
			String password = perfProperties.getPassword();
			boolean isSSL = perfProperties.isSSL();

			String depot = source.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_DEPOT).getEvaluatedValue();
			LOG.logInfo(methodName, "Path {0}, Host {1}, Port {2}, User {3} Password {4}",
					new Object[] { depot, host, port, user, (password == null ? "null" : "*****") });

			FDPERFLocalRepository localPERFRepository = FDPERFLocalRepositoryFactory.singleton().getLocalRepository(host, port,
					depot, user, password, isSSL, pDetails.getProjectId(), perfProperties.getTimeout());
			localPERFRepository.setTimeout(perfProperties.getTimeout());
			File localPath = localPERFRepository.refreshLocalRepository(user, password);

			// The folder is named after the last folder in the local path.
			String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
			LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(parentFolder, localPath);
			localSources.add(localRepoFolder);
		}

		LOG.logFinestExiting(methodName, localSources);
		return localSources;
	}

	@Override
	public boolean isSCMRepositoryFileRevisionSearchSupported() {
		return true;
	}

	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath) {
		String methodName = "findLocalRepositoryFile";
		LOG.logFinestEntering(methodName, new Object[] { pDetails, pObjectPath });

		File localFile = null;

		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[] { source });
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = this.getSCMInstanceProperties(scmInstanceId);
			PERFProperties perfProperties = new PERFProperties(properties);
			String host = perfProperties.getHost();
			String port = perfProperties.getPort();
			String user = perfProperties.getUser();
			String password = perfProperties.getPassword();
			boolean isSSL = perfProperties.isSSL();

			String depot = source.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_DEPOT).getEvaluatedValue();

			// Used here to get the local repository folder.
			FDPERFLocalRepository localPERFRepository = FDPERFLocalRepositoryFactory.singleton().getLocalRepository(host, port,
					depot, user, password, isSSL, pDetails.getProjectId(), perfProperties.getTimeout());
			localPERFRepository.setTimeout(perfProperties.getTimeout());
			// Reads the mirror location without refreshing it, so the lookup reflects whatever was
			// last synchronized.
			File localRepositoryFolder = localPERFRepository.getLocalRepositoryFolder();

			LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.",
					new Object[] { localRepositoryFolder });

			File lFile = new File(localRepositoryFolder, pObjectPath);
			if (lFile.exists()) {
				localFile = lFile;
				break;
			}
		}

		LOG.logFinestExiting(methodName, localFile);
		return localFile;
	}

	@Override
	public List<String> getQuickStartConfigKeys() {
		String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);

		// Same keys as the required list plus FDPERF_TIMEOUT.
		List<String> keys = new ArrayList<String>();
		keys.add(FDPERF_HOST);
		keys.add(FDPERF_PORT);
		keys.add(FDPERF_USER);
		keys.add(FDPERF_PASSWORD);
		keys.add(FDPERF_IS_SSL);
		keys.add(FDPERF_TIMEOUT);

		LOG.logFinestExiting(methodName, keys);
		return keys;
	}

	@Override
	public List<String> getRequiredInstanceProperties() {
		String methodName = "getRequiredProperties";
		LOG.logFinestEntering(methodName);

		List<String> requiredProperties = new ArrayList<String>();
		requiredProperties.add(FDPERF_HOST);
		requiredProperties.add(FDPERF_PORT);
		requiredProperties.add(FDPERF_USER);
		requiredProperties.add(FDPERF_PASSWORD);
		requiredProperties.add(FDPERF_IS_SSL);

		LOG.logFinestExiting(methodName, requiredProperties);
		return requiredProperties;
	}

	@Override
	public String getDescription() {
		return "Helix version control system";
	}

	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions)
			throws FlexCheckedException {
		String methodName = "getChangeLogs";

		LOG.logFinestEntering(methodName, new Object[] { pDetails });

		List<LogPoint> logs = new ArrayList<LogPoint>();
		// Counts the sources that returned any logs, so a single contributing source keeps the
		// service's own order.
		int logsAddCounter = 0;
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			PERFProperties perfRepository = new PERFProperties(this
					.getSCMInstanceProperties(source.getSCMInstanceId()));
			String depot = source.getEvaluatedAttributeForKeySuffix(FDPERF_REVISION_VAR_DEPOT).getEvaluatedValue();
			// The service is built directly from the properties rather than through
			// getPERFService.
			PerforceService perfService = new PerforceService(perfRepository.getHost(), perfRepository.getPort(),
					perfRepository.getUser(), perfRepository.getPassword(), perfRepository.isSSL(), perfRepository.getTimeout());

			// The maximum count applies to each source separately, so the merged list can hold
			// entries from several sources.
			List<LogPoint> changeLogs = perfService.getChangeLogs(depot, pMaxNumberOfRevisions);
			if (FlexCommonUtils.isNotEmpty(changeLogs)) {
				logsAddCounter++;
				logs.addAll(changeLogs);
			}
		}

		// sort the list only if there are more than one log collections.
		if (logsAddCounter > 1) {
			// When two or more sources contribute, the merged logs are sorted by commit date and
			// then reversed.
			FlexCommonUtils.sort(logs, "getCommitDate");
			Collections.reverse(logs);
		}

		LOG.logFinestExiting(methodName, logs);
		return logs;
	}

	@Override
	public boolean isChangeLogsSearchSupported() {
		return true;
	}

	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances) {
		String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName, new Object[] { pXMLConfiguration, pSCMInstances });

		List<SourceLocation> PERFSourceLocations = null;
		// Null or empty XML leaves the locations null, and that null is passed to
		// toProjectSCMConfiguration. Otherwise the XML is unmarshalled and its source-location
		// list is used.
		if (FlexCommonUtils.isNotEmpty(pXMLConfiguration)) {
			ProjectPERFDef PERFDef = JAXBUtils.toProjectPERFDefPOJO(pXMLConfiguration);
			PERFSourceLocations = PERFDef.getSourceLocations().getSourceLocation();
		}

		ProjectSCMConfiguration config = toProjectSCMConfiguration(PERFSourceLocations, pSCMInstances);

		LOG.logFinestExiting(methodName, config);
		return config;
	}

	@Override
	public boolean shouldCheckCommitExistence() {
		// Returning false tells the base class not to check that commits exist for this SCM type.
		return false;
	}
}
