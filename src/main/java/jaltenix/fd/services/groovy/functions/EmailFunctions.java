/*
 * Sends email from Groovy scripts, either to every member of a security group or to a given
 * address list, with optional attachments. Every overload ends in the four-argument list form. The
 * group forms first resolve member addresses through UserAPI, and the three-argument forms pass
 * null attachments. That final form builds one message, adds the attachments once, then sends it
 * separately to each address.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;
import jaltenix.ff.model2.pojo.communication.EmailCommunication;
import jaltenix.ff.model2.services.CommunicationService;

import java.util.ArrayList;
import java.util.List;

public class EmailFunctions extends BaseFunctions {
    private static final String CLZ_NAM = EmailFunctions.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Used when no log functions are given, so it creates its own.
     */
    public EmailFunctions(){
        super(false, new LogFunctions(false));
    }

    public EmailFunctions(boolean isExecute, LogFunctions pFLOG){
        super(isExecute, pFLOG);
    }

    @GroovyFunctionDef(
            desc = "Sends an email using HTML as the email body to all users associated with FlexDeploy security group of specified Id.",
            params = {
                    "subject - The subject line for the email",
                    "body - The string or html body that will be used as the email body to be sent.",
                    "groupId - The FlexDeploy security group that the email will be sent to"
            }
    )
    public void sendEmail(String pSubject, String pBody, Long pGroupId){
        // Null attachments are skipped by the final overload, so only subject and body go out.
        sendEmail(pSubject, pBody, pGroupId, null);
    }

    @GroovyFunctionDef(
            desc = "Sends an email using HTML as the email body to all users associated with FlexDeploy security group of specified Id.",
            params = {
                    "subject - The subject line for the email",
                    "body - The string or html body that will be used as the email body to be sent.",
                    "groupId - The FlexDeploy security group that the email will be sent to",
                    "attachments - List of EmailAttachment objects to include"
            }
    )
    public void sendEmail(String pSubject, String pBody, Long pGroupId, List<EmailAttachment> pAttachments){
        final String methodName = "sendEmail";

        LOG.logFinestEntering(methodName, new Object[]{pSubject, pBody, pGroupId});

        List<String> addresses = new ArrayList<>();

        // Each member's address is collected as stored; a group with no members leads to no email
        // being sent.
        List<FDUser> users = new UserAPI().getMemberUsersOfGroup(pGroupId);
        for(FDUser user : users){
            String userEmail = user.getEmailAddress();
            addresses.add(userEmail);
        }

        sendEmail(pSubject, pBody, addresses, pAttachments);

        LOG.logFinestExiting(methodName);
    }


    @GroovyFunctionDef(
            desc = "Sends an email using HTML as the email body to a list of email addresses specified.",
            params = {
                    "subject - The subject line for the email",
                    "body - The string or html body that will be used as the email body to be sent.",
                    "recipientAddresses - A list of email addresses that the email will be sent to"
            }
    )
    public void sendEmail(String pSubject, String pBody, List<String> pRecipientAddresses){
        final String methodName = "sendEmail";

        LOG.logFinestEntering(methodName, new Object[]{pSubject, pBody, pRecipientAddresses});

        // Passes null attachments, which the final overload skips.
        sendEmail(pSubject, pBody, pRecipientAddresses, null);

        LOG.logFinestExiting(methodName);
    }

    @GroovyFunctionDef(
            desc = "Sends an email using HTML as the email body to a list of email addresses specified.",
            params = {
                    "subject - The subject line for the email",
                    "body - The string or html body that will be used as the email body to be sent.",
                    "recipientAddresses - A list of email addresses that the email will be sent to",
                    "attachments - List of EmailAttachment objects to include"
            }
    )
    public void sendEmail(String pSubject, String pBody, List<String> pRecipientAddresses, List<EmailAttachment> pAttachments){
        final String methodName = "sendEmail";

        LOG.logFinestEntering(methodName, new Object[]{pSubject, pBody, pRecipientAddresses});

        CommunicationService commService = new CommunicationService();
        EmailCommunication emailComm = commService.getEmailCommunicationObject();
        emailComm.setSubject(pSubject);
        emailComm.setMessage(pBody);

        // A null or empty attachment list adds nothing. Added attachments stay on the shared
        // message for every send below.
        if(FlexCommonUtils.isNotEmpty(pAttachments)){
            for(EmailAttachment attachment : pAttachments){
                emailComm.addAttachment(attachment);
            }
        }

        // Each pass resets the to-list to a fresh empty list and adds one address before sending.
        // Every recipient therefore gets a separate email and never sees the others. Three
        // addresses mean three sends, and an empty list sends nothing.
        for(String address : pRecipientAddresses){
            List<String> emptyList = new ArrayList<>();
            emailComm.setToAddresses(emptyList);
            emailComm.addToAddress(address);
            emailComm.send();
        }

        LOG.logFinestExiting(methodName);
    }

    @Override
    public String getGroovyKey() {
        return "EMAIL";
    }

    @Override
    public void cleanup() {

    }
}
