/*
 * Holds one row of MissingWorkflowPropertySetQuery as a three-slot value array. Its INDEX and NAME
 * constants are derived from the query's enum, and each getter casts the value stored at its slot.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

// Generated class -- don't edit
public class MissingWorkflowPropertySetQueryResultRow extends FlexDBQueryResultRow {
  public static final int WORKFLOWID_INDEX = MissingWorkflowPropertySetQuery.AttributesEnum.WorkflowId.attributeIndex();
  public static final String WORKFLOWID_NAME = MissingWorkflowPropertySetQuery.AttributesEnum.WorkflowId.name();

  public static final int WORKFLOWNAME_INDEX = MissingWorkflowPropertySetQuery.AttributesEnum.WorkflowName.attributeIndex();
  public static final String WORKFLOWNAME_NAME = MissingWorkflowPropertySetQuery.AttributesEnum.WorkflowName.name();

  public static final int ISACTIVE_INDEX = MissingWorkflowPropertySetQuery.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = MissingWorkflowPropertySetQuery.AttributesEnum.IsActive.name();


  /**
   * The array length equals the enum's three constants, so the indexes 0, 1 and 2 used by the
   * getters are always in range.
   */
  public MissingWorkflowPropertySetQueryResultRow() {
    this.mValues = new Serializable[MissingWorkflowPropertySetQuery.AttributesEnum.values().length];
  }
    
  public Long getWorkflowId() { return (Long)getAttributeValue(WORKFLOWID_INDEX); }


  public String getWorkflowName() { return (String)getAttributeValue(WORKFLOWNAME_INDEX); }


  /**
   * Returns the stored IS_ACTIVE value as a String without interpreting it; callers compare the
   * text themselves.
   */
  public String getIsActive() { return (String)getAttributeValue(ISACTIVE_INDEX); }

  
}
