/*
 * Provides the post-refresh operations as one API layer. Each public method logs its arguments,
 * opens a FlexDeployAPITransaction labelled with its own name, wraps that transaction in a new
 * PostRefreshDBAccess, and hands the work to the DBAccess method of the same name. Methods that
 * change data commit the transaction after that call returns; read methods never commit. Calls
 * share no state apart from the static logger, because each call builds its own transaction and
 * DBAccess. An exception inside the transaction block goes to the inherited handleException, and
 * if that returns, the method returns its result variable's initial value.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.PostRefreshStatusEnum;
import jaltenix.fd.model.pojos.postrefresh.PostRefreshDataObject;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.PostRefreshDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.postrefresh.ProjectsForPostRefreshRequestStatusQueryResultRow;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.PostRefreshRequestDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Facade class to serve API for various Post Refresh operations
 * This has all the API's used throughout Post Refresh Process
 */

public class PostRefreshAPI extends AbstractFlexDeployAPI {
	/**
	 * Fully qualified class name, used only to obtain the class logger below.
	 */
	private static final String CLZ_NAM = PostRefreshAPI.class.getName();
	/**
	 * Static logger shared by every method for its entering and exiting lines, so all calls log
	 * under this class's name.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Create and return PostRefreshDataObject POJO
	 * This will have details about the post refresh POJO
	 * 
	 * @return PostRefreshDataObject having post refresh POJO
	 */
	public PostRefreshDataObject derivePostRefreshDetails(Long pTargetGroupId, Long pRefreshedFromEnvironmentId,
			Long pRefreshedToEnvironmentId) {

		// The same name string labels both the log lines and the transaction opened below, so they
		// can be matched to each other.
		String methodName = "derivePostRefreshDetails";
		LOG.logInfoEntering(methodName, pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		// Access is checked against the refreshed-to environment only, not the source environment
		// or target group, and before any transaction is opened.
		checkDeploymentAccess(pRefreshedToEnvironmentId);
		PostRefreshDataObject postRefreshDataObject = null;
		// Try-with-resources closes the transaction on normal exit and on exception; this method
		// only reads, so it never commits.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			postRefreshDataObject = dbAccess.derivePostRefreshDetails(pTargetGroupId, pRefreshedFromEnvironmentId,
					pRefreshedToEnvironmentId);
		} catch (Exception e) {
			// If handleException returns rather than throwing, the caller receives the null set
			// above instead of a details object.
			handleException(e);
		}

