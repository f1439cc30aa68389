package jaltenix.ff.common.core.pojos;

/**
 * One property of a Java bean: its name and its value type.
 */
public class JavaBeanAttribute extends BasePOJO {
	private static final long serialVersionUID = 1L;

	private String mAttributeName;
	private Class<?> mAttributeType;

	public String getAttributeName() {
		return mAttributeName;
	}

	public void setAttributeName(String pAttributeName) {
		mAttributeName = pAttributeName;
	}

	public Class<?> getAttributeType() {
		return mAttributeType;
	}

	public void setAttributeType(Class<?> pAttributeType) {
		mAttributeType = pAttributeType;
	}

}
