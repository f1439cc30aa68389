/*
 * Holds one result row of LatestWorkflowVersionQuery as a nine-slot value array and exposes each
 * slot through a typed getter. The INDEX and NAME constants come from the query's enum, so slot
 * order and attribute names stay in step with the columns the query registers. Each getter reads
 * its slot through getAttributeValue and casts the value to the Java type of the column class used
 * for that column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflow;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

// Generated class -- don't edit
public class LatestWorkflowVersionQueryResultRow extends FlexDBQueryResultRow {
  /**
   * INDEX values run from 0 to 8 in enum order, so WorkflowVersionId is slot 0 here, whereas it is
   * slot 2 in the active-version row. NAME values such as "WorkflowVersionId" are the strings the
   * query passes at registration.
   */
  public static final int WORKFLOWVERSIONID_INDEX = LatestWorkflowVersionQuery.AttributesEnum.WorkflowVersionId.attributeIndex();
  public static final String WORKFLOWVERSIONID_NAME = LatestWorkflowVersionQuery.AttributesEnum.WorkflowVersionId.name();

  public static final int WORKFLOWID_INDEX = LatestWorkflowVersionQuery.AttributesEnum.WorkflowId.attributeIndex();
  public static final String WORKFLOWID_NAME = LatestWorkflowVersionQuery.AttributesEnum.WorkflowId.name();

  public static final int WORKFLOWVERSION_INDEX = LatestWorkflowVersionQuery.AttributesEnum.WorkflowVersion.attributeIndex();
  public static final String WORKFLOWVERSION_NAME = LatestWorkflowVersionQuery.AttributesEnum.WorkflowVersion.name();

  /**
   * ActiveCopy sits at slot 3, between the version text and the creation timestamp, following the
   * enum order.
   */
  public static final int ACTIVECOPY_INDEX = LatestWorkflowVersionQuery.AttributesEnum.ActiveCopy.attributeIndex();
  public static final String ACTIVECOPY_NAME = LatestWorkflowVersionQuery.AttributesEnum.ActiveCopy.name();

  public static final int CREATEDON_INDEX = LatestWorkflowVersionQuery.AttributesEnum.CreatedOn.attributeIndex();
  public static final String CREATEDON_NAME = LatestWorkflowVersionQuery.AttributesEnum.CreatedOn.name();

  public static final int CREATEDBY_INDEX = LatestWorkflowVersionQuery.AttributesEnum.CreatedBy.attributeIndex();
  public static final String CREATEDBY_NAME = LatestWorkflowVersionQuery.AttributesEnum.CreatedBy.name();

  public static final int UPDATEDON_INDEX = LatestWorkflowVersionQuery.AttributesEnum.UpdatedOn.attributeIndex();
  public static final String UPDATEDON_NAME = LatestWorkflowVersionQuery.AttributesEnum.UpdatedOn.name();

  public static final int UPDATEDBY_INDEX = LatestWorkflowVersionQuery.AttributesEnum.UpdatedBy.attributeIndex();
  public static final String UPDATEDBY_NAME = LatestWorkflowVersionQuery.AttributesEnum.UpdatedBy.name();

  public static final int VERSIONNUMBER_INDEX = LatestWorkflowVersionQuery.AttributesEnum.VersionNumber.attributeIndex();
  public static final String VERSIONNUMBER_NAME = LatestWorkflowVersionQuery.AttributesEnum.VersionNumber.name();


  /**
   * The length comes from the enum's nine constants, so the array always has exactly one slot per
   * registered select column.
   */
  public LatestWorkflowVersionQueryResultRow() {
    this.mValues = new Serializable[LatestWorkflowVersionQuery.AttributesEnum.values().length];
  }
    
  public Long getWorkflowVersionId() { return (Long)getAttributeValue(WORKFLOWVERSIONID_INDEX); }


  public Long getWorkflowId() { return (Long)getAttributeValue(WORKFLOWID_INDEX); }


  public String getWorkflowVersion() { return (String)getAttributeValue(WORKFLOWVERSION_INDEX); }


  /**
   * The value is returned as the raw String read from ACTIVE_COPY, with no conversion to a boolean
   * here.
   */
  public String getActiveCopy() { return (String)getAttributeValue(ACTIVECOPY_INDEX); }


  /**
   * Casts to java.sql.Timestamp to match the timestamp column class registered for CREATED_ON;
   * UPDATED_ON below follows the same rule.
   */
  public Timestamp getCreatedOn() { return (Timestamp)getAttributeValue(CREATEDON_INDEX); }


  public String getCreatedBy() { return (String)getAttributeValue(CREATEDBY_INDEX); }


  public Timestamp getUpdatedOn() { return (Timestamp)getAttributeValue(UPDATEDON_INDEX); }


  public String getUpdatedBy() { return (String)getAttributeValue(UPDATEDBY_INDEX); }


  /**
   * Returns Integer to match the integer column class used for VERSION_NUMBER; a Long in this slot
   * would make the cast throw.
   */
  public Integer getVersionNumber() { return (Integer)getAttributeValue(VERSIONNUMBER_INDEX); }

  
}
