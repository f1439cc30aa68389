/*
 * Reads, creates, updates, patches, deletes and searches CMS field metadata rows, converting each
 * database row to and from a data object. Every public method gets the table definition, works on
 * rows through the transaction given to the constructor, and logs entry and exit at finer level.
 * Create, update and patch run validate before touching the database. Update and patch lock the
 * target row with a select-for-update before copying fields onto it and writing it back. Each list
 * or paged query sends its rows through toCmsTicketFieldDataObjects, which keeps the order the
 * query returned.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.CmsFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CmsFieldMetadataTableDef;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own besides the transaction passed to the superclass; none of these
 * methods commits or rolls back, so the caller decides when the work becomes permanent.
 */
public class CmsFieldMetadataDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = CmsFieldMetadataDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public CmsFieldMetadataDBAccess(final FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Returns null when no row has the given key, so callers must check for null rather than
	 * expect an exception.
	 */
	public CmsFieldMetadataDataObject getCmsFieldMetadataById(final Long pId) throws SQLException {
		final String methodName = "getCmsFieldMetadataById";
		LOG.logFinerEntering(methodName, new Object[] {pId});

		CmsFieldMetadataDataObject pojo = null;

		final CmsFieldMetadataDBRow row = CmsFieldMetadataDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
		if (row != null) {
			pojo = row.toDataObject();
		}

		LOG.logFinerExiting(methodName, pojo);

		return pojo;

	}
	
	/**
	 * Returns an object built from the row after the insert, not the caller's object, so it shows
	 * what the row holds once it is stored.
	 */
	public CmsFieldMetadataDataObject createCmsFieldMetadata(final CmsFieldMetadataDataObject pPojo) throws SQLException {
		final String methodName = "createCmsFieldMetadata";
		LOG.logFinerEntering(methodName, new Object[] {pPojo});

		validate(pPojo);

		// The row must be filled by fromDataObject before insert runs; an unfilled row would be
		// inserted with none of the caller's values.
		final CmsFieldMetadataDBRow row = CmsFieldMetadataDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pPojo);
		row.insert(getTransaction());

		final CmsFieldMetadataDataObject pojo = row.toDataObject();
		LOG.logFinerExiting(methodName, pojo);

		return pojo;

	}

	/**
	 * Replaces the stored values with all fields of the given object through fromDataObject, while
	 * patchCmsFieldMetadata uses fromDataObjectPatch; which fields each one copies is decided by
	 * the row class.
	 */
	public CmsFieldMetadataDataObject updateCmsFieldMetadata(final CmsFieldMetadataDataObject pPojo) throws SQLException {
		final String methodName = "updateCmsFieldMetadata";
		LOG.logFinerEntering(methodName, new Object[] {pPojo});

		validate(pPojo);

		// The key comes from the object itself, and the row is selected for update so that other
		// transactions cannot change it until this transaction ends.
		final CmsFieldMetadataDBRow row = CmsFieldMetadataDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getCmsFieldMetadataId());
		row.fromDataObject(pPojo);
		row.update(getTransaction());

		final CmsFieldMetadataDataObject pojo = row.toDataObject();
		LOG.logFinerExiting(methodName, pojo);

		return pojo;

	}


	/**
	 * Follows the same lock, copy and update steps as updateCmsFieldMetadata; only the copy call
	 * differs.
	 */
	public CmsFieldMetadataDataObject patchCmsFieldMetadata(final CmsFieldMetadataDataObject pPojo) throws SQLException {
		final String methodName = "patchCmsFieldMetadata";
		LOG.logFinerEntering(methodName, new Object[] {pPojo});

		validate(pPojo);

		final CmsFieldMetadataDBRow row = CmsFieldMetadataDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getCmsFieldMetadataId());
		row.fromDataObjectPatch(pPojo);
		row.update(getTransaction());

		final CmsFieldMetadataDataObject pojo = row.toDataObject();
		LOG.logFinerExiting(methodName, pojo);

		return pojo;

	}
	/**
	 * When no row matches the key, nothing is deleted and no error is raised, so deleting the same
	 * id twice has the same end result as deleting it once.
	 */
	public void deleteCmsFieldMetadata(final Long pId) throws SQLException {
		final String methodName = "deleteCmsFieldMetadata";
		LOG.logFinerEntering(methodName , new Object[] {pId});

		final CmsFieldMetadataDBRow row = CmsFieldMetadataDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
		if (row != null) {
			row.delete(getTransaction());
		}

		LOG.logFinerExiting(methodName);

	}
	/**
	 * Rejects only a null object, with an exception naming CmsFieldMetadata; the contents of the
	 * fields are not checked here.
	 */
	private void validate(final CmsFieldMetadataDataObject pPojo) throws SQLException {
		
		if (pPojo == null) {
			throw new FlexDeployMissingRequiredInputException("CmsFieldMetadata");
		}
	}

	/**
	 * Passes the caller's criteria, order and page input unchanged to the table's paged select,
	 * then builds a new response from the converted items alone.
	 */
	public PaginatedResponse<CmsFieldMetadataDataObject> getCmsFieldMetadataByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, final FlexDBOrderByCriteria pOrderByCriteria,
			FlexPageInput pPageInput) throws SQLException {
		final String methodName = "getCmsFieldMetadataByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});

		final PaginatedResponse<CmsFieldMetadataDBRow> rows = CmsFieldMetadataTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		final List<CmsFieldMetadataDataObject> pojoList = toCmsTicketFieldDataObjects(rows.getItems());
		final PaginatedResponse<CmsFieldMetadataDataObject> results = new PaginatedResponse<>(pojoList);

		LOG.logFinerExiting(methodName, results);
		return results;
	}

	public List<CmsFieldMetadataDataObject> getCmsFieldMetadataIN(final List<Long> pKeys) throws SQLException {
		final String methodName = "getCmsFieldMetadataIN";
		LOG.logFinerEntering(methodName, new Object[] {pKeys});

		List<CmsFieldMetadataDataObject> pojoList = new ArrayList<CmsFieldMetadataDataObject>();
		// An empty key list returns an empty list without running a query, so no IN clause is
		// built with nothing inside it.
		if (FlexCommonUtils.isNotEmpty(pKeys)) {				

			final FlexDBQueryCriteria criteria = CmsFieldMetadataDBRow.getTableDef().createQueryCriteria();
			criteria.andIN(CmsFieldMetadataDBRow.CMSFIELDMETADATAID_INDEX, pKeys);

			final List<CmsFieldMetadataDBRow> rows = CmsFieldMetadataDBRow.getTableDef().selectAll(getTransaction(), criteria);
			pojoList =  toCmsTicketFieldDataObjects(rows);
		}

		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Returns only ticket fields for one CMS, sorted by ascending sequence number; for example,
	 * rows with sequence numbers 3, 1 and 2 come back in the order 1, 2, 3.
	 */
	public List<CmsFieldMetadataDataObject> getCmsFieldMetadataByCmsID(Long pCmsId) throws SQLException {
		final String methodName = "getCmsFieldMetadataByCmsID";
		LOG.logFinerEntering(methodName, new Object[] {pCmsId});
		final FlexDBQueryCriteria criteria = CmsFieldMetadataDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(CmsFieldMetadataDBRow.CMSID_INDEX, pCmsId);
		// The field type column is compared with the enum constant's name, so stored values must
		// match that name exactly, including case.
		criteria.andEqual(CmsFieldMetadataDBRow.FIELDTYPE_INDEX, ChangeManagementSystem.CMSObjectType.TICKET.name());
		final FlexDBOrderByCriteria orderBy = CmsFieldMetadataDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(CmsFieldMetadataDBRow.SEQUENCENUMBER_INDEX);
		final List<CmsFieldMetadataDBRow> rows = CmsFieldMetadataDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);
		final List<CmsFieldMetadataDataObject> pojoList = toCmsTicketFieldDataObjects(rows);
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * All String fields are searched ignoring the case
	 */
	public PaginatedResponse<CmsFieldMetadataDataObject> searchCmsFieldMetadata(final CmsFieldMetadataDataObject pPojo, final FlexPageInput pPageInput) throws SQLException {
		final String methodName = "searchCmsFieldMetadata";
		LOG.logFinerEntering(methodName, new Object[] {pPojo});

		// Each field that is set adds one AND condition, and an object with no fields set adds
		// none, so every row is returned page by page. The object itself must not be null, because
		// its getters are called without validate. For example, displayName Priority with isActive
		// true matches rows whose display name equals Priority in any case and whose active flag
		// holds the yes/no string for true.
		final FlexDBQueryCriteria criteria = CmsFieldMetadataDBRow.getTableDef().createQueryCriteria();
		// Long
		if (pPojo.getCmsFieldMetadataId() != null) {
			criteria.andEqual(CmsFieldMetadataDBRow.CMSFIELDMETADATAID_INDEX, pPojo.getCmsFieldMetadataId());
		}
		// Long
		if (pPojo.getCmsId() != null) {
			criteria.andEqual(CmsFieldMetadataDBRow.CMSID_INDEX, pPojo.getCmsId());
		}

		// String
		if (FlexCommonUtils.isNotEmpty(pPojo.getDescription())) {
			criteria.andEqualIgnoreCase(CmsFieldMetadataDBRow.DESCRIPTION_INDEX, pPojo.getDescription());
		}

		// String
		if (FlexCommonUtils.isNotEmpty(pPojo.getDisplayName())) {
			criteria.andEqualIgnoreCase(CmsFieldMetadataDBRow.DISPLAYNAME_INDEX, pPojo.getDisplayName());
		}

		// String
		if (FlexCommonUtils.isNotEmpty(pPojo.getFieldDatatype())) {
			criteria.andEqualIgnoreCase(CmsFieldMetadataDBRow.FIELDDATATYPE_INDEX, pPojo.getFieldDatatype());
		}

		// String
		if (FlexCommonUtils.isNotEmpty(pPojo.getFieldType())) {
			criteria.andEqualIgnoreCase(CmsFieldMetadataDBRow.FIELDTYPE_INDEX, pPojo.getFieldType());
		}
		// String
		if (FlexCommonUtils.isNotEmpty(pPojo.getFieldCode())) {
			criteria.andEqualIgnoreCase(CmsFieldMetadataDBRow.FIELDCODE_INDEX, pPojo.getFieldCode());
		}

		// Boolean
		if (pPojo.getIsActive() != null) {
			// The Boolean is turned into its yes/no string before comparing, so the condition uses
			// the same form the column is queried with here.
			criteria.andEqual(CmsFieldMetadataDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
		}

		// Boolean
		if (pPojo.getIsRequired() != null) {
			criteria.andEqual(CmsFieldMetadataDBRow.ISREQUIRED_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsRequired()));
		}


		// Sequence number must match exactly, with no range.
		if(pPojo.getSequenceNumber() != null) {
			criteria.andEqual(CmsFieldMetadataDBRow.SEQUENCENUMBER_INDEX, pPojo.getSequenceNumber());
		}

		// A fixed order by id keeps page boundaries stable, so repeated calls with consecutive
		// page input do not skip or repeat rows.
		final FlexDBOrderByCriteria orderBy = CmsFieldMetadataDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(CmsFieldMetadataDBRow.CMSFIELDMETADATAID_INDEX);

		final PaginatedResponse<CmsFieldMetadataDBRow> rows =  CmsFieldMetadataDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);
		final List<CmsFieldMetadataDataObject> pojoList = toCmsTicketFieldDataObjects(rows.getItems());
		
		final PaginatedResponse<CmsFieldMetadataDataObject> result = new PaginatedResponse<CmsFieldMetadataDataObject>(pojoList);

		// The exit log shows the converted list, not the response object that is returned.
		LOG.logFinerExiting(methodName, pojoList);

		return result;
	}

	/**
	 * Converts rows in the order given, one data object per row; an empty row list gives an empty
	 * result list.
	 */
	private List<CmsFieldMetadataDataObject> toCmsTicketFieldDataObjects(final List<CmsFieldMetadataDBRow> pRows) throws SQLException {
		final String methodName = "toCmsTicketFieldDataObjects";
		LOG.logFinerEntering(methodName, new Object[] {pRows});

		final List<CmsFieldMetadataDataObject> pojoList = new ArrayList<CmsFieldMetadataDataObject>();
		for (final CmsFieldMetadataDBRow row : pRows) {
			final CmsFieldMetadataDataObject userObject = row.toDataObject();
			pojoList.add(userObject);
		}

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}
}
