/*
 * Describes the FD.EVENT_MESSAGE table for FlexDBTable: its schema and table names, ten column
 * descriptors, and a factory for EventMessageDBRow objects. AttributesEnum fixes the order. Each
 * constant takes a 0-based attribute index from its ordinal and a column index one higher, and
 * initStructure lists the columns in that order. One instance is made when the class initializes
 * and is shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageDBRow;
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
 * Table definition class for the EVENT_MESSAGE table
 *  
 */
public class EventMessageTableDef extends FlexDBTable<EventMessageDBRow> {

  private static final String CLZ_NAM = EventMessageTableDef.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created only here, because the constructor is private. It is assigned after LOG, so LOG is
   * already set when the constructor runs.
   */
  private static EventMessageTableDef singleton = new EventMessageTableDef();

  private EventMessageTableDef() {
    super();
  }

  public static EventMessageTableDef singleton() {
    return singleton;
  }
  
  /**
   * EventMessageId is attribute 0 and column 1, and VersionNumber is attribute 9 and column 10.
   * Appending a constant keeps the existing indexes, but inserting one shifts every index after
   * it.
   */
  public enum AttributesEnum {
    EventMessageId,
    Actor,
    EventType,
    ObjectName,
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
    // This is the only column constructed with true as its first flag.
    columns.add(
      new FlexLongDBColumn(AttributesEnum.EventMessageId.columnIndex(), "EVENT_MESSAGE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EventMessageId.name())
    );
    // ACTOR and OBJECT_NAME are the two string columns here that pass false as the second flag.
    // The other string columns pass true.
    columns.add(
      new FlexStringDBColumn(AttributesEnum.Actor.columnIndex(), "ACTOR", Types.VARCHAR, false, false, 100, AttributesEnum.Actor.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.EventType.columnIndex(), "EVENT_TYPE", Types.VARCHAR, false, true, 128, AttributesEnum.EventType.name())
    );
    columns.add(
      new FlexStringDBColumn(AttributesEnum.ObjectName.columnIndex(), "OBJECT_NAME", Types.VARCHAR, false, false, 100, AttributesEnum.ObjectName.name())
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
    // List order equals enum order, so index i holds the column with columnIndex i + 1.
    return columns;
  }

  @Override
  public String getSchemaName() {
    // Uses the same schema as the other event tables, and getTableName names the table within it.
    return "FD" ;
  }

  @Override
  public String getTableName() {
    return "EVENT_MESSAGE" ;
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
  
  @Override
  public EventMessageDBRow createRowInstance() {
    return new EventMessageDBRow();
  }

}
