/*
 * Describes the DEPLOY_WINDOW table in schema FD through one eagerly created shared instance.
 * AttributesEnum fixes the order of the twelve attributes, and initStructure builds the column
 * descriptors in that same order. DeployWindowGenDBRow relies on this order for its index
 * constants. createRowInstance supplies empty DeployWindowDBRow objects, and getSecurityObjectType
 * ties the table to the WINDOW security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.DeployWindowDBRow;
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
 * Handles the definition of: DEPLOY_WINDOW
 */
public class DeployWindowTableDef extends FlexDBTable<DeployWindowDBRow>{

	// Standard Members:
	private static final String CLZ_NAM = DeployWindowTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * LOG is initialized first because static initializers run in order. DeployWindowGenDBRow's
	 * no-argument constructor and readObject attach rows to this instance.
	 */
	private static DeployWindowTableDef singleton = new DeployWindowTableDef();

	private DeployWindowTableDef() {	}
	
	public static DeployWindowTableDef singleton(){
		return singleton;
	}
	
	/**
	 * Attribute Enum to manage attribute names and standard methods for accessing columns and positions. 
	 */
	public enum AttributesEnum {
		/**
		 * The order here defines both indexes used by DeployWindowGenDBRow. Inserting a constant
		 * before an existing one shifts every later index, so initStructure must be changed to
		 * match.
		 */
		WindowId,
		CronExpression,
		EnvironmentId,
		FolderId,
		IsActive,
		IsApplicableForRelease,
		WorkflowType,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/** Get the column index that corresponds to the attribute order. 1 based **/ 
		public int columnIndex(){
			// CronExpression has ordinal 1 and therefore column index 2; VersionNumber has ordinal
			// 11 and column index 12.
			return 1 + ordinal();
		}
		/** Get the attribute index that corresponds to the attribute order. 0 based **/ 
		public int attributeIndex(){
			// This 0-based value is what DeployWindowGenDBRow passes to getAttributeValue and
			// setAttributeValue.
			return ordinal();
		}
	}
	
	/**
	 * Define the data set structure. 
	 */	
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Each descriptor's list position equals its attribute's attributeIndex: CRON_EXPRESSION
		// sits at position 1 and is given column index 2. Adding, removing or moving a column here
		// without the same change to the enum breaks that match.
		List<FlexDBColumn> 	columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(	AttributesEnum.WindowId.columnIndex(), "WINDOW_ID", 2, true, true, 20,
											AttributesEnum.WindowId.name()));
		columns.add(new FlexStringDBColumn(	AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION", 12, false, true, 255,
											AttributesEnum.CronExpression.name()));
		columns.add(new FlexLongDBColumn(	AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, false, true, 20,
											AttributesEnum.EnvironmentId.name()));
		columns.add(new FlexLongDBColumn(	AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", 2, false, true, 20,
											AttributesEnum.FolderId.name()));
		columns.add(new FlexStringDBColumn(	AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false, true, 1,
											AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(	AttributesEnum.IsApplicableForRelease.columnIndex(), "IS_APPLICABLE_FOR_RELEASE", 1, false, true, 1,
											AttributesEnum.IsApplicableForRelease.name()));
		columns.add(new FlexStringDBColumn(	AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", 12, false, false, 50,
											AttributesEnum.WorkflowType.name()));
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
		return "DEPLOY_WINDOW";
	}
	
	protected FlexLogger getLogger() {
		return LOG;
	}
	@Override
	public DeployWindowDBRow createRowInstance() {
		// Returns a new, empty row whose no-argument constructor binds it to this singleton.
		return new DeployWindowDBRow();
	}
	
	 /**
     *	Convenience method to get the security object type associated with this
     *  table.
     */
	@Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType(){
    	// Always returns WINDOW, whatever the row contents.
    	return FlexDeploySecurityConstants.SecurityObjectType.WINDOW;
    }

	
}
