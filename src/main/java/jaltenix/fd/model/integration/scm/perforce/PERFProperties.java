package jaltenix.fd.model.integration.scm.perforce;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Map;

/**
 * Perforce configuration properties.
 */
public class PERFProperties
{
	private String mHost;
	private String mPort;
	private String mUser;
	private String mPassword;
	private boolean mIsSSL;
	private Integer mTimeout;
	
	/**
	 * Constructor used to parse the internal map representation of the properties.
	 * 
	 * @param pProperties
	 */
	public PERFProperties(Map pProperties)
	{
		mHost = (String)pProperties.get("FDPERF_HOST");
		mPort = (String)pProperties.get("FDPERF_PORT");
		mUser = (String)pProperties.get("FDPERF_USER");;
		mPassword = (String)pProperties.get("FDPERF_PASSWORD");
		
		// FDPERF_IS_SSL must be present: a missing key throws NullPointerException here. A Boolean
		// is used as-is; any other value is cast to String and parsed, so anything other than
		// "true" (in any case) gives false.
		if (pProperties.get("FDPERF_IS_SSL").getClass() == Boolean.class)
		{
			mIsSSL = ((Boolean)pProperties.get("FDPERF_IS_SSL")).booleanValue();
		}
		else
		{
			mIsSSL = Boolean.parseBoolean((String)pProperties.get("FDPERF_IS_SSL"));
		}
		
		// A missing timeout leaves null. An Integer is used directly; any other value goes through
		// its string form and a non-numeric value throws NumberFormatException.
		Object timeout = pProperties.get("FDPERF_TIMEOUT");
		if (timeout != null)
		{
			if (timeout instanceof Integer)
			{
				mTimeout = (Integer)timeout;
			}
			else
			{
				String str = timeout + "";
				if (FlexCommonUtils.isNotEmpty(str))
				{
					mTimeout = Integer.parseInt(str);
				}
			}
		}
	} // End Constructor

	/**
	 * @return the mPassword
	 */
	public String getPassword()
	{
		return mPassword;
	}

	/**
	 * @return the mUser
	 */
	public String getUser()
	{
		return mUser;
	}

	/**
	 * @return the mHost
	 */
	public String getHost()
	{
		return mHost;
	}

	/**
	 * @return the mPort
	 */
	public String getPort()
	{
		return mPort;
	}

	/**
	 * @return the isSSL
	 */
	public boolean isSSL()
	{
		return mIsSSL;
	}
	
	/**
	 * Retrieves the connection timeout.
	 * 
	 * @return
	 */
	public Integer getTimeout()
	{
		return mTimeout;
	}
} // End class...
