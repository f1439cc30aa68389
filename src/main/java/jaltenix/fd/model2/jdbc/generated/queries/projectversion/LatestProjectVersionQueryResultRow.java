/*
 * Carries one row of LatestProjectVersionQuery results in an eight-slot Serializable array, with
 * index and name constants and typed getters taken from that query's enum. Because the enum is
 * imported from LatestProjectVersionQuery, the slot numbers here differ from the similarly named
 * constants in AllProjectVersionsQueryResultRow. For example, PROJECTID_INDEX is 1 here but 0
 * there.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.LatestProjectVersionQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

@SuppressWarnings("unused")
public class LatestProjectVersionQueryResultRow extends FlexDBQueryResultRow {
    /**
     * Each index is the zero-based ordinal in the query's enum; PROJECTVERSIONID_INDEX is 0 and
     * ISACTIVE_INDEX is 3.
     */
    public static final int PROJECTVERSIONID_INDEX = LatestProjectVersionQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    public static final int PROJECTID_INDEX = LatestProjectVersionQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public static final int PROJECTVERSIONNAME_INDEX = LatestProjectVersionQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = AttributesEnum.ProjectVersionName.name();
    public static final int ISACTIVE_INDEX = LatestProjectVersionQuery.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
    public static final int PROJECTSTREAMID_INDEX = LatestProjectVersionQuery.AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String PROJECTSTREAMID_NAME = AttributesEnum.ProjectStreamId.name();
    public static final int PACKAGENAME_INDEX = LatestProjectVersionQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int ALLFILESREQUESTED_INDEX = LatestProjectVersionQuery.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();
    public static final int CREATEDON_INDEX = LatestProjectVersionQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();

    public LatestProjectVersionQueryResultRow() {
        // The array length equals the enum count, eight, so every index constant above falls
        // inside it.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    public Long getProjectVersionId() {
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public String getProjectVersionName() {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
     * IS_ACTIVE comes back as a String because the query reads it with a string column, and the
     * cast passes null through unchanged.
     */
    public String getIsActive() {
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }

    public Long getProjectStreamId() {
        return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
    }

    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    public String getAllFilesRequested() {
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    /**
     * Casts to Timestamp to match the timestamp column registered for CREATED_ON.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

}
