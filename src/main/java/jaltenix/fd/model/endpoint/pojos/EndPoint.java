package jaltenix.fd.model.endpoint.pojos;

import jaltenix.fd.core.endpoint.ConnectionType;
import jaltenix.fd.core.endpoint.EndPointInput;
import jaltenix.fd.core.endpoint.OperatingSystemType;
import jaltenix.fd.core.endpoint.PrivilegeEscalationType;
import jaltenix.fd.core.endpoint.TransferProtocol;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.script.EndPointBaseDirScript;
import jaltenix.fd.model.script.EndPointJDKHomeScript;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.ByteArrayInputStream;
import java.util.List;

/**
 * Connection settings for one endpoint host. Passwords and passphrases may be held directly or
 * loaded on demand from the credential store by credential id; path getters may rewrite Windows
 * paths into cygwin form.
 */
public class EndPoint extends BasePOJO implements Cloneable
{
	private static final long serialVersionUID = 6291809917876319648L;

	// Objects
	private Long mEndPointId;
	private String mName;
	private String mDescription;
	private String mHostAddress;
	private Integer mPort;
	private String mUserName;
	private Long mPasswordCredentialId;
	private String mPassword;
	private String mPrivateKey;
	private Long mPassphraseCredentialId;
	private String mPassPhrase;
	private OperatingSystemType mOperatingSystemType;
	private ConnectionType mConnectionType;
	private String mBaseDirectory;
	private String mJavaHome;
	private PrivilegeEscalationType mPrivilegeEscalation;
	private String mPrivilegeEscalationSyntax;
	private String mRunAsUserName;
	private String mEndpointSourceScript;
	private TransferProtocol mTransferProtocol;
	private Boolean mDisableHostnameVerification;

	/*
	 * Default constructor
	 */
	public EndPoint()
	{
	}

	/**
	 * Set the end point id value.
	 **/
	public void setEndPointId(Long pEndPointId)
	{
		mEndPointId = pEndPointId;
	}

	/**
	 * Gets the end point id.
	 **/
	public Long getEndPointId()
	{
		return mEndPointId;
	}

	/**
	 * Sets the endPointName attribute.
	 **/
	public void setName(String pName)
	{
		this.mName = pName;
	}

	/**
	 * Gets the endPointName attribute.
	 **/
	public String getName()
	{
		return this.mName;
	}

	/**
	 * Sets the description attribute.
	 **/
	public void setDescription(String pDescription)
	{
		this.mDescription = pDescription;
	}

	/**
	 * Gets the description attribute.
	 **/
	public String getDescription()
	{
		return this.mDescription;
	}

	/**
	 * Sets the IP address or Hostname of the server.
	 **/
	public void setHostAddress(String pHostAddress)
	{
		this.mHostAddress = pHostAddress;
	}

	/**
	 * Gets the Host Address or Host name of the server.
	 **/
	public String getHostAddress()
	{
		return this.mHostAddress;
	}

	/**
	 * Sets the port number through which the communication takes place.
	 **/
	public void setPort(Integer pPort)
	{
		this.mPort = pPort;
	}

	/**
	 * Gets the port number through which the communication takes place.
	 **/
	public Integer getPort()
	{
		return this.mPort;
	}

	/**
	 * Sets the user name of the host to which it is trying to connect to.
	 **/
	public void setUserName(String pUserName)
	{
		this.mUserName = pUserName;
	}

	/**
	 * Gets the user name of the host to which it is trying to connect to.
	 **/
	public String getUserName()
	{
		return this.mUserName;
	}

	/**
	 * Sets the password of the user gets authenticated against the host.
	 **/
	public void setPassword(String pPassword)
	{
		this.mPassword = pPassword;
	}

	/**
	 * Gets the password of the user gets authenticated against the host.
	 **/
	public String getPassword()
	{
		// load the password from the credential store when not yet cached
		if(mPassword == null && mPasswordCredentialId != null)
		{
			// Loads lazily and caches. The store is asked at most once per credential id until
			// setPasswordCredentialId clears the cache, so a password set directly is returned
			// even if a credential id also exists.
			try
			{
				CredentialSecretManager lSecretManager = CredentialSecretManager.getInstance();
				String lSecret = lSecretManager.getSecret(mPasswordCredentialId);
				mPassword = lSecret;
			}
			catch(FlexCheckedException pException)
			{
				// A store failure surfaces as an unchecked validation exception carrying this
				// endpoint's name, so callers such as toInput need no checked exception handling.
				throw new FlexDeployValidationException("FDML-01015", getName(), pException.getMessage());
			}
		}

		return this.mPassword;
	}

