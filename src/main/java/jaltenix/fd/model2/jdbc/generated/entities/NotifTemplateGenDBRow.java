/*
 * Typed row wrapper for the NOTIF_TEMPLATE table, storing its eight values in the attribute store
 * inherited from FlexDBRow. The index and name constants are computed once from
 * NotifTemplateTableDef.AttributesEnum, and every getter and setter passes its constant to
 * getAttributeValue or setAttributeValue. Rows are bound to the shared NotifTemplateTableDef
 * singleton, both when constructed without arguments and after deserialization, so all rows of
 * this class normally share one table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotifTemplateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.NotifTemplateTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.NotifTemplateDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class NotifTemplateGenDBRow extends
		FlexDBRow<NotifTemplateDataObject, NotifTemplateDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * The ordinal-based indexes run from NotifTemplateId at 0 to VersionNumber at 7. This
	 * NotifTemplateId index differs from the one in NotifTemplateComponentGenDBRow, so the
	 * constants must not be mixed between the two row classes.
	 */
	public static final int NOTIFTEMPLATEID_INDEX = AttributesEnum.NotifTemplateId.attributeIndex();
	public static final String NOTIFTEMPLATEID_NAME = AttributesEnum.NotifTemplateId.name();

	/**
	 * IsCustom has index 1 and column index 2, and the name constant is "IsCustom".
	 */
	public static final int ISCUSTOM_INDEX = AttributesEnum.IsCustom.attributeIndex();
	public static final String ISCUSTOM_NAME = AttributesEnum.IsCustom.name();

	public static final int NOTIFTEMPLATENAME_INDEX = AttributesEnum.NotifTemplateName.attributeIndex();
	public static final String NOTIFTEMPLATENAME_NAME = AttributesEnum.NotifTemplateName.name();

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
	 * The no-argument constructor binds the row to the singleton definition that getTableDef also
	 * returns.
	 */
	protected NotifTemplateGenDBRow() {
		super(NotifTemplateTableDef.singleton());
	}
	/**
	 * This constructor binds the row to whatever definition the caller passes, which must be typed
	 * for NotifTemplateDBRow.
	 */
	protected NotifTemplateGenDBRow(FlexDBTable<NotifTemplateDBRow> pDef) {
		super(pDef);
	}
        
	public static NotifTemplateTableDef getTableDef(){
		return NotifTemplateTableDef.singleton();
	}
        
    /**
     * The definition is set again after default deserialization, so a restored row points at this
     * JVM's singleton and not at any other definition object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
		setDef(NotifTemplateTableDef.singleton());
    }

	/**
	 * Each getter casts the stored object to the declared type. A null comes back as null, while a
	 * value of another type throws ClassCastException.
	 */
	public Long getNotifTemplateId(){
		return (Long)getAttributeValue(NOTIFTEMPLATEID_INDEX);
	}
	public void setNotifTemplateId(Long pNotifTemplateId){
		setAttributeValue(NOTIFTEMPLATEID_INDEX, pNotifTemplateId);
	}


	/**
	 * The table definition declares IS_CUSTOM as a CHAR column, and it is carried here as a
	 * String.
	 */
	public String getIsCustom(){
		return (String)getAttributeValue(ISCUSTOM_INDEX);
	}
	public void setIsCustom(String pIsCustom){
		setAttributeValue(ISCUSTOM_INDEX, pIsCustom);
	}


	public String getNotifTemplateName(){
		return (String)getAttributeValue(NOTIFTEMPLATENAME_INDEX);
	}
	public void setNotifTemplateName(String pNotifTemplateName){
		setAttributeValue(NOTIFTEMPLATENAME_INDEX, pNotifTemplateName);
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
	 * VersionNumber is an Integer, matching the FlexIntegerDBColumn used for it in the table
	 * definition.
	 */
	public Integer getVersionNumber(){
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber){
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}


}
