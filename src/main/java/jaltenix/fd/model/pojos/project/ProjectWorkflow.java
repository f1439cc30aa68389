package jaltenix.fd.model.pojos.project;

import jaltenix.fd.core.Project;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * POJO class for Project Workflow Info.
 *
 */
public class ProjectWorkflow extends BasePOJO {

  private static final long serialVersionUID = 4030871524990155021L;
  private Long mWorkflowID;
  private Long mProjectWorkflowID;
  private Long mProjectID;
  /**
   * May be null until setProjectWorkflowType is called.
   */
  private Project.ProjectWFTypeEnum mProjectWorkflowType;

  /**
   * The workflow id is the only value set at construction; the project, project workflow id and
   * type stay null until their setters are called.
   */
  public ProjectWorkflow(Long aWorkflowID) {
    super();
    mWorkflowID = aWorkflowID;
  }

  /**
   * @param aProjectWorkflowType the projectWorkflowType to set
   */
  public void setProjectWorkflowType(Project.ProjectWFTypeEnum aProjectWorkflowType) {
    mProjectWorkflowType = aProjectWorkflowType;
  }

  /**
   * @return the projectWorkflowType
   */
  public Project.ProjectWFTypeEnum getProjectWorkflowType() {
    return mProjectWorkflowType;
  }


  /**
   * @param aProjectWorkflowID the projectWorkflowID to set
   */
  public void setProjectWorkflowID(Long aProjectWorkflowID) {
    mProjectWorkflowID = aProjectWorkflowID;
  }

  /**
   * @return the projectWorkflowID
   */
  public Long getProjectWorkflowID() {
    return mProjectWorkflowID;
  }

  /**
   * @param aProjectID the projectID to set
   */
  public void setProjectID(Long aProjectID) {
    mProjectID = aProjectID;
  }

  /**
   * @return the projectID
   */
  public Long getProjectID() {
    return mProjectID;
  }

  /**
   * @param aWorkflowID the workflowID to set
   */
  public void setWorkflowID(Long aWorkflowID) {
    mWorkflowID = aWorkflowID;
  }

  /**
   * @return the workflowID
   */
  public Long getWorkflowID() {
    return mWorkflowID;
  }
}
