/*
 * Maps a project's issue tracking configuration for one environment to and from its data object.
 * toDataObject copies every column and converts the five stored flags through toBoolean: change
 * ticket status on build and on deploy, notify tickets on build and on deploy, and active.
 * fromDataObject converts the same flags back through fromBoolean and writes all the editable
 * columns, including the environment and issue tracking system ids. It leaves the row id and the
 * project id unchanged.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectEnvItsConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectEnvItsConfigDataObject;

public class ProjectEnvItsConfigDBRow extends ProjectEnvItsConfigGenDBRow {

    private static final long serialVersionUID = -7113679402704184546L;

    public ProjectEnvItsConfigDBRow() {
        super();
    }

    // ---------- METHODS ----------
    @Override
    public ProjectEnvItsConfigDataObject toDataObject() {
        ProjectEnvItsConfigDataObject dobj = new ProjectEnvItsConfigDataObject();
        dobj.setProjectEnvItsConfigId(getProjectEnvItsConfigId());
        dobj.setBuildnotifcommentpattern(getBuildnotifcommentpattern());
        dobj.setChangeticketstatusonbuildto(getChangeticketstatusonbuildto());
        dobj.setChangeticketstatusondeployto(getChangeticketstatusondeployto());
        dobj.setDeploynotifcommentpattern(getDeploynotifcommentpattern());
        dobj.setDochangeticketstatusonbuild(toBoolean(getDochangeticketstatusonbuild()));
        dobj.setDochangeticketstatusondeploy(toBoolean(getDochangeticketstatusondeploy()));
        // The don't-deploy-until value passes through as is in both directions, with no boolean
        // conversion.
        dobj.setDontdeployuntil(getDontdeployuntil());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setIssuetrackingsystemid(getIssuetrackingsystemid());
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setNotifyticketsonbuild(toBoolean(getNotifyticketsonbuild()));
        dobj.setNotifyticketsondeploy(toBoolean(getNotifyticketsondeploy()));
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
    public void fromDataObject(ProjectEnvItsConfigDataObject dobj) {
        setBuildnotifcommentpattern(dobj.getBuildnotifcommentpattern());
        setChangeticketstatusonbuildto(dobj.getChangeticketstatusonbuildto());
        setChangeticketstatusondeployto(dobj.getChangeticketstatusondeployto());
        setDeploynotifcommentpattern(dobj.getDeploynotifcommentpattern());
        setDochangeticketstatusonbuild(fromBoolean(dobj.getDochangeticketstatusonbuild()));
        setDochangeticketstatusondeploy(fromBoolean(dobj.getDochangeticketstatusondeploy()));
        setDontdeployuntil(dobj.getDontdeployuntil());
        // Unlike the project id, the environment id is rewritten from the data object, so an
        // update can point this row at a different environment.
        setEnvironmentId(dobj.getEnvironmentId());
        setIssuetrackingsystemid(dobj.getIssuetrackingsystemid());
        setIsActive(fromBoolean(dobj.getIsActive()));
        setNotifyticketsonbuild(fromBoolean(dobj.getNotifyticketsonbuild()));
        setNotifyticketsondeploy(fromBoolean(dobj.getNotifyticketsondeploy()));

        /* For the Technical Fields */
        if (dobj.getVersionNumber() != null) {
            // A null version keeps the row's current version number.
            setVersionNumber(dobj.getVersionNumber());
        }
    }
}
