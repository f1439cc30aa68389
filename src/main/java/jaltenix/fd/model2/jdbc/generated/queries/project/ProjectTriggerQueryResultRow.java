/*
 * Holds one row of the project trigger query as an array of `Serializable` values, one slot per
 * constant of `ProjectTriggerQuery.AttributesEnum`. The static index constants map each attribute
 * to its slot. Each getter reads that slot through `getAttributeValue` and casts it to the Java
 * type of the column class declared in `ProjectTriggerQuery`: `Long` for the id columns, `Integer`
 * for `IntervalMins` and `String` for the rest. Nothing here writes values; rows come from
 * `ProjectTriggerQuery.createRowInstance`.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectTriggerQuery.AttributesEnum;

import java.io.Serializable;

/**
 * Result row for Project Trigger query
 * 
 * Generated. Only edit if needed.
 */
public class ProjectTriggerQueryResultRow extends FlexDBQueryResultRow
{   
    /**
     * These are not compile-time constants because they call `attributeIndex()`. They are computed
     * when this class initializes, so other compiled classes never hold an inlined copy that goes
     * stale after the enum is reordered. `ProjectTriggerId` gets 0.
     */
    public static final int PROJECTTRIGGERID_INDEX = AttributesEnum.ProjectTriggerId.attributeIndex();
    /**
     * The `_NAME` constants equal the attribute names given to each column in
     * `ProjectTriggerQuery.initStructure`, since both come from `name()`.
     */
    public static final String PROJECTTRIGGERID_NAME = AttributesEnum.ProjectTriggerId.name();

    public static final int TRIGGERTYPE_INDEX = AttributesEnum.TriggerType.attributeIndex();
    public static final String TRIGGERTYPE_NAME = AttributesEnum.TriggerType.name();

    public static final int WORKFLOWTYPE_INDEX = AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME = AttributesEnum.WorkflowType.name();

    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();

    public static final int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String PROJECTSTREAMID_NAME = AttributesEnum.ProjectStreamId.name();

    public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();

    public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();

    /**
     * Slot 7, the only slot whose getter casts to `Integer`.
     */
    public static final int INTERVALMINS_INDEX = AttributesEnum.IntervalMins.attributeIndex();
    public static final String INTERVALMINS_NAME = AttributesEnum.IntervalMins.name();

    public static final int CRONEXPRESSION_INDEX = AttributesEnum.CronExpression.attributeIndex();
    public static final String CRONEXPRESSION_NAME = AttributesEnum.CronExpression.name();

    public static final int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();

    public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();

    public static final int ALLFILESREQUESTED_INDEX = AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();

    public static final int ACCOUNTCODE_INDEX = AttributesEnum.AccountCode.attributeIndex();
    public static final String ACCOUNTCODE_NAME = AttributesEnum.AccountCode.name();

    public static final int SORTID_INDEX = AttributesEnum.Sortid.attributeIndex();
    public static final String SORTID_NAME = AttributesEnum.Sortid.name();

    public static final int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();

    public static final int PROJECTISACTIVE_INDEX = AttributesEnum.ProjectIsActive.attributeIndex();
    public static final String PROJECTISACTIVE_NAME = AttributesEnum.ProjectIsActive.name();

    /**
     * The last slot, 16, which is why the value array needs 17 elements.
     */
    public static final int INACTIVATEMISSINGFILES_INDEX = AttributesEnum.InactivateMissingFiles.attributeIndex();
    public static final String INACTIVATEMISSINGFILES_NAME = AttributesEnum.InactivateMissingFiles.name();

    public ProjectTriggerQueryResultRow()
    {
        // Sizing from `values().length` keeps one slot per enum constant (17 at present), so
        // adding a constant grows the array with no edit here.
        mValues = new Serializable[AttributesEnum.values().length];
    }
    
    // Getters for the column values
    public Long getProjectTriggerId()
    {
        // Each cast assumes the stored value has the getter's type. A value of another type throws
        // `ClassCastException`, while a null passes the cast and is returned as null.
        return (Long)getAttributeValue(PROJECTTRIGGERID_INDEX);
    }
    
    public String getTriggerType()
    {
        return (String)getAttributeValue(TRIGGERTYPE_INDEX);
    }
    
    public String getWorkflowType()
    {
        return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
    }
    
    public Long getProjectId()
    {
        return (Long)getAttributeValue(PROJECTID_INDEX);
    }
    
    public Long getProjectStreamId()
    {
        return (Long)getAttributeValue(PROJECTSTREAMID_INDEX);
    }
    
    public Long getEnvironmentId()
    {
        return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
    }
    
    /**
     * Flag values come back as the raw string from the CHAR column, so callers must compare the
     * text themselves.
     */
    public String getIsActive()
    {
        return (String)getAttributeValue(ISACTIVE_INDEX);
    }

    public Integer getIntervalMins()
    {
        // `Integer` rather than `Long`, matching the `FlexIntegerDBColumn` declared for
        // `INTERVAL_MINS`.
        return (Integer)getAttributeValue(INTERVALMINS_INDEX);
    }

    public String getCronExpression()
    {
        return (String)getAttributeValue(CRONEXPRESSION_INDEX);
    }

    public Long getRelDefinitionId()
    {
        return (Long)getAttributeValue(RELDEFINITIONID_INDEX);
    }
    
    public String getPackageName()
    {
        return (String)getAttributeValue(PACKAGENAME_INDEX);
    }
    
    public String getAllFilesRequested()
    {
        return (String)getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    public String getAccountCode()
    {
        return (String)getAttributeValue(ACCOUNTCODE_INDEX);
    }
    
    /**
     * `SORTID` is a VARCHAR column, so this id is returned as a `String`, unlike the `Long` id
     * getters.
     */
    public String getSortid()
    {
        return (String)getAttributeValue(SORTID_INDEX);
    }
    
    public String getProjectName()
    {
        return (String)getAttributeValue(PROJECTNAME_INDEX);
    }
    
    public String getProjectIsActive()
    {
        return (String)getAttributeValue(PROJECTISACTIVE_INDEX);        
    }
    
    public String getInactivateMissingFiles()
    {
        return (String)getAttributeValue(INACTIVATEMISSINGFILES_INDEX);        
    }
}
