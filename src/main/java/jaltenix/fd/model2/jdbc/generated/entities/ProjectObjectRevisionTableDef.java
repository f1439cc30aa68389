package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectRevisionDBRow;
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

/** <p>Title: ProjectObjectRevision Generated Table Def</p> */
public class ProjectObjectRevisionTableDef extends FlexDBTable<ProjectObjectRevisionDBRow> {

    /** CLZ_NAM - this class's name, used at runtime */
    private static final String CLZ_NAM = ProjectObjectRevisionTableDef.class.getName();

    /** LOG - direct reference to a logging utility */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** The singleton instance of the table def for this table */
    private static ProjectObjectRevisionTableDef singleton = new ProjectObjectRevisionTableDef();

    /**
     * Constructs an instance of this class. Private by design so only the singleton instance is created.
     */
    private ProjectObjectRevisionTableDef() {
        super();
        // end constructor
    }

    /** <b>Returns</b> the singleton table def for this table */
    public static ProjectObjectRevisionTableDef singleton() {

        return singleton;
        // end singleton
    }

    /** defines the attributes that belong to this object and their index */
    public enum AttributesEnum {
        /**
         * The declaration order is the column order: each constant's ordinal gives both the
         * attribute index and the column index. Reordering or inserting here moves every index,
         * including the constants cached in ProjectObjectRevisionGenDBRow.
         */
        ProjectObjectId, ScmRevision, InstanceId, CommitMessage, CommitTime, CommitUser, CreatedOn, CreatedBy, VersionNumber;

        /** returns the 1-based column index of the attribute */
        public int columnIndex() {
            // 1-based to match JDBC column numbering; e.g. InstanceId has ordinal 2, so its column
            // index is 3.
            return 1 + this.ordinal();
        }

        /** returns the 0-based attribute index of the attribute */
        public int attributeIndex() {
            // 0-based slot in the row's attribute storage; e.g. InstanceId is slot 2.
            return this.ordinal();
        }

    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // The first flag is true only for PROJECT_OBJECT_ID, SCM_REVISION and INSTANCE_ID, which
        // together form the key of this table.
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, true, true, 20,
                AttributesEnum.ProjectObjectId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, true, true, 100,
                AttributesEnum.ScmRevision.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.InstanceId.name()));
        // Every column takes its index and attribute name from the enum, so this list stays
        // aligned with AttributesEnum only while each enum constant gets exactly one entry.
        columns.add(new FlexStringDBColumn(AttributesEnum.CommitMessage.columnIndex(), "COMMIT_MESSAGE", Types.VARCHAR, false, false, 4000,
                AttributesEnum.CommitMessage.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CommitTime.columnIndex(), "COMMIT_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.CommitTime
                .name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", Types.VARCHAR, false, true, 128, AttributesEnum.CommitUser
                .name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        // VERSION_NUMBER is declared with the second flag false, as COMMIT_MESSAGE is.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber
                .name()));

        return columns;
    }

    @Override
    public String getSchemaName() {
        // Schema and table name together identify the table as FD.PROJECT_OBJECT_REVISION.
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PROJECT_OBJECT_REVISION";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public ProjectObjectRevisionDBRow createRowInstance() {
        // Builds the concrete row subclass, which attaches to this singleton def through its
        // no-argument constructor.
        return new ProjectObjectRevisionDBRow();
    }

}
