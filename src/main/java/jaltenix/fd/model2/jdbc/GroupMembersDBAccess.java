package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FdUserGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserGroupTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class provides db access to group memberships.
 */
public class GroupMembersDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = GroupMembersDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


  /**
   * Constructor with a transaction
   * 
   * @param pTxn FlexDeployAPITransaction
   */
  public GroupMembersDBAccess(FlexDeployAPITransaction pTxn)
  {
    super(pTxn);
  }

  /**
   * Creates a group membership for each list item whose user is not yet in the group.
   * 
   * @param pUserGroupObjects List of FdUserGroupsDataObject
   * 
   * @throws SQLException Thrown by JDBC
   */
  public void createGroupMembers( List<FdUserGroupDataObject> pUserGroupObjects )
    throws SQLException
  {
    final String methodName = "createGroupMembers";
    LOG.logFinerEntering( methodName, pUserGroupObjects );

    /* Retrieve existing users in the groups. */
    List<Long> existingUsers = getExistingUserIdsFromGroup( pUserGroupObjects.get( 0 ).getGroupId() );

    /* For each group-user mapping, insert into database. */
    for ( FdUserGroupDataObject userGroupObject : pUserGroupObjects )
    {
      /*
       * This check assumes that the new group users specified in pUserGroupObjects is all belonging to the same
       * group.
       */
      if ( !existingUsers.contains( userGroupObject.getUserId() ) )
      {
        // A user listed twice in the input is inserted twice, because existingUsers is read once
        // before the loop and never updated with the new rows.
        FdUserGroupDBRow row = FdUserGroupDBRow.getTableDef().createNewRow( getTransaction() );
        row.fromDataObject( userGroupObject );
        row.insert( getTransaction() );
      }
    }

    // Only the first item's group is read, so every item must share that group; an item for a
    // different group is checked against the wrong member list and may insert a duplicate. An
    // empty list fails on get(0) before any row is written.
    LOG.logFinerExiting( methodName );
  }

  /**
   * Find a group with the given ID. If not found, throw an exception. For each user in the list that doesn't
   * exist, throws an exception. If the user is already in the group, does nothing. If not add the user into the
   * group.
   * 
   * @param pGroupId Long
   * @param pUserIds List of Long
   * 
   * @throws FlexDeployRowNotFoundException If the pGroupId or pUserIds doesn't exist.
   * @throws SQLException An exception thrown by JDBC.
   */
  public void createGroupMembers( Long pGroupId, List<Long> pUserIds )
    throws SQLException
  {
    final String methodName = "createGroupMembers";

    LOG.logFinerEntering( methodName, pGroupId, pUserIds );

    GroupDBAccess groupDBAccess = new GroupDBAccess( getTransaction() );
    FdGroupDataObject groupRow = groupDBAccess.getGroupById( pGroupId );

    if ( groupRow == null )
    {
      // The group is checked first, so a missing group reports a group error even when the user
      // ids are also invalid.
      throw new FlexDeployRowNotFoundException( pGroupId, "Group" );
    }

    UserDBAccess userDBAccess = new UserDBAccess( getTransaction() );
    List<Long> validUsers = userDBAccess.getValidUserIds( pUserIds );
    // Only the ids in pUserIds are looked up, rather than the whole group, so the check stays
    // small for large groups.
    List<Long> existingUsersInGroups = getMemberUsersByGroupIdAndUserId( pGroupId, pUserIds );

    for ( Long userId : pUserIds )
    {
      // Validation runs inside the insert loop, so an unknown id later in the list throws after
      // earlier users were already inserted; whether those rows persist depends on the caller's
      // transaction.
      if ( !validUsers.contains( userId ) )
      {
        throw new FlexDeployRowNotFoundException( userId, "User" );
      }

      // existingUsersInGroups is fetched once before the loop, so a user id repeated in pUserIds
      // passes this check each time and is inserted more than once.
      if ( !existingUsersInGroups.contains( userId ) )
      {
        FdUserGroupDBRow row = FdUserGroupDBRow.getTableDef().createNewRow( getTransaction() );

        row.setGroupId( pGroupId );
        row.setUserId( userId );

        row.insert( getTransaction() );
      }
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Deletes the group memberships of the specified users from a group.
   * 
   * @param pGroupId Long
   * @param pUserIds List of Long
   * 
   * @throws SQLException SQLException exception thrown by JDBC
   */
  public void deleteGroupMembers( Long pGroupId, List<Long> pUserIds )
    throws SQLException
  {
    final String methodName = "deleteGroupMembers";

    LOG.logFinerEntering( methodName, pGroupId, pUserIds );

    // Only memberships that exist are loaded and deleted, so ids that are not members of the
    // group, or unknown ids, are skipped silently instead of raising an error.
    List<FdUserGroupDBRow> existingUsers = getExistingUsersFromGroup( pGroupId, pUserIds );

    for ( FdUserGroupDBRow row : existingUsers )
    {
      row.delete( getTransaction() );
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Retrieves the group members matching the given criteria.
   *
   * @param pQueryCriteria {@link FlexDBQueryCriteria}
   * @param pOrderByCriteria {@link FlexDBOrderByCriteria}
   * @param pPageInput {@link FlexPageInput}
   * 
   * @return {@link PaginatedResponse&lt;GroupMembersQueryResultRow&gt;} Paginated list of group members
   * 
   * @throws SQLException Thrown by JDBC
   */
  public PaginatedResponse<GroupMembersQueryResultRow> getGroupMembersByQueryAndOrderCriteria(
    FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput )
    throws SQLException
  {
    // The logged method name differs from the real method name, so search the logs for this
    // string.
    final String methodName = "getFdUserGroupsByQueryAndOrderCriteria";
    LOG.logFinerEntering( methodName, pQueryCriteria, pOrderByCriteria, pPageInput );

    GroupMembersQuery query = new GroupMembersQuery();
    query.setQueryCriteria( pQueryCriteria );
    query.setOrderByCriteria( pOrderByCriteria );
    PaginatedResponse<GroupMembersQueryResultRow> response = query.selectAll2( getTransaction(), pPageInput );

    LOG.logFinerExiting( methodName, response );
    return response;
  }

  /**
   * Delete a group membership entry. If the group or user doesn't exist then throws an exception.
   * 
   * @param pGroupId Long
   * @param pUserId Long
   * 
   * @throws SQLException Thrown by JDBC
   */
  public void deleteGroupMember( Long pGroupId, Long pUserId )
    throws SQLException
  {
    final String methodName = "deleteGroupMember";

    LOG.logFinerEntering( methodName, pGroupId, pUserId );

    // The criteria are built before the existence checks but are used only by the selectOne below.
    FlexDBQueryCriteria criteria = FdUserGroupDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual( FdUserGroupDBRow.USERID_INDEX, pUserId );
    criteria.andEqual( FdUserGroupDBRow.GROUPID_INDEX, pGroupId );

    GroupDBAccess groupDBAccess = new GroupDBAccess( getTransaction() );
    FdGroupDataObject groupRow = groupDBAccess.getGroupById( pGroupId );

    if ( groupRow == null )
    {
      // Unlike the list delete, this method reports a missing group or user, but an existing user
      // who is not a member of the group is still a silent no-op.
      throw new FlexDeployRowNotFoundException( pGroupId, "Group" );
    }

    UserDBAccess userDBAccess = new UserDBAccess( getTransaction() );
    FdUserDataObject userRow = userDBAccess.getUserById( pUserId );

    if ( userRow == null )
    {
      throw new FlexDeployRowNotFoundException( pUserId, "User" );
    }

    // selectOne on group id plus user id yields at most the one membership row for the pair; null
    // means there is nothing to delete.
    final FdUserGroupDBRow row = FdUserGroupDBRow.getTableDef().selectOne( getTransaction(), criteria );
    if ( row != null )
    {
      row.delete( getTransaction() );
    }
    LOG.logFinerExiting( methodName );
  }

  /**
   * Tranform the given database row to POJO.
   * 
   * @param pFdUserGroupRows List of FdUserGroupDBRow
   * 
   * @return List of FdUserGroupDataObject
   * 
   * @throws SQLException Thrown by JDBC
   */
  private List<FdUserGroupDataObject> toFdUserGroupsDataObject( List<FdUserGroupDBRow> pFdUserGroupRows )
    throws SQLException
  {
    final String methodName = "toFdUserGroupDataObject";
    LOG.logFinerEntering( methodName, pFdUserGroupRows );

    List<FdUserGroupDataObject> pojoList = new ArrayList<>();

    for ( FdUserGroupDBRow row : pFdUserGroupRows )
    {
      // Rows keep their order, so the result lines up index for index with the input list.
      FdUserGroupDataObject userObject = row.toDataObject();
      pojoList.add( userObject );
    }
    LOG.logFinerExiting( methodName, pojoList );

    return pojoList;
  }

  /**
   * Retrieves a list of user ids that belong to the group.
   * 
   * @param pGroupId Long
   * 
   * @return List of user id
   * 
   * @throws SQLException
   */
  private List<Long> getExistingUserIdsFromGroup( Long pGroupId )
    throws SQLException
  {
    final String methodName = "getExistingUserIdsFromGroup";
    LOG.logFinerEntering( methodName );

    List<FdUserGroupDBRow> userRows = getExistingUsersFromGroup( pGroupId );
    // Collects every member of the group regardless of the new users, so the cost grows with group
    // size.
    List<Long> userIds = userRows.stream().map( row -> row.getUserId() ).collect( Collectors.toList() );

    LOG.logFinestExiting( methodName, userIds );

    return userIds;
  }

  /**
   * Fetches all of the users of the group.
   * 
   * @param pGroupId Long
   * 
   * @return List of FdUserGroupDBRow
   * 
   * @throws SQLException
   */
  private List<FdUserGroupDBRow> getExistingUsersFromGroup( Long pGroupId )
    throws SQLException
  {
    final String methodName = "getExistingUsersFromGroup";

    LOG.logFinerEntering( methodName );

    FlexDBQueryCriteria criteria = FdUserGroupDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual( FdUserGroupDBRow.GROUPID_INDEX, pGroupId );
    List<FdUserGroupDBRow> userRows = FdUserGroupDBRow.getTableDef().selectAll( getTransaction(), criteria );

    // Entry is logged at finer level and exit at finest, so at finer level only the entry line
    // shows.
    LOG.logFinestExiting( methodName );

    return userRows;
  }

  /**
   * Fetches all of the users with userIds have been assigned a membership to the group specified with pGroupId.
   *
   * @param pGroupId Long
   * @param pUserIds List of Long
   *
   * @return List of FdUserGroupsDBRow
   *
   * @throws SQLException
   */
  private List<FdUserGroupDBRow> getExistingUsersFromGroup( Long pGroupId, List<Long> pUserIds )
    throws SQLException
  {
    final String methodName = "getExistingUsersFromGroup";

    LOG.logFinerEntering( methodName );

    FlexDBQueryCriteria criteria = FdUserGroupDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual( FdUserGroupDBRow.GROUPID_INDEX, pGroupId );
    // An IN clause over pUserIds; how an empty list is rendered depends on the criteria builder.
    criteria.andIN( FdUserGroupDBRow.USERID_INDEX, pUserIds );
    List<FdUserGroupDBRow> userRows = FdUserGroupDBRow.getTableDef().selectAll( getTransaction(), criteria );

    LOG.logFinestExiting( methodName );
    return userRows;
  }

  /**
   * Fetches the ids of the users with userIds that have been assigned a membership to the group specified with
   * pGroupId.
   *
   * @param pGroupId Long
   * @param pUserIds List of Long
   *
   * @return List of user ids
   *
   * @throws SQLException
   */
  private List<Long> getMemberUsersByGroupIdAndUserId( Long pGroupId, List<Long> pUserIds )
    throws SQLException
  {
    final String methodName = "getMemberUsersByGroupIdAndUserId";

    LOG.logFinerEntering( methodName, pGroupId, pUserIds );

    FlexDBQueryCriteria criteria = FdUserGroupDBRow.getTableDef().createQueryCriteria();

    criteria.andEqual( FdUserGroupDBRow.GROUPID_INDEX, pGroupId );
    criteria.andIN( FdUserGroupDBRow.USERID_INDEX, pUserIds );

    /* Partial select statement that only fetches the user id column. */
    FlexSelectPartialStatement<FdUserGroupDBRow> stmt = new FlexSelectPartialStatement<>( getTransaction(),
      FdUserGroupTableDef.singleton(), -1 );

    // Only the user id column is selected, so the other getters on these partially filled rows
    // must not be relied on.
    stmt.select( FdUserGroupDBRow.USERID_NAME );
    stmt.setQueryCriteria( criteria );
    stmt.execute();

    List<FdUserGroupDBRow> existingRows = stmt.getRows();
    List<Long> existingUserGroups = new ArrayList<>();
    for ( FdUserGroupDBRow existingRow : existingRows )
    {
      existingUserGroups.add( existingRow.getUserId() );
    }

    LOG.logFinestExiting( methodName, existingUserGroups );

    return existingUserGroups;
  }

  /**
   * Creates a group membership for specified group and user name.
   *
   * @param pGroupName String groupname
   * @param pUserName String Username
   * 
   * @throws SQLException
   */
  public void createGroupMember( String pGroupName, String pUserName )
    throws SQLException
  {
    final String methodName = "createGroupMember";

    LOG.logFinerEntering( methodName, pGroupName, pUserName );

    // Both names are validated before any lookup, so empty input never reaches the database.
    if ( FlexCommonUtils.isEmpty( pGroupName ) )
    {
      throw new FlexDeployMissingRequiredInputException( "Groupname" );
    }

    if ( FlexCommonUtils.isEmpty( pUserName ) )
    {
      throw new FlexDeployMissingRequiredInputException( "Username" );
    }

    GroupDBAccess groupDBAccess = new GroupDBAccess( getTransaction() );
    UserDBAccess userDBAccess = new UserDBAccess( getTransaction() );

    /*
     * As the input is a group and user name instead of their ids,
     * we need to retrieve their ids then invoke createGroupMembers method.
     */
    Long groupId = groupDBAccess.getGroupIdByGroupName( pGroupName );
    // Both lookups run before either null check, so a missing group is reported even when the user
    // is also missing.
    Long userId = userDBAccess.getUserIdByUserName( pUserName );

    if ( groupId == null )
    {
      // FDML-25505 covers an unknown group name and FDML-25506 an unknown user name; these codes
      // differ from the row-not-found errors raised by the id-based methods.
      throw new FlexDeployValidationException( "FDML-25505", pGroupName );
    }
    if ( userId == null )
    {
      throw new FlexDeployValidationException( "FDML-25506", pUserName );
    }
    List<Long> userIds = new ArrayList<>();
    userIds.add( userId );
    // Sends a one-element list to the id-based overload, which checks the group again and skips
    // the insert if the user is already a member, so repeating the call is harmless.
    createGroupMembers( groupId, userIds );

    LOG.logFinerExiting( methodName );

  }

  /**
   * Deletes a group membership for specified group and user name.
   *
   * @param pGroupName String group name
   * @param pUserName String user name
   * 
   * @throws SQLException
   */
  public void deleteGroupMember( String pGroupName, String pUserName )
    throws SQLException
  {
    final String methodName = "deleteGroupMember";

    LOG.logFinerEntering( methodName, pGroupName, pUserName );

    if ( FlexCommonUtils.isEmpty( pGroupName ) )
    {
      throw new FlexDeployMissingRequiredInputException( "Groupname" );
    }

    if ( FlexCommonUtils.isEmpty( pUserName ) )
    {
      throw new FlexDeployMissingRequiredInputException( "Username" );
    }

    GroupDBAccess groupDBAccess = new GroupDBAccess( getTransaction() );
    UserDBAccess userDBAccess = new UserDBAccess( getTransaction() );

    /*
     * As the input is a group and user name instead of their ids, we need to
     * retrieve their ids then invoke deleteGroupMember method.
     */
    Long groupId = groupDBAccess.getGroupIdByGroupName( pGroupName );
    Long userId = userDBAccess.getUserIdByUserName( pUserName );

    if ( groupId == null )
    {
      throw new FlexDeployValidationException( "FDML-25505", pGroupName );
    }
    if ( userId == null )
    {
      throw new FlexDeployValidationException( "FDML-25506", pUserName );
    }
    // Calls the id-based overload, which fetches the group and user by id again after the name
    // lookups; a membership that does not exist is ignored without error.
    deleteGroupMember( groupId, userId );

    LOG.logFinerExiting( methodName );
  }

}
