/*
 * Typed row for the FD.FD_USER_TOKEN table. Each pair of constants copies one attribute's
 * zero-based index and name from FdUserTokenTableDef.AttributesEnum. Each getter or setter passes
 * that index to the inherited getAttributeValue or setAttributeValue, and getters cast the stored
 * Object back to the Java type of the matching column class in FdUserTokenTableDef. A row is bound
 * to a table definition when it is built, and it is rebound to the shared singleton after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserTokenDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FdUserTokenGenDBRow extends FlexDBRow<FdUserTokenDataObject, FdUserTokenDBRow> {
	/**
	 * Fixed, so serialized rows stay readable while the serial form is unchanged; a different
	 * value makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Index constants are read from the enum when this class initializes, so they follow any
	 * reordering of AttributesEnum. Example: TokenExpirationDate has ordinal 4, which gives
	 * TOKENEXPIRATIONDATE_INDEX 4, while its database column index is 5.
	 */
	public static final int FDUSERTOKENID_INDEX         = FdUserTokenTableDef.AttributesEnum.FdUserTokenId.attributeIndex();
	/**
	 * The _NAME constants are enum constant names, the same strings FdUserTokenTableDef passes as
	 * attribute names. They are not database names such as FD_USER_TOKEN_ID.
	 */
	public static final String FDUSERTOKENID_NAME       = FdUserTokenTableDef.AttributesEnum.FdUserTokenId.name();
	public static final int ISACTIVE_INDEX              = FdUserTokenTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME            = FdUserTokenTableDef.AttributesEnum.IsActive.name();
	public static final int LASTACCESSEDON_INDEX        = FdUserTokenTableDef.AttributesEnum.LastAccessedOn.attributeIndex();
	public static final String LASTACCESSEDON_NAME      = FdUserTokenTableDef.AttributesEnum.LastAccessedOn.name();
	public static final int LASTACCESSEDORIGIN_INDEX    = FdUserTokenTableDef.AttributesEnum.LastAccessedOrigin.attributeIndex();
	public static final String LASTACCESSEDORIGIN_NAME  = FdUserTokenTableDef.AttributesEnum.LastAccessedOrigin.name();
	public static final int TOKENEXPIRATIONDATE_INDEX   = FdUserTokenTableDef.AttributesEnum.TokenExpirationDate.attributeIndex();
	public static final String TOKENEXPIRATIONDATE_NAME = FdUserTokenTableDef.AttributesEnum.TokenExpirationDate.name();
	public static final int TOKENHASH_INDEX             = FdUserTokenTableDef.AttributesEnum.TokenHash.attributeIndex();
	public static final String TOKENHASH_NAME           = FdUserTokenTableDef.AttributesEnum.TokenHash.name();
	public static final int TOKENNAME_INDEX             = FdUserTokenTableDef.AttributesEnum.TokenName.attributeIndex();
	public static final String TOKENNAME_NAME           = FdUserTokenTableDef.AttributesEnum.TokenName.name();
	public static final int USERID_INDEX                = FdUserTokenTableDef.AttributesEnum.UserId.attributeIndex();
	public static final String USERID_NAME              = FdUserTokenTableDef.AttributesEnum.UserId.name();
	public static final int CREATEDON_INDEX             = FdUserTokenTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME           = FdUserTokenTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX             = FdUserTokenTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME           = FdUserTokenTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX             = FdUserTokenTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME           = FdUserTokenTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX             = FdUserTokenTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME           = FdUserTokenTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX         = FdUserTokenTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME       = FdUserTokenTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared FdUserTokenTableDef instance; protected, so only subclasses or
	 * same-package code call it.
	 */
	protected FdUserTokenGenDBRow() {
		super(FdUserTokenTableDef.singleton());
	}
	
	/**
	 * Lets a subclass supply its own definition for FdUserTokenDBRow rows in place of the
	 * singleton.
	 */
	protected FdUserTokenGenDBRow(FlexDBTable<FdUserTokenDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static access to the same singleton the no-arg constructor binds, usable without a row.
	 */
	public static FdUserTokenTableDef getTableDef() {
		return FdUserTokenTableDef.singleton();
	}

	// Restores the table definition after deserialization
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject must run first so the serialized fields are read before anything else.
		// setDef then binds the singleton, so a deserialized row always shares that instance, even
		// one first built with another definition.
		in.defaultReadObject();
		this.setDef(FdUserTokenTableDef.singleton());
	}

	
	public Long getFdUserTokenId() {
		// The cast matches the FlexLongDBColumn built for FD_USER_TOKEN_ID. A value of another
		// type stored at index 0 fails here with ClassCastException, while null passes through the
		// cast as null.
		return (Long) getAttributeValue(FDUSERTOKENID_INDEX);
	}
	
	public void setFdUserTokenId(Long pFdUserTokenId) {
		// Writes attribute index 0, the same slot getFdUserTokenId reads.
		setAttributeValue(FDUSERTOKENID_INDEX, pFdUserTokenId);
	}
	
	public String getIsActive() {
		// IsActive is held as a String, not a Boolean, so callers compare text values.
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}
	
	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}
	
	public Timestamp getLastAccessedOn() {
		// Timestamp matches the FlexTimestampDBColumn for LAST_ACCESSED_ON; the same holds for the
		// other Timestamp getters.
		return (Timestamp) getAttributeValue(LASTACCESSEDON_INDEX);
	}
	
	public void setLastAccessedOn(Timestamp pLastAccessedOn) {
		setAttributeValue(LASTACCESSEDON_INDEX, pLastAccessedOn);
	}
	
	public String getLastAccessedOrigin() {
		// LAST_ACCESSED_ORIGIN is the only string column here built with 4000 where the others
		// pass 255 or 128.
		return (String) getAttributeValue(LASTACCESSEDORIGIN_INDEX);
	}
	
	public void setLastAccessedOrigin(String pLastAccessedOrigin) {
		setAttributeValue(LASTACCESSEDORIGIN_INDEX, pLastAccessedOrigin);
	}
	
	public Timestamp getTokenExpirationDate() {
		return (Timestamp) getAttributeValue(TOKENEXPIRATIONDATE_INDEX);
	}
	
	public void setTokenExpirationDate(Timestamp pTokenExpirationDate) {
		setAttributeValue(TOKENEXPIRATIONDATE_INDEX, pTokenExpirationDate);
	}
	
	public String getTokenHash() {
		return (String) getAttributeValue(TOKENHASH_INDEX);
	}
	
	public void setTokenHash(String pTokenHash) {
		setAttributeValue(TOKENHASH_INDEX, pTokenHash);
	}
	
	public String getTokenName() {
		return (String) getAttributeValue(TOKENNAME_INDEX);
	}
	
	public void setTokenName(String pTokenName) {
		setAttributeValue(TOKENNAME_INDEX, pTokenName);
	}
	
	public Long getUserId() {
		// Long, matching the FlexLongDBColumn named USER_ID both in this table and in FD_USER.
		return (Long) getAttributeValue(USERID_INDEX);
	}
	
	public void setUserId(Long pUserId) {
		setAttributeValue(USERID_INDEX, pUserId);
	}
	
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	public Integer getVersionNumber() {
		// Integer, from FlexIntegerDBColumn, while both id columns are Long.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
