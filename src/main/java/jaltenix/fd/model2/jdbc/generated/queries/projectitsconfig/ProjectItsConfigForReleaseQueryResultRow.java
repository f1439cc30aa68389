/*
 * Holds one result row of ProjectItsConfigForReleaseQuery in the inherited mValues array, with one
 * slot per AttributesEnum constant of that query. Each INDEX constant is the 0-based
 * attributeIndex of a constant, and each NAME constant is that constant's name, so slot numbers
 * follow the enum order. The typed getters read a slot through getAttributeValue and cast it to
 * the Java type of the column class that the query registers for that attribute: Long, String,
 * Timestamp or Integer.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectitsconfig;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * ProjectItsConfigForReleaseQuery Query Result Row
 */
public class ProjectItsConfigForReleaseQueryResultRow extends FlexDBQueryResultRow
{
    //==================================================
    // Constant Section
    //==================================================
    // Indexes into mValues where attributes reside. 
    public static final int OBJECTID_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.ObjectId.attributeIndex();
    /**
     * Each NAME constant equals the enum name, for example "ObjectId", which is the same string
     * the query passes as the attribute name when it selects the column.
     */
    final static public String OBJECTID_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.ObjectId.name();
    /**
     * Issuetrackingsystemid has ordinal 1, so it lives in slot 1, just after ObjectId in slot 0.
     */
    public static final int ISSUETRACKINGSYSTEMID_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.Issuetrackingsystemid.attributeIndex();
    final static public String ISSUETRACKINGSYSTEMID_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.Issuetrackingsystemid.name();
    /**
     * TicketNumberPattern resolves to slot 2, matching column 3 of the query.
     */
    public static final int TICKETNUMBERPATTERN_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.TicketNumberPattern.attributeIndex();
    final static public String TICKETNUMBERPATTERN_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.TicketNumberPattern.name();
    public static final int ISACTIVE_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.IsActive.attributeIndex();
    final static public String ISACTIVE_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.IsActive.name();
    public static final int CREATEDON_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.CreatedOn.attributeIndex();
    final static public String CREATEDON_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.CreatedBy.attributeIndex();
    final static public String CREATEDBY_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.UpdatedOn.attributeIndex();
    final static public String UPDATEDON_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.UpdatedBy.attributeIndex();
    final static public String UPDATEDBY_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.VersionNumber.attributeIndex();
    final static public String VERSIONNUMBER_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.VersionNumber.name();
    /**
     * InstanceId resolves to slot 9, the last slot of the ten-element array built in the
     * constructor.
     */
    public static final int INSTANCEID_INDEX = ProjectItsConfigForReleaseQuery.AttributesEnum.InstanceId.attributeIndex();
    final static public String INSTANCEID_NAME = ProjectItsConfigForReleaseQuery.AttributesEnum.InstanceId.name();


    //==================================================
    // Instance Section
    //==================================================
    //--------------------------------------------------
    // ctr's
    //--------------------------------------------------
    public ProjectItsConfigForReleaseQueryResultRow()
    {
        // The array length comes from the enum's constant count, which is ten here. Adding a
        // constant to the query's enum therefore grows the row as well; values() is used only for
        // its length.
        mValues = new Serializable[ProjectItsConfigForReleaseQuery.AttributesEnum.values().length];
    }

    //--------------------------------------------------
    // getters/setters
    //--------------------------------------------------
    public java.lang.Long getObjectId() {
        // Casting a null slot yields null. A slot holding any type other than Long would throw
        // ClassCastException here.
        return (java.lang.Long) getAttributeValue(OBJECTID_INDEX);
    }
        
    public java.lang.Long getIssuetrackingsystemid() {
        return (java.lang.Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
    }
        
    public java.lang.String getTicketNumberPattern() {
        return (java.lang.String) getAttributeValue(TICKETNUMBERPATTERN_INDEX);
    }
        
    public java.lang.String getIsActive() {
        // Read as a String because the query maps the CHAR column IS_ACTIVE through a string
        // column.
        return (java.lang.String) getAttributeValue(ISACTIVE_INDEX);
    }
        
    /**
     * Timestamp matches the timestamp column class the query registers for CREATED_ON.
     */
    public java.sql.Timestamp getCreatedOn() {
        return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
    }
        
    public java.lang.String getCreatedBy() {
        return (java.lang.String) getAttributeValue(CREATEDBY_INDEX);
    }
        
    public java.sql.Timestamp getUpdatedOn() {
        return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }
        
    public java.lang.String getUpdatedBy() {
        return (java.lang.String) getAttributeValue(UPDATEDBY_INDEX);
    }
        
    public java.lang.Integer getVersionNumber() {
        // Cast to Integer, not Long, because the query registers VERSION_NUMBER with an integer
        // column class.
        return (java.lang.Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }
        
    public java.lang.Long getInstanceId() {
        // InstanceId reads slot 9, the final attribute.
        return (java.lang.Long) getAttributeValue(INSTANCEID_INDEX);
    }
        

}
