/*
 * Describes the FD.PIPELINE_PROJECT_GROUP table to the FlexDBTable framework. A nine-constant enum
 * fixes the attribute order, and initStructure lists one column descriptor per constant in that
 * order. The overrides give the schema, table name, logger and a factory for
 * PipelineProjectGroupDBRow. The single instance is created at class load, and it is the one
 * PipelineProjectGroupGenDBRow binds to.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineProjectGroupDBRow;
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

public class PipelineProjectGroupTableDef extends FlexDBTable<PipelineProjectGroupDBRow> {
	private static final String CLZ_NAM = PipelineProjectGroupTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly; because the constructor is private, this is the only instance.
	 */
	private static PipelineProjectGroupTableDef singleton = new PipelineProjectGroupTableDef();

	private PipelineProjectGroupTableDef() {
	}

	public static PipelineProjectGroupTableDef singleton() {
		return singleton;
	}

	/**
	 * This order fixes the index constants in PipelineProjectGroupGenDBRow. A constant inserted
	 * after ProjectGroupName would move CreatedOn from attribute index 4 to 5 and shift every
	 * later field.
	 */
	public enum AttributesEnum {
		PipelineProjectGroupId, IsActive, PipelineDefinitionId, ProjectGroupName,

		// "GLOBAL_FIELDS
		CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

		/**
		 * For ProjectGroupName, ordinal 3 gives column index 4, while attributeIndex gives 3.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		public int attributeIndex() {
			return ordinal();
		}

	}

	@SuppressWarnings({ "incomplete-switch", "unchecked", "rawtypes" })
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> dbCols = new ArrayList<FlexDBColumn>();
		// The id is the only descriptor with the first flag set, and it is held as a Long with
		// length 20.
		dbCols.add(new FlexLongDBColumn(AttributesEnum.PipelineProjectGroupId.columnIndex(), "PIPELINE_PROJECT_GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PipelineProjectGroupId.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		dbCols.add(new FlexLongDBColumn(AttributesEnum.PipelineDefinitionId.columnIndex(), "PIPELINE_DEFINITION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PipelineDefinitionId.name()));
		// PROJECT_GROUP_NAME is a VARCHAR of length 50; like every column here except
		// VERSION_NUMBER, it has the second flag set.
		dbCols.add(new FlexStringDBColumn(AttributesEnum.ProjectGroupName.columnIndex(), "PROJECT_GROUP_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.ProjectGroupName.name()));

		dbCols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		dbCols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// Last of nine descriptors, column index 9; VERSION_NUMBER is the only column with both
		// flags false.
		dbCols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		return dbCols;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PIPELINE_PROJECT_GROUP";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * Each call returns a new, separate row instance.
	 */
	@Override
	public PipelineProjectGroupDBRow createRowInstance() {
		return new PipelineProjectGroupDBRow();
	}
}
