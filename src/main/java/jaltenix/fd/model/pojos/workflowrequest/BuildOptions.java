/*
 * Holds build request options: a list of strings in mTickets, an environment code, and
 * workflow-input and flexfield lists of CodeValueInputPOJO. There is no logic; setters and the
 * fluent with-methods store the given reference as is, and getters return it. mTickets starts as
 * an empty ArrayList, so getTickets gives an empty list until it is replaced, while the other
 * fields stay null until set.
 */
package jaltenix.fd.model.pojos.workflowrequest;

import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class BuildOptions
    extends BasePOJO
{
    private static final long serialVersionUID = -6259186719238188252L;
    
    private List<String> mTickets = new ArrayList<>();
    
    private String mEnvironmentCode;

    private List<CodeValueInputPOJO> mWorkflowInputs;
    private List<CodeValueInputPOJO> mFlexfields;
    
    /**
     * Fluent form of setTickets that returns this for chaining; passing null replaces the initial
     * empty list with null.
     */
    public BuildOptions withTickets(List<String> pTickets)
    {
        mTickets = pTickets;
        return this;
    }
    
    public void setTickets(List<String> pTickets)
    {
        mTickets = pTickets;
    }
    
    public List<String> getTickets()
    {
        return mTickets;
    }
    
    /**
     * Fluent form of setEnvironmentCode, returning this so it can be chained after withTickets.
     */
    public BuildOptions withEnvironmentCode(String pEnvironmentCode)
    {
        mEnvironmentCode = pEnvironmentCode;
        return this;
    }
    
    public void setEnvironmentCode(String pEnvironmentCode)
    {
        mEnvironmentCode = pEnvironmentCode;
    }
    
    public String getEnvironmentCode()
    {
        return mEnvironmentCode;
    }
    
    public void setWorkflowInputs(List<CodeValueInputPOJO> pWorkflowInputs)
    {
        mWorkflowInputs = pWorkflowInputs;
    }
    
    public List<CodeValueInputPOJO> getWorkflowInputs()
    {
        return mWorkflowInputs;
    }

    public void setFlexfields(List<CodeValueInputPOJO> pFlexfields)
    {
        mFlexfields = pFlexfields;
    }

    public List<CodeValueInputPOJO> getFlexfields()
    {
        return mFlexfields;
    }

}
