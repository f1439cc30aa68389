/*
 * Describes a nested child query source: its column getter, JDBC definition, type name and the
 * parent-child join key.
 */
package jaltenix.fd.model2.graphql.graph;

import jaltenix.fd.model2.graphql.interfaces.TableColumnGetter;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;

public interface NestedQueryFilter {
  TableColumnGetter getColumnGetter();
  NestedJoinKey getJoinKey(String pParentTypeName, String pChildTypeName);
  FlexJDBCDef getJDBCDef();
  String getTypeName();
}
