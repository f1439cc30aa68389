/*
 * Holds one key and value-expression pair for a project, plus its own id, each with a plain getter
 * and setter and no checking.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class ProjectHelmValueDataObject extends FlexDataObject {
	private Long mProjectHelmValueId;
	private String mKeyName;
	private Long mProjectId;

	private String mValueExpr;
	
	public Long getProjectHelmValueId() {
		return mProjectHelmValueId;
	}
	public void setProjectHelmValueId(Long pProjectHelmValueId) {
		this.mProjectHelmValueId = pProjectHelmValueId;
	}
	public String getKeyName() {
		return mKeyName;
	}
	public void setKeyName(String pKeyName) {
		this.mKeyName = pKeyName;
	}
	public Long getProjectId() {
		return mProjectId;
	}
	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
	}
	
	/**
	 * Only the value expression is marked nullable for GraphQL field metadata; the id, key name
	 * and project id carry no such marking.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getValueExpr() {
		return mValueExpr;
	}
	public void setValueExpr(String pValueExpr) {
		this.mValueExpr = pValueExpr;
	}
}
