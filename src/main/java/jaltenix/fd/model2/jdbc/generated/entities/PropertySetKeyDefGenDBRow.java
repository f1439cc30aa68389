/*
 * Typed row for the PROPERTY_SET_KEY_DEF table. Each getter and setter reaches a value slot in the
 * FlexDBRow base through an index taken from PropertySetKeyDefTableDef.AttributesEnum. It casts
 * the value to the Java type that matches the column class declared in that table definition. A
 * row built without an explicit definition, or read back from a stream, is bound to the one shared
 * definition singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetKeyDefTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.PropertySetKeyDefDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PropertySetKeyDefGenDBRow extends FlexDBRow<PropertySetKeyDefDataObject, PropertySetKeyDefDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Index constants are the enum ordinals, fixed when the class loads, so PROPERTYSETID_INDEX is
	 * 0 and VERSIONNUMBER_INDEX is 6. Reordering the enum constants moves these together with the
	 * _NAME strings, which are the exact constant names such as "PropertySetId".
	 */
	public final static int PROPERTYSETID_INDEX = AttributesEnum.PropertySetId.attributeIndex();
	public final static String PROPERTYSETID_NAME = AttributesEnum.PropertySetId.name();
	public final static int PROPERTYDEFINITIONID_INDEX = AttributesEnum.PropertyDefinitionId.attributeIndex();
	public final static String PROPERTYDEFINITIONID_NAME = AttributesEnum.PropertyDefinitionId.name();
	public final static int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public final static String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
	public final static int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public final static String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
	public final static int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public final static String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public final static int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public final static String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public final static int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public final static String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
	// ------------------------------------
	// constructors
	// ------------------------------------
	protected PropertySetKeyDefGenDBRow() {
		// Default construction attaches the shared PropertySetKeyDefTableDef instance, the same
		// object getTableDef returns. The other constructor lets a subclass supply any FlexDBTable
		// for this row type.
		super(PropertySetKeyDefTableDef.singleton());
	}
	protected PropertySetKeyDefGenDBRow(FlexDBTable<PropertySetKeyDefDBRow> pDef) {
		super(pDef);
	}
	public static PropertySetKeyDefTableDef getTableDef() {
		return PropertySetKeyDefTableDef.singleton();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject must run first to restore the serialized fields. Only then is the
		// singleton handed to setDef, so a row read from a stream is tied again to this JVM's
		// shared definition.
		in.defaultReadObject(); //populate the fields
		this.setDef(PropertySetKeyDefTableDef.singleton());
	}

	// ----------------------------------
	// attribute access methods
	// ----------------------------------
	public Long getPropertySetId() {
		// The cast is not checked at compile time. An empty slot yields null, and a slot holding
		// anything other than a Long throws ClassCastException here rather than at the setter.
		return (Long)getAttributeValue(PROPERTYSETID_INDEX);
	}
	public void setPropertySetId(Long pPropertySetId) {
		setAttributeValue(PROPERTYSETID_INDEX, pPropertySetId);
	}
	public Long getPropertyDefinitionId() {
		return (Long)getAttributeValue(PROPERTYDEFINITIONID_INDEX);
	}
	public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
		setAttributeValue(PROPERTYDEFINITIONID_INDEX, pPropertyDefinitionId);
	}
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	public Integer getVersionNumber() {
		// VersionNumber is read as Integer, matching its FlexIntegerDBColumn, unlike the two Long
		// id attributes.
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
