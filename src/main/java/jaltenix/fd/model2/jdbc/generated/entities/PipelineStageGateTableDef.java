/*
 * Describes the FD.PIPELINE_STAGE_GATE table for the row framework. One eagerly created instance,
 * reached through singleton(), supplies the schema and table names, the list of column
 * definitions, and new PipelineStageGateDBRow instances. AttributesEnum fixes the order of the 23
 * attributes, and both index schemes come from its ordinals: the zero-based attribute indexes used
 * by the row accessors and the one-based column indexes given to each column definition.
 * initStructure builds the columns in the same order, so a list position, an attribute index and a
 * column index minus one all name the same column.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageGateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PipelineStageGateTableDef extends FlexDBTable<PipelineStageGateDBRow> {

    // ================ Class variables =====================================
    private static final String CLZ_NAM=PipelineStageGateTableDef.class.getName();
    /**
     * Declared before singleton. Static initializers run in textual order, so LOG is already
     * assigned when the singleton's constructor runs, and getLogger cannot return null during that
     * construction.
     */
    private static final FlexLogger LOG=FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created once while the class initializes, and the JVM guards that step itself, so every
     * caller of singleton() sees the same instance without extra synchronization.
     */
    private static PipelineStageGateTableDef singleton=new PipelineStageGateTableDef();


    //================ private constructor (singleton) ========================
    private PipelineStageGateTableDef() {
        // Private to ensure no other instances are created
    }


    // ================ Static methods ======================================
    /** **************************************************************************
     * @return The singleton for this class
     */
    public static PipelineStageGateTableDef singleton() {
        return singleton;
    }


    // ================ Attribute definitions ===============================
    /** **************************************************************************
     * Attributes/Columns enumerated for the table
     *
     */
    public static enum AttributesEnum {
        /**
         * Declaration order defines both index schemes, so a new constant needs a column added at
         * the same position in initStructure.
         */
        PipelineStageGateId,
        CmsConfigId,
        CmsConfigIsoverridden,
        CmsInstanceId,
        CreateTicket,
        CronExpression,
        Description,
        ExternalSystemType,
        GateNumber,
        GateSequence,
        GateType,
        Name,
        PipelineRoleId,
        PipelineStageId,
        SchdOverridePipelineRoleId,
        TestOverridePipelineRoleId,
        TestResultsEnvId,
        TicketScope,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        // Returns the column index for this attribute (column indexes are 1-based)
        public int columnIndex() {
            // For example, PipelineStageGateId has ordinal 0 and column index 1, and VersionNumber
            // has ordinal 22 and column index 23; the numbering is one-based, like JDBC column
            // positions.
            return 1+this.ordinal();
        }

        // Returns the attribute index for this attribute (attribute indexes are zero-based)
        public int attributeIndex() {
            // Uses the ordinal directly, so inserting or reordering constants renumbers every
            // attribute index and column index at once. GateSequence, for example, is 9 here and
            // column 10.
            return this.ordinal();
        }
    }


    //================ Column definitions======================================
    /** **************************************************************************
     * @return The column definitions of the table, in attribute order
     */
    @Override
	protected List<FlexDBColumn> initStructure() {
        // Position i in this list holds the column whose attributeIndex is i, and each entry
        // repeats its enum constant's column index and name, which ties the definitions to the
        // enum.
        List<FlexDBColumn> columns=new ArrayList<>();
        // The arguments are the one-based column index, the database column name, a java.sql.Types
        // code, two boolean flags, a size and the attribute name. Both flags are true only on this
        // first column.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageGateId.columnIndex(),"PIPELINE_STAGE_GATE_ID",Types.NUMERIC,true,true,20,AttributesEnum.PipelineStageGateId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(),"CMS_CONFIG_ID",Types.NUMERIC,false,false,20,AttributesEnum.CmsConfigId.name()));
        // A FlexStringDBColumn over CHAR with size 1, the same shape as CREATE_TICKET.
        columns.add(new FlexStringDBColumn(AttributesEnum.CmsConfigIsoverridden.columnIndex(),"CMS_CONFIG_ISOVERRIDDEN",Types.CHAR,false,false,1,AttributesEnum.CmsConfigIsoverridden.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.CmsInstanceId.columnIndex(),"CMS_INSTANCE_ID",Types.NUMERIC,false,false,20,AttributesEnum.CmsInstanceId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreateTicket.columnIndex(),"CREATE_TICKET",Types.CHAR,false,false,1,AttributesEnum.CreateTicket.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(),"CRON_EXPRESSION",Types.VARCHAR,false,false,255,AttributesEnum.CronExpression.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION",Types.VARCHAR,false,false,255,AttributesEnum.Description.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(),"EXTERNAL_SYSTEM_TYPE",Types.VARCHAR,false,false,5,AttributesEnum.ExternalSystemType.name()));
        // The second flag is true here and on GATE_SEQUENCE, GATE_TYPE, NAME, PIPELINE_STAGE_ID
        // and the four audit columns.
        columns.add(new FlexLongDBColumn(AttributesEnum.GateNumber.columnIndex(),"GATE_NUMBER",Types.NUMERIC,false,true,20,AttributesEnum.GateNumber.name()));
        // Same Types.NUMERIC code as GATE_NUMBER, but FlexIntegerDBColumn with size 8. The column
        // class, not the SQL type, is what matches the Integer cast in the row getter.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.GateSequence.columnIndex(),"GATE_SEQUENCE",Types.NUMERIC,false,true,8,AttributesEnum.GateSequence.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.GateType.columnIndex(),"GATE_TYPE",Types.VARCHAR,false,true,50,AttributesEnum.GateType.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(),"NAME",Types.VARCHAR,false,true,255,AttributesEnum.Name.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineRoleId.columnIndex(),"PIPELINE_ROLE_ID",Types.NUMERIC,false,false,20,AttributesEnum.PipelineRoleId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineStageId.columnIndex(),"PIPELINE_STAGE_ID",Types.NUMERIC,false,true,20,AttributesEnum.PipelineStageId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.SchdOverridePipelineRoleId.columnIndex(),"SCHD_OVERRIDE_PIPELINE_ROLE_ID",Types.NUMERIC,false,false,20,AttributesEnum.SchdOverridePipelineRoleId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestOverridePipelineRoleId.columnIndex(),"TEST_OVERRIDE_PIPELINE_ROLE_ID",Types.NUMERIC,false,false,20,AttributesEnum.TestOverridePipelineRoleId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestResultsEnvId.columnIndex(),"TEST_RESULTS_ENV_ID",Types.NUMERIC,false,false,20,AttributesEnum.TestResultsEnvId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.TicketScope.columnIndex(),"TICKET_SCOPE",Types.VARCHAR,false,false,50,AttributesEnum.TicketScope.name()));
        // Timestamp columns are given size 11, and CREATED_ON and UPDATED_ON both use it.
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
        // VersionNumber has ordinal 22 and column 23, making it the last entry. Its second flag is
        // false, unlike the audit columns just before it.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));
        // A new list is built on each call; every call returns one entry per enum constant.
        return columns;
    }


    /** **************************************************************************
     * @return The DB schema name for the table
     */
    @Override
	public String getSchemaName() {
        // Combined with getTableName, this names the table as FD.PIPELINE_STAGE_GATE.
        return "FD";
    }


    /** **************************************************************************
     * @return The DB table name for the table.
     */
    @Override
	public String getTableName() {
        return "PIPELINE_STAGE_GATE";
    }


    // ================ Utility methods =====================================
    /** **************************************************************************
     * @return The logger to use for this class
     */
    @Override
    protected FlexLogger getLogger() {
        // Returns the logger created once during class initialization and named after this class.
        return LOG;
    }


    // ================ Create records ======================================
    /** **************************************************************************
     * @return A new row for this table, not associated with this or any
     *         other table
     */
	@Override
	public PipelineStageGateDBRow createRowInstance() {
		// Each call builds a new, separate PipelineStageGateDBRow, the row type named by this
		// class's generic parameter.
		return new PipelineStageGateDBRow();
	}

}
