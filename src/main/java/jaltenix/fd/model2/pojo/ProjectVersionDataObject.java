/*
 * Holds one row of project version data as a plain bean with paired getters and setters and no
 * logic of its own: each setter stores its argument unchanged and each getter returns the stored
 * value. It extends FlexDataObject and implements IFlexField, whose ten flex string slots it fills
 * with mFlexField1 through mFlexField10. Getters for optional columns carry
 * GraphQueryFieldMeta(nullable = true), and the four audit getters carry Swagger's READ_ONLY
 * access mode. The setters all stay public, so loading code can still fill every value. A list of
 * ProjectVersionDataDataObject children can be attached and read back.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.flexfield.IFlexField;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;

/**
 * POJO Class associated with the Project_Version physical table in the DB.
 *
 */
public class ProjectVersionDataObject extends FlexDataObject implements IFlexField
{
  /**
   * Serialization stream id for this class; changing it stops instances written under the old
   * value from being read back.
   */
  private static final long               serialVersionUID             = -4272740772444309343L;

  /**
   * Wrapper Long, so a version that has not been stored yet keeps null here instead of 0.
   */
  private Long                            mProjectVersionId;
  /**
   * Primitive boolean flags default to false until a setter runs, so an object built without them
   * reports false rather than unknown.
   */
  private boolean                         mAllFilesRequested;
  private String                          mArtifactsPurged;
  private boolean                         mBuildSuccessFlag;
  /**
   * Flex slots are declared in string-sort order, which puts mFlexField10 right after mFlexField1;
   * the getters and setters below follow the same sort.
   */
  private String                          mFlexField1;
  private String                          mFlexField10;
  private String                          mFlexField2;
  private String                          mFlexField3;
  private String                          mFlexField4;
  private String                          mFlexField5;
  private String                          mFlexField6;
  private String                          mFlexField7;
  private String                          mFlexField8;
  private String                          mFlexField9;
  private boolean                         mIsActive;
  private String                          mPackageName;
  private String                          mPackageVersionName;
  private Long                            mProjectId;
  private Long                            mProjectStreamId;
  private String                          mProjectVersionName;
  private String                          mScmRevision;
  private Timestamp                       mCreatedOn;
  private String                          mCreatedBy;
  private Timestamp                       mUpdatedOn;
  private String                          mUpdatedBy;
  private Integer                         mVersionNumber;
  /**
   * Held by reference: the setter stores the caller's list and the getter returns that same list,
   * so changes made through either side show in both.
   */
  private List<ProjectVersionDataDataObject> mProjectVersionDatas;

  public Long getProjectVersionId()
  {
    return mProjectVersionId;
  }

  public void setProjectVersionId(Long pProjectVersionId)
  {
    mProjectVersionId = pProjectVersionId;
  }

  /**
   * Boolean getters keep the get prefix rather than is, so the bean property name comes from this
   * method name and renaming it changes the property seen by reflection-based mappers.
   */
  public boolean getAllFilesRequested()
  {
    return mAllFilesRequested;
  }

  public void setAllFilesRequested(boolean pAllFilesRequested)
  {
    mAllFilesRequested = pAllFilesRequested;
  }

  /**
   * Only getters with nullable = true mark their value as optional; getters such as getProjectId
   * and getProjectVersionName carry no such marker.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getArtifactsPurged()
  {
    return mArtifactsPurged;
  }

  public void setArtifactsPurged(String pArtifactsPurged)
  {
    mArtifactsPurged = pArtifactsPurged;
  }

  public boolean getBuildSuccessFlag()
  {
    return mBuildSuccessFlag;
  }

  public void setBuildSuccessFlag(boolean pBuildSuccessFlag)
  {
    mBuildSuccessFlag = pBuildSuccessFlag;
  }

  /**
   * Implements the IFlexField contract; each of the ten flex getters and setters below follows
   * this same pattern of plain storage with a nullable marker on the getter.
   */
  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField1()
  {
    return mFlexField1;
  }

