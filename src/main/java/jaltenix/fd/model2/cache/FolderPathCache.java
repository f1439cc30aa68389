package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.generated.queries.folder.FolderLOVQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Service class to provide access to Folder Path Cache.
 * 
 */
public class FolderPathCache {

    /** The Constant CLZ_NAM for logging. */
    private static final String CLZ_NAM = FolderPathCache.class.getName();

    /** Our Logger object! */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created eagerly; state is loaded lazily by ensureCache and dropped by clear.
     */
    private static FolderPathCache sSingleton = new FolderPathCache();

    private Map<Long, CachedFolderSummary> mFolderCache = null;
    private Map<Long, List<CachedFolderSummary>> mSubFolders = null;

    private Map<Long, String> mFolderIDToPathCache = null;
    private Map<String, Long> mFolderPathToIDCache = null;

    /**
     * Instantiates a new folder path service.
     */
    private FolderPathCache() {
    }

    public static FolderPathCache singleton() {
        return sSingleton;
    }

    /**
     * Return internal cache data. Useful for system components which need to
     * iterate through the cache entries.
     * 
     * @return internal cache data.
     */
    synchronized Map<Long, CachedFolderSummary> getCacheData() {
        ensureCache();
        return mFolderCache;
    }

    @SuppressWarnings("unchecked")
    private void ensureCache() {

        // Every caller of ensureCache must hold the instance lock. All public callers are
        // synchronized except validateApplicationPath, which reaches it only through synchronized
        // methods.
        if (mFolderCache == null) {

            final String methodName = "ensureCache";
            LOG.logInfo(methodName, "Building folder path cache..");

            final Map<Long, CachedFolderSummary> cache = new HashMap<Long, CachedFolderSummary>();
            mSubFolders = new HashMap<Long, List<CachedFolderSummary>>();

            final List<FolderLOVQueryResultRow> rows = (List<FolderLOVQueryResultRow>) AsyncAPICall.singleton()
                    .invokeCacheAPI("getAllFolderDetails");
            for (FolderLOVQueryResultRow row : rows) {
                CachedFolderSummary d = new CachedFolderSummary();

                d.mFolderID = row.getFolderId();
                d.mFolderName = row.getFolderName();
                d.mDescription = row.getDescription();
                d.mParentFolderID = row.getParentFolderId();

                // Unlike the override flags below, these call equals on the row value. A null
                // isApplication or isActive value therefore throws NullPointerException.
                if (row.getIsApplication().equals("Y")) {
                    d.mApplication = true;
                } else {
                    d.mApplication = false;
                }

                if (row.getIsActive().equals("Y")) {
                    d.mActive = true;
                } else {
                    d.mActive = false;
                }

                d.mSecurityOverridden = "Y".equals(row.getSecurityOverridden());
                d.mApprovalOverridden = "Y".equals(row.getApprovalOverridden());
                d.mNotifOverridden = "Y".equals(row.getNotifOverridden());
                d.mWindowOverridden = "Y".equals(row.getWindowOverridden());
                d.mItsOverridden = "Y".equals(row.getItsOverridden());

                cache.put(d.mFolderID, d);

                // Add to the subfolders
                Long parentId = d.getParentFolderID();
                // Root folders have a null parent and are not put in mSubFolders, so
                // getSubFolders(null) returns an empty list.
                if (parentId != null) {
                    List<CachedFolderSummary> cachedFolderSummary = mSubFolders.get(parentId);
                    if (cachedFolderSummary == null) {
                        cachedFolderSummary = new ArrayList<CachedFolderSummary>();
                    }
                    cachedFolderSummary.add(d);
                    mSubFolders.put(parentId, cachedFolderSummary);
                }

            } // end of for.

            mFolderCache = cache;

            mFolderIDToPathCache = new HashMap<Long, String>();
            mFolderPathToIDCache = new HashMap<String, Long>();

            // Now fill in the path cache.
            Iterator<Long> folderIdsIt = mFolderCache.keySet().iterator();
            // Builds each path by walking parent ids up to the root. For example, root
            // "FlexDeploy" with child "A" gives "FlexDeploy / A" once the names are reversed and
            // joined, assuming toString joins with the separator plus a space. A missing parent
            // ends the walk early, and a cycle in the parent ids would never end.
            while (folderIdsIt.hasNext()) {
                // Reinitialize
                Long fldId = folderIdsIt.next();
                String folderPath = null;
                List<String> folderNames = new ArrayList<String>();

                Long folderId = fldId;
                while (folderId != null) {
                    CachedFolderSummary folderData = mFolderCache.get(folderId);
                    if (folderData != null) {
                        folderId = folderData.mParentFolderID;
                        folderNames.add(folderData.mFolderName);
                    } else {
                        folderId = null;
                    }
                }

                Collections.reverse(folderNames);
                folderPath = FlexCommonUtils.toString(folderNames, " /");
                mFolderIDToPathCache.put(fldId, folderPath);
                // Two folders with the same full path overwrite each other here, and the last one
                // iterated wins the path-to-id lookup.
                mFolderPathToIDCache.put(folderPath, fldId);
            }
        }
    }

