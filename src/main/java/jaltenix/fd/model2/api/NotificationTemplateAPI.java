/*
 * Exposes read, create, update, patch, delete and bulk-upload operations for notification event
 * types and notification templates. Every public method except autoUploadEventTypes first checks a
 * permission on the NOTIFICATIONTEMPLATES security object; autoUploadEmailTemplate gets its checks
 * through the methods it calls. Each public method other than autoUploadEmailTemplate then opens a
 * FlexDeployAPITransaction in try-with-resources, builds a NotificationTemplateDBAccess on it,
 * delegates the work, commits only for writes, and passes any exception to handleException.
 * autoUploadEmailTemplate chains a lookup with a create or an update, and each of those runs in
 * its own transaction.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.NotificationTemplateDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.NotifEventTypeDataObject;
import jaltenix.fd.model2.pojo.NotifTemplateComponentDataObject;
import jaltenix.fd.model2.pojo.NotifTemplateDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class NotificationTemplateAPI extends AbstractFlexDeployAPI
{
	private static final String CLZ_NAM = NotificationTemplateAPI.class.getName();
	/**
	 * The logger is keyed by the fully qualified class name, so every entry and exit trace from
	 * this class appears under that single logger.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Looks up one event type by its numeric id. This is read-only, so there is no commit;
	 * try-with-resources closes the transaction however the block ends. If handleException returns
	 * instead of throwing, the caller gets null.
	 */
	public NotifEventTypeDataObject getNotificationEventType(Long pNotifEventTypeId) {
		String methodName = "getNotificationEventType";
		LOG.logInfoEntering(methodName, new Object[] {pNotifEventTypeId});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifEventTypeDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.getNotificationEventType(pNotifEventTypeId);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Overload that looks up the event type by name instead of id. Permission check, transaction
	 * handling and null-on-handled-failure behave the same as in the id version.
	 */
	public NotifEventTypeDataObject getNotificationEventType(String pNotifEventName) {
		String methodName = "getNotificationEventType";
		LOG.logInfoEntering(methodName, new Object[] {pNotifEventName});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifEventTypeDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.getNotificationEventType(pNotifEventName);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Fetches every event type whose id is in keys, using a single DB-access call.
	 */
	public List<NotifEventTypeDataObject> getNotificationEventTypesIN(final List<Long> keys) {
		String methodName = "getNotificationEventTypesIN";
		LOG.logInfoEntering(methodName);

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		// Starts as an empty list rather than null. If handleException returns after a failure,
		// the caller gets an empty list, whereas the criteria and search methods return null in
		// the same case.
		List<NotifEventTypeDataObject> rows = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			rows = dbAccess.getNotificationEventTypesIN(keys);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName);
		return rows;
	}

	/**
	 * The query, order-by and page inputs are passed unchanged to the DB layer, which builds the
	 * filtered, sorted and paged query. The permission check runs before any transaction is
	 * opened.
	 */
	public List<NotifEventTypeDataObject> getNotificationEventTypesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getNotificationEventTypesByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		List<NotifEventTypeDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			pojoList = dbAccess.getNotificationEventTypesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Creates an event type and returns the object the DB layer hands back.
	 */
	public NotifEventTypeDataObject createNotificationEventType(NotifEventTypeDataObject pNotifEventTypeDataObject) {
		String methodName = "createNotificationEventType";
		LOG.logInfoEntering(methodName, new Object[] {pNotifEventTypeDataObject});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifEventTypeDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.createNotificationEventType(pNotifEventTypeDataObject);
			// The commit comes only after the insert succeeds. If createNotificationEventType
			// throws, control jumps to the catch, and the transaction is closed without ever being
			// committed.
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Full update of an event type. The flow is the same as create: check permission, delegate,
	 * commit only on success, return the DB layer's result.
	 */
	public NotifEventTypeDataObject updateNotificationEventType(NotifEventTypeDataObject pNotifEventTypeDataObject) {
		String methodName = "updateNotificationEventType";
		LOG.logInfoEntering(methodName, new Object[] {pNotifEventTypeDataObject});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifEventTypeDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.updateNotificationEventType(pNotifEventTypeDataObject);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Patch variant, delegating to the DB layer's patch operation rather than its full update. It
	 * is guarded by the same create/update permission.
	 */
	public NotifEventTypeDataObject patchNotificationEventType(NotifEventTypeDataObject pNotifEventTypeDataObject) {
		String methodName = "updateNotificationEventType";
		LOG.logInfoEntering(methodName, new Object[] {pNotifEventTypeDataObject});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifEventTypeDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.patchNotificationEventType(pNotifEventTypeDataObject);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Patch for a template, following the same check, delegate and commit sequence used by the
	 * event-type patch.
	 */
	public NotifTemplateDataObject patchNotificationTemplate(NotifTemplateDataObject pNotifTemplateDataObject) {
		String methodName = "patchNotificationTemplate";
		LOG.logInfoEntering(methodName, new Object[] {pNotifTemplateDataObject});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifTemplateDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.patchNotificationTemplate(pNotifTemplateDataObject);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Needs the delete permission, unlike the template delete further down. The commit runs only
	 * once deleteNotificationEventType has returned without throwing.
	 */
	public void deleteNotificationEventType(Long pNotifEventTypeId) {
		String methodName = "deleteNotificationEventType";
		LOG.logInfoEntering(methodName, new Object[] {pNotifEventTypeId});

		// Check User Access For Delete Operation
		checkDeleteAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			dbAccess.deleteNotificationEventType(pNotifEventTypeId);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Search driven by an example event-type object whose fields the DB layer uses as search
	 * parameters. The call is read-only, so there is no commit.
	 */
	public List<NotifEventTypeDataObject> searchNotificationEventTypes(NotifEventTypeDataObject pSearchParams) {
		String methodName = "searchNotificationEventTypes";
		LOG.logInfoEntering(methodName, new Object[] {pSearchParams});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		List<NotifEventTypeDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.searchNotificationEventTypes(pSearchParams);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Reads one template by id in its own read-only transaction.
	 */
	public NotifTemplateDataObject getNotificationTemplate(Long pNotifTemplateId) {
		String methodName = "getNotificationTemplate";
		LOG.logInfoEntering(methodName, new Object[] {pNotifTemplateId});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifTemplateDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.getNotificationTemplate(pNotifTemplateId);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Name-based template lookup. autoUploadEmailTemplate also relies on it: a null result there
	 * means no template with that name exists yet.
	 */
	public NotifTemplateDataObject getNotificationTemplate(String pNotifTemplateName) {
		String methodName = "getNotificationTemplate";
		LOG.logInfoEntering(methodName, new Object[] {pNotifTemplateName});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifTemplateDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.getNotificationTemplate(pNotifTemplateName);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Public entry point for creating a template. It marks the template as custom and hands off to
	 * createNotificationTemplate0, which performs the permission check and the insert.
	 */
	public NotifTemplateDataObject createNotificationTemplate(NotifTemplateDataObject pNotifTemplateDataObject) {
		String methodName = "createNotificationTemplate";
		LOG.logInfoEntering(methodName, new Object[] {pNotifTemplateDataObject});

		// Check User Access For Create/Update Operation - checkCreateUpdateAccess Performed in createNotificationTemplate0
		pNotifTemplateDataObject.setIsCustom(true);
		NotifTemplateDataObject result = createNotificationTemplate0(pNotifTemplateDataObject);
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	// Internal use only
	private NotifTemplateDataObject createNotificationTemplate0(NotifTemplateDataObject pNotifTemplateDataObject) {
		String methodName = "createNotificationTemplate0";
		LOG.logFinestEntering(methodName, new Object[] {pNotifTemplateDataObject});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifTemplateDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.createNotificationTemplate(pNotifTemplateDataObject);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logFinestExiting(methodName, result);
		return result;
	}

	/**
	 * Deletes a template by id in one committed transaction. If the delete throws, commit is
	 * skipped.
	 */
	public void deleteNotificationTemplate(Long pNotifTemplateId) {
		String methodName = "deleteNotificationTemplate";
		LOG.logInfoEntering(methodName, new Object[] {pNotifTemplateId});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			dbAccess.deleteNotificationTemplate(pNotifTemplateId);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Updates a template. autoUploadEmailTemplate reuses this once it has changed component texts
	 * on a template it loaded, so that update runs in a separate transaction from the load.
	 */
	public NotifTemplateDataObject updateNotificationTemplate(NotifTemplateDataObject pNotifTemplateDataObject) {
		String methodName = "updateNotificationTemplate";
		LOG.logInfoEntering(methodName, new Object[] {pNotifTemplateDataObject});

		// Check User Access For Create/Update Operation
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		NotifTemplateDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			result = dbAccess.updateNotificationTemplate(pNotifTemplateDataObject);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Batch lookup of templates by id. Like the event-type version, it returns an empty list, not
	 * null, if handleException returns after a failure.
	 */
	public List<NotifTemplateDataObject> getNotificationTemplatesIN(final List<Long> keys) {
		String methodName = "getNotificationTemplatesIN";
		LOG.logInfoEntering(methodName);

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		List<NotifTemplateDataObject> rows = new ArrayList<>();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			rows = dbAccess.getNotificationTemplatesIN(keys);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName);
		return rows;
	}

	/**
	 * Template counterpart of the criteria query. The criteria, ordering and paging are delegated
	 * unchanged, and null is returned if the call fails and handleException returns.
	 */
	public List<NotifTemplateDataObject> getNotificationTemplatesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getNotificationTemplatesByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

		// Check User Access For Read Operation
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.NOTIFICATIONTEMPLATES);

		List<NotifTemplateDataObject> pojoList = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			pojoList = dbAccess.getNotificationTemplatesByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Loads event types from a CSV file through the DB layer, with no permission check in this
	 * method. All rows are handled inside one transaction with a single commit at the end, so a
	 * failure anywhere skips the commit for the whole file.
	 */
	public void autoUploadEventTypes(CSVFile pCSVFile) {
		String methodName = "autoUploadEventTypes";
		LOG.logInfoEntering(methodName, new Object[] {pCSVFile});

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			NotificationTemplateDBAccess dbAccess = new NotificationTemplateDBAccess(transaction);
			dbAccess.autoUploadEventTypes(pCSVFile);
			transaction.commit();
		} catch (Exception exception) {
			handleException(exception);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Creates or refreshes a built-in email template by name. The lookup, and then either the
	 * create or the update, each run in a separate transaction, so the existence check and the
	 * write are not atomic. pIsActive is only logged here.
	 */
	public void autoUploadEmailTemplate(String pNotifTemplateName, boolean pIsActive, String pComponentSubjectText, String pComponentBodyText) {
		String methodName = "autoUploadEmailTemplate";
		LOG.logInfoEntering(methodName,
				new Object[] {pNotifTemplateName, Boolean.valueOf(pIsActive), pComponentSubjectText, pComponentBodyText});

		// A null result decides the path: no template with this name means create one, otherwise
		// overwrite the texts of the existing one.
		NotifTemplateDataObject template = getNotificationTemplate(pNotifTemplateName);
		if (template == null) {
			template = new NotifTemplateDataObject();
			template.setNotifTemplateName(pNotifTemplateName);
			// Built-in templates are flagged non-custom. That is why this path calls
			// createNotificationTemplate0 directly; the public create would force the flag to
			// true.
			template.setIsCustom(false);

			// Capacity 2 matches the two components always added here: an email subject and an
			// email body.
			List<NotifTemplateComponentDataObject> components = new ArrayList<>(2);
			components.add(prepareComponentDataObjectForSubject(pComponentSubjectText));
			components.add(prepareComponentDataObjectForBody(pComponentBodyText));

			template.setNotifTemplateComponents(components);

			// createNotificationTemplate0 performs the create/update permission check itself
			// before inserting the new template and both components.
			NotifTemplateDataObject result = createNotificationTemplate0(template);

			// Logs the name and the id that the DB layer assigned, both read from the returned
			// object rather than from the template built above.
			LOG.logInfo(methodName, "Template row created for {0} with {1} as generated Templated ID.",
					new Object[] {result.getNotifTemplateName(), result.getNotifTemplateId()});
		} else {
			// Each existing component is classified only by its component type: EMAIL_SUBJECT gets
			// the subject text and every other type gets the body text. For example, a template
			// holding one subject and one body component ends up with the new subject on the first
			// and the new body on the second.
			for (NotifTemplateComponentDataObject component : template.getNotifTemplateComponents()) {
				String componentType = component.getComponentType();
				if (componentType.equals(NotificationComponentEnum.EMAIL_SUBJECT.name())) {
					component.setTemplateText(pComponentSubjectText);
				} else {
					// Expecting email body
					component.setTemplateText(pComponentBodyText);
				}
			}

			// Persists the changed texts through the public update, which checks permission and
			// commits in its own transaction. Other template fields keep the values loaded above.
			updateNotificationTemplate(template);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Builds an unsaved email-medium component with type EMAIL_SUBJECT and the given text, which
	 * autoUploadEmailTemplate attaches to a new template. Medium and component type are stored as
	 * the enum constant names.
	 */
	private NotifTemplateComponentDataObject prepareComponentDataObjectForSubject(String pTemplateText) {
		NotifTemplateComponentDataObject component = new NotifTemplateComponentDataObject();

		component.setMediumType(NotificationMediumEnum.EMAIL.name());
		component.setComponentType(NotificationComponentEnum.EMAIL_SUBJECT.name());
		component.setTemplateText(pTemplateText);

		return component;
	}

	/**
	 * Body counterpart of the subject builder above: email medium, EMAIL_BODY type and the given
	 * text, stored as enum names.
	 */
	private NotifTemplateComponentDataObject prepareComponentDataObjectForBody(String pTemplateText) {
		NotifTemplateComponentDataObject component = new NotifTemplateComponentDataObject();

		component.setMediumType(NotificationMediumEnum.EMAIL.name());
		component.setComponentType(NotificationComponentEnum.EMAIL_BODY.name());
		component.setTemplateText(pTemplateText);

		return component;
	}
}
