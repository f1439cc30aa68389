/*
 * Mutable, serializable bean holding an endpoint's connection settings: identity, host and port,
 * user, password or private key with passphrase, the ids of the credentials behind those secrets,
 * OS family, connection type, file transfer protocol, base directory, Java home, run-as user, a
 * source script and a hostname check switch. Fields start as null and each setter stores its
 * argument unchanged, so a caller fills in only what applies. toString keeps the secrets out of
 * its text.
 */
package jaltenix.fd.core.endpoint;

import java.io.Serializable;

/**
 * Connection settings of an endpoint as handed to a plugin execution (sent along with the
 * execution input), with passwords and passphrases already resolved.
 */
public class EndPointInput implements Serializable
{
	private static final long serialVersionUID = -7129364031728551873L;

	private Long mEndPointId;
	private String mName;
	private String mDescription;
	private String mHostAddress;
	/**
	 * An Integer, not an int, so an unset port stays null instead of reading as zero.
	 */
	private Integer mPort;
	private String mUserName;
	/**
	 * Secret held as plain text; toString skips it, along with the passphrase and the private key.
	 */
	private String mPassword;
	/**
	 * Each credential id sits beside its secret value. Nothing here checks that the value and the
	 * id agree, or that only one of them is set.
	 */
	private Long mPasswordCredentialId;
	private String mPrivateKey;
	private Long mPassphraseCredentialId;
	private String mPassPhrase;
	/**
	 * Enum fields stay null until set. The allowed values are UNIX or WINDOWS, LOCALHOST, SSH,
	 * SSH_CYGWIN or HTTPS, and SCP or RSYNC.
	 */
	private OperatingSystemType mOperatingSystemType;
	private ConnectionType mConnectionType;
	private String mBaseDirectory;
	private String mJavaHome;
	private String mRunAsUserName;
	private String mEndpointSourceScript;
	private TransferProtocol mTransferProtocol;
	/**
	 * A boxed Boolean, so it has three states: true, false and unset (null).
	 */
	private Boolean mDisableHostnameVerification;

	public EndPointInput()
	{
	}

	public Long getEndPointId()
	{
		return mEndPointId;
	}

	public void setEndPointId(Long pEndPointId)
	{
		mEndPointId = pEndPointId;
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String pName)
	{
		mName = pName;
	}

	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(String pDescription)
	{
		mDescription = pDescription;
	}

	public String getHostAddress()
	{
		return mHostAddress;
	}

	public void setHostAddress(String pHostAddress)
	{
		mHostAddress = pHostAddress;
	}

	public Integer getPort()
	{
		return mPort;
	}

	public void setPort(Integer pPort)
	{
		mPort = pPort;
	}

	public String getUserName()
	{
		return mUserName;
	}

	public void setUserName(String pUserName)
	{
		mUserName = pUserName;
	}

	public String getPassword()
	{
		return mPassword;
	}

	public void setPassword(String pPassword)
	{
		mPassword = pPassword;
	}

	public Long getPasswordCredentialId()
	{
		return mPasswordCredentialId;
	}

	public void setPasswordCredentialId(Long pPasswordCredentialId)
	{
		mPasswordCredentialId = pPasswordCredentialId;
	}

	public String getPrivateKey()
	{
		return mPrivateKey;
	}

	public void setPrivateKey(String pPrivateKey)
	{
		mPrivateKey = pPrivateKey;
	}

	public Long getPassphraseCredentialId()
	{
		return mPassphraseCredentialId;
	}

	public void setPassphraseCredentialId(Long pPassphraseCredentialId)
	{
		mPassphraseCredentialId = pPassphraseCredentialId;
	}

	public String getPassPhrase()
	{
		return mPassPhrase;
	}

	public void setPassPhrase(String pPassPhrase)
	{
		mPassPhrase = pPassPhrase;
	}

	public OperatingSystemType getOperatingSystemType()
	{
		return mOperatingSystemType;
	}

	public void setOperatingSystemType(OperatingSystemType pOperatingSystemType)
	{
		mOperatingSystemType = pOperatingSystemType;
	}

	public ConnectionType getConnectionType()
	{
		return mConnectionType;
	}

	public void setConnectionType(ConnectionType pConnectionType)
	{
		mConnectionType = pConnectionType;
	}

	public String getBaseDirectory()
	{
		return mBaseDirectory;
	}

	public void setBaseDirectory(String pBaseDirectory)
	{
		mBaseDirectory = pBaseDirectory;
	}

	public String getJavaHome()
	{
		return mJavaHome;
	}

	public void setJavaHome(String pJavaHome)
	{
		mJavaHome = pJavaHome;
	}

	public String getRunAsUserName()
	{
		return mRunAsUserName;
	}

	public void setRunAsUserName(String pRunAsUserName)
	{
		mRunAsUserName = pRunAsUserName;
	}

	public String getEndpointSourceScript()
	{
		return mEndpointSourceScript;
	}

	public void setEndpointSourceScript(String pEndpointSourceScript)
	{
		mEndpointSourceScript = pEndpointSourceScript;
	}

	public TransferProtocol getTransferProtocol()
	{
		return mTransferProtocol;
	}

	public void setTransferProtocol(TransferProtocol pTransferProtocol)
	{
		mTransferProtocol = pTransferProtocol;
	}

	public Boolean getDisableHostnameVerification()
	{
		return mDisableHostnameVerification;
	}

	public void setDisableHostnameVerification(Boolean pDisableHostnameVerification)
	{
		mDisableHostnameVerification = pDisableHostnameVerification;
	}

	/**
	 * Secrets (password, passphrase, private key) are left out.
	 */
	@Override
	public String toString()
	{
		// Host and port are joined with a colon, so an unset port prints as host:null. The
		// description, directories, Java home, run-as user and source script are also left out.
		return "EndPointInput[id=" + mEndPointId + ", name=" + mName + ", host=" + mHostAddress + ":" + mPort + ", user=" + mUserName
				+ ", os=" + mOperatingSystemType + ", connection=" + mConnectionType + ", transfer=" + mTransferProtocol + "]";
	}
}
