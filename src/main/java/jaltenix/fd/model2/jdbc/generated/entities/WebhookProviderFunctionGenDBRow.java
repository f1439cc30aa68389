/*
 * Typed accessors for rows bound to WebhookProviderFunctionTableDef. Each getter casts the Object
 * held in one FlexDBRow attribute slot to the Java type of its column, and each setter writes that
 * slot. Slots are addressed by static indices read from
 * WebhookProviderFunctionTableDef.AttributesEnum. A row is tied to the shared definition by the
 * no-argument constructor, to a supplied one otherwise, and back to the shared one after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WebhookProviderFunctionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WebhookProviderFunctionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WebhookProviderFunctionGenDBRow extends FlexDBRow<WebhookProviderFunctionDataObject, WebhookProviderFunctionDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Each _INDEX constant is the enum constant's 0-based ordinal and each _NAME is its constant
	 * name. For example, FUNCTIONID_INDEX is 0, URI_INDEX is 6 and VERSIONNUMBER_INDEX is 11, and
	 * reordering the enum changes all of them.
	 */
	public static final int FUNCTIONID_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.FunctionId.attributeIndex();
	public static final String FUNCTIONID_NAME = WebhookProviderFunctionTableDef.AttributesEnum.FunctionId.name();
	public static final int DESCRIPTION_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = WebhookProviderFunctionTableDef.AttributesEnum.Description.name();
	public static final int ISACTIVE_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = WebhookProviderFunctionTableDef.AttributesEnum.IsActive.name();
	public static final int ISREADONLY_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.IsReadonly.attributeIndex();
	public static final String ISREADONLY_NAME = WebhookProviderFunctionTableDef.AttributesEnum.IsReadonly.name();
	public static final int NAME_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.Name.attributeIndex();
	public static final String NAME_NAME = WebhookProviderFunctionTableDef.AttributesEnum.Name.name();
	public static final int PROVIDERID_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.ProviderId.attributeIndex();
	public static final String PROVIDERID_NAME = WebhookProviderFunctionTableDef.AttributesEnum.ProviderId.name();
	public static final int URI_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.Uri.attributeIndex();
	public static final String URI_NAME = WebhookProviderFunctionTableDef.AttributesEnum.Uri.name();
	public static final int CREATEDON_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = WebhookProviderFunctionTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = WebhookProviderFunctionTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = WebhookProviderFunctionTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = WebhookProviderFunctionTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = WebhookProviderFunctionTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = WebhookProviderFunctionTableDef.AttributesEnum.VersionNumber.name();
	
	/**
	 * Binds the new row to the shared WebhookProviderFunctionTableDef instance, the same object
	 * that getTableDef returns.
	 */
	protected WebhookProviderFunctionGenDBRow() {
		super(WebhookProviderFunctionTableDef.singleton());
	}

	/**
	 * Accepts another definition typed for WebhookProviderFunctionDBRow rows. The accessors still
	 * use the fixed indices above, so that definition's attribute order has to match them.
	 */
	protected WebhookProviderFunctionGenDBRow(FlexDBTable<WebhookProviderFunctionDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static shortcut to the shared definition, usable without a row instance.
	 */
	public static WebhookProviderFunctionTableDef getTableDef(){
		return WebhookProviderFunctionTableDef.singleton();
	}
	
	/**
	 * Deserialization hook: after defaultReadObject restores the fields, setDef rebinds the row to
	 * the singleton. A row first built with a different definition therefore comes back pointing
	 * at the shared one.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
	    in.defaultReadObject();
	    setDef(WebhookProviderFunctionTableDef.singleton());
	}
	
	//Application Attributes
	public Long getFunctionId(){
		// Casts whatever sits in slot 0 to Long. An empty slot yields null, and a value of another
		// type throws ClassCastException. The column is declared as a FlexLongDBColumn.
		return (Long) getAttributeValue(FUNCTIONID_INDEX);
	}

	public void setFunctionId(Long pFunctionId){
		setAttributeValue(FUNCTIONID_INDEX, pFunctionId);
	}
	public String getDescription(){
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription){
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	public String getIsActive(){
		// IS_ACTIVE is a one-character CHAR column, and it is returned as a String rather than a
		// char or Boolean.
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
	public Long getProviderId(){
		return (Long) getAttributeValue(PROVIDERID_INDEX);
	}

	public void setProviderId(Long pProviderId){
		setAttributeValue(PROVIDERID_INDEX, pProviderId);
	}
	public String getUri(){
		return (String) getAttributeValue(URI_INDEX);
	}

	public void setUri(String pUri){
		setAttributeValue(URI_INDEX, pUri);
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
		// VERSION_NUMBER lives in slot 11 and is read as Integer, pairing with its
		// FlexIntegerDBColumn declaration.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber){
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
