/*
 * Stores one input key and value for a test definition id, plus a project stream test definition
 * id, as a mutable bean of plain getters and setters. The value and the project stream id getters
 * are flagged nullable by GraphQueryFieldMeta.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class TestDefinitionInputDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; changing it breaks deserialization of earlier serialized instances.
	 */
	private static final long serialVersionUID = -6119066717940813284L;

	private Long mTestDefinitionInputId;

	/**
	 * Not checked for null, empty or repeated values. This class does not make keys unique per
	 * test definition.
	 */
	private String mInputKey;

	private String mInputValue;

	private Long mProjectStreamTestDefId;

	private Long mTestDefinitionId;

	public Long getTestDefinitionInputId() {
		return mTestDefinitionInputId;
	}

	public void setTestDefinitionInputId(Long pTestDefinitionInputId) {
		this.mTestDefinitionInputId = pTestDefinitionInputId;
	}

	public String getInputKey() {
		return mInputKey;
	}

	public void setInputKey(String pInputKey) {
		this.mInputKey = pInputKey;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getInputValue() {
		return mInputValue;
	}

	public void setInputValue(String pInputValue) {
		this.mInputValue = pInputValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectStreamTestDefId() {
		return mProjectStreamTestDefId;
	}

	public void setProjectStreamTestDefId(Long pProjectStreamTestDefId) {
		this.mProjectStreamTestDefId = pProjectStreamTestDefId;
	}

	public Long getTestDefinitionId() {
		return mTestDefinitionId;
	}

	public void setTestDefinitionId(Long pTestDefinitionId) {
		this.mTestDefinitionId = pTestDefinitionId;
	}

}
