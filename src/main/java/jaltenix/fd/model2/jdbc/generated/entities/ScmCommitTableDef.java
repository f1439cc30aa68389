/*
 * Describes the SCM_COMMIT table in schema FD for the Flex JDBC layer, through one shared instance
 * that holds the fourteen-column layout, the logger and the row factory. AttributesEnum fixes the
 * column order. ScmCommitGenDBRow reads its index and name constants from that enum. Its default
 * constructor and readObject both attach rows to the instance returned by singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScmCommitDBRow;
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

/**
 * Generated JDBC TableDef for Database Table 'SCM_COMMIT'.
 */
@SuppressWarnings("unused")
public class ScmCommitTableDef extends FlexDBTable<ScmCommitDBRow> {
    /**
     * These are declared before singleton so they are assigned first, because static fields
     * initialize in textual order and the constructor runs inside singleton's initializer.
     */
    private static final String CLZ_NAM = ScmCommitTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created eagerly when the class loads, and the private constructor allows no other instance,
     * so every row bound through singleton() shares this one definition.
     */
    private static ScmCommitTableDef singleton = new ScmCommitTableDef();

    private ScmCommitTableDef() {
        super();
    }

    public static ScmCommitTableDef singleton() {
        return singleton;
    }

    /**
     * The order of these constants sets both index schemes, so reordering or inserting one shifts
     * every INDEX constant in ScmCommitGenDBRow, since those are read from here.
     */
    public enum AttributesEnum {
        ScmCommitId, CommitterEmail, CommitDate, CommitMessage, CommitUrl, CommitUser, RepoUrl, ScmInstanceId, ScmRevision, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /**
         * Gives a JDBC-style 1-based position, so CommitDate, with ordinal 2, gets column index 3.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Gives the zero-based slot used by the row's getAttributeValue and setAttributeValue, so
         * CommitDate maps to 2, which is COMMITDATE_INDEX.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }
    
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in enum order, so list position i holds the column whose
        // attributeIndex is i, and a new column needs both an enum constant and an add at the
        // matching position.
        final List<FlexDBColumn> columns = new ArrayList<>();
        // Each column class matches the cast in the row getter, so FlexLongDBColumn here pairs
        // with getScmCommitId returning Long.
        columns.add(new FlexLongDBColumn(AttributesEnum.ScmCommitId.columnIndex(), "SCM_COMMIT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ScmCommitId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CommitterEmail.columnIndex(), "COMMITTER_EMAIL", Types.VARCHAR, false, false, 255, AttributesEnum.CommitterEmail.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CommitDate.columnIndex(), "COMMIT_DATE", Types.TIMESTAMP, false, true, 11, AttributesEnum.CommitDate.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CommitMessage.columnIndex(), "COMMIT_MESSAGE", Types.VARCHAR, false, false, 4000, AttributesEnum.CommitMessage.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CommitUrl.columnIndex(), "COMMIT_URL", Types.VARCHAR, false, false, 1000, AttributesEnum.CommitUrl.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CommitUser.columnIndex(), "COMMIT_USER", Types.VARCHAR, false, true, 128, AttributesEnum.CommitUser.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.RepoUrl.columnIndex(), "REPO_URL", Types.VARCHAR, false, false, 1000, AttributesEnum.RepoUrl.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ScmInstanceId.columnIndex(), "SCM_INSTANCE_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ScmInstanceId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, false, true, 255, AttributesEnum.ScmRevision.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "SCM_COMMIT";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
    
    /**
     * Builds a new row object on each call.
     */
    @Override
    public ScmCommitDBRow createRowInstance() {
        return new ScmCommitDBRow();
    }

}
