/*
 * Typed accessor layer over a generic FlexDBRow for the PROJECT_K8S_CONFIG table, holding
 * per-project deployment and release names, manifest name lists, workflow ids and canary and route
 * parameters. Each attribute gets an index constant and a name constant taken from
 * ProjectK8sConfigTableDef.AttributesEnum. Every getter and setter passes that index to the
 * inherited getAttributeValue or setAttributeValue, and each getter casts the result to Long or
 * String. Rows are bound to the table definition singleton when built and again after Java
 * deserialization. The enum order, the column list in the table definition and these accessors
 * must therefore stay in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectK8sConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectK8sConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Generic parameters tie this row to ProjectK8sConfigDataObject and to the concrete
 * ProjectK8sConfigDBRow, the same type the table definition is parameterised with.
 */
@SuppressWarnings("serial")
//Generated source, don't modify
public class ProjectK8sConfigGenDBRow extends FlexDBRow<ProjectK8sConfigDataObject, ProjectK8sConfigDBRow>{
	/**
	 * Fixed at 1L so rows serialized by an earlier build still deserialize; changing it makes
	 * ObjectInputStream reject older streams with InvalidClassException.
	 */
	private static final long             serialVersionUID               = 1L;
	/**
	 * Each index is the attribute's zero-based enum ordinal, so ProjectId at ordinal 0 gives
	 * PROJECTID_INDEX 0 while its table column position is 1. The name constant is the enum
	 * constant's own name, "ProjectId".
	 */
	public static final int               PROJECTID_INDEX                = ProjectK8sConfigTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String            PROJECTID_NAME                 = ProjectK8sConfigTableDef.AttributesEnum.ProjectId.name();
	
	public static final int               ABMANIFESTNAMES_INDEX          = ProjectK8sConfigTableDef.AttributesEnum.AbManifestNames.attributeIndex();
	public static final String            ABMANIFESTNAMES_NAME           = ProjectK8sConfigTableDef.AttributesEnum.AbManifestNames.name();
	
	public static final int               ABWORKFLOWID_INDEX             = ProjectK8sConfigTableDef.AttributesEnum.AbWorkflowId.attributeIndex();
	public static final String            ABWORKFLOWID_NAME              = ProjectK8sConfigTableDef.AttributesEnum.AbWorkflowId.name();
	
	public static final int               APPCONTEXT_INDEX               = ProjectK8sConfigTableDef.AttributesEnum.AppContext.attributeIndex();
	public static final String            APPCONTEXT_NAME                = ProjectK8sConfigTableDef.AttributesEnum.AppContext.name();
	
	/**
	 * Indexes follow enum order, not the constant name: BlueGreenManifestNames is the fifth
	 * constant, so BLUEGREENMANIFESTNAMES_INDEX is 4 and its column position is 5.
	 */
	public static final int               BLUEGREENMANIFESTNAMES_INDEX   = ProjectK8sConfigTableDef.AttributesEnum.BlueGreenManifestNames.attributeIndex();
	public static final String            BLUEGREENMANIFESTNAMES_NAME    = ProjectK8sConfigTableDef.AttributesEnum.BlueGreenManifestNames.name();
	
	public static final int               BLUEGREENWORKFLOWID_INDEX      = ProjectK8sConfigTableDef.AttributesEnum.BlueGreenWorkflowId.attributeIndex();
	public static final String            BLUEGREENWORKFLOWID_NAME       = ProjectK8sConfigTableDef.AttributesEnum.BlueGreenWorkflowId.name();
	
	public static final int               CANARYMANIFESTNAMES_INDEX      = ProjectK8sConfigTableDef.AttributesEnum.CanaryManifestNames.attributeIndex();
	public static final String            CANARYMANIFESTNAMES_NAME       = ProjectK8sConfigTableDef.AttributesEnum.CanaryManifestNames.name();
	
	public static final int               CANARYNEWWEIGHTPARAM_INDEX     = ProjectK8sConfigTableDef.AttributesEnum.CanaryNewWeightParam.attributeIndex();
	public static final String            CANARYNEWWEIGHTPARAM_NAME      = ProjectK8sConfigTableDef.AttributesEnum.CanaryNewWeightParam.name();
	
	public static final int               CANARYOLDWEIGHTPARAM_INDEX     = ProjectK8sConfigTableDef.AttributesEnum.CanaryOldWeightParam.attributeIndex();
	public static final String            CANARYOLDWEIGHTPARAM_NAME      = ProjectK8sConfigTableDef.AttributesEnum.CanaryOldWeightParam.name();
	
