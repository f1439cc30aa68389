/*
 * Signals release-event step completion for a pipeline stage step execution once its pre-deploy
 * review is done. Review status is read through PipelineStageStepExecDBAccess inside a
 * transaction, and only when that status is complete does it call setStepCompleted on the
 * ReleaseEventService singleton; otherwise nothing happens. Exceptions from either call go to
 * handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.PipelineStageStepExecDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PipelineStageStepExecutionAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = PipelineStageStepExecutionAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public void triggerStepCompletedForPredeployReviewTasks(Long pPipelineStageStepExecId) {
        String methodName = "triggerStepCompletedForPredeployReviewTasks";
        LOG.logFinestEntering(methodName, new Object[]{pPipelineStageStepExecId});

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            PipelineStageStepExecDBAccess dbAccess = new PipelineStageStepExecDBAccess(transaction);
            boolean reviewCompleted = dbAccess.isReviewCompletedForStageStepExecution(pPipelineStageStepExecId);
            if (reviewCompleted) {
                // setStepCompleted takes no argument, so the step execution id is used only for
                // the review check, and the call happens while the transaction is still open.
                ReleaseEventService.singleton().setStepCompleted();
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName);
    }
}
