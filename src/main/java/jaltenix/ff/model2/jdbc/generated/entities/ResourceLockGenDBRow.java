/*
 * Gives typed getters and setters for a resource-lock record kept in a generic FlexDBRow, reading
 * and writing each value by the position that ResourceLockTableDef.AttributesEnum assigns to it.
 * The record holds a resource type and identity, a Timestamp expiry, an owner id and owner type,
 * notes, a source class name, creation and update audit values and an Integer version number. Rows
 * are bound to the shared ResourceLockTableDef singleton when built with no arguments and again
 * after deserialization. Setters store without checking, and getters cast the stored value back to
 * the type the matching setter takes.
 */
package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.ff.model2.jdbc.entities.ResourceLockDBRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ResourceLockGenDBRow extends FlexDBRow<FlexDataObject, ResourceLockDBRow> {

	private final static long serialVersionUID = 1L;

	/**
	 * Each index is read from the enum once at class load, so the constants agree with the enum's
	 * attributeIndex values; the name constant next to each is the enum constant's name.
	 */
	public final static int RESOURCETYPE_INDEX = ResourceLockTableDef.AttributesEnum.ResourceType.attributeIndex();
	public final static String RESOURCETYPE_NAME = ResourceLockTableDef.AttributesEnum.ResourceType.name();
	
	public final static int RESOURCEIDENTITY_INDEX = ResourceLockTableDef.AttributesEnum.ResourceIdentity.attributeIndex();
	public final static String RESOURCEIDENTITY_NAME = ResourceLockTableDef.AttributesEnum.ResourceIdentity.name();
	
	public final static int LOCKEXPIRYDATE_INDEX = ResourceLockTableDef.AttributesEnum.LockExpiryDate.attributeIndex();
	public final static String LOCKEXPIRYDATE_NAME = ResourceLockTableDef.AttributesEnum.LockExpiryDate.name();
	
	public final static int LOCKOWNERID_INDEX = ResourceLockTableDef.AttributesEnum.LockOwnerId.attributeIndex();
	public final static String LOCKOWNERID_NAME = ResourceLockTableDef.AttributesEnum.LockOwnerId.name();
	
	public final static int LOCKOWNERTYPE_INDEX = ResourceLockTableDef.AttributesEnum.LockOwnerType.attributeIndex();
	public final static String LOCKOWNERTYPE_NAME = ResourceLockTableDef.AttributesEnum.LockOwnerType.name();
	
	public final static int NOTES_INDEX = ResourceLockTableDef.AttributesEnum.Notes.attributeIndex();
	public final static String NOTES_NAME = ResourceLockTableDef.AttributesEnum.Notes.name();
	
	public final static int SOURCECLASS_INDEX = ResourceLockTableDef.AttributesEnum.SourceClass.attributeIndex();
	public final static String SOURCECLASS_NAME = ResourceLockTableDef.AttributesEnum.SourceClass.name();
	
	public final static int CREATEDON_INDEX = ResourceLockTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public final static String CREATEDON_NAME = ResourceLockTableDef.AttributesEnum.CreatedOn.name();
	
	public final static int CREATEDBY_INDEX = ResourceLockTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public final static String CREATEDBY_NAME = ResourceLockTableDef.AttributesEnum.CreatedBy.name();
	
	public final static int UPDATEDON_INDEX = ResourceLockTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public final static String UPDATEDON_NAME = ResourceLockTableDef.AttributesEnum.UpdatedOn.name();
	
	public final static int UPDATEDBY_INDEX = ResourceLockTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public final static String UPDATEDBY_NAME = ResourceLockTableDef.AttributesEnum.UpdatedBy.name();
	
	public final static int VERSIONNUMBER_INDEX = ResourceLockTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public final static String VERSIONNUMBER_NAME = ResourceLockTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the same ResourceLockTableDef instance that getTableDef returns.
	 */
	protected ResourceLockGenDBRow() {
		super(ResourceLockTableDef.singleton());
	}

	/**
	 * Any other definition passed here must use the same attribute positions as
	 * ResourceLockTableDef, because the accessors still use its index constants.
	 */
	protected ResourceLockGenDBRow(FlexDBTable<ResourceLockDBRow> pDef) {
		super(pDef);
	}

	public static ResourceLockTableDef getTableDef() {
		return ResourceLockTableDef.singleton();
	}

	/**
	 * Restores the serialized fields and then resets the definition to the shared singleton, so
	 * every deserialized lock row uses the same definition object as one built with the
	 * no-argument constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {        
		in.defaultReadObject();
		setDef(ResourceLockTableDef.singleton());
	}

	/**
	 * Like every getter here, this only casts what is stored in its slot and applies no default.
	 */
	public String getResourceType() {
		return (String)getAttributeValue(RESOURCETYPE_INDEX);
	}

	public void setResourceType(String pResourceType) {
		setAttributeValue(RESOURCETYPE_INDEX, pResourceType);
	}
	
	public String getResourceIdentity() {
		return (String)getAttributeValue(RESOURCEIDENTITY_INDEX);
	}

	public void setResourceIdentity(String pResourceIdentity) {
		setAttributeValue(RESOURCEIDENTITY_INDEX, pResourceIdentity);
	}
	
	/**
	 * The expiry is cast to java.sql.Timestamp; the cast fails with ClassCastException if a value
	 * of another type reached this slot by any route other than setLockExpiryDate.
	 */
	public Timestamp getLockExpiryDate() {
		return (Timestamp)getAttributeValue(LOCKEXPIRYDATE_INDEX);
	}

	public void setLockExpiryDate(Timestamp pLockExpiryDate) {
		setAttributeValue(LOCKEXPIRYDATE_INDEX, pLockExpiryDate);
	}
	
	public String getLockOwnerId() {
		return (String)getAttributeValue(LOCKOWNERID_INDEX);
	}

	public void setLockOwnerId(String pLockOwnerId) {
		setAttributeValue(LOCKOWNERID_INDEX, pLockOwnerId);
	}
	
	public String getLockOwnerType() {
		return (String)getAttributeValue(LOCKOWNERTYPE_INDEX);
	}

	public void setLockOwnerType(String pLockOwnerType) {
		setAttributeValue(LOCKOWNERTYPE_INDEX, pLockOwnerType);
	}
	
	public String getNotes() {
		return (String)getAttributeValue(NOTES_INDEX);
	}

	public void setNotes(String pNotes) {
		setAttributeValue(NOTES_INDEX, pNotes);
	}
	
	public String getSourceClass() {
		return (String)getAttributeValue(SOURCECLASS_INDEX);
	}

	public void setSourceClass(String pSourceClass) {
		setAttributeValue(SOURCECLASS_INDEX, pSourceClass);
	}
	
	/**
	 * The audit accessors share their names with those of ListGenDBRow, but their indexes come
	 * from ResourceLockTableDef, so the two classes' index constants are not interchangeable.
	 */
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
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