		LOG.logInfoExiting(methodName, postRefreshDataObject);
		return postRefreshDataObject;

	}

	/**
	 * Check whether a post refresh request is running for the given target group
	 * and environments
	 * 
	 * @return boolean representing if a post refresh request is running
	 */
	public boolean isPostRefreshRequestRunning(Long pTargetGroupId, Long pRefreshedFromEnvironmentId,
			Long pRefreshedToEnvironmentId) {

		// Follows the same read-only pattern as derivePostRefreshDetails.
		String methodName = "isPostRefreshRequestRunning";
		LOG.logInfoEntering(methodName, pTargetGroupId, pRefreshedFromEnvironmentId, pRefreshedToEnvironmentId);
		// Same access rule as derivePostRefreshDetails: only the refreshed-to environment id is
		// checked, before the transaction opens.
		checkDeploymentAccess(pRefreshedToEnvironmentId);
		// False is the default, so a failed lookup whose exception handleException does not
		// rethrow is reported as not running.
		boolean isRequestRunning = false;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			isRequestRunning = dbAccess.isPostRefreshRequestRunning(pTargetGroupId, pRefreshedFromEnvironmentId,
					pRefreshedToEnvironmentId);
		} catch (Exception e) {
			// Any database error ends up here, skipping the assignment above.
			handleException(e);
		}

		LOG.logInfoExiting(methodName, isRequestRunning);
		return isRequestRunning;

	}

	/**
	 * Get Post Refresh Requests by status
	 * 
	 * @param pStatus
	 * @return List<PostRefreshRequestDataObject>
	 */
	public List<PostRefreshRequestDataObject> getPostRefreshRequestsByStatus(String pStatus) {
		String methodName = "getPostRefreshRequestsByStatus";
		LOG.logInfoEntering(methodName, pStatus);
		// Null, not an empty list, is what the caller gets when the query fails and
		// handleException returns.
		List<PostRefreshRequestDataObject> posrRefreshRequests = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The status string is forwarded as given, with no validation and no access check at
			// this layer.
			posrRefreshRequests = dbAccess.getPostRefreshRequestsByStatus(pStatus);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, posrRefreshRequests);
		return posrRefreshRequests;
	}

	/**
	 * Get Post Refresh Request by id
	 * 
	 * @param pPostRefreshRequestId
	 * @return PostRefreshDataObject
	 */
	public PostRefreshDataObject getPostRefreshRequestById(Long pPostRefreshRequestId) {
		String methodName = "getPostRefreshRequestById";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);
		// Stays null if the lookup throws and handleException returns.
		PostRefreshDataObject dataObj = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The single request comes back as a PostRefreshDataObject, while the list and paged
			// methods return PostRefreshRequestDataObject rows.
			dataObj = dbAccess.getPostRefreshRequestById(pPostRefreshRequestId);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, dataObj);
		return dataObj;
	}

	/**
	 * Create post refresh request
	 * 
	 * @param pPostRefreshDataObject
	 * @return PostRefreshDataObject
	 */
	public PostRefreshDataObject createPostRefresh(PostRefreshDataObject pPostRefreshDataObject) {
		String methodName = "createPostRefresh";
		LOG.logInfoEntering(methodName, pPostRefreshDataObject);
		// The null check has to run first, because the next check calls getPostRefreshProjects on
		// this object.
		if (pPostRefreshDataObject == null) {
			throw new FlexDeployMissingRequiredInputException("Post Refresh input is requireed");
		}

		// Null input and an empty project list are both rejected with
		// FlexDeployMissingRequiredInputException before the access check and before a transaction
		// opens.
		if (FlexCommonUtils.isEmpty(pPostRefreshDataObject.getPostRefreshProjects())) {
			throw new FlexDeployMissingRequiredInputException("Post Refresh Projects is requireed");

		}

		// The access check reads the refreshed-to environment id from the input object, so it can
		// only run after the null check above.
		checkDeploymentAccess(pPostRefreshDataObject.getRefreshedToEnvironmentId());
		PostRefreshDataObject postRefreshDataObject = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The created object is what the DBAccess layer returns, and it is the value returned
			// to the caller.
			postRefreshDataObject = dbAccess.createPostRefresh(pPostRefreshDataObject);
			// Commit sits after the create call inside the try block, so if the create throws,
			// commit is skipped and the error goes to handleException.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, postRefreshDataObject);
		return postRefreshDataObject;
	}

	/**
	 * Update post refresh request status
	 * 
	 * @param pPostRefreshRequestId
	 * @param pStatus
	 * @param pErrorMessage
	 */
	public void updatePostRefreshStatus(Long pPostRefreshRequestId, PostRefreshStatusEnum pStatus,
			String pErrorMessage) {
		String methodName = "updatePostRefreshStatus";
		// The error message is logged along with the id and status on entry.
		LOG.logInfoEntering(methodName, pPostRefreshRequestId, pStatus, pErrorMessage);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The status enum and error message are passed through unchanged; unlike creation,
			// this path makes no deployment access check.
			dbAccess.updatePostRefreshStatus(pPostRefreshRequestId, pStatus, pErrorMessage);
			// The update is committed in its own transaction, separate from any transaction used
			// to create the request.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);
	}

	/**
	 * Submit Build for Sync Packages
	 * 
	 * @param pPostRefreshRequestId
	 * @return List<WorkflowRequestDataObject>
	 */
	public List<WorkflowRequestDataObject> submitBuildForSyncPackages(Long pPostRefreshRequestId) {
		String methodName = "submitBuildForSyncPackages";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);
		List<WorkflowRequestDataObject> buildWorkflowRequests = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The DBAccess call creates the build workflow requests; the commit below persists
			// them in the same transaction.
			buildWorkflowRequests = dbAccess.submitBuildForSyncPackages(pPostRefreshRequestId);
			// If the submit throws, commit is skipped and null is returned when handleException
			// returns.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, buildWorkflowRequests);
		return buildWorkflowRequests;

	}

	/**
	 * Submit Sync State for Refresh To Environment
	 * 
	 * @param pPostRefreshRequestId
	 * @return List<WorkflowRequestDataObject>
	 */
	public List<WorkflowRequestDataObject> submitSyncStateForRefreshToEnvironment(Long pPostRefreshRequestId) {
		String methodName = "submitSyncStateForRefreshToEnvironment";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);
		List<WorkflowRequestDataObject> syncWorkflowRequests = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Same submit-then-commit pattern as submitBuildForSyncPackages; the returned list has
			// the same type as the first parameter of
			// initializeWorkflowRequestStatusAndUpdatePostRefreshStatus.
			syncWorkflowRequests = dbAccess.submitSyncStateForRefreshToEnvironment(pPostRefreshRequestId);
			// Commit runs only after the DBAccess call has returned its workflow request list.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, syncWorkflowRequests);
		return syncWorkflowRequests;

	}

	/**
	 * Submit Build for Refresh Packages
	 * 
	 * @param pPostRefreshRequestId
	 * @return List<WorkflowRequestDataObject>
	 */
	public List<WorkflowRequestDataObject> submitBuildForRefreshPackages(Long pPostRefreshRequestId) {
		String methodName = "submitBuildForRefreshPackages";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);
		List<WorkflowRequestDataObject> buildWorkflowRequests = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Same submit-then-commit pattern as the other submit methods, for the refresh
			// packages.
			buildWorkflowRequests = dbAccess.submitBuildForRefreshPackages(pPostRefreshRequestId);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, buildWorkflowRequests);
		return buildWorkflowRequests;

	}

	/**
	 * Submit Deploy for Refresh To Environment
	 * 
	 * @param pPostRefreshRequestId
	 * @return List<WorkflowRequestDataObject>
	 */
	public List<WorkflowRequestDataObject> submitDeployForRefreshToEnvironment(Long pPostRefreshRequestId) {
		String methodName = "submitDeployForRefreshToEnvironment";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);
		List<WorkflowRequestDataObject> deployWorkflowRequests = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Same submit-then-commit pattern as the other submit methods, for deployment to the
			// refreshed-to environment.
			deployWorkflowRequests = dbAccess.submitDeployForRefreshToEnvironment(pPostRefreshRequestId);
			// If the deploy submission throws, commit is skipped and the caller gets null once
			// handleException returns.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, deployWorkflowRequests);
		return deployWorkflowRequests;

	}

	/**
	 * Get PostRefresh Request table rows By Criteria
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return PaginatedResponse<PostRefreshRequestDataObject>
	 */
	public PaginatedResponse<PostRefreshRequestDataObject> gePostRefreshRequestByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {

		String methodName = "gePostRefreshRequestByQueryAndOrderCriteria";
		// Only the method name is logged on entry here; the criteria and page input are not.
		LOG.logInfoEntering(methodName);
		PaginatedResponse<PostRefreshRequestDataObject> result = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Query, order and page inputs are forwarded unchanged, so filtering, sorting and
			// paging are all left to the DBAccess layer.
			result = dbAccess.gePostRefreshRequestByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);

		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;

	}

	/**
	 * Get all environment in given target group
	 * 
	 * @param pTargetGroupId
	 * @return List<EnvironmentDataObject>
	 */
	public List<EnvironmentDataObject> getTargetGroupEnvironments(Long pTargetGroupId) {

		String methodName = "getTargetGroupEnvironments";
		LOG.logInfoEntering(methodName, pTargetGroupId);
		List<EnvironmentDataObject> pojoList = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The target group id is passed through with no access check; a failure leaves the
			// list null.
			pojoList = dbAccess.getTargetGroupEnvironments(pTargetGroupId);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Gets projects with executions for given post refresh request id and page
	 * input
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return PaginatedResponse<ProjectsForPostRefreshRequestStatusQueryResultRow>
	 */
	public PaginatedResponse<ProjectsForPostRefreshRequestStatusQueryResultRow> getProjectsExecutionStatusByPostRefreshRequestId(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
		String methodName = "getProjectsExecutionStatusByPostRefreshRequestId";
		// Unlike gePostRefreshRequestByQueryAndOrderCriteria, this method logs all three inputs on
		// entry.
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		PaginatedResponse<ProjectsForPostRefreshRequestStatusQueryResultRow> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Criteria, order and page input go to the DBAccess layer unchanged; this call only
			// reads, so it does not commit.
			result = dbAccess.getProjectsExecutionStatusByPostRefreshRequestId(pQueryCriteria, pOrderByCriteria,
					pPageInput);

		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Get Post Refresh Request By Ids
	 * 
	 * @param pKeys
	 * @return List<PostRefreshRequestDataObject>
	 */
	public List<PostRefreshRequestDataObject> gePostRefreshRequestsIN(List<Long> pKeys) {

		String methodName = "gePostRefreshRequestsIN";
		LOG.logInfoEntering(methodName, pKeys);

		// Starts as an empty list, which the caller gets if the lookup throws and handleException
		// returns; on success the DBAccess result replaces it.
		List<PostRefreshRequestDataObject> rows = new ArrayList<PostRefreshRequestDataObject>();

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// The id list is forwarded as given; the DBAccess layer decides how it treats
			// duplicate or missing ids.
			rows = dbAccess.gePostRefreshRequestsIN(pKeys);
		} catch (Exception e) {
			handleException(e);
		}

		// Exit logging leaves out the returned rows.
		LOG.logInfoExiting(methodName);
		return rows;
	}

	/**
	 * Initialize the workflowRequest statuses and update post refresh with new
	 * status
	 * 
	 * @param pWorkflowRequests
	 * @param pPostRefreshRequestId
	 * @param pStatus
	 * @throws SQLException
	 */
	public void initializeWorkflowRequestStatusAndUpdatePostRefreshStatus(List<WorkflowRequestDataObject> pWorkflowRequests,
			Long pPostRefreshRequestId, PostRefreshStatusEnum pStatus) throws SQLException {

		String methodName = "initializeWorkflowRequestStatusAndUpdatePostRefreshStatus";
		LOG.logInfoEntering(methodName, pWorkflowRequests, pPostRefreshRequestId, pStatus);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Workflow status initialization and the post-refresh status update run in one
			// transaction under one commit, so if the call throws, commit is skipped for both.
			dbAccess.initializeWorkflowRequestStatusAndUpdatePostRefreshStatus(pWorkflowRequests, pPostRefreshRequestId,
					pStatus);

			// A single commit covers both changes made by the call above.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);

	}

	/**
	 * Is more projects are in priority for deployment for the given post refresh
	 * request id
	 * 
	 * @param pPostRefreshRequestId
	 * @return boolean representing if more project are in priority for deployment
	 */
	public boolean isMoreProjectsInPriorityForDeployment(Long pPostRefreshRequestId) {

		String methodName = "isMoreProjectsInPriorityForDeployment";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);
		// False is returned if the check fails and handleException does not rethrow.
		boolean isMoreProjectsInPriorityForDeployment = false;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Read-only check: no commit follows, and the transaction is simply closed.
			isMoreProjectsInPriorityForDeployment = dbAccess.isMoreProjectsInPriorityForDeployment(pPostRefreshRequestId);

		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, isMoreProjectsInPriorityForDeployment);
		return isMoreProjectsInPriorityForDeployment;
	}

	/**
	 * Cancel post refresh request
	 * 
	 * @param pPostRefreshRequestId
	 */
	public void cancelPostRefreshRequest(Long pPostRefreshRequestId) {

		String methodName = "cancelPostRefreshRequest";
		LOG.logInfoEntering(methodName, pPostRefreshRequestId);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
			PostRefreshDBAccess dbAccess = new PostRefreshDBAccess(transaction);
			// Cancellation is delegated by request id alone; there is no access check or status
			// check at this layer.
			dbAccess.cancelPostRefreshRequest(pPostRefreshRequestId);
			// Commit follows the cancel call, so a failed cancel is never committed here.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);
	}
}