	/**
	 * Sets the private key of the user gets authenticated against the host.
	 **/
	public void setPrivateKey(String pPrivateKey)
	{
		this.mPrivateKey = pPrivateKey;
	}

	/**
	 * Gets the private key of the user gets authenticated against the host.
	 **/
	public String getPrivateKey()
	{
		return this.mPrivateKey;
	}

	/**
	 * Sets the pass phrase for the private key when using ssh keys.
	 **/
	public void setPassPhrase(String pPassPhrase)
	{
		this.mPassPhrase = pPassPhrase;
	}

	public String getPassPhrase()
	{
		// load the passphrase from the credential store when not yet cached
		if(mPassPhrase == null && mPassphraseCredentialId != null)
		{
			try
			{
				// Same lazy load and cache rule as getPassword; setPassphraseCredentialId clears
				// the cached value.
				CredentialSecretManager lSecretManager = CredentialSecretManager.getInstance();
				String lSecret = lSecretManager.getSecret(mPassphraseCredentialId);
				mPassPhrase = lSecret;
			}
			catch(FlexCheckedException pException)
			{
				// Failures use their own message code, so password and passphrase errors can be
				// told apart.
				throw new FlexDeployValidationException("FDML-01016", getName(), pException.getMessage());
			}
		}

		return mPassPhrase;
	}

	/**
	 * Sets the operating system type of the host which gets connected.
	 **/
	public void setOperatingSystemType(OperatingSystemType pOperatingSystemType)
	{
		this.mOperatingSystemType = pOperatingSystemType;
	}

	/**
	 * Gets the operating system type of the host which gets connected.
	 **/
	public OperatingSystemType getOperatingSystemType()
	{
		return this.mOperatingSystemType;
	}

	/**
	 * Sets the Connection type.
	 **/
	public void setConnectionType(ConnectionType pConnectionType)
	{
		this.mConnectionType = pConnectionType;
	}

	/**
	 * Gets the Connection type.
	 **/
	public ConnectionType getConnectionType()
	{
		return this.mConnectionType;
	}

	/**
	 * Sets the base directory of the host which gets connected.
	 **/
	public void setBaseDirectory(String pBaseDirectory, String isBaseDirectoryExpression)
	{
		// check if the base dir is an expression
		if("Y".equals(isBaseDirectoryExpression))
		{
			// The expression is evaluated once, when the value is set, and only its result is
			// stored. Later reads never re-evaluate it, and any value other than "Y" is stored
			// literally.
			String lBaseDirExpr = pBaseDirectory;
			EndPointBaseDirScript lScript = new EndPointBaseDirScript(lBaseDirExpr);
			String lBaseDirOnEndpoint = (String)lScript.eval();
			this.mBaseDirectory = lBaseDirOnEndpoint;
		}
		else
		{
			this.mBaseDirectory = pBaseDirectory;
		}
	}

	/**
	 * Gets the base directory of the host which gets connected.
	 * This is to support the scripts
	 **/
	public String getNativeBaseDirectory()
	{
		// Returns the stored value as is, with no cygwin conversion and no trailing separator
		// trimmed.
		return this.mBaseDirectory;
	}

