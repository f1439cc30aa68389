/*
 * Groups a change management system with an external system id, an instance id and a map of change
 * tickets that starts empty and is filled by whoever holds the object. The ids are either read
 * from a deploy approval or passed in directly. When they are passed in directly, no approval is
 * held.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model2.pojo.DeployApprovalDataObject;

import java.util.HashMap;
import java.util.Map;

class ChangeManagementSystemDataHolder
{
    private ChangeManagementSystem  mChangeManagementSystem;
    private DeployApprovalDataObject           mDeployApprovalDataObject;
    private Long                    mCmsId;
    private Long                    mCmsInstanceId;
    /**
     * Created empty and handed out as is by getChangeTickets(), so callers add and read entries
     * directly on this map.
     */
    private Map<String, CMSObject>    mChangeTickets  = new HashMap<>();
    
    public ChangeManagementSystemDataHolder(ChangeManagementSystem pChangeManagementSystem, DeployApprovalDataObject pDeployApprovalDataObject)
    {
        mChangeManagementSystem     = pChangeManagementSystem;
        mDeployApprovalDataObject   = pDeployApprovalDataObject;
        
        // The approval must be non-null, or this line throws. Its ids are copied once here, so
        // later changes to the approval's ids do not reach this holder.
        mCmsId                      = mDeployApprovalDataObject.getExternalSystemId();
        mCmsInstanceId              = mDeployApprovalDataObject.getInstanceId();
    }
    
    /**
     * Creates a holder without a deploy approval.
     * 
     * @param pChangeManagementSystem
     * @param pCmsId
     * @param pCmsInstanceId
     */
    public ChangeManagementSystemDataHolder(ChangeManagementSystem pChangeManagementSystem, Long pCmsId, Long pCmsInstanceId)
    {
        mChangeManagementSystem     = pChangeManagementSystem;
        // This constructor leaves the approval null, so getDeployApprovalDataObject() returns null
        // for holders built this way.
        mCmsId                      = pCmsId;
        mCmsInstanceId              = pCmsInstanceId;
    }
    
    public ChangeManagementSystem getChangeManagementSystem()
    {
        return mChangeManagementSystem;
    }

    public DeployApprovalDataObject getDeployApprovalDataObject()
    {
        return mDeployApprovalDataObject;
    }

    public Long getCmsId()
    {
        return mCmsId;
    }

    public Long getCmsInstanceId()
    {
        return mCmsInstanceId;
    }
    
    public Map<String, CMSObject> getChangeTickets()
    {
        return mChangeTickets;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The identity hash tells apart holders with equal ids, and the ticket map prints through
        // its own toString.
        return getClass().getName() + "@" + System.identityHashCode(this) + " (" + mCmsId + ":" + mCmsInstanceId + ":" + mChangeTickets + ")";
    }
}
