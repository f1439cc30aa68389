/*
 * Holds one row of the pre-deploy query in a single-slot value array, since the query's enum has
 * one constant; getWorkflowExecutionId reads that slot back as a Long.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PipelineStagePredeployExecutionQuery.AttributesEnum;

import java.io.Serializable;

public class PipelineStagePredeployExecutionQueryResultRow extends FlexDBQueryResultRow
{
  //~ Static fields/initializers ....................................................................................

  public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();

  //~ Constructors ..................................................................................................

  public PipelineStagePredeployExecutionQueryResultRow()
  {
    // Length 1, so WORKFLOWEXECUTIONID_INDEX, ordinal 0, is the only slot.
    mValues = new Serializable[ AttributesEnum.values().length ];
  }

  //~ Methods .......................................................................................................

  public Long getWorkflowExecutionId()
  {
    // The Long cast matches the long column class the query selects.
    return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX );
  }

}
