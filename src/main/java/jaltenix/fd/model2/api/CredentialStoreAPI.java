/*
 * Serves credential store records to callers: reading, listing, searching, paging, creating,
 * replacing, patching and deleting them, and reading the default properties of a credential store
 * provider. Each public method checks access on the CREDENTIALSTORE security object first. It then
 * opens a FlexDeployAPITransaction in a try-with-resources block, does its database work inside
 * it, and sends any exception to handleException. All but one method hand that work to a
 * CredentialStoreDBAccess built on the same transaction; the id lookup builds its own partial
 * select. The four write methods call commit before the transaction closes, while the read methods
 * never commit.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.CredentialStoreDBAccess;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreTableDef;
import jaltenix.fd.model2.pojo.CredentialStoreDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropertyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * checkReadAccess, checkCreateUpdateAccess, initiateTransaction and handleException are called
 * unqualified and not defined here, so they come from AbstractFlexDeployAPI.
 */
public class CredentialStoreAPI extends AbstractFlexDeployAPI {
	private static final String CLZ_NAM = CredentialStoreAPI.class.getName();
	/**
	 * Every method except getCredentialStoreIdsForCredentialStoreDefId uses this logger to trace
	 * its entry arguments and its exit value.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * getCredentialStoreIdsForCredentialStoreDefId - will get the list of credential store ids for the given credential store definition id.
	 * @param pCredentialStoreDefId - credential store definition id
	 * @return - list of credential store ids.
	 */
	public List<Long> getCredentialStoreIdsForCredentialStoreDefId(final Long pCredentialStoreDefId) {
		// The method name also names the transaction that is opened below.
		final String methodName = "getCredentialStoreIdsForCredentialStoreDefId";
		// The access check runs before any transaction is opened, so no database work starts for a
		// caller who fails it.
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		// The list is created before the try block, so the method returns an empty list rather
		// than null when no row matches, or when handleException returns instead of throwing.
		final List<Long> ids = new ArrayList<>();
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreTableDef def = CredentialStoreTableDef.singleton();
			// A partial select is built here instead of going through CredentialStoreDBAccess, so
			// only the columns named below are fetched.
			FlexSelectPartialStatement<CredentialStoreDBRow> stmt = new FlexSelectPartialStatement<>(transaction, def, -1);
			// Only the credential store id column is requested, so the loop below must read
			// nothing but that column from each row.
			stmt.select(CredentialStoreDBRow.CREDENTIALSTOREID_NAME);
			FlexDBQueryCriteria query = CredentialStoreTableDef.singleton().createQueryCriteria();
			// Rows are restricted to the given definition id; no ordering criteria are set.
			query.andEqual(CredentialStoreDBRow.CREDENTIALSTOREDEFID_INDEX, pCredentialStoreDefId);
			stmt.setQueryCriteria(query);
			stmt.execute();
			// Ids are added in the order the database returns them. For example, definition id 7
			// owning stores 10 and 12 gives a list holding 10 and 12 in whatever order the rows
			// arrive.
			for (CredentialStoreDBRow row : stmt.getRows()) {
				ids.add(row.getCredentialStoreId());
			}
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		return ids;
	}

