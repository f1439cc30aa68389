/*
 * Holds a single date format string; the fixed serialVersionUID keeps its serialized form stable
 * while the class stays the same.
 */
package jaltenix.fd.model2.graphql.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class GraphqlDateFormat extends BasePOJO
{
  private static final long serialVersionUID = 6371060856015913425L;

  private String mDateFormat;

  public void setDateFormat(String pDateFormat)
  {
    mDateFormat = pDateFormat;
  }

  public String getDateFormat()
  {
    return mDateFormat;
  }
}
