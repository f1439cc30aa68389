package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Integration URL Query Ext Result Row.
 */
public class IntegrationURLQueryExtResultRow extends IntegrationURLQueryResultRow
{
	/**
	 * Fixed serial id, since rows are Serializable through their base class.
	 */
	private static final long serialVersionUID = -821482779098417190L;

	/**
	 * @return "PropertyValueSmall" if it is not empty, "PropertyValueLarge" otherwise; placeholder values are
	 *         returned as null.
	 */
	public String getPropertyValue()
	{
		// Value precedence: a non-empty small value wins; otherwise the large value is used, even
		// when it is null or empty.
		String value = null;
		String smallValue = getPropertyValueSmall();
		if (FlexCommonUtils.isNotEmpty(smallValue))
		{
			value = smallValue;
		}
		else
		{
			value = getPropertyValueLarge();
		}

		// The placeholder filter is applied to whichever column was chosen, so "<OPTIONAL>" stored
		// in either one yields null.
		value = refinePropertyValue(value);
		return value;
	}

	/**
	 * Checks whether given String property value is one of these: "&lt;NOT CONFIGURED&gt;", "&lt;OPTIONAL&gt;",
	 * "&lt;CREDENTIAL&gt;" and returns null instead if this is the case or original String otherwise.
	 * 
	 * @param inPropertyValue property value to check
	 * @return null or original input String
	 */
	private String refinePropertyValue(final String inPropertyValue)
	{
		// Null passes straight through; only exact, case-sensitive matches of the three
		// placeholders are mapped to null, and any other text, including an empty string, is
		// returned unchanged.
		if (inPropertyValue != null)
		{
			if ("<NOT CONFIGURED>".equals(inPropertyValue) || "<OPTIONAL>".equals(inPropertyValue)
					|| "<CREDENTIAL>".equals(inPropertyValue))
			{
				return null;
			}
		}
		return inPropertyValue;
	}

	// end of class
}