	/**
	 * Gets the base directory of the host which gets connected.
	 **/
	public String getBaseDirectory()
	{
		String lBaseDir = null;
		if(mBaseDirectory != null)
		{
			// if the os type is Windows and the connection mode is sshcygwin then return windows base directory converted into cygwin
			// otherwise return natural windows base directory
			if(OperatingSystemType.WINDOWS.equals(this.getOperatingSystemType()) &&
				ConnectionType.SSH_CYGWIN.equals(this.getConnectionType()))
			{
				// cygwin path separator is always front slash
				if(mBaseDirectory.charAt(1) == ':')
				{
					// Assumes a drive-letter path of at least two characters. For example
					// "C:\apps\fd" becomes "/cygdrive/C/apps/fd"; the drive letter keeps its case.
					lBaseDir = "/cygdrive/" + mBaseDirectory.charAt(0) + mBaseDirectory.substring(2);
					lBaseDir = lBaseDir.replace('\\', '/');
				}
				else
				{
					// Paths without a drive letter are passed through unchanged, backslashes
					// included.
					lBaseDir = mBaseDirectory;
				}
			}
			else
			{
				lBaseDir = mBaseDirectory;
			}
			
			// Only one trailing separator is removed. For example "C:\" converts to "/cygdrive/C/"
			// and is returned as "/cygdrive/C".
			if(lBaseDir.endsWith("/"))
			{
				lBaseDir = lBaseDir.substring(0, lBaseDir.length() - 1);
			}
			else if(lBaseDir.endsWith("\\"))
			{
				lBaseDir = lBaseDir.substring(0, lBaseDir.length() - 1);
			}
		}
		else
		{
			lBaseDir = mBaseDirectory;
		}

		return lBaseDir;
	}

	/**
	 * method to set java home attribute.
	 * @param pJavaHome
	 * @param inputExpression
	 */
	public void setJavaHome(String pJavaHome, String inputExpression)
	{
		// check if the java home is an expression
		if("Y".equals(inputExpression))
		{
			// Evaluated once at set time, like setBaseDirectory; only the result is kept.
			String lJavaHomeExpr = pJavaHome;
			EndPointJDKHomeScript lScript = new EndPointJDKHomeScript(lJavaHomeExpr);
			String lJavaHomeOnEndpoint = (String)lScript.eval();
			mJavaHome = lJavaHomeOnEndpoint;
		}
		else
		{
			this.mJavaHome = pJavaHome;
		}
	}

	/**
	 * Gets the native java home of the host which gets connected.
	 * This is to support the scripting
	 **/
	public String getNativeJavaHome()
	{
		// Trims a single trailing slash or backslash but never converts to cygwin form. Null and
		// empty values are returned unchanged.
		String lJavaHome = mJavaHome;

		// remove trailing slash
		if(!FlexCommonUtils.isEmpty(lJavaHome))
		{
			if(lJavaHome.endsWith("/"))
			{
				lJavaHome = lJavaHome.substring(0, lJavaHome.length() - 1);
			}
			else if(lJavaHome.endsWith("\\"))
			{
				lJavaHome = lJavaHome.substring(0, lJavaHome.length() - 1);
			}
		}

		return lJavaHome;
	}

	/**
	 * Gets the java home of the host which gets connected.
	 **/
	public String getJavaHome()
	{
		String lJavaHome = getNativeJavaHome();

		// Trimming happens before conversion, so the cygwin path never ends in a separator unless
		// the stored value ended in two.
		if(lJavaHome != null &&
			ConnectionType.SSH_CYGWIN.equals(getConnectionType()) &&
			OperatingSystemType.WINDOWS.equals(getOperatingSystemType()))
		{
			// Note that getCygwinPath returns null for relative paths, so a relative Java home
			// reads as null in cygwin mode.
			lJavaHome = getCygwinPath(lJavaHome);
		}

		return lJavaHome;
	}

	/**
	 * Converts an absolute Windows path to cygwin form, and returns null for null or relative
	 * input. Backslashes are always turned into forward slashes in the result.
	 */
	public static String getCygwinPath(String pPath)
	{
		String lCygPath = null;

		if(pPath != null)
		{
			// c:\ or c:/ style conversion
			if(pPath.length() >= 3 && pPath.charAt(1) == ':' &&
				(pPath.charAt(2) == '\\' || pPath.charAt(2) == '/'))
			{
				// For example "d:\jdk\bin" becomes "/cygdrive/d/jdk/bin". "d:" alone, without a
				// separator, is not converted.
				lCygPath = "/cygdrive/" + pPath.charAt(0) + pPath.substring(2);
				lCygPath = lCygPath.replace('\\', '/');
			}
			// root level path conversion
			else if(pPath.length() >= 1 &&
				(pPath.charAt(0) == '/' || pPath.charAt(0) == '\\'))
			{
				// Root paths without a drive are assumed to be on drive c, so "\opt\jdk" becomes
				// "/cygdrive/c/opt/jdk".
				lCygPath = "/cygdrive/c" + pPath;
				lCygPath = lCygPath.replace('\\', '/');
			}
		}

		return lCygPath;
	}

