/*
 * Typed row object for the WEBHOOK_MESSAGE_LOG table definition. Each getter or setter reads or
 * writes one slot of the generic attribute storage inherited from FlexDBRow, and the slot's index
 * comes from WebhookMessageLogTableDef.AttributesEnum. The index and name constants are computed
 * once, when the class initialises, so slot positions follow the enum's declaration order. Rows
 * are bound to the shared table definition singleton when built with the no-argument constructor
 * and again after Java deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookMessageLogTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.WebhookMessageLogDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic parameters tie the row to its data object type and to WebhookMessageLogDBRow, which
 * is the class the table definition's createRowInstance builds.
 */
public class WebhookMessageLogGenDBRow
    extends FlexDBRow<WebhookMessageLogDataObject, WebhookMessageLogDBRow>
{

  private static final long serialVersionUID = 1L;
  // attribute indexes
  public final static int WEBHOOKMESSAGELOGID_INDEX = AttributesEnum.WebhookMessageLogId.attributeIndex();
  /**
   * Each NAME constant holds the enum constant's name, for example "WebhookMessageLogId". The
   * table definition passes that same string as the last argument of each column.
   */
  public final static String WEBHOOKMESSAGELOGID_NAME = AttributesEnum.WebhookMessageLogId.name();
  /**
   * Each index equals the enum constant's ordinal, so WebhookMessageLogId is 0, LogDate is 1 and
   * VersionNumber is 9. Inserting or reordering enum constants shifts every index here, and every
   * getter and setter with it.
   */
  public final static int LOGDATE_INDEX = AttributesEnum.LogDate.attributeIndex();
  public final static String LOGDATE_NAME = AttributesEnum.LogDate.name();
  public final static int LOGLEVEL_INDEX = AttributesEnum.LogLevel.attributeIndex();
  public final static String LOGLEVEL_NAME = AttributesEnum.LogLevel.name();
  public final static int LOGMESSAGE_INDEX = AttributesEnum.LogMessage.attributeIndex();
  public final static String LOGMESSAGE_NAME = AttributesEnum.LogMessage.name();
  public final static int WEBHOOKMESSAGEID_INDEX = AttributesEnum.WebhookMessageId.attributeIndex();
  public final static String WEBHOOKMESSAGEID_NAME = AttributesEnum.WebhookMessageId.name();
  public final static int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
  public final static String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
  public final static int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
  public final static String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
  public final static int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
  public final static String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
  public final static int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
  public final static String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
  public final static int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
  public final static String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

  /**
   * Binds the row to the one shared WebhookMessageLogTableDef instance. It is protected, so only
   * subclasses and same-package code can call it.
   */
  protected WebhookMessageLogGenDBRow()
  {
    super(WebhookMessageLogTableDef.singleton());

  }
  /**
   * Lets a subclass bind the row to a table definition other than the singleton.
   */
  protected WebhookMessageLogGenDBRow(FlexDBTable<WebhookMessageLogDBRow> pDef)
  {
    super(pDef);

  }
  /**
   * Static, so callers can reach column metadata without a row instance. It returns the same
   * object the no-argument constructor binds.
   */
  public static WebhookMessageLogTableDef getTableDef()
  {
    return WebhookMessageLogTableDef.singleton();
  }

  /**
   * Java serialization hook. After defaultReadObject restores this class's fields, setDef rebinds
   * the row to the singleton, so a deserialized row shares the definition instance held in this
   * JVM.
   */
  private void readObject(java.io.ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    setDef(WebhookMessageLogTableDef.singleton());
  }

  /**
   * Casts the stored attribute to Long, and a stored null comes back as null. A value of another
   * type stored at this index would fail here with ClassCastException, not at the setter.
   */
  public Long getWebhookMessageLogId()
  {
    return ((Long) getAttributeValue(WEBHOOKMESSAGELOGID_INDEX));
  }

  /**
   * Stores the value unchanged at the same index the getter reads. This class does no checking
   * beyond the parameter type.
   */
  public void setWebhookMessageLogId(Long pWebhookMessageLogId)
  {
    setAttributeValue(WEBHOOKMESSAGELOGID_INDEX, pWebhookMessageLogId);
  }

  public Timestamp getLogDate()
  {
    return ((Timestamp) getAttributeValue(LOGDATE_INDEX));
  }

  public void setLogDate(Timestamp pLogDate)
  {
    setAttributeValue(LOGDATE_INDEX, pLogDate);
  }

  public String getLogLevel()
  {
    return ((String) getAttributeValue(LOGLEVEL_INDEX));
  }

  public void setLogLevel(String pLogLevel)
  {
    setAttributeValue(LOGLEVEL_INDEX, pLogLevel);
  }

  public String getLogMessage()
  {
    return ((String) getAttributeValue(LOGMESSAGE_INDEX));
  }

  public void setLogMessage(String pLogMessage)
  {
    setAttributeValue(LOGMESSAGE_INDEX, pLogMessage);
  }

  public Long getWebhookMessageId()
  {
    return ((Long) getAttributeValue(WEBHOOKMESSAGEID_INDEX));
  }

  public void setWebhookMessageId(Long pWebhookMessageId)
  {
    setAttributeValue(WEBHOOKMESSAGEID_INDEX, pWebhookMessageId);
  }

  public Timestamp getCreatedOn()
  {
    return ((Timestamp) getAttributeValue(CREATEDON_INDEX));
  }

  public void setCreatedOn(Timestamp pCreatedOn)
  {
    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
  }

  public String getCreatedBy()
  {
    return ((String) getAttributeValue(CREATEDBY_INDEX));
  }

  public void setCreatedBy(String pCreatedBy)
  {
    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
  }

  public Timestamp getUpdatedOn()
  {
    return ((Timestamp) getAttributeValue(UPDATEDON_INDEX));
  }

  public void setUpdatedOn(Timestamp pUpdatedOn)
  {
    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
  }

  public String getUpdatedBy()
  {
    return ((String) getAttributeValue(UPDATEDBY_INDEX));
  }

  public void setUpdatedBy(String pUpdatedBy)
  {
    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
  }

  /**
   * VersionNumber is the only Integer attribute of this row, matching the FlexIntegerDBColumn in
   * the table definition.
   */
  public Integer getVersionNumber()
  {
    return ((Integer) getAttributeValue(VERSIONNUMBER_INDEX));
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
  }

}
