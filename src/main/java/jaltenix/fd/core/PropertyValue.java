package jaltenix.fd.core;

import java.io.Serializable;

/**
 * A typed property or input value: the value itself (String, Boolean, Integer, Long or Double, or
 * null), its data type, whether it is encrypted (secure) and whether the value is an expression
 * still to be evaluated.
 */
public class PropertyValue implements Serializable
{
	private static final long serialVersionUID = -5391785730184470116L;

	/**
	 * Data types of a property value; the names are the stored data type names.
	 */
	public enum PropertyTypeEnum
	{
		String,
		Boolean,
		Integer,
		Long,
		Double
	}

	private Object mValue;
	private PropertyTypeEnum mDataType;
	private boolean mIsEncrypted;
	private boolean mExpression;

	public PropertyValue()
	{
	}

	public PropertyValue(Object pValue, PropertyTypeEnum pDataType, boolean pIsEncrypted, boolean pExpression)
	{
		mValue = pValue;
		mDataType = pDataType;
		mIsEncrypted = pIsEncrypted;
		mExpression = pExpression;
	}

	public Object getValue()
	{
		return mValue;
	}

	public void setValue(Object pValue)
	{
		mValue = pValue;
	}

	/**
	 * Sets the value from its text form, converted to the data type (no data type: kept as text).
	 * Empty text gives null for every type but String.
	 *
	 * @throws NumberFormatException when the text is not a number of the numeric data type
	 */
	public void setValueFromStr(String pValue)
	{
		if (pValue == null || mDataType == null || mDataType == PropertyTypeEnum.String)
		{
			mValue = pValue;
			return;
		}
		String text = pValue.trim();
		if (text.isEmpty())
		{
			mValue = null;
			return;
		}
		switch (mDataType)
		{
			case Boolean:
				mValue = java.lang.Boolean.valueOf(text);
				break;
			case Integer:
				mValue = java.lang.Integer.valueOf(text);
				break;
			case Long:
				mValue = java.lang.Long.valueOf(text);
				break;
			case Double:
				mValue = java.lang.Double.valueOf(text);
				break;
			default:
				mValue = pValue;
		}
	}

	public PropertyTypeEnum getDataType()
	{
		return mDataType;
	}

	public void setDataType(PropertyTypeEnum pDataType)
	{
		mDataType = pDataType;
	}

	public boolean isIsEncrypted()
	{
		return mIsEncrypted;
	}

	public void setIsEncrypted(boolean pIsEncrypted)
	{
		mIsEncrypted = pIsEncrypted;
	}

	public boolean isExpression()
	{
		return mExpression;
	}

	public void setExpression(boolean pExpression)
	{
		mExpression = pExpression;
	}

	/**
	 * Encrypted values are masked.
	 */
	@Override
	public String toString()
	{
		return "PropertyValue[" + (mIsEncrypted ? "******" : mValue) + ", " + mDataType + (mExpression ? ", expression" : "") + "]";
	}
}
