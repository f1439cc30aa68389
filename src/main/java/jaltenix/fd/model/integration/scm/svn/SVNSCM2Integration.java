/*
 * Subversion integration for the deployment model. It declares the per-source attributes a project
 * configures (instance, trunk, branch, tag and checkout-folder scripts) and turns a project's
 * configuration into evaluated sources for a given stream and version. Those evaluated sources
 * then drive polling, file checkout, revision and change-log lookups, local working copy access
 * and browse URLs. Each remote operation reads its source's instance settings through
 * getSCMInstanceProperties, wraps them in SVNProperties, opens a fresh SVNService and releases it
 * through cleanup in a finally block. Local working copies come from the shared
 * FDSVNLocalRepositoryFactory singleton, and checkout code locks a repository object while it
 * refreshes or reads its folder.
 */
package jaltenix.fd.model.integration.scm.svn;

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
import jaltenix.fd.model.jaxb.projectsvndef.ProjectSVNDef;
import jaltenix.fd.model.jaxb.projectsvndef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.properties.InstancePropertiesPOJO;
import jaltenix.fd.model.pojos.properties.PropertyDataPOJO;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;
import jaltenix.ffi.scm.services.SVNService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SVNSCM2Integration extends SCM2Integration
{
	private static final String CLZ_NAM = SVNSCM2Integration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Keys of an SVN instance's property map. deriveRepositoryURL reads FDSVN_URL directly, and
	 * the quick-start, required-property and form-display code refer to these keys by name.
	 */
	public static final String FDSVN_URL = "FDSVN_URL";
	public static final String FDSVN_USER = "FDSVN_USER";
	public static final String FDSVN_PASSWORD = "FDSVN_PASSWORD";
	public static final String FDSVN_AUTH_METHODS = "FDSVN_AUTH_METHODS";
	public static final String FDSVN_PRIVATE_KEY = "FDSVN_PRIVATE_KEY";
	/**
	 * Attribute codes of the source definitions built below. evaluateProjectSCMSources compares
	 * each configured attribute code with the trunk, branch, tag and checkout-folder codes to
	 * decide which scripts run.
	 */
	public static final String FDSVN_CONFIG_VAR_INSTANCE = "SVNInstanceCode";
	public static final String FDSVN_CONFIG_VAR_TRUNKSCRIPT = "TrunkScript";
	public static final String FDSVN_CONFIG_VAR_BRANCHSCRIPT = "BranchScript";
	public static final String FDSVN_CONFIG_VAR_TAGSCRIPT = "TagScript";
	public static final String FDSVN_CONFIG_VAR_CHECKOUTFOLDERSCRIPT = "CheckoutFolderScript";
	
	
	
	/**
	 * Key suffixes given to the source attributes. The rest of the class fetches evaluated values
	 * by these suffixes, chiefly PATH for the repository path and CHECKOUT_FOLDER for the
	 * subfolder under the checkout target.
	 */
	public static final String FDSVN_REVISION_VAR_INSTANCE = "INSTANCE";
	public static final String FDSVN_REVISION_VAR_PATH = "PATH";
	public static final String FDSVN_REVISION_VAR_TAGPATH = "TAG_PATH";
	public static final String FDSVN_REVISION_VAR_CHECKOUTFOLDER = "CHECKOUT_FOLDER";
	/**
	 * Built once by the static initializer and returned to every caller of getSCMSourceDefinition,
	 * so all instances of this class share one definition.
	 */
	private static SCMSourceDefinition sSCMSourceDefinition = null;

	static {
		
		// Sequence number attribute: an int, not blank, sorted ascending, not mandatory, with no
		// property code and not passed in context, following the parameter order noted below.
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(int.class);
		//JavaBeanAttribute pSourceJavaBeanAttr, boolean pAllowBlank, String pEnterpriseDisplayLabel_ProjectLevel,
		//boolean pSortByAscending, boolean pMandatory, String pPropertyCode, boolean pPassInContext
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr
				, false, "Sequence Number",true,false,null, /* passInContext= */false);
				
		// Instance ID is a Long. evaluateProjectSCMSources treats a positive ID as authoritative
		// and looks up the instance code from it.
		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		instanceIDJavaBeanAttr.setAttributeName("InstanceId");
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		SCMSourceAttributeDefinition instanceIDAttrDef= new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr
				, false, "Instance ID", false /* do not sort*/, false /* Not Mandatory*/, null, /* passInContext= */false);
		
		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		instanceCodeJavaBeanAttr.setAttributeName(FDSVN_CONFIG_VAR_INSTANCE);
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		// Instance code uses the constructor form without the pass-in-context flag and carries the
		// INSTANCE suffix. It is mandatory yet allows blank.
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr
				, /* Allow Blank*/ true, "SVN Instance", true/* sort by asc*/ , 
				 true /* Mandatory*/, FDSVN_REVISION_VAR_INSTANCE);
		// Script attributes, each given an evaluation order number as its last argument: 1 trunk,
		// 2 branch, 3 tag, 4 checkout folder.
		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();
		
		JavaBeanAttribute trunkScriptJavaBeanAttr = new JavaBeanAttribute();
		trunkScriptJavaBeanAttr.setAttributeName(FDSVN_CONFIG_VAR_TRUNKSCRIPT);
		trunkScriptJavaBeanAttr.setAttributeType(String.class);
		// Trunk and branch scripts both carry the PATH code. evaluateProjectSCMSources drops one
		// of them by stream type, so a source ends up with a single PATH value.
		SCMSourceAttributeDefinition trunkScriptAttrDef = new SCMSourceAttributeDefinition(trunkScriptJavaBeanAttr 
				, /* Allow Blank*/true, "Trunk Path Script" 
				, true /* Sort by asc*/ , /* Mandatory*/true, FDSVN_REVISION_VAR_PATH,false , /* Project order number */ Integer.valueOf(1));
		additionalAttrDefs.add(trunkScriptAttrDef);
		
		JavaBeanAttribute branchScriptJavaBeanAttr = new JavaBeanAttribute();
		branchScriptJavaBeanAttr.setAttributeName(FDSVN_CONFIG_VAR_BRANCHSCRIPT);
		branchScriptJavaBeanAttr.setAttributeType(String.class);
		SCMSourceAttributeDefinition branchScriptAttrDef = new SCMSourceAttributeDefinition(branchScriptJavaBeanAttr 
				, /* Allow Blank*/true, "Branch Path Script" , true /* Sort By Asc*/, 
				 /* Mandatory*/ true, FDSVN_REVISION_VAR_PATH, false, Integer.valueOf(2));
		additionalAttrDefs.add(branchScriptAttrDef);
		
		JavaBeanAttribute tagScriptJavaBeanAttr = new JavaBeanAttribute();
		tagScriptJavaBeanAttr.setAttributeName(FDSVN_CONFIG_VAR_TAGSCRIPT);
		tagScriptJavaBeanAttr.setAttributeType(String.class);
		// Tag script is not sortable and is passed in context. It is evaluated only when a project
		// version is supplied.
		SCMSourceAttributeDefinition tagScriptAttrDef = new SCMSourceAttributeDefinition(tagScriptJavaBeanAttr 
				, /* Allow Blank*/true, "Tag Path Script" 
				,false /*Not Sortable */, /* Mandatory*/true, FDSVN_REVISION_VAR_TAGPATH, true, Integer.valueOf(3));
		additionalAttrDefs.add(tagScriptAttrDef);
		
		
		JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		checkoutFolderScriptJavaBeanAttr.setAttributeName(FDSVN_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
		checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
		// The evaluated value of this script also becomes the source's effective checkout folder,
		// the subfolder that files are written to under the checkout target.
		SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(checkoutFolderScriptJavaBeanAttr 
				, /* Allow Blank*/  true, "Checkout Folder Script", false, 
				/* Mandatory*/true, FDSVN_REVISION_VAR_CHECKOUTFOLDER, /* passInContext= */ true ,/* evaluation order */Integer.valueOf(4));
		additionalAttrDefs.add(checkoutFolderScriptAttrDef);
		
		
		// Sequence, instance ID and instance code are passed separately from the list of script
		// attributes.
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef 
				,  additionalAttrDefs);
	}

	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		// Revision data for this integration is an SVNRevisionData object. pollSourceForChanges
		// reads the previous revision string from such an object.
		return new SVNRevisionData();
	}

	@Override
	public SCMTypeEnum getSCMType() {
		return SCMTypeEnum.SVN;
	}

	/**
	 * Polling is implemented by pollSourceForChanges, which compares revision strings.
	 */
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
		// Returns null when the repository root can be reached with the given properties, and a
		// user-facing message otherwise. No exception escapes, because every Throwable is turned
		// into a message.
		String methodName = "testConnection";
		LOG.logFinestEntering(methodName);
		String errorMessage = null;
		SVNService service = null;
		SVNProperties svnProperties = new SVNProperties(pProperties);
		try 
		{
			String url = svnProperties.getUrl();
			String user = svnProperties.getUser();
			String password = svnProperties.getPassword();
			String privateKeyPath = svnProperties.getPrivateKeyFilePath();
			// A configured private key path must name an existing file that is not a directory.
			// Failing either check throws here, and the generic catch below reports it through
			// getTestConnectionErrorMessage.
			if (FlexCommonUtils.isNotEmpty(privateKeyPath))
			{
				File privateKeyFile = new File(privateKeyPath);
				if (!privateKeyFile.exists())
				{
					throw new FlexCheckedException("FDSVN_PRIVATE_KEY could not be found");
				}
				if (privateKeyFile.isDirectory())
				{
					throw new FlexCheckedException("FDSVN_PRIVATE_KEY should be file not a directory");
				}
			}
			service = new SVNService();
			service.setPrivateKeyFilePath(privateKeyPath);
			// Probing "/" relative to the URL checks the repository itself, not any project path.
			boolean pathExists = service.pathExists(url, "/", user, password);
			if (!pathExists)
			{
				errorMessage = "Repository could not be found. Ensure URL and user are valid";						
			}
		}
		catch (FlexCheckedException fe)
		{
			if ("FSCM-00012".equals(fe.getCode()))
			{
				if (svnProperties.getUrl() != null && svnProperties.getUrl().toLowerCase().startsWith("svn+ssh"))
				{
					errorMessage = "User and Private Key combination is not valid.";
				}
				else
				{
					errorMessage = "User and Password combination is not valid.";
				}
			}
			else
			{
				errorMessage = getTestConnectionErrorMessage(fe);
			}			
		}
		catch (Throwable t)
		{
			LOG.logWarning(methodName, "Throwable caught in testConnection", t);
			errorMessage = getTestConnectionErrorMessage(t);				
		}
		finally
		{
			// Runs on every path, including when SVNService was never created and service is still
			// null.
			cleanup(service);
		}
		LOG.logFinestExiting(methodName, errorMessage);
		return errorMessage;
	}

	@Override
	public String getMetaDataDirectoryName() {
		// Subversion keeps working-copy metadata in a folder of this name.
		return ".svn";
	}

	@Override
	protected List<LocalRepositoryFolder> refreshLocalRepositoryFolders(EvaluatedProjectSCMDetails pDetails) 
			throws FlexCheckedException
	{
		// Refreshes the local working copy of each evaluated source. Returns one
		// LocalRepositoryFolder per source, in source order, each labelled with the last folder
		// name of its working copy's absolute path.
		String methodName = "refreshLocalRepositoryFolders";
		LOG.logFinestEntering(methodName,new Object[]{pDetails});
		
		List<LocalRepositoryFolder> localSources = new ArrayList<LocalRepositoryFolder>();
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();			
		// A project with no sources is an error rather than an empty result.
		if (FlexCommonUtils.isEmpty(sources)) {
			throw new FlexCheckedException(methodName,"The project doesn't have any SCM Sources setup yet. Unable to populate files. Please check the project configuration."); //$NON-NLS-1$
		}
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName,"Processing source {0}",new Object[]{source});
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String,Object> properties = getSCMInstanceProperties(scmInstanceId);
			SVNProperties svnProperties = new SVNProperties(properties);
			String url = svnProperties.getUrl();
			String user = svnProperties.getUser();
			String password = svnProperties.getPassword();
			// The PATH attribute is dereferenced directly, so each source is expected to carry an
			// evaluated PATH value.
			String path = source.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
			// The password is masked in the log; only whether it is null shows.
			LOG.logInfo(methodName, "Path {0}, URL {1}, User {2} Password {3}", new Object[]{path, url, user, password==null?"null":"*****"});
			// A source whose instance has no URL stops the whole refresh with an error. Folders
			// gathered for earlier sources are not returned.
			if (FlexCommonUtils.isNotEmpty(url)) {
				FDSVNLocalRepository localSVNRepository = FDSVNLocalRepositoryFactory.singleton().getLocalRepository(url, path, user, password,svnProperties.getPrivateKeyFilePath());		
				File localPath = localSVNRepository.refreshLocalRepository(user,password,svnProperties.getPrivateKeyFilePath());
				LOG.logFinest(methodName,"Local repository folder to be scanned for object path is {0}",new Object[]{localPath});
				String parentFolder = getLastFolderInPath(localPath.getAbsolutePath());
				LocalRepositoryFolder localRepoFolder = new LocalRepositoryFolder(parentFolder,localPath);
				LOG.logFinest(methodName,"Adding {0}",new Object[]{localRepoFolder});
				localSources.add(localRepoFolder);
			} else {				
				throw new FlexCheckedException(methodName,"Project Source " + source.getSourceSequenceNumber() + " is inactive or its setup is incomplete. Unable to populate files. Please check the project configuration."); //$NON-NLS-1$
			}
		}
		LOG.logFinestExiting(methodName,localSources);
		return localSources;
	}

	
	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources( 
			ProjectSCMConfiguration projectSCMConfiguration
			,ProjectDBRow projectRow,ProjectStreamDBRow streamRow
			,String pProjectVersion) {
		
		// Builds one EvaluatedSCMSource per configured source, in configuration order. Each holds
		// the instance code plus the script attributes that apply to this stream and version, and
		// each script is run through evaluateConfigurationScript with the project, stream and
		// version.
		String methodName = "evaluateProjectSCMSources";
		LOG.logFinestEntering(methodName);
		
		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		evaluatedSourceDetails.setSCMType(getSCMType());
		// projectRow may be null. In that case only the project ID is left unset, and null is
		// passed on to script evaluation.
		if(projectRow != null){
			evaluatedSourceDetails.setProjectId(projectRow.getProjectId());
		}
		
		for (SCMSourceConfiguration sourceConfig : projectSCMConfiguration.getSCMSourceConfigurations()) {
			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
			// Configured values are cast directly, so the sequence must be an Integer, the ID a
			// Long and the code a String, or a ClassCastException follows.
			evaluatedSource.setSourceSequenceNumber((Integer)sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
			Long scmInstanceId = (Long)sourceConfig.getInstanceIdAttributeConfiguration().getValue();
			String scmInstanceCode = (String)sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
			// A positive instance ID takes precedence over the configured code: the code is
			// replaced by the one recorded for that ID among the configuration's instances. A null
			// or zero ID keeps the configured code.
			if (scmInstanceId != null && scmInstanceId > 0) {
				scmInstanceCode = getInstanceCodeForId(projectSCMConfiguration.getSCMInstances()
						, scmInstanceId);
			}
			evaluatedSource.setSCMInstanceId(scmInstanceId);
			
			// The instance code is added as an evaluated attribute for every source, ahead of any
			// script attribute.
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
			
			
			// Script attributes are taken in configuration order. Each one is skipped or evaluated
			// according to the stream and version rules below.
			for (SCMSourceAttributeConfiguration configuredAtt : sourceConfig.getAdditionalAttributeConfigurations()) {
				
				boolean skip = false;
				// Main-stream flag "Y" keeps the trunk script and drops the branch script; any
				// other flag does the reverse. For example, a stream with flag "N" and an empty
				// version evaluates only the branch and checkout-folder scripts, because the tag
				// script is also dropped below.
				if (streamRow.getMainStreamFlag().equals("Y"))
				{
					if (configuredAtt.getAttributeCode().equals(FDSVN_CONFIG_VAR_BRANCHSCRIPT))
					{
						skip = true;
					}					
				}
				else
				{
					if (configuredAtt.getAttributeCode().equals(FDSVN_CONFIG_VAR_TRUNKSCRIPT))
					{
						skip = true;
					}
				}
				
				// A null or empty version skips the tag script. This check only ever sets skip, so
				// a skip set by the stream check still stands.
				if (FlexCommonUtils.isEmpty(pProjectVersion)) {
					
					if (configuredAtt.getAttributeCode().equals(FDSVN_CONFIG_VAR_TAGSCRIPT)) {
						
						skip = true;
					}
					
				} 
					
				if (! skip)
				{
					// The configured value is the script text. Its result is stored under the
					// configured key suffix and pass-in-context flag.
					String evaluatedValue = evaluateConfigurationScript( (String)configuredAtt.getValue()
							,projectRow ,streamRow,pProjectVersion);
					
					EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
					evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
					evaluatedAttribute.setEvaluatedValue(evaluatedValue);
					evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
					evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
					// The checkout-folder result is also set as the source's effective checkout
					// folder, with no overwrite keys.
					if (configuredAtt.getAttributeCode().equals(FDSVN_CONFIG_VAR_CHECKOUTFOLDERSCRIPT)) {
						evaluatedSource.setEffectiveCheckoutFolder(evaluatedValue, /* overwriteKeys= */ null);
					}
				}
			}
			evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
		}
		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		return evaluatedSourceDetails;
	}

	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) {
		// Reads the URL straight from the map and returns null when the key is absent.
		return (String)pInstanceProperties.get(FDSVN_URL);
	}
	
	@Override
	protected PollingResult pollSourceForChanges(
			EvaluatedSCMSource pEvaluatedSrc
			,SCMSourceRevisionData pPreviousRevisionData) throws FlexCheckedException {
		// Compares the latest revision of the source's path with the revision stored by the
		// previous poll. Reports a change, with change logs when they can be fetched.
		String methodName = "pollSourceForChanges";
		LOG.logFinestEntering(methodName);
		PollingResult result = new PollingResult();
		SVNService service = null;
		try 
		{
			service = new SVNService();
			Long scmInstanceId = pEvaluatedSrc.getSCMInstanceId();
			// Connection settings come from the source's instance. The private key path is set on
			// the service before any remote call.
			Map<String,Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
			SVNProperties svnProperties = new SVNProperties(scmInstanceProperties);
			String url = svnProperties.getUrl();
			String user = svnProperties.getUser();
			String password = svnProperties.getPassword();
			service.setPrivateKeyFilePath(svnProperties.getPrivateKeyFilePath());
			String path = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
			LOG.logInfo(methodName, "Path {0}, URL {1}, User {2} Password {3}", new Object[]{path, url, user, password==null?"null":"*****"});
			
			// No previous data means a null previous revision. That differs from any non-null
			// current revision, so it counts as a change.
			String previousRevision = pPreviousRevisionData != null ? pPreviousRevisionData.getRevision(): null;
			String currentRevision = service.getLatestRevision(url, path, user, password);
			LOG.logInfo(methodName, "Previous revision {0} and current revision {1}", new Object[]{previousRevision,currentRevision});
			// Any difference counts, not only a higher number. Previous "100" against current
			// "105" is a change, and so is "105" against "100".
			boolean changeDetected = !FlexCommonUtils.areEqual(currentRevision, previousRevision);
			if (changeDetected) {
				result.setChangeDetected();
				result.setRevision(currentRevision);
				// Logs are fetched only when a previous revision exists. On a first poll the
				// result carries the revision but no logs and no last change date.
				if (! FlexCommonUtils.isNotEmpty(previousRevision)) {
					LOG.logInfo(methodName,"Prevision revision not found, so skip change logs."); 
				} else {
					LOG.logInfo(methodName,"Get change logs between {0} and {1}", new Object[]{previousRevision,currentRevision}); 
					try {
						List<LogPoint> changeLogs = service.getLogsBetween(url, path, previousRevision, currentRevision, user, password);
						if (changeLogs != null && changeLogs.size() > 0) {
							// The first entry's commit date is used as the last change date, so
							// the order in which getLogsBetween returns entries matters here.
							result.setLastChangeDate(changeLogs.get(0).getCommitDate());
							result.setLogs(changeLogs);
						}
					} catch (Exception fce) {
						// The log lookup fails when the previous revision is not valid, so check it before logging.
						boolean previousRevisionValid = service.validateRevision(url, path, previousRevision, user, password);
						if (previousRevisionValid) {
							LOG.logInfo(methodName,"Get change logs between {0} and {1} failed, and previous revision is not valid. - " + fce.getMessage(), new Object[]{previousRevision,currentRevision}); 
						} else {
							LOG.logWarning(methodName, "Ignoring exception in getLogsBetween as previous revision [" + previousRevision
								+ "] is not valid, exception was " + fce.getMessage() );
						}
					}					
				}
			} else {
				LOG.logInfo(methodName,"No changes detected."); 
			}
		}
		catch(FlexCheckedException fce) {
			// Checked failures become project polling errors. Any other Throwable becomes a system
			// polling error with code UNKNOWN.
			throw new FDProjectPollingException(fce);
		}
		catch(Throwable t) {
			throw new FDSystemPollingException("UNKNOWN","Unexpected exception - " + t.getMessage(),t);
		}
		finally
		{
			cleanup(service);
		}
		LOG.logFinestExiting(methodName, result);
		return result;
	}

	@Override
	public String getCIDisplayMessage() {
		return "Continuous Integration supported.";
	}

	@Override
	public boolean isIssueTrackingSupported() {
		return true;
	}

	@Override
	public boolean isLocalRepositorySupported() {
		return true;
	}

	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType, EvaluatedProjectSCMDetails pDetails
			, Map<String, String> pRevisionDetails, String pTargetPath
			,Boolean pAllFilesRequested) 
			throws FlexCheckedException {
		// Exports the requested files into pTargetPath and returns each processed path mapped to
		// the revision used. pRevisionDetails maps a path relative to the source path to a
		// revision, or to null or empty for the latest. Sources are tried in order against a
		// shrinking list of paths, so each file comes from the first source that yields it.
		String methodName = "checkoutSCMRepositoryFiles";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pRevisionDetails, pTargetPath, pAllFilesRequested});

		// The partial deploy integration for the project type decides whether extra files are
		// pulled from a local working copy.
		PartialDeployIntegration pdIntegration = PartialDeployIntegrationFactory.getInstance(pProjectType);
		
		// Here's a running list of the file checkouts that have been processed and their revisions
		Map<String, String> processedFileRevisions = new HashMap<String, String>();
		
		// Here's the running list of the file checkouts still to be processed.
		List<String> filePaths = new ArrayList<String>();
		// Working list of paths still to fetch. Entries are removed as they are exported or
		// copied.
		filePaths.addAll(pRevisionDetails.keySet());
		SVNService service = null;		
		try 
		{
				
			//for each SCM Source
			for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
				
				// Once the list is empty, later sources do nothing.
				if (FlexCommonUtils.isNotEmpty(filePaths)) {

					//Do this here so that we reset as needed between SCM Sources
					cleanup(service);
					service = new SVNService();
					// Settings come from this source's own instance, so different sources can
					// point at different repositories.
					SVNProperties svnProperties = new SVNProperties(getSCMInstanceProperties(source.getSCMInstanceId())); 
					service.setPrivateKeyFilePath(svnProperties.getPrivateKeyFilePath());
					String url = svnProperties.getUrl();
					String user = svnProperties.getUser();
					String password = svnProperties.getPassword();	
					String path = source.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
					String checkoutFolder =source.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_CHECKOUTFOLDER).getEvaluatedValue();
					LOG.logInfo(methodName, "Source details - Path {0}, URL {1}, User {2}, Password {3}, CheckoutFolder {4}"
							, new Object[]{path, url, user, password==null?"null":"*****", checkoutFolder});
					// Files land under pTargetPath, or under its checkout-folder subfolder when
					// the source has one. For target /work and folder "app", the path A/B.txt is
					// written to /work/app/A/B.txt.
					File checkoutPath = new File(pTargetPath);
					if (!FlexCommonUtils.isEmpty(checkoutFolder))
					{
						checkoutPath = new File(checkoutPath,checkoutFolder);						
					}
					// Creates the target directory before any export or copy writes into it.
					FlexFileUtils.ensureDirectory(checkoutPath);
					//Anything that specifies that additional files should be pulled in based on these revisions
					//Disregard the return value
					
					if (pdIntegration.needsAdditionalFilesFromSCMRepository()) {
						// Refreshes the working copy before the extra files are read from it. The
						// refresh's return value is not needed, because the folder is read back
						// from the repository object under the lock.
						FDSVNLocalRepository svnLocalRepo = FDSVNLocalRepositoryFactory.singleton().getLocalRepository(url, path, user, password,svnProperties.getPrivateKeyFilePath());		
						svnLocalRepo.refreshLocalRepository(user,password,svnProperties.getPrivateKeyFilePath());
						// To avoid two threads reading/modifying shared object
						synchronized (svnLocalRepo) {							
							pdIntegration.extractAdditionalFilesFromSCMRepository(pRevisionDetails, svnLocalRepo.getLocalRepositoryFolder(), checkoutPath);
						}
					}
					
					
					// In all-files mode, files are not exported from the server. Each remaining
					// path is copied from the refreshed working copy, and paths missing there stay
					// on the list without raising an error at the end.
					if (pAllFilesRequested ) {
						LOG.logInfo(methodName, "All files requested, use local repository folder." );
						FDSVNLocalRepository localSVNRepository = FDSVNLocalRepositoryFactory.singleton().getLocalRepository(url, path, user, password,svnProperties.getPrivateKeyFilePath());		
						// To avoid two threads reading/modifying shared object
						synchronized (localSVNRepository) {
							// The refresh and every copy happen while holding the repository
							// object's lock. Other code that locks the same object waits until all
							// of them finish.
							File localRepositoryFolder = localSVNRepository.refreshLocalRepository(user, password,svnProperties.getPrivateKeyFilePath());
							LOG.logFinest(methodName,"Local repository folder to be scanned for object path is {0}",new Object[]{localRepositoryFolder});
							//for every object file 
							Iterator<String> filePathsIterator = filePaths.iterator();
							while (filePathsIterator.hasNext()) {
								String partialFilePath = filePathsIterator.next();
								boolean found = exportFileFromLocalRepositoryFolder(
										service, url, user, password, path,
										checkoutPath, localRepositoryFolder,
										processedFileRevisions, partialFilePath);
								if (found) {
									filePathsIterator.remove();
								}
								// A new SVNService is made after each path, found or not, and the
								// previous one is released.
								cleanup(service);
								service = new SVNService();
								service.setPrivateKeyFilePath(svnProperties.getPrivateKeyFilePath());
							}
						}
						
					} else { 
						// Fetched lazily on the first file missing from its remote path, then
						// reused for the rest of this source.
						FDSVNLocalRepository localSVNRepository = null;
						//for every object file 
						Iterator<String> filePathsIterator = filePaths.iterator();
						while (filePathsIterator.hasNext()) {
							
							String partialFilePath = filePathsIterator.next();
							LOG.logFinest(methodName,"Processing filepath {0}",new Object[]{partialFilePath});
							// The remote path is the source path and the relative file path joined
							// by concatWithForwardSlash.
							String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(path, partialFilePath);
							LOG.logFinest(methodName, "File path in repository {0}",new Object[]{filePathInRepository});
							// A file present at its remote path is exported straight from the
							// server at the requested revision.
							if (service.pathExists(url, filePathInRepository, user, password)) { 	
								File fileCheckoutPath = new File(checkoutPath, partialFilePath);
								String fileRevision = pRevisionDetails.get(partialFilePath);
								LOG.logInfo(methodName, "Checking out file {0} for revision {1}", new Object[]{filePathInRepository,((fileRevision == null)?"HEAD":fileRevision)});
								// A null or empty revision means the latest revision is looked up
								// first, so that an exact number is recorded in the result. For
								// {"src/A.java":"120","src/B.java":null}, A is exported at 120 and
								// B at whatever getLatestRevision returns for its path.
								if (FlexCommonUtils.isEmpty(fileRevision)) {
									LOG.logFinest(methodName, "Revision is not specified for file {0}, so checkout latest revision.", new Object[]{partialFilePath});
									fileRevision = service.getLatestRevision(url, filePathInRepository, user, password);
									LOG.logFinest(methodName, "File {0} has latest revision {1}", new Object[]{partialFilePath,fileRevision});
								}
								
								service.export(url, filePathInRepository, fileCheckoutPath.getAbsolutePath(), fileRevision, user, password);
								LOG.logInfo(methodName, "Checkout complete for file {0} and revision {1}", new Object[]{partialFilePath,fileRevision});
								
								
								// The path is recorded in the result and then removed from the
								// working list, so a processed path never stays on the list.
								processedFileRevisions.put(partialFilePath,fileRevision);
								LOG.logFinest(methodName,"Remove {0} from working list of filepaths.",new Object[]{partialFilePath});
								filePathsIterator.remove();
							} else {
								/*
								 * The file may not exist at this path in the repository (for example when it comes in
								 * through svn:externals), so look for it in the local repository folder instead.
								 */
								LOG.logInfo(methodName,"File {0} not found in repository {1} for source sequence {2}. See if it is available in local repository (could be in svn:externals).",
										new Object[]{filePathInRepository,url,source.getSourceSequenceNumber()});
								// The working copy is refreshed only once per source, the first
								// time a file has to be looked up locally.
								if (localSVNRepository == null) {
									localSVNRepository = FDSVNLocalRepositoryFactory.singleton().getLocalRepository(url, path, user, password,svnProperties.getPrivateKeyFilePath());
									synchronized (localSVNRepository) {
										File localRepositoryFolder = localSVNRepository.refreshLocalRepository(user, password,svnProperties.getPrivateKeyFilePath());
										LOG.logFinest(methodName,"Refresh Local repository folder {0}",new Object[]{localRepositoryFolder});
									}
								}
								// Locked again for the copy, because the refresh lock above has
								// already been released.
								synchronized (localSVNRepository) {
									boolean found = exportFileFromLocalRepositoryFolder(
											service, url, user, password, path,
											checkoutPath, localSVNRepository.getLocalRepositoryFolder(),
											processedFileRevisions, partialFilePath);
									if (found) {
										filePathsIterator.remove();
									}
								}
								
							}
							// Each path gets a fresh SVNService, and the previous one is released.
							cleanup(service);
							service = new SVNService();
							service.setPrivateKeyFilePath(svnProperties.getPrivateKeyFilePath());
						}
					}
				}
			}			
		}
		finally 
		{
			// Releases the last service even when an export or refresh throws.
			cleanup(service);
		}

		// Outside all-files mode, any path left unfound in every source fails the whole call with
		// FDML-13500, listing those paths. Files already written stay on disk.
		if ((filePaths.size() > 0) && (!pAllFilesRequested) ) {
			throw new FlexCheckedException("FDML-13500", "Failed to checkout files " + filePaths + " from the configured project sources");
		}
		LOG.logFinestExiting(methodName,processedFileRevisions);
		return processedFileRevisions;
	}

	/**
	 * Copies one path, file or directory, from the working copy folder into the checkout location
	 * and records its revision. Returns false and changes nothing when the path is absent there.
	 * The caller removes the path from its working list on true.
	 */
	private boolean exportFileFromLocalRepositoryFolder(SVNService service, String url, String user, String password,
			String path, File checkoutPath, File localRepositoryFolder,
			Map<String, String> processedFileRevisions, String partialFilePath)
			throws FlexCheckedException {
		String methodName = "exportFileFromLocalRepositoryFolder";
		boolean found = false;
		LOG.logFinest(methodName,"Processing filepath {0}",new Object[]{partialFilePath});
		File fileInLocalRepository = new File(localRepositoryFolder,partialFilePath);
		if ( fileInLocalRepository.exists()) {
			LOG.logInfo(methodName, "Found file in local repository {0}",new Object[]{fileInLocalRepository});
			String fileRevision = null;
			String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(path, partialFilePath);
			LOG.logFinest(methodName, "File path in repository {0}",new Object[]{filePathInRepository});
			try {
				// The preferred revision is the server's latest for the remote path. A failure
				// here is logged and ignored.
				fileRevision = service.getLatestRevision(url, filePathInRepository, user, password);
				LOG.logFinest(methodName, "File {0} has revision {1}", new Object[]{partialFilePath,fileRevision});
			} catch (Exception e) {
				LOG.logInfo(methodName, "Ignore exception trying to find repository revision, will look at local working copy" + e);
			}
			// When the server gives no revision, the working copy's own revision is used if it is
			// positive. Otherwise the map records null for this path.
			if (FlexCommonUtils.isEmpty(fileRevision)) {
				
				long fileRev = service.getWorkingCopyFileRevision(url,localRepositoryFolder.getAbsolutePath(), partialFilePath, user, password);
				if (fileRev > 0) {
					fileRevision = fileRev + "";
				}
			}
			File fileCheckoutPath = new File(checkoutPath, partialFilePath);
			// A directory is copied with its contents; anything else is copied as a single file.
			if (fileInLocalRepository.isDirectory())
			{
				FlexFileUtils.copyDirectory(fileInLocalRepository, fileCheckoutPath);
			}
			else
			{
				FlexFileUtils.copyFile(fileInLocalRepository, fileCheckoutPath);
			}
			LOG.logInfo(methodName, "File {0} retrieved from local repository", new Object[]{partialFilePath});
			
			processedFileRevisions.put(partialFilePath,fileRevision);
			LOG.logFinest(methodName,"Remove {0} from working list of filepaths.",new Object[]{partialFilePath});
			found = true;
		} else {
			LOG.logInfo(methodName, "File not found in local repository {0}",new Object[]{fileInLocalRepository});
		}
		return found;
	}
	

	/**
	 * Joins the source's repository path and a relative file path with the inherited forward-slash
	 * helper. Remote file paths in this class are built this way.
	 */
	private String deriveRelativeRemoteRepositoryPathForFilePath(String pRepositoryPath, String pFilePath) {
		return super.concatWithForwardSlash(pRepositoryPath, pFilePath); 
	}

	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails
			, String pFilePath, int pMaxNumberOfRevisions) 
			throws FlexCheckedException {
		
		// Returns up to pMaxNumberOfRevisions revisions of the file, taken from the first source
		// whose repository contains it. Throws FDML-13501 when no source contains it.
		String methodName = "getSCMFileRevisions";
		LOG.logFinestEntering(methodName,new Object[]{pDetails, pFilePath, pMaxNumberOfRevisions});
		LOG.logFinest(methodName, "Retrieve revisions for file {0}", new Object[]{pFilePath});
		List<Revision> revisions = new ArrayList<Revision>();		
		boolean fileFound = false;
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			
			SVNService service = null;
			try 
			{
				service = new SVNService();
				SVNProperties svnProperties = new SVNProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
				service.setPrivateKeyFilePath(svnProperties.getPrivateKeyFilePath());
				String url = svnProperties.getUrl();
				String user = svnProperties.getUser();
				String password = svnProperties.getPassword();
				String path = source.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
				String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(path, pFilePath);
				LOG.logFinest(methodName, "Repository URL for file is {0}", new Object[]{filePathInRepository});
				// Sources after the first match are not consulted, even if they also hold the
				// file.
				if (service.pathExists(url, filePathInRepository, user, password)) {
					revisions = service.getRevisions(url, filePathInRepository, pMaxNumberOfRevisions,user, password);
					fileFound = true;
					break;
				} else {
					LOG.logInfo(methodName, "File {0} not found in repository {1} for source sequence {2}.  Skipping", new Object[]{filePathInRepository,url,source.getSourceSequenceNumber()});										
				}
			}
			finally {
				// Each source's service is released before moving on to the next source.
				cleanup(service);
			}
		}	
		if (!fileFound) {
			throw new FlexCheckedException("FDML-13501","Failed to find revisions for file " + pFilePath + " in the configured project sources.");
		}				
		LOG.logFinestExiting(methodName,revisions);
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
		return "Subversion";
	}

	/**
	 * Looks for the object path in each source's local working copy without refreshing it. Returns
	 * the first existing file, or null when no source has it.
	 */
	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath) {
		String methodName = "findLocalRepositoryFile";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pObjectPath});
		File localFile = null;
		List<EvaluatedSCMSource> sources = pDetails.getEvaluatedSCMSources();			
		for (EvaluatedSCMSource source : sources) {
			LOG.logFinest(methodName, "Processing source {0}", new Object[]{source});
			Long scmInstanceId = source.getSCMInstanceId();
			Map<String,Object> properties = getSCMInstanceProperties(scmInstanceId);
			SVNProperties svnProperties = new SVNProperties(properties);
			String url = svnProperties.getUrl();
			String user = svnProperties.getUser();
			String password = svnProperties.getPassword();
			String sourcePath = source.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
			FDSVNLocalRepository localSVNRepository = FDSVNLocalRepositoryFactory.singleton().getLocalRepository(url, sourcePath, user, password,svnProperties.getPrivateKeyFilePath());		
			File localRepositoryFolder = localSVNRepository.getLocalRepositoryFolder();
			LOG.logFinest(methodName,"Local repository folder {0}, look for local file in this folder.",new Object[]{localRepositoryFolder});
			// Return the first local file found across the sources
			File lFile = new File(localRepositoryFolder,pObjectPath);
			if (lFile.exists()) {
				localFile = lFile;
				break;
			}
		}
		LOG.logFinestExiting(methodName, localFile);
		return  localFile;
	}

	@Override
	public List<String> getQuickStartConfigKeys() {
		String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);
		List<String> keys = new ArrayList<String>();
		keys.add(FDSVN_URL);
		keys.add(FDSVN_USER);
		keys.add(FDSVN_PASSWORD);
		keys.add(FDSVN_PRIVATE_KEY);
		keys.add(FDSVN_AUTH_METHODS);
		LOG.logFinestExiting(methodName, keys);
		return keys;
	}
	
	@Override
	public List<String> getRequiredInstanceProperties() {

		String methodName = "getRequiredProperties";
		LOG.logFinestEntering(methodName);
		List<String> requiredProperties = new ArrayList<String>();	
		requiredProperties.add(FDSVN_URL);
		requiredProperties.add(FDSVN_USER);
		LOG.logFinestExiting(methodName, requiredProperties);
		return requiredProperties;
		
	}

	@Override
	public String getDescription() {
		return "Apache open source version control system";
	}

	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails,
			int pMaxNumberOfRevisions) throws FlexCheckedException {
		
		// Collects, for each source path, every log after revision "0" and merges them into one
		// list.
		String methodName = "getChangeLogs";
		LOG.logFinestEntering(methodName, new Object[]{pDetails, pMaxNumberOfRevisions});
		List<LogPoint> logs = new ArrayList<LogPoint>();		
		// Counts the sources that contributed logs. With a single contributor, its order from
		// getLogsAfter is kept as is.
		int logsAddCounter = 0;
		for (EvaluatedSCMSource source : pDetails.getEvaluatedSCMSources()) {
			SVNService service = null;
			try 
			{
				service = new SVNService();
				SVNProperties svnProperties = new SVNProperties(getSCMInstanceProperties(source.getSCMInstanceId()));
				String url = svnProperties.getUrl();
				String user = svnProperties.getUser();
				String password = svnProperties.getPassword();
				service.setPrivateKeyFilePath(svnProperties.getPrivateKeyFilePath());
				String path = source.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
				List<LogPoint> changeLogs = service.getLogsAfter(url, path, "0", user, password);
				if (FlexCommonUtils.isNotEmpty(changeLogs)) {
					logs.addAll(changeLogs);
					++logsAddCounter;
				}
			}
			finally {
				cleanup(service);
			}
		}
		// With two or more contributors, logs are sorted by commit date ascending and then
		// reversed, so the merged list runs newest first. For example, entries dated 3, 1 and 2
		// come out as 3, 2, 1.
		if (logsAddCounter > 1) {
			FlexCommonUtils.sort(logs, "getCommitDate");
			Collections.reverse(logs);
		}
		
		LOG.logFinestExiting(methodName,logs);
		return logs;
	}

	
	@Override
	public boolean isChangeLogsSearchSupported() {
		return true;
	}

	@Override
	public void prepareForFormDisplay(InstancePropertiesPOJO pInstanceProperties) {
	
		// Sets which credential fields are active, shown and marked required, based on the entered
		// URL, after the superclass has prepared the form.
		String methodName = "prepareForFormDisplay";
		LOG.logFinestEntering(methodName, new Object[]{pInstanceProperties});

		super.prepareForFormDisplay(pInstanceProperties);
		
		PropertyDataPOJO urlProperty = pInstanceProperties.getProjectPropertyForKeyName(FDSVN_URL);
		// The URL property is set to auto-submit. The field layout below depends on its value.
		urlProperty.setAutoSubmit(true);
		PropertyDataPOJO passwordProperty = pInstanceProperties.getProjectPropertyForKeyName(FDSVN_PASSWORD);
		PropertyDataPOJO privateKeyProperty = pInstanceProperties.getProjectPropertyForKeyName(FDSVN_PRIVATE_KEY);
		PropertyDataPOJO authMethodsProperty = pInstanceProperties.getProjectPropertyForKeyName(FDSVN_AUTH_METHODS);
		
		String url = urlProperty.getPropertyDisplayValue();
		if (FlexCommonUtils.isNotEmpty(url))
		{
			// An svn+ssh URL, in any letter case, uses the private key. Password and auth methods
			// become inactive and hidden; the key becomes active, shown and required.
			if (url.toLowerCase().startsWith("svn+ssh")) //$NON-NLS-1$
			{
				setIsActiveRenderedShowRequired(passwordProperty,"N", false, false); //$NON-NLS-1$
				setIsActiveRenderedShowRequired(authMethodsProperty,"N", false, false); //$NON-NLS-1$
				setIsActiveRenderedShowRequired(privateKeyProperty,"Y", true, true); //$NON-NLS-1$
			}
			else
			{
				// Other schemes use a password. Password and auth methods are shown, only the
				// password is marked required, and the key is hidden.
				setIsActiveRenderedShowRequired(passwordProperty,"Y", true, true); //$NON-NLS-1$
				setIsActiveRenderedShowRequired(authMethodsProperty,"Y", true, false); //$NON-NLS-1$
				setIsActiveRenderedShowRequired(privateKeyProperty,"N", false, false); //$NON-NLS-1$					
			}
		}
		else
		{
			// An empty URL gets the same layout as a non-ssh URL.
			setIsActiveRenderedShowRequired(passwordProperty,"Y", true, true); //$NON-NLS-1$
			setIsActiveRenderedShowRequired(authMethodsProperty,"Y", true, false); //$NON-NLS-1$
			setIsActiveRenderedShowRequired(privateKeyProperty,"N", false, false); //$NON-NLS-1$
		}
		LOG.logFinestExiting(methodName);
	}

	/**
	 * Active is a "Y"/"N" flag, while rendered and show-required are booleans.
	 */
	private void setIsActiveRenderedShowRequired(PropertyDataPOJO property, String active, boolean rendered, boolean showRequired)
	{
		property.setIsActive(active);
		property.setRendered(rendered);
		property.setShowRequired(showRequired);
	}
  
	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances) {

		// Unmarshals the project's SVN XML into source locations and converts them along with the
		// instance list. Null or empty XML passes a null list on to toProjectSCMConfiguration.
		String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName);
		
		List<SourceLocation> svnSourceLocations = null;		
		if (FlexCommonUtils.isNotEmpty(pXMLConfiguration))
		{		
			ProjectSVNDef svnDef = JAXBUtils.toProjectSVNDefPOJO(pXMLConfiguration);
			// Only the source locations of the parsed definition are kept.
			svnSourceLocations = svnDef.getSourceLocations().getSourceLocation();
		}
		ProjectSCMConfiguration config = toProjectSCMConfiguration(svnSourceLocations, pSCMInstances);
		LOG.logFinestExiting(methodName);
		return config;
	}

	/**
	 * Null-tolerant release helper, used in every finally block and between files during checkout.
	 */
	private void cleanup(SVNService service)
	{
		if (service != null)
		{
			service.cleanup();
		}
	}

	@Override
	public boolean isFileContentAndCommitURLSupported(Long pSCMInstanceId) {
		return true;
	}

	@Override
	public String deriveFileContentUrlAtCommit(EvaluatedSCMSource pEvaluatedSCMSource, 
			String pCommitHash, String pFilePath) {
		// Builds a file's browse URL at a commit. It uses the instance URL held in
		// IntegrationInstanceURLCache rather than the instance properties, plus the source path
		// joined with the file path.
		Long scmInstanceId = pEvaluatedSCMSource.getSCMInstanceId();
		String url = IntegrationInstanceURLCache.singleton().getURL(scmInstanceId);
		String path = pEvaluatedSCMSource.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
		String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(path, pFilePath);
		return _buildRevisionURL(url, pCommitHash, filePathInRepository);
	}

	@Override
	public String deriveFileContentURL(EvaluatedSCMSource pEvaluatedSCMSource, String pFilePath) {
		Long scmInstanceId = pEvaluatedSCMSource.getSCMInstanceId();
		String url = IntegrationInstanceURLCache.singleton().getURL(scmInstanceId);
		String path = pEvaluatedSCMSource.getEvaluatedAttributeForKeySuffix(SVNSCM2Integration.FDSVN_REVISION_VAR_PATH).getEvaluatedValue();
		String filePathInRepository = deriveRelativeRemoteRepositoryPathForFilePath(path, pFilePath);
		// Passing no revision leaves out the revision segment, so the URL points at the path
		// itself.
		return _buildRevisionURL(url, /* pRevision= */ null, filePathInRepository); 
	}

	@Override
	public String deriveCommitUrl(Long pScmInstanceId, String pRepoUrl, String pRevision) {
		// A commit URL has a revision segment but no path.
		return _buildRevisionURL(pRepoUrl, pRevision, /* pPathInRepository= */ null);
	}
	
	private String _buildRevisionURL(String pRepoUrl, String pRevision, String pPathInRepository) {
		// When a revision is given, appends "/!svn/bc/", then the revision, then a literal "/";
		// when a path is given, appends the path after that. Each join except the trailing slash
		// goes through concatWithForwardSlash. For revision "42" and path "trunk/a.txt", the
		// pieces after the repository URL are "/!svn/bc/", "42", "/" and "trunk/a.txt". With
		// neither, the repository URL comes back unchanged.
		String methodName = "_buildRevisionURL";
		LOG.logFinestEntering(methodName, new Object[]{pRepoUrl, pRevision, pPathInRepository});
		
		String url = pRepoUrl;
		if (FlexCommonUtils.isNotEmpty(pRevision)) {
			url = concatWithForwardSlash(url,"/!svn/bc/");
			url = concatWithForwardSlash(url,pRevision);
			url = url + "/";
		}
		if (FlexCommonUtils.isNotEmpty(pPathInRepository)) {
			url = concatWithForwardSlash(url,pPathInRepository);
		}
		LOG.logFinestExiting(methodName, url);
		return url;
	}
}
