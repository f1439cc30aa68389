package jaltenix.fd.model2.testauto.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * POJO holding the test gate test qualifier status and an error message
 * (if one is necessary)
 */
public class TestGateQualifierStatusPojo extends BasePOJO {
    /**
     * Stored state is fixed at construction; there are no setters.
     */
    private static final long serialVersionUID = 7917747083918098102L;
    private boolean mPipelineTestQualifierPassed;
    private String mErrorMessage;

    /**
     * Constructor
     * @param pPipelineQualifierStatus the pass or fail result of the pipeline test qualifier expression evaluation
     * @param pErrorMessage the error message to display
     */
    public TestGateQualifierStatusPojo(boolean pPipelineQualifierStatus, String pErrorMessage) {
        // The error message may be null when the qualifier passed.
        this.mPipelineTestQualifierPassed = pPipelineQualifierStatus;
        this.mErrorMessage = pErrorMessage;
    }

    public boolean isPipelineTestQualifierPassed() {
        return mPipelineTestQualifierPassed;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

}
