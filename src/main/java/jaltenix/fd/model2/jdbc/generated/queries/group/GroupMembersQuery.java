/*
 * Maps a sixteen-column result that joins user fields with group fields onto
 * GroupMembersQueryResultRow objects. Each AttributesEnum constant fixes one column's JDBC
 * position and its slot in the row's value array. initStructure pairs every constant with a column
 * label, a java.sql.Types code and a typed column class. The row class casts each slot to the
 * matching Java type, so the column classes chosen here and those casts must stay in step.
 * createRowInstance and getLogger supply the per-row object and the shared logger to the
 * FlexDBGeneratedQuery base.
 */
package jaltenix.fd.model2.jdbc.generated.queries.group;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * GroupMembersQuery maps columns to attributes.
 */
public class GroupMembersQuery
extends FlexDBGeneratedQuery<GroupMembersQueryResultRow> {

    /**
     * The logger is named after this class and held statically, so every instance of the query
     * logs through the same FlexLogger that getLogger returns.
     */
    private static final String CLZ_NAM = GroupMembersQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Enum to match data columns and attributes.
     */
    public enum AttributesEnum {
        /**
         * The constant order must match the order of the select calls and the order the row's
         * index constants rely on. Inserting a constant in the middle renumbers every later column
         * and slot.
         */
        UserId,
        UserName,
        Password,
        FirstName,
        LastName,
        Email,
        IsActive,
        CreatedBy,
        CreatedOn,
        UpdatedBy,
        UpdatedOn,
        VersionNumber,
        ExternalGroup,
        GroupId,
        GroupIsActive,
        GroupName,
        ;

        /**
         * JDBC columns count from 1 and arrays from 0. For example, GroupName has ordinal 15, so
         * it reads column 16 and lands in slot 15 of a 16-entry array.
         */
        public int columnIndex() {return 1 + ordinal();} //JDBC
        public int attributeIndex() {return ordinal();}  //Java Array
    }

    /**
     * Creates the mapping between columns and attributes.
     */
    protected void initStructure() {
        // Each select call passes the enum-derived position, the database column label, the SQL
        // type code and the enum name as the attribute name. Those names match the *_NAME
        // constants on the row class.
        select(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(),
                                      "USER_ID",
                                      java.sql.Types.NUMERIC,
                                      AttributesEnum.UserId.name()));

        select(new FlexStringDBColumn(AttributesEnum.UserName.columnIndex(),
                                      "USER_NAME",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.UserName.name()));

        select(new FlexStringDBColumn(AttributesEnum.Password.columnIndex(),
                                      "PASSWORD",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.Password.name()));

        select(new FlexStringDBColumn(AttributesEnum.FirstName.columnIndex(),
                                      "FIRST_NAME",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.FirstName.name()));

        select(new FlexStringDBColumn(AttributesEnum.LastName.columnIndex(),
                                      "LAST_NAME",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.LastName.name()));

        select(new FlexStringDBColumn(AttributesEnum.Email.columnIndex(),
                                      "EMAIL",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.Email.name()));

        // IS_ACTIVE is a CHAR column but is read through a string column, so the row exposes the
        // flag as a String rather than a boolean.
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),
                                      "IS_ACTIVE",
                                      java.sql.Types.CHAR,
                                      AttributesEnum.IsActive.name()));

        select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
                                      "CREATED_BY",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.CreatedBy.name()));

        // CREATED_ON and UPDATED_ON use the timestamp column class, and the row getters cast those
        // slots to java.sql.Timestamp.
        select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
                                      "CREATED_ON",
                                      java.sql.Types.TIMESTAMP,
                                      AttributesEnum.CreatedOn.name()));

        select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
                                      "UPDATED_BY",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.UpdatedBy.name()));

        select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
                                      "UPDATED_ON",
                                      java.sql.Types.TIMESTAMP,
                                      AttributesEnum.UpdatedOn.name()));

        // VERSION_NUMBER is NUMERIC like the ids but uses the integer column class, so the row
        // casts slot 11 to Integer, while USER_ID and GROUP_ID are cast to Long.
        select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                                      "VERSION_NUMBER",
                                      java.sql.Types.NUMERIC,
                                      AttributesEnum.VersionNumber.name()));

        select(new FlexStringDBColumn(AttributesEnum.ExternalGroup.columnIndex(),
                                      "EXTERNAL_GROUP",
                                      java.sql.Types.CHAR,
                                      AttributesEnum.ExternalGroup.name()));

        // GROUP_ID fills slot 13, and the row's getGroup uses it as the key for loading the full
        // group.
        select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(),
                                      "GROUP_ID",
                                      java.sql.Types.NUMERIC,
                                      AttributesEnum.GroupId.name()));

        select(new FlexStringDBColumn(AttributesEnum.GroupIsActive.columnIndex(),
                                      "GROUP_IS_ACTIVE",
                                      java.sql.Types.CHAR,
                                      AttributesEnum.GroupIsActive.name()));

        select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(),
                                      "GROUP_NAME",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.GroupName.name()));

    }

    /**
     * Returns a fresh row on every call, and the row sizes its value array from this same enum.
     */
    @Override
    public GroupMembersQueryResultRow createRowInstance() {
        return new GroupMembersQueryResultRow();
    }

    /**
     * Returns the static logger shared by all instances.
     */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
}
