/*
 * Implements the issue-tracking contract by forwarding every operation to a Groovy script supplied
 * as source text. The script source is set through the setter. On the first operation,
 * getGroovyImpl builds a GroovyIssueTrackingSystemImpl from it and hands it the inherited
 * properties, and that instance is reused for all later calls. Each override passes a method-name
 * constant and its arguments to execute, and where a result is expected it converts or casts what
 * the script returned.
 */
package jaltenix.fd.model.integration.its.impl.generic;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.its.api.WorkItemAttachment;
import jaltenix.fd.model.integration.its.api.WorkItemComment;
import jaltenix.fd.model.integration.its.api.WorkItemDetails;
import jaltenix.fd.model.integration.its.api.WorkItemStatus;
import jaltenix.fd.model.integration.its.api.WorkItemUpdate;
import jaltenix.fd.model.integration.its.impl.generic.GroovyIssueTrackingSystemImpl.ITS_METHOD_NAME;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Generic class that delegate to groovy script the issue tracking system integration.
 */
public class GenericIssueTrackingSystem extends IssueTrackingSystem {
    
    private static final String CLZ_NAM = GenericIssueTrackingSystem.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Script text read only when the cached script instance is first built; changing it after the
     * first operation has no effect on that instance.
     */
    private String mGroovyScriptSource;
    /**
     * Created lazily by getGroovyImpl and kept for the life of this object.
     */
    private GroovyIssueTrackingSystemImpl mCustomScript;
    
    public void setGroovyScriptSource(String pGroovyScriptSource) {
        mGroovyScriptSource = pGroovyScriptSource;
    }
    
    public String getGroovyScriptSource(){
        return mGroovyScriptSource;
    }
    
    @Override
    public void populateWorkItem(WorkItem pTicket) throws ApiException {
        String methodName = "populateWorkItem";
        LOG.logInfoEntering(methodName, pTicket);
        // Wraps the ticket in a one-element Object array as the argument object handed to the
        // script.
        getGroovyImpl().execute(ITS_METHOD_NAME.populateWorkItem, new Object[]{pTicket});
        LOG.logInfoExiting(methodName, pTicket);
    }

    @Override
    public String getWorkItemURL(WorkItem pTicket) throws ApiException {
        // Unlike most calls here, the ticket is passed directly rather than in an array;
        // String.valueOf turns a null script result into the text "null".
        Object ticketUrl = getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItemURL, pTicket);
        return String.valueOf(ticketUrl);
    }

    @Override
    public void addCommentToWorkItem(WorkItem pTicket, String pComment) throws ApiException {
        getGroovyImpl().execute(ITS_METHOD_NAME.addCommentToWorkItem, new Object[]{pTicket, pComment});
    }

    @Override
    public void changeWorkItemStatusTo(WorkItem pTicket, Serializable pStatus) throws ApiException {
        getGroovyImpl().execute(ITS_METHOD_NAME.changeWorkItemStatusTo, new Object[]{pTicket, pStatus});
    }

    @Override
    public String getWorkItemStatus(WorkItem pTicket) throws ApiException {
        // Same conversion as getWorkItemURL: the raw script result becomes text, and a null result
        // becomes "null".
        Object statusName = getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItemStatus, pTicket);
        return String.valueOf(statusName);
    }

    @Override
    public void checkConnection() throws ApiException {
        // Passes null as the argument object, since the connection check takes no parameters.
        getGroovyImpl().execute(ITS_METHOD_NAME.checkConnection, null);
    }

    private GroovyIssueTrackingSystemImpl getGroovyImpl() throws ApiException {
        String methodName = "getGroovyAPI";
        // Built on first use only, and mProperties is read at that moment, so property keys added
        // later are never passed to the script.
        if(mCustomScript == null){
            LOG.logInfo(methodName, "Creating Groovy API");
            mCustomScript = new GroovyIssueTrackingSystemImpl(mGroovyScriptSource);
            mCustomScript.setPropertiesAndVariables(mProperties);
        }
        return mCustomScript;
        
    }

    @Override
    public Collection<String> parseWorkItemNumberFromChangeLogs(List<String> pChangeLogsToParse, List<String> pPatterns) throws ApiException {
        // Raw cast: the script must return a Collection or a ClassCastException is thrown here,
        // and element types are not checked at this point.
        return (Collection) getGroovyImpl().execute(ITS_METHOD_NAME.parseWorkItemNumberFromChangeLogs, new Object[]{pChangeLogsToParse, pPatterns});
    }

	@Override
	public Collection<WorkItemComment> getWorkItemComments(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
		// Offset and limit are boxed to Integer inside the argument array and passed through
		// unchanged.
		return (Collection) getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItemComments, new Object[]{pTicket, pOffset, pLimit});
	}

	@Override
	public Collection<WorkItemUpdate> getWorkItemHistory(WorkItem pTicket, int pOffset, int pLimit) throws ApiException {
		return (Collection) getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItemHistory, new Object[]{pTicket, pOffset, pLimit});
	}

	@Override
	public Collection<WorkItemAttachment> getWorkItemAttachments(WorkItem pTicket) throws ApiException {
		return (Collection) getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItemAttachments, new Object[]{pTicket});
	}

	@Override
	public WorkItemDetails getWorkItem(WorkItem pTicket) throws ApiException {
		// Throws ClassCastException if the script returns anything other than WorkItemDetails; a
		// null result passes through as null.
		return (WorkItemDetails) getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItem, new Object[]{pTicket});
	}

	@Override
	public InputStream getWorkItemAttachmentContent(WorkItem pTicket, Serializable pAttachment) throws ApiException {
		// Cast to InputStream; a null script result is returned as null.
		return (InputStream) getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItemAttachmentContent, new Object[]{pTicket, pAttachment});
	}

	@Override
	public List<WorkItemDetails> getWorkItems(List<WorkItem> pTickets) throws ApiException {
		// The whole ticket list goes to the script as one argument, so the details for all tickets
		// come back from a single call.
		return (List) getGroovyImpl().execute(ITS_METHOD_NAME.getWorkItems, new Object[]{pTickets});
	}
	
	@Override
	public List<WorkItemStatus> getAvailableWorkItemStatuses(WorkItem pTicket) throws ApiException {
		return (List) getGroovyImpl().execute(ITS_METHOD_NAME.getAvailableWorkItemStatuses, new Object[]{pTicket});
	}
	
}
