/*
 * Describes a three-column query that returns each workflow's id, name and active flag, with no
 * where parameters. initStructure registers the columns in the order of the nested enum, and
 * createRowInstance gives the inherited query code an empty
 * MissingWorkflowPropertySetQueryResultRow to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class MissingWorkflowPropertySetQuery extends FlexDBGeneratedQuery<MissingWorkflowPropertySetQueryResultRow> {
  private static final String CLZ_NAM = MissingWorkflowPropertySetQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum {
    WorkflowId,
    WorkflowName,
    IsActive;
    
    /**
     * IsActive, the third constant, maps to result-set column 3 and row slot 2; reordering the
     * constants changes both indexes.
     */
    public int columnIndex() { return ordinal() + 1; }
    public int attributeIndex() { return ordinal(); }
  }


  @Override
  protected void initStructure() {
  	this.select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, MissingWorkflowPropertySetQueryResultRow.WORKFLOWID_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowName.columnIndex(), "WORKFLOW_NAME", 12, MissingWorkflowPropertySetQueryResultRow.WORKFLOWNAME_NAME));
    // IS_ACTIVE uses the same numeric argument as ACTIVE_COPY in LatestWorkflowVersionQuery, and
    // the row returns its value as a String.
    this.select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, MissingWorkflowPropertySetQueryResultRow.ISACTIVE_NAME));

  }

  @Override
  public MissingWorkflowPropertySetQueryResultRow createRowInstance() {
    return new MissingWorkflowPropertySetQueryResultRow(); 
  }
  @Override
  protected FlexLogger getLogger() { return LOG; }
}
