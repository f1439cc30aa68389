/*
 * Maps a credential store row to and from its data object, sets defaults when a row is created,
 * and enforces rules in the validation and DML hooks before changes reach the table. Full updates
 * write every editable field, while patch updates write only non-null ones. Deactivation is
 * refused while credentials still point at the store. Inserts, updates and deletes are refused for
 * a provider definition named "Local" unless the current user is "autoupload". A delete is refused
 * while credentials remain, and otherwise removes the child property rows first. Change history is
 * written after a successful insert or delete, and before an update for name, active flag and
 * description changes.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.CredentialStoreProviderDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.InstanceCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialStoreDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Concrete credential store row extending the generated row {@link CredentialStoreGenDBRow}
 * with validation, cascade and change history logic.
 */
public class CredentialStoreDBRow extends CredentialStoreGenDBRow
{
    private static final long serialVersionUID = 4651376558697945240L;

    private static final String CLZ_NAM = CredentialStoreDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Transient list holding child property rows.
     */
    private List<CredentialStorePropertyDBRow> mCredentialStorePropertyDBRows = null;

    /**
     * Transform this row to a pojo.
     *
     * @return The data object.
     */
    @Override
    public CredentialStoreDataObject toDataObject()
    {
        CredentialStoreDataObject dobj = new CredentialStoreDataObject();

        dobj.setCredentialStoreId(getCredentialStoreId());
        dobj.setCredentialStoreDefId(getCredentialStoreDefId());
        dobj.setCredentialStoreName(getCredentialStoreName());
        dobj.setDescription(getDescription());
        // The stored Y/N string is turned into a Boolean object for the data object.
        dobj.setIsActive(toBooleanObject(getIsActive()));
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /**
     * Update row from pojo.
     * @param dobj incoming data object
     */
    @Override
    public void fromDataObject(CredentialStoreDataObject dobj)
    {
        // The provider definition id is copied only while the row is new, so a later full update
        // cannot move an existing store to another provider.
        if(isNew()) {
            setCredentialStoreDefId(dobj.getCredentialStoreDefId());
        }


        // Unlike fromDataObjectPatch, name and description are passed to the setters even when
        // null, so a full update can clear them.
        setCredentialStoreName(dobj.getCredentialStoreName());
        setDescription(dobj.getDescription());
        setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));

