package jaltenix.fd.model.integration.partial.fsm;

public class FastFormulaObject extends AbstractFSMObjectType {

	public  final String mFormulaName;
	
	/**
	 * The task code is fixed to PAY_MANAGE_FAST_FORMULA for every formula; only the formula name
	 * varies.
	 */
	public FastFormulaObject(	final String pFormulaName )
	{
		mTaskCode		= "PAY_MANAGE_FAST_FORMULA";
		mFormulaName	= pFormulaName;
	}
	
	
	
	/**
	 * @return the Fast Formula Name - not the code (which is 'PAY_MANAGE_FAST_FORMULA')
	 */
	public String getFormulaName()
	{
		return mFormulaName;
	}
	
	
	
}
