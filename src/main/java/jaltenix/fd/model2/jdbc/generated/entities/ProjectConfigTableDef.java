/*
 * Describes the FD.PROJECT_CONFIG table to the Flex JDBC layer. The enum order fixes nine
 * attributes, initStructure builds the column metadata from that order, and createRowInstance
 * returns ProjectConfigDBRow objects for the base table to fill. One instance is created at class
 * initialization and returned by singleton(). ProjectConfigGenDBRow uses that instance both for
 * new rows and after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectConfigDBRow;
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

@SuppressWarnings("serial")
public class ProjectConfigTableDef extends FlexDBTable<ProjectConfigDBRow> {

    private static final String CLZ_NAM = ProjectConfigTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created once when the class initializes; the private constructor below blocks any other
     * instance.
     */
    private static ProjectConfigTableDef singleton = new ProjectConfigTableDef();

    private ProjectConfigTableDef() {
    }

    public static ProjectConfigTableDef singleton() {
        return singleton;
    }

    /**
     * ProjectConfigGenDBRow copies these ordinals into its _INDEX constants, so changing the order
     * here also moves its accessors to other slots.
     */
    public enum AttributesEnum {
            ProjectConfigId,
            IsActive,
            ProjectConfigKey,
            ProjectId,
            CreatedOn,
            CreatedBy,
            UpdatedOn,
            UpdatedBy,
            VersionNumber
        ;

        /**
         * ProjectConfigId at ordinal 0 reads from JDBC column 1 and is attribute 0. VersionNumber
         * at ordinal 8 is column 9 and attribute 8.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Entries are added in enum order, so each list position matches its attributeIndex.
        List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();
        l.add(new FlexLongDBColumn(AttributesEnum.ProjectConfigId.columnIndex(), "PROJECT_CONFIG_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectConfigId.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.ProjectConfigKey.columnIndex(), "PROJECT_CONFIG_KEY", Types.VARCHAR, false, true, 255, AttributesEnum.ProjectConfigKey.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // Of the nine columns, only VERSION_NUMBER is declared with false as its second boolean;
        // the other eight pass true.
        l.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return l;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PROJECT_CONFIG";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Gives the base table the concrete row class to create when it builds rows for this table.
     */
    @Override
    public ProjectConfigDBRow createRowInstance() {
        return new ProjectConfigDBRow();
    }
}
