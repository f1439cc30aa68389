/*
 * Gives typed access to one row of the CMS_CONFIG table. Values sit in attribute slots numbered
 * from CmsConfigTableDef.AttributesEnum, and each getter and setter reads or writes its slot
 * through the inherited attribute methods. A row is tied to a table definition when it is
 * constructed, by default the shared CmsConfigTableDef singleton, and readObject binds it back to
 * that singleton after deserialization. The _INDEX constants are the 0-based attribute slots and
 * the _NAME constants are the enum constant names.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.CmsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * This class is machine generated
 * THIS IS A GENERATED FILE PLEASE DONOT MODIFY OR COMMIT.
 * 
 * Any modifications to this file needs to be added as extensions to {@link CmsConfigDBRow}
 * 
 * 
 */
public class CmsConfigGenDBRow extends FlexDBRow<CmsConfigDataObject, CmsConfigDBRow>
{

	private static final long serialVersionUID = 1L;
	/**
	 * Computed from the enum at class initialization rather than written as literals, so the slots
	 * follow any reordering of AttributesEnum; here CMSCONFIGID_INDEX is 0 and VERSIONNUMBER_INDEX
	 * is 7.
	 */
	public static final int CMSCONFIGID_INDEX = CmsConfigTableDef.AttributesEnum.CmsConfigId.attributeIndex();
	public static final String CMSCONFIGID_NAME = CmsConfigTableDef.AttributesEnum.CmsConfigId.name();
	public static final int AUTOCREATEREQFORAPPROVAL_INDEX = CmsConfigTableDef.AttributesEnum.AutoCreateReqForApproval.attributeIndex();
	public static final String AUTOCREATEREQFORAPPROVAL_NAME = CmsConfigTableDef.AttributesEnum.AutoCreateReqForApproval.name();
	public static final int REQUIREREQFORDEPLOYMENT_INDEX = CmsConfigTableDef.AttributesEnum.RequireReqForDeployment.attributeIndex();
	public static final String REQUIREREQFORDEPLOYMENT_NAME = CmsConfigTableDef.AttributesEnum.RequireReqForDeployment.name();
	public static final int CREATEDON_INDEX = CmsConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CmsConfigTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CmsConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CmsConfigTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CmsConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CmsConfigTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CmsConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CmsConfigTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = CmsConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CmsConfigTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Protected, so rows are made through subclasses or from within this package; this form binds
	 * the row to the shared CmsConfigTableDef instance.
	 */
	protected CmsConfigGenDBRow()
	{
		super(CmsConfigTableDef.singleton());
	}

	/**
	 * Lets a caller supply another definition with the same row type instead of the singleton;
	 * that binding lasts only until the row is deserialized.
	 */
	protected CmsConfigGenDBRow(FlexDBTable<CmsConfigDBRow> pDef)
	{
		super(pDef);
	}

	public static CmsConfigTableDef getTableDef()
	{
		return CmsConfigTableDef.singleton();
	}

	/**
	 * Java serialization calls this while reading a row back. After the default fields are read,
	 * the row is pointed at the singleton definition, so even a row first built with another
	 * definition returns bound to CmsConfigTableDef.
	 */
	private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException
	{
		aInputStream.defaultReadObject();
		setDef(CmsConfigTableDef.singleton());
	}

	/**
	 * The stored value is cast to Long to match the FlexLongDBColumn declared for this attribute.
	 * A value of any other type in the slot makes the cast throw ClassCastException, while a null
	 * value passes the cast and is returned as null.
	 */
	public Long getCmsConfigId()
	{
		return (Long) getAttributeValue(CMSCONFIGID_INDEX);
	}

	public void setCmsConfigId(Long pCmsConfigId)
	{
		setAttributeValue(CMSCONFIGID_INDEX, pCmsConfigId);
	}

	/**
	 * Returned as the stored String with no conversion, matching the FlexStringDBColumn for this
	 * attribute, so callers interpret the text themselves.
	 */
	public String getAutoCreateReqForApproval()
	{
		return (String) getAttributeValue(AUTOCREATEREQFORAPPROVAL_INDEX);
	}

	public void setAutoCreateReqForApproval(String pAutoCreateReqForApproval)
	{
		setAttributeValue(AUTOCREATEREQFORAPPROVAL_INDEX, pAutoCreateReqForApproval);
	}

	public String getRequireReqForDeployment()
	{
		return (String) getAttributeValue(REQUIREREQFORDEPLOYMENT_INDEX);
	}

	public void setRequireReqForDeployment(String pRequireReqForDeployment)
	{
		setAttributeValue(REQUIREREQFORDEPLOYMENT_INDEX, pRequireReqForDeployment);
	}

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
	 * Cast to Integer, matching the FlexIntegerDBColumn declared for VERSION_NUMBER; a Long stored
	 * in this slot would fail the cast.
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
