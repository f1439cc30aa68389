/*
 * Collects notification recipients and email attachments for a notification payload that
 * subclasses build for specific events. Recipients come from several database lookups (commit
 * authors, pipeline role members, user groups, folder subscriptions); each lookup runs in the
 * current FlexDeployAPITransaction and funnels every result through addUserRecipient, which drops
 * entries without an address and skips duplicates, so mRecipients only grows. Attachments come
 * from template calls to addAttachment and, separately, from stored pipeline notes and files
 * loaded by populatePipelineAttachmentsAndNotes. Two boolean flags record whether logs and notes
 * should be attached, and hasAttachments combines them with the template attachment count.
 */
package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationRoleNameEnum;
import jaltenix.fd.model.enums.release.PipelineAttachmentParentTypeEnum;
import jaltenix.fd.model.enums.release.PipelineAttachmentTypeEnum;
import jaltenix.fd.model.jaxb.releaseautomation.model.OnErrorType;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model.utils.FlexUserUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.jdbc.ConfigureFolderNotificationDBAccess;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.PipelineAttachmentDBAccess;
import jaltenix.fd.model2.jdbc.PipelineStageGateDBAccess;
import jaltenix.fd.model2.jdbc.PipelineStageStepDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.UserDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.pipeline.PipelineStageExecutionSnapshotQuery;
import jaltenix.fd.model2.jdbc.generated.queries.pipeline.PipelineStageExecutionSnapshotQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePipelineRoleMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePipelineRoleMembersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserFDUserAttributeQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserNotificationRecipientGroupQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.user.UserRecipientGroupQueryResultRow;
import jaltenix.fd.model2.notification.pojos.NotifFolder;
import jaltenix.fd.model2.notification.pojos.NotifScmCommit;
import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FolderNotificationsDataObject;
import jaltenix.fd.model2.pojo.NotificationDataObject;
import jaltenix.fd.model2.pojo.NotificationEventDataObject;
import jaltenix.fd.model2.pojo.NotificationRecipientDataObject;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataDataObject;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.communication.EmailAttachment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.activation.MimetypesFileTypeMap;

/**
 * Abstract base for notification payloads; subclasses pass the user attribute group name and event
 * type, then call the protected add* helpers to fill the recipient list before it is read through
 * getRecipients.
 */
@SuppressWarnings("exports")
public abstract class BaseNotificationPayload extends BasePOJO implements NotificationPayload {
  private static final long serialVersionUID = -3046576488523293911L;

  private static final String CLZ_NAM = BaseNotificationPayload.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Shared by all instances and used only to derive a content type from an attachment file name's
   * extension when the caller supplies none.
   */
  private static final MimetypesFileTypeMap sFileTypeMap = new MimetypesFileTypeMap();

  /**
   * Accumulates recipients across every add* call in insertion order; entries are only added,
   * never removed, and only through addUserRecipient.
   */
  private List<NotificationRecipient> mRecipients = new ArrayList<>();
  /**
   * Passed to every eligibility query so that only users whose notification attributes in this
   * group allow the event are returned.
   */
  protected String mAttributeGroupName;
  protected NotificationEventTypeEnum mNotificationEventTypeEnum;

  private boolean mSendLogAttachments;
  private boolean mShowNotesAndSendAttachments;

  /**
   * Attachments added by template code through the addAttachment overloads; generateAttachmentName
   * numbers new attachments from this list's size.
   */
  private List<EmailAttachment> mTemplateAttachments = new ArrayList<>(1);

  public BaseNotificationPayload(String pAttributeGroupName,
      NotificationEventTypeEnum pNotificationEventTypeEnum) {
    mAttributeGroupName = pAttributeGroupName;
    mNotificationEventTypeEnum = pNotificationEventTypeEnum;
  }

  /**
   * Returns the live list itself, so changes made by a caller are seen by later add* calls and
   * duplicate checks.
   */
  @Override
  @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
  public List<NotificationRecipient> getRecipients() {
    return mRecipients;
  }

  /**
   * Notifies the authors of the given commits, filtered by the user attribute group and the given
   * status; does nothing when the commit list is null or empty.
   */
  protected void addRecipientsByCommittersIfEligible(List<NotifScmCommit> pNotifScmCommits,
      String pStatus) throws SQLException {
    String methodName = "addRecipientsByCommittersIfEligible";
    LOG.logFinestEntering(methodName, pNotifScmCommits, pStatus);

    if (FlexCommonUtils.isNotEmpty(pNotifScmCommits)) {
      // Sets merge names and emails shared by several commits, so each appears once in the single
      // eligibility query below.
      Set<String> usernames = new HashSet<>();
      Set<String> emails = new HashSet<>();
      for (NotifScmCommit commitData : pNotifScmCommits) {
        usernames.addAll(commitData.getCommitUsers());
        emails.addAll(commitData.getCommitterEmails());
      }
      LOG.logFinest(methodName, "Usernames: {0}, Emails: {1}", usernames, emails);
      List<String> emailsList = new ArrayList<>(emails);
      List<String> usernamesList = new ArrayList<>(usernames);
      UserDBAccess userDbAccess =
          new UserDBAccess(FlexDeployAPITransaction.getCurrent());
      // One query matches users by either username or email and returns only those eligible for
      // this attribute group and status; every returned row becomes a recipient.
      List<FDUserFDUserAttributeQueryResultRow> userList =
          userDbAccess.getNotificationEligibleRecipientDetailsByUsernamesAndEmails(emailsList,
              usernamesList, mAttributeGroupName, pStatus);
      for (FDUserFDUserAttributeQueryResultRow userDataObj : userList) {
        NotificationRecipient recipient = new NotificationRecipient(userDataObj.getFirstName(),
            userDataObj.getLastName(), userDataObj.getEmail());
        addUserRecipient(recipient);
      }

    }
    LOG.logFinestExiting(methodName);
  }


