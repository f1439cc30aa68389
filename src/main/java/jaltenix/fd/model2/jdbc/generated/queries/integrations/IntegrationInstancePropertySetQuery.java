package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * This class is generated encapsulation of DB query. It can be used directly or extended with additional
 * functionality.
 */
public class IntegrationInstancePropertySetQuery extends FlexDBGeneratedQuery<IntegrationInstancePropertySetQueryResultRow>
{

	/**
	 * The logger is keyed by this class's name and handed to the base class through getLogger().
	 */
	private static final String CLZ_NAM = IntegrationInstancePropertySetQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Attributes SELECTed in QUERY
	 */
	public enum AttributesEnum
	{

		PropertySetId,
		PropertySetName,
		OwnerType,
		OwnerSubType;

		/**
		 * @return index of data columns initialized in query
		 */
		public int columnIndex()
		{
			// JDBC columns are numbered from 1, so columnIndex is one more than the ordinal; for
			// example OwnerSubType has ordinal 3 and reads column 4.
			return 1 + ordinal();
		}

		/**
		 * @return index of attributes retrieved from query
		 */
		public int attributeIndex()
		{
			// The row array is zero-based, so the attribute index is the plain ordinal;
			// OwnerSubType lands in slot 3 of the row's values.
			return ordinal();
		}

	}

	/**
	 * The select calls declare the columns in enum order, each at its enum's columnIndex; a new
	 * column needs a new enum constant and a matching select here, or the row array and the column
	 * list fall out of step.
	 */
	@Override
	protected void initStructure()
	{

		// PROPERTYSETID -> PropertySetId
		select(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(), "PROPERTY_SET_ID",
			Types.NUMERIC, AttributesEnum.PropertySetId.name()));
		// PROPERTYSETNAME -> PropertySetName
		select(new FlexStringDBColumn(AttributesEnum.PropertySetName.columnIndex(), "PROPERTY_SET_NAME",
			Types.VARCHAR, AttributesEnum.PropertySetName.name()));
		// OWNERTYPE -> OwnerType
		select(new FlexStringDBColumn(AttributesEnum.OwnerType.columnIndex(), "OWNER_TYPE",
			Types.VARCHAR, AttributesEnum.OwnerType.name()));
		// OWNERSUBTYPE -> OwnerSubType
		select(new FlexStringDBColumn(AttributesEnum.OwnerSubType.columnIndex(), "OWNER_SUB_TYPE",
			Types.VARCHAR, AttributesEnum.OwnerSubType.name()));

		// end of method
	}

	@Override
	public IntegrationInstancePropertySetQueryResultRow createRowInstance()
	{
		// The base query uses this to build one row per result record.
		return new IntegrationInstancePropertySetQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	// end of class
}
