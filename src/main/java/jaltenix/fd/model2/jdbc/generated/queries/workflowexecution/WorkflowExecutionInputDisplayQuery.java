/*
 * Defines a generated query that reads the input of one workflow execution: nineteen columns, from
 * WORKFLOW_EXECUTION_ID through FLEX_FIELD_10, filtered by a single bound execution id.
 * AttributesEnum is the one source of both select column positions and row slot indexes.
 * initStructure registers every column with the framework in enum order, and createRowInstance
 * supplies the row type that receives the values. The id is passed through
 * setBindWorkflowExecutionId, which stores it under the same parameter name that initStructure
 * registers.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

//! Query for the workflow execution input.
/*!
 * ****************************************************************************
 *
 * WARNING
 *
 * This is a generated code. If you modify it be careful not to overwrite it.
 *
 * ****************************************************************************
 */
public class WorkflowExecutionInputDisplayQuery extends FlexDBGeneratedQuery<WorkflowExecutionInputDisplayQueryResultRow> {

    /**
     * The order of the constants matters because both indexes below derive from ordinal. Inserting
     * or moving a constant shifts the column and slot of every constant after it.
     */
    public enum AttributesEnum {

        WorkflowExecutionId,
        WorkflowRequestId,
        ForceDeploy,
        RequestedStartTime,
        WorkflowVersion,
        RelDefinitionId,
        RelName,
        IsException,
        WorkflowType,
        FlexField1,
        FlexField2,
        FlexField3,
        FlexField4,
        FlexField5,
        FlexField6,
        FlexField7,
        FlexField8,
        FlexField9,
        FlexField10;

        // Columns in the select start from #1
        public int columnIndex() {
            // WorkflowExecutionId has ordinal 0 and maps to select column 1, and FlexField10 has
            // ordinal 18 and maps to column 19. This matches JDBC's numbering of columns from 1.
            return 1 + ordinal();
        }

        // Attributes start from zero
        public int attributeIndex() {
            // This is the zero-based slot in the row's value array, so WorkflowExecutionId is 0
            // and FlexField10 is 18, always one below the column index.
            return ordinal();
        }
    }

    /********* Static ********/
    private static final String CLZ_NAM = WorkflowExecutionInputDisplayQuery.class.getName();
    /**
     * This logger is shared by all instances, named after the class's fully qualified name, and
     * returned by getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /********* methods *******/
    @Override
    protected void initStructure() {
        // Each select pairs a column position, the database column name, the JDBC SQL type and the
        // attribute name. The column class (Long, String or Timestamp) sets the Java type the
        // value is read as.
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(),
                "WORKFLOW_EXECUTION_ID", Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(),
                "WORKFLOW_REQUEST_ID", Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        // FORCE_DEPLOY is a CHAR column read through a String column class, and IS_EXCEPTION below
        // is handled the same way.
        select(new FlexStringDBColumn(AttributesEnum.ForceDeploy.columnIndex(),
                "FORCE_DEPLOY", Types.CHAR, AttributesEnum.ForceDeploy.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.RequestedStartTime.columnIndex(),
                "REQUESTED_START_TIME", Types.TIMESTAMP, AttributesEnum.RequestedStartTime.name()));
        select(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(),
                "WORKFLOW_VERSION", Types.VARCHAR, AttributesEnum.WorkflowVersion.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(),
                "REL_DEFINITION_ID", Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(),
                "REL_NAME", Types.VARCHAR, AttributesEnum.RelName.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsException.columnIndex(),
                "IS_EXCEPTION", Types.CHAR, AttributesEnum.IsException.name()));
        select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(),
                "WORKFLOW_TYPE", Types.VARCHAR, AttributesEnum.WorkflowType.name()));
        // All ten FLEX_FIELD columns are VARCHAR read as String, and they sit at select columns 10
        // through 19.
        select(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(),
                "FLEX_FIELD_1", Types.VARCHAR, AttributesEnum.FlexField1.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(),
                "FLEX_FIELD_2", Types.VARCHAR, AttributesEnum.FlexField2.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(),
                "FLEX_FIELD_3", Types.VARCHAR, AttributesEnum.FlexField3.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(),
                "FLEX_FIELD_4", Types.VARCHAR, AttributesEnum.FlexField4.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(),
                "FLEX_FIELD_5", Types.VARCHAR, AttributesEnum.FlexField5.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(),
                "FLEX_FIELD_6", Types.VARCHAR, AttributesEnum.FlexField6.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(),
                "FLEX_FIELD_7", Types.VARCHAR, AttributesEnum.FlexField7.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(),
                "FLEX_FIELD_8", Types.VARCHAR, AttributesEnum.FlexField8.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(),
                "FLEX_FIELD_9", Types.VARCHAR, AttributesEnum.FlexField9.name()));
        select(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(),
                "FLEX_FIELD_10", Types.VARCHAR, AttributesEnum.FlexField10.name()));
        // Registers the only where-parameter, a Long at position 1 named BindWorkflowExecutionId.
        // The accessors below use this same string as their key, so renaming it here means
        // renaming it there too.
        staticWhere(new FlexLongDBColumn(1, "BindWorkflowExecutionId"));
    }

    @Override
    public WorkflowExecutionInputDisplayQueryResultRow createRowInstance() {
        // Each call returns a new, empty row.
        return new WorkflowExecutionInputDisplayQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    // <editor-fold defaultstate="collapsed" desc="Filter setters">
    public Long getBindWorkflowExecutionId() {
        // Looks up the parameter by the name registered in initStructure and casts it to Long.
        return (Long) getWhereParamValue("BindWorkflowExecutionId");
    }

    public void setBindWorkflowExecutionId(Long pBindWorkflowExecutionId) {
        // The argument is stored as given, and this method does no null check.
        setWhereParamValue("BindWorkflowExecutionId", pBindWorkflowExecutionId);
    }

    // </editor-fold>

}
