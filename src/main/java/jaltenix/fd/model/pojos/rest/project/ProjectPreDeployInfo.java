/*
 * Carries only the predeploy workflow id; ProjectPojo.validate rejects a present instance whose id
 * is null.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ProjectPreDeployInfo extends BasePOJO
{
  private static final long serialVersionUID = -3863383377882255345L;

  private Long mWorkflowId;
  
  
  public void setWorkflowId( Long pWorkflowId )
  {
    mWorkflowId = pWorkflowId;
  }

  public Long getWorkflowId()
  {
    return mWorkflowId;
  }
}
