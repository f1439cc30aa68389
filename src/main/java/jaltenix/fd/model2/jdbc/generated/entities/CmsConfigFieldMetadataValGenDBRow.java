package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsConfigFieldMetadataValDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsConfigFieldMetadataValDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * <p>CmsConfigFieldMetadataValGenDBRow is base row class that contains attributes and getters/setters for managing the CmsConfigFieldMetadataVal table.  This is a <b>generated</b> class. Do not modify this class. 
 * </p>
 */
public class CmsConfigFieldMetadataValGenDBRow extends FlexDBRow<CmsConfigFieldMetadataValDataObject, CmsConfigFieldMetadataValDBRow> 
{
	/**
	 * The version is fixed at 1, so changing serialized fields without changing it can break
	 * reading rows written by an older build.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * CMSCNFGFIELDMETADATAVALID_INDEX records the column index of the cmsCnfgFieldMetadataValId column.
	 */
	public static final int CMSCNFGFIELDMETADATAVALID_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.CmsCnfgFieldMetadataValId.attributeIndex();

	/**
	 * CMSCNFGFIELDMETADATAVALID_NAME records the column name of the cmsCnfgFieldMetadataValId column.
	 */
	public static final String CMSCNFGFIELDMETADATAVALID_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.CmsCnfgFieldMetadataValId.name();
	
	/**
	 * CMSCONFIGFIELDMETADATAID_INDEX records the column index of the cmsConfigFieldMetadataId column.
	 */
	public static final int CMSCONFIGFIELDMETADATAID_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.CmsConfigFieldMetadataId.attributeIndex();

	/**
	 * CMSCONFIGFIELDMETADATAID_NAME records the column name of the cmsConfigFieldMetadataId column.
	 */
	public static final String CMSCONFIGFIELDMETADATAID_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.CmsConfigFieldMetadataId.name();
	
	/**
	 * CMSCONFIGFIELDMETADATAVAL_INDEX records the column index of the cmsConfigFieldMetadataVal column.
	 */
	public static final int CMSCONFIGFIELDMETADATAVAL_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.CmsConfigFieldMetadataVal.attributeIndex();

	/**
	 * CMSCONFIGFIELDMETADATAVAL_NAME records the column name of the cmsConfigFieldMetadataVal column.
	 */
	public static final String CMSCONFIGFIELDMETADATAVAL_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.CmsConfigFieldMetadataVal.name();
	
	/**
	 * SEQUENCENUMBER_INDEX records the column index of the sequenceNumber column.
	 */
	public static final int SEQUENCENUMBER_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.SequenceNumber.attributeIndex();

	/**
	 * SEQUENCENUMBER_NAME records the column name of the sequenceNumber column.
	 */
	public static final String SEQUENCENUMBER_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.SequenceNumber.name();
	
	/**
	 * CREATEDON_INDEX records the column index of the createdOn column.
	 */
	public static final int CREATEDON_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.CreatedOn.attributeIndex();

	/**
	 * CREATEDON_NAME records the column name of the createdOn column.
	 */
	public static final String CREATEDON_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.CreatedOn.name();
	
	/**
	 * CREATEDBY_INDEX records the column index of the createdBy column.
	 */
	public static final int CREATEDBY_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.CreatedBy.attributeIndex();

	/**
	 * CREATEDBY_NAME records the column name of the createdBy column.
	 */
	public static final String CREATEDBY_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.CreatedBy.name();
	
	/**
	 * UPDATEDON_INDEX records the column index of the updatedOn column.
	 */
	public static final int UPDATEDON_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.UpdatedOn.attributeIndex();

	/**
	 * UPDATEDON_NAME records the column name of the updatedOn column.
	 */
	public static final String UPDATEDON_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.UpdatedOn.name();
	
	/**
	 * UPDATEDBY_INDEX records the column index of the updatedBy column.
	 */
	public static final int UPDATEDBY_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.UpdatedBy.attributeIndex();

	/**
	 * UPDATEDBY_NAME records the column name of the updatedBy column.
	 */
	public static final String UPDATEDBY_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.UpdatedBy.name();
	
	/**
	 * VERSIONNUMBER_INDEX records the column index of the versionNumber column.
	 */
	public static final int VERSIONNUMBER_INDEX = CmsConfigFieldMetadataValTableDef.AttributesEnum.VersionNumber.attributeIndex();

	/**
	 * VERSIONNUMBER_NAME records the column name of the versionNumber column.
	 */
	public static final String VERSIONNUMBER_NAME = CmsConfigFieldMetadataValTableDef.AttributesEnum.VersionNumber.name();
	


