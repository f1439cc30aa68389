/*
 * Describes the PROJECT_K8S_CONFIG table in schema FD through a single eagerly created instance.
 * AttributesEnum fixes the attribute order, and initStructure turns each enum constant into a Long
 * or String column with its database name, SQL type, two boolean flags and size. createRowInstance
 * supplies new ProjectK8sConfigDBRow objects. Attribute indexes and column positions are both
 * derived from the enum ordinal, so the generated row class and this column list agree only while
 * the enum and the list keep the same order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectK8sConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

//Generated source, don't modify.

public class ProjectK8sConfigTableDef extends FlexDBTable<ProjectK8sConfigDBRow>{
	private static final String             CLZ_NAM    = ProjectK8sConfigTableDef.class.getName();
	private static final FlexLogger         LOG        = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Static fields initialise in textual order, so CLZ_NAM and LOG already exist when this
	 * instance is created. Together with the private constructor, this is the only instance the
	 * class creates.
	 */
	private static ProjectK8sConfigTableDef singleton = new ProjectK8sConfigTableDef();

	// Singleton metadata class - create one instance of analog table row definition in memory and cache it.
	private ProjectK8sConfigTableDef(){
	}

	public static ProjectK8sConfigTableDef singleton(){
		return ProjectK8sConfigTableDef.singleton;
	}

	/*
	 * Declare all attributes, in column order.  The constant names are used as the attribute names.
	 */
	public static enum AttributesEnum{
		/**
		 * Declaration order is the contract: ordinals give the attribute indexes and column
		 * positions, so reordering or inserting constants shifts every index that
		 * ProjectK8sConfigGenDBRow uses.
		 */
		ProjectId, 
		AbManifestNames, 
		AbWorkflowId, 
		AppContext, 
		BlueGreenManifestNames, 
		BlueGreenWorkflowId, 
		CanaryManifestNames, 
		CanaryNewWeightParam, 
		CanaryOldWeightParam, 
		CanaryWorkflowId, 
		ChartPath, 
		DeploymentName, 
		ManifestNames, 
		ReleaseName, 
		RouteRuleParam;
		
		//individual columns correspond to individual attributes.  But the columns are 1-based.
		public int columnIndex(){
			// For example, AppContext has ordinal 3, so columnIndex() is 4 and attributeIndex() is
			// 3; the 1-based form matches JDBC's position numbering.
			return 1 + this.ordinal();
		}
		//individual attributes are zero-based.
		public int attributeIndex(){
			return this.ordinal();
		}
	}
	

	@Override
	protected List<FlexDBColumn> initStructure(){
		// Columns are added in enum order, so list position i holds the column whose
		// attributeIndex is i; a new column must be inserted at its enum position.
		List<FlexDBColumn> lstColumns = new ArrayList<FlexDBColumn>();
		
		/*
		 * Create all instances of Column:
		 */
		lstColumns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectId.name()));
		
		// ProjectId is the only column that passes true for both boolean flags; this column and
		// every later one pass false, false. String columns use VARCHAR with size 2000, 256 or
		// 100, and Long columns use NUMERIC with size 20.
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.AbManifestNames.columnIndex(), "AB_MANIFEST_NAMES", Types.VARCHAR, false, false, 2000, AttributesEnum.AbManifestNames.name()));
		
		lstColumns.add(new FlexLongDBColumn(AttributesEnum.AbWorkflowId.columnIndex(), "AB_WORKFLOW_ID", Types.NUMERIC, false, false, 20, AttributesEnum.AbWorkflowId.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.AppContext.columnIndex(), "APP_CONTEXT", Types.VARCHAR, false, false, 256, AttributesEnum.AppContext.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.BlueGreenManifestNames.columnIndex(), "BLUE_GREEN_MANIFEST_NAMES", Types.VARCHAR, false, false, 2000, AttributesEnum.BlueGreenManifestNames.name()));
		
		lstColumns.add(new FlexLongDBColumn(AttributesEnum.BlueGreenWorkflowId.columnIndex(), "BLUE_GREEN_WORKFLOW_ID", Types.NUMERIC, false, false, 20, AttributesEnum.BlueGreenWorkflowId.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.CanaryManifestNames.columnIndex(), "CANARY_MANIFEST_NAMES", Types.VARCHAR, false, false, 2000, AttributesEnum.CanaryManifestNames.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.CanaryNewWeightParam.columnIndex(), "CANARY_NEW_WEIGHT_PARAM", Types.VARCHAR, false, false, 100, AttributesEnum.CanaryNewWeightParam.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.CanaryOldWeightParam.columnIndex(), "CANARY_OLD_WEIGHT_PARAM", Types.VARCHAR, false, false, 100, AttributesEnum.CanaryOldWeightParam.name()));
		
		lstColumns.add(new FlexLongDBColumn(AttributesEnum.CanaryWorkflowId.columnIndex(), "CANARY_WORKFLOW_ID", Types.NUMERIC, false, false, 20, AttributesEnum.CanaryWorkflowId.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.ChartPath.columnIndex(), "CHART_PATH", Types.VARCHAR, false, false, 256, AttributesEnum.ChartPath.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.DeploymentName.columnIndex(), "DEPLOYMENT_NAME", Types.VARCHAR, false, false, 256, AttributesEnum.DeploymentName.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.ManifestNames.columnIndex(), "MANIFEST_NAMES", Types.VARCHAR, false, false, 2000, AttributesEnum.ManifestNames.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.ReleaseName.columnIndex(), "RELEASE_NAME", Types.VARCHAR, false, false, 256, AttributesEnum.ReleaseName.name()));
		
		lstColumns.add(new FlexStringDBColumn(AttributesEnum.RouteRuleParam.columnIndex(), "ROUTE_RULE_PARAM", Types.VARCHAR, false, false, 2000, AttributesEnum.RouteRuleParam.name()));
		


		return lstColumns;
	}
	
	@Override
	public String getSchemaName(){
		// Schema and table names are fixed literals, so the database objects must be named FD and
		// PROJECT_K8S_CONFIG.
		return "FD";
	}
	
	@Override
	public String getTableName(){
		return "PROJECT_K8S_CONFIG";
	}
	

	@Override
	protected FlexLogger getLogger(){
		return LOG;
	}

	@Override
	public ProjectK8sConfigDBRow createRowInstance() {
		// Builds a new row on every call, of the row type this table definition is parameterised
		// with.
		return new ProjectK8sConfigDBRow();
	}

}
