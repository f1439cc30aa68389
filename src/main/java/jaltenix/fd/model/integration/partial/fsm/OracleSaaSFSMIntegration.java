/*
 * Discovers the setup-task, value-set, lookup, fast-formula and flexfield objects of an Oracle
 * SaaS FSM cloud account over its REST API and registers any that are missing as project object
 * paths. refreshProjectObjectPaths0 drives the run: it resolves the account, starts four
 * ExportThreads that each run a CSV export job, and lists setup tasks, value sets and lookups on
 * the calling thread while the exports run. Each export thread posts an export request, polls it
 * until it finishes, writes the decoded zip to a work directory and reads object names from a CSV
 * inside it. Once every thread has been joined, all collected objects become paths under
 * "/SetupTasks/", and only paths not already present are added.
 */
package jaltenix.fd.model.integration.partial.fsm;

import jaltenix.fd.core.Properties;
import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model.pojos.project.oraclesaas.fsm.FSMSetupTask;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.FSMSetupTasksCache;
import jaltenix.fd.model2.graphql.graph.jdbc.project.OracleSaaSFSMObjectTypeEnum;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.common.core.utils.FlexJsonUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class OracleSaaSFSMIntegration
extends DefaultPartialDeployIntegration
{
    /*
     * STATIC
     */
    private static final String CLZ_NAM = OracleSaaSFSMIntegration.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Root of the work area; the export zips are written under its "fsmwork" subdirectory.
     */
    public static final String INSTALL_DIR_PATH = System.getProperty("jaltenix.fd.install.root");
    /**
     * Stored as the SOURCE attribute on every object path this class creates.
     */
    protected static final String CLOUD = "CLOUD";

    /**
     * Holds the base URL and basic-auth credentials that every REST call in this class uses; built
     * once per refresh by getAccount and shared by all export threads.
     */
    class Account
    {
        private String URL = null;
        private String USERNAME = null;
        private String PASSWORD = null;

        public Account(String URL, String USERNAME, String PASSWORD)
        {
            this.URL = URL;
            this.USERNAME = USERNAME;
            this.PASSWORD = PASSWORD;
        }
    }
    /**
     * Runs one setup-task CSV export in the background. After join the caller reads mSuccess,
     * mErrorMessage and mOutput, and join makes the thread's writes to them visible to the caller.
     */
    class ExportThread
    extends Thread
    {
        private final String CLZ_NAM = ExportThread.class.getName();
        private final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
        private final long mId;
        private Account mAccount;
        private String mTaskCode;
        private File mZipFile;
        /**
         * Stays false unless execute returns normally, so a false value after join means the
         * export failed.
         */
        protected boolean mSuccess = false;
        protected String mErrorMessage = null;
        /**
         * Object names read from the exported zip, filled only once the export has finished.
         */
        protected List<String> mOutput = new ArrayList<>();
        public ExportThread(Account pAccount, String pTaskCode, File pZipFile)
        {
            mId = currentThread().getId();
            mAccount = pAccount;
            mTaskCode = pTaskCode;
            mZipFile = pZipFile;
        }
        @Override
        public void run()
        {
            String methodName = "run";
            LOG.logFinerEntering(methodName, mId, mTaskCode, mZipFile);
            try
            {
                // Any exception is caught here rather than propagated, because an uncaught
                // exception would end the thread silently; the message is kept for the caller to
                // report.
                execute();
                mSuccess = true;
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                mErrorMessage = ex.getMessage();
            }
            LOG.logFinerExiting(methodName);
        }
        /**
         * Three steps that must run in this order: start the export and get its process id, poll
         * until the zip has been written, then parse the zip.
         */
        private void execute()
        throws FlexCheckedException, IOException
        {
            String methodName = "execute";
            LOG.logFinerEntering(methodName, mId, mTaskCode, mZipFile);
            LOG.logFinest(methodName, "Ensuring {0} exists", mZipFile.getAbsolutePath());
            // The parent directory and an empty file are created up front so that the later write
            // of the decoded bytes has a place to go.
            if(!mZipFile.exists())
            {
                FlexFileUtils.ensureDirectory(mZipFile.getParentFile());
                mZipFile.createNewFile();
            }
            String processId = exportSetupTask(mAccount, mTaskCode);
            checkStatus(mAccount, mTaskCode, processId, mZipFile);
            mOutput.addAll(readZip(mZipFile));
            LOG.logFinerExiting(methodName);
        }
    }
    /**
     * Lists the five object types that refreshProjectObjectPaths0 assigns to new paths.
     */
    private static final List<String> CREATE_SUPPORTED = new ArrayList<String>(5);
    static
    {
        CREATE_SUPPORTED.add("SETUP_TASK");
        CREATE_SUPPORTED.add("FAST_FORMULA");
        CREATE_SUPPORTED.add("VALUE_SET");
        CREATE_SUPPORTED.add("LOOKUPS");
        CREATE_SUPPORTED.add("FLEXFIELDS");
    }
    /*
     * OVERRIDES
     */
    @Override
    public boolean isProjectObjectsResortSupportedForType(String pObjectTypeCode)
    {
        // Only setup-task paths may be re-sorted; this matches the task-code ordering applied to
        // setup tasks during discovery.
        if("SETUP_TASK".equals(pObjectTypeCode))
        {
            return true;
        }
        return false;
    }
    @Override
    public boolean isObjectTypeMoveSupported()
    {
        return false;
    }
    @Override
    public boolean isRefreshFromBackendInactivateMissingFilesSupported()
    {
        return false;
    }
    @Override
    public ProjectTypeEnum getIntegrationProjectType()
    {
        return ProjectTypeEnum.ORACLE_SAAS_FSM;
    }

    @Override
    public boolean isObjectPathRefreshFromSCMSupported()
    {
        return true;
    }
    @Override
    public int getFileNameWidth(String pObjectTypeCode)
    {
        // The same width is returned for every object type; the argument is ignored.
        return 600;
    }
    @Override
    public List<String> getProjectObjectTypesCreateSupported()
    {
        return CREATE_SUPPORTED;
    }
    @Override
    public boolean isObjectPathEvaluateSupported()
    {
        return false;
    }
    @Override
    public boolean isObjectPathRefreshFromBackendSystemSupported()
    {
        return true;
    }
    /**
     * Returns a response whose first count is the size of pNewObjects after this run's additions.
     * New paths are appended to pNewObjects, and paths that already exist are left untouched. Any
     * REST, export or interruption failure is raised as FlexCheckedException.
     */
    @Override
    protected DiscoverFilesResponse refreshProjectObjectPaths0(ProjectObjectsList pProjectObjects, Map<String,Serializable> pProperties, boolean pInactivateMissingFiles, List<ProjectObjectPath> pNewObjects)
    throws FlexCheckedException
    {
        String methodName = "refreshProjectObjectPaths0";
        LOG.logFinestEntering(methodName, pProjectObjects, pProperties);
        Account account = getAccount(pProperties);
        // All four zips share this directory, so each one is overwritten on every refresh.
        File fsmWorkDir = new File(INSTALL_DIR_PATH, "fsmwork");
        if(!fsmWorkDir.exists())
        {
            LOG.logFine(methodName, "Creating 'fsmwork' directory - {0}" + fsmWorkDir.getAbsolutePath());
            fsmWorkDir.mkdirs();
        }
        // One thread per export task; the array indexes used here are relied on later when each
        // thread's output is mapped to an object kind.
        ExportThread[] threads = new ExportThread[4];
        threads[0] = new ExportThread(account, "PAY_MANAGE_FAST_FORMULA", new File(fsmWorkDir.getAbsolutePath(), "FF.zip"));
        threads[1] = new ExportThread(account, "FND_MANAGE_DESCRIPTIVE_FLEXFIELDS", new File(fsmWorkDir.getAbsolutePath(), "DFF.zip"));
        threads[2] = new ExportThread(account, "FND_MANAGE_EXTENSIBLE_FLEXFIELDS", new File(fsmWorkDir.getAbsolutePath(), "EFF.zip"));
        threads[3] = new ExportThread(account, "FND_MANAGE_KEY_FLEXFIELDS", new File(fsmWorkDir.getAbsolutePath(), "KFF.zip"));
        LOG.logInfo(methodName, "Starting Export Threads");
        //Start the export threads
        for(Thread t : threads)
        {
            // The threads start before the setup-task, value-set and lookup listings below, so the
            // slow exports overlap with those calls.
            t.start();
        }
        // Static suggestions from the cache are merged into the live REST list; a suggestion
        // already in that list, judged by FSMSetupTask equality, is not added again.
        List<String[]> staticSetupTasks = FSMSetupTasksCache.singleton().getTaskSuggestions("", OracleSaaSFSMObjectTypeEnum.SETUP_TASK);
        List<FSMSetupTask> exportableSetupTasks = getOracleFSMSetupTasks(account);
        for(String[] staticSetupTask : staticSetupTasks)
        {
            String taskCode = staticSetupTask[0];
            String taskName = staticSetupTask[1];
            FSMSetupTask convertedTask = new FSMSetupTask(taskName, taskCode, null);
            if(!exportableSetupTasks.contains(convertedTask))
            {
                exportableSetupTasks.add(convertedTask);
            }
        }
        // Sorting by task code gives setup-task paths a stable, alphabetical creation order, for
        // example "A_TASK" before "B_TASK".
        Collections.sort(exportableSetupTasks, (first, second) ->
                {
                    return first.getTaskCode().compareTo(second.getTaskCode());
                });

        // This one map is reused for every new path: SOURCE stays fixed and TASK_CODE is
        // overwritten just before each initializeAttributes call.
        Map<String,Serializable> defaultAttributes = new HashMap<>();
        defaultAttributes.put("SOURCE", CLOUD);
        FSMSetupTasksCache.singleton().addFromDiscover(exportableSetupTasks);
        for(FSMSetupTask setupTask : exportableSetupTasks)
        {
            // For example, task code "FND_X" becomes "/SetupTasks/FND_X.zip"; this path is also
            // the lookup key, so an existing path is never recreated.
            String objectPath = "/SetupTasks/" + setupTask.getTaskCode() + ".zip";
            LOG.logInfo(methodName, "Processing object with name {0}", objectPath);
            ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);
            if(projectObjectPath == null)
            {
                ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath("SETUP_TASK", objectPath);
                pNewObjects.add(newProjectObjectPath);
                defaultAttributes.put("TASK_CODE", setupTask.getTaskCode());
                newProjectObjectPath.initializeAttributes(defaultAttributes);
                LOG.logInfo(methodName, "Added {0}", newProjectObjectPath);
            }
        }

        // Value sets and the three lookup kinds are listed on this thread while the exports are
        // still running.
        List<AbstractFSMObjectType> objects = new ArrayList<AbstractFSMObjectType>();
        objects.addAll(getValueSets(account));
        objects.addAll(getLookupsByType(account, "standardLookups"));
        objects.addAll(getLookupsByType(account, "setEnabledLookups"));
        objects.addAll(getLookupsByType(account, "commonLookups"));
        try
        {
            //Wait for all Export Thread to complete and post process the objects
            for(ExportThread t : threads)
            {
                LOG.logInfo(methodName, "Waiting for ExportThread {0} for task {1} and file {2}", t.mId, t.mTaskCode, t.mZipFile);
                // Threads are joined in array order, and the first unsuccessful one aborts the
                // refresh, so later threads' results are not inspected.
                t.join();
                if(!t.mSuccess)
                {
                    throw new FlexCheckedException("CSVExport error for task " + t.mTaskCode + " - " + t.mErrorMessage);
                }
            }
            // Index 0 is the fast-formula export and indexes 1 to 3 are the descriptive,
            // extensible and key flexfield exports; each output string becomes one object tagged
            // with that export's task code.
            threads[0].mOutput.forEach(baseFormulaName ->
            {
                objects.add(new FastFormulaObject(baseFormulaName));
            });
            threads[1].mOutput.forEach(flexFieldCode ->
            {
                objects.add(new FlexFieldObject("FND_MANAGE_DESCRIPTIVE_FLEXFIELDS", flexFieldCode));
            });
            threads[2].mOutput.forEach(flexFieldCode ->
            {
                objects.add(new FlexFieldObject("FND_MANAGE_EXTENSIBLE_FLEXFIELDS", flexFieldCode));
            });
            threads[3].mOutput.forEach(flexFieldCode ->
            {
                objects.add(new FlexFieldObject("FND_MANAGE_KEY_FLEXFIELDS", flexFieldCode));
            });
        }
        catch(InterruptedException e)
        {
            throw new FlexCheckedException("InterruptedException waiting for ExportThreads to complete " + e);
        }

        // Add everything to FlexDeploy
        for(AbstractFSMObjectType object : objects)
        {
            // Each object's task code becomes a folder level in its path, so the same code under
            // two tasks gives two distinct paths.
            String taskCode = object.getTaskCode(); 
            String objectPath = null;
            String objectType = null;
            if(object instanceof ValueSetObject)
            {
                // For example, value set "ABC" becomes
                // "/SetupTasks/ValueSets/FND_MANAGE_VALUE_SETS/ABC.zip".
                objectPath = "/SetupTasks/ValueSets/" + taskCode + "/" + ((ValueSetObject) object).getValueSetCode() + ".zip";
                objectType = "VALUE_SET";
            } else if(object instanceof LookupObject)
            {
                objectPath = "/SetupTasks/Lookups/" + taskCode + "/" + ((LookupObject) object).getLookupType() + ".zip";
                objectType = "LOOKUPS";
            }
            else if(object instanceof FastFormulaObject)
            {
                objectPath = "/SetupTasks/FastFormulas/" + taskCode + "/" + ((FastFormulaObject) object).getFormulaName() + ".zip";
                objectType = "FAST_FORMULA";
            }
            else if(object instanceof FlexFieldObject)
            {
                objectPath = "/SetupTasks/Flexfields/" + taskCode + "/" + ((FlexFieldObject) object).getFlexfieldCode() + ".zip";
                objectType = "FLEXFIELDS";
            }
            LOG.logInfo(methodName, "Processing object with name {0} and object type {1}", objectPath, objectType);
            ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(objectPath);
            if(projectObjectPath == null)
            {
                ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath(objectType, objectPath);
                pNewObjects.add(newProjectObjectPath);
                defaultAttributes.put("TASK_CODE", taskCode);
                newProjectObjectPath.initializeAttributes(defaultAttributes);
                // After the shared defaults are applied, the TASK_CODE attribute is flagged to
                // keep its current value, and the type-specific attribute below is set to the
                // object's own code.
                newProjectObjectPath.getAttributeByAttributeCode("TASK_CODE").setKeepCurrentValue(true);
                if(object instanceof ValueSetObject)
                {
                    newProjectObjectPath.getAttributeByAttributeCode("VALUE_SET_CODE").setAttributeValue(((ValueSetObject) object).getValueSetCode());
                } else if(object instanceof LookupObject)
                {
                    newProjectObjectPath.getAttributeByAttributeCode("LOOKUP_TYPE").setAttributeValue(((LookupObject) object).getLookupType());
                }
               else if(object instanceof FastFormulaObject)
                {
                    newProjectObjectPath.getAttributeByAttributeCode("FORMULA_NAME").setAttributeValue(((FastFormulaObject) object).getFormulaName());
                }
                else if(object instanceof FlexFieldObject)
                {
                    newProjectObjectPath.getAttributeByAttributeCode("FLEXFIELD_CODE").setAttributeValue(((FlexFieldObject) object).getFlexfieldCode());
                }
                LOG.logInfo(methodName, "Added {0}", newProjectObjectPath);
            }
        }
        // Counts everything in pNewObjects, including the setup-task paths added in the earlier
        // loop.
        DiscoverFilesResponse response = new DiscoverFilesResponse(pNewObjects.size(), 0);
        LOG.logFinestExiting(methodName, response);
        return response;
    }

    /**
     * Resolves the account code named on the target into an Account by loading that account
     * instance's properties. Each required property is checked in turn, and the first missing one
     * raises an exception naming it.
     */
    private Account getAccount(Map<String, Serializable> pProperties) 
    throws FlexCheckedException
    {
        String methodName = "getAccount";
        LOG.logFinerEntering(methodName);
        if(pProperties.get("FDFSM_CLOUD_ACCOUNT_CODE") == null)
        {
            throw new FlexCheckedException(methodName,"FDFSM_CLOUD_ACCOUNT_CODE is a required property, but was not found on the given target.");
        }
        String accountCode = (String)pProperties.get("FDFSM_CLOUD_ACCOUNT_CODE");
        // The properties are fetched by account code and then looked up again in the instance map
        // under that same code.
        Properties props = (Properties)AsyncAPICall.singleton().invokePropertiesAPI("findPropertiesByInstanceCode", accountCode);
        Map<String,Map<String,PropertyValue>> instancePropertyMap = props.getInstancePropertyMap();
        Map<String,PropertyValue> properties = instancePropertyMap.get(accountCode);
        if(properties.get("FDFSMACCT_INSTANCE_URL") == null)
        {
            throw new FlexCheckedException(methodName,"FDFSMACCT_INSTANCE_URL is a required property, but was not found on the given Cloud Account.");
        }
        if(properties.get("FDFSMACCT_USERNAME") == null)
        {
            throw new FlexCheckedException(methodName,"FDFSMACCT_USERNAME is a required property, but was not found on the given Cloud Account.");
        }
        if(properties.get("FDFSMACCT_PASSWORD") == null)
        {
            throw new FlexCheckedException(methodName,"FDFSMACCT_PASSWORD is a required property, but was not found on the given Cloud Account.");
        }
        String url = (String)properties.get("FDFSMACCT_INSTANCE_URL").getValue();
        String user = (String)properties.get("FDFSMACCT_USERNAME").getValue();
        String password = (String)properties.get("FDFSMACCT_PASSWORD").getValue();
        // A trailing slash is dropped so that the REST resource paths, which all begin with "/",
        // join cleanly; "host/" becomes "host".
        if(FlexCommonUtils.isNotEmpty(url))
        {
            if(url.endsWith("/"))
            {
                url = url.substring(0,url.length()-1);
            }
        }
        LOG.logFinerExiting(methodName);
        return new Account(url, user, password);
    }
    /**
     * Pages through the setup tasks whose CSV export flag is 'Y' and returns each one as an
     * FSMSetupTask built from its name and code.
     */
    private List<FSMSetupTask> getOracleFSMSetupTasks(Account pAccount)
    throws FlexCheckedException {
        String methodName = "getOracleFSMSetupTasks";
        LOG.logInfoEntering(methodName);
        // Only the presence of a password is logged, masked as asterisks.
        LOG.logFine(methodName, "Getting Oracle FSM Setup Task from url {0}, user {1}, and password {2}", pAccount.URL, pAccount.USERNAME, FlexCommonUtils.isEmpty(pAccount.PASSWORD) ? "null" : "*****");
        List<FSMSetupTask> allExportableTasks = new ArrayList<>();
        boolean hasMore = true;
        int offset = 0;
        // Offset paging: each request asks for up to 1000 rows, and the loop ends when the server
        // reports hasMore false. For example, 2300 tasks take requests at offsets 0, 1000 and
        // 2000.
        while(hasMore)
        {
            FlexRESTClient client = new FlexRESTClient(pAccount.URL, "/fscmRestApi/resources/11.13.18.05/setupTasks")
                    .setValidateResponse(true)
                    .mediatype("application/json");

            client.basicauth(pAccount.USERNAME, pAccount.PASSWORD);
            // Add query parameters
            client.addQueryParameter("onlyData", true);
            client.addQueryParameter("fields", "TaskCode,TaskName,CSVExportImportSupportedFlag");
            client.addQueryParameter("limit", 1000);
            client.addQueryParameter("q", "CSVExportImportSupportedFlag='Y'");
            client.addQueryParameter("offset", offset);
            client.setRegisterGZip(false);
            FlexRESTClientResponse clientResponse = client.get();
            JSONObject responseObject = FlexJsonUtils.getJSON(clientResponse);
            // A null body or one without "items" aborts the whole listing rather than returning a
            // partial list.
            if(responseObject==null || !responseObject.has("items"))
            {
                throw new FlexCheckedException("Items not found");
            }
        JSONArray setupTasks = responseObject.getJSONArray("items");
        for (int i = 0; i < setupTasks.length(); i++) {
            JSONObject setupTask = setupTasks.getJSONObject(i);
            String taskName = setupTask.getString("TaskName");
            String taskCode = setupTask.getString("TaskCode");
            allExportableTasks.add(new FSMSetupTask(taskName, taskCode, null));
        }
            // A missing "hasMore" key makes org.json throw, which also ends the loop.
            hasMore = responseObject.getBoolean("hasMore");
            offset+= 1000;
        }
        LOG.logInfoExiting(methodName, allExportableTasks);
        return allExportableTasks;

    }
    /**
     * Lists every lookup type at the REST resource named by pType, using the same 1000-row offset
     * paging. Each type is tagged with the task code chosen from pType.
     */
    private List<LookupObject> getLookupsByType(Account pAccount, String pType)
    throws FlexCheckedException {
        String methodName = "getStandardLookups";
        LOG.logInfoEntering(methodName, pType);
        String taskCode = null;
        // Only these three resource names are accepted; any other value throws before any request
        // is sent.
        if(pType.equals("setEnabledLookups"))
        {
            taskCode = "FND_MANAGE_STANDARD_LOOKUPS";
        }
        else if(pType.equals("standardLookups"))
        {
            taskCode = "FND_MANAGE_SET_ENABLED_LOOKUPS";
        }
        else if(pType.equals("commonLookups"))
        {
            taskCode = "FND_MANAGE_COMMON_LOOKUPS";
        }
        else
        {
            throw new FlexCheckedException("Unsupported Lookup Type " + pType);
        }
        List<LookupObject> allStandardLookupTasks = new ArrayList<>();
        boolean hasMore = true;
        int offset = 0;
        while (hasMore) {
                FlexRESTClient client = new FlexRESTClient(pAccount.URL, "/fscmRestApi/resources/11.13.18.05/"+pType).setValidateResponse(true).mediatype("application/json");

                client.basicauth(pAccount.USERNAME, pAccount.PASSWORD);
                // Add query parameters
                client.addQueryParameter("onlyData", true);
                client.addQueryParameter("fields", "LookupType");
                client.addQueryParameter("limit", 1000);
                client.addQueryParameter("offset", offset);
                client.setRegisterGZip(false);
                FlexRESTClientResponse clientResponse = client.get();
                JSONObject responseObject = FlexJsonUtils.getJSON(clientResponse);
                if(responseObject==null || !responseObject.has("items"))
                {
                    throw new FlexCheckedException("Items not found");
                }
                JSONArray lookups = responseObject.getJSONArray("items");
                for (int i = 0; i < lookups.length(); i++) {
                    JSONObject lookup = lookups.getJSONObject(i);
                    String lookupType = lookup.getString("LookupType");
                    allStandardLookupTasks.add(new LookupObject(taskCode, lookupType));
                }
                hasMore = responseObject.getBoolean("hasMore");
                offset += 1000;
        }
        LOG.logInfoExiting(methodName, allStandardLookupTasks); 
        return allStandardLookupTasks;
    }
    // ValueSets tasks
    private List<ValueSetObject> getValueSets(Account pAccount)
    throws FlexCheckedException {
        String methodName = "getValueSets";
        LOG.logInfoEntering(methodName);
        // Collects every value set code, using the same 1000-row offset paging as the other
        // listings, and tags each with the fixed value-set task code.
        List<ValueSetObject> allValueSetTasks = new ArrayList<>();
        boolean hasMore = true;
        int offset = 0;
        while (hasMore) {
                FlexRESTClient client = new FlexRESTClient(pAccount.URL, "/fscmRestApi/resources/11.13.18.05/valueSets").setValidateResponse(true).mediatype("application/json");

                client.basicauth(pAccount.USERNAME, pAccount.PASSWORD);
                // Add query parameters
                client.addQueryParameter("onlyData", true);
                client.addQueryParameter("fields", "ValueSetCode");
                client.addQueryParameter("limit", 1000);
                client.addQueryParameter("offset", offset);
                client.setRegisterGZip(false);
                FlexRESTClientResponse clientResponse = client.get();
                JSONObject responseObject = FlexJsonUtils.getJSON(clientResponse);
                if(responseObject==null || !responseObject.has("items"))
                {
                    throw new FlexCheckedException("Items not found");
                }
                JSONArray valueSets = responseObject.getJSONArray("items");
                for (int i = 0; i < valueSets.length(); i++) {
                    JSONObject valueSet = valueSets.getJSONObject(i);
                    String valueSetCode = valueSet.getString("ValueSetCode");
                    allValueSetTasks.add(new ValueSetObject("FND_MANAGE_VALUE_SETS", valueSetCode));
                }
                hasMore = responseObject.getBoolean("hasMore");
                offset += 1000;

        }
        LOG.logInfoExiting(methodName, allValueSetTasks);
        return allValueSetTasks;
    }

    /**
     * Passes through any response in the 2xx family and throws on everything else, using the
     * response body and the status reason phrase as the exception text.
     */
    public static FlexRESTClientResponse checkResponse(FlexRESTClientResponse response)
    throws FlexCheckedException {
        String methodName = "checkResponse";
        LOG.logFinestEntering(methodName, response);
        if (response.getResponse().getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL) {
            LOG.logFinestExiting(methodName, response.getResponseCode());
            return response;
        } else {
            throw new FlexCheckedException(response.getResponseString(), response.getResponse().getStatusInfo().getReasonPhrase());
        }
    }

    /**
     * Starts an asynchronous CSV export for one task and returns the process id that checkStatus
     * needs in order to poll it.
     */
    private String exportSetupTask(Account pAccount, String pTaskCode) 
    throws FlexCheckedException {
        String methodName = "exportSetupTask";
        LOG.logFinerEntering(methodName, pTaskCode);
        // The body names the task both at the top level and in a one-element
        // SetupTaskCSVExportProcess array, giving
        // {"TaskCode":X,"SetupTaskCSVExportProcess":[{"TaskCode":X}]}.
        JSONObject requestBody = new JSONObject();
        requestBody.put("TaskCode", pTaskCode);
        JSONArray exportProcessArray = new JSONArray();
        JSONObject exportProcessElement = new JSONObject();
        exportProcessElement.put("TaskCode", pTaskCode);
        exportProcessArray.put(exportProcessElement);
        requestBody.put("SetupTaskCSVExportProcess", exportProcessArray);

        LOG.logFiner(methodName, "Export setup task request body {0}", requestBody.toString(2));
        FlexRESTClient client = new FlexRESTClient(pAccount.URL, "/fscmRestApi/resources/11.13.18.05/setupTaskCSVExports");

        client.basicauth(pAccount.USERNAME, pAccount.PASSWORD);

        client.setRegisterGZip(false);
        FlexRESTClientResponse clientResponse = client.mediatype("application/json").setValidateResponse(true).post(requestBody.toString());
        checkResponse(clientResponse);
        JSONObject responseBody = FlexJsonUtils.getJSON(clientResponse);

        // A non-2xx response has already thrown in checkResponse, so only a successful body
        // reaches this point.
        String processId = retrieveProcessId(responseBody);
        LOG.logFinerExiting(methodName, processId);
        return processId;
    }

    /**
     * Checks the body's shape one step at a time so that each kind of malformed reply gets its own
     * message, then returns the first process entry's id.
     */
    private String retrieveProcessId(JSONObject pResponseBody)
    throws FlexCheckedException 
    {
        String methodName = "retrieveProcessId";
        LOG.logFinestEntering(methodName, pResponseBody);
        String processId = null;
        if (pResponseBody.isEmpty()) 
        {
            throw new FlexCheckedException("JSON response body is empty. Please ensure TaskCode is valid and Export is supported for the task.");
        }
        if (!pResponseBody.has("SetupTaskCSVExportProcess")) 
        {
            throw new FlexCheckedException("JSON response body does not contain SetupTaskCSVExportProcess. Please ensure TaskCode is valid and Export is supported for the task.");
        }
        if (pResponseBody.getJSONArray("SetupTaskCSVExportProcess").isEmpty()) {
            throw new FlexCheckedException("JSON response body SetupTaskCSVExportProcess array is empty. Please ensure TaskCode is valid and Export is supported for the task.");
        }
        if (!pResponseBody.getJSONArray("SetupTaskCSVExportProcess").getJSONObject(0).has("ProcessId")) 
        {
            throw new FlexCheckedException("JSON response body does not contain ProcessId. Please ensure TaskCode is valid and Export is supported for the task.");
        }
        // toString turns either a numeric or a string ProcessId into text for use in the polling
        // URLs.
        processId = pResponseBody.getJSONArray("SetupTaskCSVExportProcess").getJSONObject(0).get("ProcessId").toString();
        LOG.logFinestExiting(methodName, processId);
        return processId;
    }

    /**
     * Polls the export until it reports completion, then writes the Base64-decoded FileContent to
     * pTargetFile. A finished export whose status is not COMPLETED or COMPLETED_WARNINGS throws,
     * and so does running out of time.
     */
    private void checkStatus(Account pAccount, String pTaskCode, String pProcessId, File pTargetFile)
    throws FlexCheckedException {
        String methodName = "checkStatus";
        LOG.logFinestEntering(methodName, pTaskCode, pProcessId, pTargetFile);
        // The budget counts one-second sleeps, so the wait is at most about 3600 seconds plus the
        // time spent on requests.
        int timeout = 3600;
        boolean completed = false;
        StatusCodeEnum status = StatusCodeEnum.NOT_STARTED;
        int counter = 0;
        int interval = 20;
        while (timeout > 0) {
            boolean processCompletedFlag = false;
            JSONObject setupTaskCSVExportProcessResult = null;

            // The server is queried only when counter is a multiple of 20, at counters 0, 20, 40
            // and so on, which is roughly every 20 seconds and 180 polls at most.
            if(counter % interval == 0) {
                String path = "/fscmRestApi/resources/11.13.18.05/setupTaskCSVExports/" + pTaskCode + "/child/SetupTaskCSVExportProcess/" + pProcessId;
                Map<String, Object> queryParameters = new HashMap<>();
                queryParameters.put("fields", "ProcessCompletedFlag");
                FlexRESTClient client = new FlexRESTClient(pAccount.URL, path);
                client.basicauth(pAccount.USERNAME, pAccount.PASSWORD);
                client.setRegisterGZip(false);
                FlexRESTClientResponse clientResponse = client.mediatype("application/json").setValidateResponse(true).get();
                checkResponse(clientResponse);
                JSONObject exportStatusResponseJson = FlexJsonUtils.getJSON(clientResponse);
                LOG.logFinest(methodName, "getExportProcess response {0}", exportStatusResponseJson);
                // On the iterations between polls this flag stays false, so the loop only sleeps
                // and counts down.
                processCompletedFlag = exportStatusResponseJson.getBoolean("ProcessCompletedFlag");

                String processPath = "/fscmRestApi/resources/11.13.18.05/setupTaskCSVExports/" + pTaskCode + "/child/SetupTaskCSVExportProcess/" + pProcessId + "/child/SetupTaskCSVExportProcessResult/" + pProcessId;
                FlexRESTClient resultClient = new FlexRESTClient(pAccount.URL, processPath);
                resultClient.basicauth(pAccount.USERNAME, pAccount.PASSWORD);
                // Expanding FileContent makes the zip arrive Base64-encoded inside this same
                // result body, so no separate download is needed.
                resultClient.addQueryParameter("expand", "FileContent");
                resultClient.addHeader("Accept-Encoding", "*");
                resultClient.setRegisterGZip(false);
                FlexRESTClientResponse resultResponse = resultClient.mediatype("application/json").setValidateResponse(true).get();
                checkResponse(resultResponse);
                setupTaskCSVExportProcessResult = FlexJsonUtils.getJSON(resultResponse);
                LOG.logFinest(methodName, "getExportProcessResult response {0}", setupTaskCSVExportProcessResult);
                // StatusCodeEnum.valueOf throws for a status string the enum does not define.
                status = StatusCodeEnum.valueOf(setupTaskCSVExportProcessResult.getString("StatusCode"));
                LOG.logInfo(methodName, "Export Status for {0} with process id {1} is {2}.", pTaskCode, pProcessId, status);
            }

            if(!processCompletedFlag) {
                try {
                    // An interrupted sleep is logged and ignored, and the countdown goes on as if
                    // a full second had passed.
                    Thread.sleep(1000);
                } catch(InterruptedException e) {
                    LOG.logWarning(methodName, "Ignoring exception - " + e);
                }
                counter++;
                timeout--;
            }
            else {
                completed = true;
                // Completion alone is not success: a finished export with any other status throws
                // instead of writing a file.
                if(StatusCodeEnum.COMPLETED.equals(status) || StatusCodeEnum.COMPLETED_WARNINGS.equals(status)) {
                    LOG.logFine(methodName, "CSVExport {0} {1}. Writing content to {2}", pTaskCode, status, pTargetFile.getAbsolutePath());
                    FlexFileUtils.writeBytesToFile(pTargetFile, Base64.getDecoder().decode((setupTaskCSVExportProcessResult.getString("FileContent").getBytes())));
                }
                else {
                    throw new FlexCheckedException("CSVExport " + pTaskCode + " status " + status);
                }
                break;
            }
        }
        if(!completed) {
            // A status still at NOT_STARTED when time runs out means no poll ever saw the job
            // begin, so a different message is raised.
            if(StatusCodeEnum.NOT_STARTED.equals(status)) {
                throw new FlexCheckedException("CSVExport never started for " + pTaskCode + ". Ensure FSM User has role(s) or privileges needed to perform specific setup activities I.E. Application Implementation Consultant");
            }
            throw new FlexCheckedException("CSVExport " + pTaskCode + " did not completed in timeout alotted " + 3600 + " seconds).");
        }
        LOG.logFinestExiting(methodName);
    }
    /**
     * Scans the exported zip for the first non-empty descriptive flexfield, key flexfield or
     * formula CSV and returns names from it. A zip containing none of these entries yields an
     * empty list.
     */
    private List<String> readZip(File pFile)
    throws FlexCheckedException
    {
        String methodName = "readZip";
        LOG.logFinestEntering(methodName, pFile);
        List<String> output = new ArrayList<String>();
        try(ZipFile zip = new ZipFile(pFile))
        {
            Enumeration entries = zip.entries();
            while(entries.hasMoreElements())
            {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                // Directory entries carry no data and are skipped.
                if(entry.isDirectory())
                {
                    continue;
                }
                // Flexfield CSVs: each data row's first comma-separated field, with double quotes
                // removed, is taken as the flexfield code.
                if(entry.getName().endsWith("FND_APP_DESCRIPTIVE_FLEXFIELD.csv") || entry.getName().endsWith("FND_APP_KEY_FLEXFIELD.csv"))
                {
                    List<String> lines = FlexFileUtils.read(zip.getInputStream(entry));
                    LOG.logFiner(methodName, "Reading CSV file {0} with lines {1}", entry.getName(), lines);
			        // A file holding only its header row is skipped, and the scan moves on to the
			        // next entry.
			        if(FlexCommonUtils.isNotEmpty(lines) && lines.size()<=1)
                    {
                        continue;
                    }
                    // Starting at index 1 skips the header row.
                    for(int i = 1; i < lines.size(); i++)
				    {
					    String line = lines.get(i);
                    	line = line!=null ? line.replace("\"", "") : line;
                        if(!FlexCommonUtils.isEmpty(line))
                        {
                        	// The split is a plain comma split, done after quotes are removed; for
                        	// example the row "ABC","Desc" yields ABC.
                        	String firstValue = line.split(",")[0].trim();
						    if(FlexCommonUtils.isNotEmpty(firstValue))
						    {
						    	output.add(firstValue);
						    }	
                        }	            	
				    }
                    // After the first matching CSV has been read, the rest of the zip is not
                    // examined.
                    break;
                }
                else if(entry.getName().endsWith("FF_FORMULA.csv"))
                {
                    List<String> lines = FlexFileUtils.read(zip.getInputStream(entry));
                    LOG.logFiner(methodName, "Reading CSV file {0} with lines {1}", entry.getName(), lines);
                    // As with the flexfield files, a header-only formula file is skipped and
                    // scanning continues.
                    if(FlexCommonUtils.isNotEmpty(lines)&&lines.size() <= 1)
                    {
                        continue;
                    }
                    String headerLine = lines.get(0).replace("\"", "");
                    String headerColumns[] = headerLine.split(",");
                    System.out.println(Arrays.toString(headerColumns));
                    int baseFormulaNameIndex = 1;
                    int editStatusIndex = -1;
                    // Column positions come from the header row, so the order of the columns in
                    // the file does not matter.
                    for(int i = 0; i<headerColumns.length; i++)
                    {
                        String header = headerColumns[i];
                        if("BaseFormulaName".equals(header))
                        {
                            baseFormulaNameIndex = i;
                        }
                        if("EditStatus".equals(header))
                        {
                            editStatusIndex = i;
                        }
                    }
                    if(baseFormulaNameIndex == -1 || editStatusIndex == -1)
                    {
                        throw new FlexCheckedException("Error parsing " + entry.getName() + ". Could not find BaseFormulaName or EditStatus headers in csv file");
                    }
                    // Data rows are split on commas outside quoted values, so a quoted field
                    // containing a comma stays a single column.
                    for(int i = 1; i < lines.size(); i++)
                    {
                        String line = lines.get(i);
                        if(!FlexCommonUtils.isEmpty(line))
                        {
                            // Split on commas that are not inside quoted values
                            String[] columns = line.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                            // Rows with fewer than 13 columns are skipped.
                            if(columns==null || columns.length<13)
                            {
                                continue;
                            }
                            String baseFormulaName = columns[baseFormulaNameIndex].trim().replace("\"", "");
                            String editStatus = columns[editStatusIndex].trim().replace("\"", ""); 
                            // Only rows whose EditStatus is "T", compared case-insensitively,
                            // contribute their BaseFormulaName.
                            if(FlexCommonUtils.isNotEmpty(baseFormulaName) && FlexCommonUtils.isNotEmpty(editStatus) && "T".equalsIgnoreCase(editStatus))
                            {
                                output.add(baseFormulaName);	
                            }	            	
                        }	            	
                    }
                    // As with the flexfield files, reading stops after the first formula CSV.
                    break;
                }
		    }
	 	}
	    catch(IOException e)
	    {
		    // I/O failures, including a file that is not a valid zip, are rethrown as
		    // FlexCheckedException, which ExportThread records as a failed export.
		    throw new FlexCheckedException(e);
        }
	    LOG.logFinestExiting(methodName, output);
	    return output;
    }
}
