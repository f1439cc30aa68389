package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * This class is generated encapsulation of DB query. It can be used directly or extended with additional
 * functionality.
 */
public class IntegrationURLQuery extends FlexDBGeneratedQuery<IntegrationURLQueryExtResultRow>
{

	/**
	 * Rows from this query are created as IntegrationURLQueryExtResultRow, so callers get the
	 * merged getPropertyValue() as well as the raw getters.
	 */
	private static final String CLZ_NAM = IntegrationURLQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Attributes SELECTed in QUERY
	 */
	public enum AttributesEnum
	{

		PropertyKeyName,
		IsActive,
		PropertyValueSmall,
		PropertyValueLarge,
		InstanceId,
		InstanceName,
		InstanceGroup,
		/**
		 * The property value comes in two columns, a small VARCHAR and a large CLOB; both are read
		 * so the row can pick whichever holds data.
		 */
		InstanceSubGroup;

		/**
		 * @return index of data columns initialized in query
		 */
		public int columnIndex()
		{
			// Column numbers start at 1 for JDBC; InstanceSubGroup, the eighth constant, reads
			// column 8.
			return 1 + ordinal();
		}

		/**
		 * @return index of attributes retrieved from query
		 */
		public int attributeIndex()
		{
			return ordinal();
		}

	}

	/**
	 * IS_ACTIVE is passed the literal 1 as its SQL type instead of a Types constant; 1 is the
	 * value of Types.CHAR.
	 */
	@Override
	protected void initStructure()
	{

		// PROPERTYKEYNAME -> PropertyKeyName
		select(new FlexStringDBColumn(AttributesEnum.PropertyKeyName.columnIndex(), "PROPERTY_KEY_NAME",
			Types.VARCHAR, AttributesEnum.PropertyKeyName.name()));
		// ISACTIVE -> IsActive
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1,
			AttributesEnum.IsActive.name()));
		// PROPERTYVALUESMALL -> PropertyValueSmall
		select(new FlexStringDBColumn(AttributesEnum.PropertyValueSmall.columnIndex(), "PROPERTY_VALUE_SMALL",
			Types.VARCHAR, AttributesEnum.PropertyValueSmall.name()));
		// PROPERTYVALUELARGE -> PropertyValueLarge
		select(new FlexClobDBColumn(AttributesEnum.PropertyValueLarge.columnIndex(), "PROPERTY_VALUE_LARGE",
			Types.CLOB, AttributesEnum.PropertyValueLarge.name()));
		// INSTANCEID -> InstanceId
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC,
			AttributesEnum.InstanceId.name()));
		// INSTANCENAME -> InstanceName
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME",
			Types.VARCHAR, AttributesEnum.InstanceName.name()));
		// INSTANCEGROUP -> InstanceGroup
		select(new FlexStringDBColumn(AttributesEnum.InstanceGroup.columnIndex(), "INSTANCE_GROUP",
			Types.VARCHAR, AttributesEnum.InstanceGroup.name()));
		// INSTANCESUBGROUP -> InstanceSubGroup
		select(new FlexStringDBColumn(AttributesEnum.InstanceSubGroup.columnIndex(), "INSTANCE_SUB_GROUP",
			Types.VARCHAR, AttributesEnum.InstanceSubGroup.name()));

		// end of method
	}

	@Override
	public IntegrationURLQueryExtResultRow createRowInstance()
	{
		// Returns the extended row type declared as this query's generic parameter.
		return new IntegrationURLQueryExtResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	// end of class
}
