/*
 * Stores workflow variables marked as outputs against a project version and reads that stored data
 * back with paging. Each method opens its own transaction through the base class, wraps it in a
 * ProjectVersionDataDBAccess and sends any exception to handleException. Only the write path
 * commits; the query path lets try-with-resources close the transaction without a commit.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.workflow.VariableValue;
import jaltenix.fd.model2.jdbc.ProjectVersionDataDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Map;

public class ProjectVersionDataAPI extends AbstractFlexDeployAPI
{
	private static final String CLZ_NAM = ProjectVersionDataAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Only entries whose VariableValue reports isReturnAsOutput are written. Each one becomes a
	 * row keyed by the map key, holding the printable value, with both the pass-in-context and
	 * output flags set to true. A null map or a null value throws NullPointerException inside the
	 * try, and that exception goes to handleException.
	 */
	public void addWorkflowExecutionOutputs(Long pProjectVersionId, Map<String, VariableValue> pVariableValues)
	{
		String methodName = "addWorkflowOutputs";
		LOG.logFineEntering(methodName, pProjectVersionId, pVariableValues);
		try
		{
			try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
			{
				ProjectVersionDataDBAccess dbAccess = new ProjectVersionDataDBAccess(transaction);

				for (Map.Entry<String, VariableValue> entry : pVariableValues.entrySet())
				{
					if (entry.getValue().isReturnAsOutput())
					{
						ProjectVersionDataDataObject dataObject = new ProjectVersionDataDataObject();
						dataObject.setProjectVersionId(pProjectVersionId);
						dataObject.setProjectVersionDataKey(entry.getKey());
						dataObject.setProjectVersionDataValue(entry.getValue().getPrintableValue());
						dataObject.setPassInContext(true);
						dataObject.setIsOutput(true);
						dbAccess.createProjectVersionDataIfDoesntExist(dataObject);
					}
				}
				// Commit runs once, after the loop, so all output rows are committed together. An
				// exception partway through skips the commit before the transaction closes.
				transaction.commit();
			}
		}
		catch(Exception ex)
		{
			handleException(ex);
		}
		LOG.logFineExiting(methodName);
	}

    public PaginatedResponse<ProjectVersionDataDataObject> getProjectVersionDataByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
    {
        String methodName = "getProjectVersionDataByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        // Stays null if the query throws and handleException returns normally, so callers may get
        // null rather than a page.
        PaginatedResponse<ProjectVersionDataDataObject> response = null;
        try
        {
            try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
            {
                ProjectVersionDataDBAccess dbAccess = new ProjectVersionDataDBAccess(transaction);
                response = dbAccess.getProjectVersionDataByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, response);
        return response;
    }

}
