/*
 * Copies a project's test type link row (project, environment, instance and test type ids) to and
 * from its data object, with no defaults or validation of its own.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectTestTypeGenDBRow;
import jaltenix.fd.model2.pojo.ProjectTestTypeDataObject;

/**
 * The PROJECT_TEST_TYPE_XREF STRUCTURE
 */
public class ProjectTestTypeDBRow extends ProjectTestTypeGenDBRow
{

  private static final long serialVersionUID = -294052751487372004L;

  public ProjectTestTypeDBRow()
  {
    super();
  }

  @Override
  public ProjectTestTypeDataObject toDataObject()
  {
    ProjectTestTypeDataObject dobj = new ProjectTestTypeDataObject();
    dobj.setProjectTestTypeId(getProjectTestTypeId());
    dobj.setEnvironmentId(getEnvironmentId());
    dobj.setInstanceId(getInstanceId());
    dobj.setProjectId(getProjectId());
    dobj.setTestTypeId(getTestTypeId());
    return dobj;
  }

  @Override
  public void fromDataObject(ProjectTestTypeDataObject dobj)
  {
    // Every link column is overwritten on each call, including the project id, and the row's own
    // id is never taken from the data object.
    setEnvironmentId(dobj.getEnvironmentId());
    setInstanceId(dobj.getInstanceId());
    setProjectId(dobj.getProjectId());
    setTestTypeId(dobj.getTestTypeId());
  }

}
