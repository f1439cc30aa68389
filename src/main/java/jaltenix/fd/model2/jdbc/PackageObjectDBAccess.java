/*
 * Creates, reads, updates and patches package object rows through the current transaction and
 * hands them back as data objects. Every public method converts rows through
 * toPackageObjectDataObject, directly or via toPackageObjectObjects. The create, update and patch
 * methods call validate first, so a null input is rejected before any database work.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.PackageObjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PackageObjectTableDef;
import jaltenix.fd.model2.pojo.PackageObjectDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PackageObjectDBAccess extends AbstractDBAccess {

	// Constants
	private static final String CLZ_NAM = PackageObjectDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public PackageObjectDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * createAndInsert builds the row from the data object and inserts it. The inserted row, not
	 * the input object, is what gets converted and returned.
	 */
	public PackageObjectDataObject createPackageObject(PackageObjectDataObject pPojo) throws SQLException {
		final String methodName = "createPackageObject";
		LOG.logFinerEntering(methodName, pPojo);
		validate(pPojo);

		PackageObjectDBRow row = createAndInsert(PackageObjectDBRow.getTableDef(), pPojo);
		PackageObjectDataObject pojo = toPackageObjectDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Returns null when no row has this id.
	 */
	public PackageObjectDataObject getPackageObjectById(Long pId) throws SQLException {
		final String methodName = "getPackageObjectById";
		LOG.logFinerEntering(methodName, pId);
		PackageObjectDataObject pojo = null;
		PackageObjectDBRow row = PackageObjectDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
		if (row != null) {
			pojo = toPackageObjectDataObject(row);
		}

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Hands the caller's criteria, ordering and page input straight to the table definition.
	 * toPackageObjectObjects turns an empty result into an empty list.
	 */
	public List<PackageObjectDataObject> getPackageObjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
			FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		final String methodName = "getPackageObjectsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		List<PackageObjectDBRow> rows = PackageObjectTableDef.singleton().selectAll(getTransaction(), pQueryCriteria,
				pOrderByCriteria, pPageInput);
		List<PackageObjectDataObject> pojoList = toPackageObjectObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Selects rows whose id is in pKeys; no ordering is applied.
	 */
	public List<PackageObjectDataObject> getPackageObjectsIN(List<Long> pKeys) throws SQLException {
		final String methodName = "getPackageObjectsIN";
		LOG.logFinerEntering(methodName, pKeys);

		FlexDBQueryCriteria criteria = PackageObjectDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(PackageObjectDBRow.PACKAGEOBJECTID_INDEX, pKeys);
		List<PackageObjectDBRow> rows = PackageObjectDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<PackageObjectDataObject> pojoList = toPackageObjectObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Locks the row with a select-for-update before copying every field from the input with
	 * fromDataObject, then writes it. The returned object reflects the row after the update.
	 */
	public PackageObjectDataObject updatePackageObject(PackageObjectDataObject pPojo) throws SQLException {
		final String methodName = "updatePackageObject";
		LOG.logFinerEntering(methodName, pPojo);
		validate(pPojo);

		PackageObjectDBRow row = PackageObjectDBRow.getTableDef()
				.selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getPackageObjectId());
		row.fromDataObject(pPojo);
		row.update(getTransaction());

		PackageObjectDataObject pojo = toPackageObjectDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Differs from updatePackageObject only in calling fromDataObjectPatch instead of
	 * fromDataObject on the locked row.
	 */
	public PackageObjectDataObject patchPackageObject(PackageObjectDataObject pPojo) throws SQLException {
		final String methodName = "patchPackageObject";
		LOG.logFinerEntering(methodName, pPojo);
		validate(pPojo);

		// This method should partially update only the values for fields that are set in the input pPojo object and ignore the fields that are not set. 
		// For example if input pPojo has only Description set, only description is updated leaving all the remaining values in the underlying DB row unchanged.
		PackageObjectDBRow row = PackageObjectDBRow.getTableDef()
				.selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getPackageObjectId());
		row.fromDataObjectPatch(pPojo);
		row.update(getTransaction());
		PackageObjectDataObject pojo = toPackageObjectDataObject(row);
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Only rejects a null object; the id and other fields are not checked here.
	 */
	private void validate(PackageObjectDataObject pPojo) throws SQLException {
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("PackageObject");
		}
	}

	/**
	 * The single place where rows become data objects, so the list method and every single-row
	 * method share one conversion.
	 */
	private PackageObjectDataObject toPackageObjectDataObject(PackageObjectDBRow pPackageObjectRow)
			throws SQLException {
		final String methodName = "toPackageObjectDataObject";
		LOG.logFinerEntering(methodName, pPackageObjectRow);

		PackageObjectDataObject pojo = pPackageObjectRow.toDataObject();

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * A null or empty input list gives an empty result list rather than null, so callers can
	 * iterate it without a check.
	 */
	private List<PackageObjectDataObject> toPackageObjectObjects(List<PackageObjectDBRow> pRows) throws SQLException {
		final String methodName = "toPackageObjectObjects";
		LOG.logFinerEntering(methodName, pRows);
		List<PackageObjectDataObject> pojoList = new ArrayList<PackageObjectDataObject>();
		if (FlexCommonUtils.isNotEmpty(pRows)) {
			for (PackageObjectDBRow row : pRows) {
				PackageObjectDataObject userObject = toPackageObjectDataObject(row);
				pojoList.add(userObject);
			}
		}

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	

}
