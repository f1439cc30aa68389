/*
 * Typed row for the WEBHOOK_MESSAGE_FUNCTION table, with ten getter and setter pairs. Each pair
 * reads or writes one slot of the inherited attribute store through getAttributeValue and
 * setAttributeValue, at an index taken from WebhookMessageFunctionTableDef.AttributesEnum. Every
 * row is paired with a table definition, normally the shared singleton, and that pairing is
 * restored after Java deserialization. Values are typed as Long, String, Timestamp or Integer to
 * match the column classes in the table definition, so a getter's cast and its column's class must
 * change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageFunctionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookMessageFunctionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * This is the base class generated for jaltenix.fd.model2.jdbc.entities.WebhookMessageFunctionDBRow
 */
public class WebhookMessageFunctionGenDBRow extends FlexDBRow<WebhookMessageFunctionDataObject, WebhookMessageFunctionDBRow>
{
    /**
     * Fixed, so adding accessors does not change the serialization identity; readObject below
     * relies on default field restoring.
     */
    private static final long serialVersionUID = 1L;

    // attribute index and column names exposed for convenience
    public static final int WEBHOOKMESSAGEFUNCTIONID_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.WebhookMessageFunctionId.attributeIndex();
    public static final String WEBHOOKMESSAGEFUNCTIONID_NAME = WebhookMessageFunctionTableDef.AttributesEnum.WebhookMessageFunctionId.name();

    /**
     * Each index is the enum ordinal, so ERRORMESSAGE_INDEX is 1, STATUS_INDEX 3 and
     * VERSIONNUMBER_INDEX 9, and each name is the constant's name, such as "ErrorMessage". Being
     * method results, these are not constant expressions: they are set when this class initializes
     * and are read at run time by other classes.
     */
    public static final int ERRORMESSAGE_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.ErrorMessage.attributeIndex();
    public static final String ERRORMESSAGE_NAME = WebhookMessageFunctionTableDef.AttributesEnum.ErrorMessage.name();

    public static final int FUNCTIONID_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.FunctionId.attributeIndex();
    public static final String FUNCTIONID_NAME = WebhookMessageFunctionTableDef.AttributesEnum.FunctionId.name();

    public static final int STATUS_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = WebhookMessageFunctionTableDef.AttributesEnum.Status.name();

    public static final int WEBHOOKMESSAGEID_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.WebhookMessageId.attributeIndex();
    public static final String WEBHOOKMESSAGEID_NAME = WebhookMessageFunctionTableDef.AttributesEnum.WebhookMessageId.name();

    public static final int CREATEDON_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = WebhookMessageFunctionTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = WebhookMessageFunctionTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = WebhookMessageFunctionTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = WebhookMessageFunctionTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = WebhookMessageFunctionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = WebhookMessageFunctionTableDef.AttributesEnum.VersionNumber.name();

    protected WebhookMessageFunctionGenDBRow()
    {
        // Binds the row to the one WebhookMessageFunctionTableDef instance that every row built
        // this way shares.
        super(WebhookMessageFunctionTableDef.singleton());
    }

    /**
     * @param pDef
     *            use this constructor in case you have defined derived class from WebhookMessageFunctionTableDef.
     */
    protected WebhookMessageFunctionGenDBRow(FlexDBTable<WebhookMessageFunctionDBRow> pDef)
    {
        // Accepts any definition typed for WebhookMessageFunctionDBRow, but the accessors still
        // use the index constants above, so that definition must keep each attribute at the same
        // slot.
        super(pDef);
    }

    public static WebhookMessageFunctionTableDef getTableDef()
    {
        // Static, so column metadata is reachable without a row; returns the instance the
        // no-argument constructor binds.
        return  WebhookMessageFunctionTableDef.singleton();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Fields are restored first; setDef then binds the row to the singleton, so even a row
        // built with another definition comes back tied to the singleton.
        in.defaultReadObject();
        setDef(WebhookMessageFunctionTableDef.singleton());
    }


    // generated getters / setters:

    public Long getWebhookMessageFunctionId()
    {
        // The cast assumes the slot holds a Long: null casts to null, while any other type there
        // throws ClassCastException.
        return (Long)getAttributeValue(WEBHOOKMESSAGEFUNCTIONID_INDEX);
    }

    public void setWebhookMessageFunctionId(Long pWebhookMessageFunctionId)
    {
        // Writes through the same index the getter reads, so the pair always addresses one slot.
        setAttributeValue(WEBHOOKMESSAGEFUNCTIONID_INDEX, pWebhookMessageFunctionId);
    }
    public String getErrorMessage()
    {
        return (String)getAttributeValue(ERRORMESSAGE_INDEX);
    }

    public void setErrorMessage(String pErrorMessage)
    {
        setAttributeValue(ERRORMESSAGE_INDEX, pErrorMessage);
    }
    public Long getFunctionId()
    {
        return (Long)getAttributeValue(FUNCTIONID_INDEX);
    }

    public void setFunctionId(Long pFunctionId)
    {
        setAttributeValue(FUNCTIONID_INDEX, pFunctionId);
    }
    public String getStatus()
    {
        // Plain String here, while the STATUS column is declared with size 50; this setter does
        // not check length.
        return (String)getAttributeValue(STATUS_INDEX);
    }

    public void setStatus(String pStatus)
    {
        setAttributeValue(STATUS_INDEX, pStatus);
    }
    public Long getWebhookMessageId()
    {
        return (Long)getAttributeValue(WEBHOOKMESSAGEID_INDEX);
    }

    public void setWebhookMessageId(Long pWebhookMessageId)
    {
        setAttributeValue(WEBHOOKMESSAGEID_INDEX, pWebhookMessageId);
    }
    public Timestamp getCreatedOn()
    {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    public String getCreatedBy()
    {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy)
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    public Timestamp getUpdatedOn()
    {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    public String getUpdatedBy()
    {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    public Integer getVersionNumber()
    {
        // Integer, not Long: VERSION_NUMBER is declared with FlexIntegerDBColumn and size 8, so a
        // Long stored in this slot would fail the cast.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
