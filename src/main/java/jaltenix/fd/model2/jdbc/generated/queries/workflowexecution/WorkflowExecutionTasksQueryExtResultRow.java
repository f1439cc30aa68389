/*
 * Adds derived and lazily loaded fields to a WorkflowExecutionTasksQuery row. Two resolvers pass a
 * related user or CMS ticket key to a DataLoader. Two labels are computed from the task type and
 * from which of the gate, step and ticket ids are set.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.cms.CmsTicketGraph;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class WorkflowExecutionTasksQueryExtResultRow extends WorkflowExecutionTasksQueryResultRow {

  private static final long serialVersionUID = 1259433386090249011L;
  
  /**
   * Returns null rather than a future when getActionBy() is empty by FlexCommonUtils.isEmpty, so
   * nothing is queued. Otherwise it loads through the usersByName loader, keyed by name, with the
   * environment passed as key context.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<FdUserDataObject> getActionByUser(DataFetchingEnvironment pEnvironment) {
    if (FlexCommonUtils.isEmpty(getActionBy())) {
      return null;
    }
    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getActionBy(), pEnvironment);
  }
  
  /**
   * Follows the same pattern keyed by CmsTicketId, using the loader under CmsTicketGraph's graph
   * key. A null id gives null.
   */
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<CmsTicketDataObject> getCmsTicket(DataFetchingEnvironment pDataFetchingEnvironment) {
    if (getCmsTicketId() == null) {
      return null;
    }
    DataLoader<Long, CmsTicketDataObject> loader = pDataFetchingEnvironment.getDataLoader(CmsTicketGraph.singleton().getGraphKey());
    return loader.load(getCmsTicketId(), pDataFetchingEnvironment);
  }
  
  /**
   * Returns "Project" only when both pipeline ids are null; either one being set gives "Pipeline".
   */
  public String getExecutionType() {    
    if ((getPipelineStageGateExecId() == null) && (getPipelineStageStepExecId() == null)) {
      return "Project";
    }
    else {
      return "Pipeline";
    }
  }  
  
  /**
   * Only Approval and Scheduled are relabelled; any other type, including null, is returned
   * unchanged. The gate id is checked before the step id. Example: Approval with gate id 7 and
   * ticket 12 gives "External Approval Gate". With only a step id it gives "Manual Step", whatever
   * the ticket.
   */
  public String getTaskDescription() {    
    String taskType = super.getTaskType();    
    
    if ("Approval".equals(taskType)) {
      boolean external = (getCmsTicketId() != null) ;      
      
      if (getPipelineStageGateExecId() != null) {
        taskType = (external ? "External Approval Gate" : "Approval Gate");
      }
      else if (getPipelineStageStepExecId() != null) {
        taskType = "Manual Step";
      }
      else {
        taskType = (external ? "External Approval" : "FlexDeploy Approval");
      }
    }
    else if ("Scheduled".equals(taskType)) {
      if (getPipelineStageGateExecId() != null) {
        taskType = "Schedule Gate";
      }
      else if (getPipelineStageStepExecId() != null) {
        taskType = "Schedule Step";
      }
      else {
        taskType = "Scheduled Window";
      }
    }
    
    return taskType;
  }

}
