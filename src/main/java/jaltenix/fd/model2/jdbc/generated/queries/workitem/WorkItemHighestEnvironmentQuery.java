/*
 * Describes a five-column query returning a work item's id and number, a latest workflow execution
 * id, and an environment id and name. It uses the same scheme as the details query: enum ordinals
 * give 1-based result-set columns and 0-based row slots, and initStructure passes one typed column
 * to select per constant, in enum order. Rows come from createRowInstance as
 * WorkItemHighestEnvironmentQueryResultRow.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkItemHighestEnvironmentQuery extends FlexDBGeneratedQuery<WorkItemHighestEnvironmentQueryResultRow> {

    private static final String CLZ_NAM  = WorkItemHighestEnvironmentQuery.class.getName();

    /**
     * Shared class-level logger, returned by getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // When you add a column, you MUST add the column STRICTLY AT THE END OF THE ENUM
    // Since this enum is used to calculate indexes

    /**
     * WorkItemHighestEnvironmentQuery.AttributesEnum
     */
    public static enum AttributesEnum {
        /** WORK_ITEM_ID */
        WorkItemId,
        /** WORK_ITEM_NUMBER */
        WorkItemNumber,
        /** LATEST_WORKFLOW_EXEC_ID */
        LatestWorkflowExecId,
        /** ENVIRONMENT_ID */
        EnvironmentId,
        /** ENVIRONMENT_NAME */
        EnvironmentName;

        /**
         * Ordinal plus one for JDBC numbering, so EnvironmentName (ordinal 4) reads column 5.
         */
        public int columnIndex() { return 1 + this.ordinal(); }
    	/**
    	 * Zero-based row slot, so EnvironmentName uses slot 4.
    	 */
    	public int attributeIndex() { return this.ordinal(); }
    }

    /**
     * Three Long readers on NUMERIC columns and two String readers on VARCHAR columns; the row
     * getters cast to these same types.
     */
    protected void initStructure() {
        select( new FlexLongDBColumn  ( AttributesEnum.WorkItemId.columnIndex(),            "WORK_ITEM_ID",               Types.NUMERIC, AttributesEnum.WorkItemId.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.WorkItemNumber.columnIndex(),        "WORK_ITEM_NUMBER",           Types.VARCHAR, AttributesEnum.WorkItemNumber.name() ) );
        select( new FlexLongDBColumn  ( AttributesEnum.LatestWorkflowExecId.columnIndex(),  "LATEST_WORKFLOW_EXEC_ID",     Types.NUMERIC, AttributesEnum.LatestWorkflowExecId.name() ) );
        select( new FlexLongDBColumn  ( AttributesEnum.EnvironmentId.columnIndex(),         "ENVIRONMENT_ID",             Types.NUMERIC, AttributesEnum.EnvironmentId.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.EnvironmentName.columnIndex(),       "ENVIRONMENT_NAME",           Types.VARCHAR, AttributesEnum.EnvironmentName.name() ) );
    }

    /**
     * Returns the plain row class, since this query has no extended row type.
     */
    public WorkItemHighestEnvironmentQueryResultRow createRowInstance() {
    	return new WorkItemHighestEnvironmentQueryResultRow();
    }

    protected FlexLogger getLogger() { return LOG; }

}
