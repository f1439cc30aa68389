/*
 * Reads the status of each build file as paginated result rows. The three methods share one shape:
 * each opens a transaction named after the method, wraps it in a ProjectVersionFileDetailsDBAccess
 * and runs one query. No method commits, so try-with-resources just closes the transaction.
 * Exceptions go to handleException, and if that returns normally the method returns null instead
 * of a response.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.ProjectVersionFileDetailsDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ProjectVersionFileDetailsAPI extends AbstractFlexDeployAPI
{
	private static final String CLZ_NAM = ProjectVersionFileDetailsAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> getBuildExecutionFileStatusByWorkflowExecutionId(Long pWorkflowExecutionId, FlexPageInput pPageInput)
	{
		String methodName = "getBuildExecutionFileStatusByWorkflowExecutionId";
		LOG.logInfoEntering(methodName, pWorkflowExecutionId, pPageInput);
		// Set to null first so the exit log and the return below still run when the query throws.
		PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> results = null;
		try
		{
			try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName))
			{
				ProjectVersionFileDetailsDBAccess dbAccess = new ProjectVersionFileDetailsDBAccess(transaction);
				results = dbAccess.getBuildExecutionFileStatusByProjectVersionId(pWorkflowExecutionId, pPageInput);
			}
		} catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, results);
		return results;
	}

	/**
	 * pPageInput passes through unchanged, so how the rows are split into pages is decided in the
	 * DB access layer, not here.
	 */
	public PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> getBuildExecutionFileStatusByProjectVersionId(Long pProjectVersionId, FlexPageInput pPageInput)
	{
		String methodName = "getBuildExecutionFileStatusByProjectVersionId";
		LOG.logInfoEntering(methodName, pProjectVersionId, pPageInput);
		PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> results = null;
		try
		{
			try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName))
			{
				ProjectVersionFileDetailsDBAccess dbAccess = new ProjectVersionFileDetailsDBAccess(transaction);
				results = dbAccess.getBuildExecutionFileStatusByProjectVersionId(pProjectVersionId, pPageInput);
			}
		} catch (Exception e)
		{
			handleException(e);
		}
		LOG.logInfoExiting(methodName, results);
		return results;
	}

	/**
	 * Both criteria objects pass through unchanged, so the caller and the DB access layer decide
	 * all filtering and sort order.
	 */
	public PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> getBuildExecutionFileStatusByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
	{
		String methodName = "getBuildExecutionFileStatusByQueryAndOrderCriteria";
		LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		PaginatedResponse<ProjectVersionFileDetailsQueryExtResultRow> results = null;
		try
		{
			try ( FlexDeployAPITransaction transaction = initiateTransaction(methodName))
			{
				ProjectVersionFileDetailsDBAccess dbAccess = new ProjectVersionFileDetailsDBAccess(transaction);
				results = dbAccess.getBuildExecutionFileStatusByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
			}
		} catch (Exception e)
		{
			handleException(e);
		}
		// Logs the result at info level even when it is null after a handled failure.
		LOG.logInfoExiting(methodName, results);
		return results;
	}

}
