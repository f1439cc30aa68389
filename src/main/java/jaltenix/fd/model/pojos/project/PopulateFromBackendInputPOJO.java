/*
 * Carries a build environment, as an id plus a code, and a build instance for a
 * populate-from-backend request; the id and code can also be read or written together as one
 * combined string.
 */
package jaltenix.fd.model.pojos.project;

import jaltenix.fd.core.Instance;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Intermediate POJO for populate from backend feature, to store associated data of the request
 *
 */
public class PopulateFromBackendInputPOJO extends BasePOJO
{
	private static final long serialVersionUID = 2328784265232047850L;
	
	private Long mBuildEnvironmentId;
	private String mBuildEnvironmentCode;
	private Instance mBuildInstance;
	
    public void setBuildEnvironmentId(Long pBuildEnvironmentId)
    {
       mBuildEnvironmentId = pBuildEnvironmentId;
    }
    
    public Long getBuildEnvironmentId()
    {
        return mBuildEnvironmentId;
    }

    public void setBuildInstance(Instance pBuildInstance)
    {
       mBuildInstance = pBuildInstance;
    }
    
    public Instance getBuildInstance()
    {
        return mBuildInstance;
    }
    public void setBuildEnvironmentCode(String pBuildEnvironmentCode)
    {
       mBuildEnvironmentCode=pBuildEnvironmentCode;
    }
    public String getBuildEnvironmentCode()
    {
        return mBuildEnvironmentCode;
    }
    
    public String getBuildEnvironmentIdAndCode()
    {
        // Builds the combined form through the same utility class the setter below uses to split
        // it.
        return FlexDeployCommonUtils.getIDAndCodeString(mBuildEnvironmentId, mBuildEnvironmentCode);
    }
    
    public void setBuildEnvironmentIdAndCode(String pIdAndCode)
    {
    	final String [] parts = FlexDeployCommonUtils.splitIDAndCode(pIdAndCode);
    	// The first part must be numeric, or parseLong throws NumberFormatException before either
    	// field changes; the split must also yield at least two parts.
    	mBuildEnvironmentId = Long.parseLong(parts[0]);
    	mBuildEnvironmentCode=parts[1];
    }
}
