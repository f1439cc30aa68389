/*
 * Typed row for the resource type table. Each getter and setter reads or writes one slot in the
 * base class's attribute store, using an index taken from ResourceTypeTableDef's enum. The INDEX
 * and NAME constants copy each enum constant's zero-based ordinal and its name, so they follow
 * whatever order that enum declares. Rows built with the no-argument constructor, and rows read
 * back from a serialized stream, are tied to the shared ResourceTypeTableDef instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ResourceTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;

import java.io.IOException;

public class ResourceTypeGenDBRow extends FlexDBRow<ResourceTypeDataObject, ResourceTypeDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Zero-based attribute slot, equal to the enum ordinal; ResourceTypeId is the first constant,
	 * so this is 0.
	 */
	public static final int RESOURCETYPEID_INDEX = ResourceTypeTableDef.AttributesEnum.ResourceTypeId.attributeIndex();
	/**
	 * Same text as the enum constant, "ResourceTypeId", which ResourceTypeTableDef also passes as
	 * the attribute name of the matching column.
	 */
	public static final String RESOURCETYPEID_NAME = ResourceTypeTableDef.AttributesEnum.ResourceTypeId.name();
	public static final int DESCRIPTION_INDEX = ResourceTypeTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = ResourceTypeTableDef.AttributesEnum.Description.name();
	public static final int ISACTIVE_INDEX = ResourceTypeTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = ResourceTypeTableDef.AttributesEnum.IsActive.name();
	public static final int OWNERTYPE_INDEX = ResourceTypeTableDef.AttributesEnum.OwnerType.attributeIndex();
	public static final String OWNERTYPE_NAME = ResourceTypeTableDef.AttributesEnum.OwnerType.name();
	public static final int RESOURCETYPENAME_INDEX = ResourceTypeTableDef.AttributesEnum.ResourceTypeName
			.attributeIndex();
	public static final String RESOURCETYPENAME_NAME = ResourceTypeTableDef.AttributesEnum.ResourceTypeName.name();
	public static final int CREATEDON_INDEX = ResourceTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ResourceTypeTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = ResourceTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ResourceTypeTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = ResourceTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ResourceTypeTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = ResourceTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ResourceTypeTableDef.AttributesEnum.UpdatedBy.name();
	/**
	 * VersionNumber is the tenth and last constant, so its slot is 9.
	 */
	public static final int VERSIONNUMBER_INDEX = ResourceTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ResourceTypeTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared definition; a subclass that needs another definition uses the
	 * other constructor.
	 */
	protected ResourceTypeGenDBRow() {
		super(ResourceTypeTableDef.singleton());
	}

	protected ResourceTypeGenDBRow(final FlexDBTable<ResourceTypeDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static, so callers can reach the table definition without holding a row.
	 */
	public static ResourceTypeTableDef getTableDef() {
		return ResourceTypeTableDef.singleton();
	}

	// --- DEFINE: OBJECT SERIALIZATION -----
	private void readObject(final java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The fields are restored first, and only then is the singleton passed to setDef, so a row
		// read from a stream uses this JVM's shared definition object.
		in.defaultReadObject();
		this.setDef(ResourceTypeTableDef.singleton());
	}

	public Long getResourceTypeId() {
		// If the slot holds a value of another type, the cast fails here with a
		// ClassCastException. A null value passes the cast and is returned as null.
		return (Long) this.getAttributeValue(ResourceTypeGenDBRow.RESOURCETYPEID_INDEX);
	}

	public void setResourceTypeId(final Long pResourceTypeId) {
		this.setAttributeValue(ResourceTypeGenDBRow.RESOURCETYPEID_INDEX, pResourceTypeId);
	}

	public String getDescription() {
		return (String) this.getAttributeValue(ResourceTypeGenDBRow.DESCRIPTION_INDEX);
	}

	public void setDescription(final String pDescription) {
		this.setAttributeValue(ResourceTypeGenDBRow.DESCRIPTION_INDEX, pDescription);
	}

	/**
	 * Held as a String; ResourceTypeTableDef declares this column as CHAR with length 1.
	 */
	public String getIsActive() {
		return (String) this.getAttributeValue(ResourceTypeGenDBRow.ISACTIVE_INDEX);
	}

	public void setIsActive(final String pIsActive) {
		this.setAttributeValue(ResourceTypeGenDBRow.ISACTIVE_INDEX, pIsActive);
	}

	public String getOwnerType() {
		return (String) this.getAttributeValue(ResourceTypeGenDBRow.OWNERTYPE_INDEX);
	}

	public void setOwnerType(final String pOwnerType) {
		this.setAttributeValue(ResourceTypeGenDBRow.OWNERTYPE_INDEX, pOwnerType);
	}

	public String getResourceTypeName() {
		return (String) this.getAttributeValue(ResourceTypeGenDBRow.RESOURCETYPENAME_INDEX);
	}

	public void setResourceTypeName(final String pResourceTypeName) {
		this.setAttributeValue(ResourceTypeGenDBRow.RESOURCETYPENAME_INDEX, pResourceTypeName);
	}

	/**
	 * Timestamp matches the FlexTimestampDBColumn that ResourceTypeTableDef declares for
	 * CreatedOn.
	 */
	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp) this.getAttributeValue(ResourceTypeGenDBRow.CREATEDON_INDEX);
	}

	public void setCreatedOn(final java.sql.Timestamp pCreatedOn) {
		this.setAttributeValue(ResourceTypeGenDBRow.CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) this.getAttributeValue(ResourceTypeGenDBRow.CREATEDBY_INDEX);
	}

	public void setCreatedBy(final String pCreatedBy) {
		this.setAttributeValue(ResourceTypeGenDBRow.CREATEDBY_INDEX, pCreatedBy);
	}

	public java.sql.Timestamp getUpdatedOn() {
		return (java.sql.Timestamp) this.getAttributeValue(ResourceTypeGenDBRow.UPDATEDON_INDEX);
	}

	public void setUpdatedOn(final java.sql.Timestamp pUpdatedOn) {
		this.setAttributeValue(ResourceTypeGenDBRow.UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) this.getAttributeValue(ResourceTypeGenDBRow.UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(final String pUpdatedBy) {
		this.setAttributeValue(ResourceTypeGenDBRow.UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Returns Integer, not Long. This matches the FlexIntegerDBColumn used for VersionNumber,
	 * while the id column uses FlexLongDBColumn.
	 */
	public Integer getVersionNumber() {
		return (Integer) this.getAttributeValue(ResourceTypeGenDBRow.VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(final Integer pVersionNumber) {
		this.setAttributeValue(ResourceTypeGenDBRow.VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
