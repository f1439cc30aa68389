/*
 * Maps a GraphQL field name to the database column it reads.
 */
package jaltenix.fd.model2.graphql.interfaces;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

@FunctionalInterface
public interface TableColumnGetter
{
  FlexDBColumn get(String pFieldName);
}
