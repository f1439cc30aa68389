/*
 * Gathers what describes a workflow at one version: workflow ID, name and type, an active flag, an
 * active version ID, this object's version ID and a WorkFlow object from the JAXB model package.
 * Apart from plain accessors, its only logic is toString, which builds a one-line summary of the
 * scalar fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class WorkflowVersionPojo extends BasePOJO
{
    private static final long serialVersionUID = 577655642426210819L;

    private Long        mWorkflowId;
    private String      mWorkflowName;
    private String      mWorkflowType;
    /**
     * Primitive boolean, so it defaults to false and can never be null; it is set on its own and
     * is not derived by comparing the two version IDs below.
     */
    private boolean     mActive;
    private Long        mActiveWorkflowVersionId;
    private Long        mWorkflowVersionId;
    /**
     * Held by reference and left out of the toString output.
     */
    private WorkFlow    mWorkflowCode;

    public void setWorkflowId(final Long pWorkflowId)
    {
        mWorkflowId = pWorkflowId;
    }

    public Long getWorkflowId()
    {
        return (mWorkflowId);
    }

    public void setWorkflowName(final String pWorkflowName)
    {
        mWorkflowName = pWorkflowName;
    }

    public String getWorkflowName()
    {
        return (mWorkflowName);
    }

    public void setActive(final boolean pIsActive)
    {
        mActive = pIsActive;
    }

    public boolean isActive()
    {
        return (mActive);
    }

    public void setWorkflowVersionId(final Long pWorkflowVersionId)
    {
        mWorkflowVersionId = pWorkflowVersionId;
    }

    public Long getWorkflowVersionId()
    {
        return (mWorkflowVersionId);
    }

    public void setWorkflowCode(final WorkFlow pWorkflowCode)
    {
        mWorkflowCode = pWorkflowCode;
    }

    public WorkFlow getWorkflowCode()
    {
        return (mWorkflowCode);
    }

    public void setActiveWorkflowVersionId(final Long pActiveWorkflowVersionId)
    {
        mActiveWorkflowVersionId = pActiveWorkflowVersionId;
    }

    public Long getActiveWorkflowVersionId()
    {
        return (mActiveWorkflowVersionId);
    }

    public void setWorkflowType(final String pWorkflowType)
    {
        mWorkflowType = pWorkflowType;
    }

    public String getWorkflowType()
    {
        return (mWorkflowType);
    }

    @Override
    public String toString()
    {
        // Begins with the runtime class's simple name and identity hash, so subclasses print their
        // own name and two instances with equal fields still print differently; e.g. WorkflowId 7,
        // name deploy, null type, inactive, active version null and version 3 gives
        // WorkflowVersionPojo@<hash>(WorkflowId=7, WorkflowName=deploy, WorkflowType=null,
        // Active=false, ActiveWorkflowVersionId=null, WorkflowVersionId=3).
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName() + "@");
        sb.append(System.identityHashCode(this));
        sb.append("(");
        sb.append("WorkflowId=");
        sb.append(mWorkflowId);
        sb.append(", ");
        sb.append("WorkflowName=");
        sb.append(mWorkflowName);
        sb.append(", ");
        sb.append("WorkflowType=");
        sb.append(mWorkflowType);
        sb.append(", ");
        sb.append("Active=");
        sb.append(mActive);
        sb.append(", ");
        sb.append("ActiveWorkflowVersionId=");
        sb.append(mActiveWorkflowVersionId);
        sb.append(", ");
        sb.append("WorkflowVersionId=");
        sb.append(mWorkflowVersionId);
        sb.append(")");

        return sb.toString();
    }
}
