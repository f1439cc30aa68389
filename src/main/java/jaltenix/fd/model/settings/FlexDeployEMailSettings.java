/*
 * Reads outgoing SMTP and incoming IMAP mail settings from the EMAIL_COMMUNICATION property set,
 * which is loaded from the database on first use and cached on one shared instance. String getters
 * go through getSafely, so a missing key reads as an empty string. Several then fall back when
 * blank: IMAP credentials to the SMTP ones, the reply address to the from address, the reply
 * folder to INBOX. The OAuth methods build an OAuthProvider from an auth type, client id, secret
 * and prefixed extra keys, taken from a caller's map or the stored settings. IMAP may reuse or
 * borrow from the SMTP client.
 */
package jaltenix.fd.model.settings;

import jaltenix.fd.model2.auth.oauth.OAuthProvider;
import jaltenix.fd.model2.auth.oauth.OAuthProviderEnum;
import jaltenix.fd.model2.auth.oauth.OAuthProviderFactory;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;

public class FlexDeployEMailSettings {
    private static final String CLZ_NAM = FlexDeployEMailSettings.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created eagerly when the class loads; the constructor is private, so singleton() is the only
     * way to reach the settings.
     */
    private static FlexDeployEMailSettings sSingleton = new FlexDeployEMailSettings();
    public static final String SMTP_AUTH_TYPE = "SMTP_AUTH_TYPE";
    public static final String IMAP_AUTH_TYPE = "IMAP_AUTH_TYPE";
    public static final String IMAP_ENABLE_REPLY = "IMAP_ENABLE_REPLY";
    public static final String IMAP_HOST_NAME = "IMAP_HOST_NAME";
    public static final String IMAP_HOST_PORT = "IMAP_HOST_PORT";
    public static final String IMAP_USER = "IMAP_USER";
    public static final String IMAP_PASSWORD = "IMAP_PASSWORD";
    public static final String IMAP_ENABLE_STARTTLS = "IMAP_ENABLE_STARTTLS";
    public static final String IMAP_PROPERTIES = "IMAP_PROPERTIES";
    public static final String APPROVAL_REPLY_ADDRESS = "APPROVAL_REPLY_ADDRESS";
    public static final String EMAIL_REPLY_INTERVAL = "EMAIL_REPLY_INTERVAL";
    public static final String EMAIL_EMAIL_REPLY_COUNT = "EMAIL_EMAIL_REPLY_COUNT";
    public static final String EMAIL_REPLY_FOLDER = "EMAIL_REPLY_FOLDER";
    public static final String EMAIL_ATTACH_LOGS = "EMAIL_ATTACH_LOGS";
    public static final String SMTP_OAUTH_CLIENT_ID = "SMTP_OAUTH_CLIENT_ID";
    public static final String SMTP_OAUTH_CLIENT_SECRET = "SMTP_OAUTH_CLIENT_SECRET";
    public static final String IMAP_OAUTH_CLIENT_ID = "IMAP_OAUTH_CLIENT_ID";
    public static final String IMAP_OAUTH_CLIENT_SECRET = "IMAP_OAUTH_CLIENT_SECRET";
    public static final String MICROSOFT_SMTP_TENANT_ID = "SMTP_OAUTH_PROV_MICROSOFT_TENANT_ID";
    public static final String MICROSOFT_IMAP_TENANT_ID = "IMAP_OAUTH_PROV_MICROSOFT_TENANT_ID";

    public static final String ALWAYS = "Always";
    public static final String NEVER = "Never";
    public static final String ON_FAILURE = "On Failure";
    
    public static final String AUTH_TYPE_BASIC = "Basic Auth";

    /**
     * Null until getProperties first runs; after that the same FlexProperties object serves every
     * getter for the life of the process.
     */
    private FlexProperties mProperties = null;

    // Constructor(s).
    private FlexDeployEMailSettings() {
        super();
    }