  @Override
  public void setFlexField1(String pFlexField1)
  {
    mFlexField1 = pFlexField1;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField10()
  {
    return mFlexField10;
  }

  @Override
  public void setFlexField10(String pFlexField10)
  {
    mFlexField10 = pFlexField10;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField2()
  {
    return mFlexField2;
  }

  @Override
  public void setFlexField2(String pFlexField2)
  {
    mFlexField2 = pFlexField2;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField3()
  {
    return mFlexField3;
  }

  @Override
  public void setFlexField3(String pFlexField3)
  {
    mFlexField3 = pFlexField3;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField4()
  {
    return mFlexField4;
  }

  @Override
  public void setFlexField4(String pFlexField4)
  {
    mFlexField4 = pFlexField4;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField5()
  {
    return mFlexField5;
  }

  @Override
  public void setFlexField5(String pFlexField5)
  {
    mFlexField5 = pFlexField5;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField6()
  {
    return mFlexField6;
  }

  @Override
  public void setFlexField6(String pFlexField6)
  {
    mFlexField6 = pFlexField6;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField7()
  {
    return mFlexField7;
  }

  @Override
  public void setFlexField7(String pFlexField7)
  {
    mFlexField7 = pFlexField7;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField8()
  {
    return mFlexField8;
  }

  @Override
  public void setFlexField8(String pFlexField8)
  {
    mFlexField8 = pFlexField8;
  }

  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getFlexField9()
  {
    return mFlexField9;
  }

  @Override
  public void setFlexField9(String pFlexField9)
  {
    mFlexField9 = pFlexField9;
  }

  /**
   * Exposes mIsActive; with the get prefix the bean property is named isActive.
   */
  public boolean getIsActive()
  {
    return mIsActive;
  }

  public void setIsActive(boolean pIsActive)
  {
    mIsActive = pIsActive;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getPackageName()
  {
    return mPackageName;
  }

  public void setPackageName(String pPackageName)
  {
    mPackageName = pPackageName;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getPackageVersionName()
  {
    return mPackageVersionName;
  }

  public void setPackageVersionName(String pPackageVersionName)
  {
    mPackageVersionName = pPackageVersionName;
  }

  public Long getProjectId()
  {
    return mProjectId;
  }

  public void setProjectId(Long pProjectId)
  {
    mProjectId = pProjectId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getProjectStreamId()
  {
    return mProjectStreamId;
  }

  public void setProjectStreamId(Long pProjectStreamId)
  {
    mProjectStreamId = pProjectStreamId;
  }

  public String getProjectVersionName()
  {
    return mProjectVersionName;
  }

  public void setProjectVersionName(String pProjectVersionName)
  {
    mProjectVersionName = pProjectVersionName;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getScmRevision()
  {
    return mScmRevision;
  }

  public void setScmRevision(String pScmRevision)
  {
    mScmRevision = pScmRevision;
  }

  /**
   * READ_ONLY marks the audit value as output-only in the OpenAPI schema, yet setCreatedOn stays
   * public so the value can still be set from code.
   */
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn()
  {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn)
  {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy()
  {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy)
  {
    mCreatedBy = pCreatedBy;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn()
  {
    return mUpdatedOn;
  }

  public void setUpdatedOn(Timestamp pUpdatedOn)
  {
    mUpdatedOn = pUpdatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getUpdatedBy()
  {
    return mUpdatedBy;
  }

  public void setUpdatedBy(String pUpdatedBy)
  {
    mUpdatedBy = pUpdatedBy;
  }

  /**
   * Integer rather than int, so an unset version number reads as null.
   */
  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber()
  {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    mVersionNumber = pVersionNumber;
  }

  /**
   * Stores the given list itself without copying; passing null clears the children, and
   * getProjectVersionDatas then returns null.
   */
  public void setProjectVersionDatas(List<ProjectVersionDataDataObject> pProjectVersions)
  {
    mProjectVersionDatas = pProjectVersions;
  }

  public List<ProjectVersionDataDataObject> getProjectVersionDatas()
  {
    return mProjectVersionDatas;
  }
}