	/**
	 * Uses the same two tests as getCygwinPath, so it returns true exactly when getCygwinPath
	 * would return a non-null value.
	 */
	public static boolean isWindowsAbsolutePath(String pValue)
	{
		boolean isAbsolutePath = false;

		if(pValue != null)
		{
			// c:\ or c:/ style check
			if(pValue.length() >= 3 && pValue.charAt(1) == ':' &&
				(pValue.charAt(2) == '\\' || pValue.charAt(2) == '/'))
			{
				isAbsolutePath = true;
			}
			// root level path check
			else if(pValue.length() >= 1 &&
				(pValue.charAt(0) == '/' || pValue.charAt(0) == '\\'))
			{
				isAbsolutePath = true;
			}
		}

		return isAbsolutePath;
	}

	public void setPrivilegeEscalation(PrivilegeEscalationType pPrivilegeEscalation)
	{
		mPrivilegeEscalation = pPrivilegeEscalation;
	}

	public PrivilegeEscalationType getPrivilegeEscalation()
	{
		return mPrivilegeEscalation;
	}

	public void setPrivilegeEscalationSyntax(String pPrivilegeEscalationSyntax)
	{
		mPrivilegeEscalationSyntax = pPrivilegeEscalationSyntax;
	}

	public String getPrivilegeEscalationSyntax()
	{
		return mPrivilegeEscalationSyntax;
	}

	public void setRunAsUserName(String pRunAsUser)
	{
		mRunAsUserName = pRunAsUser;
	}

	public String getRunAsUserName()
	{
		return mRunAsUserName;
	}

	public void setTransferProtocol(TransferProtocol pTransferProtocol)
	{
		mTransferProtocol = pTransferProtocol;
	}

	public TransferProtocol getTransferProtocol()
	{
		// A null protocol defaults to SCP and is stored, so toString shows SCP after the first
		// call to this getter.
		if(mTransferProtocol == null)
			mTransferProtocol = TransferProtocol.SCP;

		return mTransferProtocol;
	}

