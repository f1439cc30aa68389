package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestCMSTicketsQuery.AttributesEnum;

import java.io.Serializable;

/**
 * WorkflowRequestCMSTicketsQueryResultRow
 * <p>
 * Use <code>getXXXXX</code> methods to get values of attributes of this row object.<br>
 * XXXXX stands for attribute name. <br>
 * It could be a string(User defined name), attribute index (useful in iterations and index starts from 0). <br>
 * In general, attributes are ordinal of <code>AttributesEnum </code> in related query<br>
 */
public class WorkflowRequestCMSTicketsQueryResultRow extends FlexDBQueryResultRow
{
    /** WORKFLOWREQUESTID attribute index */
    public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
    /** WORKFLOWREQUESTID attribute name */
    public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
    /** CMSTICKETID attribute index */
    public static final int CMSTICKETID_INDEX = AttributesEnum.CmsTicketId.attributeIndex();
    /** CMSTICKETID attribute name */
    public static final String CMSTICKETID_NAME = AttributesEnum.CmsTicketId.name();
    /** TICKETNUMBER attribute index */
    public static final int TICKETNUMBER_INDEX = AttributesEnum.TicketNumber.attributeIndex();
    /** TICKETNUMBER attribute name */
    public static final String TICKETNUMBER_NAME = AttributesEnum.TicketNumber.name();
    /** TICKETDESCRIPTION attribute index */
    public static final int TICKETDESCRIPTION_INDEX = AttributesEnum.TicketDescription.attributeIndex();
    /** TICKETDESCRIPTION attribute name */
    public static final String TICKETDESCRIPTION_NAME = AttributesEnum.TicketDescription.name();
    /** TICKETURL attribute index */
    public static final int TICKETURL_INDEX = AttributesEnum.TicketUrl.attributeIndex();
    /** TICKETURL attribute name */
    public static final String TICKETURL_NAME = AttributesEnum.TicketUrl.name();
    /** TICKETTYPE attribute index */
    public static final int TICKETTYPE_INDEX = AttributesEnum.TicketType.attributeIndex();
    /** TICKETTYPE attribute name */
    public static final String TICKETTYPE_NAME = AttributesEnum.TicketType.name();
    /** CMSID attribute index */
    public static final int CMSID_INDEX = AttributesEnum.CmsId.attributeIndex();
    /** CMSID attribute name */
    public static final String CMSID_NAME = AttributesEnum.CmsId.name();
    /** INSTANCEID attribute index */
    public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    /** INSTANCEID attribute name */
    public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

    /**
     * The value array holds 8 entries, matching AttributesEnum.values().length.
     */
    public WorkflowRequestCMSTicketsQueryResultRow()
    {
        super();
        // Set number of values
        this.mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * Gets value of attribute with name WORKFLOWREQUESTID (index - 0)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getWorkflowRequestId()
    {
        // The Long cast holds only while WORKFLOW_REQUEST_ID stays a FlexLongDBColumn.
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    /**
     * Gets value of attribute with name CMSTICKETID (index - 1)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getCmsTicketId()
    {
        return (Long) getAttributeValue(CMSTICKETID_INDEX);
    }

    /**
     * Gets value of attribute with name TICKETNUMBER (index - 2)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getTicketNumber()
    {
        // TICKET_NUMBER is a VARCHAR read as a String, even though the name suggests a number.
        return (String) getAttributeValue(TICKETNUMBER_INDEX);
    }

    /**
     * Gets value of attribute with name TICKETDESCRIPTION (index - 3)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getTicketDescription()
    {
        return (String) getAttributeValue(TICKETDESCRIPTION_INDEX);
    }

    /**
     * Gets value of attribute with name TICKETURL (index - 4)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getTicketUrl()
    {
        // This returns the stored string as it is, or null when the slot is unset.
        return (String) getAttributeValue(TICKETURL_INDEX);
    }

    /**
     * Gets value of attribute with name TICKETTYPE (index - 5)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getTicketType()
    {
        return (String) getAttributeValue(TICKETTYPE_INDEX);
    }

    /**
     * Gets value of attribute with name CMSID (index - 6)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getCmsId()
    {
        // The Long cast depends on CMS_ID being mapped by FlexLongDBColumn in the query.
        return (Long) getAttributeValue(CMSID_INDEX);
    }

    /**
     * Gets value of attribute with name INSTANCEID (index - 7)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getInstanceId()
    {
        // InstanceId is slot 7, the last index of the 8-element array.
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }
}
