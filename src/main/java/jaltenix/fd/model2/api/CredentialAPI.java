/*
 * Exposes credential operations as a service layer over the database access classes. Each
 * operation logs entry, passes a credential permission check (except the migration), and opens a
 * FlexDeployAPITransaction in try-with-resources. It then hands that transaction to a freshly
 * built CredentialDBAccess, or MigrateLocalCredentialStoreDBAccess, and commits only once the call
 * returns. Any exception is passed to handleException, and exit is logged.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.CredentialDBAccess;
import jaltenix.fd.model2.jdbc.MigrateLocalCredentialStoreDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class CredentialAPI extends AbstractFlexDeployAPI {
  private static final String CLZ_NAM = CredentialAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  public CredentialAPI() {
    super();
  }

  /**
   * The permission check runs before any transaction exists. If dbAccess.createCredential throws,
   * commit is skipped and the try-with-resources close ends the transaction without committing.
   */
  public CredentialDataObject createCredential(CredentialDataObject pCredential) {
    final String methodName = "createCredential";
    LOG.logInfoEntering(methodName, new Object[] { pCredential });
    checkCreateUpdateAccess(SecurityObjectType.CREDENTIAL);
    // Stays null if an exception is caught and handleException returns normally, so callers would
    // then receive null.
    CredentialDataObject newPojo = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      newPojo = dbAccess.createCredential(pCredential);
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    } 
    LOG.logInfoExiting(methodName, newPojo );
    return newPojo;
  }

  /**
   * Read-only lookup with no commit; the transaction is only closed when the try block ends.
   */
  public CredentialDataObject getCredentialById(Long pId) {
    final String methodName = "getCredentialById";
    LOG.logInfoEntering(methodName, new Object[] { pId });
    checkReadAccess(SecurityObjectType.CREDENTIAL);
    CredentialDataObject result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.getCredentialById(pId);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;     
  }

  /**
   * Forwards the query, ordering and paging inputs to the access class unchanged, returning one
   * page inside a PaginatedResponse.
   */
  public PaginatedResponse<CredentialDataObject> getCredentialsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
      FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
    final String methodName = "getCredentialsByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
    checkReadAccess(SecurityObjectType.CREDENTIAL);
    PaginatedResponse<CredentialDataObject> result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.getCredentialsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;  
  }

  /**
   * Batch lookup for a list of ids. Unlike the other reads, this one commits after fetching.
   */
  public List<CredentialDataObject> getCredentialsIN(List<Long> keys) {
    final String methodName = "getCredentialsIN";
    // Only the method name is logged here, not the key list.
    LOG.logInfoEntering(methodName);
    checkReadAccess(SecurityObjectType.CREDENTIAL);
    // Starts as an empty list rather than null. If the fetch fails and handleException returns
    // normally, the caller gets an empty list instead of null.
    List<CredentialDataObject> result = new ArrayList<CredentialDataObject>();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.getCredentialsIN(keys);
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    }    
    LOG.logInfoExiting(methodName);
    return result; 
  }

  /**
   * Search by example: the fields set on pSearchParams serve as filters, and paging comes from
   * pFlexPageInput.
   */
  public PaginatedResponse<CredentialDataObject> searchCredentials(CredentialDataObject pSearchParams,
      FlexPageInput pFlexPageInput) {
    // This log label is what appears in entry and exit log lines for searchCredentials.
    final String methodName = "searchCredential";
    LOG.logInfoEntering(methodName, new Object[] { pSearchParams, pFlexPageInput });
    checkReadAccess(SecurityObjectType.CREDENTIAL);
    PaginatedResponse<CredentialDataObject> result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.searchCredentials(pSearchParams, pFlexPageInput);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Requires create/update access and commits only after the access class returns the updated
   * object.
   */
  public CredentialDataObject updateCredential(CredentialDataObject pCredential) {
    final String methodName = "updateCredential";
    LOG.logInfoEntering(methodName);
    checkCreateUpdateAccess(SecurityObjectType.CREDENTIAL);
    CredentialDataObject result = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.updateCredential(pCredential);
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;    
  }

  /**
   * Has the same permission and commit handling as updateCredential; the access class's
   * patchCredential decides how the incoming fields are applied.
   */
  public CredentialDataObject patchCredential(CredentialDataObject pCredential) {
    final String methodName = "patchCredential";
    LOG.logInfoEntering(methodName);
    checkCreateUpdateAccess(SecurityObjectType.CREDENTIAL);
    CredentialDataObject result = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.patchCredential(pCredential);
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;  
  }

  /**
   * Deletion is guarded by the create/update permission, since no separate delete check is made
   * here.
   */
  public void deleteCredentialById(Long pId) {
    final String methodName = "deleteCredentialById";
    LOG.logInfoEntering(methodName, new Object[] { pId });
    checkCreateUpdateAccess(SecurityObjectType.CREDENTIAL);
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      dbAccess.deleteCredentialById(pId);
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName);
  }
  
  /**
   * Makes sure a credential with this name holds this value in the local store, done in one
   * committed transaction.
   */
  public void ensureLocalStoreCredential(String pCredentialName, String pCredentialValue) {
    final String methodName = "ensureLocalStoreCredential";
    // The credential value is never written to the log: only the literal "null" or a mask is
    // logged, which reveals whether a value was supplied but not what it is.
    LOG.logInfoEntering(methodName, new Object[] { pCredentialName, (pCredentialValue==null?"null":"*****") });
    checkCreateUpdateAccess(SecurityObjectType.CREDENTIAL);
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      dbAccess.ensureLocalStoreCredential(pCredentialName, pCredentialValue);
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName);
  }
  
  /**
   * Runs the whole local credential store migration in a single transaction, so commit is reached
   * only if migrateToLocalCredentialStore returns without throwing. No permission check is made
   * before it starts.
   */
  public void createLocalCredentialStoreAndMigrateEncryptedValues() {
    final String methodName = "createLocalCredentialStoreAndMigrateEncryptedValues";
    LOG.logInfoEntering(methodName);
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      // Uses the migration-specific access class instead of CredentialDBAccess, sharing the same
      // transaction object.
      MigrateLocalCredentialStoreDBAccess dbAccess = new MigrateLocalCredentialStoreDBAccess(transaction);
      dbAccess.migrateToLocalCredentialStore();
      transaction.commit();
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * Looks up a single credential by its name under read access, with no commit.
   */
  public CredentialDataObject getCredentialByName(String pCredentialName) {
    final String methodName = "getCredentialByName";
    LOG.logInfoEntering(methodName, new Object[]{pCredentialName});
    checkReadAccess(SecurityObjectType.CREDENTIAL);
    CredentialDataObject result = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
      CredentialDBAccess dbAccess = new CredentialDBAccess(transaction);
      result = dbAccess.getCredentialByName(pCredentialName);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;            
  }

  

}
