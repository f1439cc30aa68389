/*
 * Maps a project container configuration row to and from its data object. toDataObject copies
 * every column and converts the stored active flag through toBoolean. fromDataObject writes back
 * the dockerfile, the docker instance id, the active flag and the project id, but not the row's
 * own id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectContainerConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectContainerConfigDataObject;

public class ProjectContainerConfigDBRow extends ProjectContainerConfigGenDBRow {

    public ProjectContainerConfigDBRow() {
        super();
    }

    // ---------- METHODS ----------
    @Override
    public ProjectContainerConfigDataObject toDataObject() {
        ProjectContainerConfigDataObject dobj = new ProjectContainerConfigDataObject();
        dobj.setProjectContainerConfigId(getProjectContainerConfigId());
        dobj.setDockerfile(getDockerfile());
        dobj.setDockerInstanceId(getDockerInstanceId());
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setProjectId(getProjectId());

        /* For the Technical Fields */
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(ProjectContainerConfigDataObject dobj) {
        setDockerfile(dobj.getDockerfile());
        setDockerInstanceId(dobj.getDockerInstanceId());
        setIsActive(fromBoolean(dobj.getIsActive()));
        setProjectId(dobj.getProjectId());

        /* For the Technical Fields */
        if (dobj.getVersionNumber() != null) {
            // A null version in the data object keeps the row's current version rather than
            // overwriting it with null.
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
