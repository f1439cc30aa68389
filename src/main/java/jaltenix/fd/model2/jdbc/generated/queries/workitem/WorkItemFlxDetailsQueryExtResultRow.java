/*
 * Empty subclass of the details row, and the type that WorkItemFlxDetailsQuery.createRowInstance
 * returns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

public class WorkItemFlxDetailsQueryExtResultRow extends WorkItemFlxDetailsQueryResultRow {
    
}
