/*
 * Carries the input for a utility workflow request: the inherited project, environment, trigger,
 * force, input and flexfield settings plus a start date-time, a list of target instance ids and a
 * list of change ticket strings. The constructor fixes the workflow type to UTILITY.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;

import java.util.Date;
import java.util.List;

public class UtilityWorkflowRequestInput extends WorkflowRequestBaseInput
{
    private static final long serialVersionUID = 2052101621174851179L;

    private Date mStartDateTime;
    /**
     * Setters keep the caller's list objects, so later changes the caller makes to those lists
     * show up here and in toString.
     */
    private List<Long> mInstanceIds;
    private List<String> mChangeTickets;

    public UtilityWorkflowRequestInput()
    {
        setProjectWorkflowType(Project.ProjectWFTypeEnum.UTILITY);
    }
    
    public void setChangeTickets(List<String> pChangeTickets)
    {
        mChangeTickets = pChangeTickets;
    }

    public List<String> getChangeTickets()
    {
        return mChangeTickets;
    }
        
    public void setStartDateTime(Date pStartDateTime)
    {
        mStartDateTime = pStartDateTime;
    }

    public Date getStartDateTime()
    {
        return mStartDateTime;
    }

    public void setInstanceIds(List<Long> pInstanceIds)
    {
        mInstanceIds = pInstanceIds;
    }

    public List<Long> getInstanceIds()
    {
        return mInstanceIds;
    }
    
    @Override
    public String toString()
    {
        // The date and the two lists print through their own toString and show "null" when unset,
        // while inputs and flexfields are skipped when null and otherwise printed one per indented
        // line.
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("\n  WorkflowType: " + getProjectWorkflowType());
        sb.append("\n  ProjectId: " + getProjectId());
        sb.append("\n  EnvironmentId: " + getEnvironmentId());
        sb.append("\n  TriggerType: " + getTriggerType());
        sb.append("\n  Force: " + isForce());
        sb.append("\n  InstanceIds: " + mInstanceIds);
        sb.append("\n  StartDateTime: " + mStartDateTime);      
        sb.append("\n  ChangeTickets: " + mChangeTickets);      
        sb.append("\n  WorkflowInputs: ");
        if (getInputs() != null)
        {
            for (CodeValueInputPOJO c : getInputs())
            {
                sb.append("\n    " + c);
            }
        }
        sb.append("\n  Flexfields: ");
        if (getFlexFields() != null)
        {
            for (CodeValueInputPOJO c : getFlexFields())
            {
                sb.append("\n    " + c);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
