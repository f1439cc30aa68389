package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;

/**
 * Total count of search results for an object type.
 */
public class SearchResultsCountDataObject extends FlexDataObject
{
  /**
   * Generated serial version ID.
   */
  private static final long serialVersionUID = 4315313700422897502L;

  /**
   * Private fields.
   */
  private SecurityObjectType mObjectType;
  
  /**
   * Primitive int, so an unset count reads as zero rather than null.
   */
  private int mTotalCount;
  
  /**
   * Set the object type.
   * @param pObjectType
   */
  public void setObjectType(SecurityObjectType pObjectType)
  {
    this.mObjectType = pObjectType;
  }

  /**
   * Return the object type.
   * @return SecurityObjectType
   */
  public SecurityObjectType getObjectType()
  {
    return mObjectType;
  }

  /**
   * Set the total count.
   * @param pTotalCount
   */
  public void setTotalCount(int pTotalCount)
  {
    this.mTotalCount = pTotalCount;
  }

  /**
   * Return the total count.
   * @return int
   */
  public int getTotalCount()
  {
    return mTotalCount;
  }

}
