/*
 * Connects the partial-deploy framework to Salesforce. It declares what the integration supports,
 * lists Salesforce objects from the configured Cloud Accounts so that new project object paths can
 * be added, and hands the rest to Salesforce services: scratch orgs, manifest generation,
 * retrieval, comparison, subcomponents and dependency analysis. Credentials reach those services
 * as a FlexSalesforceAuthFieldsObject built in one of two ways: straight from the integration
 * properties map passed in, or from a Cloud Account's instance properties fetched through
 * AsyncAPICall by account code. A compare usually runs generateV2PackageObject, then
 * convertPackageObjectMapToString, then retrieveFromSalesforce, and finally getSalesforceObjects
 * over the retrieved folders. Every field is static final, so calls share no mutable state.
 */
package jaltenix.fd.model.integration.partial.salesforce;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.integration.partial.PartialDeployIntegration;
import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.integration.util.IntegrationIncludeExclude;
import jaltenix.fd.model.pojos.project.ProjectObjectDependencyPojo;
import jaltenix.fd.model.pojos.project.SubComponentDataPojo;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectMetadata;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPathAttribute;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ffi.salesforce.SalesforceConstants;
import jaltenix.ffi.salesforce.jaxb.util.FlexSalesforceJAXBUtil;
import jaltenix.ffi.salesforce.operations.ListObjects;
import jaltenix.ffi.salesforce.pojos.FlexMetadataInfo;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceScratchOrgObject;
import jaltenix.ffi.salesforce.pojos.SalesforceObject;
import jaltenix.ffi.salesforce.v2.service.SalesforceDependencyCompareService;
import jaltenix.ffi.salesforce.v2.service.SalesforceDependencyService;
import jaltenix.ffi.salesforce.v2.service.SalesforceListMetadataService;
import jaltenix.ffi.salesforce.v2.service.SalesforceMetadataCompareService;
import jaltenix.ffi.salesforce.v2.service.SalesforceRetrieveService;
import jaltenix.ffi.salesforce.v2.service.SalesforceScratchOrgService;
import jaltenix.ffi.salesforce.v2.service.SalesforceSubComponentsService;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Each override answers a framework hook, either with a fixed capability flag or by delegating to
 * a Salesforce service. The class holds no per-instance state, so one instance can serve any
 * number of calls.
 */
public class SalesForceIntegration extends PartialDeployIntegration {
    private static final String CLZ_NAM = SalesForceIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger
            .getLogger(CLZ_NAM);
    
	/**
	 * Property keys. They are looked up either in the integration properties map or in a Cloud
	 * Account's instance property map, depending on the method that reads them.
	 */
	public static final String FDSFCA_SANDBOX = "FDSFCA_SANDBOX";
	public static final String FDSFCA_USER = "FDSFCA_USER";
	public static final String FDSFCA_PASSWORD = "FDSFCA_PASSWORD";
	public static final String FDSFCA_SECURITY_TOKEN = "FDSFCA_SECURITY_TOKEN";
	public static final String FDSFCA_CLIENT_ID = "FDSFCA_CLIENT_ID";
	public static final String FDSFCA_CLIENT_SECRET = "FDSFCA_CLIENT_SECRET";	
	public static final String FDSFCA_SERVER_KEY_FILE = "FDSFCA_SERVER_KEY_FILE";
	public static final String FDSFCA_ORG_TYPE = "FDSFCA_ORG_TYPE";
	public static final String FDSFCA_URL = "FDSFCA_URL";
	public static final String FDSF_ACCOUNT_CODE = "FDSF_ACCOUNT_CODE";
	public static final String FDSF_API_VERSION = "FDSF_API_VERSION";
	public static final String FDSF_HTTPS_PROTOCOL = "FDSF_HTTPS_PROTOCOL";
	
    /**
     * Read once, when the class loads. It is null when the system property is not set.
     */
    public static final String INSTALL_DIR_PATH = System.getProperty("jaltenix.fd.install.root");
	
