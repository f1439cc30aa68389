/*
 * Describes the FD.EVENT_MESSAGE_DATA table for the Flex JDBC layer through one eagerly created
 * instance reached via singleton(). That instance supplies the schema and table names, the logger,
 * a factory for new rows and the ordered column list. AttributesEnum is the one source of
 * positions: initStructure registers each column with columnIndex(), and the row class takes its
 * accessor slots from attributeIndex() of the same constants.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventMessageDataDBRow;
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

public class EventMessageDataTableDef extends FlexDBTable<EventMessageDataDBRow> {

    private static final String CLZ_NAM = EventMessageDataTableDef.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created during class initialisation, so singleton() does not return null and needs no
	 * locking; the private constructor stops other code from making further instances.
	 */
	private static EventMessageDataTableDef singleton = new EventMessageDataTableDef();
	
	private EventMessageDataTableDef() {
	}
	
	public static EventMessageDataTableDef singleton() {
		return singleton;
	}

	/**
	 * Constant order fixes both indices, so inserting a constant in the middle renumbers every
	 * later slot and column; appending keeps existing positions, and each constant needs a
	 * matching entry in initStructure.
	 */
	public enum AttributesEnum {
		EventMessageDataId,
		EventMessageId,
		MessageText,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * 1-based position for JDBC, e.g. MessageText with ordinal 2 gives 3.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		/**
		 * 0-based slot in the row's attribute storage, always one less than columnIndex().
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}

	/**
	 * Builds a new list on every call, in enum order, so list position n-1 holds column n. The
	 * arguments are position, column name, java.sql.Types code, two flags, size and attribute
	 * name; the first flag is true only for EVENT_MESSAGE_DATA_ID and the second is false only for
	 * VERSION_NUMBER.
	 */
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

		columns.add(
			new FlexLongDBColumn(
				AttributesEnum.EventMessageDataId.columnIndex(),
				"EVENT_MESSAGE_DATA_ID",
				Types.NUMERIC,
				true,
				true,
				20,
				AttributesEnum.EventMessageDataId.name()));

		columns.add(
			new FlexLongDBColumn(
				AttributesEnum.EventMessageId.columnIndex(),
				"EVENT_MESSAGE_ID",
				Types.NUMERIC,
				false,
				true,
				20,
				AttributesEnum.EventMessageId.name()));

		columns.add(
			new FlexStringDBColumn(
				AttributesEnum.MessageText.columnIndex(),
				"MESSAGE_TEXT",
				Types.VARCHAR,
				false,
				true,
				4000,
				AttributesEnum.MessageText.name()));

		columns.add(
			new FlexIntegerDBColumn(
				AttributesEnum.SequenceNumber.columnIndex(),
				"SEQUENCE_NUMBER",
				Types.NUMERIC,
				false,
				true,
				8,
				AttributesEnum.SequenceNumber.name()));

		columns.add(
			new FlexTimestampDBColumn(
				AttributesEnum.CreatedOn.columnIndex(),
				"CREATED_ON",
				Types.TIMESTAMP,
				false,
				true,
				11,
				AttributesEnum.CreatedOn.name()));

		columns.add(
			new FlexStringDBColumn(
				AttributesEnum.CreatedBy.columnIndex(),
				"CREATED_BY",
				Types.VARCHAR,
				false,
				true,
				128,
				AttributesEnum.CreatedBy.name()));

		columns.add(
			new FlexTimestampDBColumn(
				AttributesEnum.UpdatedOn.columnIndex(),
				"UPDATED_ON",
				Types.TIMESTAMP,
				false,
				true,
				11,
				AttributesEnum.UpdatedOn.name()));

		columns.add(
			new FlexStringDBColumn(
				AttributesEnum.UpdatedBy.columnIndex(),
				"UPDATED_BY",
				Types.VARCHAR,
				false,
				true,
				128,
				AttributesEnum.UpdatedBy.name()));

		columns.add(
			new FlexIntegerDBColumn(
				AttributesEnum.VersionNumber.columnIndex(),
				"VERSION_NUMBER",
				Types.NUMERIC,
				false,
				false,
				8,
				AttributesEnum.VersionNumber.name()));

		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	public String getTableName() {
		return "EVENT_MESSAGE_DATA";
	}

    /**
     * Hands the framework the class-wide logger named after this class.
     */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

	/**
	 * Returns a new row object on each call, never a shared one.
	 */
	public EventMessageDataDBRow createRowInstance() {
		
		return new EventMessageDataDBRow();
	}

}
