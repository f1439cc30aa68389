/*
 * Describes one attribute defined for an object type: display settings such as name, rows, columns
 * and order; constraints such as length, minimum, maximum, required, read-only and visible; script
 * texts for defaults and validation, each with an override flag; list data in two string forms;
 * and audit fields. It is a plain mutable bean, and every accessor pair copies its field in or out
 * unchanged. So no rule linking the values, such as the minimum not exceeding the maximum or an
 * override flag choosing between scripts, is checked anywhere in this class.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class ObjectAttributeDefDataObject extends FlexDataObject {

  private static final long serialVersionUID = -3645114537810709018L;
  
  private Long mObjectAttrDefId;
  private String mAttributeDisplayName;
  private String mDatatype;
  private String mDefaultsScript;
  private String mDescription;
  /**
   * The display sizes are Integer wrappers, so an unset value is null rather than 0, and
   * auto-unboxing a null one into an int throws NullPointerException.
   */
  private Integer mDisplayColumns;
  private Integer mDisplayOrder;
  private Integer mDisplayRows;
  /**
   * All flags are Boolean wrappers with three states: true, false and null. A test such as if
   * (getIsActive()) throws NullPointerException when the flag was never set, so callers must treat
   * null explicitly.
   */
  private Boolean mHasDependents;
  private Boolean mIsActive;
  private Boolean mIsDependent;
  private Boolean mIsEncrypted;
  private Boolean mIsExpression;
  private Boolean mIsReadonly;
  private Boolean mIsRequired;
  private Boolean mIsVisible;
  /**
   * Length, maximum and minimum are Long with no range checks, so a minimum of 10 with a maximum
   * of 5, or a negative length, is stored and returned exactly as given.
   */
  private Long mLength;
  private String mListData;
  private Long mMaxValue;
  private Long mMinValue;
  private String mObjectAttributeCode;
  /**
   * Object type id for this definition, copied in and out unchanged; nothing here checks that it
   * is set or matches an existing type.
   */
  private Long mObjectTypeId;
  private Boolean mOverrideDefaultsScript;
  private Boolean mOverrideListData;
  private Boolean mOverrideValidatorScript;
  private String mValidatorScript;
  /**
   * The second list-data string, alongside mListData; the two are independent fields, and setting
   * one never changes the other.
   */
  private String mStaticListData;
  
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;
  /**
   * Declared after the audit fields, with its accessors at the end of the class; like most flags
   * here its getter has no nullable flag.
   */
  private Boolean mIsMultiselect;

  public Long getObjectAttrDefId() {
    return mObjectAttrDefId;
  }
  /**
   * Only the setter is marked ignore in GraphInputFieldMeta; the getter has no metadata, so the id
   * is flagged for input handling but not for queries.
   */
  @GraphInputFieldMeta(ignore = true)
  public void setObjectAttrDefId(Long pObjectAttrDefId) {
    this.mObjectAttrDefId = pObjectAttrDefId;
  }
  public String getAttributeDisplayName() {
    return mAttributeDisplayName;
  }
  public void setAttributeDisplayName(String pAttributeDisplayName) {
    this.mAttributeDisplayName = pAttributeDisplayName;
  }
  public String getDatatype() {
    return mDatatype;
  }
  public void setDatatype(String pDatatype) {
    this.mDatatype = pDatatype;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public String getDefaultsScript() {
    return mDefaultsScript;
  }
  public void setDefaultsScript(String pDefaultsScript) {
    this.mDefaultsScript = pDefaultsScript;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public String getDescription() {
    return mDescription;
  }
  public void setDescription(String pDescription) {
    this.mDescription = pDescription;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Integer getDisplayColumns() {
    return mDisplayColumns;
  }
  public void setDisplayColumns(Integer pDisplayColumns) {
    this.mDisplayColumns = pDisplayColumns;
  }
  /**
   * Display order, like display name, datatype, attribute code and object type id, has no nullable
   * flag on its getter, unlike display columns and display rows.
   */
  public Integer getDisplayOrder() {
    return mDisplayOrder;
  }
  public void setDisplayOrder(Integer pDisplayOrder) {
    this.mDisplayOrder = pDisplayOrder;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Integer getDisplayRows() {
    return mDisplayRows;
  }
  public void setDisplayRows(Integer pDisplayRows) {
    this.mDisplayRows = pDisplayRows;
  }
  public Boolean getHasDependents() {
    return mHasDependents;
  }
  public void setHasDependents(Boolean pHasDependents) {
    this.mHasDependents = pHasDependents;
  }
  public Boolean getIsActive() {
    return mIsActive;
  }
  public void setIsActive(Boolean pIsActive) {
    this.mIsActive = pIsActive;
  }
  public Boolean getIsDependent() {
    return mIsDependent;
  }
  public void setIsDependent(Boolean pIsDependent) {
    this.mIsDependent = pIsDependent;
  }
  public Boolean getIsEncrypted() {
    return mIsEncrypted;
  }
  public void setIsEncrypted(Boolean pIsEncrypted) {
    this.mIsEncrypted = pIsEncrypted;
  }
  public Boolean getIsExpression() {
    return mIsExpression;
  }
  public void setIsExpression(Boolean pIsExpression) {
    this.mIsExpression = pIsExpression;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Boolean getIsReadonly() {
    return mIsReadonly;
  }
  public void setIsReadonly(Boolean pIsReadonly) {
    this.mIsReadonly = pIsReadonly;
  }
  public Boolean getIsRequired() {
    return mIsRequired;
  }
  public void setIsRequired(Boolean pIsRequired) {
    this.mIsRequired = pIsRequired;
  }
  public Boolean getIsVisible() {
    return mIsVisible;
  }
  public void setIsVisible(Boolean pIsVisible) {
    this.mIsVisible = pIsVisible;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Long getLength() {
    return mLength;
  }
  public void setLength(Long pLength) {
    this.mLength = pLength;
  }
  
  /**
   * Both list-data getters are flagged nullable, and their setters store the strings as given,
   * empty or null included.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getListData() {
    return mListData;
  }
  public void setListData(String pListData) {
    this.mListData = pListData;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Long getMaxValue() {
    return mMaxValue;
  }
  public void setMaxValue(Long pMaxValue) {
    this.mMaxValue = pMaxValue;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Long getMinValue() {
    return mMinValue;
  }
  public void setMinValue(Long pMinValue) {
    this.mMinValue = pMinValue;
  }
  public String getObjectAttributeCode() {
    return mObjectAttributeCode;
  }
  public void setObjectAttributeCode(String pObjectAttributeCode) {
    this.mObjectAttributeCode = pObjectAttributeCode;
  }
  public Long getObjectTypeId() {
    return mObjectTypeId;
  }
  public void setObjectTypeId(Long pObjectTypeId) {
    this.mObjectTypeId = pObjectTypeId;
  }
  
  /**
   * The three override flags are stored apart from the script and list fields they are named
   * after; setting a flag never clears or fills the related text.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Boolean getOverrideDefaultsScript() {
    return mOverrideDefaultsScript;
  }
  public void setOverrideDefaultsScript(Boolean pOverrideDefaultsScript) {
    this.mOverrideDefaultsScript = pOverrideDefaultsScript;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Boolean getOverrideListData() {
    return mOverrideListData;
  }
  public void setOverrideListData(Boolean pOverrideListData) {
    this.mOverrideListData = pOverrideListData;
  }
  
  @GraphQueryFieldMeta(nullable = true)
  public Boolean getOverrideValidatorScript() {
    return mOverrideValidatorScript;
  }
  public void setOverrideValidatorScript(Boolean pOverrideValidatorScript) {
    this.mOverrideValidatorScript = pOverrideValidatorScript;
  }
  
  /**
   * Both script getters are flagged nullable, and the script text is kept as a plain string with
   * no parsing or validation here.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getValidatorScript() {
    return mValidatorScript;
  }
  public void setValidatorScript(String pValidatorScript) {
    this.mValidatorScript = pValidatorScript;
  }
  public void setStaticListData(String pStaticListData) {
    this.mStaticListData = pStaticListData;
  }
  @GraphQueryFieldMeta(nullable = true)
  public String getStaticListData() {
    return mStaticListData;
  }
  /**
   * The four audit getters are marked READ_ONLY for Swagger, so the OpenAPI schema shows them as
   * response-only, while their public setters still accept any value.
   */
  @Schema(accessMode = AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }
  public void setCreatedOn(Timestamp pCreatedOn) {
    this.mCreatedOn = pCreatedOn;
  }
  @Schema(accessMode = AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }
  public void setCreatedBy(String pCreatedBy) {
    this.mCreatedBy = pCreatedBy;
  }
  @Schema(accessMode = AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn() {
    return mUpdatedOn;
  }
  public void setUpdatedOn(Timestamp pUpdatedOn) {
    this.mUpdatedOn = pUpdatedOn;
  }
  @Schema(accessMode = AccessMode.READ_ONLY)
  public String getUpdatedBy() {
    return mUpdatedBy;
  }
  public void setUpdatedBy(String pUpdatedBy) {
    this.mUpdatedBy = pUpdatedBy;
  }
  
  /**
   * The version number is an Integer that can be null, and its getter carries the nullable query
   * flag.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }
  public void setVersionNumber(Integer pVersionNumber) {
    this.mVersionNumber = pVersionNumber;
  }
  
  public void setIsMultiselect(Boolean pIsMultiselect) {
    this.mIsMultiselect = pIsMultiselect;
  }
  
  public Boolean getIsMultiselect() {
    return mIsMultiselect;
  }
}
