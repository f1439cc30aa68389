/*
 * Turns a SQLException into a FlexDeployAPIException under code FDML-99007 whose single parameter
 * is a message chosen by constraint name. The constructor runs a static lookup before super that
 * joins the upper-cased messages of the whole cause chain. It then scans a fixed list of
 * constraint names for the first one contained in that text and uses that name as the message key.
 * A fixed internal-error text is used when none matches.
 */
package jaltenix.fd.model2.exceptions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlexDeployConstraintViolationException extends FlexDeployAPIException {
	private static final long serialVersionUID = -5580259802060392159L;
	
	/**
	 * Filled once by the static block and read in insertion order, so order decides which name
	 * wins when several occur in one message; a name that contains another must sit above it, as
	 * ENVIRONMENT_INSTANCE_UK1 sits above INSTANCE_UK1.
	 */
	private static List<String> sConstraintCodes = new ArrayList<String>();
	
	static {
		// Entries are upper case to match the upper-cased text that concatMessages builds.
		sConstraintCodes.add("FWK_TEST_UK1");
		sConstraintCodes.add("FWK_TEST_UK2");
		sConstraintCodes.add("DB_PROPERTIES_UK1");
		sConstraintCodes.add("DB_PROPERTIES_DATA_UK1");
		sConstraintCodes.add("CREDENTIAL_UK1");
		sConstraintCodes.add("CREDENTIAL_INPUT_UK1");
		sConstraintCodes.add("NOTIF_EVENT_TYPE_UK1");
		sConstraintCodes.add("NOTIF_TEMPLATE_UK1");
		sConstraintCodes.add("NOTIF_TEMPLATE_COMPONENT_UK1");
		sConstraintCodes.add("SAVED_QUERY_UK1");
		sConstraintCodes.add("ENDPOINT_UK1");
		sConstraintCodes.add("ENVIRONMENT_UK1");
		sConstraintCodes.add("ENVIRONMENT_UK2");
		sConstraintCodes.add("ENVIRONMENT_INSTANCE_UK1");
		sConstraintCodes.add("INSTANCE_UK1");
		sConstraintCodes.add("INSTANCE_UK2");
		sConstraintCodes.add("PROPERTY_SET_UK1");		
		sConstraintCodes.add("RESOURCE_TYPE_UK1");
		sConstraintCodes.add("PROPERTY_KEY_DEFINITION_UK1");
		sConstraintCodes.add("PROPERTY_KEY_VALUE_UK1");
		sConstraintCodes.add("PROJECT_STREAM_UK1");
		sConstraintCodes.add("PROJECT_TRIGGER_CONFIG_UK1");
		sConstraintCodes.add("FD_GROUP_UK1");
		sConstraintCodes.add("FD_USER_ATTR_DEF_UK1");		
		sConstraintCodes.add("FD_USER_ATTRIBUTE_UK1");
		sConstraintCodes.add("FD_USER_UK1");
		sConstraintCodes.add("CREDENTIAL_STORE_DEF_UK1");
		sConstraintCodes.add("CREDENTIAL_STORE_API_INPU_UK1");
		sConstraintCodes.add("CREDENTIAL_STORE_UK1");
		sConstraintCodes.add("CREDENTIAL_STORE_API_PROP_UK1");
		sConstraintCodes.add("CREDENTIAL_STORE_API_TEXT_UK1");
		sConstraintCodes.add("CREDENTIAL_STORE_PROPERTY_UK1");
		sConstraintCodes.add("EVENT_LISTENER_UK1");
		sConstraintCodes.add("EVENT_LISTENER_TYPE_UK1");
		sConstraintCodes.add("PLUGIN_UK1");
		sConstraintCodes.add("PLUGIN_VERSION_UK1");
		sConstraintCodes.add("WORKFLOW_UK1");
		sConstraintCodes.add("WORKFLOW_VERSION_UK1");
		sConstraintCodes.add("WORKFLOW_VERSION_DATA_UK1");
		sConstraintCodes.add("FOLDER_UK1");
		sConstraintCodes.add("PROJECT_PACKAGE_UK1");
		sConstraintCodes.add("FD_REALM_UK1");
		sConstraintCodes.add("UN_FD_REALM_GROUP_NAME");
		sConstraintCodes.add("PROJECT_UK1");
		sConstraintCodes.add("PROJECT_WORKFLOW_UK1");
		sConstraintCodes.add("PROJECT_WORKFLOW_INSTANCE_UK1");
		sConstraintCodes.add("PROJECT_SOURCE_CONFIG_UK1");
		sConstraintCodes.add("TAG_UK1");
		sConstraintCodes.add("TAG_ASSIGNMENT_UK1");
		sConstraintCodes.add("OBJECT_TYPE_UK1");
		sConstraintCodes.add("OBJECT_TYPE_UK2");
		sConstraintCodes.add("CMS_TICKET_UK1");
		sConstraintCodes.add("WEBHOOK_PROVIDER_UK1");
		sConstraintCodes.add("WEBHOOK_PROVIDER_FUNCTION_UK1");
		sConstraintCodes.add("ITS_ISSUE_UK");
		sConstraintCodes.add("PROJECT_OBJECT_UK1");
		sConstraintCodes.add("PROJECT_OBJECT_ATTRIBUTE_UK1");
		sConstraintCodes.add("PROJECT_OBJECT_ATTRIBUTE__UK1");
		sConstraintCodes.add("FD_PERMISSION_UK1");
		sConstraintCodes.add("DEPLOY_WINDOW_UK1");
		sConstraintCodes.add("DEPLOY_WINDOW_APPROVAL_UK");
		sConstraintCodes.add("INST_ENDPOINT_UK1");
		sConstraintCodes.add("PROJECT_TEST_CONFIG_UK1");
		sConstraintCodes.add("FD_USER_TOKEN_UK1");
		sConstraintCodes.add("FD_USER_TOKEN_UK2");
		sConstraintCodes.add("INSTANCE_PROJECT_WORKFLOWS");
		sConstraintCodes.add("INST_WORKFLOW_REQUESTS");
		sConstraintCodes.add("DEPLOY_APPROVAL_UK1");
		sConstraintCodes.add("DEPLOY_APPROVAL_GROUP_UK1");
		sConstraintCodes.add("SCAN_DETAIL_UK1");
		sConstraintCodes.add("ITS_ENV_CONFIG_UK1");
		sConstraintCodes.add("PROJECT_OBJECT_DEPENDENCI_UK1");		
		sConstraintCodes.add("REL_PROJECT_FK1");
		sConstraintCodes.add("PROJECT_OBJECT_PACKAGES");
		sConstraintCodes.add("STREAM_PROJECT_VERSION");
		sConstraintCodes.add("REL_SNAPSHOT_VERSION");		
		sConstraintCodes.add("UN_ISSUETRACKINGSYSTEM_NAME");
		sConstraintCodes.add("BW_TG_FK");
		sConstraintCodes.add("BW_ENV_FK");		
		sConstraintCodes.add("BW_HISTORY_TG_FK");
		sConstraintCodes.add("BW_HISTORY_ENV_FK");
		sConstraintCodes.add("FLEX_FIELD_METADATA_UK2");
		sConstraintCodes.add("FLX_WORK_ITEM_STATUS_UK1");
		sConstraintCodes.add("PROPERTY_KEY_GROUP_UK1");
		sConstraintCodes.add("FLX_WORK_ITEM_TYPE_UK1");
	}
	
	public FlexDeployConstraintViolationException(SQLException pException) {
		// The SQLException becomes the cause, and the resolved constraint text becomes the only
		// parameter of FDML-99007.
		super(pException,
			  "FDML-99007",
			  _findConstraintErrorMessage(pException));
	}
	
	private static final String _findConstraintErrorMessage(SQLException pException) {
		String upperCaseMessages = concatMessages(pException);
		
		// Plain substring test with an early return: for the text UNIQUE CONSTRAINT (FD.TAG_UK1)
		// VIOLATED, the scan passes every earlier name, finds TAG_UK1, and returns
		// getMessage("TAG_UK1").
		for (String code : sConstraintCodes) {
			if (upperCaseMessages != null && upperCaseMessages.contains(code)) {
				return FlexDeployModel2Messages.getMessage(code);
			}
		}
		
		// Reached when the chain has no messages, which makes the joined text empty, or when no
		// listed name occurs in it.
		return "Internal Error - Constraint Violation";

	}

	/**
	 * Follows getCause until null, appending each non-null message upper-cased and followed by a
	 * space; a cause with a null message adds nothing. A wrapper saying batch failed around a
	 * cause mentioning tag_uk1 yields BATCH FAILED ...TAG_UK1 with a trailing space, so a name
	 * anywhere in the chain is found.
	 */
	private static final String concatMessages(Throwable pCause) {
		
		StringBuilder sb = new StringBuilder("");
		
		while (pCause != null) {
			String message = pCause.getMessage();
			if (message != null) {
				sb.append(message.toUpperCase());
				sb.append(' ');
			}
			
			pCause = pCause.getCause();
		}
		return sb.toString();
	}
}
