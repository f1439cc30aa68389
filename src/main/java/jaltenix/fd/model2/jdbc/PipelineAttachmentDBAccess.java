package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.release.PipelineAttachmentParentTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineAttachmentDBRow;
import jaltenix.fd.model2.jdbc.entities.PipelineAttachmentDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataDataObject;
import jaltenix.fd.model2.pojo.PipelineAttachmentDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Basic DB access utility to get pipeline attachments and their associated data objects.<br>
 */
public class PipelineAttachmentDBAccess extends AbstractDBAccess {
	private final static String	CLZ_NAM	= PipelineAttachmentDBAccess.class.getName();
	private final static FlexLogger	LOG		= FlexLogger.getLogger(CLZ_NAM);

	public PipelineAttachmentDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Get a list of attachments for a given parent.<br>
	 *
	 * @param pPipelineParentId - The parent id
	 * @param pParentType - The parent type. @see {@link PipelineAttachmentParentTypeEnum}
	 * @return List of {@link PipelineAttachmentDataObject}. Null if none found
	 *
	 * @throws SQLException
	 */
	public List<PipelineAttachmentDataObject> getPipelineAttachments(Long pPipelineParentId, PipelineAttachmentParentTypeEnum pParentType) throws SQLException {
		String methodName = "getPipelineAttachments";
		LOG.logFinerEntering(methodName, new Object[] {pPipelineParentId, pParentType});
		List<PipelineAttachmentDataObject> dataObjList = null;

		FlexDBQueryCriteria queryCriteria = PipelineAttachmentDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(PipelineAttachmentDBRow.PARENTID_INDEX, pPipelineParentId);
		// Parent type is matched by the enum constant's name, so the stored value must equal
		// name() exactly; a null type throws here.
		queryCriteria.andEqual(PipelineAttachmentDBRow.PARENTTYPE_INDEX, pParentType.name());
		List<PipelineAttachmentDBRow> allRows = PipelineAttachmentDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
		// An empty result becomes null, not an empty list, so callers must check for null.
		dataObjList = toPipelineAttachmentDataObject(allRows);

		LOG.logFinerExiting(methodName, dataObjList);
		return dataObjList;
	}

	/**
	 * Transforms a list of {@link PipelineAttachmentDBRow} into {@link PipelineAttachmentDataObject}.<br>
	 * if the list is empty it will return null. otherwise will return the corresponding DataObject list
	 *
	 * @param pAttachmentRows - List of {@link PipelineAttachmentDBRow} to transform.
	 * @return List of {@link PipelineAttachmentDataObject} or null if argument list is empty
	 * @throws SQLException
	 */
	private List<PipelineAttachmentDataObject> toPipelineAttachmentDataObject(List<PipelineAttachmentDBRow> pAttachmentRows) throws SQLException {
		String methodName = "toPipelineAttachmentDataObject";
		LOG.logFinerEntering(methodName, new Object[] {pAttachmentRows});
		List<PipelineAttachmentDataObject> dataObjList = null;

		// Null or empty input leaves dataObjList null, which is the null-on-empty contract the
		// public method relies on.
		if (FlexCommonUtils.isNotEmpty(pAttachmentRows)) {
			dataObjList = new ArrayList<>();

			for (PipelineAttachmentDBRow row : pAttachmentRows) {
				PipelineAttachmentDataObject attachmentDataObj = row.toDataObject();
				dataObjList.add(attachmentDataObj);
				// The data list is created lazily, so an attachment with no data rows keeps
				// whatever its data object held before, not an empty list.
				List<PipelineAttachmentDataDataObject> dataList = null;

				for (PipelineAttachmentDataDBRow dataRow : row.getPipelineAttachmentDataDBRows()) {
					if (dataList == null) {
						dataList = new ArrayList<>();
						// The list is attached before it is filled; later adds go into the same
						// list the data object holds.
						attachmentDataObj.setPipelineAttachmentDatas(dataList);
					}

					dataList.add(dataRow.toDataObject());
				}
			}
		}

		LOG.logFinerExiting(methodName, dataObjList);
		return dataObjList;
	}

}
