package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsConfigFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsConfigFieldMetadataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * <p>CmsConfigFieldMetadataGenDBRow is base row class that contains attributes and getters/setters for managing the CmsConfigFieldMetadata table.  This is a <b>generated</b> class. Do not modify this class. 
 * </p>
 */
public class CmsConfigFieldMetadataGenDBRow extends FlexDBRow<CmsConfigFieldMetadataDataObject, CmsConfigFieldMetadataDBRow> 
{
	/**
	 * The version is fixed at 1, so changing serialized fields without changing it can break
	 * reading rows written by an older build.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * CMSCONFIGFIELDMETADATAID_INDEX records the column index of the cmsConfigFieldMetadataId column.
	 */
	public static final int CMSCONFIGFIELDMETADATAID_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.CmsConfigFieldMetadataId.attributeIndex();

	/**
	 * CMSCONFIGFIELDMETADATAID_NAME records the column name of the cmsConfigFieldMetadataId column.
	 */
	public static final String CMSCONFIGFIELDMETADATAID_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.CmsConfigFieldMetadataId.name();
	
	/**
	 * CMSCONFIGID_INDEX records the column index of the cmsConfigId column.
	 */
	public static final int CMSCONFIGID_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.CmsConfigId.attributeIndex();

	/**
	 * CMSCONFIGID_NAME records the column name of the cmsConfigId column.
	 */
	public static final String CMSCONFIGID_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.CmsConfigId.name();
	
	/**
	 * CMSFIELDMETADATAID_INDEX records the column index of the cmsFieldMetadataId column.
	 */
	public static final int CMSFIELDMETADATAID_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.CmsFieldMetadataId.attributeIndex();

	/**
	 * CMSFIELDMETADATAID_NAME records the column name of the cmsFieldMetadataId column.
	 */
	public static final String CMSFIELDMETADATAID_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.CmsFieldMetadataId.name();
	
	/**
	 * CREATEDON_INDEX records the column index of the createdOn column.
	 */
	public static final int CREATEDON_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.CreatedOn.attributeIndex();

	/**
	 * CREATEDON_NAME records the column name of the createdOn column.
	 */
	public static final String CREATEDON_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.CreatedOn.name();
	
	/**
	 * CREATEDBY_INDEX records the column index of the createdBy column.
	 */
	public static final int CREATEDBY_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.CreatedBy.attributeIndex();

	/**
	 * CREATEDBY_NAME records the column name of the createdBy column.
	 */
	public static final String CREATEDBY_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.CreatedBy.name();
	
	/**
	 * UPDATEDON_INDEX records the column index of the updatedOn column.
	 */
	public static final int UPDATEDON_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	/**
	 * UPDATEDON_NAME records the column name of the updatedOn column.
	 */
	public static final String UPDATEDON_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.UpdatedOn.name();
	
	/**
	 * UPDATEDBY_INDEX records the column index of the updatedBy column.
	 */
	public static final int UPDATEDBY_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	/**
	 * UPDATEDBY_NAME records the column name of the updatedBy column.
	 */
	public static final String UPDATEDBY_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.UpdatedBy.name();
	
	/**
	 * VERSIONNUMBER_INDEX records the column index of the versionNumber column.
	 */
	public static final int VERSIONNUMBER_INDEX = CmsConfigFieldMetadataTableDef.AttributesEnum.VersionNumber.attributeIndex();

	/**
	 * VERSIONNUMBER_NAME records the column name of the versionNumber column.
	 */
	public static final String VERSIONNUMBER_NAME = CmsConfigFieldMetadataTableDef.AttributesEnum.VersionNumber.name();
	


	/**
	 * <p>Default empty constructor for the CmsConfigFieldMetadataGenDBRow object. This is protected so that instances are created through the child class.</p>
	 */
	protected CmsConfigFieldMetadataGenDBRow()
	{
		// Binds the row to the shared table definition; subclasses that pass null here would leave
		// the row without column metadata.
		super(CmsConfigFieldMetadataTableDef.singleton());
	}
	
	/**
	 * Lets a subclass supply a different table definition instead of the shared singleton.
	 */
	protected CmsConfigFieldMetadataGenDBRow(FlexDBTable<CmsConfigFieldMetadataDBRow> pDef)
	{
		super(pDef);
	}
	
	/**
	 * Static accessor, so callers can reach column metadata without creating a row.
	 */
	public  static CmsConfigFieldMetadataTableDef getTableDef()
	{
		return CmsConfigFieldMetadataTableDef.singleton();
	}
	
