/*
 * Holds one attribute definition of a project object type, read through getters. Y/N string flags
 * get boolean views that are true only for exactly "Y". Unset numeric limits and display sizes
 * fall back to defaults. The list data script is evaluated on first request into cached static
 * list data.
 */
package jaltenix.fd.model.pojos.project.objectmetadata;

import jaltenix.fd.model.script.ObjectAttributeListDataScript;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class ProjectObjectAttributeDefinition extends BasePOJO {

  private static final long serialVersionUID = -7247179532209818485L;
  private static final String CLZ_NAM = ProjectObjectAttributeDefinition.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private Long mObjectAttrDefId;
  private Long mObjectTypeId;

  private String mObjectAttributeCode;
  private String mAttributeDisplayName;
  private String mDescription;
  private String mIsExpression;
  private String mIsActive;
  private String mDatatype;
  private String mIsRequired;
  private String mIsEncrypted;
  private Long mMinValue;
  private Long mMaxValue;
  private Long mLength;
  /**
   * Script source: getListDataScript returns it as is, and getStaticListData evaluates it.
   */
  private String mListData;

  private Integer mDisplayRows;
  private Integer mDisplayColumns;
  private String mDefaultsScript;
  private String mValidatorScript;
  private String mIsVisible;
  private Integer mDisplayOrder;
  private String mIsReadonly;
  private String mIsDependent;
  private String mHasDependents;

  private String mOverrideListData;
  private String mOverrideDefaultsScript;
  private String mOverrideValidatorScript;

  /**
   * Cache for the evaluated list data script; it stays null until getStaticListData evaluates a
   * non-empty script.
   */
  private String mStaticListData;

  public Long getObjectAttrDefId() {
    return mObjectAttrDefId;
  }

  public Long getObjectTypeId() {
    return mObjectTypeId;
  }

  public String getObjectAttributeCode() {
    return mObjectAttributeCode;
  }

  public String getAttributeDisplayName() {
    return mAttributeDisplayName;
  }

  public String getDescription() {
    return mDescription;
  }

  public String getIsExpression() {
    return mIsExpression;
  }

  /**
   * The comparison is case-sensitive: "Y" gives true, while null, "N" or "y" give false; the other
   * is* flag methods follow the same rule.
   */
  public boolean isExpression() {
    return ((mIsExpression != null) && "Y".equals(mIsExpression));
  }

  public String getIsActive() {
    return mIsActive;
  }

  public boolean isActive() {
    return ((mIsActive != null) && "Y".equals(mIsActive));
  }

  /**
   * A definition whose visibility is unset counts as not visible, since null gives false.
   */
  public boolean isVisible() {
    return ((mIsVisible != null) && "Y".equals(mIsVisible));
  }



  public String getDatatype() {
    return mDatatype;
  }

  public String getIsRequired() {
    return mIsRequired;
  }

  public boolean isRequired() {
    return ((mIsRequired != null) && "Y".equals(mIsRequired));
  }

  public String getIsEncrypted() {
    return mIsEncrypted;
  }

  public boolean isEncrypted() {
    return ((mIsEncrypted != null) && "Y".equals(mIsEncrypted));
  }

  /**
   * Null becomes Long.MIN_VALUE, the lowest long, so an unset minimum reads as no lower bound.
   */
  public Long getMinValue() {
    if (mMinValue == null) {
      return Long.MIN_VALUE;
    }
    return mMinValue;
  }

  /**
   * Null becomes Long.MAX_VALUE, so an unset maximum reads as no upper bound.
   */
  public Long getMaxValue() {
    if (mMaxValue == null) {
      return Long.MAX_VALUE;
    }
    return mMaxValue;
  }

  /**
   * A null length likewise becomes Long.MAX_VALUE.
   */
  public Long getLength() {
    if (mLength == null) {
      return Long.MAX_VALUE;
    }
    return mLength;
  }

  public String getListDataScript() {
    return mListData;
  }

  /**
   * Evaluates mListData through ObjectAttributeListDataScript only when nothing is cached and the
   * script is not empty; later calls return the cached value. If the script evaluates to null, the
   * cache stays empty and the next call evaluates again. With an empty script and nothing cached,
   * this returns null.
   */
  public String getStaticListData() {
    final String lMethodName = "getStaticListData";

    // evaluated once from the list data script, then cached
    if ((mStaticListData == null) && FlexCommonUtils.isNotEmpty(mListData)) {
      // The finest-level log includes the script text itself.
      LOG.logFinest(lMethodName, "Evaluate static list data for {0}", new Object[] { getObjectAttributeCode() });
      LOG.logFinest(lMethodName, "Using script code {0}", new Object[] { mListData });

      ObjectAttributeListDataScript lScript = new ObjectAttributeListDataScript(mListData);
      mStaticListData = lScript.getListData();

      LOG.logFinest(lMethodName, "Static list data evaluated to {0}", new Object[] { mStaticListData });
    }

    return mStaticListData;
  }

  /**
   * Unset display rows default to 1, and unset display columns below default to 100.
   */
  public Integer getDisplayRows() {
    if (mDisplayRows == null) {
      return 1;
    }
    return mDisplayRows;
  }

  public Integer getDisplayColumns() {
    if (mDisplayColumns == null) {
      return 100;
    }
    return mDisplayColumns;
  }

  public String getDefaultsScript() {
    return mDefaultsScript;
  }

  public String getValidatorScript() {
    return mValidatorScript;
  }

  public String getIsVisible() {
    return mIsVisible;
  }

  public Integer getDisplayOrder() {
    return mDisplayOrder;
  }

  public String getIsReadonly() {
    return mIsReadonly;
  }

  public boolean isReadonly() {
    return ((mIsReadonly != null) && "Y".equals(mIsReadonly));
  }

  /**
   * True only for the two command codes; a null code gives false because the constant is the
   * receiver of equals.
   */
  public boolean isCommandAttribute() {
    return "DEPLOY_COMMAND".equals(mObjectAttributeCode)
        || "BUILD_COMMAND".equals(mObjectAttributeCode);
  }

  public String getIsDependent() {
    return mIsDependent;
  }

  public boolean isDependent() {
    return ((mIsDependent != null) && "Y".equals(mIsDependent));
  }


  public String getHasDependents() {
    return mHasDependents;
  }

  public boolean hasDependents() {
    return ((mHasDependents != null) && "Y".equals(mHasDependents));
  }


  /**
   * Reports only the id, code, active flag and display order, not the scripts or limits.
   */
  @Override
  public String toString() {
    StringBuilder lSb = new StringBuilder("");
    lSb.append(getClass().getSimpleName()).append(" mObjectAttrDefId=").append(mObjectAttrDefId);
    lSb.append(", mObjectAttributeCode=").append(mObjectAttributeCode);
    lSb.append(", mIsActive=").append(mIsActive);
    lSb.append(", mDisplayOrder=").append(mDisplayOrder);
    return lSb.toString();
  }


  public String getOverrideListData() {
    return mOverrideListData;
  }

  /**
   * The three override flags use the same exact-"Y" rule as the other flags.
   */
  public boolean isOverrideListData() {
    return (mOverrideListData != null) && "Y".equals(mOverrideListData);
  }

  public String getOverrideDefaultsScript() {
    return mOverrideDefaultsScript;
  }

  public boolean isOverrideDefaultsScript() {
    return (mOverrideDefaultsScript != null) && "Y".equals(mOverrideDefaultsScript);
  }

  public String getOverrideValidatorScript() {
    return mOverrideValidatorScript;
  }

  public boolean isOverrideValidatorScript() {
    return (mOverrideValidatorScript != null) && "Y".equals(mOverrideValidatorScript);
  }

}