  /**
   * Adds the recipients who are part of pipeline gate role.
   * 
   * @param pPipelineGateId
   * @param pRelDefinitionId
   * @throws SQLException
   */
  protected void addRecipientsForPiplelineGateByPipelineRoleUserOrEmailMember(Long pPipelineGateId,
      Long pRelDefinitionId, String pMemberType) throws SQLException {
    String methodName = "addRecipientsForPiplelineGateByPipelineRoleUserOrEmailMember";
    LOG.logFinestEntering("addRecipientsForPiplelineGateByPipelineRoleUserOrEmailMember",
        pPipelineGateId, pRelDefinitionId);
    // get the role id related to pipelinegate and get the notification recipients for the role.
    PipelineStageGateDBAccess dbAccess =
        new PipelineStageGateDBAccess(FlexDeployAPITransaction.getCurrent());
    // Reads the gate to find its pipeline role and then adds only the user and email members of
    // that role with the given member type; group members of the role are not expanded by this
    // path.
    PipelineStageGateDataObject dataObject =
        dbAccess.getPipelineStageGateById(pPipelineGateId);
    Long pipelineRoleId = dataObject.getPipelineRoleId();
    addRecipientsByPipelineRoleUserOrEmailMember(pipelineRoleId, pRelDefinitionId,
        pMemberType);
    LOG.logFinestExiting("addRecipientsForPiplelineGateByPipelineRoleUserOrEmailMember");
  }



  /**
   * Adds the recipients of the pipeline roles to notify when a pipeline step fails.
   * 
   * @param pRelDefinitionId
   * @param pOnError
   * @throws SQLException
   */
  protected void addRecipientsForPiplelineStepExecution(Long pRelDefinitionId, OnErrorType pOnError)
      throws SQLException {
    String methodName = "addRecipientsForPiplelineStepExecution";
    LOG.logFinestEntering("addRecipientsForPiplelineStepExecution", pRelDefinitionId,
        pOnError);
    List<Long> pipelineRoles = null;
    // With no OnError configuration there are no roles to notify, so the method returns before
    // touching the database.
    if (pOnError == null) {
      LOG.logFinest("addRecipientsForPiplelineStepExecution",
          "OnError is not configured for pipeline step for release {0}", pRelDefinitionId);
      return;
    }
    // The release notification option is checked first and wins over pipeline roles: it notifies
    // only the release manager role of the release, looked up by release id.
    if (pOnError.isUseReleaseNotification()) {
      ReleaseDBAccess dbAccess = new ReleaseDBAccess(FlexDeployAPITransaction.getCurrent());
      pipelineRoles = new ArrayList<>(1);
      Long releaseMgrRoleId = dbAccess.getReleaseManagerPipelineRoleIdForRelease(pRelDefinitionId);
      pipelineRoles.add(releaseMgrRoleId);
    } else if (pOnError.isUsePipelineRoles() && pOnError.getPipelineRoles() != null) {
      pipelineRoles = pOnError.getPipelineRoles().getPipelineRoleId();
    }
    // When neither option applies, or the configured role list is empty, no recipients are added.
    if (FlexCommonUtils.isNotEmpty(pipelineRoles)) {
      addRecipientsByPipelineRoleMember(pipelineRoles, pRelDefinitionId);
    }
    LOG.logFinestExiting("addRecipientsForPiplelineStepExecution");
  }

  /**
   * Adds all members of any of the given pipeline roles for one release, handling email, user and
   * group members. Each row is handled by the first field that is set, in the order email address,
   * user id, group id; rows with none of these only log a warning.
   */
  protected void addRecipientsByPipelineRoleMember(List<Long> pPipelineRoleIdList,
      Long pRelDefinitionId) throws SQLException {
    String methodName = "addRecipientsByPipelineRoleMember";
    LOG.logFinestEntering("addRecipientsByPipelineRoleMember", pPipelineRoleIdList,
        pRelDefinitionId);
    ReleasePipelineRoleMembersQuery query = new ReleasePipelineRoleMembersQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(
        ReleasePipelineRoleMembersQueryResultRow.RELDEFINITIONID_INDEX, pRelDefinitionId);
    // Matches rows whose role id is in the given list, so one query covers several roles.
    queryCriteria.andIN(ReleasePipelineRoleMembersQueryResultRow.PIPELINEROLEID_INDEX,
        pPipelineRoleIdList.toArray());
    List<ReleasePipelineRoleMembersQueryResultRow> roleMembersRows =
        query.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
    for (ReleasePipelineRoleMembersQueryResultRow member : roleMembersRows) {
      // An email member may hold several addresses in one field; they are split with
      // FlexCommonUtils.toList using the pattern ;|, and the continue keeps the user and group
      // checks from running for that row.
      if (FlexCommonUtils.isNotEmpty(member.getEmailAddress())) {
        List<String> emailAddress =
            FlexCommonUtils.toList(member.getEmailAddress(), ";|,");
        for (String email : emailAddress) {
          NotificationRecipient recipient = new NotificationRecipient("", "", email);
          addUserRecipient(recipient);
        }
        continue;
      }
      // User details come from UserDetailsCache rather than a query; a user who is not found or
      // not active gets a warning and no recipient.
      if (member.getUserId() != null) {
        FdUserDataObject userDataObj =
            UserDetailsCache.singleton().getUserDetails(member.getUserId());
        if (userDataObj != null && userDataObj.getIsActive()) {
          NotificationRecipient recipient = new NotificationRecipient(
              userDataObj.getFirstName(), userDataObj.getLastName(), userDataObj.getEmail());
          addUserRecipient(recipient);
        }else{
          LOG.logWarning("addRecipientsByPipelineRoleMember", "User {0} is inactive, no notification will be sent",member.getUserId());
        }
      } else if (member.getGroupId() != null) {
        // Group members are expanded through addRecipientsByGroupId, which adds active members
        // without any attribute filtering.
        addRecipientsByGroupId(member.getGroupId());
      } else {

        LOG.logWarning("addRecipientsByPipelineRoleMember",
            "No members for pipeline role member id {0} type {1}, role id {2} and release id {3}",
            member.getPipelineRoleMemberId(), member.getMemberType(), pPipelineRoleIdList,
            pRelDefinitionId);
      }
    }
    LOG.logFinestExiting("addRecipientsByPipelineRoleMember");
  }

