/*
 * Exposes a project's active workflow details for build, deploy, utility, test and pre-deploy
 * stages.
 */
package jaltenix.fd.model.pojos.project;

public interface IProjectDetails
{
	
	IProjectWorkflowDetails getActiveBuildWorkflowDetails();

	IProjectWorkflowDetails getActiveDeployWorkflowDetails();

	IProjectWorkflowDetails getActiveUtilityWorkflowDetails();

	IProjectWorkflowDetails getActiveTestWorkflowDetails();

	IProjectWorkflowDetails getActivePreDeployWorkflowDetails();
}
