/*
 * Holds one folder's ids, active and application flags, name, description and an optional list of
 * other folders. Callers fill it through setters and addFolderToHierarchy, then read it through
 * getters. getFolderPath and getFolderIdsAsList both derive their results from that list but read
 * it in opposite directions, so the order in which callers add folders decides both the path and
 * the id order. Every setter and addFolderToHierarchy carries internalPublic = true in its
 * SuggestionMethodMeta annotation, while the getters carry only a description and empty params.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NotifFolder extends BasePOJO {

    private static final long serialVersionUID = -2777683008687208985L;

    private Long mParentFolderId;
    private Long mFolderId;
    private boolean mActive;
    private String mName;
    private String mDescription;
    private boolean mApplication;
    /**
     * Raw list whose elements are cast to NotifFolder when read. It stays null until
     * setFolderHierarchy or the first addFolderToHierarchy call, and both readers treat null as an
     * empty hierarchy.
     */
    private LinkedList mFolderHierarchy = null;

    @SuggestionMethodMeta(internalPublic = true, description = "Sets the parent folder id for this Folder. Null for the root folder.", params = {"parentFolderId"})
    public void setParentFolderId(Long pParentFolderId) {
        this.mParentFolderId = pParentFolderId;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the parent folder.", params = {})
    public Long getParentFolderId() {
        return mParentFolderId;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Sets the folder id for this Folder.", params = {"folderId"})
    public void setFolderId(Long pFolderId) {
        this.mFolderId = pFolderId;
    }

    @SuggestionMethodMeta(description = "Returns the internal generated identifier of this folder.", params = {})
    public Long getId() {
        return mFolderId;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Sets whether this folder is active or not.", params = {"isActive"})
    public void setActive(boolean pActive) {
        this.mActive = pActive;
    }

    @SuggestionMethodMeta(description = "Returns whether this folder is active.", params = {})
    public boolean isActive() {
        return mActive;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Sets the name for this Folder.", params = {"name"})
    public void setName(String pName) {
        this.mName = pName;
    }

    @SuggestionMethodMeta(description = "Returns the name of this folder.", params = {})
    public String getName() {
        return this.mName;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Sets the optional description for this Folder.",
            params = {"description"})
    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    @SuggestionMethodMeta(description = "Returns the description for this folder.", params = {})
    public String getDescription() {
        return this.mDescription;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Sets whether this Folder represents an Application.  Default is false.",
            params = {"isApplication"})
    public void setApplication(boolean pApplication) {
        this.mApplication = pApplication;
    }

    @SuggestionMethodMeta(description = "Returns whether this folder represents an Application.  True for Folder, False for Application.", params = {})
    public boolean isApplication() {
        return mApplication;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Sets the hierarchy for folder.", params = {"folderHierarchy"})
    public void setFolderHierarchy(LinkedList pFolderHierarchy) {
        // Keeps the caller's list itself, so later addFolderToHierarchy calls append to that same
        // list. Passing null returns the folder to the state where the next add creates a fresh
        // list.
        this.mFolderHierarchy = pFolderHierarchy;
    }

    @SuggestionMethodMeta(description = "Returns a linked list hierarchy of Folders contained in this folder.", params = {})
    public LinkedList getFolderHierarchy() {
        // Returns the stored list, not a copy, so changes the caller makes to it show up in
        // getFolderPath and getFolderIdsAsList.
        return mFolderHierarchy;
    }

    @SuggestionMethodMeta(internalPublic = true, description = "Adds a folder to the linked list representing the hierarchy.",
            params = {"folder"})
    public void addFolderToHierarchy(NotifFolder pFolder) {
        // The list is created on the first add, so a folder that never gets a hierarchy keeps a
        // null list. Duplicates are appended without checks, and a null element makes
        // getFolderPath and getFolderIdsAsList throw NullPointerException.
        if (mFolderHierarchy == null) {
            mFolderHierarchy = new LinkedList();
        }

        mFolderHierarchy.add(pFolder);
    }

    @SuggestionMethodMeta(description = "Returns the qualified path of this folder in the hierarchy.", params = {})
    public String getFolderPath() {
        StringBuffer buffer = new StringBuffer(50);

        if (getFolderHierarchy() != null) {
            // Walks from the last element to the first, so the last-added folder becomes the
            // leftmost segment. For example, with a hierarchy of [B, A], this folder named C and
            // '/' as the separator, the result is /A/B/C/.
            Iterator iter = getFolderHierarchy().descendingIterator();
            while (iter.hasNext()) {
                NotifFolder folder = (NotifFolder) iter.next();

                buffer.append(File.separator);
                buffer.append(folder.getName());
            }
        }

        // Runs even when the hierarchy is null or empty, giving /C/ for a folder named C. The
        // separator is File.separator of the running platform, and a null name appends the text
        // null.
        buffer.append(File.separator);
        buffer.append(getName());
        buffer.append(File.separator);

        return buffer.toString();
    }

    @SuggestionMethodMeta(description = "Returns an ordered list of folder ids for this folders hierarchy.", params = {})
    public List<Long> getFolderIdsAsList() {
        List<Long> folderIds = new ArrayList<Long>();

        // This folder's own id comes first, followed by the list's ids from first to last, the
        // reverse of getFolderPath. For C with id 3 and a hierarchy [B, A] with ids 2 and 1, the
        // result is [3, 2, 1]; null ids are kept as null entries.
        folderIds.add(getId());

        if (getFolderHierarchy() != null) {
            Iterator iter = getFolderHierarchy().iterator();
            while (iter.hasNext()) {
                NotifFolder folder = (NotifFolder) iter.next();

                folderIds.add(folder.getId());
            }
        }

        return folderIds;
    }

    @SuggestionMethodMeta(description = "Returns the FlexDeploy UI relative URL for the projects page, which can be used to provide hyperlinks.",
            params = {})
    public String getUrlPath() {
        // Fixed relative path that does not depend on any field of this folder.
        return "/flexdeploy/faces/projects";
    }
}
