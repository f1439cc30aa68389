/*
 * Describes the FD.EVENT_LISTENER_TYPE table as one shared FlexDBTable. AttributesEnum sets the
 * attribute order. initStructure emits the column descriptors in that same order, and
 * createRowInstance supplies new EventListenerTypeDBRow objects. EventListenerTypeGenDBRow reads
 * its slots from the same enum, so any change to the constants renumbers the row slots and the
 * column indices together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerTypeDBRow;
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

public class EventListenerTypeTableDef extends FlexDBTable<EventListenerTypeDBRow>{

	/**
	 * Static fields are initialized in textual order, so LOG exists before the static block
	 * constructs the singleton.
	 */
	private static final String CLZ_NAM = EventListenerTypeTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    static private EventListenerTypeTableDef singleton;

    /**
     * Private, so only the static block creates an instance.
     */
    private EventListenerTypeTableDef() {
    }

    static {
        // Runs once when the class initializes. singleton() then always returns this instance.
        singleton = new EventListenerTypeTableDef();
    }

    static public EventListenerTypeTableDef singleton() {
        return singleton;
    }

    /**
     * The ordinal is the attribute slot (0 to 7), and one more than it is the column index (1 to
     * 8).
     */
    static public enum AttributesEnum {
        EventListenerTypeId,
        EventListenerId,
        EventType,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * For example, EventType has ordinal 2 and column index 3.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Adds one descriptor per constant in enum order: column index, database column name,
     * java.sql.Types code, two flags, width and attribute name.
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();


        // The first flag is true only for this id column.
        columns.add(new FlexLongDBColumn(
            AttributesEnum.EventListenerTypeId.columnIndex(),
            "EVENT_LISTENER_TYPE_ID",
            Types.NUMERIC,
            true,
            true,
            20,
            AttributesEnum.EventListenerTypeId.name()
        ));

        columns.add(new FlexLongDBColumn(
            AttributesEnum.EventListenerId.columnIndex(),
            "EVENT_LISTENER_ID",
            Types.NUMERIC,
            false,
            true,
            20,
            AttributesEnum.EventListenerId.name()
        ));

        // EVENT_TYPE is a VARCHAR String with a width of 128.
        columns.add(new FlexStringDBColumn(
            AttributesEnum.EventType.columnIndex(),
            "EVENT_TYPE",
            Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.EventType.name()
        ));

        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.CreatedOn.columnIndex(),
            "CREATED_ON",
            Types.TIMESTAMP,
            false,
            true,
            11,
            AttributesEnum.CreatedOn.name()
        ));

        columns.add(new FlexStringDBColumn(
            AttributesEnum.CreatedBy.columnIndex(),
            "CREATED_BY",
            Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.CreatedBy.name()
        ));

        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.UpdatedOn.columnIndex(),
            "UPDATED_ON",
            Types.TIMESTAMP,
            false,
            true,
            11,
            AttributesEnum.UpdatedOn.name()
        ));

        columns.add(new FlexStringDBColumn(
            AttributesEnum.UpdatedBy.columnIndex(),
            "UPDATED_BY",
            Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.UpdatedBy.name()
        ));

        // The only column in this table whose second flag is false.
        columns.add(new FlexIntegerDBColumn(
            AttributesEnum.VersionNumber.columnIndex(),
            "VERSION_NUMBER",
            Types.NUMERIC,
            false,
            false,
            8,
            AttributesEnum.VersionNumber.name()
        ));

        // A new list is built on each call.
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "EVENT_LISTENER_TYPE";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Each call returns a new EventListenerTypeDBRow.
     */
    @Override
    public EventListenerTypeDBRow createRowInstance () {
        return new EventListenerTypeDBRow();
    }


}
