/*
 * Describes a four-column query of Long ids for project, project package, environment and workflow
 * execution, and supplies rows of its extended row type. Enum order fixes each column's 1-based
 * position and 0-based row slot, and initStructure selects the columns in that same order. No
 * where binds are declared.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectEnvironmentStateQuery extends FlexDBGeneratedQuery<ProjectEnvironmentStateQueryExtResultRow>
{
  //~ Static fields/initializers ....................................................................................

  private static final String CLZ_NAM = ProjectEnvironmentStateQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  //~ Enums .........................................................................................................

  public enum AttributesEnum
  {
    ProjectId,
    ProjectPackageId,
    EnvironmentId,
    /**
     * WorkflowExecutionId is last: ordinal 3, column 4, slot 3.
     */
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
    // All four columns are NUMERIC and use the long column class.
    select(new FlexLongDBColumn(
      AttributesEnum.ProjectId.columnIndex(),
      "PROJECT_ID",
      Types.NUMERIC,
      AttributesEnum.ProjectId.name()));

    select(new FlexLongDBColumn(
      AttributesEnum.ProjectPackageId.columnIndex(),
      "PROJECT_PACKAGE_ID",
      Types.NUMERIC,
      AttributesEnum.ProjectPackageId.name()));

    select(new FlexLongDBColumn(
      AttributesEnum.EnvironmentId.columnIndex(),
      "ENVIRONMENT_ID",
      Types.NUMERIC,
      AttributesEnum.EnvironmentId.name()));

    select(new FlexLongDBColumn(
      AttributesEnum.WorkflowExecutionId.columnIndex(),
      "WORKFLOW_EXECUTION_ID",
      Types.NUMERIC,
      AttributesEnum.WorkflowExecutionId.name()));
  }

  // implements method createRowInstance {@inheritDoc}
  @Override
  public ProjectEnvironmentStateQueryExtResultRow createRowInstance()
  {
    // Returns the extended row type named as this query's row parameter.
    return new ProjectEnvironmentStateQueryExtResultRow();
  }

  @Override
  protected FlexLogger getLogger()
  {
    return LOG;

  }
}
