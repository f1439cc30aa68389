/*
 * Describes a query that reads eight columns and maps each one to a typed attribute of
 * ProjectVersionWorkItemQueryResultRow. AttributesEnum fixes the order, and from it both the
 * 1-based JDBC column number and the 0-based row slot. initStructure registers the columns in that
 * order. createRowInstance and getLogger supply the row type and logger that the generic base
 * class asks for.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ProjectVersionWorkItemQuery extends FlexDBGeneratedQuery<ProjectVersionWorkItemQueryResultRow> {

  private final static String      CLZ_NAM = ProjectVersionWorkItemQuery.class.getName();
  private final static FlexLogger  LOG     = FlexLogger.getLogger(CLZ_NAM);;

  /**
   * Enum that describes the column index (column Index start from 1 as per jdbc but attribute index stars from 0)
   */
  public enum AttributesEnum {
      /**
       * Declaration order is the contract here: it sets each attribute's JDBC column number and
       * its row slot, and initStructure selects in this same order.
       */
      WorkItemId
    , WorkItemNumber
    , Description
    , Type
    , IssueTrackingSystemId
    , InstanceId
    , WorkItemUrl
    , ProjectVersionId
    ; // end of AttributesEnum enum

    /**
     * JDBC columns are 1-based, so WorkItemId (ordinal 0) maps to column 1 and ProjectVersionId
     * (ordinal 7) maps to column 8.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }

    /**
     * Gives the 0-based row slot. For ProjectVersionId this is 7, one less than its column index.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }

  public ProjectVersionWorkItemQuery() {
    super();
  }

  /**
   * Registers each column with its database name, JDBC type and attribute name. Id columns use
   * FlexLongDBColumn with Types.NUMERIC, and text columns use FlexStringDBColumn with
   * Types.VARCHAR, which matches the Long and String casts in the row getters.
   */
  @Override
  protected void initStructure() {
    // Discreet Columns start
    select(new FlexLongDBColumn       (AttributesEnum.WorkItemId.columnIndex(), "WORK_ITEM_ID", Types.NUMERIC, AttributesEnum.WorkItemId.name()));
    select(new FlexStringDBColumn     (AttributesEnum.WorkItemNumber.columnIndex(), "WORK_ITEM_NUMBER", Types.VARCHAR, AttributesEnum.WorkItemNumber.name()));
    select(new FlexStringDBColumn     (AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));
    select(new FlexStringDBColumn     (AttributesEnum.Type.columnIndex(), "TYPE", Types.VARCHAR, AttributesEnum.Type.name()));
    select(new FlexLongDBColumn       (AttributesEnum.IssueTrackingSystemId.columnIndex(), "ISSUE_TRACKING_SYSTEM_ID", Types.NUMERIC, AttributesEnum.IssueTrackingSystemId.name()));
    select(new FlexLongDBColumn       (AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
    select(new FlexStringDBColumn     (AttributesEnum.WorkItemUrl.columnIndex(), "WORK_ITEM_URL", Types.VARCHAR, AttributesEnum.WorkItemUrl.name()));
    select(new FlexLongDBColumn       (AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));

  }

  /**
   * Builds a new row on each call, and each row's constructor allocates its own value array, so
   * rows never share storage.
   */
  @Override
  public ProjectVersionWorkItemQueryResultRow createRowInstance() {
    return new ProjectVersionWorkItemQueryResultRow();
  }

  /**
   * Returns the class-wide logger, created once from this class's name.
   */
  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
}
