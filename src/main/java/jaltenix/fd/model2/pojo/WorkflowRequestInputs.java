/*
 * Both lists start as empty, mutable ArrayLists, so callers can add to them without calling a
 * setter first. The setters replace the list reference without copying it, and setting null makes
 * the matching getter return null rather than an empty list.
 */
package jaltenix.fd.model2.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the request inputs and the workflow inputs of a workflow request.
 */
public class WorkflowRequestInputs extends FlexDataObject
{
   private static final long serialVersionUID = -7421241896856075847L;

   private List<CodeValueInputPOJO> mRequestInputs = new ArrayList<>();
   private List<CodeValueInputPOJO> mWorkflowInputs = new ArrayList<>();

   public void setRequestInputs(List<CodeValueInputPOJO> pRequestInputs)
   {
      mRequestInputs = pRequestInputs;
   }

   public List<CodeValueInputPOJO> getRequestInputs()
   {
      return mRequestInputs;
   }

   public void setWorkflowInputs(List<CodeValueInputPOJO> pWorkflowInputs)
   {
      mWorkflowInputs = pWorkflowInputs;
   }

   public List<CodeValueInputPOJO> getWorkflowInputs()
   {
      return mWorkflowInputs;
   }
}