    /**
     * Clears the folder path cache guaranteeing thread safety.
     * 
     */
    public synchronized void clear() {
        final String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing folder path cache..");
        // mSubFolders is not reset here, but the next ensureCache replaces it because mFolderCache
        // is null.
        this.mFolderCache = null;
        this.mFolderIDToPathCache = null;
        this.mFolderPathToIDCache = null;
        LOG.logFinestExiting(methodName);
    }

    /**
     * Checks if is application folder.
     * 
     * @param pFolderId
     *            the folder id
     * @return true, if is application folder
     */
    public synchronized boolean isApplicationFolder(final Long pFolderId) {

        final String methodName = "isApplicationFolder";
        LOG.logFinestEntering(methodName, new Object[] { pFolderId });

        boolean isApplication = false;

        this.ensureCache();
        CachedFolderSummary data = this.mFolderCache.get(pFolderId);
        if (data != null) {
            isApplication = data.mApplication;
        }

        return isApplication;
    }

    /**
     * Checks if is folder inactive.
     * 
     * @param pFolderId
     *            the folder id
     * @return true, if is folder inactive
     */
    public synchronized boolean isFolderInactive(final Long pFolderId) {
        return !this.isFolderActive(pFolderId);
    }

    /**
     * Checks if is folder active.
     * 
     * @param pFolderId
     *            the folder id
     * @return true, if is folder active
     */
    public synchronized boolean isFolderActive(final Long pFolderId) {

        final String methodName = "isFolderActive";
        LOG.logFinestEntering(methodName, new Object[] { pFolderId });

        boolean isFolderActive = false;

        this.ensureCache();
        CachedFolderSummary data = this.mFolderCache.get(pFolderId);
        if (data != null) {
            isFolderActive = data.mActive;
        }

        return isFolderActive;
    }

    public synchronized CachedFolderSummary getFolderDetails(final Long pFolderId) {

        final String methodName = "getFolderDetails";
        LOG.logFinestEntering(methodName, new Object[] { pFolderId });

        this.ensureCache();
        CachedFolderSummary data = this.mFolderCache.get(pFolderId);

        LOG.logFinestExiting(methodName, data);
        return data;
    }

    /**
     * Gets the folder name.
     * 
     * @param pFolderId
     *            the folder id
     * @return the folder name
     */
    public synchronized String getFolderName(final Long pFolderId) {

        final String methodName = "getFolderName";
        LOG.logFinestEntering(methodName, new Object[] { pFolderId });

        String folderName = null;

        this.ensureCache();
        CachedFolderSummary data = this.mFolderCache.get(pFolderId);
        if (data != null) {
            folderName = data.mFolderName;
        }

        LOG.logFinestExiting(methodName, folderName);
        return folderName;
    }

