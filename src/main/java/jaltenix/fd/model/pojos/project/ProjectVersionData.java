package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * POJO class for project version Data.
 *
 */
public class ProjectVersionData extends BasePOJO {

  private static final long serialVersionUID = -3177114576555611236L;
  protected String mDataKey = null;
  protected String mDataValue = null;
  /**
   * Starts null, not false; a caller that unboxes this flag must handle the unset case.
   */
  protected Boolean mPassInContext = null;
  /**
   * Links this key/value row to a ProjectVersion by its id.
   */
  protected Long mProjectVersionId;

  public ProjectVersionData() {
    super();
  }

  /**
   * set DataKey
   * 
   * @param pDataKey the DataKey to set
   */
  public void setDataKey(String pDataKey) {
    mDataKey = pDataKey;
  }

  /**
   * get DataKey
   * 
   * @return the DataKey
   */
  public String getDataKey() {
    return mDataKey;
  }

  /**
   * set Data value
   * 
   * @param pDataValue the Data Value to set
   */
  public void setDataValue(String pDataValue) {
    mDataValue = pDataValue;
  }

  /**
   * get Data value
   * 
   * @return the data value
   */
  public String getDataValue() {
    return mDataValue;
  }

  /**
   * set pass in context flag
   * 
   * @param pPassInContext the flag to set
   */
  public void setPassInContext(Boolean pPassInContext) {
    mPassInContext = pPassInContext;
  }

  /**
   * get pass in context flag
   * 
   * @return the flag
   */
  public Boolean getPassInContext() {
    return mPassInContext;
  }

  public void setProjectVersionId(Long aProjectVersionId) {
    this.mProjectVersionId = aProjectVersionId;
  }

  public Long getProjectVersionId() {
    return mProjectVersionId;
  }
}
