/*
 * Holds the workflow id and instance ids for a utility project. ProjectPojo uses it only when no
 * deploy section is set, and there a null instance list becomes an empty one.
 */
package jaltenix.fd.model.pojos.rest.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class UtilityProjectExecutionInfo extends BasePOJO
{
  private static final long serialVersionUID = -3421695137477706086L;
  
  private List< Long > mInstanceIds;
  private Long mWorkflowId;
  
  public void setInstanceIds( List< Long > pInstanceIds )
  {
    mInstanceIds = pInstanceIds;
  }

  public List< Long > getInstanceIds()
  {
    return mInstanceIds;
  }

  public void setWorkflowId( Long pWorkflowId )
  {
    mWorkflowId = pWorkflowId;
  }

  public Long getWorkflowId()
  {
    return mWorkflowId;
  }
}
