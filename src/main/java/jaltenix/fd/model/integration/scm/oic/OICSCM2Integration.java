package jaltenix.fd.model.integration.scm.oic;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.exceptions.continuous.FDProjectPollingException;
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
import jaltenix.fd.model.jaxb.projectoicdef.ProjectOICDef;
import jaltenix.fd.model.jaxb.projectoicdef.SourceLocation;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.utils.JAXBUtils;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.JavaBeanAttribute;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.oic.OICService;
import jaltenix.ffi.oic.pojo.ItemResponse;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import jaltenix.ffi.scm.pojos.Revision;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implementation class for OIC type SCMs (XML configuration parsing and polling OIC integrations for changes)
 */
public class OICSCM2Integration extends SCM2Integration {

	
	/*
	 * Class level
	 */
	private static final String CLZ_NAM = OICSCM2Integration.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/*
	 * FDOIC properties
	 */
	public static final String FDOIC_CLOUD_ACCOUNT    = "FDOIC_SOURCE_CLOUD_ACCOUNT";
	
	public static final String FDOIC_URL            = "FDOICACCT_BASE_URI";
	public static final String FDOIC_USER           = "FDOICACCT_USERNAME";
	public static final String FDOIC_PASSWORD       = "FDOICACCT_PASSWORD";

	/*
	 * SCM Additional configuration attributes variable names
	 */
	public static final String FDOIC_CONFIG_VAR_INSTANCE              = "OICInstanceCode";
	public static final String FDOIC_CONFIG_VAR_INTEGRATIONSCRIPT     = "IntegrationsScript";
	public static final String FDOIC_CONFIG_VAR_CHECKOUTFOLDERSCRIPT  = "CheckoutFolderScript";
	
	
	/*
	 * Revision variable key suffixes
	 */
	public static final String FDOIC_REVISION_VAR_INSTANCE   = "INSTANCE";
	public static final String FDOIC_REVISION_VAR_INTEGRATION   = "INTEGRATION";
	public static final String FDOIC_REVISION_VAR_CHECKOUTFOLDER   = "CHECKOUT_FOLDER";
	
