/*
 * Describes the FD.ITS_ENV_CONFIG table to the Flex JDBC framework through one eagerly created
 * instance, which supplies the schema and table name, new ItsEnvConfigDBRow objects and the twelve
 * column definitions. AttributesEnum links attribute positions to column positions: initStructure
 * takes each column's position and attribute name from it, and ItsEnvConfigGenDBRow takes its
 * index constants from it. Adding or reordering a column therefore means changing the enum and the
 * column list together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsEnvConfigDBRow;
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

public class ItsEnvConfigTableDef extends FlexDBTable<ItsEnvConfigDBRow> {
    private static final String CLZ_NAM = ItsEnvConfigTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Created during class initialization after CLZ_NAM and LOG, because static fields initialize
     * in textual order. The private constructor keeps this the only instance.
     */
    private static ItsEnvConfigTableDef singleton = new ItsEnvConfigTableDef();

    private ItsEnvConfigTableDef() {

    }

    public static ItsEnvConfigTableDef singleton() {
        return singleton;
    }

    @Override
    public ItsEnvConfigDBRow createRowInstance() {
        return new ItsEnvConfigDBRow();
    }

    /**
     * The declaration order here fixes both indexes: attributeIndex is the zero-based ordinal, and
     * columnIndex is one higher.
     */
    public static enum AttributesEnum {
        ItsEnvConfigId,
        EnvironmentId,
        ItsConfigId,
        PostBuildComment,
        PostBuildStatus,
        PostDeployComment,
        PostDeployStatus,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * One-based position: VersionNumber, at ordinal 11, gives 12.
         */
        public int columnIndex() {
            return 1 + this.ordinal();
        }

        /**
         * Zero-based position used by the row accessors: ItsEnvConfigId gives 0 and
         * PostDeployStatus gives 6.
         */
        public int attributeIndex() {
            return this.ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.ItsEnvConfigId.columnIndex(), "ITS_ENV_CONFIG_ID", Types.NUMERIC, true, true, 20,
                AttributesEnum.ItsEnvConfigId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, false, 20,
                AttributesEnum.EnvironmentId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ItsConfigId.columnIndex(), "ITS_CONFIG_ID", Types.NUMERIC, false, true, 20,
                AttributesEnum.ItsConfigId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.PostBuildComment.columnIndex(), "POST_BUILD_COMMENT", Types.VARCHAR, false, false, 4000,
                AttributesEnum.PostBuildComment.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.PostBuildStatus.columnIndex(), "POST_BUILD_STATUS", Types.VARCHAR, false, false, 100,
                AttributesEnum.PostBuildStatus.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.PostDeployComment.columnIndex(), "POST_DEPLOY_COMMENT", Types.VARCHAR, false, false, 4000,
                AttributesEnum.PostDeployComment.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.PostDeployStatus.columnIndex(), "POST_DEPLOY_STATUS", Types.VARCHAR, false, false, 100,
                AttributesEnum.PostDeployStatus.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11,
                AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128,
                AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11,
                AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128,
                AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8,
                AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "ITS_ENV_CONFIG";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
