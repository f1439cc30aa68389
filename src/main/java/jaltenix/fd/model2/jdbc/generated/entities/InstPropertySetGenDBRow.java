package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.InstPropertySetDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * INST_PROPERTY_SET Database Row
 * 
 * This class provides the dynamic database table binding for
 * static POJO fields.
 */
public class InstPropertySetGenDBRow  extends FlexDBRow<InstPropertySetDataObject, InstPropertySetDBRow> {
	
	// *****************************************
	// * Stream Version Identifier
	// *****************************************
	private static final long serialVersionUID = 1L;

	// *****************************************
	// * Constants
	// *****************************************
	/*
	 * Attribute indexes and names reference the appropriate column defined in the 
	 * table definition enum, which reduces redundancy between the table definition and this 
	 * class.
	 */

	/**
	 * Abstract Class Column Index - 0
	 */
	public static final int   INSTANCEID_INDEX = InstPropertySetTableDef.AttributesEnum.InstanceId.attributeIndex();
	/**
	 * Index and name both come from the enum rather than being written out, so they always follow
	 * the table definition. Reordering the enum changes these values without any edit here.
	 */
	public static final String   INSTANCEID_NAME = InstPropertySetTableDef.AttributesEnum.InstanceId.name();
	/**
	 * Abstract Class Column Index - 1
	 */
	public static final int   PROPERTYSETID_INDEX = InstPropertySetTableDef.AttributesEnum.PropertySetId.attributeIndex();
	public static final String   PROPERTYSETID_NAME = InstPropertySetTableDef.AttributesEnum.PropertySetId.name();
	/**
	 * Abstract Class Column Index - 2
	 */
	public static final int   ISMANUAL_INDEX = InstPropertySetTableDef.AttributesEnum.IsManual.attributeIndex();
	public static final String   ISMANUAL_NAME = InstPropertySetTableDef.AttributesEnum.IsManual.name();
	/**
	 * Abstract Class Column Index - 3
	 */
	public static final int   CREATEDON_INDEX = InstPropertySetTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String   CREATEDON_NAME = InstPropertySetTableDef.AttributesEnum.CreatedOn.name();
	/**
	 * Abstract Class Column Index - 4
	 */
	public static final int   CREATEDBY_INDEX = InstPropertySetTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String   CREATEDBY_NAME = InstPropertySetTableDef.AttributesEnum.CreatedBy.name();
	/**
	 * Abstract Class Column Index - 5
	 */
	public static final int   UPDATEDON_INDEX = InstPropertySetTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String   UPDATEDON_NAME = InstPropertySetTableDef.AttributesEnum.UpdatedOn.name();
	/**
	 * Abstract Class Column Index - 6
	 */
	public static final int   UPDATEDBY_INDEX = InstPropertySetTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String   UPDATEDBY_NAME = InstPropertySetTableDef.AttributesEnum.UpdatedBy.name();
	/**
	 * Abstract Class Column Index - 7
	 */
	public static final int   VERSIONNUMBER_INDEX = InstPropertySetTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String   VERSIONNUMBER_NAME = InstPropertySetTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * The default constructor binds the row to the shared table definition. Subclasses that do not
	 * pass a definition use this path.
	 */
	protected InstPropertySetGenDBRow() {
		super(InstPropertySetTableDef.singleton());
	}
	
	/**
	 * @param pDef
	 */
	protected InstPropertySetGenDBRow(
			FlexDBTable<InstPropertySetDBRow> pDef) {
		// This constructor lets a subclass supply a different definition. The index constants in
		// this class still assume InstPropertySetTableDef's column order.
		super(pDef);
	}
	
	/**
	 * @return the shared table definition
	 */
	public static InstPropertySetTableDef getTableDef() {
		// This is a static shortcut to the same instance a default-constructed row is bound to.
		return InstPropertySetTableDef.singleton();
	}

	/*
	 * Restores the table definition after deserialization.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Default deserialization runs first, so the serialized fields are restored before the
		// definition is attached.
		in.defaultReadObject();
		// After deserialization the row is rebound to the shared definition. A row restored in
		// another JVM therefore points at that JVM's instance, even if it was built with a custom
		// definition.
		setDef(InstPropertySetTableDef.singleton());
	}
	
	/*
	 * The following section contains the column attributes. Each attribute has a getter and a setter 
	 * that use the index constant to get/set the value for the respective column. The indexing is determined 
	 * by the enumeration in the InstPropertySetTableDef class, whose order must match the structure of the 
	 * database table. 
	 */
	
	/**
	 * 
	 * @return Long for InstanceId
	 */
	public Long getInstanceId() {
		// This cast assumes the stored value is a Long, or null. A value of another type set
		// through a generic path would fail here with a ClassCastException.
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	/**
	 * 
	 * @param pInstanceId
	 */
	public void setInstanceId(final Long pInstanceId) {
		// No conversion or validation happens here. Null is passed straight through to the
		// attribute store.
		setAttributeValue(INSTANCEID_INDEX,pInstanceId);
	}

	/**
	 * 
	 * @return Long for PropertySetId
	 */
	public Long getPropertySetId() {
		return (Long)getAttributeValue(PROPERTYSETID_INDEX);
	}

	/**
	 * 
	 * @param pPropertySetId
	 */
	public void setPropertySetId(final Long pPropertySetId) {
		setAttributeValue(PROPERTYSETID_INDEX,pPropertySetId);
	}

	/**
	 * 
	 * @return String for IsManual
	 */
	public String getIsManual() {
		// IS_MANUAL is a CHAR(1) column, so a non-null value is expected to be one character long.
		// This getter does not check that.
		return (String)getAttributeValue(ISMANUAL_INDEX);
	}

	/**
	 * 
	 * @param pIsManual
	 */
	public void setIsManual(final String pIsManual) {
		// The length is not checked at this point. A value longer than one character is passed to
		// the attribute store as given.
		setAttributeValue(ISMANUAL_INDEX,pIsManual);
	}

	/**
	 * 
	 * @return Timestamp for CreatedOn
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	/**
	 * 
	 * @param pCreatedOn
	 */
	public void setCreatedOn(final Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX,pCreatedOn);
	}

	/**
	 * 
	 * @return String for CreatedBy
	 */
	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}

	/**
	 * 
	 * @param pCreatedBy
	 */
	public void setCreatedBy(final String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX,pCreatedBy);
	}

	/**
	 * 
	 * @return Timestamp for UpdatedOn
	 */
	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	/**
	 * 
	 * @param pUpdatedOn
	 */
	public void setUpdatedOn(final Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX,pUpdatedOn);
	}

	/**
	 * 
	 * @return String for UpdatedBy
	 */
	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}

	/**
	 * 
	 * @param pUpdatedBy
	 */
	public void setUpdatedBy(final String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX,pUpdatedBy);
	}

	/**
	 * 
	 * @return Integer for VersionNumber
	 */
	public Integer getVersionNumber() {
		// VERSION_NUMBER is held as an Integer with length 8. The cast fails if some other numeric
		// type was stored in this slot.
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	/**
	 * 
	 * @param pVersionNumber
	 */
	public void setVersionNumber(final Integer pVersionNumber) {
		// Null is accepted and stored as is.
		setAttributeValue(VERSIONNUMBER_INDEX,pVersionNumber);
	}
}
