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
public class SCMInstanceUsageQuery extends FlexDBGeneratedQuery<SCMInstanceUsageQueryResultRow>
{

	/**
	 * Logger named after this class, returned through getLogger() for the base query's logging.
	 */
	private static final String CLZ_NAM = SCMInstanceUsageQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Attributes SELECTed in QUERY
	 */
	public enum AttributesEnum
	{

		InstanceId,
		InstanceCode,
		InstanceName,
		ProjectName;

		/**
		 * @return index of data columns initialized in query
		 */
		public int columnIndex()
		{
			// One-based JDBC column number; ProjectName, at ordinal 3, reads column 4.
			return 1 + ordinal();
		}

		/**
		 * @return index of attributes retrieved from query
		 */
		public int attributeIndex()
		{
			// Zero-based slot in the row's values array.
			return ordinal();
		}

	}

	/**
	 * Columns are declared in enum order; the column names must match the select list of the SQL
	 * this query runs against.
	 */
	@Override
	protected void initStructure()
	{

		// INSTANCEID -> InstanceId
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC,
			AttributesEnum.InstanceId.name()));
		// INSTANCECODE -> InstanceCode
		select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE",
			Types.VARCHAR, AttributesEnum.InstanceCode.name()));
		// INSTANCENAME -> InstanceName
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME",
			Types.VARCHAR, AttributesEnum.InstanceName.name()));
		// PROJECTNAME -> ProjectName
		select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME",
			Types.VARCHAR, AttributesEnum.ProjectName.name()));

		// end of method
	}

	@Override
	public SCMInstanceUsageQueryResultRow createRowInstance()
	{
		// Supplies the typed row that the base query fills for each record.
		return new SCMInstanceUsageQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	// end of class
}
