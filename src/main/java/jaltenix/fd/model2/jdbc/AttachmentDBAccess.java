/*
 * Stores uploaded files as blob rows in the attachment table and reads, lists and deletes them by
 * id. The stream upload reads the whole stream into a SerialBlob, rejects empty content, records
 * the size and a media type guessed from the file name, then hands the data object to the other
 * uploadAttachment overload, which inserts it. A lookup by single id returns the content, while
 * the IN lookup uses a partial select that leaves the content column out. Missing ids on get and
 * delete raise FlexDeployRowNotFoundException.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.AttachmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.pojo.AttachmentDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;

import org.apache.commons.io.IOUtils;
import org.glassfish.jersey.media.multipart.FormDataContentDisposition;

/**
 * Access the attachment table
 *
 */
public class AttachmentDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = AttachmentDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public AttachmentDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Get attachment
	 * 
	 * @param pAttachmentId
	 * @return
	 * @throws SQLException
	 */
	public AttachmentDataObject getAttachmentContent(Long pAttachmentId) throws SQLException {
		String methodName = "getAttachmentContent";
		LOG.logFinerEntering(methodName, pAttachmentId);

		AttachmentDataObject dataObject = null;
		AttachmentDBRow row = AttachmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pAttachmentId);

		if (row != null) {
			dataObject = row.toDataObject();
		} else {
			// Unlike the account provider lookup, a missing attachment is an error rather than a
			// null result.
			throw new FlexDeployRowNotFoundException(pAttachmentId, "Attachment");
		}

		LOG.logFinerExiting(methodName);
		return dataObject;
	}

	/**
	 * Upload the attachment and store the file content as a blob
	 * 
	 * @param pContent
	 * @param pDisposition
	 * @return
	 * @throws IOException
	 * @throws SerialException
	 * @throws SQLException
	 */
	public AttachmentDataObject uploadAttachment(InputStream pContent, FormDataContentDisposition pDisposition)
			throws IOException, SerialException, SQLException {
		String methodName = "uploadAttachment";
		LOG.logFinerEntering(methodName, pDisposition);

		AttachmentDataObject attachment = new AttachmentDataObject();
		attachment.setFilename(pDisposition.getFileName());
		// The whole stream is read into a byte array in memory before anything is stored.
		attachment.setContent(fromInputStream(pContent));
		Long contentLength = attachment.getContent().length();
		// A zero-length upload is rejected with a validation error before any row is written.
		if (contentLength < 1) {
			throw new FlexDeployValidationException("FDML-37300");
		}
		attachment.setByteSize(contentLength);
		// Attempt to determine file type
		String contentType = FlexFileUtils.probeContentType(pDisposition.getFileName());
		if (FlexCommonUtils.isEmpty(contentType)) {
			// Default to just plain text
			LOG.logInfo(methodName, "Unable to determine mime type from filename {0}. Default to text/plain",
					pDisposition.getFileName());
			contentType = "text/plain";
		}

		attachment.setMediatype(contentType);

		attachment = uploadAttachment(attachment);

		LOG.logFinerExiting(methodName, attachment);
		return attachment;
	}

	/**
	 * Get a blob from an InputStream
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 * @throws SerialException
	 * @throws SQLException
	 */
	private SerialBlob fromInputStream(InputStream is) throws IOException, SerialException, SQLException {
		return new SerialBlob(IOUtils.toByteArray(is));
	}

	/**
	 * Add the attachment to the DB
	 * 
	 * @param pInput
	 * @return
	 * @throws SQLException
	 */
	public AttachmentDataObject uploadAttachment(AttachmentDataObject pInput) throws SQLException {
		String methodName = "uploadAttachment";
		LOG.logFinerEntering(methodName, pInput);

		AttachmentDBRow row = AttachmentDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pInput);
		row.insert(getTransaction());

		AttachmentDataObject attachment = row.toDataObject();
		// Exclude content since it was just posted.
		attachment.setContent(null);

		LOG.logFinerExiting(methodName, attachment);
		return attachment;
	}

	/**
	 * Delete the attachment, failing if it does not exist
	 * 
	 * @param pAttachmentId
	 * @throws SQLException
	 */
	public void deleteAttachment(Long pAttachmentId) throws SQLException {
		String methodName = "deleteAttachment";
		LOG.logFinerEntering(methodName, pAttachmentId);
		AttachmentDBRow row = AttachmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pAttachmentId);

		if (row != null) {
			row.delete(getTransaction());
			LOG.logFinerExiting(methodName, pAttachmentId);
		} else {
			// A missing attachment throws instead of being ignored, so a second delete of the same
			// id fails.
			throw new FlexDeployRowNotFoundException(pAttachmentId, "Attachment");
		}
	}

	/**
	 * Get attachments based on attachment ids
	 * 
	 * @param pAttachmentIds
	 * @return
	 * @throws SQLException
	 */
	public List<AttachmentDataObject> getAttachmentsIN(List<Long> pAttachmentIds) throws SQLException {
		String methodName = "getAttachmentsIN";
		LOG.logFinerEntering(methodName, pAttachmentIds);

		FlexDBQueryCriteria crit = AttachmentDBRow.getTableDef().createQueryCriteria();
		crit.andIN(AttachmentDBRow.ATTACHMENTID_INDEX, pAttachmentIds);

		// The partial select leaves out the content column, so these results hold metadata only.
		FlexSelectPartialStatement<AttachmentDBRow> stmt = getPartialSelectStmt();
		stmt.setQueryCriteria(crit);
		stmt.execute();

		List<AttachmentDBRow> rows = stmt.getRows();
		List<AttachmentDataObject> objects = rows.stream().map(row -> row.toDataObject()).collect(Collectors.toList());

		LOG.logFinerExiting(methodName);
		return objects;
	}

	/**
	 * Creates the partial select statement
	 * 
	 * @return
	 */
	private FlexSelectPartialStatement<AttachmentDBRow> getPartialSelectStmt() {
		FlexSelectPartialStatement<AttachmentDBRow> stmt = new FlexSelectPartialStatement<AttachmentDBRow>(
				getTransaction(), AttachmentDBRow.getTableDef(), -1);

		// Only the columns listed here are read. Any column not selected, content included, stays
		// unset in the objects from getAttachmentsIN.
		stmt.select(AttachmentDBRow.ATTACHMENTID_NAME);
		stmt.select(AttachmentDBRow.CREATEDBY_NAME);
		stmt.select(AttachmentDBRow.CREATEDON_NAME);
		stmt.select(AttachmentDBRow.FILENAME_NAME);
		stmt.select(AttachmentDBRow.BYTESIZE_NAME);
		stmt.select(AttachmentDBRow.MEDIATYPE_NAME);
		stmt.select(AttachmentDBRow.UPDATEDBY_NAME);
		stmt.select(AttachmentDBRow.UPDATEDON_NAME);
		stmt.select(AttachmentDBRow.VERSIONNUMBER_NAME);

		return stmt;
	}
}
