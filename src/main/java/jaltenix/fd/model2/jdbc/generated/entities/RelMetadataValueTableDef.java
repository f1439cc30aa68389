/*
 * Defines the REL_METADATA_VALUE table in schema FD for the FlexDBTable framework, using one
 * instance built when the class initializes. An enum names the eleven attributes, and
 * initStructure turns each one into a column object with its database name, SQL type and size. The
 * enum gives each attribute a 0-based attribute index, used as a row slot, and a column index one
 * higher. createRowInstance hands out new typed rows bound to this definition through their own
 * constructor.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelMetadataValueDBRow;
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

@SuppressWarnings({ "nls", "unchecked" })
public class RelMetadataValueTableDef extends FlexDBTable<RelMetadataValueDBRow> {

	private static final String CLZ_NAM = RelMetadataValueTableDef.class.getName();

	// LOG is declared above singleton, so static initialization assigns it before the singleton's
	// constructor runs; moving it below would leave it null during that construction.
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static RelMetadataValueTableDef singleton = new RelMetadataValueTableDef();

	private RelMetadataValueTableDef() {
		super();
	}

	// Returns the one instance made at class initialization; the private constructor stops other
	// code from making more.
	public static RelMetadataValueTableDef singleton() {
		return singleton;
	}

	public static enum AttributesEnum {
		RelMetadataValueId,
		IsEncrypted,
		PipelineMetadataId,
		RelDefinitionId,
		RelMetadataValue,
		SequenceNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * Worked example: SequenceNumber has ordinal 5, so attributeIndex() gives 5 and
		 * columnIndex() gives 6. Reordering or inserting constants shifts every later index,
		 * together with the row constants derived from them.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}

		public int attributeIndex() {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

		// Columns are added in enum order, so each column's list position equals its attribute
		// index and is one less than the column index passed in.
		columns.add(new FlexLongDBColumn(AttributesEnum.RelMetadataValueId.columnIndex(), "REL_METADATA_VALUE_ID",
				Types.NUMERIC, true, true, 20, AttributesEnum.RelMetadataValueId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, false,
				true, 1, AttributesEnum.IsEncrypted.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.PipelineMetadataId.columnIndex(), "PIPELINE_METADATA_ID",
				Types.NUMERIC, false, true, 20, AttributesEnum.PipelineMetadataId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID",
				Types.NUMERIC, false, true, 20, AttributesEnum.RelDefinitionId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.RelMetadataValue.columnIndex(), "REL_METADATA_VALUE",
				Types.VARCHAR, false, false, 4000, AttributesEnum.RelMetadataValue.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER",
				Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				false, false, 8, AttributesEnum.VersionNumber.name()));

		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "REL_METADATA_VALUE";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public RelMetadataValueDBRow createRowInstance() {
		return new RelMetadataValueDBRow();
	}

}
