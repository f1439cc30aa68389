/*
 * Describes the ITS instance usage query: six columns, ordered by the enum, go to the inherited
 * select with database name, SQL type and attribute name, and rows are built as
 * ITSInstanceUsageQueryResultRow.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ITSInstanceUsageQuery extends FlexDBGeneratedQuery<ITSInstanceUsageQueryResultRow> {
	private static final String CLZ_NAM = ITSInstanceUsageQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		InstanceId,
		InstanceCode,
		InstanceName,
		UsedbyType,
		UsedbyName,
		UsedbyId;
		
		public int columnIndex() {
			// JDBC positions start at 1, so UsedbyId, ordinal 5, is column 6.
			return ordinal() + 1;
		}
		public int attributeIndex() {
			// Row slots start at 0, so UsedbyId is slot 5.
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		// The enum order, the column positions and the row slots must stay aligned; inserting a
		// constant shifts every later column and slot together.
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID" , Types.NUMERIC, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE" , Types.VARCHAR, AttributesEnum.InstanceCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME" , Types.VARCHAR, AttributesEnum.InstanceName.name()));
		select(new FlexStringDBColumn(AttributesEnum.UsedbyType.columnIndex(), "USEDBY_TYPE" , Types.VARCHAR, AttributesEnum.UsedbyType.name()));
		select(new FlexStringDBColumn(AttributesEnum.UsedbyName.columnIndex(), "USEDBY_NAME" , Types.VARCHAR, AttributesEnum.UsedbyName.name()));
		// USEDBY_ID is NUMERIC and read through the Long column type, like INSTANCE_ID.
		select(new FlexLongDBColumn(AttributesEnum.UsedbyId.columnIndex(), "USEDBY_ID" , Types.NUMERIC, AttributesEnum.UsedbyId.name()));
	}
	
	@Override
	public ITSInstanceUsageQueryResultRow createRowInstance() {
		// Each call returns a fresh row with six slots.
		return new ITSInstanceUsageQueryResultRow();
	}
	
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
}
