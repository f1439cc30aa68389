/*
 * Describes the FD.WORKFLOW table to the JDBC framework through one shared definition object.
 * AttributesEnum fixes the column order, and initStructure turns each enum constant into a typed
 * column object whose 1-based database position and attribute name both come from that constant.
 * Overrides give the base class the schema and table names, a logger, a factory for WorkflowDBRow
 * and the WORKFLOW security object type. Because positions are derived from ordinals, the enum
 * order, the order columns are built and the database column order must all agree.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.WorkflowDBRow;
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

public class WorkflowTableDef extends FlexDBTable<WorkflowDBRow> {

	@SuppressWarnings("unused")
	private static final String CLZ_NAM = WorkflowTableDef.class.getName();
	@SuppressWarnings("unused")
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Built once when the class is initialized; with the private constructor below, every caller
	 * of singleton() gets this same instance.
	 */
	private static WorkflowTableDef singleton = new WorkflowTableDef();

	private WorkflowTableDef() {}

	public static WorkflowTableDef singleton() {
		return singleton;
	}

	/**
	 * In the database, column indexes are "1" based; whereas attribute indexes are "0"
	 * based.  That is where the "+1" factor comes from.
	 */
	public enum AttributesEnum {
		// The following are defined in the order they appear in the database
		WorkflowId,
		ActiveWorkflowVersionId,
		Description,
		Internal,
		IsActive,
		ReadOnly,
		WorkflowGroup,
		WorkflowName,
		WorkflowSubgroup,
		WorkflowType,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/**
		 * Position for JDBC calls is the ordinal plus one, so WorkflowId is column 1 and
		 * VersionNumber (ordinal 14) is column 15.
		 */
		public int columnIndex() {
			return ordinal() + 1;
		}

		/**
		 * Zero-based slot for the same field, so VersionNumber maps to 14 here while its column
		 * index is 15.
		 */
		public int attributeIndex() {
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		AttributesEnum attribs;

		// Each block reuses attribs for both the column index and the attribute name, so the two
		// cannot refer to different enum constants.
		attribs = AttributesEnum.WorkflowId;
		// WORKFLOW_ID is the only column in this table built with true as the first flag.
		columns.add(new FlexLongDBColumn(attribs.columnIndex(), "WORKFLOW_ID", Types.NUMERIC, true, true, 20, attribs.name()));
		
		attribs = AttributesEnum.ActiveWorkflowVersionId;
		// This is the same FlexLongDBColumn class as the import, written with its package name.
		// This column, DESCRIPTION and VERSION_NUMBER are the only ones built with false as the
		// second flag.
		columns.add(new jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn(attribs.columnIndex(), "ACTIVE_WORKFLOW_VERSION_ID", Types.NUMERIC, false, false, 20, attribs.name()));
		
		attribs = AttributesEnum.Description;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, attribs.name()));
		
		attribs = AttributesEnum.Internal;
		// INTERNAL, IS_ACTIVE and READ_ONLY are one-character CHAR columns held as Strings, so
		// callers read and write them as single-character text, not as booleans.
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "INTERNAL", Types.CHAR, false, true, 1, attribs.name()));
		
		attribs = AttributesEnum.IsActive;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, attribs.name()));
		
		attribs = AttributesEnum.ReadOnly;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "READ_ONLY", Types.CHAR, false, true, 1, attribs.name()));
		
		attribs = AttributesEnum.WorkflowGroup;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "WORKFLOW_GROUP", Types.VARCHAR, false, true, 50, attribs.name()));
		
		attribs = AttributesEnum.WorkflowName;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "WORKFLOW_NAME", Types.VARCHAR, false, true, 255, attribs.name()));
		
		attribs = AttributesEnum.WorkflowSubgroup;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "WORKFLOW_SUBGROUP", Types.VARCHAR, false, true, 50, attribs.name()));
		
		attribs = AttributesEnum.WorkflowType;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, false, true, 50, attribs.name()));
		
		attribs = AttributesEnum.CreatedOn;
		// Both timestamp columns, CREATED_ON and UPDATED_ON, pass 11 as their size.
		columns.add(new FlexTimestampDBColumn(attribs.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, attribs.name()));
		
		attribs = AttributesEnum.CreatedBy;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, attribs.name()));
		
		attribs = AttributesEnum.UpdatedOn;
		columns.add(new FlexTimestampDBColumn(attribs.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, attribs.name()));
		
		attribs = AttributesEnum.UpdatedBy;
		columns.add(new FlexStringDBColumn(attribs.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, attribs.name()));
		
		attribs = AttributesEnum.VersionNumber;
		// VERSION_NUMBER is an Integer column of size 8, while the two ID columns are Long columns
		// of size 20.
		columns.add(new FlexIntegerDBColumn(attribs.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, attribs.name()));
		

		// The list is filled in enum order, so list position n holds the column whose attribute
		// index is n.
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "WORKFLOW";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public WorkflowDBRow createRowInstance() {
		// Each call returns a new empty row; rows made here share no state through this method.
		WorkflowDBRow row = new WorkflowDBRow();
		return row;
	}

	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
		// Of the two table definitions in these files, only this one overrides the security object
		// type.
		return FlexDeploySecurityConstants.SecurityObjectType.WORKFLOW;
	}
}
