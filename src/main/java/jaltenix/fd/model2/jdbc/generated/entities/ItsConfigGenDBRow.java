/*
 * Gives typed access to one row of the ITS_CONFIG table on top of the attribute storage it
 * inherits from FlexDBRow. The twelve index constants come from the ordinals of
 * ItsConfigTableDef.AttributesEnum. Every accessor reads or writes the value at its index through
 * getAttributeValue or setAttributeValue, and getters cast to the declared Java type. A row is
 * bound to the shared ItsConfigTableDef instance when it is built and again when it is
 * deserialized, so all rows share one definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class ItsConfigGenDBRow extends FlexDBRow<ItsConfigDataObject, ItsConfigDBRow> { 
	private static final long serialVersionUID = 1L;

	/**
	 * Attribute indexes are enum ordinals counted from 0: ItsConfigId is 0, TicketNumberPattern is
	 * 6 and VersionNumber is 11. Each is one less than the column index that ItsConfigTableDef
	 * gives the same attribute. Inserting an enum constant in the middle shifts every later index
	 * and the accessors that use it.
	 */
	public static final int ITSCONFIGID_INDEX = ItsConfigTableDef.AttributesEnum.ItsConfigId.attributeIndex();
	/** attribute name for ItsConfigId */
	public static final String ITSCONFIGID_NAME = ItsConfigTableDef.AttributesEnum.ItsConfigId.name();

	public static final int INSTANCEID_INDEX = ItsConfigTableDef.AttributesEnum.InstanceId.attributeIndex();
	/** attribute name for InstanceId */
	public static final String INSTANCEID_NAME = ItsConfigTableDef.AttributesEnum.InstanceId.name();

	public static final int ISSUETRACKINGSYSTEMID_INDEX = ItsConfigTableDef.AttributesEnum.Issuetrackingsystemid.attributeIndex();
	/** attribute name for Issuetrackingsystemid */
	public static final String ISSUETRACKINGSYSTEMID_NAME = ItsConfigTableDef.AttributesEnum.Issuetrackingsystemid.name();

	public static final int ISACTIVE_INDEX = ItsConfigTableDef.AttributesEnum.IsActive.attributeIndex();
	/** attribute name for IsActive */
	public static final String ISACTIVE_NAME = ItsConfigTableDef.AttributesEnum.IsActive.name();

	public static final int OBJECTID_INDEX = ItsConfigTableDef.AttributesEnum.ObjectId.attributeIndex();
	/** attribute name for ObjectId */
	public static final String OBJECTID_NAME = ItsConfigTableDef.AttributesEnum.ObjectId.name();

	public static final int OBJECTTYPE_INDEX = ItsConfigTableDef.AttributesEnum.ObjectType.attributeIndex();
	/** attribute name for ObjectType */
	public static final String OBJECTTYPE_NAME = ItsConfigTableDef.AttributesEnum.ObjectType.name();

	public static final int TICKETNUMBERPATTERN_INDEX = ItsConfigTableDef.AttributesEnum.TicketNumberPattern.attributeIndex();
	/** attribute name for TicketNumberPattern */
	public static final String TICKETNUMBERPATTERN_NAME = ItsConfigTableDef.AttributesEnum.TicketNumberPattern.name();

	public static final int CREATEDON_INDEX = ItsConfigTableDef.AttributesEnum.CreatedOn.attributeIndex();
	/** attribute name for CreatedOn */
	public static final String CREATEDON_NAME = ItsConfigTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = ItsConfigTableDef.AttributesEnum.CreatedBy.attributeIndex();
	/** attribute name for CreatedBy */
	public static final String CREATEDBY_NAME = ItsConfigTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = ItsConfigTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	/** attribute name for UpdatedOn */
	public static final String UPDATEDON_NAME = ItsConfigTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = ItsConfigTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	/** attribute name for UpdatedBy */
	public static final String UPDATEDBY_NAME = ItsConfigTableDef.AttributesEnum.UpdatedBy.name();

	public static final int VERSIONNUMBER_INDEX = ItsConfigTableDef.AttributesEnum.VersionNumber.attributeIndex();
	/** attribute name for VersionNumber */
	public static final String VERSIONNUMBER_NAME = ItsConfigTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Binds the row to the shared definition returned by getTableDef.
	 */
	protected ItsConfigGenDBRow() {
		super( ItsConfigTableDef.singleton());
	}
	
	/**
	 * Lets a caller supply a table definition other than the shared singleton.
	 */
	protected ItsConfigGenDBRow( FlexDBTable<ItsConfigDBRow> pDef) {
		super(pDef);
	}
	
	public static ItsConfigTableDef getTableDef() {
		return ItsConfigTableDef.singleton();
	}
	
	/**
	 * defaultReadObject restores the serialized fields first. setDef then points the restored row
	 * at the shared ItsConfigTableDef, matching rows made by the no-argument constructor.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException   
	{   
	 	in.defaultReadObject();   
	 	setDef( ItsConfigTableDef.singleton());
	}   
	
	/**
	 * The cast assumes a Long was stored at this index, as setItsConfigId does; another type
	 * stored by index would raise a ClassCastException here.
	 */
	public Long getItsConfigId() {
		return (Long)getAttributeValue(ITSCONFIGID_INDEX);
	}

	public void setItsConfigId( Long pItsConfigId) {
		setAttributeValue(ITSCONFIGID_INDEX, pItsConfigId );
	}
	public Long getInstanceId() {
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	public void setInstanceId( Long pInstanceId) {
		setAttributeValue(INSTANCEID_INDEX, pInstanceId );
	}
	public Long getIssuetrackingsystemid() {
		return (Long)getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
	}

	public void setIssuetrackingsystemid( Long pIssuetrackingsystemid) {
		setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid );
	}
	/**
	 * A String, although the column is declared as CHAR with size 1; this setter does no length or
	 * value check.
	 */
	public String getIsActive() {
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive( String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive );
	}
	/**
	 * ObjectId and ObjectType are separate columns, a NUMERIC of size 20 and a VARCHAR of size 50;
	 * the setters set each one independently.
	 */
	public Long getObjectId() {
		return (Long)getAttributeValue(OBJECTID_INDEX);
	}

	public void setObjectId( Long pObjectId) {
		setAttributeValue(OBJECTID_INDEX, pObjectId );
	}
	public String getObjectType() {
		return (String)getAttributeValue(OBJECTTYPE_INDEX);
	}

	public void setObjectType( String pObjectType) {
		setAttributeValue(OBJECTTYPE_INDEX, pObjectType );
	}
	/**
	 * The column is a VARCHAR of size 4000 and, like VERSION_NUMBER, has its second flag false in
	 * ItsConfigTableDef.
	 */
	public String getTicketNumberPattern() {
		return (String)getAttributeValue(TICKETNUMBERPATTERN_INDEX);
	}

	public void setTicketNumberPattern( String pTicketNumberPattern) {
		setAttributeValue(TICKETNUMBERPATTERN_INDEX, pTicketNumberPattern );
	}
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
	 * Integer, matching the FlexIntegerDBColumn declared for VERSION_NUMBER, the last attribute at
	 * index 11.
	 */
	public Integer getVersionNumber() {
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber( Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber );
	}
}
