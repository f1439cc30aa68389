/*
 * Holds execute request options: instance codes plus workflow-input and flexfield lists. The
 * no-argument constructor starts all three as empty ArrayLists, the one-argument constructor sets
 * only the instance codes, and the three-argument one stores all three references as given.
 * Setters return this so calls can be chained.
 */
package jaltenix.fd.model.pojos.workflowrequest;

import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class ExecuteOptions
    extends BasePOJO
{
    private static final long serialVersionUID = -2802732093438439235L;
    
    private List<String> mInstanceCodes;
    private List<CodeValueInputPOJO> mWorkflowInputs;
    private List<CodeValueInputPOJO> mFlexfields;
    
    public ExecuteOptions()
    {
        mInstanceCodes  = new ArrayList<>();
        mWorkflowInputs = new ArrayList<>();
        mFlexfields     = new ArrayList<>();
    }

    
    /**
     * Workflow inputs and flexfields stay null here, unlike with the no-argument constructor.
     */
    public ExecuteOptions(List<String> pInstanceCodes)
    {
        mInstanceCodes = pInstanceCodes;
    }
    
    public ExecuteOptions(List<String> pInstanceCodes, List<CodeValueInputPOJO> pWorkflowInputs, List<CodeValueInputPOJO> pFlexfields)
    {
        mInstanceCodes  = pInstanceCodes;
        mWorkflowInputs = pWorkflowInputs;
        mFlexfields     = pFlexfields;
    }
    
    public ExecuteOptions setInstanceCodes(List<String> pInstanceCodes)
    {
        mInstanceCodes = pInstanceCodes;
        return this;
    }
    
    public List<String> getInstanceCodes()
    {
        return mInstanceCodes;
    }
    
    public ExecuteOptions setWorkflowInputs(List<CodeValueInputPOJO> pWorkflowInputs)
    {
        mWorkflowInputs = pWorkflowInputs;
        return this;
    }
    
    public List<CodeValueInputPOJO> getWorkflowInputs()
    {
        return mWorkflowInputs;
    }
    
    public ExecuteOptions setFlexfields(List<CodeValueInputPOJO> pFlexfields)
    {
        mFlexfields = pFlexfields;
        return this;
    }
    
    public List<CodeValueInputPOJO> getFlexfields()
    {
        return mFlexfields;
    }

}
