/*
 * Describes the FD.EVENT_MESSAGE_LISTENER table to the FlexDBTable framework: the schema and table
 * names, an ordered list of ten column descriptors, and a factory for EventMessageListenerDBRow
 * objects. AttributesEnum fixes every position. Each constant's ordinal is its 0-based attribute
 * slot, and the ordinal plus one is its column position. initStructure adds the columns in that
 * same order. One instance is built during class initialization and shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageListenerDBRow;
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
 * Table definition class for the EVENT_MESSAGE_LISTENER table
 *  
 */
public class EventMessageListenerTableDef extends FlexDBTable<EventMessageListenerDBRow> {

  private static final String CLZ_NAM = EventMessageListenerTableDef.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Declared after LOG, so static initialization has already assigned LOG by the time this
   * constructor runs. The private constructor makes this the only instance the class creates.
   */
  private static EventMessageListenerTableDef singleton = new EventMessageListenerTableDef();

  private EventMessageListenerTableDef() {
    super();
  }

  public static EventMessageListenerTableDef singleton() {
    return singleton;
  }
  
  /**
   * Reordering or inserting constants shifts every later index, so attribute slots and column
   * positions move together. For example, Status has ordinal 4, so it has attribute slot 4 and
   * column 5.
   */
  public enum AttributesEnum {
    EventMessageListenerId,
    EventListenerId,
    EventMessageId,
    Message,
    Status,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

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
    // This is the only column that passes true as the first of the two flags. Message and
    // VersionNumber are the only columns that pass false as the second flag.
    columns.add(
      new FlexLongDBColumn(AttributesEnum.EventMessageListenerId.columnIndex(), "EVENT_MESSAGE_LISTENER_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EventMessageListenerId.name())
    );
    columns.add(
      new FlexLongDBColumn(AttributesEnum.EventListenerId.columnIndex(), "EVENT_LISTENER_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EventListenerId.name())
    );
    columns.add(
      new FlexLongDBColumn(AttributesEnum.EventMessageId.columnIndex(), "EVENT_MESSAGE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EventMessageId.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.Message.columnIndex(), "MESSAGE", Types.VARCHAR, false, false, 4000, AttributesEnum.Message.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.Status.name())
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
    // The list order matches the enum order, so position i holds the column whose columnIndex is i
    // + 1.
    return columns;
  }

  @Override
  public String getSchemaName() {
    return "FD" ;
  }

  @Override
  public String getTableName() {
    return "EVENT_MESSAGE_LISTENER" ;
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
  
  @Override
  public EventMessageListenerDBRow createRowInstance() {
    return new EventMessageListenerDBRow();
  }

}
