/*
 * Derives whether a user account is locked from its count of failed logins.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * User account status
 */
public class UserAccountStatus extends BasePOJO
{
    
    private static final long serialVersionUID = -5359922295344583234L;
    
    private Integer mLoginFailedAttempts;
    
    public UserAccountStatus(Integer pLoginFailedAttempts)
    {
        mLoginFailedAttempts = pLoginFailedAttempts;
    }

    public boolean isLocked()
    {
        // A null count means unlocked; 4 failures gives false, while 5 or more gives true.
        return (mLoginFailedAttempts != null && mLoginFailedAttempts >= 5);
    }

}