	public static final int               CANARYWORKFLOWID_INDEX         = ProjectK8sConfigTableDef.AttributesEnum.CanaryWorkflowId.attributeIndex();
	public static final String            CANARYWORKFLOWID_NAME          = ProjectK8sConfigTableDef.AttributesEnum.CanaryWorkflowId.name();
	
	public static final int               CHARTPATH_INDEX                = ProjectK8sConfigTableDef.AttributesEnum.ChartPath.attributeIndex();
	public static final String            CHARTPATH_NAME                 = ProjectK8sConfigTableDef.AttributesEnum.ChartPath.name();
	
	public static final int               DEPLOYMENTNAME_INDEX           = ProjectK8sConfigTableDef.AttributesEnum.DeploymentName.attributeIndex();
	public static final String            DEPLOYMENTNAME_NAME            = ProjectK8sConfigTableDef.AttributesEnum.DeploymentName.name();
	
	public static final int               MANIFESTNAMES_INDEX            = ProjectK8sConfigTableDef.AttributesEnum.ManifestNames.attributeIndex();
	public static final String            MANIFESTNAMES_NAME             = ProjectK8sConfigTableDef.AttributesEnum.ManifestNames.name();
	
	public static final int               RELEASENAME_INDEX              = ProjectK8sConfigTableDef.AttributesEnum.ReleaseName.attributeIndex();
	public static final String            RELEASENAME_NAME               = ProjectK8sConfigTableDef.AttributesEnum.ReleaseName.name();
	
	/**
	 * RouteRuleParam is the last of the 15 enum constants, so its index is 14. A new enum
	 * attribute needs a matching constant pair and accessors in this class.
	 */
	public static final int               ROUTERULEPARAM_INDEX           = ProjectK8sConfigTableDef.AttributesEnum.RouteRuleParam.attributeIndex();
	public static final String            ROUTERULEPARAM_NAME            = ProjectK8sConfigTableDef.AttributesEnum.RouteRuleParam.name();
	
	// Default Constructor.
	protected ProjectK8sConfigGenDBRow(){
		// Every row built this way shares the one ProjectK8sConfigTableDef instance, so column
		// metadata is created once rather than once per row.
		super(ProjectK8sConfigTableDef.singleton());
	}
	
	// Alternate Constructor that can be used for dynamic classes to avoid reinitialization of columns.
	protected ProjectK8sConfigGenDBRow(FlexDBTable<ProjectK8sConfigDBRow> pDef){
		// The definition passed in is used as given; it is typed only on ProjectK8sConfigDBRow, so
		// it need not be the singleton.
		super(pDef);
	}

	// Static method to gain access to the table definition
	public static ProjectK8sConfigTableDef getTableDef(){
		// Returns the same instance as ProjectK8sConfigTableDef.singleton(), typed as the concrete
		// class so callers reach getTableName and getSchemaName without a cast.
		return ProjectK8sConfigTableDef.singleton();
	}

	/* 
	 * Deserialization logic that can be used by rows that cache table definition in transient structures.  
	 * If table definition is cached in transient data structure, it needs to be recreated following deserialization.
	 * As a result, by default the readObject(..) can simply delegate to defaultReadObject().  However for metadata
	 * classes, the access to table definition needs to be reinstated.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject restores the serialized fields first. Only after that is the row
		// pointed at this JVM's singleton, so a deserialized row shares column metadata with rows
		// built by the default constructor.
		in.defaultReadObject();
		setDef(ProjectK8sConfigTableDef.singleton());
	}

	/**
	 * A null stored value comes back as null, because casting null succeeds. A non-Long value in
	 * this slot throws ClassCastException here, not at the point it was stored.
	 */
	public Long getProjectId(){
		return (Long) this.getAttributeValue(PROJECTID_INDEX);
	}

	/**
	 * The parameter type is the only type check on this path; the index comes from the enum, so it
	 * always addresses the ProjectId slot.
	 */
	public void setProjectId(Long pProjectId){
		this.setAttributeValue(PROJECTID_INDEX, pProjectId);
	}	

	public String getAbManifestNames(){
		return (String) this.getAttributeValue(ABMANIFESTNAMES_INDEX);
	}

	public void setAbManifestNames(String pAbManifestNames){
		this.setAttributeValue(ABMANIFESTNAMES_INDEX, pAbManifestNames);
	}	

