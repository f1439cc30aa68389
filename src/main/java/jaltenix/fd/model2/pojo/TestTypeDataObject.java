package jaltenix.fd.model2.pojo;

/**
 * Test type data model object. Presence of this object is synonymous to presence of the Test type
 * row in the underlying database.
 * 
 * 
 */
public class TestTypeDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -2927358142285760361L;
    
    
    /**
     * Primary key and display name of a test type, which test sets refer to by id.
     */
    private Long mTestTypeId;
    private String mTestTypeName;
    
    

    public Long getTestTypeId() {
        return mTestTypeId;
    }

    public void setTestTypeId(Long pTestTypeId) {
        this.mTestTypeId = pTestTypeId;
    }

    public String getTestTypeName() {
        return mTestTypeName;
    }

    public void setTestTypeName(String pTestTypeName) {
        this.mTestTypeName = pTestTypeName;
    }

}