    /**
     * Gets the folder id for a given folder path.
     * 
     * @param pFolderPath
     *            the folder path
     * @return the folder id
     */
    public synchronized Long getFolderId(final String pFolderPath) {

        final String methodName = "getFolderId";
        LOG.logFinestEntering(methodName, new Object[] { pFolderPath });

        this.ensureCache();

        Long folderId = null;

        if (FlexCommonUtils.isNotEmpty(pFolderPath)) {

            // Normalises the input the same way the cache keys were built. Empty segments are
            // dropped and names are trimmed, so "FlexDeploy/A/" matches "FlexDeploy / A".
            String[] folders = pFolderPath.split("/");
            List<String> folderNames = new ArrayList<String>();

            for (String s : folders) {
                if (FlexCommonUtils.isNotEmpty(s)) {
                    folderNames.add(s.trim());
                }
            }

            // Recompute folder path in statndard format.
            String folderPath = FlexCommonUtils.toString(folderNames, " /");

            folderId = this.mFolderPathToIDCache.get(folderPath);
        }
        return folderId;
    }

    /**
     * Gets the parent folder path for a given folder id.
     * 
     * @param pFolderId
     *            the folder id
     * @return the parent folder path
     */
    public synchronized String getParentFolderPath(final Long pFolderId) {

        final String methodName = "getParentFolderPath";
        LOG.logFinestEntering(methodName);

        String folderPath = getFolderPath(pFolderId);

        if (folderPath != null) {
            // The root path has no " / ", so it is returned unchanged, not as null.
            int index = folderPath.lastIndexOf(" / ");
            if (index > 0) {

                folderPath = folderPath.substring(0, index);
            }
        }

        LOG.logFinestExiting(methodName, folderPath);
        return folderPath;
    }

    /**
     * Gets the folder path from a given folder id.
     * 
     * @param pFolderId
     *            the folder id
     * @return the folder path
     */
    public synchronized String getFolderPath(final Long pFolderId) {

        final String methodName = "getFolderPath";
        LOG.logFinestEntering(methodName, new Object[] { pFolderId });

        this.ensureCache();
        String folderPath = mFolderIDToPathCache.get(pFolderId);

        LOG.logFinestExiting(methodName, folderPath);
        return folderPath;
    }

    /**
     * Lightweight helper method that validates an application path and
     * returns the application level folder.
     * 
     * @param pPath
     *            the path to validate
     * @return the application level folder path
     */
    public String validateApplicationPath(final String pPath) {

        boolean valid = true;
        String tempPath = pPath;

        String applicationLevelFolder = null;
        Long folderId = null;

        int index = 0;
        // Walks the path upward one segment at a time. The full path is returned at once if it is
        // a non-application folder. Otherwise the first ancestor that is an application folder is
        // returned. The method returns null if neither case is found, and a null pPath throws
        // NullPointerException at lastIndexOf.
        while (valid && index != -1) {
            folderId = this.getFolderId(tempPath);

            if (index != 0 && folderId != null && isApplicationFolder(folderId)) {

                applicationLevelFolder = tempPath;
                valid = false;
            } else if (index == 0 && folderId != null && !isApplicationFolder(folderId)) {
                applicationLevelFolder = tempPath;
                valid = false;
            }

            // This trims at "/", so the remaining path keeps a trailing space, for example
            // "FlexDeploy / A / B" becomes "FlexDeploy / A ". getFolderId trims the segments, so
            // the lookup still matches.
            index = tempPath.lastIndexOf("/");
            if (index >= 0) {
                tempPath = tempPath.substring(0, index);
            }
        }

        return applicationLevelFolder;
    }

    /**
     * Get all child applications of a folder, searching through nested
     * non-application folders.
     * 
     * @param pFolderId
     *            the parent folder id
     * @param pAppIds
     *            the list the application ids are added to
     * @return the given list with the application ids added
     */
    public synchronized List<Long> getChildAppIdsByParentId(final Long pFolderId, final List<Long> pAppIds) {

        this.ensureCache();
        // Scans every folder at each level, so the cost is the number of folders times the number
        // of non-application folders visited. Descent stops at application folders.
        for (CachedFolderSummary folderData : mFolderCache.values()) {
            // The root folder has no parent
            if (folderData.mParentFolderID == null) {
                continue;
            }
            if (folderData.mParentFolderID.equals(pFolderId) && folderData.mApplication == true) {
                pAppIds.add(folderData.mFolderID);
            } else if (folderData.mParentFolderID.equals(pFolderId)) {
                this.getChildAppIdsByParentId(folderData.mFolderID, pAppIds);
            }
        }

        return pAppIds;
    }

