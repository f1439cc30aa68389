/*
 * Describes a six-column query whose rows carry workflow and workflow-version data, and builds the
 * typed row objects that hold each result. The nested enum fixes the column order. initStructure
 * registers one column per constant and uses the constant's position both for the result-set
 * column and for the row slot. createRowInstance supplies the empty row that the inherited query
 * code fills.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ActiveWorkflowVersionDataQuery extends FlexDBGeneratedQuery<ActiveWorkflowVersionDataQueryResultRow> {
  private static final String CLZ_NAM = ActiveWorkflowVersionDataQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * The constant order is the only source of both index kinds, so moving or inserting a constant
   * shifts every later column and row slot at once.
   */
  public enum AttributesEnum {
    WorkflowId,
    WorkflowName,
    WorkflowVersionId,
    WorkflowVersion,
    SequenceNumber,
    WorkflowVersionData;
    
    /**
     * Result-set columns count from 1, so WorkflowId (ordinal 0) maps to column 1 and
     * WorkflowVersionData (ordinal 5) maps to column 6.
     */
    public int columnIndex() { return ordinal() + 1; }
    public int attributeIndex() { return ordinal(); }
  }


  @Override
  protected void initStructure() {
  	// Each column gets its enum column index, the database column label, a numeric argument passed
  	// on unchanged, and the row's attribute name, which is the constant's own name, such as
  	// "WorkflowId".
  	this.select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, ActiveWorkflowVersionDataQueryResultRow.WORKFLOWID_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowName.columnIndex(), "WORKFLOW_NAME", 12, ActiveWorkflowVersionDataQueryResultRow.WORKFLOWNAME_NAME));
    this.select(new FlexLongDBColumn(AttributesEnum.WorkflowVersionId.columnIndex(), "WORKFLOW_VERSION_ID", 2, ActiveWorkflowVersionDataQueryResultRow.WORKFLOWVERSIONID_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(), "WORKFLOW_VERSION", 12, ActiveWorkflowVersionDataQueryResultRow.WORKFLOWVERSION_NAME));
    this.select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, ActiveWorkflowVersionDataQueryResultRow.SEQUENCENUMBER_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowVersionData.columnIndex(), "WORKFLOW_VERSION_DATA", 12, ActiveWorkflowVersionDataQueryResultRow.WORKFLOWVERSIONDATA_NAME));

  }

  @Override
  public ActiveWorkflowVersionDataQueryResultRow createRowInstance() {
    return new ActiveWorkflowVersionDataQueryResultRow(); 
  }
  @Override
  protected FlexLogger getLogger() { return LOG; }
}
