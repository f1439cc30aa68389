/*
 * Describes the FD.REL_DEFINITION table to the JDBC framework and reports RELEASE as its security
 * object type. The nested enum fixes the order of the nineteen attributes, and initStructure turns
 * that order into column definitions. The other overrides give the schema, the table name, the
 * logger and new rows. One instance is created when the class loads and is shared through
 * singleton(). RelDefinitionGenDBRow takes its attribute indexes from this enum, so the enum order
 * binds the table and the row classes together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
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

public class RelDefinitionTableDef extends FlexDBTable<RelDefinitionDBRow> {

    private static final String CLZ_NAM = RelDefinitionTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built once when the class loads, and the private constructor keeps it the only instance; the
     * no-argument row constructor, getTableDef and deserialized rows all use it.
     */
    private static RelDefinitionTableDef singleton = new RelDefinitionTableDef();

    //  ----------------
    //  Constructors
    //  ----------------
    private RelDefinitionTableDef() {
    }

    public static RelDefinitionTableDef singleton() {
        return singleton;
    }

    //  -----------------------
    //  Attributes Enum Interface
    //  -----------------------
    public enum AttributesEnum {
        /**
         * Inserting or reordering constants shifts every later ordinal, which changes both the
         * column indexes below and the index constants in RelDefinitionGenDBRow at once.
         */
        RelDefinitionId,
        CompositeRelease,
        CronExpression,
        Description,
        EndDate,
        PipelineDefinitionId,
        RelDefinitionHash,
        RelName,
        RelStatus,
        RestrictFlag,
        RolesMembersOverridden,
        SecurityOverridden,
        StartDate,
        ToRelDefinitionId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;


        public int columnIndex() {
            // Example: RelDefinitionId (ordinal 0) is column 1, and VersionNumber (ordinal 18) is
            // column 19.
            return 1 + ordinal(); // column is 1-based, ordinal is 0 based
        }

        public int attributeIndex() {
            // Zero-based slot, e.g. 4 for EndDate; RelDefinitionGenDBRow copies these values into
            // its INDEX constants.
            return ordinal();
        }

    }

    //  ---------------------
    //  Initialize Structures
    //  ---------------------
    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so each column's position in the list equals its
        // attributeIndex.
        List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();
        // Only this id column passes true as the first boolean argument.
        l.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RelDefinitionId.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.CompositeRelease.columnIndex(), "COMPOSITE_RELEASE", Types.CHAR, false, true, 1, AttributesEnum.CompositeRelease.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION", Types.VARCHAR, false, false, 255, AttributesEnum.CronExpression.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
        // EndDate and StartDate use size 7 where CreatedOn and UpdatedOn use 11, and both pass
        // false as the second flag.
        l.add(new FlexTimestampDBColumn(AttributesEnum.EndDate.columnIndex(), "END_DATE", Types.TIMESTAMP, false, false, 7, AttributesEnum.EndDate.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.PipelineDefinitionId.columnIndex(), "PIPELINE_DEFINITION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineDefinitionId.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.RelDefinitionHash.columnIndex(), "REL_DEFINITION_HASH", Types.VARCHAR, false, false, 100, AttributesEnum.RelDefinitionHash.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.RelName.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.RelStatus.columnIndex(), "REL_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.RelStatus.name()));
        // RestrictFlag and CompositeRelease pass true as the second flag, while the two Overridden
        // CHAR columns pass false.
        l.add(new FlexStringDBColumn(AttributesEnum.RestrictFlag.columnIndex(), "RESTRICT_FLAG", Types.CHAR, false, true, 1, AttributesEnum.RestrictFlag.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.RolesMembersOverridden.columnIndex(), "ROLES_MEMBERS_OVERRIDDEN", Types.CHAR, false, false, 1, AttributesEnum.RolesMembersOverridden.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.SecurityOverridden.columnIndex(), "SECURITY_OVERRIDDEN", Types.CHAR, false, false, 1, AttributesEnum.SecurityOverridden.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.StartDate.columnIndex(), "START_DATE", Types.TIMESTAMP, false, false, 7, AttributesEnum.StartDate.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.ToRelDefinitionId.columnIndex(), "TO_REL_DEFINITION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ToRelDefinitionId.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // The only Integer column; the getter in RelDefinitionGenDBRow casts it to Integer, while
        // the other NUMERIC columns are read as Long.
        l.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return l;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "REL_DEFINITION";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public RelDefinitionDBRow createRowInstance() {
        // Returns a new row on each call; only the table definition is shared.
        return new RelDefinitionDBRow();
    }

    // Rows of this table are secured as releases
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() { return FlexDeploySecurityConstants.SecurityObjectType.RELEASE; }
}