    // Method(s).
    public static FlexDeployEMailSettings singleton() {
        return sSingleton;
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a separate
     * FlexProperties; the first caller creates it and later callers reuse it.
     */
    private synchronized FlexProperties getProperties() {
        if (null == mProperties) {
            mProperties = new FlexProperties("EMAIL_COMMUNICATION", PropertiesLoaderType.DATABASE);
        }

        return mProperties;
    }

    public String getSMTPHostName() {
        // trim is safe on a missing key because getSafely returns an empty string rather than
        // throwing.
        return getSafely("SMTP_HOST_NAME").trim();
    }

    public Integer getSMTPPort() {
        return getProperties().getInteger("SMTP_HOST_PORT", 25);
    }

    public String getSmtpUser() {
        return getSafely("SMTP_USER").trim();
    }

    public String getSMTPPassword() {
        return getSafely("SMTP_PASSWORD").trim();
    }

    public String getImapUser() {
        String user = getSafely("IMAP_USER").trim();

        // A blank IMAP user, including a missing key, falls back to the SMTP user so one account
        // can serve both protocols; the password getter below does the same.
        if (FlexCommonUtils.isEmpty(user)) {
            user = getSmtpUser();
        }
        return user;
    }

    public String getImapPassword() {
        String pw = getSafely("IMAP_PASSWORD").trim();

        if (FlexCommonUtils.isEmpty(pw)) {
            pw = getSMTPPassword();
        }

        return pw;
    }

    public String getSMTPFromAddress() {
        return getSafely("SMTP_FROM_ADDRESS").trim();
    }

    public Boolean getSMTPEnableTLS() {
        String v = getSafely("SMTP_ENABLE_TLS");

        if (FlexCommonUtils.isNotEmpty(v)) {
            // parseBoolean yields true only for "true" in any letter case, so "yes" or "1" give
            // false, while an empty or missing value gives the default below.
            return Boolean.parseBoolean(v);
        }

        // TLS defaults to on for SMTP when the setting is blank, whereas the IMAP reply and
        // STARTTLS flags default to off.
        return Boolean.TRUE; // default enabled
    }

    public boolean isEmailReplyEnabled() {
        String v = getSafely("IMAP_ENABLE_REPLY");

        if (FlexCommonUtils.isNotEmpty(v)) {
            return Boolean.parseBoolean(v);
        }

        return Boolean.FALSE;
    }

    public String getIMAPHostName() {
        return getSafely("IMAP_HOST_NAME").trim();
    }

    public Integer getIMAPPort() {
        return getProperties().getInteger("IMAP_HOST_PORT", 993);
    }

    public String getApprovalReplyAddress() {
        String replyTo = getSafely("APPROVAL_REPLY_ADDRESS").trim();

        // default to from address if none specified
        if (FlexCommonUtils.isEmpty(replyTo)) {
            replyTo = getSMTPFromAddress();
        }

        return replyTo;
    }

    public Integer getEmailReplyInterval() {
        return getProperties().getInteger("EMAIL_REPLY_INTERVAL", 5);
    }
    
    public Integer getEmailReplyCount() {
    	return getProperties().getInteger("EMAIL_EMAIL_REPLY_COUNT", 30);
    }
    
    // Scan through all the properties
    // return all the properties whose key contains the passed in key prefix
    private Map<String, String> getOAuthAdditionalProps(String keyPrefix, Map<String, String> properties) {
    	Map<String, String> additionalProps = new HashMap<String, String>();
    	
    	// Each entry whose key contains the prefix anywhere is copied with every occurrence of the
    	// prefix removed; for example "SMTP_OAUTH_PROV_SCOPE" with prefix "SMTP_OAUTH_PROV_"
    	// becomes "SCOPE". If two keys reduce to the same generic key, the one the map iterates
    	// last wins.
    	Iterator<Map.Entry<String,String>> it = properties.entrySet().iterator();
    	while( it.hasNext() ) {
        	Map.Entry<String,String> entry = it.next();
        	
        	if( entry.getKey().contains(keyPrefix) ) {
        		String genericKey = entry.getKey().replace(keyPrefix, ""); // strip off the SMTP/IMAP and just keep the generic part
        		additionalProps.put(genericKey, entry.getValue());
        	}
        }
    	
    	return additionalProps;
    }
    
    public Map<String, String> getSMTPOAuthAdditionalProps(Map<String, String> properties) {
    	return getOAuthAdditionalProps("SMTP_OAUTH_PROV_", properties);
    }
    
    public Map<String, String> getIMAPOAuthAdditionalProps(Map<String, String> properties) {
    	return getOAuthAdditionalProps("IMAP_OAUTH_PROV_", properties);
    }
    
    public String getSMTPOAuthClientId() {
    	return getSafely("SMTP_OAUTH_CLIENT_ID");
    }
    
    public String getSMTPOAuthClientSecret() {
    	return getSafely("SMTP_OAUTH_CLIENT_SECRET");
    }
    
    public String getIMAPOAuthClientId() {
    	return getSafely("IMAP_OAUTH_CLIENT_ID");
    }
    
    public String getIMAPOAuthClientSecret() {
    	return getSafely("IMAP_OAUTH_CLIENT_SECRET");
    }
    
    public String getSMTPAuthType() {
    	return getSafely("SMTP_AUTH_TYPE");
    }
    
    public String getIMAPAuthType() {
    	return getSafely("IMAP_AUTH_TYPE");
    }
    
    public String getOAuthCallbackUrl() {
    	// Joins the server base URL from FlexDeploySettings with the fixed REST path; the base URL
    	// is used as returned, with no slash added or removed.
    	return String.format("%s/flexdeploy/rest/v2/oauth",FlexDeploySettings.singleton().getServerBaseURL());
   	}
    
    public String getEmailReplyFolder() {
    	String folder = getSafely("EMAIL_REPLY_FOLDER").trim();    
    	
        if (FlexCommonUtils.isEmpty(folder)) {
        	folder = "INBOX";
        }

        return folder;
    }

    /**
     * Turns MissingResourceException into an empty string for a key absent from the property set,
     * so getters can call trim and test isEmpty without catching the exception themselves.
     */
    private String getSafely(String pKey) {
        String ret = "";

        try {
            ret = getProperties().getString(pKey);
        } catch (java.util.MissingResourceException e) {
            // ignore
        	ret = "";
        }

        return ret;
    }

    public boolean getImapEnableStartTLS() {
        String v = getSafely("IMAP_ENABLE_STARTTLS");

        if (FlexCommonUtils.isNotEmpty(v)) {
            return Boolean.parseBoolean(v);
        }

        return Boolean.FALSE;
    }

    public String getImapProperties() {
        return getSafely("IMAP_PROPERTIES").trim();
    }

    public String getAttachLogs() {
        return getSafely("EMAIL_ATTACH_LOGS");
    }
    
    public boolean isOAuthSMTP() {
    	// Any non-null auth type other than exactly AUTH_TYPE_BASIC, compared case-sensitively,
    	// counts as OAuth; the IMAP check below uses the same rule.
    	return getSMTPAuthType() != null && !AUTH_TYPE_BASIC.equals(getSMTPAuthType());
    }
    
    public boolean isOAuthIMAP() {
    	return getIMAPAuthType() != null && !AUTH_TYPE_BASIC.equals(getIMAPAuthType());
    }
    
    private OAuthProvider getOAuthProvider(String pAuthType, String pClientId, String pClientSecret, Map<String,String> pAdditionalProps) {
        final String methodName = "getOAuthProvider";
        LOG.logFineEntering(methodName, pAuthType, pClientId);
        OAuthProvider oauth = null;

        // Returns null, rather than failing, when the auth type is null or basic or when either
        // the client id or the secret is blank; only otherwise is the factory asked for a
        // provider.
        if( pAuthType != null && !AUTH_TYPE_BASIC.equals(pAuthType) ) {
        	if( FlexCommonUtils.isNotEmpty(pClientId) && FlexCommonUtils.isNotEmpty(pClientSecret) ) {
	        	try {
	        		// The stored auth type is the provider's display name, mapped back to its enum
	        		// by fromDisplayName; the last argument is passed as null.
	        		oauth = OAuthProviderFactory.singleton().getOAuthProvider( OAuthProviderEnum.fromDisplayName(pAuthType), pClientId, pClientSecret, pAdditionalProps, null );
	        	} catch( FlexCheckedException e ) {
	        		LOG.logSevere(methodName, "Invalid OAuth Provider {0}", pAuthType, e);
	        		// A checked factory failure is logged and rethrown wrapped in
	        		// FlexDeployFrameworkException, which this method does not declare, so callers
	        		// receive it unchecked.
	        		throw new FlexDeployFrameworkException(e);
	        	}
        	}
        }
        
        LOG.logFineExiting(methodName, oauth);
        
        return oauth;
    }
    
    // passes in auth type so that the end point can call the method with the most up to date auth type
    public OAuthProvider getSMTPOAuthProvider(String pAuthType, Map<String,String> pEmailProps) {
    	// Credentials come from the caller's map rather than from the stored settings.
    	String clientId = pEmailProps.get(SMTP_OAUTH_CLIENT_ID);
    	String clientSecret = pEmailProps.get(SMTP_OAUTH_CLIENT_SECRET);
    	
    	return getOAuthProvider(pAuthType, clientId, clientSecret, getSMTPOAuthAdditionalProps(pEmailProps));
    }
    
    public OAuthProvider getIMAPOAuthProvider(String pAuthType, Map<String,String> pEmailProps) {
    	String clientId = pEmailProps.get(IMAP_OAUTH_CLIENT_ID);
    	String clientSecret = pEmailProps.get(IMAP_OAUTH_CLIENT_SECRET);
    	String tenantId = pEmailProps.get(MICROSOFT_IMAP_TENANT_ID);
    	
    	// special case for microsoft where SMTP/IMAP can share client ("use smtp"), in that case all the values will be empty
    	boolean useSmtpProvider = pAuthType.equals(pEmailProps.get(SMTP_AUTH_TYPE)) && FlexCommonUtils.isEmpty(clientId) && FlexCommonUtils.isEmpty(clientSecret) && FlexCommonUtils.isEmpty(tenantId);
    	
    	// The IMAP provider is simply the SMTP one when both use the same auth type and the IMAP
    	// client id, secret and tenant id are all blank; pAuthType must be non-null because equals
    	// is called on it.
    	if( useSmtpProvider ) {
    		LOG.logFine("getIMAPOAuthProvider", "Using SMTP provider for IMAP OAuth");
    		
    		return getSMTPOAuthProvider(pAuthType, pEmailProps);
    	}
    	
    	// Second part of the microsoft logic, if SMTP/IMAP over different clients, then IMAP can use properties from SMTP as backup
    	if( FlexCommonUtils.isEmpty(clientId) ) {
    		// Otherwise each blank IMAP value is filled from its SMTP counterpart on its own, so
    		// an IMAP secret can pair with the SMTP client id.
    		clientId = pEmailProps.get(SMTP_OAUTH_CLIENT_ID);
    	}
    	
    	if( FlexCommonUtils.isEmpty(clientSecret) ) {
    		clientSecret = pEmailProps.get(SMTP_OAUTH_CLIENT_SECRET);
    	}
    	
    	if(FlexCommonUtils.isEmpty(tenantId)) {
    		// Map.replace changes only an entry that already exists, so the SMTP tenant id is
    		// copied only when the IMAP tenant key is present. It also changes the caller's map,
    		// which is how the copied value reaches the IMAP extras read below.
    		pEmailProps.replace(MICROSOFT_IMAP_TENANT_ID, pEmailProps.get(MICROSOFT_SMTP_TENANT_ID));
    	}
    	
    	return getOAuthProvider(pAuthType, clientId, clientSecret, getIMAPOAuthAdditionalProps(pEmailProps));
    }
    
    // these methods use the persisted settings for the auth so that the SMTP/IMAP provider can be used by other parts of the code without having to pass in the auth type
    public OAuthProvider getSMTPOAuthProvider() {
    	// Every value here comes from the stored property set, and getAll supplies the map the
    	// SMTP_OAUTH_PROV_ extras are taken from.
    	return getOAuthProvider(getSMTPAuthType(), getSMTPOAuthClientId(), getSMTPOAuthClientSecret(), getSMTPOAuthAdditionalProps(getProperties().getAll()));
    }
    
    public OAuthProvider getIMAPOAuthProvider() {
    	// This reuse test looks at the IMAP client id and secret only, and a null IMAP auth type
    	// never reuses the SMTP provider.
    	boolean useSmtpProvider = getIMAPAuthType() != null && getIMAPAuthType().equals(getSMTPAuthType()) && FlexCommonUtils.isEmpty(getIMAPOAuthClientId()) && FlexCommonUtils.isEmpty(getIMAPOAuthClientSecret());
    	
    	if( useSmtpProvider ) {
    		LOG.logFine("getIMAPOAuthProvider", "Using SMTP provider for IMAP OAuth");
    		
    		return getSMTPOAuthProvider();
    	} else {
    		String clientId = getIMAPOAuthClientId(); 
    		String clientSecret = getIMAPOAuthClientSecret();
    		
    		if( FlexCommonUtils.isEmpty(clientId) ) {
    			clientId = getSMTPOAuthClientId();
    		}
    		
    		if( FlexCommonUtils.isEmpty(clientSecret) ) {
    			clientSecret = getSMTPOAuthClientSecret();
    		}
    		
    		// No tenant id is copied on this path; the IMAP extras come only from stored keys
    		// carrying the IMAP_OAUTH_PROV_ prefix.
    		return getOAuthProvider(getIMAPAuthType(), clientId, clientSecret, getIMAPOAuthAdditionalProps(getProperties().getAll()));
    	}
    }
}
