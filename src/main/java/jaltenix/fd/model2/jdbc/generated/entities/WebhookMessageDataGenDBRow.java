/*
 * Typed row object for webhook message data, holding nine attributes in FlexDBRow's generic
 * storage: two Long ids, payload text, a sequence number and four audit fields. Slot indexes and
 * attribute names come from WebhookMessageDataTableDef.AttributesEnum. Each getter casts the
 * stored value to the type declared for that attribute here. The row binds to
 * WebhookMessageDataTableDef.singleton() on construction and again after deserialization, and
 * getTableDef returns that same instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookMessageDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * -- generated code
 */
public class WebhookMessageDataGenDBRow extends FlexDBRow<WebhookMessageDataDataObject, WebhookMessageDataDBRow>
{

    private static final long serialVersionUID = 1L;

    // --------------------------
    // static 'indexes' and 'names'
    // of the attributes...
    // --------------------------

    public static final int    WEBHOOKMESSAGEDATAID_INDEX = WebhookMessageDataTableDef.AttributesEnum.WebhookMessageDataId.attributeIndex();
    /**
     * Each _INDEX constant is the enum constant's attributeIndex, and each _NAME constant is the
     * constant's name, such as "PayloadText". The index values are fixed by that enum's
     * declaration order, not by the order of these fields.
     */
    public static final String WEBHOOKMESSAGEDATAID_NAME  = WebhookMessageDataTableDef.AttributesEnum.WebhookMessageDataId.name();
    public static final int    PAYLOADTEXT_INDEX          = WebhookMessageDataTableDef.AttributesEnum.PayloadText.attributeIndex();
    public static final String PAYLOADTEXT_NAME           = WebhookMessageDataTableDef.AttributesEnum.PayloadText.name();
    public static final int    SEQUENCENUMBER_INDEX       = WebhookMessageDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME        = WebhookMessageDataTableDef.AttributesEnum.SequenceNumber.name();
    public static final int    WEBHOOKMESSAGEID_INDEX     = WebhookMessageDataTableDef.AttributesEnum.WebhookMessageId.attributeIndex();
    public static final String WEBHOOKMESSAGEID_NAME      = WebhookMessageDataTableDef.AttributesEnum.WebhookMessageId.name();
    public static final int    CREATEDON_INDEX            = WebhookMessageDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME             = WebhookMessageDataTableDef.AttributesEnum.CreatedOn.name();
    public static final int    CREATEDBY_INDEX            = WebhookMessageDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME             = WebhookMessageDataTableDef.AttributesEnum.CreatedBy.name();
    public static final int    UPDATEDON_INDEX            = WebhookMessageDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME             = WebhookMessageDataTableDef.AttributesEnum.UpdatedOn.name();
    public static final int    UPDATEDBY_INDEX            = WebhookMessageDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME             = WebhookMessageDataTableDef.AttributesEnum.UpdatedBy.name();
    public static final int    VERSIONNUMBER_INDEX        = WebhookMessageDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME         = WebhookMessageDataTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the new row to the shared WebhookMessageDataTableDef singleton.
     */
    protected WebhookMessageDataGenDBRow()
    {
        super(WebhookMessageDataTableDef.singleton());
    }

    /**
     * Accepts any definition typed for WebhookMessageDataDBRow in place of the singleton.
     */
    protected WebhookMessageDataGenDBRow(FlexDBTable<WebhookMessageDataDBRow> pDef)
    {
        super(pDef);
    }

    /**
     * Static access to the table definition, usable without a row instance.
     */
    public static WebhookMessageDataTableDef getTableDef()
    {
        return WebhookMessageDataTableDef.singleton();
    }

    /**
     * Java serialization calls this hook. After the default field restore, it rebinds the row to
     * the singleton, so deserialized and freshly built rows share one definition object.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(WebhookMessageDataTableDef.singleton());
    }

    // -------------------------------------------------
    // Attribute accessor methods
    // -------------------------------------------------

    public Long getWebhookMessageDataId()
    {
        // The cast passes a null through unchanged, so unboxing the result to a primitive long
        // needs a null check. A value of another class in this slot would throw
        // ClassCastException.
        return (java.lang.Long) getAttributeValue(WEBHOOKMESSAGEDATAID_INDEX);
    }

    public void setWebhookMessageDataId(Long pWebhookMessageDataId)
    {
        setAttributeValue(WEBHOOKMESSAGEDATAID_INDEX, pWebhookMessageDataId);
    }

    public String getPayloadText()
    {
        // The payload comes back as a single String. This class does no length or format handling
        // on it.
        return (java.lang.String) getAttributeValue(PAYLOADTEXT_INDEX);
    }

    public void setPayloadText(String pPayloadText)
    {
        setAttributeValue(PAYLOADTEXT_INDEX, pPayloadText);
    }

    public Integer getSequenceNumber()
    {
        // Integer, unlike the Long id getters. A value stored as Long in this slot would fail the
        // cast with ClassCastException.
        return (java.lang.Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
    }

    public void setSequenceNumber(Integer pSequenceNumber)
    {
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
    }

    public Long getWebhookMessageId()
    {
        // A second Long id held in its own slot, separate from WebhookMessageDataId. It is read
        // with the same unchecked cast.
        return (java.lang.Long) getAttributeValue(WEBHOOKMESSAGEID_INDEX);
    }

    public void setWebhookMessageId(Long pWebhookMessageId)
    {
        setAttributeValue(WEBHOOKMESSAGEID_INDEX, pWebhookMessageId);
    }

    public Timestamp getCreatedOn()
    {
        // The audit timestamps and user fields are plain attributes, and nothing in this class
        // sets them automatically.
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy()
    {
        return (java.lang.String) getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy)
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn()
    {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy()
    {
        return (java.lang.String) getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    public Integer getVersionNumber()
    {
        // Integer, so a value stored as Long in this slot would throw ClassCastException. The cast
        // passes null through, so unboxing to int needs a null check.
        return (java.lang.Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
