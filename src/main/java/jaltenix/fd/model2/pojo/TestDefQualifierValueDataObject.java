/*
 * Records one boolean qualifier value with the ids of a test definition run and a test qualifier,
 * as a plain mutable bean.
 */
package jaltenix.fd.model2.pojo;

public class TestDefQualifierValueDataObject extends FlexDataObject {
	/**
	 * Fixed serialization id; changing it breaks reading back earlier serialized instances.
	 */
	private static final long serialVersionUID = -579733939889208912L;

	private Long mTestDefQualifierValueId;

	/**
	 * Primitive boolean, so an instance that was never set reads false, and an unset value cannot
	 * be told apart from false.
	 */
	private boolean mQualifierValue;

	private Long mTestDefinitionRunId;

	private Long mTestQualifierId;

	public Long getTestDefQualifierValueId() {
		return mTestDefQualifierValueId;
	}

	public void setTestDefQualifierValueId(Long pTestDefQualifierValueId) {
		this.mTestDefQualifierValueId = pTestDefQualifierValueId;
	}

	public boolean getQualifierValue() {
		return mQualifierValue;
	}

	public void setQualifierValue(boolean pQualifierValue) {
		this.mQualifierValue = pQualifierValue;
	}

	public Long getTestDefinitionRunId() {
		return mTestDefinitionRunId;
	}

	public void setTestDefinitionRunId(Long pTestDefinitionRunId) {
		this.mTestDefinitionRunId = pTestDefinitionRunId;
	}

	public Long getTestQualifierId() {
		return mTestQualifierId;
	}

	public void setTestQualifierId(Long pTestQualifierId) {
		this.mTestQualifierId = pTestQualifierId;
	}

}
