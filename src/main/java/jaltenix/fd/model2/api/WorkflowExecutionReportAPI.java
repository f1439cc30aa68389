package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.WorkflowExecutionReportDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportFile;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.util.List;

/**
 * API class for workflow execution report
 * 
 */
public class WorkflowExecutionReportAPI extends AbstractFlexDeployAPI {

    /** Class Name */
    private static final String CLZ_NAM = WorkflowExecutionReportAPI.class.getName();

    /** The logger instance */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Method to create a new workflow execution report
     * @param pReportFile Report File
     * @param pWorkflowExecutionId Workflow Execution ID
     * @return WorkflowExecutionReport
     *
     */
    public WorkflowExecutionReportDataObject createWorkflowExecutionReport(final File pReportFile,
                                                                           final Long pWorkflowExecutionId) {
        String methodName = "createWorkflowExecutionReport"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pReportFile);

        WorkflowExecutionReportDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            pojo = dbAccess.createWorkflowExecutionReport(pReportFile, pWorkflowExecutionId);
            transaction.commit();

        } catch (Exception exception) {

            LOG.logSevere(methodName, "Error creating report {0}. Continuing", pReportFile, exception);

        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Create workflow execution reports from a directory. All files in the directory will be uploaded as
     * reports.
     * @param pReportsDirectory Reports directory
     * @param pWorkflowExecutionId Workflow Execution ID
     * @return List of created report
     *
     */
    public List<WorkflowExecutionReportDataObject>
    createWorkflowExecuteReportsFromDirectory(final File pReportsDirectory, final Long pWorkflowExecutionId) {

        String methodName = "createWorkflowExecuteReportsFromDirectory"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pReportsDirectory);

        List<WorkflowExecutionReportDataObject> pojos = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            pojos = dbAccess.createWorkflowExecuteReportsFromDirectory(pReportsDirectory, pWorkflowExecutionId);
            transaction.commit();

        } catch (Exception exception) {

            handleException(exception);
        }

        LOG.logInfoExiting(methodName, pojos);
        return pojos;

    }

    /**
     * Get workflow execution report by report ID. This API must be invoked
     * inside API layer only, this method doesn't have any security check
     * @param pId Report ID
     * @return Workflow execution report
     *
     */
    public WorkflowExecutionReportDataObject getWorkflowExecutionReportById(final Long pId) {

        String methodName = "getWorkflowExecutionReportById"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pId);

        WorkflowExecutionReportDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            pojo = dbAccess.getWorkflowExecutionReportById(pId);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;

    }

    /**
     * Get workflow execution report data by report ID. This API must be invoked
     * inside API layer only, this method doesn't have any security check
     * @param pWorkflowExecReportId Report ID
     * @return Workflow execution report file
     *
     */
    public WorkflowExecutionReportFile getWorkflowExecutionReportDataById(final Long pWorkflowExecReportId) {

        String methodName = "getWorkflowExecutionReportById"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecReportId);

        WorkflowExecutionReportFile pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            pojo = dbAccess.getWorkflowExecutionReportDataById(pWorkflowExecReportId);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;

    }

    /**
     * Get workflow execution report by query and order by criteria
     * @param pQueryCriteria Query criteria
     * @param pOrderByCriteria Order by criteria
     * @param pPageInput Page input
     * @return Paginated reports
     *
     */
    public PaginatedResponse<WorkflowExecutionReportDataObject>
    getWorkflowExecutionReportsByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria,
                                                       final FlexDBOrderByCriteria pOrderByCriteria,
                                                       final FlexPageInput pPageInput) {

        String methodName = "getWorkflowExecutionReportsByQueryAndOrderCriteria"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<WorkflowExecutionReportDataObject> response = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            response =
                dbAccess.getWorkflowExecutionReportsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria,
                                                                            pPageInput);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, response);

        return response;

    }
    
    /** 
     * Get workflow execution reports by report IDs
     * @param pWorkflowExecReportIds Report IDs
     * @return Workflow execution reports
     */
    public List<WorkflowExecutionReportDataObject> getWorkflowExecutionReportsIN(final List<Long> pWorkflowExecReportIds){
        String methodName = "getWorkflowExecutionReportsIN"; //$NON-NLS-1$
        LOG.logInfoEntering(methodName, pWorkflowExecReportIds);
        
        List<WorkflowExecutionReportDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            pojoList = dbAccess.getWorkflowExecutionReportsIN(pWorkflowExecReportIds);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;    	
    }

    /**
     * Gets workflow execution report list by workflow execution Id.
     * @param pWorkflowExecutionId Workflow execution Id
     * @return Workflow execution reports
     */
    public List<WorkflowExecutionReportDataObject> getWorkflowReportsByWorkflowExecutionId(Long pWorkflowExecutionId) {

        String methodName = "getWorkflowReportsByWorkflowExecutionId"; //$NON-NLS-1$
        LOG.logFinestEntering(methodName, pWorkflowExecutionId);

        List<WorkflowExecutionReportDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

            WorkflowExecutionReportDBAccess dbAccess = new WorkflowExecutionReportDBAccess(transaction);
            pojoList = dbAccess.getWorkflowExecutionReportsByExecutionId(pWorkflowExecutionId);

        } catch (Exception exception) {
            handleException(exception);
        }

        LOG.logFinestExiting(methodName, pojoList);
        return pojoList;
    }
}
