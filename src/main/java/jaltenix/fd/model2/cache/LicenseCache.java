/*
 * Caches the license details and four active counts (projects, environments, instances,
 * endpoints), each loaded lazily through AsyncAPICall and reset to null by its own clear method so
 * the next use reloads it. Every license check decrypts the cached license key with
 * FDLicenseGenerator and rejects an expired license. It then compares each count the license
 * limits against the cached active count and, when the license names plugins, checks the vendor
 * "Jaltenix" plugins a workflow uses. Failures are thrown as FlexDeployAPIException with an FDML
 * code, so the public validateLicense methods return true only when nothing was thrown.
 * toLicenseDisplayDetails builds a display view and turns failures into a compliance message
 * instead.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.pojos.license.FDLicenseDetails;
import jaltenix.fd.model.pojos.license.LicenseDetails;
import jaltenix.fd.model.pojos.plugin.PluginDetails;
import jaltenix.fd.model.pojos.plugin.PluginOperation;
import jaltenix.fd.model.pojos.project.IProjectDetails;
import jaltenix.fd.model.pojos.project.IProjectWorkflowDetails;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.pojo.LicensedUserPojo;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.licensing.FDLicenseGenerator;
import jaltenix.ffi.licensing.LicenseInfo;
import jaltenix.ffi.licensing.PluginInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LicenseCache {

    // Standard logging to be defined in all App and data layer classes
    private static final String CLZ_NAM = LicenseCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    // Singleton implementation. This class should be accessed only via this method
    private static LicenseCache sSingleton = new LicenseCache();

    /**
     * Raw license details from the "getLicenseDetails" cache API; null means not loaded yet or
     * cleared by clearLicenseDetails.
     */
    private LicenseDetails mCache = null;
    /**
     * Each count below is null until first needed and is fetched again after its clear method sets
     * it back to null.
     */
    private Long mActiveProjectCount = null;
    private Long mActiveEnvironmentCount = null;
    private Long mActiveInstanceCount = null;
    private Long mActiveEndpointCount = null;
    
    private LicenseCache() {
    }

    public static LicenseCache singleton() {
        return sSingleton;
    }

    private void ensureCache() {
        if (mCache == null ) {
            String methodName = "ensureCache";
            LOG.logInfo(methodName, "Building license cache..");
            // Loads only while the field is null, so after clearLicenseDetails the next check
            // reads the license again.
            mCache = (LicenseDetails)AsyncAPICall.singleton().invokeCacheAPI("getLicenseDetails");
        }
    }
    
    public synchronized void clearLicenseDetails() {
        String methodName = "clearLicenseDetails";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing license cache..");
        mCache = null;
        LOG.logFinestExiting(methodName);
    }

    public synchronized void clearProjectCount() {
        String methodName = "clearProjectCount";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing active project count..");
        mActiveProjectCount = null;
        LOG.logFinestExiting(methodName);
    }
    
    public synchronized void clearEnvironmentCount() {
        String methodName = "clearEnvironmentCount";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing active environment count..");
        mActiveEnvironmentCount = null;
        LOG.logFinestExiting(methodName);
    }
    
    public synchronized void clearInstanceCount() {
        String methodName = "clearInstanceCount";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing active instance count..");
        mActiveInstanceCount = null;
        LOG.logFinestExiting(methodName);
    }
    
    public synchronized void clearEndpointCount() {
        String methodName = "clearEndpointCount";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing active endpoint count..");
        mActiveEndpointCount = null;
        LOG.logFinestExiting(methodName);
    }
    
    private LicenseInfo getLatestLicenseInfo() {
        String methodName = "getLatestLicenseInfo";
        LOG.logFinestEntering(methodName);
        ensureCache();

        LicenseInfo licenseInfo = null;
        LicenseDetails licenseDetails = mCache;
        // Only the encrypted details are cached; a new generator decrypts the stored key on every
        // call.
        FDLicenseGenerator generator = new FDLicenseGenerator();
        licenseInfo = generator.decrypt(licenseDetails.getLicenseKey());
        
        LOG.logFinestExiting(methodName);
        return licenseInfo;
    }

    public FDLicenseDetails getValidatedLicenseInfo() {
        String methodName = "getLatestLicenseInfo";
        LOG.logFinestEntering(methodName);
        
        LicenseInfo licenseInfo = getLatestLicenseInfo();
        FDLicenseDetails lic = toLicenseDisplayDetails(licenseInfo);
        LOG.logFinestExiting(methodName);
        return lic;
    }

    FDLicenseDetails toLicenseDisplayDetails(LicenseInfo licenseInfo) {
        FDLicenseDetails lic = new FDLicenseDetails();
        // Stays 0 for v1 licenses and when the "Users" attribute fails the integer check, and 0
        // later skips the user-count check.
        int userRestriction = 0;
        if ("v1".equalsIgnoreCase(licenseInfo.getVersion())){
            lic.setEdition(licenseInfo.getEdition());
        } else {
            // With a "Users" value of "25", the edition shown is the license edition followed by "
            // (25 Users)".
            if (FlexCommonUtils.isInteger((String) licenseInfo.getAttributeMap().get("Users"))){
                userRestriction = Integer.parseInt((String) licenseInfo.getAttributeMap().get("Users"));
            } 
            lic.setEdition(licenseInfo.getEdition() + " (" + userRestriction + " Users)");
        }
        lic.setCompanyName(licenseInfo.getCompanyName());
        lic.setExpirationDate(licenseInfo.getExpirationDate());
        lic.setRestrictions(licenseInfo.getAttributeDisplayString());
        lic.setVersion(licenseInfo.getVersion());

        // From here on, problems are reported through the compliance text rather than thrown, so
        // an exception still returns the details built so far.
        try {
            // A missing plugin license set means every plugin is licensed.
            if (licenseInfo.getPluginLicenseSet()==null){
                lic.setLicensedPlugins("All");
            } else {
                List<PluginDetails> allPlugins = ActivePluginDetailsCache.singleton().getAllPluginDetails();
                // A single allowed entry that matches everything is shown as allow-all with
                // exclusions, listing the active plugins the license rejects.
                if (licenseInfo.getPluginLicenseSet().getAllowed().size()==1 && 
                    ((PluginInfo) licenseInfo.getPluginLicenseSet().getAllowed().get(0)).isAllMatch()) {
                    List<String> notAllowed = new ArrayList<>();
                    for (PluginDetails plugin : allPlugins) {
                        if (!licenseInfo.getPluginLicenseSet().isLicensed(plugin.getGroup(), plugin.getSubgroup(), plugin.getPluginName())){
                            notAllowed.add(plugin.getDisplayName());
                        }
                    }
                    lic.setLicensedPlugins("All except " + FlexCommonUtils.toString(notAllowed));
                } else {
                    // Otherwise the display lists the plugins that are allowed rather than those
                    // excluded.
                    List<String> allowed = new ArrayList<>();
                    for (PluginDetails plugin : allPlugins) {
                        // Plugins from other vendors are always counted as allowed; only vendor
                        // "Jaltenix" plugins are checked against the license.
                        if (!"Jaltenix".equalsIgnoreCase(plugin.getVendor())){
                            allowed.add(plugin.getDisplayName());
                        } else {
                            if (licenseInfo.getPluginLicenseSet().isLicensed(plugin.getGroup(), plugin.getSubgroup(), plugin.getPluginName())){
                                allowed.add(plugin.getDisplayName());
                            }
                        }
                    }
                    lic.setLicensedPlugins(FlexCommonUtils.toString(allowed));
                }
            }
            // Runs after the plugin text is set, so an expired license or an exceeded count still
            // leaves the plugin list filled in, with the FDML message as the compliance text.
            validateLicense(licenseInfo);
            if (userRestriction > 0){
                List<LicensedUserPojo> licensedUsers = new UserAPI().getLicensedUsers();
                lic.setLicensedUsers(licensedUsers);
                // Triggered at equality too: with a limit of 25, exactly 25 licensed users sets
                // this message.
                if (licensedUsers.size() >= userRestriction)
                    lic.setCompliance("Number of users (" + licensedUsers.size() + ") exceeds license limit (" + userRestriction + ").  Please reduce the number of users or contact sales to remain compliant with the terms of your license agreement.");
            }
            // When isValid holds and a plugin license set exists, this text replaces any
            // compliance text set above, including the user-count message.
            if (lic.isValid() && licenseInfo.getPluginLicenseSet() != null)
                lic.setCompliance("OK. Only licensed plugins can be executed.");
        } catch (FlexDeployAPIException apie){
            lic.setCompliance(apie.getPlainMessage());
        } catch (Exception e){
            lic.setCompliance(e.getLocalizedMessage());
        }
        return lic;
    }

    /**
     * Checks expiry and counts only; any failure is thrown, so true is the only value returned.
     */
    public boolean validateLicense(){
        LicenseInfo licenseInfo = getLatestLicenseInfo();
        validateLicense(licenseInfo);
        return true;
    }

    /**
     * Also takes the project's active workflow of the given type and checks its plugins. A type
     * not listed, or a project without an active workflow of that type, skips the plugin check.
     */
    public boolean validateLicense(IProjectDetails pProjectDetails, 
                                   Project.ProjectWFTypeEnum pWorkflowType) {
        LicenseInfo licenseInfo = getLatestLicenseInfo();
        validateLicense(licenseInfo);
        if (licenseInfo.getPluginLicenseSet() != null) {
            IProjectWorkflowDetails projectWF = null;
            if ( Project.ProjectWFTypeEnum.BUILD.equals(pWorkflowType) ) {
                projectWF = pProjectDetails.getActiveBuildWorkflowDetails();
            } else if ( Project.ProjectWFTypeEnum.DEPLOY.equals(pWorkflowType) ) {
                projectWF = pProjectDetails.getActiveDeployWorkflowDetails();
            } else if ( Project.ProjectWFTypeEnum.UTILITY.equals(pWorkflowType) ) {
                projectWF = pProjectDetails.getActiveUtilityWorkflowDetails();
            } else if ( Project.ProjectWFTypeEnum.TEST.equals(pWorkflowType) ) {
                projectWF = pProjectDetails.getActiveTestWorkflowDetails();
            } else if ( Project.ProjectWFTypeEnum.PREDEPLOY.equals(pWorkflowType) ) {
                projectWF = pProjectDetails.getActivePreDeployWorkflowDetails();
            }
            if (projectWF != null){
                Long workflowId = projectWF.getWorkflowID();
                validateLicenseForPluginUsage(licenseInfo, workflowId);
            }
        }
        return true;
    }

    /**
     * Counts are checked only for limits the license sets, in the order projects, environments,
     * instances, endpoints, and the first count over its limit throws.
     */
    private void validateLicense(LicenseInfo licenseInfo) {
        if (licenseInfo.isExpired()) {
            throw new FlexDeployAPIException("FDML-10007");
        }

        Long allowedProjectCount = licenseInfo.getProjectCount();
        Long allowedEndpointCount = licenseInfo.getEndpointCount();
        Long allowedEnvCount = licenseInfo.getEnvironmentCount();
        Long allowedInstanceCount = licenseInfo.getInstanceCount();
        if (allowedProjectCount != null) {
            validateProjectCount(allowedProjectCount);
        }
        if (allowedEnvCount != null) {
            validateEnvironmentCount(allowedEnvCount);
        }
        if (allowedInstanceCount != null) {
            validateInstanceCount(allowedInstanceCount);
        }
        if (allowedEndpointCount != null) {
            validateEndpointCount(allowedEndpointCount);
        }
    }

    /**
     * Reaching the limit passes: with a limit of 10, ten active endpoints pass and an eleventh
     * throws FDML-10006.
     */
    private void validateEndpointCount(long allowedEndpointCount) {
        String methodName = "validateEndpointCount";
        long currentEndpointCount = getActiveEndpointCount();
        LOG.logFinest(methodName, "Count {0}",currentEndpointCount);
        if (currentEndpointCount > allowedEndpointCount) {
            throw new FlexDeployAPIException("FDML-10006");
        }
    }
    
    /**
     * Same rule as endpoints: only a count above the limit fails, here with FDML-10004.
     */
    private void validateInstanceCount(long allowedInstanceCount) {
        String methodName = "validateInstanceCount";
        long currentInstanceCount = getActiveInstanceCount();
        LOG.logFinest(methodName, "Count {0}",currentInstanceCount);
        if (currentInstanceCount > allowedInstanceCount) {
            throw new FlexDeployAPIException("FDML-10004");
        }
    }
    
    /**
     * Same rule: only a count above the allowed number fails, here with FDML-10005.
     */
    private void validateEnvironmentCount(long allowedEnvCount) {
        String methodName = "validateEnvironmentCount";
        long currentEnvironmentCount = getActiveEnvironmentCount();
        LOG.logFinest(methodName, "Count {0}",currentEnvironmentCount);
        if (currentEnvironmentCount > allowedEnvCount) {
            throw new FlexDeployAPIException("FDML-10005");
        }
    }
    
    /**
     * Same rule: only a count above the allowed number fails, here with FDML-10003.
     */
    private void validateProjectCount(long allowedProjectCount) {
        String methodName = "validateProjectCount";
        long currentProjectCount = getActiveProjectCount();
        LOG.logFinest(methodName, "Count {0}",currentProjectCount);
        if (currentProjectCount > allowedProjectCount) {
            throw new FlexDeployAPIException("FDML-10003");
        }
    }

    /**
     * Fetched once, then the cached Long is reused and unboxed until clearProjectCount resets it.
     */
    private long getActiveProjectCount() {
        if (mActiveProjectCount==null) {
            mActiveProjectCount = (Long)AsyncAPICall.singleton().invokeCacheAPI("getActiveProjectCount");
        }
        return mActiveProjectCount;
    }
    
    /**
     * Fetched once and reused until clearEnvironmentCount resets it.
     */
    private long getActiveEnvironmentCount() {
        if (mActiveEnvironmentCount==null) {
            mActiveEnvironmentCount = (Long)AsyncAPICall.singleton().invokeCacheAPI("getActiveEnvironmentCount");
        }
        return mActiveEnvironmentCount;
    }
    
    /**
     * Fetched once and reused until clearInstanceCount resets it.
     */
    private long getActiveInstanceCount() {
        if (mActiveInstanceCount==null) {
            mActiveInstanceCount = (Long)AsyncAPICall.singleton().invokeCacheAPI("getActiveInstanceCount");
        }
        return mActiveInstanceCount;
    }
    
    /**
     * Fetched once and reused until clearEndpointCount resets it.
     */
    private long getActiveEndpointCount() {
        if (mActiveEndpointCount==null) {
            mActiveEndpointCount = (Long)AsyncAPICall.singleton().invokeCacheAPI("getActiveEndpointCount");
        }
        return mActiveEndpointCount;
    }

    /**
     * Validates expiry, counts and the plugins of the given workflow; a null id skips only the
     * plugin part.
     */
    public boolean validateLicense(Long pWorkflowId) {
        LicenseInfo licenseInfo = getLatestLicenseInfo();
        validateLicense(licenseInfo);
        validateLicenseForPluginUsage(licenseInfo, pWorkflowId);
        return true;
    }

    /**
     * Only plugins from vendor "Jaltenix" in the workflow need a license. The first unlicensed one
     * aborts with its display name. This is skipped when there is no plugin license set or no
     * workflow id.
     */
    private void validateLicenseForPluginUsage(LicenseInfo pLicenseInfo,
                                               Long pWorkflowId) {
        // The workflow's plugin operations come from ActiveWorkflowCache, and each plugin's
        // vendor, group and subgroup come from ActivePluginDetailsCache, looked up by plugin name.
        if (pLicenseInfo.getPluginLicenseSet() != null && pWorkflowId != null) {
            Set<PluginOperation> pluginOperations = ActiveWorkflowCache.singleton().getPluginOperations(pWorkflowId);
            for (PluginOperation po : pluginOperations) {
                PluginDetails pluginDetails = ActivePluginDetailsCache.singleton().getPluginDetails(po.getPluginName());
                if ("Jaltenix".equalsIgnoreCase(pluginDetails.getVendor())) {
                    if (!pLicenseInfo.getPluginLicenseSet().isLicensed(pluginDetails.getGroup(), pluginDetails.getSubgroup(), pluginDetails.getPluginName())){ 
                        throw new FlexDeployAPIException("FDML-10009", pluginDetails.getDisplayName());
                    }
                }
            }
        }
    }
}
