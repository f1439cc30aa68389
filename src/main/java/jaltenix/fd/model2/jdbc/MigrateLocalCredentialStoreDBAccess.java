/*
 * Moves plaintext secrets held on endpoint rows and encrypted property rows into a newly created
 * credential store named Local, replacing each secret with a reference to a new credential. The
 * public entry point runs only when no store named Local exists yet. It inserts the store, looks
 * up the secret-text input definition of the Local store definition, and keeps both ids in fields
 * that every later credential insert reads. Endpoints are migrated first, then properties, and
 * both share one in-memory list of names so that credential names stay unique across the whole
 * run. All work goes through the transaction supplied by the caller.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.CredentialScopeEnum;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.jdbc.entities.CredentialDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialInputDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDefDBRow;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreInputDefDBRow;
import jaltenix.fd.model2.jdbc.entities.EndpointDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MigrateLocalCredentialStoreDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = MigrateLocalCredentialStoreDBAccess.class.getName();
    
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Names handed out so far in this run; verifyUniqueCredentialName reads and extends it, so it
     * knows only names this object generated.
     */
    private List<String> mCredentialNames = new ArrayList<>();
    /**
     * Id of the Local store row inserted by migrateToLocalCredentialStore; it stays null until
     * then, and createCredential copies it into every credential row.
     */
    private Long mCredentialStoreId = null;
    /**
     * Id of the Local definition's secret-text input definition, set alongside mCredentialStoreId
     * and written on every credential input row.
     */
    private Long mInputDefId = null;
    
    public MigrateLocalCredentialStoreDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }
    
    /**
     * When a store named Local is already found, nothing is done beyond logging, so a second call
     * neither creates a second store nor migrates again.
     */
    public void migrateToLocalCredentialStore() throws SQLException
    {
        final String methodName = "migrateToLocalCredentialStore";
        
        LOG.logInfoEntering(methodName);
        
        CredentialStoreDBAccess csDBA = new CredentialStoreDBAccess(getTransaction());
        CredentialStoreDBRow localStoreRow = csDBA.getCredentialStoreDBRowByName("Local");
        if (localStoreRow == null)
        {
            // If the "Local" Credential Store does not yet exist, 
            // create it and migrate the endpoint and property credentials
            LOG.logFine(methodName, "Creating local credential store");
            CredentialStoreProviderDBAccess provDBA = new CredentialStoreProviderDBAccess(getTransaction());
            // Precondition: a store definition named Local must exist, since its id is read
            // directly from the returned row.
            CredentialStoreDefDBRow credStoreDefRow = provDBA.getCredentialStoreDefRowByName("Local");
            final Long localDefId = credStoreDefRow.getCredentialStoreDefId();
            
            CredentialStoreDBRow row = CredentialStoreDBRow.getTableDef().createNewRow(getTransaction());
            row.setCredentialStoreDefId(localDefId);
            row.setCredentialStoreName("Local");
            // The store is inserted before the input definition lookup and before migration, so
            // its id can be read below and shared with createCredential.
            row.insert(getTransaction());
            
            FlexDBQueryCriteria criteria = CredentialStoreInputDefDBRow.getTableDef().createQueryCriteria();
            // Selects the single input definition of the Local definition that holds secret text;
            // every migrated secret is stored under this one input.
            criteria.andEqual(CredentialStoreInputDefDBRow.INPUTNAME_INDEX, "FDCS_LOCAL_VAULT_SECRET_TEXT");
            criteria.andEqual(CredentialStoreInputDefDBRow.CREDENTIALSTOREDEFID_INDEX, localDefId);
            CredentialStoreInputDefDBRow inputDefRow = CredentialStoreInputDefDBRow.getTableDef().selectOne(getTransaction(), criteria);
            mInputDefId = inputDefRow.getCredentialStoreInputDefId();
            LOG.logFinest(methodName, "inputDefId for local definition secret text input {0}", new Object[] { mInputDefId });
            // Both ids must be assigned before the two migrate calls below, because
            // createCredential reads them from these fields.
            mCredentialStoreId = row.getCredentialStoreId();
            LOG.logFinest(methodName, "credentialStoreId for local credential store {0}", new Object[] { mCredentialStoreId });
            
            // Endpoints run first, so when a property would get the same name as an endpoint
            // credential, the property is the one that receives the numbered suffix.
            migrateEndpointCredentials();
            migrateEncryptedProperties();
        }
        
        LOG.logInfoExiting(methodName);
    }
    
    /**
     * Inserts a credential row in the Local store and then one input row carrying the secret, and
     * returns the new credential id for the caller to link. verifyUniqueCredentialName may add a
     * suffix, so the stored name can differ from pCredentialName.
     */
    private Long createCredential(String pCredentialName, CredentialScopeEnum pScope, String pSecretText) throws SQLException
    {
        final String methodName = "createCredential";
        
        LOG.logInfoEntering(methodName, new Object[] { pCredentialName, pScope });
        
        CredentialDBRow credentialRow = CredentialDBRow.getTableDef().createNewRow(getTransaction());
        credentialRow.setCredentialStoreId(mCredentialStoreId);
        String credentialName = verifyUniqueCredentialName(pCredentialName);
        credentialRow.setCredentialName(credentialName);
        credentialRow.setCredentialScope(pScope.name());
        // The credential is inserted first so its id exists for the input row that references it.
        credentialRow.insert(getTransaction());
        Long credentialId = credentialRow.getCredentialId();
        
        CredentialInputDBRow credentialInputRow = CredentialInputDBRow.getTableDef().createNewRow(getTransaction());
        credentialInputRow.setCredentialId(credentialId);
        credentialInputRow.setCredentialStoreInputDefId(mInputDefId);
        credentialInputRow.setInputValue(pSecretText);
        // The input is flagged as encrypted, and pSecretText is passed through unchanged as read
        // from the source row.
        credentialInputRow.setIsEncrypted("Y");
        credentialInputRow.insert(getTransaction());
        
        LOG.logInfoExiting(methodName,credentialId);
        return credentialId;
    }
    
    /**
     * Walks endpoints with a non-blank password or passphrase and turns each present secret into
     * its own ENDPOINT credential, so one endpoint can yield two credentials.
     */
    private void migrateEndpointCredentials() throws SQLException
    {
        final String methodName = "migrateEndpointCredentials";
        
        LOG.logInfoEntering(methodName);
        
        FlexDBQueryCriteria criteria = EndpointDBRow.getTableDef().createQueryCriteria();
        // The two or-conditions select rows where either field is set; the per-field checks inside
        // the loop decide which of the two are migrated.
        criteria.orIsNotBlank(EndpointDBRow.PASSWORD_INDEX);
        criteria.orIsNotBlank(EndpointDBRow.PASSPHRASE_INDEX);
        
        List<EndpointDBRow> endpointRows = EndpointDBRow.getTableDef().selectAll(getTransaction(), criteria);
        for (EndpointDBRow endpointRow : endpointRows)
        {
            if (FlexCommonUtils.isNotEmpty(endpointRow.getPassword()))
            {
                String credentialName = initializeEndpointPasswordCredentialName(endpointRow.getEndpointName());
                Long credentialId = createCredential(credentialName,CredentialScopeEnum.ENDPOINT,endpointRow.getPassword());
                endpointRow.setPasswordCredentialId(credentialId);
                // The plaintext column is cleared once the credential id is set, so the secret
                // remains only in the credential input.
                endpointRow.setPassword(null);
            }
            if (FlexCommonUtils.isNotEmpty(endpointRow.getPassphrase()))
            {
                String credentialName = initializeEndpointPassphraseCredentialName(endpointRow.getEndpointName());
                Long credentialId = createCredential(credentialName,CredentialScopeEnum.ENDPOINT,endpointRow.getPassphrase());
                endpointRow.setPassphraseCredentialId(credentialId);
                endpointRow.setPassphrase(null);
            }
            
            // One update writes both the new credential ids and the cleared columns for this
            // endpoint.
            endpointRow.update(getTransaction());
        }
    }
    
    private String initializeEndpointPasswordCredentialName(String pEndpointName)
    {
        return FlexDeployCommonUtils.initializeEndpointPasswordCredentialName(pEndpointName);
    }
    
    private String  initializeEndpointPassphraseCredentialName(String pEndpointName)
    {
        return FlexDeployCommonUtils.initializeEndpointPassphraseCredentialName(pEndpointName);
    }
    
    private String initializePropertyCredentialName(String pPropertyName, String pEnvCode, String pInstCode, String pProjectName)
    {
        return FlexDeployCommonUtils.initializePropertyCredentialName(pPropertyName, pEnvCode, pInstCode, pProjectName);
    }
    
    /**
     * Turns each property value flagged encrypted into a PROPERTY credential, naming it from the
     * property definition plus whatever environment, instance and project the row is scoped to.
     */
    private void migrateEncryptedProperties() throws SQLException
    {
        final String methodName = "migrateEncryptedProperties";
        
        LOG.logInfoEntering(methodName);
        
        FlexDBQueryCriteria criteria = PropertyKeyDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(PropertyKeyDBRow.ISENCRYPTED_INDEX,"Y");
        List<PropertyKeyDBRow> propertyRows = PropertyKeyDBRow.getTableDef().selectAll(getTransaction(),criteria);
        for (PropertyKeyDBRow propertyRow : propertyRows)
        {
            PropertyDefinitionPOJO keyDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(propertyRow.getPropertyDefinitionId());
            
            // Each code stays null when the row has no id for that scope or the cache has no entry
            // for it, and is then passed to the naming helper as null.
            String envCode = null;
            String instanceCode = null;
            String projectName = null;
            if (propertyRow.getEnvironmentId() != null)
            {
                EnvironmentDetails env = EnvironmentCache.singleton().getEnvironment(propertyRow.getEnvironmentId());
                if (env != null)
                {
                    envCode = env.getCode();
                }
            }
            if (propertyRow.getInstanceId() != null)
            {
                InstanceDetails inst = InstanceCache.singleton().getInstance(propertyRow.getInstanceId());
                if (inst != null)
                {
                    instanceCode = inst.getCode();
                }
            }
            if (propertyRow.getProjectId() != null)
            {
                CachedProjectSummary project = ProjectCache.singleton().getProjectSummary(propertyRow.getProjectId());
                if (project != null)
                {
                    projectName = project.getProjectName();
                }
            }
            
            String credentialName = null;
            // The display name is preferred; the property key name is used only when the display
            // name is empty.
            if (FlexCommonUtils.isNotEmpty(keyDef.getDisplayName()))
            {
                credentialName = initializePropertyCredentialName(keyDef.getDisplayName(), envCode, instanceCode, projectName);
            }
            else
            {
                credentialName = initializePropertyCredentialName(keyDef.getPropertyKeyName(), envCode, instanceCode, projectName);
            }
            Long credentialId = createCredential(credentialName,CredentialScopeEnum.PROPERTY,propertyRow.getPropertyValue());
            propertyRow.setCredentialId(credentialId);
            // The value is moved, not copied: after this update the row keeps only the credential
            // id.
            propertyRow.setPropertyValue(null);
            propertyRow.update(getTransaction());
        }
        
        LOG.logInfoExiting(methodName);
    }
    
    /**
     * Returns pName if it is unused, otherwise the first free suffixed form, and records the
     * result. Example: with X and X (1) already recorded, X is taken and X (1) is taken, so X (2)
     * is returned and added.
     */
    private String verifyUniqueCredentialName(String pName)
    {
        String credentialName = pName;
        
        int duplicateNum = 1;
        while(mCredentialNames.contains(credentialName))
        {
            credentialName = pName + " ("+duplicateNum+")";
            duplicateNum++;
        }
        
        mCredentialNames.add(credentialName);
        
        return credentialName;
    }
}
