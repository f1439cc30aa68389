package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestTicketDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

import java.util.ArrayList;
import java.util.List;

/**
 * Supports The Creation Of The "WorkflowRequestTicket" Table Meta-Data. This Serves The Purpose Of Being Executed Once
 * To
 * Provide All Static Meta-Data For The Databases Associated Table And Columns. As Well As Recognizing All
 * Column-Constraint Rules And Other Key Information IE: Primary Keys.
 * 
 * @generated
 */
public class WorkflowRequestTicketTableDef extends FlexDBTable<WorkflowRequestTicketDBRow>
{

  private static final String CLZ_NAM = WorkflowRequestTicketTableDef.class.getName();

  /**
   * Logger For This Table Definition
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(WorkflowRequestTicketTableDef.CLZ_NAM);

  /**
   * Singleton Design Pattern -- Force Usage Of The Singleton Instance -- Do Not Instantiate
   */
  private static WorkflowRequestTicketTableDef singleton = new WorkflowRequestTicketTableDef();

  private WorkflowRequestTicketTableDef()
  {
  }

  public static WorkflowRequestTicketTableDef singleton()
  {
    return WorkflowRequestTicketTableDef.singleton;
  }

  public enum AttributesEnum
  {
    WorkflowRequestId,
    CmsTicketId,
    CreatedOn,
    CreatedBy,
    VersionNumber;

    /**
     * Returns The Zero Based Ordinal Of The Enum
     * Instance Plus One, To Align With JDBC Columns Which Are 1
     * Based And Not 0.
     * 
     * @return 1 + Enum Value Ordinal
     * @generated
     */
    public int columnIndex()
    {
      return 1 + this.ordinal();
    }

    /**
     * Returns The Zero Based Ordinal Value Which Aligns With Temporary Attribute Arrays.
     * This Is Not To Be Confused With The [[Attribute Name]] Which Represents Column Name.
     * 
     * @return Enum Value Ordinal
     * @generated
     */
    public int attributeIndex()
    {
      return this.ordinal();
    }
  }

  @Override
  protected List<FlexDBColumn> initStructure()
  {
    List<FlexDBColumn> cols = new ArrayList<>();
    cols.add(new FlexLongDBColumn(
      AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, true, true, 20, AttributesEnum.WorkflowRequestId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", Types.NUMERIC, true, true, 20, AttributesEnum.CmsTicketId.name()));
    cols.add(new FlexTimestampDBColumn(
      AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    cols.add(new FlexIntegerDBColumn(
      AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
    return cols;
  }

  /**
   * @generated
   */
  @Override
  public String getSchemaName()
  {
    return "FD";
  }

  /**
   * @generated
   */
  @Override
  public String getTableName()
  {
    return "WORKFLOW_REQUEST_TICKET";
  }

  @Override
  protected FlexLogger getLogger()
  {
    return WorkflowRequestTicketTableDef.LOG;
  }

  /**
   * @generated
   */
  @Override
  public WorkflowRequestTicketDBRow createRowInstance()
  {
    return new WorkflowRequestTicketDBRow();
  }
}
