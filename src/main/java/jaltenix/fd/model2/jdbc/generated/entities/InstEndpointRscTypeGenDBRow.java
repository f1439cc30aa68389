/*
 * Typed row object for the InstEndpointRscType table, pairing an InstEndpointId with a
 * ResourceTypeId plus created, updated and version fields. Attribute positions and names are
 * resolved once from InstEndpointRscTypeTableDef's enum into static fields, and each accessor
 * reads or writes the FlexDBRow value store at its position, casting reads to the expected type.
 * Rows attach to the shared table definition at construction unless another is supplied, and
 * readObject reattaches deserialized rows to that shared definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstEndpointRscTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.InstEndpointRscTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * **** WARNING GENERATED CODE, DO NOT MODIFY ****
 * Row accessors for the InstEndpointRscType table.
 */
public class InstEndpointRscTypeGenDBRow extends FlexDBRow<InstEndpointRscTypeDataObject, InstEndpointRscTypeDBRow> {

	/**
	 * Explicit serial version, so any change to it breaks reading previously serialized rows.
	 */
	private static final long serialVersionUID = 1L ;
	/**
	 * These constants are evaluated when the class initializes, by calling the enum, so they are
	 * not compile-time constants and always match the current enum order.
	 */
	public static final int INSTENDPOINTID_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.InstEndpointId.attributeIndex();
	public static final String INSTENDPOINTID_NAME = InstEndpointRscTypeTableDef.AttributesEnum.InstEndpointId.name();
	/**
	 * ResourceTypeId sits right after InstEndpointId in the enum, giving the two references
	 * adjacent positions.
	 */
	public static final int RESOURCETYPEID_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.ResourceTypeId.attributeIndex();
	public static final String RESOURCETYPEID_NAME = InstEndpointRscTypeTableDef.AttributesEnum.ResourceTypeId.name();
	public static final int CREATEDON_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = InstEndpointRscTypeTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = InstEndpointRscTypeTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = InstEndpointRscTypeTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = InstEndpointRscTypeTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = InstEndpointRscTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = InstEndpointRscTypeTableDef.AttributesEnum.VersionNumber.name();


	
	protected InstEndpointRscTypeGenDBRow() {
		// The no-argument form binds to the single InstEndpointRscTypeTableDef instance.
		super(InstEndpointRscTypeTableDef.singleton());
	}

	
	/**
	 * Used when a row must work against a caller-provided definition instead of the singleton.
	 */
	protected InstEndpointRscTypeGenDBRow(FlexDBTable<InstEndpointRscTypeDBRow> pDef) {
		super(pDef);
	}
	
	
	public static InstEndpointRscTypeTableDef getTableDef() {
		// Returns the same definition object that the default constructor and readObject use.
		return InstEndpointRscTypeTableDef.singleton();
	}
	
	
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException {
		// After the default field read, the definition is forced back to the singleton so a
		// deserialized row never carries its own definition object.
		in.defaultReadObject();
		// on reading serialized instances, reset to the Singleton, discarding any read-in def
		setDef(InstEndpointRscTypeTableDef.singleton());
	}

	
	// Attribute Accessors
	public Long getInstEndpointId() { return (Long) getAttributeValue(INSTENDPOINTID_INDEX); }
	/**
	 * Each setter writes straight to its attribute slot; each getter casts the slot's value,
	 * returning null for an empty slot and throwing ClassCastException if an incompatible type was
	 * stored there.
	 */
	public void setInstEndpointId(Long pInstEndpointId) { setAttributeValue(INSTENDPOINTID_INDEX, pInstEndpointId); }
	/**
	 * Resource type reference, stored as Long like the endpoint id.
	 */
	public Long getResourceTypeId() { return (Long) getAttributeValue(RESOURCETYPEID_INDEX); }
	public void setResourceTypeId(Long pResourceTypeId) { setAttributeValue(RESOURCETYPEID_INDEX, pResourceTypeId); }
	public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
	public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
	public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }
	public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
	public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
	public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
	public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }
	public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
	/**
	 * The version is read and written as Integer, the only non-Long numeric attribute in this row.
	 */
	public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
	public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
