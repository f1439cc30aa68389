/*
 * Exposes the workflow id of a project's workflow details.
 */
package jaltenix.fd.model.pojos.project;

public interface IProjectWorkflowDetails
{
	Long getWorkflowID();
}