	/*
	 * SCM Source definition
	 */
	private static SCMSourceDefinition sSCMSourceDefinition = null;
	static {
		
		JavaBeanAttribute sourceSeqNumberJavaBeanAttr = new JavaBeanAttribute();
		sourceSeqNumberJavaBeanAttr.setAttributeName("SequenceNumber");
		sourceSeqNumberJavaBeanAttr.setAttributeType(int.class);
		// Sequence number of each source location; its value is cast to Integer during evaluation.
		SCMSourceAttributeDefinition sourceSeqNumberAttrDef = new SCMSourceAttributeDefinition(sourceSeqNumberJavaBeanAttr, false, "Sequence Number", true, false, null, false);
		
		JavaBeanAttribute instanceIDJavaBeanAttr = new JavaBeanAttribute();
		instanceIDJavaBeanAttr.setAttributeName("InstanceId");
		instanceIDJavaBeanAttr.setAttributeType(Long.class);
		SCMSourceAttributeDefinition instanceIDAttrDef = new SCMSourceAttributeDefinition(instanceIDJavaBeanAttr, false, "Instance ID", false, false, null, false);
		
		JavaBeanAttribute instanceCodeJavaBeanAttr = new JavaBeanAttribute();
		instanceCodeJavaBeanAttr.setAttributeName(FDOIC_CONFIG_VAR_INSTANCE);
		instanceCodeJavaBeanAttr.setAttributeType(String.class);
		// The instance code is passed in context under the INSTANCE suffix so it reaches
		// deployment as a revision variable.
		SCMSourceAttributeDefinition instanceCodeAttrDef = new SCMSourceAttributeDefinition(instanceCodeJavaBeanAttr, true, "OIC Instance", true, true, FDOIC_REVISION_VAR_INSTANCE);
		
		List<SCMSourceAttributeDefinition> additionalAttrDefs = new ArrayList<SCMSourceAttributeDefinition>();
		
		JavaBeanAttribute oicIntegrationScriptJavaBeanAttr = new JavaBeanAttribute();
		oicIntegrationScriptJavaBeanAttr.setAttributeName(FDOIC_CONFIG_VAR_INTEGRATIONSCRIPT);
		oicIntegrationScriptJavaBeanAttr.setAttributeType(String.class);
		// The integrations script is stored under the INTEGRATION suffix, which polling uses to
		// find the integrations to check.
		SCMSourceAttributeDefinition oicIntegrationScriptAttrDef = new SCMSourceAttributeDefinition(oicIntegrationScriptJavaBeanAttr, true, "Integrations Script", false, true, FDOIC_REVISION_VAR_INTEGRATION, false, 1);
		additionalAttrDefs.add(oicIntegrationScriptAttrDef);
		
		JavaBeanAttribute checkoutFolderScriptJavaBeanAttr = new JavaBeanAttribute();
		checkoutFolderScriptJavaBeanAttr.setAttributeName(FDOIC_CONFIG_VAR_CHECKOUTFOLDERSCRIPT);
		checkoutFolderScriptJavaBeanAttr.setAttributeType(String.class);
		// The checkout folder script is stored under the CHECKOUT_FOLDER suffix and also drives
		// the effective checkout folder.
		SCMSourceAttributeDefinition checkoutFolderScriptAttrDef = new SCMSourceAttributeDefinition(checkoutFolderScriptJavaBeanAttr, true, "Checkout Folder Script", false, true, FDOIC_REVISION_VAR_CHECKOUTFOLDER, true, 2);
		additionalAttrDefs.add(checkoutFolderScriptAttrDef);
		
		sSCMSourceDefinition = new SCMSourceDefinition(sourceSeqNumberAttrDef, instanceIDAttrDef, instanceCodeAttrDef, additionalAttrDefs);
		
	}
	
	
	/**
	 * This method calculates the OIC base URL based of the instance properties
	 * @param pInstanceProperties the properties where to get the OIC URL from.
	 * @return the repository URL.
	 */
	@Override
	public String deriveRepositoryURL(Map<String, Object> pInstanceProperties) { 
		// The base URI is taken directly from the instance properties; a missing key yields null.
		return (String)pInstanceProperties.get(FDOIC_URL);
	}
	
	@Override
	public SCMSourceRevisionData buildSCMRevisionDataPOJO() {
		return new SCMSourceRevisionData();
	}
	
	/**
	 * Returns the OIC SCM integration type
	 */
	@Override
	public SCMTypeEnum getSCMType() {
		return SCMTypeEnum.OIC;
	}
	
	/**
	 * OIC SCM supports polling
	 * @return <code>true</code>
	 */
	@Override
	public boolean isPollingSupported() {
		return true;
	}
	
	/**
	 * @return <tt>true</tt> because it supports project level configuration for OIC instances and integration paths
	 */
	@Override
	public boolean isProjectLevelConfigurationSupported() {
		return true;
	}
	
	/**
	 * @return <tt>false</tt> because it does not support direct access of the local filesystem. 
	 */
	@Override
	public boolean isLocalRepositorySupported() {
		return false;
	}


	@Override
	public SCMSourceDefinition getSCMSourceDefinition() {
		return sSCMSourceDefinition;
	}

	
	/**
	 * OIC SCM supports test connection functionality so we return <tt>true</tt>
	 * @return <tt>true</tt>
	 */
	@Override
	public boolean isTestConnectionSupported() {
		return true;
	}
	
	/**
	 * OIC SCM only requires the cloud account property to use
	 * @return <tt>true</tt>
	 */
	@Override
	public boolean isCloudAccountSCM() {
		return true;
	}
	
