/*
 * Holds two lists of group ids, one for read access and one for update access. The constructor
 * starts both as empty lists, so the getters return non-null lists until a setter replaces one;
 * setters store the passed reference, null included.
 */
package jaltenix.fd.model2.pojo;

import java.util.ArrayList;
import java.util.List;

public class DashboardPermissionDataObject
    extends FlexDataObject
{
    private static final long serialVersionUID = -7132363145553111868L;

    private List<Long> mReadGroups;
    
    private List<Long> mUpdateGroups;
    
    public DashboardPermissionDataObject()
    {
        mReadGroups = new ArrayList<>();
        mUpdateGroups = new ArrayList<>();
    }
    
    public void setReadGroups(List<Long> pReadGroups)
    {
        mReadGroups = pReadGroups;
    }
    
    public List<Long> getReadGroups()
    {
        return mReadGroups;
    }
    
    public void setUpdateGroups(List<Long> pUpdateGroups)
    {
        mUpdateGroups = pUpdateGroups;
    }
    
    public List<Long> getUpdateGroups()
    {
        return mUpdateGroups;
    }
}