	/**
	 * getCredentialStoresByQueryAndOrderCriteria.
	 *
	 * @param pQueryCriteria
	 *            query criteria.
	 * @param pOrderByCriteria
	 *            orderby criteria.
	 * @param pPageInput
	 *            pagenation criteria.
	 * @return returns the rows matching the criteria
	 */
	@SuppressWarnings("resource")
	public PaginatedResponse<CredentialStoreDataObject> getCredentialStoresByQueryAndOrderCriteria(final FlexDBQueryCriteria pQueryCriteria, final FlexDBOrderByCriteria pOrderByCriteria,
			final FlexPageInput pPageInput) {
		final String methodName = "getCredentialStoresByQueryAndOrderCriteria";
		// All three criteria objects are logged on entry, which helps trace a page request.
		LOG.logInfoEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		// Stays null if handleException returns after a failure, and that null is then logged and
		// returned.
		PaginatedResponse<CredentialStoreDataObject> result = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// Filtering, ordering and paging are all done by CredentialStoreDBAccess; this method
			// adds only the access check, the transaction and the logging.
			result = dbAccess.getCredentialStoresByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Loads the data objects whose ids are in pIds with one call to CredentialStoreDBAccess; read
	 * access is required and nothing is committed.
	 */
	public List<CredentialStoreDataObject> getCredentialStoresIN(final List<Long> pIds) {
		final String methodName = "getCredentialStoresIN";
		LOG.logInfoEntering(methodName, (Object) pIds);
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		// The empty list is returned only when the lookup fails and handleException returns;
		// otherwise it is replaced by the list from CredentialStoreDBAccess.
		List<CredentialStoreDataObject> result = new ArrayList<>();
		// The transaction label is a literal that matches methodName.
		try (FlexDeployAPITransaction trans = initiateTransaction("getCredentialStoresIN")) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(trans);
			result = dbAccess.getCredentialStoresIN(pIds);
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * getCredentialStoreById - will get the CredentialStoreDataObject for the credentialStoreId.
	 *
	 * @param pId
	 *            of the CredentialStoreDataObject.
	 * @return pojo corresponding to the pId.
	 */

	@SuppressWarnings("resource")
	public CredentialStoreDataObject getCredentialStoreById(final Long pId) {
		final String methodName = "getCredentialStoreById";
		LOG.logInfoEntering(methodName, pId);
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		// Stays null when handleException returns after a failure; what CredentialStoreDBAccess
		// returns for an unknown id is up to that class.
		CredentialStoreDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// The lookup runs in a read-only use of the transaction, which is closed without a
			// commit.
			pojo = dbAccess.getCredentialStoreById(pId);
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * getCredentialStores - gets all the CredentialStores.
	 *
	 * @return list of CredentialStoreDataObjects
	 */
	@SuppressWarnings("resource")
	public List<CredentialStoreDataObject> getCredentialStores() {
		final String methodName = "getCredentialStores";
		LOG.logInfoEntering(methodName);
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		// Null, not an empty list, is what callers get if the read fails and handleException
		// returns.
		List<CredentialStoreDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			pojoList = dbAccess.getCredentialStores();
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * searchCredentialStores.
	 *
	 * @param pPojo
	 *            CredentialStoreDataObject to search the table.
	 * @param pFlexPageInput
	 *            pagination input.
	 * @return matching CredentialStoreDataObjects
	 */
	@SuppressWarnings("resource")
	public PaginatedResponse<CredentialStoreDataObject> searchCredentialStores(final CredentialStoreDataObject pPojo, final FlexPageInput pFlexPageInput) {
		final String methodName = "searchCredentialStores";
		LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		// Stays null if the search fails and handleException returns.
		PaginatedResponse<CredentialStoreDataObject> result = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// The data object passed in supplies the search values, and the page input limits
			// which slice of the matches is returned.
			result = dbAccess.searchCredentialStores(pPojo, pFlexPageInput);
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * createCredentialStore - will create the CredentialStoreDataObject in the database and returns the newly created CredentialStoreDataObject in the database.
	 *
	 * @param pPojo
	 *            pojo to create in the database
	 * @return newly created CredentialStoreDataObject
	 */
	@SuppressWarnings("resource")
	public CredentialStoreDataObject createCredentialStore(final CredentialStoreDataObject pPojo) {
		final String methodName = "createCredentialStore";
		LOG.logInfoEntering(methodName, pPojo);
		// Creating needs create/update access instead of read access, like the other write methods
		// below.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		CredentialStoreDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// The returned object comes from CredentialStoreDBAccess rather than being the
			// argument, so it reflects what was stored.
			pojo = dbAccess.createCredentialStore(pPojo);
			// commit runs only after the create returns. If the create throws, commit is skipped
			// and the transaction closes without it.
			transaction.commit();
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * updateCredentialStore - updates the CredentialStore.
	 *
	 * @param pPojo
	 *            fully populated CredentialStoreDataObject to be updated.
	 * @return CredentialStoreDataObject - CredentialStoreDataObject object that was updated.
	 */
	@SuppressWarnings("resource")
	public CredentialStoreDataObject updateCredentialStore(final CredentialStoreDataObject pPojo) {
		final String methodName = "updateCredentialStore";
		LOG.logInfoEntering(methodName, pPojo);
		// Same create/update access check as createCredentialStore.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		CredentialStoreDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// The javadoc calls for a fully populated object here; patchCredentialStore is the
			// method for partial changes.
			pojo = dbAccess.updateCredentialStore(pPojo);
			// Without this commit the update would not be committed when the transaction closes.
			transaction.commit();
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * patchCredentialStore - patches the CredentialStore.
	 *
	 * @param pPojo
	 *            CredentialStoreDataObject with only the attributes that should be updated.
	 * @return CredentialStoreDataObject - CredentialStoreDataObject object that was updated.
	 */
	@SuppressWarnings("resource")
	public CredentialStoreDataObject patchCredentialStore(final CredentialStoreDataObject pPojo) {
		final String methodName = "patchCredentialStore";
		LOG.logInfoEntering(methodName, pPojo);
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		CredentialStoreDataObject pojo = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// Only the attributes set on pPojo are meant to change; how unset attributes are told
			// apart is decided in CredentialStoreDBAccess.
			pojo = dbAccess.patchCredentialStore(pPojo);
			// Committed only if the patch returns without throwing.
			transaction.commit();
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * deleteCredentialStore - deletes the CredentialStore.
	 *
	 * @param pCredentialStoreId
	 *            - CredentialStoreid that needs to be deleted.
	 */
	@SuppressWarnings("resource")
	public void deleteCredentialStore(final Long pCredentialStoreId) {
		final String methodName = "deleteCredentialStore";
		LOG.logInfoEntering(methodName, pCredentialStoreId);
		// Deleting is guarded by the same create/update access check as the other writes; no
		// separate delete check is made here.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			dbAccess.deleteCredentialStore(pCredentialStoreId);
			// The delete is committed only if deleteCredentialStore returns normally; any
			// exception skips the commit and goes to handleException.
			transaction.commit();
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		// The exit trace is written even after a handled failure, as long as handleException
		// returns.
		LOG.logInfoExiting(methodName);
	}

	/**
	 * getDefaultCredentialStoreProperties - return all the properties in CredentialStoreProperty Table which are associated to the CredentialProviderId passed.
	 *
	 * @param pCredentialStoreProviderId
	 *            - CredentialStoreProvideId.
	 * @param pReturnInactive
	 *            - include inactive properties.
	 * @return returns the list of CredentialPropertyDataObject for given provider id.
	 */
	@SuppressWarnings("resource")
	public List<CredentialStorePropertyDataObject> getDefaultCredentialStoreProperties(final Long pCredentialStoreProviderId, boolean pReturnInactive) {
		final String methodName = "getDefaultCredentialStoreProperties";
		LOG.logInfoEntering(methodName, pCredentialStoreProviderId, pReturnInactive);
		// Only read access on credential stores is needed to read the provider properties.
		checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE);
		List<CredentialStorePropertyDataObject> pojoList = null;
		try (final FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			CredentialStoreDBAccess dbAccess = new CredentialStoreDBAccess(transaction);
			// The pReturnInactive flag is passed through unchanged, so the choice to include
			// inactive properties is made in CredentialStoreDBAccess.
			pojoList = dbAccess.getDefaultCredentialStoreProperties(pCredentialStoreProviderId, pReturnInactive);
		} catch (Exception pExcept) {
			handleException(pExcept);
		}
		LOG.logInfoExiting(methodName, pojoList);
		// Returns null if the read fails and handleException returns, rather than an empty list.
		return pojoList;
	}
}
