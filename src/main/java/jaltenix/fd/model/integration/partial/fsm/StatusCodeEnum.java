package jaltenix.fd.model.integration.partial.fsm;

/**
 * Defines a list of status codes which are utilized as part of a FSM Job.
 * 
 */
public enum StatusCodeEnum {

	/**
	 * The object was not yet started.
	 */
	NOT_STARTED,
	
	/**
	 * The object has started but not yet completed.
	 */
	IN_PROGRESS,
	
	/**
	 * The object was completed successfully, without any errors or warnings.
	 */
	COMPLETED,
	
	/**
	 * The object was completed, however there were some warnings.
	 */
	COMPLETED_WARNINGS,
	
	/**
	 * The object was in error. It was unable to complete.
	 */
	COMPLETED_ERRORS
}
