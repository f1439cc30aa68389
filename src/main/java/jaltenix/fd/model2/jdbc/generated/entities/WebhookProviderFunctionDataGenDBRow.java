/*
 * Typed row object for the webhook provider function data table definition. Each accessor pair
 * reads or writes one slot of the attribute storage inherited from FlexDBRow, at the index taken
 * from WebhookProviderFunctionDataTableDef.AttributesEnum. The index and name constants are fixed
 * when the class initialises, so the enum's declaration order decides every slot. Rows bind to the
 * definition's singleton when built with the no-argument constructor and again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderFunctionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.WebhookProviderFunctionDataTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.WebhookProviderFunctionDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic parameters tie the row to WebhookProviderFunctionDataDataObject and to the concrete
 * WebhookProviderFunctionDataDBRow class.
 */
public class WebhookProviderFunctionDataGenDBRow
    extends FlexDBRow<WebhookProviderFunctionDataDataObject, WebhookProviderFunctionDataDBRow>
{

  private static final long serialVersionUID = 1L;
  // attribute indexes
  public final static int FUNCTIONDATAID_INDEX = AttributesEnum.FunctionDataId.attributeIndex();
  /**
   * Each NAME constant is the enum constant's name, for example "FunctionDataId".
   */
  public final static String FUNCTIONDATAID_NAME = AttributesEnum.FunctionDataId.name();
  /**
   * Each index is attributeIndex() of the matching AttributesEnum constant. Every getter and
   * setter reaches its slot only through these constants, so changing the enum's order moves all
   * of them together.
   */
  public final static int FUNCTIONID_INDEX = AttributesEnum.FunctionId.attributeIndex();
  public final static String FUNCTIONID_NAME = AttributesEnum.FunctionId.name();
  public final static int SCRIPTTEXT_INDEX = AttributesEnum.ScriptText.attributeIndex();
  public final static String SCRIPTTEXT_NAME = AttributesEnum.ScriptText.name();
  public final static int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
  public final static String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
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
   * Binds the row to the shared WebhookProviderFunctionDataTableDef instance. It is protected, so
   * only subclasses and same-package code call it.
   */
  protected WebhookProviderFunctionDataGenDBRow()
  {
    super(WebhookProviderFunctionDataTableDef.singleton());

  }
  /**
   * Lets a subclass bind the row to a table definition other than the singleton.
   */
  protected WebhookProviderFunctionDataGenDBRow(FlexDBTable<WebhookProviderFunctionDataDBRow> pDef)
  {
    super(pDef);

  }
  /**
   * Static access to the same definition object the no-argument constructor binds, usable without
   * a row instance.
   */
  public static WebhookProviderFunctionDataTableDef getTableDef()
  {
    return WebhookProviderFunctionDataTableDef.singleton();
  }

  /**
   * Java serialization hook. Once defaultReadObject has restored this class's fields, setDef
   * rebinds the row to the singleton, so deserialized rows share the JVM's one definition
   * instance.
   */
  private void readObject(java.io.ObjectInputStream in)
      throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    setDef(WebhookProviderFunctionDataTableDef.singleton());
  }

  /**
   * Casts the stored attribute to Long, and a stored null returns null. A value of another type at
   * this index would fail here with ClassCastException, not in the setter.
   */
  public Long getFunctionDataId()
  {
    return ((Long) getAttributeValue(FUNCTIONDATAID_INDEX));
  }

  /**
   * Stores the value as given at the index the getter reads. No checks happen in this class beyond
   * the parameter type.
   */
  public void setFunctionDataId(Long pFunctionDataId)
  {
    setAttributeValue(FUNCTIONDATAID_INDEX, pFunctionDataId);
  }

  public Long getFunctionId()
  {
    return ((Long) getAttributeValue(FUNCTIONID_INDEX));
  }

  public void setFunctionId(Long pFunctionId)
  {
    setAttributeValue(FUNCTIONID_INDEX, pFunctionId);
  }

  /**
   * ScriptText is read back as a String, in the same way as the audit user fields.
   */
  public String getScriptText()
  {
    return ((String) getAttributeValue(SCRIPTTEXT_INDEX));
  }

  public void setScriptText(String pScriptText)
  {
    setAttributeValue(SCRIPTTEXT_INDEX, pScriptText);
  }

  /**
   * SequenceNumber and VersionNumber are the two Integer attributes of this row, and both getters
   * cast to Integer.
   */
  public Integer getSequenceNumber()
  {
    return ((Integer) getAttributeValue(SEQUENCENUMBER_INDEX));
  }

  public void setSequenceNumber(Integer pSequenceNumber)
  {
    setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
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
   * Casts to Integer. A stored null comes back as null, so callers unboxing to int must check for
   * it first.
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
