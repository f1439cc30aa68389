package jaltenix.fd.model2.pojo;

public class VsmMeasurementStateDataObject extends FlexDataObject {

    /* Generated */
    private static final long serialVersionUID = -20806350476036672L;

    private String mMeasurementName;
    private Long mId;
    private boolean mIsFailed;
    private Long mRetryCount;

    public VsmMeasurementStateDataObject() {
    }

    /**
     * Retry count is taken as given here, including null.
     */
    public VsmMeasurementStateDataObject(String pMeasurementName, Long pId, boolean pIsFailed, Long pRetryCount) {
        this.mMeasurementName = pMeasurementName;
        this.mId = pId;
        this.mIsFailed = pIsFailed;
        this.mRetryCount = pRetryCount;
    }

    /**
     * Starts the retry count at one, so a state built this way counts as one attempt rather than
     * zero.
     */
    public VsmMeasurementStateDataObject(String pMeasurementName, Long pId, boolean pIsFailed) {
        this.mMeasurementName = pMeasurementName;
        this.mId = pId;
        this.mIsFailed = pIsFailed;
        this.mRetryCount = 1L;
    }

    /**
     * @return the mMeasurementName
     */
    public String getMeasurementName() {
        return mMeasurementName;
    }

    /**
     * @param pMeasurementName the mMeasurementName to set
     */
    public void setMeasurementName(String pMeasurementName) {
        this.mMeasurementName = pMeasurementName;
    }

    /**
     * @return the mId
     */
    public Long getId() {
        return mId;
    }

    /**
     * @param pId the mId to set
     */
    public void setId(Long pId) {
        this.mId = pId;
    }

    /**
     * @param pIsFailed the mIsFailed to set
     */
    public void setIsFailed(boolean pIsFailed) {
        this.mIsFailed = pIsFailed;
    }

    /**
     * @return the mIsFailed
     */
    public boolean getIsFailed() {
        return mIsFailed;
    }

    /**
     * @param pRetryCount the mRetryCount to set
     */
    public void setRetryCount(Long pRetryCount) {
        this.mRetryCount = pRetryCount;
    }

    /**
     * @return the mRetryCount
     */
    public Long getRetryCount() {
        return mRetryCount;
    }
}
