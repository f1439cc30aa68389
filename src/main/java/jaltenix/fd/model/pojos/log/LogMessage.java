/*
 * Holds one log entry made of a java.util.logging level, its message text and a timestamp, all of
 * which can be changed through setters. When no date is given, the constructor stamps the creation
 * time.
 */
package jaltenix.fd.model.pojos.log;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Date;
import java.util.logging.Level;

/**
 * LogMessage
 */
public class LogMessage
		extends BasePOJO
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Stamps the entry with the current time at construction; use the three-argument form to keep
	 * an existing timestamp.
	 */
	public LogMessage(Level pLevel, String pMessage)
	{
		mLevel = pLevel;
		mMessage = pMessage;
		mDate = new Date();
	}

	public LogMessage(Level pLevel, String pMessage, Date pDate)
	{
		mLevel = pLevel;
		mMessage = pMessage;
		mDate = pDate;
	}

	public void setLevel(Level pLevel)
	{
		mLevel = pLevel;
	}

	public Level getLevel()
	{
		return mLevel;
	}

	public void setMessage(String pMessage)
	{
		mMessage = pMessage;
	}

	public String getMessage()
	{
		return mMessage;
	}

	public void setDate(Date pDate)
	{
		mDate = pDate;
	}

	public Date getDate()
	{
		return mDate;
	}

	private Level	mLevel;
	private String	mMessage;
	private Date	mDate;
}