  /**
   * Like addRecipientsByPipelineRoleMember but for a single role and a single member type, and it
   * handles only email and user members: rows that carry only a group id add nothing.
   */
  protected void addRecipientsByPipelineRoleUserOrEmailMember(Long pPipelineRoleId,
      Long pRelDefinitionId, String pMemberType) throws SQLException {
    String methodName = "addRecipientsByPipelineRoleUserOrEmailMember";
    LOG.logFinestEntering("addRecipientsByPipelineRoleUserOrEmailMember", pPipelineRoleId,
        pRelDefinitionId);
    ReleasePipelineRoleMembersQuery query = new ReleasePipelineRoleMembersQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(
        ReleasePipelineRoleMembersQueryResultRow.RELDEFINITIONID_INDEX, pRelDefinitionId);
    // Filtering by member type here means the caller decides which kind of member is notified, for
    // example only users or only emails.
    queryCriteria.andEqual(
        ReleasePipelineRoleMembersQueryResultRow.MEMBERTYPE_INDEX, pMemberType);
    queryCriteria.andEqual(ReleasePipelineRoleMembersQueryResultRow.PIPELINEROLEID_INDEX,
        pPipelineRoleId);
    List<ReleasePipelineRoleMembersQueryResultRow> roleMembersRows =
        query.selectAll(FlexDeployAPITransaction.getCurrent(), -1);
    for (ReleasePipelineRoleMembersQueryResultRow member : roleMembersRows) {
      
      LOG.logFiner("addRecipientsByPipelineRoleUserOrEmailMember",
          "Checking for userid or emaid address for pipeline role member id {0} type {1}, role id {2} and release id {3}",
          member.getPipelineRoleMemberId(), member.getMemberType(), pPipelineRoleId,
          pRelDefinitionId);
      if (FlexCommonUtils.isNotEmpty(member.getEmailAddress())) {
        List<String> emailAddress =
            FlexCommonUtils.toList(member.getEmailAddress(), ";|,");
        for (String email : emailAddress) {
          NotificationRecipient recipient = new NotificationRecipient("", "", email);
          addUserRecipient(recipient);
        }
        continue;
      }
      if (member.getUserId() != null) {
        FdUserDataObject userDataObj =
            UserDetailsCache.singleton().getUserDetails(member.getUserId());
        if (userDataObj != null && userDataObj.getIsActive()) {
          NotificationRecipient recipient = new NotificationRecipient(
              userDataObj.getFirstName(), userDataObj.getLastName(), userDataObj.getEmail());
          addUserRecipient(recipient);
        }else{
          LOG.logWarning("addRecipientsByPipelineRoleUserOrEmailMember", "User {0} is inactive, no notification will be sent",member.getUserId());
        }
      }
    }
    LOG.logFinestExiting("addRecipientsByPipelineRoleUserOrEmailMember");
  }

