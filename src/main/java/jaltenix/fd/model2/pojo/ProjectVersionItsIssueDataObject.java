/*
 * Holds one issue-tracking entry tied to a project version as a plain bean, with each setter
 * storing its argument and each getter returning it unchanged. Issue description and issue type
 * carry the GraphQueryFieldMeta nullable marker, and the four audit getters carry Swagger's
 * READ_ONLY access mode. Unlike its sibling classes, getVersionNumber here has no nullable marker.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * POJO Class associated with the Project_Version_ITS_Issue physical table in the DB.
 *
 */
public class ProjectVersionItsIssueDataObject extends FlexDataObject
{

  /**
   * Serialization stream id; a different value makes previously serialized instances unreadable.
   */
  private static final long serialVersionUID       = 3619888903310347736L;

  /**
   * Wrapper Long ids stay null until set, so an entry that has not been stored yet has no id.
   */
  private Long              mProjectVersionItsIssueId;
  private Long              mInstanceId;
  /**
   * The field keeps its all-lower-case spelling, so the bean property is issuetrackingsystemid,
   * and any mapping keyed on it must use that spelling.
   */
  private Long              mIssuetrackingsystemid;
  private String            mIssueDescription;
  private String            mIssueNumber;
  private String            mIssueType;
  /**
   * Ties the issue to a project version by id only; no object reference is kept.
   */
  private Long              mProjectVersionId;
  private Timestamp         mCreatedOn;
  private String            mCreatedBy;
  private Timestamp         mUpdatedOn;
  private String            mUpdatedBy;
  private Integer           mVersionNumber;

  public Long getProjectVersionItsIssueId()
  {
    return mProjectVersionItsIssueId;
  }

  public void setProjectVersionItsIssueId(Long pProjectVersionItsIssueId)
  {
    mProjectVersionItsIssueId = pProjectVersionItsIssueId;
  }

  public Long getInstanceId()
  {
    return mInstanceId;
  }

  public void setInstanceId(Long pInstanceId)
  {
    mInstanceId = pInstanceId;
  }

  public Long getIssuetrackingsystemid()
  {
    return mIssuetrackingsystemid;
  }

  public void setIssuetrackingsystemid(Long pIssuetrackingsystemid)
  {
    mIssuetrackingsystemid = pIssuetrackingsystemid;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getIssueDescription()
  {
    return mIssueDescription;
  }

  public void setIssueDescription(String pIssueDescription)
  {
    mIssueDescription = pIssueDescription;
  }

  /**
   * Issue number has no nullable marker, unlike description and type.
   */
  public String getIssueNumber()
  {
    return mIssueNumber;
  }

  public void setIssueNumber(String pIssueNumber)
  {
    mIssueNumber = pIssueNumber;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getIssueType()
  {
    return mIssueType;
  }

  public void setIssueType(String pIssueType)
  {
    mIssueType = pIssueType;
  }

  public Long getProjectVersionId()
  {
    return mProjectVersionId;
  }

  public void setProjectVersionId(Long pProjectVersionId)
  {
    mProjectVersionId = pProjectVersionId;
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
   * No GraphQueryFieldMeta here, so this getter is marked differently from getVersionNumber in the
   * other data objects shown.
   */
  public Integer getVersionNumber()
  {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    mVersionNumber = pVersionNumber;
  }

}
