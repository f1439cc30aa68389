/*
 * Holds the definition of one workflow input variable: its name, type, description, initial value,
 * display size, list data, numeric bounds, length precision, validator script and flags. Getters
 * marked nullable through GraphQueryFieldMeta describe which fields may be absent in query
 * results, and list data is declared as a CSV scalar. An instance is either built empty and filled
 * through setters, or copied field by field from a VariableType in one constructor call. Display
 * name reads fall back to the name, so callers get a label even when only the name was set.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.jaxb.workflow.model.VariableType;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.annotations.ScalarEnum;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * 
 * WorkflowInputDefDataObject
 * 
 */
public class WorkflowInputDefDataObject extends FlexDataObject {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -2114630006096838269L;
	
    /**
     * Serves both as the identifier and as the label that getDisplayName returns when no display
     * name is stored.
     */
    private String mName;
    private String mDescription;
    /**
     * Filled by the VariableType constructor through DataTypeEnum.getInstance on the type's string
     * value, not by copying an enum directly.
     */
    private DataTypeEnum mType;
    private String mInitialValue;
    private String mDisplayName;
    /**
     * Null after the no-argument constructor until set; the VariableType constructor always stores
     * a non-null value here.
     */
    private Boolean mIsRequired;
    private Boolean mIsEncrypted;
    /**
     * Copied as given from VariableType, so unlike the required and encrypted flags it may stay
     * null.
     */
    private Boolean mInitialValueExpression;
    private Integer mDisplayRows;
    private Integer mDisplayColumns;
    private String mListData;
    /**
     * Min and max are stored independently; this class never checks that min is less than or equal
     * to max.
     */
    private Long mMinValue;
    private Long mMaxValue;
    private Integer mLengthPrecision;
    private String mValidatorScript;
    private Boolean mMultiselect;
    
    public WorkflowInputDefDataObject() {
    }
    
    /**
     * pVariableType must not be null, and neither may its getType(), because value() is called on
     * that result; either null ends in a NullPointerException.
     */
    public WorkflowInputDefDataObject(VariableType pVariableType) {
	    setDescription(pVariableType.getDescription());
	    setDisplayColumns(pVariableType.getDisplayColumns());
	    setDisplayRows(pVariableType.getDisplayRows());
	    setInitialValue(pVariableType.getInitialValue());
	    setInitialValueExpression(pVariableType.isInitialValueExpression());
	    // Collapses a missing flag to false: a null isEncrypted() stores false and Boolean.TRUE
	    // stores true, so this field is never null after this constructor.
	    setIsEncrypted(pVariableType.isEncrypted() == null ? false : pVariableType.isEncrypted().booleanValue());
	    // Same null-to-false rule as the encrypted flag, applied to the required flag.
	    setIsRequired(pVariableType.isRequired() == null ? false : pVariableType.isRequired().booleanValue());
	    setLengthPrecision(pVariableType.getLengthPrecision());
	    setListData(pVariableType.getListData());
	    setMaxValue(pVariableType.getMaxValue());
	    setMinValue(pVariableType.getMinValue());
	    // Multiselect gets no null default here, so a VariableType without the flag leaves this
	    // field null.
	    setMultiselect(pVariableType.isMultiselect());
	    setName(pVariableType.getName());
	    setType(DataTypeEnum.getInstance(pVariableType.getType().value()));
	    setValidatorScript(pVariableType.getValidatorScript());
	    setDisplayName(pVariableType.getDisplayName());
    }
    
    /**
     * @param pName pName
     */
    public void setName(String pName) {
        mName = pName;
    }

    /**
     * @return String
     */
    public String getName() {
        return mName;
    }

    /**
     * @param pDescription pDescription
     */
    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    /**
     * @return String
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }

    /**
     * @param pType pType
     */
    public void setType(DataTypeEnum pType) {
        mType = pType;
    }

    /**
     * @return DataTypeEnum
     */
    public DataTypeEnum getType() {
        return mType;
    }

    /**
     * @param pInitialValue pInitialValue
     */
    public void setInitialValue(String pInitialValue) {
        mInitialValue = pInitialValue;
    }

