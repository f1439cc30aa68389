/*
 * Wraps one PROJECT_PACKAGE_FILE record as a row whose ten values sit by position in the FlexDBRow
 * base and are reached through typed getters and setters. Each position comes from
 * ProjectPackageFileTableDef.AttributesEnum. The same enum orders the columns in the table
 * definition, so accessor slots and columns line up by ordinal. Rows built with the no-arg
 * constructor, and rows restored by Java deserialization, are tied to the shared singleton table
 * definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectPackageFileDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageFileTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * DBRow implementation for PROJECT_PACKAGE_FILE
 */
public class ProjectPackageFileGenDBRow extends FlexDBRow<ProjectPackageFileDataObject, ProjectPackageFileDBRow>
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each INDEX/NAME pair is read from one enum constant. The index is its ordinal, so
	 * ProjectPackageFileId is 0 and VersionNumber is 9. The name is the constant's Java name, such
	 * as ProjectPackageFileId, while the SQL name PROJECT_PACKAGE_FILE_ID lives in the table
	 * definition.
	 */
	public static final int PROJECTPACKAGEFILEID_INDEX = AttributesEnum.ProjectPackageFileId.attributeIndex();
	public static final String PROJECTPACKAGEFILEID_NAME = AttributesEnum.ProjectPackageFileId.name();
	public static final int DESTRUCTIVE_INDEX = AttributesEnum.Destructive.attributeIndex();
	public static final String DESTRUCTIVE_NAME = AttributesEnum.Destructive.name();
	public static final int PROJECTOBJECTID_INDEX = AttributesEnum.ProjectObjectId.attributeIndex();
	public static final String PROJECTOBJECTID_NAME = AttributesEnum.ProjectObjectId.name();
	public static final int PROJECTPACKAGEID_INDEX = AttributesEnum.ProjectPackageId.attributeIndex();
	public static final String PROJECTPACKAGEID_NAME = AttributesEnum.ProjectPackageId.name();
	public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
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
	 * Binds the row to the shared singleton definition. The constructor below takes any
	 * FlexDBTable of the same row type instead.
	 */
	protected ProjectPackageFileGenDBRow() {
		super(ProjectPackageFileTableDef.singleton());
	}
	
	protected ProjectPackageFileGenDBRow(FlexDBTable<ProjectPackageFileDBRow> pDef) {
		super(pDef);
	}
	
	public static ProjectPackageFileTableDef getTableDef(){ return ProjectPackageFileTableDef.singleton(); }

	/**
	 * Java serialization hook: restores the serialized fields first, then hands setDef the same
	 * singleton the no-arg constructor uses, so a deserialized row is attached to this JVM's
	 * definition instance.
	 */
	private void readObject(ObjectInputStream in)
		throws IOException,
		ClassNotFoundException
	{
		in.defaultReadObject();
		setDef(ProjectPackageFileTableDef.singleton());
	}
	
	/**
	 * Each typed getter casts whatever value sits in its slot. A null slot gives null, and a value
	 * of another type in that slot throws ClassCastException here.
	 */
	public Long getProjectPackageFileId()
	{
		return (Long)getAttributeValue(PROJECTPACKAGEFILEID_INDEX);
	}
	
	/**
	 * Each setter writes through the same slot index its matching getter reads.
	 */
	public void setProjectPackageFileId( Long pProjectPackageFileId )
	{
		setAttributeValue(PROJECTPACKAGEFILEID_INDEX, pProjectPackageFileId);
	}
	/**
	 * Held as a String because the table definition declares this column as CHAR of length 1.
	 */
	public String getDestructive()
	{
		return (String)getAttributeValue(DESTRUCTIVE_INDEX);
	}
	
	public void setDestructive( String pDestructive )
	{
		setAttributeValue(DESTRUCTIVE_INDEX, pDestructive);
	}
	public Long getProjectObjectId()
	{
		return (Long)getAttributeValue(PROJECTOBJECTID_INDEX);
	}
	
	public void setProjectObjectId( Long pProjectObjectId )
	{
		setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId);
	}
	public Long getProjectPackageId()
	{
		return (Long)getAttributeValue(PROJECTPACKAGEID_INDEX);
	}
	
	public void setProjectPackageId( Long pProjectPackageId )
	{
		setAttributeValue(PROJECTPACKAGEID_INDEX, pProjectPackageId);
	}
	/**
	 * SequenceNumber and VersionNumber come back as Integer although their columns are NUMERIC,
	 * matching the FlexIntegerDBColumn chosen in the table definition. The id columns use Long
	 * instead.
	 */
	public Integer getSequenceNumber()
	{
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}
	
	public void setSequenceNumber( Integer pSequenceNumber )
	{
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}
	public Timestamp getCreatedOn()
	{
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn( Timestamp pCreatedOn )
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy()
	{
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy( String pCreatedBy )
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn()
	{
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn( Timestamp pUpdatedOn )
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy()
	{
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy( String pUpdatedBy )
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	public Integer getVersionNumber()
	{
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber( Integer pVersionNumber )
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
