package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * Pojo object representing response with sub-components.
 */
public class SubComponentResponsePojo extends BasePOJO {

  private static final long serialVersionUID = 9072215425771574509L;

  /**
   * The paging fields are stored as given; nothing here checks that offset plus item count stays
   * within the total count.
   */
  private List<SubComponentDataPojo> mItems;
  /**
   * The list of types is kept apart from the items and is not derived from them.
   */
  private List<String> mSubComponentTypes;
  /**
   * Boxed; all three paging values stay null until their setters are called.
   */
  private Integer mTotalCount;
  private Integer mCurrentOffset;
  private Integer mLimit;

  /**
   * Constructor
   */
  public SubComponentResponsePojo() {
    super();
  }


  /**
   * Set sub-components
   * 
   * @param pItems
   */
  public void setItems(List<SubComponentDataPojo> pItems) {
    mItems = pItems;
  }

  /**
   * Get sub-components
   * 
   * @return
   */
  public List<SubComponentDataPojo> getItems() {
    return mItems;
  }

  /**
   * Set sub component types
   * 
   * @param pSubComponentTypes
   */
  public void setSubComponentTypes(List<String> pSubComponentTypes) {
    mSubComponentTypes = pSubComponentTypes;
  }

  /**
   * Get sub component types
   * 
   * @return
   */
  public List<String> getSubComponentTypes() {
    return mSubComponentTypes;
  }

  /**
   * Set total count
   * 
   * @param pTotalCount
   */
  public void setTotalCount(Integer pTotalCount) {
    mTotalCount = pTotalCount;
  }

  /**
   * Get total count
   * 
   * @return
   */
  public Integer getTotalCount() {
    return mTotalCount;
  }

  /**
   * Set current offset
   * 
   * @param pCurrentOffset
   */
  public void setCurrentOffset(Integer pCurrentOffset) {
    mCurrentOffset = pCurrentOffset;
  }

  /**
   * Get current offset
   * 
   * @return
   */
  public Integer getCurrentOffset() {
    return mCurrentOffset;
  }

  /**
   * Set limit
   * 
   * @param pLimit
   */
  public void setLimit(Integer pLimit) {
    mLimit = pLimit;
  }

  /**
   * Get limit
   * 
   * @return
   */
  public Integer getLimit() {
    return mLimit;
  }
}
