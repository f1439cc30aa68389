/*
 * Maps a credential table row to and from its data object, lazily loads its credential input rows
 * through a join, and guards deletes and records change history. On creation the row gets an id
 * from CREDENTIAL_SEQ, is active "Y" and has test connection type "DATABASE". Before a delete it
 * runs three usage queries (endpoints, properties, webhook properties) and throws on the first
 * kind of use it finds. Successful inserts and deletes, and name changes on update, are each
 * written as change-history entries through CreateChangeHistory, using the same transaction passed
 * into the hook.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialEndpointUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialEndpointUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialPropertyUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialPropertyUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialWebhookPropertyUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.credential.CredentialWebhookPropertyUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CredentialDBRow extends CredentialGenDBRow {
    private static final long   serialVersionUID = -4370173178730252224L;
    private static final String CLZ_NAM          = CredentialDBRow.class.getName();
    private static final FlexLogger LOG          = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Cache of child input rows; null means not loaded yet, and once it is non-null the getter
     * never reads again.
     */
    private List<CredentialInputDBRow> mCredentialInputDBRows = null;

    /**
     * Get join definition
     * @return join of credential to its credential inputs
     */
    public FlexRowJoinDef<CredentialDBRow, CredentialInputDBRow> getCredentialInputJoinDef() {
        // Links this credential's CREDENTIALID to the CREDENTIALID column of the input table,
        // under the join name "CredentialInputDBRows".
        return new FlexRowJoinDef<CredentialDBRow, CredentialInputDBRow>("CredentialInputDBRows")
                .parent(getDef(), CREDENTIALID_INDEX)
                .child(CredentialInputDBRow.getTableDef(), CredentialInputDBRow.CREDENTIALID_INDEX);
    }

    /**
     * Get list of credentialInputs
     * 
     * @return list of credentialInputs
     * @throws SQLException
     */
    public List<CredentialInputDBRow> getCredentialInputDBRows() throws SQLException {
        // Loads on first access using the current thread's transaction rather than one passed in.
        // After the read the field is returned as is, so the result depends on the join utility
        // having stored the children into it; a list set earlier through the setter suppresses the
        // read entirely.
        if (mCredentialInputDBRows == null) {
            ReadJoinedDBRows<CredentialDBRow, CredentialInputDBRow> util = new ReadJoinedDBRows<CredentialDBRow, CredentialInputDBRow>(
                    FlexDeployAPITransaction.getCurrent(), this, getCredentialInputJoinDef());
            util.readChildRows();
        }
        return mCredentialInputDBRows;
    }

    /**
     * set credentialInputs
     * 
     * @param pCredentialInputDBRows new credentialInputs
     */
    public void setCredentialInputDBRows(List<CredentialInputDBRow> pCredentialInputDBRows) {
        mCredentialInputDBRows = pCredentialInputDBRows;
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // New credentials start active and with test connection type "DATABASE"; a full update
        // later replaces the type with whatever the data object carries.
        setCredentialId(_nextSequenceNumber("CREDENTIAL_SEQ"));
        setIsActive("Y");
        setTestConnectionType("DATABASE");
    }
    
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_beforeDelete";
        super._beforeDelete(pTxn);
        Long credentialId = getCredentialId();

        LOG.logFinest(methodName, "Checking if credential with ID - {0} is being used in Endpoints.",
                new Object[]{credentialId});
        // Endpoints may reference the credential as either a password or a passphrase credential,
        // so both columns are matched with OR.
        Set<String> values = new HashSet<>();
        CredentialEndpointUsageQuery endpointUsageQuery = new CredentialEndpointUsageQuery();
        FlexDBQueryCriteria where = endpointUsageQuery.createQueryCriteria();
        where.orEqual(CredentialEndpointUsageQueryResultRow.PASSWORDCREDENTIALID_INDEX, credentialId)
                .orEqual(CredentialEndpointUsageQueryResultRow.PASSPHRASECREDENTIALID_INDEX, credentialId);

        List<CredentialEndpointUsageQueryResultRow> credEnpUsageRows = endpointUsageQuery.selectAll(pTxn, -1);
        for (CredentialEndpointUsageQueryResultRow row : credEnpUsageRows) {
            values.add(row.getEndpointName());
        }
        if (!FlexCommonUtils.isEmpty(values)) {
            throw new FlexDeployAPIException("FDML-30010", FlexCommonUtils.toString(values));
        }
        LOG.logFinest(methodName, "Credential with ID - {0} is not being used in Endpoints.",
                new Object[]{credentialId});


        LOG.logFinest(methodName, "Checking if credential with ID - {0} is being used in Properties.",
                new Object[]{credentialId});
        // A fresh set per check keeps names from one kind of use out of the next message.
        values = new HashSet<>();
        CredentialPropertyUsageQuery propUsageQuery = new CredentialPropertyUsageQuery();
        where = propUsageQuery.createQueryCriteria();
        where.andEqual(CredentialPropertyUsageQueryResultRow.CREDENTIALID_INDEX, credentialId);

        List<CredentialPropertyUsageQueryResultRow> credPropUsageRows = propUsageQuery.selectAll(pTxn, -1);
        for (CredentialPropertyUsageQueryResultRow row : credPropUsageRows) {
            values.add(row.getPropertyKeyName());
        }
        if (!FlexCommonUtils.isEmpty(values)) {
            throw new FlexDeployAPIException("FDML-30011", FlexCommonUtils.toString(values));
        }
        LOG.logFinest(methodName, "Credential with ID - {0} is not being used in Properties.",
                new Object[]{credentialId});

        LOG.logFinest(methodName, "Checking if credential with ID - {0} is being used in Webhook Properties.",
                new Object[]{credentialId});
        values = new HashSet<>();
        CredentialWebhookPropertyUsageQuery webhookUsageQuery = new CredentialWebhookPropertyUsageQuery();
        where = webhookUsageQuery.createQueryCriteria();
        where.andEqual(CredentialWebhookPropertyUsageQueryResultRow.CREDENTIALID_INDEX, credentialId);

        List<CredentialWebhookPropertyUsageQueryResultRow> credWhookPropUsageRows = webhookUsageQuery.selectAll(pTxn,
                -1);
        for (CredentialWebhookPropertyUsageQueryResultRow row : credWhookPropUsageRows) {
            values.add(row.getName());
        }
        if (!FlexCommonUtils.isEmpty(values)) {
            throw new FlexDeployAPIException("FDML-30023", FlexCommonUtils.toString(values));
        }
        LOG.logFinest(methodName, "Credential with ID - {0} is not being used in Webhook Properties.",
                new Object[]{credentialId});

    }

    @Override
    public CredentialDataObject toDataObject() {
        CredentialDataObject  dobj = new CredentialDataObject();
        dobj.setCredentialId(getCredentialId());
        dobj.setCredentialName(getCredentialName());
        // Enum.valueOf throws NullPointerException for a null stored scope and
        // IllegalArgumentException for any text that is not a CredentialScopeEnum constant name;
        // the scope validator below limits stored values to those names.
        dobj.setCredentialScope(CredentialScopeEnum.valueOf(getCredentialScope()));
        dobj.setCredentialStoreId(getCredentialStoreId());
        dobj.setIsActive(toBooleanObjectDefaultY(getIsActive()));
        dobj.setTestConnectionType(getTestConnectionType());
        dobj.setTestPropertyKeyDefId1(getTestPropertyKeyDefId1());
        dobj.setTestPropertyKeyDefId2(getTestPropertyKeyDefId2());
        dobj.setTestPropertyKeyDefId3(getTestPropertyKeyDefId3());
        dobj.setTestPropertyKeyDefId4(getTestPropertyKeyDefId4());
        dobj.setTestPropertyKeyDefId5(getTestPropertyKeyDefId5());
        dobj.setTestValue1(getTestValue1());
        dobj.setTestValue2(getTestValue2());
        dobj.setTestValue3(getTestValue3());
        dobj.setTestValue4(getTestValue4());
        dobj.setTestValue5(getTestValue5());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(CredentialDataObject pDobj) {
        setCredentialName(pDobj.getCredentialName());
        // Store id and scope are set only on a new row, so a full update cannot move a credential
        // to another store or scope; a null scope is stored as null.
        if (isNew()) {
            setCredentialStoreId(pDobj.getCredentialStoreId());
            setCredentialScope(pDobj.getCredentialScope() != null ? pDobj.getCredentialScope().name() : null);
        }
        setIsActive(fromBooleanObjectDefaultY(pDobj.getIsActive())); // Default to Y if not provided.
        // Unlike the patch method, a full update copies every test field as given, so null values
        // clear them.
        setTestConnectionType(pDobj.getTestConnectionType());
        setTestPropertyKeyDefId1(pDobj.getTestPropertyKeyDefId1());
        setTestPropertyKeyDefId2(pDobj.getTestPropertyKeyDefId2());
        setTestPropertyKeyDefId3(pDobj.getTestPropertyKeyDefId3());
        setTestPropertyKeyDefId4(pDobj.getTestPropertyKeyDefId4());
        setTestPropertyKeyDefId5(pDobj.getTestPropertyKeyDefId5());
        setTestValue1(pDobj.getTestValue1());
        setTestValue2(pDobj.getTestValue2());
        setTestValue3(pDobj.getTestValue3());
        setTestValue4(pDobj.getTestValue4());
        setTestValue5(pDobj.getTestValue5());

        if (pDobj.getVersionNumber() != null) setVersionNumber(pDobj.getVersionNumber());
    }

    /**
     * Null means "leave unchanged". Test property key definition ids and the credential store id
     * are not patched, while scope can be changed here even on an existing row. For example,
     * isActive false becomes "N" and a null isActive keeps the stored flag.
     */
    @Override
    public void fromDataObjectPatch(CredentialDataObject pDobj) {
        if (pDobj.getCredentialName() != null) setCredentialName(pDobj.getCredentialName());
        if (pDobj.getCredentialScope() != null) setCredentialScope(pDobj.getCredentialScope().name());
        if (pDobj.getIsActive() != null) setIsActive(pDobj.getIsActive() ? "Y" : "N");
        if (pDobj.getTestConnectionType() != null) setTestConnectionType(pDobj.getTestConnectionType());
        if (pDobj.getTestValue1() != null) setTestValue1(pDobj.getTestValue1());
        if (pDobj.getTestValue2() != null) setTestValue2(pDobj.getTestValue2());
        if (pDobj.getTestValue3() != null) setTestValue3(pDobj.getTestValue3());
        if (pDobj.getTestValue4() != null) setTestValue4(pDobj.getTestValue4());
        if (pDobj.getTestValue5() != null) setTestValue5(pDobj.getTestValue5());
        if (pDobj.getVersionNumber() != null) setVersionNumber(pDobj.getVersionNumber());
    }
    
    /**
     * Adds three checks to the parent's validators: IsActive must be a yes/no flag, the scope must
     * be a CredentialScopeEnum value, and the test connection type must be in the "FD"
     * "CREDENTIAL_TEST_TYPE" list of values.
     */
    @Override
        protected void _defineAdditionalValidators(List<FlexRowValidator<CredentialDBRow>> pAllValidators) {
            super._defineAdditionalValidators(pAllValidators);
            pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
            pAllValidators.add(_lovValidator(CREDENTIALSCOPE_INDEX, CredentialScopeEnum.class));
            pAllValidators.add(_lovValidator(TESTCONNECTIONTYPE_INDEX, "FD",
                    "CREDENTIAL_TEST_TYPE"));
        }

    /**
     * History is written only when the insert succeeded, in the same transaction as the insert.
     */
    @Override
        public void _afterInsert(FlexDeployAPITransaction txn, boolean pSuccess) throws SQLException {
            super._afterInsert(txn, pSuccess);
            if(pSuccess) {
                new CreateChangeHistory(txn)
                        .created()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIAL, getCredentialId(), getCredentialName())
                        .recordHistory();
            }
        }

    /**
     * Deletion history reuses this row's id and name, which remain readable on the object after
     * the delete.
     */
    @Override
        public void _afterDelete(FlexDeployAPITransaction txn, boolean pSuccess) throws SQLException {
            super._afterDelete(txn, pSuccess);
            if(pSuccess) {
                new CreateChangeHistory(txn)
                        .deleted()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIAL, getCredentialId(), getCredentialName())
                        .recordHistory();
            }
        }

    /**
     * Runs before the write so that the stored name still holds the pre-update value. For example,
     * renaming "A" to "B" records object name "A", old value "A" and new value "B"; updates that
     * leave the name alone record nothing here.
     */
    @Override
        public void _beforeUpdate(FlexDeployAPITransaction txn) throws SQLException {
            super._beforeUpdate(txn);
            String nameDbValue = getCredentialNameDbValue();
            if(isAttributeUpdated(CREDENTIALNAME_INDEX)) {
                new CreateChangeHistory(txn)
                        .updated()
                        .changeFor(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIAL, getCredentialId(), nameDbValue)
                        .attribute(ChangeHistoryAttributeNameEnum.NAME)
                        .oldValue(nameDbValue)
                        .newValue(getCredentialName())
                        .recordHistory();
            }
        }
    
    /**
     * Package-private helper that casts the stored value from getDbAttributeValue for the name
     * column; _beforeUpdate uses it as the name before the change.
     */
    String getCredentialNameDbValue() {
        return (String) getDbAttributeValue(CREDENTIALNAME_INDEX);
    }
}
