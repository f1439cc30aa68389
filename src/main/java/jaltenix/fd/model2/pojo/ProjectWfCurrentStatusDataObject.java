/*
 * Holds the current workflow status row for a project as a plain bean carrying instance,
 * environment and project ids, with each setter storing its argument and each getter returning it
 * unchanged. Audit getters carry Swagger's READ_ONLY access mode, and getVersionNumber carries the
 * GraphQueryFieldMeta nullable marker.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * POJO Class associated with the Project_Wf_Current_Status physical table in the DB.
 *
 */
public class ProjectWfCurrentStatusDataObject extends FlexDataObject
{

  /**
   * Serialization stream id; changing it breaks reading of older serialized instances.
   */
  private static final long serialVersionUID  = -2403726797744979063L;

  /**
   * Each id is a Long wrapper and stays null until its setter is called.
   */
  private Long              mInstanceId;
  private Long              mEnvironmentId;
  private Long              mProjectId;
  /**
   * mLastSuccWfExId and mWorkflowExecutionId are separate fields with independent setters, so
   * updating one never changes the other.
   */
  private Long              mLastSuccWfExId;
  private Long              mWorkflowExecutionId;
  private Timestamp         mCreatedOn;
  private String            mCreatedBy;
  private Timestamp         mUpdatedOn;
  private String            mUpdatedBy;
  private Integer           mVersionNumber;

  public Long getInstanceId()
  {
    return mInstanceId;
  }

  public void setInstanceId(Long pInstanceId)
  {
    mInstanceId = pInstanceId;
  }

  public Long getEnvironmentId()
  {
    return mEnvironmentId;
  }

  public void setEnvironmentId(Long pEnvironmentId)
  {
    mEnvironmentId = pEnvironmentId;
  }

  public Long getProjectId()
  {
    return mProjectId;
  }

  public void setProjectId(Long pProjectId)
  {
    mProjectId = pProjectId;
  }

  /**
   * Returns whatever was last set, or null if setLastSuccWfExId was never called.
   */
  public Long getLastSuccWfExId()
  {
    return mLastSuccWfExId;
  }

  public void setLastSuccWfExId(Long pLastSuccWfExId)
  {
    mLastSuccWfExId = pLastSuccWfExId;
  }

  public Long getWorkflowExecutionId()
  {
    return mWorkflowExecutionId;
  }

  public void setWorkflowExecutionId(Long pWorkflowExecutionId)
  {
    mWorkflowExecutionId = pWorkflowExecutionId;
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
   * READ_ONLY marks the update audit value as output-only in the OpenAPI schema; the setter stays
   * public so code can still record it.
   */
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
