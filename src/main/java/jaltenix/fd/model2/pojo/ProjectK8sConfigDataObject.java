/*
 * Holds a project's deployment settings as plain fields: manifest name strings and workflow ids
 * for the Ab, blue-green and canary variants, a general manifest name string, canary weight
 * parameters, a route rule parameter, chart path, release name, deployment name and app context.
 * Every getter except the project id's is marked nullable for GraphQL field metadata. Each setter
 * simply stores its argument.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class ProjectK8sConfigDataObject extends FlexDataObject {
	/**
	 * Unlike the issue-tracking config classes, this class has no audit fields, version number or
	 * serialVersionUID.
	 */
	private Long mProjectId;
	
	/**
	 * Manifest names are held as single strings; no separator is defined or split here, so callers
	 * must agree on the format.
	 */
	private String mAbManifestNames;

	/**
	 * Workflow ids are wrapper Longs, so an unset variant reads as null rather than zero.
	 */
	private Long   mAbWorkflowId;
	private String mAppContext;
	private String mBlueGreenManifestNames;
	private Long   mBlueGreenWorkflowId;
	private String mCanaryManifestNames;
	/**
	 * Both weight parameters are stored as text rather than numbers; nothing here computes or
	 * checks a weight.
	 */
	private String mCanaryNewWeightParam;
	private String mCanaryOldWeightParam;
	private Long   mCanaryWorkflowId;
	private String mChartPath;
	private String mDeploymentName;
	private String mManifestNames;
	private String mReleaseName;
	private String mRouteRuleParam;
	
	public Long getProjectId() {
		return mProjectId;
	}
	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getAbManifestNames() {
		return mAbManifestNames;
	}
	public void setAbManifestNames(String pAbManifestNames) {
		this.mAbManifestNames = pAbManifestNames;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getAbWorkflowId() {
		return mAbWorkflowId;
	}
	public void setAbWorkflowId(Long pAbWorkflowId) {
		this.mAbWorkflowId = pAbWorkflowId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getAppContext() {
		return mAppContext;
	}
	public void setAppContext(String pAppContext) {
		this.mAppContext = pAppContext;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getBlueGreenManifestNames() {
		return mBlueGreenManifestNames;
	}
	public void setBlueGreenManifestNames(String pBlueGreenManifestNames) {
		this.mBlueGreenManifestNames = pBlueGreenManifestNames;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getBlueGreenWorkflowId() {
		return mBlueGreenWorkflowId;
	}
	public void setBlueGreenWorkflowId(Long pBlueGreenWorkflowId) {
		this.mBlueGreenWorkflowId = pBlueGreenWorkflowId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getCanaryManifestNames() {
		return mCanaryManifestNames;
	}
	public void setCanaryManifestNames(String pCanaryManifestNames) {
		this.mCanaryManifestNames = pCanaryManifestNames;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getCanaryNewWeightParam() {
		return mCanaryNewWeightParam;
	}
	public void setCanaryNewWeightParam(String pCanaryNewWeightParam) {
		this.mCanaryNewWeightParam = pCanaryNewWeightParam;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getCanaryOldWeightParam() {
		return mCanaryOldWeightParam;
	}
	public void setCanaryOldWeightParam(String pCanaryOldWeightParam) {
		this.mCanaryOldWeightParam = pCanaryOldWeightParam;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getCanaryWorkflowId() {
		return mCanaryWorkflowId;
	}
	public void setCanaryWorkflowId(Long pCanaryWorkflowId) {
		this.mCanaryWorkflowId = pCanaryWorkflowId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getChartPath() {
		return mChartPath;
	}
	public void setChartPath(String pChartPath) {
		this.mChartPath = pChartPath;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getDeploymentName() {
		return mDeploymentName;
	}
	public void setDeploymentName(String pDeploymentName) {
		this.mDeploymentName = pDeploymentName;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getManifestNames() {
		return mManifestNames;
	}
	public void setManifestNames(String pManifestNames) {
		this.mManifestNames = pManifestNames;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getReleaseName() {
		return mReleaseName;
	}
	
	public void setReleaseName(String pReleaseName) {
		this.mReleaseName = pReleaseName;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getRouteRuleParam() {
		return mRouteRuleParam;
	}
	
	public void setRouteRuleParam(String pRouteRuleParam) {
		this.mRouteRuleParam = pRouteRuleParam;
	}
}
