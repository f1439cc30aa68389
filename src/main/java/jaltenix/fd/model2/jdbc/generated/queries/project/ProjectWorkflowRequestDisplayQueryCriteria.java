/*
 * Rewrites filters on two attributes of the workflow request display query, WorkItemIds and
 * CmsTicketIds, into subquery conditions, and passes every other attribute to FlexDBQueryCriteria.
 * Each override checks the attribute index against the result row's WORKITEMIDS_INDEX and
 * CMSTICKETIDS_INDEX constants, then emits one of four prefixes built by the private helpers. A
 * work item filter selects rows by WORKFLOW_EXECUTION_ID through the execution-to-work-item link
 * table. A ticket filter selects rows by WORKFLOW_REQUEST_ID through the request-to-ticket link
 * table. Every prefix ends inside an open parenthesis, so each caller must add ") " after the
 * operator and value to close it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;

import java.io.Serializable;

/**
 * Criteria Object
 */
public class ProjectWorkflowRequestDisplayQueryCriteria extends FlexDBQueryCriteria
{
    @Override
    public void equalInternal(int pAttributeIndex, Serializable pValue)
    {
        // For example, an equal filter on the ticket attribute becomes WORKFLOW_REQUEST_ID IN
        // (SELECT ... AND C.TICKET_NUMBER, followed by the = operator, the value and the closing
        // parenthesis, rather than a comparison on the CMS_TICKET_IDS column.
        if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.WORKITEMIDS_INDEX)
        {
            // The trailing ") " argument closes the parenthesis opened inside the subquery prefix.
            addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumber(), pValue, "=", ") ");
        }
        else if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.CMSTICKETIDS_INDEX)
        {
            addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicket(), pValue, "=", ") ");
        }
        else
        {
            super.equalInternal(pAttributeIndex, pValue);
        }
    }

    @Override
    public void equalIgnoreCaseInternal(int pAttributeIndex, String pValue)
    {
        if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.WORKITEMIDS_INDEX)
        {
            // Case-insensitive matching pairs UPPER around the number column with
            // prepareValueForIgnoreCase on the value.
            addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumberUpper(), prepareValueForIgnoreCase(pValue), "=", ") ");
        }
        else if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.CMSTICKETIDS_INDEX)
        {
            addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicketUpper(), prepareValueForIgnoreCase(pValue), "=", ") ");
        }
        else
        {
            super.equalIgnoreCaseInternal(pAttributeIndex, pValue);
        }
    }

    @Override
    public void likeIgnoreCaseInternal(int pAttributeIndex, String pValue)
    {
        // The value is prepared once before branching, so the subquery branches and the superclass
        // call all receive the prepared value. The two rewritten attributes then also get
        // prepareValueForLike.
        pValue = prepareValueForIgnoreCase(pValue);
        if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.WORKITEMIDS_INDEX)
        {
            addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumberUpper(), prepareValueForLike(pValue), "LIKE", ") ");
        }
        else if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.CMSTICKETIDS_INDEX)
        {
            addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicketUpper(), prepareValueForLike(pValue), "LIKE", ") ");
        }
        else
        {
            super.likeIgnoreCaseInternal(pAttributeIndex, pValue);
        }
    }

    @Override
    protected void likeInternal(int pAttributeIndex, String pValue)
    {
        if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.WORKITEMIDS_INDEX)
        {
            // Case-sensitive LIKE uses the prefixes without UPPER and applies only
            // prepareValueForLike to the value.
            addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumber(), prepareValueForLike(pValue), "LIKE", ") ");
        }
        else if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.CMSTICKETIDS_INDEX) 
        {
            addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicket(), prepareValueForLike(pValue), "LIKE", ") ");            
        }
        else
        {
            super.likeInternal(pAttributeIndex, pValue);
        }
    }

    @Override
    protected void inInternal(int pAttributeIndex, Object... pValues)
    {
        if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.WORKITEMIDS_INDEX)
        {
            // IN is written piece by piece: the subquery prefix, the IN keyword, the value list
            // from in(), then the closing parenthesis. Skipping the last append would leave the
            // subquery open.
            append(workItemNumber());
            append(" IN ");
            in(pAttributeIndex, pValues);
            append(") ");
        }
        else if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.CMSTICKETIDS_INDEX)
        {
            append(changeTicket());
            append(" IN ");
            in(pAttributeIndex, pValues);
            append(") ");            
        }
        else
        {
            super.inInternal(pAttributeIndex, pValues);
        }
    }

    @Override
    protected void inIgnoreCaseInternal(int pAttributeIndex, String... pValues)
    {
        if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.WORKITEMIDS_INDEX)
        {
            append(workItemNumberUpper());
            append(" IN ");
            // Every value in the list is prepared for ignore case, to match the UPPER on the
            // column.
            in(pAttributeIndex, prepareValuesForIgnoreCase(pValues));
            append(") ");
        }
        else if (pAttributeIndex == ProjectWorkflowRequestDisplayQueryResultRow.CMSTICKETIDS_INDEX)
        {
            append(changeTicketUpper());
            append(" IN ");
            in(pAttributeIndex, prepareValuesForIgnoreCase(pValues));
            append(") ");            
        }
        else
        {
            super.inIgnoreCaseInternal(pAttributeIndex, pValues);
        }
    }
    
    // Subquery prefix matching requests by change ticket number; the caller closes the parenthesis
    private String changeTicket()
    {             
        // The join on CMS_TICKET_ID lets the filter compare against the ticket number. The string
        // ends right after that column so the operator can follow it.
        return "WORKFLOW_REQUEST_ID IN (SELECT W.WORKFLOW_REQUEST_ID FROM FD.WORKFLOW_REQUEST_TICKET W, FD.CMS_TICKET C WHERE "
               + " C.CMS_TICKET_ID = W.CMS_TICKET_ID "
               + " AND C.TICKET_NUMBER ";
    }
    
    private String changeTicketUpper()
    {
        return "WORKFLOW_REQUEST_ID IN (SELECT W.WORKFLOW_REQUEST_ID FROM FD.WORKFLOW_REQUEST_TICKET W, FD.CMS_TICKET C WHERE "
                + " C.CMS_TICKET_ID = W.CMS_TICKET_ID "
                + " AND UPPER(C.TICKET_NUMBER) ";
    }
    
    private String workItemNumber()
    {
        return "WORKFLOW_EXECUTION_ID IN (SELECT WFWI.WORKFLOW_EXECUTION_ID FROM FD.WORKFLOW_EXECUTION_WORK_ITEM WFWI, FD.WORK_ITEM WI "
               + "WHERE WFWI.WORK_ITEM_ID=WI.WORK_ITEM_ID AND WI.WORK_ITEM_NUMBER ";
    }
    
    /**
     * Same as workItemNumber, but wraps the number column in UPPER for case-insensitive matches.
     */
    private String workItemNumberUpper()
    {
        return "WORKFLOW_EXECUTION_ID IN (SELECT WFWI.WORKFLOW_EXECUTION_ID FROM FD.WORKFLOW_EXECUTION_WORK_ITEM WFWI, FD.WORK_ITEM WI "
               + "WHERE WFWI.WORK_ITEM_ID=WI.WORK_ITEM_ID AND UPPER(WI.WORK_ITEM_NUMBER) ";
    }
}
