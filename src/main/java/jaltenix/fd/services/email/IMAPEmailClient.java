/*
 * Wraps a JavaMail store and one folder for reading reply mail, and is meant to be used in
 * try-with-resources. The constructor parses the free-form property text, builds a session from
 * it, connects the store with either the password or an OAuth access token, and opens the named
 * folder read-write. getMessages reads the first messages of that folder. close closes the folder
 * with expunge and then the store. The protocol field is shared by parsing, placeholder
 * substitution and store creation, so parsing has to run before the store is requested.
 */
package jaltenix.fd.services.email;

import jaltenix.fd.model2.auth.oauth.OAuthProvider;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.URLName;

/////////////////////////////////////////////////
// IMAP EMail client
/////////////////////////////////////////////////
public class IMAPEmailClient implements AutoCloseable
{
    private static final String CLZ_NAM = IMAPEmailClient.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Defaults to imap. A protocol= line in the property text replaces it before the store is
     * created, and it also fills ${{PROTOCOL}} placeholders and the OAuth mechanism key.
     */
    private String mProtocol = "imap";
    private Session mSession = null;
    private Folder mInbox = null;
    private Store mStore = null;
    Properties mProperties = null;
    private String mStoreIdentification;
    private String mIMAPHost;
    private Integer mIMAPPort;
    private Boolean mIMAPStartTls;
    private OAuthProvider mOAuthProvider;

    public IMAPEmailClient(String pIMAPHost, Integer pPort, String pUserName, String pPassword, String pFolder, Boolean pStartTls, String pImapProperties, OAuthProvider pOAuthProvider) throws NoSuchProviderException, MessagingException
    {
        final String methodName = "constructor";

        LOG.logFinestEntering(methodName, new Object[]{pIMAPHost, pPort, pUserName, pPassword != null ? "*****" : "null", pFolder, pStartTls, pImapProperties});
        mIMAPHost = pIMAPHost;
        mIMAPPort = pPort;
        mIMAPStartTls = pStartTls;
        // These fields must be set before parseIMAPProperties, which reads them for placeholder
        // substitution and the OAuth check.
        mOAuthProvider = pOAuthProvider;

        // Must run before getStore, because parsing can change mProtocol.
        mProperties = parseIMAPProperties(pImapProperties);

        mSession = Session.getInstance(mProperties);

        LOG.logFine(methodName, "Mail session {0}", new Object[]{mSession});

        mStore = mSession.getStore(mProtocol);
        // With OAuth the access token is used as the password.
        String password = pOAuthProvider != null ? pOAuthProvider.getAccessToken(): pPassword;
        mStore.connect(pUserName, password);

        // The store host is kept for logging and the getter; it stays null when the store has no
        // URL name.
        URLName url = mStore.getURLName();
        if (url != null)
        {
            mStoreIdentification = url.getHost();
        }

        LOG.logInfo(methodName, "Using mail store for {0}", new Object[]{mStoreIdentification});

        mInbox = mStore.getFolder(pFolder);
        // Read-write mode lets callers flag messages deleted, and close then expunges them.
        mInbox.open(Folder.READ_WRITE);

        LOG.logFinestExiting(methodName);
    }

    public String getStoreIdentification()
    {
        return mStoreIdentification;
    }

    public String getProtocol()
    {
        return mProtocol;
    }

    public Message[] getMessages(int pMessageCount)
    {
        final String methodName = "getMessages";
        Message[] messages = new Message[]{};
        try
        {
            // Reads from message 1 up to the smaller of the folder size and the requested count:
            // 40 messages in the folder and 25 requested gives messages 1 to 25. A failure is
            // logged and yields an empty array.
            int count = getInbox().getMessageCount() >= pMessageCount ? pMessageCount : getInbox().getMessageCount();
            messages = getInbox().getMessages(1, count);
            LOG.logFine(methodName, "Read {0} messages from {1} folder.", new Object[]{count, getInbox().getName()});
        }
        catch (MessagingException e)
        {
            LOG.logSevere(methodName, "Error reading messages from session store", e);
        }
        return messages;
    }

