/*
 * Pairs a caller-supplied task code, stored in the inherited field that toString returns, with a
 * value set code fixed at construction.
 */
package jaltenix.fd.model.integration.partial.fsm;

public class ValueSetObject extends AbstractFSMObjectType 
{
	
	public  final String 		mValueSetCode;
	
	
	
	public ValueSetObject(	final String pTaskCode,
							final String pValueSetCode )
	{
		mTaskCode			= pTaskCode;
		mValueSetCode		= pValueSetCode;
	}

	
	
	
	/**
	 * @return the value sets code.
	 */
	public String getValueSetCode()
	{
		return mValueSetCode;
	}

}
