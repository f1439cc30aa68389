/*
 * One sort instruction: the field to order by and its direction.
 */
package jaltenix.fd.model2.graphql.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.schema.input.SortInput;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class GraphqlSort extends BasePOJO
{
  private String mField;
  private SortInput.SortEnum mDirection;

  /**
   * Marked required on the input, so a sort must name its field; the direction may be left out.
   */
  @GraphInputFieldMeta(required = true)
  public void setField(String pField)
  {
    mField = pField;
  }

  public String getField()
  {
    return mField;
  }

  public void setDirection(SortInput.SortEnum pDirection)
  {
    mDirection = pDirection;
  }

  public SortInput.SortEnum getDirection()
  {
    return mDirection;
  }
}
