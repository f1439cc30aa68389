/*
 * Describes one property key: its name, scope, data type, display hints, validation strings,
 * default value and list data, mostly kept as raw Y/N flags or text. The boolean views such as
 * isCustom, isMultiselect and isDefaultValueExpression are true only for exactly "Y". Like
 * getSortGroup, they carry @JsonIgnore, so they stay out of JSON. Setting the key name also
 * derives mSortGroup. List data can be evaluated as a script against cached instances. toRestPojo
 * maps the fields onto the REST-facing PropertyDefinitionPojo and turns the Y/N flags into
 * booleans.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.fd.model.pojos.instance.Instances;
import jaltenix.fd.model.pojos.rest.properties.PropertyDefinitionPojo;
import jaltenix.fd.model.script.ListDataEvaluationScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON fields are skipped during deserialization instead of causing a failure.
 */
@JsonIgnoreProperties (ignoreUnknown=true)
public class PropertyDefinitionPOJO extends BasePOJO {
	private static final long serialVersionUID = 32267729230919835L;

	private Long mPropertyKeyDefinitionId;
	private String mPropertyKeyName;
	private String mPropertyScope;
	private String mDataType;
	private String mSubDataType;
	private String mIsActive;
	private String mEncrypted;
	private String mRequired;
	private String mDescription;

	private Integer mDisplayRows;
	private Integer mDisplayColumns;
	// Raw list source: getEvaluatedListData runs it as a script, whereas toRestPojo passes it on
	// unevaluated.
	private String mListData;
	private Long mMaxValue;
	private Long mMinValue;
	private String mValidator1;
	private String mValidator2;
	private String mValidator3;
	private String mValidator4;
	private String mValidator5;
	private String mValidationRules;

	private String mHideWhen;
	private String mDisableWhen;
	private String mDefinitionScript;
	private String mGroupKey;
	private String mDisplayName;
	private String mDefaultValue;
	// "Y" marks mDefaultValue as an expression; PropertyDataPOJO.initializeFromDefaults reads this
	// through isDefaultValueExpression.
	private String mIsDefaultValueExpression;
	private String mIsAllowsVariant;
	private Integer mLengthPrecision;
	private String mMultiselect;
	private String mIsCustom;
	// Starts at Integer.MAX_VALUE, the same value setSortNumber assigns for null, so a definition
	// never given a number matches one explicitly given none.
	private int mSortNumber = Integer.MAX_VALUE;
	// Stays empty until setPropertyKeyName derives it.
	private String mSortGroup = "";

	// Derived from the key name, so it is kept out of JSON rather than written as its own field.
	@JsonIgnore
	public String getSortGroup () {
		return mSortGroup;
	}

	public void setIsCustom (String pIsCustom) {
		mIsCustom = pIsCustom;
	}

	@JsonIgnore
	public boolean isCustom () {
		return "Y".equals(mIsCustom);
	}

	// A null number is stored as Integer.MAX_VALUE, so getSortNumber never returns null.
	public void setSortNumber (Integer pSortNumber) {
		if (pSortNumber != null) {
			mSortNumber = pSortNumber;
		} else {
			// in case you dont have a sort number
			// place it at last
			mSortNumber = Integer.MAX_VALUE;
		}
	}

	public Integer getSortNumber () {
		return mSortNumber;
	}

	public void setPropertyKeyDefinitionId(Long pPropertyKeyDefinitionId) {
		mPropertyKeyDefinitionId = pPropertyKeyDefinitionId;
	}

	public Long getPropertyKeyDefinitionId() {
		return mPropertyKeyDefinitionId;
	}

	public void setPropertyKeyName(String pPropertyKeyName) {
		// mSortGroup becomes the text before the first underscore. For example, "APP_PORT" gives
		// "APP", "PORT" gives "PORT" and "_X" gives "". Names starting with "FD_PARTIAL_FILE" get
		// "FDZZZ" instead of "FD". A null name leaves the previous group in place.
		mPropertyKeyName = pPropertyKeyName;
		if (mPropertyKeyName != null) {
			mSortGroup = mPropertyKeyName.split("_")[0];

			if ("FD".equals(mSortGroup)) {
				if (mPropertyKeyName.startsWith("FD_PARTIAL_FILE")) {
					mSortGroup = "FDZZZ"; // Use FDZZZ so it is below all other FD_ property keys
				}
			}
		}
	}

