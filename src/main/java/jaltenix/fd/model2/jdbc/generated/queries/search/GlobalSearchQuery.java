/*
 * Describes the global search query to the query framework by registering eleven result columns
 * and eleven positional where-clause binds, and gives typed accessors for the bind values.
 * AttributesEnum sets the order for everything: each constant's ordinal gives both its 1-based
 * select position and the 0-based slot that GlobalSearchQueryResultRow reads. createRowInstance
 * supplies the row type, and each bind setter stores its value by name through setWhereParamValue.
 */
package jaltenix.fd.model2.jdbc.generated.queries.search;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class GlobalSearchQuery extends FlexDBGeneratedQuery<GlobalSearchQueryResultRow> {

    private static final String CLZ_NAM = GlobalSearchQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constant order matters: inserting or reordering a constant shifts every select position and
     * every row slot, because both initStructure and GlobalSearchQueryResultRow derive their
     * indexes from these ordinals.
     */
    public enum AttributesEnum {
        ObjectId, ObjectName, Description, ObjectContext, CreatedBy, ObjectType, ParentId, Tags, TagAssignmentIds, TagIds, Active;

        /**
         * JDBC column positions start at 1, so ObjectId (ordinal 0) maps to column 1 and Active
         * (ordinal 10) maps to column 11.
         */
        public int columnIndex() {return 1 + ordinal();}
        /**
         * Zero-based slot in the row's value array; for example, ParentId has ordinal 6 and is
         * stored at index 6.
         */
        public int attributeIndex() {return ordinal();}
    };


    /**
     * Registers the select list in enum order and then the where binds in positional order; each
     * select pairs a database column name and SQL type with the enum constant's name as its
     * attribute name.
     */
    @Override
    protected void initStructure() {
        // Select List Items
        select(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, AttributesEnum.ObjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectName.columnIndex(), "OBJECT_NAME", Types.VARCHAR, AttributesEnum.ObjectName.name()));
        select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectContext.columnIndex(), "OBJECT_CONTEXT", Types.VARCHAR, AttributesEnum.ObjectContext.name()));
        select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, AttributesEnum.CreatedBy.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, AttributesEnum.ObjectType.name()));
        select(new FlexLongDBColumn(AttributesEnum.ParentId.columnIndex(), "PARENT_ID", Types.NUMERIC, AttributesEnum.ParentId.name()));
        select(new FlexStringDBColumn(AttributesEnum.Tags.columnIndex(), "TAGS", Types.VARCHAR, AttributesEnum.Tags.name()));
        select(new FlexStringDBColumn(AttributesEnum.TagAssignmentIds.columnIndex(), "TAG_ASSIGNMENT_IDS", Types.VARCHAR, AttributesEnum.TagAssignmentIds.name()));
        select(new FlexStringDBColumn(AttributesEnum.TagIds.columnIndex(), "TAG_IDS", Types.VARCHAR, AttributesEnum.TagIds.name()));
        // ACTIVE is declared as CHAR but is registered as a string column, so the result row
        // returns it as a String.
        select(new FlexStringDBColumn(AttributesEnum.Active.columnIndex(), "ACTIVE", Types.CHAR, AttributesEnum.Active.name()));

        // Static Where
        staticWhere(new FlexIntegerDBColumn(1, "BindPROJECT"));
        // Positions run from 1 to 11, and the name BindUSER is registered at positions 2, 4, 7 and
        // 9, while setBindUSER stores a single value under that name.
        staticWhere(new FlexLongDBColumn(2, "BindUSER"));
        staticWhere(new FlexIntegerDBColumn(3, "BindPACKAGE"));
        staticWhere(new FlexLongDBColumn(4, "BindUSER"));
        staticWhere(new FlexLongDBColumn(5, "BindWORK_ITEM"));
        staticWhere(new FlexIntegerDBColumn(6, "BindTARGET_GROUP"));
        staticWhere(new FlexLongDBColumn(7, "BindUSER"));
        staticWhere(new FlexIntegerDBColumn(8, "BindENVIRONMENT"));
        staticWhere(new FlexLongDBColumn(9, "BindUSER"));
        staticWhere(new FlexIntegerDBColumn(10, "BindENDPOINT"));
        staticWhere(new FlexIntegerDBColumn(11, "BindINTEGRATION_INSTANCE"));
    }

    @Override
    public GlobalSearchQueryResultRow createRowInstance() {
        return new GlobalSearchQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {return LOG;}

    /**
     * Each getter casts to the type its bind was registered with in initStructure: Integer for the
     * FlexIntegerDBColumn binds and Long for the FlexLongDBColumn ones.
     */
    public Integer getBindPROJECT() {
        return (Integer) getWhereParamValue("BindPROJECT");
    }

    public void setBindPROJECT(Integer pBindPROJECT) {
        setWhereParamValue("BindPROJECT", pBindPROJECT);
    }
    /**
     * Only one getter and setter exist for BindUSER, reading and writing the single value kept
     * under that name, even though the name appears at four positions.
     */
    public Long getBindUSER() {
        return (Long) getWhereParamValue("BindUSER");
    }

    public void setBindUSER(Long pBindUSER) {
        setWhereParamValue("BindUSER", pBindUSER);
    }
    public Integer getBindPACKAGE() {
        return (Integer) getWhereParamValue("BindPACKAGE");
    }

    public void setBindPACKAGE(Integer pBindPACKAGE) {
        setWhereParamValue("BindPACKAGE", pBindPACKAGE);
    }
    /**
     * Long because BindWORK_ITEM is registered as a FlexLongDBColumn at position 5, unlike the
     * Integer entity binds.
     */
    public Long getBindWORK_ITEM() {
        return (Long) getWhereParamValue("BindWORK_ITEM");
    }

    public void setBindWORK_ITEM(Long pBindWORK_ITEM) {
        setWhereParamValue("BindWORK_ITEM", pBindWORK_ITEM);
    }
    public Integer getBindTARGET_GROUP() {
        return (Integer) getWhereParamValue("BindTARGET_GROUP");
    }

    public void setBindTARGET_GROUP(Integer pBindTARGET_GROUP) {
        setWhereParamValue("BindTARGET_GROUP", pBindTARGET_GROUP);
    }
    public Integer getBindENVIRONMENT() {
        return (Integer) getWhereParamValue("BindENVIRONMENT");
    }

    public void setBindENVIRONMENT(Integer pBindENVIRONMENT) {
        setWhereParamValue("BindENVIRONMENT", pBindENVIRONMENT);
    }
    public Integer getBindENDPOINT() {
        return (Integer) getWhereParamValue("BindENDPOINT");
    }

    public void setBindENDPOINT(Integer pBindENDPOINT) {
        setWhereParamValue("BindENDPOINT", pBindENDPOINT);
    }
    public Integer getBindINTEGRATION_INSTANCE() {
        return (Integer) getWhereParamValue("BindINTEGRATION_INSTANCE");
    }

    public void setBindINTEGRATION_INSTANCE(Integer pBindINTEGRATION_INSTANCE) {
        setWhereParamValue("BindINTEGRATION_INSTANCE", pBindINTEGRATION_INSTANCE);
    }


}
