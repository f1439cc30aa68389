/*
 * Defines the column layout of a second table as one shared FlexDBTable whose eight attributes are
 * ordered by an enum. initStructure builds a typed descriptor per attribute, pairing its one-based
 * column number with the database column name and the enum name. The remaining overrides name the
 * schema and table, hand back the logger and create row objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointDBRow;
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

public class EnvInstEndpointTableDef extends FlexDBTable<EnvInstEndpointDBRow> {
	private static final String CLZ_NAM = EnvInstEndpointTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built once at class initialization, after LOG, so the logger already exists while the
	 * private constructor runs; other code reaches the table only through singleton().
	 */
	private static EnvInstEndpointTableDef singleton = new EnvInstEndpointTableDef();
	
	private EnvInstEndpointTableDef() {
		super();
	}
	
	public static EnvInstEndpointTableDef singleton() {
		return singleton;
	}
	
	public enum AttributesEnum {
		EnvInstEndpointId,
		EndpointId,
		EnvInstId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber,
		;
		
		/**
		 * Derived from the ordinal, so inserting or moving an enum constant renumbers every later
		 * column: EnvInstId, ordinal 2, maps to column 3 and attribute slot 2.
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

		// Only EnvInstEndpointId passes true as the first flag; EndpointId and EnvInstId, also
		// 20-wide NUMERIC Long columns, pass false.
		lColumns.add(new FlexLongDBColumn(AttributesEnum.EnvInstEndpointId.columnIndex(), "ENV_INST_ENDPOINT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EnvInstEndpointId.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EndpointId.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.EnvInstId.columnIndex(), "ENV_INST_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvInstId.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// VersionNumber is the only column here whose second flag is false.
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		
		return (lColumns);
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "ENV_INST_ENDPOINT";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public EnvInstEndpointDBRow createRowInstance() {
		return new EnvInstEndpointDBRow();
	}

}
