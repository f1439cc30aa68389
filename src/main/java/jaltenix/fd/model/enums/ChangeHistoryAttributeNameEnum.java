/*
 * Names the attributes whose changes can be recorded in change history, each mapped to a
 * human-readable label. The constant is the identifier and getDisplayName supplies the text. The
 * constants span user, credential, connection, project, folder and directory-search settings.
 * Nothing here maps a label back to its constant, and nothing stops two constants from sharing one
 * label.
 */
package jaltenix.fd.model.enums;

public enum ChangeHistoryAttributeNameEnum {
  USER_NAME("Username"),
  NAME("Name"),
  PASSWORD("Password"),
  PASSPHRASE("Passphrase"),
  GROUP("Group"),
  PERMISSION("Permission"),
  TITLE("Title"),
  DESCRIPTION("Description"),
  TYPE("Type"),
  CONNECTION_TYPE("Connection Type"),
  ADDRESS("Address"),
  PORT("Port"),
  RUN_AS_USERNAME("Run As Username"),
  JAVAPATH("Java Path"),
  BASEDIRECTORY("Base Directory"),
  PRIVILEGEESCALATION("Privilege Escalation"),
  PRIVILEGEESCALATIONSYNTAX("Privilege Escalation Syntax"),
  SCRIPT("Script"),
  DISABLE_HOSTNAME_VERIFICATION("Disable Hostname Verification"),
  COMMENT("Comment"),
  ASSIGNEE("Assignee"),
  STATUS("Status"),
  IS_BUILD("Is Build Environment"),
  IS_PRODUCTION("Is Production Environment"),
  CODE("Code"),
  PROPERTY_SET("PropertySet"),
  IS_REQUIRED("Is Required"),
  IS_VISIBLE("Is Visible"),
  DATATYPE("Datatype"),
  VERSION_NAME_SYNTAX("Version Name Syntax"),
  NEXT_BRANCH_BUILD_NUMBER("Next Branch Build Number"),
  /**
   * Three numbered attributes carry only generic labels, Attribute 1 to Attribute 3, so the label
   * alone does not say what each holds.
   */
  ATTRIBUTE1("Attribute 1"),
  ATTRIBUTE2("Attribute 2"),
  ATTRIBUTE3("Attribute 3"),
  FOLDER("Folder"),
  WEBHOOKS_ENABLED("Webhooks Enabled"),
  /**
   * The four stage workflow entries and the four target group entries keep the stage word in upper
   * case inside the label; for example, BUILD_WORKFLOW shows as BUILD Workflow.
   */
  BUILD_WORKFLOW("BUILD Workflow"),
  PREDEPLOY_WORKFLOW("PREDEPLOY Workflow"),
  DEPLOY_WORKFLOW("DEPLOY Workflow"),
  UTILITY_WORKFLOW("UTILITY Workflow"),
  BUILD_TARGET_GROUP("BUILD Target Group"),
  PREDEPLOY_TARGET_GROUP("PREDEPLOY Target Group"),
  DEPLOY_TARGET_GROUP("DEPLOY Target Group"),
  UTILITY_TARGET_GROUP("UTILITY Target Group"),
  PARENT_FOLDER("Parent Folder"),
  SCM_TYPE("SCM Type"),
  DEPLOY_PRIORITY("Deploy Priority"),
  MAIN_STREAM_FLAG("Main Stream Flag"),
  URL("URL"),
  USER_SEARCH_BASE("User Search Base"),
  USER_SEARCH_FILTER("User Search Filter"),
  CONNECT_TIMEOUT("Connect Timeout"),
  READ_TIMEOUT("Read Timeout"),
  FOLLOW_REFFERALS("Follow Refferals"),
  GROUP_MAPPING_ENABLED("Group Mapping Enabled"),
  GROUP_SEARCH_BASE("Group Search Base"),
  GROUP_SEARCH_FILTER("Group Search Filter"),
  SYSTEM_USER_NAME("System User Name"),
  REALM_ORDER("Realm Order"),
  FILE("File"),
  FIRST_NAME("First Name"),
  LAST_NAME("Last Name"),
  EMAIL("Email");

  private final String mDisplayName;
  ChangeHistoryAttributeNameEnum(String pDisplayName)
  {
    this.mDisplayName = pDisplayName;
  }

  /**
   * Returns the label given at construction, which differs from name() for most entries; for
   * example, USER_NAME shows as Username.
   */
  public String getDisplayName()
  {
    return mDisplayName;
  }
}
