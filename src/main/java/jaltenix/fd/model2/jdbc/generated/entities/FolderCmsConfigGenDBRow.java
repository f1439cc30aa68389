/*
 * Typed row for the FOLDER_CMS_CONFIG table. Its accessors map ten attributes onto 0-based slots
 * of FlexDBRow's generic storage, using the enum ordinals of FolderCmsConfigTableDef as indexes.
 * Four identifier attributes are carried as Long, the override flag as text, audit times as
 * Timestamp and the version as Integer, each cast back from Object on read. The row binds to the
 * shared FolderCmsConfigTableDef singleton when built with no arguments and again after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FolderCmsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FolderCmsConfigGenDBRow extends FlexDBRow<FolderCmsConfigDataObject, FolderCmsConfigDBRow>
{
	private static final long serialVersionUID = 1L;

	/**
	 * FolderId is ordinal 0 and VersionNumber is ordinal 9, so indexes run from 0 to 9 in enum
	 * order and move if that order changes.
	 */
	public static final int FOLDERID_INDEX = FolderCmsConfigTableDef.AttributesEnum.FolderId.attributeIndex();
	/**
	 * Each _NAME is the enum constant's spelling, e.g. "Isoverridden", which is the same attribute
	 * name handed to its column definition.
	 */
	public static final String FOLDERID_NAME = FolderCmsConfigTableDef.AttributesEnum.FolderId.name();

	public static final int CMSCONFIGID_INDEX = FolderCmsConfigTableDef.AttributesEnum.CmsConfigId.attributeIndex();
	public static final String CMSCONFIGID_NAME = FolderCmsConfigTableDef.AttributesEnum.CmsConfigId.name();

	public static final int INSTANCECMSCONFIGID_INDEX = FolderCmsConfigTableDef.AttributesEnum.InstanceCmsConfigId.attributeIndex();
	public static final String INSTANCECMSCONFIGID_NAME = FolderCmsConfigTableDef.AttributesEnum.InstanceCmsConfigId.name();

	public static final int INSTANCEID_INDEX = FolderCmsConfigTableDef.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = FolderCmsConfigTableDef.AttributesEnum.InstanceId.name();

	public static final int ISOVERRIDDEN_INDEX = FolderCmsConfigTableDef.AttributesEnum.Isoverridden.attributeIndex();
	public static final String ISOVERRIDDEN_NAME = FolderCmsConfigTableDef.AttributesEnum.Isoverridden.name();

	public static final int CREATEDON_INDEX = FolderCmsConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FolderCmsConfigTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = FolderCmsConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FolderCmsConfigTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = FolderCmsConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FolderCmsConfigTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = FolderCmsConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FolderCmsConfigTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = FolderCmsConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FolderCmsConfigTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the singleton returned by getTableDef.
	 */
	protected FolderCmsConfigGenDBRow()
	{
		super(getTableDef());
	}

	/**
	 * For a caller that supplies its own FlexDBTable over FolderCmsConfigDBRow rows instead of the
	 * singleton.
	 */
	protected FolderCmsConfigGenDBRow(FlexDBTable<FolderCmsConfigDBRow> pDef)
	{
		super(pDef);
	}

	public static FolderCmsConfigTableDef getTableDef()
	{
		return FolderCmsConfigTableDef.singleton();
	}

	//for de-serialization reinit the row def
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Fields are restored first. The definition is then reset to this JVM's singleton, so a
		// deserialized row shares it with locally built rows.
		in.defaultReadObject();
		setDef(FolderCmsConfigTableDef.singleton());
	}

	public Long getFolderId() 
	{
		// The cast passes null and Long values through; a value of another type in slot 0, such as
		// an Integer, makes it throw ClassCastException.
		return (Long) getAttributeValue(FOLDERID_INDEX);
	}

	public void setFolderId(Long pFolderId) 
	{
		setAttributeValue(FOLDERID_INDEX, pFolderId);
	}

	public Long getCmsConfigId() 
	{
		return (Long) getAttributeValue(CMSCONFIGID_INDEX);
	}

	public void setCmsConfigId(Long pCmsConfigId) 
	{
		setAttributeValue(CMSCONFIGID_INDEX, pCmsConfigId);
	}

	/**
	 * Held separately from CmsConfigId; each comes from its own NUMERIC column of size 20,
	 * INSTANCE_CMS_CONFIG_ID and CMS_CONFIG_ID.
	 */
	public Long getInstanceCmsConfigId() 
	{
		return (Long) getAttributeValue(INSTANCECMSCONFIGID_INDEX);
	}

	public void setInstanceCmsConfigId(Long pInstanceCmsConfigId) 
	{
		setAttributeValue(INSTANCECMSCONFIGID_INDEX, pInstanceCmsConfigId);
	}

	public Long getInstanceId() 
	{
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}

	public void setInstanceId(Long pInstanceId) 
	{
		setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}

	/**
	 * Text rather than Boolean, matching the one-character CHAR column ISOVERRIDDEN. The
	 * accessor's spelling follows the enum constant Isoverridden.
	 */
	public String getIsoverridden() 
	{
		return (String) getAttributeValue(ISOVERRIDDEN_INDEX);
	}

	public void setIsoverridden(String pIsoverridden) 
	{
		setAttributeValue(ISOVERRIDDEN_INDEX, pIsoverridden);
	}

	/**
	 * Timestamp slots pair with the FlexTimestampDBColumn entries for CREATED_ON and UPDATED_ON.
	 */
	public Timestamp getCreatedOn() 
	{
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) 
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

	public Timestamp getUpdatedOn() 
	{
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) 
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
	 * Integer, matching the FlexIntegerDBColumn of size 8 declared for VERSION_NUMBER, unlike the
	 * Long identifier slots.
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
