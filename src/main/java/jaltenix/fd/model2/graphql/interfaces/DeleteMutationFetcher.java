/*
 * Callback for delete mutations that takes a key and returns one.
 */
package jaltenix.fd.model2.graphql.interfaces;

@FunctionalInterface
public interface DeleteMutationFetcher<K>
{
  K get(K pKey);
}
