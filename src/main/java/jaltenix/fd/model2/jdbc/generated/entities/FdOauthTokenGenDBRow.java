/*
 * Gives typed access to one FD_OAUTH_TOKEN row whose values the FlexDBRow base class holds. Each
 * field has an index constant taken from FdOauthTokenTableDef.AttributesEnum.attributeIndex and a
 * name constant taken from the enum constant's name, and every getter and setter passes its index
 * to getAttributeValue or setAttributeValue. Rows are bound to a table definition at construction,
 * normally the FdOauthTokenTableDef singleton, and readObject binds a deserialized row to that
 * singleton again.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdOauthTokenDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Generic Generated Base class for FdOauthTokenDBRow
 */
public class FdOauthTokenGenDBRow extends FlexDBRow<FdOauthTokenDataObject, FdOauthTokenDBRow>{

	private static final long serialVersionUID = 1L;
	/**
	 * Index constants are zero-based attribute positions, not JDBC column positions:
	 * FDOAUTHTOKENID_INDEX is 0, while its column index in the table definition is 1.
	 */
	public static final int FDOAUTHTOKENID_INDEX = FdOauthTokenTableDef.AttributesEnum.FdOauthTokenId.attributeIndex();
	/**
	 * Name constants are the enum constant names, such as FdOauthTokenId, not database column
	 * names, such as FD_OAUTH_TOKEN_ID.
	 */
	public static final String FDOAUTHTOKENID_NAME = FdOauthTokenTableDef.AttributesEnum.FdOauthTokenId.name();

	public static final int EXPIRATION_INDEX = FdOauthTokenTableDef.AttributesEnum.Expiration.attributeIndex();
	public static final String EXPIRATION_NAME = FdOauthTokenTableDef.AttributesEnum.Expiration.name();

	public static final int FDOAUTHCLIENTID_INDEX = FdOauthTokenTableDef.AttributesEnum.FdOauthClientId.attributeIndex();
	public static final String FDOAUTHCLIENTID_NAME = FdOauthTokenTableDef.AttributesEnum.FdOauthClientId.name();

	public static final int FDOAUTHTOKENCONTENT_INDEX = FdOauthTokenTableDef.AttributesEnum.FdOauthTokenContent.attributeIndex();
	public static final String FDOAUTHTOKENCONTENT_NAME = FdOauthTokenTableDef.AttributesEnum.FdOauthTokenContent.name();

	public static final int FDOAUTHTOKENPROVIDER_INDEX = FdOauthTokenTableDef.AttributesEnum.FdOauthTokenProvider.attributeIndex();
	public static final String FDOAUTHTOKENPROVIDER_NAME = FdOauthTokenTableDef.AttributesEnum.FdOauthTokenProvider.name();

	public static final int ISENCRYPTED_INDEX = FdOauthTokenTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = FdOauthTokenTableDef.AttributesEnum.IsEncrypted.name();

	public static final int TOKENTYPE_INDEX = FdOauthTokenTableDef.AttributesEnum.TokenType.attributeIndex();
	public static final String TOKENTYPE_NAME = FdOauthTokenTableDef.AttributesEnum.TokenType.name();

	public static final int CREATEDON_INDEX = FdOauthTokenTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FdOauthTokenTableDef.AttributesEnum.CreatedOn.name();

	public static final int CREATEDBY_INDEX = FdOauthTokenTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FdOauthTokenTableDef.AttributesEnum.CreatedBy.name();

	public static final int UPDATEDON_INDEX = FdOauthTokenTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FdOauthTokenTableDef.AttributesEnum.UpdatedOn.name();

	public static final int UPDATEDBY_INDEX = FdOauthTokenTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FdOauthTokenTableDef.AttributesEnum.UpdatedBy.name();

	/**
	 * VersionNumber is the last attribute, with ordinal 11, so VERSIONNUMBER_INDEX is 11 in a row
	 * of twelve attributes.
	 */
	public static final int VERSIONNUMBER_INDEX = FdOauthTokenTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FdOauthTokenTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Constructor for this class, using the singleton table definition.
	 */
	protected FdOauthTokenGenDBRow() {
		super(FdOauthTokenTableDef.singleton());
	}
	