	/**
	 * <p>Default empty constructor for the CmsConfigFieldMetadataValGenDBRow object. This is protected so that instances are created through the child class.</p>
	 */
	protected CmsConfigFieldMetadataValGenDBRow()
	{
		// Binds the row to the shared table definition for this table.
		super(CmsConfigFieldMetadataValTableDef.singleton());
	}
	
	/**
	 * Lets a subclass supply a different table definition instead of the shared singleton.
	 */
	protected CmsConfigFieldMetadataValGenDBRow(FlexDBTable<CmsConfigFieldMetadataValDBRow> pDef)
	{
		super(pDef);
	}
	
	/**
	 * Static accessor, so callers can reach column metadata without creating a row.
	 */
	public  static CmsConfigFieldMetadataValTableDef getTableDef()
	{
		return CmsConfigFieldMetadataValTableDef.singleton();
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
    	// Rebinds to the live singleton after deserialization so the restored row and freshly
    	// built rows share one definition.
    	setDef(CmsConfigFieldMetadataValTableDef.singleton());
	}
	
	
	/**
	 * <p><b>getCmsCnfgFieldMetadataValId()</b> returns the value for cmsCnfgFieldMetadataValId, a Long column with JDBC_TYPE 2. This attribute is a NOT Editable and is part of the primary key.</p>
	 */
	public Long getCmsCnfgFieldMetadataValId()
	{
		// The cast assumes the stored value is a Long or null; a value of another type set through
		// the base class would cause a ClassCastException here.
		return (Long)this.getAttributeValue(CMSCNFGFIELDMETADATAVALID_INDEX);
	}
	/**
	<p><b>setCmsCnfgFieldMetadataValId(Long)</b> sets the value for cmsCnfgFieldMetadataValId, a Long column with JDBC_TYPE 2. This attribute is a NOT Editable and is part of the primary key.</p>
	 */
	public void setCmsCnfgFieldMetadataValId(Long pCmsCnfgFieldMetadataValId)
	{
		// This is the primary key, marked NOT Editable in its description, yet the setter writes
		// it directly through setAttributeValue.
		this.setAttributeValue(CMSCNFGFIELDMETADATAVALID_INDEX, pCmsCnfgFieldMetadataValId);
	}
	/**
	 * <p><b>getCmsConfigFieldMetadataId()</b> returns the value for cmsConfigFieldMetadataId, a Long column with JDBC_TYPE 2.</p>
	 */
	public Long getCmsConfigFieldMetadataId()
	{
		return (Long)this.getAttributeValue(CMSCONFIGFIELDMETADATAID_INDEX);
	}
	/**
	<p><b>setCmsConfigFieldMetadataId(Long)</b> sets the value for cmsConfigFieldMetadataId, a Long column with JDBC_TYPE 2.</p>
	 */
	public void setCmsConfigFieldMetadataId(Long pCmsConfigFieldMetadataId)
	{
		this.setAttributeValue(CMSCONFIGFIELDMETADATAID_INDEX, pCmsConfigFieldMetadataId);
	}
	/**
	 * <p><b>getCmsConfigFieldMetadataVal()</b> returns the value for cmsConfigFieldMetadataVal, a String column with JDBC_TYPE 12. This attribute is a Editable.</p>
	 */
	public String getCmsConfigFieldMetadataVal()
	{
		return (String)this.getAttributeValue(CMSCONFIGFIELDMETADATAVAL_INDEX);
	}
	/**
	<p><b>setCmsConfigFieldMetadataVal(String)</b> sets the value for cmsConfigFieldMetadataVal, a String column with JDBC_TYPE 12. This attribute is a Editable.</p>
	 */
	public void setCmsConfigFieldMetadataVal(String pCmsConfigFieldMetadataVal)
	{
		this.setAttributeValue(CMSCONFIGFIELDMETADATAVAL_INDEX, pCmsConfigFieldMetadataVal);
	}
	/**
	 * <p><b>getSequenceNumber()</b> returns the value for sequenceNumber, a Integer column with JDBC_TYPE 2. This attribute is a Editable.</p>
	 */
	public Integer getSequenceNumber()
	{
		// The column is NUMERIC in the database but is held as an Integer, so values beyond the
		// Integer range cannot be represented here.
		return (Integer)this.getAttributeValue(SEQUENCENUMBER_INDEX);
	}
	/**
	<p><b>setSequenceNumber(Integer)</b> sets the value for sequenceNumber, a Integer column with JDBC_TYPE 2. This attribute is a Editable.</p>
	 */
	public void setSequenceNumber(Integer pSequenceNumber)
	{
		this.setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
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
