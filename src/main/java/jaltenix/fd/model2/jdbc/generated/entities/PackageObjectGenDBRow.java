/*
 * Typed row for the PACKAGE_OBJECT table, holding each attribute in the FlexDBRow slot given by
 * PackageObjectTableDef.AttributesEnum. Each attribute gets a getter and setter that cast to the
 * column's Java type. The index and name constants are computed from the enum when the class
 * initialises, so accessors work by position and the name constants carry the enum spelling. The
 * no-argument constructor binds the row to the shared PackageObjectTableDef instance, and
 * deserialization rebinds it to that same instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageObjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PackageObjectDataObject;

import java.io.IOException;

/**
 * 
 * All attributes of Table : PACKAGE_OBJECT
 * Maps to Database Table : PACKAGE_OBJECT
 * Maps to Java Data Object : PackageObjectDataObject
 * 
 */
public class PackageObjectGenDBRow extends FlexDBRow<PackageObjectDataObject, PackageObjectDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * These are 0-based attribute slots (attributeIndex), not the 1-based column positions used in
	 * the table definition. PACKAGEOBJECTID_INDEX is 0 and HASH_INDEX is 3, while HASH is column 4
	 * in initStructure.
	 */
	public static final int PACKAGEOBJECTID_INDEX = PackageObjectTableDef.AttributesEnum.PackageObjectId.attributeIndex();
	/**
	 * Each _NAME constant holds the enum constant's name, such as "PackageObjectId". That is the
	 * same string PackageObjectTableDef passes as the attribute name when it defines the column.
	 */
	public static final String PACKAGEOBJECTID_NAME = PackageObjectTableDef.AttributesEnum.PackageObjectId.name();
	public static final int DESTRUCTIVE_INDEX = PackageObjectTableDef.AttributesEnum.Destructive.attributeIndex();
	public static final String DESTRUCTIVE_NAME = PackageObjectTableDef.AttributesEnum.Destructive.name();
	public static final int FROMPACKAGEOBJECTID_INDEX = PackageObjectTableDef.AttributesEnum.FromPackageObjectId.attributeIndex();
	public static final String FROMPACKAGEOBJECTID_NAME = PackageObjectTableDef.AttributesEnum.FromPackageObjectId.name();
	public static final int HASH_INDEX = PackageObjectTableDef.AttributesEnum.Hash.attributeIndex();
	public static final String HASH_NAME = PackageObjectTableDef.AttributesEnum.Hash.name();
	public static final int PROJECTOBJECTID_INDEX = PackageObjectTableDef.AttributesEnum.ProjectObjectId.attributeIndex();
	public static final String PROJECTOBJECTID_NAME = PackageObjectTableDef.AttributesEnum.ProjectObjectId.name();
	public static final int PROJECTVERSIONID_INDEX = PackageObjectTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = PackageObjectTableDef.AttributesEnum.ProjectVersionId.name();
	public static final int SCMREVISION_INDEX = PackageObjectTableDef.AttributesEnum.ScmRevision.attributeIndex();
	public static final String SCMREVISION_NAME = PackageObjectTableDef.AttributesEnum.ScmRevision.name();
	public static final int SEQUENCENUMBER_INDEX = PackageObjectTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = PackageObjectTableDef.AttributesEnum.SequenceNumber.name();
	public static final int CREATEDON_INDEX = PackageObjectTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PackageObjectTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PackageObjectTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PackageObjectTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PackageObjectTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PackageObjectTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PackageObjectTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PackageObjectTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PackageObjectTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PackageObjectTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Protected, so only subclasses and this package can create rows this way. Binds the row to
	 * the single shared PACKAGE_OBJECT definition.
	 */
	protected PackageObjectGenDBRow() {
		super(PackageObjectTableDef.singleton());
	}
	
	/**
	 * Lets a subclass bind the row to another PackageObjectDBRow table definition. That binding
	 * does not survive serialization, because readObject resets it to the singleton.
	 */
	protected PackageObjectGenDBRow(FlexDBTable<PackageObjectDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Gives static access to the same definition that the no-argument constructor and readObject
	 * bind to, without needing a row instance.
	 */
	public static PackageObjectTableDef getTableDef() {
		return PackageObjectTableDef.singleton();
	}
	
	/**
	 * Restores the serialized fields first, then points the row at the shared definition. A
	 * deserialized row therefore uses the process's PackageObjectTableDef instance, whatever
	 * definition it was built with.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(PackageObjectTableDef.singleton());
	}
	
	/**
	 * Each getter casts the slot value to the attribute's type. A null passes the cast, but a
	 * value of another type raises ClassCastException here, not in the setter, since the setters
	 * add no type checks of their own.
	 */
	public Long getPackageObjectId(){ return (Long) getAttributeValue(PACKAGEOBJECTID_INDEX); }
	public void setPackageObjectId(Long pPackageObjectId){ setAttributeValue(PACKAGEOBJECTID_INDEX, pPackageObjectId); }
	/**
	 * Handled as a String because its column is declared Types.CHAR and built with
	 * FlexStringDBColumn in PackageObjectTableDef.
	 */
	public  String getDestructive(){ return (String) getAttributeValue(DESTRUCTIVE_INDEX); }
	public void setDestructive(String pDestructive){ setAttributeValue(DESTRUCTIVE_INDEX, pDestructive); }
	public Long getFromPackageObjectId(){ return (Long) getAttributeValue(FROMPACKAGEOBJECTID_INDEX); }
	public void setFromPackageObjectId(Long pFromPackageObjectId){ setAttributeValue(FROMPACKAGEOBJECTID_INDEX, pFromPackageObjectId); }
	public  String getHash(){ return (String) getAttributeValue(HASH_INDEX); }
	public void setHash(String pHash){ setAttributeValue(HASH_INDEX, pHash); }
	public Long getProjectObjectId(){ return (Long) getAttributeValue(PROJECTOBJECTID_INDEX); }
	public void setProjectObjectId(Long pProjectObjectId){ setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId); }
	public Long getProjectVersionId(){ return (Long) getAttributeValue(PROJECTVERSIONID_INDEX); }
	public void setProjectVersionId(Long pProjectVersionId){ setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId); }
	public  String getScmRevision(){ return (String) getAttributeValue(SCMREVISION_INDEX); }
	public void setScmRevision(String pScmRevision){ setAttributeValue(SCMREVISION_INDEX, pScmRevision); }
	/**
	 * SequenceNumber and VersionNumber use Integer, while the id attributes use Long, matching the
	 * Integer and Long column classes in PackageObjectTableDef. Changing the type on only one side
	 * makes these casts fail at run time.
	 */
	public Integer getSequenceNumber(){ return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX); }
	public void setSequenceNumber(Integer pSequenceNumber){ setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber); }
	public java.sql.Timestamp getCreatedOn(){ return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX); }
	public void setCreatedOn(java.sql.Timestamp pCreatedOn){ setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
	public  String getCreatedBy(){ return (String) getAttributeValue(CREATEDBY_INDEX); }
	public void setCreatedBy(String pCreatedBy){ setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
	public java.sql.Timestamp getUpdatedOn(){ return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX); }
	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn){ setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }
	public  String getUpdatedBy(){ return (String) getAttributeValue(UPDATEDBY_INDEX); }
	public void setUpdatedBy(String pUpdatedBy){ setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }
	public Integer getVersionNumber(){ return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
	public void setVersionNumber(Integer pVersionNumber){ setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
