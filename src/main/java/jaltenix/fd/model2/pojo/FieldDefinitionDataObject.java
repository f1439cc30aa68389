/*
 * Carries one property field definition as a data object whose getters are read for GraphQL, some
 * of them annotated nullable. fromPropertyDefinitionPOJO fills it from a PropertyDefinitionPOJO:
 * it copies plain values, turns the yes/no strings for active, multiselect and required into
 * Booleans, widens the length precision to Long, maps the sub data type onto FieldDataTypeEnum,
 * and keeps the source object as well. That conversion does not touch list data, hidden, disabled
 * or the validation fields, so callers set them afterwards. appendValidationMessage lets several
 * checks add messages to the same field.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.FieldDataTypeEnum;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.common.ListValueDataObject;

import java.util.List;

public class FieldDefinitionDataObject extends FlexDataObject {
	private static final long serialVersionUID = 8515587725583922551L;

	private Long mPropertyDefinitionId;
	private String mPropertyKeyName;
	private String mDescription;
	private String mDisplayName;
	private FieldDataTypeEnum mDataType;
	private Boolean mIsActive;
	private Boolean mIsRequired;
	private Boolean mIsMultiselect;
	/**
	 * Selectable values for list fields; fromPropertyDefinitionPOJO never fills this, so it stays
	 * null until set directly.
	 */
	private List<ListValueDataObject> mListData;
	private Long mMaxValue;
	private Long mMinValue;
	private Integer mDisplayRows;
	private Long mLength;
	private Integer mSortNumber;
	private Boolean mHidden;
	private Boolean mDisabled;
	private String mValidationMessage;
	private Boolean mIsValid;
	private String mGroupKey;

	/**
	 * The POJO this object was built from, stored as passed in, so later changes to that POJO show
	 * through getPropertyDefinition.
	 */
	private PropertyDefinitionPOJO mPropertyDefinition;

	public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
		mPropertyDefinitionId = pPropertyDefinitionId;
	}
	public Long getPropertyDefinitionId() {
		return mPropertyDefinitionId;
	}
	public void setPropertyKeyName(String pPropertyKeyName) {
		mPropertyKeyName = pPropertyKeyName;
	}
	public String getPropertyKeyName() {
		return mPropertyKeyName;
	}
	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}
	public void setDisplayName(String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDisplayName() {
		return mDisplayName;
	}
	public void setDataType(FieldDataTypeEnum pDataType) {
		mDataType = pDataType;
	}
	public FieldDataTypeEnum getDataType() {
		return mDataType;
	}
	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}
	public Boolean getIsActive() {
		return mIsActive;
	}
	public void setIsRequired(Boolean pIsRequired) {
		mIsRequired = pIsRequired;
	}
	public Boolean getIsRequired() {
		return mIsRequired;
	}
	public void setIsMultiselect(Boolean pIsMultiselect) {
		mIsMultiselect = pIsMultiselect;
	}
	public Boolean getIsMultiselect() {
		return mIsMultiselect;
	}
	public void setListData(List<ListValueDataObject> pListData) {
		mListData = pListData;
	}

	@GraphQueryFieldMeta(nullable = true)
	public List<ListValueDataObject> getListData() {
		return mListData;
	}

	public void setMaxValue(Long pMaxValue) {
		mMaxValue = pMaxValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getMaxValue() {
		return mMaxValue;
	}

	public void setMinValue(Long pMinValue) {
		mMinValue = pMinValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getMinValue() {
		return mMinValue;
	}

	public void setDisplayRows(Integer pDisplayRows) {
		mDisplayRows = pDisplayRows;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getDisplayRows() {
		return mDisplayRows;
	}

	public void setLength(Long pLength) {
		mLength = pLength;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getLength() {
		return mLength;
	}

	public void setSortNumber(Integer pSortNumber) {
		mSortNumber = pSortNumber;
	}

	public Integer getSortNumber() {
		return mSortNumber;
	}

	public void setHidden(Boolean pHidden) {
		mHidden = pHidden;
	}

	public Boolean getHidden() {
		return mHidden;
	}

	public void setDisabled(Boolean pDisabled) {
		mDisabled = pDisabled;
	}

	public Boolean getDisabled() {
		return mDisabled;
	}

	public void setValidationMessage(String pValidationMessage) {
		mValidationMessage = pValidationMessage;
	}

	/**
	 * Collects messages one per line: starting from null, appending "A" and then "B" leaves
	 * "A\nB". The null check looks only at the stored message, so passing null when a message
	 * already exists appends the text "null".
	 */
	public void appendValidationMessage(String pValidationMessage) {
		if(mValidationMessage == null) {
			mValidationMessage = pValidationMessage;
		} else {
			mValidationMessage = mValidationMessage + "\n" + pValidationMessage;
		}
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidationMessage() {
		return mValidationMessage;
	}

	public void setGroupKey(String pGroupKey) {
		mGroupKey = pGroupKey;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getGroupKey() {
		return mGroupKey;
	}

	public void setIsValid(Boolean pIsValid) {
		mIsValid = pIsValid;
	}

	public Boolean getIsValid() {
		return mIsValid;
	}

	public void setPropertyDefinition(PropertyDefinitionPOJO pPropertyKeyDefinition) {
		mPropertyDefinition = pPropertyKeyDefinition;
	}

	@GraphQueryFieldMeta(nullable = true)
	public PropertyDefinitionPOJO getPropertyDefinition() {
		return mPropertyDefinition;
	}

	/**
	 * Overwrites each mapped field from the given POJO, which must not be null because it is
	 * dereferenced at once; fields it does not map keep their current values.
	 */
	public void fromPropertyDefinitionPOJO(PropertyDefinitionPOJO pPropertyDefinition) {
		setPropertyDefinitionId(pPropertyDefinition.getPropertyKeyDefinitionId());
		setPropertyKeyName(pPropertyDefinition.getPropertyKeyName());
		setDescription(pPropertyDefinition.getDescription());
		setDisplayName(pPropertyDefinition.getDisplayName());
		setDisplayRows(pPropertyDefinition.getDisplayRows());
		setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(pPropertyDefinition.getIsActive()));
		setIsMultiselect(FlexDeployCommonUtils.yesNoStringToBoolean(pPropertyDefinition.getMultiselect()));
		setIsRequired(FlexDeployCommonUtils.yesNoStringToBoolean(pPropertyDefinition.getRequired()));
		// A null precision stays null; the check is needed because calling longValue on null would
		// throw NullPointerException.
		setLength((pPropertyDefinition.getLengthPrecision() != null) ? pPropertyDefinition.getLengthPrecision().longValue() : null);
		setMaxValue(pPropertyDefinition.getMaxValue());
		setMinValue(pPropertyDefinition.getMinValue());
		// valueOf needs the sub data type to match a constant name exactly, case included. An
		// unknown name throws IllegalArgumentException and null throws NullPointerException, and
		// because the earlier setters have already run, the object is then left partly filled.
		setDataType(FieldDataTypeEnum.valueOf(pPropertyDefinition.getSubDataType()));
		setSortNumber(pPropertyDefinition.getSortNumber());
		setGroupKey(pPropertyDefinition.getGroupKey());

		// Stored last, after every conversion has succeeded, so a failing valueOf above leaves the
		// previous reference in place.
		setPropertyDefinition(pPropertyDefinition);
	}
}
