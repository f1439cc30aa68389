/*
 * Discovers Oracle CPQ migration packages and records each one in a project's object catalog as a
 * MIGRATION_PACKAGE object. refreshProjectObjectPaths0 gets the package list from
 * getOracleCPQPackages. That method takes a cloud account code from the environment properties,
 * reads that account's URL and credentials through the properties API, and issues a REST GET. Each
 * returned name becomes "<name>.zip". Names missing from the catalog are created with SOURCE and
 * PACKAGE_NAME attributes, and catalog paths the server no longer reports can be inactivated. The
 * remaining overrides give fixed capability answers for the CPQ project type.
 */
package jaltenix.fd.model.integration.partial.cpq;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OracleCPQIntegration extends DefaultPartialDeployIntegration {
    private static final String CLZ_NAM = OracleCPQIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Source-type code used both to select the already catalogued paths and as the SOURCE
     * attribute of every new object.
     */
    private static final String CPQ = "CPQ";
    private static final String NAME = "name";

    /**
     * The response counts every entry in pNewObjects, not only the entries added by this call,
     * together with the number of objects inactivated.
     */
    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(final ProjectObjectsList pProjectObjects, final Map<String, Serializable> pProperties, final boolean pInactivateMissingFiles, final List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
        final String methodName = "refreshProjectObjectPaths0";
        LOG.logFinestEntering(methodName, pProjectObjects, pProperties);

        // Each path reported by CPQ is removed from this list below, so what remains afterwards is
        // the set of catalogued paths the server no longer lists.
        List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(CPQ);
        JSONArray objects = this.getOracleCPQPackages(pProperties);

        List<JSONObject> jsonValues = new ArrayList<JSONObject>();
        for (int i = 0; i < objects.length(); i++) {
            jsonValues.add(objects.getJSONObject(i));
        }

        // Sorting by name creates new objects in alphabetical order: packages "b" and "a" yield
        // a.zip before b.zip. An item without a "name" key makes getString throw a JSONException.
        Collections.sort(jsonValues, (a,b) -> a.getString(NAME).compareTo(b.getString(NAME)));
        // One map is reused for every new object, and PACKAGE_NAME is overwritten just before each
        // initializeAttributes call.
        Map<String, Serializable> defaultAttributes = new HashMap<String, Serializable>();
        defaultAttributes.put("SOURCE", CPQ);

        for (JSONObject object : jsonValues) {
            String objectPath = object.getString(NAME) + ".zip";

            LOG.logInfo(methodName, "Processing object with name {0}", objectPath);

            // Catalogued paths carry a leading slash while objectPath does not, so package "quote"
            // removes the entry "/quote.zip".
            allExisting.remove("/"+objectPath);

            ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);

            if(projectObjectPath == null) {
                ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath("MIGRATION_PACKAGE", objectPath);
                pNewObjects.add(newProjectObjectPath);

                defaultAttributes.put("PACKAGE_NAME", object.getString(NAME));
                newProjectObjectPath.initializeAttributes(defaultAttributes);

                newProjectObjectPath.getAttributeByAttributeCode("PACKAGE_NAME").setKeepCurrentValue(true);
                LOG.logInfo(methodName, "Added {0}", newProjectObjectPath);
            }
        }
        // Resorting runs only when sortFileCatalogAfterDiscover allows it, after all new objects
        // exist.
        if (this.sortFileCatalogAfterDiscover()) {
            this.resortAllFiles(pProjectObjects, pProperties);
        }
        int inactivatedFilesCount = 0;
        // Without the flag nothing is inactivated and the count stays 0. With it, the leftover
        // paths in allExisting are inactivated as MIGRATION_PACKAGE objects.
        if (pInactivateMissingFiles) {
            inactivatedFilesCount = this.inactivateMissingFiles(pProjectObjects, allExisting, "MIGRATION_PACKAGE");
        }
        DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
        LOG.logFinestExiting(methodName, response);
        return response;
    }

    /**
     * Needs FDCPQ_CLOUD_ACCOUNT_CODE in pProperties. The account's own properties are checked in
     * the order URL, username, password, and the first missing one raises a FlexCheckedException.
     */
    private JSONArray getOracleCPQPackages(Map<String, Serializable> pProperties) throws FlexCheckedException {
        String methodName = "getOracleCPQItems";
        LOG.logInfoEntering(methodName);

        if (pProperties.get("FDCPQ_CLOUD_ACCOUNT_CODE") == null) {
            throw new FlexCheckedException(methodName, "FDCPQ_CLOUD_ACCOUNT_CODE is a required property, but was not found on the given environment instance.");
        }

        String accountCode = (String)pProperties.get("FDCPQ_CLOUD_ACCOUNT_CODE");

        // The account code is an instance code of its own, and its properties are looked up under
        // that same code in the returned map.
        Properties props = (Properties) AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesByInstanceCode", accountCode);
        Map<String, Map<String, PropertyValue>> instancePropertyMap = props.getInstancePropertyMap();
        Map<String, PropertyValue> properties = instancePropertyMap.get(accountCode);
        
        if (properties.get("FDCPQACCT_INSTANCE_URL") == null) {
            throw new FlexCheckedException(methodName, "FDCPQACCT_INSTANCE_URL is a required property, but was not found on the given Cloud Account.");
        } else if (properties.get("FDCPQACCT_USERNAME") == null) {
            throw new FlexCheckedException(methodName, "FDCPQACCT_USERNAME is a required property, but was not found on the given Cloud Account.");
        } else if (properties.get("FDCPQACCT_PASSWORD") == null) {
            throw new FlexCheckedException(methodName, "FDCPQACCT_PASSWORD is a required property, but was not found on the given Cloud Account.");
        }

        String url = (String)properties.get("FDCPQACCT_INSTANCE_URL").getValue();
        String user = (String)properties.get("FDCPQACCT_USERNAME").getValue();
        String password = (String)properties.get("FDCPQACCT_PASSWORD").getValue();

        LOG.logFine(methodName,"Getting Oracle CPQ Packages items from url {0}, user {1}",url,user);

        // Queries the migrationPackages endpoint under the account URL, sending JSON and using
        // HTTP basic authentication.
        FlexRESTClient client = new FlexRESTClient(url, "/rest/v13/migrationPackages").setValidateResponse(true).mediatype("application/json");
        client.basicauth(user, password);

        FlexRESTClientResponse clientResponse = client.get();
        JSONObject responseObject = FlexJsonUtils.getJSON(clientResponse);

        // A null response or one without "items" throws. An empty "items" array returns normally,
        // so nothing is created and every existing path stays eligible for inactivation.
        if(responseObject != null && responseObject.has("items")) {
            JSONArray  packages = responseObject.getJSONArray("items");

            LOG.logInfoExiting(methodName, packages);
            return packages;
        }else {
            throw new FlexCheckedException("Items not found");
        }
    }

    @Override
    public boolean isProjectObjectsResortSupportedForType(final String pObjectTypeCode) {
        return false;
    }

    @Override
    public boolean isObjectPathRefreshFromBackendSystemSupported() {
        return true;
    }

    @Override
    public String getDisplayName() {
        return "Oracle CPQ";
    }

    @Override
    public boolean isObjectPathEvaluateSupported() {
        return true;
    }

    @Override
    public boolean isObjectEditSupported(final String pObjectTypeCode) {
        return true;
    }

    @Override
    public boolean isObjectTypeMoveSupported() {
        return true;
    }

    @Override
    public boolean isProjectObjectCreateSupportedForType(final String pObjectTypeCode) {
        return false;
    }

    @Override
    public List<String> getProjectObjectTypesCreateSupported() {
        return Collections.emptyList();
    }

    @Override
    public int getFileNameWidth(String pObjectTypeCode) {
        return 500;
    }

    @Override
    public ProjectTypeEnum getIntegrationProjectType() {
        return ProjectTypeEnum.ORACLE_CPQ;
    }

	@Override
	public boolean isObjectPathRefreshFromSCMSupported() {
		return true;
	}
}
