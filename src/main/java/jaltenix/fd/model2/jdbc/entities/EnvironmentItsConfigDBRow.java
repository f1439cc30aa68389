/*
 * Copies issue-tracking settings for an environment between the database row and its data object.
 * Flag columns are held as strings on the row and converted to booleans in both directions. Text
 * patterns, target statuses, the deploy-hold value and the foreign ids are copied unchanged.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.EnvironmentItsConfigGenDBRow;
import jaltenix.fd.model2.pojo.EnvironmentItsConfigDataObject;

public class EnvironmentItsConfigDBRow extends EnvironmentItsConfigGenDBRow
{

    private static final long serialVersionUID = -1197812983966030816L;

    @Override
    public EnvironmentItsConfigDataObject toDataObject()
    {
        EnvironmentItsConfigDataObject dobj = new EnvironmentItsConfigDataObject();
        dobj.setEnvironmentItsConfigId(this.getEnvironmentItsConfigId());
        dobj.setBuildnotifcommentpattern(this.getBuildnotifcommentpattern());
        dobj.setChangeticketstatusonbuildto(this.getChangeticketstatusonbuildto());
        dobj.setChangeticketstatusondeployto(this.getChangeticketstatusondeployto());
        dobj.setDeploynotifcommentpattern(this.getDeploynotifcommentpattern());
        // Every "do"/"notify" flag and isActive passes through toBoolean on the way out and
        // fromBoolean on the way back in, so the row always stores the string form.
        dobj.setDochangeticketstatusonbuild(this.toBoolean(this.getDochangeticketstatusonbuild()));
        dobj.setDochangeticketstatusondeploy(this.toBoolean(this.getDochangeticketstatusondeploy()));
        dobj.setDontdeployuntil(this.getDontdeployuntil());
        dobj.setEnvironmentId(this.getEnvironmentId());
        dobj.setIssuetrackingsystemId(this.getIssuetrackingsystemId());
        dobj.setIsActive(this.toBoolean(this.getIsActive()));
        dobj.setNotifyticketsonbuild(this.toBoolean(this.getNotifyticketsonbuild()));
        dobj.setNotifyticketsondeploy(this.toBoolean(this.getNotifyticketsondeploy()));
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(EnvironmentItsConfigDataObject dobj)
    {
        this.setBuildnotifcommentpattern(dobj.getBuildnotifcommentpattern());
        this.setChangeticketstatusonbuildto(dobj.getChangeticketstatusonbuildto());
        this.setChangeticketstatusondeployto(dobj.getChangeticketstatusondeployto());
        this.setDeploynotifcommentpattern(dobj.getDeploynotifcommentpattern());
        this.setDochangeticketstatusonbuild(this.fromBoolean(dobj.getDochangeticketstatusonbuild()));
        this.setDochangeticketstatusondeploy(this.fromBoolean(dobj.getDochangeticketstatusondeploy()));
        this.setDontdeployuntil(dobj.getDontdeployuntil());
        // Unlike targets, the environment and tracking system ids are overwritten on every call,
        // including updates of existing rows.
        this.setEnvironmentId(dobj.getEnvironmentId());
        this.setIssuetrackingsystemId(dobj.getIssuetrackingsystemId());
        this.setIsActive(this.fromBoolean(dobj.getIsActive()));
        this.setNotifyticketsonbuild(this.fromBoolean(dobj.getNotifyticketsonbuild()));
        this.setNotifyticketsondeploy(this.fromBoolean(dobj.getNotifyticketsondeploy()));

        // A null version keeps the row's current version instead of clearing it.
        if (dobj.getVersionNumber() != null)
        {
            this.setVersionNumber(dobj.getVersionNumber());
        }

    }
}
