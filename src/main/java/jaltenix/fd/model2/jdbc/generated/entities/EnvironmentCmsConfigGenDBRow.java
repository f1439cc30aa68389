/*
 * Typed row object for the ENVIRONMENT_CMS_CONFIG table: each getter and setter reads or writes
 * one slot of the generic FlexDBRow attribute storage, addressed by an index taken from
 * EnvironmentCmsConfigTableDef.AttributesEnum. The index and name constants are derived from that
 * enum rather than written as literals, so they stay aligned with the column list the table
 * definition builds. A row is tied to its table definition by the constructor, and again after
 * Java deserialization, when readObject reattaches the shared singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvironmentCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.EnvironmentCmsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class EnvironmentCmsConfigGenDBRow extends FlexDBRow<EnvironmentCmsConfigDataObject,EnvironmentCmsConfigDBRow> {
	private static final long serialVersionUID = 1L;

	/* attribute: EnvironmentCmsConfigId */
	public static final int ENVIRONMENTCMSCONFIGID_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.EnvironmentCmsConfigId.attributeIndex();
	/**
	 * The name constant is the enum constant's own name, the same string initStructure passes as
	 * the last column argument; the index above calls attributeIndex(), so it is computed at class
	 * initialization rather than inlined, and it resolves to 0.
	 */
	public static final String ENVIRONMENTCMSCONFIGID_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.EnvironmentCmsConfigId.name();
	/* attribute: CmsConfigId */
	public static final int CMSCONFIGID_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.CmsConfigId.attributeIndex();
	public static final String CMSCONFIGID_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.CmsConfigId.name();
	/* attribute: DefaultCmsConfigId */
	public static final int DEFAULTCMSCONFIGID_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.DefaultCmsConfigId.attributeIndex();
	public static final String DEFAULTCMSCONFIGID_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.DefaultCmsConfigId.name();
	/* attribute: EnvironmentId */
	public static final int ENVIRONMENTID_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.EnvironmentId.attributeIndex();
	/**
	 * EnvironmentId has ordinal 3, so ENVIRONMENTID_INDEX is 3 while the table definition gives it
	 * column number 4.
	 */
	public static final String ENVIRONMENTID_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.EnvironmentId.name();
	/* attribute: CreatedOn */
	public static final int CREATEDON_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.CreatedOn.name();
	/* attribute: CreatedBy */
	public static final int CREATEDBY_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.CreatedBy.name();
	/* attribute: UpdatedOn */
	public static final int UPDATEDON_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.UpdatedOn.name();
	/* attribute: UpdatedBy */
	public static final int UPDATEDBY_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.UpdatedBy.name();
	/* attribute: VersionNumber */
	public static final int VERSIONNUMBER_INDEX = EnvironmentCmsConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = EnvironmentCmsConfigTableDef.AttributesEnum.VersionNumber.name();
	
	
	/**
	 * Binds the row to the shared table definition; the second constructor lets a caller pass a
	 * different definition for the same row type.
	 */
	protected EnvironmentCmsConfigGenDBRow() {
		super(EnvironmentCmsConfigTableDef.singleton());
	}
	
	protected EnvironmentCmsConfigGenDBRow(FlexDBTable<EnvironmentCmsConfigDBRow> pDef) {
		super(pDef);
	}
	
	/** Accessor TableDef per table */
	public static EnvironmentCmsConfigTableDef getTableDef() {
		// Static, so callers can reach column metadata without a row instance; it returns the same
		// object the no-argument constructor binds.
		return (EnvironmentCmsConfigTableDef.singleton());
	}

	//-----------------------------------------------------------------------------------------------------
	// Loading from a Stream
	//-----------------------------------------------------------------------------------------------------
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Java serialization calls this private hook for this class's part of the stream, and
		// default field restoration has to come first.
		in.defaultReadObject();
		
		// Must init the Table Definition because static definitions are excluded from Serialization
	    setDef(EnvironmentCmsConfigTableDef.singleton());
	}

	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: EnvironmentCmsConfigId
	//-----------------------------------------------------------------------------------------------------
	public Long getEnvironmentCmsConfigId() {   
	    // The cast lets null through and throws ClassCastException if slot 0 holds anything other
	    // than a Long; writes made through the typed setter below always store a Long or null.
	    return (Long)getAttributeValue(ENVIRONMENTCMSCONFIGID_INDEX);
	}
	
	public void setEnvironmentCmsConfigId(Long pEnvironmentCmsConfigId) {   
	    // Writes slot 0 through FlexDBRow, which holds the value; this class keeps no field of its
	    // own for it.
	    setAttributeValue(ENVIRONMENTCMSCONFIGID_INDEX, pEnvironmentCmsConfigId);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: CmsConfigId
	//-----------------------------------------------------------------------------------------------------
	public Long getCmsConfigId() {   
	    return (Long)getAttributeValue(CMSCONFIGID_INDEX);
	}
	
	public void setCmsConfigId(Long pCmsConfigId) {   
	    setAttributeValue(CMSCONFIGID_INDEX, pCmsConfigId);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: DefaultCmsConfigId
	//-----------------------------------------------------------------------------------------------------
	public Long getDefaultCmsConfigId() {   
	    // DefaultCmsConfigId sits in slot 2, next to CmsConfigId in slot 1, and both are Long
	    // values read the same way.
	    return (Long)getAttributeValue(DEFAULTCMSCONFIGID_INDEX);
	}
	
	public void setDefaultCmsConfigId(Long pDefaultCmsConfigId) {   
	    setAttributeValue(DEFAULTCMSCONFIGID_INDEX, pDefaultCmsConfigId);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: EnvironmentId
	//-----------------------------------------------------------------------------------------------------
	public Long getEnvironmentId() {   
	    return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}
	
	public void setEnvironmentId(Long pEnvironmentId) {   
	    setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: CreatedOn
	//-----------------------------------------------------------------------------------------------------
	public Timestamp getCreatedOn() {   
	    // Audit timestamp read from slot 4 as java.sql.Timestamp, matching the timestamp column
	    // the table definition declares for it.
	    return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn(Timestamp pCreatedOn) {   
	    setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: CreatedBy
	//-----------------------------------------------------------------------------------------------------
	public String getCreatedBy() {   
	    // Slot 5; the table definition gives this VARCHAR column a size of 128, and no length
	    // check happens in this getter or its setter.
	    return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy(String pCreatedBy) {   
	    setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: UpdatedOn
	//-----------------------------------------------------------------------------------------------------
	public Timestamp getUpdatedOn() {   
	    return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn(Timestamp pUpdatedOn) {   
	    setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: UpdatedBy
	//-----------------------------------------------------------------------------------------------------
	public String getUpdatedBy() {   
	    return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy(String pUpdatedBy) {   
	    setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	//-----------------------------------------------------------------------------------------------------
	// Attribute Name: VersionNumber
	//-----------------------------------------------------------------------------------------------------
	public Integer getVersionNumber() {   
	    // VersionNumber is the only Integer attribute, in slot 8, matching the integer column type
	    // in the table definition; every other numeric attribute is a Long.
	    return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber(Integer pVersionNumber) {   
	    // Writes slot 8, the highest attribute index this row uses.
	    setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
	

}
