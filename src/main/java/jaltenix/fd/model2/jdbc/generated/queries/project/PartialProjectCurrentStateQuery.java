/*
 * Describes a fourteen-column read of per-instance project deployment state. initStructure hands
 * the inherited select method one typed column descriptor per AttributesEnum constant,
 * createRowInstance supplies the row type that holds the values, and getLogger exposes a logger
 * named after this class. The enum is the single source of positions: each constant's ordinal
 * gives both the 1-based column position passed to its descriptor and the 0-based slot the row
 * class reads. The two classes therefore stay aligned as long as both derive their positions from
 * this enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

@SuppressWarnings("all")
public class PartialProjectCurrentStateQuery extends FlexDBGeneratedQuery<PartialProjectCurrentStateQueryResultRow>
{
    private final static String CLZ_NAM = PartialProjectCurrentStateQuery.class.getName();
    /**
     * Logger keyed by the fully qualified class name and handed to inherited code through the
     * getLogger override.
     */
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constant order matters: inserting or moving a constant shifts the column position and row
     * slot of every constant after it. The row class's INDEX fields follow automatically because
     * they are computed from this enum.
     */
    public enum AttributesEnum
    {
        InstanceId,
        InstanceName,
        EnvironmentId,
        ProjectId,
        ProjectObjectId,
        WorkflowExecutionId,
        ProjectVersionId,
        ProjectVersionName,
        PackageName,
        Hash,
        ObjectPath,
        PackageObjectId,
        DeployedBy,
        DeployedOn;
        
        /**
         * Adds one to the ordinal because JDBC column positions start at 1; for example InstanceId
         * (ordinal 0) maps to column 1 and DeployedOn (ordinal 13) to column 14.
         */
        public int columnIndex()
        {
            return 1 + this.ordinal();
        }
        
        /**
         * Zero-based slot in the row's value array; DeployedOn yields 13, the last valid index of
         * the 14-element array the row allocates.
         */
        public int attributeIndex()
        {
            return this.ordinal();
        }
    }
    
    @Override
    protected void initStructure()
    {
        // Each descriptor pairs a column class with a java.sql.Types code and uses the enum name
        // as its attribute name. The class chosen here (Long, String or Timestamp) must agree with
        // the cast in the matching getter of the row class.
        select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));
        select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", java.sql.Types.VARCHAR, AttributesEnum.InstanceName.name()));
        select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowExecutionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", java.sql.Types.VARCHAR, AttributesEnum.ProjectVersionName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", java.sql.Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(AttributesEnum.Hash.columnIndex(), "HASH", java.sql.Types.VARCHAR, AttributesEnum.Hash.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", java.sql.Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        select(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(), "PACKAGE_OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.PackageObjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.DeployedBy.columnIndex(), "DEPLOYED_BY", java.sql.Types.VARCHAR, AttributesEnum.DeployedBy.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.DeployedOn.columnIndex(), "DEPLOYED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.DeployedOn.name()));
    }

    /**
     * Returns a new row on every call, so each result row gets its own value array.
     */
    @Override
    public PartialProjectCurrentStateQueryResultRow createRowInstance()
    {
        return new PartialProjectCurrentStateQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

}
