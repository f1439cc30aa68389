/*
 * Sends notifications by email. send first has the payload add its recipients, while sendTest uses
 * a list from the caller; both go through send0. send0 renders the subject and body components
 * against the inherited context and fills an EmailCommunication with the recipients' medium
 * values, an optional reply-to address and the payload's attachments, then hands it to
 * CommunicationService. preview renders arbitrary template text with the preview engine instead.
 * Templates see the payload only after initialize has put it in the context.
 */
package jaltenix.fd.model2.notification.medium;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationTemplateComponent;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model.settings.FlexDeployEMailSettings;
import jaltenix.fd.model2.notification.FlexVelocityEngine;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;
import jaltenix.ff.model2.pojo.communication.EmailCommunication;
import jaltenix.ff.model2.services.CommunicationService;

import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EmailMediumImpl extends NotificationMedium {

	private static final String CLZ_NAM = EmailMediumImpl.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String ATTRIBUTE_GROUP_NAME = "EMAIL_COMMUNICATION"; //$NON-NLS-1$
	
	public EmailMediumImpl(NotificationTemplateForMedium pTemplateMedium, NotificationEventTypeEnum pEventType) {
		super(pTemplateMedium, pEventType);
	}
	

	@Override
	public boolean isValid(NotificationPayload pPayload) throws SQLException {
		// Email applies no payload checks, so every payload is accepted.
		return true;
	}
	
	/**
	 * Returns whatever sendCommunication reports. With a null or empty recipient list nothing is
	 * rendered or sent, the case is only logged, and the result is null.
	 */
	private String send0(NotificationPayload pPayload, List<NotificationRecipient> pRecipients) {
		String methodName = "send0";
		
		String errorResult = null;
		if(FlexCommonUtils.isNotEmpty(pRecipients)) {
			String emailSubject = getSubject();
			String emailBody = getBody();

			CommunicationService commService = new CommunicationService();
			EmailCommunication emailComm = commService.getEmailCommunicationObject();
			emailComm.setToAddresses(getToAddressFromUserInfo(
					pRecipients));
			emailComm.setSubject(emailSubject);
			emailComm.setMessage(emailBody);
			
			// The reply-to address is set only when email replies are enabled; if the configured
			// address is blank, a warning is logged and the mail goes out without it.
			if(FlexDeployEMailSettings.singleton().isEmailReplyEnabled()) {
				String emailFrom = FlexDeployEMailSettings.singleton().getApprovalReplyAddress().trim();
				if(FlexCommonUtils.isEmpty(emailFrom)) {
					LOG.logWarning(methodName, "Unable to approve by email because your system settings are not properly configured.");
				} else {
					emailComm.setReplyToAddress(emailFrom);
				}						
			}
			
			// If reading or adding attachments fails, the failure is logged and the mail is still
			// sent, keeping any attachments added before the failure.
			if(pPayload.hasAttachments()) {
				try {
					List<EmailAttachment> emailAttachments = pPayload.getAttachments();
					if(FlexCommonUtils.isNotEmpty(emailAttachments)) {
						for(EmailAttachment attachment:emailAttachments) {
							emailComm.addAttachment(attachment);
						}
					}
				} catch (Exception e) {
					LOG.logWarning(methodName, String.format("Exception while getting attachments for event %s",pPayload.getId()), e);
				}
			}
			
			// send ignores this result, while sendTest returns it to its caller.
			errorResult = commService.sendCommunication(emailComm);
		} else {
			LOG.logInfo(methodName, "Notification has no recipients for request {0}", new Object[] {pPayload.toString()});
		}

		return errorResult;
	}
	
	@Override
	public String sendTest(NotificationPayload pPayload, List<NotificationRecipient> pRecipients) {
		return send0(pPayload,pRecipients);
	}
	
	@Override
	public void send(NotificationPayload pPayload) throws SQLException {
		String methodName = "send";
		LOG.logFinestEntering(methodName, new Object[] {pPayload});
		
		// Recipients must be added to the payload before they are read, or the list passed to
		// send0 may be empty.
		pPayload.addRecipients();
		List<NotificationRecipient> recipientList = pPayload.getRecipients();
		send0(pPayload, recipientList);
		
		LOG.logFinestExiting(methodName);
	}

	@Override
	public String preview(NotificationPayload pPayload, String pTemplateText) throws SQLException {
		String methodName = "preview";
		LOG.logFinestEntering(methodName, new Object[] {pPayload});
		
		String previewText = null;
		
		StringWriter sw = new StringWriter();
		// The event type name only labels the template in Velocity logs and errors. The preview
		// engine's strict mode makes bad references fail here.
		FlexVelocityEngine.singleton()
		                  .getPreviewInstance()
		                  .evaluate(mContext, 
		                		    sw, 
		                		    mNotificationEventTypeEnum.name(), 
		                		    pTemplateText);
		previewText = sw.toString();
		
		LOG.logFinestExiting(methodName);
		
		return previewText;
	}
	
	/**
	 * Gives one address per recipient, in order; duplicate addresses are kept.
	 */
	private List<String> getToAddressFromUserInfo(List<NotificationRecipient> pRecipientList) {
		List<String> emailAddressList = new ArrayList<String>();
		
		for(NotificationRecipient notificationUserInfo: pRecipientList) {
			emailAddressList.add(notificationUserInfo.getMediumValue());
		}

		return emailAddressList;
	}
	
	private String getSubject() {
		// Components are keyed by the enum name; subject and body are rendered against the same
		// context and event type.
		NotificationTemplateComponent component = mNotificationTemplateMediumComponents.getComponents().get(NotificationComponentEnum.EMAIL_SUBJECT.name());
		return component.evaluateTemplate(mContext, mNotificationEventTypeEnum);
	}

	private String getBody() {
		NotificationTemplateComponent component = mNotificationTemplateMediumComponents.getComponents().get(NotificationComponentEnum.EMAIL_BODY.name());
		return component.evaluateTemplate(mContext, mNotificationEventTypeEnum);
	}


	@Override
	public String getUserAttributeGroup() {
		// Identifies the group of user attributes that holds email values.
		return ATTRIBUTE_GROUP_NAME;
	}
}
