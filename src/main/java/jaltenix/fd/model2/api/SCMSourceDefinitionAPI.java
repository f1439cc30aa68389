package jaltenix.fd.model2.api;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.def.SCMSourceDefinition;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Class that encapsulates integration SCM Source/SCM Instance definition related API.
 *
 */
public class SCMSourceDefinitionAPI extends AbstractFlexDeployAPI {
  private static final String CLZ_NAM = SCMSourceDefinitionAPI.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Get the SCM Source/SCM Instance definition for the provided SCM type.
   *
   * @param pScmType The SCM Type.
   * @return SCM Source/Instance definition for the given SCM type.
   */
  public SCMSourceDefinition getSCMSourceDefinition(final SCMTypeEnum pScmType) {
    final String methodName = "getSCMSourceDefinition"; //$NON-NLS-1$
    LOG.logInfoEntering(methodName, pScmType);
    // No transaction or access check is used here. Any exception from the factory or integration
    // propagates directly, not through handleException.
    final SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(pScmType);
    final SCMSourceDefinition pojo = scmIntegration.getSCMSourceDefinition();
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
}
