/*
 * Describes the query for instance properties from a set: nine columns, ordered by the enum, go to
 * the inherited select with database name, SQL type and attribute name, and rows are built as
 * IntegrationInstancePropertiesFromSetQueryResultRow.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class IntegrationInstancePropertiesFromSetQuery extends FlexDBGeneratedQuery<IntegrationInstancePropertiesFromSetQueryResultRow> {
	private static final String CLZ_NAM = IntegrationInstancePropertiesFromSetQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum {
		OwnerType,
		OwnerSubType,
		PropertyKeyName,
		PropertyDefinitionId,
		IsEncrypted,
		IsDefaultExpression,
		IsActive,
		IsRequired,
		DefaultValue;
		
		/**
		 * JDBC positions start at 1, so DefaultValue, ordinal 8, is column 9.
		 */
		public int columnIndex() {
			return ordinal() + 1;
		}
		/**
		 * Row slots start at 0, so DefaultValue is slot 8, the last of nine.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected void initStructure() {
		select(new FlexStringDBColumn(AttributesEnum.OwnerType.columnIndex(), "OWNER_TYPE" , Types.VARCHAR, AttributesEnum.OwnerType.name()));
		select(new FlexStringDBColumn(AttributesEnum.OwnerSubType.columnIndex(), "OWNER_SUB_TYPE" , Types.VARCHAR, AttributesEnum.OwnerSubType.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME" , Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
		// The only NUMERIC column here, read through the Long column type.
		select(new FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex(), "PROPERTY_DEFINITION_ID" , Types.NUMERIC, AttributesEnum.PropertyDefinitionId.name()));
		// The four flag columns, IS_ENCRYPTED through IS_REQUIRED, are CHAR columns read through
		// the String column type, so they reach callers as Strings rather than booleans.
		select(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED" , Types.CHAR, AttributesEnum.IsEncrypted.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsDefaultExpression.columnIndex(), "IS_DEFAULT_EXPRESSION" , Types.CHAR, AttributesEnum.IsDefaultExpression.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE" , Types.CHAR, AttributesEnum.IsActive.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsRequired.columnIndex(), "IS_REQUIRED" , Types.CHAR, AttributesEnum.IsRequired.name()));
		// DEFAULT_VALUE is VARCHAR; no CLOB column is selected here.
		select(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE" , Types.VARCHAR, AttributesEnum.DefaultValue.name()));
	}
	
	@Override
	public IntegrationInstancePropertiesFromSetQueryResultRow createRowInstance() {
		// Each call returns a new row instance.
		return new IntegrationInstancePropertiesFromSetQueryResultRow();
	}
	
	
	@Override
	protected FlexLogger getLogger() {
		// Logger named after this class, shared by all instances.
		return LOG;
	}
}
