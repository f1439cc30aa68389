/*
 * Typed row for the FD_USER table with sixteen columns, each exposed as a getter and setter over a
 * generic FlexDBRow value slot. Slot positions and attribute names are copied from
 * FdUserTableDef's enum when this class initializes, so every accessor reads and writes at
 * whatever position that enum assigns. Rows are bound to the shared FdUserTableDef both by the
 * no-argument constructor and again after deserialization, and getTableDef hands out that same
 * instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdUserDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FdUserGenDBRow extends FlexDBRow<FdUserDataObject, FdUserDBRow> {

    private static final long serialVersionUID = 1L;

    // --------------------------------------------
    // Attribute Index and Name pairs for
    // this Entity
    // --------------------------------------------
    public static final int USERID_INDEX = FdUserTableDef.AttributesEnum.UserId.attributeIndex();
    /**
     * Each _NAME constant is the enum constant's name as a string, for example "UserId". Each
     * _INDEX is that constant's attributeIndex, fixed once when the class loads.
     */
    public static final String USERID_NAME = FdUserTableDef.AttributesEnum.UserId.name();
    public static final int EMAIL_INDEX = FdUserTableDef.AttributesEnum.Email.attributeIndex();
    public static final String EMAIL_NAME = FdUserTableDef.AttributesEnum.Email.name();
    public static final int FIRSTNAME_INDEX = FdUserTableDef.AttributesEnum.FirstName.attributeIndex();
    public static final String FIRSTNAME_NAME = FdUserTableDef.AttributesEnum.FirstName.name();
    public static final int ISACTIVE_INDEX = FdUserTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = FdUserTableDef.AttributesEnum.IsActive.name();
    public static final int LASTLOGINFAILEDON_INDEX = FdUserTableDef.AttributesEnum.LastLoginFailedOn.attributeIndex();
    public static final String LASTLOGINFAILEDON_NAME = FdUserTableDef.AttributesEnum.LastLoginFailedOn.name();
    public static final int LASTLOGINON_INDEX = FdUserTableDef.AttributesEnum.LastLoginOn.attributeIndex();
    public static final String LASTLOGINON_NAME = FdUserTableDef.AttributesEnum.LastLoginOn.name();
    public static final int LASTNAME_INDEX = FdUserTableDef.AttributesEnum.LastName.attributeIndex();
    public static final String LASTNAME_NAME = FdUserTableDef.AttributesEnum.LastName.name();
    public static final int LOCALUSER_INDEX = FdUserTableDef.AttributesEnum.LocalUser.attributeIndex();
    public static final String LOCALUSER_NAME = FdUserTableDef.AttributesEnum.LocalUser.name();
    public static final int LOGINFAILEDATTEMPTS_INDEX = FdUserTableDef.AttributesEnum.LoginFailedAttempts.attributeIndex();
    public static final String LOGINFAILEDATTEMPTS_NAME = FdUserTableDef.AttributesEnum.LoginFailedAttempts.name();
    public static final int PASSWORD_INDEX = FdUserTableDef.AttributesEnum.Password.attributeIndex();
    public static final String PASSWORD_NAME = FdUserTableDef.AttributesEnum.Password.name();
    public static final int USERNAME_INDEX = FdUserTableDef.AttributesEnum.UserName.attributeIndex();
    public static final String USERNAME_NAME = FdUserTableDef.AttributesEnum.UserName.name();
    public static final int CREATEDON_INDEX = FdUserTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = FdUserTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = FdUserTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = FdUserTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = FdUserTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = FdUserTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = FdUserTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = FdUserTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * Because attributeIndex() is a method call, these fields are not compile-time constants.
     * Other classes read them at run time instead of inlining them, and they cannot serve as
     * switch case labels.
     */
    public static final int VERSIONNUMBER_INDEX = FdUserTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = FdUserTableDef.AttributesEnum.VersionNumber.name();

    // ---------------------------------------
    /**
     * Constructor - protected so that only
     * the Table Definition can instantiate
     * actual instances.
     */
    // ---------------------------------------
    protected FdUserGenDBRow() {

        // Attaches the shared FdUserTableDef instance, the same one getTableDef returns.
        super(FdUserTableDef.singleton());

    }

    // ---------------------------------------
    /**
     * Constructor - protected so that only
     * the Table Definition can instantiate
     * actual instances.
     * 
     * @param pDef
     *                   Table Definition for this DB Table
     */
    // ---------------------------------------
    protected FdUserGenDBRow(FlexDBTable<FdUserDBRow> pDef) {

        // Keeps the given definition. The accessors still use the fixed _INDEX slots, so they
        // assume it orders attributes as FdUserTableDef does.
        super(pDef);

    }

    public static FdUserTableDef getTableDef() {
        // Static, so callers can reach the table definition without having a row.
        return (FdUserTableDef.singleton());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // --------------------
        // Initialize Transient Fields
        // --------------------
        in.defaultReadObject();
        // Called only after defaultReadObject has restored the serialized fields. It reattaches
        // the shared definition so a deserialized row points at the same FdUserTableDef singleton
        // as newly constructed rows.
        setDef(FdUserTableDef.singleton());
    }

    // --------------------------------------------
    // Column: fd.user_id
    // --------------------------------------------
    public Long getUserId() {
        // The cast throws ClassCastException if the slot holds a value of another type, such as an
        // Integer.
        return ((Long) getAttributeValue(USERID_INDEX));
    }

    public void setUserId(Long pUserId) {
        setAttributeValue(USERID_INDEX, pUserId);
    }

    // --------------------------------------------
    // Column: fd.email
    // --------------------------------------------
    public String getEmail() {
        return ((String) getAttributeValue(EMAIL_INDEX));
    }

    /**
     * Any String is accepted; this setter does no format check.
     */
    public void setEmail(String pEmail) {
        setAttributeValue(EMAIL_INDEX, pEmail);
    }

    // --------------------------------------------
    // Column: fd.first_name
    // --------------------------------------------
    public String getFirstName() {
        return ((String) getAttributeValue(FIRSTNAME_INDEX));
    }

    public void setFirstName(String pFirstName) {
        setAttributeValue(FIRSTNAME_INDEX, pFirstName);
    }

    // --------------------------------------------
    // Column: fd.is_active
    // --------------------------------------------
    public String getIsActive() {
        // IS_ACTIVE is held as a String, not a Boolean, so its value is text and this getter does
        // no boolean conversion.
        return ((String) getAttributeValue(ISACTIVE_INDEX));
    }

    public void setIsActive(String pIsActive) {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }

    // --------------------------------------------
    // Column: fd.last_login_failed_on
    // --------------------------------------------
    public Timestamp getLastLoginFailedOn() {
        // Typed Timestamp, like every date-valued accessor in this class.
        return ((Timestamp) getAttributeValue(LASTLOGINFAILEDON_INDEX));
    }

    public void setLastLoginFailedOn(Timestamp pLastLoginFailedOn) {
        setAttributeValue(LASTLOGINFAILEDON_INDEX, pLastLoginFailedOn);
    }

    // --------------------------------------------
    // Column: fd.last_login_on
    // --------------------------------------------
    public Timestamp getLastLoginOn() {
        return ((Timestamp) getAttributeValue(LASTLOGINON_INDEX));
    }

    public void setLastLoginOn(Timestamp pLastLoginOn) {
        setAttributeValue(LASTLOGINON_INDEX, pLastLoginOn);
    }

    // --------------------------------------------
    // Column: fd.last_name
    // --------------------------------------------
    public String getLastName() {
        return ((String) getAttributeValue(LASTNAME_INDEX));
    }

    public void setLastName(String pLastName) {
        setAttributeValue(LASTNAME_INDEX, pLastName);
    }

    // --------------------------------------------
    // Column: fd.local_user
    // --------------------------------------------
    public String getLocalUser() {
        // LOCAL_USER is typed String here, as IS_ACTIVE is.
        return ((String) getAttributeValue(LOCALUSER_INDEX));
    }

    public void setLocalUser(String pLocalUser) {
        setAttributeValue(LOCALUSER_INDEX, pLocalUser);
    }

    // --------------------------------------------
    // Column: fd.login_failed_attempts
    // --------------------------------------------
    public Integer getLoginFailedAttempts() {
        // Typed Integer rather than Long, so a stored value of any other numeric type fails the
        // cast.
        return ((Integer) getAttributeValue(LOGINFAILEDATTEMPTS_INDEX));
    }

    public void setLoginFailedAttempts(Integer pLoginFailedAttempts) {
        // Stores the count as given; nothing in this class increments it or checks its range.
        setAttributeValue(LOGINFAILEDATTEMPTS_INDEX, pLoginFailedAttempts);
    }

    // --------------------------------------------
    // Column: fd.password
    // --------------------------------------------
    public String getPassword() {
        // Returns the stored String unchanged; this accessor does no conversion.
        return ((String) getAttributeValue(PASSWORD_INDEX));
    }

    public void setPassword(String pPassword) {
        // Stored as given, with no transformation in this class.
        setAttributeValue(PASSWORD_INDEX, pPassword);
    }

    // --------------------------------------------
    // Column: fd.user_name
    // --------------------------------------------
    public String getUserName() {
        return ((String) getAttributeValue(USERNAME_INDEX));
    }

    public void setUserName(String pUserName) {
        setAttributeValue(USERNAME_INDEX, pUserName);
    }

    // --------------------------------------------
    // Column: fd.created_on
    // --------------------------------------------
    public Timestamp getCreatedOn() {
        // CREATED_ON and the other audit columns below change only through their setters; this
        // class fills none of them itself.
        return ((Timestamp) getAttributeValue(CREATEDON_INDEX));
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    // --------------------------------------------
    // Column: fd.created_by
    // --------------------------------------------
    public String getCreatedBy() {
        return ((String) getAttributeValue(CREATEDBY_INDEX));
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    // --------------------------------------------
    // Column: fd.updated_on
    // --------------------------------------------
    public Timestamp getUpdatedOn() {
        return ((Timestamp) getAttributeValue(UPDATEDON_INDEX));
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        // Replaces the slot value; no timestamp is generated here.
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    // --------------------------------------------
    // Column: fd.updated_by
    // --------------------------------------------
    public String getUpdatedBy() {
        return ((String) getAttributeValue(UPDATEDBY_INDEX));
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    // --------------------------------------------
    // Column: fd.version_number
    // --------------------------------------------
    public Integer getVersionNumber() {
        // Integer slot at VERSIONNUMBER_INDEX; the same cast rule as the other getters applies.
        return ((Integer) getAttributeValue(VERSIONNUMBER_INDEX));
    }

    public void setVersionNumber(Integer pVersionNumber) {
        // Writes the version as given; nothing in this class increments it.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
