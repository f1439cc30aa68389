/*
 * Defines the select list for project trigger rows. The nested enum fixes the order of seventeen
 * attributes, `initStructure` registers one typed column per constant, and `createRowInstance`
 * supplies the `ProjectTriggerQueryResultRow` that holds each row. A column's 1-based position and
 * its 0-based slot in the row both come from the same constant's ordinal, so the query and the row
 * class stay aligned as long as both read the enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Query to obtain Project Trigger data.
 * 
 * 
 * Generated. Only edit if needed.
 */
public class ProjectTriggerQuery extends FlexDBGeneratedQuery<ProjectTriggerQueryResultRow>
{
    /**
     * Passed to `FlexLogger.getLogger`, so the logger is named after this query class.
     */
    private static final String CLZ_NAM = ProjectTriggerQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     *  Attributes enumeration. Allows us to protect columnIndex. With this, if we're okay
     *  with what's defined here we can add attributes here and they will show up on the
     *  select list in order.
     *  
     *  Note the columnIndex to attributeIndex incrementing relationship.
     */
    public enum AttributesEnum
    {
        ProjectTriggerId, // 1/0
        TriggerType,
        WorkflowType,
        ProjectId,
        ProjectStreamId,
        EnvironmentId,
        IsActive,
        IntervalMins,
        CronExpression,
        RelDefinitionId,
        PackageName,
        AllFilesRequested,
        AccountCode,
        Sortid,
        ProjectName,
        ProjectIsActive,
        InactivateMissingFiles,
        /**
         * Inserting, removing or reordering constants shifts every later column index and
         * attribute index together. The result row's array length follows `values().length`.
         */
        ;
        
        /**
         * Ordinal plus one, matching JDBC's 1-based column numbering. `ProjectTriggerId` (ordinal
         * 0) is column 1 and `InactivateMissingFiles` (ordinal 16) is column 17.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }

        /**
         * The bare ordinal, used as the 0-based slot in the row's value array, so it is always one
         * less than `columnIndex`. `IntervalMins` is slot 7 and column 8.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    }
    
    /**
     * Sets up query structure
     */
    @Override
    protected void initStructure()
    {
        // Each call passes the constant's column index, the database column name, a
        // `java.sql.Types` code and the constant's name as the attribute name. The calls follow
        // enum order, so the select list reads in the same sequence as the constants.
        select(new FlexLongDBColumn(AttributesEnum.ProjectTriggerId.columnIndex(), "PROJECT_TRIGGER_ID", Types.NUMERIC,
                AttributesEnum.ProjectTriggerId.name()));
        select(new FlexStringDBColumn(AttributesEnum.TriggerType.columnIndex(), "TRIGGER_TYPE",
                Types.VARCHAR, AttributesEnum.TriggerType.name()));
        select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE",
                Types.VARCHAR, AttributesEnum.WorkflowType.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC,
                AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID",
                Types.NUMERIC, AttributesEnum.ProjectStreamId.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID",
                Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        // Flag columns are declared as `Types.CHAR` but read through a string column, so the row
        // getters return `String` rather than a boolean.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR,
                AttributesEnum.IsActive.name()));
        // `IntervalMins` is the only column here built as `FlexIntegerDBColumn`.
        // `ProjectTriggerQueryResultRow.getIntervalMins` casts to `Integer`, so the two must
        // change together.
        select(new FlexIntegerDBColumn(AttributesEnum.IntervalMins.columnIndex(), "INTERVAL_MINS",
                Types.NUMERIC, AttributesEnum.IntervalMins.name()));
        select(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION",
                Types.VARCHAR, AttributesEnum.CronExpression.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(),"REL_DEFINITION_ID",
                Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME",
                Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED",
                Types.CHAR, AttributesEnum.AllFilesRequested.name()));
        select(new FlexStringDBColumn(AttributesEnum.AccountCode.columnIndex(), "ACCOUNT_CODE",
                Types.VARCHAR, AttributesEnum.AccountCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.Sortid.columnIndex(), "SORTID",
                Types.VARCHAR, AttributesEnum.Sortid.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME",
                Types.VARCHAR, AttributesEnum.ProjectName.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectIsActive.columnIndex(), "PROJECT_IS_ACTIVE",
                Types.CHAR, AttributesEnum.ProjectIsActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.InactivateMissingFiles.columnIndex(), "INACTIVATE_MISSING_FILES",
                Types.CHAR, AttributesEnum.InactivateMissingFiles.name()));
    }

    /**
     * Returns a new row on each call; its value array is sized from this same enum.
     */
    @Override
    public ProjectTriggerQueryResultRow createRowInstance()
    {
        return new ProjectTriggerQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
