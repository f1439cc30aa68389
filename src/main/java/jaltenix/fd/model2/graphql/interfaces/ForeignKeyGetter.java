/*
 * Reads the lookup key from a source object; BelongsToRelationship treats null as no link.
 */
package jaltenix.fd.model2.graphql.interfaces;

@FunctionalInterface
public interface ForeignKeyGetter<T>
{
  Object get(T pSource);
}
