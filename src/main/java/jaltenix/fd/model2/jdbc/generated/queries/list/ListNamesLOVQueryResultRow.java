/*
 * Holds one ListNamesLOVQuery result in a value array sized by that query's enum, and reads the
 * value back through a typed getter.
 */
package jaltenix.fd.model2.jdbc.generated.queries.list;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

// Generated Query Result Row
public class ListNamesLOVQueryResultRow extends FlexDBQueryResultRow {

    public ListNamesLOVQueryResultRow() {
        // One slot per enum constant: with a single constant the array has length 1, and
        // LISTNAME_INDEX is 0.
        this.mValues = new Serializable[ListNamesLOVQuery.AttributesEnum.values().length];
    }


    public static final int LISTNAME_INDEX = ListNamesLOVQuery.AttributesEnum.ListName.attributeIndex();
    public static final String LISTNAME_NAME = ListNamesLOVQuery.AttributesEnum.ListName.name();


    public String getListName() {
        return (String) this.getAttributeValue(LISTNAME_INDEX);
    }

}
