/*
 * Typed row for the table described by WebhookMessageTableDef, with thirteen getter and setter
 * pairs. Each pair reads or writes one slot of the inherited attribute store at the index that the
 * definition's AttributesEnum gives for that attribute. Most values are Strings: the id and
 * ProviderId are Long, CreatedOn and UpdatedOn are Timestamp and VersionNumber is Integer, and
 * every getter casts to its type. A row is tied to a table definition when it is constructed, and
 * is tied back to the shared WebhookMessageTableDef instance when it is deserialized.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookMessageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookMessageDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * This is the base class generated for jaltenix.fd.model2.jdbc.entities.WebhookMessageDBRow
 */
public class WebhookMessageGenDBRow extends FlexDBRow<WebhookMessageDataObject, WebhookMessageDBRow>
{
    /**
     * Fixed, so adding accessors does not change the serialization identity; the fields are
     * restored by defaultReadObject in readObject.
     */
    private static final long serialVersionUID = 1L;

    // attribute index and column names exposed for convenience
    public static final int WEBHOOKMESSAGEID_INDEX = WebhookMessageTableDef.AttributesEnum.WebhookMessageId.attributeIndex();
    /**
     * Index constants are ordinals from WebhookMessageTableDef.AttributesEnum, and name constants
     * are the enum constant names, such as "WebhookMessageId". Because they come from method
     * calls, they are set when this class initializes and are read at run time rather than inlined
     * into other classes.
     */
    public static final String WEBHOOKMESSAGEID_NAME = WebhookMessageTableDef.AttributesEnum.WebhookMessageId.name();

    public static final int ADDITIONALPROPERTIES_INDEX = WebhookMessageTableDef.AttributesEnum.AdditionalProperties.attributeIndex();
    public static final String ADDITIONALPROPERTIES_NAME = WebhookMessageTableDef.AttributesEnum.AdditionalProperties.name();

    public static final int HEADERS_INDEX = WebhookMessageTableDef.AttributesEnum.Headers.attributeIndex();
    public static final String HEADERS_NAME = WebhookMessageTableDef.AttributesEnum.Headers.name();

    public static final int INCOMINGURI_INDEX = WebhookMessageTableDef.AttributesEnum.IncomingUri.attributeIndex();
    public static final String INCOMINGURI_NAME = WebhookMessageTableDef.AttributesEnum.IncomingUri.name();

    public static final int MESSAGE_INDEX = WebhookMessageTableDef.AttributesEnum.Message.attributeIndex();
    public static final String MESSAGE_NAME = WebhookMessageTableDef.AttributesEnum.Message.name();

    public static final int PROVIDERID_INDEX = WebhookMessageTableDef.AttributesEnum.ProviderId.attributeIndex();
    public static final String PROVIDERID_NAME = WebhookMessageTableDef.AttributesEnum.ProviderId.name();

    public static final int QUERYPARAMS_INDEX = WebhookMessageTableDef.AttributesEnum.QueryParams.attributeIndex();
    public static final String QUERYPARAMS_NAME = WebhookMessageTableDef.AttributesEnum.QueryParams.name();

    public static final int STATUS_INDEX = WebhookMessageTableDef.AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = WebhookMessageTableDef.AttributesEnum.Status.name();

    public static final int CREATEDON_INDEX = WebhookMessageTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = WebhookMessageTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = WebhookMessageTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = WebhookMessageTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = WebhookMessageTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = WebhookMessageTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = WebhookMessageTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = WebhookMessageTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = WebhookMessageTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = WebhookMessageTableDef.AttributesEnum.VersionNumber.name();

    protected WebhookMessageGenDBRow()
    {
        // Ties the row to the shared WebhookMessageTableDef instance rather than to a definition
        // of its own.
        super(WebhookMessageTableDef.singleton());
    }

    /**
     * @param pDef
     *            use this constructor in case you have defined derived class from WebhookMessageTableDef.
     */
    protected WebhookMessageGenDBRow(FlexDBTable<WebhookMessageDBRow> pDef)
    {
        // Takes any definition typed for WebhookMessageDBRow; the accessors keep using the index
        // constants above, so that definition must keep each attribute at the same slot.
        super(pDef);
    }

    public static WebhookMessageTableDef getTableDef()
    {
        // Gives static access, with no row needed, to the same instance the no-argument
        // constructor binds.
        return  WebhookMessageTableDef.singleton();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Field restoring must come first; setDef then binds the row to the singleton, so a row
        // first built with another definition is not bound back to that one.
        in.defaultReadObject();
        setDef(WebhookMessageTableDef.singleton());
    }


    // generated getters / setters:

    public Long getWebhookMessageId()
    {
        // The cast assumes a Long: null casts to null, while another type in this slot throws
        // ClassCastException.
        return (Long)getAttributeValue(WEBHOOKMESSAGEID_INDEX);
    }

    public void setWebhookMessageId(Long pWebhookMessageId)
    {
        setAttributeValue(WEBHOOKMESSAGEID_INDEX, pWebhookMessageId);
    }
    public String getAdditionalProperties()
    {
        // AdditionalProperties, Headers, IncomingUri, Message and QueryParams are all plain
        // Strings here; this class does not parse any structure inside them.
        return (String)getAttributeValue(ADDITIONALPROPERTIES_INDEX);
    }

    public void setAdditionalProperties(String pAdditionalProperties)
    {
        setAttributeValue(ADDITIONALPROPERTIES_INDEX, pAdditionalProperties);
    }
    public String getHeaders()
    {
        return (String)getAttributeValue(HEADERS_INDEX);
    }

    public void setHeaders(String pHeaders)
    {
        setAttributeValue(HEADERS_INDEX, pHeaders);
    }
    public String getIncomingUri()
    {
        return (String)getAttributeValue(INCOMINGURI_INDEX);
    }

    public void setIncomingUri(String pIncomingUri)
    {
        setAttributeValue(INCOMINGURI_INDEX, pIncomingUri);
    }
    public String getMessage()
    {
        return (String)getAttributeValue(MESSAGE_INDEX);
    }

    public void setMessage(String pMessage)
    {
        setAttributeValue(MESSAGE_INDEX, pMessage);
    }
    public Long getProviderId()
    {
        // Long like the id; this cast must change if the definition maps ProviderId to another
        // column class.
        return (Long)getAttributeValue(PROVIDERID_INDEX);
    }

    public void setProviderId(Long pProviderId)
    {
        setAttributeValue(PROVIDERID_INDEX, pProviderId);
    }
    public String getQueryParams()
    {
        return (String)getAttributeValue(QUERYPARAMS_INDEX);
    }

    public void setQueryParams(String pQueryParams)
    {
        setAttributeValue(QUERYPARAMS_INDEX, pQueryParams);
    }
    public String getStatus()
    {
        // Status is an unrestricted String at this level, and the setter below does not check
        // which values it holds.
        return (String)getAttributeValue(STATUS_INDEX);
    }

    public void setStatus(String pStatus)
    {
        setAttributeValue(STATUS_INDEX, pStatus);
    }
    public Timestamp getCreatedOn()
    {
        // Expects a java.sql.Timestamp under CreatedOn; any other date type stored there would
        // fail this cast.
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
        // Integer, not Long, so setVersionNumber takes an Integer, and a Long in this slot would
        // fail the cast.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        // Uses the same index as getVersionNumber, so the two always address one slot.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