    /**
     * @return String
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getInitialValue() {
        return mInitialValue;
    }

    /**
     * @param pDisplayName pDisplayName
     */
    public void setDisplayName(String pDisplayName) {
        mDisplayName = pDisplayName;
    }

    /**
     * @return String
     */
    public String getDisplayName() {
    	// When FlexCommonUtils.isEmpty reports the stored display name as empty, the name is
    	// returned instead; for example, name "region" with no display name reads back as
    	// "region". The setter stores the raw value, so the fallback happens only on read, and the
    	// result is null if the name is also null.
    	if (FlexCommonUtils.isEmpty(mDisplayName)){
        	return mName;
    	}
        return mDisplayName;
    }

    /**
     * @param pIsRequired pIsRequired
     */
    public void setIsRequired(Boolean pIsRequired) {
        mIsRequired = pIsRequired;
    }

    /**
     * @return Boolean
     */
    public Boolean getIsRequired() {
        return mIsRequired;
    }

    /**
     * @param pIsEncrypted pIsEncrypted
     */
    public void setIsEncrypted(Boolean pIsEncrypted) {
        mIsEncrypted = pIsEncrypted;
    }

    /**
     * @return Boolean
     */
    public Boolean getIsEncrypted() {
        return mIsEncrypted;
    }

    /**
     * @param pInitialValueExpression pInitialValueExpression
     */
    public void setInitialValueExpression(Boolean pInitialValueExpression) {
        mInitialValueExpression = pInitialValueExpression;
    }

    /**
     * @return Boolean
     */
    public Boolean getInitialValueExpression() {
        return mInitialValueExpression;
    }

    /**
     * @param pDisplayRows pDisplayRows
     */
    public void setDisplayRows(Integer pDisplayRows) {
        mDisplayRows = pDisplayRows;
    }

    /**
     * @return Integer
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getDisplayRows() {
        return mDisplayRows;
    }

    /**
     * @param pDisplayColumns pDisplayColumns
     */
    public void setDisplayColumns(Integer pDisplayColumns) {
        mDisplayColumns = pDisplayColumns;
    }

    /**
     * @return Integer
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getDisplayColumns() {
        return mDisplayColumns;
    }

    /**
     * @param pListData pListData
     */
    public void setListData(String pListData) {
        mListData = pListData;
    }

    /**
     * @return String
     */
    @GraphQueryFieldMeta(nullable = true, scalarType = ScalarEnum.CSV)
    public String getListData() {
        // The raw string is returned unchanged; splitting into values is left to whatever honours
        // the CSV scalar type in the annotation.
        return mListData;
    }

    /**
     * @param pMinValue pMinValue
     */
    public void setMinValue(Long pMinValue) {
        mMinValue = pMinValue;
    }

    /**
     * @return Long
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getMinValue() {
        return mMinValue;
    }

    /**
     * @param pMaxValue pMaxValue
     */
    public void setMaxValue(Long pMaxValue) {
        mMaxValue = pMaxValue;
    }

    /**
     * @return Long
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getMaxValue() {
        return mMaxValue;
    }

    /**
     * @param pLengthPrecision pLengthPrecision
     */
    public void setLengthPrecision(Integer pLengthPrecision) {
        mLengthPrecision = pLengthPrecision;
    }

    /**
     * @return Integer
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getLengthPrecision() {
        return mLengthPrecision;
    }

    /**
     * @param pValidatorScript pValidatorScript
     */
    public void setValidatorScript(String pValidatorScript) {
        mValidatorScript = pValidatorScript;
    }

    /**
     * @return String
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getValidatorScript() {
        return mValidatorScript;
    }

    /**
     * @param pMultiselect pMultiselect
     */
    public void setMultiselect(Boolean pMultiselect) {
        mMultiselect = pMultiselect;
    }

    /**
     * @return Boolean
     */
    @GraphQueryFieldMeta(nullable = true)
    public Boolean getMultiselect() {
        return mMultiselect;
    }


}
