/*
 * Holds one result row of ActiveWorkflowVersionDataQuery as an array of values and exposes each
 * value through a typed getter. Every INDEX and NAME constant is read from the query's enum, so
 * the row slots always follow the enum order. Each getter reads its slot through the inherited
 * getAttributeValue and casts the result.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

// Generated class -- don't edit
public class ActiveWorkflowVersionDataQueryResultRow extends FlexDBQueryResultRow {
  /**
   * Each INDEX is the constant's zero-based ordinal (0 to 5 here), and each NAME is the constant's
   * name. The query passes these NAME values when it registers columns, which ties both classes to
   * the same enum.
   */
  public static final int WORKFLOWID_INDEX = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowId.attributeIndex();
  public static final String WORKFLOWID_NAME = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowId.name();

  public static final int WORKFLOWNAME_INDEX = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowName.attributeIndex();
  public static final String WORKFLOWNAME_NAME = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowName.name();

  public static final int WORKFLOWVERSIONID_INDEX = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowVersionId.attributeIndex();
  public static final String WORKFLOWVERSIONID_NAME = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowVersionId.name();

  public static final int WORKFLOWVERSION_INDEX = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowVersion.attributeIndex();
  public static final String WORKFLOWVERSION_NAME = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowVersion.name();

  public static final int SEQUENCENUMBER_INDEX = ActiveWorkflowVersionDataQuery.AttributesEnum.SequenceNumber.attributeIndex();
  public static final String SEQUENCENUMBER_NAME = ActiveWorkflowVersionDataQuery.AttributesEnum.SequenceNumber.name();

  public static final int WORKFLOWVERSIONDATA_INDEX = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowVersionData.attributeIndex();
  public static final String WORKFLOWVERSIONDATA_NAME = ActiveWorkflowVersionDataQuery.AttributesEnum.WorkflowVersionData.name();


  /**
   * The array length is the enum's constant count, 6 here, so every INDEX constant is a valid
   * slot, and adding a constant grows the array with no change needed in this constructor.
   */
  public ActiveWorkflowVersionDataQueryResultRow() {
    this.mValues = new Serializable[ActiveWorkflowVersionDataQuery.AttributesEnum.values().length];
  }
    
  /**
   * The cast throws ClassCastException if the slot holds another type, so the column class
   * registered for WORKFLOW_ID must produce a Long.
   */
  public Long getWorkflowId() { return (Long)getAttributeValue(WORKFLOWID_INDEX); }


  public String getWorkflowName() { return (String)getAttributeValue(WORKFLOWNAME_INDEX); }


  public Long getWorkflowVersionId() { return (Long)getAttributeValue(WORKFLOWVERSIONID_INDEX); }


  public String getWorkflowVersion() { return (String)getAttributeValue(WORKFLOWVERSION_INDEX); }


  /**
   * Returns Integer rather than Long to match the integer column class registered for
   * SEQUENCE_NUMBER.
   */
  public Integer getSequenceNumber() { return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX); }


  public String getWorkflowVersionData() { return (String)getAttributeValue(WORKFLOWVERSIONDATA_INDEX); }

  
}