	/**
	 * Used by subclasses to supply their own table definition.
	 * @param pDef
	 */
	protected FdOauthTokenGenDBRow(FlexDBTable<FdOauthTokenDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static shortcut to the same shared definition that the no-argument constructor passes to the
	 * base class.
	 */
	public static FdOauthTokenTableDef getTableDef() {
		return FdOauthTokenTableDef.singleton();
	}
	
    private void readObject(ObjectInputStream in)
     throws IOException, ClassNotFoundException {
        // Restores the serialized fields first, then points the row at the FdOauthTokenTableDef
        // singleton, so a deserialized row shares the one definition held in this JVM. A row built
        // with its own definition through the protected constructor also comes back bound to the
        // singleton.
        in.defaultReadObject();
        //Reset the table and column definitions
        this.setDef(FdOauthTokenTableDef.singleton());
    }
	
	/**
	 * Getters cast the stored value to the Java type of its column class in FdOauthTokenTableDef,
	 * here Long for the FlexLongDBColumn. A null value passes the cast and is returned as null,
	 * while a value of another type stored earlier fails with ClassCastException.
	 */
	public Long getFdOauthTokenId() {
		return (Long)this.getAttributeValue(FDOAUTHTOKENID_INDEX);
	}
	
	/**
	 * Setters store the value as given, with no conversion, so callers must pass the type that the
	 * matching getter casts to.
	 */
	public void setFdOauthTokenId(Long pFdOauthTokenId) {
		this.setAttributeValue(FDOAUTHTOKENID_INDEX, pFdOauthTokenId);
	}
	
	public java.sql.Timestamp getExpiration() {
		return (Timestamp)this.getAttributeValue(EXPIRATION_INDEX);
	}
	
	public void setExpiration(java.sql.Timestamp pExpiration) {
		this.setAttributeValue(EXPIRATION_INDEX, pExpiration);
	}
	
	public java.lang.String getFdOauthClientId() {
		return (String)this.getAttributeValue(FDOAUTHCLIENTID_INDEX);
	}
	
	public void setFdOauthClientId(java.lang.String pFdOauthClientId) {
		this.setAttributeValue(FDOAUTHCLIENTID_INDEX, pFdOauthClientId);
	}
	
	public java.lang.String getFdOauthTokenContent() {
		return (String)this.getAttributeValue(FDOAUTHTOKENCONTENT_INDEX);
	}
	
	public void setFdOauthTokenContent(java.lang.String pFdOauthTokenContent) {
		this.setAttributeValue(FDOAUTHTOKENCONTENT_INDEX, pFdOauthTokenContent);
	}
	
	public java.lang.String getFdOauthTokenProvider() {
		return (String)this.getAttributeValue(FDOAUTHTOKENPROVIDER_INDEX);
	}
	
	public void setFdOauthTokenProvider(java.lang.String pFdOauthTokenProvider) {
		this.setAttributeValue(FDOAUTHTOKENPROVIDER_INDEX, pFdOauthTokenProvider);
	}
	
	/**
	 * IS_ENCRYPTED is a one-character CHAR column, so the flag is kept as a String rather than a
	 * Boolean.
	 */
	public java.lang.String getIsEncrypted() {
		return (String)this.getAttributeValue(ISENCRYPTED_INDEX);
	}
	
	public void setIsEncrypted(java.lang.String pIsEncrypted) {
		this.setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}
	
	public java.lang.String getTokenType() {
		return (String)this.getAttributeValue(TOKENTYPE_INDEX);
	}
	
	public void setTokenType(java.lang.String pTokenType) {
		this.setAttributeValue(TOKENTYPE_INDEX, pTokenType);
	}
	
	public java.sql.Timestamp getCreatedOn() {
		return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public java.lang.String getCreatedBy() {
		return (String)this.getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy(java.lang.String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public java.sql.Timestamp getUpdatedOn() {
		return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public java.lang.String getUpdatedBy() {
		return (String)this.getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy(java.lang.String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	/**
	 * Integer, matching the FlexIntegerDBColumn used for VERSION_NUMBER, while the id field above
	 * is a Long.
	 */
	public Integer getVersionNumber() {
		return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
}
