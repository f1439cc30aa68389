/*
 * Describes one table as a single shared FlexDBTable. An enum fixes the order of its seven
 * attributes, and initStructure turns each one into a typed column descriptor carrying its
 * database column name. The overrides supply the schema, table name, logger and a new row object.
 * Column numbers and attribute slots both come from the enum ordinal, so the enum order decides
 * both.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvInstEndpointRscTypeDBRow;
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

public class EnvInstEndpointRscTypeTableDef extends FlexDBTable<EnvInstEndpointRscTypeDBRow> {
	private static final String CLZ_NAM = EnvInstEndpointRscTypeTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly when the class is initialized; static initializers run in textual order, so
	 * LOG above is already assigned when this constructor runs.
	 */
	private static EnvInstEndpointRscTypeTableDef singleton = new EnvInstEndpointRscTypeTableDef();
	
	private EnvInstEndpointRscTypeTableDef() {
		super();
	}
	
	public static EnvInstEndpointRscTypeTableDef singleton() {
		return singleton;
	}
	
	public enum AttributesEnum {
		EnvInstEndpointId,
		ResourceTypeId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber,
		;
		
		/**
		 * One-based number for JDBC-style column numbering: ResourceTypeId has ordinal 1, so its
		 * columnIndex is 2 while its attributeIndex is 1.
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

		// Columns are added in enum order, so each list position equals that attribute's
		// attributeIndex; only the two ID columns pass true as the first flag.
		lColumns.add(new FlexLongDBColumn(AttributesEnum.EnvInstEndpointId.columnIndex(), "ENV_INST_ENDPOINT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EnvInstEndpointId.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.ResourceTypeId.columnIndex(), "RESOURCE_TYPE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ResourceTypeId.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// Unlike every other column in this table, VersionNumber passes false as the second flag.
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		
		return (lColumns);
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "ENV_INST_ENDPOINT_RSC_TYPE";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public EnvInstEndpointRscTypeDBRow createRowInstance() {
		return new EnvInstEndpointRscTypeDBRow();
	}

}