	/**
	 * Unmodifiable, so callers cannot change it. It must name the same types that
	 * isProjectObjectCreateSupportedForType accepts, which is "DATA" alone.
	 */
	private static final List<String> CREATE_SUPPORTED = Collections
            .unmodifiableList(Arrays.asList(new String[] { "DATA" }));

	
	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}
	
	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported() {
		return true;
	}	
	
	/**
	 * False matches refreshProjectObjectPaths0, which only adds paths and never inactivates those
	 * the backend no longer lists.
	 */
	@Override
	public boolean isRefreshFromBackendInactivateMissingFilesSupported() {
		return false;
	}
	
	@Override
	public boolean isSubcomponentsSupported() {
		return true;
	}	
	
	@Override
	public boolean isDependenciesSupported() {
		return true;
	}	
	
	@Override
	public boolean showSalesforceTab() {
		return true;
	}
	
	/**
	 * DATA objects are still kept out of destructive operations by
	 * getProjectObjectsNotSupportedForDestructive.
	 */
	@Override
	public boolean isDestructiveFileOperationSupported() {
		return true;
	}
	
	@Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0 (ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects) throws FlexCheckedException 
    {
		// Adds a project object path for each listed Salesforce object whose path is not yet in
		// pProjectObjects. Existing paths are left untouched, and pInactivateMissingFiles has no
		// effect on the result.
		String methodName = "refreshProjectObjectPaths";
		LOG.logFinestEntering(methodName, pProjectObjects);
        // Lists every active account's objects with the excludes already applied, so anything
        // excluded is never added here.
        List<SalesforceObject> objects = getSalesforceItems(pProperties); 
		
		for (SalesforceObject sfo : objects) {
			String path = sfo.getObjectPath();
			LOG.logFine(methodName, "Processing object with name {0}", path);
			ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(path);
			// Only unknown paths are created. Running the refresh twice therefore adds nothing the
			// second time.
			if(projectObjectPath == null) {
				ProjectObjectPath newProjectObjectPath =null;
				newProjectObjectPath = pProjectObjects.createProjectObjectPath(
					sfo.getObjectType().toString(), path);
				pNewObjects.add(newProjectObjectPath);
			    ProjectObjectMetadata projectMetadata = pProjectObjects.getDefinition();
				// Looks up the type metadata by the same type code used to create the path, so the
				// attribute definitions match the new path's type.
				ProjectObjectTypeMetadata objectMetadata =
						projectMetadata.getByObjectTypeCode(sfo.getObjectType().toString());
				Map<String, Serializable> attributes =
						getAttributeValues(objectMetadata.getActiveAttributeDefinitions(), sfo);
				// Only SOURCE and FULL_NAME get a value; every other active attribute is
				// initialized to null.
				newProjectObjectPath.initializeAttributes(attributes);
				for(Map.Entry<String, Serializable> entry : attributes.entrySet()) {
					ProjectObjectPathAttribute attribute = newProjectObjectPath
							.getAttributeByAttributeCode(entry.getKey());
					if (attribute != null) {
							// Marks the discovered values to be kept, so a later refresh does not
							// overwrite them.
							attribute.setKeepCurrentValue(true);
					}	
				}
				LOG.logFine(methodName, "Added {0}", newProjectObjectPath);
			}
		}
		// Counts the whole pNewObjects list, so paths already in it when it was passed in are
		// counted as discovered too. For example, 2 entries on entry plus 3 created gives 5.
		DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), 0);
		LOG.logFinestExiting(methodName, response);
		return response;
	}
	
	/**
	 * Lists the Salesforce objects of every active account in FDSF_ACCOUNT_CODE,
	 * leaving out those matching the partial file excludes.
	 * 
	 * @param pProperties the integration properties, not null. 
	 * @return the listed objects of all accounts.
	 */
	private List<SalesforceObject> getSalesforceItems(Map<String, Serializable> pProperties)
			throws FlexCheckedException {
		String methodName = "getSalesforceItems";
		LOG.logInfoEntering(methodName);
		// The API version comes from the integration properties, not from the account, and applies
		// to every account in the loop. A non-Double value throws ClassCastException.
		Double apiVersion = (Double) pProperties.get(FDSF_API_VERSION);
		if(apiVersion == null) {
			apiVersion = 58.0d;
		}
		String actCode = (String) pProperties.get(FDSF_ACCOUNT_CODE);
		if(FlexCommonUtils.isEmpty(actCode)) {
			throw new FlexCheckedException(methodName, "FDSF_ACCOUNT_CODE is a required property, but was not found on the given environment instance.");
		}
		
		List<SalesforceObject> sfObjects = new ArrayList<>();
		// FDSF_ACCOUNT_CODE may name several accounts. Each one is listed separately and the
		// results are appended in account order.
		for(String accountCode : FlexCommonUtils.toList(actCode)) {
			// Inactive accounts are skipped silently. If every account is inactive, the result is
			// an empty list rather than an error.
			if(!InstanceCache.singleton().isActive(accountCode)) {
				continue;
			}
			Properties props  = (Properties) AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesByInstanceCode",
					accountCode);
			
			Map<String, Map<String, PropertyValue>> instancePropertyMap = props.getInstancePropertyMap();
			// If the response has no entry for this account code, properties is null and the
			// getPropertyValue calls below throw NullPointerException.
			Map<String, PropertyValue> properties = instancePropertyMap.get(accountCode);
			
			FlexSalesforceAuthFieldsObject flexSalesforceAuthFieldsObject = new FlexSalesforceAuthFieldsObject();
			
			flexSalesforceAuthFieldsObject.setUsername((String) getPropertyValue(properties, FDSFCA_USER));
			flexSalesforceAuthFieldsObject.setPassword((String) getPropertyValue(properties, FDSFCA_PASSWORD));
			flexSalesforceAuthFieldsObject.setSecurityAccessToken((String) getPropertyValue(properties, FDSFCA_SECURITY_TOKEN));
			flexSalesforceAuthFieldsObject.setClientId((String) getPropertyValue(properties, FDSFCA_CLIENT_ID));
			flexSalesforceAuthFieldsObject.setJwtKeyFilePath((String) getPropertyValue(properties, FDSFCA_SERVER_KEY_FILE));
			flexSalesforceAuthFieldsObject.setHttpsProtocol((String) getPropertyValue(properties, FDSF_HTTPS_PROTOCOL));
			flexSalesforceAuthFieldsObject.setSandboxName((String) getPropertyValue(properties, FDSFCA_SANDBOX));
			flexSalesforceAuthFieldsObject.setApiVersion(apiVersion);
			flexSalesforceAuthFieldsObject.setClientSecret((String) getPropertyValue(properties, FDSFCA_CLIENT_SECRET));
			flexSalesforceAuthFieldsObject.setUrl((String) getPropertyValue(properties, FDSFCA_URL));
			
			// Only username and password are checked. One account missing either one aborts the
			// whole listing, including accounts already listed.
			if(FlexCommonUtils.isEmpty(flexSalesforceAuthFieldsObject.getUsername())) {
				throw new FlexCheckedException(methodName, "FDSFCA_USER is a required property, but was not found on the given Cloud Account.");
			}
			if(FlexCommonUtils.isEmpty(flexSalesforceAuthFieldsObject.getPassword())) {
				throw new FlexCheckedException(methodName, "FDSFCA_PASSWORD is a required property, but was not found on the given Cloud Account.");
			}

			
			ListObjects listObjects = new ListObjects(flexSalesforceAuthFieldsObject);
			String excludeString = (String)pProperties.get("FD_PARTIAL_FILE_EXCLUDES");
			// The include side is null, so only the exclude patterns shape the result. An object
			// is kept only when isMatch returns true for its object path.
			IntegrationIncludeExclude include = new IntegrationIncludeExclude(null, excludeString);
			List<SalesforceObject> objects = listObjects.listObjects();
			objects = objects.stream().filter(s -> include.isMatch(s.getObjectPath())).collect(Collectors.toList());
			sfObjects.addAll(objects);
		}
		LOG.logInfoExiting(methodName);
		return sfObjects;
	}
	
	@Override
	public String getDisplayName() {
		return "Salesforce";
	}

	/**
	* Gets all the attribute definitions and the values.
	* 
	* @param pAttributeDefs the attribute definitions, not null but can be empty.
	* @param pSFO the Salesforce Object, not null.
	* 
	* @return the attribute with it's string value, not null but can be empty.
	*/
	private Map<String, Serializable> getAttributeValues(
			List<ProjectObjectAttributeDefinition> pAttributeDefs,
			SalesforceObject pSFO) {
		// A HashMap is used because it accepts null values, which getAttributeValue returns for
		// unrecognized codes. Definitions SOURCE, FULL_NAME and X give {SOURCE=Salesforce,
		// FULL_NAME=<object name>, X=null}.
		Map<String, Serializable> attributes = new HashMap<>();
		for(ProjectObjectAttributeDefinition attributeDef : pAttributeDefs) {
			Serializable result = getAttributeValue(attributeDef, pSFO);
			attributes.put(attributeDef.getObjectAttributeCode(), result);
		}
		return attributes;
	}
	
	/**
	* Gets the attribute value for the given attribute code.
	* 
	* @param pAttributeDef the attribute definition, not null.
	* @param pSalesforceObject the Salesforce Object, not null.
	* 
	* @return the string value, could be null or can be empty.
	*/
	private Serializable getAttributeValue(
		ProjectObjectAttributeDefinition pAttributeDef,
		SalesforceObject pSalesforceObject) {
		String attributeCode = pAttributeDef.getObjectAttributeCode();
		String result = null;
		// Codes are compared case-sensitively. A null attribute code would throw
		// NullPointerException here.
		if(attributeCode.equals("SOURCE")) {
			result = "Salesforce";
		} else if(attributeCode.equals("FULL_NAME")) {
			result = pSalesforceObject.getObjectName();
		}
		return result;
	}


	@Override
    public boolean isObjectPathEvaluateSupported() {
        return false;
    }
	
	@Override
    public boolean isObjectEditSupported (String pObjectTypeCode) {
        return false;
    }
	
	@Override
    public boolean isObjectTypeMoveSupported()
    {
        return false;
    }
	
	@Override
    public ProjectObjectSorter getProjectObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) 
    {
        // A new sorter is created on every call from the given properties and sequence file.
        // Ordering is decided by DefaultObjectSorter, not by anything Salesforce-specific here.
        return new DefaultObjectSorter(pProperties, pSequenceFile);
    }
	
	@Override
    public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode)
    {
        return false;
    }
	
	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
		// Must agree with CREATE_SUPPORTED. A null type code throws NullPointerException rather
		// than returning false.
		if(pObjectTypeCode.equals("DATA")) {
			return true;
		}
		return false;
	}
		
	@Override
	public List<String> getProjectObjectTypesCreateSupported(){
		return CREATE_SUPPORTED;
	}
	
	  @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.SALESFORCE;
    }
  
  	private FlexSalesforceAuthFieldsObject getFlexSalesforceAuthFieldsObject(Map<String, Serializable> pProperties) {
  		// Unlike getSalesforceItems, this reads the credentials directly from the given properties
  		// map and checks nothing for being required. Missing keys leave the matching fields null,
  		// to be handled by the service that uses them.
  		FlexSalesforceAuthFieldsObject flexSalesforceAuthFieldsObject = new FlexSalesforceAuthFieldsObject();
  		
  		
		Double apiVersion = getApiVersion(pProperties);
		flexSalesforceAuthFieldsObject.setUsername((String) pProperties.get(FDSFCA_USER));
		flexSalesforceAuthFieldsObject.setPassword((String) pProperties.get(FDSFCA_PASSWORD));
		flexSalesforceAuthFieldsObject.setSecurityAccessToken((String) pProperties.get(FDSFCA_SECURITY_TOKEN));
		flexSalesforceAuthFieldsObject.setClientId((String) pProperties.get(FDSFCA_CLIENT_ID));
		flexSalesforceAuthFieldsObject.setJwtKeyFilePath((String) pProperties.get(FDSFCA_SERVER_KEY_FILE));
		flexSalesforceAuthFieldsObject.setHttpsProtocol((String) pProperties.get(FDSF_HTTPS_PROTOCOL));
		flexSalesforceAuthFieldsObject.setSandboxName((String) pProperties.get(FDSFCA_SANDBOX));
		flexSalesforceAuthFieldsObject.setApiVersion(apiVersion);
		flexSalesforceAuthFieldsObject.setClientSecret((String) pProperties.get(FDSFCA_CLIENT_SECRET));
		flexSalesforceAuthFieldsObject.setUrl((String) pProperties.get(FDSFCA_URL));
		return flexSalesforceAuthFieldsObject;
  	}

	private Double getApiVersion(Map<String, Serializable> pProperties) {
		// Falls back to 58.0 when the key is absent. A value of any other type than Double throws
		// ClassCastException.
		Double apiVersion = (Double) pProperties.get(FDSF_API_VERSION);
  		if(apiVersion == null) {
  			apiVersion = 58.0d;
  		}
		return apiVersion;
	}

  	public List<FlexSalesforceScratchOrgObject> getScratchOrgs(Map<String, Serializable> pProperties) throws FlexCheckedException {
  		

  		SalesforceScratchOrgService scratchOrgService = 
  				new SalesforceScratchOrgService(getFlexSalesforceAuthFieldsObject(pProperties));
		
		List<FlexSalesforceScratchOrgObject> scratchOrgs = scratchOrgService.listScratchOrgs();
		return scratchOrgs;
	}
  	
  	public String convertPackageObjectMapToString(Map<String, List<String>> pPackageObjectMap, String pVersion) throws FlexCheckedException {
  		// Builds a package manifest with one Types entry per map key, whose members are that key's
  		// list, and marshals it to an XML string. Types appear in the map's iteration order, and
  		// an empty map gives a package with no types.
  		jaltenix.ffi.salesforce.jaxb.Package pkg = new jaltenix.ffi.salesforce.jaxb.Package();
  		List<jaltenix.ffi.salesforce.jaxb.Package.Types> types = new ArrayList<>();
  		pPackageObjectMap.forEach((key, value) -> {
  			jaltenix.ffi.salesforce.jaxb.Package.Types type = new jaltenix.ffi.salesforce.jaxb.Package.Types();
  			type.setName(key);
  			type.setMembers(value);
  			types.add(type);
  		});
  		pkg.setTypes(types);
  		// The version string comes from Double.toString, so an API version of 58.0 is written as
  		// "58.0".
  		pkg.setVersion(pVersion);
  		return FlexSalesforceJAXBUtil.marshalToString(pkg);
  	}
  	
  	public Map<String, List<FlexMetadataInfo>> generateV2PackageMetaData(Map<String, Serializable> pProperties)
  			throws FlexCheckedException {
  		Map<String, List<FlexMetadataInfo>> packageMap = new TreeMap<String, List<FlexMetadataInfo>>();
  		SalesforceListMetadataService listMetadataService = new SalesforceListMetadataService(
			getFlexSalesforceAuthFieldsObject(pProperties));
  		
  		// The TreeMap created above is discarded and replaced with the service's result.
  		packageMap = listMetadataService.getManifestAsMapMetadataInfo();
  					
  		return packageMap;
  	}
  	
  	public Map<String, List<String>> generateV2PackageObject(Map<String, Serializable> pProperties)
  			throws FlexCheckedException {
  		String methodName = "generateV2PackageObject";
  		Map<String, List<String>> packageMap = new TreeMap<>();
  		SalesforceListMetadataService listMetadataService = new SalesforceListMetadataService(
			getFlexSalesforceAuthFieldsObject(pProperties));
  		
  		// The map returned here is filtered in place below, so its key-set iterator must support
  		// remove.
  		packageMap = listMetadataService.getManifestAsMap();
  		String excludeString = (String)pProperties.get("FD_PARTIAL_FILE_EXCLUDES");
		IntegrationIncludeExclude exclude = new IntegrationIncludeExclude(null, excludeString);
		
		// Removal goes through the iterator so the map can be changed while walking it
		for(Iterator<String> typeIterator = packageMap.keySet().iterator(); typeIterator.hasNext();) {
			String type = typeIterator.next();
			// Type names and member names are checked against the same exclude patterns. A type is
			// dropped when isMatch is false for its name, and a type kept with [A, B] where B
			// fails isMatch becomes [A].
			if(!exclude.isMatch(type)) {
				LOG.logFinest(methodName, "Removing {0} as the type matched with exclude", type);
				typeIterator.remove();
			} else {
				List<String> members = packageMap.get(type);
				// Replacing the value of a key that already exists does not change the map's
				// structure, so the iterator stays valid for the next step.
				packageMap.put(type, members.stream().filter(s->exclude.isMatch(s)).collect(Collectors.toList()));
			}
		}
  		
  		return packageMap;
  	}
  	
  	public void createScratchOrg(Map<String, Serializable> pProperties, String pEdition, String pOrgUserName, int durationDay) throws FlexCheckedException {
  	
		SalesforceScratchOrgService scratchOrgService = 
				new SalesforceScratchOrgService(getFlexSalesforceAuthFieldsObject(pProperties));
		// The duration is passed to the service as a decimal string; for example, 7 days becomes
		// "7".
		scratchOrgService.createScratchOrg(pEdition, pOrgUserName, Integer.toString(durationDay));
	
  	}

  	@Override
  	public boolean needsAdditionalFilesFromSCMRepository() {  		
  		return true;
  	}

  	@Override
  	public void extractAdditionalFilesFromSCMRepository(Map<String, String> pRequestedPackageFiles, 
  														File pProjectFolderInRepository, File pExportFolder) throws FlexCheckedException {
  		String methodName = "extractAdditionalFilesFromSCMRepository";
  		// Only the keys of pRequestedPackageFiles are used; their values play no part in the copy.
  		LOG.logInfoEntering(methodName, pRequestedPackageFiles, pProjectFolderInRepository, pExportFolder);  		
  		
  		// Missing files to be extracted from SCM Repository are Meta Files corresponding to Non-destructive files (where meta file is not included in the commit)  				
  		
  		// For every file in package files, check if its Meta file is available in ExportFolder, if not check if it's available in project folder in Scm Repository  		  		  		
  		for (String lFileKey : pRequestedPackageFiles.keySet()) {							
  			
			// There may be few files as part of commit which may not contain the meta file
			// We have to extract only those meta files which are missing  			

			File lExportMetaFile = new File(pExportFolder, lFileKey + "-meta.xml");
			// The meta file sits beside its file with "-meta.xml" appended. The key
			// "classes/Foo.cls" looks for "classes/Foo.cls-meta.xml" under both folders.
			LOG.logFinest(methodName, "Meta file in ExportFolder {0}. File exists Status: {1}",
						lExportMetaFile.getAbsoluteFile(), lExportMetaFile.isFile());
			
			File lProjectMetaFile = new File(pProjectFolderInRepository, lFileKey + "-meta.xml");
			LOG.logFinest(methodName, "Meta file in Project Folder {0}. File exists Status: {1}",
						lProjectMetaFile.getAbsoluteFile(), lProjectMetaFile.isFile());

			// If meta file for a particular data file is not available as part of export, 
			// but, does exist in the project folder as part of Commit
			if (!lExportMetaFile.isFile() && lProjectMetaFile.isFile()) {
				// A meta file that already exists in the export folder is never overwritten, and a
				// file with no meta file in the project folder is skipped without error.
				FlexFileUtils.copyFile(lProjectMetaFile, lExportMetaFile);
				LOG.logFinest(methodName, "Meta file copy completed. File Exists Status: {0}",
						lExportMetaFile.isFile());
			}
  		}
  					
		LOG.logFinestExiting(methodName);
  	}
  
		//salesforce subcomponents
  	@Override
  	public List<String> getProjectObjectTypesSubcomponentsSupported() {
  		
  		// Returns the name of each enum constant, in declaration order, as a new list on each
  		// call. The framework's subcomponent support is exactly the set of types that enum lists.
  		SalesforceSubComponentsService.SubComponentSupportedTypes[] supportedTypes = SalesforceSubComponentsService.SubComponentSupportedTypes.values();
  		List<String> stringSupportedTypes = new ArrayList<>();
  		for(SalesforceSubComponentsService.SubComponentSupportedTypes supportedType : supportedTypes) {
  			stringSupportedTypes.add(supportedType.name());
  		}
  		return stringSupportedTypes;
        
        
    }
  	  	
  	@Override
  	public List<String> getProjectObjectsNotSupportedForDestructive() {
  		// Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
  		return Arrays.asList(new String[] {SalesforceConstants.SALESFORCE_TYPE_ENUM.DATA.name()});
  	}
  	
	@Override
    public List<SubComponentDataPojo> getSubcomponents(List<SubComponentDataPojo> pProjectObjects,
			Long pProjectId, Long pStreamId, Long pEnvironmentId, Long pInstanceId, String pSalesforceAccount,
    		String pWorkingDirectoryPath) throws FlexCheckedException { 	
    	String methodName = "getSubcomponents";
    	LOG.logFinestEntering(methodName, pProjectObjects, pProjectId, pStreamId, pSalesforceAccount, pWorkingDirectoryPath);
		List<SubComponentDataPojo> subcomponents = new ArrayList<>();    		
		// An empty input returns an empty list without building a service or reading any
		// properties.
		if(pProjectObjects.size() > 0) {
			List<FlexSalesforceObject> projectObjects = new ArrayList<>();
			for(SubComponentDataPojo projectObject : pProjectObjects) {
				String localFilePath = null;
				// With a working directory, each object must already exist there, and the first
				// missing one throws. Without one, the local path stays null.
				if(FlexCommonUtils.isNotEmpty(pWorkingDirectoryPath)) {
					// The object path is resolved under the working directory. For example,
					// "src/classes/A.cls" under "/work" gives "/work/src/classes/A.cls", and its
					// absolute path is passed on.
					File localFile = new FlexFilePath(pWorkingDirectoryPath).append(projectObject.getObjectPath()).asFile();
					if(!localFile.exists()) {
						throw new FlexCheckedException("File " + projectObject.getObjectPath() + " not found. Unable to find sub components.");
					}
					localFilePath = localFile.getAbsolutePath();
				}
				FlexSalesforceObject sfObj = new FlexSalesforceObject();
				sfObj.setObjectPath(projectObject.getObjectPath());
				sfObj.setObjectType(projectObject.getObjectTypeCode());
				sfObj.setLocalFilePath(localFilePath);
				projectObjects.add(sfObj);
			}
			List<FlexSalesforceObject> sfSubcomponents = new ArrayList<>();
			SalesforceSubComponentsService subcomponentService = null;
			// With an account code, the service gets full credentials and the flag true. Without
			// one, it gets an empty auth object and false, leaving the work to the local files.
			if(FlexCommonUtils.isNotEmpty(pSalesforceAccount)) {
								
				Properties sfAccountProps  = (Properties) AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesByInstanceCode",
						pSalesforceAccount);
				Map<String, Map<String, PropertyValue>> instancePropertyMap = sfAccountProps.getInstancePropertyMap();
				Map<String, PropertyValue> sfAccountProperties = instancePropertyMap.get(pSalesforceAccount);
				
				Properties envInstProps = (Properties) AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesBySpecificEnvironmentInstanceProject",
						pEnvironmentId, pInstanceId, pProjectId);
				
				// Takes the first value of the environment-instance property map, so at least one
				// entry is required. An empty map throws IndexOutOfBoundsException.
				Map<String, PropertyValue> envInstProperties = new ArrayList<>(envInstProps.getInstancePropertyMap().values()).get(0);
				FlexSalesforceAuthFieldsObject flexSalesforceAuthFieldsObject = new FlexSalesforceAuthFieldsObject();
				// The API version comes from the environment instance, not the account, and falls
				// back to 58.0 when absent.
				Double apiVersion = (Double) getPropertyValue(envInstProperties, FDSF_API_VERSION);
				if(apiVersion == null) {
					apiVersion = 58.0d;
				}
				
				flexSalesforceAuthFieldsObject.setUsername((String) getPropertyValue(sfAccountProperties, FDSFCA_USER));
				flexSalesforceAuthFieldsObject.setPassword((String) getPropertyValue(sfAccountProperties, FDSFCA_PASSWORD));
				flexSalesforceAuthFieldsObject.setSecurityAccessToken((String) getPropertyValue(sfAccountProperties, FDSFCA_SECURITY_TOKEN));
				flexSalesforceAuthFieldsObject.setClientId((String) getPropertyValue(sfAccountProperties, FDSFCA_CLIENT_ID));
				flexSalesforceAuthFieldsObject.setJwtKeyFilePath((String) getPropertyValue(sfAccountProperties, FDSFCA_SERVER_KEY_FILE));
				flexSalesforceAuthFieldsObject.setHttpsProtocol((String) getPropertyValue(sfAccountProperties, FDSF_HTTPS_PROTOCOL));
				flexSalesforceAuthFieldsObject.setSandboxName((String) getPropertyValue(sfAccountProperties, FDSFCA_SANDBOX));
				flexSalesforceAuthFieldsObject.setApiVersion(apiVersion);
				flexSalesforceAuthFieldsObject.setClientSecret((String) getPropertyValue(sfAccountProperties, FDSFCA_CLIENT_SECRET));
				flexSalesforceAuthFieldsObject.setUrl((String) getPropertyValue(sfAccountProperties, FDSFCA_URL));
				subcomponentService = new SalesforceSubComponentsService(flexSalesforceAuthFieldsObject, true);
			}else {
				subcomponentService = new SalesforceSubComponentsService(new FlexSalesforceAuthFieldsObject(), false);
			}
			File workingDirectoryFile = null;
			if(FlexCommonUtils.isNotEmpty(pWorkingDirectoryPath)) {
				workingDirectoryFile = new File(pWorkingDirectoryPath);
			}
			sfSubcomponents = subcomponentService.listSubComponents(
				projectObjects, workingDirectoryFile);
			// Results without a subcomponent name are dropped, so the output can be shorter than
			// what the service returned.
			for(FlexSalesforceObject sfSubcomponent : sfSubcomponents) {
				if(FlexCommonUtils.isNotEmpty(sfSubcomponent.getSubComponentName())) {
					subcomponents.add(new SubComponentDataPojo(sfSubcomponent));
				}
			}
		}
		LOG.logFinestExiting(methodName, subcomponents);
		return subcomponents;
    }    
    
    private Object getPropertyValue(Map<String, PropertyValue> pPropertyMap, String pKey) {
    	// Returns the raw stored value, or null when the key is absent. A null pPropertyMap throws
    	// NullPointerException.
    	PropertyValue propValue = pPropertyMap.get(pKey);
    	if(propValue != null) {
    		return propValue.getValue();
    	}
    	return null;
    }
  	  	
  	public void retrieveFromSalesforce(Map<String, Serializable> pProperties, String pProjectPath, Map<String, Serializable> pSourceProperties, 
  			String pPackageXml, String pSourcePath, String pTargetPath) throws FlexCheckedException {
  		String methodName = "retrieveFromSalesforce";
  		LOG.logInfoEntering("retrieveFromSalesforce", pPackageXml, pSourcePath, pTargetPath);
 		
 		// Stays true only when the caller supplies a package XML. Full-org retrievals, whose
 		// package is generated here, set it to false.
 		boolean addProfileDepType = true;
  		// Null - if it's Project Vs Salesforce compare
 		SalesforceRetrieveService targetRetrieveService = new SalesforceRetrieveService(
 				getFlexSalesforceAuthFieldsObject(pProperties));
 		
  		// Non-null source properties mean an org-to-org compare, and two retrievals are run. Null
  		// means project against Salesforce, and only the target org is retrieved.
  		if(pSourceProperties != null) {
  			// Two org settings are present, Org to Org compare call
  			String sourcePackageXml = pPackageXml;
  			String targetPackageXml = pPackageXml;
  			// When no package XML is given, each org gets its own manifest, built from its own
  			// listing and its own API version, so the two packages can differ.
  			if(FlexCommonUtils.isEmpty(pPackageXml)) {
  				// No pPackageXml supplied, Retrieve all from Environment
  				// Environment 1 & 2
  	  			addProfileDepType = false;
  				Double sourceApiVersion = getApiVersion(pSourceProperties);	
  	  	  		sourcePackageXml = convertPackageObjectMapToString(generateV2PackageObject(pSourceProperties),sourceApiVersion.toString());
  	  	  	 	Double targetApiVersion = getApiVersion(pProperties);
  	  	  		targetPackageXml = convertPackageObjectMapToString(generateV2PackageObject(pProperties),targetApiVersion.toString());  	  		
  			}
  			
 	  		// Actual files is not sent for project path for Org to Org compare
 	  		targetRetrieveService.retrieveFilesForPackage(null, pTargetPath, targetPackageXml , addProfileDepType);
 	  	 	// The target is retrieved before the source. A failure on the target throws before the
 	  	 	// source org is contacted.
 	  	 	SalesforceRetrieveService sourceRetrieveService = new SalesforceRetrieveService(
 					getFlexSalesforceAuthFieldsObject(pSourceProperties));
 	  		sourceRetrieveService.retrieveFilesForPackage(null, pSourcePath, sourcePackageXml , addProfileDepType);
  		}else {   			
  			if(FlexCommonUtils.isEmpty(pPackageXml)) {
  				// Retrieve all from Environment
  	  			addProfileDepType = false;
	  	    	Double apiVersion = getApiVersion(pProperties);
	  	  		 // The generated manifest replaces the empty argument, and pProjectPath is passed
	  	  		 // so the service can work against the project files.
	  	  		 pPackageXml = convertPackageObjectMapToString(generateV2PackageObject(pProperties),apiVersion.toString());
  			}
  			// One org setting is present, Project Vs Salesforce compare call
  			targetRetrieveService.retrieveFilesForPackage(pProjectPath, pTargetPath, pPackageXml, addProfileDepType);
  		}
  		LOG.logInfoExiting("retrieveFromSalesforce");
    }
  	
  	public void retrieveFromPackageConfig(Map<String, Serializable> pProperties,
			String pTargetPath, com.sforce.soap.metadata.Package pkg) throws FlexCheckedException {
  		String methodName = "retrieveFromPackageConfig";
  		LOG.logInfoEntering("retrieveFromPackageConfig", pTargetPath, pkg);
  		// The package config is passed to the service unchanged; pProperties only decides which
  		// org to connect to.
  		SalesforceRetrieveService retrieveService = new SalesforceRetrieveService(
 				getFlexSalesforceAuthFieldsObject(pProperties));
  		retrieveService.retrieveFilesForPackageConfig(pTargetPath, pkg);
  	}  
  	
  	public List<FlexSalesforceObject> getSalesforceObjects(String pSourcePath, String pTargetPath, boolean isOrgToOrgCompare) throws FlexCheckedException {
  		String methodName = "getSalesforceObjects";
		LOG.logInfoEntering("getSalesforceObjects", pSourcePath , pTargetPath, isOrgToOrgCompare);
  		List<FlexSalesforceObject> sfObjects = new ArrayList<>();
  		SalesforceMetadataCompareService compareService = new SalesforceMetadataCompareService();
  		// Compares the two folders filled by retrieveFromSalesforce, so both retrievals must be
  		// complete first. The list created above is replaced by the service's result.
  		sfObjects = compareService.compare(pSourcePath, pTargetPath, isOrgToOrgCompare);		
  		LOG.logInfoExiting("getSalesforceObjects");
  		return sfObjects;
  	}
  	
  	@Override
    public List<ProjectObjectDependencyPojo> analyzeDependencies(Long pProjectId, Long pEnvironmentId, 
			Long pInstanceId, String pSalesforceAccountCode) throws FlexCheckedException {
  		String methodName = "analyzeDependencies";
  		LOG.logFinestEntering(methodName, pProjectId, pEnvironmentId, pInstanceId, pSalesforceAccountCode);
  		FlexSalesforceAuthFieldsObject auth = new FlexSalesforceAuthFieldsObject();
  		// With no account code, auth stays empty, the client ID check below fails, and the method
  		// throws. An account code is therefore required in practice.
  		if(FlexCommonUtils.isNotEmpty(pSalesforceAccountCode)) {
			 				
			  Properties sfAccountProps  = (Properties) AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesByInstanceCode",
					pSalesforceAccountCode);
			  Map<String, Map<String, PropertyValue>> instancePropertyMap = sfAccountProps.getInstancePropertyMap();
			  Map<String, PropertyValue> sfAccountProperties = instancePropertyMap.get(pSalesforceAccountCode);
			  String user = (String) getPropertyValue(sfAccountProperties, FDSFCA_USER);
			  String password = (String) getPropertyValue(sfAccountProperties, FDSFCA_PASSWORD);
			  String securityToken = (String) getPropertyValue(sfAccountProperties, FDSFCA_SECURITY_TOKEN);
			  String url = (String) getPropertyValue(sfAccountProperties, FDSFCA_URL);
			  String clientId = (String) getPropertyValue(sfAccountProperties, FDSFCA_CLIENT_ID);
			  String clientSecret = (String) getPropertyValue(sfAccountProperties, FDSFCA_CLIENT_SECRET);
			  String sandboxName = (String) getPropertyValue(sfAccountProperties, FDSFCA_SANDBOX);
			  String keyFile = (String) getPropertyValue(sfAccountProperties, FDSFCA_SERVER_KEY_FILE);

			  Properties envInstProps = (Properties) AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesBySpecificEnvironmentInstanceProject",
			      					pEnvironmentId, pInstanceId, pProjectId);
			  
			  // Takes the first entry of the environment-instance map, as getSubcomponents does,
			  // so an empty map throws IndexOutOfBoundsException.
			  Map<String, PropertyValue> envInstProperties = new ArrayList<>(envInstProps.getInstancePropertyMap().values()).get(0);
			  // Uses FDSF_API_VERSION as stored, null included, without the 58.0 fallback applied
			  // elsewhere in this class.
			  Double apiVersion = (Double) getPropertyValue(envInstProperties, FDSF_API_VERSION);
			  
			  auth.setUrl(url);
			  auth.setUsername(user);
			  auth.setApiVersion(apiVersion);
			  auth.setPassword(password);
			  auth.setSecurityAccessToken(securityToken);
			  auth.setClientId(clientId);
			  auth.setClientSecret(clientSecret);
			  auth.setJwtKeyFilePath(keyFile);
			  auth.setSandboxName(sandboxName);
  		}
  		
  		// Both a client ID and a client secret must be present. Username and password alone are
  		// not enough for the dependency service.
  		if(FlexCommonUtils.isEmpty(auth.getClientId()) || FlexCommonUtils.isEmpty(auth.getClientSecret())) { // NOPMD
  			throw new FlexCheckedException("The Dependency Analysis requires Client ID and Client Secret. "
  					+ "Please configure Client ID and Client Secret for Salesforce Account[" + pSalesforceAccountCode + "]"); // NOPMD
  		} 
  		
  		SalesforceDependencyService dependencyService = new SalesforceDependencyService(auth);
  		List<FlexSalesforceObject> objects = dependencyService.listDependenciesForObjects();
  		List<ProjectObjectDependencyPojo> dependencyList = new ArrayList<>();
  		// Flattens the result into one pojo per object and dependency pair. Object A with
  		// dependencies B and C gives (A to B) and (A to C), and an object with no dependencies
  		// adds nothing.
  		for(FlexSalesforceObject object : objects) {
  			for(FlexSalesforceObject dependency : object.getDependencies()) {
  				ProjectObjectDependencyPojo pojo = new ProjectObjectDependencyPojo();
  				pojo.setProjectObjectPath(object.getObjectPath());
  				pojo.setDependentObjectPath(dependency.getObjectPath());
  				pojo.setDependentObjectType(dependency.getObjectType());
  				dependencyList.add(pojo);
  			}
  		}
  		LOG.logFinestExiting(methodName, dependencyList);
  		return dependencyList;
  	}
  	  		
  	public List<SubComponentDataPojo> getDependepentProfileAndPermissionsets(
			List<FlexSalesforceObject> pProjectObjects, Map<String, Serializable> pProperties) throws FlexCheckedException {
  		String methodName = "getDependepentProfileAndPermissionsets";
 		// The entry log allows for a null list and records its size as 0.
 		LOG.logFinestEntering(methodName, pProjectObjects != null ? pProjectObjects.size() : 0);
  		List<SubComponentDataPojo> subcomponents = new ArrayList<>(); 
		// An empty list returns an empty result without contacting Salesforce.
		if (FlexCommonUtils.isNotEmpty(pProjectObjects)) {
			List<FlexSalesforceObject> sfObjects = new ArrayList<>();
			FlexSalesforceAuthFieldsObject flexSalesforceAuthFieldsObject = getFlexSalesforceAuthFieldsObject(pProperties);

			SalesforceDependencyService dependencyService = new SalesforceDependencyService(
					flexSalesforceAuthFieldsObject);
			sfObjects = dependencyService.getProfileAndPermissionsetDependents(pProjectObjects);
			for (FlexSalesforceObject sfObj : sfObjects) {
				// Only entries that carry a subcomponent name become SubComponentDataPojo results.
				if (FlexCommonUtils.isNotEmpty(sfObj.getSubComponentName())) {
					subcomponents.add(new SubComponentDataPojo(sfObj));
				}
			}
		}
		LOG.logFinestExiting(methodName, subcomponents);
		return subcomponents;
	}
  	  	  	  	  	
  	public List<FlexSalesforceObject> showProfilesAndPermissionSetChanges(
			FlexSalesforceObject pSalsforceObj, Map<String, Serializable> pTargetProperties, String pTargetPath, 
			Map<String, Serializable> pSourceProperties, String pSourcePath) throws FlexCheckedException {
  		String methodName = "showProfilesAndPermissionSetChanges";
  		LOG.logFinestEntering(methodName, pSalsforceObj, pSourcePath , pTargetPath);
  		List<FlexSalesforceObject> sfObjects = new ArrayList<>();
  		FlexSalesforceAuthFieldsObject targetAuthFieldsObject = getFlexSalesforceAuthFieldsObject(pTargetProperties);
  		FlexSalesforceAuthFieldsObject sourceAuthFieldsObject = null;  		
  		// Without source properties, the source auth stays null, which this class uses for the
  		// project against Salesforce case. With them, both orgs are compared.
  		if(pSourceProperties != null) {
  			sourceAuthFieldsObject = getFlexSalesforceAuthFieldsObject(pSourceProperties);
  		}
  		SalesforceDependencyCompareService compareService = new SalesforceDependencyCompareService(sourceAuthFieldsObject, targetAuthFieldsObject);
  		// The single object is wrapped in a one-element list, because the service works on lists.
  		sfObjects.addAll(compareService.getProfileAndPermissionsetCompareSalesforceObects(Arrays.asList(pSalsforceObj), pTargetPath, pSourcePath));		
  		return sfObjects;
  	}  	
  	
  	@Override
    public String getPackageFilesSequenceInfoMessage() {
    	// A fixed message telling users that the sequence numbers only affect display.
    	return "The file sequence number is only for display purpose.";
    }
}
