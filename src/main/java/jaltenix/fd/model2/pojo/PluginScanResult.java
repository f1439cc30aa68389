/*
 * Bundles a ScanResult with the workflow execution, project, environment and instance ids it
 * belongs to, as a plain bean extending BasePOJO.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.scanning.jaxb.ScanResult;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class PluginScanResult extends BasePOJO {

	private static final long serialVersionUID = 2343312994765672350L;
	
	/**
	 * Transient, so Java serialization skips it: a deserialized copy returns null from
	 * getScanResult while the four ids survive.
	 */
	private transient ScanResult mScanResult;
	private Long mWorkflowExecutionId;
	private Long mProjectId;
	private Long mEnvironmentId;
	private Long mInstanceId;

	public void setScanResult(final ScanResult pScanResult) {
		mScanResult = pScanResult;
	}
	
	public ScanResult getScanResult() {
		return mScanResult;
	}

	public void setWorkflowExecutionId(final Long pWorkflowExcutionId) {
		mWorkflowExecutionId = pWorkflowExcutionId;
	}	
	
	public Long getWorkflowExecutionId() {
		return mWorkflowExecutionId;
	}	
	
	public void setProjectId(final Long pProjectId) {
		mProjectId = pProjectId;
	}	
	
	public Long getProjectId() {
		return mProjectId;
	}
	
	public void setEnvironmentId(final Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}	
	
	public void setInstanceId(final Long pInstanceId) {
		mInstanceId = pInstanceId;
	}
	
	public Long getInstanceId() {
		return mInstanceId;
	}
	
}
