/*
 * Carries one property key definition as plain properties with no behaviour: each getter returns
 * exactly the value its setter last stored, and nothing checks one field against another, so a
 * definition can hold a minimum above its maximum or a default that does not fit its datatype.
 * Only the datatype is typed as an enum; scope, sub-datatype, validators, conditions and the test
 * connection fields are free text. The no-argument constructor sets nothing, so every field starts
 * null and callers must treat null as unset for the flags and numbers as well.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.PropertyValue;

import java.sql.Timestamp;

/**
 * Definition of one property key (name, scope, group, data type, display and validation settings,
 * and the keys used to test a connection) as read from and written to PROPERTY_KEY_DEFINITION.
 */
public class PropertyKeyDefinitionDataObject extends FlexDataObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so a definition that has not been given an id reads back as null rather than 0.
	 */
	private Long mPropertyDefinitionId;
	private String mPropertyKeyName;
	/**
	 * A String, not an enum as the credential scope is, so any text is accepted here and matching
	 * it against known scopes is left to callers.
	 */
	private String mPropertyScope;
	private String mGroupKey;
	private String mDisplayName;
	private String mDescription;
	/**
	 * The one field typed with an enum, PropertyValue.PropertyTypeEnum; only its constants or null
	 * can be stored.
	 */
	private PropertyValue.PropertyTypeEnum mPropertyKeyDatatype;
	private String mPropertyKeySubDatatype;
	/**
	 * Kept as a string whatever the datatype; for a numeric key, for example, the default is still
	 * text and converting it is left to callers.
	 */
	private String mDefaultValue;
	private String mListData;
	/**
	 * Each Is flag is a Boolean that can be null as well as true or false, so unboxing one
	 * unchecked, as in if (def.getIsRequired()), throws NullPointerException for a definition
	 * where it was never set.
	 */
	private Boolean mIsActive;
	private Boolean mIsAllowsVariant;
	private Boolean mIsCustom;
	private Boolean mIsDefaultExpression;
	/**
	 * Boxed here, while CredentialInputDataObject keeps its encryption flag as a primitive boolean
	 * that defaults to false.
	 */
	private Boolean mIsEncrypted;
	private Boolean mIsMultiselect;
	private Boolean mIsRequired;
	/**
	 * Display sizes and sort order are Integers and may be null, so code that orders definitions
	 * by getSortNumber must handle null before unboxing.
	 */
	private Integer mDisplayColumns;
	private Integer mDisplayRows;
	private Integer mSortNumber;
	/**
	 * Length and the value bounds are Long and unchecked: setMinValue(10L) followed by
	 * setMaxValue(5L) is stored exactly as given.
	 */
	private Long mLength;
	private Long mMaxValue;
	private Long mMinValue;
	/**
	 * Five numbered validator slots with no array or count behind them; an unused slot is simply
	 * null.
	 */
	private String mValidator1;
	private String mValidator2;
	private String mValidator3;
	private String mValidator4;
	private String mValidator5;
	private String mValidationRules;
	/**
	 * The disable and hide conditions and the definition script are stored as text only; nothing
	 * in this class parses or runs them.
	 */
	private String mDisableWhen;
	private String mHideWhen;
	private String mDefinitionScript;
	private String mTestConnectionType;
	/**
	 * Test keys are referenced here by name, while CredentialDataObject refers to them by numeric
	 * key definition id in its own five slots.
	 */
	private String mTestPropertyKeyName1;
	private String mTestPropertyKeyName2;
	private String mTestPropertyKeyName3;
	private String mTestPropertyKeyName4;
	private String mTestPropertyKeyName5;
	/**
	 * The audit fields and version number are only carried; no setter here updates them when
	 * another field changes.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	/**
	 * Leaves every field null; there are no defaults for the flags or numbers.
	 */
	public PropertyKeyDefinitionDataObject() {
	}

	public Long getPropertyDefinitionId() {
		return mPropertyDefinitionId;
	}

	public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
		mPropertyDefinitionId = pPropertyDefinitionId;
	}

	public String getPropertyKeyName() {
		return mPropertyKeyName;
	}

	public void setPropertyKeyName(String pPropertyKeyName) {
		mPropertyKeyName = pPropertyKeyName;
	}

	public String getPropertyScope() {
		return mPropertyScope;
	}

	public void setPropertyScope(String pPropertyScope) {
		mPropertyScope = pPropertyScope;
	}

	public String getGroupKey() {
		return mGroupKey;
	}

	public void setGroupKey(String pGroupKey) {
		mGroupKey = pGroupKey;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public void setDisplayName(String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public PropertyValue.PropertyTypeEnum getPropertyKeyDatatype() {
		return mPropertyKeyDatatype;
	}

	public void setPropertyKeyDatatype(PropertyValue.PropertyTypeEnum pPropertyKeyDatatype) {
		mPropertyKeyDatatype = pPropertyKeyDatatype;
	}

	public String getPropertyKeySubDatatype() {
		return mPropertyKeySubDatatype;
	}

	public void setPropertyKeySubDatatype(String pPropertyKeySubDatatype) {
		mPropertyKeySubDatatype = pPropertyKeySubDatatype;
	}

	public String getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(String pDefaultValue) {
		mDefaultValue = pDefaultValue;
	}

	public String getListData() {
		return mListData;
	}

	public void setListData(String pListData) {
		mListData = pListData;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsAllowsVariant() {
		return mIsAllowsVariant;
	}

	public void setIsAllowsVariant(Boolean pIsAllowsVariant) {
		mIsAllowsVariant = pIsAllowsVariant;
	}

	public Boolean getIsCustom() {
		return mIsCustom;
	}

	public void setIsCustom(Boolean pIsCustom) {
		mIsCustom = pIsCustom;
	}

	public Boolean getIsDefaultExpression() {
		return mIsDefaultExpression;
	}

	public void setIsDefaultExpression(Boolean pIsDefaultExpression) {
		mIsDefaultExpression = pIsDefaultExpression;
	}

	public Boolean getIsEncrypted() {
		return mIsEncrypted;
	}

	/**
	 * Stores the Boolean as given, including null, which callers testing with Boolean.TRUE.equals
	 * treat the same as false.
	 */
	public void setIsEncrypted(Boolean pIsEncrypted) {
		mIsEncrypted = pIsEncrypted;
	}

	public Boolean getIsMultiselect() {
		return mIsMultiselect;
	}

	public void setIsMultiselect(Boolean pIsMultiselect) {
		mIsMultiselect = pIsMultiselect;
	}

	public Boolean getIsRequired() {
		return mIsRequired;
	}

	public void setIsRequired(Boolean pIsRequired) {
		mIsRequired = pIsRequired;
	}

	public Integer getDisplayColumns() {
		return mDisplayColumns;
	}

	public void setDisplayColumns(Integer pDisplayColumns) {
		mDisplayColumns = pDisplayColumns;
	}

	public Integer getDisplayRows() {
		return mDisplayRows;
	}

	public void setDisplayRows(Integer pDisplayRows) {
		mDisplayRows = pDisplayRows;
	}

	public Integer getSortNumber() {
		return mSortNumber;
	}

	public void setSortNumber(Integer pSortNumber) {
		mSortNumber = pSortNumber;
	}

	public Long getLength() {
		return mLength;
	}

	public void setLength(Long pLength) {
		mLength = pLength;
	}

	public Long getMaxValue() {
		return mMaxValue;
	}

	public void setMaxValue(Long pMaxValue) {
		mMaxValue = pMaxValue;
	}

	public Long getMinValue() {
		return mMinValue;
	}

	public void setMinValue(Long pMinValue) {
		mMinValue = pMinValue;
	}

	public String getValidator1() {
		return mValidator1;
	}

	public void setValidator1(String pValidator1) {
		mValidator1 = pValidator1;
	}

	public String getValidator2() {
		return mValidator2;
	}

	public void setValidator2(String pValidator2) {
		mValidator2 = pValidator2;
	}

	public String getValidator3() {
		return mValidator3;
	}

	public void setValidator3(String pValidator3) {
		mValidator3 = pValidator3;
	}

	public String getValidator4() {
		return mValidator4;
	}

	public void setValidator4(String pValidator4) {
		mValidator4 = pValidator4;
	}

	public String getValidator5() {
		return mValidator5;
	}

	public void setValidator5(String pValidator5) {
		mValidator5 = pValidator5;
	}

	public String getValidationRules() {
		return mValidationRules;
	}

	public void setValidationRules(String pValidationRules) {
		mValidationRules = pValidationRules;
	}

	public String getDisableWhen() {
		return mDisableWhen;
	}

	public void setDisableWhen(String pDisableWhen) {
		mDisableWhen = pDisableWhen;
	}

	public String getHideWhen() {
		return mHideWhen;
	}

	public void setHideWhen(String pHideWhen) {
		mHideWhen = pHideWhen;
	}

	public String getDefinitionScript() {
		return mDefinitionScript;
	}

	public void setDefinitionScript(String pDefinitionScript) {
		mDefinitionScript = pDefinitionScript;
	}

	public String getTestConnectionType() {
		return mTestConnectionType;
	}

	public void setTestConnectionType(String pTestConnectionType) {
		mTestConnectionType = pTestConnectionType;
	}

	public String getTestPropertyKeyName1() {
		return mTestPropertyKeyName1;
	}

	public void setTestPropertyKeyName1(String pTestPropertyKeyName1) {
		mTestPropertyKeyName1 = pTestPropertyKeyName1;
	}

	public String getTestPropertyKeyName2() {
		return mTestPropertyKeyName2;
	}

	public void setTestPropertyKeyName2(String pTestPropertyKeyName2) {
		mTestPropertyKeyName2 = pTestPropertyKeyName2;
	}

	public String getTestPropertyKeyName3() {
		return mTestPropertyKeyName3;
	}

	public void setTestPropertyKeyName3(String pTestPropertyKeyName3) {
		mTestPropertyKeyName3 = pTestPropertyKeyName3;
	}

	public String getTestPropertyKeyName4() {
		return mTestPropertyKeyName4;
	}

	public void setTestPropertyKeyName4(String pTestPropertyKeyName4) {
		mTestPropertyKeyName4 = pTestPropertyKeyName4;
	}

	public String getTestPropertyKeyName5() {
		return mTestPropertyKeyName5;
	}

	public void setTestPropertyKeyName5(String pTestPropertyKeyName5) {
		mTestPropertyKeyName5 = pTestPropertyKeyName5;
	}

	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

}
