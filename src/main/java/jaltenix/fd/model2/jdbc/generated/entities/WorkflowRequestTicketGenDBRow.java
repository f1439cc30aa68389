package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestTicketDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowRequestTicketDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Holds The Data Record (a/k/a "Row" Of Data), For The "WorkflowRequestTicket"
 * Database Table.
 * This ORM Class Also Supports Mapping Of The Row Data To And From A POJO.
 * 
 * @generated
 */

public class WorkflowRequestTicketGenDBRow extends FlexDBRow<WorkflowRequestTicketDataObject,WorkflowRequestTicketDBRow>
{

  private static final long serialVersionUID = 1L;

  // Re-attaches the table definition after deserialization
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
	ois.defaultReadObject();
	this.setDef(WorkflowRequestTicketTableDef.singleton());
  }


  public static final int WORKFLOWREQUESTID_INDEX = WorkflowRequestTicketTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
  static public final String WORKFLOWREQUESTID_NAME = WorkflowRequestTicketTableDef.AttributesEnum.WorkflowRequestId.name();
  public static final int CMSTICKETID_INDEX = WorkflowRequestTicketTableDef.AttributesEnum.CmsTicketId.attributeIndex();
  static public final String CMSTICKETID_NAME = WorkflowRequestTicketTableDef.AttributesEnum.CmsTicketId.name();
  public static final int CREATEDON_INDEX = WorkflowRequestTicketTableDef.AttributesEnum.CreatedOn.attributeIndex();
  static public final String CREATEDON_NAME = WorkflowRequestTicketTableDef.AttributesEnum.CreatedOn.name();
  public static final int CREATEDBY_INDEX = WorkflowRequestTicketTableDef.AttributesEnum.CreatedBy.attributeIndex();
  static public final String CREATEDBY_NAME = WorkflowRequestTicketTableDef.AttributesEnum.CreatedBy.name();
  public static final int VERSIONNUMBER_INDEX = WorkflowRequestTicketTableDef.AttributesEnum.VersionNumber.attributeIndex();
  static public final String VERSIONNUMBER_NAME = WorkflowRequestTicketTableDef.AttributesEnum.VersionNumber.name();

  protected WorkflowRequestTicketGenDBRow()
  {
    super(WorkflowRequestTicketTableDef.singleton());
  }
  
  protected WorkflowRequestTicketGenDBRow(FlexDBTable<WorkflowRequestTicketDBRow> pDef)
  {
    super(pDef);
  }

  //************************************************************************
  //  Gets the Table Definition associated with this DB Row/Entity
  //************************************************************************
  public static WorkflowRequestTicketTableDef getTableDef()
  {
    return WorkflowRequestTicketTableDef.singleton();
  }

  /**
   * @generated
   */
  public Long getWorkflowRequestId()
  {
    return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
  }

  /**
   * @generated
   */
  public void setWorkflowRequestId(Long pWorkflowRequestId)
  {
    setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
  }

  /**
   * @generated
   */
  public Long getCmsTicketId()
  {
    return (Long) getAttributeValue(CMSTICKETID_INDEX);
  }

  /**
   * @generated
   */
  public void setCmsTicketId(Long pCmsTicketId)
  {
    setAttributeValue(CMSTICKETID_INDEX, pCmsTicketId);
  }

  /**
   * @generated
   */
  public Timestamp getCreatedOn()
  {
    return (Timestamp) getAttributeValue(CREATEDON_INDEX);
  }

  /**
   * @generated
   */
  public void setCreatedOn(Timestamp pCreatedOn)
  {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  /**
   * @generated
   */
  public String getCreatedBy()
  {
    return (String) getAttributeValue(CREATEDBY_INDEX);
  }

  /**
   * @generated
   */
  public void setCreatedBy(String pCreatedBy)
  {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  /**
   * @generated
   */
  public Integer getVersionNumber()
  {
    return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
  }

  /**
   * @generated
   */
  public void setVersionNumber(Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }
}
