/*
 * Adds derived and lazily loaded fields to a task row from WorkflowRequestTasksQuery. Two methods
 * return futures from GraphQL DataLoaders, one for the acting user and one for the linked ticket,
 * and they return null when the key column is empty. The other two label each task from its type
 * and from which of the gate, step and ticket ids are set.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.cms.CmsTicketGraph;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class WorkflowRequestTasksQueryExtResultRow
  extends WorkflowRequestTasksQueryResultRow
{
  /**
   * A fixed serial version keeps serialized rows compatible as long as the fields stay the same.
   */
  private static final long serialVersionUID = 555316552130607617L;
  
  /**
   * Returns null rather than a future when ActionBy is empty, and otherwise queues the name on the
   * "usersByName" loader so lookups within one GraphQL request can be batched.
   */
  @GraphQueryFieldMeta(skipSchema=true)
  public CompletableFuture<FdUserDataObject> getActionByUser(DataFetchingEnvironment pEnvironment)
  {
    if (FlexCommonUtils.isEmpty(getActionBy()))
      return null;
    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getActionBy(), pEnvironment);
  }
  
  /**
   * Null when there is no ticket id; otherwise the id is queued on the loader registered under
   * CmsTicketGraph's graph key, and the environment is passed as key context.
   */
  @GraphQueryFieldMeta(skipSchema=true, nullable=true)
  public CompletableFuture<CmsTicketDataObject> getCmsTicket(DataFetchingEnvironment pDataFetchingEnvironment)
  {
    if (getCmsTicketId() == null)
      return null;
    DataLoader<Long, CmsTicketDataObject> loader = pDataFetchingEnvironment.getDataLoader(CmsTicketGraph.singleton().getGraphKey());
    return loader.load(getCmsTicketId(), pDataFetchingEnvironment);
  }
  
  /**
   * A task that has neither a gate nor a step execution id counts as a project task; if either id
   * is set, it counts as a pipeline task.
   */
  public String getExecutionType()
  {
    if ((getPipelineStageGateExecId() == null) && (getPipelineStageStepExecId() == null)) {
      return "Project";
    }
    return "Pipeline";
  }
  
  /**
   * The gate id is checked before the step id, so a row with both set gets the gate label. For
   * example, an Approval task with a gate id and no ticket becomes "Approval Gate", and with a
   * ticket it becomes "External Approval Gate". Types other than Approval and Scheduled, including
   * null, are returned unchanged.
   */
  public String getTaskDescription()
  {
    String taskDescription = super.getTaskType();
    if ("Approval".equals(taskDescription)) {
      boolean isCmsTicketPresent = getCmsTicketId() != null;
      if (getPipelineStageGateExecId() != null) {
        taskDescription = isCmsTicketPresent ? "External Approval Gate" : "Approval Gate";
      } else if (getPipelineStageStepExecId() != null) {
        taskDescription = "Manual Step";
      } else {
        taskDescription = isCmsTicketPresent ? "External Approval" : "FlexDeploy Approval";
      }
    } else if ("Scheduled".equals(taskDescription)) {
      if (getPipelineStageGateExecId() != null) {
        taskDescription = "Schedule Gate";
      } else if (getPipelineStageStepExecId() != null) {
        taskDescription = "Schedule Step";
      } else {
        taskDescription = "Scheduled Window";
      }
    }
    return taskDescription;
  }
}
