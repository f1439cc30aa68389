/*
 * Gives typed access to one row of the ITS_API_TEXT table, built on the attribute storage it
 * inherits from FlexDBRow. Each pair of constants maps an attribute to its position and name in
 * ItsApiTextTableDef.AttributesEnum. Each getter and setter reads or writes the value at that
 * position through getAttributeValue or setAttributeValue, and getters cast to the column's Java
 * type. A row is tied to the shared ItsApiTextTableDef instance when it is built, and again after
 * deserialization, so restored rows use the same definition as new ones.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsApiTextDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ItsApiTextDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class ItsApiTextGenDBRow extends FlexDBRow<ItsApiTextDataObject, ItsApiTextDBRow> { 
	private static final long serialVersionUID = 1L;

	/**
	 * Attribute indexes are enum ordinals counted from 0: ItsApiTextId is 0 and VersionNumber is
	 * 8. Each is one less than the column index that ItsApiTextTableDef gives the same attribute.
	 * They are computed from the enum, so reordering its constants changes these values and every
	 * accessor below.
	 */
	public static final int ITSAPITEXTID_INDEX = ItsApiTextTableDef.AttributesEnum.ItsApiTextId.attributeIndex();
	/** attribute name for ItsApiTextId */
	public static final String ITSAPITEXTID_NAME = ItsApiTextTableDef.AttributesEnum.ItsApiTextId.name();

	public static final int ISSUETRACKINGSYSTEMID_INDEX = ItsApiTextTableDef.AttributesEnum.Issuetrackingsystemid.attributeIndex();
	/** attribute name for Issuetrackingsystemid */
	public static final String ISSUETRACKINGSYSTEMID_NAME = ItsApiTextTableDef.AttributesEnum.Issuetrackingsystemid.name();

	public static final int ITSAPITEXT_INDEX = ItsApiTextTableDef.AttributesEnum.ItsApiText.attributeIndex();
	/** attribute name for ItsApiText */
	public static final String ITSAPITEXT_NAME = ItsApiTextTableDef.AttributesEnum.ItsApiText.name();

	public static final int SEQUENCENUMBER_INDEX = ItsApiTextTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	/** attribute name for SequenceNumber */
	public static final String SEQUENCENUMBER_NAME = ItsApiTextTableDef.AttributesEnum.SequenceNumber.name();

	public static final int CREATEDON_INDEX = ItsApiTextTableDef.AttributesEnum.CreatedOn.attributeIndex();
	/** attribute name for CreatedOn */
	public static final String CREATEDON_NAME = ItsApiTextTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = ItsApiTextTableDef.AttributesEnum.CreatedBy.attributeIndex();
	/** attribute name for CreatedBy */
	public static final String CREATEDBY_NAME = ItsApiTextTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = ItsApiTextTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	/** attribute name for UpdatedOn */
	public static final String UPDATEDON_NAME = ItsApiTextTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = ItsApiTextTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	/** attribute name for UpdatedBy */
	public static final String UPDATEDBY_NAME = ItsApiTextTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = ItsApiTextTableDef.AttributesEnum.VersionNumber.attributeIndex();
	/** attribute name for VersionNumber */
	public static final String VERSIONNUMBER_NAME = ItsApiTextTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Binds the row to the shared table definition, the same instance that getTableDef returns.
	 */
	protected ItsApiTextGenDBRow() {
		super( ItsApiTextTableDef.singleton());
	}
	
	/**
	 * Lets a caller bind the row to a table definition other than the shared singleton.
	 */
	protected ItsApiTextGenDBRow( FlexDBTable<ItsApiTextDBRow> pDef) {
		super(pDef);
	}
	
	public static ItsApiTextTableDef getTableDef() {
		return ItsApiTextTableDef.singleton();
	}
	
	/**
	 * Custom deserialization hook: defaultReadObject runs first to restore the serialized fields.
	 * setDef then rebinds the row to the shared definition, as the no-argument constructor would.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException   
	{   
	 	in.defaultReadObject();   
	 	setDef( ItsApiTextTableDef.singleton());
	}   
	
	/**
	 * The cast assumes the value at this index is a Long, as setItsApiTextId stores it; anything
	 * else put there by index would fail here with a ClassCastException.
	 */
	public Long getItsApiTextId() {
		return (Long)getAttributeValue(ITSAPITEXTID_INDEX);
	}

	public void setItsApiTextId( Long pItsApiTextId) {
		setAttributeValue(ITSAPITEXTID_INDEX, pItsApiTextId );
	}
	public Long getIssuetrackingsystemid() {
		return (Long)getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
	}

	public void setIssuetrackingsystemid( Long pIssuetrackingsystemid) {
		setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid );
	}
	/**
	 * The matching column is declared as VARCHAR with size 4000 in ItsApiTextTableDef, but this
	 * setter does no length check.
	 */
	public String getItsApiText() {
		return (String)getAttributeValue(ITSAPITEXT_INDEX);
	}

	public void setItsApiText( String pItsApiText) {
		setAttributeValue(ITSAPITEXT_INDEX, pItsApiText );
	}
	public Integer getSequenceNumber() {
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber( Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber );
	}
	/**
	 * java.sql.Timestamp, matching the FlexTimestampDBColumn declared for CREATED_ON; the same
	 * holds for UpdatedOn below.
	 */
	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn( java.sql.Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn );
	}
	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy( String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy );
	}
	public java.sql.Timestamp getUpdatedOn() {
		return (java.sql.Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn( java.sql.Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn );
	}
	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy( String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy );
	}
	/**
	 * Integer, matching the FlexIntegerDBColumn declared for VERSION_NUMBER, the only column in
	 * this table whose second flag is false.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber( Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber );
	}
}
