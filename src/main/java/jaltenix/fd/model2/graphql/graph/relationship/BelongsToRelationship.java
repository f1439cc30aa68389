/*
 * Resolves a many-to-one link by reading one foreign key from the source object and asking the
 * target graph's DataLoader for the single target with that key.
 */
package jaltenix.fd.model2.graphql.graph.relationship;

import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;

import graphql.schema.DataFetcher;

import org.dataloader.DataLoader;

/********************************************************************************************************
 * Data Fetcher used for N:1 lookup.
 ********************************************************************************************************/
public class BelongsToRelationship<T> extends GraphRelationship<T>
{
  public BelongsToRelationship(ForeignKeyGetter<T> pKeyGetter, BaseGraph pTargetGraph)
  {
    super(pKeyGetter, pTargetGraph);
  }
  
  public BelongsToRelationship(ForeignKeyGetter<T> pKeyGetter, BaseGraph pTargetGraph, String pKey)
  {
    super(pKeyGetter, pTargetGraph, pKey);
  }

  @Override
  public DataFetcher getDataFetcher()
  {
    return dataFetchingEnvironment ->
    {
      T source = dataFetchingEnvironment.getSource();
      
      Object key = getSourceKeyGetter().get(source);

      // A missing key resolves the field to null without queuing any load.
      if(key == null)
        return null;

      // The loader is looked up under the target graph's key, so one must be registered under that
      // name for this request.
      DataLoader<Object, Object> loader = dataFetchingEnvironment.getDataLoader(getTargetGraph().getGraphKey());
      
      // The environment is passed as the key context, and the loader returns a future that
      // completes once it dispatches its batch.
      return loader.load(key, dataFetchingEnvironment);
    };
  }

  @Override
  public Boolean isMany()
  {
    return false;
  }
}
