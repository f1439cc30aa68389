/*
 * Column metadata of a query or table, with lookups by column name or attribute name.
 */
package jaltenix.fd.model2.jdbc.framework;

import java.util.List;

public interface FlexJDBCDef {
    List<FlexDBColumn> getColumns();

    List<FlexDBColumn> getAdditionalColumns();

    FlexDBColumn getColumnDefByAttributeName(String pAttributeName);

    FlexDBColumn getColumnDefByColumnName(String pColumnName);
}
