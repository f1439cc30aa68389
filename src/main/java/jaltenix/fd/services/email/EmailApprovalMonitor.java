/*
 * Polls a mailbox for approval replies and turns each reply into an approve, reject or complete
 * action on a task. A singleton ticks every 30 seconds, and invokeMethod0 lets a tick through only
 * after the configured number of minutes has passed since mLastRun. process opens an IMAP client
 * and reads up to the configured number of messages. Each message goes through processMessage,
 * which extracts the sender and plain body text, parses them in getResponseFromReply and passes
 * valid results to the task API. Every message read is flagged deleted whether or not handling
 * succeeded.
 */
package jaltenix.fd.services.email;

import jaltenix.fd.model.pojos.email.ApprovalEmailResponse;
import jaltenix.fd.model.pojos.email.EmailActionEnum;
import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model2.api.TaskAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.auth.oauth.OAuthProvider;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.internet.MimeMultipart;

import org.jsoup.Jsoup;

public class EmailApprovalMonitor extends LongRunningAsyncAPICall
{
    private static final String CLZ_NAM = EmailApprovalMonitor.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Marker that must appear on a reply line before the bracketed text on that line is taken as
     * the task identifier.
     */
    private static final String TASK_IDENTIFIER_KEY = "Reference number:";

    /**
     * Compared against the upper-cased first word of the reply, checked in the order approve,
     * reject, complete.
     */
    private static final List<String> APPROVE_REPONSES = Arrays.asList("APPROVE", "APPROVED", "YES");
    private static final List<String> REJECT_REPONSES = Arrays.asList("REJECT", "REJECTED", "NO");
    private static final List<String> COMPLETE_REPONSES = Arrays.asList("COMPLETE", "COMPLETED", "YES");

    private static final long INTERVAL_SECONDS = 30;

    /**
     * Created eagerly with a 30-second tick (30 × 1000 = 30000 ms). How often mail is actually
     * checked is set by the minute interval in invokeMethod0.
     */
    private static EmailApprovalMonitor sSingleton = new EmailApprovalMonitor(INTERVAL_SECONDS * 1000);
    /**
     * Set at construction, so the first mailbox check waits a full interval after the class is
     * loaded.
     */
    private Date mLastRun = new Date();

    private EmailApprovalMonitor(long pIntervalMillis)
    {
        super(pIntervalMillis);
    }

    public static EmailApprovalMonitor singleton()
    {
        return sSingleton;
    }

    @Override
    protected void invokeMethod0()
    {
        String methodName = "invokeMethod0";
        LOG.logFinestEntering(methodName);

        // A configured value of zero or less falls back to 5. Example with 5: a tick 3 minutes
        // after the last run only logs. The first tick at 5 or more minutes updates mLastRun and
        // processes mail.
        int minuteInterval = FlexDeployEMailSettings.singleton().getEmailReplyInterval();
        if (minuteInterval <= 0)
        {
            minuteInterval = 5;
        }
        Date now = new Date();
        int minuteSinceLastRun = (int) FlexDateTimeUtils.diff(mLastRun, now, TimeUnit.MINUTES);

        LOG.logFinest(methodName, "Last run {0}, Now {1}, Difference {2}", new Object[]{mLastRun, now, minuteSinceLastRun});
        if (minuteSinceLastRun >= minuteInterval)
        {
            // Updated before processing, so a slow or failing mailbox pass still counts as a run
            // and waits a full interval before the next try.
            mLastRun = now;
            FlexContext.singleton().getUserProfile().setUserName(this.getClass().getSimpleName().toLowerCase());
            process();
        }
        else
        {
            LOG.logFine(methodName, "Not time to check email replies yet.");
        }
        LOG.logFinestExiting(methodName);
    }

