/*
 * Describes a nine-column query over workflow-version records, restricted by one bound workflow
 * id, and yields LatestWorkflowVersionQueryResultRow objects. initStructure registers the select
 * columns in enum order and then one where parameter at bind position 1. Callers supply that
 * parameter through setBindWorkflowId, which stores the value under the same name that the where
 * column declares. createRowInstance gives the inherited code an empty row to fill.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class LatestWorkflowVersionQuery extends FlexDBGeneratedQuery<LatestWorkflowVersionQueryResultRow> {
  private static final String CLZ_NAM = LatestWorkflowVersionQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * This order differs from ActiveWorkflowVersionDataQuery, where WorkflowId comes first. Indexes
   * are therefore not interchangeable between the two queries, even for columns with the same
   * name.
   */
  public enum AttributesEnum {
    WorkflowVersionId,
    WorkflowId,
    WorkflowVersion,
    ActiveCopy,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;
    
    /**
     * VersionNumber, the ninth constant, maps to result-set column 9 and to row slot 8.
     */
    public int columnIndex() { return ordinal() + 1; }
    public int attributeIndex() { return ordinal(); }
  }


  @Override
  protected void initStructure() {
  	this.select(new FlexLongDBColumn(AttributesEnum.WorkflowVersionId.columnIndex(), "WORKFLOW_VERSION_ID", 2, LatestWorkflowVersionQueryResultRow.WORKFLOWVERSIONID_NAME));
    this.select(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, LatestWorkflowVersionQueryResultRow.WORKFLOWID_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.WorkflowVersion.columnIndex(), "WORKFLOW_VERSION", 12, LatestWorkflowVersionQueryResultRow.WORKFLOWVERSION_NAME));
    // ACTIVE_COPY, CREATED_ON and UPDATED_ON use numeric arguments or column classes that differ
    // from the plain string columns. The row class casts these values to String and Timestamp, so
    // a change here must be matched there.
    this.select(new FlexStringDBColumn(AttributesEnum.ActiveCopy.columnIndex(), "ACTIVE_COPY", 1, LatestWorkflowVersionQueryResultRow.ACTIVECOPY_NAME));
    this.select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, LatestWorkflowVersionQueryResultRow.CREATEDON_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, LatestWorkflowVersionQueryResultRow.CREATEDBY_NAME));
    this.select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, LatestWorkflowVersionQueryResultRow.UPDATEDON_NAME));
    this.select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, LatestWorkflowVersionQueryResultRow.UPDATEDBY_NAME));
    this.select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, LatestWorkflowVersionQueryResultRow.VERSIONNUMBER_NAME));

    // Where
    staticWhere(new FlexLongDBColumn(1, "BindWorkflowId"));    
  }

  @Override
  public LatestWorkflowVersionQueryResultRow createRowInstance() {
    return new LatestWorkflowVersionQueryResultRow(); 
  }
  @Override
  protected FlexLogger getLogger() { return LOG; }

  /**
   * The name "BindWorkflowId" must stay identical here, in the setter and in the staticWhere
   * column, because all three find the parameter by that exact string.
   */
  public Long getBindWorkflowId() { return (Long)getWhereParamValue("BindWorkflowId"); }
  /**
   * A null id is passed to setWhereParamValue unchanged; this method does no check of its own.
   */
  public void setBindWorkflowId(Long pBindWorkflowId) { setWhereParamValue("BindWorkflowId",pBindWorkflowId); }

}
