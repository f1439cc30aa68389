/*
 * Builds an exception from a message code and its parameters, resolving the text through
 * FlexDeployModel2Messages at construction and handing both code and text to FlexRuntimeException.
 * Two settable fields let a caller attach an attribute name and that attribute's error once the
 * exception exists.
 */
package jaltenix.fd.model2.exceptions;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

public class FlexDeployAPIException extends FlexRuntimeException {
	private static final long serialVersionUID = -3953340883329401426L;
	
	/**
	 * Null until a caller sets it, because neither constructor fills this field or its partner
	 * below.
	 */
	protected String mErrorAttributeName;
	protected String mErrorAttributeError;
	
	/*====================================================
	 * Constructor
	 *====================================================*/
	public FlexDeployAPIException(String pCode,
								  Object ... pParams) {
		// The message helpers are static because no instance method may run before the super call
		// completes.
		super(pCode, _findMessage(pCode,pParams));
	}
	
	public FlexDeployAPIException(Throwable pCause,
			   					  String pCode,
			   					  Object ... pParams) {
		// The cause reaches both the message lookup and the superclass, so the resolved text may
		// draw on it.
		super(pCode, _findMessage(pCause,pCode,pParams),pCause);
	}
	
	private static final String _findMessage(Throwable pCause,
											 String pCode,
											 Object ... pParams) {
		return FlexDeployModel2Messages.getMessage(pCause,
												   pCode,
												   pParams);
	}
	private static final String _findMessage(String pCode,
			   								 Object ... pParams) {
		return FlexDeployModel2Messages.getMessage(pCode,
												   pParams);
	}
	
	/*====================================================
	 * Properties
	 *====================================================*/
	public void setErrorAttributeName(String pErrorAttributeName) {
		mErrorAttributeName = pErrorAttributeName;
	}
	public String getErrorAttributeName() {
		return mErrorAttributeName;
	}
	
	public void setErrorAttributeError(String pErrorAttributeError) {
		mErrorAttributeError = pErrorAttributeError;
	}
	public String getErrorAttributeError() {
		return mErrorAttributeError;
	}
	
}
