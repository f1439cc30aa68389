/*
 * Pairs one workflow request ID with a list of per-instance work item objects, as a FlexDataObject
 * bean with no logic beyond plain field access.
 */
package jaltenix.fd.model2.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The object that stores the relationship between workflow requests and their
 * instance level work items
 *
 */
public class WorkflowRequestWorkItemsPojo extends FlexDataObject
{
     private static final long serialVersionUID = -4617638070618323309L;
     
     private Long                                               mWorkflowRequestId;    
     /**
      * Begins as an empty ArrayList, so callers get an empty list instead of null until a setter
      * call.
      */
     private List<WorkflowRequestInstanceWorkItemsPojo>         mWorkflowRequestInstanceWorkItems  = new ArrayList<>();
     
     public void setWorkflowRequestId(final Long pWorkflowRequestId)
     {
          mWorkflowRequestId = pWorkflowRequestId;
     }
     public Long getWorkflowRequestId()
     {
          return (mWorkflowRequestId);
     }
     
     public void setWorkflowRequestInstanceWorkItems (final List<WorkflowRequestInstanceWorkItemsPojo> pWorkflowRequestInstanceWorkItems)
     {
         // Stores the given reference directly, so null is kept and returned.
         mWorkflowRequestInstanceWorkItems = pWorkflowRequestInstanceWorkItems;
     }
     
     public List<WorkflowRequestInstanceWorkItemsPojo> getWorkflowRequestInstanceWorkItems()
     {
          // Returns the live list, so adding to it changes this object.
          return (mWorkflowRequestInstanceWorkItems);
     }
}
