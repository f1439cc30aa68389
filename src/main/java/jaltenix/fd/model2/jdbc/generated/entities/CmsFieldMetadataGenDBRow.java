/*
 * Gives typed access to a row bound to the CmsFieldMetadataTableDef definition, with one getter
 * and setter pair for each of fifteen attributes. Each accessor reads or writes a slot through the
 * inherited getAttributeValue and setAttributeValue, using an _INDEX constant taken from
 * CmsFieldMetadataTableDef.AttributesEnum. Getters cast the value on the way out. New rows bind to
 * the shared singleton unless another definition is passed, and deserialization always binds them
 * back to that singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsFieldMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * This class is machine generated
 * THIS IS A GENERATED FILE PLEASE DONOT MODIFY OR COMMIT.
 * 
 * Any modifications to this file needs to be added as extensions to {@link CmsFieldMetadataDBRow}
 * 
 * 
 */
public class CmsFieldMetadataGenDBRow extends FlexDBRow<CmsFieldMetadataDataObject, CmsFieldMetadataDBRow>
{

	/**
	 * Java serialization checks this value, so changing it makes rows written before the change
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Slot numbers are read from the enum at class initialization instead of being written as
	 * literals, so they follow any reordering of its constants; each _NAME constant holds the
	 * matching enum constant name.
	 */
	public static final int CMSFIELDMETADATAID_INDEX = CmsFieldMetadataTableDef.AttributesEnum.CmsFieldMetadataId.attributeIndex();
	public static final String CMSFIELDMETADATAID_NAME = CmsFieldMetadataTableDef.AttributesEnum.CmsFieldMetadataId.name();
	public static final int CMSID_INDEX = CmsFieldMetadataTableDef.AttributesEnum.CmsId.attributeIndex();
	public static final String CMSID_NAME = CmsFieldMetadataTableDef.AttributesEnum.CmsId.name();
	public static final int DESCRIPTION_INDEX = CmsFieldMetadataTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = CmsFieldMetadataTableDef.AttributesEnum.Description.name();
	public static final int DISPLAYNAME_INDEX = CmsFieldMetadataTableDef.AttributesEnum.DisplayName.attributeIndex();
	public static final String DISPLAYNAME_NAME = CmsFieldMetadataTableDef.AttributesEnum.DisplayName.name();
	public static final int FIELDCODE_INDEX = CmsFieldMetadataTableDef.AttributesEnum.FieldCode.attributeIndex();
	public static final String FIELDCODE_NAME = CmsFieldMetadataTableDef.AttributesEnum.FieldCode.name();
	public static final int FIELDDATATYPE_INDEX = CmsFieldMetadataTableDef.AttributesEnum.FieldDatatype.attributeIndex();
	public static final String FIELDDATATYPE_NAME = CmsFieldMetadataTableDef.AttributesEnum.FieldDatatype.name();
	public static final int FIELDTYPE_INDEX = CmsFieldMetadataTableDef.AttributesEnum.FieldType.attributeIndex();
	public static final String FIELDTYPE_NAME = CmsFieldMetadataTableDef.AttributesEnum.FieldType.name();
	public static final int ISACTIVE_INDEX = CmsFieldMetadataTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = CmsFieldMetadataTableDef.AttributesEnum.IsActive.name();
	public static final int ISREQUIRED_INDEX = CmsFieldMetadataTableDef.AttributesEnum.IsRequired.attributeIndex();
	public static final String ISREQUIRED_NAME = CmsFieldMetadataTableDef.AttributesEnum.IsRequired.name();
	public static final int SEQUENCENUMBER_INDEX = CmsFieldMetadataTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = CmsFieldMetadataTableDef.AttributesEnum.SequenceNumber.name();
	public static final int CREATEDON_INDEX = CmsFieldMetadataTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CmsFieldMetadataTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CmsFieldMetadataTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CmsFieldMetadataTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CmsFieldMetadataTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CmsFieldMetadataTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CmsFieldMetadataTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CmsFieldMetadataTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = CmsFieldMetadataTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CmsFieldMetadataTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Protected, so instances come from subclasses or from within this package; this form binds
	 * the row to the shared CmsFieldMetadataTableDef instance.
	 */
	protected CmsFieldMetadataGenDBRow()
	{
		super(CmsFieldMetadataTableDef.singleton());
	}

