package jaltenix.fd.model.pojos.project;

import jaltenix.fd.core.PropertyValue;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Map;

/**
 * POJO class for project version details.
 *
 */
public class ProjectVersion extends BasePOJO {

  private static final long serialVersionUID = -3177117945423614236L;
  private Long mProjectVersionId;
  private String mProjectVersionName;
  private String mPackageName;
  private Long mProjectStreamId;
  /**
   * Boxed, so it may be null when unset; callers unboxing it directly must check for null first.
   */
  private Boolean mIsActive;
  private Boolean mAllFilesRequested;
  private Map<String, PropertyValue> mFlexFieldValues;


  public ProjectVersion() {
    super();
  }


  /**
   * Set Project Version Id
   *
   * @param aProjectVersionId the Project Version Id to set
   */
  public void setProjectVersionId(Long aProjectVersionId) {
    mProjectVersionId = aProjectVersionId;
  }

  /**
   * Get ID of this Version
   *
   * @return the Project Version Id
   */
  public Long getProjectVersionId() {
    return mProjectVersionId;
  }

  /**
   * @param aProjectStreamId the projectStreamId to set
   */
  public void setProjectStreamId(Long aProjectStreamId) {
    mProjectStreamId = aProjectStreamId;
  }

  /**
   * @return the projectStreamId
   */
  public Long getProjectStreamId() {
    return mProjectStreamId;
  }

  /**
   * Set Project Version Name
   *
   * @param aProjectVersionName the Project Version Name to set
   */
  public void setProjectVersionName(String aProjectVersionName) {
    mProjectVersionName = aProjectVersionName;
  }

  /**
   * Get Project Version Name
   *
   * @return the Project Version Name
   */
  public String getProjectVersionName() {
    return mProjectVersionName;
  }


  /**
   * Set Package name
   *
   * @param aPackageName the packageName to set
   */
  public void setPackageName(String aPackageName) {
    mPackageName = aPackageName;
  }


  /**
   * Get Package name
   *
   * @return the packageName
   */
  public String getPackageName() {
    return mPackageName;
  }

  /**
   * Set active
   * 
   * @param aIsActive the isActive to set
   */
  public void setIsActive(Boolean aIsActive) {
    mIsActive = aIsActive;
  }

  /**
   * Get active
   *
   * @return the isActive
   */
  public Boolean getIsActive() {
    return mIsActive;
  }

  /**
   * @param aFlexFieldValues the flexFieldValues to set
   */
  public void setFlexFieldValues(Map<String, PropertyValue> aFlexFieldValues) {
    // The map is stored as given, not copied, so later changes by the caller show through this
    // object.
    mFlexFieldValues = aFlexFieldValues;
  }

  /**
   * @return the flexFieldValues
   */
  public Map<String, PropertyValue> getFlexFieldValues() {
    return mFlexFieldValues;
  }

  /**
   * Set allFilesRequested
   *
   * @param pAllFilesRequested the allFilesRequested to set
   */
  public void setAllFilesRequested(Boolean pAllFilesRequested) {
    this.mAllFilesRequested = pAllFilesRequested;
  }

  /**
   * get allFilesRequested
   *
   * @return the allFilesRequested
   */
  public Boolean getAllFilesRequested() {
    return mAllFilesRequested;
  }

  /**
   * get allFilesRequested as a Y/N String
   *
   * @return the allFilesRequested
   */
  public String getAllFilesRequestedAsString() {
    // Null and false both yield "N", so callers that read the string cannot tell an unset flag
    // from an explicit false.
    String lResult = "N";
    if (mAllFilesRequested != null) {
      if (mAllFilesRequested) {
        lResult = "Y";
      }
    }
    return lResult;
  }
}