	/**
	 * Returns the name of the cloud account we need for OIC SCM connections
	 */
	@Override
	public String getCloudAccountProperty() {
		return FDOIC_CLOUD_ACCOUNT;
	}
	
	/**
	 * Tests a connection to the OIC instance with the provided credentials and returns a {@link String} error message if it could not connect
	 * successfully.
	 * 
	 * @param pProperties the instance SCM properties 
	 * @return an error message if the connection fails or <tt>null</tt>
	 */
	@Override
	public String testConnection(Map<String, Object> pProperties) {
		
		String methodName = "testConnection";
		LOG.logInfoEntering(methodName);
		
		String error = null;
		OICService service = getOICService(pProperties);
		try {
			service.testConnection();
		}
		catch (FlexCheckedException fce) {
			// Any checked failure is turned into a message returned to the caller instead of being
			// thrown; null means success.
			error = getTestConnectionErrorMessage(fce);
		}
		
		return error;
	}

	/**
	 * This method verifies if the checkout SCM repository files functionality is supported. 
	 * This is important because some SCM implementations does not require checking out repository content 
	 * in the local filesystem but instead are used for general reference only. 
	 * @return <tt>false</tt>
	 */
	@Override
	public boolean isCheckoutSCMRepositoryFilesSupported() {
		// OIC Does not support checkout of all the files available in the repository
		return false;
	}
	
	@Override
	public List<Revision> getSCMFileRevisions(EvaluatedProjectSCMDetails pDetails, String pFilePath, int pMaxNumberOfRevisions)
			throws FlexCheckedException 
	{
		// This method is not being use because isCheckoutSCMRepositoryFilesSupported is false for OIC.
		return Collections.emptyList();
	}
	
