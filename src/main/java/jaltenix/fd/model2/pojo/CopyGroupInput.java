/*
 * Bundles the inputs for copying a group: the id of the source group, the data object describing
 * the target group, and whether permissions are copied too.
 */
package jaltenix.fd.model2.pojo;

public class CopyGroupInput extends FlexDataObject {
    /**
     * Starts false, so permissions are copied only when a caller sets the flag explicitly.
     */
    private boolean mCopyPermissions = false;
    private Long mSourceGroupId;
    private FdGroupDataObject mTargetGroupDataObject;

    public void setCopyPermissions(boolean pCopyPermissions) { this.mCopyPermissions = pCopyPermissions; }

    public boolean isCopyPermissions() { return mCopyPermissions; }

    public void setSourceGroupId(Long pSourceGroupId) { this.mSourceGroupId = pSourceGroupId; }

    public Long getSourceGroupId() { return mSourceGroupId; }

    public void setTargetGroupDataObject(FdGroupDataObject pTargetGroupDataObject) {
        this.mTargetGroupDataObject = pTargetGroupDataObject;
    }

    public FdGroupDataObject getTargetGroupDataObject() { return mTargetGroupDataObject; }
}
