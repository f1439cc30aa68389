/*
 * Base for links between a source graph object and objects of a target graph. It stores how to
 * read the key from a source object, which graph to load from, an optional field name and a
 * non-null flag. Subclasses supply the DataFetcher that resolves the link and say whether it
 * yields one target or a list.
 */
package jaltenix.fd.model2.graphql.graph.relationship;

import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetcher;

/********************************************************************************************************
 * Holds the information required for a source object to fetch its related target graph objects.
 ********************************************************************************************************/
public abstract class GraphRelationship<T>
{
  private ForeignKeyGetter<T> mSourceKeyGetter;
  private BaseGraph mTargetGraph;
  private String mKey;
  /**
   * Defaults to false, so a relationship allows null until nonNull() is called.
   */
  private Boolean mIsNonNull = false;

  public GraphRelationship() { }

  public GraphRelationship(ForeignKeyGetter<T> pKeyGetter, BaseGraph pTargetGraph)
  {
    mSourceKeyGetter = pKeyGetter;
    mTargetGraph = pTargetGraph;
  }

  public GraphRelationship(ForeignKeyGetter<T> pKeyGetter, BaseGraph pTargetGraph, String pKey)
  {
    mSourceKeyGetter = pKeyGetter;
    mTargetGraph = pTargetGraph;
    mKey = pKey;
  }

  /**
   * Returns this, so the call can be chained onto a constructor or called inside one.
   */
  public GraphRelationship<T> nonNull()
  {
    mIsNonNull = true;
    return this;
  }

  public Boolean isNonNull()
  {
    return mIsNonNull;
  }

  public void setSourceKeyGetter(ForeignKeyGetter<T> pSourceKeyGetter)
  {
    mSourceKeyGetter = pSourceKeyGetter;
  }

  public ForeignKeyGetter<T> getSourceKeyGetter()
  {
    return mSourceKeyGetter;
  }

  public void setTargetGraph(BaseGraph pTargetGraph)
  {
    mTargetGraph = pTargetGraph;
  }

  public BaseGraph getTargetGraph()
  {
    return mTargetGraph;
  }

  /**
   * An explicit key passed to the constructor wins. Otherwise a list link is named by the target's
   * plural graph name and a single link by the target's graph key, so a target whose plural name
   * is "orders" names a HasMany field "orders".
   */
  public String getKey()
  {
    if(FlexCommonUtils.isNotEmpty(mKey))
      return mKey;

    return isMany()? mTargetGraph.getPluralGraphName(): mTargetGraph.getGraphKey();
  }

  public abstract DataFetcher getDataFetcher();

  public abstract Boolean isMany();
}
