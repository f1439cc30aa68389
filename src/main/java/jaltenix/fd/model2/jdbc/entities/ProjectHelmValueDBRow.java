/*
 * Maps a project Helm value row, which ties a key name and a value expression to a project, to and
 * from its data object. Only these four columns are mapped. fromDataObject writes back the key,
 * the project id and the value expression but not the row id, and no audit or version fields are
 * copied in either direction.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectHelmValueGenDBRow;
import jaltenix.fd.model2.pojo.ProjectHelmValueDataObject;

public class ProjectHelmValueDBRow extends ProjectHelmValueGenDBRow {

    public ProjectHelmValueDBRow() {

        super();
    }

    @Override
    public ProjectHelmValueDataObject toDataObject() {

        ProjectHelmValueDataObject dobj = new ProjectHelmValueDataObject();

        dobj.setProjectHelmValueId(this.getProjectHelmValueId());
        dobj.setKeyName(this.getKeyName());
        dobj.setProjectId(this.getProjectId());
        dobj.setValueExpr(this.getValueExpr());

        return dobj;
    }

    @Override
    public void fromDataObject(ProjectHelmValueDataObject dobj) {

        this.setKeyName(dobj.getKeyName());
        this.setProjectId(dobj.getProjectId());
        this.setValueExpr(dobj.getValueExpr());
    }

}
