/*
 * Holds deploy request settings: project version and stream ids, a force flag, target instance
 * ids, change ticket strings, a predeploy flag with its own start time, a start time, and
 * workflow-input and flexfield lists. Each setter stores the given value or reference without
 * copying or checking it, and each getter returns it. Every field starts as null or false, so code
 * reading these options must handle null ids, dates and lists when the caller set nothing.
 */
package jaltenix.fd.model.pojos.workflowrequest;

import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Date;
import java.util.List;

public class DeployOptions
  extends BasePOJO
{
  private static final long serialVersionUID = 8709232092464365265L;
  /**
   * Boxed Long, so an unset id reads as null rather than 0.
   */
  private Long mProjectVersionId;
  private Long mProjectStreamId;
  /**
   * Primitive flag, so isForce and isPredeploy return false when never set and never return null.
   */
  private boolean mForce;
  private List<Long> mInstanceIds;
  private List<String> mChangeTickets;
  private boolean mPredeploy;
  /**
   * The Date is stored by reference, so later changes to the Date object passed in are visible
   * through getStartDateTime.
   */
  private Date mStartDateTime;
  private Date mPredeployStartDateTime;
  private List<CodeValueInputPOJO> mWorkflowInputs;
  private List<CodeValueInputPOJO> mFlexfields;

  public void setProjectVersionId(Long pProjectVersionId)
  {
    this.mProjectVersionId = pProjectVersionId;
  }

  public Long getProjectVersionId()
  {
    return this.mProjectVersionId;
  }

  public void setProjectStreamId(Long pProjectStreamId)
  {
    this.mProjectStreamId = pProjectStreamId;
  }

  public Long getProjectStreamId()
  {
    return this.mProjectStreamId;
  }

  public void setForce(boolean pForce)
  {
    this.mForce = pForce;
  }

  public boolean isForce()
  {
    return this.mForce;
  }

  public void setInstanceIds(List<Long> pInstanceIds)
  {
    this.mInstanceIds = pInstanceIds;
  }

  public List<Long> getInstanceIds()
  {
    return this.mInstanceIds;
  }

  public void setChangeTickets(List<String> pChangeTickets)
  {
    this.mChangeTickets = pChangeTickets;
  }

  public List<String> getChangeTickets()
  {
    return this.mChangeTickets;
  }

  public void setStartDateTime(Date pStartDateTime)
  {
    this.mStartDateTime = pStartDateTime;
  }

  public Date getStartDateTime()
  {
    return this.mStartDateTime;
  }

  public void setPredeployStartDateTime(Date pPredeployStartDateTime)
  {
    this.mPredeployStartDateTime = pPredeployStartDateTime;
  }

  public Date getPredeployStartDateTime()
  {
    return this.mPredeployStartDateTime;
  }

  public void setWorkflowInputs(List<CodeValueInputPOJO> pWorkflowInputs)
  {
    this.mWorkflowInputs = pWorkflowInputs;
  }

  public List<CodeValueInputPOJO> getWorkflowInputs()
  {
    return this.mWorkflowInputs;
  }

  public void setFlexfields(List<CodeValueInputPOJO> pFlexfields)
  {
    this.mFlexfields = pFlexfields;
  }

  public List<CodeValueInputPOJO> getFlexfields()
  {
    return this.mFlexfields;
  }

  public void setPredeploy(boolean pPredeploy)
  {
    this.mPredeploy = pPredeploy;
  }

  public boolean isPredeploy()
  {
    return this.mPredeploy;
  }
}
