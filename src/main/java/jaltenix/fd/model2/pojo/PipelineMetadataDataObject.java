/*
 * Holds one metadata entry definition as a mutable bean: a key code with its type, datatype and
 * sub-datatype, display name and layout sizes, a default value and list data, a numeric length
 * with min and max bounds, five validator strings, seven boolean flags, a pipeline definition id,
 * audit stamps and a version number. Every accessor reads or overwrites one field with no checks,
 * so nothing here enforces that the minimum is at most the maximum, that a required entry has a
 * default, or that list data agrees with the multiselect flag. Settings are only stored;
 * interpreting them is left to code that reads this object.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineMetadataDataObject extends FlexDataObject {

	/**
	 * Java serialization compares this value when reading a stored instance; changing it makes
	 * instances written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 89856085003193104L;
	private Long mPipelineMetadataId;
	private String mDefaultValue;
	private String mDescription;
	/**
	 * Display sizes are wrapper Integers, so null means unset rather than zero.
	 */
	private Integer mDisplayColumns;
	private String mDisplayName;
	private Integer mDisplayRows;
	/**
	 * All seven flags from here down are primitive booleans that default to false, so getIsActive,
	 * getIsRequired and the rest report false on a new object until their setters run.
	 */
	private boolean mIsActive;
	private boolean mIsAllowsVariant;
	private boolean mIsCustom;
	/**
	 * The class treats mDefaultValue the same whichever way this flag is set; only code reading
	 * the object can act on it.
	 */
	private boolean mIsDefaultExpression;
	private boolean mIsEncrypted;
	private boolean mIsMultiselect;
	private boolean mIsRequired;
	/**
	 * Key code, type and datatype getters carry no nullable mark, though each String field is
	 * still null until set.
	 */
	private String mKeyCode;
	private String mKeyDatatype;
	private String mKeySubDatatype;
	private String mKeyType;
	/**
	 * Length and both bounds are Long wrappers, so each may be null independently; no check
	 * relates them, so for example a minimum of 10 with a maximum of 5 is accepted as given.
	 */
	private Long mLength;
	private String mListData;
	private Long mMaxValue;
	private Long mMinValue;
	private Long mPipelineDefinitionId;
	/**
	 * Five separate validator slots rather than a list; each is an independent nullable string and
	 * nothing here orders or combines them.
	 */
	private String mValidator1;
	private String mValidator2;
	private String mValidator3;
	private String mValidator4;
	private String mValidator5;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public PipelineMetadataDataObject() {
	}

	public Long getPipelineMetadataId() {
		return this.mPipelineMetadataId;
	}

	public void setPipelineMetadataId(Long pPipelineMetadataId) {
		this.mPipelineMetadataId = pPipelineMetadataId;
	}

	/**
	 * The default is always stored as a string whatever mKeyDatatype says, so a numeric default
	 * such as "42" stays the text "42" here.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDefaultValue() {
		return this.mDefaultValue;
	}

	public void setDefaultValue(String pDefaultValue) {
		this.mDefaultValue = pDefaultValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return this.mDescription;
	}

	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getDisplayColumns() {
		return this.mDisplayColumns;
	}

	public void setDisplayColumns(Integer pDisplayColumns) {
		this.mDisplayColumns = pDisplayColumns;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDisplayName() {
		return this.mDisplayName;
	}

	public void setDisplayName(String pDisplayName) {
		this.mDisplayName = pDisplayName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getDisplayRows() {
		return this.mDisplayRows;
	}

	public void setDisplayRows(Integer pDisplayRows) {
		this.mDisplayRows = pDisplayRows;
	}

	/**
	 * The getIs prefix makes JavaBeans introspection expose these properties as isActive,
	 * isRequired and so on.
	 */
	public boolean getIsActive() {
		return this.mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	public boolean getIsAllowsVariant() {
		return this.mIsAllowsVariant;
	}

	public void setIsAllowsVariant(boolean pIsAllowsVariant) {
		this.mIsAllowsVariant = pIsAllowsVariant;
	}

	public boolean getIsCustom() {
		return this.mIsCustom;
	}

	public void setIsCustom(boolean pIsCustom) {
		this.mIsCustom = pIsCustom;
	}

	public boolean getIsDefaultExpression() {
		return this.mIsDefaultExpression;
	}

	public void setIsDefaultExpression(boolean pIsDefaultExpression) {
		this.mIsDefaultExpression = pIsDefaultExpression;
	}

	public boolean getIsEncrypted() {
		return this.mIsEncrypted;
	}

	public void setIsEncrypted(boolean pIsEncrypted) {
		this.mIsEncrypted = pIsEncrypted;
	}

	public boolean getIsMultiselect() {
		return this.mIsMultiselect;
	}

	public void setIsMultiselect(boolean pIsMultiselect) {
		this.mIsMultiselect = pIsMultiselect;
	}

	public boolean getIsRequired() {
		return this.mIsRequired;
	}

	public void setIsRequired(boolean pIsRequired) {
		this.mIsRequired = pIsRequired;
	}

	public String getKeyCode() {
		return this.mKeyCode;
	}

	public void setKeyCode(String pKeyCode) {
		this.mKeyCode = pKeyCode;
	}

	public String getKeyDatatype() {
		return this.mKeyDatatype;
	}

	public void setKeyDatatype(String pKeyDatatype) {
		this.mKeyDatatype = pKeyDatatype;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getKeySubDatatype() {
		return this.mKeySubDatatype;
	}

	public void setKeySubDatatype(String pKeySubDatatype) {
		this.mKeySubDatatype = pKeySubDatatype;
	}

	public String getKeyType() {
		return this.mKeyType;
	}

	public void setKeyType(String pKeyType) {
		this.mKeyType = pKeyType;
	}

	/**
	 * Marked nullable through GraphQueryFieldMeta; the Long field stays null until setLength
	 * supplies a value.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getLength() {
		return this.mLength;
	}

	public void setLength(Long pLength) {
		this.mLength = pLength;
	}

	/**
	 * List data is one nullable string; any splitting into separate options happens outside this
	 * class.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getListData() {
		return this.mListData;
	}

	public void setListData(String pListData) {
		this.mListData = pListData;
	}

	/**
	 * Both bounds are marked nullable, so either side may be absent while the other is set.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getMaxValue() {
		return this.mMaxValue;
	}

	public void setMaxValue(Long pMaxValue) {
		this.mMaxValue = pMaxValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getMinValue() {
		return this.mMinValue;
	}

	public void setMinValue(Long pMinValue) {
		this.mMinValue = pMinValue;
	}

	/**
	 * Not marked nullable through GraphQueryFieldMeta, unlike most optional fields, though the
	 * Long can still be null until set.
	 */
	public Long getPipelineDefinitionId() {
		return this.mPipelineDefinitionId;
	}

	public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
		this.mPipelineDefinitionId = pPipelineDefinitionId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidator1() {
		return this.mValidator1;
	}

	public void setValidator1(String pValidator1) {
		this.mValidator1 = pValidator1;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidator2() {
		return this.mValidator2;
	}

	public void setValidator2(String pValidator2) {
		this.mValidator2 = pValidator2;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidator3() {
		return this.mValidator3;
	}

	public void setValidator3(String pValidator3) {
		this.mValidator3 = pValidator3;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidator4() {
		return this.mValidator4;
	}

	public void setValidator4(String pValidator4) {
		this.mValidator4 = pValidator4;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValidator5() {
		return this.mValidator5;
	}

	public void setValidator5(String pValidator5) {
		this.mValidator5 = pValidator5;
	}

	/**
	 * READ_ONLY documents the audit properties as output-only in the OpenAPI schema, while the
	 * setters still let server code populate them.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return this.mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return this.mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return this.mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return this.mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}

	/**
	 * Marked nullable through GraphQueryFieldMeta; the Integer stays null until setVersionNumber
	 * runs.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return this.mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

}
