package jaltenix.fd.model.utils.security;

import org.apache.shiro.authz.Permission;

/**
 * Class used for shiro permissions.
 * This class uses the FD-specific format and does not use the wildcard permission colon-delimited format.
 * Its implies always returns false.
 */
public class FlexShiroObjectPermission implements Permission
{
    private static final long serialVersionUID = 8176986681541260659L;
    private String mObjectType;
    private String mActionType;
    private Long mObjectId;

    public FlexShiroObjectPermission()
    {
    }

    public FlexShiroObjectPermission(String pObjectType, String pActionType, Long pObjectId)
    {
        mObjectType = pObjectType;
        mActionType = pActionType;
        mObjectId = pObjectId;
    }

    public String getObjectType()
    {
        return mObjectType;
    }

    public String getActionType()
    {
        return mActionType;
    }

    public Long getObjectId()
    {
        return mObjectId;
    }

    @Override
    public boolean implies(Permission p)
    {
        // Never implies another permission on its own; it is a request object to be checked
        // against a group's permissions.
        return false;
    }
}
