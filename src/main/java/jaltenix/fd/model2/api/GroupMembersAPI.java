/*
 * Exposes group membership operations: bulk and single adds and removes by ids or by names, a
 * paged search and a streamed search, each guarded by a GROUP security check. The write methods
 * and the paged search follow one pattern. Each checks access, opens a FlexDeployAPITransaction in
 * try-with-resources, delegates to a fresh GroupMembersDBAccess bound to it, commits if it writes,
 * and routes any exception to handleException. The streaming method instead builds a select
 * statement itself. It returns a publisher without closing the transaction it opened.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.GroupMembersDBAccess;
import jaltenix.fd.model2.jdbc.entities.FdUserGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.framework.impl.RowsPublisherCollector;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserGroupTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

import org.reactivestreams.Publisher;

public class GroupMembersAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = GroupMembersAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Creates group members for multiple groups and users.
	 *
	 * @param pUserGroupObjects List of FdUserGroupDataObject
	 */
	public void createGroupMembers(final List<FdUserGroupDataObject> pUserGroupObjects) {
		final String methodName = "createGroupMembers";
		LOG.logInfoEntering(methodName, pUserGroupObjects);
		// The access check runs before any transaction is opened; write methods require
		// create/update rights on GROUP, while the two search methods ask only for read rights.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		// try-with-resources closes the transaction before the catch block runs, so if the DB call
		// throws, commit is skipped and the transaction is already closed when handleException
		// sees the error.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// A new DB access object is bound to each transaction and is not kept between calls.
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			dbAccess.createGroupMembers(pUserGroupObjects);
			// Commit comes last, so all rows from the list are written in one transaction; an
			// exception partway through leaves this line unexecuted.
			transaction.commit();
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Creates group members for a single group with multiple users.
	 *
	 * @param pGroupId  Group identifier
	 * @param pUserIds  List of User identifiers
	 */
	public void createGroupMembers(final Long pGroupId, final List<Long> pUserIds) {
		final String methodName = "createGroupMembers";
		LOG.logInfoEntering(methodName, pGroupId, pUserIds);
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			dbAccess.createGroupMembers(pGroupId, pUserIds);
			transaction.commit();
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Deletes group members for a single group with multiple users.
	 *
	 * @param pGroupId  Group identifier
	 * @param pUserIds  List of User identifiers
	 */
	public void deleteGroupMembers(final Long pGroupId, final List<Long> pUserIds) {
		final String methodName = "deleteGroupMembers";
		LOG.logInfoEntering(methodName, pGroupId, pUserIds);
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			dbAccess.deleteGroupMembers(pGroupId, pUserIds);
			transaction.commit();
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Searches and returns paginated group members data for the filters.
	 *
	 * @param pQueryCriteria QueryCriteria
	 * @param pOrderByCriteria OrderByCriteria
	 * @param pPageInput Page input
	 * @return Paginated group members
	 */
	public PaginatedResponse<GroupMembersQueryResultRow> getGroupMembersByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria,
			final FlexDBOrderByCriteria pOrderByCriteria, final FlexPageInput pPageInput) {
		final String methodName = "getGroupMembersByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		// Starts as null, so if handleException returns instead of throwing, the caller receives
		// null rather than a page.
		PaginatedResponse<GroupMembersQueryResultRow> pojoList = null;
		// There is no commit here because the transaction only reads; try-with-resources closes it
		// once the page is built.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			pojoList = dbAccess.getGroupMembersByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Unlike the paged search, this method bypasses GroupMembersDBAccess and builds a select over
	 * the user-group table directly, returning it without executing it here. Setup exceptions are
	 * not routed through handleException.
	 */
	public Publisher<GroupMembersQueryResultRow> streamGroupMembers(final FlexDBQueryCriteria pQueryCriteria,
			final FlexDBOrderByCriteria pOrderByCriteria, final FlexPageInput pPageInput) {
		final String methodName = "streamGroupMembers";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria);
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		@SuppressWarnings("resource") // Transaction is handed over to the Publisher
		final FlexDeployAPITransaction transaction = initiateTransaction(methodName);
		final FdUserGroupTableDef def = FdUserGroupTableDef.singleton();
		// The page input goes into the statement's constructor, and the criteria and ordering are
		// set on it before the collector is attached.
		final FlexSelectAllStatement<FdUserGroupDBRow> stmt = new FlexSelectAllStatement<>(transaction, def, pPageInput);
		stmt.setQueryCriteria(pQueryCriteria);
		stmt.setOrderByCriteria(pOrderByCriteria);
		final RowsPublisherCollector<FdUserGroupDBRow, GroupMembersQueryResultRow> rowPublisher = new RowsPublisherCollector<>(
				stmt, transaction);
		// Statement and collector refer to each other: the collector was built with the statement,
		// and the statement now gets the collector as its row collector, so this call must follow
		// the collector's construction.
		stmt.setRowsCollector(rowPublisher);
		LOG.logInfoExiting(methodName);
		return rowPublisher;
	}

	/**
	 * Deletes group member.
	 *
	 * @param pGroupId GroupId
	 * @param pUserId User ID
	 */
	public void deleteGroupMember(final Long pGroupId, final Long pUserId) {
		final String methodName = "deleteGroupMember";
		LOG.logInfoEntering(methodName, pGroupId, pUserId);
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			// Identifies the membership by numeric ids, while the String overload below identifies
			// it by group and user names.
			dbAccess.deleteGroupMember(pGroupId, pUserId);
			transaction.commit();
		} catch (final Exception e) {
			handleException(e);
		}
	}

	/**
	 * Creates group member.
	 *
	 * @param pGroupName Group Name
	 * @param pUserName User Name
	 */
	public void createGroupMember(final String pGroupName, final String pUserName) {
		final String methodName = "createGroupMember";
		LOG.logInfoEntering(methodName, pGroupName, pUserName);
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			// This class does no name-to-id lookup; the names go to the DB access as given.
			dbAccess.createGroupMember(pGroupName, pUserName);
			transaction.commit();
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Deletes group member.
	 *
	 * @param pGroupName Group name
	 * @param pUserName User Name
	 */
	public void deleteGroupMember(final String pGroupName, final String pUserName) {
		final String methodName = "deleteGroupMember";
		LOG.logInfoEntering(methodName, pGroupName, pUserName);
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.GROUP);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			final GroupMembersDBAccess dbAccess = new GroupMembersDBAccess(transaction);
			dbAccess.deleteGroupMember(pGroupName, pUserName);
			transaction.commit();
		} catch (final Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

}
