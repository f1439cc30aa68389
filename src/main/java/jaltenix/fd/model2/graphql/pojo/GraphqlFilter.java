/*
 * Groups a list of where conditions with the operator that joins them.
 */
package jaltenix.fd.model2.graphql.pojo;

import jaltenix.fd.model2.graphql.schema.enums.FilterJoinEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class GraphqlFilter extends BasePOJO
{
  private static final long serialVersionUID = 3383467106938352256L;

  /**
   * Conditions are joined with "and" unless set otherwise.
   */
  private FilterJoinEnum mJoinBy = FilterJoinEnum.and;
  private List<GraphqlWhere> mWhere;

  /**
   * Wraps a plain condition list as a single filter with the default "and" join, so a list of two
   * conditions becomes one filter holding both. A null list returns null, not an empty list.
   */
  public static List<GraphqlFilter> fromWhere(List<GraphqlWhere> where)
  {
    if(where == null)
      return null;

    List<GraphqlFilter> filters = new ArrayList<>();

    GraphqlFilter filter = new GraphqlFilter();

    // The given list is stored as is, without copying it.
    filter.setWhere(where);

    filters.add(filter);

    return filters;
  }

  public void setJoinBy(FilterJoinEnum pJoinEnum)
  {
    mJoinBy = pJoinEnum;
  }

  public FilterJoinEnum getJoinBy()
  {
    return mJoinBy;
  }

  public void setWhere(List<GraphqlWhere> pWhere)
  {
    mWhere = pWhere;
  }

  public List<GraphqlWhere> getWhere()
  {
    return mWhere;
  }
}
