package jaltenix.fd.model2.graphql.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * One constant of a server-side enum as offered to clients: its name, a label, an optional
 * description and optional extra data (JSON text).
 */
public class EnumValue extends BasePOJO
{
  private String mName;
  private String mDisplayName;
  private String mDescription;
  private String mData;

  public void setName(String pName)
  {
    mName = pName;
  }

  public String getName()
  {
    return mName;
  }

  public void setDisplayName(String pDisplayName)
  {
    mDisplayName = pDisplayName;
  }

  public String getDisplayName()
  {
    return mDisplayName;
  }

  public void setDescription(String pDescription)
  {
    mDescription = pDescription;
  }

  public String getDescription()
  {
    return mDescription;
  }

  public void setData(String pData)
  {
    mData = pData;
  }

  public String getData()
  {
    return mData;
  }
}