        // The version number is copied only when supplied; a missing value keeps the row's current
        // version.
        if(dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }

    }

    /**
     * Update row from pojo.  Non-null fields are set.
     * @param dobj incoming data object
     */
    @Override
    public void fromDataObjectPatch(CredentialStoreDataObject dobj)
    {
        // Each field is written only when non-null. The provider definition id is never changed
        // here, whatever the data object carries.
        if(dobj.getCredentialStoreName() != null) {
            setCredentialStoreName(dobj.getCredentialStoreName());
        }

        if(dobj.getDescription() != null) {
            setDescription(dobj.getDescription());
        }

        if(dobj.getIsActive() != null) {
            // The Boolean becomes the Y/N string form that the yes/no validator on ISACTIVE_INDEX
            // checks.
            setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
        }

        if(dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }

    }    
    /**
     * _initializeCalledFromCreate
     */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "_initializeCalledFromCreate";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});
        super._initializeCalledFromCreate(pTxn);
        // The id comes from the CREDENTIAL_SEQ sequence. The non-null empty child list means
        // getCredentialStorePropertyDBRows returns it without querying the database for a row that
        // does not exist yet.
        setCredentialStoreId(_nextSequenceNumber("CREDENTIAL_SEQ"));
        setIsActive("Y");
        setCredentialStorePropertyDBRows(new ArrayList<>());
        LOG.logFinerExiting(methodName);
    }

    /**
     * Define validators.
     * @param pAllValidators holding validators
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialStoreDBRow>> pAllValidators) {
        String methodName = "_defineAdditionalValidators";
        LOG.logFinerEntering(methodName, new Object[] {pAllValidators});
        super._defineAdditionalValidators(pAllValidators);
        pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
        LOG.logFinerExiting(methodName);
    }

    /**
     * _customValidate
     */
    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn)
        throws SQLException
    {
        String methodName = "_customValidate";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});
        super._customValidate(pTxn);
        // The inherited checks run first, then the reference check on deactivation.
        validateIsActive(pTxn);
        LOG.logFinerExiting(methodName);
    }

    /**
     * Validate isactive field
     *
     * @param pTxn transaction
     * @throws SQLException database related exception
     */
    private void validateIsActive(FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "validateIsActive";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});

        // The query runs only when the active flag was changed and its new value is "N".
        // Reactivating, or saving with the flag unchanged, skips it.
        if(isAttributeUpdated(ISACTIVE_INDEX) && "N".equals(getIsActive())) {
            final FlexSelectPartialStatement<CredentialDBRow> stmt =
                new FlexSelectPartialStatement<>(pTxn, CredentialDBRow.getTableDef(), 1);
            // Only the credential name column is selected, filtered by this store's id. Any row
            // returned means a credential still uses the store, so deactivation fails with
            // FDML-30025.
            stmt.select(CredentialDBRow.CREDENTIALNAME_NAME);
            stmt.andWhere(CredentialDBRow.CREDENTIALSTOREID_NAME, getCredentialStoreId());
            stmt.execute();
            final List<CredentialDBRow> rows = stmt.getRows();
            if(FlexCommonUtils.isNotEmpty(rows)) {
                throw new FlexDeployValidationException("FDML-30025");
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Set list of child credential store property rows.
     * @param pCredentialStorePropertyDBRows list of child rows
     */
    public void setCredentialStorePropertyDBRows(List<CredentialStorePropertyDBRow> pCredentialStorePropertyDBRows)
    {
        // Replaces the cached list reference. Setting null makes the next getter call read the
        // children again.
        mCredentialStorePropertyDBRows = pCredentialStorePropertyDBRows;
    }

    /**
     * Get list of child credential store property rows.
     * @return list of child credential store property rows
     */
    public List<CredentialStorePropertyDBRow> getCredentialStorePropertyDBRows()
       throws SQLException
    {
        // Lazy load under the current transaction, not one passed in. Nothing is assigned here:
        // the result is whatever the field holds after readChildRows runs with the join definition
        // below.
        if(mCredentialStorePropertyDBRows == null) {
            ReadJoinedDBRows<CredentialStoreDBRow, CredentialStorePropertyDBRow> util =
                new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getCredentialStorePropertyJoinDef());
            util.readChildRows();
        }
        return mCredentialStorePropertyDBRows;
    }

    /**
     * Get join definition for credential store property rows.
     * @return join definitions
     */
    public FlexRowJoinDef<CredentialStoreDBRow, CredentialStorePropertyDBRow> getCredentialStorePropertyJoinDef()
    {
        // A new join definition is built on each call. It links this row's store id column to the
        // property table's store id column, under the name "CredentialStorePropertyDBRows".
        return new FlexRowJoinDef<CredentialStoreDBRow, CredentialStorePropertyDBRow>(
            "CredentialStorePropertyDBRows")
            .parent(getDef(), CREDENTIALSTOREID_INDEX)
            .child(CredentialStorePropertyDBRow.getTableDef(), CredentialStorePropertyDBRow.CREDENTIALSTOREID_INDEX);
    }

    /**
     * Override before DML method to perform validations
     */
    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeDML(pDMLType, pTxn);

        // For the "autoupload" user the provider lookup and both "Local" checks are skipped
        // entirely. The cache tracker below is still added.
        if(!"autoupload".equals(getCurrentUserName())){
            CredentialStoreProviderDBAccess dbAccess = new CredentialStoreProviderDBAccess(pTxn);
            final CredentialStoreDefDBRow providerRow =
                    dbAccess.getCredentialStoreProviderDBRowById(getCredentialStoreDefId());

        // 1 = insert, 2 = update, 3 = delete
        if (pDMLType == 1) {
            // On insert the provider name comes from the row's current getter value.
            if ("Local".equals(providerRow.getCredentialStoreDefName())) {
                throw new FlexDeployValidationException("FDML-30059");
            }
        } else if (pDMLType == 3 || pDMLType == 2) {
            // On update or delete it comes from the value the provider row read from the database.
            if ("Local"
                    .equals(providerRow.getDbAttributeValue(CredentialStoreDefDBRow.CREDENTIALSTOREDEFNAME_INDEX))) {
                throw new FlexDeployValidationException("FDML-30058");
            }
            }
        }

        // Registered for each DML operation that gets past the checks above, so instance caches
        // are cleared when the transaction commits.
        pTxn.addCommitTracker(new InstanceCacheClearTracker());
    }

    /**
     * Override before Delete method to perform validations
     */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeDelete(pTxn);
        // The inherited hook runs before the cascade. The cascade runs before the store row itself
        // is deleted, so child property rows are gone first.
        cascadeDelete(pTxn);
    }

    /**
     * Reject the delete if credentials still use this store, otherwise delete the child property rows
     *
     * @param pTxn transaction
     * @throws SQLException database related exception
     */
    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException
    {
        List<CredentialDBRow> credentialRows = getChildCredentials(pTxn);
        // Every referencing credential's name is collected into the error. For example, if
        // credentials A and B use this store, both names are passed with FDML-30055 and nothing is
        // deleted.
        if(credentialRows.size() > 0) {
            List<String> credentialNames = new ArrayList<>();
            credentialRows.stream().forEach(row -> credentialNames.add(row.getCredentialName()));
            throw new FlexDeployValidationException("FDML-30055", FlexCommonUtils.toString(credentialNames));
        }

        // Reached only when no credential references the store.
        deleteCredentialStorePropertyRows(pTxn);
    }

    /**
     * Return child credential rows if existing in credential table
     *
     * @param pTxn transaction
     * @return List of credential rows
     * @throws SQLException database related exception
     */
    private List<CredentialDBRow> getChildCredentials(FlexDeployAPITransaction pTxn) throws SQLException
    {
        FlexDBQueryCriteria query =
                CredentialDBRow.getTableDef().createQueryCriteria();
        // Full rows for every matching credential are loaded, because cascadeDelete needs all of
        // their names. This differs from validateIsActive, which selects only the name column.
        query.andEqual(CredentialDBRow.CREDENTIALSTOREID_INDEX, getCredentialStoreId());
        return CredentialDBRow.getTableDef().selectAll(pTxn, query);
    }

    /**
     * Delete credential store property rows
     *
     * @param pTxn transaction
     * @throws SQLException database related exception
     */
    private void deleteCredentialStorePropertyRows(FlexDeployAPITransaction pTxn) throws SQLException
    {
        final String methodName = "deleteCredentialStorePropertyRows";
        LOG.logInfo(methodName, "Deleting property rows for credential store {0}", new Object[] {getCredentialStoreId()});

        FlexDeleteStatement<CredentialStorePropertyDBRow> keyDel =
                new FlexDeleteStatement<>(pTxn,
                        CredentialStorePropertyDBRow.getTableDef());
        // One delete statement removes every property row with this store id straight from the
        // table. It does not use the cached child list, which is left unchanged.
        keyDel.andWhere(CredentialStorePropertyDBRow.CREDENTIALSTOREID_NAME, getCredentialStoreId());
        keyDel.execute();
    }

    /**
     * Override after insert method to store history
     */
    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
    {
        super._afterInsert(pTxn, pSuccess);

        // History is written only when the insert succeeded.
        if(pSuccess){
            new CreateChangeHistory(pTxn)
                    .created()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE, getCredentialStoreId(), getCredentialStoreName())
                    .recordHistory();
        }
    }

    /**
     * 
     * Override before Update method to store history
     * 
     */
    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
    {
        super._beforeUpdate(pTxn);

        // The name is read from its database value, as it was before this update. Every history
        // entry below is therefore filed under the old name. Renaming "Vault" to "Vault2" logs old
        // "Vault", new "Vault2", and any active-flag or description entry in the same update also
        // uses "Vault".
        String nameDbValue = getCredentialStoreNameDbValue();

        if(isAttributeUpdated(CREDENTIALSTORENAME_INDEX)) {
            new CreateChangeHistory(pTxn)
                    .updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE, getCredentialStoreId(), nameDbValue)
                    .attribute(ChangeHistoryAttributeNameEnum.NAME)
                    .oldValue(nameDbValue)
                    .newValue(getCredentialStoreName())
                    .recordHistory();
        }

        if(isAttributeUpdated(ISACTIVE_INDEX)) {
            // "N" records an inactivation; any other value records an activation.
            if("N".equals(getIsActive())) {
                new CreateChangeHistory(pTxn)
                        .inactivated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE, getCredentialStoreId(), nameDbValue)
                        .recordHistory();
            } else {
                new CreateChangeHistory(pTxn)
                        .activated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE, getCredentialStoreId(), nameDbValue)
                        .recordHistory();
            }
        }

        if(isAttributeUpdated(DESCRIPTION_INDEX)){
            new CreateChangeHistory(pTxn)
                    .updated()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE, getCredentialStoreId(), nameDbValue)
                    .attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION)
                    .oldValue((String) getDbAttributeValue(DESCRIPTION_INDEX))
                    .newValue(getDescription())
                    .recordHistory();
        }
    }

    /**
     * Returns the db value carried by this row for credential store name.
     *
     * @return db value for credential store name
     */
    String getCredentialStoreNameDbValue() {
        // Package-private accessor for the database value, not the pending value set on the row.
        return (String) getDbAttributeValue(CREDENTIALSTORENAME_INDEX);
    }

    /**
     * Override afterDelete method to store history
     */
    @Override
    public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
    {
        super._afterDelete(pTxn, pSuccess);

        if(pSuccess){
            new CreateChangeHistory(pTxn)
                    .deleted()
                    .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE,
                            getCredentialStoreId(), (String) getDbAttributeValue(CREDENTIALSTORENAME_INDEX))
                    .recordHistory();
        }
    }
}
