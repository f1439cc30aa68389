/*
 * Lists the integrations in an Oracle Integration account, turns them into project object paths,
 * and tells the deployment framework how to find and package integration files from source
 * control. refreshProjectObjectPaths0 first checks the account properties with validate, then gets
 * a client from getRestClient, which asks getAuthHeader for the Authorization value. The listed
 * integrations are filtered by include/exclude rules; any that are missing get new paths, and
 * paths no longer listed can be inactivated. listObjectFiles maps archives and attribute files
 * found on disk back to integration entries, and extractAdditionalFilesFromSCMRepository copies
 * properties files into an export folder.
 */
package jaltenix.fd.model.integration.partial.oic;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.integration.util.IntegrationIncludeExclude;
import jaltenix.fd.model.integration.util.oci.OCIAuth;
import jaltenix.fd.model.integration.util.oci.input.JWTUserAssertionInput;
import jaltenix.fd.model.integration.util.oci.input.ResourceOwnerInput;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.utils.FlexFindFilesUtils;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PartialOICIntegration extends DefaultPartialDeployIntegration {

	private static final String CLZ_NAM = PartialOICIntegration.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Keys looked up in the account property map; validate decides which of them must be non-empty
	 * for each auth type.
	 */
	private static final String FDOICACCT_BASE_URI = "FDOICACCT_BASE_URI";

	private static final String FDOICACCT_USERNAME = "FDOICACCT_USERNAME";

	private static final String FDOICACCT_PASSWORD = "FDOICACCT_PASSWORD";

	private static final String FDOICACCT_AUTHTYPE = "FDOICACCT_AUTHTYPE";

	private static final String FDOICACCT_CLIENT_ID = "FDOICACCT_CLIENT_ID";

	private static final String FDOICACCT_CLIENT_SECRET = "FDOICACCT_CLIENT_SECRET";

	private static final String FDOICACCT_SCOPE = "FDOICACCT_SCOPE";

	private static final String FDOICACCT_IDENTITY_BASE_URI = "FDOICACCT_IDENTITY_BASE_URI";

	private static final String FDOICACCT_KEYSTORE_PASS = "FDOICACCT_KEYSTORE_PASS";

	private static final String FDOICACCT_KEYSTORE_PATH = "FDOICACCT_KEYSTORE_PATH";

	private static final String FDOICACCT_CERT_ALIAS = "FDOICACCT_CERT_ALIAS";

	private static final String FDOICACCT_CERT_PASS = "FDOICACCT_CERT_PASS";

	private static final String FDOICACCT_CERT_ALGORITHM = "FDOICACCT_CERT_ALGORITHM";

	/**
	 * Written as the SOURCE attribute of every new path, and used to pick and later inactivate
	 * only the paths that came from this integration.
	 */
	private static final String OIC_SOURCE_VALUE = "OIC";

	@Override
	protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects, Map<String, Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
		String methodName = "refreshProjectObjectPaths0";
		LOG.logFinestEntering(methodName);

		// Paths found in the response are removed from this list, so what is left after the loop
		// is the set of known paths the account no longer reports.
		List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(OIC_SOURCE_VALUE);

		// Runs before the client is built because getAuthHeader switches on the auth type and
		// needs the credentials validate has already required.
		validate(pProperties);
		FlexRESTClient client = getRestClient(pProperties);
		client.setValidateResponse(true);
		FlexRESTClientResponse response = client.get();
		// The body must be a JSON object holding an "items" array; org.json throws if the key is
		// missing or is not an array.
		JSONArray jsonArray = (new JSONObject(response.getResponseString())).getJSONArray("items");
		IntegrationIncludeExclude includeExcludeLogic = new IntegrationIncludeExclude(pProperties);
		Map<String, Serializable> defaultAttributes = new HashMap<String, Serializable>();
		defaultAttributes.put("SOURCE", OIC_SOURCE_VALUE);

		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			// Integration ids come as CODE|VERSION; stored as a path with '_' instead of '|'
			String id = jsonObject.optString("id");
			// For example "ORDERS|01.00.0000" becomes "/ORDERS_01.00.0000"; a missing id gives an
			// empty string and so the path "/".
			id = id.replace('|', '_');
			id = "/" + id;
			// Only matching ids are taken out of allExisting, so a path excluded by the rules
			// stays there and can be inactivated below.
			if (includeExcludeLogic.isMatch(id)) {
				allExisting.remove(id);
				ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(id);
				// Paths that already exist are left as they are; only unknown ids get a new
				// INTEGRATION path tagged with SOURCE=OIC.
				if (projectObjectPath == null) {
					ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath("INTEGRATION", id);
					pNewObjects.add(newProjectObjectPath);
					newProjectObjectPath.initializeAttributes(defaultAttributes);
					LOG.logFiner(methodName, "Added {0}", newProjectObjectPath);
				}
			}
		}
		if (sortFileCatalogAfterDiscover()) {
			resortAllFiles(pProjectObjects, pProperties);
		}
		int inactivatedFilesCount = 0;
		if (pInactivateMissingFiles) {
			// Inactivation only touches OIC-sourced paths left in allExisting, so other sources in
			// the same project are unaffected.
			inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, OIC_SOURCE_VALUE);
		}
		// The new-object count is the size of the whole list, so entries the caller put in
		// pNewObjects before this call are counted too.
		DiscoverFilesResponse discoverResponse = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
		LOG.logFinestExiting(methodName, discoverResponse);
		return discoverResponse;
	}

	private FlexRESTClient getRestClient(Map<String, Serializable> pProperties) throws FlexCheckedException {
		String methodName = "getRestClient";
		// Properties hold credentials, so only a mask is logged.
		LOG.logFinestEntering(methodName, pProperties != null ? "*****" : null);
		String baseUrl = (String) pProperties.get(FDOICACCT_BASE_URI);
		String queryParamsStr = "";
		// Oracle Integration 3 URLs carry the instance as a query parameter
		if (baseUrl.contains("integrationInstance=")) {
			queryParamsStr = baseUrl.substring(baseUrl.lastIndexOf("?") + 1);
			baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("?"));
		}

		// Only one trailing slash is removed, so the fixed path added below does not start with a
		// doubled slash.
		if (baseUrl.endsWith("/")) {
			baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/"));
		}
		FlexRESTClient client = new FlexRESTClient(baseUrl);
		// The header is computed each time a client is built, so an OAuth token is requested anew
		// for each discovery run.
		client.addHeader("Authorization", getAuthHeader(pProperties));

		if (FlexCommonUtils.isNotEmpty(queryParamsStr)) {
			client.queryparameters(queryParamsStr);
		}
		client.path("/ic/api/integration/v1/integrations");
		LOG.logFinestExiting(methodName, client);
		return client;
	}

	private String getAuthHeader(Map<String, Serializable> pProperties) throws FlexCheckedException {
		String methodName = "getAuthHeader";
		LOG.logFinestEntering(methodName, pProperties != null ? "*****" : null);
		String url = (String) pProperties.get(FDOICACCT_BASE_URI);
		String username = (String) pProperties.get(FDOICACCT_USERNAME);
		String password = (String) pProperties.get(FDOICACCT_PASSWORD);
		String authType = (String) pProperties.get(FDOICACCT_AUTHTYPE);
		String clientId = (String) pProperties.get(FDOICACCT_CLIENT_ID);
		String clientSecret = (String) pProperties.get(FDOICACCT_CLIENT_SECRET);
		String scope = (String) pProperties.get(FDOICACCT_SCOPE);
		String identityUrl = (String) pProperties.get(FDOICACCT_IDENTITY_BASE_URI);
		String storePass = (String) pProperties.get(FDOICACCT_KEYSTORE_PASS);
		String storePath = (String) pProperties.get(FDOICACCT_KEYSTORE_PATH);
		String certPass = (String) pProperties.get(FDOICACCT_CERT_PASS);
		String certAlias = (String) pProperties.get(FDOICACCT_CERT_ALIAS);
		String certAlgorithm = (String) pProperties.get(FDOICACCT_CERT_ALGORITHM);

		String authHeader = null;
		// Built for every auth type; for BasicAuth the identity URL may be null because validate
		// does not require it there.
		OCIAuth ociAuth = new OCIAuth(identityUrl);

		switch (authType) {
		case "BasicAuth":
			// URLs carrying integrationInstance= are the Oracle Integration 3 form, which this
			// method rejects for basic credentials before any request is made.
			if (url.contains("integrationInstance=")) {
				throw new FlexRuntimeException("BasicAuth is not supported for Oracle Integration 3");
			}

			authHeader = ociAuth.generateBasicAuth(username, password);
			break;
		case "OAuthResourceOwner":
			authHeader = ociAuth.generateResourceOwnerToken((ResourceOwnerInput) new ResourceOwnerInput().withPassword(password).withClientId(clientId).withClientSecret(clientSecret).withAudienceScope(scope).withUsername(username));
			break;
		case "OAuthJWTAssertion":
			authHeader = ociAuth.generateJWTUserAssertionToken(
					(JWTUserAssertionInput) new JWTUserAssertionInput().withKeyStorePath(storePath).withKeyStorePass(storePass).withPrivateCertAlias(certAlias).withPrivateCertPass(certPass).withAlgorithm(certAlgorithm).withClientId(clientId).withClientSecret(clientSecret).withAudienceScope(scope).withUsername(username));
			break;
		// The case labels must match those in validate, which rejects unknown types first; this
		// branch covers direct callers.
		default:
			throw new FlexRuntimeException("Unsupported auth type: " + authType);
		}
		LOG.logFinestExiting(methodName, authHeader == null ? null : "*****");
		return authHeader;
	}

	private void validate(Map<String, Serializable> pProperties) throws FlexCheckedException {
		String authType = (String) pProperties.get(FDOICACCT_AUTHTYPE);
		String username = (String) pProperties.get(FDOICACCT_USERNAME);
		String password = (String) pProperties.get(FDOICACCT_PASSWORD);
		String clientId = (String) pProperties.get(FDOICACCT_CLIENT_ID);
		String clientSecret = (String) pProperties.get(FDOICACCT_CLIENT_SECRET);
		String scope = (String) pProperties.get(FDOICACCT_SCOPE);
		String identityUrl = (String) pProperties.get(FDOICACCT_IDENTITY_BASE_URI);
		String storePass = (String) pProperties.get(FDOICACCT_KEYSTORE_PASS);
		String storePath = (String) pProperties.get(FDOICACCT_KEYSTORE_PATH);
		String certPass = (String) pProperties.get(FDOICACCT_CERT_PASS);
		String certAlias = (String) pProperties.get(FDOICACCT_CERT_ALIAS);
		String certAlgorithm = (String) pProperties.get(FDOICACCT_CERT_ALGORITHM);

		// Checking the auth type here keeps a null value from reaching the switch, where switching
		// on a null String throws NullPointerException.
		validateProperty(authType, FDOICACCT_AUTHTYPE);
		// A username is required for all three auth types, including the JWT assertion, which
		// passes it as the asserted user.
		validateProperty(username, FDOICACCT_USERNAME);
		switch (authType) {
		case "BasicAuth":
			validateProperty(password, FDOICACCT_PASSWORD);
			break;
		case "OAuthResourceOwner":
			validateProperty(identityUrl, FDOICACCT_IDENTITY_BASE_URI);
			validateProperty(password, FDOICACCT_PASSWORD);
			validateProperty(clientId, FDOICACCT_CLIENT_ID);
			validateProperty(clientSecret, FDOICACCT_CLIENT_SECRET);
			validateProperty(scope, FDOICACCT_SCOPE);
			break;
		// The JWT flow needs keystore and certificate settings instead of a password; the password
		// is not checked here.
		case "OAuthJWTAssertion":
			validateProperty(identityUrl, FDOICACCT_IDENTITY_BASE_URI);
			validateProperty(clientId, FDOICACCT_CLIENT_ID);
			validateProperty(clientSecret, FDOICACCT_CLIENT_SECRET);
			validateProperty(scope, FDOICACCT_SCOPE);
			validateProperty(storePass, FDOICACCT_KEYSTORE_PASS);
			validateProperty(storePath, FDOICACCT_KEYSTORE_PATH);
			validateProperty(certPass, FDOICACCT_CERT_PASS);
			validateProperty(certAlias, FDOICACCT_CERT_ALIAS);
			validateProperty(certAlgorithm, FDOICACCT_CERT_ALGORITHM);
			break;
		default:
			throw new FlexRuntimeException("Unsupported auth type: " + authType);
		}

	}

	/**
	 * Throws a checked exception naming the missing key so the caller can report which account
	 * setting to fill in.
	 */
	private void validateProperty(String pProperty, String pPropertyName) throws FlexCheckedException {
		if (FlexCommonUtils.isEmpty(pProperty)) {
			throw new FlexCheckedException("OIC Cloud Account property " + pPropertyName + " was not provided but is required.");
		}
	}

	@Override
	public List<File> listObjectFiles(File pFile, String pMetaDataDirectoryName) {
		String methodName = "listObjectFiles";

		LOG.logFinestEntering(methodName, pFile, pMetaDataDirectoryName);
		// Each .iar archive stands for one integration; for example "Orders/Orders.iar" yields the
		// folder "Orders", while "exports/Orders.iar" yields the archive itself.
		List<File> iarFiles = new FlexFindFilesUtils(pFile).findFileWithExtension("iar");
		List<File> potentialObjectFiles = new ArrayList<File>();
		for (File iarFile : iarFiles) {
			File parentDirectory = iarFile.getParentFile();
			// An iar inside a folder of the same name is represented by that folder
			if (parentDirectory.getName().equals(iarFile.getName().substring(0, iarFile.getName().lastIndexOf('.')))) {
				potentialObjectFiles.add(parentDirectory);
			} else {
				potentialObjectFiles.add(iarFile);
			}
		}
		List<File> propertyFiles = new FlexFindFilesUtils(pFile).findFileWithName("ics_project_attributes.properties");
		for (File propertyFile : propertyFiles) {
			// The attributes file sits four levels below the integration folder, so for
			// "X/a/b/c/ics_project_attributes.properties" the folder X is added.
			File integrationDirectory = propertyFile.getParentFile().getParentFile().getParentFile().getParentFile();
			potentialObjectFiles.add(integrationDirectory);
		}
		LOG.logFinestExiting(methodName, potentialObjectFiles);
		return potentialObjectFiles;
	}

	@Override
	public String getDisplayName() {
		return "Oracle Integration Cloud";
	}

	@Override
	public String getFileNameLabel(String pObjectTypeCode) {
		return "Integration";
	}

	@Override
	public ProjectTypeEnum getIntegrationProjectType() {
		return ProjectTypeEnum.ORACLE_INTEGRATION_CLOUD;
	}

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}

	@Override
	public boolean isObjectPathRefreshFromBackendSystemSupported() {
		return true;
	}

	@Override
	public boolean isProjectObjectCreateSupportedForType(String pObjectTypeCode) {
		return false;
	}

	@Override
	public List<String> getProjectObjectTypesCreateSupported() {
		return Collections.emptyList();
	}

	@Override
	public boolean isObjectPathEvaluateSupported() {
		return true;
	}

	@Override
	public boolean isObjectTypeMoveSupported() {
		return false;
	}

	@Override
	public boolean needsAdditionalFilesFromSCMRepository() {
		return true;
	}

	@Override
	public void extractAdditionalFilesFromSCMRepository(Map<String, String> pRequestedPackageFiles, File pProjectFolderInRepository, File pExportFolder) throws FlexCheckedException {
		String methodName = "extractAdditionalFilesFromSCMRepository";
		LOG.logFineEntering(methodName, pRequestedPackageFiles, pProjectFolderInRepository, pExportFolder);
		// Only files directly matched by extension in the project folder are taken; each is copied
		// under its own name into the flat export folder.
		final File[] matchingFiles = FlexFileUtils.getListOfFilesMatchingExt(pProjectFolderInRepository, "properties");

		if (FlexCommonUtils.isNotEmpty(matchingFiles)) {
			LOG.logFinest(methodName, "The following connectionPlan files {0} will be copied to target folder {1}", Arrays.toString(matchingFiles), pExportFolder);
			for (File file : matchingFiles) {
				// The export folder is created only when at least one properties file exists, so
				// with no matches nothing is written.
				FlexFileUtils.ensureDirectory(pExportFolder);
				FlexFileUtils.copyFile(file, new File(pExportFolder, file.getName()));
			}
		}
		LOG.logFinerExiting(methodName);
	}
}
