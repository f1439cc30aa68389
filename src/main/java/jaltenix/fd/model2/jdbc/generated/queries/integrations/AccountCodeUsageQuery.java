/*
 * Describes the account code usage query: the enum fixes the order of its seven columns,
 * initStructure hands each column with its database name, SQL type and attribute name to the
 * inherited select, and createRowInstance supplies the extended row type that merges the two
 * property value columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class AccountCodeUsageQuery extends FlexDBGeneratedQuery<AccountCodeUsageQueryExtResultRow> {
	private static final String CLZ_NAM = AccountCodeUsageQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		PropertyValueSmall,
		PropertyValueLarge,
		EnvironmentName,
		InstanceName,
		ProjectId,
		ProjectName,
		PropertyKeyName;
		
		/**
		 * JDBC column positions start at 1, so ProjectId, ordinal 4, is column 5.
		 */
		public int columnIndex() {
			return ordinal() + 1;
		}
		/**
		 * Row array slots start at 0, so ProjectId sits in slot 4 of the row's value array.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		select(new FlexStringDBColumn(AttributesEnum.PropertyValueSmall.columnIndex(), "PROPERTY_VALUE_SMALL" , Types.VARCHAR, AttributesEnum.PropertyValueSmall.name()));
		// The large property value is read through the CLOB column type, while the small one uses
		// VARCHAR.
		select(new FlexClobDBColumn(AttributesEnum.PropertyValueLarge.columnIndex(), "PROPERTY_VALUE_LARGE" , Types.CLOB, AttributesEnum.PropertyValueLarge.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME" , Types.VARCHAR, AttributesEnum.EnvironmentName.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME" , Types.VARCHAR, AttributesEnum.InstanceName.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID" , Types.NUMERIC, AttributesEnum.ProjectId.name()));
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME" , Types.VARCHAR, AttributesEnum.ProjectName.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME" , Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
		
		
	}
	
	@Override
	public AccountCodeUsageQueryExtResultRow createRowInstance() {
		return new AccountCodeUsageQueryExtResultRow();
	}
	
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
}
