/*
 * Holds one row linking a project workflow to an instance, with audit fields and a version number,
 * and lets GraphQL resolve the linked instance lazily. The four audit getters are marked read-only
 * for the OpenAPI schema, but their setters stay public so code that loads the row can still fill
 * them. getInstance reads only mInstanceId and passes the lookup to a DataLoader, so instances
 * requested for many rows in one GraphQL request can be fetched in one batch.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ProjectWorkflowInstanceDataObject extends FlexDataObject
{
  private static final long serialVersionUID = 4892327079179678693L;
  private Long mProjectWorkflowInstId;
  private Long mInstanceId;
  private Long mProjectWorkflowId;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public Long getProjectWorkflowInstId()
  {
    return mProjectWorkflowInstId;
  }

  public void setProjectWorkflowInstId(Long pProjectWorkflowInstId)
  {
    mProjectWorkflowInstId = pProjectWorkflowInstId;
  }

  public Long getInstanceId()
  {
    return mInstanceId;
  }

  public void setInstanceId(Long pInstanceId)
  {
    mInstanceId = pInstanceId;
  }

  public Long getProjectWorkflowId()
  {
    return mProjectWorkflowId;
  }

  public void setProjectWorkflowId(Long pProjectWorkflowId)
  {
    mProjectWorkflowId = pProjectWorkflowId;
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
   * Flagged nullable for the GraphQL query schema, so a row with no version number can still be
   * returned.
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
   * Left out of the generated schema by skipSchema. The returned future completes when the
   * DataLoader dispatches its queued keys, not when this method returns.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<TargetGroupDataObject> getInstance(DataFetchingEnvironment pEnvironment)
  {
    // A loader must already be registered in the environment under the target group graph key. It
    // loads TargetGroupDataObject values by Long id.
    DataLoader<Long, TargetGroupDataObject> dl = pEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
    return dl.load(getInstanceId(), pEnvironment);
  }
}
