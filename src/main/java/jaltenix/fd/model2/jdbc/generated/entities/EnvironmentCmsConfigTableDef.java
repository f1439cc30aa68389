/*
 * Declares the nine-column layout of FD.ENVIRONMENT_CMS_CONFIG as a single shared FlexDBTable. The
 * enum fixes attribute order, and initStructure builds one typed column descriptor per constant.
 * EnvironmentCmsConfigGenDBRow derives its slot-index and name constants from the same enum, so
 * the enum order governs both the table layout and the row accessors.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvironmentCmsConfigDBRow;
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

public class EnvironmentCmsConfigTableDef extends FlexDBTable<EnvironmentCmsConfigDBRow> {
	private static final String CLZ_NAM = EnvironmentCmsConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built eagerly after LOG is set; the row class's readObject and its no-argument constructor
	 * both fetch this instance.
	 */
	private static EnvironmentCmsConfigTableDef singleton = new EnvironmentCmsConfigTableDef();
	
	private EnvironmentCmsConfigTableDef() {
		super();
	}
	
	public static EnvironmentCmsConfigTableDef singleton() {
		return singleton;
	}
	
	public enum AttributesEnum {
		EnvironmentCmsConfigId,
		CmsConfigId,
		DefaultCmsConfigId,
		EnvironmentId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber,
		;
		
		/**
		 * One-based JDBC-style number: VersionNumber, ordinal 8, becomes column 9, while
		 * attributeIndex keeps it at 8 for the row accessors.
		 */
		public int columnIndex() {
			return (1 + ordinal()); 
		}
		public int attributeIndex() {
			return ordinal(); 
		}
	}
	
	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> lColumns = new ArrayList<>();

		// Added in enum order so each list position matches attributeIndex; only this ID column
		// passes true as the first flag.
		lColumns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentCmsConfigId.columnIndex(), "ENVIRONMENT_CMS_CONFIG_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EnvironmentCmsConfigId.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(), "CMS_CONFIG_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CmsConfigId.name()));
		// CmsConfigId, DefaultCmsConfigId and EnvironmentId share the same 20-wide NUMERIC Long
		// column shape.
		lColumns.add(new FlexLongDBColumn(AttributesEnum.DefaultCmsConfigId.columnIndex(), "DEFAULT_CMS_CONFIG_ID", Types.NUMERIC, false, true, 20, AttributesEnum.DefaultCmsConfigId.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// Here VersionNumber passes true as the second flag, as every other column in this table
		// does.
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));
		
		return (lColumns);
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "ENVIRONMENT_CMS_CONFIG";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public EnvironmentCmsConfigDBRow createRowInstance() {
		return new EnvironmentCmsConfigDBRow();
	}

}
