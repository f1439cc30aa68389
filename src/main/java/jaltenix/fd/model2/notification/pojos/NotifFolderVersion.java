/*
 * Read-only wrapper that exposes the id and name of the FolderVersionDataObject given at
 * construction, delegating to it on every call rather than copying values.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.pojo.FolderVersionDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifFolderVersion extends BasePOJO {

    private static final long serialVersionUID = 1911004113502526600L;

    private final FolderVersionDataObject mDataObject;

    public NotifFolderVersion(FolderVersionDataObject pDataObject) {
        // Stored with no null check, so a null data object makes getId and getName throw
        // NullPointerException.
        this.mDataObject = pDataObject;
    }

    @SuggestionMethodMeta(description = "Returns the internal generated identifier of this folder version.", params = {})
    public Long getId() {
        return getDataObject().getFolderVersionId();
    }

    @SuggestionMethodMeta(description = "Returns the display name of this folder version.", params = {})
    public String getName() {
        return getDataObject().getFolderVersionName();
    }

    private FolderVersionDataObject getDataObject() {
        return mDataObject;
    }
}
