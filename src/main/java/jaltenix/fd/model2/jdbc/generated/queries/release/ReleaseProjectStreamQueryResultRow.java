/*
 * Holds one row of the seven-column result from ReleaseProjectStreamQuery and exposes each column
 * through a typed getter. Values sit in the inherited mValues array at the ordinal of the matching
 * query enum constant. The constants below are computed from that enum rather than written as
 * numbers, so the row and the query stay in step when the column list changes.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReleaseProjectStreamQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Evaluates to 0. Each *_INDEX equals its enum ordinal, and each *_NAME is the attribute name
     * the query gave that column.
     */
    public static final int RELPROJECTID_INDEX = ReleaseProjectStreamQuery.AttributesEnum.RelProjectId.attributeIndex();
    public static final String RELPROJECTID_NAME = ReleaseProjectStreamQuery.AttributesEnum.RelProjectId.name();
    
    public static final int RELDEFINITIONID_INDEX = ReleaseProjectStreamQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = ReleaseProjectStreamQuery.AttributesEnum.RelDefinitionId.name();
    
    /**
     * ProjectStreamId has ordinal 2, so this index is 2 and the value was read from column 3,
     * PROJECT_STREAM_ID.
     */
    public static final int PROJECTSTREAMID_INDEX = ReleaseProjectStreamQuery.AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String PROJECTSTREAMID_NAME = ReleaseProjectStreamQuery.AttributesEnum.ProjectStreamId.name();
    
    public static final int STREAMNAME_INDEX = ReleaseProjectStreamQuery.AttributesEnum.StreamName.attributeIndex();
    public static final String STREAMNAME_NAME = ReleaseProjectStreamQuery.AttributesEnum.StreamName.name();
    
    public static final int PROJECTID_INDEX = ReleaseProjectStreamQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ReleaseProjectStreamQuery.AttributesEnum.ProjectId.name();
    
    public static final int PACKAGENAME_INDEX = ReleaseProjectStreamQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = ReleaseProjectStreamQuery.AttributesEnum.PackageName.name();
    
    public static final int REQUESTALLFILES_INDEX = ReleaseProjectStreamQuery.AttributesEnum.RequestAllFiles.attributeIndex();
    public static final String REQUESTALLFILES_NAME = ReleaseProjectStreamQuery.AttributesEnum.RequestAllFiles.name();
    
    public ReleaseProjectStreamQueryResultRow()
    {
        super();
        // The array length is 7, the enum's size, which covers every index from 0 to 6 that the
        // getters use.
        this.mValues = new Serializable[ReleaseProjectStreamQuery.AttributesEnum.values().length];
    }

    public Long getRelProjectId()
    {
        // A null slot yields null, and a slot that does not hold a Long throws ClassCastException
        // at this cast.
        return (Long) getAttributeValue(RELPROJECTID_INDEX);
    }
    
    public Long getRelDefinitionId()
    {
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }
    
    public Long getProjectStreamId()
    {
        return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
    }
    
    public String getStreamName()
    {
        return (String) getAttributeValue(STREAMNAME_INDEX);
    }
    
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    
    public String getPackageName()
    {
        // Returns the VARCHAR package name from slot 5 unchanged.
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }
    
    public String getRequestAllFiles()
    {
        // Returns the CHAR flag from slot 6 as a String; any yes/no meaning is left to the caller.
        return (String) getAttributeValue(REQUESTALLFILES_INDEX);
    }
    
}
