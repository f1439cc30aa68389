/*
 * Exposes reads, searches, inserts, updates and deletes on FwkTest records. Each method first
 * checks SYSTEMSETTINGS access, then runs exactly one FwkTestDBAccess call inside its own
 * transaction. The order never changes: log entry, check access, open a transaction through
 * initiateTransaction in a try-with-resources block, bind a FwkTestDBAccess to it, delegate, log
 * exit. Read methods need read access and never commit, while writes need create/update access and
 * commit after the database work. Exceptions go to handleException, and if that returns normally
 * the method returns result as it stood, which is null when the failure came first.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.FwkTestDBAccess;
import jaltenix.fd.model2.jdbc.entities.FwkTestDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FwkTestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state, so every call is independent and two calls from one caller never
 * share a transaction.
 */
public class FwkTestAPI extends AbstractFlexDeployAPI {

	/**
	 * Full class name, used only to name the logger below.
	 */
	private static final String CLZ_NAM = FwkTestAPI.class.getName();
	/**
	 * Shared by all instances, and each method uses it for one entering line and one exiting line.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Returns every FwkTest record as data objects, with no paging, sorting or filter applied at
	 * this level.
	 */
	public List<FwkTestDataObject> getAll() {
		final String methodName = "getAll";
		LOG.logInfoEntering(methodName);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		// Try-with-resources closes the transaction on both the normal and the exception path.
		// Reads do not commit before it closes.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.getAll();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Paged overload of getAll. It logs under the same method name, so log lines for the two
	 * overloads look the same and are told apart only by what is logged.
	 */
	public List<FwkTestDataObject> getAll(FlexPageInput pPageInput) {
		final String methodName = "getAll";
		LOG.logInfoEntering(methodName);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			// The page input goes to the database layer unchanged, and nothing here checks it for
			// null.
			result = d.getAll(pPageInput);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Like the paged getAll, but delegates to the database call that applies its sort by name
	 * together with the page input.
	 */
	public List<FwkTestDataObject> getAllSortByName(FlexPageInput pPageInput) {
		final String methodName = "getAllSortByName";
		LOG.logInfoEntering(methodName);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.getAllSortByName(pPageInput);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Looks up a single record by code. The code is logged on entry, and the object returned by
	 * the database layer is logged on exit.
	 */
	public FwkTestDataObject getByCode(String pCode) {
		final String methodName = "getByCode";
		LOG.logInfoEntering(methodName, pCode);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		FwkTestDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.getByCode(pCode);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Looks up a single record by its Long id. When the database layer finds no match, whatever it
	 * returns is passed back without being checked here.
	 */
	public FwkTestDataObject getById(Long pId) {
		final String methodName = "getById";
		LOG.logInfoEntering(methodName, pId);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		FwkTestDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.getById(pId);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Treats the fields of pSearchParams as the search criteria. The database layer alone decides
	 * which fields take part and how they are matched.
	 */
	public List<FwkTestDataObject> search(FwkTestDataObject pSearchParams) {
		final String methodName = "search";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.search(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Logs under the name searchStringLike but forwards pSearchParams to
	 * searchStringLikeIgnoreCase on the database layer.
	 */
	public List<FwkTestDataObject> searchStringLike(FwkTestDataObject pSearchParams) {
		final String methodName = "searchStringLike";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchStringLikeIgnoreCase(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Forwards the search object to the database layer's case-insensitive "like" search and
	 * returns its list.
	 */
	public List<FwkTestDataObject> searchStringLikeIgnoreCase(FwkTestDataObject pSearchParams) {
		final String methodName = "searchStringLikeIgnoreCase";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchStringLikeIgnoreCase(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Inserts one record and returns the object the database layer hands back, not the argument
	 * passed in.
	 */
	public FwkTestDataObject create(FwkTestDataObject pDataObject) {
		final String methodName = "create";
		// Only the method name is logged on entry, not the data object, unlike the search methods.
		LOG.logInfoEntering(methodName);
		// Security
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);
		FwkTestDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.create(pDataObject);
			// Commit comes after create, so if create throws, commit is skipped and the exception
			// goes to handleException.
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Inserts a list of records in one transaction. Every row is built from its data object first,
	 * and then the whole list goes to a single batch insert followed by one commit.
	 */
	public FwkTestDataObject createMany(List<FwkTestDataObject> pDataObjects) {
		final String methodName = "createMany";
		LOG.logInfoEntering(methodName);
		// Security
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);
		// Built outside the try block, but only filled and used inside it. With an empty input
		// list, an empty batch reaches batchInsert.
		List<FwkTestDBRow> batch = new ArrayList<>();
		FwkTestDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			for (FwkTestDataObject ftdo : pDataObjects) {
				// Each row comes from the table definition and is bound to this method's
				// transaction, so the batch insert runs on the same transaction as the commit.
				FwkTestDBRow dbRow = FwkTestDBRow.getTableDef().createNewRow(transaction);
				// Copies the data object's fields into the new row before it joins the batch.
				dbRow.fromDataObject(ftdo);
				batch.add(dbRow);
				ftdo = null;
			}
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			// Hands over the full list of rows with a value of 50. The commit after it runs only
			// if the insert returns without throwing.
			d.batchInsert(batch, 50);
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Updates one record through the database layer and returns the object it produces. The result
	 * is logged on exit only after commit has run.
	 */
	public FwkTestDataObject update(FwkTestDataObject pDataObject) {
		final String methodName = "update";
		LOG.logInfoEntering(methodName);
		// Security
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);
		FwkTestDataObject result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.update(pDataObject);
			// Without this commit the update is never committed, because the transaction is closed
			// on leaving the try block.
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Removes the record with the given id and commits. Nothing is returned, so the caller cannot
	 * tell from here whether any row matched.
	 */
	public void deleteById(Long pId) {
		final String methodName = "deleteById";
		LOG.logInfoEntering(methodName, pId);
		// Security
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			d.deleteById(pId);
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Removes every FwkTest record through one database call in one transaction. It needs
	 * create/update access, the same as a single delete.
	 */
	public void deleteAll() {
		final String methodName = "deleteAll";
		LOG.logInfoEntering(methodName);
		// Security
		checkCreateUpdateAccess(SecurityObjectType.SYSTEMSETTINGS);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			d.deleteAll();
			// The delete is committed only when deleteAll returns normally.
			transaction.commit();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Matches string fields of pSearchParams by prefix, using the database layer's case-sensitive
	 * variant.
	 */
	public List<FwkTestDataObject> searchStringStartsWith(FwkTestDataObject pSearchParams) {
		final String methodName = "searchStringStartsWith";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchStringStartsWith(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Same prefix search as above, but delegates to the case-insensitive database call.
	 */
	public List<FwkTestDataObject> searchStringStartsWithIgnoreCase(FwkTestDataObject pSearchParams) {
		final String methodName = "searchStringStartsWithIgnoreCase";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchStringStartsWithIgnoreCase(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Matches string fields of pSearchParams by suffix through the case-sensitive database call.
	 */
	public List<FwkTestDataObject> searchStringEndsWith(FwkTestDataObject pSearchParams) {
		final String methodName = "searchStringEndsWith";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchStringEndsWith(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Suffix search through the case-insensitive database call.
	 */
	public List<FwkTestDataObject> searchStringEndsWithIgnoreCase(FwkTestDataObject pSearchParams) {
		final String methodName = "searchStringEndsWithIgnoreCase";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchStringEndsWithIgnoreCase(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Compares number fields of pSearchParams with a strict "greater than" in the database layer.
	 */
	public List<FwkTestDataObject> searchNumberGreaterThan(FwkTestDataObject pSearchParams) {
		final String methodName = "searchNumberGreaterThan";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchNumberGreaterThan(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Inclusive counterpart of searchNumberGreaterThan. A record whose value equals the search
	 * value is included here but not there.
	 */
	public List<FwkTestDataObject> searchNumberGreaterThanOrEqual(FwkTestDataObject pSearchParams) {
		final String methodName = "searchNumberGreaterThanOrEqual";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchNumberGreaterThanOrEqual(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Strict "less than" comparison on the number fields, delegated unchanged.
	 */
	public List<FwkTestDataObject> searchNumberLessThan(FwkTestDataObject pSearchParams) {
		final String methodName = "searchNumberLessThan";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchNumberLessThan(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Inclusive "less than or equal" comparison. An equal value is matched here but not by
	 * searchNumberLessThan.
	 */
	public List<FwkTestDataObject> searchNumberLessThanOrEqual(FwkTestDataObject pSearchParams) {
		final String methodName = "searchNumberLessThanOrEqual";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchNumberLessThanOrEqual(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Takes no criteria. The database layer decides which field is tested for being blank.
	 */
	public List<FwkTestDataObject> searchIsBlank() {
		final String methodName = "searchIsBlank";
		LOG.logInfoEntering(methodName);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchIsBlank();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Complement of searchIsBlank, again with no caller-supplied criteria.
	 */
	public List<FwkTestDataObject> searchIsNotBlank() {
		final String methodName = "searchIsNotBlank";
		LOG.logInfoEntering(methodName);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchIsNotBlank();
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Passes a list of search objects to the database layer's IN query. The whole list is logged
	 * on entry.
	 */
	public List<FwkTestDataObject> searchIN(List<FwkTestDataObject> pSearchParams) {
		final String methodName = "searchIN";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchIN(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Logs under the name searchCodeLikeOrNameLikeOrDescriptionLike while calling
	 * searchCodeLikeAndNameLikeAndDescriptionLike on the database layer.
	 */
	public List<FwkTestDataObject> searchCodeLikeAndNameLikeAndDescriptionLike(FwkTestDataObject pSearchParams) {
		final String methodName = "searchCodeLikeOrNameLikeOrDescriptionLike";
		LOG.logInfoEntering(methodName, pSearchParams);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchCodeLikeAndNameLikeAndDescriptionLike(pSearchParams);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Forwards the search object and both Long bounds unchanged, and logs all three. Nothing here
	 * checks whether the start bound is less than the end bound.
	 */
	public List<FwkTestDataObject> searchDescriptionIgnoreCaseOrSortNumberBetween(FwkTestDataObject pSearchParams, Long pIdStart, Long pIdEnd) {
		final String methodName = "searchDescriptionIgnoreCaseOrSortNumberBetween";
		LOG.logInfoEntering(methodName, pSearchParams, pIdStart, pIdEnd);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchDescriptionIgnoreCaseOrSortNumberBetween(pSearchParams, pIdStart, pIdEnd);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Takes a concrete ArrayList of codes and passes it straight to the database layer, which
	 * applies both the IN filter and the descending sort-number order.
	 */
	public List<FwkTestDataObject> searchINCodeAndOrderBySortNumberDesc(ArrayList<String> pCodes) {
		final String methodName = "searchINCodeAndOrderBySortNumberDesc";
		LOG.logInfoEntering(methodName, pCodes);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchINCodeAndOrderBySortNumberDesc(pCodes);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Filters on one Integer sort number, and the database layer orders the matches by test name
	 * without regard to case.
	 */
	public List<FwkTestDataObject> searchSortNumberAndOrderByTestNameIgnoreCase(Integer pSortNumber) {
		final String methodName = "searchSortNumberAndOrderByTestNameIgnoreCase";
		LOG.logInfoEntering(methodName, pSortNumber);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchSortNumberAndOrderByTestNameIgnoreCase(pSortNumber);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

	/**
	 * Paged variant that combines the sort-number filter with the page input. Both arguments are
	 * logged on entry and passed through unchanged.
	 */
	public List<FwkTestDataObject> searchSortNumberAndOrderByTestNameWithPageInput(Integer pSortNumber, FlexPageInput pPageInput) {
		final String methodName = "searchSortNumberAndOrderByTestNameWithPageInput";
		LOG.logInfoEntering(methodName, pSortNumber, pPageInput);
		// Security
		checkReadAccess(SecurityObjectType.SYSTEMSETTINGS);
		List<FwkTestDataObject> result = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FwkTestDBAccess d = new FwkTestDBAccess(transaction);
			result = d.searchSortNumberAndOrderByTestNameWithPageInput(pSortNumber, pPageInput);
		}
		catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}

}