  /**
   * Adds the named user only when the eligibility query, filtered by the user attribute name and
   * this payload's attribute group, returns a row; otherwise nothing is added.
   */
  protected void addRecipientsByUserNameIfEligible(String pUserName, String pUserAttributeName)
      throws SQLException {
    String methodName = "addRecipientsByUserNameIfEligible";
    LOG.logFinestEntering(methodName, pUserName, pUserAttributeName);
    UserDBAccess userDBAcess =
        new UserDBAccess(FlexDeployAPITransaction.getCurrent());
    FDUserFDUserAttributeQueryResultRow userRow =
        userDBAcess.getNotificationEligibleRecipientDetails(pUserName, pUserAttributeName,
            mAttributeGroupName);
    if (userRow != null) {
      NotificationRecipient user = new NotificationRecipient(userRow.getFirstName(),
          userRow.getLastName(), userRow.getEmail());
      addUserRecipient(user);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Same as addRecipientsByUserNameIfEligible but looks the user up by id; subscription handling
   * uses this for USER recipients.
   */
  protected void addRecipientsByUserIdIfEligible(Long pUserId, String pUserAttributeName)
      throws SQLException {
    String methodName = "addRecipientsByUserNameIfEligible";
    LOG.logFinestEntering(methodName, pUserId, pUserAttributeName);
    UserDBAccess userDBAcess =
        new UserDBAccess(FlexDeployAPITransaction.getCurrent());
    FDUserFDUserAttributeQueryResultRow userRow =
        userDBAcess.getNotificationEligibleRecipientDetails(pUserId, pUserAttributeName,
            mAttributeGroupName);
    if (userRow != null) {
      NotificationRecipient user = new NotificationRecipient(userRow.getFirstName(),
          userRow.getLastName(), userRow.getEmail());
      addUserRecipient(user);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Adds the group's members that the eligibility query returns for the given attribute name and
   * this payload's attribute group. Unlike the user helpers, a SQLException is logged and
   * swallowed, so the caller continues with the recipients already collected.
   */
  protected void addRecipientsByGroupNameIfEligible(String pGroupName,
      String pUserAttributeName) {
    String methodName = "addRecipientsByGroupNameIfEligible";
    LOG.logFinestEntering(methodName, pGroupName, pUserAttributeName);
    try {
      UserDBAccess userDbAccess = new UserDBAccess(
          FlexDeployAPITransaction.getCurrent());
      List<UserRecipientGroupQueryResultRow> userRows =
          userDbAccess.getNotificationEligibleRecipientDetailsByGroupName(pGroupName,
              pUserAttributeName, mAttributeGroupName);
      if (FlexCommonUtils.isNotEmpty(userRows)) {
        for (UserRecipientGroupQueryResultRow row : userRows) {
          LOG.logFinest(methodName, "User {0} is active, notification will be sent",
              row.getEmail());
          NotificationRecipient userInfo =
              new NotificationRecipient(row.getFirstName(), row.getLastName(), row.getEmail());
          addUserRecipient(userInfo);
        }
      }else{
        LOG.logWarning(methodName,"No active users found for group {0}, no notification will be sent",pGroupName);
      }

    } catch (SQLException sqle) {
      // Logging instead of rethrowing means one failing group lookup does not stop the rest of the
      // recipient collection.
      LOG.logSevere(methodName, "Exception while getting the recipients " + sqle.getMessage(),
          sqle);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Same as addRecipientsByGroupNameIfEligible but keyed by group id; subscription handling uses
   * this for GROUP recipients, and SQL errors are likewise logged and not rethrown.
   */
  protected void addRecipientsByGroupIdIfEligible(Long pGroupId, String pUserAttributeName) {
    String methodName = "addRecipientsByGroupIdIfEligible";
    LOG.logFinestEntering(methodName, pGroupId, pUserAttributeName);
    try {
      UserDBAccess userDbAccess = new UserDBAccess(
          FlexDeployAPITransaction.getCurrent());
      List<UserNotificationRecipientGroupQueryResultRow> userRows =
          userDbAccess.getNotificationEligibleRecipientDetailsByGroupId(pGroupId,
              pUserAttributeName, mAttributeGroupName);
      if (FlexCommonUtils.isNotEmpty(userRows)) {
        for (UserNotificationRecipientGroupQueryResultRow row : userRows) {
          LOG.logFinest(methodName, "User {0} is active, notification will be sent",
              row.getEmail());
          NotificationRecipient userInfo =
              new NotificationRecipient(row.getFirstName(), row.getLastName(), row.getEmail());
          addUserRecipient(userInfo);
        }
      }else{
        LOG.logWarning(methodName,"No active users found for group {0}, no notification will be sent",pGroupId);
      }

    } catch (SQLException sqle) {
      LOG.logSevere(methodName, "Exception while getting the recipients " + sqle.getMessage(),
          sqle);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Adds every active member of the group with no attribute-based eligibility check; used for
   * group members of pipeline roles, and SQL errors are logged and not rethrown.
   */
  protected void addRecipientsByGroupId(Long pGroupId) {
    String methodName = "addRecipientsByGroupId";
    LOG.logFinestEntering(methodName, pGroupId);
    try {
      GroupDBAccess groupDbAccess =
          new GroupDBAccess(FlexDeployAPITransaction.getCurrent());
      List<GroupMembersQueryResultRow> userRows = groupDbAccess.getActiveGroupMembers(pGroupId);
      if (FlexCommonUtils.isNotEmpty(userRows)) {
        for (GroupMembersQueryResultRow row : userRows) {
          LOG.logFinest(methodName, "User {0} is active, notification will be sent",
              row.getEmail());
          NotificationRecipient userInfo =
              new NotificationRecipient(row.getFirstName(), row.getLastName(), row.getEmail());
          addUserRecipient(userInfo);
        }
      }else{
        LOG.logWarning(methodName,"No active users found for group {0}, no notification will be sent",pGroupId);
      }

    } catch (SQLException sqle) {
      LOG.logSevere(methodName, "Exception while getting the recipients " + sqle.getMessage(),
          sqle);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Tells whether the given group is a member of the given pipeline role for the release; only
   * rows whose member type is in PIPELINE_GROUP_MEMBERS count.
   */
  protected boolean isGroupMemberOfPipelineRole(Long pRelDefinitionId, Long pGroupId,
      Long pPipelineRoleId) throws SQLException {
    String methodName = "isGroupMemberOfPipelineRole";
    LOG.logFinestEntering(methodName, pRelDefinitionId, pGroupId, pPipelineRoleId);
    ReleasePipelineRoleMembersQuery query = new ReleasePipelineRoleMembersQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(
        ReleasePipelineRoleMembersQueryResultRow.RELDEFINITIONID_INDEX, pRelDefinitionId);
    queryCriteria.andIN(ReleasePipelineRoleMembersQueryResultRow.MEMBERTYPE_INDEX,
        FlexDeployModelConstants.PIPELINE_GROUP_MEMBERS.toArray());
    queryCriteria.andEqual(ReleasePipelineRoleMembersQueryResultRow.PIPELINEROLEID_INDEX,
        pPipelineRoleId);
    queryCriteria.andEqual(ReleasePipelineRoleMembersQueryResultRow.GROUPID_INDEX,
        pGroupId);
    // At most one row is needed, since the answer only depends on whether any row exists.
    List<ReleasePipelineRoleMembersQueryResultRow> rows =
        query.selectAll(FlexDeployAPITransaction.getCurrent(), 1);
    boolean flag = FlexCommonUtils.isNotEmpty(rows);
    LOG.logFinestExiting(methodName, flag);
    return flag;
  }

  /**
   * Returns the pipeline role id configured on the given stage gate, which may be null if the gate
   * has no role.
   */
  protected Long getApprovalGateRoleByGateId(Long pPipelineGateId) throws SQLException {

    String methodName = "getApprovalGateRoleByGateId";
    LOG.logFinestEntering(methodName, pPipelineGateId);
    PipelineStageGateDBAccess dbAccess =
        new PipelineStageGateDBAccess(FlexDeployAPITransaction.getCurrent());
    PipelineStageGateDataObject dataObject =
        dbAccess.getPipelineStageGateById(pPipelineGateId);
    Long pipelineRoleId = dataObject.getPipelineRoleId();
    LOG.logFinestExiting(methodName, pipelineRoleId);
    return pipelineRoleId;
  }

  /**
   * Returns the pipeline role id configured on the given stage step, read the same way as the gate
   * lookup above.
   */
  protected Long getManualStepRoleByStepId(Long pPipelineStageStepId) throws SQLException {
    String methodName = "getManualStepRoleByStepId";
    LOG.logFinestEntering(methodName, pPipelineStageStepId);
    PipelineStageStepDBAccess dbAccess =
        new PipelineStageStepDBAccess(FlexDeployAPITransaction.getCurrent());
    PipelineStageStepDataObject dataObject =
        dbAccess.getPipelineStageStepById(pPipelineStageStepId);
    Long pipelineRoleId = dataObject.getPipelineRoleId();
    LOG.logFinestExiting(methodName, pipelineRoleId);
    return pipelineRoleId;
  }

  /**
   * Adds the subscribers of a folder for one environment and request status. It first keeps only
   * the folder's notifications whose environment matches and which have an event whose code name
   * equals the status, then adds each of their recipients by type.
   */
  protected void addRecipientsBySubscriptions(Long pEnvironmentId, String pRequestStatus,
      Long pFolderId) throws SQLException {
    String methodName = "addRecipientsBySubscriptions";
    LOG.logFinestEntering(methodName, pEnvironmentId, pRequestStatus, pFolderId);
    ConfigureFolderNotificationDBAccess notifDbAccess =
        new ConfigureFolderNotificationDBAccess(FlexDeployAPITransaction.getCurrent());
    FolderNotificationsDataObject subscriptionRows =
        notifDbAccess.getNotificationsForFolder(pFolderId);
    // The attribute name joins the SUBMITTER role name and the status; for a status value S it is
    // SUBMITTER_S, and user and group recipients are checked against it.
    String userAttributeName = NotificationRoleNameEnum.SUBMITTER.name() + "_" + pRequestStatus;
    List<NotificationDataObject> notifications = new ArrayList<>();
    // Comparison uses equals on the notification's environment id against pEnvironmentId.
    for(NotificationDataObject notifObject:subscriptionRows.getNotifications()){
      if (notifObject.getEnvironmentId().equals(pEnvironmentId)) {
        for (NotificationEventDataObject event : notifObject
            .getNotificationEvents()) {
          String eventCode = event.getEventCode().name();
          if (eventCode.equals(pRequestStatus)) {
            notifications.add(notifObject);
            // Stops at the first matching event so a notification with several matching events is
            // still added only once.
            break;
          }
        }
      }
    }
    for (NotificationDataObject notification : notifications) {
      
      for (NotificationRecipientDataObject subscriptionRow : notification
          .getNotificationRecipients()) {
        // EMAIL recipients are added directly with no eligibility check, while USER and GROUP
        // recipients go through the attribute-filtered eligibility queries; other types are logged
        // and ignored.
        switch (subscriptionRow.getType()) {
          case EMAIL:
            NotificationRecipient userInfo =
                new NotificationRecipient("", "", subscriptionRow.getRecipient());
            addUserRecipient(userInfo);
            break;
          case USER:
            Long userId = subscriptionRow.getUserId();
            addRecipientsByUserIdIfEligible(userId, userAttributeName);
            break;
          case GROUP:
            Long groupId = subscriptionRow.getGroupId();
            addRecipientsByGroupIdIfEligible(groupId, userAttributeName);
            break;
          default:
            LOG.logWarning(methodName, "Unknow subscription type {0}, ignored",
                subscriptionRow.getType());
        }
      }
    }

    LOG.logFinestExiting(methodName);
  }


  /**
   * Single entry point into mRecipients: a recipient with an empty medium value (the email
   * address) is skipped, and one already present per NotificationRecipient.equals is not added
   * again, so overlapping sources such as a user who is also in a notified group yield one entry.
   */
  private void addUserRecipient(NotificationRecipient pUser) {
    String methodName = "addUserRecipient";
    LOG.logFinestEntering(methodName, pUser);
    if (FlexCommonUtils.isNotEmpty(pUser.getMediumValue())) {
      if (!mRecipients.contains(pUser)) {
        mRecipients.add(pUser);
      }
    } else {
      LOG.logFinest(methodName,
          "Email address is not valid for {0}, skipping notification for the user", pUser);
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Returns a fixed server-relative path for templates to build links with.
   */
  @SuggestionMethodMeta(description = "Returns the URI of the approval tasks page.",
      params = {})
  public String getApprovalTaskUrlPath() {
    return "/flexdeploy/faces/approvaltasks";
  }

  @SuggestionMethodMeta(description = "Returns the URI of the human tasks page.", params = {})
  public String getHumanTaskUrlPath() {
    return "/flexdeploy/faces/humantasks";
  }

  /**
   * Only records the flag; it affects hasAttachments here and is read by other code through
   * isSendLogAttachments.
   */
  @SuggestionMethodMeta(description = "Sets whether plugin logs should be attached to the notification.",
      params = { "isSentLogAttachments" })
  public void sendLogAttachments(boolean pSendLogAttachments) {
    mSendLogAttachments = pSendLogAttachments;
  }

  /**
   * Builds a NotifFolder for the given id and attaches each ancestor folder from FolderPathCache,
   * walking parent ids upward; returns null when the folder itself is not in the cache.
   */
  protected NotifFolder getFolderWithHierarchy(Long pFolderId) {

    String methodName = "getFolderWithHierarchy";
    LOG.logFinestEntering(methodName);
    NotifFolder folder = null;
    CachedFolderSummary folderRow = FolderPathCache.singleton().getFolderDetails(pFolderId);
    if (folderRow != null) {
      folder = populateFolder(folderRow);
      // Each pass moves folderRow to its parent, so the loop adds the nearest parent first and
      // ends at the folder whose parent id is null; for a folder C under B under A, B is added and
      // then A.
      for (Long parentFolderId = folderRow.getParentFolderID(); parentFolderId != null; parentFolderId =
          folderRow.getParentFolderID()) {
        folderRow = FolderPathCache.singleton().getFolderDetails(folderRow.getParentFolderID());
        folder.addFolderToHierarchy(populateFolder(folderRow));
      }
    }
    LOG.logFinestExiting(methodName, folder);
    return folder;
  }

  /**
   * Copies the cached folder fields, including the parent id, into a new notification folder
   * object.
   */
  private NotifFolder populateFolder(CachedFolderSummary pFolderData) {
    NotifFolder folder = new NotifFolder();
    folder.setApplication(pFolderData.isApplication());
    folder.setDescription(pFolderData.getDescription());
    folder.setFolderId(pFolderData.getFolderID());
    folder.setActive(pFolderData.isActive());
    folder.setName(pFolderData.getFolderName());
    folder.setParentFolderId(pFolderData.getParentFolderID());
    return folder;
  }

  protected String getUserFullName(String pUserName) {
    return FlexUserUtils.getUserFullName(pUserName);
  }

  /**
   * Returns the warning text only when the configured server base URL equals the hard-coded URL
   * literal; any other value yields an empty string so templates can always append the result.
   */
  @SuggestionMethodMeta(
      description = "Returns a warning message if Base Server URL is not configured in System Settings.",
      params = {})
  public String showTextForMissingUrlSetup() {
    if ("http://fdserver:9080"
        .equals(FlexDeploySettings.singleton().getServerBaseURL())) {
      return "Please ask an administrator to setup the System Setting [Server Base URL] so that your links will work. ";
    }
    return "";
  }

  /**
   * Returns null here; payloads in this class carry no human task identity.
   */
  @Override
  @SuggestionMethodMeta(internalPublic = true, description = "Internal", params = {})
  public String getHumanTaskIdentityUuid() {
    return null;
  }

  @SuggestionMethodMeta(description = "Returns whether plugin log attachments should be included in notification.",
      params = {})
  public boolean isSendLogAttachments() {
    return mSendLogAttachments;
  }

  @SuggestionMethodMeta(
      description = "Sets whether notes and notes attachments should be included in notification.",
      params = { "isShowNotesAndSendAttachments" })
  public void showNotesAndSendAttachments(boolean pShowNotesAndSendAttachments) {
    mShowNotesAndSendAttachments = pShowNotesAndSendAttachments;
  }

  @SuggestionMethodMeta(
      description = "Returns whether notes and notes attachments should be included in notification.",
      params = {})
  public boolean isShowNotesAndSendAttachments() {
    return mShowNotesAndSendAttachments;
  }

  /**
   * True when a template attachment exists or either flag is set, even if no logs or notes turn
   * out to exist for the notification.
   */
  @Override
  @SuggestionMethodMeta(
      description = "Returns whether the template as any attachments (logs, notes, or custom).",
      params = {})
  public boolean hasAttachments() {
    return mTemplateAttachments.size() > 0 || isSendLogAttachments()
        || isShowNotesAndSendAttachments();
  }

  /**
   * Delegates with no content type, which is then derived from the name's extension.
   */
  @SuggestionMethodMeta(
      description = "Adds an email attachment with the given name for any Serlizable type data to the Template.",
      params = { "attachmentData", "attachmentName" })
  public void addAttachment(Serializable pAttachmentData, String pAttachmentName) {
    String methodName = "addAttachment";
    LOG.logFinestEntering(methodName, pAttachmentData);
    addAttachment(pAttachmentData, pAttachmentName, null);
    LOG.logFinestExiting(methodName);
  }

  @SuggestionMethodMeta(
      description = "Adds an email attachment with the given name for any Serlizable type data to the Template.",
      params = { "attachmentData" })
  public void addAttachment(Serializable pAttachmentData) {
    String methodName = "addAttachment";
    LOG.logFinestEntering(methodName, pAttachmentData);
    addAttachment(pAttachmentData, null, null);
    LOG.logFinestExiting(methodName);
  }

  /**
   * Numbers names from the current count of stored attachments: with two already stored, the next
   * name is attachment_3.
   */
  private String generateAttachmentName() {
    return "attachment_" + (mTemplateAttachments.size() + 1);
  }

  /**
   * Stores the attachment's toString text as UTF-8 bytes under the given or generated name; null
   * data and data whose text is empty add nothing.
   */
  @SuggestionMethodMeta(
      description = "Adds an email attachment with the given name and content type for any Serlizable type data to the Template.",
      params = { "attachmentData", "attachmentName", "contentType" })
  public void addAttachment(Serializable pAttachmentData, String pAttachmentName,
      String pContentType) {
    String methodName = "addAttachment";
    LOG.logFinestEntering(methodName, pAttachmentData, pAttachmentName, pContentType);
    if (pAttachmentData == null) {
      LOG.logInfo(methodName, "add attachment called with null value, ignoring..{0}",
          pAttachmentData);
    } else {
      byte[] attachmentBytes = new byte[0];
      // Generated names get a .txt extension only for String data, so other data types get a name
      // with no extension.
      if (FlexCommonUtils.isEmpty(pAttachmentName)) {
        pAttachmentName = generateAttachmentName();
        if (pAttachmentData instanceof String) {
          pAttachmentName = pAttachmentName + ".txt";
        }
      }
      String fileName = pAttachmentName;
      // Without a content type, MimetypesFileTypeMap picks one from the file name, so a name with
      // no known extension gets the map's default type.
      if (FlexCommonUtils.isEmpty(pContentType)) {
        pContentType = sFileTypeMap.getContentType(fileName);
      }

      try {
        // Failures while converting the value are logged and the attachment is skipped, because
        // attachmentBytes stays empty.
        String serlizableValue = pAttachmentData.toString();
        attachmentBytes = serlizableValue
            .getBytes(StandardCharsets.UTF_8);
      } catch (Exception e) {
        LOG.logWarning(methodName,
            String.format("Exception while adding attachments from template, ignoring %d", getId()),
            e);
      }
      // A zero-length result is not stored, so the next generated name reuses the same number.
      if (attachmentBytes.length > 0) {
        EmailAttachment attachment =
            new EmailAttachment(new ByteArrayInputStream(attachmentBytes), fileName, pContentType);
        mTemplateAttachments.add(attachment);
      }
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Byte array variant: the array is wrapped in a ByteArrayInputStream, which reads the caller's
   * array directly, and a zero-length array adds nothing.
   */
  @SuggestionMethodMeta(
      description = "Adds an email attachment with the given name and content type for byte array type data to the Template.",
      params = { "attachmentByte", "attachmentName", "contentType" })
  public void addAttachment(byte[] pAttachmentData, String pAttachmentName, String pContentType) {
    String methodName = "addAttachment";
    LOG.logFinestEntering(methodName, pAttachmentData, pAttachmentName, pContentType);
    if (pAttachmentData == null) {
      LOG.logInfo(methodName,
          "add attachment called with null value, ignoring..{0} file name{1}", pAttachmentData,
          pAttachmentName);
    } else {
      byte[] attachmentBytes = pAttachmentData;
      if (FlexCommonUtils.isEmpty(pAttachmentName)) {
        pAttachmentName = generateAttachmentName();
      }
      String fileName = pAttachmentName;
      if (FlexCommonUtils.isEmpty(pContentType)) {
        pContentType = sFileTypeMap.getContentType(fileName);
      }
      if (attachmentBytes.length > 0) {
        EmailAttachment attachment =
            new EmailAttachment(new ByteArrayInputStream(attachmentBytes), fileName, pContentType);
        mTemplateAttachments.add(attachment);
      }
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Returns a new list with the template attachments only; pipeline attachments loaded by
   * populatePipelineAttachmentsAndNotes are held separately in mPipelineAttachments.
   */
  @Override
  @SuggestionMethodMeta(
      description = "Returns the list of all available email attachments for this payload.",
      params = {})
  public List<EmailAttachment> getAttachments() throws SQLException {
    String methodName = "getAttachments";
    LOG.logFinestEntering(methodName);
    List<EmailAttachment> emailAttachments = new ArrayList<>();
    if (FlexCommonUtils.isNotEmpty(mTemplateAttachments)) {
      emailAttachments.addAll(mTemplateAttachments);
    }
    LOG.logFinestExiting(methodName, emailAttachments);
    return emailAttachments;
  }

  /**
   * Uses the identity hash rather than hashCode so each payload instance is distinguishable in
   * logs.
   */
  @Override
  @SuggestionMethodMeta(description = "Returns a string representation of this payload.",
      params = {})
  public String toString() {
    return getClass().getName() + "@" + System.identityHashCode(this) + " (" + getId() + ":"
        + mNotificationEventTypeEnum + ":"
        + mSendLogAttachments + ":" + mShowNotesAndSendAttachments + ")";
  }

  /**
   * Transient, so they are not serialized with the payload; both stay null until
   * populatePipelineAttachmentsAndNotes runs.
   */
  protected transient List<String> mPipelineNotes;
  protected transient List<EmailAttachment> mPipelineAttachments;

  /**
   * Loads the pipeline attachments of the given parent into mPipelineNotes and
   * mPipelineAttachments, replacing any earlier content on each call.
   */
  protected void populatePipelineAttachmentsAndNotes(Long pParentId,
      PipelineAttachmentParentTypeEnum pParentType)
      throws SQLException {
    String methodName = "populatePipelineAttachmentsAndNotes";
    LOG.logFinestEntering(methodName, pParentId, pParentType);
    mPipelineNotes = new ArrayList<>();
    mPipelineAttachments = new ArrayList<>();
    PipelineAttachmentDBAccess attachmentDB =
        new PipelineAttachmentDBAccess(FlexDeployAPITransaction.getCurrent());
    List<PipelineAttachmentDataObject> attachments =
        attachmentDB.getPipelineAttachments(pParentId, pParentType);

    if (FlexCommonUtils.isNotEmpty(attachments)) {
      for (PipelineAttachmentDataObject attachmentDataObj : attachments) {
        String notes = "";
        // Every attachment row adds exactly one note: its text for NOTE, a reference to the file
        // for FILE, and an empty string for any other type. For rows NOTE ok and FILE a.log the
        // notes are ok and See a.log, and the attachments hold only a.log.
        if (PipelineAttachmentTypeEnum.NOTE.name().equals(attachmentDataObj.getAttachmentType())) {
          notes = attachmentDataObj.getNote();
        } else if (PipelineAttachmentTypeEnum.FILE.name()
            .equals(attachmentDataObj.getAttachmentType())) {
          EmailAttachment emailAttachment = readFileAttachment(attachmentDataObj);
          mPipelineAttachments.add(emailAttachment);
          notes = "See " + emailAttachment.getName();
        }
        mPipelineNotes.add(notes);
      }
    }
    LOG.logFinestExiting(methodName);
  }

  /**
   * Rebuilds a stored file from its data fragments and wraps the bytes as an EmailAttachment with
   * the stored file name and content type.
   */
  private EmailAttachment readFileAttachment(PipelineAttachmentDataObject pAttachmentDataObj) {
    // read the attachments data
    String methodName = "readFileAttachment";
    LOG.logFinestEntering(methodName, pAttachmentDataObj);
    List<String> fileData = new ArrayList<>();

    // The TreeMap orders fragments by sequence number whatever order they arrive in (sequences 2,
    // 0, 1 are joined as 0, 1, 2); a repeated sequence number keeps the last fragment seen.
    SortedMap<Integer, String> map = new TreeMap<>();
    for (PipelineAttachmentDataDataObject attachmentData : pAttachmentDataObj
        .getPipelineAttachmentDatas()) {
      map.put(attachmentData.getSequenceNumber(), attachmentData.getDataFragment());
    }
    fileData = new ArrayList<>(map.values());
    // FlexCommonUtils.buildByteArrayFromStoredChunks turns the ordered fragment strings into the
    // file's bytes.
    InputStream is = new ByteArrayInputStream(FlexCommonUtils.buildByteArrayFromStoredChunks(fileData));
    EmailAttachment att = new EmailAttachment(is, pAttachmentDataObj.getFileName(),
        pAttachmentDataObj.getContentType());
    LOG.logFinestExiting(methodName, att);
    return att;
  }

  /**
   * Returns the execution snapshot row for one pipeline stage execution, or null when no row
   * matches; the query is limited to one row.
   */
  protected PipelineStageExecutionSnapshotQueryResultRow getPipelineStageExecutionSnapshotQueryResultRow(
      Long pPipelineStageExecId) throws SQLException {
    String methodName = "getPipelineStageExecutionSnapshotQueryResultRow";
    LOG.logFinestEntering(methodName, pPipelineStageExecId);
    PipelineStageExecutionSnapshotQueryResultRow row = null;
    PipelineStageExecutionSnapshotQuery
        query = new PipelineStageExecutionSnapshotQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(
        PipelineStageExecutionSnapshotQueryResultRow.PIPELINESTAGEEXECID_INDEX,
        pPipelineStageExecId);
    List<PipelineStageExecutionSnapshotQueryResultRow> result =
        query.selectAll(FlexDeployAPITransaction.getCurrent(), 1);
    if (FlexCommonUtils.isNotEmpty(result)) {
      row = result.get(0);
    }
    LOG.logFinestExiting(methodName, row);
    return row;
  }

  /**
   * Groups commits by repository URL, one NotifScmCommit per repository, keeping the order in
   * which each repository first appears: commits from repoA, repoB, repoA give two entries, repoA
   * holding two commits and listed first.
   */
  protected List<NotifScmCommit> toNotifScmCommits(
      List<ScmCommitDataObject> pScmCommitDataObjects) {
    String methodName = "toNotifScmCommits";
    LOG.logInfoEntering(methodName, pScmCommitDataObjects);

    // LinkedHashMap rather than HashMap keeps the grouped result in input order.
    Map<String, NotifScmCommit> map = new LinkedHashMap<>();

    for (ScmCommitDataObject dobj : pScmCommitDataObjects) {
      NotifScmCommit notifScmCommit = map.get(dobj.getRepoUrl());
      if (notifScmCommit == null) {
        notifScmCommit = new NotifScmCommit(dobj.getRepoUrl());
        map.put(dobj.getRepoUrl(), notifScmCommit);
      }
      notifScmCommit.addScmCommitDataObject(dobj);
    }

    List<NotifScmCommit> scmCommits = new ArrayList<>(map.values());
    LOG.logFinestExiting(methodName, scmCommits);

    return scmCommits;
  }


}
