package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * <P>
 * **WARNING** This file contains generated code.  Please note that any manually modifications added to this file will be lost.  If you intend
 * to make manual changes please create a subclass and make them there.
 * </P>
 *
 */
public class ProjectSCMConfigAndTriggersQuery extends FlexDBGeneratedQuery<ProjectSCMConfigAndTriggersQueryResultRow>
{
    /**
     * The logger category is this class's fully qualified name.
     */
    private static final String CLZ_NAM = ProjectSCMConfigAndTriggersQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * This enum contains all the attributes that define the ProjectSCMConfigAndTriggersQuery
     */
    public static enum AttributesEnum
    {
        /**
         * Ordinal order fixes both the JDBC column position and the row slot, so ProjectStreamId
         * is column 1 and slot 0, and InstanceId is column 10 and slot 9.
         */
        ProjectStreamId,
        ProjectId,
        StreamName,
        TriggerType,
        ProjectTriggerId,
        AllFilesRequested,
        PackageName,
        PartialDeployments,
        ProjectActive,
        InstanceId;

        /**
         * Returns the index of columns from the ProjectSCMConfigAndTriggersQuery
         * this starts at 1 to reflect JDBC's column index system.
         *
         * @return The index of the current column
         */
        public int columnIndex()
        {
            // One-based to match JDBC ResultSet column numbering.
            return 1 + this.ordinal();
        }

        /**
         * Returns the index of attributes from the ProjectSCMConfigAndTriggersQuery
         * this starts at 0 to reflect typical array indexing.
         *
         * @return The index of the current attribute
         */
        public int attributeIndex()
        {
            // Zero-based slot used by the result row getters.
            return this.ordinal();
        }
    }

    /**
     * Registration order follows the enum; each column's Java type must agree with the cast in the
     * matching result row getter.
     */
    @Override
    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectStreamId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.StreamName.columnIndex(), "STREAM_NAME", java.sql.Types.VARCHAR, AttributesEnum.StreamName.name()));
        select(new FlexStringDBColumn(AttributesEnum.TriggerType.columnIndex(), "TRIGGER_TYPE", java.sql.Types.VARCHAR, AttributesEnum.TriggerType.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectTriggerId.columnIndex(), "PROJECT_TRIGGER_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectTriggerId.name()));
        // CHAR flags here, and likewise PartialDeployments and ProjectActive, are read as String
        // values.
        select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", java.sql.Types.CHAR, AttributesEnum.AllFilesRequested.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", java.sql.Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(), "PARTIAL_DEPLOYMENTS", java.sql.Types.CHAR, AttributesEnum.PartialDeployments.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectActive.columnIndex(), "PROJECT_ACTIVE", java.sql.Types.CHAR, AttributesEnum.ProjectActive.name()));
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
    }

    /**
     * A new row per result row keeps the value arrays separate between rows.
     */
    @Override
    public ProjectSCMConfigAndTriggersQueryResultRow createRowInstance()
    {
        return new ProjectSCMConfigAndTriggersQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
