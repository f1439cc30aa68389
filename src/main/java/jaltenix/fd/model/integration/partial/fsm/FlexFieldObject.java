/*
 * Pairs a caller-supplied task code, stored in the inherited field that toString returns, with a
 * flexfield code fixed at construction.
 */
package jaltenix.fd.model.integration.partial.fsm;

public class FlexFieldObject extends AbstractFSMObjectType {
	

	public  final String mFlexfieldCode;
	
	
	
	public FlexFieldObject(	final String pTaskCode,
							final String pFlexfieldCode )
	{
		mTaskCode			= pTaskCode;
		mFlexfieldCode		= pFlexfieldCode;
	}

	
	/**
	 * @return the flex fields 'code'
	 */
	public String getFlexfieldCode()
	{
		return mFlexfieldCode;
	}
}
