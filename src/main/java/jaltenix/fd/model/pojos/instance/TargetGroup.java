/*
 * Plain holder for a target group's code, name, active flag, description, identifier and
 * environment list, read and written only through getters and setters with no derived state.
 */
package jaltenix.fd.model.pojos.instance;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class TargetGroup extends BasePOJO
{
    private static final long serialVersionUID = 6431282807662004022L;
    private String  mCode;
    private String  mName;
    private boolean mActive;
    private String  mDescription;
    private Long    mTragetGroupId;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made to the list through either side are visible here; it stays null until set.
     */
    private List<String> mEnvironments;

    public void setCode( String pCode )
    {
        mCode = pCode;
    }


    public String getCode()
    {
        return mCode;
    }


    public void setName( String pName )
    {
        mName = pName;
    }


    public String getName()
    {
        return mName;
    }


    public void setActive( boolean pActive )
    {
        mActive = pActive;
    }


    public boolean isActive()
    {
        return mActive;
    }


    public void setDescription( String pDescription )
    {
        mDescription = pDescription;
    }


    public String getDescription()
    {
        return mDescription;
    }


    public void setTragetGroupId( Long pTragetGroupId )
    {
        mTragetGroupId = pTragetGroupId;
    }


    public Long getTragetGroupId()
    {
        return mTragetGroupId;
    }


    public void setEnvironments( List<String> pEnvironments )
    {
        mEnvironments = pEnvironments;
    }


    public List<String> getEnvironments()
    {
        return mEnvironments;
    }


}
