/*
 * Declares a query over seven license-info columns with no where parameters: an id, a key,
 * creation and update timestamps and users, and a version number. initStructure registers each
 * column with its SQL type and its AttributesEnum name. createRowInstance supplies
 * CurrentLicenseInfoQueryResultRow objects that store the values in the same enum order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.license;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class CurrentLicenseInfoQuery extends FlexDBGeneratedQuery<CurrentLicenseInfoQueryResultRow> {
	private static final String CLZ_NAM = CurrentLicenseInfoQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Constant order fixes both the select column position and the row slot, so reordering
	 * constants shifts both together.
	 */
	public enum AttributesEnum {
		LicenseInfoId,
		LicenseKey,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		/**
		 * Gives a one-based column position; for example, VersionNumber with ordinal 6 maps to
		 * column 7 and attribute slot 6.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected void initStructure()
	{
		// LICENSE_INFO_ID is declared NUMERIC but read through a long column, which matches the
		// Long getter in the result row.
		select(new FlexLongDBColumn(CurrentLicenseInfoQuery.AttributesEnum.LicenseInfoId.columnIndex(),
			"LICENSE_INFO_ID", Types.NUMERIC, CurrentLicenseInfoQuery.AttributesEnum.LicenseInfoId.name()));
		select(new FlexStringDBColumn(CurrentLicenseInfoQuery.AttributesEnum.LicenseKey.columnIndex(),
			"LICENSE_KEY", Types.VARCHAR, CurrentLicenseInfoQuery.AttributesEnum.LicenseKey.name()));
		select(new FlexTimestampDBColumn(CurrentLicenseInfoQuery.AttributesEnum.CreatedOn.columnIndex(),
			"CREATED_ON", Types.TIMESTAMP, CurrentLicenseInfoQuery.AttributesEnum.CreatedOn.name()));
		select(new FlexStringDBColumn(CurrentLicenseInfoQuery.AttributesEnum.CreatedBy.columnIndex(),
			"CREATED_BY", Types.VARCHAR, CurrentLicenseInfoQuery.AttributesEnum.CreatedBy.name()));
		select(new FlexTimestampDBColumn(CurrentLicenseInfoQuery.AttributesEnum.UpdatedOn.columnIndex(),
			"UPDATED_ON", Types.TIMESTAMP, CurrentLicenseInfoQuery.AttributesEnum.UpdatedOn.name()));
		select(new FlexStringDBColumn(CurrentLicenseInfoQuery.AttributesEnum.UpdatedBy.columnIndex(),
			"UPDATED_BY", Types.VARCHAR, CurrentLicenseInfoQuery.AttributesEnum.UpdatedBy.name()));
		// VERSION_NUMBER is also NUMERIC but uses an integer column, which matches the Integer
		// getter in the result row.
		select(new FlexIntegerDBColumn(CurrentLicenseInfoQuery.AttributesEnum.VersionNumber.columnIndex(),
			"VERSION_NUMBER", Types.NUMERIC, CurrentLicenseInfoQuery.AttributesEnum.VersionNumber.name()));
		
	}

	@Override
	public CurrentLicenseInfoQueryResultRow createRowInstance()
	{
  		return new CurrentLicenseInfoQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
