/*
 * Defines a generated query whose initStructure registers five selected columns, each keyed by
 * AttributesEnum, plus one where parameter named TypeCode. Results are built as
 * WorkItemPropertyKeyDefinitionQueryResultRow objects. TypeCode is read and written by string key
 * through the inherited where-parameter methods.
 */
package jaltenix.fd.model2.jdbc.generated.queries.propertykeydef;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 *
 *   --Get all the attributeKeys defined for an Work Item Type
 *
 * <br>
 * <strong>THIS IS A GENERATED CLASS, DO NOT MODIFY!!!</strong>
 */
public class WorkItemPropertyKeyDefinitionQuery extends FlexDBGeneratedQuery<WorkItemPropertyKeyDefinitionQueryResultRow> {

    private static final String CLZ_NAM    = WorkItemPropertyKeyDefinitionQuery.class.getName();
    private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);

    public  enum AttributesEnum {
        PropertyDefinitionId,
        IsActive,
        GroupKey,
        SortNumber,
        GroupSortNumber;

        /**
         * JDBC result columns are 1-based, so PropertyDefinitionId at ordinal 0 maps to column 1
         * and GroupSortNumber at ordinal 4 maps to column 5.
         */
        public  int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Zero-based slot in the row's array; the row class copies these into its _INDEX
         * constants, so reordering the constants changes both.
         */
        public  int attributeIndex() {
            return ordinal();
        }
    }


    @Override
    protected void initStructure(){
        //CODE GENERATOR IGNORE THIS COMMENT. Selection Statement Definition

         select(new jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex() ,"PROPERTY_DEFINITION_ID", Types.NUMERIC, AttributesEnum.PropertyDefinitionId.name()));
         select(new jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn (AttributesEnum.IsActive.columnIndex() ,"IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name()));
         select(new jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn (AttributesEnum.GroupKey.columnIndex() ,"GROUP_KEY", Types.VARCHAR, AttributesEnum.GroupKey.name()));
         // SortNumber and GroupSortNumber use FlexIntegerDBColumn although typed NUMERIC, which
         // matches the Integer getters on the row.
         select(new jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex() ,"SORT_NUMBER", Types.NUMERIC, AttributesEnum.SortNumber.name()));
         select(new jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn(AttributesEnum.GroupSortNumber.columnIndex() ,"GROUP_SORT_NUMBER", Types.NUMERIC, AttributesEnum.GroupSortNumber.name()));
         // "TypeCode" is the same key that getTypeCode and setTypeCode pass to the where-parameter
         // methods; renaming it means changing all three.
         staticWhere(new jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn(1 ,"TypeCode"));

    }

    @Override
    public WorkItemPropertyKeyDefinitionQueryResultRow createRowInstance() {
        return new WorkItemPropertyKeyDefinitionQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Getter for parameter
     * @return value of the parameter of the String type
     */
    public String getTypeCode() {
        return  (String) getWhereParamValue("TypeCode");
    }

    /**
     * setter for  parameter
     * @param pTypeCode the String type
     */
    public void setTypeCode(String pTypeCode) {
        setWhereParamValue("TypeCode", pTypeCode);
    }


}
