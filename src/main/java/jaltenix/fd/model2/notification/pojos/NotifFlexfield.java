/*
 * Immutable description and value of one flexfield for notification templates. Code, display name,
 * description, data type and value are all fixed at construction and returned unchanged. getType
 * is the only derived getter: it turns the data type enum into its type name, or returns null when
 * no data type was given, so templates can read the type without handling the enum.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.io.Serializable;

public class NotifFlexfield extends BasePOJO {
	/** Default generated serial version ID */
	private static final long serialVersionUID = 5977026677445711804L;
	
	private final String mCode;
	private final String mDisplayName;
	private final String mDescription;
	/**
	 * May be null; getTypeEnum returns it as given and getType checks for it.
	 */
	private final DataTypeEnum mDataType;
	/**
	 * Held as Serializable so any value type fits; the constructor does not check it against
	 * mDataType.
	 */
	private final Serializable mValue;

	public NotifFlexfield(
		final String pCode,
		final String pDisplayName,
		final String pDescription,
		final DataTypeEnum pDataType,
		final Serializable pValue
	) {
		mCode = pCode;
		mDisplayName = pDisplayName;
		mDescription = pDescription;
		mDataType = pDataType;
		mValue = pValue;
	} /* END Constructor */

	@SuggestionMethodMeta(
		description = "Returns the code of the Flexield.",
		params = { }
	)
	public String getCode() {
		return mCode;
	} /* END getCode() Method */

	@SuggestionMethodMeta(
		description = "Returns the display name of the Flexield.",
		params = { }
	)
	public String getDisplayName() {
		return mDisplayName;
	} /* END getDisplayName() Method */
		
	@SuggestionMethodMeta(
		description = "Returns the description of the FlexField.",
		params = { }
	)
	public String getDescription() {
		return mDescription;
	} /* END getDescription() Method */
	@SuggestionMethodMeta(
		description = "Returns an Enum representing the datatype of the FlexField.",
		params = { }
	)
	public DataTypeEnum getTypeEnum() {
		return mDataType;
	} /* END getTypeEnum() Method */

	@SuggestionMethodMeta(
		description = "Returns the datatype name of the FlexField.",
		params = { }
	)
	public String getType() {
		// The null guard keeps a field with no data type from throwing.
		if(getTypeEnum() != null) {
			return getTypeEnum().getType();	
		}
		return null;
	} /* END getType() Method */
	
	@SuggestionMethodMeta(
		description = "Returns the value of this FlexField.  Type will be a Java primitive wrapper according to its defined datatype (Boolean, Double, Float, Integer, Long, String).",
		params = { }
	)
	public Serializable getValue() {
		return mValue;
	} /* END getValue() Method */
	
	
} /* END NotifFlexfield() Class */
