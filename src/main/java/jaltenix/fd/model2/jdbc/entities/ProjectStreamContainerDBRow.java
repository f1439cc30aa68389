/*
 * Converts a project stream's container settings row to and from its data object. toDataObject
 * copies the stream id, every container setting and the audit and version columns. fromDataObject
 * overwrites each setting, nulls included, and leaves the key and audit columns as they are.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamContainerGenDBRow;
import jaltenix.fd.model2.pojo.ProjectStreamContainerDataObject;

public class ProjectStreamContainerDBRow extends ProjectStreamContainerGenDBRow {

    @Override
    public ProjectStreamContainerDataObject toDataObject() {
        ProjectStreamContainerDataObject dobj = new ProjectStreamContainerDataObject();
        dobj.setProjectStreamId(getProjectStreamId());
        dobj.setAdditionalParams(getAdditionalParams());
        dobj.setContainerName(getContainerName());
        dobj.setImageName(getImageName());
        dobj.setIsImageBuild(getIsImageBuild());
        dobj.setIsImagePush(getIsImagePush());
        dobj.setIsTagLatest(getIsTagLatest());
        dobj.setPorts(getPorts());
        dobj.setRegistryAccount(getRegistryAccount());
        dobj.setRunContainer(getRunContainer());
        dobj.setScanFailCondition(getScanFailCondition());
        dobj.setScanImage(getScanImage());
        dobj.setScanPolicyFile(getScanPolicyFile());
        dobj.setVolumes(getVolumes());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(ProjectStreamContainerDataObject dobj) {
        // The project stream id is not copied here, so this call never changes which stream the
        // row belongs to.
        setAdditionalParams(dobj.getAdditionalParams());
        setContainerName(dobj.getContainerName());
        setImageName(dobj.getImageName());
        setIsImageBuild(dobj.getIsImageBuild());
        setIsImagePush(dobj.getIsImagePush());
        setIsTagLatest(dobj.getIsTagLatest());
        setPorts(dobj.getPorts());
        setRegistryAccount(dobj.getRegistryAccount());
        setRunContainer(dobj.getRunContainer());
        setScanFailCondition(dobj.getScanFailCondition());
        setScanImage(dobj.getScanImage());
        setScanPolicyFile(dobj.getScanPolicyFile());
        setVolumes(dobj.getVolumes());
        // A null incoming version keeps the row's current version number.
        if (dobj.getVersionNumber() != null)
            setVersionNumber(dobj.getVersionNumber());
    }
}
