package jaltenix.fd.model.appmodules.helpers;

import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Target of the pipeline task actions that AsyncAPICall runs by method name on its Model1 pool; a
 * new instance is created for every call.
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
}
