/*
 * Records a user's access to the inherited object reference and when that access happened,
 * identifying each entry by user and object rather than by time.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.pojo.common.AbstractObjectReference;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;
import java.util.Objects;

/**
 * Stores the user id, the user recently accessed object reference & accessed on.
 * 
 */
public class UserRecentlyAccessedDataObject extends AbstractObjectReference
{
    private static final long serialVersionUID = 5118610298199049391L;

    private Long mUserId;
    private Timestamp mAccessedOn;

    public Long getUserId()
    {
        return mUserId;
    }

    public void setUserId(Long pUserId)
    {
        this.mUserId = pUserId;
    }

    public Timestamp getAccessedOn()
    {
        return mAccessedOn;
    }

    public void setAccessedOn(Timestamp pAccessedOn)
    {
        this.mAccessedOn = pAccessedOn;
    }
    
    @Override
    public boolean equals(final Object pObject)
    {
        // Equality uses the inherited object id and type plus the user id but not the access time,
        // so two accesses of the same object by the same user compare equal; hashCode hashes the
        // same three fields, which keeps it consistent with equals.
        if (pObject instanceof UserRecentlyAccessedDataObject)
        {
            UserRecentlyAccessedDataObject other = (UserRecentlyAccessedDataObject) pObject;
            return FlexCommonUtils.areEqual(mObjectId, other.mObjectId)
                            && FlexCommonUtils.areEqual(mObjectType, other.mObjectType)
                            && FlexCommonUtils.areEqual(mUserId, other.mUserId);
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public int hashCode()
    {
        return Objects.hash(mObjectId, mObjectType, mUserId);
    }
}
