/*
 * Gives the workflow execution result row a readable toString with eight of its values under fixed
 * labels; absent values print as null, and the row's times are left out.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

public class VSMWorkflowExecutionQueryExtResultRow extends VSMWorkflowExecutionQueryResultRow {
  private static final String SIMPLE_NAME = VSMWorkflowExecutionQueryExtResultRow.class.getSimpleName();


  @Override
  public String toString() {

    return SIMPLE_NAME + 
        "[environmentId=" + this.getEnvironmentId() +
        ",executionStatus==" + this.getExecutionStatus() +
        ",instanceId==" + this.getInstanceId() +
        ",projectId=" + this.getProjectId() +
        ",releaseDefinitionId=" + this.getRelDefinitionId() +
        ",workflowRequestId=" + this.getWorkflowRequestId() +
        ",workflowType=" + this.getWorkflowType() +
        ",workflowExecutionId=" + this.getWorkflowExecutionId() +
              "]";
  }
}
