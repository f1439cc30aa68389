/*
 * Describes the DEPLOY_WINDOW_APPROVAL_GROUP table in schema FD through one shared definition
 * object. The nested enum fixes each attribute's position, and initStructure builds the column
 * descriptors in that same order. This keeps the enum order, the list order and the 1-based column
 * indexes in step. createRowInstance lets the FlexDBTable base class build empty
 * DeployWindowApprovalGroupDBRow objects for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DeployWindowApprovalGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the definition of: DEPLOY_WINDOW_APPROVAL_GROUP
 */
public class DeployWindowApprovalGroupTableDef extends FlexDBTable<DeployWindowApprovalGroupDBRow>{

	// Standard Members:
	private static final String CLZ_NAM = DeployWindowApprovalGroupTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Static initializers run in textual order, so LOG is already set when this constructor runs;
	 * the instance is built once when the class loads, and every caller of singleton() gets the
	 * same object.
	 */
	private static DeployWindowApprovalGroupTableDef singleton = new DeployWindowApprovalGroupTableDef();

	/**
	 * Private, so the eagerly created singleton is the only instance.
	 */
	private DeployWindowApprovalGroupTableDef() {	}
	
	public static DeployWindowApprovalGroupTableDef singleton(){
		return singleton;
	}
	
	/**
	 * Attribute Enum to manage attribute names and standard methods for accessing columns and positions. 
	 */
	public enum AttributesEnum {
		WindowApprovalId,
		GroupId,
		WindowId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/** Get the column index that corresponds to the attribute order. 1 based **/ 
		public int columnIndex(){
			// Adds one to the 0-based ordinal: GroupId has ordinal 1 and column index 2, and
			// VersionNumber has ordinal 7 and column index 8. Reordering the constants changes
			// both indexes.
			return 1 + ordinal();
		}
		/** Get the attribute index that corresponds to the attribute order. 0 based **/ 
		public int attributeIndex(){
			return ordinal();
		}
	}
	
	/**
	 * Define the data set structure. 
	 */	
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are appended in enum order, so list position i holds the attribute whose
		// attributeIndex is i. A new attribute needs both an enum constant and a matching add at
		// the same position here.
		List<FlexDBColumn> 	columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(	AttributesEnum.WindowApprovalId.columnIndex(), "WINDOW_APPROVAL_ID", 2, true, true, 20,
											AttributesEnum.WindowApprovalId.name()));
		columns.add(new FlexLongDBColumn(	AttributesEnum.GroupId.columnIndex(), "GROUP_ID", 2, false, true, 20,
											AttributesEnum.GroupId.name()));
		columns.add(new FlexLongDBColumn(	AttributesEnum.WindowId.columnIndex(), "WINDOW_ID", 2, false, true, 20,
											AttributesEnum.WindowId.name()));
		columns.add(new FlexTimestampDBColumn(	AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11,
											AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(	AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128,
											AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(	AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11,
											AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(	AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128,
											AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(	AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8,
											AttributesEnum.VersionNumber.name()));
		return columns;
	}

	public String getSchemaName() {
		return "FD";
	}
	
	public String getTableName() {
		return "DEPLOY_WINDOW_APPROVAL_GROUP";
	}
	
	protected FlexLogger getLogger() {
		return LOG;
	}
	@Override
	public DeployWindowApprovalGroupDBRow createRowInstance() {
		// Gives the base class a new, empty row object of this table's row type.
		return new DeployWindowApprovalGroupDBRow();
	}

}
