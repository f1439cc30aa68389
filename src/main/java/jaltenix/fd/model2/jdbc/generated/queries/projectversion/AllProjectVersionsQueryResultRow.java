/*
 * Stores one row of AllProjectVersionsQuery results as an eight-slot Serializable array and offers
 * one typed getter per column. Each getter reads its slot through getAttributeValue, using a
 * zero-based index taken from the query's enum. It casts the value to the Java type that matches
 * the column class used in initStructure: Long for numeric columns, String for varchar and char
 * columns, and Timestamp for the creation time.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.AllProjectVersionsQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

@SuppressWarnings("unused")
public class AllProjectVersionsQueryResultRow extends FlexDBQueryResultRow {
    /**
     * Each pair of constants gives an attribute's array slot and its enum name; for example,
     * CREATEDON_INDEX is 7 and CREATEDON_NAME is CreatedOn.
     */
    public static final int PROJECTID_INDEX = AllProjectVersionsQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public static final int PROJECTVERSIONID_INDEX = AllProjectVersionsQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    public static final int PROJECTVERSIONNAME_INDEX = AllProjectVersionsQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = AttributesEnum.ProjectVersionName.name();
    public static final int PROJECTSTREAMID_INDEX = AllProjectVersionsQuery.AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String PROJECTSTREAMID_NAME = AttributesEnum.ProjectStreamId.name();
    public static final int PACKAGENAME_INDEX = AllProjectVersionsQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int ALLFILESREQUESTED_INDEX = AllProjectVersionsQuery.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();
    public static final int CREATEDBY_INDEX = AllProjectVersionsQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    public static final int CREATEDON_INDEX = AllProjectVersionsQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

    public AllProjectVersionsQueryResultRow() {
        // The array has one slot per enum constant, eight here, so indices 0 to 7 are valid;
        // adding a constant to the enum grows the array with it.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public Long getProjectVersionId() {
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public String getProjectVersionName() {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    public Long getProjectStreamId() {
        return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
    }

    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
     * The char column comes back as a String, so callers compare it as text rather than as a char.
     */
    public String getAllFilesRequested() {
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    /**
     * A null slot casts to null; a value of another type would throw ClassCastException here.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

}
