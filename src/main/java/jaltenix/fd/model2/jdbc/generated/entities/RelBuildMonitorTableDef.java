/*
 * Describes the FD.REL_BUILD_MONITOR table to the JDBC framework. The nested enum fixes the order
 * of the fourteen attributes, and initStructure turns that order into column definitions. The
 * other overrides supply the schema, the table name, the logger and new rows. One shared instance
 * is built when the class loads and is handed out by singleton(). Each column's 1-based position
 * and each attribute's 0-based index come from the same enum ordinal, so the enum order and the
 * column list order always line up.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelBuildMonitorDBRow;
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

public class RelBuildMonitorTableDef extends FlexDBTable<RelBuildMonitorDBRow> {

    private static final String CLZ_NAM = RelBuildMonitorTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created once during class initialisation, and the private constructor stops other classes
     * from making more, so every caller of singleton() gets this same object.
     */
    private static RelBuildMonitorTableDef singleton = new RelBuildMonitorTableDef();

    //  ----------------
    //  Constructors
    //  ----------------
    private RelBuildMonitorTableDef() {
    }

    public static RelBuildMonitorTableDef singleton() {
        return singleton;
    }

    //  -----------------------
    //  Attributes Enum Interface
    //  -----------------------
    public enum AttributesEnum {
        /**
         * Declaration order matters: ordinal drives both columnIndex and attributeIndex, so
         * inserting or moving a constant shifts the index of every constant after it.
         */
        RelBuildMonitorId,
        PackageName,
        ProjectId,
        ProjectStreamId,
        ProjectVersionId,
        RelDefinitionId,
        RelSnapshotId,
        RequestAllFiles,
        WorkflowRequestId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;


        public int columnIndex() {
            // Example: RelBuildMonitorId has ordinal 0 and maps to column 1, and VersionNumber has
            // ordinal 13 and maps to column 14.
            return 1 + ordinal(); // column is 1-based, ordinal is 0 based
        }

        public int attributeIndex() {
            return ordinal();
        }

    }

    //  ---------------------
    //  Initialize Structures
    //  ---------------------
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so each column's position in the list equals its
        // attributeIndex and is one less than the columnIndex passed to it.
        List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();
        // Only this id column passes true as the first boolean argument; every other column passes
        // false.
        l.add(new FlexLongDBColumn(AttributesEnum.RelBuildMonitorId.columnIndex(), "REL_BUILD_MONITOR_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RelBuildMonitorId.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, false, false, 255, AttributesEnum.PackageName.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectStreamId.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectVersionId.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.RelDefinitionId.name()));
        // RelSnapshotId passes false as the second flag, unlike the other Long id columns;
        // PackageName and VersionNumber are the only other columns that do.
        l.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelSnapshotId.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.RequestAllFiles.columnIndex(), "REQUEST_ALL_FILES", Types.CHAR, false, true, 1, AttributesEnum.RequestAllFiles.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowRequestId.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // The only column mapped with the Integer column class, with size 8 where the Long columns
        // use 20.
        l.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return l;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "REL_BUILD_MONITOR";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public RelBuildMonitorDBRow createRowInstance() {
        // Returns a new row on each call; only the table definition is shared, not the rows.
        return new RelBuildMonitorDBRow();
    }
}
