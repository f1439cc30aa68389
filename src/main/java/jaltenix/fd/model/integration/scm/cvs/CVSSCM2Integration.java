/*
 * Connects CVS to the generic SCM integration layer. It declares the per-source attributes a
 * project configures: the instance, a module list script, a branch script, and optional tag and
 * checkout-folder scripts. It evaluates those scripts into per-source values, then uses the
 * evaluated branch and module list for polling, local mirrors, file checkout, file revision
 * history and change logs. Connection settings are read from the SCM instance properties under
 * FDCVS_URL, FDCVS_USER and FDCVS_PASSWORD and turned into a CVSRepository for each source. Local
 * working copies are obtained from FDCVSLocalRepositoryFactory by URL, module, credentials and
 * branch, and polling stores one latest-commit-date string per module as the secondary revision so
 * the next poll can compare module by module.
 */
package jaltenix.fd.model.integration.scm.cvs;

import jaltenix.fd.core.enums.SCMTypeEnum;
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
import jaltenix.fd.model.jaxb.projectcvsdef.ProjectCVSDef;
import jaltenix.fd.model.jaxb.projectcvsdef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.FlexFindFilesUtils;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.cvs.CVSService;
import jaltenix.ffi.scm.cvs.pojos.CVSBranch;
import jaltenix.ffi.scm.cvs.pojos.CVSModule;
import jaltenix.ffi.scm.cvs.pojos.CVSRepository;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CVSSCM2Integration extends SCM2Integration {
	private static final String CLZ_NAM = CVSSCM2Integration.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Instance property keys for the connection settings; the three keys are read when building a
	 * CVSRepository and are also listed by getQuickStartConfigKeys and
	 * getRequiredInstanceProperties.
	 */
	public static final String FDCVS_URL = "FDCVS_URL";
	
	public static final String FDCVS_USER = "FDCVS_USER";
	
	public static final String FDCVS_PASSWORD = "FDCVS_PASSWORD";
	
	/**
	 * Attribute codes of the configured source attributes; evaluateProjectSCMSources compares
	 * getAttributeCode() against the module, tag and checkout-folder codes to decide what to skip
	 * and what to remember.
	 */
	public static final String FDCVS_CONFIG_VAR_INSTANCE = "CVSInstanceCode";
	
	public static final String FDCVS_CONFIG_VAR_MODULENAMES = "ModuleNamesScript";
	
	public static final String FDCVS_CONFIG_VAR_BRANCHNAME = "BranchNameScript";
	
	public static final String FDCVS_CONFIG_VAR_TAGSCRIPT = "TagScript";
	
	public static final String FDCVS_CONFIG_VAR_CHECKOUTFOLDERSCRIPT = "CheckoutFolderScript";
	
	/**
	 * Key suffixes that every later method passes to getEvaluatedAttributeForKeySuffix to read an
	 * evaluated value back from an EvaluatedSCMSource, so renaming one breaks those lookups.
	 */
	public static final String FDCVS_REVISION_VAR_INSTANCE = "INSTANCE";
	
	public static final String FDCVS_REVISION_VAR_MODULES = "MODULES";
	
	public static final String FDCVS_REVISION_VAR_BRANCH = "BRANCH";
	
	public static final String FDCVS_REVISION_VAR_TAG = "TAG";
	
	public static final String FDCVS_REVISION_VAR_CHECKOUTFOLDER = "CHECKOUT_FOLDER";
	
	/**
	 * Built once by the static block below and handed out unchanged by getSCMSourceDefinition, so
	 * all instances of this class share one definition.
	 */
	private static SCMSourceDefinition sSCMSourceDefinition = null;
	
	static {
		//Source Sequence Number
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		// The sequence number attribute is typed as int, and evaluateProjectSCMSources later casts
		// its configured value to Integer.
		sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(int.class);
		
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr, 
						false, "Sequence Number", true, false, null, false);
		
		//InstanceId
		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		instanceIDJavaBeanAttr.setAttributeName("InstanceId");
		// Typed Long to match the cast in evaluateProjectSCMSources, where a positive id replaces
		// the configured instance code.
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		
		SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, 
						false, "Instance ID", false, false, null, false);
		
		//Instance Code
		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		instanceCodeJavaBeanAttr.setAttributeName(FDCVS_CONFIG_VAR_INSTANCE);
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		
		// The instance code definition carries the INSTANCE suffix, which
		// evaluateProjectSCMSources copies onto the first evaluated attribute of every source.
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr,
						true, "CVS Instance", true, true, FDCVS_REVISION_VAR_INSTANCE);
		
		// Holds the script-valued attributes; these are what getAdditionalAttributeConfigurations
		// later yields for evaluation, one script per attribute.
		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();
		//Module name script
		JavaBeanAttribute modulesScriptJavaBeanAttr = new JavaBeanAttribute();
		modulesScriptJavaBeanAttr.setAttributeName(FDCVS_CONFIG_VAR_MODULENAMES);
		modulesScriptJavaBeanAttr.setAttributeType(String.class);
		
		SCMSourceAttributeDefinition modulesScriptAttrDef = new SCMSourceAttributeDefinition(modulesScriptJavaBeanAttr,
						true, "Module Names Script", true, true, FDCVS_REVISION_VAR_MODULES, false, 1);
		
		additionalAttrDefs.add(modulesScriptAttrDef);
		
		//Branch name script
		JavaBeanAttribute branchScriptJavaBeanAttr = new JavaBeanAttribute();
		branchScriptJavaBeanAttr.setAttributeName(FDCVS_CONFIG_VAR_BRANCHNAME);
		branchScriptJavaBeanAttr.setAttributeType(String.class);
		
		SCMSourceAttributeDefinition branchScriptAttrDef = new SCMSourceAttributeDefinition(branchScriptJavaBeanAttr,
						true, "Branch Name Script", true, true, FDCVS_REVISION_VAR_BRANCH, false, 2);
		
		additionalAttrDefs.add(branchScriptAttrDef);
		
		//Tag name script
		JavaBeanAttribute tagScriptJavaBeanAttr = new JavaBeanAttribute();
		tagScriptJavaBeanAttr.setAttributeName(FDCVS_CONFIG_VAR_TAGSCRIPT);
		tagScriptJavaBeanAttr.setAttributeType(String.class);
		
		// The tag script is evaluated only when a project version is supplied, so the TAG suffix
		// can be absent from an evaluated source.
		SCMSourceAttributeDefinition tagScriptAttrDef = new SCMSourceAttributeDefinition(tagScriptJavaBeanAttr,
						true, "Tag Script", false, true, FDCVS_REVISION_VAR_TAG, true, 3);
		
		additionalAttrDefs.add(tagScriptAttrDef);
		
		//Checkout folder script
		JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		checkoutFolderScriptJavaBeanAttr.setAttributeName(FDCVS_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
		checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
		
		SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(checkoutFolderScriptJavaBeanAttr,
						true, "Checkout Folder Script", false, true, FDCVS_REVISION_VAR_CHECKOUTFOLDER, true, 4);
		
		additionalAttrDefs.add(checkoutFolderScriptAttrDef);
		
		// Combines the fixed sequence, instance id and instance code definitions with the four
		// script definitions into the single shared source definition.
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef, additionalAttrDefs);
	}
	
	@Override
	public boolean isChangeLogsSearchSupported() {
		return true;
	}
	
	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) {
		// Returns null when the URL property is missing; a non-String value fails the cast with a
		// ClassCastException.
		return (String) pInstanceProperties.get(FDCVS_URL);
	}

	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		return new CVSRevisionData();
	}
	
	@Override
	public SCMTypeEnum getSCMType() {
		return SCMTypeEnum.CVS;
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
	
	/**
	 * Maps the three connection properties onto a new CVSRepository through the CVSProperties
	 * wrapper; this is the map-to-repository path used by testConnection and pollSourceForChanges.
	 */
	public CVSRepository createCVSRepository(Map pProperties) {
		CVSRepository repo = new CVSRepository();
		CVSProperties cvsProperties = new CVSProperties(pProperties);
		repo.setUser(cvsProperties.getUser());
		repo.setPassword(cvsProperties.getPassword());
		repo.setRepositoryURL(cvsProperties.getUrl());

		return repo;
	}
	
	/**
	 * Returns null when the connection test succeeds and an error message otherwise; no exception
	 * escapes, because every Throwable is turned into a message.
	 */
	@Override
	public String testConnection(Map<String, Object> pProperties) {
		final String methodName = "testConnection";
		LOG.logFinestEntering(methodName);
		String errorMessage = null;
		String hostName = null;
		try {
			CVSRepository repo = this.createCVSRepository(pProperties);
			// The host name is read before connecting so the exit log can name it; it stays null
			// if building the repository or parsing its root fails first.
			hostName = repo.getCVSRootObject().getHostName();
			CVSService service = new CVSService();
			Boolean success = service.testClientConnection(repo);
			// A null Boolean from the service would fail on unboxing here and be reported through
			// the Throwable branch below.
			if(!success) {
				errorMessage = "Test Connection Failed!";
			}
		} catch (FlexCheckedException e) {
			LOG.logWarning(methodName, "FlexCheckedException caught in testConnection", e);
			errorMessage = getTestConnectionErrorMessage(e);
		} catch (Throwable t) {
			LOG.logWarning(methodName, "Throwable caught in testConnection", t);
			errorMessage = getTestConnectionErrorMessage(t);
		}
		LOG.logFinestExiting(methodName, "Successfully tested "+hostName+".  "+errorMessage);
		return errorMessage;
	}

	/**
	 * Subfolder name for CVS repositories.
	 */
	@Override
	public String getMetaDataDirectoryName() {
	    // The same "CVS" name is searched for and deleted from export folders at the end of
	    // checkoutSCMRepositoryFiles.
	    return "CVS";
	}

	/**
	 * Produces one EvaluatedSCMSource per configured source, in configuration order, turning each
	 * script attribute into a concrete value for the given project, stream and version.
	 */
	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectSCMConfiguration, ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow, String pProjectVersion) {
		final String methodName = "evaluateProjectSCMSources";
		LOG.logFinestEntering(methodName);
		
		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		evaluatedSourceDetails.setSCMType(getSCMType());
		// The project row may be null, in which case the project id is left unset while the
		// sources are still evaluated.
		if(pProjectRow != null) {
		    evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
		}
		
		for(SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations()) {
			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
			
			//Source Sequence
			evaluatedSource.setSourceSequenceNumber((Integer)sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
			
			//Instance Code
			Long scmInstanceId = (Long)sourceConfig.getInstanceIdAttributeConfiguration().getValue();
			String scmInstanceCode = (String)sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
			// A positive instance id wins over the configured code: the code is then looked up
			// from the configuration's instances, so a stale stored code cannot disagree with the
			// id.
			if((scmInstanceId != null) && (scmInstanceId > 0)) {
				scmInstanceCode = getInstanceCodeForId(pProjectSCMConfiguration.getSCMInstances(), scmInstanceId);
			}
			
			evaluatedSource.setSCMInstanceId(scmInstanceId);
			
			// The instance code always becomes the first evaluated attribute of the source, under
			// the key suffix configured for it.
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
			
			String checkoutFolder = null;
			String modules = null;
			
			//Additional Attributes
			for(SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations()) {
				// Each additional attribute is evaluated on its own; only the tag script can be
				// skipped.
				boolean skip = false;
				
			    //Eval Tag script only if a project version is given
				if((FlexCommonUtils.isEmpty(pProjectVersion)) && (configuredAtt.getAttributeCode().equals(FDCVS_CONFIG_VAR_TAGSCRIPT))) {
					// With no project version a tag cannot be resolved, so the TAG attribute is
					// left out entirely rather than stored empty.
					skip = true;
				}
				
				if(!skip) {
				    // Each configured value is a script evaluated against the project row, stream
				    // row and version; its result is the attribute's concrete value.
				    String evaluatedValue = evaluateConfigurationScript((String)configuredAtt.getValue(), pProjectRow, pStreamRow, pProjectVersion);
					EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
					evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
					evaluatedAttribute.setEvaluatedValue(evaluatedValue);
					evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
					evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
					
					// The checkout folder and module names are kept aside because the source's
					// effective checkout folder is derived from both once all attributes are
					// processed.
					if(configuredAtt.getAttributeCode().equals(FDCVS_CONFIG_VAR_CHECKOUTFOLDERSCRIPT)) {
						checkoutFolder = evaluatedValue;
					}
					
					if(configuredAtt.getAttributeCode().equals(FDCVS_CONFIG_VAR_MODULENAMES)) {
						modules = evaluatedValue;
					}
				}
			}
			
			//Effective Checkout folder
			evaluatedSource.setEffectiveCheckoutFolder(checkoutFolder, modules);
			
			// Sources are appended in loop order, and later methods walk them in that order, so
			// the first matching source wins wherever they stop early.
			evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
		}
		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		return evaluatedSourceDetails;
	}

	/**
	 * Compares, module by module, the latest commit date on the branch with the date stored for
	 * that module by the previous poll, and reports a change if any module differs.
	 */
	@Override
	protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData) throws FlexCheckedException {
        final String methodName = "pollSourceForChanges";
        LOG.logFinestEntering(methodName);
        // Tracks the newest commit date across all modules, which becomes the primary revision
        // when a change is found.
        Date latestDate = null;
        List<LogPoint> changeLogs = new ArrayList<LogPoint>();
        PollingResult result = new PollingResult();
        CVSService service = new CVSService();
        try{
        	Long scmInstanceId = pEvaluatedSrc.getSCMInstanceId();
			Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
			CVSRepository repo = createCVSRepository(scmInstanceProperties);
        	CVSBranch branch = new CVSBranch(pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue());
        	
        	// All the submodule names together
        	List<String> modules = FlexCommonUtils.toList(pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_MODULES).getEvaluatedValue());
        	// With no previous revision data, every module gets a null previous revision, so the
        	// first poll always reports a change.
        	String previousSecondaryRevisionString = pPreviousRevisionData != null ? pPreviousRevisionData.getSecondaryRevision() : null;
        	Map<String,String> secondaryRevisions = createSecondaryRevisionMap(modules, previousSecondaryRevisionString);
        	
        	boolean changeDetected = false;
        	// Sized to the module list so the stored secondary revision keeps one entry per module
        	// in configuration order.
        	String[] newSecondaryRevisions = new String[modules.size()];
        	// The map is a HashMap, so modules are visited in no fixed order; positions in
        	// newSecondaryRevisions are therefore set by indexOf rather than by loop order.
        	for(Map.Entry<String,String> moduleRev : secondaryRevisions.entrySet()){
        		CVSModule currentModule = new CVSModule(moduleRev.getKey());
        		String prevRevision = moduleRev.getValue();
        		Date currentRevisionDate = service.getLatestCommitDate(repo, currentModule, branch);
                // A branch with no commits for a module yields null, which is reported as a
                // configuration problem instead of being treated as "no change".
                if(currentRevisionDate == null) {
                    throw new FlexCheckedException("Unable to get latest commit date for Module \""+currentModule.getModuleName()+"\" and Branch \""+branch.getBranchName()+"\", check your project configurations." +
                			" It is also possible that you have not made any commit on this Branch.");
                }
                String currentRevisionDateString = service.toDateString(currentRevisionDate);
        		if(currentRevisionDate == null){
                    throw new FDSystemPollingException("UNKNOWN", "Failed to get latest commit date for "+currentModule.getModuleName(), null);
        		}
        		// Keeps the maximum date: with module dates d1 before d2, latestDate ends as d2
        		// regardless of visiting order.
        		if((latestDate == null) || (latestDate.before(currentRevisionDate))){
        			latestDate = currentRevisionDate;
        		}
                LOG.logInfo(methodName, "Previous revision {0} and current revision {1} for module {2}", new Object[]{prevRevision, currentRevisionDateString, currentModule.getModuleName()});
                // The stored and current revisions are compared as date strings produced by
                // toDateString, so both sides must use that same format.
                if(!FlexCommonUtils.areEqual(prevRevision, currentRevisionDateString)) {
                	changeDetected = true;
	                // A module with no previous revision, such as a newly added one, marks a
	                // change but contributes no logs, because there is no start date for the
	                // range.
	                if(prevRevision != null) {
	                    //Get logs between current and previous revision
	                    try {
	                        // The previous date string is parsed back with fromDateString to bound
	                        // the log range from the prior poll to the module's latest commit.
	                        changeLogs.addAll(service.getLogsBetween(repo, currentModule, branch, service.fromDateString(prevRevision), currentRevisionDate));
	                    } catch(FlexCheckedException fce) {
	                        // Failing to fetch logs only loses the log entries; the change is
	                        // still reported for this module.
	                        LOG.logInfo(methodName, "Failed to get logs for module {0}", new Object[]{currentModule.getModuleName()});
	                    }
	                }
                }
                // Every module's current date is recorded, changed or not, so the next poll
                // compares against a full list.
                newSecondaryRevisions[modules.indexOf(currentModule.getModuleName())] = currentRevisionDateString;
        	}
        	// When nothing changed, the result carries no revision, secondary revision or logs.
        	if(changeDetected) {
	            result.setChangeDetected();
	            result.setRevision(service.toDateString(latestDate));
	            // The per-module dates are serialized in module order; createSecondaryRevisionMap
	            // reads them back by position on the next poll.
	            result.setSecondaryRevision(FlexCommonUtils.toString(Arrays.asList(newSecondaryRevisions)));
	            result.setLogs(changeLogs);
            }
        }catch(FlexCheckedException fe){
        	throw fe;
        }catch(Throwable t) {
            throw new FDSystemPollingException("UNKNOWN", "Unexpected exception - "+t.getMessage(), t);
        }
        LOG.logFinestExiting(methodName, result);
        return result;
	}

	/**
	 * Pairs each module with the previous revision at the same position. For example, modules [a,
	 * b, c] with previous revisions [r1, r2] give a→r1, b→r2 and c→null. Extra stored revisions
	 * beyond the module count are ignored, and a repeated module name keeps only the value of its
	 * last position.
	 */
	private Map<String, String> createSecondaryRevisionMap(List<String> pModules, String pSecondaryRevisionString) {
		Map<String, String> folderVsPreviousRevision = new HashMap<String, String>();
		List<String> previousRevisions = FlexCommonUtils.toList(pSecondaryRevisionString);
		for(int counter = 0; counter < pModules.size(); counter++) {
			String module = pModules.get(counter);
			String prevModuleRevision = null;
			// Guards against a stored list shorter than the current module list, such as after
			// modules were added to the script.
			if (previousRevisions.size() > counter) {
				prevModuleRevision = previousRevisions.get(counter);
			}
			folderVsPreviousRevision.put(module, prevModuleRevision);
		}
		return folderVsPreviousRevision;
	}
	
	@Override
	public boolean isLocalRepositorySupported() {
		return true;
	}
	
	/**
	 * Refreshes the shared local working copy of every module of every source and returns one
	 * folder entry per module, named after the last segment of its local path.
	 */
	@Override
	protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails) {
		final String methodName = "refreshLocalRepositoryFolders";
		LOG.logFinestEntering(methodName, new Object[]{pDetails});
		
		List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[]{source});
			
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
			CVSProperties cvsProperties = new CVSProperties(properties);
			String url = cvsProperties.getUrl();
			String user = cvsProperties.getUser();
			String password = cvsProperties.getPassword();
			List<String> modules = FlexCommonUtils.toList(source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_MODULES).getEvaluatedValue());
			String branch = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue();
			LOG.logInfo(methodName, "Modules {0}, URL {1}, User {2} Password {3}",
					new Object[]{modules.toString(), url, user, ((password == null) ? "null" : "*****")});
			
			for(String moduleString : modules) {
				LOG.logInfo(methodName, "Creating repository for module {0}", new Object[]{moduleString});
				
				// The factory returns the working copy for this URL, module, user, password and
				// branch combination; checkoutSCMRepositoryFiles and findLocalRepositoryFile look
				// up the same combination to reach the same folder.
				FDCVSLocalRepository localCVSRepository = FDCVSLocalRepositoryFactory.singleton().getLocalRepository(url, moduleString, user, password, branch);
				// Refreshing returns the local folder path, which is used below both as the folder
				// and to derive its display name.
				File localPath = localCVSRepository.refreshLocalRepository(user, password);
				
				String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
                LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(parentFolder, localPath);
				
				localSources.add(localRepoFolder);
			}
		}
		LOG.logFinestExiting(methodName, localSources);
		return localSources;
	}
	
	/**
	 * Builds a CVSRepository directly from the raw property keys; the map must hold String values
	 * under the three FDCVS keys, or the casts fail.
	 */
	private CVSRepository parseCVSProperties(Map pProperties){
		//Get the CVS properties from the given map
		String url = (String)pProperties.get(FDCVS_URL);
		String user = (String)pProperties.get(FDCVS_USER);
		String password = (String)pProperties.get(FDCVS_PASSWORD);
		
		CVSRepository repo = new CVSRepository();
		repo.setRepositoryURL(url);
		repo.setUser(user);
		repo.setPassword(password);
		
		return repo;
	}
	
	/**
	 * Keyed by SCM instance id, so sources sharing an instance map to one repository entry, and
	 * sources with a null id share the null key.
	 */
	private Map<Long, CVSRepository> parseEvaluatedSourceCVSProperties(EvaluatedProjectSCMDetails pDetails) {
		Map<Long, CVSRepository> repositories = new HashMap<Long, CVSRepository>();
		for(EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			Long scmInstanceId = source.getSCMInstanceId();
			CVSRepository cvsRepository = parseCVSProperties(getSCMInstanceProperties(scmInstanceId));
			repositories.put(scmInstanceId, cvsRepository);
		}
		return repositories;
	}
	
	@Override
    public boolean isIssueTrackingSupported() {
        return true;
    }
	
	private String deriveFullRepositoryPathForFilePath(String pModule, String pFilePath) {
		return super.concatWithForwardSlash(pModule, pFilePath);
	}
	
	/**
	 * Checks out the requested files (the keys of pRevisionDetails, at the revisions given as
	 * values) into pTargetPath, taking each file from the first source and module whose local
	 * working copy contains it, and returns the revision map filled during checkout.
	 */
	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails,
			Map<String, String> pRevisionDetails, String pTargetPath, Boolean pAllFilesRequested) throws FlexCheckedException {
		final String methodName = "checkoutSCMRepositoryFiles";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pRevisionDetails, pTargetPath, pAllFilesRequested});
		
		PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
		
		// Repository settings are parsed once per instance and reused both for refreshing and for
		// the file search, so both phases see the same credentials.
		Map<Long, CVSRepository> parsedEvaluatedSourceProperties = parseEvaluatedSourceCVSProperties(pDetails);
		// Local copies are refreshed before searching, because a file is matched by its existence
		// in the local folder rather than on the server.
		refreshLocalRepositories(pDetails, parsedEvaluatedSourceProperties);
		
		List<CVSRepositoryFileCheckout> fileCheckouts = new ArrayList<CVSRepositoryFileCheckout>();
		// The same map is given to every checkout object and is what this method returns.
		Map<String, String> processedFileRevisions = new HashMap<String, String>();
		List<String> filePaths = new ArrayList<String>();
		// A working copy of the requested paths; each path found is removed so later sources and
		// modules do not claim it again.
		filePaths.addAll(pRevisionDetails.keySet());
		 
		for(EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			// Stops visiting further sources once every requested path has been matched.
			if(!FlexCommonUtils.isNotEmpty(filePaths)) {
				break;
			}
				
			//Parse properties for source
			CVSRepository repo = parsedEvaluatedSourceProperties.get(source.getSCMInstanceId());
			String url = repo.getRepositoryURL();
			String user = repo.getUser();
			String password = repo.getPassword();
			Long scmInstanceId = source.getSCMInstanceId();
			String branch = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue();
			String checkoutFolder = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
			List<String> modules = FlexCommonUtils.toList(source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_MODULES).getEvaluatedValue());
			
			LOG.logInfo(methodName, "Branch {0}, URL {1}, User {2}, Password {3}, CheckoutFolder {4}", new Object[]{branch, url, user, ((password == null) ? "null" : "*****"), checkoutFolder});
			
			// Each source's files go to the target path, or to its evaluated checkout folder
			// beneath it when one is set.
			File checkoutPath = new File(pTargetPath);
			if(!FlexCommonUtils.isEmpty(checkoutFolder)) {
				checkoutPath = new File(checkoutPath, checkoutFolder);
			}
			FlexFileUtils.ensureDirectory(checkoutPath);
			 
			// When the project type needs extra files, they are extracted from each module's local
			// folder into the checkout path, with the working copy object as lock.
			if(pdIntegration.needsAdditionalFilesFromSCMRepository()) {
				for(String module : modules) {
					//Get the local repository
					FDCVSLocalRepository cvsRepo = FDCVSLocalRepositoryFactory.singleton().getLocalRepository(url, module, user, password, branch);
					File localRepositoryFolder = cvsRepo.getLocalRepositoryFolder();
					// Locks on the shared working copy object so this extraction does not run
					// against the same object concurrently with another caller locking it.
					synchronized (cvsRepo) {
						pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, new File(localRepositoryFolder, removeLeadingSlash(module)), checkoutPath);
					} 
				}
			}
			 
			Iterator<String> filePathsIterator = filePaths.iterator();
			 
			while(filePathsIterator.hasNext()) {
				 
				String partialFilePath = filePathsIterator.next();
				LOG.logFinest(methodName, "Processing filepath {0}", new Object[]{partialFilePath});
				String requestedRevision = pRevisionDetails.get(partialFilePath);
				 
				for(String module : modules) {
					String filePathInRepository = partialFilePath;
					LOG.logFine(methodName, "File path to be checked in local repository {0}",new Object[]{filePathInRepository});
					 
					FDCVSLocalRepository localCVSRepository = FDCVSLocalRepositoryFactory.singleton().getLocalRepository(url, module, user, password, branch);
					 
					// Find the location where the file path exists
					File localRepositoryFolder = localCVSRepository.getLocalRepositoryFolder();
					// A path counts as present in a module only if it exists under the module's
					// local repository folder; the path is used as given, without the module
					// prefix.
					if (new File(localRepositoryFolder, filePathInRepository).exists()) {
						LOG.logFine(methodName, "File path {0} found in {1} with module {2}.", new Object[]{partialFilePath, localRepositoryFolder, module});
						CVSRepositoryFileCheckout fileCheckoutDetails = new CVSRepositoryFileCheckout(processedFileRevisions);
						fileCheckoutDetails.setExportPath(checkoutPath);
						fileCheckoutDetails.setFilePath(partialFilePath);
						fileCheckoutDetails.setFilePathInRepository(filePathInRepository);
						fileCheckoutDetails.setBranch(branch);
						fileCheckoutDetails.setRepositoryDetails(repo); 
						fileCheckoutDetails.setRevision(requestedRevision);
						fileCheckouts.add(fileCheckoutDetails);
						LOG.logFinest(methodName, "Remove {0} from working list of filepaths.", new Object[]{partialFilePath});
						// Removing through the iterator is required here, since removing from the
						// list directly while iterating would throw
						// ConcurrentModificationException.
						filePathsIterator.remove();
						// The first module containing the file wins; remaining modules of this
						// source are not checked for it.
						break;
					} else {
						LOG.logInfo(methodName, "File {0} not found in repository {1} for sparse folder {2}. Skipping",
								new Object[]{partialFilePath, localRepositoryFolder, module});
						continue;
					}
				}
			}
		} 
		// Unmatched paths are an error only when not all files were requested; otherwise they are
		// silently dropped.
		if((filePaths.size() > 0) && !pAllFilesRequested) {
        	throw new FlexCheckedException("FDML-15000", "Failed to checkout files "+filePaths+" from the configured project sources");
		} 
		
		// Actual checkouts run only after every path has been matched, so a missing file fails the
		// call before anything is exported.
		for(CVSRepositoryFileCheckout fileCheckout : fileCheckouts) {
			fileCheckout.checkout();
			}
		
		// CVS metadata folders are removed from the export path of the first checkout, the folder
		// name being the one given by getMetaDataDirectoryName.
		if(fileCheckouts.size() > 0) {
			List<File> cvsFolders = new FlexFindFilesUtils(fileCheckouts.get(0).getExportPath()).findDirectoryWithName("CVS");
			for(File cvsFolder : cvsFolders) {
				FlexFileUtils.deleteDirectory(cvsFolder);
			}
		}
		
		LOG.logFinestExiting(methodName, processedFileRevisions);		
		return processedFileRevisions;
	}
		
	/**
	 * Refreshes the shared working copy of every module of every source, using the credentials
	 * parsed per instance id; no folders are returned.
	 */
	private void refreshLocalRepositories(EvaluatedProjectSCMDetails pDetails, Map<Long, CVSRepository> pParsedEvaluatedSourceProperties) {
		final String methodName = "refreshLocalRepositories";
		LOG.logFinestEntering(methodName, new Object[]{pDetails});
		
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for(EvaluatedSCMSource source : sources) {
			CVSRepository repo = pParsedEvaluatedSourceProperties.get(source.getSCMInstanceId());
			String url = repo.getRepositoryURL();
			String user = repo.getUser();
			String password = repo.getPassword();
			List<String> modules = FlexCommonUtils.toList(source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_MODULES).getEvaluatedValue());
			String branch = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue();
			
			LOG.logInfo(methodName, "Modules {0}, URL {1}, User {2} Password {3}",new Object[]{modules.toString(), url, user, ((password == null) ? "null" : "*****")});
			for(String moduleString : modules) {
				FDCVSLocalRepository localCVSRepository = FDCVSLocalRepositoryFactory.singleton().getLocalRepository(url, moduleString, user, password, branch);
				localCVSRepository.refreshLocalRepository(user, password);
				}
			}
		
		LOG.logFinestExiting(methodName);			
	}

	/**
	 * Returns up to pMaxNumberOfRevisions revisions of the file from the first source whose
	 * repository contains it, and throws when no source does.
	 */
	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions) throws FlexCheckedException {
		final String methodName = "getSCMFileRevisions";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pFilePath, pMaxNumberOfRevisions});
		
		List<Revision> revisions = new ArrayList<Revision>();
		CVSService service = new CVSService();
		boolean fileFound = false;
		
		
		for(EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			CVSRepository repo = new CVSRepository();
			// Credentials are read per source from its instance properties; nothing is reused from
			// earlier calls.
			CVSProperties cvsProperties = new CVSProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
			String url = cvsProperties.getUrl();
			String user = cvsProperties.getUser();
			String password = cvsProperties.getPassword();
			String branch = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue();
			
			LOG.logInfo(methodName, "Branch {0}, URL {1}, User {2}, Password {3}", new Object[]{branch, url, user, ((password == null) ? "null" : "*****")});
			
			repo.setRepositoryURL(url);
			repo.setUser(user);
			repo.setPassword(password);
			
			List<CVSModule> module = new ArrayList<CVSModule>();
			// substring(1) drops the first character of the path, expected to be a leading slash,
			// so the path must hold at least one character.
			module.add(new CVSModule(pFilePath.substring(1)));
			
			// Check if the given filePath exists in this repository
			if(service.moduleExists(repo, module)) {
				// Revisions are fetched with the full original path and the source's evaluated
				// branch.
				revisions = service.getRevisions(repo, new CVSBranch(branch), pFilePath, pMaxNumberOfRevisions);
				fileFound = true;
				// Sources after the first match are not queried.
				break;
			}
		}
		
		if(!fileFound) {
			throw new FlexCheckedException("FDML-15001", "Failed to find revisions for file "+pFilePath+" in the configured project sources.");
		}
		LOG.logFinestExiting(methodName);
		return revisions;
	}

	@Override
	public boolean isSCMRepositoryFileRevisionSearchSupported() {
		return true;
	}
	
	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported() {
		return true;
	}

	@Override
	public String getDisplayName() {
		return "CVS";
	}

	@Override
	public String getCIDisplayMessage() {
		return "Continuous Integration supported.";
	}

	/**
	 * Looks for the object path under the local working copy of each module of each source and
	 * returns the file found, or null when none exists; the working copies are not refreshed here.
	 */
	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath) {
		final String methodName = "findLocalRepositoryFile";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pObjectPath});
		
		File localFile = null;
		
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[]{source});
			
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String, Object> properties = getSCMInstanceProperties(scmInstanceId);
			CVSProperties cvsProperties = new CVSProperties(properties);
			String url = cvsProperties.getUrl();
			String user = cvsProperties.getUser();
			String password = cvsProperties.getPassword();
			List<String> modules = FlexCommonUtils.toList(source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_MODULES).getEvaluatedValue());
			String branch = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue();

			for(String moduleString : modules) {
				LOG.logInfo(methodName, "Checking local repository for module {0}", new Object[]{moduleString});
				FDCVSLocalRepository localCVSRepository = FDCVSLocalRepositoryFactory.singleton().getLocalRepository(url, moduleString, user, password, branch);
				File localRepositoryFolder = localCVSRepository.getLocalRepositoryFolder();
				LOG.logFinest(methodName, "Local repository folder {0}, look for local file in this folder.", new Object[]{localRepositoryFolder});
				File lFile = new File(localRepositoryFolder, pObjectPath);
				// The break leaves only the module loop, so the outer loop continues and a later
				// source with a match replaces this result.
				if (lFile.exists()) {
					localFile = lFile;
					break;
				}
			}
		}
		LOG.logFinestExiting(methodName, localFile);
		return localFile;
	}

	/**
	 * Returns the same three connection keys as getRequiredInstanceProperties.
	 */
	@Override
	public List<String> getQuickStartConfigKeys() {
		final String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);
		List<String> keys = new ArrayList<String>();
		keys.add(FDCVS_URL);
		keys.add(FDCVS_USER);
		keys.add(FDCVS_PASSWORD);
		LOG.logFinestExiting(methodName, keys);
		return keys;
	}
	
    @Override
    public List<String> getRequiredInstanceProperties() {
        final String methodName = "getRequiredProperties";
        LOG.logFinestEntering(methodName);
        List<String> requiredProperties = new ArrayList<String>();
        requiredProperties.add(FDCVS_URL);
        requiredProperties.add(FDCVS_USER);
        requiredProperties.add(FDCVS_PASSWORD);
        LOG.logFinestExiting(methodName, requiredProperties);
        return requiredProperties;
    }

	@Override
	public String getDescription() {
		return "Open source version control system (Concurrent Versions System)";
	}

	/**
	 * Gathers every log entry of every module on each source's branch, sorted newest first, with
	 * entries that share committer, date and message merged into one.
	 */
	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails, int pMaxNumberOfRevisions) throws FlexCheckedException {
		final String methodName = "getChangeLogs";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pMaxNumberOfRevisions});
		List<LogPoint> logs = new ArrayList<LogPoint>();
		int logsAddCounter = 0;
		for(EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			CVSRepository cvsRepo = parseCVSProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
			String branch = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_BRANCH).getEvaluatedValue();
			String modules = source.getEvaluatedAttributeForKeySuffix(FDCVS_REVISION_VAR_MODULES).getEvaluatedValue();
			List<String> moduleList = FlexCommonUtils.toList(modules);
			// An empty module list is replaced by one empty module name, so each source is still
			// queried once.
			if(FlexCommonUtils.isEmpty(moduleList)){
				moduleList.add("");
			}
			for(String module : moduleList){
				CVSService cvsService = new CVSService();
				// The range from one millisecond after the epoch to now covers the full history;
				// pMaxNumberOfRevisions is not used to limit it.
				List<LogPoint> changeLogs = cvsService.getLogsBetween(cvsRepo, new CVSModule(module), new CVSBranch(branch), new Date(1L), new Date());
				if(FlexCommonUtils.isNotEmpty(changeLogs)){
					logsAddCounter++;
					logs.addAll(changeLogs);
				}
			}			
		}
		// Sorting ascending by commit date and then reversing gives newest-first order; the sort
		// is skipped only when no logs were collected.
		if(logsAddCounter>0){
			FlexCommonUtils.sort(logs, "getCommitDate");
			Collections.reverse(logs);
		}
		// Consolidation runs after sorting, so the Commit# numbers count from the newest entry.
		logs = consolidateLogPoints(logs);
		LOG.logFinestExiting(methodName, logs);
		return logs;
	}

	/**
	 * Merges log points with equal committer, commit date and message, which occur when one commit
	 * touched several modules. The first occurrence keeps its place and absorbs the others'
	 * changes. Input LogPoint objects are modified: survivors get a new revision label, and merged
	 * changes are appended to their change lists.
	 */
	private List<LogPoint> consolidateLogPoints(List<LogPoint> pLogs){
		final String methodName = "consolidateLogPoints";
		LOG.logFinestEntering(methodName, new Object[]{pLogs});
		List<LogPoint> consolidated = new ArrayList<LogPoint>();
		Map<String, LogPoint> map = new HashMap<String, LogPoint>();
		int counter=1;
		for(LogPoint lp:pLogs){
			// The key is a plain string concatenation, so a committer "ab" with message "c" and a
			// committer "a" with message "bc" at the same date give the same key.
			String key = lp.getCommitter()+lp.getCommitDate()+lp.getMessage();
			LogPoint alreadyAdded = map.get(key);
			if(alreadyAdded!=null){
				alreadyAdded.getLogChanges().addAll(lp.getLogChanges());
			}else{
				map.put(key, lp);
				consolidated.add(lp);
				// Revision labels are assigned in list order, e.g. three distinct commits become
				// Commit#1, Commit#2 and Commit#3.
				lp.setRevision("Commit#"+counter);
				counter++;
			}
		}
		LOG.logFinestExiting(methodName, consolidated);
		return consolidated;
	}
	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances) {
		final String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName);
		List<SourceLocation> CVSSourceLocations = null;
		// Empty or null XML is not parsed; a null location list is passed on to
		// toProjectSCMConfiguration instead.
		if(FlexCommonUtils.isNotEmpty(pXMLConfiguration)) {
		    ProjectCVSDef CVSDef = JAXBUtils.toProjectCVSDefPOJO(pXMLConfiguration);
		    CVSSourceLocations = CVSDef.getSourceLocations().getSourceLocation();
		}
	    ProjectSCMConfiguration config = toProjectSCMConfiguration(CVSSourceLocations, pSCMInstances);
		LOG.logFinestExiting(methodName);
		return config;
	}
}
