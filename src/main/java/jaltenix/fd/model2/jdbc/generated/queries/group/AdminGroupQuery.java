/*
 * Maps a two-column group query, group id and group name, onto row objects. The enum's declaration
 * order sets each column's 1-based JDBC position and its 0-based array slot. initStructure
 * registers a typed column descriptor for each column, and createRowInstance supplies the row
 * whose getters read those same slots.
 */
package jaltenix.fd.model2.jdbc.generated.queries.group;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * AdminGroupQuery maps columns to attributes.
 */
public class AdminGroupQuery
extends FlexDBGeneratedQuery<AdminGroupQueryResultRow> {

    private static final String CLZ_NAM = AdminGroupQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Enum to match data columns and attributes.
     */
    public enum AttributesEnum {
        GroupId,
        GroupName,
        ;

        /**
         * Declaration order is the contract: GroupName has ordinal 1, so it reads JDBC column 2
         * and fills array slot 1. Reordering the constants shifts both indexes together.
         */
        public int columnIndex() {return 1 + ordinal();} //JDBC
        public int attributeIndex() {return ordinal();}  //Java Array
    }

    /**
     * Creates the mapping between columns and attributes.
     */
    protected void initStructure() {
        select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(),
                                      "GROUP_ID",
                                      java.sql.Types.NUMERIC,
                                      AttributesEnum.GroupId.name()));

        select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(),
                                      "GROUP_NAME",
                                      java.sql.Types.VARCHAR,
                                      AttributesEnum.GroupName.name()));

    }

    @Override
    public AdminGroupQueryResultRow createRowInstance() {
        return new AdminGroupQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
}
