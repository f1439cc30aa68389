/*
 * Maps one chunk of a project configuration value to and from its data object, and declares how
 * chunks relate to their parent. toDataObject copies all columns. fromDataObject writes back only
 * the value text, the sequence number and a non-null version, leaving the row id and parent id
 * unchanged.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectConfigValueGenDBRow;
import jaltenix.fd.model2.pojo.ProjectConfigValueDataObject;

public class ProjectConfigValueDBRow extends ProjectConfigValueGenDBRow {

    private static final long serialVersionUID = 6903396403581207525L;

    public ProjectConfigValueDBRow() {
        super();
    }

    // ---------- METHODS ----------
    @Override
    public ProjectConfigValueDataObject toDataObject() {
        ProjectConfigValueDataObject dobj = new ProjectConfigValueDataObject();
        dobj.setProjectConfigValueId(getProjectConfigValueId());
        dobj.setProjectConfigId(getProjectConfigId());
        dobj.setProjectConfigValue(getProjectConfigValue());
        dobj.setSequenceNumber(getSequenceNumber());

        /* For the Technical Fields */
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(ProjectConfigValueDataObject dobj) {
        setProjectConfigValue(dobj.getProjectConfigValue());
        setSequenceNumber(dobj.getSequenceNumber());

        /* For the Technical Fields */
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public FlexChunkedRowDef chunkedRowDef() {
        // Tells the chunk utilities that the project config id column groups chunks under one
        // parent and that the project config value column holds each piece of the text.
        return new FlexChunkedRowDef().parentKey(PROJECTCONFIGID_INDEX).chunkedValue(PROJECTCONFIGVALUE_INDEX);
    }

}
