/*
 * Holds one project version data value as a plain bean: each setter stores its argument and each
 * getter returns it unchanged. Audit getters carry Swagger's READ_ONLY access mode, and only
 * getVersionNumber carries the GraphQueryFieldMeta nullable marker.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * POJO Class associated with the Project_Version_Data_Val physical table in the DB.
 *
 */
public class ProjectVersionDataValDataObject extends FlexDataObject
{

  /**
   * Serialization stream id; altering it breaks reading of instances serialized under the previous
   * value.
   */
  private static final long serialVersionUID         = -6603938470234660000L;

  /**
   * All ids and numbers use wrapper types, so a row that has not been saved or sequenced keeps
   * null rather than 0.
   */
  private Long              mProjectVersionDataValId;
  /**
   * Id of the owning project version data row; this class stores it without checking that such a
   * row exists.
   */
  private Long              mProjectVersionDataId;
  private String            mProjectVersionDataVal;
  private Integer           mSequenceNumber;
  private Timestamp         mCreatedOn;
  private String            mCreatedBy;
  private Timestamp         mUpdatedOn;
  private String            mUpdatedBy;
  private Integer           mVersionNumber;

  public Long getProjectVersionDataValId()
  {
    return mProjectVersionDataValId;
  }

  public void setProjectVersionDataValId(Long pProjectVersionDataValId)
  {
    mProjectVersionDataValId = pProjectVersionDataValId;
  }

  public Long getProjectVersionDataId()
  {
    return mProjectVersionDataId;
  }

  public void setProjectVersionDataId(Long pProjectVersionDataId)
  {
    mProjectVersionDataId = pProjectVersionDataId;
  }

  public String getProjectVersionDataVal()
  {
    return mProjectVersionDataVal;
  }

  public void setProjectVersionDataVal(String pProjectVersionDataVal)
  {
    mProjectVersionDataVal = pProjectVersionDataVal;
  }

  /**
   * Returns null when no sequence number was set, so callers sorting by it must handle that case.
   */
  public Integer getSequenceNumber()
  {
    return mSequenceNumber;
  }

  public void setSequenceNumber(Integer pSequenceNumber)
  {
    mSequenceNumber = pSequenceNumber;
  }

  /**
   * READ_ONLY keeps the audit fields out of accepted request input in the OpenAPI schema, while
   * the public setters still let code fill them.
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
