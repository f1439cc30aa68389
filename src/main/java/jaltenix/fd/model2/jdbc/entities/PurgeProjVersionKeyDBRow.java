/*
 * Copies purge project-version key data between a database row and its data object in both
 * directions. Two flag columns go through the inherited toBoolean and fromBoolean helpers; every
 * other column is copied as is. There is no identity, audit or version handling, so fromDataObject
 * overwrites every column it maps.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PurgeProjVersionKeyGenDBRow;
import jaltenix.fd.model2.pojo.PurgeProjVersionKeyDataObject;

public class PurgeProjVersionKeyDBRow extends PurgeProjVersionKeyGenDBRow {

	private static final long serialVersionUID = -5905863457653572535L;

	@Override
    public PurgeProjVersionKeyDataObject toDataObject() {
        PurgeProjVersionKeyDataObject dobj = new PurgeProjVersionKeyDataObject();
        dobj.setAge(getAge());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setInstanceId(getInstanceId());
        // The snapshot and stand-alone flags are held in the row in a non-Boolean form, so
        // toBoolean converts each one for the data object.
        dobj.setIsInSnapshot(toBoolean(getIsInSnapshot()));
        dobj.setIsStandAlone(toBoolean(getIsStandAlone()));
        dobj.setPredeployWorkflowExecId(getPredeployWorkflowExecId());
        dobj.setProjectId(getProjectId());
        dobj.setProjectStreamId(getProjectStreamId());
        dobj.setProjectVersionId(getProjectVersionId());
        dobj.setPurgeArtifactsOnly(getPurgeArtifactsOnly());
        dobj.setWorkflowExecutionId(getWorkflowExecutionId());
        dobj.setWorkflowRequestId(getWorkflowRequestId());
        return dobj;
    }

    @Override
    public void fromDataObject(PurgeProjVersionKeyDataObject dobj) {
        setAge(dobj.getAge());
        setEnvironmentId(dobj.getEnvironmentId());
        setInstanceId(dobj.getInstanceId());
        // fromBoolean is the inverse of the toBoolean conversions in toDataObject, so the two
        // flags survive a round trip in the stored form.
        setIsInSnapshot(fromBoolean(dobj.getIsInSnapshot()));
        setIsStandAlone(fromBoolean(dobj.getIsStandAlone()));
        setPredeployWorkflowExecId(dobj.getPredeployWorkflowExecId());
        setProjectId(dobj.getProjectId());
        setProjectStreamId(dobj.getProjectStreamId());
        setProjectVersionId(dobj.getProjectVersionId());
        setPurgeArtifactsOnly(dobj.getPurgeArtifactsOnly());
        setWorkflowExecutionId(dobj.getWorkflowExecutionId());
        setWorkflowRequestId(dobj.getWorkflowRequestId());
    }
}
