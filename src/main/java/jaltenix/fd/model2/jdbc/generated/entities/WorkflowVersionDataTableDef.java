/*
 * Describes FD.WORKFLOW_VERSION_DATA through one shared definition object. AttributesEnum fixes
 * the order of the nine columns, and initStructure builds one typed column object per constant,
 * passing its 1-based position and its name. WorkflowVersionDataGenDBRow takes its slot constants
 * from this enum and binds its rows to singleton(), so the columns built here and that row's
 * accessors stay in step only while both follow this enum. Overrides supply the schema and table
 * names, a logger and a row factory.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowVersionDataDBRow;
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

public class WorkflowVersionDataTableDef extends FlexDBTable<WorkflowVersionDataDBRow> {

	@SuppressWarnings("unused")
	private static final String CLZ_NAM = WorkflowVersionDataTableDef.class.getName();
	@SuppressWarnings("unused")
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly when the class loads; the private constructor means singleton() is the only
	 * way to reach a definition of this type.
	 */
	private static WorkflowVersionDataTableDef singleton = new WorkflowVersionDataTableDef();

	private WorkflowVersionDataTableDef() {}

	public static WorkflowVersionDataTableDef singleton() {
		return singleton;
	}

	/**
	 * In the database, column indexes are "1" based; whereas attribute indexes are "0"
	 * based.  That is where the "+1" factor comes from.
	 */
	public enum AttributesEnum {
		// The following are defined in the order they appear in the database
		WorkflowVersionDataId,
		SequenceNumber,
		WorkflowVersionData,
		WorkflowVersionId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/**
		 * WorkflowVersionDataId is column 1, and VersionNumber (ordinal 8) is column 9.
		 */
		public int columnIndex() {
			return ordinal() + 1;
		}

		/**
		 * These are the values behind the row's slot constants, for example SequenceNumber is 1
		 * and WorkflowVersionData is 2.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		AttributesEnum attribs;

		// Columns are built in enum order, so list position equals attribute index for all nine
		// columns.
		attribs = AttributesEnum.WorkflowVersionDataId;
		columns.add(new FlexLongDBColumn(attribs.columnIndex(), "WORKFLOW_VERSION_DATA_ID", Types.NUMERIC, true, true, 20, attribs.name()));
		
		attribs = AttributesEnum.SequenceNumber;
		// An Integer column, which matches the Integer cast in getSequenceNumber.
		columns.add(new FlexIntegerDBColumn(attribs.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, attribs.name()));
		
		attribs = AttributesEnum.WorkflowVersionData;
		// The widest column in this table, 4000, held as a String.
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "WORKFLOW_VERSION_DATA", Types.VARCHAR, false, true, 4000, attribs.name()));
		
		attribs = AttributesEnum.WorkflowVersionId;
		columns.add(new FlexLongDBColumn(attribs.columnIndex(), "WORKFLOW_VERSION_ID", Types.NUMERIC, false, true, 20, attribs.name()));
		
		attribs = AttributesEnum.CreatedOn;
		columns.add(new FlexTimestampDBColumn(attribs.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, attribs.name()));
		
		attribs = AttributesEnum.CreatedBy;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, attribs.name()));
		
		attribs = AttributesEnum.UpdatedOn;
		columns.add(new FlexTimestampDBColumn(attribs.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, attribs.name()));
		
		attribs = AttributesEnum.UpdatedBy;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, attribs.name()));
		
		attribs = AttributesEnum.VersionNumber;
		// VERSION_NUMBER is the only column in this table built with false as the second flag, and
		// the ID column is the only one built with true as the first.
		columns.add(new FlexIntegerDBColumn(attribs.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, attribs.name()));
		

		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "WORKFLOW_VERSION_DATA";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public WorkflowVersionDataDBRow createRowInstance() {
		WorkflowVersionDataDBRow row = new WorkflowVersionDataDBRow();
		return row;
	}

}
