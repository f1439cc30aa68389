/*
 * Holds one record of the table defined by CmsTicketTableDef as a typed row over the FlexDBRow
 * attribute store. The _INDEX and _NAME constants are read from CmsTicketTableDef.AttributesEnum
 * at class load, and each getter and setter uses its index to read or write one attribute slot.
 * The getters cast to Long, String, Timestamp or Integer as the trailing comments note. A row
 * starts bound to the CmsTicketTableDef singleton and is rebound to it by readObject after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsTicketDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Each instance represents a row in the corresponding database table.
 */
public class CmsTicketGenDBRow extends FlexDBRow<CmsTicketDataObject,CmsTicketDBRow>{

  private static final long serialVersionUID=1L;

  /**
   * Default path: the row uses the shared CmsTicketTableDef instance.
   */
  protected CmsTicketGenDBRow(){
    super(CmsTicketTableDef.singleton());
  }

  /**
   * Accepts any definition typed for CmsTicketDBRow. That choice does not survive serialization,
   * since readObject always restores the singleton.
   */
  protected CmsTicketGenDBRow(FlexDBTable<CmsTicketDBRow> pDef){
    super(pDef);
  }

  /**
   * Each index comes from the enum's attributeIndex, so these values track that enum's declaration
   * order rather than being fixed numbers here.
   */
  public static final int CMSTICKETID_INDEX=CmsTicketTableDef.AttributesEnum.CmsTicketId.attributeIndex();  // Long
  /**
   * The name constants are the enum constant names, not the database column names.
   */
  public static final String CMSTICKETID_NAME=CmsTicketTableDef.AttributesEnum.CmsTicketId.name();  // Long
  public static final int CMSID_INDEX=CmsTicketTableDef.AttributesEnum.CmsId.attributeIndex();  // Long
  public static final String CMSID_NAME=CmsTicketTableDef.AttributesEnum.CmsId.name();  // Long
  public static final int INSTANCEID_INDEX=CmsTicketTableDef.AttributesEnum.InstanceId.attributeIndex();  // Long
  public static final String INSTANCEID_NAME=CmsTicketTableDef.AttributesEnum.InstanceId.name();  // Long
  public static final int TICKETDESCRIPTION_INDEX=CmsTicketTableDef.AttributesEnum.TicketDescription.attributeIndex();  // String
  public static final String TICKETDESCRIPTION_NAME=CmsTicketTableDef.AttributesEnum.TicketDescription.name();  // String
  public static final int TICKETNUMBER_INDEX=CmsTicketTableDef.AttributesEnum.TicketNumber.attributeIndex();  // String
  public static final String TICKETNUMBER_NAME=CmsTicketTableDef.AttributesEnum.TicketNumber.name();  // String
  public static final int TICKETTYPE_INDEX=CmsTicketTableDef.AttributesEnum.TicketType.attributeIndex();  // String
  public static final String TICKETTYPE_NAME=CmsTicketTableDef.AttributesEnum.TicketType.name();  // String
  public static final int TICKETURL_INDEX=CmsTicketTableDef.AttributesEnum.TicketUrl.attributeIndex();  // String
  public static final String TICKETURL_NAME=CmsTicketTableDef.AttributesEnum.TicketUrl.name();  // String
  public static final int CREATEDON_INDEX=CmsTicketTableDef.AttributesEnum.CreatedOn.attributeIndex();  // Timestamp
  public static final String CREATEDON_NAME=CmsTicketTableDef.AttributesEnum.CreatedOn.name();  // Timestamp
  public static final int CREATEDBY_INDEX=CmsTicketTableDef.AttributesEnum.CreatedBy.attributeIndex();  // String
  public static final String CREATEDBY_NAME=CmsTicketTableDef.AttributesEnum.CreatedBy.name();  // String
  public static final int UPDATEDON_INDEX=CmsTicketTableDef.AttributesEnum.UpdatedOn.attributeIndex();  // Timestamp
  public static final String UPDATEDON_NAME=CmsTicketTableDef.AttributesEnum.UpdatedOn.name();  // Timestamp
  public static final int UPDATEDBY_INDEX=CmsTicketTableDef.AttributesEnum.UpdatedBy.attributeIndex();  // String
  public static final String UPDATEDBY_NAME=CmsTicketTableDef.AttributesEnum.UpdatedBy.name();  // String
  public static final int VERSIONNUMBER_INDEX=CmsTicketTableDef.AttributesEnum.VersionNumber.attributeIndex();  // Integer
  public static final String VERSIONNUMBER_NAME=CmsTicketTableDef.AttributesEnum.VersionNumber.name();  // Integer

