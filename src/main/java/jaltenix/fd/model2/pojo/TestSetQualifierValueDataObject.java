package jaltenix.fd.model2.pojo;

/**
 * Test set qualifier value data model object. Presence of this object is synonymous to presence of the
 * Test set qualifier value row in the underlying database.
 *  
 */
public class TestSetQualifierValueDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -7686761698044951660L;
    
    private Long mTestSetQualifierValueId;
    /**
     * Primitive boolean, so a value never set reads as false and cannot express "no result".
     */
    private boolean mQualifierValue;
    private Long mTestQualifierId;
    /**
     * Ties the value to one test set run rather than to the test set itself, so each run keeps its
     * own qualifier outcomes.
     */
    private Long mTestSetRunId;
    
    
    public Long getTestSetQualifierValueId() {
        return mTestSetQualifierValueId;
    }
    public void setTestSetQualifierValueId(Long pTestSetQualifierValueId) {
        this.mTestSetQualifierValueId = pTestSetQualifierValueId;
    }
    public boolean getQualifierValue() {
        return mQualifierValue;
    }
    public void setQualifierValue(boolean pQualifierValue) {
        this.mQualifierValue = pQualifierValue;
    }
    public Long getTestQualifierId() {
        return mTestQualifierId;
    }
    public void setTestQualifierId(Long pTestQualifierId) {
        this.mTestQualifierId = pTestQualifierId;
    }
    public Long getTestSetRunId() {
        return mTestSetRunId;
    }
    public void setTestSetRunId(Long pTestSetRunId) {
        this.mTestSetRunId = pTestSetRunId;
    }
    
}
