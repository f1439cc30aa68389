/*
 * Carries one property entry: its definition (key, data type, display hints, bounds, validation
 * text), its audit stamps, and its current value with a separate pair of value stamps. Every
 * member is a plain field with a getter and setter and no checks, so rules such as the minimum not
 * exceeding the maximum are left to callers.
 */
package jaltenix.ff.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FlexDataObject;

import java.sql.Timestamp;

public class DbPropertiesDataObject extends FlexDataObject {

	private static final long serialVersionUID = 2952614407262822153L;
	
	private Long mDbPropertiesId;
	private String mDataType;
	private String mDbPropertiesKey;
	private String mDescription;
	private Integer mDisplayColumns;
	private String mDisplayName;
	private Integer mDisplayRows;
	/**
	 * These three flags are primitive booleans, so they read false until set and can never be
	 * null, unlike the Integer and Long wrapper fields.
	 */
	private boolean mIsActive;
	private boolean mIsEncrypted;
	private boolean mIsRequired;
	private String mListData;
	/**
	 * Both bounds are Long wrappers and stay null when absent; nothing here compares them with
	 * each other or with the value.
	 */
	private Long mMaxValue;
	private Long mMinValue;
	private Integer mSequenceNumber;
	private String mValidationMessage;
	private String mValidationScript;
	/**
	 * The created and updated stamps belong to the entry as a whole; the value below has its own
	 * pair, and setting one pair never changes the other.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Stored only; nothing in this class increments it on change.
	 */
	private Integer mVersionNumber;
	/**
	 * Held as a String whatever mDataType says; no conversion or parsing happens here.
	 */
	private String mDbPropertiesValue;
	private Timestamp mValueUpdatedOn;
	private String mValueUpdatedBy;

	public Long getDbPropertiesId() {
		return mDbPropertiesId;
	}
	
	public void setDbPropertiesId(Long pDbPropertiesId) {
		mDbPropertiesId = pDbPropertiesId;
	}
	
	public String getDataType() {
		return mDataType;
	}
	
	public void setDataType(String pDataType) {
		mDataType = pDataType;
	}
	
	public String getDbPropertiesKey() {
		return mDbPropertiesKey;
	}
	
	public void setDbPropertiesKey(String pDbPropertiesKey) {
		mDbPropertiesKey = pDbPropertiesKey;
	}
	
	public String getDescription() {
		return mDescription;
	}
	
	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}
	
	/**
	 * GraphQueryFieldMeta(nullable=true) marks this getter's field as nullable; getters without
	 * the annotation, such as getDisplayName, carry no such mark even where their field is a
	 * wrapper type that can be null.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public Integer getDisplayColumns() {
		return mDisplayColumns;
	}
	
	public void setDisplayColumns(Integer pDisplayColumns) {
		mDisplayColumns = pDisplayColumns;
	}
	
	public String getDisplayName() {
		return mDisplayName;
	}
	
	public void setDisplayName(String pDisplayName) {
		mDisplayName = pDisplayName;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Integer getDisplayRows() {
		return mDisplayRows;
	}
	
	public void setDisplayRows(Integer pDisplayRows) {
		mDisplayRows = pDisplayRows;
	}
	
	/**
	 * Boolean getters use the getIsX form rather than isX, so bean-style introspection sees
	 * properties named isActive, isEncrypted and isRequired.
	 */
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
	
	public boolean getIsRequired() {
		return mIsRequired;
	}
	
	public void setIsRequired(boolean pIsRequired) {
		mIsRequired = pIsRequired;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getListData() {
		return mListData;
	}
	
	public void setListData(String pListData) {
		mListData = pListData;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Long getMaxValue() {
		return mMaxValue;
	}
	
	public void setMaxValue(Long pMaxValue) {
		mMaxValue = pMaxValue;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Long getMinValue() {
		return mMinValue;
	}
	
	public void setMinValue(Long pMinValue) {
		mMinValue = pMinValue;
	}
	
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}
	
	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getValidationMessage() {
		return mValidationMessage;
	}
	
	public void setValidationMessage(String pValidationMessage) {
		mValidationMessage = pValidationMessage;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getValidationScript() {
		return mValidationScript;
	}
	
	public void setValidationScript(String pValidationScript) {
		mValidationScript = pValidationScript;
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

	public void setDbPropertiesValue(String pDbPropertiesValue) {
		mDbPropertiesValue = pDbPropertiesValue;
	}

	/**
	 * The value and its two update stamps are all marked nullable, and each stays null until its
	 * setter is called.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getDbPropertiesValue() {
		return mDbPropertiesValue;
	}

	public void setValueUpdatedOn(Timestamp pValueUpdatedOn) {
		mValueUpdatedOn = pValueUpdatedOn;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getValueUpdatedOn() {
		return mValueUpdatedOn;
	}

	public void setValueUpdatedBy(String pValueUpdatedBy) {
		mValueUpdatedBy = pValueUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getValueUpdatedBy() {
		return mValueUpdatedBy;
	}


}
