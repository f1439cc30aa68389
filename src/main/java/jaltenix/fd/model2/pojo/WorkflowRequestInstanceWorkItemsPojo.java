package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * A pojo for work items that are related to a workflow request instance, and maybe to its execution.
 * This pojo acts as a container that aggregates work items for a particular instance, and maybe its
 * execution.  It also includes the instance id, name and execution id for context.
 */
public class WorkflowRequestInstanceWorkItemsPojo extends BasePOJO
{
   private static final long serialVersionUID = 69521678140187226L;

   private Long mInstanceId;
   private String mInstanceName;
   private Long mWorkflowExecutionId;
   private List<WorkItemDataObject> mWorkItems = new ArrayList<>();

   public void setInstanceId(Long pInstanceId)
   {
      mInstanceId = pInstanceId;
   }

   public Long getInstanceId()
   {
      return mInstanceId;
   }

   public void setInstanceName(String pInstanceName)
   {
      mInstanceName = pInstanceName;
   }

   public String getInstanceName()
   {
      return mInstanceName;
   }

   public void setWorkflowExecutionId(Long pWorkflowExecutionId)
   {
      mWorkflowExecutionId = pWorkflowExecutionId;
   }

   @GraphQueryFieldMeta(nullable = true)
   public Long getWorkflowExecutionId()
   {
      return mWorkflowExecutionId;
   }

   public void setWorkItems(List<WorkItemDataObject> pWorkItems)
   {
      mWorkItems = pWorkItems;
   }

   /**
    * Marked nullable because setWorkItems may replace the initial empty list with null.
    */
   @GraphQueryFieldMeta(nullable = true)
   public List<WorkItemDataObject> getWorkItems()
   {
      return mWorkItems;
   }
}
