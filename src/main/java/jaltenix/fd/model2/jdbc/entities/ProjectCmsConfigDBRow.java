/*
 * Maps one project CMS configuration row to and from its data object. toDataObject copies every
 * column, including the audit fields and the version number, and turns the stored override flag
 * into a Boolean through toBoolean. fromDataObject writes back only the instance id, the override
 * flag and the version, so the project, CMS config and instance CMS config ids of the row stay as
 * they were.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectCmsConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectCmsConfigDataObject;

public class ProjectCmsConfigDBRow extends ProjectCmsConfigGenDBRow {

    private static final long serialVersionUID = -77414120578163551L;

    public ProjectCmsConfigDBRow() {
        super();
    }

    // ---------- METHODS ----------
    @Override
    public ProjectCmsConfigDataObject toDataObject() {
        ProjectCmsConfigDataObject dobj = new ProjectCmsConfigDataObject();
        dobj.setProjectId(getProjectId());
        dobj.setCmsConfigId(getCmsConfigId());
        dobj.setInstanceCmsConfigId(getInstanceCmsConfigId());
        dobj.setInstanceId(getInstanceId());
        dobj.setIsoverridden(toBoolean(getIsoverridden()));

        /* For the Technical Fields */
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(ProjectCmsConfigDataObject dobj) {
        setInstanceId(dobj.getInstanceId());
        setIsoverridden(fromBoolean(dobj.getIsoverridden()));

        /* For the Technical Fields */
        if (dobj.getVersionNumber() != null) {
            // A null version in the data object leaves the row's current version number in place
            // rather than clearing it.
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
