/*
 * Holds one project-to-workflow assignment as a bean and adds behavior on top of plain storage.
 * Equality and hash code depend only on mProjectWorkflowId, and a helper flattens the attached
 * instance list into instance ids. getWorkflow resolves the referenced workflow through a GraphQL
 * DataLoader, so lookups for many objects in one query can be batched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.workflow.WorkflowGraph;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * POJO Class associated with the Project_Workflow physical table in the DB.
 *
 */
public class ProjectWorkflowDataObject extends FlexDataObject
{

  private static final long                  serialVersionUID = 4900723033774636666L;

  private Long                               mProjectWorkflowId;
  private Long                               mProjectId;
  private String                             mProjectWorkflowType;
  private Long                               mWorkflowId;
  private Timestamp                          mCreatedOn;
  private String                             mCreatedBy;
  private Timestamp                          mUpdatedOn;
  private String                             mUpdatedBy;
  private Integer                            mVersionNumber;
  /**
   * Attached instance list, stored by reference; it stays null until setProjectWorkflowInstances
   * is called.
   */
  private List<ProjectWorkflowInstanceDataObject> mProjectWorkflowInstances;

  public Long getProjectWorkflowId()
  {
    return mProjectWorkflowId;
  }

  public void setProjectWorkflowId(Long pProjectWorkflowId)
  {
    mProjectWorkflowId = pProjectWorkflowId;
  }

  public Long getProjectId()
  {
    return mProjectId;
  }

  public void setProjectId(Long pProjectId)
  {
    mProjectId = pProjectId;
  }

  public String getProjectWorkflowType()
  {
    return mProjectWorkflowType;
  }

  public void setProjectWorkflowType(String pProjectWorkflowType)
  {
    mProjectWorkflowType = pProjectWorkflowType;
  }

  public Long getWorkflowId()
  {
    return mWorkflowId;
  }

  public void setWorkflowId(Long pWorkflowId)
  {
    mWorkflowId = pWorkflowId;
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

  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber()
  {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    mVersionNumber = pVersionNumber;
  }

  public void setProjectWorkflowInstances(List<ProjectWorkflowInstanceDataObject> pProjectWorkflowInstances)
  {
    mProjectWorkflowInstances = pProjectWorkflowInstances;
  }

  @GraphQueryFieldMeta(nullable = true)
  public List<ProjectWorkflowInstanceDataObject> getProjectWorkflowInstances()
  {
    return mProjectWorkflowInstances;
  }

  @Override
  public boolean equals(Object pObject)
  {
    // A null argument fails instanceof and returns false. Any ProjectWorkflowDataObject, including
    // a subclass, is compared by id alone, so two objects with id 7 but different workflow types
    // are equal.
    if (pObject instanceof ProjectWorkflowDataObject)
    {
      ProjectWorkflowDataObject other = (ProjectWorkflowDataObject) pObject;

      return (FlexCommonUtils.areEqual(mProjectWorkflowId, other.mProjectWorkflowId));
    }
    else
    {
      return false;
    }
  }

  @Override
  public int hashCode()
  {
    // Matches equals by hashing only the id; the id must be set first, since a null id makes this
    // call throw NullPointerException.
    return mProjectWorkflowId.hashCode();
  }

  public List<Long> getProjectWorkflowInstanceIds()
  {
    // Builds a new list on each call, so callers may modify it freely; with no instances attached
    // it returns an empty list, not null.
    List<Long> ids = new ArrayList<>();
    if (getProjectWorkflowInstances() != null)
    {
      for (ProjectWorkflowInstanceDataObject o : getProjectWorkflowInstances())
      {
        // Keeps input order and duplicates: instances with ids 5, 5 and 9 give [5, 5, 9], and an
        // instance with a null id adds a null entry.
        ids.add(o.getInstanceId());
      }
    }
    return ids;
  }

  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<WorkflowDataObject> getWorkflow(DataFetchingEnvironment pEnvironment)
  {
    // Requires a DataLoader registered in the environment under WorkflowGraph's graph key. The
    // environment is passed as key context to load, and the returned future completes when the
    // loader dispatches its batch.
    DataLoader<Long, WorkflowDataObject> dl = pEnvironment.getDataLoader(WorkflowGraph.singleton().getGraphKey());
    return dl.load(getWorkflowId(), pEnvironment);
  }
}
