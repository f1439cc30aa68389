package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderPropertiesDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookProviderPropertiesDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
* Table WEBHOOK_PROVIDER_PROPERTIES DB Row wrapper.
*
* @see WebhookProviderPropertiesTableDef
* @see WebhookProviderPropertiesDBRow
*
*/
public class WebhookProviderPropertiesGenDBRow
extends FlexDBRow<WebhookProviderPropertiesDataObject, WebhookProviderPropertiesDBRow>
{
	private static final long serialVersionUID = 1L;
	

	// Fields
	
	/**
	* Table Attribute Index for WebhookPropertyId.
	*/
	public static final int WEBHOOKPROPERTYID_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.WebhookPropertyId.attributeIndex();
	
	/**
	* Table Attribute name: WebhookPropertyId.
	*/
	public static final String WEBHOOKPROPERTYID_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.WebhookPropertyId.name();
		
	/**
	* Table Attribute Index for CredentialId.
	*/
	public static final int CREDENTIALID_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.CredentialId.attributeIndex();
	
	/**
	* Table Attribute name: CredentialId.
	*/
	public static final String CREDENTIALID_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.CredentialId.name();
		
	/**
	* Table Attribute Index for IsEncrypted.
	*/
	public static final int ISENCRYPTED_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	
	/**
	* Table Attribute name: IsEncrypted.
	*/
	public static final String ISENCRYPTED_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.IsEncrypted.name();
		
	/**
	* Table Attribute Index for Name.
	*/
	public static final int NAME_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.Name.attributeIndex();
	
	/**
	* Table Attribute name: Name.
	*/
	public static final String NAME_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.Name.name();
		
	/**
	* Table Attribute Index for ProviderId.
	*/
	public static final int PROVIDERID_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.ProviderId.attributeIndex();
	
	/**
	* Table Attribute name: ProviderId.
	*/
	public static final String PROVIDERID_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.ProviderId.name();
		
	/**
	* Table Attribute Index for Value.
	*/
	public static final int VALUE_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.Value.attributeIndex();
	
	/**
	* Table Attribute name: Value.
	*/
	public static final String VALUE_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.Value.name();
		
	/**
	* Table Attribute Index for CreatedOn.
	*/
	public static final int CREATEDON_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.CreatedOn.attributeIndex();
	
	/**
	* Table Attribute name: CreatedOn.
	*/
	public static final String CREATEDON_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.CreatedOn.name();
		
	/**
	* Table Attribute Index for CreatedBy.
	*/
	public static final int CREATEDBY_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.CreatedBy.attributeIndex();
	
	/**
	* Table Attribute name: CreatedBy.
	*/
	public static final String CREATEDBY_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.CreatedBy.name();
		
	/**
	* Table Attribute Index for UpdatedOn.
	*/
	public static final int UPDATEDON_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	
	/**
	* Table Attribute name: UpdatedOn.
	*/
	public static final String UPDATEDON_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.UpdatedOn.name();
		
	/**
	* Table Attribute Index for UpdatedBy.
	*/
	public static final int UPDATEDBY_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	
	/**
	* Table Attribute name: UpdatedBy.
	*/
	public static final String UPDATEDBY_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.UpdatedBy.name();
		
	/**
	* Table Attribute Index for VersionNumber.
	*/
	public static final int VERSIONNUMBER_INDEX = WebhookProviderPropertiesTableDef.AttributesEnum.VersionNumber.attributeIndex();
	
	/**
	* Table Attribute name: VersionNumber.
	*/
	public static final String VERSIONNUMBER_NAME = WebhookProviderPropertiesTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	* Constructor.
	*/
	protected WebhookProviderPropertiesGenDBRow()
	{
		// Binds each new row to the shared properties definition.
		super(WebhookProviderPropertiesTableDef.singleton());
	}
    
	/**
	* Constructor.
	*/
	protected WebhookProviderPropertiesGenDBRow(FlexDBTable<WebhookProviderPropertiesDBRow> pDef)
	{
		// The definition passed in must keep the AttributesEnum column order, since the index
		// constants come from that enum.
		super(pDef);
	}

   	/**
	* Get the Table Definition instance.
	*/
	public static WebhookProviderPropertiesTableDef getTableDef()
	{
		// The same instance readObject injects, so every deserialized row shares it.
		return WebhookProviderPropertiesTableDef.singleton();
	}
	
   	/**
	* Read Object
	*/
	private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException 
	{
		// The definition is injected again after default reading, so a deserialized row always
		// uses the local singleton.
		in.defaultReadObject();
		// Inject _def instance
		setDef( WebhookProviderPropertiesTableDef.singleton() );
	}
         
	/**
	* Get Attribute.WebhookPropertyId value, e.g. align with 'WEBHOOK_PROPERTY_ID' table column.
	*/
	public Long getWebhookPropertyId()
	{
		return Long.class.cast( getAttributeValue(WEBHOOKPROPERTYID_INDEX));
	}
         
	/**
	* Set Attribute.WebhookPropertyId value, e.g. align with 'WEBHOOK_PROPERTY_ID' table column.
	*/
	public void setWebhookPropertyId(Long pWebhookPropertyId)
	{
		setAttributeValue(WEBHOOKPROPERTYID_INDEX, pWebhookPropertyId);
	}
         
	/**
	* Get Attribute.CredentialId value, e.g. align with 'CREDENTIAL_ID' table column.
	*/
	public Long getCredentialId()
	{
		// May return null: CREDENTIAL_ID is declared not required.
		return Long.class.cast( getAttributeValue(CREDENTIALID_INDEX));
	}
         
	/**
	* Set Attribute.CredentialId value, e.g. align with 'CREDENTIAL_ID' table column.
	*/
	public void setCredentialId(Long pCredentialId)
	{
		setAttributeValue(CREDENTIALID_INDEX, pCredentialId);
	}
         
	/**
	* Get Attribute.IsEncrypted value, e.g. align with 'IS_ENCRYPTED' table column.
	*/
	public String getIsEncrypted()
	{
		// Stored as a one-character CHAR column, but kept and returned as a String; the allowed
		// values are not checked here.
		return String.class.cast( getAttributeValue(ISENCRYPTED_INDEX));
	}
         
	/**
	* Set Attribute.IsEncrypted value, e.g. align with 'IS_ENCRYPTED' table column.
	*/
	public void setIsEncrypted(String pIsEncrypted)
	{
		setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}
         
	/**
	* Get Attribute.Name value, e.g. align with 'NAME' table column.
	*/
	public String getName()
	{
		// The column allows up to 255 characters by its precision; this getter does no length
		// check itself.
		return String.class.cast( getAttributeValue(NAME_INDEX));
	}
         
	/**
	* Set Attribute.Name value, e.g. align with 'NAME' table column.
	*/
	public void setName(String pName)
	{
		setAttributeValue(NAME_INDEX, pName);
	}
         
	/**
	* Get Attribute.ProviderId value, e.g. align with 'PROVIDER_ID' table column.
	*/
	public Long getProviderId()
	{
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
	* Get Attribute.Value value, e.g. align with 'VALUE' table column.
	*/
	public String getValue()
	{
		// May be null: VALUE is not required, and it holds up to 255 characters.
		return String.class.cast( getAttributeValue(VALUE_INDEX));
	}
         
	/**
	* Set Attribute.Value value, e.g. align with 'VALUE' table column.
	*/
	public void setValue(String pValue)
	{
		setAttributeValue(VALUE_INDEX, pValue);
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
		// May return null; VERSION_NUMBER is declared optional.
		return Integer.class.cast( getAttributeValue(VERSIONNUMBER_INDEX));
	}
         
	/**
	* Set Attribute.VersionNumber value, e.g. align with 'VERSION_NUMBER' table column.
	*/
	public void setVersionNumber(Integer pVersionNumber)
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
               
}
