/*
 * Typed row for the LICENSE_INFO table: each getter and setter reads or writes one slot of the
 * attribute storage inherited from FlexDBRow, chosen by a zero-based index taken from
 * LicenseInfoTableDef.AttributesEnum. A row is bound to a table definition when it is built,
 * normally the shared LicenseInfoTableDef singleton, and it is bound to that singleton again after
 * Java deserialization. Values are found by position alone, so these constants, the enum order and
 * the table's column list must stay in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.LicenseInfoDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.LicenseInfoDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class LicenseInfoGenDBRow extends FlexDBRow<LicenseInfoDataObject, LicenseInfoDBRow>
{
	private static final long	serialVersionUID			= 1L;


	/**
	 * Each _INDEX constant is the enum constant's ordinal and each _NAME is its exact name; for
	 * example LicenseInfoId gives 0 and "LicenseInfoId", and CreatedOn gives 2 and "CreatedOn".
	 */
	public static final int		LICENSEINFOID_INDEX			= LicenseInfoTableDef.AttributesEnum.LicenseInfoId.attributeIndex();
	public static final String	LICENSEINFOID_NAME			= LicenseInfoTableDef.AttributesEnum.LicenseInfoId.name();
	
	public static final int		LICENSEKEY_INDEX			= LicenseInfoTableDef.AttributesEnum.LicenseKey.attributeIndex();
	public static final String	LICENSEKEY_NAME				= LicenseInfoTableDef.AttributesEnum.LicenseKey.name();
	
	public static final int		CREATEDON_INDEX				= LicenseInfoTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String	CREATEDON_NAME				= LicenseInfoTableDef.AttributesEnum.CreatedOn.name();
	
	public static final int		CREATEDBY_INDEX				= LicenseInfoTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String	CREATEDBY_NAME				= LicenseInfoTableDef.AttributesEnum.CreatedBy.name();
	
	public static final int		UPDATEDON_INDEX				= LicenseInfoTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String	UPDATEDON_NAME				= LicenseInfoTableDef.AttributesEnum.UpdatedOn.name();
	
	public static final int		UPDATEDBY_INDEX				= LicenseInfoTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String	UPDATEDBY_NAME				= LicenseInfoTableDef.AttributesEnum.UpdatedBy.name();
	
	public static final int		VERSIONNUMBER_INDEX			= LicenseInfoTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String	VERSIONNUMBER_NAME			= LicenseInfoTableDef.AttributesEnum.VersionNumber.name();
	

	/**
	 * Binds the new row to the shared singleton, so rows made this way all share one definition
	 * instance.
	 */
	protected LicenseInfoGenDBRow()
	{
		super(LicenseInfoTableDef.singleton());
	}

	/**
	 * Accepts another definition, but the accessors below still use fixed indexes, so the supplied
	 * definition must keep the same attribute order.
	 */
	protected LicenseInfoGenDBRow(FlexDBTable<LicenseInfoDBRow> pDef)
	{
		super(pDef);
	}

	public static LicenseInfoTableDef getTableDef()
	{
		return LicenseInfoTableDef.singleton();
	}

	/**
	 * The default fields are read first, then the row is bound to the singleton, so a deserialized
	 * row uses the same definition instance as rows built by the no-arg constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		setDef(LicenseInfoTableDef.singleton());
	}

	/**
	 * Returns whatever sits in the LicenseInfoId slot, cast to Long; an empty slot gives null, and
	 * a value of another type stored there throws ClassCastException.
	 */
	public Long getLicenseInfoId()
	{
		return (Long) getAttributeValue(LICENSEINFOID_INDEX);
	}
	public void setLicenseInfoId(Long pLicenseInfoId)
	{
		setAttributeValue(LICENSEINFOID_INDEX, pLicenseInfoId);
	}
	
	public String getLicenseKey()
	{
		return (String) getAttributeValue(LICENSEKEY_INDEX);
	}
	public void setLicenseKey(String pLicenseKey)
	{
		setAttributeValue(LICENSEKEY_INDEX, pLicenseKey);
	}
	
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
	 * The version number is held as Integer rather than Long, so callers that unbox it to int must
	 * handle null.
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
