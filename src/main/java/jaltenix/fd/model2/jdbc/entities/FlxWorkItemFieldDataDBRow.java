/*
 * Maps a work item's custom field value between its database row and a data object, and stores the
 * value as text in either a small or a large column. Typed values are converted to and from text
 * using the sub data type and multiselect flag of the property definition, which is looked up in
 * the cache by property definition id, so that id must be set before setFieldData or toDataObject
 * run. The lifecycle hooks take the id from a sequence on create, add a work item tracker to run
 * at commit on updates, write false into empty Boolean fields, and record change history on insert
 * and update.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.FieldDataTypeEnum;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkItemUpdatedTracker;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemFieldDataGenDBRow;
import jaltenix.fd.model2.pojo.FieldDefinitionDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public class FlxWorkItemFieldDataDBRow extends FlxWorkItemFieldDataGenDBRow {
    private static final long serialVersionUID = 4345669487545981603L;

    private static final String CLZ_NAM = FlxWorkItemFieldDataDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Copies the columns, then attaches a field definition built from the cached property
     * definition and turns the stored text into a typed value. If conversion throws, the error is
     * logged and field data stays unset. The field definition is marked invalid and given the
     * FDML-37406 message, so one bad value does not make the whole conversion fail.
     */
    @Override
    public FlxWorkItemFieldDataDataObject toDataObject() {
        String methodName = "toDataObject";
        FlxWorkItemFieldDataDataObject dobj = new FlxWorkItemFieldDataDataObject();
        dobj.setFlxWorkItemFieldDataId(this.getFlxWorkItemFieldDataId());
        dobj.setFlxWorkItemId(this.getFlxWorkItemId());
        dobj.setPropertyDefinitionId(this.getPropertyDefinitionId());
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());
        PropertyDefinitionPOJO propertyDef = PropertyKeyDefinitionCache.singleton()
                .getPropertyKeyDefinitionById(this.getPropertyDefinitionId());
        FieldDefinitionDataObject fieldDef = new FieldDefinitionDataObject();
        fieldDef.fromPropertyDefinitionPOJO(propertyDef);
        dobj.setFieldDefinition(fieldDef);
        String rawData = this.getFieldDataAsString();
        try {
            Serializable converted = this.fieldDataFromString(rawData);
            dobj.setFieldData(converted);
        } catch (Exception e) {
            LOG.logInfo(methodName, "Invalid value {0} found for field {1} of work item {2}",
                    new Object[]{rawData, propertyDef.getPropertyKeyName(), this.getFlxWorkItemId()});
            FlexDeployAPIException apiE = new FlexDeployAPIException(e, "FDML-37406", propertyDef.getDisplayName(),
                    this.getFlxWorkItemId());
            fieldDef.setIsValid(false);
            fieldDef.appendValidationMessage(apiE.getPlainMessage());
        }

        return dobj;
    }

    /**
     * Work item id and property definition id are copied only while the row is new, so an existing
     * row keeps its keys. Field data is always overwritten, and a null value clears both columns.
     * The version number is taken only when supplied.
     */
    @Override
    public void fromDataObject(FlxWorkItemFieldDataDataObject dobj) {
        if (this.isNew()) {
            this.setFlxWorkItemId(dobj.getFlxWorkItemId());
            this.setPropertyDefinitionId(dobj.getPropertyDefinitionId());
        }
        this.setFieldData(dobj.getFieldData());
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * The id comes from CONFIGURATION_SEQ and is assigned after the parent initialization has run.
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        this.setFlxWorkItemFieldDataId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    }

    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDML(pDMLType, pTxn);
        // 2 = update
        if (2 == pDMLType && !"webhook".equalsIgnoreCase(this.getCurrentUserName())) {
            // For updates by any user except "webhook" (compared without case), the parent work
            // item is loaded and a tracker for it is added to the transaction's commit trackers.
            FlxWorkItemDBRow workItemDBRow = FlxWorkItemDBRow.getTableDef()
                    .selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), this.getFlxWorkItemId());
            WorkItemUpdatedTracker workItemUpdatedTracker = new WorkItemUpdatedTracker(workItemDBRow);
            pTxn.addCommitTracker(workItemUpdatedTracker);
        }
        // This check is not limited to one DML type. A Boolean field whose small and large columns
        // give no text is written as false.
        if (FieldDataTypeEnum.Boolean.name().equals(this.getPropertyKeyDefinition().getSubDataType())
                && this.getFieldDataAsString() == null) {
            this.setFieldData(false);
        }

    }

    /**
     * Prefers the small column and falls back to the large one when small is null or empty.
     * Because setFieldData fills at most one column, this returns whichever column holds the
     * value, or null.
     */
    public String getFieldDataAsString() {
        String data = null;
        String smallValue = this.getFieldDataSmall();
        if (FlexCommonUtils.isNotEmpty(smallValue)) {
            data = smallValue;
        } else {
            data = this.getFieldDataLarge();
        }
        return data;
    }

    /**
     * Uses the same small-then-large choice, but reads the attribute values as loaded from the
     * database rather than the current ones. _beforeUpdate uses this as the old value in change
     * history.
     */
    public String getDbFieldDataAsString() {
        String data = null;
        String smallValue = (String) this.getDbAttributeValue(FIELDDATASMALL_INDEX);
        if (FlexCommonUtils.isNotEmpty(smallValue)) {
            data = smallValue;
        } else {
            data = (String) this.getDbAttributeValue(FIELDDATALARGE_INDEX);
        }
        return data;
    }

    /**
     * Set field data value, large will be used if the string is longer than 3000
     * characters and does not fit into a single 3900 character chunk
     *
     * @param pData the value to store
     */
    public void setFieldData(Serializable pData) {
        String methodName = "setFieldData";
        String data = fieldDataToString(pData);
        // A null value, or a value that converts to null, clears both columns, so
        // getFieldDataAsString returns null.
        if (data == null) {
            this.setFieldDataLarge(null);
            this.setFieldDataSmall(null);
        } else {
            // The large column is chosen only when the text is over 3000 characters and the split
            // returns more than one chunk. For example, 2000 characters go straight to the small
            // column without any split.
            boolean large = data.length() > 3000;
            if (large) {
                List<String> splitValueList = FlexCommonUtils.splitStringIntoChunks(data, 3900);

                large = splitValueList.size() > 1;
            }
            // Exactly one column keeps the text and the other is nulled. Without this, a stale
            // small value would hide a new large one, because reads prefer the small column.
            if (large) {
                LOG.logInfo(methodName, "Using large value for {0}", new Object[]{this.getFlxWorkItemFieldDataId()});
                this.setFieldDataLarge(data);
                this.setFieldDataSmall(null);
            } else {
                this.setFieldDataLarge(null);
                this.setFieldDataSmall(data);
            }
        }
    }

    /**
     * True when either storage column is reported as updated. _beforeUpdate uses this to decide
     * whether to record history.
     */
    public boolean isFieldDataUpdated() {
        boolean updated = this.isAttributeUpdated(FIELDDATALARGE_INDEX)
                || this.isAttributeUpdated(FIELDDATASMALL_INDEX);
        return updated;
    }

    /**
     * Null or empty text gives null. Otherwise the text is parsed by the DataTypeEnum of the
     * field's sub data type, as a list when the field is multiselect. Parse exceptions propagate
     * to the catch in toDataObject.
     */
    private Serializable fieldDataFromString(String pFieldData) {
        if (FlexCommonUtils.isEmpty(pFieldData)) {
            return null;
        }
        // get sub data type
        PropertyDefinitionPOJO keyDefinition = this.getPropertyKeyDefinition();
        DataTypeEnum dataTypeEnum = FieldDataTypeEnum.getInstance(keyDefinition.getSubDataType()).getDataType();
        if (keyDefinition.isMultiselect()) {
            return dataTypeEnum.fromStringList(pFieldData);
        } else {
            return dataTypeEnum.fromString(pFieldData);
        }
    }

    /**
     * The inverse of fieldDataFromString. A null value gives null, and multiselect values are
     * written with toStringList.
     */
    private String fieldDataToString(Serializable pFieldData) {
        if (pFieldData == null) {
            return null;
        }
        // get sub data type
        PropertyDefinitionPOJO keyDefinition = this.getPropertyKeyDefinition();
        DataTypeEnum dataTypeEnum = FieldDataTypeEnum.getInstance(keyDefinition.getSubDataType()).getDataType();
        if (keyDefinition.isMultiselect()) {
            return dataTypeEnum.toStringList(pFieldData);
        } else {
            return dataTypeEnum.toString(pFieldData);
        }
    }

    /**
     * Looks up the definition in the cache on every call. Nothing is held on the row.
     */
    public PropertyDefinitionPOJO getPropertyKeyDefinition() {
        return PropertyKeyDefinitionCache.singleton()
                .getPropertyKeyDefinitionById(this.getPropertyDefinitionId());
    }

    /**
     * When either column changed, records a change history entry against the work item. The
     * attribute is the property key name, the old text comes from the database values and the new
     * text from the current values.
     */
    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_beforeUpdate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._beforeUpdate(pTxn);
        if (this.isFieldDataUpdated()) {
            String oldValue = this.getDbFieldDataAsString();
            String newValue = this.getFieldDataAsString();

            new CreateChangeHistory(pTxn).updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM, this.getFlxWorkItemId(),
                            this.getFlxWorkItemId().toString())
                    .attribute(this.getPropertyKeyDefinition().getPropertyKeyName()).oldValue(oldValue)
                    .newValue(newValue)
                    .recordHistory();
        }
        LOG.logFinerExiting(methodName);

    }

    /**
     * Only a successful insert with a non-empty value records history, and that entry carries just
     * a new value. Empty inserts leave no entry.
     */
    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {

        String methodName = "_afterInsert";
        LOG.logFinerEntering(methodName, new Object[]{pTxn, Boolean.valueOf(pSuccess)});
        super._afterInsert(pTxn, pSuccess);
        if (pSuccess) {
            String value = this.getFieldDataAsString();
            if (FlexCommonUtils.isNotEmpty(value)) {
                new CreateChangeHistory(pTxn).updated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM, this.getFlxWorkItemId(),
                                this.getFlxWorkItemId().toString())
                        .attribute(this.getPropertyKeyDefinition().getPropertyKeyName()).newValue(value)
                        .recordHistory();
            }
        }
        LOG.logFinerExiting(methodName);
    }
}
