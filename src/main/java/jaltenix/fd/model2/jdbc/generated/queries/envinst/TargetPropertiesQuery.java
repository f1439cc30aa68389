package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * GENERATED FILE !!! DO NOT EDIT CODE BY HAND.
 * Select Query Generated Code.
 */
public class TargetPropertiesQuery extends FlexDBGeneratedQuery<TargetPropertiesQueryExtResultRow>
{

	/**
	 * Class Name Constant.
	 */
	private static final String CLZ_NAM = TargetPropertiesQuery.class.getName();

	/**
	 * Logger Constant.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	public enum AttributesEnum {

		PropertyKeyId,
		PropertyDefinitionId,
		EnvironmentId,
		InstanceId,
		IsEncrypted,
		IsExpression,
		UpdatedOn,
		UpdatedBy,
		CredentialId,
		PropertyValueSmall,
		PropertyValueLarge,
		IsRequired,
		IsMultiselect,
		IsAllowsVariant,
		IsDefaultExpression,
		MinValue,
		Length,
		MaxValue,
		SortNumber,
		PropertyKeyName,
		DisplayName,
		ValidationRules,
		DisableWhen,
		HideWhen,
		ListData,
		DefaultValue,
		PropertyKeyDatatype,
		PropertyKeySubDatatype,
		PropertyScope,
		Description,
		TestConnectionType,
		TestPropertyKeyName1,
		TestPropertyKeyName2,
		TestPropertyKeyName3,
		TestPropertyKeyName4,
		TestPropertyKeyName5,
		SortGroup;

		
		/**
		 * Return the (1-based) column index for this attribute.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		/**
		 * Return the attribute index for this Attribute Enum.
		 */
		public int attributeIndex() {
			return ordinal();
		}

	}

	/**
	 * Initialize the query structure.
	 */
	@Override
	protected void initStructure() {

		// 
		// select section
		//
		select(new FlexLongDBColumn(AttributesEnum.PropertyKeyId.columnIndex(), "PROPERTY_KEY_ID", Types.NUMERIC, AttributesEnum.PropertyKeyId.name()));
		select(new FlexLongDBColumn(AttributesEnum.PropertyDefinitionId.columnIndex(), "PROPERTY_DEFINITION_ID", Types.NUMERIC, AttributesEnum.PropertyDefinitionId.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, AttributesEnum.EnvironmentId.name()));
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, AttributesEnum.IsEncrypted.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsExpression.columnIndex(), "IS_EXPRESSION", Types.CHAR, AttributesEnum.IsExpression.name()));
		select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
		select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, AttributesEnum.UpdatedBy.name()));
		select(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", Types.NUMERIC, AttributesEnum.CredentialId.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyValueSmall.columnIndex(), "PROPERTY_VALUE_SMALL", Types.VARCHAR, AttributesEnum.PropertyValueSmall.name()));
		select(new FlexClobDBColumn(AttributesEnum.PropertyValueLarge.columnIndex(), "PROPERTY_VALUE_LARGE", Types.CLOB, AttributesEnum.PropertyValueLarge.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsRequired.columnIndex(), "IS_REQUIRED", Types.CHAR, AttributesEnum.IsRequired.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsMultiselect.columnIndex(), "IS_MULTISELECT", Types.CHAR, AttributesEnum.IsMultiselect.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsAllowsVariant.columnIndex(), "IS_ALLOWS_VARIANT", Types.CHAR, AttributesEnum.IsAllowsVariant.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsDefaultExpression.columnIndex(), "IS_DEFAULT_EXPRESSION", Types.CHAR, AttributesEnum.IsDefaultExpression.name()));
		select(new FlexLongDBColumn(AttributesEnum.MinValue.columnIndex(), "MIN_VALUE", Types.NUMERIC, AttributesEnum.MinValue.name()));
		select(new FlexLongDBColumn(AttributesEnum.Length.columnIndex(), "LENGTH", Types.NUMERIC, AttributesEnum.Length.name()));
		select(new FlexLongDBColumn(AttributesEnum.MaxValue.columnIndex(), "MAX_VALUE", Types.NUMERIC, AttributesEnum.MaxValue.name()));
		select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", Types.NUMERIC, AttributesEnum.SortNumber.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME", Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
		select(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", Types.VARCHAR, AttributesEnum.DisplayName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ValidationRules.columnIndex(), "VALIDATION_RULES", Types.VARCHAR, AttributesEnum.ValidationRules.name()));
		select(new FlexStringDBColumn(AttributesEnum.DisableWhen.columnIndex(), "DISABLE_WHEN", Types.VARCHAR, AttributesEnum.DisableWhen.name()));
		select(new FlexStringDBColumn(AttributesEnum.HideWhen.columnIndex(), "HIDE_WHEN", Types.VARCHAR, AttributesEnum.HideWhen.name()));
		select(new FlexStringDBColumn(AttributesEnum.ListData.columnIndex(), "LIST_DATA", Types.VARCHAR, AttributesEnum.ListData.name()));
		select(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE", Types.VARCHAR, AttributesEnum.DefaultValue.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyKeyDatatype.columnIndex(), "PROPERTY_KEY_DATATYPE", Types.VARCHAR, AttributesEnum.PropertyKeyDatatype.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyKeySubDatatype.columnIndex(), "PROPERTY_KEY_SUB_DATATYPE", Types.VARCHAR, AttributesEnum.PropertyKeySubDatatype.name()));
		select(new FlexStringDBColumn(AttributesEnum.PropertyScope.columnIndex(), "PROPERTY_SCOPE", Types.VARCHAR, AttributesEnum.PropertyScope.name()));
		select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, AttributesEnum.Description.name()));
		select(new FlexStringDBColumn(AttributesEnum.TestConnectionType.columnIndex(), "TEST_CONNECTION_TYPE", Types.VARCHAR, AttributesEnum.TestConnectionType.name()));
		select(new FlexStringDBColumn(AttributesEnum.TestPropertyKeyName1.columnIndex(), "TEST_PROPERTY_KEY_NAME_1", Types.VARCHAR, AttributesEnum.TestPropertyKeyName1.name()));
		select(new FlexStringDBColumn(AttributesEnum.TestPropertyKeyName2.columnIndex(), "TEST_PROPERTY_KEY_NAME_2", Types.VARCHAR, AttributesEnum.TestPropertyKeyName2.name()));
		select(new FlexStringDBColumn(AttributesEnum.TestPropertyKeyName3.columnIndex(), "TEST_PROPERTY_KEY_NAME_3", Types.VARCHAR, AttributesEnum.TestPropertyKeyName3.name()));
		select(new FlexStringDBColumn(AttributesEnum.TestPropertyKeyName4.columnIndex(), "TEST_PROPERTY_KEY_NAME_4", Types.VARCHAR, AttributesEnum.TestPropertyKeyName4.name()));
		select(new FlexStringDBColumn(AttributesEnum.TestPropertyKeyName5.columnIndex(), "TEST_PROPERTY_KEY_NAME_5", Types.VARCHAR, AttributesEnum.TestPropertyKeyName5.name()));
		select(new FlexStringDBColumn(AttributesEnum.SortGroup.columnIndex(), "SORT_GROUP", Types.VARCHAR, AttributesEnum.SortGroup.name()));

		// 
		// 'static' where section
		//
		staticWhere(new FlexLongDBColumn(1, "BindEnvironmentId"));
		staticWhere(new FlexLongDBColumn(2, "BindTargetGroupId"));
	}

	/**
	 * Construct a new result row instance.
	 */
	@Override
	public TargetPropertiesQueryExtResultRow createRowInstance() {
		return new TargetPropertiesQueryExtResultRow();
	}

	/**
	 * Return reference to the logger.
	 */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	public Long getBindEnvironmentId() {
		return (Long) getWhereParamValue("BindEnvironmentId");
	}

	public void setBindEnvironmentId(Long pBindEnvironmentId) {
		setWhereParamValue("BindEnvironmentId", pBindEnvironmentId);
	}

	public Long getBindTargetGroupId() {
		return (Long) getWhereParamValue("BindTargetGroupId");
	}

	public void setBindTargetGroupId(Long pBindTargetGroupId) {
		setWhereParamValue("BindTargetGroupId", pBindTargetGroupId);
	}

}
