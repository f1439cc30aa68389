/*
 * Resolves a one-to-many link. For each source object it reads the source key, turns it into a
 * list of target keys with the HasManyIdGetter, and hands them to the target graph's DataLoader in
 * one loadMany call. The caller's user profile and Shiro subject are bound to the thread while the
 * keys are computed, and both are cleared in a finally block.
 */
package jaltenix.fd.model2.graphql.graph.relationship;

import jaltenix.fd.model2.graphql.FlexGraphQLContext;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.ff.common.core.context.FlexContext;

import graphql.schema.DataFetcher;

import java.util.List;

import org.apache.shiro.subject.support.SubjectThreadState;
import org.apache.shiro.util.ThreadState;
import org.dataloader.DataLoader;

/********************************************************************************************************
 * Data Fetcher used for 1:N lookup.
 ********************************************************************************************************/
public class HasManyRelationship<T> extends GraphRelationship<T>
{
  private HasManyIdGetter mTargetIdGetter;

  public HasManyRelationship(ForeignKeyGetter<T> pSourceKeyGetter, HasManyIdGetter pTargetIdGetter, BaseGraph pTargetGraph)
  {
    super(pSourceKeyGetter, pTargetGraph);
    mTargetIdGetter = pTargetIdGetter;
  }

  public HasManyRelationship() { }

  @Override
  public DataFetcher getDataFetcher()
  {
    return dataFetchingEnvironment ->
    {
      ThreadState threadState = null;

      // The request context must be a FlexGraphQLContext, or the cast throws.
      FlexGraphQLContext context = (FlexGraphQLContext) dataFetchingEnvironment.getContext();

      // Set before the try, so the finally block removes this root context even if binding the
      // subject fails.
      FlexContext.singleton().setUserProfile(context.getUserProfile());

      // Add for Shiro's authorization
      try
      {
        // Binds the request's subject to this thread, so authorization checks made while reading
        // keys see the caller.
        threadState = new SubjectThreadState(context.getSubject());
        threadState.bind();

        T source = dataFetchingEnvironment.getSource();

        Object sourceKey = getSourceKeyGetter().get(source);

        // The getter decides which targets belong to this source; the loader then resolves each of
        // those keys to an object.
        List<Object> targetKeys = mTargetIdGetter.get(sourceKey);

        DataLoader<Object, Object> loader = dataFetchingEnvironment.getDataLoader(getTargetGraph().getGraphKey());

        // Returns a future at once, so the thread binding covers only the key lookups done above.
        return loader.loadMany(targetKeys);
      }
      finally
      {
        // Stays null if creating the SubjectThreadState threw, and then there is nothing to clear.
        if(threadState != null)
          threadState.clear();
        FlexContext.singleton().removeRootContext();
      }
    };
  }

  @Override
  public Boolean isMany()
  {
    return true;
  }
}
