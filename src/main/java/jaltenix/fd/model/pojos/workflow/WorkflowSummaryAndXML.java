/*
 * Bundles a WorkflowSummary with a string and a WorkFlow object, each stored as given. No code
 * here parses one from the other or checks that they agree.
 */
package jaltenix.fd.model.pojos.workflow;

import jaltenix.fd.model.jaxb.workflow.model.WorkFlow;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class WorkflowSummaryAndXML extends BasePOJO
{
    private static final long	serialVersionUID	= 5561103128458294796L;
    private WorkflowSummary		mWorkflowSummary;
    private String				mWorkflowXML;
    private WorkFlow			mWorkflowJAXBPOJO;

    /**
     * Leaves all three fields null, so each must be set before its getter gives anything useful.
     */
    public WorkflowSummaryAndXML()
    {
    }

    
    
    public WorkflowSummaryAndXML(WorkflowSummary pWorkflowSummary, String pWorkflowXML, WorkFlow pWorkflowJAXBPOJO)
    {
        this.mWorkflowSummary = pWorkflowSummary;
        this.mWorkflowXML = pWorkflowXML;
        this.mWorkflowJAXBPOJO = pWorkflowJAXBPOJO;
    }



    public void setWorkflowSummary(WorkflowSummary pWorkflowSummary)
    {
        this.mWorkflowSummary = pWorkflowSummary;
    }

    public WorkflowSummary getWorkflowSummary()
    {
        return mWorkflowSummary;
    }

    public void setWorkflowXML(String pWorkflowXML)
    {
        this.mWorkflowXML = pWorkflowXML;
    }

    public String getWorkflowXML()
    {
        return mWorkflowXML;
    }

    public void setWorkflowJAXBPOJO(WorkFlow pWorkflowJAXBPOJO)
    {
        this.mWorkflowJAXBPOJO = pWorkflowJAXBPOJO;
    }

    public WorkFlow getWorkflowJAXBPOJO()
    {
        return mWorkflowJAXBPOJO;
    }
}
