/*
 * Builds an HTML email and sends it over JavaMail, returning an error text instead of throwing.
 * Each SMTP getter uses the value set on the instance first and otherwise falls back to one lazily
 * loaded, class-wide FlexProperties read from the database. send() first checks the host name so
 * that an unchanged master-data host blocks sending. It then builds a Session from the
 * SMTP_PROPERTIES text, with ${{...}} placeholders filled from those getters. After that it adds
 * recipients, the UTF-8 HTML body and the parts prepared earlier by addAttachment, and sends
 * everything through one Transport. When an OAuth provider is found, authentication switches to
 * XOAUTH2 and the access token serves as the password.
 */
package jaltenix.ff.model2.pojo.communication;

import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model2.auth.oauth.OAuthProvider;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

public class EmailCommunication extends BaseCommunication
{
	private static final long serialVersionUID = -3697798659258354531L;
	/**
	 * getSmtpHostName marks the configuration invalid when the resolved host equals this value,
	 * and send then skips all network work.
	 */
	private static final String MASTER_DATA_SMTP_HOSTNAME = "mail.domain.com";
    private static final FlexLogger LOG = FlexLogger.getLogger(EmailCommunication.class.getName());
    /**
     * Static and created on first use by getFlexProperties, then shared by every instance.
     */
    private static FlexProperties sEmailProperties = null;
    /**
     * A null in any of these fields makes the matching getter fall back to the stored email
     * properties.
     */
    private String mSmtpHostName = null;
    private String mSmtpHostPort = null;
    private String mSmtpUser = null;
    private String mSmtpPassword = null;
    private String mSmtpEnableTLS = null;
    private String mSmtpTimeout = null;
    private String mSubject = null;
    private String mFromAddress = null;
    private String mReplyToAddress = null;
    /**
     * The lists start empty so the add methods work at once. The set methods replace the list
     * reference itself, so later add calls write into the caller's list.
     */
    private List<String> mToAddresses = new ArrayList<String>();
    private List<String> mCCAddresses = new ArrayList<String>();
    private List<String> mBCCAddresses = new ArrayList<String>();
    private String mMessage = null;
    private transient OAuthProvider mOAuthProvider = null;
    /**
     * When false, getOAuthProvider never consults the global email settings, so only a provider
     * passed to setOAuthProvider is used.
     */
    private transient boolean mCheckOAuth = true;
    /**
     * Parts already converted by addAttachment, appended after the HTML body in the order they
     * were added.
     */
    private transient List<MimeBodyPart> mAttachments = new ArrayList<MimeBodyPart>();
    
    /**
     * The Boolean is unboxed into the primitive field, so a null argument throws
     * NullPointerException here.
     */
    public EmailCommunication(Boolean pCheckOAuth)
    {
    	super();
		setCommunicationType(CommunicationTypeEnum.EMAIL);
    	mCheckOAuth = pCheckOAuth;
    }
    
    public EmailCommunication()
    {
    	super();
		setCommunicationType(CommunicationTypeEnum.EMAIL);
    }
    
    @Override
    public String toString()
    {
        // Body, attachments and credentials are left out. CC and BCC appear only when non-empty,
        // while TO is always printed, even as [].
        StringBuilder sb = new StringBuilder(this.getClass().getName());
        sb.append(" ");
        sb.append("SUBJECT=");
        sb.append(mSubject);
        sb.append(", FROM=");
        sb.append(mFromAddress);
        sb.append(", REPLY-TO=");
        sb.append(mReplyToAddress);
        sb.append(", TO=");
        sb.append(mToAddresses);
        
        if (FlexCommonUtils.isNotEmpty(mCCAddresses))
        {
            sb.append(", CC=");
            sb.append(mCCAddresses);
        }
        
        if (FlexCommonUtils.isNotEmpty(mBCCAddresses))
        {
            sb.append(", BCC=");
            sb.append(mBCCAddresses);
        }
        
        return sb.toString();
    }
    
