/*
 * Adds values computed from the raw task columns, read through super, and two GraphQL fetch
 * methods to the generated tasks row. Each fetch method takes a DataLoader from the environment by
 * a graph key and queues a load by id, returning the loader's future.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.cms.CmsTicketGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class TasksQueryExtResultRow extends TasksQueryResultRow {

  private static final long serialVersionUID = -2837113398811789630L;

  public String getExecutionType() {
    // The result is "Project" only when both the gate and the step execution ids are null; either
    // id being set makes it "Pipeline".
    return getPipelineStageGateExecId() == null && getPipelineStageStepExecId() == null ? "Project" : "Pipeline";
  }

  @Override
  public String getTaskType() {
    // Enum.valueOf throws IllegalArgumentException for a stored type that names no TaskTypeEnum
    // constant, and NullPointerException for a null type.
    return TaskTypeEnum.valueOf(super.getTaskType()).getDisplayName();
  }

  /**
   * Matches on the raw stored name. For example, APPROVAL with both a gate id and a ticket id
   * gives "External Approval Gate". Any other type falls back to the display name from
   * getTaskType.
   */
  public String getTaskDescription() {
    String pRet;

    String type = super.getTaskType();
    if (TaskTypeEnum.APPROVAL.name().equals(type)) {
      boolean isExternal = getCmsTicketId() != null;
      if (getPipelineStageGateExecId() != null) {
        pRet = isExternal ? "External Approval Gate" : "Approval Gate";
      } else if (getPipelineStageStepExecId() != null) {
        pRet = TaskTypeEnum.MANUAL_STEP.getDisplayName();
      } else {
        pRet = isExternal ? "External Approval" : "FlexDeploy Approval";
      }
    } else if (TaskTypeEnum.SCHEDULED.name().equals(type)) {
      if (getPipelineStageGateExecId() != null)
        pRet = "Schedule Gate";
      else if (getPipelineStageStepExecId() != null)
        pRet = "Schedule Step";
      else
        pRet = "Scheduled Window";
    } else
      pRet = getTaskType();

    return pRet;
  }

  /**
   * Example: type SCHEDULED with flag "Y" and stored status PENDING gives APPROVED; a flag of "N"
   * or null keeps PENDING.
   */
  @Override
  public String getTaskStatus() {
    // an overridden pending schedule counts as approved
    return TaskTypeEnum.SCHEDULED.name().equals(super.getTaskType()) && "Y".equals(getOverrideFlag()) && TaskStatusEnum.PENDING.name().equals(super.getTaskStatus()) ?
            TaskStatusEnum.APPROVED.name() : super.getTaskStatus();
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<CmsTicketDataObject> getCmsTicket(DataFetchingEnvironment pDataFetchingEnvironment) {
    // Returns null rather than a future when there is no ticket id, which matches nullable = true.
    if (getCmsTicketId() == null)
      return null;
    final DataLoader<Long, CmsTicketDataObject> loader = pDataFetchingEnvironment.getDataLoader(CmsTicketGraph.singleton().getGraphKey());
    return loader.load(getCmsTicketId(), pDataFetchingEnvironment);
  }

  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
    final DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
    return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
  }

}
