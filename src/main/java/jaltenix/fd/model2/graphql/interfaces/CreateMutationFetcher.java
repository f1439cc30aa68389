/*
 * Callback for create mutations that takes an input entity and returns one.
 */
package jaltenix.fd.model2.graphql.interfaces;

@FunctionalInterface
public interface CreateMutationFetcher<T>
{
  T get(T pEntity);
}