	/**
	 * Clones the object.
	 **/
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// A shallow copy: the clone shares the same String and enum references, and cached secrets
		// are copied too.
		return super.clone();
	}

	/**
	 * Returns String representation of this level object.
	 **/
	@Override
	public String toString()
	{
		StringBuilder lStringbuffer = new StringBuilder(getClass().getName());
		lStringbuffer.append("(");
		lStringbuffer.append("mEndPointId=");
		lStringbuffer.append(mEndPointId);
		lStringbuffer.append(", mName=");
		lStringbuffer.append(mName);
		lStringbuffer.append(", mHostAddress=");
		lStringbuffer.append(mHostAddress);
		lStringbuffer.append(", mPort=");
		lStringbuffer.append(mPort);
		lStringbuffer.append(", mUserName=");
		lStringbuffer.append(mUserName);
		lStringbuffer.append(", mPrivilegeEscalation=");
		lStringbuffer.append(mPrivilegeEscalation);
		lStringbuffer.append(", mRunAsUserName=");
		lStringbuffer.append(mRunAsUserName);
		lStringbuffer.append(", mPassword=");
		// Secrets are masked; only whether a value is present is shown. Credential-store values
		// appear here only after a getter has loaded them.
		lStringbuffer.append(mPassword != null ? "****" : "null");
		lStringbuffer.append(", mPrivateKey=");
		lStringbuffer.append(mPrivateKey);
		lStringbuffer.append(", mPassPhrase=");
		lStringbuffer.append(mPassPhrase != null ? "****" : "null");
		lStringbuffer.append(", mTransferProtocol=");
		lStringbuffer.append(mTransferProtocol != null ? mTransferProtocol.toString() : null);
		lStringbuffer.append(", mOperatingSystemType=");
		lStringbuffer.append(mOperatingSystemType);
		lStringbuffer.append(", mConnectionType=");
		lStringbuffer.append(mConnectionType);
		lStringbuffer.append(", mBaseDirectory=");
		lStringbuffer.append(mBaseDirectory);
		lStringbuffer.append(", mJavaHome=");
		lStringbuffer.append(mJavaHome);
		lStringbuffer.append(")");
		
		return lStringbuffer.toString();
	}

	private List<String> getDescriptionLines()
	{
		// Uses the platform default charset and requires a non-null description.
		return FlexFileUtils.read(new ByteArrayInputStream(mDescription.getBytes()));
	}

	public void validateForTest() throws FlexCheckedException
	{
		// These checks read the raw fields, so a value set as an expression is checked only as the
		// evaluated result.
		if(FlexCommonUtils.isEmpty(mBaseDirectory))
			throw new FlexCheckedException("You must set a base directory");
		if(FlexCommonUtils.isEmpty(mJavaHome))
			throw new FlexCheckedException("You must set a Java path");
		if(mConnectionType == null)
			throw new FlexCheckedException("You must set a connection type");
		// A localhost connection needs no address, port, user or OS type; every other connection
		// type requires all four.
		if(!(mConnectionType == ConnectionType.LOCALHOST))
		{
			if(FlexCommonUtils.isEmpty(mHostAddress))
				throw new FlexCheckedException("You must set an endpoint address");
			if(mPort == null)
				throw new FlexCheckedException("You must set an endpoint port");
			if(FlexCommonUtils.isEmpty(mUserName))
				throw new FlexCheckedException("You must set a username");
			if(mOperatingSystemType == null)
				throw new FlexCheckedException("You must set an OS type");
		}
	}

	public void setEndpointSourceScript(String pEndpointSourceScript)
	{
		mEndpointSourceScript = pEndpointSourceScript;
	}

	public String getEndpointSourceScript()
	{
		return mEndpointSourceScript;
	}

	public void setPasswordCredentialId(Long pPasswordCredentialId)
	{
		mPasswordCredentialId = pPasswordCredentialId;
		// clear out cached password field value upon explicit modification of password credential id value
		// this way it will reload value from credential store service when necessary
		mPassword = null;
	}

	public Long getPasswordCredentialId()
	{
		return mPasswordCredentialId;
	}

	public void setPassphraseCredentialId(Long pPassphraseCredentialId)
	{
		mPassphraseCredentialId = pPassphraseCredentialId;
		// clear out cached passphrase field value upon explicit modification of passphrase credential id value
		// this way it will reload value from credential store service when necessary
		mPassPhrase = null;
	}

	public Long getPassphraseCredentialId()
	{
		return mPassphraseCredentialId;
	}

	public void setDisableHostnameVerification(Boolean pDisableHostnameVerification)
	{
		mDisableHostnameVerification = pDisableHostnameVerification;
	}

	public Boolean getDisableHostnameVerification()
	{
		return mDisableHostnameVerification;
	}

	/**
	 * Copies the converted and trimmed base directory and Java home, not the native values. This
	 * call may reach the credential store to load the password and passphrase, and it throws if
	 * the store fails.
	 */
	public EndPointInput toInput()
	{
		EndPointInput lInput = new EndPointInput();
		lInput.setEndPointId(this.getEndPointId());
		lInput.setName(this.getName());
		lInput.setDescription(this.getDescription());
		lInput.setHostAddress(this.getHostAddress());
		lInput.setPort(this.getPort());
		lInput.setUserName(this.getUserName());
		lInput.setPassword(this.getPassword());
		lInput.setPasswordCredentialId(this.getPasswordCredentialId());
		lInput.setPrivateKey(this.getPrivateKey());
		lInput.setPassphraseCredentialId(this.getPassphraseCredentialId());
		lInput.setPassPhrase(this.getPassPhrase());
		lInput.setOperatingSystemType(this.getOperatingSystemType());
		lInput.setConnectionType(this.getConnectionType());
		lInput.setBaseDirectory(this.getBaseDirectory());
		lInput.setJavaHome(this.getJavaHome());
		lInput.setRunAsUserName(this.getRunAsUserName());
		lInput.setEndpointSourceScript(this.getEndpointSourceScript());
		// Through the getter, a null protocol is sent as SCP and also stored on this object.
		lInput.setTransferProtocol(this.getTransferProtocol());
		lInput.setDisableHostnameVerification(this.getDisableHostnameVerification());
		return lInput;
	}
}
