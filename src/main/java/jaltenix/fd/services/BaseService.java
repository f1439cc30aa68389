package jaltenix.fd.services;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

public class BaseService
{
	/**
	 * Inspects a throwable and determines if we need to wrap it in a FlexCheckedException
	 */
	protected FlexCheckedException handleExceptionNoThrow(String pErrorCode, String pErrorDetail, Throwable pException) throws FlexCheckedException
  {
  	FlexCheckedException chkdExc;
  	if (FlexCheckedException.class.isInstance(pException))
  	{
  		chkdExc = (FlexCheckedException) pException;
  	}
  	else
  	{
  		chkdExc = new FlexCheckedException(pErrorCode, pErrorDetail, pException);
  	}
  	
  	return chkdExc;
  }
	
	/**
	 * Inspects a throwable and wraps throwable if we need to wrap it in a FlexCheckedException
	 */
	protected void handleException(String pErrorCode, String pErrorDetail, Throwable pException) throws FlexCheckedException
  {
		throw handleExceptionNoThrow(pErrorCode, pErrorDetail, pException);
  }
}
