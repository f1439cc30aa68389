/*
 * Callback for update mutations that takes a key and an entity and returns an entity.
 */
package jaltenix.fd.model2.graphql.interfaces;

@FunctionalInterface
public interface UpdateMutationFetcher<K,T>
{
  T get(K pKey, T pEntity);
}
