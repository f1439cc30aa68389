/*
 * Typed row wrapper for the NOTIF_TEMPLATE_COMPONENT table, holding its values in the generic
 * attribute store of FlexDBRow. Each getter and setter reads or writes one slot of that store,
 * chosen by an index constant taken from the ordinal of
 * NotifTemplateComponentTableDef.AttributesEnum, so the enum's order fixes where every value
 * lives. A row is bound to the shared table definition when it is built and again after
 * deserialization. Getters cast the stored object to the column's Java type, so a value of another
 * type stored at an index shows up as a ClassCastException when it is read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotifTemplateComponentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.NotifTemplateComponentTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.NotifTemplateComponentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is the row class that the table definition's createRowInstance
 * produces, which ties this wrapper and its definition to one concrete row type.
 */
public class NotifTemplateComponentGenDBRow extends
		FlexDBRow<NotifTemplateComponentDataObject, NotifTemplateComponentDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * Attribute indexes are 0-based enum ordinals: NotifTemplateComponentId is 0, TemplateText is
	 * 4 and VersionNumber is 9. Each is one less than the 1-based column index that the table
	 * definition gives the same attribute.
	 */
	public static final int NOTIFTEMPLATECOMPONENTID_INDEX = AttributesEnum.NotifTemplateComponentId.attributeIndex();
	/**
	 * Each _NAME constant is the enum constant's name, here "NotifTemplateComponentId". It is the
	 * same string passed as the last argument for that column in initStructure.
	 */
	public static final String NOTIFTEMPLATECOMPONENTID_NAME = AttributesEnum.NotifTemplateComponentId.name();

	public static final int COMPONENTTYPE_INDEX = AttributesEnum.ComponentType.attributeIndex();
	public static final String COMPONENTTYPE_NAME = AttributesEnum.ComponentType.name();

	public static final int MEDIUMTYPE_INDEX = AttributesEnum.MediumType.attributeIndex();
	public static final String MEDIUMTYPE_NAME = AttributesEnum.MediumType.name();

	/**
	 * This index is 3 here but 0 in NotifTemplateGenDBRow, so each index constant is valid only
	 * for rows of its own class.
	 */
	public static final int NOTIFTEMPLATEID_INDEX = AttributesEnum.NotifTemplateId.attributeIndex();
	public static final String NOTIFTEMPLATEID_NAME = AttributesEnum.NotifTemplateId.name();

	public static final int TEMPLATETEXT_INDEX = AttributesEnum.TemplateText.attributeIndex();
	public static final String TEMPLATETEXT_NAME = AttributesEnum.TemplateText.name();

	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

	/**
	 * The no-argument form binds the row to the shared definition, the same instance that
	 * getTableDef returns.
	 */
	protected NotifTemplateComponentGenDBRow() {
		super(NotifTemplateComponentTableDef.singleton());
	}
	/**
	 * This form lets a caller supply another definition, as long as it is typed for the same row
	 * class.
	 */
	protected NotifTemplateComponentGenDBRow(FlexDBTable<NotifTemplateComponentDBRow> pDef) {
		super(pDef);
	}
        
	public static NotifTemplateComponentTableDef getTableDef(){
		return NotifTemplateComponentTableDef.singleton();
	}
        
    /**
     * Default deserialization runs first and then the row is re-bound to the singleton. A
     * deserialized row therefore refers to the same definition object as rows built in this JVM.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
		setDef(NotifTemplateComponentTableDef.singleton());
    }

	/**
	 * Getters cast the stored object: a null passes the cast unchanged, while a value of another
	 * type throws ClassCastException.
	 */
	public Long getNotifTemplateComponentId(){
		return (Long)getAttributeValue(NOTIFTEMPLATECOMPONENTID_INDEX);
	}
	public void setNotifTemplateComponentId(Long pNotifTemplateComponentId){
		setAttributeValue(NOTIFTEMPLATECOMPONENTID_INDEX, pNotifTemplateComponentId);
	}


	public String getComponentType(){
		return (String)getAttributeValue(COMPONENTTYPE_INDEX);
	}
	public void setComponentType(String pComponentType){
		setAttributeValue(COMPONENTTYPE_INDEX, pComponentType);
	}


	public String getMediumType(){
		return (String)getAttributeValue(MEDIUMTYPE_INDEX);
	}
	public void setMediumType(String pMediumType){
		setAttributeValue(MEDIUMTYPE_INDEX, pMediumType);
	}


	public Long getNotifTemplateId(){
		return (Long)getAttributeValue(NOTIFTEMPLATEID_INDEX);
	}
	public void setNotifTemplateId(Long pNotifTemplateId){
		setAttributeValue(NOTIFTEMPLATEID_INDEX, pNotifTemplateId);
	}


	/**
	 * The table definition declares this as a CLOB column, but it is read and written here as a
	 * String.
	 */
	public String getTemplateText(){
		return (String)getAttributeValue(TEMPLATETEXT_INDEX);
	}
	public void setTemplateText(String pTemplateText){
		setAttributeValue(TEMPLATETEXT_INDEX, pTemplateText);
	}


	public Timestamp getCreatedOn(){
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn){
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}


	public String getCreatedBy(){
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy){
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}


	public Timestamp getUpdatedOn(){
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn){
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}


	public String getUpdatedBy(){
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy){
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}


	/**
	 * VersionNumber is an Integer, matching its FlexIntegerDBColumn. The two id attributes use
	 * Long to match their FlexLongDBColumn.
	 */
	public Integer getVersionNumber(){
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber){
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