	/**
	 * This method calculates all the project SCM details. 
	 * For OIC it calculates the integration value based on the integration script
	 * 
	 * @param pProjectSCMConfiguration the {@link ProjectSCMConfiguration} POJO with the SCM configuration details parsed.
	 * @param pProjectRow the project row
	 * @param pStreamRow the stream row
	 * @param pProjectVersion the evaluated project version
	 * @return the {@link EvaluatedProjectSCMDetails} POJO with all the evaluated SCM source details
	 */
	@Override
	public EvaluatedProjectSCMDetails evaluateProjectSCMSources(ProjectSCMConfiguration pProjectSCMConfiguration, ProjectDBRow pProjectRow, ProjectStreamDBRow pStreamRow, String pProjectVersion) {
		String methodName = "evaluateProjectSCMSources";
		LOG.logFinestEntering(methodName);
		
		EvaluatedProjectSCMDetails evaluatedSourceDetails = new EvaluatedProjectSCMDetails();
		evaluatedSourceDetails.setSCMType(getSCMType());
		// A null project row is tolerated; the project ID is then left unset.
		if (pProjectRow!=null){
			evaluatedSourceDetails.setProjectId(pProjectRow.getProjectId());
		}
		
		// process each defined SCM source in the project SCM definition
		for (SCMSourceConfiguration sourceConfig : pProjectSCMConfiguration.getSCMSourceConfigurations()){
		
			EvaluatedSCMSource evaluatedSource = new EvaluatedSCMSource();
			
			// set source sequence number
			evaluatedSource.setSourceSequenceNumber((Integer)sourceConfig.getSourceSequenceAttributeConfiguration().getValue());
			
			// ensure instance code is derived if not explicitly provided but set with explicit value if provided.
			Long scmInstanceId = (Long)sourceConfig.getInstanceIdAttributeConfiguration().getValue();
			String scmInstanceCode = (String)sourceConfig.getInstanceCodeAttributeConfiguration().getValue();
			
			// An explicit instance ID above zero wins over any configured instance code; the code
			// is then looked up from the project's SCM instances.
			if (scmInstanceId!=null && scmInstanceId>0){
				scmInstanceCode = getInstanceCodeForId(pProjectSCMConfiguration.getSCMInstances(), scmInstanceId);
			}
			
			evaluatedSource.setSCMInstanceId(scmInstanceId);
			
			// add the instance code as a evaluated SCM source attribute
			EvaluatedSCMSourceAttribute evaluatedInstanceCode = new EvaluatedSCMSourceAttribute();
			evaluatedInstanceCode.setKeySuffix(sourceConfig.getInstanceCodeAttributeConfiguration().getKeySuffix());
			evaluatedInstanceCode.setEvaluatedValue(scmInstanceCode);
			evaluatedInstanceCode.setPassInContext(sourceConfig.getInstanceCodeAttributeConfiguration().isPassInContext());
			evaluatedSource.addEvaluatedAttribute(evaluatedInstanceCode);
			
			// process all additional configuration attributes
			for (SCMSourceAttributeConfiguration configuredAtt:sourceConfig.getAdditionalAttributeConfigurations()){
				String script = (String)configuredAtt.getValue();
				// Every additional attribute value is treated as a script and evaluated against
				// the project, stream and version, including the integrations script read later by
				// polling.
				String evaluatedValue = evaluateConfigurationScript(script, pProjectRow, pStreamRow, pProjectVersion);
				
				EvaluatedSCMSourceAttribute evaluatedAttribute = new EvaluatedSCMSourceAttribute();
				evaluatedAttribute.setKeySuffix(configuredAtt.getKeySuffix());
				evaluatedAttribute.setEvaluatedValue(evaluatedValue);
				evaluatedAttribute.setPassInContext(configuredAtt.isPassInContext());
				evaluatedSource.addEvaluatedAttribute(evaluatedAttribute);
				
				// Besides being stored as an attribute, the evaluated checkout folder script also
				// sets the source's effective checkout folder.
				if (configuredAtt.getAttributeCode().equals(FDOIC_CONFIG_VAR_CHECKOUTFOLDERSCRIPT)){
					evaluatedSource.setEffectiveCheckoutFolder(evaluatedValue, null);
				}
			}
			
			evaluatedSourceDetails.addEvaluatedSCMSource(evaluatedSource);
			
		}

		LOG.logFinestExiting(methodName, evaluatedSourceDetails);
		
		return evaluatedSourceDetails;
	}
	
