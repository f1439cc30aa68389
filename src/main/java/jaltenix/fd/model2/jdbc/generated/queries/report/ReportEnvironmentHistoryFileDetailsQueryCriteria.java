/*
 * Turns report filter criteria into SQL for the environment-history file-details query, overriding
 * the base FlexDBQueryCriteria for a few attributes. Work item id and change ticket id conditions
 * do not compare a column directly; they become membership tests against subqueries on workflow
 * execution or workflow request ids. Each subquery prefix is left open, and the operator, value
 * and a closing ") " are appended after it. Package-name conditions expand into partial-deployment
 * and all-files flag tests that mirror how the result row derives its displayed package name, and
 * every other attribute falls through to the base class.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import static jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryResultRow.ALLFILESREQUESTED_INDEX;
import static jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryResultRow.CMSTICKETIDS_INDEX;
import static jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryResultRow.PACKAGENAME_INDEX;
import static jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryResultRow.PARTIALDEPLOYMENTS_INDEX;
import static jaltenix.fd.model2.jdbc.generated.queries.report.ReportEnvironmentHistoryFileDetailsQueryResultRow.WORKITEMIDS_INDEX;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;

import java.io.Serializable;

public class ReportEnvironmentHistoryFileDetailsQueryCriteria
extends FlexDBQueryCriteria
{
  /**
   * A work item or change ticket comparison becomes the subquery prefix, then "=" and the value,
   * then ") ", which closes the "(" left open in the prefix string.
   */
  @Override
  public void equalInternal(int pAttributeIndex, Serializable pValue)
  {
    if (pAttributeIndex == WORKITEMIDS_INDEX) /* workItemId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumber(),pValue, "=",") ");
    }
    else if (pAttributeIndex == CMSTICKETIDS_INDEX) /* changeId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicket(),pValue, "=",") ");
    }
    else 
    {
      super.equalInternal(pAttributeIndex, pValue);
    }
  }

  /**
   * The UPPER(...) prefix variant is paired with the value after prepareValueForIgnoreCase; other
   * attributes get the raw value from the base class.
   */
  @Override
  public void equalIgnoreCaseInternal(int pAttributeIndex, String pValue)
  {
    if (pAttributeIndex == WORKITEMIDS_INDEX) /* workItemId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumberUpper(),prepareValueForIgnoreCase(pValue), "=",") ");
    }
    else if (pAttributeIndex == CMSTICKETIDS_INDEX) /* changeId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicketUpper(),prepareValueForIgnoreCase(pValue), "=",") ");
    }
    else 
    {
      super.equalIgnoreCaseInternal(pAttributeIndex, pValue);
    }
  }

  @Override
  public void likeIgnoreCaseInternal(int pAttributeIndex, String pValue)
  {
    // The value is prepared once, before the branch, so the base-class fallback also receives the
    // prepared value, unlike equalIgnoreCaseInternal.
    pValue = prepareValueForIgnoreCase(pValue);
    if (pAttributeIndex == WORKITEMIDS_INDEX) /* workItemId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumberUpper(),prepareValueForLike(pValue), "LIKE", ") ");
    }
    else if (pAttributeIndex == CMSTICKETIDS_INDEX) /* changeId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicketUpper(),prepareValueForLike(pValue), "LIKE", ") ");
    }
    else 
    {
      super.likeIgnoreCaseInternal(pAttributeIndex, pValue);
    }
  }

  @Override
  protected void likeInternal(int pAttributeIndex, String pValue)
  {
    if (pAttributeIndex == WORKITEMIDS_INDEX) /* workItemId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, workItemNumber(),prepareValueForLike(pValue),"LIKE", ") ");
    }
    else if (pAttributeIndex == CMSTICKETIDS_INDEX) /* changeId */
    {
      addSingleWhereParameterCustomColumnName(pAttributeIndex, changeTicket(),prepareValueForLike(pValue), "LIKE", ") ");
    }
    else 
    {
      super.likeInternal(pAttributeIndex, pValue);
    }
  }

  /**
   * The clause is built by successive appends to the same text, so the order prefix, " IN ", value
   * list, ") " must hold; the final ") " closes the subquery's "(".
   */
  @Override
  protected void inInternal(int pAttributeIndex, Object... pValues)
  {
    if (pAttributeIndex == WORKITEMIDS_INDEX) /* workItemId */
    {
      append(workItemNumber());
      append(" IN ");
      in(pAttributeIndex, pValues);
      append(") ");
    }
    else if (pAttributeIndex == CMSTICKETIDS_INDEX) /* changeId */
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
  /**
   * Same shape as inInternal, but with the UPPER column prefix and each value passed through
   * prepareValuesForIgnoreCase.
   */
  @Override
  protected void inIgnoreCaseInternal(int pAttributeIndex, String... pValues)
  {
    if (pAttributeIndex == WORKITEMIDS_INDEX) /* workItemId */
    {
      append(workItemNumberUpper());
      append(" IN ");
      in(pAttributeIndex, prepareValuesForIgnoreCase(pValues));
      append(") ");
    }
    else if (pAttributeIndex == CMSTICKETIDS_INDEX) /* changeId */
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
  
  /**
   * Opens a subquery selecting request ids linked through FD.WORKFLOW_REQUEST_TICKET to
   * FD.CMS_TICKET, ending at the ticket number so the caller supplies operator, value and the
   * closing parenthesis.
   */
  private String changeTicket()
  {
    return "WORKFLOW_REQUEST_ID IN (SELECT WRC.WORKFLOW_REQUEST_ID FROM FD.WORKFLOW_REQUEST_TICKET WRC, FD.CMS_TICKET WT WHERE WRC.CMS_TICKET_ID=WT.CMS_TICKET_ID AND WT.TICKET_NUMBER ";
  }
  
  private String changeTicketUpper()
  {
    return "WORKFLOW_REQUEST_ID IN (SELECT WRC.WORKFLOW_REQUEST_ID FROM FD.WORKFLOW_REQUEST_TICKET WRC, FD.CMS_TICKET WT WHERE WRC.CMS_TICKET_ID=WT.CMS_TICKET_ID AND UPPER(WT.TICKET_NUMBER) ";
  }
  
  /**
   * Work-item counterpart of changeTicket, matching workflow execution ids through
   * FD.WORKFLOW_EXECUTION_WORK_ITEM; the Upper variants differ only by wrapping the number column
   * in UPPER.
   */
  private String workItemNumber()
  {
    return "WORKFLOW_EXECUTION_ID IN (SELECT WFWI.WORKFLOW_EXECUTION_ID FROM FD.WORKFLOW_EXECUTION_WORK_ITEM WFWI, FD.WORK_ITEM WI WHERE WFWI.WORK_ITEM_ID=WI.WORK_ITEM_ID AND WI.WORK_ITEM_NUMBER ";
  }
  
  private String workItemNumberUpper()
  {
    return "WORKFLOW_EXECUTION_ID IN (SELECT WFWI.WORKFLOW_EXECUTION_ID FROM FD.WORKFLOW_EXECUTION_WORK_ITEM WFWI, FD.WORK_ITEM WI WHERE WFWI.WORK_ITEM_ID=WI.WORK_ITEM_ID AND UPPER(WI.WORK_ITEM_NUMBER) ";
  }

  /**
   * A blank package name is tested as PARTIALDEPLOYMENTS = "N" rather than checking the
   * package-name column itself.
   */
  @Override
  public FlexDBQueryCriteria andIsBlank(int pAttributeIndex)
  {
    if(pAttributeIndex == PACKAGENAME_INDEX)
    {
      operator("AND");
      equalInternal(PARTIALDEPLOYMENTS_INDEX, "N");
    }
    else
    {
      super.andIsBlank(pAttributeIndex);
    }
    return this;
  }
  
  /**
   * A non-blank package name is tested as PARTIALDEPLOYMENTS = "Y".
   */
  @Override
  public FlexDBQueryCriteria andIsNotBlank(int pAttributeIndex)
  {
    if(pAttributeIndex == PACKAGENAME_INDEX)
    {
      operator("AND");
      equalInternal(PARTIALDEPLOYMENTS_INDEX, "Y");
    }
    else
    {
      super.andIsNotBlank(pAttributeIndex);
    }
    return this;
  }
  
  /**
   * Worked example: "(All Files)" adds AND PARTIALDEPLOYMENTS = "Y" AND ALLFILESREQUESTED = "Y";
   * "pkgA" adds AND PARTIALDEPLOYMENTS = "Y" AND package name = "pkgA". A null value takes the
   * second path. The substring check is case-sensitive.
   */
  @Override
  public FlexDBQueryCriteria andEqual(int pAttributeIndex, Serializable pValue)
  {
    if (pAttributeIndex == PACKAGENAME_INDEX) //package name
    {
      operator("AND");
      equalInternal(PARTIALDEPLOYMENTS_INDEX, "Y");
      
      if(pValue != null && pValue.toString().contains("(All Files)"))
      {
        operator("AND");
        equalInternal(ALLFILESREQUESTED_INDEX, "Y");
      }
      else
      {
        operator("AND");
        equalInternal(PACKAGENAME_INDEX, pValue);
      }
    }
    else
    {
      super.andEqual(pAttributeIndex, pValue);
    }
    return this;
  }

  @Override
  public FlexDBQueryCriteria andEqualIgnoreCase(int pAttributeIndex, String pValue)
  {
    // Lower-casing before the check makes "(ALL FILES)" or "(all files)" select the all-files
    // branch too.
    if (pAttributeIndex == PACKAGENAME_INDEX) //package name
    {
      operator("AND");
      equalInternal(PARTIALDEPLOYMENTS_INDEX, "Y");
      
      if(pValue != null && pValue.toString().toLowerCase().contains("(all files)"))
      {
        operator("AND");
        equalInternal(ALLFILESREQUESTED_INDEX, "Y");
      }
      else
      {
        operator("AND");
        equalIgnoreCaseInternal(PACKAGENAME_INDEX, pValue);
      }
    }
    else
    {
      super.andEqualIgnoreCase(pAttributeIndex, pValue);
    }
    return this;
  }
  
  @Override
  public FlexDBQueryCriteria andLike(int pAttributeIndex, String pValue)
  {
    // Unlike andEqual, there is no "(All Files)" check here; the pattern is applied to the
    // package-name column, limited to partial deployments.
    if(pAttributeIndex == PACKAGENAME_INDEX)
    {
      operator("AND");
      equalInternal(PARTIALDEPLOYMENTS_INDEX, "Y");
      
      operator("AND");
      likeInternal(pAttributeIndex, pValue);
    }
    else
    {
      super.andLike(pAttributeIndex, pValue);
    }
    return this;
  }
  
  @Override
  public FlexDBQueryCriteria andLikeIgnoreCase(int pAttributeIndex, String pValue)
  {
    // Case-insensitive twin of andLike; likeIgnoreCaseInternal prepares the value itself, so it is
    // passed unchanged.
    if(pAttributeIndex == PACKAGENAME_INDEX)
    {
      operator("AND");
      equalInternal(PARTIALDEPLOYMENTS_INDEX, "Y");
      
      operator("AND");
      likeIgnoreCaseInternal(pAttributeIndex, pValue);
    }
    else
    {
      super.andLikeIgnoreCase(pAttributeIndex, pValue);
    }
    return this;
  }

}
