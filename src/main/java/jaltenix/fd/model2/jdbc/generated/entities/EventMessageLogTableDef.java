/*
 * Describes the FD.EVENT_MESSAGE_LOG table for FlexDBTable: its schema and table names, ten column
 * descriptors built in enum order, and a factory for EventMessageLogDBRow. EventMessageLogGenDBRow
 * reads and writes its values through AttributesEnum.attributeIndex(), so this enum's order fixes
 * both the row slots and the 1-based column positions. The single instance is created when the
 * class initializes. Both the row's constructor and its readObject hook attach rows to this
 * instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageLogDBRow;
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
 * Table definition class for the EVENT_MESSAGE_LOG table
 *  
 */
public class EventMessageLogTableDef extends FlexDBTable<EventMessageLogDBRow> {

  private static final String CLZ_NAM = EventMessageLogTableDef.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Initialized after CLZ_NAM and LOG in textual order, so both are set before the private
   * constructor runs.
   */
  private static EventMessageLogTableDef singleton = new EventMessageLogTableDef();

  private EventMessageLogTableDef() {
    super();
  }

  public static EventMessageLogTableDef singleton() {
    return singleton;
  }
  
  /**
   * This order is shared with the generated row's *_INDEX constants. For example, LogMessage has
   * attribute index 4, which getLogMessage uses, and column index 5.
   */
  public enum AttributesEnum {
    EventMessageLogId,
    EventMessageListenerId,
    LogDate,
    LogLevel,
    LogMessage,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * Returns the 1-based position, which is one more than attributeIndex, so EventMessageLogId is
     * column 1.
     */
    public int columnIndex() {
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }

  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
    columns.add(
      new FlexLongDBColumn(AttributesEnum.EventMessageLogId.columnIndex(), "EVENT_MESSAGE_LOG_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EventMessageLogId.name())
    );
    // Has the same column name and type as the first column of the EVENT_MESSAGE_LISTENER
    // definition.
    columns.add(
      new FlexLongDBColumn(AttributesEnum.EventMessageListenerId.columnIndex(), "EVENT_MESSAGE_LISTENER_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EventMessageListenerId.name())
    );
    columns.add(
      new FlexTimestampDBColumn(AttributesEnum.LogDate.columnIndex(), "LOG_DATE", Types.TIMESTAMP, false, true, 11, AttributesEnum.LogDate.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.LogLevel.columnIndex(), "LOG_LEVEL", Types.VARCHAR, false, true, 128, AttributesEnum.LogLevel.name())
    );
    // Unlike MESSAGE in the listener table, this column passes true as its second flag. In this
    // table only VERSION_NUMBER passes false there.
    columns.add(
      new FlexStringDBColumn(AttributesEnum.LogMessage.columnIndex(), "LOG_MESSAGE", Types.VARCHAR, false, true, 4000, AttributesEnum.LogMessage.name())
    );
    columns.add(
      new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name())
    );
    columns.add(
      new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name())
    );
    columns.add(
      new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name())
    );
    // Each call builds a new list, filled in AttributesEnum order.
    return columns;
  }

  @Override
  public String getSchemaName() {
    return "FD" ;
  }

  @Override
  public String getTableName() {
    return "EVENT_MESSAGE_LOG" ;
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
  
  @Override
  public EventMessageLogDBRow createRowInstance() {
    return new EventMessageLogDBRow();
  }

}
