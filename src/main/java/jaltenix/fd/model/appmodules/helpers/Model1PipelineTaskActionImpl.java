package jaltenix.fd.model.appmodules.helpers;

import jaltenix.fd.model2.api.PipelineTaskAPI;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Target of the pipeline task actions that AsyncAPICall runs by method name on its Model1 pool; a
 * new instance is created for every call. Each action runs in its own transaction, apart from the
 * caller's.
 */
public class Model1PipelineTaskActionImpl
{
  private static final String CLZ_NAM = Model1PipelineTaskActionImpl.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public Model1PipelineTaskActionImpl()
  {
  }

  /**
   * Drops the cached flex field definitions, so the next read loads the changed ones.
   */
  public void clearFlexfieldMetadataCache()
  {
    String methodName = "clearFlexfieldMetadataCache";
    LOG.logFinerEntering(methodName);
    FlexfieldMetadata2Cache.singleton().clear();
    LOG.logFinerExiting(methodName);
  }

  /**
   * Approves (true) or rejects (false) the approval gate execution for the calling user.
   */
  public void completeApprovalStageGate(Long pStageExecutionId, Long pStageGateExecutionId, Boolean pIsApproved, String pTaskNotes)
  {
    new PipelineTaskAPI().completeApprovalStageGate(pStageExecutionId, pStageGateExecutionId, Boolean.TRUE.equals(pIsApproved), pTaskNotes);
  }

  /**
   * Completes the manual step execution.
   */
  public void completeManualStep(Long pStageExecutionId, Long pStageStepExecutionId)
  {
    new PipelineTaskAPI().completeManualStep(pStageExecutionId, pStageStepExecutionId);
  }

  /**
   * Overrides the schedule of the gate (pIsGate true) or step execution so it runs now.
   */
  public void overrideScheduleStageGateOrStep(Long pStageExecutionId, Long pStageGateOrStepExecutionId, Boolean pIsGate, String pNotes)
  {
    new PipelineTaskAPI().overrideScheduleStageGateOrStep(pStageExecutionId, pStageGateOrStepExecutionId, Boolean.TRUE.equals(pIsGate), pNotes);
  }
}
