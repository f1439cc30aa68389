/*
 * Tests and authorizes the email settings a user submits: it sends an SMTP test message, opens an
 * IMAP inbox, and reports OAuth authorization links and status. Each settings method opens a
 * transaction and calls getEmailProperties, which merges the submitted properties with the stored
 * ones so that masked encrypted values become usable secrets. The auth-type keys (SMTP_AUTH_TYPE,
 * IMAP_AUTH_TYPE) then pick an OAuth provider through FlexDeployEMailSettings. Exceptions outside
 * the send or connect step go to handleException. parseAuthorizeResponseParams works without a
 * transaction, passing OAuth callback parameters to a provider chosen by OAuthProviderFactory.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model2.auth.oauth.OAuthProvider;
import jaltenix.fd.model2.auth.oauth.OAuthProviderFactory;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.services.email.IMAPEmailClient;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;
import jaltenix.ff.common.core.utils.Encryption;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.DBPropertiesDBAccess;
import jaltenix.ff.model2.pojo.DbProperties;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;
import jaltenix.ff.model2.pojo.communication.EmailCommunication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmailSettingsAPI extends AbstractFlexDeployAPI{

	private static final String CLZ_NAM = EmailSettingsAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	
	/**
	 * Builds an EmailCommunication from the merged properties and sends a fixed test message to
	 * the current user. It returns the text from send(), where null or empty means the message
	 * went out.
	 */
	public String testSMTPEmailConfiguration(DbProperties pProperties){
		String methodName = "testSMTPEmailConfiguration";
		LOG.logInfoEntering(methodName,pProperties);
		String error = null;
		
		// The transaction is used only for the property lookup and is closed by try-with-resources
		// when the method leaves this block.
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			Map<String,String> emailProps = getEmailProperties(pProperties,transaction);
			
			String host 	= emailProps.get("SMTP_HOST_NAME");
			String port 	= emailProps.get("SMTP_HOST_PORT");
			String user 	= emailProps.get("SMTP_USER");
			String password = emailProps.get("SMTP_PASSWORD");
			String fromAddress = emailProps.get("SMTP_FROM_ADDRESS");
			String enableTLS = emailProps.get("SMTP_ENABLE_TLS");
			String smtpAuthType = emailProps.get("SMTP_AUTH_TYPE");
			
			LOG.logInfo(methodName,"Email SMTP Host {0}",host);
			LOG.logInfo(methodName,"Email SMTP Port {0}",port);
			LOG.logInfo(methodName,"SMTP User {0}",user);
			// Only a mask is ever logged for the password, so the real secret from
			// getEmailProperties stays out of the log.
			if(FlexCommonUtils.isEmpty(password)){
				LOG.logInfo(methodName,"Password is null");
			}else{
				LOG.logInfo(methodName,"Password {0}","*****");
			}
			LOG.logInfo(methodName,"From Address {0}",fromAddress);
			
			EmailCommunication emailPojo = new EmailCommunication();
			emailPojo.setSmtpHostName(host);
			emailPojo.setSmtpHostPort(port);
			emailPojo.setSmtpUser(user);
			emailPojo.setSmtpPassword(password);
			emailPojo.setFromAddress(fromAddress);
			emailPojo.setSmtpEnableTLS(enableTLS);
			// Any auth type other than exactly "Basic Auth", including a missing one, asks for an
			// OAuth provider. When none comes back, the message is sent with user and password
			// only.
			if(!"Basic Auth".equals(smtpAuthType)){
				OAuthProvider smtpOAuthProv = FlexDeployEMailSettings.singleton().getSMTPOAuthProvider(smtpAuthType, emailProps);
				if(smtpOAuthProv != null){
					emailPojo.setOAuthProvider(smtpOAuthProv);
				}
			}
			
			emailPojo.setMessage("Test send email from FlexDeploy");
			emailPojo.setSubject("Test send email from FlexDeploy...SUCCESS");
			
			// The only recipient is the logged-in user's profile email, so the test reaches
			// whoever pressed the button.
			List<String> toAddress = new ArrayList<String>();
			FlexUserProfile currentUser = FlexContext.singleton().getUserProfile();
			String email = currentUser.getEmail();
			toAddress.add(email);
			
			emailPojo.setToAddresses(toAddress);
			error = emailPojo.send();
			
			if(FlexCommonUtils.isEmpty(error)){
				LOG.logInfo(methodName,"Test email sent successfully.");
			}
			
		}catch(Exception pException){
			// If the lookup or setup throws, control comes here and error keeps the value it had,
			// which is null unless send() already returned.
			handleException(pException);
		}
		
		LOG.logInfoExiting(methodName, error);
		return error;
	}
	
	/**
	 * Connects to the configured IMAP store and reads the inbox message count to prove the
	 * settings work. If IMAP_ENABLE_REPLY does not parse as true (case-insensitive "true"), no
	 * connection is made and null is returned.
	 */
	public String testIMAPEmailConfiguration(DbProperties pProperties){
		String methodName = "testIMAPEmailConfiguration";
		LOG.logInfoEntering(methodName, pProperties);
		String error = null;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			Map<String,String> emailProps 		= getEmailProperties(pProperties,transaction);
			String user 						= emailProps.get("SMTP_USER");
			String password 					= emailProps.get("SMTP_PASSWORD");
			boolean emailReplyEnabled 			= Boolean.parseBoolean(emailProps.get("IMAP_ENABLE_REPLY"));
			String imapHost						= emailProps.get("IMAP_HOST_NAME");
			String imapPortString				= emailProps.get("IMAP_HOST_PORT");
			// An empty port becomes null. A non-numeric port throws NumberFormatException, which
			// the outer catch hands to handleException.
			Integer imapPort 					= FlexCommonUtils.isNotEmpty(imapPortString) ? Integer.parseInt(imapPortString) : null;
			String imapUser 					= emailProps.get("IMAP_USER");
			String imapPassword 				= emailProps.get("IMAP_PASSWORD");
			Boolean imapEnableStartTLS 			= Boolean.parseBoolean(emailProps.get("IMAP_ENABLE_STARTTLS"));
			String  replyFolder 				= emailProps.get("EMAIL_REPLY_FOLDER");
			String  imapProperties				= emailProps.get("IMAP_PROPERTIES");
			String imapAuthType					= emailProps.get("IMAP_AUTH_TYPE");
			// Blank IMAP credentials fall back to the SMTP ones. For example, with IMAP_USER empty
			// and SMTP_USER "ops", the inbox is opened as "ops".
			if(FlexCommonUtils.isEmpty(imapUser)){
				imapUser = user;
			}
			if(FlexCommonUtils.isEmpty(imapPassword)){
				imapPassword = password;
			}
			if(emailReplyEnabled){
				LOG.logInfo(methodName,"Email Reply is enabled");
				LOG.logInfo(methodName,"Email IMAP Host {0}",imapHost);
				LOG.logInfo(methodName,"Email IMAP Port {0}",imapPort);
				LOG.logInfo(methodName,"IMAP User {0}",imapUser);
				if(FlexCommonUtils.isEmpty(imapPassword)){
					LOG.logInfo(methodName,"Password is null");
				}else{
					LOG.logInfo(methodName,"Password {0}","*****");
				}
				LOG.logInfo(methodName,"Email Reply Folder {0}",replyFolder);
			}
			String imapIdentification = null;
			OAuthProvider imapOAuthProvider = null;
			if(emailReplyEnabled){
				if(!"Basic Auth".equals(imapAuthType)){
					imapOAuthProvider = FlexDeployEMailSettings.singleton().getIMAPOAuthProvider(imapAuthType, emailProps);
				}
				// Failures here are caught locally and returned as "SimpleName - message" text,
				// for example "AuthenticationFailedException - ...", rather than passed to
				// handleException, so the caller can show them.
				try(IMAPEmailClient emailClient = new IMAPEmailClient(imapHost, imapPort, imapUser, imapPassword,
						replyFolder, imapEnableStartTLS, imapProperties, imapOAuthProvider);){
					// The count is discarded; reading it forces a real connection and folder
					// access, so bad settings fail here.
					emailClient.getInbox().getMessageCount();
					imapIdentification = emailClient.getStoreIdentification();
				}catch(Exception pException){
					LOG.logWarning(methodName, "IMAP test failed.", pException);
					error = pException.getClass().getSimpleName()+ " - " +pException.getMessage();
				}
			}
		}catch(Exception pException){
			handleException(pException);
		}
		
		LOG.logInfoExiting(methodName, error);
		return error;
		
	}
	
	/**
	 * Returns the OAuth authorization link for the SMTP auth type. It returns an empty string when
	 * no provider matches or when lookup throws.
	 */
	public String getSMTPAuthorizationLink(DbProperties pProperties){
		String methodName = "getSMTPAuthorizationLink";
		LOG.logInfoEntering(methodName, pProperties);
		String link = "";
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			Map<String,String> emailProps = getEmailProperties(pProperties,transaction);
			String authType 	= emailProps.get("SMTP_AUTH_TYPE");
			OAuthProvider oauth = FlexDeployEMailSettings.singleton().getSMTPOAuthProvider(authType, emailProps);
			if(oauth == null){
				return "";
			}
			link = oauth.getAuthorizationLink();
		}catch(Exception pException){
			handleException(pException);
		}
		
		LOG.logInfoExiting(methodName, link);
		return link;
	}
	
	/**
	 * Same as the SMTP version but reads IMAP_AUTH_TYPE and asks for the IMAP provider.
	 */
	public String getIMAPAuthorizationLink(DbProperties pProperties){
		String methodName = "getIMAPAuthorizationLink";
		LOG.logInfoEntering(methodName, pProperties);
		String link = "";
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			Map<String,String> emailProps = getEmailProperties(pProperties,transaction);
			String authType 	= emailProps.get("IMAP_AUTH_TYPE");
			OAuthProvider oauth = FlexDeployEMailSettings.singleton().getIMAPOAuthProvider(authType, emailProps);
			if(oauth == null){
				return "";
			}
			link = oauth.getAuthorizationLink();
		}catch(Exception pException){
			handleException(pException);
		}
		
		LOG.logInfoExiting(methodName, link);
		return link;
	}
	
	/**
	 * Reports whether the SMTP OAuth provider already holds authorization. It returns false when
	 * no provider matches or when an exception is handled.
	 */
	public boolean isSMTPOAuthAuthorized(DbProperties pProperties){
		String methodName = "isSMTPOAuthAuthorized";
		LOG.logInfoEntering(methodName, pProperties);
		boolean isAuthorized = false;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			Map<String,String> emailProps = getEmailProperties(pProperties,transaction);
			String authType 	= emailProps.get("SMTP_AUTH_TYPE");
			OAuthProvider oauth = FlexDeployEMailSettings.singleton().getSMTPOAuthProvider(authType, emailProps);
			if(oauth == null){
				return false;
			}
			isAuthorized = oauth.isAuthorized();
		}catch(Exception pException){
			handleException(pException);
		}
		
		LOG.logInfoExiting(methodName, isAuthorized);
		return isAuthorized;
	}
	
	/**
	 * IMAP counterpart of isSMTPOAuthAuthorized, keyed by IMAP_AUTH_TYPE.
	 */
	public boolean isIMAPOAuthAuthorized(DbProperties pProperties){
		String methodName = "isIMAPOAuthAuthorized";
		LOG.logInfoEntering(methodName, pProperties);
		boolean isAuthorized = false;
		
		try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
			Map<String,String> emailProps = getEmailProperties(pProperties,transaction);
			String authType 	= emailProps.get("IMAP_AUTH_TYPE");
			OAuthProvider oauth = FlexDeployEMailSettings.singleton().getIMAPOAuthProvider(authType, emailProps);
			if(oauth == null){
				return false;
			}
			isAuthorized = oauth.isAuthorized();
		}catch(Exception pException){
			handleException(pException);
		}
		
		LOG.logInfoExiting(methodName, isAuthorized);
		return isAuthorized;
	}
	
	/**
	 * Produces a key-to-value map of the submitted properties, with each masked secret replaced by
	 * its decrypted stored value. Only submitted keys appear, so a key that exists only in storage
	 * is absent from the result.
	 */
	private Map<String,String> getEmailProperties(DbProperties pProperties, FlexDeployAPITransaction pTransaction) throws SQLException{
		Map<String,String> emailProps = new HashMap<String,String>();
		DbProperties currentProperties = new DBPropertiesDBAccess(pTransaction).getByName(pProperties.getDbPropertiesName() , false);
		Map<String,DbPropertiesDataObject> currentPropsMap = new HashMap<String,DbPropertiesDataObject>();
		// Indexes the stored properties by key; if keys repeat, the later entry wins.
		currentProperties.getProperties().stream().forEach(prop -> {currentPropsMap.put(prop.getDbPropertiesKey(), prop);});
		//masked encrypted values are replaced by the decrypted value stored in the database
		
		for(DbPropertiesDataObject prop : pProperties.getProperties()){
			String key    = prop.getDbPropertiesKey();
			String value  = prop.getDbPropertiesValue();
			DbPropertiesDataObject currentProp = currentPropsMap.get(key);
			// Decryption happens only when the property is marked encrypted, its value is exactly
			// the mask "*****", and a stored property with the same key exists. The stored value
			// is decrypted with an Encryption built from that stored property's id as text, for
			// example "42" for id 42. Any other value, such as a newly typed password, is used as
			// submitted.
			if(prop.getIsEncrypted() && FlexCommonUtils.isNotEmpty(value) && FlexCommonUtils.areEqual("*****",value) && currentProp != null){
				value = new Encryption(currentProp.getDbPropertiesId()+"").decrypt(currentProp.getDbPropertiesValue());
			}
			emailProps.put(key, value);
		}
		return emailProps;
		
	}
	
	/**
	 * Handles an OAuth authorization callback: the code, state and session_state go into one map,
	 * the factory picks a provider from them, and that provider processes the response.
	 */
	public String parseAuthorizeResponseParams (String pCode, String pState, String pSessionState){
		String methodName = "parseAuthorizeResponseParams";
		LOG.logInfoEntering(methodName, pCode,pState,pSessionState);
		Map<String, String> params = new HashMap<String, String>();
		params.put("code", pCode);
		params.put("state", pState);
		params.put("session_state", pSessionState);
		OAuthProvider provider = OAuthProviderFactory.singleton().getOAuthProvider(params);
		// The result is a message key with underscores rather than display text. It stays at
		// success unless the provider is missing or rejects the response.
		String message = "Successfully_authorized_oauth_client.";
		if(provider != null){
			try{
				provider.onAuthorizeResponse(params);
			}catch(FlexDeployFrameworkException pException){
				// The exception's code goes into the key; code "E1" gives
				// "Failed_authorizing_client_E1.". Other exception types are not caught here.
				message = String.format("Failed_authorizing_client_%s.", pException.getCode());
			}
		}else{
			message = "Failed_to_find_oauth_provider.";
		}
		LOG.logInfoExiting(methodName, message);
		return message;
		
	}
}
