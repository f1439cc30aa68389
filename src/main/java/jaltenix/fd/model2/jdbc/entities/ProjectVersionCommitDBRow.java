/*
 * Links a project version to an SCM commit id and copies the row to and from its data object, with
 * both ids fixed once the row exists.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionCommitGenDBRow;
import jaltenix.fd.model2.pojo.ProjectVersionCommitDataObject;

/**
 * The PROJECT_VERSION_COMMIT structure
 */
public class ProjectVersionCommitDBRow extends ProjectVersionCommitGenDBRow
{

  public ProjectVersionCommitDBRow()
  {
    super();
  }

  @Override
  public ProjectVersionCommitDataObject toDataObject()
  {
    ProjectVersionCommitDataObject dobj = new ProjectVersionCommitDataObject();
    dobj.setProjectVersionId(getProjectVersionId());
    dobj.setScmCommitId(getScmCommitId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  @Override
  public void fromDataObject(ProjectVersionCommitDataObject dobj)
  {
    // On an existing row both keys are ignored, so after insert only the version number can change
    // through this method.
    if(isNew())
    {
      setProjectVersionId(dobj.getProjectVersionId());
      setScmCommitId(dobj.getScmCommitId());
    }
    if(dobj.getVersionNumber() != null)
    {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

}