  /**
   * Returns the singleton itself, so every caller sees the same definition.
   */
  public static CmsTicketTableDef getTableDef() {
    return CmsTicketTableDef.singleton();
  }

  /**
   * defaultReadObject must run before setDef so the restored fields exist when the row is rebound
   * to the singleton.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    setDef(CmsTicketTableDef.singleton());
  }

  /**
   * Returns null for an unset slot and throws ClassCastException if a non-Long was stored at this
   * index.
   */
  public Long getCmsTicketId() {
    return (Long)getAttributeValue(CMSTICKETID_INDEX);
  }

  /**
   * Stored as given; this class performs no null or type check before handing it to
   * setAttributeValue.
   */
  public void setCmsTicketId(Long pCmsTicketId) {
    setAttributeValue(CMSTICKETID_INDEX,pCmsTicketId);
  }

  public Long getCmsId() {
    return (Long)getAttributeValue(CMSID_INDEX);
  }

  public void setCmsId(Long pCmsId) {
    setAttributeValue(CMSID_INDEX,pCmsId);
  }

  /**
   * Same Long cast as the other id getters.
   */
  public Long getInstanceId() {
    return (Long)getAttributeValue(INSTANCEID_INDEX);
  }

  public void setInstanceId(Long pInstanceId) {
    setAttributeValue(INSTANCEID_INDEX,pInstanceId);
  }

  public String getTicketDescription() {
    return (String)getAttributeValue(TICKETDESCRIPTION_INDEX);
  }

  public void setTicketDescription(String pTicketDescription) {
    setAttributeValue(TICKETDESCRIPTION_INDEX,pTicketDescription);
  }

  /**
   * The ticket number is held as a String, not a numeric id.
   */
  public String getTicketNumber() {
    return (String)getAttributeValue(TICKETNUMBER_INDEX);
  }

  public void setTicketNumber(String pTicketNumber) {
    setAttributeValue(TICKETNUMBER_INDEX,pTicketNumber);
  }

  public String getTicketType() {
    return (String)getAttributeValue(TICKETTYPE_INDEX);
  }

  public void setTicketType(String pTicketType) {
    setAttributeValue(TICKETTYPE_INDEX,pTicketType);
  }

  public String getTicketUrl() {
    return (String)getAttributeValue(TICKETURL_INDEX);
  }

  public void setTicketUrl(String pTicketUrl) {
    setAttributeValue(TICKETURL_INDEX,pTicketUrl);
  }

  /**
   * Cast to java.sql.Timestamp, matching the Timestamp note on CREATEDON_INDEX.
   */
  public Timestamp getCreatedOn() {
    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    setAttributeValue(CREATEDON_INDEX,pCreatedOn);
  }

  public String getCreatedBy() {
    return (String)getAttributeValue(CREATEDBY_INDEX);
  }

  public void setCreatedBy(String pCreatedBy) {
    setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
  }

  public Timestamp getUpdatedOn() {
    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
  }

  public String getUpdatedBy() {
    return (String)getAttributeValue(UPDATEDBY_INDEX);
  }

  public void setUpdatedBy(String pUpdatedBy) {
    setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
  }

  /**
   * VERSION_NUMBER is read as Integer, unlike the id columns, which are read as Long.
   */
  public Integer getVersionNumber() {
    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
  }

  /**
   * Only stores the value; no version increment or check happens here.
   */
  public void setVersionNumber(Integer pVersionNumber) {
    setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
  }

}