    /**
     * Sends out the email based on all the set properties.
     */
    @Override
    public String send()
    {
    	String methodName = "send (email)";
    	String errorMessage = null;

        // Ignore the return value, just need to call this method:
    	getSmtpHostName();
    
    	// Reflects the host-name check made just above. Nothing in this class sets the flag back
    	// to true.
    	if (isConfigurationValid())
    	{
    		// Declared outside the try so that finally can close it. It stays null when failure
    		// comes before getTransport, and then nothing is closed.
    		Transport transport = null;
    		
    		try
    		{
                Session session = getMailSession(); 
    
    			// Define message
    			MimeMessage message = new MimeMessage(session);
    			
    			// Set recipients:
                for (String toAddress : getToAddress())
                {
                    LOG.logInfo(methodName, "Sending email to " + toAddress);
                    // A malformed address makes InternetAddress throw AddressException, a
                    // MessagingException, so the error text comes from determineErrorMessage.
                    message.addRecipient(Message.RecipientType.TO, new InternetAddress(toAddress));
                }
                message.setFrom(new InternetAddress(getFromAddress()));
                // getReplyToAddress falls back to the from address, which may itself come from the
                // stored properties.
                message.setReplyTo(new InternetAddress[] { new InternetAddress(getReplyToAddress()) });
                
    			for (String cc : getCCAddress())
                {
                    LOG.logInfo(methodName, "Sending email (CC) to " + cc);
                    message.addRecipient(Message.RecipientType.CC, new InternetAddress(cc));
                }
    			
    			for (String bcc : getBCCAdress())
                {
                    LOG.logInfo(methodName, "Sending email (BCC) to " + bcc);
                    message.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc));
                }
                
                message.setSubject(getSubject());
                
                Multipart multiPartMessage = new MimeMultipart();
                InternetHeaders headers = new InternetHeaders();
                // Forces the first part to be UTF-8 HTML, matching the UTF-8 bytes taken from the
                // message below.
                headers.addHeader("Content-type", "text/html; charset=UTF-8");
                
                String html = getMessage();
    
                // Only null stops the send. An empty string still produces and sends an email with
                // an empty body.
                if (html != null)
                {
                    // Defining the message body:
        			MimeBodyPart body = new MimeBodyPart(headers, html.getBytes("UTF-8"));
    
                    multiPartMessage.addBodyPart(body);
                    
                    for (MimeBodyPart it : mAttachments)
                    {
                        multiPartMessage.addBodyPart(it);
                    }
                    
                    message.setContent(multiPartMessage);
        	        // Updates headers such as the MIME type and Message-ID from the content before
        	        // the message is handed to the transport.
        	        message.saveChanges();
        	        // The transport type comes from mail.transport.protocol, which getMailSession
        	        // always forces to smtp.
        	        transport = session.getTransport();
    
        			LOG.logFinest(methodName, "Using transport {0}", new Object[] { transport });
        			
        			// With no arguments, host, port and credentials come from the session
        			// properties and its Authenticator. The host and port fields therefore reach
        			// JavaMail only through placeholders in SMTP_PROPERTIES.
        			transport.connect();
        			// getAllRecipients covers the TO, CC and BCC addresses added above.
        			transport.sendMessage(message, message.getAllRecipients());
                }
                else
                {
                    errorMessage = "The message body was never set. Not sending blank email.";
                    LOG.logSevere(methodName, errorMessage);
                }
    		} catch (AuthenticationFailedException afe) {
                errorMessage = "Check your username/password : "+afe;
    			LOG.logSevere(methodName, errorMessage, afe);
    		} catch (MessagingException e) {
    			errorMessage = determineErrorMessage(e);
    			LOG.logSevere(methodName, errorMessage, e);
    		} catch (Exception e) {
    			// Catches everything else, such as runtime exceptions or the encoding exception
    			// from getBytes. The returned text is the exception's own message, which may be
    			// null.
    			errorMessage = e.getMessage();
    			LOG.logSevere(methodName, "System settings not set", e);
    		} finally {
    			if (transport != null)
    			{
    				try {
    					// A failed close is only logged. errorMessage keeps whatever the send
    					// produced, so a delivered email still returns null.
    					transport.close();
    				} catch (MessagingException e) {
    					LOG.logSevere(methodName, "Unable to close transport", e);
    				}
    			}
    		}
    	} else {
    	    errorMessage = "Configuration is not valid";
    	    LOG.logSevere(methodName, "Email configuration has not been changed since the master data load, will not attempt to send emails.");
    	}
    	
    	// Null means sendMessage returned without an exception. Any other value is a text meant
    	// for the caller to show.
    	return errorMessage;
    }
    
    private String getSMTPProperties()
    {
        // Raw multi-line key=value text, parsed by parseSMTPProperties.
        return getFlexProperties().getString(CommunicationConstants.SMTP_PROPERTIES);
    }
    
    private Session getMailSession()
    {
    	String methodName = "getMailSession";
    	Session session;
    	
    	String protocol = "smtp";
    	// Placeholders are filled while parsing, so the host, port and TLS getters (and the
    	// host-name validity check) run here.
    	Properties props = parseSMTPProperties(getSMTPProperties(), protocol);
    	// These are set after parsing, so they override the same keys from the properties text.
    	// For example, mail.transport.protocol=smtps in the text ends up as smtp.
    	props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.from", getFromAddress());
		// Map the smtp and smtps protocol names to their JavaMail transport classes.
		props.setProperty("mail.smtp.class", "com.sun.mail.smtp.SMTPTransport");
    	props.setProperty("mail.smtps.class", "com.sun.mail.smtp.SMTPSSLTransport");

        if (getOAuthProvider() != null)
        {
            LOG.logInfo(methodName, "Using OAuth smtp mechanisms");
            // XOAUTH2 sends the password as a bearer token, and getSmtpPassword returns the
            // provider's access token whenever a provider exists.
            props.setProperty("mail.smtp.auth", "true");
            props.setProperty("mail.smtp.auth.mechanisms", "XOAUTH2");
        }
        else
        {
            // No SMTP Auth unless credentials are set below
            props.setProperty("mail.smtp.auth", "false");
        }


        String user = getSmtpUser();
        String password = getSmtpPassword();
        Authenticator authenticator = null;

        // Both user and password must be non-empty. With OAuth the password is the token, so an
        // OAuth session without a user gets auth=true but no Authenticator.
        if (FlexCommonUtils.isNotEmpty(user) && FlexCommonUtils.isNotEmpty(password))
        {
            authenticator = new Authenticator()
            {
                protected PasswordAuthentication getPasswordAuthentication()
                {
                    // The getters are read again when JavaMail asks for credentials, so an OAuth
                    // token is fetched at connect time, not when the session is created.
                    return new PasswordAuthentication(getSmtpUser(), getSmtpPassword());
                }
            };
            
            // Tell JavaMail to use SMTP Auth
            props.setProperty("mail.smtp.auth", "true");
        }

        // getInstance() creates a new session each time it is called.
        if (authenticator != null)
        {
            session = Session.getInstance(props, authenticator);
        }
        else
        {
            session = Session.getInstance(props);
        }

        // Sends JavaMail protocol tracing to its debug output only when finest logging is on.
        if (LOG.isFinest())
        {
            session.setDebug(true);
        }

        return session;
    }
    
    /**
     * Prefers the nested cause from getNextException and maps three cause types to hints. For
     * example, a refused connection nests a ConnectException and yields the port hint followed by
     * that exception's text. Without a nested cause, the exception's own toString is returned.
     */
    private String determineErrorMessage(MessagingException pException)
    {
        String errMessage = null;
        
        if (pException.getNextException() != null)
        {
            if (UnknownHostException.class.isInstance(pException.getNextException()))
            {
                errMessage = "Check your internet connection or SMTP host name : " + pException.getNextException();
            }
            else if (ConnectException.class.isInstance(pException.getNextException()))
            {
                errMessage = "Check your internet connection or SMTP port number : " + pException.getNextException();
            }
            else if (AuthenticationFailedException.class.isInstance(pException.getNextException()))
            {
                errMessage = "Check your username/password : " + pException.getNextException();
            }
            else
            {
                // Concatenating with "" turns the nested exception into its toString text.
                errMessage = "" + pException.getNextException();
            }
        }
        else
        {
            errMessage = "" + pException;
        }
        
        return errMessage;
    }
    
    /**
     * Adds an attachment to the current email communication
     * 
     * @param pAttachment
     */
    public void addAttachment(EmailAttachment pAttachment)
    {
        // The part is complete only if every step succeeds. On any failure the attachment is
        // logged and dropped, and send still goes ahead without it.
        MimeBodyPart messageBodyPart = new MimeBodyPart();
        DataSource ds = null;
        
        try
        {
            // A stream takes precedence over a file when both are set, and the attachment's MIME
            // type is used only for the stream.
            if (pAttachment.getInputStream() != null)
            {
                // ByteArrayDataSource reads the entire stream into memory here, so the stream is
                // consumed when the attachment is added, not when the email is sent.
                ds = new ByteArrayDataSource(pAttachment.getInputStream(), pAttachment.getMimeType());
            }
            else
            {
                // FileDataSource reads the file only when the message is written during send, and
                // it infers the MIME type itself.
                ds = new FileDataSource(pAttachment.getFile());
            }
            
            messageBodyPart.setDataHandler(new DataHandler(ds));
            messageBodyPart.setFileName(pAttachment.getName());
            mAttachments.add(messageBodyPart);
        }catch(Exception e)
        {
            LOG.logSevere("addAttachment","Failed adding attachment to email message "+pAttachment.getName(),e);
        }
    }
    
    public void setSmtpHostName(String pSmtpHostName)
    {
        mSmtpHostName = pSmtpHostName;
    }
    
    /**
     * Besides returning the host, this sets the configuration invalid when the host equals
     * MASTER_DATA_SMTP_HOSTNAME. It runs from send and again for each properties line during
     * placeholder filling.
     */
    public String getSmtpHostName()
    {
        String smtpHostName = mSmtpHostName;
        
        if (smtpHostName == null)
        {
            smtpHostName = getFlexProperties().getString(CommunicationConstants.SMTP_HOST_NAME);
        }
        
        if (smtpHostName.equals(MASTER_DATA_SMTP_HOSTNAME))
        {
            setConfigurationValid(false);
        }
        
        return smtpHostName;
    }
    
    public void setSmtpHostPort(String pSmtpHostPort)
    {
        mSmtpHostPort = pSmtpHostPort;
    }
    
    public String getSmtpHostPort()
    {
        String smtpHostPort = mSmtpHostPort;
        
        if (smtpHostPort == null)
        {
            // Read only when no port was set on the instance, so a set value always wins over the
            // stored one.
            smtpHostPort = getFlexProperties().getString(CommunicationConstants.SMTP_HOST_PORT);
        }
        
        return smtpHostPort;
    }
    
    public void setSmtpTimeout(String pSmtpTimeout)
    {
        mSmtpTimeout = pSmtpTimeout;
    }
  
   	public void setSmtpUser(String pSmtpUser)
    {
    	mSmtpUser = pSmtpUser;
    }

   	/**
   	 * Asks for the property with a default of "default" plus the current milliseconds, a value no
   	 * stored user would match. Getting that default back means the key is absent, so null is
   	 * returned.
   	 */
   	public String getSmtpUser()
   	{
   	    String smtpUser = mSmtpUser;
   	    
   	    if (smtpUser == null)
   	    {
   	        String defaultVal = "default"+System.currentTimeMillis();
   	        smtpUser = getFlexProperties().getString(CommunicationConstants.SMTP_USER, defaultVal);
   	        
   	        if (smtpUser.equals(defaultVal))
   	        {
   	            smtpUser = null;
   	        }
   	    }
   	    
   	    return smtpUser;
   	}
   	
   	public void setSmtpPassword(String pSmtpPassword)
   	{
   		mSmtpPassword = pSmtpPassword;
   	}

   	public String getSmtpPassword()
   	{
   	    String smtpPassword = mSmtpPassword;

        // An OAuth provider overrides even an explicitly set password. Otherwise the set value
        // wins, then the stored property.
        OAuthProvider oAuthProvider = getOAuthProvider();
        if( oAuthProvider == null && smtpPassword == null)
        {
            // Same unique-default trick as getSmtpUser: the returned default means no password is
            // stored, giving null.
            String defaultVal = "default" + System.currentTimeMillis();
            smtpPassword = getFlexProperties().getString(CommunicationConstants.SMTP_PASSWORD, defaultVal);

            if (smtpPassword.equals(defaultVal))
            {
                smtpPassword = null;
            }
        }
        else if(oAuthProvider != null)
        // oAuth use the access token as the password
        {
            smtpPassword = oAuthProvider.getAccessToken();
        }

   	    return smtpPassword;
   	}
   
   	public void setFromAddress(String pFromAddress)
    {
    	mFromAddress  = pFromAddress;
    }

   	public String getFromAddress()
   	{
   	    String fromAddress = mFromAddress;
   	    
   	    if (fromAddress == null)
   	    {
   	        fromAddress = getFlexProperties().getString(CommunicationConstants.SMTP_FROM_ADDRESS);
   	    }
   	    
        return fromAddress;
    }
   	
   	public void setReplyToAddress(String pReplyToAddress)
   	{
   		mReplyToAddress  = pReplyToAddress;
   	}

   	public String getReplyToAddress()
   	{
   		String replyToAddress = mReplyToAddress;
   		
   		// Falls back to the from address, which in turn falls back to the stored
   		// SMTP_FROM_ADDRESS.
   		if (replyToAddress == null)
   		{
   			replyToAddress = getFromAddress();
   		}
   		
   	    return replyToAddress;
   	}
   	
    public void setSubject(String pSubject)
    {
    	mSubject = pSubject;
    }

    public String getSubject()
    {
        return mSubject;
    }
    
    public void addToAddress(String pToAddress)
    {
    	mToAddresses.add(pToAddress);
    }
    
    public void setToAddresses(List<String> pToAddresses)
    {
    	mToAddresses = pToAddresses;
    }
    
	/**
	 * Returns the live list, so callers can change the recipients that send iterates.
	 */
	public List<String> getToAddress()
    {
    	return mToAddresses;
    }
    
    public void addCCAddress(String pCCAddress)
    {
    	mCCAddresses.add(pCCAddress);
    }
    
    public void setCCAddresses(List<String> pCCAddress)
    {
    	mCCAddresses = pCCAddress;
    }
    
	public List<String> getCCAddress()
    {
    	return mCCAddresses;
    }
    
	public void addBCCAddress(String pBCCAddress)
    {
    	mBCCAddresses.add(pBCCAddress);
    }
    
	public void setBCCAdress(List<String> pBCCAdress)
    {
    	mBCCAddresses = pBCCAdress;
    }
    
	public List<String> getBCCAdress()
    {
    	return mBCCAddresses;
    }
    
    public void setMessage(String pMessage)
    {
    	mMessage = pMessage;	
    }
    
    public String getMessage()
    {
    	return mMessage;
    }
    
    public void setSmtpEnableTLS(String pEnableTLS)
    {
        mSmtpEnableTLS = pEnableTLS;
    }
   
    public String getSmtpEnableTLS()
    {
        String smtpEnableTLS = mSmtpEnableTLS;

        if (smtpEnableTLS == null)
        {
            // This value reaches the session only where SMTP_PROPERTIES contains the
            // ${{SMTP_ENABLE_TLS}} placeholder.
            smtpEnableTLS = getFlexProperties().getString(CommunicationConstants.SMTP_ENABLE_TLS);
        }

        return smtpEnableTLS;
    }

    private FlexProperties getFlexProperties()
    {
        // First use loads the properties set from the database. Later calls from any instance
        // reuse that object.
        if (sEmailProperties == null)
        {
            sEmailProperties = new FlexProperties(CommunicationConstants.EMAIL_COMMUNICATION_PROPERTIES_NAME, PropertiesLoaderType.DATABASE);
        }

        return sEmailProperties;
    }

    public void setOAuthProvider(OAuthProvider pOAuthProvider)
    {
       mOAuthProvider = pOAuthProvider;
    }

    public OAuthProvider getOAuthProvider()
	{
		// Only a non-null result is cached. When the settings report no OAuth provider, they are
		// queried again on every call.
		if (mCheckOAuth && mOAuthProvider == null)
		{
			mOAuthProvider = getOAuthProviderFromSettings();
		}
		return mOAuthProvider;
	}

	private OAuthProvider getOAuthProviderFromSettings()	{
		if (FlexDeployEMailSettings.singleton().isOAuthSMTP())
		{
			return FlexDeployEMailSettings.singleton().getSMTPOAuthProvider();
		}
		return null;
	}

	/**
	 * Two passes: the first trims lines and drops blanks, # comments and protocol= lines, and the
	 * second turns key=value lines into properties. For example, with host mailhost,
	 * "mail.smtp.host = ${{SMTP_HOST_NAME}}" becomes key mail.smtp.host and value mailhost.
	 */
	private Properties parseSMTPProperties(String pPropertiesString, String mProtocol)
	{
		String methodName = "parseSMTPProperties";
		LOG.logFinestEntering(methodName, new Object[] { pPropertiesString });

		Properties properties = new Properties();
		if (FlexCommonUtils.isNotEmpty(pPropertiesString))
		{
			// Splits on LF or CRLF. A whitespace-only line trims to empty, is kept, and is then
			// dropped in the second pass for lacking "=".
			String[] lines = pPropertiesString.split("\\r?\\n");
			List<String> linesWithoutProtocol = new LinkedList<String>();

			for (String line : lines)
			{
				if (FlexCommonUtils.isNotEmpty(line))
				{
					line = line.trim();
					// The match is case-insensitive, so "Protocol=smtps" also counts. The 9 below
					// is the length of "protocol=".
					if (line.toLowerCase().startsWith("protocol="))
					{
						String value = line.substring(9).trim();
						if (FlexCommonUtils.areNotEqual(mProtocol, value))
						{
							// This reassigns only the local parameter, which is used just for the
							// log line. Placeholders below are filled with the literal smtp.
							mProtocol = value;
							LOG.logFinest(methodName, "Using SMTP protocol: " + mProtocol);
						}
					}
					else if (!line.startsWith("#"))
					{
						linesWithoutProtocol.add(line);
					}
				}
			}

			for (String line : linesWithoutProtocol)
			{

				// Lines without "=" are ignored. For a key that repeats, the last line wins
				// because put overwrites.
				if (line.contains("="))
				{
					// Substitution runs before splitting, so placeholders in keys are filled too.
					line = replaceAll(line, "smtp");
					// Splits at the first "=", so a value may itself contain "=" signs.
					String key = line.substring(0, line.indexOf("=")).trim();
					String value = line.substring(line.indexOf("=") + 1).trim();
					properties.put(key, value);
				}
			}
		}

		LOG.logFinestExiting(methodName, properties);
		return properties;
	}

	private String replaceAll(String pString, String pProtocol)
	{
		if (FlexCommonUtils.isNotEmpty(pString))
		{
			// Each pattern matches one or more adjacent copies of a placeholder and replaces the
			// whole run with one value, so "${{PROTOCOL}}${{PROTOCOL}}" becomes "smtp". A null
			// getter result becomes an empty string.
			pString = pString.replaceAll("(\\$\\{\\{PROTOCOL\\}\\})+", pProtocol);
			pString = pString.replaceAll("(\\$\\{\\{SMTP_HOST_NAME\\}\\})+", getSmtpHostName() == null ? "" : getSmtpHostName());
			pString = pString.replaceAll("(\\$\\{\\{SMTP_HOST_PORT\\}\\})+", getSmtpHostPort() == null ? "" : getSmtpHostPort());
			pString = pString.replaceAll("(\\$\\{\\{SMTP_ENABLE_TLS\\}\\})+", getSmtpEnableTLS() == null ? "" : getSmtpEnableTLS());
		}
		return pString;
	}

}
