/*
 * Stores report files for a workflow execution as one header row plus ordered text chunk rows, and
 * reads them back, all through the inherited getTransaction(). On write, a file over the
 * configured KB limit is skipped with a null result; otherwise its bytes are split into String
 * chunks and the header row is inserted before its numbered chunk rows. The directory variant
 * walks up to three folder levels and uses the folder names as category, type and subtype for the
 * files inside them. The readers convert rows to data objects, and one of them rebuilds the file
 * bytes from the chunks ordered by sequence number.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.UploadFileData;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionReportDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionRptDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionReportTableDef;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportFile;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;
import jaltenix.ff.common.core.utils.FlexTimeWatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowExecutionReportDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = WorkflowExecutionReportDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public WorkflowExecutionReportDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Stores a file with no category, type or subtype. Returns null, not an exception, when the
	 * file is over the size limit.
	 */
	public WorkflowExecutionReportDataObject createWorkflowExecutionReport(File pFile, Long pWorkflowExecutionId)
		throws SQLException, IOException {
		String methodName = "createWorkflowExecutionReport";

		LOG.logFinerEntering(methodName, pFile, pWorkflowExecutionId);

		return createWorkflowExecutionReport(pFile, pWorkflowExecutionId, null, null, null);
	}

	/**
	 * Core writer shared by both public entry points. The null-file check runs before anything is
	 * read. Category, type and subtype are stored exactly as given and may be null.
	 */
	private WorkflowExecutionReportDataObject createWorkflowExecutionReport(File pFile, Long pWorkflowExecutionId, String pCategory, String pType, String pSubType)
		throws SQLException, IOException {

		String methodName = "createWorkflowExecutionReport";

		LOG.logFinerEntering(methodName, pFile, pWorkflowExecutionId, pCategory, pType, pSubType);

		validate(pFile);

		// The limit is read from settings on each call, so a changed setting applies to the next
		// file without a restart.
		int maxAllowedSizeInKB = FlexDeploySettings.singleton().getReportFileMaxSizeKB();

		String fileName = pFile.getName();

		// log time taken for processing the file

		FlexTimeWatch watch = new FlexTimeWatch(LOG, fileName);
		watch.start();

		LOG.logInfo(methodName, "Processing file {0}", pFile);

		FileInputStream fi = null;
		WorkflowExecutionReportDataObject pojo = null;
		try {
			// get the file size

			long fileSizeInBytes = pFile.length();
			// Integer division truncates, so with a limit of 100 a 103,423-byte file counts as 100
			// KB and is stored, while 103,424 bytes counts as 101 KB and is skipped.
			long fileSizeInKB = fileSizeInBytes / 1024;

			// The size check runs before the stream is opened, so a skipped file is never read.
			if (fileSizeInKB > maxAllowedSizeInKB) {
				LOG.logWarning(methodName, "Report file {0} size {1} (KB) is more than allowed max size {2}, skipping save for this file.", pFile, fileSizeInKB, maxAllowedSizeInKB);
				LOG.logFinerExiting(methodName);
				return null;
			}

			// now get the file bytes
			fi = new FileInputStream(pFile);

			UploadFileData fileData = new UploadFileData(fi);
			byte[] reportData = fileData.getFileBytes();
			// break into chunks and insert data into multiple rows
			List<String> reportChunkData = FlexCommonUtils.splitByteArrayIntoChunksForStorage(reportData, 3900);

			// The header row is inserted first. The chunk rows then read its
			// getWorkflowExecReportId() as their parent key, so this insert must stay ahead of the
			// loop.
			WorkflowExecutionReportDBRow row = WorkflowExecutionReportDBRow.getTableDef().createNewRow(getTransaction());
			row.setWorkflowExecutionId(pWorkflowExecutionId);
			row.setFileName(fileName);

			row.setCategory(pCategory);
			row.setType(pType);
			row.setSubType(pSubType);
			// Names ending in ".link" get a fixed URI type. Every other file goes to
			// Files.probeContentType, which returns null when it cannot detect a type, so the
			// content type may be stored as null.
			if(fileName.endsWith(".link")){
				row.setContentType("text/x-uri");
				LOG.logFinest(methodName,"File {0} ends with Link.", fileName);
			}else{
				row.setContentType(Files.probeContentType(pFile.toPath()));
			}
			row.insert(getTransaction());

			// seqNo grows only when a chunk is stored, so sequence numbers stay gapless from 0
			// even if an empty chunk is skipped. If every chunk is empty, the header row exists
			// with no data rows.
			int seqNo = 0;
			for (String chunk : reportChunkData) {
				if (FlexCommonUtils.isEmpty(chunk)) {
					LOG.logWarning(methodName, "Report file {0} size {1} (KB) is empty, creating blank file.", pFile, fileSizeInKB);
				}else{
					WorkflowExecutionRptDataDBRow dataRow = WorkflowExecutionRptDataDBRow.getTableDef().createNewRow(getTransaction());
					dataRow.setWorkflowExecReportId(row.getWorkflowExecReportId());
					dataRow.setSequenceNumber(seqNo);
					dataRow.setWorkflowExecReportData(chunk);
					seqNo++;
					dataRow.insert(getTransaction());
					// The new row is also appended to the header's in-memory child list, so the
					// conversion below sees the chunks just inserted.
					row.getWorkflowExecutionRptDataDBRows().add(dataRow);
				}
			}

			LOG.logInfo(methodName, "Created workflow report row {0} for execution id {1}.", row.getWorkflowExecReportId(), pWorkflowExecutionId);
			pojo = toWorkflowExecutionReportDataObject(row);
		} finally {
			// This runs on the oversize return and when an insert throws, so the stream opened
			// above is always handed back to closeInputStream.
			FlexCommonUtils.closeInputStream(fi);
		}

		watch.stop();

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Entries directly in pDirectory are stored without classification. A first-level folder name
	 * becomes the category, a second-level one the type, and a third-level one the subtype, and
	 * levels not reached are passed as null. For example, security/scan/high/a.html is stored with
	 * category "security", type "scan" and subtype "high". Oversized files give null and are left
	 * out, so the list can be shorter than the number of files. An empty result is returned when
	 * the check at the top fails.
	 */
	public List<WorkflowExecutionReportDataObject> createWorkflowExecuteReportsFromDirectory(File pDirectory, Long pWorkflowExecutionId)
			throws SQLException, IOException {
		String methodName = "createWorkflowExecuteReportsFromDirectory";

		LOG.logFinerEntering(methodName, pDirectory, pWorkflowExecutionId);

		if (pDirectory.isDirectory() || FlexFileUtils.listFiles(pDirectory).length > 0) {
			File[] reportsFileList = FlexFileUtils.listFiles(pDirectory);
			List<WorkflowExecutionReportDataObject> pojoList = new ArrayList<WorkflowExecutionReportDataObject>();

			// category, type and subType are reset for each top-level entry. Deeper branches pass
			// null explicitly for missing levels rather than reuse values left from an earlier
			// sibling.
			for (File reportFile : reportsFileList) {
				String category = null;
				String type = null;
				String subType = null;

				if (reportFile.isDirectory()) {
					category = reportFile.getName();

					LOG.logFine(methodName, "category {0} folder found.", category);

					File[] categoryFileList = FlexFileUtils.listFiles(reportFile);
					for (File categoryFile : categoryFileList) {
						if (categoryFile.isDirectory()) {
							type = categoryFile.getName();

							LOG.logFine(methodName, "type {0} folder found.", type);

							File[] typeFiles = FlexFileUtils.listFiles(categoryFile);
							for (File typeFile : typeFiles) {
								if (typeFile.isDirectory()) {
									subType = typeFile.getName();

									LOG.logFine(methodName, "subType {0} folder found.", subType);
									
									File[] subtypeFiles = FlexFileUtils.listFiles(typeFile);
									for (File subFile : subtypeFiles) {
										WorkflowExecutionReportDataObject pojo = createWorkflowExecutionReport(subFile, pWorkflowExecutionId, category, type, subType );

										if (pojo != null) {
											pojoList.add(pojo);
										}
									}
								} else {
									WorkflowExecutionReportDataObject pojo = createWorkflowExecutionReport(typeFile, pWorkflowExecutionId, category, type, null );

									if (pojo != null) {
										pojoList.add(pojo);
									}
								}
							}
						} else {
							WorkflowExecutionReportDataObject pojo = createWorkflowExecutionReport(categoryFile, pWorkflowExecutionId, category, null, null );

							if (pojo != null) {
								pojoList.add(pojo);
							}
						}
					}
				} else {
					// The public overload is used here, which passes null for all three
					// classification fields.
					WorkflowExecutionReportDataObject pojo = createWorkflowExecutionReport(reportFile, pWorkflowExecutionId);

					if (pojo != null) {
						pojoList.add(pojo);
					}
				}
			}

			LOG.logFinerExiting(methodName, pojoList);

			return pojoList;
		} else {
			List<WorkflowExecutionReportDataObject> empty = new ArrayList<WorkflowExecutionReportDataObject>();

			LOG.logFinerExiting(methodName, empty);

			return empty;
		}
	}

	/**
	 * Returns null when no row has this primary key.
	 */
	public WorkflowExecutionReportDataObject getWorkflowExecutionReportById(Long pId) throws SQLException {
		String methodName = "getWorkflowExecutionReportById";

		LOG.logFinerEntering(methodName, pId);

		WorkflowExecutionReportDataObject pojo = null;

		WorkflowExecutionReportDBRow row = WorkflowExecutionReportDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
		if (row != null) {
			pojo = toWorkflowExecutionReportDataObject(row);
		}

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * Returns null when the id is unknown. Otherwise the content type and file name come from the
	 * header row and the bytes are rebuilt from its chunk rows.
	 */
	public WorkflowExecutionReportFile getWorkflowExecutionReportDataById(Long pWorkflowExecReportId)
		throws SQLException {
		String methodName = "getWorkflowExecutionReportDataById";

		LOG.logFinerEntering(methodName, pWorkflowExecReportId);

		WorkflowExecutionReportFile pojo = null;

		WorkflowExecutionReportDBRow row = WorkflowExecutionReportDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pWorkflowExecReportId);
		if (row != null) {
			pojo = new WorkflowExecutionReportFile();
			pojo.setContentType(row.getContentType());
			pojo.setFileName(row.getFileName());
			// Keying chunks by sequence number means the rebuilt order comes from the stored
			// numbers, not from the order of the child list.
			Map<Integer, String> dataMap = new HashMap<Integer, String>();
			for(WorkflowExecutionRptDataDBRow dataRow : row.getWorkflowExecutionRptDataDBRows()){
				dataMap.put(dataRow.getSequenceNumber(), dataRow.getWorkflowExecReportData());
			}
			pojo.setFileBytes(FlexCommonUtils.buildByteArrayFromStoredChunks(dataMap));
		}

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	/**
	 * The PaginatedResponse constructor takes the paging details from the row response, and only
	 * the items are then replaced by their converted data objects.
	 */
	public PaginatedResponse<WorkflowExecutionReportDataObject> getWorkflowExecutionReportsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
					FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getWorkflowExecutionReportsByQueryAndOrderCriteria";

		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

		PaginatedResponse<WorkflowExecutionReportDBRow> rowResponse = WorkflowExecutionReportTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		PaginatedResponse<WorkflowExecutionReportDataObject> objectResponse = new PaginatedResponse<WorkflowExecutionReportDataObject>(rowResponse);

		objectResponse.setItems(toWorkflowExecutionReportDataObjects(rowResponse.getItems()));

		LOG.logFinerExiting(methodName, objectResponse);

		return objectResponse;
	}

	/**
	 * Selects every header row whose report id is in the given list; ids with no row are simply
	 * absent from the result.
	 */
	public List<WorkflowExecutionReportDataObject> getWorkflowExecutionReportsIN(List<Long> pWorkflowExecReportIds)
		throws SQLException {
		String methodName = "getWorkflowExecutionReportsIN";

		LOG.logFinerEntering(methodName, pWorkflowExecReportIds);

		FlexDBQueryCriteria criteria = WorkflowExecutionReportDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(WorkflowExecutionReportDBRow.WORKFLOWEXECREPORTID_INDEX, pWorkflowExecReportIds);
		List<WorkflowExecutionReportDBRow> rows = WorkflowExecutionReportDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<WorkflowExecutionReportDataObject> pojoList = toWorkflowExecutionReportDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	/**
	 * Returns all header rows recorded for one workflow execution, or an empty list if there are
	 * none.
	 */
	public List<WorkflowExecutionReportDataObject> getWorkflowExecutionReportsByExecutionId(Long pWorkflowExecutionId)
		throws SQLException {
		String methodName = "getWorkflowExecutionReportsIN";

		LOG.logFinerEntering(methodName, pWorkflowExecutionId);

		FlexDBQueryCriteria criteria = WorkflowExecutionReportDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(WorkflowExecutionReportDBRow.WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
		List<WorkflowExecutionReportDBRow> rows = WorkflowExecutionReportDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<WorkflowExecutionReportDataObject> pojoList = toWorkflowExecutionReportDataObjects(rows);

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

	//...................................................................
	//Private methods
	//...................................................................

	private void validate(File pFile) throws SQLException {
		// Only null is rejected here. A path that does not exist passes, reports a length of 0,
		// and then fails when FileInputStream opens it.
		if (pFile == null) {
			throw new FlexDeployMissingRequiredInputException("WorkflowExecutionReport");
		}
	}

	/**
	 * Conversion is done by the row's own toDataObject; this wrapper only adds logging.
	 */
	private WorkflowExecutionReportDataObject toWorkflowExecutionReportDataObject(WorkflowExecutionReportDBRow pWorkflowExecutionReportRow)
			throws SQLException {

		String methodName = "toWorkflowExecutionReportDataObject";

		LOG.logFinerEntering(methodName, pWorkflowExecutionReportRow);

		WorkflowExecutionReportDataObject pojo = pWorkflowExecutionReportRow.toDataObject();

		LOG.logFinerExiting(methodName, pojo);

		return pojo;
	}

	private List<WorkflowExecutionReportDataObject> toWorkflowExecutionReportDataObjects(List<WorkflowExecutionReportDBRow> pWorkflowExecutionReportRows)
			throws SQLException {

		String methodName = "toWorkflowExecutionReportDataObjects";

		LOG.logFinerEntering(methodName, pWorkflowExecutionReportRows);

		List<WorkflowExecutionReportDataObject> pojoList = new ArrayList<WorkflowExecutionReportDataObject>();

		// Output order follows the input rows, so the database or paged ordering is kept.
		for (WorkflowExecutionReportDBRow row : pWorkflowExecutionReportRows) {
			WorkflowExecutionReportDataObject userObject = toWorkflowExecutionReportDataObject(row);
			pojoList.add(userObject);
		}

		LOG.logFinerExiting(methodName, pojoList);

		return pojoList;
	}

}
