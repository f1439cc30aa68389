/*
 * Adds one merged property value to the account code usage row, falling back from the small column
 * to the large one and hiding placeholder text.
 */
package jaltenix.fd.model2.jdbc.generated.queries.integrations;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class AccountCodeUsageQueryExtResultRow extends AccountCodeUsageQueryResultRow {
	private static final long serialVersionUID = -7126163893873268852L;

	public String getPropertyValue() {
		String value = null;
		String smallValue = getPropertyValueSmall();
		if (FlexCommonUtils.isNotEmpty(smallValue))
			value = smallValue; // If part of query has value then use it else select from large
		else
			value = getPropertyValueLarge();
		
		// refine value
		value = refinePropertyValue(value);
		
		return value;
	}
	
	private String refinePropertyValue(String propertyValue) {
		if (propertyValue != null) {
			// For example, an empty small value and a large value of "<OPTIONAL>" give null, while
			// a small value of "abc" gives "abc".
			if ("<NOT CONFIGURED>".equals(propertyValue) || "<OPTIONAL>".equals(propertyValue) || "<CREDENTIAL>".equals(propertyValue)) {
				propertyValue = null;
			}
		}
		return propertyValue;
	}

}
