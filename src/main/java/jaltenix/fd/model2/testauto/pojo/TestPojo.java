package jaltenix.fd.model2.testauto.pojo;

/**
 * Describes one test by its name and description, plus the workflow that runs it.
 */
public class TestPojo {
    private String mName;
    private String mDescription;
    private TestWorkflowPojo mWorkflow;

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
     * @param pDescription the mDescription to set
     */
    public void setDescription(String pDescription) {
        this.mDescription = pDescription;
    }

    /**
     * @return the mDescription
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * @param pWorkflow the mWorkflow to set
     */
    public void setWorkflow(TestWorkflowPojo pWorkflow) {
        this.mWorkflow = pWorkflow;
    }

    /**
     * @return the mWorkflow
     */
    public TestWorkflowPojo getWorkflow() {
        return mWorkflow;
    }

    @Override
    public String toString() {
        // Uses the identity hash so that different tests with the same name still print
        // differently.
        return getClass().getName() + "@" + System.identityHashCode(this) + " (" + getName() + ")";
    }
}
