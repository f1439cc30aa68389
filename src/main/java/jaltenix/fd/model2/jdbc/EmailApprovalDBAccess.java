package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.pojos.email.ApprovalEmailResponse;
import jaltenix.fd.model.pojos.email.EmailActionEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePipelineRoleMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePipelineRoleMembersQueryResultRow;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.HumanTaskIdentityDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;
import jaltenix.fd.model2.pojo.PipelineStageGateExecDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.fd.model2.pojo.PipelineStageStepExecDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DB Access methods related to email approval responses.
 *
 */
public class EmailApprovalDBAccess extends AbstractDBAccess {

    private static final String CLZ_NAM = EmailApprovalDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    /**
     * Constructor.
     *
     * @param pFlexDeployAPITransaction Transaction object
     */
    public EmailApprovalDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * When a FlexDeploy recipient replies to our email with an approve, reject or complete action, then we get notified
     * with the reply identifier and we must determine if it is for a GroupHumanTask, a Pipeline GateExecution
     * or a Pipeline StepExecution.
     * If we find a match, then queries will be called to find the target user associated to this email,
     * and the response object gets populated with those objects.
     *
     * @param pResponse Email Approve/Reject response object
     */
    public void processApproveOrRejectEmailResponse(ApprovalEmailResponse pResponse) throws SQLException {
        final String methodName = "processApproveOrRejectEmailResponse";
        LOG.logInfoEntering(methodName, pResponse);

        String emailAddress = pResponse.getActionFrom();
        String replyIdentifier = pResponse.getReplyIdentifier();

        UserDBAccess userDbAccess = new UserDBAccess(getTransaction());
        // One address can map to several users, and every one is offered to the lookups below; an
        // empty result means nothing is matched and the reply is only logged.
        List<FdUserDataObject> users = userDbAccess.getUsersINEmails(Arrays.asList(emailAddress));
        if (FlexCommonUtils.isNotEmpty(users)) {
            //Check group human tasks first:
            boolean identifierFound = processApproveOrRejectEmailResponseForGroupHumanTask(pResponse, users);
            if(!identifierFound) {
                //When COMPLETED, step executions are checked, otherwise gate executions are checked.
                boolean isComplete = pResponse.getAction().equals(EmailActionEnum.COMPLETED);
                // COMPLETED replies are matched only against step executions and all other actions
                // only against gate executions, so an approve or reject carrying a step identifier
                // is never found.
                if(isComplete) {
                    identifierFound = processCompleteEmailResponseForStepExecution(pResponse, users);
                    LOG.logInfo(methodName, "Identifier {0} not found on StepExecution", replyIdentifier);
                }
                else {
                    identifierFound = processApproveOrRejectEmailResponseForGateExecution(pResponse, users);
                    LOG.logInfo(methodName, "Identifier {0} not found on Human Task", replyIdentifier);
                }
            }

            // Nothing is thrown when no match is found; the method returns normally and the reply
            // is only logged as unprocessed.
            if(!identifierFound) {
                LOG.logInfo(methodName, "Identifier {0} not found on Pipeline Gate Execution", replyIdentifier);
                LOG.logWarning(methodName, "Approve/Reject reply will not be processed, and email will be deleted.");
            }
        }
        else {
            LOG.logWarning(methodName, "No FlexDeploy user associated to email address {0}.  " +
                    "Task for identifier {1} will not be completed, and email will be deleted." ,
                    emailAddress, replyIdentifier);
        }

        LOG.logInfoExiting(methodName);
    }

