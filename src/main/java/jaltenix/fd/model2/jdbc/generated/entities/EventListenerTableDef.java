/*
 * Describes the FD.EVENT_LISTENER table as one shared FlexDBTable, created in a static
 * initializer. AttributesEnum fixes the attribute order. initStructure adds one column descriptor
 * per constant in that order, so each column's list position equals its attributeIndex and its
 * column index is one higher. Besides the schema, table name, logger and row factory, this
 * definition also reports the EVENTLISTENER security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.EventListenerDBRow;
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

public class EventListenerTableDef extends FlexDBTable<EventListenerDBRow>{

	/**
	 * Static fields are initialized in textual order, so LOG is set before the static block builds
	 * the singleton.
	 */
	private static final String CLZ_NAM = EventListenerTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    static private EventListenerTableDef singleton;

    /**
     * Private, so the static block is the only place an instance is created.
     */
    private EventListenerTableDef() {
    }

    static {
        // Runs once during class initialization. From then on, singleton() returns this instance.
        singleton = new EventListenerTableDef();
    }

    static public EventListenerTableDef singleton() {
        return singleton;
    }

    /**
     * The ordinals give attribute slots 0 to 8 and column indices 1 to 9. Reordering the constants
     * renumbers both.
     */
    static public enum AttributesEnum {
        EventListenerId,
        Description,
        EventListenerName,
        IsActive,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * One-based. For example, EventListenerName has ordinal 2 and column index 3.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Descriptors are appended in enum order, each with its column index, the database column
     * name, a java.sql.Types code, two flags, a width and the attribute name.
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();


        // The only column in this table whose first flag is true.
        columns.add(new FlexLongDBColumn(
            AttributesEnum.EventListenerId.columnIndex(),
            "EVENT_LISTENER_ID",
            Types.NUMERIC,
            true,
            true,
            20,
            AttributesEnum.EventListenerId.name()
        ));

        // DESCRIPTION and VERSION_NUMBER are the only columns in this table whose second flag is
        // false.
        columns.add(new FlexStringDBColumn(
            AttributesEnum.Description.columnIndex(),
            "DESCRIPTION",
            Types.VARCHAR,
            false,
            false,
            255,
            AttributesEnum.Description.name()
        ));

        columns.add(new FlexStringDBColumn(
            AttributesEnum.EventListenerName.columnIndex(),
            "EVENT_LISTENER_NAME",
            Types.VARCHAR,
            false,
            true,
            255,
            AttributesEnum.EventListenerName.name()
        ));

        // IS_ACTIVE is declared as CHAR with width 1 but is carried as a String through
        // FlexStringDBColumn.
        columns.add(new FlexStringDBColumn(
            AttributesEnum.IsActive.columnIndex(),
            "IS_ACTIVE",
            Types.CHAR,
            false,
            true,
            1,
            AttributesEnum.IsActive.name()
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

        // VERSION_NUMBER is an Integer with width 8, declared the same way as in the script and
        // type tables.
        columns.add(new FlexIntegerDBColumn(
            AttributesEnum.VersionNumber.columnIndex(),
            "VERSION_NUMBER",
            Types.NUMERIC,
            false,
            false,
            8,
            AttributesEnum.VersionNumber.name()
        ));

        // A new list is returned on every call.
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "EVENT_LISTENER";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Each call returns a new EventListenerDBRow.
     */
    @Override
    public EventListenerDBRow createRowInstance () {
        return new EventListenerDBRow();
    }

    /**
     * Ties this table to SecurityObjectType.EVENTLISTENER. The script and type definitions in this
     * package do not override this method.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        return FlexDeploySecurityConstants.SecurityObjectType.EVENTLISTENER;
    }
}
