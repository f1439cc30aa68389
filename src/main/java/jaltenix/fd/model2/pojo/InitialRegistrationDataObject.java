/*
 * Carries the fields submitted for an initial registration: user name, password, first and last
 * name, email and a server URL. Each setter stores its argument as given and each getter returns
 * it. There is no validation, trimming or defaulting, and every field is null until set.
 */
package jaltenix.fd.model2.pojo;

public class InitialRegistrationDataObject extends FlexDataObject {

	private static final long serialVersionUID = 9068891129793860856L;

	private String mUserName;
	private String mPassword;
	private String mFirstName;
	private String mLastName;
	private String mEmail;
    /**
     * The server URL is kept as a plain String; no parsing or format check happens in this class.
     */
    private String mServerURL;
	
	public void setUserName(String pUserName) {
		mUserName = pUserName;
	}
	
	public String getUserName() {
		return mUserName;
	}
	
	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}
	
	public String getPassword() {
		return mPassword;
	}

	public void setFirstName(String pFirstName) {
		mFirstName = pFirstName;
	}
	
	public String getFirstName() {
		return mFirstName;
	}

	public void setLastName(String pLastName) {
		mLastName = pLastName;
	}
	
	public String getLastName() {
		return mLastName;
	}
	
	public void setEmail(String pEmail) {
		mEmail = pEmail;
	}
	
	public String getEmail() {
		return mEmail;
	}
    
	public void setServerURL(String pServerURL) {
		mServerURL = pServerURL;
	}
	
	public String getServerURL() {
		return mServerURL;
	}
}