	public String getPropertyKeyName() {
		return mPropertyKeyName;
	}

	public void setPropertyScope(String pPropertyScope) {
		mPropertyScope = pPropertyScope;
	}

	public String getPropertyScope() {
		return mPropertyScope;
	}

	public void setDataType(String pDataType) {
		mDataType = pDataType;
	}

	public String getDataType() {
		return mDataType;
	}

	public void setSubDataType(String pSubDataType) {
		mSubDataType = pSubDataType;
	}

	public String getSubDataType() {
		return mSubDataType;
	}

	public void setIsActive(String pIsActive) {
		mIsActive = pIsActive;
	}

	public String getIsActive() {
		return mIsActive;
	}

	public void setEncrypted(String pEncrypted) {
		mEncrypted = pEncrypted;
	}

	public String getEncrypted() {
		return mEncrypted;
	}

	public void setRequired(String pRequired) {
		mRequired = pRequired;
	}

	public String getRequired() {
		return mRequired;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDisplayRows(Integer pDisplayRows) {
		mDisplayRows = pDisplayRows;
	}

	public Integer getDisplayRows() {
		return mDisplayRows;
	}

	public void setDisplayColumns(Integer pDisplayColumns) {
		mDisplayColumns = pDisplayColumns;
	}

	public Integer getDisplayColumns() {
		return mDisplayColumns;
	}

	public void setListData(String pListData) {
		mListData = pListData;
	}

	public String getListData() {
		return mListData;
	}

	public void setMaxValue(Long pMaxValue) {
		mMaxValue = pMaxValue;
	}

	public Long getMaxValue() {
		return mMaxValue;
	}

	public void setMinValue(Long pMinValue) {
		mMinValue = pMinValue;
	}

	public Long getMinValue() {
		return mMinValue;
	}

	public void setValidator1(String pValidator1) {
		mValidator1 = pValidator1;
	}

	public String getValidator1() {
		return mValidator1;
	}

	public void setValidator2(String pValidator2) {
		mValidator2 = pValidator2;
	}

	public String getValidator2() {
		return mValidator2;
	}

	public void setValidator3(String pValidator3) {
		mValidator3 = pValidator3;
	}

	public String getValidator3() {
		return mValidator3;
	}

	public void setValidator4(String pValidator4) {
		mValidator4 = pValidator4;
	}

	public String getValidator4() {
		return mValidator4;
	}

	public void setValidator5(String pValidator5) {
		mValidator5 = pValidator5;
	}

	public void setValidationRules (String pValidationRules) {
		mValidationRules = pValidationRules;
	}

	public String getValidationRules () {
		return mValidationRules;
	}

	public void setHideWhen (String pHideWhen) {
		mHideWhen = pHideWhen;
	}

	public String getHideWhen () {
		return mHideWhen;
	}

	public void setDisableWhen (String pDisableWhen) {
		mDisableWhen = pDisableWhen;
	}

	public String getDisableWhen () {
		return mDisableWhen;
	}

	public void setDefinitionScript (String pDefinitionScript) {
		mDefinitionScript = pDefinitionScript;
	}

	public String getDefinitionScript () {
		return mDefinitionScript;
	}

	public void setGroupKey (String pGroupKey) {
		mGroupKey = pGroupKey;
	}

	public String getGroupKey () {
		return mGroupKey;
	}

	public String getValidator5() {
		return mValidator5;
	}

	public void setDisplayName (String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	public String getDisplayName () {
		// When isEmpty reports the display name empty, the key name is returned instead, and
		// toRestPojo and PropertyDataPOJO.getDisplayName both inherit this fallback.
		if (FlexCommonUtils.isEmpty(mDisplayName)) {
			return mPropertyKeyName;
		}

		return mDisplayName;
	}

	public void setDefaultValue (String pDefaultValue) {
		mDefaultValue = pDefaultValue;
	}

	public String getDefaultValue () {
		return mDefaultValue;
	}

	public void setIsDefaultValueExpression (String pIsDefaultValueExpression) {
		mIsDefaultValueExpression = pIsDefaultValueExpression;
	}

	public String getIsDefaultValueExpression () {
		return mIsDefaultValueExpression;
	}

	@JsonIgnore
	public boolean isDefaultValueExpression () {
		return "Y".equals(mIsDefaultValueExpression);
	}

	/**
	 * Sets the flag to indiate if for porperties that support dropdowns, this dropdown supports variant
	 * selection other than those supplied through the list data.
	 * @param pIsAllowsVariant
	 */
	public void setIsAllowsVariant (String pIsAllowsVariant) {
		mIsAllowsVariant = pIsAllowsVariant;
	}

	public String getIsAllowsVariant () {
		return mIsAllowsVariant;
	}

	public void setLengthPrecision (Integer pLengthPrecision) {
		mLengthPrecision = pLengthPrecision;
	}

	public Integer getLengthPrecision () {
		return mLengthPrecision;
	}

	// An empty mListData yields a fresh empty list. Otherwise mListData runs as a
	// ListDataEvaluationScript with the instances currently held by InstanceCache. Its result is
	// cast to String and split by FlexCommonUtils.toList. Every call reads the cache and evaluates
	// again; nothing is stored.
	public List<String> getEvaluatedListData () {
		List<String> listData = null;

		if (FlexCommonUtils.isEmpty(mListData)) {
			listData = new ArrayList<String>();
		} else {
			Instances instances = InstanceCache.singleton().getInstances();
			ListDataEvaluationScript script = new ListDataEvaluationScript(mListData, instances);
			String evaluatedListData = (String) script.eval();
			listData = FlexCommonUtils.toList(evaluatedListData);
		}

		return listData;
	}

	@JsonIgnore
	public boolean isAllowsVariant () {
		return "Y".equals(mIsAllowsVariant);
	}

	public void setMultiselect (String pMultiselect) {
		mMultiselect = pMultiselect;
	}

	public String getMultiselect () {
		return mMultiselect;
	}

	@JsonIgnore
	public boolean isMultiselect () {
		return "Y".equals(mMultiselect);
	}

	@JsonIgnore
	public boolean isProjectScoped () {
		// Scope matches are exact and case-sensitive, so "project" counts as neither PROJECT nor
		// ENVINST.
		return "PROJECT".equals(mPropertyScope);
	}

	@JsonIgnore
	public boolean isEnvironmentInstanceScoped () {
		return "ENVINST".equals(mPropertyScope);
	}

	// Uses getDisplayName, so the key-name fallback applies. Each Y/N string goes through
	// yesNoStringToBoolean. List data is split without evaluation, and only when it is non-null.
	// Validators, limits, sort fields and hide or disable rules are not copied.
	public PropertyDefinitionPojo toRestPojo () {
		PropertyDefinitionPojo pojo = new PropertyDefinitionPojo();
		pojo.setDataType (getDataType());
		pojo.setDefaultValue(getDefaultValue());
		pojo.setDescription(getDescription());
		pojo.setDisplayName(getDisplayName());
		pojo.setIsActive(FlexDeployCommonUtils.yesNoStringToBoolean(getIsActive()));
		pojo.setIsDefaultValueExpression(FlexDeployCommonUtils.yesNoStringToBoolean(getIsDefaultValueExpression()));
		pojo.setIsEncrypted(FlexDeployCommonUtils.yesNoStringToBoolean(getEncrypted()));
		pojo.setIsMultiselect(FlexDeployCommonUtils.yesNoStringToBoolean(getMultiselect()));
		pojo.setIsRequired(FlexDeployCommonUtils.yesNoStringToBoolean(getRequired()));
		if (getListData() != null) {
			pojo.setListData(FlexCommonUtils.toList(getListData()));
		}
		pojo.setName(getPropertyKeyName());
		pojo.setScope(getPropertyScope());
		pojo.setSubDataType(getSubDataType());
		pojo.setDisplayColumns(getDisplayColumns());
		pojo.setDisplayRows(getDisplayRows());
		return pojo;
	}
}