    /**
     * Method allows to obtain all folders in the hierarchy for a given folder
     * id (the folders contained in the folder path).
     * 
     * @param folderId
     *            - uniquer we use to search folders
     * @return List of cached folder objects
     */
    public synchronized List<CachedFolderSummary> getFolderHierarchy(Long folderId) {
        ensureCache();
        final List<CachedFolderSummary> list = new ArrayList<CachedFolderSummary>();
        // The list is ordered from the given folder up to the root.
        while (folderId != null) {
            final CachedFolderSummary folderData = mFolderCache.get(folderId);
            if (folderData != null) {
                list.add(folderData);
                folderId = folderData.mParentFolderID;
            } else {
                folderId = null;
            }
        }
        return list;
    }

    public synchronized List<CachedFolderSummary> getSubFolders(Long pFolderId) {
        ensureCache();
        List<CachedFolderSummary> list = mSubFolders.get(pFolderId);
        if (list == null) {
            // The list is immutable when empty and is the live internal list otherwise; callers
            // must not modify either one.
            list = Collections.emptyList();
        }
        return list;
    }

    /**
     * Does a very light-weight check to validate (lexical) a folder path and
     * also prepare the folder path to a canonical format that can be used for
     * caching (the trim and other very basic checks are handled by this method
     * to keep the code consistent).
     * <ul>
     * <li>The format of the path as "A / B / C" is accepted.</li>
     * <li>We will make the first folder "FlexDeploy" if not already present.</li>
     * <li>We will remove any trailing "/" and trim all outside blanks.</li>
     * </ul>
     * 
     * @param pFolderPath
     *            the folder path
     * @return the cleaned folder path
     */
    public String cleanFolderPath(final String pFolderPath) {

        String folderPath = pFolderPath;

        // Do the necessary first and then bail out if its null
        if (FlexCommonUtils.isNotEmpty(folderPath)) {

            folderPath = folderPath.trim();
            folderPath = folderPath.replaceAll("\\\\", "/");
            if (folderPath.startsWith("/")) {
                folderPath = folderPath.substring(1);
            }

            String[] folders = folderPath.split("/");
            List<String> folderNames = new ArrayList<String>();
            // split never returns null, and folders[0] always exists, though it may be "" for
            // input like "/". In that case "FlexDeploy" is still prepended.
            if (folders != null) {
                if (!"FlexDeploy".equals(folders[0].trim())) {
                    folderNames.add("FlexDeploy");
                }
            }

            for (String s : folders) {
                if (FlexCommonUtils.isNotEmpty(s)) {
                    folderNames.add(s.trim());
                }
            }

            // Recompute folder path: always in " / " format and nothing at end.
            folderPath = FlexCommonUtils.toString(folderNames, " /");

        } // end of if (FlexCommonUtils.isNotEmpty ...

        return folderPath;
    }

    public synchronized Set<Long> getAllSubFolders(Long pFolderId) {
        ensureCache();
        Set<Long> subFolderIds = new HashSet<>();
        collectSubFolders(pFolderId, subFolderIds);
        return subFolderIds;
    }

    private void collectSubFolders(Long pFolderId, Set<Long> pSubFolderIds) {
        // The start folder itself is not added; only its descendants are.
        List<CachedFolderSummary> list = mSubFolders.get(pFolderId);
        if (list != null) {
            for (CachedFolderSummary summary : list) {
                pSubFolderIds.add(summary.getFolderID());
                collectSubFolders(summary.getFolderID(), pSubFolderIds);
            }
        }
    }
}
