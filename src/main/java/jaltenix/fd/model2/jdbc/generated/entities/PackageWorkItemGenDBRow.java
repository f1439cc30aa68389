/*
 * Typed row for package work items, built on FlexDBRow and indexed by
 * PackageWorkItemTableDef.AttributesEnum. It exposes one cast getter and one setter per attribute,
 * each working on the slot index captured in the constants below. The no-argument constructor
 * binds the row to the shared PackageWorkItemTableDef, and readObject rebinds a deserialized row
 * to that same instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PackageWorkItemDataObject;

import java.io.IOException;

/**
 * 
 * Maps to Java Data Object : PackageWorkItemDataObject
 * 
 */
public class PackageWorkItemGenDBRow extends FlexDBRow<PackageWorkItemDataObject, PackageWorkItemDBRow> {
	private static final long serialVersionUID = 1L;

	/**
	 * Captured once at class initialisation from attributeIndex, the enum ordinal. If the enum
	 * order changes, these follow it, but only after recompilation and class reload.
	 */
	public static final int PACKAGEWORKITEMID_INDEX = PackageWorkItemTableDef.AttributesEnum.PackageWorkItemId.attributeIndex();
	public static final String PACKAGEWORKITEMID_NAME = PackageWorkItemTableDef.AttributesEnum.PackageWorkItemId.name();
	public static final int PROJECTPACKAGEID_INDEX = PackageWorkItemTableDef.AttributesEnum.ProjectPackageId.attributeIndex();
	public static final String PROJECTPACKAGEID_NAME = PackageWorkItemTableDef.AttributesEnum.ProjectPackageId.name();
	public static final int WORKITEMID_INDEX = PackageWorkItemTableDef.AttributesEnum.WorkItemId.attributeIndex();
	public static final String WORKITEMID_NAME = PackageWorkItemTableDef.AttributesEnum.WorkItemId.name();
	public static final int CREATEDON_INDEX = PackageWorkItemTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PackageWorkItemTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PackageWorkItemTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PackageWorkItemTableDef.AttributesEnum.CreatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PackageWorkItemTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PackageWorkItemTableDef.AttributesEnum.VersionNumber.name();

	protected PackageWorkItemGenDBRow() {
		super(PackageWorkItemTableDef.singleton());
	}
	
	/**
	 * Binds to a caller-supplied definition. Deserialization replaces it with the singleton.
	 */
	protected PackageWorkItemGenDBRow(FlexDBTable<PackageWorkItemDBRow> pDef) {
		super(pDef);
	}
	
	public static PackageWorkItemTableDef getTableDef() {
		return PackageWorkItemTableDef.singleton();
	}
	
	/**
	 * Default field restore first, then setDef, so the row again refers to the shared
	 * PackageWorkItemTableDef.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(PackageWorkItemTableDef.singleton());
	}
	
	/**
	 * Getters cast the slot value and let null through. A stored value of another type surfaces as
	 * ClassCastException when it is read, not when it is set.
	 */
	public Long getPackageWorkItemId(){ return (Long) getAttributeValue(PACKAGEWORKITEMID_INDEX); }
	public void setPackageWorkItemId(Long pPackageWorkItemId){ setAttributeValue(PACKAGEWORKITEMID_INDEX, pPackageWorkItemId); }
	public Long getProjectPackageId(){ return (Long) getAttributeValue(PROJECTPACKAGEID_INDEX); }
	public void setProjectPackageId(Long pProjectPackageId){ setAttributeValue(PROJECTPACKAGEID_INDEX, pProjectPackageId); }
	public Long getWorkItemId(){ return (Long) getAttributeValue(WORKITEMID_INDEX); }
	public void setWorkItemId(Long pWorkItemId){ setAttributeValue(WORKITEMID_INDEX, pWorkItemId); }
	public java.sql.Timestamp getCreatedOn(){ return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX); }
	public void setCreatedOn(java.sql.Timestamp pCreatedOn){ setAttributeValue(CREATEDON_INDEX, pCreatedOn); }
	public  String getCreatedBy(){ return (String) getAttributeValue(CREATEDBY_INDEX); }
	public void setCreatedBy(String pCreatedBy){ setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }
	public Integer getVersionNumber(){ return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
	public void setVersionNumber(Integer pVersionNumber){ setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
