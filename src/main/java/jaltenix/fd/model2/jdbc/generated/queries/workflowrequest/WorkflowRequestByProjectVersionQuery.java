/*
 * Describes a read-only query over workflow requests by listing ten result columns, each with its
 * database column name, JDBC type, Java column class and attribute name, and by supplying a
 * factory for the typed row that holds one result. AttributesEnum fixes the order: a constant's
 * ordinal gives both its 1-based result column and its 0-based slot in the row's value array.
 * WorkflowRequestByProjectVersionQueryResultRow reads its values through those same ordinals. No
 * where parameters are registered, so the class has no bind getters or setters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * WorkflowRequestByProjectVersionQuery<br>
 *
 * returns WorkflowRequestByProjectVersionQueryResultRow
 */
public class WorkflowRequestByProjectVersionQuery extends
    FlexDBGeneratedQuery<WorkflowRequestByProjectVersionQueryResultRow>
{
    /**
     * The name of this class
     */
    private static final String CLZ_NAM = WorkflowRequestByProjectVersionQuery.class.getName();

    /**
     * The logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Reordering or inserting constants shifts every later column position and row slot at once.
     * The select calls and the row getters stay aligned only because both use these ordinals.
     */
    public enum AttributesEnum
    {
        WorkflowRequestId,
        RequestStatus,
        ProjectVersionId,
        ProjectVersionName,
        WorkflowType,
        WorkflowId,
        WorkflowVersionOverride,
        GroupRequestId,
        PackageName,
        ProjectId;

        /**
         * Gets the column index of an attribute of query (columns starts form 1)
         * 
         * @return
         */
        public int columnIndex()
        {
            // Turns the 0-based ordinal into a 1-based column position; for example, ProjectId has
            // ordinal 9 and maps to column 10.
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
            // This is the slot in the row's value array. The row sizes that array to
            // values().length, here 10, so valid indexes run from 0 to 9.
            return ordinal();
        }
    }

    /**
     * Numeric identifiers use FlexLongDBColumn with Types.NUMERIC, and text columns use
     * FlexStringDBColumn with Types.VARCHAR. This matches the Long and String casts in the row
     * getters.
     */
    @Override
    protected void initStructure()
    {
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID",
            Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", Types.VARCHAR,
            AttributesEnum.RequestStatus.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID",
            Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME",
            Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR,
            AttributesEnum.WorkflowType.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", Types.NUMERIC,
            AttributesEnum.WorkflowId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowVersionOverride.columnIndex(),
            "WORKFLOW_VERSION_OVERRIDE", Types.NUMERIC, AttributesEnum.WorkflowVersionOverride.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.GroupRequestId.columnIndex(), "GROUP_REQUEST_ID", Types.NUMERIC,
            AttributesEnum.GroupRequestId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR,
            AttributesEnum.PackageName.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC,
            AttributesEnum.ProjectId.name()));
    }

    /**
     * Each call returns a new, empty row with its own value array.
     */
    @Override
    public WorkflowRequestByProjectVersionQueryResultRow createRowInstance()
    {
        return new WorkflowRequestByProjectVersionQueryResultRow();
    }

    /*
     * (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#getLogger()
     */
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
