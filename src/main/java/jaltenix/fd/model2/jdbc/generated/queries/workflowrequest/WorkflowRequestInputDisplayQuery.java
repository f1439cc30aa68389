/*
 * Describes a read-only query that returns seventeen display values for one workflow request and
 * takes a single where parameter. Each AttributesEnum constant's ordinal fixes its 1-based result
 * column and its 0-based row slot, so the enum, the select list in initStructure and the row
 * getters must keep the same order. Each value comes back as a string, timestamp or long,
 * depending on the column class chosen in its select call. The where parameter is registered under
 * the name BindWorkflowRequestId, and the typed getter and setter read and write it by that same
 * string.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * WorkflowRequestInputDisplayQuery<br>
 *
 * returns WorkflowRequestInputDisplayQueryResultRow
 */
public class WorkflowRequestInputDisplayQuery extends FlexDBGeneratedQuery<WorkflowRequestInputDisplayQueryResultRow>
{
    /**
     * The name of this class
     */
    private static final String CLZ_NAM = WorkflowRequestInputDisplayQuery.class.getName();

    /**
     * The logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * There are seventeen constants with ordinals 0 to 16. The ten FlexField constants sit at
     * ordinals 7 to 16, so they read result columns 8 to 17.
     */
    public enum AttributesEnum
    {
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

        /**
         * Gets the column index of an attribute of query (columns starts form 1)
         * 
         * @return
         */
        public int columnIndex()
        {
            // For example, FlexField10 has ordinal 16 and maps to result column 17.
            return 1 + ordinal();
        }

        /**
         * Gets the attribute index of an attribute of query (attributes starts form 0 and are the order of enum
         * constants)
         * 
         * @return
         */
        public int attributeIndex()
        {
            // The ordinal is returned unchanged, so row slots run from 0 to 16 for the seventeen
            // constants.
            return ordinal();
        }
    }

    /**
     * ForceDeploy and IsException are CHAR columns read through FlexStringDBColumn, so they arrive
     * as a String, not a boolean or char. RequestedStartTime is the only timestamp column, and
     * RelDefinitionId is the only long in the select list.
     */
    @Override
    protected void initStructure()
    {
        this.select(new FlexStringDBColumn(AttributesEnum.ForceDeploy.columnIndex(), "FORCE_DEPLOY", Types.CHAR,
            AttributesEnum.ForceDeploy.name()));
        this.select(new FlexTimestampDBColumn(AttributesEnum.RequestedStartTime.columnIndex(), "REQUESTED_START_TIME",
            Types.TIMESTAMP, AttributesEnum.RequestedStartTime.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(), "WORKFLOW_VERSION",
            Types.VARCHAR, AttributesEnum.WorkflowVersion.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID",
            Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR,
            AttributesEnum.RelName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.IsException.columnIndex(), "IS_EXCEPTION", Types.CHAR,
            AttributesEnum.IsException.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR,
            AttributesEnum.WorkflowType.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1", Types.VARCHAR,
            AttributesEnum.FlexField1.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2", Types.VARCHAR,
            AttributesEnum.FlexField2.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3", Types.VARCHAR,
            AttributesEnum.FlexField3.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4", Types.VARCHAR,
            AttributesEnum.FlexField4.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5", Types.VARCHAR,
            AttributesEnum.FlexField5.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6", Types.VARCHAR,
            AttributesEnum.FlexField6.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7", Types.VARCHAR,
            AttributesEnum.FlexField7.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8", Types.VARCHAR,
            AttributesEnum.FlexField8.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9", Types.VARCHAR,
            AttributesEnum.FlexField9.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10", Types.VARCHAR,
            AttributesEnum.FlexField10.name()));

        // Where parameters have their own positions, starting again at 1 as in the count query's
        // three parameters, apart from the select columns. The name string must match exactly the
        // one the getter and setter below pass.
        this.staticWhere(new FlexLongDBColumn(1, "BindWorkflowRequestId"));
    }

    /**
     * Each call builds a separate result row object.
     */
    @Override
    public WorkflowRequestInputDisplayQueryResultRow createRowInstance()
    {
        return new WorkflowRequestInputDisplayQueryResultRow();
    }

    /*
     * (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#getLogger()
     */
    @Override
    protected FlexLogger getLogger()
    {
        // Returns the class-wide logger, created once from the class name.
        return LOG;
    }

    /**
     * Gets BindWorkflowRequestId param value<br>
     * 
     * @return BindWorkflowRequestId value
     * @see WorkflowRequestInputDisplayQuery#getWhereParamValue(String) for more detail
     */
    public Long getBindWorkflowRequestId()
    {
        // The cast relies on a Long stored under this name. The typed setter below guarantees this
        // as long as nothing else writes the parameter by name.
        return (Long) this.getWhereParamValue("BindWorkflowRequestId");
    }

    /**
     * Sets BindWorkflowRequestId to <code>pBindWorkflowRequestId</code><br>
     * 
     * @param pBindWorkflowRequestId value to set for BindWorkflowRequestId
     * @see WorkflowRequestInputDisplayQuery#setWhereParamValue(String, Object) for more detail
     */
    public void setBindWorkflowRequestId(final Long pBindWorkflowRequestId)
    {
        // Writes under the same name string registered in initStructure, and a null argument is
        // passed on unchanged.
        this.setWhereParamValue("BindWorkflowRequestId", pBindWorkflowRequestId);
    }
}
