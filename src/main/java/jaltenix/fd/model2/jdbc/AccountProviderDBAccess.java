/*
 * Reads, writes and deletes account provider rows on the transaction given to the constructor, and
 * turns each row into a data object with its property set attached through PropertySetDBAccess.
 * Single-row reads convert directly. List reads first load the property set rows of the whole list
 * in one batch through ReadJoinedDBRows, then convert row by row. The CSV upload inserts or
 * updates providers keyed on name and type, and when a row's active flag is "N" it also marks that
 * provider's instance rows inactive. No method here commits.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.AccountProviderDBRow;
import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.AccountProviderTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.AccountProviderDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides information to access the Account Provider table via JDBC.
 *
 */
public class AccountProviderDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = AccountProviderDBAccess.class.getName();
	/**
	 * One logger per class, named after the class, records the entering and exiting trace of each
	 * method.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public AccountProviderDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Gets the Account Provider Data Object based on AccountProviderId.
	 * 
	 * @param pId
	 * @return AccountProviderDataObject
	 */
	public AccountProviderDataObject getAccountProviderById(Long pId) throws SQLException {
		String methodName = "getAccountProviderById";
		LOG.logFinerEntering(methodName, pId);

		AccountProviderDataObject pojo = null;
		// A missing id is not an error: the null check below turns it into a null result.
		AccountProviderDBRow row = AccountProviderDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);

		if (row != null) {
			pojo = toAccountProviderDataObject(row);
		}

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Get the list of account providers.
	 * 
	 * @param pQueryCriteria
	 * @param pOrderByCriteria
	 * @param pPageInput
	 * @return
	 * @throws SQLException
	 */
	public PaginatedResponse<AccountProviderDataObject> getAccountProvidersByQueryAndOrderCriteria(
			FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
			throws SQLException {
		String methodName = "getAccountProvidersByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		// selectAll2 applies the filter, the ordering and the page window together, so a page
		// holds rows that were already filtered and sorted.
		PaginatedResponse<AccountProviderDBRow> rows = AccountProviderTableDef.singleton()
				.selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

		List<AccountProviderDataObject> pojoList = toAccountProviderDataObjects(rows.getItems());
		// The response is built from the row response and then its items are swapped for the
		// converted objects, so callers get data objects instead of raw rows.
		PaginatedResponse<AccountProviderDataObject> result = new PaginatedResponse<AccountProviderDataObject>(rows);
		result.setItems(pojoList);
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Return Account Providers having AccountProviderId value in keys IN list.
	 * 
	 * @param pKeys
	 * @return
	 * @throws SQLException
	 */
	public List<AccountProviderDataObject> getAccountProvidersIN(List<Long> pKeys) throws SQLException {
		String methodName = "getAccountProvidersIN";
		LOG.logFinerEntering(methodName, pKeys);

		FlexDBQueryCriteria criteria = AccountProviderDBRow.getTableDef().createQueryCriteria();
		// Matches rows whose primary key is in pKeys. Conversion then goes through the batched
		// path, so property sets are read together for all matches.
		criteria.andIN(AccountProviderDBRow.ACCOUNTPROVIDERID_INDEX, pKeys);
		List<AccountProviderDBRow> rows = AccountProviderDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<AccountProviderDataObject> pojoList = toAccountProviderDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Converts an Account Provider Row to an Account Provider Data Object.
	 * 
	 * @param pAccountProviderRow
	 * @return
	 * @throws SQLException
	 */
	public AccountProviderDataObject toAccountProviderDataObject(AccountProviderDBRow pAccountProviderRow)
			throws SQLException {
		String methodName = "toAccountProviderDataObject";
		LOG.logFinerEntering(methodName, pAccountProviderRow);
		// The row's own columns become the data object first. The property set is added after that
		// because the row holds it as a separate joined row.
		AccountProviderDataObject pojo = pAccountProviderRow.toDataObject();

		// A new PropertySetDBAccess on the same transaction does the conversion. When called from
		// toAccountProviderDataObjects, the property set rows have already been read in bulk.
		pojo.setPropertySet(new PropertySetDBAccess(getTransaction())
				.toPropertySetDataObject(pAccountProviderRow.getPropertySetDBRow()));

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Converts a list of AccountProviderRows to a list of AccountProviderDataObjects
	 * 
	 * @param pRows
	 * @return
	 * @throws SQLException
	 */
	private List<AccountProviderDataObject> toAccountProviderDataObjects(List<AccountProviderDBRow> pRows)
			throws SQLException {
		String methodName = "toAccountProviderDataObjects";
		LOG.logFinerEntering(methodName, pRows);

		List<AccountProviderDataObject> pojoList = new ArrayList<AccountProviderDataObject>();

		// A null or empty input yields an empty list, never null. The check also protects
		// pRows.get(0) below.
		if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {

			// Read property sets
			ReadJoinedDBRows<AccountProviderDBRow, PropertySetDBRow> readJoinedRows = new ReadJoinedDBRows<AccountProviderDBRow, PropertySetDBRow>(
					getTransaction(), pRows, pRows.get(0).getPropertySetDBRowJoinDef());

			// The join definition comes from the first row, and the child property set rows for
			// every row in pRows are read in this single step, before the loop converts each row.
			readJoinedRows.readChildRows(); // Read the property set rows

			for (AccountProviderDBRow row : pRows) {
				AccountProviderDataObject dobj = toAccountProviderDataObject(row);
				pojoList.add(dobj);
			}
		}

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Get the Account Provider Row by Name
	 * 
	 * @param pName
	 * @return
	 * @throws SQLException
	 */
	public AccountProviderDBRow getAccountProviderDBRowByName(String pName) throws SQLException {
		String methodName = "getAccountProviderDBRowByName";
		LOG.logFinerEntering(methodName, pName);
		FlexDBQueryCriteria criteria = AccountProviderDBRow.getTableDef().createQueryCriteria();
		// The name matches regardless of case. uploadAccountProviders matches names exactly, so
		// the two can disagree on names that differ only in case.
		criteria.andEqualIgnoreCase(AccountProviderDBRow.NAME_INDEX, pName);
		// Returns the raw row rather than a data object, so no property set is read.
		AccountProviderDBRow row = AccountProviderDBRow.getTableDef().selectOne(getTransaction(), criteria);
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Create an Account Provider given an AccountProviderDataObject.
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException
	 */
	public AccountProviderDataObject createAccountProvider(AccountProviderDataObject pPojo) throws SQLException {
		String methodName = "createAccountProvider";
		LOG.logFinerEntering(methodName, pPojo);

		// The only check is for a null input, which raises
		// FlexDeployMissingRequiredInputException. Field values are not checked here.
		validate(pPojo);

		AccountProviderDBRow row = AccountProviderDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pPojo);
		row.insert(getTransaction());

		// The result is built from the row after the insert rather than from pPojo, so it shows
		// what the row holds after being written.
		AccountProviderDataObject pojo = toAccountProviderDataObject(row);

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Updates an existing account provider.
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException
	 */
	public AccountProviderDataObject updateAccountProvider(AccountProviderDataObject pPojo) throws SQLException {
		String methodName = "updateAccountProvider";
		LOG.logFinerEntering(methodName, pPojo);

		validate(pPojo);

		// The row is read with update intent by its primary key, then overwritten in full from
		// pPojo by fromDataObject.
		AccountProviderDBRow row = AccountProviderDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
				pPojo.getAccountProviderId());
		row.fromDataObject(pPojo);
		row.update(getTransaction());
		AccountProviderDataObject pojo = toAccountProviderDataObject(row);

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Method used to patch an existing account provider.
	 * 
	 * @param pPojo
	 * @return
	 * @throws SQLException
	 */
	public AccountProviderDataObject patchAccountProvider(AccountProviderDataObject pPojo) throws SQLException {
		String methodName = "patchAccountProvider";
		LOG.logFinerEntering(methodName, pPojo);

		validate(pPojo);

		AccountProviderDBRow row = AccountProviderDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
				pPojo.getAccountProviderId());
		// This is the only step that differs from updateAccountProvider: fromDataObjectPatch
		// applies the input as a patch instead of a full copy.
		row.fromDataObjectPatch(pPojo);
		row.update(getTransaction());
		AccountProviderDataObject pojo = toAccountProviderDataObject(row);

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Inserts or updates an Account Provider.
	 * 
	 * @param pPojo
	 * @param pPropertyKeyDefs
	 * @return
	 * @throws SQLException
	 */
	public AccountProviderDataObject saveAccountProvider(AccountProviderDataObject pPojo,
			List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs) throws SQLException {
		String methodName = "saveAccountProvider";
		LOG.logFinerEntering(methodName, pPojo);

		validate(pPojo);

		AccountProviderDBRow row = null;

		// A null id selects the insert branch. Any non-null id, for example 42, reads row 42 for
		// update and overwrites it from pPojo.
		if (pPojo.getAccountProviderId() == null) {
			// Insert the row.
			row = AccountProviderDBRow.getTableDef().createNewRow(getTransaction());
			row.fromDataObject(pPojo);
			row.insert(getTransaction());
		} else {
			// Update the row.
			row = AccountProviderDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),
					pPojo.getAccountProviderId());
			row.fromDataObject(pPojo);
			row.update(getTransaction());
		}

		// The property set is saved only after the provider row has been inserted or updated,
		// using that row's property set row together with the given key definitions.
		new PropertySetDBAccess(getTransaction()).savePropertySet(row.getPropertySetDBRow(), pPropertyKeyDefs);

		AccountProviderDataObject pojo = toAccountProviderDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Validation method.
	 * 
	 * @param pPojo
	 * @throws SQLException
	 */
	private void validate(AccountProviderDataObject pPojo) throws SQLException {
		// Shared by the create, update, patch and save methods.
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("AccountProvider");
		}
	}

	/**
	 * Deletes a row from the Account Provider table, if it exists.
	 * 
	 * @param pId
	 * @throws SQLException
	 */
	public void deleteAccoutProvider(Long pId) throws SQLException {
		String methodName = "deleteAccoutProvider";
		LOG.logFinerEntering(methodName, pId);
		// Deleting an id that does not exist does nothing. AttachmentDBAccess.deleteAttachment
		// throws in the same case.
		AccountProviderDBRow accountProviderRow = AccountProviderDBRow.getTableDef()
				.selectByPrimaryKey(getTransaction(), pId);

		if (accountProviderRow != null) {
			accountProviderRow.delete(getTransaction());
		}

		LOG.logFinerExiting(methodName);
	}

	/**
	 * Upload account providers with the CSV file.
	 * 
	 * @param pCSVFile
	 * @throws SQLException
	 */
	public void uploadAccountProviders(CSVFile pCSVFile) throws SQLException {
		String methodName = "uploadAccountProviders";
		LOG.logFinestEntering(methodName, pCSVFile);

		// Each CSV row is handled on its own, reading the NAME, TYPE and IS_ACTIVE columns, plus
		// VENDOR_NAME and DESCRIPTION where needed.
		for (CSVRow csvRow : pCSVFile.getRows()) {
			LOG.logInfo(methodName, "Processing row {0}", csvRow);
			String name = csvRow.getString("NAME");
			String type = csvRow.getString("TYPE");
			String isActive = csvRow.getString("IS_ACTIVE");

			// A row with an empty name or type is skipped with no error beyond the info log line
			// above.
			if (FlexCommonUtils.isNotEmpty(name) && FlexCommonUtils.isNotEmpty(type)) {
				AccountProviderDBRow accountProviderRow = null;

				// Check to determine if account provider exists.
				FlexDBQueryCriteria query = AccountProviderDBRow.getTableDef().createQueryCriteria();
				// The provider is identified by exact name and type together, so the same name
				// under two types gives two separate providers.
				query.andEqual(AccountProviderDBRow.NAME_INDEX, name);
				query.andEqual(AccountProviderDBRow.TYPE_INDEX, type);
				accountProviderRow = AccountProviderDBRow.getTableDef().selectOne(getTransaction(), query);

				// If it does not exist, create it.
				if (accountProviderRow == null) {
					LOG.logInfo(methodName, "Account provider row does not exist for {0}, create it.", name);
					accountProviderRow = AccountProviderDBRow.getTableDef().createNewRow(getTransaction());
					accountProviderRow.setName(name);
					// Providers created from the CSV are always marked read-only "Y", and the
					// vendor name is set only on creation.
					accountProviderRow.setIsReadonly("Y");
					accountProviderRow.setType(type);
					accountProviderRow.setVendorName(csvRow.getString("VENDOR_NAME"));
					accountProviderRow.setDescription(csvRow.getString("DESCRIPTION"));
					accountProviderRow.setIsActive(isActive);
					accountProviderRow.insert(getTransaction());
				} else {
					// If it exists, just update the description and active
					// flag.
					LOG.logInfo(methodName, "Account provider row already exists for {0}, update it.", name);
					// For an existing provider only the description and active flag change. Vendor
					// name and read-only stay as they are.
					accountProviderRow.setDescription(csvRow.getString("DESCRIPTION"));
					accountProviderRow.setIsActive(isActive);
					accountProviderRow.update(getTransaction());
				}

				// Set all instances to inactive.
				if ("N".equals(isActive)) {
					FlexDBQueryCriteria instanceCriteria = InstanceDBRow.getTableDef().createQueryCriteria();
					instanceCriteria.andEqual(InstanceDBRow.GROUPCODE_INDEX, type);
					instanceCriteria.andEqual(InstanceDBRow.SUBGROUPCODE_INDEX, name);
					List<InstanceDBRow> instanceRows = InstanceDBRow.getTableDef().selectAll(getTransaction(),
							instanceCriteria);
					for (InstanceDBRow instanceRow : instanceRows) {
						instanceRow.setIsActive("N");
						instanceRow.update(getTransaction());
					}
				}
			}
		}

		LOG.logFinestExiting(methodName);
	}

}
