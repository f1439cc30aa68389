package jaltenix.fd.model2.testauto.pojo;

/**
 * One named input to a test workflow. mGroovy marks whether mValue is a Groovy expression or a
 * literal.
 */
public class TestWorkflowInputPojo {
    private String mCode;
    private String mValue;
    private boolean mGroovy;
    
    /**
     * @param pCode the mCode to set
     */
    public void setCode(String pCode) {
        this.mCode = pCode;
    }

    /**
     * @return the mCode
     */
    public String getCode() {
        return mCode;
    }

    /**
     * @param pValue the mValue to set
     */
    public void setValue(String pValue) {
        this.mValue = pValue;
    }

    /**
     * @return the mValue
     */
    public String getValue() {
        return mValue;
    }

    /**
     * @param pGroovy the mGroovy to set
     */
    public void setGroovy(boolean pGroovy) {
        this.mGroovy = pGroovy;
    }

    /**
     * @return the mGroovy
     */
    public boolean isGroovy() {
        return mGroovy;
    }
}