    private void process()
    {
        String methodName = "process";

        FlexDeployEMailSettings settings = FlexDeployEMailSettings.singleton();
        LOG.logInfo(methodName, "FlexDeploy Email Reply Enabled is {0}", new Object[]{settings.isEmailReplyEnabled()});

        // When replies are disabled no connection is made, though mLastRun has already moved
        // forward.
        if (settings.isEmailReplyEnabled())
        {
            String imapHost = settings.getIMAPHostName();
            int imapPort = settings.getIMAPPort();
            String emailUser = settings.getImapUser();
            String emailPassword = settings.getImapPassword();
            boolean enableStartTLS = settings.getImapEnableStartTLS();
            int messageCount = settings.getEmailReplyCount();
            String folder = settings.getEmailReplyFolder();
            String imapProperties = settings.getImapProperties();
            String protocol = null;
            OAuthProvider oauthProvider = settings.getIMAPOAuthProvider();

            // try-with-resources closes the client even after a failure, and closing the folder
            // expunges the messages flagged deleted below.
            try (IMAPEmailClient emailClient = new IMAPEmailClient(imapHost, imapPort, emailUser, emailPassword, folder, enableStartTLS, imapProperties, oauthProvider))
            {
                protocol = emailClient.getProtocol();

                // retrieve up to messageCount messages
                Message[] messages = emailClient.getMessages(messageCount);
                // Each message is handled on its own: a failure is logged and the loop continues
                // with the next one.
                for (Message message : messages)
                {
                    try
                    {
                        processMessage(message);
                    }
                    catch (Throwable t)
                    {
                        LOG.logSevere(methodName, "Failure processing email message", t);
                    }
                    finally
                    {
                        // Flagging every message, even one that failed, keeps a bad reply from
                        // being read again on later polls once the folder is closed with expunge.
                        try
                        {
                            // Mark the message as deleted, whether or not it was processed successfully.
                            message.setFlag(Flags.Flag.DELETED, true);
                            LOG.logFinest(methodName, "Message {0} deleted", new Object[]{message.getSubject()});
                        }
                        catch (Throwable t)
                        {
                            LOG.logSevere(methodName, "Failure deleting email [" + message.getSubject() + "]", t);
                        }
                    }
                }
            }
            catch (NoSuchProviderException e)
            {
                // No support for protocol, serious error.
                LOG.logSevere(methodName, "No provider for protocol: " + protocol, e);
            }
            catch (MessagingException e)
            {
                // Could not connect, serious error.
                LOG.logSevere(methodName, "Could not connect to the message store", e);
            }
            catch (Throwable t)
            {
                LOG.logSevere(methodName, "An unexpected exception occurred while attempting to process emails. It will be ignored.", t);
            }
        }
    }

    /**
     * Exceptions from parsing propagate to process, which logs them and still deletes the message.
     */
    protected void processMessage(Message pMessage) throws MessagingException, IOException
    {
        LOG.logInfoEntering("processMessage", new Object[]{pMessage.getSubject()});

        String from = getSenderFromMessage(pMessage);
        String body = getTextFromMessage(pMessage);

        ApprovalEmailResponse response = getResponseFromReply(from, body);
        processApproval(response);

        LOG.logInfoExiting("processMessage");
    }

    /**
     * Only a response that reports itself valid reaches the task API; any other is logged with its
     * action, sender and identifier.
     */
    private void processApproval(ApprovalEmailResponse pResponse)
    {
        final String methodName = "processApproval";
        LOG.logFinestEntering("processApproval", new Object[]{pResponse});

        if (pResponse.isValidResponse())
        {
            TaskAPI taskAPI = new TaskAPI();
            taskAPI.approveOrRejectByEmail(pResponse);
        }
        else
        {
            LOG.logWarning("processApproval", "Invalid action {0} or task identifier {2} found in reply from {1}.", new Object[]{pResponse.getAction(), pResponse.getActionFrom(), pResponse.getReplyIdentifier()});
        }
        LOG.logFinestExiting("processApproval");
    }

    /**
     * Example: the body "Approve looks good\r\n\r\nReference number: [T-42]" splits into two
     * lines, because a run of CR and LF characters counts as one break. The first word "Approve"
     * gives APPROVED, the rest of the line becomes the notes "looks good", and the later line
     * gives the identifier T-42.
     */
    protected ApprovalEmailResponse getResponseFromReply(String pFrom, String pMessageBody)
    {
        ApprovalEmailResponse response = new ApprovalEmailResponse();
        response.setActionFrom(pFrom);
        // Handle windows or unix line feeds
        String[] lines = pMessageBody.split("[\r\n]+");
        String notes = null;
        int counter = 0;

        // After this loop, counter points at the first non-blank line, or equals lines.length when
        // every line is blank. The identifier search below starts on the line after it.
        String actionLine = null;
        // find first line with content
        for (counter = 0; counter < lines.length; counter++)
        {
            String line = lines[counter].trim();
            if (!(FlexCommonUtils.isEmpty(line)))
            {
                actionLine = line;
                break;
            }
        }

        if (actionLine != null)
        {
            // Splits only at the first whitespace character, so the rest of the line stays
            // available for the notes.
            String actionWord = actionLine.split("\\s", 2)[0];
            if (APPROVE_REPONSES.contains(actionWord.toUpperCase()))
            {
                response.setAction(EmailActionEnum.APPROVED);
            }
            else if (REJECT_REPONSES.contains(actionWord.toUpperCase()))
            {
                response.setAction(EmailActionEnum.REJECTED);
            }
            else if (COMPLETE_REPONSES.contains(actionWord.toUpperCase()))
            {
                response.setAction(EmailActionEnum.COMPLETED);
            }
            else
            {
                // An unrecognised first word returns at once, so no reply identifier is looked
                // for.
                response.setAction(EmailActionEnum.UNKNOWN);
                return response;
            }

            // Notes are set only when text follows the action word; a remainder that trims to
            // empty is dropped.
            if (actionWord.length() < actionLine.length())
            {
                notes = actionLine.substring(actionWord.length(), actionLine.length()).trim();
                if (FlexCommonUtils.isNotEmpty(notes))
                {
                    response.setNotes(notes);
                }
            }
        }
        // find the first reference number in the message
        counter++;
        // The identifier must appear on a later line than the action line; a reference on the
        // action line itself is not found.
        for (; counter < lines.length; counter++)
        {
            String line = lines[counter];
            String taskIdentifier = getTaskIDFromLine(line);
            if (taskIdentifier != null)
            {
                response.setReplyIdentifier(taskIdentifier);
                break;
            }
        }
        return response;
    }

