/*
 * Adds a toString to the commit lead time row that prints seven of its fields inside
 * ClassName[...]: commit user, environment, execution status, instance, project, release
 * definition and workflow execution ids, in alphabetical label order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

public class VSMCommitLeadTimeQueryExtResultRow extends VSMCommitLeadTimeQueryResultRow {
   
   private static final String SIMPLE_NAME = VSMCommitLeadTimeQueryExtResultRow.class.getSimpleName();

   @Override
   public String toString() {
      // A null value prints as the text null, because StringBuilder.append does so for null String
      // and Object arguments; for example, commitUser=null.
      StringBuilder sb = new StringBuilder();
      sb.append(SIMPLE_NAME).append("[");
      sb.append("commitUser=").append(this.getCommitUser());
      sb.append(",");
      sb.append("environmentId=").append(this.getEnvironmentId());
      sb.append(",");
      sb.append("executionStatus=").append(this.getExecutionStatus());
      sb.append(",");
      sb.append("instanceId=").append(this.getInstanceId());
      sb.append(",");
      sb.append("projectId=").append(this.getProjectId());
      sb.append(",");
      sb.append("releaseDefinitionId=").append(this.getRelDefinitionId());
      sb.append(",");
      sb.append("workflowExecutionId=").append(this.getWorkflowExecutionId());
      sb.append("]");
      return sb.toString();
   }
}
