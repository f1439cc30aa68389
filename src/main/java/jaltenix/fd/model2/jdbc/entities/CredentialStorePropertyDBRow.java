/*
 * Maps credential store property values between database rows and data objects, storing values
 * encrypted when their definition requires it. Each value belongs to a CredentialStorePropDefDBRow
 * that getPropertyDefRow looks up by id. setPropertyValueInternal uses that definition to decide
 * on encryption, and the validators use it for the required, datatype, length, range and list
 * checks. toDataObject hands out encrypted values as a mask, and a masked value sent back leaves
 * the stored value untouched. Framework hooks assign ids on create, register a cache-clear tracker
 * for the owning store before each insert or update, and record change history on update.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.CredentialCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStorePropDefTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStorePropertyGenDBRow;
import jaltenix.fd.model2.pojo.CredentialStorePropertyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class CredentialStorePropertyDBRow extends CredentialStorePropertyGenDBRow
{
    /*==========================================================================
     * Constants
     *==========================================================================
     */

    /** serialVersionUID */
    private static final long serialVersionUID = 1823005694739378816L;

    private static final String CLZ_NAM = CredentialStorePropertyDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    /**
     * Converts the entity row to a data object.
     *
     * @return A data object.
     */
    @Override
    public CredentialStorePropertyDataObject toDataObject()
    {
        // Copies ids, audit columns and version. The value itself is added below, depending on the
        // encrypted flag.
        CredentialStorePropertyDataObject dobj = new CredentialStorePropertyDataObject();

        dobj.setCredentialStorePropertyId(getCredentialStorePropertyId());
        dobj.setCredentialStoreId(getCredentialStoreId());
        dobj.setCredentialStorePropDefId(getCredentialStorePropDefId());
        dobj.setIsEncrypted(toBooleanObject(getIsEncrypted()));
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        // Encrypted rows return the fixed mask "*****" instead of the stored text.
        // setPropertyValueInternal recognises that mask and keeps the stored value when it comes
        // back.
        if (dobj.getIsEncrypted()) {
            dobj.setPropertyValue("*****");
        }
        else {
            dobj.setPropertyValue(getPropertyValue());
        }

        return dobj;
    }

    /**
     * Updates the entity row based on the given data object.
     *
     * @param dobj The data object.
     */
    @Override
    public void fromDataObject(final CredentialStorePropertyDataObject dobj) throws SQLException
    {
        // The store and definition ids are set only for new rows, and before
        // setPropertyValueInternal, which needs the definition id to find the definition.
        if (isNew()) {
            setCredentialStoreId(dobj.getCredentialStoreId());
            setCredentialStorePropDefId(dobj.getCredentialStorePropDefId());
        }

        setPropertyValueInternal(dobj);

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
    public void fromDataObjectPatch(final CredentialStorePropertyDataObject dobj) throws SQLException
    {
        // A null value leaves both the stored value and its encrypted flag unchanged.
        if (dobj.getPropertyValue() != null) {
            setPropertyValueInternal(dobj);
        }

        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Example: the definition is encrypted and the stored value, flagged Y, decrypts to "abc". An
     * incoming "abc" or "*****" changes nothing and avoids re-encryption. An incoming "xyz" is
     * encrypted and stored with the flag Y. For an unencrypted definition, the incoming value is
     * stored as given and the flag is set to N.
     */
    public void setPropertyValueInternal(final CredentialStorePropertyDataObject dobj) throws SQLException
    {
        //
        // Encrypt and compare the old value to the updated value, if needed. Ignore if same.
        //
        final CredentialStorePropDefDBRow propDef = getPropertyDefRow();

        if ("Y".equals(propDef.getIsEncrypted())) {
            if (!"*****".equals(dobj.getPropertyValue())) {
                String existingValue = getPropertyValue();

                //
                // If the property value is flagged as encrypted, then it needs to be decrypted before compared.
                //
                if ("Y".equals(getIsEncrypted())) {
                    // The stored value is decrypted only when its own flag is Y, because a value
                    // stored with flag N is plain text and can be compared directly.
                    existingValue = new PropertyEncryption().decrypt(getPropertyValue());
                }

                if (FlexCommonUtils.areNotEqual(existingValue, dobj.getPropertyValue())) {
                    setPropertyValue(new PropertyEncryption().encrypt(dobj.getPropertyValue()));
                    setIsEncrypted("Y");
                }
            }
        }
        else {
            setPropertyValue(dobj.getPropertyValue());
            setIsEncrypted("N");
        }
    }

    /**
     * Returns null when no definition id is set and throws FDML-30051 when the id matches no row.
     * It reads through the current transaction rather than a passed one, and each validator calls
     * it again, so validation performs several lookups.
     */
    public CredentialStorePropDefDBRow getPropertyDefRow() throws SQLException
    {
        CredentialStorePropDefDBRow row = null;

        if (getCredentialStorePropDefId() != null) {
            row = CredentialStorePropDefTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getCredentialStorePropDefId());
            if (row == null) {
                throw new FlexDeployAPIException("FDML-30051", getCredentialStorePropDefId());
            }
        }

        return row;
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

        super._initializeCalledFromCreate(pTxn);

        //
        // Generate next sequence number.
        //
        setCredentialStorePropertyId(_nextSequenceNumber("CREDENTIAL_SEQ"));

        //
        // Default new credential store properties as unencrypted.
        //
        setIsEncrypted("N");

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
        pTxn.addCommitTracker(new CredentialCacheClearTracker(CredentialStorePropertyDBRow.class, getCredentialStoreId()));

        LOG.logFinerExiting(methodName);
    }

    /**
     * Subclasses implement this to add in their own validators.
     *
     * @param pAllValidators List of all validators.
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialStorePropertyDBRow>> pAllValidators)
    {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[] { pAllValidators });

        super._defineAdditionalValidators(pAllValidators);

        pAllValidators.add(_yesNoValidator(ISENCRYPTED_INDEX));

        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _customValidate(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._customValidate(pTxn);
        
        // The checks run in this order, and the first failure throws. Each check is skipped when
        // no definition is found.
        validateValueRequired();
        validateValueDatatype();
        validateLengthPrecision();
        validateRange();
        validateListData();
    }
    
    public void validateValueRequired() throws SQLException
    {
        CredentialStorePropDefDBRow row = getPropertyDefRow();
        
        // A required definition with an empty value fails with FDML-30017, which carries the
        // definition's display name.
        if (row != null && "Y".equals(row.getIsRequired()) && FlexCommonUtils.isEmpty(getPropertyValue())) {
            throw new FlexDeployValidationException("FDML-30017",row.getDisplayName());
        }
    }
    
    public void validateValueDatatype() throws SQLException
    {
        CredentialStorePropDefDBRow row = getPropertyDefRow();
    
        if (row != null && FlexCommonUtils.isNotEmpty(row.getPropertyDatatype()) && FlexCommonUtils.isNotEmpty(getPropertyValue())) {
            // Skipped when the definition has no datatype or the value is empty; otherwise the
            // value must parse as the named DataTypeEnum type.
            DataTypeEnum type = DataTypeEnum.getInstance(row.getPropertyDatatype());
            if (!type.isValid(getPropertyValue())) {
                throw new FlexDeployValidationException("FDML-30018",row.getCredentialStorePropDefId());
            }
        }
    }
    
    public void validateLengthPrecision() throws SQLException
    {
        CredentialStorePropDefDBRow row = getPropertyDefRow();
    
        if (row != null && row.getLength() != null && FlexCommonUtils.isNotEmpty(getPropertyValue())) {
            // Counts the characters of the value held in the row, which for encrypted definitions
            // is the encrypted text stored by setPropertyValueInternal. With a length of 5,
            // "abcdef" (6 characters) fails with FDML-30019.
            int valueLength = getPropertyValue().length();
            if (valueLength > row.getLength().intValue()) {
                throw new FlexDeployValidationException("FDML-30019",row.getCredentialStorePropDefId());
            }
        }
    }
    
    public void validateRange() throws SQLException
    {
        CredentialStorePropDefDBRow row = getPropertyDefRow();
    
        if (row != null && row.getMaxValue() != null && row.getMinValue() != null && FlexCommonUtils.isNotEmpty(getPropertyValue())) {

            // Checked only when both bounds are set and the value parses as a Long or Integer.
            // With min 1 and max 10, "11" fails with FDML-30020, while "abc" is not checked here.
            if (DataTypeEnum.Long.isValid(getPropertyValue()) || DataTypeEnum.Integer.isValid(getPropertyValue())) {
                long longValue = Long.parseLong(getPropertyValue()); 
                
                if (longValue < row.getMinValue() || longValue > row.getMaxValue()) {
                    throw new FlexDeployValidationException("FDML-30020",row.getCredentialStorePropDefId());
                }
            }
        }
    }

    private void validateListData() throws SQLException
    {
        boolean valid = true;
        
        CredentialStorePropDefDBRow row = getPropertyDefRow();
    
        if (row != null && FlexCommonUtils.isNotEmpty(row.getListData()) && FlexCommonUtils.isNotEmpty(getPropertyValue())) {
            // The list data and the value are both split with FlexCommonUtils.toList. For
            // multiselect, every entry must appear in the list: with list A,B, the value A,C fails
            // at C. Otherwise the value must be a single entry in the list.
            List<String> lovs = FlexCommonUtils.toList(row.getListData());
            List<String> values = FlexCommonUtils.toList(getPropertyValue());
            
            if ("Y".equals(row.getIsMultiselect())) {
                for (String v : values) {
                    if (!lovs.contains(v)) {
                        valid = false;
                        break;
                    }
                }
            } else {
                if (values.size() > 1) {
                    valid = false;
                } else {
                    valid = lovs.contains(values.get(0));
                }
            }
        }
        
        // valid can only turn false inside the branch above, so the definition row is not null
        // when the error is built.
        if (!valid) {
            throw new FlexDeployValidationException("FDML-30021",row.getCredentialStorePropDefId());
        }
    }
    
    @Override
    public void _beforeUpdate(final FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeUpdate(pTxn);
        // History is recorded only when a definition exists. The store row is fetched for its name
        // and the definition supplies the attribute label.
        CredentialStorePropDefDBRow defRow = getPropertyDefRow();
        if (defRow != null) {
            CredentialStoreDBRow storeRow = CredentialStoreDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),getCredentialStoreId());
            String oldValue = null;
            // The old value is taken from the attribute's database-side value when the stored flag
            // was N.
            if ("N".equals(getDbAttributeValue(ISENCRYPTED_INDEX))) {
                oldValue = (String)getDbAttributeValue(PROPERTYVALUE_INDEX);
            }
            String updatedValue = null;
            // When the row is now unencrypted, both the old value and the new value are recorded.
            // Otherwise the new value stays null, so encrypted text is not written to history.
            if ("N".equals(getIsEncrypted())) {
                oldValue = (String)getDbAttributeValue(PROPERTYVALUE_INDEX);
                updatedValue = getPropertyValue();
            }
            // Records an update entry against the owning credential store, with the definition's
            // display name as the changed attribute.
            new CreateChangeHistory(pTxn)
            .updated().changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE, getCredentialStoreId(),storeRow.getCredentialStoreNameDbValue())
            .attribute(defRow.getDisplayName())
            .oldValue(oldValue)
            .newValue(updatedValue)
            .recordHistory();
        }
    }
}
