/*
 * Adds a readable toString to the lead time result row, printing seven of its values under labels
 * of its own, such as itsIssueId for the work item id, and null where a value is absent.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

public class VSMWorkItemLeadTimeQueryExtResultRow extends VSMWorkItemLeadTimeQueryResultRow {
  private static final String SIMPLE_NAME = VSMWorkItemLeadTimeQueryExtResultRow.class.getSimpleName();


  @Override
  public String toString() {

    return SIMPLE_NAME + 
        "[environmentId=" + this.getEnvironmentId() +
        ",instanceId==" + this.getInstanceId() +
        ",issueType==" + this.getType() +
        ",itsIssueId=" + this.getWorkItemId() +
        ",projectId=" + this.getProjectId() +
        ",releaseDefinitionId=" + this.getRelDefinitionId() +
        ",workflowExecutionId=" + this.getWorkflowExecutionId() +
              "]"; 
  }
}
