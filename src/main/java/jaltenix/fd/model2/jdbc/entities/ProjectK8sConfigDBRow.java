/*
 * Maps a project's Kubernetes deployment settings row to and from its data object. The row holds
 * manifest name lists and workflow ids for the A/B, blue-green and canary strategies, the canary
 * old and new weight parameters, a route rule parameter, the chart path, the release name, the
 * deployment name and the app context. Every one of these is copied both ways as is, with no
 * boolean conversion, and no audit or version fields are mapped.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ProjectK8sConfigGenDBRow;
import jaltenix.fd.model2.pojo.ProjectK8sConfigDataObject;

public class ProjectK8sConfigDBRow extends ProjectK8sConfigGenDBRow {

    private static final long serialVersionUID = 1L;

    /**
     * Default constructor
     */
    public ProjectK8sConfigDBRow() {

        super();
    }

    @Override
    public ProjectK8sConfigDataObject toDataObject() {

        ProjectK8sConfigDataObject dobj = new ProjectK8sConfigDataObject();
        // The project id identifies the row. fromDataObject leaves it untouched, so a data object
        // cannot move this row to another project.
        dobj.setProjectId(getProjectId());
        dobj.setAbManifestNames(getAbManifestNames());
        dobj.setAbWorkflowId(getAbWorkflowId());
        dobj.setAppContext(getAppContext());
        dobj.setBlueGreenManifestNames(getBlueGreenManifestNames());
        dobj.setBlueGreenWorkflowId(getBlueGreenWorkflowId());
        dobj.setCanaryManifestNames(getCanaryManifestNames());
        dobj.setCanaryNewWeightParam(getCanaryNewWeightParam());
        dobj.setCanaryOldWeightParam(getCanaryOldWeightParam());
        dobj.setCanaryWorkflowId(getCanaryWorkflowId());
        dobj.setChartPath(getChartPath());
        dobj.setDeploymentName(getDeploymentName());
        dobj.setManifestNames(getManifestNames());
        dobj.setReleaseName(getReleaseName());
        dobj.setRouteRuleParam(getRouteRuleParam());

        return dobj;
    }

    @Override
    public void fromDataObject(ProjectK8sConfigDataObject dobj) {

        setAbManifestNames(dobj.getAbManifestNames());
        setAbWorkflowId(dobj.getAbWorkflowId());
        setAppContext(dobj.getAppContext());
        setBlueGreenManifestNames(dobj.getBlueGreenManifestNames());
        setBlueGreenWorkflowId(dobj.getBlueGreenWorkflowId());
        setCanaryManifestNames(dobj.getCanaryManifestNames());
        setCanaryNewWeightParam(dobj.getCanaryNewWeightParam());
        setCanaryOldWeightParam(dobj.getCanaryOldWeightParam());
        setCanaryWorkflowId(dobj.getCanaryWorkflowId());
        setChartPath(dobj.getChartPath());
        setDeploymentName(dobj.getDeploymentName());
        setManifestNames(dobj.getManifestNames());
        setReleaseName(dobj.getReleaseName());
        setRouteRuleParam(dobj.getRouteRuleParam());
    }
}
