/*
 * Describes one predefined script variable: its name, an optional description, the Java class name
 * of its value and a deprecation flag. The setters return the same instance, so several can be
 * chained on one line when a variable is built.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ExecuteScriptVariableMeta extends BasePOJO{
	
	private static final long serialVersionUID = 1928211296693776350L;
	
	private String mName = null;
	private String mDescription = null;
	/**
	 * Defaults to the String class name, so a variable built without setJavaClass reports String
	 * as its type.
	 */
	private String mJavaClass = "java.lang.String";
	private Boolean mIsDeprecated = false;

	public ExecuteScriptVariableMeta() {
		super();
	}
	
	public ExecuteScriptVariableMeta(String pName) {
		super();
		this.mName = pName;
	}
	
	public ExecuteScriptVariableMeta(String pName, String pDescription) {
		super();
		this.mName = pName;
		this.mDescription = pDescription;
	}
	
	public ExecuteScriptVariableMeta setName(String pName) {
		this.mName = pName;
		return this;
	}

	public String getName() {
		return mName;
	}

	
	public ExecuteScriptVariableMeta setDescription(String pDescription) {
		this.mDescription = pDescription;
		return this;
	}

	public String getDescription() {
		return mDescription;
	}
	
	
	public ExecuteScriptVariableMeta setJavaClass(String pClass) {
		this.mJavaClass = pClass;
		return this;
	}
	
	public String getJavaClass() {
		return this.mJavaClass;
	}

	/**
	 * The flag can only be turned on, never cleared again.
	 */
	public ExecuteScriptVariableMeta setDeprecated() {
		this.mIsDeprecated = true;
		return this;
	}
	
	public Boolean getIsDeprecated() {
		return mIsDeprecated;
	}
	
	@Override
	public String toString() {
		return getName();
	}
}
