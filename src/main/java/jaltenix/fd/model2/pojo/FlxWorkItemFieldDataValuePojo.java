/*
 * Carries a single custom field value as a string.
 */
package jaltenix.fd.model2.pojo;

public class FlxWorkItemFieldDataValuePojo extends FlexDataObject {
	
	private static final long serialVersionUID = 6010026282028582750L;
	
	private String mValue;
	
	public FlxWorkItemFieldDataValuePojo() {
		
	}

	public void setValue(String pValue) {
		mValue = pValue;
	}

	public String getValue() {
		return mValue;
	}

}
