/*
 * Pairs a caller-supplied task code, stored in the inherited field that toString returns, with a
 * lookup type fixed at construction.
 */
package jaltenix.fd.model.integration.partial.fsm;

public class LookupObject extends AbstractFSMObjectType 

{
	public  final String mLookupType;
	
	
	
	public LookupObject(	final String pTaskCode,
						final String pLookupType )
	{
		mTaskCode			= pTaskCode;
		mLookupType			= pLookupType;
	}

	
	/**
	 * @return the lookup type, not the code.
	 */
	public String getLookupType()
	{
		return mLookupType; 
	}
}
