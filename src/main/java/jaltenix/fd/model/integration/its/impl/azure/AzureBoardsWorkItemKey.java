package jaltenix.fd.model.integration.its.impl.azure;

import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.util.ApiException;

/**
 * A data pojo for a AzureBoards system - Azure work items are often referenced using
 * <project name>-<work item id>
 */
public class AzureBoardsWorkItemKey
{
    private static final String ISSUE_FORMAT_ERROR
                                       = "Azure Board Tickets must be in the format <Project Name>-<Issue Number>. The Issue Number must be numeric.";

    private String mProjectName;
    private String mWorkItemId;

    /**
     * Will parse the work item number to extract the project key
     * and work item number and store into the class pojo.
     * @param pWorkItem
     * @return
     * @throws ApiException
     */
    public AzureBoardsWorkItemKey parse(final WorkItem pWorkItem) throws ApiException
    {
        // Validation runs first, so the dash position below is at least 1 and not the last
        // character; the substrings cannot go out of range.
        validateWorkItem(pWorkItem);
        // The last dash splits the number, so project names may contain dashes: "My-Proj-42" gives
        // project "My-Proj" and id "42".
        int issueNumberQualiferPos = pWorkItem.getNumber().lastIndexOf("-");
        mProjectName = pWorkItem.getNumber().substring(0, issueNumberQualiferPos);
        mWorkItemId = pWorkItem.getNumber().substring((issueNumberQualiferPos+1));

        // Returns this so parsing can be chained after construction; the same instance is
        // overwritten by each call.
        return this;
    }

    /**
     * Set the Azure Boards project name
     * @param pProjectName
     */
    public void setProjectName(final String pProjectName)
    {
        mProjectName = pProjectName;
    }

    /**
     * Get the Azure Project name
     * @return
     */
    public String getProjectName()
    {
        return mProjectName;
    }

    /**
     * Set the work item id part of the key
     * @param pWorkItemId
     */
    public void setWorkItemId(final String pWorkItemId)
    {
        mWorkItemId = pWorkItemId;
    }

    /**
     * Get the work item id part of the key
     * @return
     */
    public String getWorkItemId()
    {
        return mWorkItemId;
    }

    /**
     * Validate the work item number has the right format 'projectName-[numeric]'
     *
     * @param pTicket
     * @throws ApiException
     */
    public void validateWorkItem( final WorkItem pTicket )
        throws ApiException
    {
        // Throws if the work item or its number is null.
        int issueNumberQualiferPos = pTicket.getNumber().lastIndexOf("-");

        // A dash at index 0 would leave an empty project name, and a trailing dash an empty id;
        // both are rejected.
        if ( issueNumberQualiferPos < 1 || (issueNumberQualiferPos + 1) == pTicket.getNumber().length() )
        {
            throw new ApiException( ISSUE_FORMAT_ERROR );
        }
        else
        {
            String issueNumber = pTicket.getNumber().substring( issueNumberQualiferPos + 1 );
            try
            {
                // The id must parse as a base-10 int, so values beyond the int range fail even if
                // all digits. A leading sign such as "-" or "+" is accepted by parseInt.
                Integer.parseInt( issueNumber, 10 );
            }
            catch( Exception pE )
            {
                throw new ApiException( ISSUE_FORMAT_ERROR );
            }
        }
    }
}