    /**
     * @param pResponse Approve Reject response object
     * @param pUsersByEmail FD users matching email value
     * @return True if replyIdentifier found on a HumanTask
     * @throws SQLException Database access error
     */
    private boolean processApproveOrRejectEmailResponseForGroupHumanTask(ApprovalEmailResponse pResponse, List<FdUserDataObject> pUsersByEmail) throws SQLException {
        final String methodName = "processApproveOrRejectEmailResponseForGroupHumanTask";
        LOG.logInfoEntering(methodName, pResponse, pUsersByEmail);

        String taskIdentifier = pResponse.getReplyIdentifier();
        boolean identifierFound = false;

        HumanTaskIdentityDataObject taskIdentifierRow = new HumanTaskDBAccess(getTransaction()).getHumanTaskIdentityByIdentifier(pResponse.getReplyIdentifier());

        FdUserDataObject targetUser = null;
        if(taskIdentifierRow != null) {
            Long taskId = taskIdentifierRow.getTaskId();
            HumanTaskDataObject taskRow = new HumanTaskDBAccess(getTransaction()).getHumanTaskByTaskId(taskId);
            if (taskRow != null) {
                String taskStatus = taskRow.getTaskStatus();
                // Only a PENDING task can be matched; any other status leaves targetUser null, so
                // false is returned and the caller moves on to step or gate executions with the
                // same identifier.
                if(FlexDeployModelConstants.TASK_STATUS_PENDING.equals(taskStatus)) {
                    Long groupId = taskRow.getGroupId();
                    // The break leaves only the group loop, so scanning goes on through the
                    // remaining users and the last user whose groups include the task's group
                    // becomes the target.
                    for(FdUserDataObject user : pUsersByEmail) {
                        List<FdUserGroupDataObject> userGroups = user.getUserGroups();
                        // user.getUserGroups() is iterated directly, so each user from
                        // getUsersINEmails must carry a non-null group list, and a group with a
                        // null id throws here.
                        for(FdUserGroupDataObject userGroup : userGroups) {
                            if(userGroup.getGroupId().equals(groupId)) {
                                targetUser = user;
                                break;
                            }
                        }
                    }
                }
                else {
                    LOG.logWarning(methodName, "Human Task {0} found, but status is {1}.  Only PENDING tasks can be approved/rejected.", taskId, taskStatus);
                }
            }
            else {
                LOG.logWarning(methodName, "Human Task for id {0} not found", taskId);
            }

            // The task, user and group names are set on pResponse only when a member user was
            // found, so on a false result the response is left untouched for the next lookup.
            if (targetUser != null) {
                pResponse.setTaskDataObject(taskRow);
                pResponse.setTargetUser(targetUser);
                // Group names are reloaded by user name from the active memberships, which is a
                // separate lookup from the user's group objects used for matching above.
                pResponse.setTargetUserGroups(getUserGroupNames(targetUser.getUserName()));
                identifierFound = true;
            }
        }
        else {
            LOG.logWarning(methodName, "Human Task Identifier {0} record not found", taskIdentifier);
        }

        LOG.logInfoExiting(methodName, identifierFound);
        return identifierFound;
    }

    /**
     * @param pResponse Approve Reject response object
     * @param pUsersByEmail FD users matching email value
     * @return True if replyIdentifier found on a gate execution with a matching user
     * @throws SQLException Database access error
     */
    private boolean processApproveOrRejectEmailResponseForGateExecution(ApprovalEmailResponse pResponse, List<FdUserDataObject> pUsersByEmail) throws SQLException {
        final String methodName = "processApproveOrRejectEmailResponseForGateExecution";
        LOG.logInfoEntering(methodName, pResponse, pUsersByEmail);

        boolean identifierFound = false;

        PipelineStageGateExecDataObject gateExecRow  = new PipelineStageGateExecDBAccess(getTransaction()).getPipelineStageGateExecByReplyIdentifier(pResponse.getReplyIdentifier());

        if(gateExecRow != null) {
            // The gate definition is dereferenced without a null check, so a gate execution must
            // always point to an existing gate.
            PipelineStageGateDataObject stageGate = new PipelineStageGateDBAccess(getTransaction()).getPipelineStageGateById(gateExecRow.getPipelineStageGateId());

            FdUserDataObject targetUser = retrieveTargetUser(pUsersByEmail,
                    stageGate.getPipelineRoleId(),
                    gateExecRow.getPipelineStageExecId());

            if (targetUser != null) {
                pResponse.setGateExecDataObject(gateExecRow);
                pResponse.setTargetUser(targetUser);
                pResponse.setTargetUserGroups(getUserGroupNames(targetUser.getUserName()));
                identifierFound = true;
            }
        }

        return identifierFound;
    }

