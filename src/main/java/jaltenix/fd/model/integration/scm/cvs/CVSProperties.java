package jaltenix.fd.model.integration.scm.cvs;

import java.util.Map;

/**
 * Holds the property settings for CVS
 */
public class CVSProperties {

	/**
	 * Constructor
	 * @param pProperties
	 */
	public CVSProperties(Map pProperties) {
		// Missing keys leave the field null; the map is read only here and not kept, so later
		// changes to it are not seen.
		url = (String)pProperties.get("FDCVS_URL");
		user = (String)pProperties.get("FDCVS_USER");
		password = (String)pProperties.get("FDCVS_PASSWORD");
	}

	/**
	 * @return Returns the password.
	 */
	public String getPassword() {return password;}
	
	/**
	 * @return Returns the user.
	 */
	public String getUser() {return user;}

	/**
	 * @return Returns the url.
	 */
	public String getUrl() {return url;}
	
	private String url;
	private String user;
	private String password;
	

}
