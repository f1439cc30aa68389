/*
 * Read-only report queries, each behind a read-access check on REPORT. The paged methods share one
 * flow: open a transaction in try-with-resources, give a query its filter and order criteria, and
 * turn it into a PaginatedResponse; any exception goes to handleException. If handleException
 * returns normally, the caller gets whatever response existed at that point, which may be the
 * empty one built before the query. The environment discrepancies report runs its own statement
 * and works out the total count itself. The two streaming methods open a transaction without
 * closing it and hand it to a RowsPublisherCollector, so it outlives the call that opened it.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryCountStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.ReportEnvironmentDiscrepanciesQueryStatement;
import jaltenix.fd.model2.jdbc.framework.impl.RowsPublisherCollector;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportApprovalTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportApprovalTasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportChangeHistoryQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportChangeHistoryQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentDiscrepanciesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryNoFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentStateQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentStateQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportScheduledTasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportScheduledTasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportTestAutomationQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportTestAutomationQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportUsersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportUsersQueryExtResultRow;
import jaltenix.fd.model2.pojo.EnvironmentDiscrepanciesArguments;
import jaltenix.fd.model2.pojo.ReportEnvironmentDiscrepanciesDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import org.reactivestreams.Publisher;

public class ReportAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = ReportAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Returns one page of ReportScheduledTasksQuery rows; selectAll2 applies pPageInput and builds
     * the response, so this method adds only the access check, the transaction and the error
     * handling.
     */
    public PaginatedResponse<ReportScheduledTasksQueryExtResultRow> getScheduledTasksReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getScheduledTasksReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        // The access check runs before any transaction is opened, so a failed check never touches
        // the database.
        checkReadAccess(SecurityObjectType.REPORT);

        // Default result: it is returned unchanged when the query throws and handleException
        // returns normally.
        PaginatedResponse<ReportScheduledTasksQueryExtResultRow> response = new PaginatedResponse();

        // try-with-resources closes the transaction whether selectAll2 succeeds or throws, and
        // before the catch block runs.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReportScheduledTasksQuery query = new ReportScheduledTasksQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            // The page input is passed straight through, so this method never reads it itself and
            // never checks it for null.
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportApprovalTasksQuery.
     */
    public PaginatedResponse<ReportApprovalTasksQueryExtResultRow> getApprovalTasksReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getApprovalTasksReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportApprovalTasksQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReportApprovalTasksQuery query = new ReportApprovalTasksQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportEnvironmentStateQuery.
     */
    public PaginatedResponse<ReportEnvironmentStateQueryExtResultRow>
           getEnvironmentStateReportByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
    		FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getEnvironmentStateReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportEnvironmentStateQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportEnvironmentStateQuery query = new ReportEnvironmentStateQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportTestAutomationQuery.
     */
    public PaginatedResponse<ReportTestAutomationQueryExtResultRow> getTestAutomationReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getTestAutomationReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{ pQueryCriteria, pOrderByCriteria, pPageInput });
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportTestAutomationQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportTestAutomationQuery query = new ReportTestAutomationQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportEnvironmentHistoryNoFileDetailsQuery;
     * its file-details variant follows.
     */
    public PaginatedResponse<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow> getEnvironmentHistoryNoFileDetailsReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getEnvironmentHistoryNoFileDetailsReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{ pQueryCriteria, pOrderByCriteria, pPageInput });
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportEnvironmentHistoryNoFileDetailsQuery query = new ReportEnvironmentHistoryNoFileDetailsQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportEnvironmentHistoryFileDetailsQuery.
     */
    public PaginatedResponse<ReportEnvironmentHistoryFileDetailsQueryExtResultRow> getEnvironmentHistoryFileDetailsReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getEnvironmentHistoryFileDetailsReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{ pQueryCriteria, pOrderByCriteria, pPageInput });
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportEnvironmentHistoryFileDetailsQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportEnvironmentHistoryFileDetailsQuery query = new ReportEnvironmentHistoryFileDetailsQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportUsersQuery.
     */
    public PaginatedResponse<ReportUsersQueryExtResultRow> getUsersReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getUsersReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{ pQueryCriteria, pOrderByCriteria, pPageInput });
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportUsersQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportUsersQuery query = new ReportUsersQuery();
            query.setQueryCriteria(pQueryCriteria);
            query.setOrderByCriteria(pOrderByCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Unlike the other paged reports, this one builds its page and its total count here instead of
     * calling selectAll2. pPageInput, with its limit and offset, must be non-null. Otherwise the
     * NullPointerException from the check below is caught and sent to handleException.
     */
    public PaginatedResponse<ReportEnvironmentDiscrepanciesDataObject> getEnvironmentDiscrepanciesReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
    		FlexDBOrderByCriteria pOrderByCriteria,
    		FlexPageInput pPageInput,
    		EnvironmentDiscrepanciesArguments pArguments) {
        String methodName = "getEnvironmentDiscrepanciesReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{ pQueryCriteria, pOrderByCriteria, pPageInput, pArguments });
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportEnvironmentDiscrepanciesDataObject> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportEnvironmentDiscrepanciesQuery query = new ReportEnvironmentDiscrepanciesQuery();
        	// Only the filter goes on the query; the order criteria, page input and pArguments go
        	// to the statement.
        	query.setQueryCriteria(pQueryCriteria);

        	ReportEnvironmentDiscrepanciesQueryStatement stmt = new ReportEnvironmentDiscrepanciesQueryStatement(transaction, query, pPageInput, pArguments, pOrderByCriteria);
        	// Fetches the rows for the requested page only.
        	stmt.execute();

        	// A count query is needed only when this page may not hold every matching row. For
        	// example, with limit 50 and offset 0, 30 rows means the result is complete and the
        	// total is 30. Exactly 50 rows means more may follow. Any non-zero offset means
        	// earlier rows were skipped, so the page size says nothing about the total, even when
        	// it is empty.
        	if( (pPageInput.getLimit().intValue() == stmt.getRows().size()) || (pPageInput.getOffset().intValue() != 0)) {
            	// A second statement is built with null in place of the page input, and its SQL
            	// string is given to the count statement as the query to count. Both statements
            	// share the same query, arguments and order criteria, so the filter matches the
            	// page query.
            	String originalSql = (new ReportEnvironmentDiscrepanciesQueryStatement(transaction, query, null, pArguments, pOrderByCriteria)).getSQLString();
            	@SuppressWarnings("unchecked")
				FlexQueryCountStatement<FlexDBQueryResultRow> countStmt = new FlexQueryCountStatement(transaction, query, originalSql);
            	// A second round trip, made only on the branch above.
            	countStmt.execute();

            	response.setTotalCount(countStmt.getTotalRows());
        	} else {
        		// First page that is not full: its row count is the total, so no count query is
        		// run.
        		response.setTotalCount(stmt.getRows().size());
        	}

        	// Items are set after the total. If the count query throws, the items are never set
        	// and the response goes back without them.
        	response.setItems(stmt.getRows());
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Same flow as the scheduled tasks report, using ReportChangeHistoryQuery; the order in which
     * the two criteria are set differs, with no other change.
     */
    public PaginatedResponse<ReportChangeHistoryQueryExtResultRow> getChangeHistoryReportByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getChangeHistoryReportByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{ pQueryCriteria, pOrderByCriteria, pPageInput });
        checkReadAccess(SecurityObjectType.REPORT);

        PaginatedResponse<ReportChangeHistoryQueryExtResultRow> response = new PaginatedResponse();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        	ReportChangeHistoryQuery query = new ReportChangeHistoryQuery();
            query.setOrderByCriteria(pOrderByCriteria);
            query.setQueryCriteria(pQueryCriteria);
            response = query.selectAll2(transaction, pPageInput);
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName);
        return response;
    }

    /**
     * Streams every row of a query the caller supplies, instead of returning a page. The caller's
     * query object is changed: its criteria are overwritten below. There is no try/catch, so
     * exceptions from setup reach the caller directly rather than through handleException.
     */
    public <T extends FlexDBQueryResultRow> Publisher<T> streamQueryReport(FlexDBGeneratedQuery<T> pQuery, FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria) {
    	String methodName = "streamQueryReport";
        LOG.logInfoEntering(methodName, new Object []{pQuery, pQueryCriteria, pOrderByCriteria});
        checkReadAccess(SecurityObjectType.REPORT);

        // Not in try-with-resources: the transaction must stay open after this method returns,
        // because the publisher uses it while rows are streamed.
        FlexDeployAPITransaction transaction = initiateTransaction(methodName);
        pQuery.setQueryCriteria(pQueryCriteria);
        pQuery.setOrderByCriteria(pOrderByCriteria);

        // The statement is not executed here; rows reach the caller only through the publisher.
        FlexQueryStatement<T> stmt = new FlexQueryStatement<>( transaction, -1, pQuery );

        // The publisher is given the transaction so it can use it while rows are streamed.
        RowsPublisherCollector<T, T> rowPublisher = new RowsPublisherCollector<>(stmt, transaction);
        // Links the statement and collector both ways: the collector holds the statement, and the
        // statement sends its rows to the collector.
        stmt.setRowsCollector(rowPublisher);

        LOG.logInfoExiting(methodName);
        // The caller gets the publisher before any statement execute call has been made here.
        return rowPublisher;
    }

    /**
     * Streaming form of the environment discrepancies report, with no page input, so no offset or
     * limit is given to the statement. As with streamQueryReport, there is no try/catch, and the
     * transaction stays open for the publisher.
     */
    public Publisher<ReportEnvironmentDiscrepanciesDataObject> streamEnvDiscrepanciesReport(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, EnvironmentDiscrepanciesArguments pEnvDiscrepArgs) {
    	String methodName = "streamEnvDiscrepanciesReport";
        LOG.logInfoEntering(methodName, new Object []{pQueryCriteria, pOrderByCriteria, pEnvDiscrepArgs});
        checkReadAccess(SecurityObjectType.REPORT);

        FlexDeployAPITransaction transaction = initiateTransaction(methodName);

        ReportEnvironmentDiscrepanciesQuery query = new ReportEnvironmentDiscrepanciesQuery();
    	// As in the paged form, only the filter goes on the query; the order criteria and
    	// pEnvDiscrepArgs go to the statement.
    	query.setQueryCriteria(pQueryCriteria);

        ReportEnvironmentDiscrepanciesQueryStatement stmt =
        		new ReportEnvironmentDiscrepanciesQueryStatement(transaction, query, pEnvDiscrepArgs, pOrderByCriteria);

        // The publisher is given the transaction so it can use it while rows are streamed.
        RowsPublisherCollector<ReportEnvironmentDiscrepanciesDataObject, ReportEnvironmentDiscrepanciesDataObject> rowPublisher = new RowsPublisherCollector(stmt, transaction);
        // The statement sends its rows into the publisher, which the caller subscribes to.
        stmt.setRowsCollector(rowPublisher);

        LOG.logInfoExiting(methodName);
        return rowPublisher;
    }
}
