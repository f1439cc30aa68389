package jaltenix.fd.model.integration.scm.tfvc;

import java.util.Map;

/**
 * TFVC instance settings read from the instance properties: server URL, user and password.
 */
public class TFVCProperties
{
	private final String mUrl;
	private final String mUser;
	private final String mPassword;

	/**
	 * Reads FDTFVC_URL, FDTFVC_USER and FDTFVC_PASSWORD; missing keys leave the value null. The map
	 * is not kept.
	 *
	 * @param pProperties instance properties
	 */
	public TFVCProperties(Map pProperties)
	{
		mUrl = (String)pProperties.get(TFVCSCM2Integration.FDTFVC_URL);
		mUser = (String)pProperties.get(TFVCSCM2Integration.FDTFVC_USER);
		mPassword = (String)pProperties.get(TFVCSCM2Integration.FDTFVC_PASSWORD);
	}

	public String getUrl()
	{
		return mUrl;
	}

	public String getUser()
	{
		return mUser;
	}

	public String getPassword()
	{
		return mPassword;
	}

	/**
	 * The password is always masked, so these properties can go into messages and logs.
	 */
	@Override
	public String toString()
	{
		return String.format("URL: %s, User: %s, Password: *****", mUrl, mUser);
	}
}