	/**
	 * Accepts another definition with the same row type, which lasts only until the row is
	 * deserialized, when readObject replaces it with the singleton.
	 */
	protected CmsFieldMetadataGenDBRow(FlexDBTable<CmsFieldMetadataDBRow> pDef)
	{
		super(pDef);
	}

	/**
	 * Static, so callers can reach the table definition without holding a row.
	 */
	public static CmsFieldMetadataTableDef getTableDef()
	{
		return CmsFieldMetadataTableDef.singleton();
	}

	/**
	 * Called by Java serialization when a row is read back. The default fields are read first,
	 * then the row is pointed at the singleton definition, whatever definition it was built with.
	 */
	private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException
	{
		aInputStream.defaultReadObject();
		setDef(CmsFieldMetadataTableDef.singleton());
	}

	/**
	 * The stored value is cast to Long, so a slot holding a value of any other type makes this
	 * throw ClassCastException, while a null value is returned as null.
	 */
	public Long getCmsFieldMetadataId()
	{
		return (Long) getAttributeValue(CMSFIELDMETADATAID_INDEX);
	}

	public void setCmsFieldMetadataId(Long pCmsFieldMetadataId)
	{
		setAttributeValue(CMSFIELDMETADATAID_INDEX, pCmsFieldMetadataId);
	}

	public Long getCmsId()
	{
		return (Long) getAttributeValue(CMSID_INDEX);
	}

	public void setCmsId(Long pCmsId)
	{
		setAttributeValue(CMSID_INDEX, pCmsId);
	}

	public String getDescription()
	{
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription)
	{
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	public String getDisplayName()
	{
		return (String) getAttributeValue(DISPLAYNAME_INDEX);
	}

	public void setDisplayName(String pDisplayName)
	{
		setAttributeValue(DISPLAYNAME_INDEX, pDisplayName);
	}

	public String getFieldCode()
	{
		return (String) getAttributeValue(FIELDCODE_INDEX);
	}

	public void setFieldCode(String pFieldCode)
	{
		setAttributeValue(FIELDCODE_INDEX, pFieldCode);
	}

	public String getFieldDatatype()
	{
		return (String) getAttributeValue(FIELDDATATYPE_INDEX);
	}

	public void setFieldDatatype(String pFieldDatatype)
	{
		setAttributeValue(FIELDDATATYPE_INDEX, pFieldDatatype);
	}

	public String getFieldType()
	{
		return (String) getAttributeValue(FIELDTYPE_INDEX);
	}

	public void setFieldType(String pFieldType)
	{
		setAttributeValue(FIELDTYPE_INDEX, pFieldType);
	}

	/**
	 * The flag is stored and returned as a String, not converted to a boolean, so callers compare
	 * the text themselves; IsRequired works the same way.
	 */
	public String getIsActive()
	{
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive)
	{
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getIsRequired()
	{
		return (String) getAttributeValue(ISREQUIRED_INDEX);
	}

	public void setIsRequired(String pIsRequired)
	{
		setAttributeValue(ISREQUIRED_INDEX, pIsRequired);
	}

	/**
	 * Cast to Integer rather than Long, so a Long stored in this slot would fail the cast, even
	 * though the identifiers above are read as Long.
	 */
	public Integer getSequenceNumber()
	{
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	/**
	 * Setters store whatever is passed, including null, with no check in this class; any checking
	 * rests with setAttributeValue.
	 */
	public void setSequenceNumber(Integer pSequenceNumber)
	{
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	/**
	 * Timestamps are cast to java.sql.Timestamp, so a plain java.util.Date stored here that is not
	 * a Timestamp would make the cast throw.
	 */
	public java.sql.Timestamp getCreatedOn()
	{
		return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(java.sql.Timestamp pCreatedOn)
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy()
	{
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy)
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public java.sql.Timestamp getUpdatedOn()
	{
		return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn)
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy()
	{
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy)
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * The version number is read and written like any other attribute; nothing in this row changes
	 * it on its own.
	 */
	public Integer getVersionNumber()
	{
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
