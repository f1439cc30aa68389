package jaltenix.fd.model.integration.partial.fsm;

/**
 * Base for FSM objects; subclasses set mTaskCode in their constructors, and toString returns it as
 * is, so null until set.
 */
public abstract class  AbstractFSMObjectType 
{
	/**
	 * Keeps the original case of the task code, as found on FSM
	 */
	protected String mTaskCode = null; 


	
	/**
	 * @return the taskCode for this object. 
	 */
	protected String getTaskCode()
	{
		return mTaskCode;
	}
	
	/**
	 * @return the object as a String (currently returns the taskCode)
	 */
	@Override
	public String toString()
	{
		return mTaskCode;
	}

}