    public Session getSession()
    {
        return mSession;
    }

    public Folder getInbox()
    {
        return mInbox;
    }

    public Properties getProperties()
    {
        return mProperties;
    }

    @Override
    public void close()
    {
        final String methodName = "close";
        try
        {
            if (getInbox() != null)
                getInbox().close(true);
        }
        catch (Throwable e)
        {
            LOG.logWarning(methodName, "Error closing email inbox.", e);
        }
        try
        {
            if (mStore != null)
                mStore.close();
        }
        catch (Throwable e)
        {
            LOG.logWarning(methodName, "Error closing session store.", e);
        }
    }

    /**
     * Makes two passes. The first drops blank lines and lines starting with '#', and lets the last
     * protocol= line set the protocol; only that key is matched without regard to case. The second
     * substitutes placeholders using the final protocol and splits each line at its first '=';
     * lines without '=' are ignored. Example: "mail.${{PROTOCOL}}.ssl.enable=true" plus a
     * protocol=imaps line anywhere gives the key mail.imaps.ssl.enable.
     */
    private Properties parseIMAPProperties(String pPropertiesString)
    {
        String methodName = "calculateImapProperties";

        LOG.logFinestEntering(methodName, new Object[]{pPropertiesString});

        Properties properties = new Properties();

        if (FlexCommonUtils.isNotEmpty(pPropertiesString))
        {
            String[] lines = pPropertiesString.split("\\r?\\n");

            List<String> linesWithoutProtocol = new LinkedList<>();
            // first look for protocol
            for (String line : lines)
            {
                if (FlexCommonUtils.isNotEmpty(line))
                {
                    line = line.trim();
                    // First check for protocol
                    if (line.toLowerCase().startsWith("protocol="))
                    {
                        String value = line.substring("protocol=".length()).trim();
                        if (FlexCommonUtils.areNotEqual(mProtocol, value))
                        {
                            mProtocol = value;
                            // Display in debug, but not an INFO
                            LOG.logFinest(methodName, "Using IMAP protocol: " + mProtocol);
                        }
                    }
                    // Accommodate commented out properties.
                    else if (!(line.startsWith("#")))
                    {
                        linesWithoutProtocol.add(line);
                    }
                }
            }
            for (String line : linesWithoutProtocol)
            {
                if (line.contains("="))
                {
                    line = replaceAll(line);
                    String key = line.substring(0, line.indexOf("=")).trim();
                    String value = line.substring(line.indexOf("=") + 1).trim();
                    properties.put(key, value);
                }
            }
        }

        // OAuth, keyed by the final protocol; an explicit property takes precedence
        if (mOAuthProvider != null) {
            LOG.logFinest(methodName, "Using IMAP OAuth XOAUTH2");
            // putIfAbsent keeps any mechanism list set explicitly in the property text for the
            // same protocol.
            properties.putIfAbsent(String.format("mail.%s.auth.mechanisms", mProtocol), "XOAUTH2");
        }

        LOG.logFinestExiting(methodName, properties);
        return properties;
    }

    /**
     * Replaces the protocol, host, port and STARTTLS placeholders with their values; a null host,
     * port or flag becomes an empty value.
     */
    private String replaceAll(String pString)
    {
        if (FlexCommonUtils.isNotEmpty(pString))
        {
            pString = pString.replaceAll("(\\$\\{\\{PROTOCOL\\}\\})+", mProtocol);
            pString = pString.replaceAll("(\\$\\{\\{IMAP_HOST_NAME\\}\\})+", (mIMAPHost == null ? "" : mIMAPHost));
            pString = pString.replaceAll("(\\$\\{\\{IMAP_HOST_PORT\\}\\})+", (mIMAPPort == null ? "" : mIMAPPort.toString()));
            pString = pString.replaceAll("(\\$\\{\\{IMAP_ENABLE_STARTTLS\\}\\})+", (mIMAPStartTls == null ? "" : mIMAPStartTls.toString()));
        }
        return pString;
    }

}