	/**
	 * This method verifies if the SCM source has any changes detected, comparing the last updated timestamps 
	 * of the activated integrations against the previous revision data
	 * 
	 * @param pEvaluatedSrc the {@link EvaluatedSCMSource} POJO with the evaluated SCM source parsed.
	 * @param pPreviousRevisionData the {@link SCMSourceRevisionData} POJO with the SCM source revision, null if first run.
	 * @return a {@link PollingResult} POJO with the calculated revision to store and whether a change was detected
	 * @throws FlexCheckedException if there is an issue checking changes.
	 */
	@Override
	protected PollingResult pollSourceForChanges(EvaluatedSCMSource pEvaluatedSrc, SCMSourceRevisionData pPreviousRevisionData) throws FlexCheckedException{
		
		String methodName = "pollSourceForChanges";
		LOG.logInfoEntering(methodName);

		PollingResult result = new PollingResult();
		try {
			

			Long scmInstanceId = pEvaluatedSrc.getSCMInstanceId();
			Map<String, Object> scmInstanceProperties = getSCMInstanceProperties(scmInstanceId);
			
			OICService service = getOICService(scmInstanceProperties);

			//get all the integrations to check
			String integrationString = pEvaluatedSrc.getEvaluatedAttributeForKeySuffix(FDOIC_REVISION_VAR_INTEGRATION).getEvaluatedValue();
			// The integrations script is evaluated to a delimited string; each entry is passed
			// as-is to retrieveIntegration.
			List<String> integrations = FlexCommonUtils.toList(integrationString);
			
			List<LogPoint> logs = new ArrayList<LogPoint>();
			
			Date lastUpdated = null;
			List<String> secondaryRevisions = new ArrayList<String>();
			String previousRevision = (pPreviousRevisionData!=null)?pPreviousRevisionData.getRevision():null;
			// Null here, not an empty list, marks a first run; the lookup below treats both the
			// same and yields no previous value.
			List<String>  previousSecondaries = (pPreviousRevisionData!=null)?FlexCommonUtils.toList(pPreviousRevisionData.getSecondaryRevision()):null;
			LOG.logFinest(methodName , "Previous Secondary Revisions {0}", previousSecondaries);
			
			if (integrations.size()>0){
				for (int i=0; i<integrations.size(); i++){
					String integration = integrations.get(i);
					ItemResponse item = service.retrieveIntegration(integration);
					
					Date integrationUpdatedDate = item.getLastUpdated();
					
					// The newest activation timestamp across all listed integrations becomes the
					// source revision; integrations whose status is not "ACTIVATED" never move it,
					// so edits to inactive integrations alone never trigger a change.
					if((lastUpdated == null || lastUpdated.before(integrationUpdatedDate)) && "ACTIVATED".equals(item.getStatus())){
						lastUpdated = integrationUpdatedDate;
					}
					
					// Previous per-integration timestamps are matched by list position, so
					// reordering or inserting names in the integrations script shifts the
					// comparison and can report unchanged integrations as changed, or the reverse.
					String previous = (previousSecondaries!=null && previousSecondaries.size()>i)?previousSecondaries.get(i):null;
					LOG.logInfo(methodName, "Previous Revision: {0}" , previous);
					// A log point is produced only for an activated integration whose timestamp
					// text differs from the stored one at the same position; on the first run
					// every activated integration is logged because nothing was stored.
					if(!integrationUpdatedDate.toString().equals(previous) && "ACTIVATED".equals(item.getStatus())){
						LogPoint lp = getLogPointFromIntegration(item);
						logs.add(lp);
					} 
					else{
						LOG.logInfo(methodName, "No change detected for integration {0}", item.getId());
					}
					// Every integration's timestamp is recorded, activated or not, so positions in
					// the stored secondary revision stay aligned with the order of the
					// integrations script.
					secondaryRevisions.add(integrationUpdatedDate.toString());
				}
			}
			
			//get the last revision (ie last updated timestamp)
			String currentRevision = null;
			if(lastUpdated!=null){
				currentRevision = lastUpdated.toString();
			}

			LOG.logFinest(methodName, "Current Revision {0}", currentRevision);
			LOG.logFinest(methodName, "Previous Revision {0}", previousRevision);
			
			// A change is reported only when the newest activated timestamp differs from the
			// stored revision. If no integration is activated, the revision stays null and nothing
			// is reported, even on the first run.
			if(currentRevision!=null && !currentRevision.equals(previousRevision)){
				result.setChangeDetected();
				result.setCommitDate(lastUpdated);
				result.setRevision(currentRevision);
				result.setLogs(logs);
				// Secondary revisions are saved comma-joined and read back with
				// FlexCommonUtils.toList, so both sides must agree on the separator for the
				// positional comparison to line up.
				result.setSecondaryRevision(FlexCommonUtils.toString(secondaryRevisions, ","));
			}
			else{
				LOG.logInfo(methodName, "No changes detected for OIC project");
			}
			
		}
		catch (FlexCheckedException fce) {
			// Service failures are rethrown as a polling exception so the caller can tell polling
			// errors apart from other checked failures.
			throw new FDProjectPollingException(fce);
		}

		LOG.logInfoExiting(methodName);
		return result;
	}
	
