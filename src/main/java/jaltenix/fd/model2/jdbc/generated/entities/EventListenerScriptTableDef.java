/*
 * Describes the FD.EVENT_LISTENER_SCRIPT table as one shared FlexDBTable. AttributesEnum fixes the
 * attribute order, initStructure turns that order into column descriptors, and createRowInstance
 * supplies new EventListenerScriptDBRow objects. EventListenerScriptGenDBRow reads its slot
 * constants from the same enum. Adding, removing or reordering a constant therefore shifts every
 * later slot and column index in both classes together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerScriptDBRow;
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

public class EventListenerScriptTableDef extends FlexDBTable<EventListenerScriptDBRow>{

	/**
	 * Static fields are initialized in textual order, so LOG is already assigned when the static
	 * block below constructs the singleton.
	 */
	private static final String CLZ_NAM = EventListenerScriptTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    static private EventListenerScriptTableDef singleton;

    /**
     * Private, so the static block is the only place an instance is created.
     */
    private EventListenerScriptTableDef() {
    }

    static {
        // Runs once during class initialization. After that, singleton() always returns this one
        // instance.
        singleton = new EventListenerScriptTableDef();
    }

    static public EventListenerScriptTableDef singleton() {
        return singleton;
    }

    /**
     * The order of the constants is the layout. The ordinal is the row's attribute slot, and one
     * more than the ordinal is the column index.
     */
    static public enum AttributesEnum {
        EventListenerScriptId,
        EventListenerId,
        ScriptText,
        SequenceNumber,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * One-based. For example, ScriptText has ordinal 2, so its column index is 3.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * Zero-based slot, used by the row's get and set accessors.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Adds one descriptor per enum constant, in enum order, so each descriptor's list position
     * equals its attributeIndex. Each descriptor receives the column index, the database column
     * name, a java.sql.Types code, two flags, a width and the attribute name.
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();


        // The first flag is true only for this id column. Every other column in this table passes
        // false.
        columns.add(new FlexLongDBColumn(
            AttributesEnum.EventListenerScriptId.columnIndex(),
            "EVENT_LISTENER_SCRIPT_ID",
            Types.NUMERIC,
            true,
            true,
            20,
            AttributesEnum.EventListenerScriptId.name()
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

        // SCRIPT_TEXT is mapped as VARCHAR to a String value, with a width of 4000.
        columns.add(new FlexStringDBColumn(
            AttributesEnum.ScriptText.columnIndex(),
            "SCRIPT_TEXT",
            Types.VARCHAR,
            false,
            true,
            4000,
            AttributesEnum.ScriptText.name()
        ));

        // SEQUENCE_NUMBER is NUMERIC but is carried as an Integer with width 8, unlike the two id
        // columns, which are Long with width 20.
        columns.add(new FlexIntegerDBColumn(
            AttributesEnum.SequenceNumber.columnIndex(),
            "SEQUENCE_NUMBER",
            Types.NUMERIC,
            false,
            true,
            8,
            AttributesEnum.SequenceNumber.name()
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

        // A new list is built on every call. This method does not cache it.
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "EVENT_LISTENER_SCRIPT";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Each call returns a new EventListenerScriptDBRow.
     */
    @Override
    public EventListenerScriptDBRow createRowInstance () {
        return new EventListenerScriptDBRow();
    }


}
