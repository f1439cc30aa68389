/*
 * Maps a project-level issue tracking configuration row to and from its data object. The row
 * carries no id of its own besides the project id, and holds an instance id and an overridden flag
 * alongside the comment patterns, the ticket status targets and the ticket number pattern. Six
 * stored flags are converted through toBoolean when reading and through fromBoolean when writing
 * back. fromDataObject writes every column except the project id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectItsConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectItsConfigDataObject;

public class ProjectItsConfigDBRow extends ProjectItsConfigGenDBRow {

    private static final long serialVersionUID = -2355086444620605021L;

    // ---------- METHODS ----------
    @Override
    public ProjectItsConfigDataObject toDataObject() {
        ProjectItsConfigDataObject dobj = new ProjectItsConfigDataObject();
        // The project id is the only identifying column copied out, and fromDataObject does not
        // copy it back in.
        dobj.setProjectId(getProjectId());
        dobj.setBuildnotifcommentpattern(getBuildnotifcommentpattern());
        dobj.setChangeticketstatusonbuildto(getChangeticketstatusonbuildto());
        dobj.setChangeticketstatusondeployto(getChangeticketstatusondeployto());
        dobj.setDeploynotifcommentpattern(getDeploynotifcommentpattern());
        dobj.setDochangeticketstatusonbuild(toBoolean(getDochangeticketstatusonbuild()));
        dobj.setDochangeticketstatusondeploy(toBoolean(getDochangeticketstatusondeploy()));
        dobj.setInstanceId(getInstanceId());
        dobj.setIssuetrackingsystemid(getIssuetrackingsystemid());
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setIsOverridden(toBoolean(getIsOverridden()));
        dobj.setNotifyticketsonbuild(toBoolean(getNotifyticketsonbuild()));
        dobj.setNotifyticketsondeploy(toBoolean(getNotifyticketsondeploy()));
        dobj.setTicketnumberpattern(getTicketnumberpattern());
        /* For the Technical Fields */
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(ProjectItsConfigDataObject dobj) {
        setBuildnotifcommentpattern(dobj.getBuildnotifcommentpattern());
        setChangeticketstatusonbuildto(dobj.getChangeticketstatusonbuildto());
        setChangeticketstatusondeployto(dobj.getChangeticketstatusondeployto());
        setDeploynotifcommentpattern(dobj.getDeploynotifcommentpattern());
        setDochangeticketstatusonbuild(fromBoolean(dobj.getDochangeticketstatusonbuild()));
        setDochangeticketstatusondeploy(fromBoolean(dobj.getDochangeticketstatusondeploy()));
        // The instance id can be changed from the data object, unlike the project id.
        setInstanceId(dobj.getInstanceId());
        setIssuetrackingsystemid(dobj.getIssuetrackingsystemid());
        setIsActive(fromBoolean(dobj.getIsActive()));
        setIsOverridden(fromBoolean(dobj.getIsOverridden()));
        setNotifyticketsonbuild(fromBoolean(dobj.getNotifyticketsonbuild()));
        setNotifyticketsondeploy(fromBoolean(dobj.getNotifyticketsondeploy()));
        setTicketnumberpattern(dobj.getTicketnumberpattern());
        /* For the Technical Fields */
        if (dobj.getVersionNumber() != null) {
            // A null version keeps the row's current version number rather than clearing it.
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
