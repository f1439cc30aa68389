/*
 * Links a project to a test type, along with an environment id and an instance id, under its own
 * row id. All five fields are nullable Longs with plain accessors and no query or input metadata.
 */
package jaltenix.fd.model2.pojo;

/**
 * This POJO associates a project with a test type, together with an environment and an instance id.
 */
public class ProjectTestTypeDataObject extends FlexDataObject
{
	private static final long serialVersionUID = -3546764908964632166L;
	
	/**
	 * This is the row key of the link itself, separate from the four ids it ties together.
	 */
	private Long mProjectTestTypeId;
	private Long mEnvironmentId;
	private Long mInstanceId;
	private Long mProjectId;
	private Long mTestTypeId;

	public Long getProjectTestTypeId() {
		return mProjectTestTypeId;
	}
	public void setProjectTestTypeId(Long pProjectTestTypeId) {
		mProjectTestTypeId = pProjectTestTypeId;
	}
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}
	public Long getInstanceId() {
		return mInstanceId;
	}
	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}
	public Long getProjectId() {
		return mProjectId;
	}
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}
	public Long getTestTypeId() {
		return mTestTypeId;
	}
	public void setTestTypeId(Long pTestTypeId) {
		mTestTypeId = pTestTypeId;
	}
}
