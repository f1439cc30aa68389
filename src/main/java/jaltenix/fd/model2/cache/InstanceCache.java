/*
 * Holds a lazily built, in-memory copy of every instance record returned by the
 * getAllInstanceDetails cache API and answers lookups and filtered listings from it. The one
 * shared object keeps the rows twice: as a list sorted with a name comparator, and as a map keyed
 * by instance ID. ensureCache fills both on first use, and clear() drops both so that the next
 * call reloads them. Each synchronized reader calls ensureCache first, then scans the list or
 * reads the map. It returns new lists, new Instance objects or plain values, but any
 * InstanceDetails it hands out is the cached object itself.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.core.Instance;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.instance.Instances;
import jaltenix.fd.model.utils.CaseInsensitiveReflectionComparator;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstanceCache {

    private static final String CLZ_NAM = InstanceCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, and it is reached through singleton().
     */
    private static InstanceCache sSingleton = new InstanceCache();

    /**
     * Sorted list of every row from the last load, or null before the first load and after
     * clear(). ensureCache tests only this field, so it and mMapCache must be set and nulled
     * together.
     */
    private List<InstanceDetails> mCache = null;
    /**
     * The same rows keyed by getInstanceID, used for the direct lookup in getInstance. When two
     * rows share an ID, the later row from the API wins here, while the list keeps both.
     */
    private Map<Long, InstanceDetails> mMapCache = null;

    private InstanceCache() {}

    public static InstanceCache singleton() {
        return sSingleton;
    }

    /**
     * Loads both views on demand and does nothing once mCache is set. It takes no lock itself; it
     * relies on the caller holding this object's monitor, which every caller here does through its
     * synchronized modifier.
     */
    private void ensureCache() {
        if (mCache == null) {
            String methodName = "ensureCache";
            LOG.logInfo(methodName, "Building instance cache..");
            List<InstanceDetails> cache = new ArrayList<InstanceDetails>();
            Map<Long, InstanceDetails> mapCache = new HashMap<Long, InstanceDetails>();
            List<InstanceDetails> rows =
                (List<InstanceDetails>) AsyncAPICall.singleton().invokeCacheAPI("getAllInstanceDetails");
            // A single pass fills both the list and the ID map from the API result.
            for (InstanceDetails d : rows) {
                cache.add(d);
                mapCache.put(d.getInstanceID(), d);
            }
            // Sorting happens only here, so every listing method below returns its matches in this
            // order without sorting again.
            Collections.sort(cache, new CaseInsensitiveReflectionComparator("getName"));
            // The fields are assigned only after the fetch and the sort finish. If the API call
            // throws, mCache stays null and the next accessor retries the load instead of seeing a
            // half-built cache.
            mCache = cache;
            mMapCache = mapCache;
        }
    }

    /**
     * Being synchronized, this cannot interleave with a build in progress. Lists already returned
     * to callers are separate copies and keep their old contents.
     */
    public synchronized void clear() {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing instance cache..");
        mCache = null;
        mMapCache = null;
        LOG.logFinestExiting(methodName);
    }

    /**
     * Returns a copy of the sorted list, so adding to or removing from it leaves the cache
     * untouched; the elements are the cached InstanceDetails objects themselves.
     */
    public synchronized List<InstanceDetails> getAllInstances() {
        String methodName = "getAllInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        all.addAll(mCache);
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Filters on isActive alone and appends codes in the cache's sorted order; if two rows share a
     * code, it appears twice.
     */
    public synchronized List<String> getActiveInstanceCodes() {
        String methodName = "getActiveInstanceCodes";
        LOG.logFinestEntering(methodName);
        List<String> all = new ArrayList<String>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive()) {
                all.add(i.getCode());
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<String> getAllInstanceCodes() {
        String methodName = "getAllInstanceCodes";
        LOG.logFinestEntering(methodName);
        List<String> all = new ArrayList<String>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            all.add(i.getCode());
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Keeps rows that are both deploy targets and active; getActiveDeployInstanceCodesString
     * applies the same test but joins the codes into one string.
     */
    public synchronized List<String> getActiveDeployInstanceCodes() {
        String methodName = "getActiveDeployInstanceCodes";
        LOG.logFinestEntering(methodName);
        List<String> all = new ArrayList<String>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isDeployTarget() && i.isActive()) {
                all.add(i.getCode());
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Puts pSeparator only between entries. Active deploy targets coded A, B and C with separator
     * "," give "A,B,C". A single match gives just its code, and no match gives the empty string
     * rather than null.
     */
    public synchronized String getActiveDeployInstanceCodesString(String pSeparator) {
        String methodName = "getActiveDeployInstanceCodesString";
        LOG.logFinestEntering(methodName);
        String strValue = "";
        StringBuilder value = null;
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isDeployTarget() && i.isActive()) {
                // The builder is created on the first match, so the first code is written without
                // a leading separator.
                if (value == null) {
                    value = new StringBuilder();
                    value.append(i.getCode());
                } else {
                    value.append(pSeparator);
                    value.append(i.getCode());
                }
            }
        }
        if (value != null) {
            strValue = value.toString();
        }
        LOG.logFinestExiting(methodName, strValue);
        return strValue;
    }

    public synchronized List<InstanceDetails> getActiveInstances() {
        String methodName = "getActiveInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Each type filter from here on reads one flag of InstanceDetails; the variants without Active
     * in the name ignore the active flag, and the Active ones require it as well.
     */
    public synchronized List<InstanceDetails> getSubVersionInstances() {
        String methodName = "getSubVersionInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isSubVesionInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveSubVersionInstances() {
        String methodName = "getSubVersionInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isSubVesionInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getGITInstances() {
        String methodName = "getGIInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isGITInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveGITInstances() {
        String methodName = "getGITInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isGITInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveDockerAPIInstances() {
        String methodName = "getActiveDockerAPIInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isDockerApiInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveCVSInstances() {
        String methodName = "getActiveCVSInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isCVSInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Uses the same test as getActiveTFSInstances, isActive and isTFSInstance, so the two return
     * equal lists.
     */
    public synchronized List<InstanceDetails> getActiveTFVCInstances() {
        String methodName = "getActiveTFVCInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isTFSInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActivePerforceInstances() {
        String methodName = "getActivePerforceInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isPerforceInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveClearCaseInstances() {
        String methodName = "getActiveClearCaseInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isClearCaseInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveTFSInstances() {
        String methodName = "getTFSInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isTFSInstance()) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getAllNoSCMInstances() {
        String methodName = "getAllNoSCMInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> allNoSCM = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isNotSCMInstance()) {
                allNoSCM.add(i);
            }
        }
        LOG.logFinestExiting(methodName, allNoSCM);
        return allNoSCM;
    }

    public synchronized List<InstanceDetails> getActiveAllNoSCMInstances() {
        String methodName = "getActiveAllNoSCMInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> allNoSCM = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isNotSCMInstance() && i.isActive()) {
                allNoSCM.add(i);
            }
        }
        LOG.logFinestExiting(methodName, allNoSCM);
        return allNoSCM;
    }

    /**
     * Selects active rows flagged isGeneric, the same test that
     * getActiveEnvironmentMappingInstances uses.
     */
    public synchronized List<InstanceDetails> getActiveBuildInstances() {
        String methodName = "getActiveBuildInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> allNoSCM = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isGeneric() && i.isActive()) {
                allNoSCM.add(i);
            }
        }
        LOG.logFinestExiting(methodName, allNoSCM);
        return allNoSCM;
    }

    public synchronized List<InstanceDetails> getDeployTargetInstances() {
        String methodName = "getDeployTargetInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> deployTargets = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isDeployTarget()) {
                deployTargets.add(i);
            }
        }
        LOG.logFinestExiting(methodName, deployTargets);
        return deployTargets;
    }

    public synchronized List<InstanceDetails> getActiveDeployTargetInstances() {
        String methodName = "getDeployTargetInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> deployTargets = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isDeployTarget() && i.isActive()) {
                deployTargets.add(i);
            }
        }
        LOG.logFinestExiting(methodName, deployTargets);
        return deployTargets;
    }

    /**
     * Not synchronized itself: the synchronized getActiveDeployTargetInstances takes a snapshot,
     * and the map is built from that copy outside the lock. Each ID maps to itself, so the result
     * works as a lookup set; for example, IDs 7 and 9 give {7=7, 9=9}.
     */
    public Map<Long, Long> getActiveDeployTargetInstanceIdMap() {
        List<InstanceDetails> activeDeployTargets = getActiveDeployTargetInstances();
        Map<Long, Long> activeDepoyTargetsMap = new HashMap<Long, Long>();
        for (InstanceDetails i : activeDeployTargets) {
            activeDepoyTargetsMap.put(i.getInstanceID(), i.getInstanceID());
        }
        return activeDepoyTargetsMap;
    }

    /**
     * Indexes the active generic rows by ID, built from a snapshot list outside the lock; a later
     * row with a repeated ID replaces an earlier one.
     */
    public Map<Long, InstanceDetails> getActiveEnvironmentMappingInstancesMap() {
        List<InstanceDetails> list = getActiveEnvironmentMappingInstances();
        Map<Long, InstanceDetails> activeMap = new HashMap<Long, InstanceDetails>();
        for (InstanceDetails i : list) {
            activeMap.put(i.getInstanceID(), i);
        }
        return activeMap;
    }

    /**
     * Map lookup that returns the cached object, or null when the ID is unknown. With duplicate
     * IDs it yields the last row loaded, whereas getInstanceById scans the list and yields the
     * first in sorted order.
     */
    public synchronized InstanceDetails getInstance(Long pInstanceID) {
        String methodName = "getInstance";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceID});
        ensureCache();
        InstanceDetails v = mMapCache.get(pInstanceID);
        LOG.logFinestExiting(methodName, v);
        return v;
    }

    /**
     * Linear scan of the sorted list that builds a new Instance from the first match's ID, code
     * and name, or returns null. equals is called on each row's ID, so a null argument matches
     * nothing.
     */
    public synchronized Instance getInstanceById(Long pInstanceID) {
        String methodName = "getInstanceByID";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceID});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getInstanceID().equals(pInstanceID)) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /**
     * Case-sensitive String.equals match on the code, where the first row in sorted order wins;
     * the result is a new Instance or null.
     */
    public synchronized Instance getInstanceByCode(String pInstanceCode) {
        String methodName = "getInstanceByCode";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceCode});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getCode().equals(pInstanceCode)) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /**
     * Matches getName with equals, where the first row in sorted order wins; the result is a new
     * Instance built from that row, or null.
     */
    public synchronized Instance getInstanceByName(String pInstanceName) {
        String methodName = "getInstanceByName";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceName});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getName().equals(pInstanceName)) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /**
     * A row qualifies when isSCMInstance holds and its getSubGroup equals pSCMType.toString(); a
     * null sub group compares unequal. A null pSCMType throws NullPointerException as soon as the
     * first SCM row is reached.
     */
    public synchronized List<InstanceDetails> getSCMInstances(SCMTypeEnum pSCMType) {
        String methodName = "getSCMInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isSCMInstance() && pSCMType.toString().equals(i.getSubGroup())) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    /**
     * Same test as getSCMInstances, with isActive checked first; because && short-circuits,
     * inactive rows never reach the pSCMType call.
     */
    public synchronized List<InstanceDetails> getActiveSCMInstances(SCMTypeEnum pSCMType) {
        String methodName = "getActiveSCMInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> all = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails i : mCache) {
            if (i.isActive() && i.isSCMInstance() && pSCMType.toString().equals(i.getSubGroup())) {
                all.add(i);
            }
        }
        LOG.logFinestExiting(methodName, all);
        return all;
    }

    public synchronized List<InstanceDetails> getActiveEnvironmentMappingInstances() {
        String methodName = "getActiveEnvironmentMappingInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> list = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails pojo : mCache) {
            if (pojo.isActive() && pojo.isGeneric()) {
                list.add(pojo);
            }
        }
        LOG.logFinestExiting(methodName, list);
        return list;
    }

    /**
     * Uses OR, so a row that is both a deploy target and generic is added once, and inactive rows
     * are included.
     */
    public synchronized List<InstanceDetails> getAllGenericOrDeployTargetInstances() {
        String methodName = "getAllGenericOrDeployTargetInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> list = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails pojo : mCache) {
            if (pojo.isDeployTarget() || pojo.isGeneric()) {
                list.add(pojo);
            }
        }
        LOG.logFinestExiting(methodName, list);
        return list;
    }

    /**
     * Relies on the single isActiveUtilityWorkflowInstance flag rather than testing isActive
     * separately.
     */
    public synchronized List<InstanceDetails> getActiveUtilityInstances() {
        String methodName = "getActiveUtilityInstances";
        LOG.logFinestEntering(methodName);
        List<InstanceDetails> allUtility = new ArrayList<InstanceDetails>();
        ensureCache();
        for (InstanceDetails instObj : mCache) {
            if (instObj.isActiveUtilityWorkflowInstance()) {
                allUtility.add(instObj);
            }
        }
        LOG.logFinestExiting(methodName, allUtility);
        return allUtility;
    }

    /**
     * Adds every cached row, in sorted order, to the collection returned by a new Instances
     * object's getInstances().
     */
    public synchronized Instances getInstances() {
        String methodName = "getInstances";
        LOG.logFinestEntering(methodName);
        ensureCache();
        Instances instances = new Instances();
        instances.getInstances().addAll(mCache);
        LOG.logFinestExiting(methodName);
        return instances;
    }

    /**
     * Stops at the first active change-management row, so the result is true as soon as one
     * exists, and false for an empty cache.
     */
    public synchronized boolean hasCmsInstances() {
        String methodName = "hasCmsInstances";
        LOG.logFinestEntering(methodName);
        boolean flag = false;
        ensureCache();
        for (InstanceDetails instObj : mCache) {
            if (instObj.isActive() && instObj.isChangeManagementSystemInstance()) {
                flag = true;
                break;
            }
        }
        LOG.logFinestExiting(methodName, flag);
        return flag;
    }

    /**
     * Same early exit as hasCmsInstances, keyed on isIssueTrackingSystemInstance among active
     * rows.
     */
    public synchronized boolean hasItsInstances() {
        String methodName = "hasItsInstances";
        LOG.logFinestEntering(methodName);
        boolean flag = false;
        ensureCache();
        for (InstanceDetails instObj : mCache) {
            if (instObj.isActive() && instObj.isIssueTrackingSystemInstance()) {
                flag = true;
                break;
            }
        }
        LOG.logFinestExiting(methodName, flag);
        return flag;
    }

    /**
     * Reports the active flag of the first row whose code matches. An unknown code also yields
     * false, so a caller cannot tell a missing instance from an inactive one here.
     */
    public synchronized boolean isActive(String pInstanceCode) {
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getCode().equals(pInstanceCode)) {
                return instDetails.isActive();
            }
        }
        return false;
    }

    /** Like getInstanceById, but only matches generic instances. */
    public synchronized Instance getTargetGroupById(Long pInstanceID) {
        String methodName = "getTargetGroupById";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceID});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            // Both conditions must hold on the same row; a non-generic row with this ID is skipped
            // and the scan goes on, ending in null unless a later generic row carries the same ID.
            if (instDetails.getInstanceID().equals(pInstanceID) && instDetails.isGeneric()) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /** Like getInstanceByCode, but only matches generic instances. */
    public synchronized Instance getTargetGroupByCode(String pInstanceCode) {
        String methodName = "getTargetGroupByCode";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceCode});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getCode().equals(pInstanceCode) && instDetails.isGeneric()) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /**
     * Accepts only rows where isGeneric is false, so a generic row with the given ID is passed
     * over.
     */
    public synchronized Instance getIntegrationInstanceById(Long pInstanceID) {
        String methodName = "getIntegrationInstanceById";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceID});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getInstanceID().equals(pInstanceID) && !instDetails.isGeneric()) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /**
     * Restricted to non-generic rows: a generic row with the same code is skipped and the scan
     * continues, so a later non-generic row with that code can still match.
     */
    public synchronized Instance getIntegrationInstanceByCode(String pInstanceCode) {
        String methodName = "getIntegrationInstanceByCode";
        LOG.logFinestEntering(methodName, new Object[] {pInstanceCode});
        Instance inst = null;
        ensureCache();
        for (InstanceDetails instDetails : mCache) {
            if (instDetails.getCode().equals(pInstanceCode) && !instDetails.isGeneric()) {
                inst =
                    new Instance(instDetails.getInstanceID(), instDetails.getCode(),
                        instDetails.getName());
                break;
            }
        }
        LOG.logFinestExiting(methodName, inst);
        return inst;
    }

    /**
     * Builds a label without failing on unknown IDs. Null gives "", an ID not in the cache gives
     * its decimal text (42 gives "42"), and a known ID gives the instance name. The lock is taken
     * inside getInstance, not here.
     */
    public String getNameForChangeHistory(Long pId) {
        String name = "";
        if (pId != null) {
            name = pId + "";
            InstanceDetails i = getInstance(pId);
            if (i != null) {
                name = i.getName();
            }
        }
        return name;
    }
}
