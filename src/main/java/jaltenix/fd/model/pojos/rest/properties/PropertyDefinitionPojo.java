/*
 * Carries one property definition for REST calls as a mutable bean with no checks of its own. Each
 * setter stores its argument as given, and each getter returns the stored value.
 */
package jaltenix.fd.model.pojos.rest.properties;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * REST form of a property definition: the key name, scope, data types, default value, flags and
 * the list of allowed values.
 */
public class PropertyDefinitionPojo extends BasePOJO {

	/**
	 * Fixed serial version; changing it makes forms serialised with the old value unreadable by
	 * this class.
	 */
	private static final long serialVersionUID = 6130274425361917282L;

	private String mName;
	private String mDisplayName;
	private String mDescription;
	private String mScope;
	private String mDataType;
	private String mSubDataType;
	private String mDefaultValue;
	/**
	 * Primitive flags default to false. A definition built with the no-argument constructor is
	 * therefore inactive, unencrypted, single-select, optional and not an expression until set.
	 */
	private boolean mIsDefaultValueExpression;
	private boolean mIsActive;
	private boolean mIsEncrypted;
	private boolean mIsMultiselect;
	private boolean mIsRequired;
	/**
	 * Null until set.
	 */
	private List<String> mListData;
	/**
	 * Boxed, so null means that no display size was given, unlike the flags above, which cannot be
	 * null.
	 */
	private Integer mDisplayRows;
	private Integer mDisplayColumns;

	public PropertyDefinitionPojo() {
	}

	public String getName() {
		return mName;
	}

	public void setName(String pName) {
		mName = pName;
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

	public String getScope() {
		return mScope;
	}

	public void setScope(String pScope) {
		mScope = pScope;
	}

	public String getDataType() {
		return mDataType;
	}

	public void setDataType(String pDataType) {
		mDataType = pDataType;
	}

	public String getSubDataType() {
		return mSubDataType;
	}

	public void setSubDataType(String pSubDataType) {
		mSubDataType = pSubDataType;
	}

	public String getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(String pDefaultValue) {
		mDefaultValue = pDefaultValue;
	}

	/**
	 * The boolean getters use the get prefix with Is in the name. Bean tools therefore see
	 * properties such as isDefaultValueExpression, not defaultValueExpression.
	 */
	public boolean getIsDefaultValueExpression() {
		return mIsDefaultValueExpression;
	}

	public void setIsDefaultValueExpression(boolean pIsDefaultValueExpression) {
		mIsDefaultValueExpression = pIsDefaultValueExpression;
	}

	public boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public boolean getIsEncrypted() {
		return mIsEncrypted;
	}

	public void setIsEncrypted(boolean pIsEncrypted) {
		mIsEncrypted = pIsEncrypted;
	}

	public boolean getIsMultiselect() {
		return mIsMultiselect;
	}

	public void setIsMultiselect(boolean pIsMultiselect) {
		mIsMultiselect = pIsMultiselect;
	}

	public boolean getIsRequired() {
		return mIsRequired;
	}

	public void setIsRequired(boolean pIsRequired) {
		mIsRequired = pIsRequired;
	}

	public List<String> getListData() {
		return mListData;
	}

	/**
	 * The list is stored as given, not copied, so changes the caller makes to it afterwards show
	 * in this object.
	 */
	public void setListData(List<String> pListData) {
		mListData = pListData;
	}

	public Integer getDisplayRows() {
		return mDisplayRows;
	}

	public void setDisplayRows(Integer pDisplayRows) {
		mDisplayRows = pDisplayRows;
	}

	public Integer getDisplayColumns() {
		return mDisplayColumns;
	}

	public void setDisplayColumns(Integer pDisplayColumns) {
		mDisplayColumns = pDisplayColumns;
	}

}
