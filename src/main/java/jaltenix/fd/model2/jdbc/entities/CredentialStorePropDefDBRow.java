/*
 * Maps credential store property definitions between database rows, data objects and CSV input,
 * and enforces their rules. toDataObject, fromDataObject and fromDataObjectPatch copy fields
 * across and convert the Y/N string flags to booleans and back. The overridden setters for the
 * encrypted flag and the datatype clear fields that do not apply, so the order of set calls
 * decides which values survive. Framework hooks assign an id and defaults on create, add
 * validators and an uppercase rule for the property name, and strip defaults from encrypted
 * definitions on update. They also delete dependent property rows before a delete and clear the
 * credential store provider cache after commit.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CredentialStoreProviderCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.CredentialCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStorePropDefGenDBRow;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class CredentialStorePropDefDBRow extends CredentialStorePropDefGenDBRow {
    /*==========================================================================
     * Constants
     *==========================================================================
     */

    /** serialVersionUID */
    private static final long serialVersionUID = -3443816148701072722L;

    private static final String CLZ_NAM = CredentialStorePropDefDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    /**
     * Converts the entity row to a data object.
     *
     * @return A data object.
     */
    @Override
    public CredentialStorePropDefDataObject toDataObject() {
        // Copies every column, including the id, audit columns and version, so the data object
        // mirrors the row exactly.
        CredentialStorePropDefDataObject dobj = new CredentialStorePropDefDataObject();

        dobj.setCredentialStorePropDefId(getCredentialStorePropDefId());
        dobj.setCredentialStoreDefId(getCredentialStoreDefId());
        dobj.setDefaultValue(getDefaultValue());
        dobj.setDescription(getDescription());
        dobj.setDisplayColumns(getDisplayColumns());
        dobj.setDisplayName(getDisplayName());
        dobj.setDisplayRows(getDisplayRows());
        // Flags are stored as Y/N strings; toBoolean turns each one into the data object's
        // boolean.
        dobj.setIsActive(toBoolean(getIsActive()));
        dobj.setIsEncrypted(toBoolean(getIsEncrypted()));
        dobj.setIsMultiselect(toBoolean(getIsMultiselect()));
        dobj.setIsRequired(toBoolean(getIsRequired()));
        dobj.setLength(getLength());
        dobj.setListData(getListData());
        dobj.setMaxValue(getMaxValue());
        dobj.setMinValue(getMinValue());
        dobj.setPropertyDatatype(getPropertyDatatype());
        dobj.setPropertyName(getPropertyName());
        dobj.setSortNumber(getSortNumber());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /**
     * Updates the entity row based on the given data object.
     *
     * @param dobj The data object.
     */
    @Override
    public void fromDataObject(final CredentialStorePropDefDataObject dobj)
    {
        // The owning store id is copied only for new rows, so this method cannot move an existing
        // definition to another store; the row's own id is never taken from the data object.
        if (isNew()) {
            setCredentialStoreDefId(dobj.getCredentialStoreDefId());
        }

        setDefaultValue(dobj.getDefaultValue());
        setDescription(dobj.getDescription());
        setDisplayColumns(dobj.getDisplayColumns());
        setDisplayName(dobj.getDisplayName());
        setDisplayRows(dobj.getDisplayRows());
        setIsActive(fromBooleanObject(dobj.getIsActive()));
        // Applied after the default value, so a Y here clears the default value that was copied
        // just above.
        setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
        setIsMultiselect(fromBooleanObject(dobj.getIsMultiselect()));
        setIsRequired(fromBooleanObject(dobj.getIsRequired()));
        setLength(dobj.getLength());
        setListData(dobj.getListData());
        setMaxValue(dobj.getMaxValue());
        setMinValue(dobj.getMinValue());
        // Applied after length, list data, min and max. A String datatype clears the min and max
        // copied above. Any other datatype clears length and list data and forces the encrypted
        // flag back to N, whatever the data object held.
        setPropertyDatatype(dobj.getPropertyDatatype());
        setPropertyName(dobj.getPropertyName());
        setSortNumber(dobj.getSortNumber());

        // A missing version keeps the row's current version rather than nulling it.
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Updates the entity row with values in the data object which have 'not null' values.
     *
     * @param dobj The data object.
     */
    @Override
    public void fromDataObjectPatch(final CredentialStorePropDefDataObject dobj)
    {
        // Only non-null fields are copied, so a patch cannot clear a field by sending null. The
        // setter side effects still apply: a patch that sets the encrypted flag to Y and a
        // datatype of Integer ends with the flag N, because the datatype is applied later.
        if (dobj.getDefaultValue() != null) {
            setDefaultValue(dobj.getDefaultValue());
        }

        if (dobj.getDescription() != null) {
            setDescription(dobj.getDescription());
        }

        if (dobj.getDisplayColumns() != null) {
            setDisplayColumns(dobj.getDisplayColumns());
        }

        if (dobj.getDisplayName() != null) {
            setDisplayName(dobj.getDisplayName());
        }

        if (dobj.getDisplayRows() != null) {
            setDisplayRows(dobj.getDisplayRows());
        }

        if (dobj.getIsActive() != null) {
            setIsActive(fromBooleanObject(dobj.getIsActive()));
        }

        if (dobj.getIsEncrypted() != null) {
            setIsEncrypted(fromBooleanObject(dobj.getIsEncrypted()));
        }

        if (dobj.getIsMultiselect() != null) {
            setIsMultiselect(fromBooleanObject(dobj.getIsMultiselect()));
        }

        if (dobj.getIsRequired() != null) {
            setIsRequired(fromBooleanObject(dobj.getIsRequired()));
        }

        if (dobj.getLength() != null) {
            setLength(dobj.getLength());
        }

        if (dobj.getListData() != null) {
            setListData(dobj.getListData());
        }

        if (dobj.getMaxValue() != null) {
            setMaxValue(dobj.getMaxValue());
        }

        if (dobj.getMinValue() != null) {
            setMinValue(dobj.getMinValue());
        }

        if (dobj.getPropertyDatatype() != null) {
            setPropertyDatatype(dobj.getPropertyDatatype());
        }

        if (dobj.getPropertyName() != null) {
            setPropertyName(dobj.getPropertyName());
        }

        if (dobj.getSortNumber() != null) {
            setSortNumber(dobj.getSortNumber());
        }

        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Called during {@link #create(jaltenix.fd.model2.api.FlexDeployAPITransaction)} automatically to perform any
     * initialization after the new row is instantiated.
     *
     * @param pTxn An open transaction.
     * @throws java.sql.SQLException If an underlying exception occurs.
     */
    @Override
    public void _initializeCalledFromCreate(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });

        // Parent initialization runs first. The id then comes from the CREDENTIAL_SEQ sequence,
        // the same sequence name that CredentialStorePropertyDBRow uses for its ids.
        super._initializeCalledFromCreate(pTxn);

        //
        // Generate next sequence number.
        //
        setCredentialStorePropDefId(_nextSequenceNumber("CREDENTIAL_SEQ"));
        
        //
        // Default new credential store property definitions to required.
        //
        setIsRequired("Y");
        setIsActive("Y");
        setIsEncrypted("N");
        // Set after the encrypted flag; the String branch of setPropertyDatatype only clears min
        // and max, so the N just set is kept.
        setPropertyDatatype("String");
        setIsMultiselect("N");

        LOG.logFinerExiting(methodName);
    }

    /**
     * Called by the framework automatically before {@link #insert} and {@link #update}. Subclasses should override
     * this to perform needed actions before the DML is processed.
     *
     * @param pDMLType DML type to be processed.
     * @param pTxn An open transaction.
     * @throws java.sql.SQLException If an underlying exception occurs.
     */
    @Override
    public void _beforeDML(final int pDMLType, final FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "_beforeDML";
        LOG.logFinerEntering(methodName, new Object[] { pDMLType });

        super._beforeDML(pDMLType, pTxn);

        //
        // Add tracker for credential cache cleanup.
        //
        pTxn.addCommitTracker(new CredentialCacheClearTracker(CredentialStorePropDefDBRow.class));

        LOG.logFinerExiting(methodName);
    }
    
    @Override
    public void _beforeUpdate(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "_beforeUpdate";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });

        super._beforeUpdate(pTxn);
        
        // On update, an encrypted definition keeps no default value, even one set after the flag,
        // which the setIsEncrypted override alone would not catch.
        if ("Y".equals(getIsEncrypted()) && FlexCommonUtils.isNotEmpty(getDefaultValue())) {
            setDefaultValue(null);
        }

        LOG.logFinerExiting(methodName);
    }

    /**
     * Subclasses implement this to add in their own validators.
     *
     * @param pAllValidators List of all validators.
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialStorePropDefDBRow>> pAllValidators)
    {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

        super._defineAdditionalValidators(pAllValidators);
        
        // Property names may hold only letters, numbers and underscores. The four flags must be
        // Y/N, and the datatype must name a DataTypeEnum value.
        pAllValidators.add(_allowedCharValidator(PROPERTYNAME_INDEX,"Letters,Numbers,Underscore"));
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        pAllValidators.add(_yesNoValidator(ISREQUIRED_INDEX));
        pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));
        pAllValidators.add(_yesNoValidator(ISMULTISELECT_INDEX));
        
        pAllValidators.add(_lovValidator(PROPERTYDATATYPE_INDEX, DataTypeEnum.class));

        LOG.logFinerExiting(methodName);
    }

    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<CredentialStorePropDefDBRow>> pRowAttributeSetBehaviors)
    {
        String methodName = "_defineRowAttributeSetBehaviors";
        LOG.logFinerEntering(methodName, new Object[] { pRowAttributeSetBehaviors });

        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
        
        // Property names are stored uppercased whenever they are set.
        pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(PROPERTYNAME_INDEX));
        
        LOG.logFinerExiting(methodName);
    }
    
    @Override
    public void setIsEncrypted(String pIsEncrypted)
    {
        // Parent setter runs first. Only a Y clears the default value; N or null leaves it
        // untouched.
        super.setIsEncrypted(pIsEncrypted);
        
        if ("Y".equals(pIsEncrypted)) {
            setDefaultValue(null);
        }
    }
    
    @Override
    public void setPropertyDatatype(String pPropertyDatatype)
    {
        super.setPropertyDatatype(pPropertyDatatype);
        
        // The comparison ignores case, so "string" also takes this branch. For example, "Integer"
        // forces the encrypted flag to N and clears length and list data, because those apply only
        // to String values.
        if ("String".equalsIgnoreCase(pPropertyDatatype)) {
            setMaxValue(null);
            setMinValue(null);
        } else {
            setIsEncrypted("N");
            setLength(null);
            setListData(null);
        }
    }
    
    @Override
    public void _customValidate(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "_customValidate";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });

        super._customValidate(pTxn);
        // Runs on top of the allowed-character validator. A name that does not start with a
        // letter, such as "1_KEY", fails with FDML-30013.
        validateNameStartsWithLetter();

        LOG.logFinerExiting(methodName);
    }

    private void validateNameStartsWithLetter() throws SQLException
    {
        String methodName = "validateNameStartsWithLetter";
        LOG.logFinerEntering(methodName);

        if (!FlexCommonUtils.isStartsWithLetter(getPropertyName())) {
            throw new FlexDeployValidationException("FDML-30013");
        }

        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Loads a definition from a CSV row. Each flag goes through yesNoStringToBoolean and is
     * normalised to Y or N, so any value it does not read as yes is stored as N.
     */
    public void fromCSV(CSVRow pCSVRow) {

        final String methodName = "fromCSV";
        LOG.logFinestEntering(methodName, new Object[] {pCSVRow});

        if (FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_REQUIRED"))) {
            setIsRequired("Y");
        } else {
            setIsRequired("N");
        }
        
        // Set before the datatype, so a non-String datatype later in this method resets the flag
        // to N.
        if (FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_ENCRYPTED"))) {
            setIsEncrypted("Y");
        } else {
            setIsEncrypted("N");
        }
        
        if (FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_ACTIVE"))) {
            setIsActive("Y");
        } else {
            setIsActive("N");
        }
        
        if (FlexDeployCommonUtils.yesNoStringToBoolean(pCSVRow.getString("IS_MULTISELECT"))) {
            setIsMultiselect("Y");
        } else {
            setIsMultiselect("N");
        }
        
        setPropertyName(pCSVRow.getString("PROPERTY_NAME"));
        setDisplayName(pCSVRow.getString("DISPLAY_NAME"));
        
        setDescription(pCSVRow.getString("DESCRIPTION"));
        setPropertyDatatype(pCSVRow.getString("PROPERTY_DATATYPE"));
        // Min, max, list data, default value and length are set after the datatype and the
        // encrypted flag. The clearing done by those two setters therefore does not remove these
        // CSV values.
        setMinValue(pCSVRow.getLong("MIN_VALUE"));
        setMaxValue(pCSVRow.getLong("MAX_VALUE"));
        setListData(pCSVRow.getString("LIST_DATA"));
        setDisplayRows(pCSVRow.getInteger("DISPLAY_ROWS"));
        setDisplayColumns(pCSVRow.getInteger("DISPLAY_COLUMNS"));
        setDefaultValue(pCSVRow.getString("DEFAULT_VALUE"));
        setLength(pCSVRow.getLong("LENGTH"));
        setSortNumber(pCSVRow.getInteger("SORT_NUMBER"));
        
        LOG.logFinestExiting(methodName);
    }
    
    @Override
    public void _afterCommit()
    {
        super._afterCommit();
        // Clears the whole provider cache after the parent's commit handling, in addition to the
        // commit tracker registered in _beforeDML.
        CredentialStoreProviderCache.singleton().clear();
    }

    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeDelete(pTxn);
        // Dependent property rows are deleted before this definition row itself is deleted.
        cascadeDelete(pTxn);
    }

    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "cascadeDelete";
        LOG.logInfo(methodName, "Deleting property rows for credential store property def {0}", new Object[]{getCredentialStorePropDefId()});
        
        // A single delete, run in the caller's transaction, removes every property row that
        // references this definition's id, so those rows commit or roll back together with the
        // definition.
        FlexDeleteStatement<CredentialStorePropertyDBRow> keyDel = new FlexDeleteStatement<>(pTxn,CredentialStorePropertyDBRow.getTableDef());
        keyDel.andWhere(CredentialStorePropertyDBRow.CREDENTIALSTOREPROPDEFID_NAME, this.getCredentialStorePropDefId());
        keyDel.execute();
    }

}
