/*
 * Holds one row of CurrentLicenseInfoQuery as a Serializable array indexed by AttributesEnum
 * ordinal. The INDEX constants give each attribute's slot and the NAME constants give its enum
 * name. Each typed getter casts its slot to the Java type of the column class the query registered
 * for it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.license;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class CurrentLicenseInfoQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Derived from the query's enum rather than hard-coded, so slots stay aligned if constants are
	 * reordered; LicenseInfoId is slot 0.
	 */
	public static final int LICENSEINFOID_INDEX = CurrentLicenseInfoQuery.AttributesEnum.LicenseInfoId.attributeIndex();
	public static final String LICENSEINFOID_NAME = CurrentLicenseInfoQuery.AttributesEnum.LicenseInfoId.name();
	public static final int LICENSEKEY_INDEX = CurrentLicenseInfoQuery.AttributesEnum.LicenseKey.attributeIndex();
	public static final String LICENSEKEY_NAME = CurrentLicenseInfoQuery.AttributesEnum.LicenseKey.name();
	public static final int CREATEDON_INDEX = CurrentLicenseInfoQuery.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = CurrentLicenseInfoQuery.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = CurrentLicenseInfoQuery.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = CurrentLicenseInfoQuery.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = CurrentLicenseInfoQuery.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = CurrentLicenseInfoQuery.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = CurrentLicenseInfoQuery.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = CurrentLicenseInfoQuery.AttributesEnum.UpdatedBy.name();
	/**
	 * VersionNumber is the last constant, slot 6 of seven.
	 */
	public static final int VERSIONNUMBER_INDEX = CurrentLicenseInfoQuery.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = CurrentLicenseInfoQuery.AttributesEnum.VersionNumber.name();
	
	
	public CurrentLicenseInfoQueryResultRow() {
		super();
		// Sized from the enum's constant count, here 7, so every INDEX constant from 0 to 6
		// addresses a slot.
		mValues = new Serializable[CurrentLicenseInfoQuery.AttributesEnum.values().length];
	}
	

	/**
	 * @return the licenseInfoId
	 */
	public Long getLicenseInfoId()
	{
		// Casts slot 0 to Long; a value of another type fails with ClassCastException, while null
		// is returned as null.
		return (Long)getAttributeValue(LICENSEINFOID_INDEX);
	}
	


	/**
	 * @return the licenseKey
	 */
	public String getLicenseKey()
	{
		return (String)getAttributeValue(LICENSEKEY_INDEX);
	}
	


	/**
	 * @return the createdOn
	 */
	public Timestamp getCreatedOn()
	{
		// Reads slot 2, the CREATED_ON column registered with Types.TIMESTAMP.
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	


	/**
	 * @return the createdBy
	 */
	public String getCreatedBy()
	{
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	


	/**
	 * @return the updatedOn
	 */
	public Timestamp getUpdatedOn()
	{
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	


	/**
	 * @return the updatedBy
	 */
	public String getUpdatedBy()
	{
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	


	/**
	 * @return the versionNumber
	 */
	public Integer getVersionNumber()
	{
		// Casts slot 6 to Integer, matching the integer column used for VERSION_NUMBER.
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	

	
}
