/*
 * Holds the metadata of one flex field, such as its column, data type, display settings, limits,
 * list data and validator, plus audit columns, for REST and GraphQL use. getListData and
 * getListDataScript read and write the same field, and the sort number is derived from the column
 * name when it has not been set. Two resolver methods turn the created-by and updated-by names
 * into user objects through the usersByName DataLoader taken from the GraphQL environment.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.annotations.ScalarEnum;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlexFieldMetadataDataObject extends FlexDataObject {
	private static final long serialVersionUID = 3573726255152162540L;

	private Long mFlexFieldMetadataId;
	private String mCode;
	private String mColumnName;
	private String mDatatype;
	private String mSubDatatype;
	private String mDefaultValue;
	private String mDescription;
	private Integer mDisplayColumns;
	private String mDisplayName;
	private Integer mDisplayRows;
	private Boolean mIsActive;
	private Boolean mIsRequired;
	private Boolean mIsVisible;
	private Long mLength;
	/**
	 * Backs both list data accessors: getListData exposes it as a CSV scalar and getListDataScript
	 * as plain text, so setting either one replaces the other.
	 */
	private String mListData;
	private Long mMaxValue;
	private Long mMinValue;
	private String mObjectName;
	private String mValidator1;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	/**
	 * Either set directly or filled in by getSortNumber from the column name, after which it is
	 * cached.
	 */
	private Integer mSortNumber;

	public Long getFlexFieldMetadataId() {
		return mFlexFieldMetadataId;
	}

	public void setFlexFieldMetadataId(Long pFlexFieldMetadataId) {
		mFlexFieldMetadataId = pFlexFieldMetadataId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getCode() {
		return mCode;
	}

	public void setCode(String pCode) {
		mCode = pCode;
	}

	public String getColumnName() {
		return mColumnName;
	}

	public void setColumnName(String pColumnName) {
		mColumnName = pColumnName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDatatype() {
		return mDatatype;
	}

	public void setDatatype(String pDatatype) {
		mDatatype = pDatatype;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getSubDatatype() {
		return mSubDatatype;
	}

	public void setSubDatatype(String pSubDatatype) {
		mSubDatatype = pSubDatatype;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(String pDefaultValue) {
		mDefaultValue = pDefaultValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getDisplayColumns() {
		return mDisplayColumns;
	}

	public void setDisplayColumns(Integer pDisplayColumns) {
		mDisplayColumns = pDisplayColumns;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDisplayName() {
		return mDisplayName;
	}

	public void setDisplayName(String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getDisplayRows() {
		return mDisplayRows;
	}

	public void setDisplayRows(Integer pDisplayRows) {
		mDisplayRows = pDisplayRows;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsRequired() {
		return mIsRequired;
	}

	public void setIsRequired(Boolean pIsRequired) {
		mIsRequired = pIsRequired;
	}

	public Boolean getIsVisible() {
		return mIsVisible;
	}

	public void setIsVisible(Boolean pIsVisible) {
		mIsVisible = pIsVisible;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getLength() {
		return mLength;
	}

	public void setLength(Long pLength) {
		mLength = pLength;
	}

	@GraphQueryFieldMeta(nullable = true, scalarType = ScalarEnum.CSV)
	public String getListData() {
		return mListData;
	}

	public void setListData(String pListData) {
		mListData = pListData;
	}

	/**
	 * Alias of getListData over the same field, without the CSV scalar type.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getListDataScript() {
		return mListData;
	}

	public void setListDataScript(String pListData) {
		mListData = pListData;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getMaxValue() {
		return mMaxValue;
	}

	public void setMaxValue(Long pMaxValue) {
		mMaxValue = pMaxValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getMinValue() {
		return mMinValue;
	}

	public void setMinValue(Long pMinValue) {
		mMinValue = pMinValue;
	}

	public String getObjectName() {
		return mObjectName;
	}

	public void setObjectName(String pObjectName) {
		mObjectName = pObjectName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidator1() {
		return mValidator1;
	}

	public void setValidator1(String pValidator1) {
		mValidator1 = pValidator1;
	}

	/**
	 * The Swagger Schema annotation marks the audit properties read-only in the generated OpenAPI
	 * schema, so clients see them but are not expected to send them.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	/**
	 * Case-sensitive match on the object name; a null name gives false rather than throwing,
	 * because equals is called on the literal.
	 */
	public boolean isBuildRequestFlexField() {
		return "BuildRequest".equals(getObjectName());
	}

	/**
	 * True only when the object name is exactly "DeployRequest"; no other name matches.
	 */
	public boolean isDeployOrUtilityFlexField() {
		return "DeployRequest".equals(getObjectName());
	}

	public void setSortNumber(Integer pSortNumber) {
		mSortNumber = pSortNumber;
	}

	/**
	 * Takes the text after the last underscore in the column name, parses it and caches it, so the
	 * work is done once. Example: "COL_12" gives lastIndexOf 3, begin 4, substring "12", result
	 * 12. A name with no underscore gives begin 0 and parses the whole name, and a non-numeric
	 * suffix throws NumberFormatException. When the column name fails the isNotEmpty check, the
	 * stored value, possibly null, is returned.
	 */
	public Integer getSortNumber() {
		if(mSortNumber == null && FlexCommonUtils.isNotEmpty(mColumnName)) {
			int begin = mColumnName.lastIndexOf("_") + 1;
			int end = mColumnName.length();
			String s = mColumnName.substring(begin, end);
			mSortNumber = Integer.parseInt(s);
		}
		return mSortNumber;
	}

	// Resolver methods

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(final DataFetchingEnvironment pEnvironment) {
		// Resolves the creator's user name through the DataLoader registered as usersByName,
		// passing the environment as key context; the load is batched with other keys and the
		// future completes when the loader dispatches.
		final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), pEnvironment);
	}

	/**
	 * Same loader and batching as getCreatedByUser, keyed by the updated-by name instead.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(final DataFetchingEnvironment pEnvironment) {
		final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}
}
