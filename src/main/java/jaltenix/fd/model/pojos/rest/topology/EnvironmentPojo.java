/*
 * Describes an environment: its id, name, code, description, sort position, active and build
 * flags, and a list of instance ids. validate checks only the sort number. The full constructor
 * fills every field, and the setters let a caller build the object field by field after using the
 * no-argument constructor.
 */
package jaltenix.fd.model.pojos.rest.topology;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class EnvironmentPojo extends BasePOJO{
	private static final long   serialVersionUID  = 9103139455070968118L;
	
	/**
	 * The position used for ordering. Null is allowed and skips the range check in validate.
	 */
	private Integer     mSortNumber;
    
	private Long          mEnvironmentId;
    
    private String          mEnvironmentName;
    
    private String          mEnvironmentCode;
    
    private String          mDescription;
    
    private Boolean         mIsActive;
    
    private Boolean         mIsBuildEnvironment;

    /**
     * Instance ids held as Long values, and the list is kept by reference.
     */
    private List<Long>              mInstances;
    
    public EnvironmentPojo() {
	}
    
    public void validate() throws FlexCheckedException{
    	// A sort number of 0 or any negative number throws, while 1, any larger number or null
    	// passes. No other field is checked here.
    	if(mSortNumber != null && mSortNumber < 1 ) {
    			throw new FlexCheckedException("sortNumber must be >= 1");
    	}
    }
    
    /**
     * pEnvironmentName comes before pEnvironmentCode in the argument order. Callers must keep
     * these two String arguments in order, because the compiler cannot tell them apart.
     */
    public EnvironmentPojo(Integer pSortNumber, Long pEnvironmentID, String pEnvironmentName, String pEnvironmentCode, String pDescription, 
    		Boolean pIsActive, Boolean pIsBuildEnvironment, List<Long> pInstances) {
		mSortNumber = pSortNumber;
		mEnvironmentId = pEnvironmentID;
		mEnvironmentCode = pEnvironmentCode;
		mEnvironmentName = pEnvironmentName;
		mDescription = pDescription;
		mIsActive = pIsActive;
		mIsBuildEnvironment = pIsBuildEnvironment;
		mInstances = pInstances;
	}

	public Integer getSortNumber() {
		return mSortNumber;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	
	public String getEnvironmentName() {
		return mEnvironmentName;
	}

	public String getEnvironmentCode() {
		return mEnvironmentCode;
	}
	
	public String getDescription() {
		return mDescription;
	}
	
	public Boolean getIsActive() {
		return mIsActive;
	}
	
	public Boolean getIsBuildEnvironment() {
		return mIsBuildEnvironment;
	}
    
	public List<Long> getInstances() {
		return mInstances;
	}

	public void setSortNumber(Integer pSortNumber) {
		mSortNumber = pSortNumber;
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}

	public void setEnvironmentName(String pEnvironmentName) {
		mEnvironmentName = pEnvironmentName;
	}

	public void setEnvironmentCode(String pEnvironmentCode) {
		mEnvironmentCode = pEnvironmentCode;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public void setIsBuildEnvironment(Boolean pIsBuildEnvironment) {
		mIsBuildEnvironment = pIsBuildEnvironment;
	}

	public void setInstances(List<Long> pInstances) {
		mInstances = pInstances;
	}
}
