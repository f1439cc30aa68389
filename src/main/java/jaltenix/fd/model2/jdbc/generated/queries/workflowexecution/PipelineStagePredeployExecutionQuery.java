/*
 * Describes a one-column query of workflow execution ids, narrowed by four Long bind parameters.
 * initStructure registers the selected column and, through staticWhere, four binds at positions 1
 * to 4 under fixed names. The paired getters and setters read and write those binds by the same
 * names through getWhereParamValue and setWhereParamValue.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PipelineStagePredeployExecutionQuery extends FlexDBGeneratedQuery<PipelineStagePredeployExecutionQueryResultRow>
{
  //~ Static fields/initializers ....................................................................................

  private static final String CLZ_NAM = PipelineStagePredeployExecutionQuery.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  //~ Enums .........................................................................................................

  public enum AttributesEnum
  {
    WorkflowExecutionId;

    public int columnIndex()
    {
      return 1 + ordinal();
    }

    public int attributeIndex()
    {
      return ordinal();
    }
  }

  //~ Methods .......................................................................................................

  @Override
  protected void initStructure()
  {
    // The single selected column takes position 1, ordinal 0 plus one.
    select(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC,
      AttributesEnum.WorkflowExecutionId.name()));

    // The names registered here are the exact keys the accessors below pass; renaming one means
    // changing the strings in its getter and setter too.
    staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
    staticWhere(new FlexLongDBColumn(2, "BindProjectVersionId"));
    staticWhere(new FlexLongDBColumn(3, "BindInstanceId"));
    staticWhere(new FlexLongDBColumn(4, "BindStageExecId"));
  }

  // implements method createRowInstance {@inheritDoc}
  @Override
  public PipelineStagePredeployExecutionQueryResultRow createRowInstance()
  {
    // Rows are the plain row type, with one WorkflowExecutionId slot.
    return new PipelineStagePredeployExecutionQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger()
  {
    return LOG;

  }

  // Fields are based on where column defined in the query table
  public Long getBindProjectId()
  {
    // Cast to Long, the type each setter accepts for this name.
    return (Long)getWhereParamValue("BindProjectId");
  }

  public void setBindProjectId(Long pBindProjectId)
  {
    // The key string must equal the name given to staticWhere in initStructure; the other three
    // setters follow the same rule.
    setWhereParamValue("BindProjectId", pBindProjectId);
  }

  public Long getBindProjectVersionId()
  {
    return (Long)getWhereParamValue("BindProjectVersionId");
  }

  public void setBindProjectVersionId(Long pBindProjectVersionId)
  {
    setWhereParamValue("BindProjectVersionId", pBindProjectVersionId);
  }

  public Long getBindInstanceId()
  {
    return (Long)getWhereParamValue("BindInstanceId");
  }

  public void setBindInstanceId(Long pBindInstanceId)
  {
    setWhereParamValue("BindInstanceId", pBindInstanceId);
  }

  public Long getBindStageExecId()
  {
    return (Long)getWhereParamValue("BindStageExecId");
  }

  public void setBindStageExecId(Long pBindStageExecId)
  {
    setWhereParamValue("BindStageExecId", pBindStageExecId);
  }
}
