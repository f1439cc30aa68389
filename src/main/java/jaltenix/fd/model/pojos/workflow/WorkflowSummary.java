/*
 * Describes one workflow version by id, name, version id and version label, plus lists of its
 * input and output variable definitions. It offers two lookups over the inputs, both keyed by each
 * input's name.
 */
package jaltenix.fd.model.pojos.workflow;

import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkflowSummary extends BasePOJO
{
    private static final long serialVersionUID = -4691338436887116229L;
    
    private long                 mWorkflowId;
    private String               mWorkflowName;
    private long                 mWorkflowVersionId;
    private String               mWorkflowVersion;
    private List<VariableType>   mInputs;
    private List<VariableType>   mOutputs;
    
    /**
     * Starts with empty, mutable input and output lists, so callers can add to getInputs() at
     * once. setInputs and setOutputs can later replace these lists with any list, including null.
     */
    public WorkflowSummary()
    {
        this.mInputs = new ArrayList<VariableType>();
        this.mOutputs = new ArrayList<VariableType>();
    }

    /**
     * Chains to the no-argument constructor first so that both lists exist. Both ids stay at zero
     * until they are set.
     */
    public WorkflowSummary(String pWorkflowName, String pWorkflowVersion)
    {
        this();
        mWorkflowName = pWorkflowName;
        mWorkflowVersion = pWorkflowVersion;
    }
    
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

    public void setWorkflowVersionId(long pWorkflowVersionId)
    {
        this.mWorkflowVersionId = pWorkflowVersionId;
    }

    public long getWorkflowVersionId()
    {
        return mWorkflowVersionId;
    }

    public void setWorkflowVersion(String pWorkflowVersion)
    {
        this.mWorkflowVersion = pWorkflowVersion;
    }

    public String getWorkflowVersion()
    {
        return mWorkflowVersion;
    }

    public void setInputs(List<VariableType> pInputs)
    {
        this.mInputs = pInputs;
    }

    public List<VariableType> getInputs()
    {
        return mInputs;
    }

    /**
     * Builds a new list on each call, in input order, so changing the result does not touch the
     * summary. A null input list gives an empty result, and an input with a null name adds a null
     * entry.
     */
    public List<String> getInputNames()
    {
        List<String> lInputNames = new ArrayList<String>();
        if (mInputs != null)
        {
            for (VariableType lInput : mInputs)
            {
                lInputNames.add(lInput.getName());
            }
        }
        return lInputNames;
    }

    /**
     * Compares pCode with each input's name and returns the first match, so with duplicate names
     * the earlier input wins. For example, code "a" with inputs named "b" and "a" returns the
     * second input. It returns null when nothing matches, or when FlexCommonUtils judges the list
     * or the code empty.
     */
    public VariableType getInputForCode(String pCode)
    {
        if (FlexCommonUtils.isNotEmpty(this.mInputs) && FlexCommonUtils.isNotEmpty(pCode))
        {
            for (VariableType vt : this.mInputs)
            {
                if (pCode.equals(vt.getName()))
                {
                    return vt;
                }
            }
        }
        return null;
    }

    public void setOutputs(List<VariableType> pOutputs)
    {
        this.mOutputs = pOutputs;
    }

    public List<VariableType> getOutputs()
    {
        return mOutputs;
    }
}
