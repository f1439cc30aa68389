/*
 * Pairs a test definition id with a test qualifier id and holds that pairing's argument value and
 * Groovy expression as strings. Both strings are flagged nullable by GraphQueryFieldMeta, and the
 * getters and setters only read and assign.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class TestDefinitionQualifierDataObject extends FlexDataObject {

	/**
	 * Fixed serialization id; altering it makes older serialized instances unreadable.
	 */
	private static final long serialVersionUID = 758092912292390424L;

	private Long mTestDefinitionQualifierId;

	private String mArgumentValue;

	/**
	 * Held as raw text that nothing here parses or evaluates, so any string, null included, is
	 * stored unchanged.
	 */
	private String mGroovyExpression;

	private Long mTestDefinitionId;

	private Long mTestQualifierId;

	public Long getTestDefinitionQualifierId() {
		return mTestDefinitionQualifierId;
	}

	public void setTestDefinitionQualifierId(Long pTestDefinitionQualifierId) {
		this.mTestDefinitionQualifierId = pTestDefinitionQualifierId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getArgumentValue() {
		return mArgumentValue;
	}

	public void setArgumentValue(String pArgumentValue) {
		this.mArgumentValue = pArgumentValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getGroovyExpression() {
		return mGroovyExpression;
	}

	public void setGroovyExpression(String pGroovyExpression) {
		this.mGroovyExpression = pGroovyExpression;
	}

	public Long getTestDefinitionId() {
		return mTestDefinitionId;
	}

	public void setTestDefinitionId(Long pTestDefinitionId) {
		this.mTestDefinitionId = pTestDefinitionId;
	}

	public Long getTestQualifierId() {
		return mTestQualifierId;
	}

	public void setTestQualifierId(Long pTestQualifierId) {
		this.mTestQualifierId = pTestQualifierId;
	}

}
