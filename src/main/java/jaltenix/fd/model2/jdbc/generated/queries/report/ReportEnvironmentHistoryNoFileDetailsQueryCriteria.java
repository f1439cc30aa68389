/*
 * Builds the WHERE clause for the environment-history report by intercepting filters on a few
 * attributes and handing all others to FlexDBQueryCriteria. Work item and change ticket filters do
 * not compare a column. Each becomes a subquery fragment from workItemNumber, changeTicket or
 * their Upper variants, followed by an operator, the value and a closing ") ". Package name
 * filters added through the and* methods become conditions on the partial-deployments and
 * all-files flags. Each of those methods calls operator("AND") before every condition it appends,
 * so each condition is joined to what is already there.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;

import java.io.Serializable;

public class ReportEnvironmentHistoryNoFileDetailsQueryCriteria extends FlexDBQueryCriteria
{
	/**
	 * The fragment leaves its subquery open after the ticket or work item number column, so "="
	 * and the value follow it and the ") " suffix closes the IN (SELECT. Other attributes go
	 * through the parent's plain column comparison.
	 */
	@Override
    public void equalInternal(int pAttributeIndex, Serializable pValue)
    {
		if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.WORKITEMIDS_INDEX){
			addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumber(), pValue, "=",") ");
		} else if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.CMSTICKETIDS_INDEX) {
			addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicket(), pValue, "=",") ");
		} else {
			 super.equalInternal(pAttributeIndex, pValue);
		}
	}
	
	/**
	 * Compares UPPER(...) of the number column with the value after prepareValueForIgnoreCase, so
	 * matching does not depend on letter case. The value passed to the parent is unprepared.
	 */
	@Override
    public  void equalIgnoreCaseInternal(int pAttributeIndex, String pValue)
	{
		if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.WORKITEMIDS_INDEX){
			addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumberUpper(), prepareValueForIgnoreCase(pValue), "=",") ");
		} else if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.CMSTICKETIDS_INDEX) {
			addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicketUpper(), prepareValueForIgnoreCase(pValue), "=",") ");
		} else {
			 super.equalIgnoreCaseInternal(pAttributeIndex, pValue);
		}
	}
	
	@Override
    public void likeIgnoreCaseInternal(int pAttributeIndex, String pValue)
	{
		// The value is prepared once, before the branch, so every path, including the parent call,
		// receives the prepared value. The two subquery paths also pass it through
		// prepareValueForLike.
		pValue = prepareValueForIgnoreCase(pValue);
		
		if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.WORKITEMIDS_INDEX){
			addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumberUpper(), prepareValueForLike(pValue), "LIKE",") ");
		} else if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.CMSTICKETIDS_INDEX) {
			addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicketUpper(), prepareValueForLike(pValue), "LIKE",") ");
		} else {
			 super.likeIgnoreCaseInternal(pAttributeIndex, pValue);
		}
	}
	
	/**
	 * Same subquery shape as equalInternal, but with LIKE and the value passed through
	 * prepareValueForLike; the number column is compared as stored.
	 */
	@Override
	protected void likeInternal(int pAttributeIndex, String pValue)
	{
		if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.WORKITEMIDS_INDEX){
			addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumber(), prepareValueForLike(pValue), "LIKE",") ");
		} else if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.CMSTICKETIDS_INDEX) {
			addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicket(), prepareValueForLike(pValue), "LIKE",") ");
		} else {
			 super.likeInternal(pAttributeIndex, pValue);
		}
	}
	
	
	/**
	 * Appends the open subquery fragment, then IN with the value list built by in(), then ") " to
	 * close the subquery. These appends must stay in this order for the parentheses to balance.
	 */
	@Override
	protected void inInternal(int  pAttributeIndex, Object... pValues)
	{
		if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.WORKITEMIDS_INDEX){
			append(workItemNumber());
			append(" IN ");
			in(pAttributeIndex, pValues);
			append(") ");
		} else if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.CMSTICKETIDS_INDEX){
			append(changeTicket());
			append(" IN ");
			in(pAttributeIndex, pValues);
			append(") ");
		} else {
			super.inInternal(pAttributeIndex, pValues);
		}
	}
	
	/**
	 * Same as inInternal, but compares the UPPER(...) column with values prepared for
	 * case-insensitive comparison.
	 */
	@Override
	protected void inIgnoreCaseInternal(int pAttributeIndex, String... pValues)
	{
		if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.WORKITEMIDS_INDEX){
			append(workItemNumberUpper());
			append(" IN ");
			in(pAttributeIndex,prepareValuesForIgnoreCase(pValues));
			append(") ");
		} else if(pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.CMSTICKETIDS_INDEX){
			append(changeTicketUpper());
			append(" IN ");
			in(pAttributeIndex,prepareValuesForIgnoreCase(pValues));
			append(") ");
		} else {
			super.inIgnoreCaseInternal(pAttributeIndex, pValues);
		}
	}
	
	/**
	 * Fragment that selects the workflow requests linked to a ticket whose number meets the
	 * operator that follows. It ends mid-condition, and the caller must close the parenthesis.
	 */
	private String changeTicket() {
	    return "WORKFLOW_REQUEST_ID IN (SELECT WRC.WORKFLOW_REQUEST_ID FROM FD.WORKFLOW_REQUEST_TICKET WRC, FD.CMS_TICKET WT "+
	    		"WHERE WRC.CMS_TICKET_ID=WT.CMS_TICKET_ID AND WT.TICKET_NUMBER ";
	  }
	/**
	 * As changeTicket, but wraps the ticket number in UPPER so it can be matched against
	 * case-insensitive prepared values.
	 */
	private String changeTicketUpper() {
	    return "WORKFLOW_REQUEST_ID IN (SELECT WRC.WORKFLOW_REQUEST_ID FROM FD.WORKFLOW_REQUEST_TICKET WRC, FD.CMS_TICKET WT "+
	    		"WHERE WRC.CMS_TICKET_ID=WT.CMS_TICKET_ID AND UPPER(WT.TICKET_NUMBER) ";
	  }
	/**
	 * Fragment that selects the workflow executions linked to a work item whose number meets the
	 * operator that follows. Like changeTicket, it leaves the subquery open.
	 */
	private String workItemNumber() {
	    return "WORKFLOW_EXECUTION_ID IN (SELECT WFWI.WORKFLOW_EXECUTION_ID FROM FD.WORKFLOW_EXECUTION_WORK_ITEM WFWI, FD.WORK_ITEM WI "+
	    		"WHERE WFWI.WORK_ITEM_ID=WI.WORK_ITEM_ID AND WI.WORK_ITEM_NUMBER ";
	  }
	private String workItemNumberUpper() {
	    return "WORKFLOW_EXECUTION_ID IN (SELECT WFWI.WORKFLOW_EXECUTION_ID FROM FD.WORKFLOW_EXECUTION_WORK_ITEM WFWI, FD.WORK_ITEM WI "+
	    		"WHERE WFWI.WORK_ITEM_ID=WI.WORK_ITEM_ID AND UPPER(WI.WORK_ITEM_NUMBER) ";
	  }

	/**
	 * A blank package name filter is expressed as PARTIALDEPLOYMENTS = 'N' instead of a check on
	 * the package column. operator("AND") comes first so the condition joins the existing clause.
	 */
	@Override
	public FlexDBQueryCriteria andIsBlank(int pAttributeIndex)
	{
		if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX)
		{
			operator("AND");
			equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "N");			
		} else 
		{			
			super.andIsBlank(pAttributeIndex);
		}
		
		return this;
	}	
	
	/**
	 * A non-blank package name filter is expressed as PARTIALDEPLOYMENTS = 'Y'.
	 */
	@Override
	public FlexDBQueryCriteria andIsNotBlank(int pAttributeIndex)
	{
		if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX)
		{
			operator("AND");
			equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");			
		} else 
		{			
			super.andIsNotBlank(pAttributeIndex);
		}
		
		return this;
	}
	
	/**
	 * Every package name match also requires PARTIALDEPLOYMENTS = 'Y'. A value containing "(All
	 * Files)", the label the result row shows for all-files requests, becomes ALLFILESREQUESTED =
	 * 'Y' instead of a name comparison. For example, "(All Files)" yields only the two flag
	 * conditions, while "pkg1" yields the flag plus PACKAGENAME = 'pkg1'.
	 */
	@Override
	public FlexDBQueryCriteria andEqual(int pAttributeIndex, Serializable pValue)
	{
		if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX)
		{
			operator("AND");
			equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
			if ((pValue != null) && pValue.toString().contains("(All Files)"))
			{
				operator("AND");
				equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.ALLFILESREQUESTED_INDEX, "Y");				
			} else
			{
				operator("AND");
				equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX, pValue);
			}
		} else
		{			
			super.andEqual(pAttributeIndex, pValue);
		}
		
		return this;
	}
  
	/**
	 * Like andEqual, but the label is detected after lowercasing the value, so "(ALL FILES)" also
	 * selects the all-files flag. Other values, including null, get a case-insensitive name
	 * comparison.
	 */
	@Override
	public FlexDBQueryCriteria andEqualIgnoreCase(int pAttributeIndex, String pValue)
	{
		if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX)
		{
			operator("AND");
			equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
			if ((pValue != null) && pValue.toString().toLowerCase().contains("(all files)"))
			{
				operator("AND");
				equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.ALLFILESREQUESTED_INDEX, "Y");				
			} else
			{
				operator("AND");
				equalIgnoreCaseInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX, pValue);
			}
		} else
		{			
			super.andEqualIgnoreCase(pAttributeIndex, pValue);
		}
		
		return this;
	}
	
	/**
	 * Adds the partial-deployment flag before the pattern. likeInternal receives
	 * PACKAGENAME_INDEX, which matches neither subquery branch, so the pattern goes to the
	 * parent's column handling.
	 */
	@Override
	public FlexDBQueryCriteria andLike(int pAttributeIndex, String pValue)
	{
		if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX)
		{
			operator("AND");
			equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
			operator("AND");
			likeInternal(pAttributeIndex, pValue);
		} else
		{			
			super.andLike(pAttributeIndex, pValue);
		}
		
		return this;
	}
	
	/**
	 * Same as andLike, but with a case-insensitive pattern, which likeIgnoreCaseInternal prepares
	 * and then hands to the parent.
	 */
	@Override
	public FlexDBQueryCriteria andLikeIgnoreCase(int pAttributeIndex, String pValue)
	{
		if (pAttributeIndex == ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PACKAGENAME_INDEX)
		{
			operator("AND");
			equalInternal(ReportEnvironmentHistoryNoFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX, "Y");
			operator("AND");
			likeIgnoreCaseInternal(pAttributeIndex, pValue);
		} else
		{			
			super.andLikeIgnoreCase(pAttributeIndex, pValue);
		}
		
		return this;
	}
		
}
