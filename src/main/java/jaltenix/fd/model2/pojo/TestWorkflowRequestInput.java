/*
 * Carries the input for a test workflow request: the inherited project, environment, trigger,
 * force and input settings plus the id of the instance to test. The constructor fixes the workflow
 * type to TEST, so callers fill only the remaining fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;

public class TestWorkflowRequestInput extends WorkflowRequestBaseInput
{
    private static final long serialVersionUID = 7984508499427778350L;

    private Long mInstanceId;

    public TestWorkflowRequestInput()
    {
        setProjectWorkflowType(Project.ProjectWFTypeEnum.TEST);
    }
        
    public void setInstanceId(Long pInstanceId)
    {
        mInstanceId = pInstanceId;
    }

    public Long getInstanceId()
    {
        return mInstanceId;
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("(");
        sb.append("\n  WorkflowType: " + getProjectWorkflowType());
        sb.append("\n  ProjectId: " + getProjectId());
        sb.append("\n  EnvironmentId: " + getEnvironmentId());
        sb.append("\n  TriggerType: " + getTriggerType());
        sb.append("\n  Force: " + isForce());
        sb.append("\n  InstanceId: " + mInstanceId);      
        sb.append("\n  WorkflowInputs: ");
        // When the inputs are null the label is printed with nothing after it; otherwise each
        // input goes on its own indented line using its own toString.
        if (getInputs() != null)
        {
            for (CodeValueInputPOJO c : getInputs())
            {
                sb.append("\n    " + c);
            }
        }
       
        sb.append(")");
        return sb.toString();
    }

}
