/*
 * Declares the change-history report query. initStructure registers ten selected columns, each
 * built from an AttributesEnum constant that supplies both its 1-based JDBC column position and
 * its 0-based attribute slot. createRowInstance supplies the ReportChangeHistoryQueryExtResultRow
 * objects the query is typed to return.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ReportChangeHistoryQuery extends FlexDBGeneratedQuery<ReportChangeHistoryQueryExtResultRow> {
	private static final String CLZ_NAM = ReportChangeHistoryQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static enum AttributesEnum {
		ObjectId, ObjectType, OldValue, NewValue, ChangeOn, ChangeBy, ChangeType, ChangeId, ObjectName, AttributeName;

		/**
		 * JDBC result columns count from 1, so ObjectId (ordinal 0) reads column 1 and
		 * AttributeName (ordinal 9) reads column 10. Reordering the constants moves every column
		 * position.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		/**
		 * Zero-based slot for the row's value array, always one less than columnIndex; for
		 * example, ChangeOn is slot 4 and column 5.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	/**
	 * Columns are passed to select in enum order. Each pairs a database column name with a typed
	 * column class matching its SQL type code, and uses the enum name as the attribute name.
	 */
	protected void initStructure() {
		// SQL type codes as in java.sql.Types: 2 = NUMERIC, 12 = VARCHAR, 93 = TIMESTAMP
		select(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", 2, AttributesEnum.ObjectId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", 12, AttributesEnum.ObjectType.name()));
		select(new FlexStringDBColumn(AttributesEnum.OldValue.columnIndex(), "OLD_VALUE", 12, AttributesEnum.OldValue.name()));
		select(new FlexStringDBColumn(AttributesEnum.NewValue.columnIndex(), "NEW_VALUE", 12, AttributesEnum.NewValue.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.ChangeOn.columnIndex(), "CHANGE_ON", 93, AttributesEnum.ChangeOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.ChangeBy.columnIndex(), "CHANGE_BY", 12, AttributesEnum.ChangeBy.name()));
		select(new FlexStringDBColumn(AttributesEnum.ChangeType.columnIndex(), "CHANGE_TYPE", 12, AttributesEnum.ChangeType.name()));
		select(new FlexLongDBColumn(AttributesEnum.ChangeId.columnIndex(), "CHANGE_ID", 2, AttributesEnum.ChangeId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ObjectName.columnIndex(), "OBJECT_NAME", 12, AttributesEnum.ObjectName.name()));
		select(new FlexStringDBColumn(AttributesEnum.AttributeName.columnIndex(), "ATTRIBUTE_NAME", 12, AttributesEnum.AttributeName.name()));
	}

	/**
	 * Returns a new row instance on each call.
	 */
	public ReportChangeHistoryQueryExtResultRow createRowInstance() {
		return new ReportChangeHistoryQueryExtResultRow();
	}

	/**
	 * Returns the single static logger created for this class's name.
	 */
	protected FlexLogger getLogger() {
		return LOG;
	}
}
