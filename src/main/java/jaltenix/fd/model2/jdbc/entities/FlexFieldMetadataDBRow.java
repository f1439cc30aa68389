/*
 * Maps one flexfield metadata record between its database row and a data object, and hooks into
 * the row lifecycle of its generated superclass. On create it takes an id from a sequence and sets
 * starting flags. Before an update it records change history for changes to code, active flag,
 * display name, required, visible and datatype. On validation it runs a chain of checks that stops
 * at the first one to throw, and after commit it clears the flexfield metadata caches. Flags are
 * kept as "Y"/"N" strings in the row and exposed as Boolean values in the data object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.script.FlexfieldDefaultValueScript;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.FlexFieldMetadataGenDBRow;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.script.Flexfield2ValidationScript;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

public class FlexFieldMetadataDBRow extends FlexFieldMetadataGenDBRow {

    private static final long serialVersionUID = 1267457263891580543L;

    private static final String CLZ_NAM = FlexFieldMetadataDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // The id comes from the CONFIGURATION_SEQ sequence. A new field starts inactive, optional
        // and visible. Because it is inactive, validateCode, validateDatatype and
        // validateDisplayName accept empty values until IsActive becomes "Y".
        setFlexFieldMetadataId(_nextSequenceNumber("CONFIGURATION_SEQ"));
        setIsActive("N");
        setIsRequired("N");
        setIsVisible("Y");
    }

    @Override
    public void _afterCommit() {
        super._afterCommit();
        // Both the local metadata cache and the copy held through the asynchronous API caller are
        // cleared, so neither keeps metadata read before this commit.
        FlexfieldMetadata2Cache.singleton().clear();
        AsyncAPICall.singleton().clearFlexfieldMetadataCache();
    }

    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_beforeUpdate";
        LOG.logFinerEntering(methodName, pTxn);
        super._beforeUpdate(pTxn);

        // History entries name the field as the object name and column name joined by a hyphen;
        // for example, object "A" and column "C" give "A-C". Current values are used, not the
        // values read from the database.
        final String currentFlexFieldName = getObjectName() + '-' + getColumnName();
        // Each tracked attribute is checked on its own, so one update can write several history
        // entries. The value read from the database is the old value and the getter gives the new
        // one. Changes to other columns, such as description, limits, list data or scripts, write
        // no history.
        if (isAttributeUpdated(CODE_INDEX)) {
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                    .attribute(ChangeHistoryAttributeNameEnum.CODE)
                    .oldValue((String) getDbAttributeValue(CODE_INDEX))
                    .newValue(getCode())
                    .recordHistory();
        }
        if (isAttributeUpdated(ISACTIVE_INDEX)) {
            // Only an exact "N" counts as inactivation; any other value, including null, is
            // recorded as an activation.
            if ("N".equals(getIsActive())) {
                new CreateChangeHistory(pTxn).inactivated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                        .recordHistory();
            } else {
                new CreateChangeHistory(pTxn).activated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                        .recordHistory();
            }
        }
        if (isAttributeUpdated(DISPLAYNAME_INDEX)) {
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                    .attribute(ChangeHistoryAttributeNameEnum.NAME)
                    .oldValue((String) getDbAttributeValue(DISPLAYNAME_INDEX))
                    .newValue(getDisplayName())
                    .recordHistory();
        }
        if (isAttributeUpdated(ISREQUIRED_INDEX)) {
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                    .attribute(ChangeHistoryAttributeNameEnum.IS_REQUIRED)
                    .oldValue((String) getDbAttributeValue(ISREQUIRED_INDEX))
                    .newValue(getIsRequired())
                    .recordHistory();
        }
        if (isAttributeUpdated(ISVISIBLE_INDEX)) {
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                    .attribute(ChangeHistoryAttributeNameEnum.IS_VISIBLE)
                    .oldValue((String) getDbAttributeValue(ISVISIBLE_INDEX))
                    .newValue(getIsVisible())
                    .recordHistory();
        }
        if (isAttributeUpdated(DATATYPE_INDEX)) {
            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.FLEXFIELDS, getFlexFieldMetadataId(), currentFlexFieldName)
                    .attribute(ChangeHistoryAttributeNameEnum.DATATYPE)
                    .oldValue((String) getDbAttributeValue(DATATYPE_INDEX))
                    .newValue(getDatatype())
                    .recordHistory();
        }
        LOG.logFinerExiting(methodName);
    }


    /**
     * Copies every column, including the audit columns and version number, and turns the "Y"/"N"
     * flags into Boolean objects through toBooleanObject.
     */
    @Override
    public FlexFieldMetadataDataObject toDataObject() {
        FlexFieldMetadataDataObject dobj = new FlexFieldMetadataDataObject();
        dobj.setFlexFieldMetadataId(getFlexFieldMetadataId());
        dobj.setCode(getCode());
        dobj.setColumnName(getColumnName());

        dobj.setDatatype(getDatatype());
        dobj.setSubDatatype(getSubDatatype());
        dobj.setDefaultValue(getDefaultValue());
        dobj.setDescription(getDescription());
        dobj.setDisplayColumns(getDisplayColumns());

        dobj.setDisplayName(getDisplayName());
        dobj.setDisplayRows(getDisplayRows());

        dobj.setIsActive(toBooleanObject(getIsActive()));
        dobj.setIsRequired(toBooleanObject(getIsRequired()));
        dobj.setIsVisible(toBooleanObject(getIsVisible()));

        dobj.setLength(getLength());
        dobj.setListData(getListData());
        dobj.setMaxValue(getMaxValue());

        dobj.setMinValue(getMinValue());
        dobj.setObjectName(getObjectName());
        dobj.setValidator1(getValidator1());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    /**
     * This is a full replace: every editable column is set from the data object, so a null there
     * clears the column. The id and audit columns are not taken from the data object.
     */
    @Override
    public void fromDataObject(FlexFieldMetadataDataObject dobj) {
        setCode(dobj.getCode());
        // The column name is accepted only while the row is new, so a full update cannot move an
        // existing field to another column.
        if (isNew()) {
            setColumnName(dobj.getColumnName());
        }
        setDatatype(dobj.getDatatype());
        setSubDatatype(dobj.getSubDatatype());
        setDefaultValue(dobj.getDefaultValue());
        setDescription(dobj.getDescription());
        setDisplayColumns(dobj.getDisplayColumns());
        setDisplayName(dobj.getDisplayName());
        setDisplayRows(dobj.getDisplayRows());
        setIsActive(fromBoolean(dobj.getIsActive()));
        setIsRequired(fromBoolean(dobj.getIsRequired()));
        setIsVisible(fromBoolean(dobj.getIsVisible()));
        setLength(dobj.getLength());
        setListData(dobj.getListData());
        setMaxValue(dobj.getMaxValue());
        setMinValue(dobj.getMinValue());
        setObjectName(dobj.getObjectName());
        setValidator1(dobj.getValidator1());
        // A missing version number keeps the one loaded with the row instead of nulling it.
        if(dobj.getVersionNumber() != null){
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Runs after the superclass checks. Each check throws FlexDeployValidationException with its
     * own message code, so the first failure ends validation and the later checks do not run.
     */
    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName ="_customValidate";
        LOG.logFinerEntering(methodName,pTxn);
        super._customValidate(pTxn);
        validateFlexFieldStartsWithLetter();
        validateCode();
        validateDatatype();
        validateDisplayName();
        validateMinMaxValue();
        validateDefaultValueScript();
        validateValidatorScript();
        LOG.logFinerExiting(methodName);
    }

    private void validateFlexFieldStartsWithLetter() throws SQLException {
        // An empty code is skipped here; whether it may be empty is decided by validateCode from
        // the active flag.
        if (FlexCommonUtils.isNotEmpty(getCode())) {
            if (!FlexCommonUtils.isStartsWithLetter(getCode())) {
                throw new FlexDeployValidationException("FDML-37000", getCode());
            }
        }
    }

    /**
     * This is a partial update: only non-null fields are applied, so a null cannot clear a column.
     * Unlike fromDataObject, it also sets the column name on existing rows, and it does not apply
     * display name, sub-datatype or version number.
     */
    @Override
    public void fromDataObjectPatch(FlexFieldMetadataDataObject dataObj) {
        if (dataObj.getIsActive() != null) {
            setIsActive(fromBooleanObject(dataObj.getIsActive()));
        }
        if (dataObj.getColumnName() != null) {
            setColumnName(dataObj.getColumnName());
        }
        if (dataObj.getIsRequired() != null) {
            setIsRequired(fromBooleanObject(dataObj.getIsRequired()));
        }
        if (dataObj.getIsVisible() != null) {
            setIsVisible(fromBooleanObject(dataObj.getIsVisible()));
        }
        if (dataObj.getObjectName() != null) {
            setObjectName(dataObj.getObjectName());
        }
        if (dataObj.getCode() != null) {
            setCode(dataObj.getCode());
        }
        if (dataObj.getDatatype() != null) {
            setDatatype(dataObj.getDatatype());
        }
        if (dataObj.getDescription() != null) {
            setDescription(dataObj.getDescription());
        }
        if (dataObj.getMaxValue() != null) {
            setMaxValue(dataObj.getMaxValue());
        }
        if (dataObj.getMinValue() != null) {
            setMinValue(dataObj.getMinValue());
        }
        if (dataObj.getLength() != null) {
            setLength(dataObj.getLength());
        }
        if (dataObj.getListData() != null) {
            setListData(dataObj.getListData());
        }
        if (dataObj.getValidator1() != null) {
            setValidator1(dataObj.getValidator1());
        }
        if (dataObj.getDefaultValue() != null) {
            setDefaultValue(dataObj.getDefaultValue());
        }
        if (dataObj.getDisplayColumns() != null) {
            setDisplayColumns(dataObj.getDisplayColumns());
        }
        if (dataObj.getDisplayRows() != null) {
            setDisplayRows(dataObj.getDisplayRows());
        }
    }

    private void validateCode() {
        final String methodName = "validateCode";
        LOG.logFinerEntering(methodName);
        // Code is required only when the field is active: IsActive "Y" with an empty code fails,
        // while IsActive "N" with an empty code passes.
        if ("Y".equals(getIsActive()) && FlexCommonUtils.isEmpty(getCode())) {
            throw new FlexDeployValidationException("FDML-37001", getColumnNameForValidation());
        }
        LOG.logFinerExiting(methodName);
    }

    private void validateDatatype() {
        final String methodName = "validateDatatype";
        LOG.logFinerEntering(methodName);
        // The same active-only rule as validateCode, applied to the datatype.
        if ("Y".equals(getIsActive()) && FlexCommonUtils.isEmpty(getDatatype())) {
            throw new FlexDeployValidationException("FDML-37002", getColumnNameForValidation());
        }
        LOG.logFinerExiting(methodName);
    }

    private void validateDisplayName() {
        final String methodName = "validateDisplayName";
        LOG.logFinerEntering(methodName);
        // The same active-only rule, applied to the display name.
        if ("Y".equals(getIsActive()) && FlexCommonUtils.isEmpty(getDisplayName())) {
            throw new FlexDeployValidationException("FDML-37003", getColumnNameForValidation());
        }
        LOG.logFinerExiting(methodName);
    }

    private void validateMinMaxValue() {
        final String methodName = "validateMinMaxValue";
        LOG.logFinerEntering(methodName);
        // Checked only when both limits are set. Equal limits pass, so min 5 with max 5 is
        // accepted, while min 5 with max 3 fails.
        if (getMinValue() != null && getMaxValue() != null) {
            if (getMaxValue() < getMinValue()) {
                throw new FlexDeployValidationException("FDML-37004", getColumnNameForValidation());
            }
        }
        LOG.logFinerExiting(methodName);
    }

    private void validateDefaultValueScript() {
        final String methodName = "validateDefaultValueScript";
        LOG.logFinerEntering(methodName);
        boolean scriptValid = true;
        // An empty default value skips the script check. Otherwise the script is checked through
        // FlexfieldDefaultValueScript.validate(true), and its error message is passed into the
        // exception.
        if (FlexCommonUtils.isNotEmpty(getDefaultValue())) {
            FlexfieldDefaultValueScript eval = new FlexfieldDefaultValueScript(getDefaultValue());
            scriptValid = eval.validate(true);
            if (!scriptValid) {
                throw new FlexDeployValidationException("FDML-37005",getColumnNameForValidation(), eval.getScriptValidationErrorMessage());
            }
            LOG.logFinerExiting(methodName);
        }
    }

    private void validateValidatorScript() {
        final String methodName = "validateValidatorScript";
        LOG.logFinerEntering(methodName);
        boolean scriptValid = true;
        // Follows the same pattern as the default-value check, using the validation script type on
        // the validator1 text.
        if (FlexCommonUtils.isNotEmpty(getValidator1())) {
            Flexfield2ValidationScript eval = new Flexfield2ValidationScript(getValidator1());
            scriptValid = eval.validate(true);
            if (!scriptValid) {
                throw new FlexDeployValidationException("FDML-37006",getColumnNameForValidation(), eval.getScriptValidationErrorMessage());
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Builds the label used in validation messages by dropping the FLEX_FIELD_ prefix from the
     * column name; for example, "FLEX_FIELD_7" becomes "FlexField #7". A column name must be set,
     * since replace is called on it.
     */
    private String getColumnNameForValidation() {
        final String FLEX_FIELD_NAME = "FlexField #";
        String name = super.getColumnName();
        return FLEX_FIELD_NAME + name.replace("FLEX_FIELD_","");
    }


}
