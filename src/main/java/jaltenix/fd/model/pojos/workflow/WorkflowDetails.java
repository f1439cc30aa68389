/*
 * Carries the basic descriptive data of one workflow: an id, a name, an active flag, a type, and a
 * group and subgroup. Each has a plain getter and setter, and the class can be cloned.
 */
package jaltenix.fd.model.pojos.workflow;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class WorkflowDetails extends BasePOJO implements Cloneable
{
    private static final long serialVersionUID = 402927216018713135L;

    private long mWorkflowId;
    
    private String mWorkflowName;

    /**
     * Defaults to false, just as the id defaults to zero, until the matching setter is called.
     */
    private boolean mActive;

    private String mWorkflowType;
    
    private String mGroup;
    
    private String mSubGroup;

    public void setWorkflowId(long pWorkflowId)
    {
        this.mWorkflowId = pWorkflowId;
    }

    public long getWorkflowId()
    {
        return mWorkflowId;
    }

    public void setWorkflowName(String pWorkflowName)
    {
        this.mWorkflowName = pWorkflowName;
    }

    public String getWorkflowName()
    {
        return mWorkflowName;
    }

    public void setActive(boolean pActive)
    {
        this.mActive = pActive;
    }

    public boolean isActive()
    {
        return mActive;
    }

    public void setWorkflowType(String pWorkflowType)
    {
        this.mWorkflowType = pWorkflowType;
    }

    public String getWorkflowType()
    {
        return mWorkflowType;
    }

    public void setGroup(String pGroup)
    {
        this.mGroup = pGroup;
    }

    public String getGroup()
    {
        return mGroup;
    }

    public void setSubGroup(String pSubGroup)
    {
        this.mSubGroup = pSubGroup;
    }

    public String getSubGroup()
    {
        return mSubGroup;
    }
    
    /**
     * Relies on the superclass clone, and implementing Cloneable lets Object.clone succeed instead
     * of throwing. If that path reaches Object.clone, the copy is shallow: primitives are copied
     * and the immutable String fields are shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
