/*
 * Reads SVN connection settings once, in the constructor, from the map keys FDSVN_URL, FDSVN_USER,
 * FDSVN_PASSWORD and FDSVN_PRIVATE_KEY. Later changes to the map are not seen. A missing key gives
 * null, and a value that is not a String causes a ClassCastException.
 */
package jaltenix.fd.model.integration.scm.svn;

import java.util.Map;

/**
 * SVN connection properties read from a property map.
 *
 */
public class SVNProperties {

    private String url;
    private String user;
    private String password;
    private String privateKeyFilePath;
    
    public SVNProperties(Map pProperties) {
        url = (String)pProperties.get("FDSVN_URL");
        user = (String)pProperties.get("FDSVN_USER");
        password = (String)pProperties.get("FDSVN_PASSWORD");
        privateKeyFilePath = (String)pProperties.get("FDSVN_PRIVATE_KEY");
    }

    public String getPassword() {
        return password;
    }

    public String getUser() {
        return user;
    }

    public String getUrl() {
        return url;
    }
    
    public String getPrivateKeyFilePath() {
        return privateKeyFilePath;
    }

}
