/*
 * General property holder with an untyped value, a key id and a property type, all changeable
 * through setters.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.fd.core.PropertyValue.PropertyTypeEnum;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class Property extends BasePOJO {
	private static final long serialVersionUID = 1L;

	protected Object mValue = null;
	/**
	 * Defaults to -1 until setPropertyKeyId is called; the value and type start as null.
	 */
	protected Long mPropertyKeyId = Long.valueOf(-1L);
	protected PropertyTypeEnum mPropertyType;

	public void setValue(Object pValue) {
		mValue = pValue;
	}

	public Object getValue() {
		return mValue;
	}

	public void setPropertyKeyId(Long pPropertyKeyId) {
		mPropertyKeyId = pPropertyKeyId;
	}

	public Long getPropertyKeyId() {
		return mPropertyKeyId;
	}

	public void setPropertyType(PropertyTypeEnum pPropertyType) {
		mPropertyType = pPropertyType;
	}

	public PropertyTypeEnum getPropertyType() {
		return mPropertyType;
	}

}
