package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderMatchDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookProviderMatchDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
* Table WEBHOOK_PROVIDER_MATCH_DATA DB Row wrapper.
*
* @see WebhookProviderMatchDataTableDef
* @see WebhookProviderMatchDataDBRow
*
*/
public class WebhookProviderMatchDataGenDBRow
extends FlexDBRow<WebhookProviderMatchDataDataObject, WebhookProviderMatchDataDBRow>
{
	private static final long serialVersionUID = 1L;
	

	// Fields
	
	/**
	* Table Attribute Index for MatchDataId.
	*/
	public static final int MATCHDATAID_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.MatchDataId.attributeIndex();
	
	/**
	* Table Attribute name: MatchDataId.
	*/
	public static final String MATCHDATAID_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.MatchDataId.name();
		
	/**
	* Table Attribute Index for ProviderId.
	*/
	public static final int PROVIDERID_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.ProviderId.attributeIndex();
	
	/**
	* Table Attribute name: ProviderId.
	*/
	public static final String PROVIDERID_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.ProviderId.name();
		
	/**
	* Table Attribute Index for ScriptText.
	*/
	public static final int SCRIPTTEXT_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.ScriptText.attributeIndex();
	
	/**
	* Table Attribute name: ScriptText.
	*/
	public static final String SCRIPTTEXT_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.ScriptText.name();
		
	/**
	* Table Attribute Index for SequenceNumber.
	*/
	public static final int SEQUENCENUMBER_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	
	/**
	* Table Attribute name: SequenceNumber.
	*/
	public static final String SEQUENCENUMBER_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.SequenceNumber.name();
		
	/**
	* Table Attribute Index for CreatedOn.
	*/
	public static final int CREATEDON_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.CreatedOn.attributeIndex();
	
	/**
	* Table Attribute name: CreatedOn.
	*/
	public static final String CREATEDON_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.CreatedOn.name();
		
	/**
	* Table Attribute Index for CreatedBy.
	*/
	public static final int CREATEDBY_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.CreatedBy.attributeIndex();
	
	/**
	* Table Attribute name: CreatedBy.
	*/
	public static final String CREATEDBY_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.CreatedBy.name();
		
	/**
	* Table Attribute Index for UpdatedOn.
	*/
	public static final int UPDATEDON_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	
	/**
	* Table Attribute name: UpdatedOn.
	*/
	public static final String UPDATEDON_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.UpdatedOn.name();
		
	/**
	* Table Attribute Index for UpdatedBy.
	*/
	public static final int UPDATEDBY_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	
	/**
	* Table Attribute name: UpdatedBy.
	*/
	public static final String UPDATEDBY_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.UpdatedBy.name();
		
	/**
	* Table Attribute Index for VersionNumber.
	*/
	public static final int VERSIONNUMBER_INDEX = WebhookProviderMatchDataTableDef.AttributesEnum.VersionNumber.attributeIndex();
	
	/**
	* Table Attribute name: VersionNumber.
	*/
	public static final String VERSIONNUMBER_NAME = WebhookProviderMatchDataTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	* Constructor.
	*/
	protected WebhookProviderMatchDataGenDBRow()
	{
		// The no-argument form binds the row to the shared table definition, so every row built
		// this way reads its column list from that one instance.
		super(WebhookProviderMatchDataTableDef.singleton());
	}
    
	/**
	* Constructor.
	*/
	protected WebhookProviderMatchDataGenDBRow(FlexDBTable<WebhookProviderMatchDataDBRow> pDef)
	{
		// Callers may pass another definition; attribute indexes stay tied to AttributesEnum, so
		// that definition must keep the same column order.
		super(pDef);
	}

   	/**
	* Get the Table Definition instance.
	*/
	public static WebhookProviderMatchDataTableDef getTableDef()
	{
		// Always the same instance the no-argument constructor and readObject bind to, so callers
		// can compare definitions by reference.
		return WebhookProviderMatchDataTableDef.singleton();
	}
	
   	/**
	* Read Object
	*/
	private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException 
	{
		// Default deserialization runs first; then the definition is set again, so a row read back
		// from a stream always points at the shared singleton, whichever definition it held when
		// written.
		in.defaultReadObject();
		// Inject _def instance
		setDef( WebhookProviderMatchDataTableDef.singleton() );
	}
         
	/**
	* Get Attribute.MatchDataId value, e.g. align with 'MATCH_DATA_ID' table column.
	*/
	public Long getMatchDataId()
	{
		// The cast throws ClassCastException if the stored value is not a Long; a null stored
		// value is passed back as null.
		return Long.class.cast( getAttributeValue(MATCHDATAID_INDEX));
	}
         
	/**
	* Set Attribute.MatchDataId value, e.g. align with 'MATCH_DATA_ID' table column.
	*/
	public void setMatchDataId(Long pMatchDataId)
	{
		setAttributeValue(MATCHDATAID_INDEX, pMatchDataId);
	}
         
	/**
	* Get Attribute.ProviderId value, e.g. align with 'PROVIDER_ID' table column.
	*/
	public Long getProviderId()
	{
		// Same cast rule as getMatchDataId: a non-Long value throws, null passes through.
		return Long.class.cast( getAttributeValue(PROVIDERID_INDEX));
	}
         
	/**
	* Set Attribute.ProviderId value, e.g. align with 'PROVIDER_ID' table column.
	*/
	public void setProviderId(Long pProviderId)
	{
		setAttributeValue(PROVIDERID_INDEX, pProviderId);
	}
         
	/**
	* Get Attribute.ScriptText value, e.g. align with 'SCRIPT_TEXT' table column.
	*/
	public String getScriptText()
	{
		// The column allows up to 4000 characters by its precision; this getter does no length
		// check itself.
		return String.class.cast( getAttributeValue(SCRIPTTEXT_INDEX));
	}
         
	/**
	* Set Attribute.ScriptText value, e.g. align with 'SCRIPT_TEXT' table column.
	*/
	public void setScriptText(String pScriptText)
	{
		setAttributeValue(SCRIPTTEXT_INDEX, pScriptText);
	}
         
	/**
	* Get Attribute.SequenceNumber value, e.g. align with 'SEQUENCE_NUMBER' table column.
	*/
	public Integer getSequenceNumber()
	{
		// Integer here matches the FlexIntegerDBColumn declared for this attribute; a Long stored
		// at this index would fail the cast.
		return Integer.class.cast( getAttributeValue(SEQUENCENUMBER_INDEX));
	}
         
	/**
	* Set Attribute.SequenceNumber value, e.g. align with 'SEQUENCE_NUMBER' table column.
	*/
	public void setSequenceNumber(Integer pSequenceNumber)
	{
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}
         
	/**
	* Get Attribute.CreatedOn value, e.g. align with 'CREATED_ON' table column.
	*/
	public Timestamp getCreatedOn()
	{
		return Timestamp.class.cast( getAttributeValue(CREATEDON_INDEX));
	}
         
	/**
	* Set Attribute.CreatedOn value, e.g. align with 'CREATED_ON' table column.
	*/
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
         
	/**
	* Get Attribute.CreatedBy value, e.g. align with 'CREATED_BY' table column.
	*/
	public String getCreatedBy()
	{
		return String.class.cast( getAttributeValue(CREATEDBY_INDEX));
	}
         
	/**
	* Set Attribute.CreatedBy value, e.g. align with 'CREATED_BY' table column.
	*/
	public void setCreatedBy(String pCreatedBy)
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
         
	/**
	* Get Attribute.UpdatedOn value, e.g. align with 'UPDATED_ON' table column.
	*/
	public Timestamp getUpdatedOn()
	{
		return Timestamp.class.cast( getAttributeValue(UPDATEDON_INDEX));
	}
         
	/**
	* Set Attribute.UpdatedOn value, e.g. align with 'UPDATED_ON' table column.
	*/
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
         
	/**
	* Get Attribute.UpdatedBy value, e.g. align with 'UPDATED_BY' table column.
	*/
	public String getUpdatedBy()
	{
		return String.class.cast( getAttributeValue(UPDATEDBY_INDEX));
	}
         
	/**
	* Set Attribute.UpdatedBy value, e.g. align with 'UPDATED_BY' table column.
	*/
	public void setUpdatedBy(String pUpdatedBy)
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
         
	/**
	* Get Attribute.VersionNumber value, e.g. align with 'VERSION_NUMBER' table column.
	*/
	public Integer getVersionNumber()
	{
		// May return null, since VERSION_NUMBER is the one column in this table declared not
		// required.
		return Integer.class.cast( getAttributeValue(VERSIONNUMBER_INDEX));
	}
         
	/**
	* Set Attribute.VersionNumber value, e.g. align with 'VERSION_NUMBER' table column.
	*/
	public void setVersionNumber(Integer pVersionNumber)
	{
		// The row stores whatever is passed, null included; the table definition marks this column
		// as optional.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
               
}
