package jaltenix.fd.model2.testauto.pojo;

import java.util.ArrayList;
import java.util.List;

public class TestWorkflowPojo {
    private String mName;
    /**
     * Starts as an empty list, so addInput works right after construction.
     */
    private List<TestWorkflowInputPojo> mInputs = new ArrayList<>();
    
    /**
     * @param pName the mName to set
     */
    public void setName(String pName) {
        this.mName = pName;
    }

    /**
     * @return the mName
     */
    public String getName() {
        return mName;
    }

    /**
     * @param pInputs the mInputs to set
     */
    public void setInputs(List<TestWorkflowInputPojo> pInputs) {
        if (pInputs == null) {
            // The null case goes back through this method with an empty list, which keeps mInputs
            // non-null. The recursion stops after one call.
            setInputs(new ArrayList<TestWorkflowInputPojo>());
        } else {
            // The caller's list is stored as given, not copied.
            this.mInputs = pInputs;
        }
    }

    /**
     * Adds a single input to the list of inputs
     */
    public void addInput(TestWorkflowInputPojo pInput) {
        mInputs.add(pInput);
    }

    /**
     * @return the mInputs
     */
    public List<TestWorkflowInputPojo> getInputs() {
        return mInputs;
    }
}