	/**
	 * <p>This is the java serialization method for this row class, which must re-assign the singleton instance of the table def after deserialization.</p>
	 * @param in ObjectInputStream
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
    	// The default fields must be read before setDef runs, so the definition set here is not
    	// overwritten by stream data.
    	in.defaultReadObject();
    	// Rebinds to the live singleton after deserialization so every row in the JVM refers to
    	// one table definition.
    	setDef(CmsConfigFieldMetadataTableDef.singleton());
	}
	
	
	/**
	 * <p><b>getCmsConfigFieldMetadataId()</b> returns the value for cmsConfigFieldMetadataId, a Long column with JDBC_TYPE 2. This attribute is a NOT Editable and is part of the primary key.</p>
	 */
	public Long getCmsConfigFieldMetadataId()
	{
		// The cast assumes the stored value is a Long or null; a value of another type set through
		// the base class would cause a ClassCastException here.
		return (Long)this.getAttributeValue(CMSCONFIGFIELDMETADATAID_INDEX);
	}
	/**
	<p><b>setCmsConfigFieldMetadataId(Long)</b> sets the value for cmsConfigFieldMetadataId, a Long column with JDBC_TYPE 2. This attribute is a NOT Editable and is part of the primary key.</p>
	 */
	public void setCmsConfigFieldMetadataId(Long pCmsConfigFieldMetadataId)
	{
		this.setAttributeValue(CMSCONFIGFIELDMETADATAID_INDEX, pCmsConfigFieldMetadataId);
	}
	/**
	 * <p><b>getCmsConfigId()</b> returns the value for cmsConfigId, a Long column with JDBC_TYPE 2.</p>
	 */
	public Long getCmsConfigId()
	{
		return (Long)this.getAttributeValue(CMSCONFIGID_INDEX);
	}
	/**
	<p><b>setCmsConfigId(Long)</b> sets the value for cmsConfigId, a Long column with JDBC_TYPE 2.</p>
	 */
	public void setCmsConfigId(Long pCmsConfigId)
	{
		this.setAttributeValue(CMSCONFIGID_INDEX, pCmsConfigId);
	}
	/**
	 * <p><b>getCmsFieldMetadataId()</b> returns the value for cmsFieldMetadataId, a Long column with JDBC_TYPE 2.</p>
	 */
	public Long getCmsFieldMetadataId()
	{
		return (Long)this.getAttributeValue(CMSFIELDMETADATAID_INDEX);
	}
	/**
	<p><b>setCmsFieldMetadataId(Long)</b> sets the value for cmsFieldMetadataId, a Long column with JDBC_TYPE 2.</p>
	 */
	public void setCmsFieldMetadataId(Long pCmsFieldMetadataId)
	{
		this.setAttributeValue(CMSFIELDMETADATAID_INDEX, pCmsFieldMetadataId);
	}
	/**
	 * <p><b>getCreatedOn()</b> returns the value for createdOn, a Timestamp column with JDBC_TYPE 93. This attribute is a Editable.</p>
	 */
	public Timestamp getCreatedOn()
	{
		return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
	}
	/**
	<p><b>setCreatedOn(Timestamp)</b> sets the value for createdOn, a Timestamp column with JDBC_TYPE 93. This attribute is a Editable.</p>
	 */
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	/**
	 * <p><b>getCreatedBy()</b> returns the value for createdBy, a String column with JDBC_TYPE 12. This attribute is a Editable.</p>
	 */
	public String getCreatedBy()
	{
		return (String)this.getAttributeValue(CREATEDBY_INDEX);
	}
	/**
	<p><b>setCreatedBy(String)</b> sets the value for createdBy, a String column with JDBC_TYPE 12. This attribute is a Editable.</p>
	 */
	public void setCreatedBy(String pCreatedBy)
	{
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	/**
	 * <p><b>getUpdatedOn()</b> returns the value for updatedOn, a Timestamp column with JDBC_TYPE 93. This attribute is a Editable.</p>
	 */
	public Timestamp getUpdatedOn()
	{
		return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
	}
	/**
	<p><b>setUpdatedOn(Timestamp)</b> sets the value for updatedOn, a Timestamp column with JDBC_TYPE 93. This attribute is a Editable.</p>
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	/**
	 * <p><b>getUpdatedBy()</b> returns the value for updatedBy, a String column with JDBC_TYPE 12. This attribute is a Editable.</p>
	 */
	public String getUpdatedBy()
	{
		return (String)this.getAttributeValue(UPDATEDBY_INDEX);
	}
	/**
	<p><b>setUpdatedBy(String)</b> sets the value for updatedBy, a String column with JDBC_TYPE 12. This attribute is a Editable.</p>
	 */
	public void setUpdatedBy(String pUpdatedBy)
	{
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	/**
	 * <p><b>getVersionNumber()</b> returns the value for versionNumber, a Integer column with JDBC_TYPE 2. This attribute is a Editable.</p>
	 */
	public Integer getVersionNumber()
	{
		// The column is NUMERIC in the database but is held as an Integer, so values beyond the
		// Integer range cannot be represented here.
		return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
	}
	/**
	<p><b>setVersionNumber(Integer)</b> sets the value for versionNumber, a Integer column with JDBC_TYPE 2. This attribute is a Editable.</p>
	 */
	public void setVersionNumber(Integer pVersionNumber)
	{
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
}
