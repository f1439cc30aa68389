/*
 * Typed row object for the InstEndpoint table, built on the generic FlexDBRow value store. Static
 * fields capture each attribute's index and name from InstEndpointTableDef's enum when the class
 * initializes, and every getter and setter passes its index to getAttributeValue or
 * setAttributeValue, casting the result to the column's Java type. New rows bind to the shared
 * table definition unless a constructor is given another one, and deserialization rebinds them to
 * that shared definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstEndpointDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.InstEndpointDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * **** WARNING GENERATED CODE, DO NOT MODIFY ****
 * Row accessors for the InstEndpoint table.
 */
public class InstEndpointGenDBRow extends FlexDBRow<InstEndpointDataObject, InstEndpointDBRow> {

	/**
	 * Fixed stream version; changing it makes rows serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L ;
	/**
	 * Index and name pairs are read from the table definition's enum during class initialization
	 * rather than written as literals, so they follow that enum's order; each _NAME is the enum
	 * constant's name.
	 */
	public static final int INSTENDPOINTID_INDEX = InstEndpointTableDef.AttributesEnum.InstEndpointId.attributeIndex();
	public static final String INSTENDPOINTID_NAME = InstEndpointTableDef.AttributesEnum.InstEndpointId.name();
	public static final int ENDPOINTID_INDEX = InstEndpointTableDef.AttributesEnum.EndpointId.attributeIndex();
	public static final String ENDPOINTID_NAME = InstEndpointTableDef.AttributesEnum.EndpointId.name();
	public static final int INSTANCEID_INDEX = InstEndpointTableDef.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = InstEndpointTableDef.AttributesEnum.InstanceId.name();
	public static final int CREATEDON_INDEX = InstEndpointTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = InstEndpointTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = InstEndpointTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = InstEndpointTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = InstEndpointTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = InstEndpointTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = InstEndpointTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = InstEndpointTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = InstEndpointTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = InstEndpointTableDef.AttributesEnum.VersionNumber.name();


	
	protected InstEndpointGenDBRow() {
		// Default rows share the single InstEndpointTableDef instance.
		super(InstEndpointTableDef.singleton());
	}

	
	/**
	 * Allows a row to be built against a definition other than the singleton.
	 */
	protected InstEndpointGenDBRow(FlexDBTable<InstEndpointDBRow> pDef) {
		super(pDef);
	}
	
	
	public static InstEndpointTableDef getTableDef() {
		// Static access to the definition, so callers need no row instance to reach it.
		return InstEndpointTableDef.singleton();
	}
	
	
	/**
	 * defaultReadObject restores this class's serialized state first, and setDef then points the
	 * row at the shared definition so deserialized rows use the same definition object as newly
	 * built ones.
	 */
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// on reading serialized instances, reset to the Singleton, discarding any read-in def
		setDef(InstEndpointTableDef.singleton());
	}

	
	// Attribute Accessors
	public Long getInstEndpointId() { return (Long) getAttributeValue(INSTENDPOINTID_INDEX); }
	/**
	 * Getters cast whatever is stored at the index, so a null yields null while a value of another
	 * type causes a ClassCastException on read; setters store the value at that index unchecked.
	 */
	public void setInstEndpointId(Long pInstEndpointId) { setAttributeValue(INSTENDPOINTID_INDEX, pInstEndpointId); }
	/**
	 * The endpoint and instance references are both Long values, like the row's own id.
	 */
	public Long getEndpointId() { return (Long) getAttributeValue(ENDPOINTID_INDEX); }
	public void setEndpointId(Long pEndpointId) { setAttributeValue(ENDPOINTID_INDEX, pEndpointId); }
	public Long getInstanceId() { return (Long) getAttributeValue(INSTANCEID_INDEX); }
	public void setInstanceId(Long pInstanceId) { setAttributeValue(INSTANCEID_INDEX, pInstanceId); }
	public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
	public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
	public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }
	public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
	public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
	public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
	public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }
	public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
	/**
	 * The version is the only Integer attribute; all others here are Long, Timestamp or String.
	 */
	public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
	public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