    /**
     * Returns an empty string for content types it does not handle. HTML is reduced to its body
     * text with Jsoup and trimmed.
     */
    private static String getTextFromMessage(Message pMessage) throws MessagingException, IOException
    {
        final String methodName = "getTextFromMessage";
        String result = "";
        if (pMessage.isMimeType("text/plain"))
        {
            LOG.logInfo(methodName, "Message is text/plain {0}", new Object[]{true});
            result = (String) pMessage.getContent();
        }
        else if (pMessage.isMimeType("text/html"))
        {
            LOG.logInfo(methodName, "Message is text/html {0}", new Object[]{true});
            String html = (String) pMessage.getContent();
            if (FlexCommonUtils.isNotEmpty(html))
            {
                result = Jsoup.parse(html).body().wholeText();
                if (FlexCommonUtils.isNotEmpty(result))
                {
                    result = result.trim();
                }
            }
        }
        else if (pMessage.isMimeType("multipart/*"))
        {
            LOG.logInfo(methodName, "Message is multipart/* {0}", new Object[]{true});
            MimeMultipart mimeMultipart = (MimeMultipart) pMessage.getContent();
            result = getTextFromMimeMultipart(mimeMultipart);
        }
        else
        {
            LOG.logSevere(methodName, "Unknown conent type {0}, cannot read message", new Object[]{pMessage.getContentType()});
        }
        LOG.logInfo(methodName, "email message content {0}", new Object[]{result});
        return result;
    }

    /**
     * Walks the parts in order and puts a newline before each text it appends. The first
     * text/plain part ends the walk. Each HTML part before it is added as text, and nested
     * multiparts are read recursively. Example: parts [html, plain, html] give the first HTML text
     * plus the plain text, but not the second HTML.
     */
    private static String getTextFromMimeMultipart(MimeMultipart pMultipart) throws MessagingException, IOException
    {
        final String methodName = "getTextFromMimeMultipart";
        StringBuilder result = new StringBuilder("");
        int count = pMultipart.getCount();
        for (int i = 0; i < count; i++)
        {
            BodyPart bodyPart = pMultipart.getBodyPart(i);
            if (bodyPart.isMimeType("text/plain"))
            {
                LOG.logFinest("getTextFromMimeMultipart", "Appending text/plain body part {0}", new Object[]{bodyPart.getContent()});
                result.append("\n");
                result.append(bodyPart.getContent());
                break; // only the first text/plain part is used
            }
            else if (bodyPart.isMimeType("text/html"))
            {
                String html = (String) bodyPart.getContent();
                if (FlexCommonUtils.isNotEmpty(html))
                {
                    String wholeText = Jsoup.parse(html).body().wholeText();
                    if (FlexCommonUtils.isNotEmpty(wholeText))
                    {
                        wholeText = wholeText.trim();
                        LOG.logFinest("getTextFromMimeMultipart", "Appending text/html body part {0}", new Object[]{wholeText});
                        result.append("\n");
                        result.append(wholeText);
                    }
                }
            }
            else if (bodyPart.getContent() instanceof MimeMultipart)
            {
                result.append(getTextFromMimeMultipart((MimeMultipart) bodyPart.getContent()));
            }
        }
        return result.toString();
    }

    /**
     * Uses only the first From address. When a display name comes before an address in angle
     * brackets, only the text between the brackets is returned; otherwise the whole address string
     * is used.
     */
    private String getSenderFromMessage(Message pMessage) throws MessagingException
    {
        String sender = null;
        String from = pMessage.getFrom()[0].toString();
        int addressBegin = from.indexOf('<');
        int addressEnd = from.indexOf('>');
        if (addressBegin > 0 && addressEnd > 0)
        {
            sender = from.substring(addressBegin + 1, addressEnd);
        }
        else
        {
            sender = from;
        }
        return sender;
    }

    private String getTaskIDFromLine(String pLine)
    {
        // The line must contain the marker text plus '[' and ']'. The result is the trimmed text
        // between the first '[' and the first ']', so "Reference number: [ 42 ]" gives "42". If
        // the first ']' comes before the first '[', or nothing lies between them, the result is
        // null.
        if (pLine.contains(EmailApprovalMonitor.TASK_IDENTIFIER_KEY) && pLine.indexOf('[') > 0 && pLine.indexOf(']') > 0)
        {
            int start = pLine.indexOf('[') + 1;
            int end = pLine.indexOf(']');
            if (end > start)
            {
                return pLine.substring(start, end).trim();
            }
        }
        return null;
    }

}