    /**
     * A "Complete" action will refer to a PipelineStageStepExecDataObject, instead of PipelineStageGateExecDataObject.
     *
     * @param pResponse Approve Reject response object
     * @param pUsersByEmail FD users matching email value
     * @return True if replyIdentifier found on a step execution with a matching user
     * @throws SQLException Database access error
     */
    private boolean processCompleteEmailResponseForStepExecution(ApprovalEmailResponse pResponse, List<FdUserDataObject> pUsersByEmail) throws SQLException {
        final String methodName = "processCompleteEmailResponseForStepExecution";
        LOG.logInfoEntering(methodName, pResponse, pUsersByEmail);

        boolean identifierFound = false;

        PipelineStageStepExecDataObject stepExecRow  = new PipelineStageStepExecDBAccess(getTransaction()).getPipelineStageStepExecByReplyIdentifier(pResponse.getReplyIdentifier());

        if(stepExecRow != null) {
            // The step definition is dereferenced without a null check, so a step execution must
            // always point to an existing step.
            PipelineStageStepDataObject stageStep = new PipelineStageStepDBAccess(getTransaction()).getPipelineStageStepById(stepExecRow.getPipelineStageStepId());

            FdUserDataObject targetUser = retrieveTargetUser(pUsersByEmail,
                    stageStep.getPipelineRoleId(),
                    stepExecRow.getPipelineStageExecId());

            if (targetUser != null) {
                pResponse.setStepExecDataObject(stepExecRow);
                pResponse.setTargetUser(targetUser);
                pResponse.setTargetUserGroups(getUserGroupNames(targetUser.getUserName()));
                identifierFound = true;
            }
        }

        return identifierFound;
    }

    /**
     * Searches for the user that matches the users by email list.  This is also passed the pipeline role and
     * stage execution from a gate/step execution, so we can find the matching user.
     *
     * @param pUsersByEmail FD users matching email value
     * @param pRoleId The role that the gate/step execution corresponds to
     * @param pStageExecId pipeline stage execution id associated to the gate/step execution
     * @return Matching user
     * @throws SQLException Database access error
     */
    private FdUserDataObject retrieveTargetUser(List<FdUserDataObject> pUsersByEmail, Long pRoleId, Long pStageExecId) throws SQLException {
        final String methodName = "retrieveTargetUser";
        LOG.logInfoEntering(methodName, pUsersByEmail, pRoleId, pStageExecId);

        FdUserDataObject targetUser = null;
        // The stage execution is looked up by id and dereferenced at once, as is the snapshot on
        // the next lines, so a missing stage execution or snapshot ends in a NullPointerException
        // rather than a false result.
        Long relSnapshotId = new PipelineStageExecDBAccess(getTransaction()).getPipelineStageExecById(pStageExecId).getRelSnapshotId();
        RelSnapshotDataObject relSnapshot = new ReleaseSnapshotDBAccess(getTransaction()).getSnapshotById(relSnapshotId);

        //Gets all the role members for this role and release that are direct users, not that are part of groups
        ReleasePipelineRoleMembersQuery query = new ReleasePipelineRoleMembersQuery();
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        // The role comes from the gate or step definition and the release definition from the
        // snapshot of the stage execution, so membership is judged per release. Type "U" keeps
        // only direct user members; a user who holds the role only through a group never matches
        // here.
        queryCriteria.andEqual(ReleasePipelineRoleMembersQueryResultRow.PIPELINEROLEID_INDEX, pRoleId);
        queryCriteria.andEqual(ReleasePipelineRoleMembersQueryResultRow.RELDEFINITIONID_INDEX, relSnapshot.getRelDefinitionId());
        queryCriteria.andEqual(ReleasePipelineRoleMembersQueryResultRow.MEMBERTYPE_INDEX, "U");
        // A limit of -1 is passed, so every role member row for the role and release is read
        // before matching.
        List<ReleasePipelineRoleMembersQueryResultRow> roleMembersRows = query.selectAll(getTransaction(), -1);

        // The break leaves only the inner loop, so the outer loop keeps going and the last user in
        // pUsersByEmail who is a direct role member wins. With users A and B both members, B is
        // returned.
        for(FdUserDataObject user : pUsersByEmail) {
            for(ReleasePipelineRoleMembersQueryResultRow roleMemberRow : roleMembersRows) {
                if(roleMemberRow.getUserId().equals(user.getUserId())) {
                    targetUser = user;
                    break;
                }
            }
        }

        LOG.logFinestExiting(methodName);
        return targetUser;
    }

    /**
     * Retrieves the list of group names that a user is a active member of.
     *
     * @param pUser Username value
     * @return Array list of group names
     * @throws SQLException Database access error
     */
    private List<String> getUserGroupNames(String pUser) throws SQLException {
        final String methodName = "getUserGroupNames";
        LOG.logFinestEntering(methodName, pUser);

        // Returns an empty list, never null, when the user has no active groups.
        List<String> groupNames     = new ArrayList<>();
        List<GroupMembersQueryResultRow> rows = new UserDBAccess(getTransaction()).getUserActiveGroups(pUser);
        for(GroupMembersQueryResultRow row : rows) {
            groupNames.add(row.getGroupName());
        }

        LOG.logFinestExiting(methodName, groupNames);
        return groupNames;
    }

}
