/*
 * Defines a one-column query that reads LIST_NAME as a String attribute and builds
 * ListNamesLOVQueryResultRow objects to hold its rows. The nested enum sets all the numbering:
 * each constant's ordinal gives both the column position passed to select and the slot in the
 * row's value array.
 */
package jaltenix.fd.model2.jdbc.generated.queries.list;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

// Generated Data Query Class
public class ListNamesLOVQuery extends FlexDBGeneratedQuery<ListNamesLOVQueryResultRow> {

    private static final String CLZ_NAM = ListNamesLOVQuery.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    public static enum AttributesEnum {
        ListName
        ;

        public int columnIndex() {
            // JDBC column positions start at 1, so ListName, with ordinal 0, maps to column 1.
            return 1+this.ordinal();
        }

        public int attributeIndex() {
            return this.ordinal(); /*the qeury attributes are all from 0..N with no gaps*/
        }
    };

    @Override
    protected void initStructure() {
        // --- SELECT

        this.select(new FlexStringDBColumn(
                AttributesEnum.ListName.columnIndex(),
                "LIST_NAME", Types.VARCHAR,
                AttributesEnum.ListName.name()));
    }

    @Override
    public ListNamesLOVQueryResultRow createRowInstance() {
        return new ListNamesLOVQueryResultRow();
    }

}
