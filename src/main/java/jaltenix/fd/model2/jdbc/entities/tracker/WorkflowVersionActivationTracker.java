/*
 * After a commit, pushes a workflow activation and property-set change for one workflow id through
 * the AsyncAPICall singleton. isDuplicate treats another tracker of this type with an equal id as
 * a duplicate, so repeated changes to one workflow can be collapsed into a single push.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class WorkflowVersionActivationTracker extends FlexDBRowCommitTracker
{
    private Long mWorkflowId = null;

    public WorkflowVersionActivationTracker(Long pWorkflowId)
    {
        mWorkflowId = pWorkflowId;
    }

    @Override
    public void afterCommit()
    {
        AsyncAPICall.singleton().pushWorkflowActivationAndPropertySetChange(mWorkflowId);
    }

    @Override
    public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker)
    {
        if (pOtherTracker instanceof WorkflowVersionActivationTracker)
        {
            WorkflowVersionActivationTracker other =
                (WorkflowVersionActivationTracker) pOtherTracker;
            // areEqual compares the two ids, and anything that is not a match falls through to the
            // base class's own duplicate rule.
            if (FlexCommonUtils.areEqual(other.mWorkflowId, mWorkflowId))
            {
                return true;
            }
        }
        return super.isDuplicate(pOtherTracker);
    }
}
