package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Plain data holder for one background action row. It has no behaviour beyond get/set, so every
 * value is exactly what the caller last stored, including null.
 */
public class FdBgActionDataObject extends FlexDataObject {

  private Long mFdBgActionId;
  private String mActionClass;
  private String mField1;
  private String mField2;
  private String mField3;
  private String mField4;
  private String mField5;
  private Long mObjectId;
  private String mObjectType;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Integer mVersionNumber;

  public FdBgActionDataObject() {

  }

  public Long getFdBgActionId() {
    return mFdBgActionId;
  }

  public void setFdBgActionId(Long pFdBgActionId) {
    mFdBgActionId = pFdBgActionId;
  }

  public String getActionClass() {
    return mActionClass;
  }

  public void setActionClass(String pActionClass) {
    mActionClass = pActionClass;
  }

  /**
   * The five generic fields are marked nullable for GraphQL, so a caller may leave any of them
   * unset. Their meaning depends on the action class.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getField1() {
    return mField1;
  }

  public void setField1(String pField1) {
    mField1 = pField1;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getField2() {
    return mField2;
  }

  public void setField2(String pField2) {
    mField2 = pField2;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getField3() {
    return mField3;
  }

  public void setField3(String pField3) {
    mField3 = pField3;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getField4() {
    return mField4;
  }

  public void setField4(String pField4) {
    mField4 = pField4;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getField5() {
    return mField5;
  }

  public void setField5(String pField5) {
    mField5 = pField5;
  }

  public Long getObjectId() {
    return mObjectId;
  }

  public void setObjectId(Long pObjectId) {
    mObjectId = pObjectId;
  }

  public String getObjectType() {
    return mObjectType;
  }

  public void setObjectType(String pObjectType) {
    mObjectType = pObjectType;
  }

  /**
   * Read-only in the OpenAPI schema only; the setter stays public so the loading code can fill it.
   */
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy) {
    mCreatedBy = pCreatedBy;
  }

  /**
   * Version number is nullable in GraphQL, so a new, unsaved object may carry null here.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }

}