	/**
	 * Builds a log point from an OIC integration item
	 */
	private LogPoint getLogPointFromIntegration(ItemResponse pItem) {

		//Add the log point for this object
		LogPoint lp = new LogPoint();
		Date integrationUpdatedDate = pItem.getLastUpdated();
		lp.addLogChange(new LogChange(pItem.getId(), ChangeActionTypeEnum.Modified));
		lp.setCommitter(pItem.getLastUpdatedBy());
		lp.setCommitDate(integrationUpdatedDate);
		// The log point revision uses the same Date.toString text that is stored as the secondary
		// revision.
		lp.setRevision(integrationUpdatedDate.toString());
		
		return lp;
	}
	
	@Override
	public String getDisplayName() {
		return "Oracle Integration Cloud";
	}

	@Override
	public String getDescription() {
		return "Source control repository for Oracle Integration Cloud";
	}

	@Override
	public File findLocalRepositoryFile(EvaluatedProjectSCMDetails pDetails, String pObjectPath) {
		// OIC integration does not support local repository so returns null
		return null;
	}

	@Override
	public List<String> getQuickStartConfigKeys() {
		String methodName = "getQuickStartConfigKeys";
		LOG.logFinestEntering(methodName);
		
		List<String> keys = new ArrayList<String>();
		keys.add(FDOIC_CLOUD_ACCOUNT);
		
		LOG.logFinestExiting(methodName, keys);
		return keys;
	}

	@Override
	public List<String> getRequiredInstanceProperties() {
		String methodName = "getRequiredInstanceProperties";
		LOG.logFinestEntering(methodName);
		
		List<String> requiredProperties = new ArrayList<String>();
		requiredProperties.add(FDOIC_CLOUD_ACCOUNT);
		
		LOG.logFinestExiting(methodName, requiredProperties);
		
		return requiredProperties;
	}
	
	/**
	 * Returns the {@link OICService} POJO for performing all the required SCM actions.
	 * @param pProperties the instance properties with the OIC URL and credentials
	 * @return the {@link OICService} service
	 */
	public static OICService getOICService(Map<String, Object> pProperties) {
		// A new service is built on every call from the URL, user and password properties; no
		// instance is cached.
		OICService scmService = new OICService((String)pProperties.get(FDOIC_URL),
				(String)pProperties.get(FDOIC_USER), (String)pProperties.get(FDOIC_PASSWORD));
		
		return scmService;
	}

	@Override
	public String getMetaDataDirectoryName() {
		// This is not being used for OIC integration
		return null;
	}

	@Override
	public Map<String, String> checkoutSCMRepositoryFiles(String pProjectType,
			EvaluatedProjectSCMDetails pDetails,
			Map<String, String> pRevisionDetails, String pCheckoutPath, Boolean pAllFilesRequested) throws FlexCheckedException {
		// OIC Does not support checkout of all the files available in the repository
		return Collections.emptyMap();
	}
	
	@Override
	public List<LogPoint> getChangeLogs(EvaluatedProjectSCMDetails pDetails,
			int pMaxNumberOfRevisions) throws FlexCheckedException {
		// OIC does not support getting change logs so returning an empty list
		return Collections.emptyList();
	}
	

	@Override
	public ProjectSCMConfiguration parseXMLConfiguration(String pXMLConfiguration, List<InstanceDetails> pSCMInstances)
	{
		String methodName = "parseXMLConfiguration";
		LOG.logFinestEntering(methodName);

		List<SourceLocation> oicSourceLocations = null;
		// With empty XML no source locations are parsed, and a null list is passed on to build the
		// configuration.
		if (FlexCommonUtils.isNotEmpty(pXMLConfiguration))
		{
			ProjectOICDef oicDef = JAXBUtils.toProjectOICDefPOJO(pXMLConfiguration);
			oicSourceLocations = oicDef.getSourceLocations().getSourceLocation();
		}

		ProjectSCMConfiguration config = toProjectSCMConfiguration(oicSourceLocations, pSCMInstances);

		LOG.logFinestExiting(methodName);
		
		return config;
	}
	
}
