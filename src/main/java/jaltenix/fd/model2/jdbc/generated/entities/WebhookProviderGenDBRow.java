/*
 * Typed accessors for rows bound to WebhookProviderTableDef. Each getter casts the Object held in
 * one FlexDBRow attribute slot to its Java type, and each setter writes that slot. Slot numbers
 * and names are taken once, at class initialization, from WebhookProviderTableDef.AttributesEnum.
 * A row is tied to the shared definition by the no-argument constructor, to a caller's definition
 * otherwise, and back to the shared one whenever it is deserialized.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookProviderDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WebhookProviderGenDBRow extends FlexDBRow<WebhookProviderDataObject, WebhookProviderDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Each index constant holds attributeIndex() of the matching enum constant, and each name
	 * constant holds its name(). Their values follow what that enum returns and change if it is
	 * reordered.
	 */
	public static final int PROVIDERID_INDEX = WebhookProviderTableDef.AttributesEnum.ProviderId.attributeIndex();
	public static final String PROVIDERID_NAME = WebhookProviderTableDef.AttributesEnum.ProviderId.name();
	public static final int DESCRIPTION_INDEX = WebhookProviderTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = WebhookProviderTableDef.AttributesEnum.Description.name();
	public static final int ISACTIVE_INDEX = WebhookProviderTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = WebhookProviderTableDef.AttributesEnum.IsActive.name();
	public static final int ISREADONLY_INDEX = WebhookProviderTableDef.AttributesEnum.IsReadonly.attributeIndex();
	public static final String ISREADONLY_NAME = WebhookProviderTableDef.AttributesEnum.IsReadonly.name();
	public static final int NAME_INDEX = WebhookProviderTableDef.AttributesEnum.Name.attributeIndex();
	public static final String NAME_NAME = WebhookProviderTableDef.AttributesEnum.Name.name();
	public static final int SEQUENCENUMBER_INDEX = WebhookProviderTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = WebhookProviderTableDef.AttributesEnum.SequenceNumber.name();
	public static final int CREATEDON_INDEX = WebhookProviderTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = WebhookProviderTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = WebhookProviderTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = WebhookProviderTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = WebhookProviderTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = WebhookProviderTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = WebhookProviderTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = WebhookProviderTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = WebhookProviderTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = WebhookProviderTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	 * Binds the row to WebhookProviderTableDef.singleton(), the same object that getTableDef
	 * returns, so rows built this way share one definition.
	 */
	protected WebhookProviderGenDBRow() {
		super(WebhookProviderTableDef.singleton());
	}

	/**
	 * For callers passing their own definition typed for WebhookProviderDBRow. The accessors keep
	 * using the fixed index constants whatever that definition holds.
	 */
	protected WebhookProviderGenDBRow(FlexDBTable<WebhookProviderDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static access to the shared definition without needing a row.
	 */
	public static WebhookProviderTableDef getTableDef(){
		return WebhookProviderTableDef.singleton();
	}
	
	/**
	 * Runs during Java deserialization. defaultReadObject restores the serialized fields first,
	 * and then setDef rebinds the row to the singleton, replacing whatever definition it was built
	 * with.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
	    in.defaultReadObject();
	    setDef(WebhookProviderTableDef.singleton());
	}
	
	//Application Attributes
	public Long getProviderId(){
		// An empty slot comes back as null, and a value of any type other than Long throws
		// ClassCastException here.
		return (Long) getAttributeValue(PROVIDERID_INDEX);
	}

	public void setProviderId(Long pProviderId){
		setAttributeValue(PROVIDERID_INDEX, pProviderId);
	}
	public String getDescription(){
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription){
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	public String getIsActive(){
		// The active flag is returned as a String, not a Boolean.
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive){
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}
	public String getIsReadonly(){
		return (String) getAttributeValue(ISREADONLY_INDEX);
	}

	public void setIsReadonly(String pIsReadonly){
		setAttributeValue(ISREADONLY_INDEX, pIsReadonly);
	}
	public String getName(){
		return (String) getAttributeValue(NAME_INDEX);
	}

	public void setName(String pName){
		setAttributeValue(NAME_INDEX, pName);
	}
	public Integer getSequenceNumber(){
		// The sequence number is read as Integer, unlike the Long provider id, from the slot given
		// by SEQUENCENUMBER_INDEX.
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber(Integer pSequenceNumber){
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}
	public Timestamp getCreatedOn(){
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn){
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy(){
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy){
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn(){
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn){
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy(){
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy){
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	public Integer getVersionNumber(){
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber){
		// Any Integer, including null, is passed straight to setAttributeValue with no checks in
		// this class.
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
