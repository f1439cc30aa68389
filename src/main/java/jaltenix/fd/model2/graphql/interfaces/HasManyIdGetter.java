/*
 * Maps one source key to the list of target keys to load.
 */
package jaltenix.fd.model2.graphql.interfaces;

import java.util.List;

@FunctionalInterface
public interface HasManyIdGetter<T,V>
{
  public List<T> get(V pSourceKey);
}
