/*
 * Gives typed access to the attributes of a REL_DEFINITION row on top of the generic FlexDBRow
 * value store. Each getter and setter passes a fixed slot number to getAttributeValue or
 * setAttributeValue; that number comes from RelDefinitionTableDef.AttributesEnum when the class
 * initialises. Getters cast the stored Object back to the Java type that matches the column class
 * declared in the table definition. A row is tied to a table definition when it is built, and
 * readObject ties it to the shared singleton again after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.RelDefinitionTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class RelDefinitionGenDBRow extends FlexDBRow<RelDefinitionDataObject, RelDefinitionDBRow> {

    /**
     * Fixed at 1; Java serialization rejects a stream whose recorded value differs, so changing
     * this makes rows serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    //  ---------------------------------------
    //  Attribute Static Variables for each row.
    //  ---------------------------------------
    public static final int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
    /**
     * Each INDEX constant holds the enum ordinal and each NAME constant holds the enum constant's
     * name, e.g. RELDEFINITIONID_INDEX is 0 and RELDEFINITIONID_NAME is RelDefinitionId.
     */
    public static final String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();
    /**
     * These values come from method calls, so they are not compile-time constants: they are set
     * when the class initialises, and a change in enum order reaches them without editing this
     * class.
     */
    public static final int COMPOSITERELEASE_INDEX = AttributesEnum.CompositeRelease.attributeIndex();
    public static final String COMPOSITERELEASE_NAME = AttributesEnum.CompositeRelease.name();
    public static final int CRONEXPRESSION_INDEX = AttributesEnum.CronExpression.attributeIndex();
    public static final String CRONEXPRESSION_NAME = AttributesEnum.CronExpression.name();
    public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
    public static final int ENDDATE_INDEX = AttributesEnum.EndDate.attributeIndex();
    public static final String ENDDATE_NAME = AttributesEnum.EndDate.name();
    public static final int PIPELINEDEFINITIONID_INDEX = AttributesEnum.PipelineDefinitionId.attributeIndex();
    public static final String PIPELINEDEFINITIONID_NAME = AttributesEnum.PipelineDefinitionId.name();
    public static final int RELDEFINITIONHASH_INDEX = AttributesEnum.RelDefinitionHash.attributeIndex();
    public static final String RELDEFINITIONHASH_NAME = AttributesEnum.RelDefinitionHash.name();
    public static final int RELNAME_INDEX = AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = AttributesEnum.RelName.name();
    public static final int RELSTATUS_INDEX = AttributesEnum.RelStatus.attributeIndex();
    public static final String RELSTATUS_NAME = AttributesEnum.RelStatus.name();
    public static final int RESTRICTFLAG_INDEX = AttributesEnum.RestrictFlag.attributeIndex();
    public static final String RESTRICTFLAG_NAME = AttributesEnum.RestrictFlag.name();
    public static final int ROLESMEMBERSOVERRIDDEN_INDEX = AttributesEnum.RolesMembersOverridden.attributeIndex();
    public static final String ROLESMEMBERSOVERRIDDEN_NAME = AttributesEnum.RolesMembersOverridden.name();
    public static final int SECURITYOVERRIDDEN_INDEX = AttributesEnum.SecurityOverridden.attributeIndex();
    public static final String SECURITYOVERRIDDEN_NAME = AttributesEnum.SecurityOverridden.name();
    public static final int STARTDATE_INDEX = AttributesEnum.StartDate.attributeIndex();
    public static final String STARTDATE_NAME = AttributesEnum.StartDate.name();
    public static final int TORELDEFINITIONID_INDEX = AttributesEnum.ToRelDefinitionId.attributeIndex();
    public static final String TORELDEFINITIONID_NAME = AttributesEnum.ToRelDefinitionId.name();
    public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    /**
     * VERSIONNUMBER_INDEX is 18, the last slot, matching the nineteen columns the table definition
     * declares.
     */
    public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();


    //  -------------
    //  Constructors
    //  -------------

    //  Constructor using the singleton table definition, so the table need not be passed each time
    protected RelDefinitionGenDBRow() {
        // The instance passed here is the same one getTableDef returns and readObject reapplies.
        super(RelDefinitionTableDef.singleton());
    }

    //  Explicit constructor where the table is explicitly passed
    protected RelDefinitionGenDBRow(FlexDBTable<RelDefinitionDBRow> pOwningTable ) {
        // A row built with another table still ends up bound to the singleton after a
        // serialization round trip, because readObject always sets the singleton.
        super(pOwningTable);
    }

    //  -------------
    //  Table Def Accessor method
    //  -------------
    public static RelDefinitionTableDef getTableDef() {
        // Static, so callers can reach the table definition without holding a row.
        return RelDefinitionTableDef.singleton();
    }

    //  ---------------------------------------------
    //  Attribute accessor method(s) for each row
    //  ---------------------------------------------

    /**
     * Restores the table definition after deserialization.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Reads the default serialized state first, which the serialization contract expects
        // before anything else uses the stream.
        in.defaultReadObject();
        // Rebinds the row to the singleton definition, whichever table it was built with.
        setDef(RelDefinitionTableDef.singleton());
    }

    /**
     * Getters cast the stored Object to the column's Java type: Long for Long columns, String for
     * CHAR and VARCHAR, Timestamp for TIMESTAMP and Integer for VERSION_NUMBER. A null value comes
     * back as null, and a value of another type throws ClassCastException at the cast.
     */
    public Long getRelDefinitionId() {
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }

    /**
     * Setters add no checks or conversion; the value goes straight to setAttributeValue at the
     * attribute's slot.
     */
    public void setRelDefinitionId(Long pRelDefinitionId) {
        setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
    }

    /**
     * CompositeRelease is declared in the table definition as a CHAR column of size 1, read here
     * as a String.
     */
    public String getCompositeRelease() {
        return (String) getAttributeValue(COMPOSITERELEASE_INDEX);
    }

    public void setCompositeRelease(String pCompositeRelease) {
        setAttributeValue(COMPOSITERELEASE_INDEX, pCompositeRelease);
    }

    public String getCronExpression() {
        return (String) getAttributeValue(CRONEXPRESSION_INDEX);
    }

    public void setCronExpression(String pCronExpression) {
        setAttributeValue(CRONEXPRESSION_INDEX, pCronExpression);
    }

    public String getDescription() {
        return (String) getAttributeValue(DESCRIPTION_INDEX);
    }

    public void setDescription(String pDescription) {
        setAttributeValue(DESCRIPTION_INDEX, pDescription);
    }

    public java.sql.Timestamp getEndDate() {
        return (java.sql.Timestamp) getAttributeValue(ENDDATE_INDEX);
    }

    public void setEndDate(java.sql.Timestamp pEndDate) {
        setAttributeValue(ENDDATE_INDEX, pEndDate);
    }

    /**
     * PipelineDefinitionId and ToRelDefinitionId are Long columns in the table definition, so the
     * cast is to Long, not Integer.
     */
    public Long getPipelineDefinitionId() {
        return (Long) getAttributeValue(PIPELINEDEFINITIONID_INDEX);
    }

    public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
        setAttributeValue(PIPELINEDEFINITIONID_INDEX, pPipelineDefinitionId);
    }

    /**
     * RelDefinitionHash is a VARCHAR of size 100 in the table definition.
     */
    public String getRelDefinitionHash() {
        return (String) getAttributeValue(RELDEFINITIONHASH_INDEX);
    }

    public void setRelDefinitionHash(String pRelDefinitionHash) {
        setAttributeValue(RELDEFINITIONHASH_INDEX, pRelDefinitionHash);
    }

    public String getRelName() {
        return (String) getAttributeValue(RELNAME_INDEX);
    }

    public void setRelName(String pRelName) {
        setAttributeValue(RELNAME_INDEX, pRelName);
    }

    public String getRelStatus() {
        return (String) getAttributeValue(RELSTATUS_INDEX);
    }

    public void setRelStatus(String pRelStatus) {
        setAttributeValue(RELSTATUS_INDEX, pRelStatus);
    }

    /**
     * RestrictFlag, RolesMembersOverridden and SecurityOverridden are all CHAR columns of size 1,
     * read as String.
     */
    public String getRestrictFlag() {
        return (String) getAttributeValue(RESTRICTFLAG_INDEX);
    }

    public void setRestrictFlag(String pRestrictFlag) {
        setAttributeValue(RESTRICTFLAG_INDEX, pRestrictFlag);
    }

    public String getRolesMembersOverridden() {
        return (String) getAttributeValue(ROLESMEMBERSOVERRIDDEN_INDEX);
    }

    public void setRolesMembersOverridden(String pRolesMembersOverridden) {
        setAttributeValue(ROLESMEMBERSOVERRIDDEN_INDEX, pRolesMembersOverridden);
    }

    public String getSecurityOverridden() {
        return (String) getAttributeValue(SECURITYOVERRIDDEN_INDEX);
    }

    public void setSecurityOverridden(String pSecurityOverridden) {
        setAttributeValue(SECURITYOVERRIDDEN_INDEX, pSecurityOverridden);
    }

    public java.sql.Timestamp getStartDate() {
        return (java.sql.Timestamp) getAttributeValue(STARTDATE_INDEX);
    }

    public void setStartDate(java.sql.Timestamp pStartDate) {
        setAttributeValue(STARTDATE_INDEX, pStartDate);
    }

    public Long getToRelDefinitionId() {
        return (Long) getAttributeValue(TORELDEFINITIONID_INDEX);
    }

    public void setToRelDefinitionId(Long pToRelDefinitionId) {
        setAttributeValue(TORELDEFINITIONID_INDEX, pToRelDefinitionId);
    }

    /**
     * The created and updated attributes are plain values here; nothing in this class fills them
     * in on its own.
     */
    public java.sql.Timestamp getCreatedOn() {
        return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public java.sql.Timestamp getUpdatedOn() {
        return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    /**
     * The cast is to Integer, to match the FlexIntegerDBColumn used for VERSION_NUMBER, so it
     * assumes the stored value is an Integer and not a Long.
     */
    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Writes slot 18, the last attribute.
     */
    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }


}
