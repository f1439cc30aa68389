package jaltenix.fd.model2.cache;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.pojo.common.FolderOrProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A helper class to find projects and folders to be reconciled for a reconcile
 * all operation of complete use default.
 *
 */
public class FolderAndProjectsForSecurityReconciliation {

    // Folder Id --> List of sub folders
    private Map<Long, List<CachedFolderSummary>> mSubFolders = new HashMap<Long, List<CachedFolderSummary>>();

    // Folder ID --> projects
    private Map<Long, List<CachedProjectSummary>> mFolderProjects = new HashMap<Long, List<CachedProjectSummary>>();

    /**
     * Collects the folders and projects below the given folder that do not
     * override security, descending only into non-overridden folders.
     *
     * @param pStartFolderId
     *            the folder to start from
     * @return the folders and projects found
     */
    public List<FolderOrProject> findSubTreeListFromStartId(Long pStartFolderId) {

        // Create the list of folders and projects in the hierarchy.
        List<FolderOrProject> list = new ArrayList<FolderOrProject>();

        // Get the data hierarchies from the cache
        Map<Long, CachedFolderSummary> folders = FolderPathCache.singleton().getCacheData();
        // Both maps come from the caches' own getCacheData, so they are the live cache maps; this
        // class only reads them.
        Map<Long, CachedProjectSummary> projects = ProjectCache.singleton().getCacheData();

        // Build the folder links (folder id --> sub folders)
        buildSubfoldersMap(folders);

        // Organize projects by folder id
        organizeProjectsByFolder(projects);

        // Now collect the data starting with the start folder
        collectSubTree(pStartFolderId, list);

        return list;
    }

    /**
     * Groups every folder under its parent id. A root folder with a null parent id lands under the
     * null key, which HashMap allows.
     */
    private void buildSubfoldersMap(Map<Long, CachedFolderSummary> pFolders) {

        for (CachedFolderSummary f : pFolders.values()) {

            // The maps are instance fields and are never cleared, so calling
            // findSubTreeListFromStartId twice on one instance adds every folder to its list a
            // second time.
            List<CachedFolderSummary> byFolder = mSubFolders.get(f.getParentFolderID());

            if (byFolder == null) {
                byFolder = new ArrayList<CachedFolderSummary>();
                mSubFolders.put(f.getParentFolderID(), byFolder);
            }

            byFolder.add(f);
        }

    }

    private void organizeProjectsByFolder(Map<Long, CachedProjectSummary> pProjects) {

        for (CachedProjectSummary p : pProjects.values()) {

            List<CachedProjectSummary> byFolder = mFolderProjects.get(p.getFolderId());

            if (byFolder == null) {

                byFolder = new ArrayList<CachedProjectSummary>();
                mFolderProjects.put(p.getFolderId(), byFolder);
            }

            byFolder.add(p);
        }
    }

    /**
     * Adds all direct children of the folder first, then descends. Each level's folders and
     * projects stay together, and a parent folder always comes before its contents.
     */
    private void collectSubTree(Long pFolderId, List<FolderOrProject> pList) {

        // First add all for this folder id
        List<CachedFolderSummary> subFolders = mSubFolders.get(pFolderId);
        List<CachedProjectSummary> folderProjects = mFolderProjects.get(pFolderId);

        if (subFolders != null) {
            // Add the folders that are not "override"
            for (CachedFolderSummary f : subFolders) {
                // An overridden folder is left out, and so is everything below it, since the
                // recursion below skips it too.
                if (f.isSecurityOverridden() == false) {
                    FolderOrProject fp = new FolderOrProject();
                    fp.setObjectId(f.getFolderID());
                    fp.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.FOLDER);
                    fp.setParentObjectId(f.getParentFolderID());
                    fp.setName(f.getFolderName());
                    pList.add(fp);
                }
            }
        }

        if (folderProjects != null) {
            // Add the projects
            for (CachedProjectSummary p : folderProjects) {
                if (p.isSecurityOverridden() == false) {
                    FolderOrProject fp = new FolderOrProject();
                    fp.setObjectId(p.getProjectId());
                    fp.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.PROJECT);
                    fp.setParentObjectId(p.getFolderId());
                    fp.setName(p.getProjectName());
                    pList.add(fp);
                }
            }
        }

        // Now add the subfolder projects and folders.
        if (subFolders != null) {
            // The recursion depth equals the folder depth. A cycle in the parent ids would recurse
            // until the stack overflows.
            for (CachedFolderSummary f : subFolders) {
                if (f.isSecurityOverridden() == false) {
                    collectSubTree(f.getFolderID(), pList);
                }
            }
        }
    }

}
