/*
 * Exposes attachment reads, uploads and deletes, each run in its own transaction. Every public
 * method follows the same order: log entry, open a transaction through initiateTransaction, hand
 * it to a new AttachmentDBAccess, make one data-access call, commit, then log exit. Any exception
 * inside the try block goes to the inherited handleException. Try-with-resources closes the
 * transaction whether or not the commit was reached.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.AttachmentDBAccess;
import jaltenix.fd.model2.pojo.AttachmentDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.glassfish.jersey.media.multipart.FormDataContentDisposition;

public class AttachmentAPI extends AbstractFlexDeployAPI
{

    private static final String CLZ_NAM = AttachmentAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );
    
    public AttachmentDataObject getAttachmentContent(Long pAttachmentId)
    {
        String methodName = "getAttachmentContent";
        LOG.logInfoEntering(methodName, new Object[] {pAttachmentId});
        // Stays null if the lookup throws and handleException returns normally, so callers can get
        // null in that case.
        AttachmentDataObject dataObject = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction( methodName))
        {
            AttachmentDBAccess dbAccess = new AttachmentDBAccess(transaction);
            dataObject = dbAccess.getAttachmentContent(pAttachmentId);
            // The commit is reached only after the read returns. An exception skips it, and the
            // transaction is closed before the catch block runs.
            transaction.commit();
        }
        catch (Exception ex)
        {
            handleException( ex );
        }
        LOG.logInfoExiting(methodName);
        return dataObject;
    }
    
    
    public AttachmentDataObject uploadAttachment(AttachmentDataObject pInput)
    {
        String methodName = "uploadAttachment";
        LOG.logInfoEntering(methodName, new Object[] {pInput});
        AttachmentDataObject attachment = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction( methodName))
        {
            AttachmentDBAccess dbAccess = new AttachmentDBAccess(transaction);
            // The caller receives the object returned by the data-access layer, not pInput itself.
            attachment = dbAccess.uploadAttachment(pInput);
            transaction.commit();
        }
        catch (Exception ex)
        {
            handleException( ex );
        }
        LOG.logInfoExiting(methodName, attachment);
        return attachment;
    }
    
    
    public AttachmentDataObject uploadAttachment(InputStream pContent, FormDataContentDisposition pDisposition)
    {
        String methodName = "uploadAttachment";
        // Only the disposition is logged on entry; the content stream is left out of the log.
        LOG.logInfoEntering(methodName, new Object[] {pDisposition});
        AttachmentDataObject attachment = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction( methodName))
        {
            AttachmentDBAccess dbAccess = new AttachmentDBAccess(transaction);
            // The stream and its disposition are handed over together inside this transaction, and
            // the commit below follows only if this call returns.
            attachment = dbAccess.uploadAttachment(pContent, pDisposition);
            transaction.commit();   
        }
        catch (Exception ex)
        {
            handleException( ex );
        }
        LOG.logInfoExiting(methodName, attachment);
        return attachment;
    }
    
    
    public void deleteAttachment(Long pAttachmentId)
    {
        String methodName = "deleteAttachment";
        LOG.logInfoEntering(methodName, new Object[] {pAttachmentId});
        try (FlexDeployAPITransaction transaction = initiateTransaction( methodName))
        {
            AttachmentDBAccess dbAccess = new AttachmentDBAccess(transaction);
            dbAccess.deleteAttachment(pAttachmentId);
            transaction.commit();
        }
        catch (Exception ex)
        {
            handleException( ex );
        }
        
        // The exit log carries the id because the method has no return value.
        LOG.logInfoExiting(methodName, pAttachmentId);
    }
    
    
    public List<AttachmentDataObject>  getAttachmentsIN(List<Long> pAttachmentIds)
    {
        String methodName = "getAttachmentsIN";
        LOG.logInfoEntering(methodName, new Object[] {pAttachmentIds});
        // Starts as an empty list, so a failure that handleException absorbs yields an empty list
        // rather than null. On success it is replaced by the data-access result.
        List<AttachmentDataObject> attachments = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction( methodName))
        {
            AttachmentDBAccess dbAccess = new AttachmentDBAccess(transaction);
            attachments = dbAccess.getAttachmentsIN(pAttachmentIds);
            transaction.commit();
        }
        catch (Exception ex)
        {
            handleException( ex );
        }
        LOG.logInfoExiting(methodName);
        return attachments;
    }
}