	/**
	 * The A/B, blue-green and canary workflow ids are all Long values, matching the NUMERIC
	 * FlexLongDBColumn entries of size 20 in the table definition. The casts in these getters
	 * depend on that column type.
	 */
	public Long getAbWorkflowId(){
		return (Long) this.getAttributeValue(ABWORKFLOWID_INDEX);
	}

	public void setAbWorkflowId(Long pAbWorkflowId){
		this.setAttributeValue(ABWORKFLOWID_INDEX, pAbWorkflowId);
	}	

	public String getAppContext(){
		return (String) this.getAttributeValue(APPCONTEXT_INDEX);
	}

	public void setAppContext(String pAppContext){
		this.setAttributeValue(APPCONTEXT_INDEX, pAppContext);
	}	

	public String getBlueGreenManifestNames(){
		return (String) this.getAttributeValue(BLUEGREENMANIFESTNAMES_INDEX);
	}

	public void setBlueGreenManifestNames(String pBlueGreenManifestNames){
		this.setAttributeValue(BLUEGREENMANIFESTNAMES_INDEX, pBlueGreenManifestNames);
	}	

	public Long getBlueGreenWorkflowId(){
		return (Long) this.getAttributeValue(BLUEGREENWORKFLOWID_INDEX);
	}

	public void setBlueGreenWorkflowId(Long pBlueGreenWorkflowId){
		this.setAttributeValue(BLUEGREENWORKFLOWID_INDEX, pBlueGreenWorkflowId);
	}	

	public String getCanaryManifestNames(){
		return (String) this.getAttributeValue(CANARYMANIFESTNAMES_INDEX);
	}

	public void setCanaryManifestNames(String pCanaryManifestNames){
		this.setAttributeValue(CANARYMANIFESTNAMES_INDEX, pCanaryManifestNames);
	}	

	/**
	 * Both canary weight parameters are stored as String in columns declared with size 100, not as
	 * numbers. Callers get text back and must convert it themselves.
	 */
	public String getCanaryNewWeightParam(){
		return (String) this.getAttributeValue(CANARYNEWWEIGHTPARAM_INDEX);
	}

	public void setCanaryNewWeightParam(String pCanaryNewWeightParam){
		this.setAttributeValue(CANARYNEWWEIGHTPARAM_INDEX, pCanaryNewWeightParam);
	}	

	public String getCanaryOldWeightParam(){
		return (String) this.getAttributeValue(CANARYOLDWEIGHTPARAM_INDEX);
	}

	public void setCanaryOldWeightParam(String pCanaryOldWeightParam){
		this.setAttributeValue(CANARYOLDWEIGHTPARAM_INDEX, pCanaryOldWeightParam);
	}	

	public Long getCanaryWorkflowId(){
		return (Long) this.getAttributeValue(CANARYWORKFLOWID_INDEX);
	}

	public void setCanaryWorkflowId(Long pCanaryWorkflowId){
		this.setAttributeValue(CANARYWORKFLOWID_INDEX, pCanaryWorkflowId);
	}	

	public String getChartPath(){
		return (String) this.getAttributeValue(CHARTPATH_INDEX);
	}

	public void setChartPath(String pChartPath){
		this.setAttributeValue(CHARTPATH_INDEX, pChartPath);
	}	

	public String getDeploymentName(){
		return (String) this.getAttributeValue(DEPLOYMENTNAME_INDEX);
	}

	public void setDeploymentName(String pDeploymentName){
		this.setAttributeValue(DEPLOYMENTNAME_INDEX, pDeploymentName);
	}	

	/**
	 * ManifestNames is one String column of size 2000, like the A/B, blue-green and canary
	 * manifest name columns. This class neither splits nor joins the value.
	 */
	public String getManifestNames(){
		return (String) this.getAttributeValue(MANIFESTNAMES_INDEX);
	}

	public void setManifestNames(String pManifestNames){
		this.setAttributeValue(MANIFESTNAMES_INDEX, pManifestNames);
	}	

	public String getReleaseName(){
		return (String) this.getAttributeValue(RELEASENAME_INDEX);
	}

	public void setReleaseName(String pReleaseName){
		this.setAttributeValue(RELEASENAME_INDEX, pReleaseName);
	}	

	public String getRouteRuleParam(){
		return (String) this.getAttributeValue(ROUTERULEPARAM_INDEX);
	}

	/**
	 * The setters do not check length, so a value longer than the 2000 declared for
	 * ROUTE_RULE_PARAM is not rejected here.
	 */
	public void setRouteRuleParam(String pRouteRuleParam){
		this.setAttributeValue(ROUTERULEPARAM_INDEX, pRouteRuleParam);
	}	

}
