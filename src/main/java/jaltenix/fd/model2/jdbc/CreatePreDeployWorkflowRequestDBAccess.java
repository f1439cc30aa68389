/*
 * Creates pre-deploy workflow requests by running the deploy request process it inherits
 * unchanged. The class adds only a constructor and its own logger.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.ff.common.core.logging.FlexLogger;

public class CreatePreDeployWorkflowRequestDBAccess extends CreateDeployWorkflowRequestDBAccess {

  private static final String CLZ_NAM = CreatePreDeployWorkflowRequestDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public CreatePreDeployWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction, WorkflowRequestCreatePojo pPojo) {
    super(pFlexDeployAPITransaction, pPojo);
  }

} // end CreatePreDeployWorkflowRequestDBAccess
