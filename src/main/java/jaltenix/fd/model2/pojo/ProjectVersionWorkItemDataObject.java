/*
 * Holds one link between a project version and a work item by their two ids, plus creation audit
 * data and a version number, as a plain bean with no logic.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * POJO Class associated with the Project_Version_Work_Item physical table in the DB.
 *
 */
public class ProjectVersionWorkItemDataObject extends FlexDataObject
{

  /**
   * Only creation audit fields exist here; unlike the other data objects there are no updated-on
   * or updated-by values and no serialVersionUID.
   */
  private Long      mProjectVersionId;
  private Long      mWorkItemId;
  private Timestamp mCreatedOn;
  private String    mCreatedBy;
  private Integer   mVersionNumber;

  public Long getProjectVersionId()
  {
    return mProjectVersionId;
  }

  public void setProjectVersionId(Long pProjectVersionId)
  {
    mProjectVersionId = pProjectVersionId;
  }

  public Long getWorkItemId()
  {
    return mWorkItemId;
  }

  public void setWorkItemId(Long pWorkItemId)
  {
    mWorkItemId = pWorkItemId;
  }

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

  /**
   * Integer wrapper with the nullable marker, so an unset version number reads as null.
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
}
