/*
 * Describes a query over issue-tracking configuration rows, filtered by one release id parameter.
 * initStructure registers ten selected columns, each built from an AttributesEnum constant that
 * supplies its column position, its attribute name and, through the class chosen, its Java type.
 * It also registers one where parameter named bvRelId, which getbvRelId and setbvRelId read and
 * write under the same name string. createRowInstance supplies
 * ProjectItsConfigForReleaseQueryResultRow, whose value array is sized and indexed by this same
 * enum, so the enum order ties the select columns to the row slots.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectitsconfig;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * It held the query that is used to select ITS config details for a release
 */
public class ProjectItsConfigForReleaseQuery extends FlexDBGeneratedQuery<ProjectItsConfigForReleaseQueryResultRow>
{
    //==================================================
    // Constant Section
    //==================================================
    private static final String CLZ_NAM = ProjectItsConfigForReleaseQuery.class.getName();
    /**
     * One logger, shared by every instance and named after this class, is what getLogger hands to
     * the inherited query code.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The constant order fixes both numberings: ObjectId (ordinal 0) is column 1 and row slot 0,
     * and InstanceId (ordinal 9) is column 10 and slot 9. Reordering or inserting constants shifts
     * every later column and slot together.
     */
    public static enum AttributesEnum
    {
        ObjectId, Issuetrackingsystemid, TicketNumberPattern, IsActive, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber, InstanceId ;

        public int columnIndex() {
            // The 1-based value matches JDBC column numbering; for example, TicketNumberPattern
            // has ordinal 2, so its column position is 3.
            return 1 + this.ordinal();
        }

        public int attributeIndex() {
            // The 0-based value indexes the row's mValues array, whose length is the number of
            // constants.
            return this.ordinal();
        }
    }


    //==================================================
    // Instance Section
    //==================================================
    //--------------------------------------------------
    // Structure
    //--------------------------------------------------
    @Override
    protected void initStructure() 
    {
        // Each select pairs a column position, the database column name, a java.sql.Types code and
        // the enum name as the attribute name; the FlexLongDBColumn class gives this NUMERIC
        // column a Long type.
        select( new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ObjectId.name()));
        select( new FlexLongDBColumn(AttributesEnum.Issuetrackingsystemid.columnIndex(), "ISSUETRACKINGSYSTEMID", java.sql.Types.NUMERIC, AttributesEnum.Issuetrackingsystemid.name()));
        select( new FlexStringDBColumn(AttributesEnum.TicketNumberPattern.columnIndex(), "TICKET_NUMBER_PATTERN", java.sql.Types.VARCHAR, AttributesEnum.TicketNumberPattern.name()));
        // IS_ACTIVE is declared as CHAR but mapped through a string column, so the row exposes it
        // as a String.
        select( new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, AttributesEnum.IsActive.name()));
        select( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
        select( new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, AttributesEnum.CreatedBy.name()));
        select( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
        select( new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is NUMERIC like the id columns, but it uses an integer column, which is
        // why the row getter casts it to Integer rather than Long.
        select( new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, AttributesEnum.VersionNumber.name()));
        select( new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, AttributesEnum.InstanceId.name()));

        // The where parameter is given only a position and the name bvRelId, with no SQL type or
        // attribute name; its name must stay identical to the key used by the two accessors below.
        staticWhere( new FlexLongDBColumn(1, "bvRelId"));
    }

    @Override
    public ProjectItsConfigForReleaseQueryResultRow createRowInstance()
    {
        // Each call returns a new empty row sized for the ten attributes.
        return new ProjectItsConfigForReleaseQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    public Long getbvRelId() {
        // Returns whatever was stored under the bvRelId key, cast to Long.
        return (Long)getWhereParamValue("bvRelId");
    }

    public void setbvRelId(Long pbvRelId) {
        // Stores the release id under the same key that initStructure registered for the where
        // clause.
        setWhereParamValue("bvRelId", pbvRelId);
    }
}
