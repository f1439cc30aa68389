package jaltenix.fd.model2.jdbc.generated.queries.report;

/**
 * Provides type-specific accessors to columns in the result set of {@link ReportScheduledTasksQuery}.
 * Each accessor returns the column's value or {@code null} if the value is SQL {@code NULL}.
 */
public class ReportScheduledTasksQueryResultRow extends jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow {
    /** The {@code TASKID} integer-valued column */
    public static final int TASKID_INDEX = ReportScheduledTasksQuery.AttributesEnum.TaskId.attributeIndex();
    /**
     * The NAME constants come from the enum constant's name(), so they carry the Java-style
     * spelling such as TaskId rather than the upper-case column label in the Javadoc; lookups by
     * name must use this form.
     */
    public static final String TASKID_NAME = ReportScheduledTasksQuery.AttributesEnum.TaskId.name();

    /** The {@code SCHEDULEDTIME} timestamp-valued column */
    public static final int SCHEDULEDTIME_INDEX = ReportScheduledTasksQuery.AttributesEnum.ScheduledTime.attributeIndex();
    /**
     * Each INDEX is read from the query's enum at class load, so reordering the query's columns
     * moves these indexes with it and the accessors below keep reading the matching slot.
     */
    public static final String SCHEDULEDTIME_NAME = ReportScheduledTasksQuery.AttributesEnum.ScheduledTime.name();

    /** The {@code TASKSTATUS} string-valued column */
    public static final int TASKSTATUS_INDEX = ReportScheduledTasksQuery.AttributesEnum.TaskStatus.attributeIndex();
    public static final String TASKSTATUS_NAME = ReportScheduledTasksQuery.AttributesEnum.TaskStatus.name();

    /** The {@code OVERRIDEFLAG} string-valued column */
    public static final int OVERRIDEFLAG_INDEX = ReportScheduledTasksQuery.AttributesEnum.OverrideFlag.attributeIndex();
    public static final String OVERRIDEFLAG_NAME = ReportScheduledTasksQuery.AttributesEnum.OverrideFlag.name();

    /** The {@code OVERRIDEON} timestamp-valued column */
    public static final int OVERRIDEON_INDEX = ReportScheduledTasksQuery.AttributesEnum.OverrideOn.attributeIndex();
    public static final String OVERRIDEON_NAME = ReportScheduledTasksQuery.AttributesEnum.OverrideOn.name();

    /** The {@code OVERRIDEBY} string-valued column */
    public static final int OVERRIDEBY_INDEX = ReportScheduledTasksQuery.AttributesEnum.OverrideBy.attributeIndex();
    public static final String OVERRIDEBY_NAME = ReportScheduledTasksQuery.AttributesEnum.OverrideBy.name();

    /** The {@code WORKFLOWFOLDERID} integer-valued column */
    public static final int WORKFLOWFOLDERID_INDEX = ReportScheduledTasksQuery.AttributesEnum.WorkflowFolderId.attributeIndex();
    public static final String WORKFLOWFOLDERID_NAME = ReportScheduledTasksQuery.AttributesEnum.WorkflowFolderId.name();

    /** The {@code PROJECTID} integer-valued column */
    public static final int PROJECTID_INDEX = ReportScheduledTasksQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ReportScheduledTasksQuery.AttributesEnum.ProjectId.name();

    /** The {@code PROJECTNAME} string-valued column */
    public static final int PROJECTNAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = ReportScheduledTasksQuery.AttributesEnum.ProjectName.name();

    /** The {@code WORKFLOWSUBMITTER} string-valued column */
    public static final int WORKFLOWSUBMITTER_INDEX = ReportScheduledTasksQuery.AttributesEnum.WorkflowSubmitter.attributeIndex();
    public static final String WORKFLOWSUBMITTER_NAME = ReportScheduledTasksQuery.AttributesEnum.WorkflowSubmitter.name();

    /** The {@code WORKFLOWSUBMITTEDON} timestamp-valued column */
    public static final int WORKFLOWSUBMITTEDON_INDEX = ReportScheduledTasksQuery.AttributesEnum.WorkflowSubmittedOn.attributeIndex();
    public static final String WORKFLOWSUBMITTEDON_NAME = ReportScheduledTasksQuery.AttributesEnum.WorkflowSubmittedOn.name();

    /** The {@code ENVIRONMENTNAME} string-valued column */
    public static final int ENVIRONMENTNAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = ReportScheduledTasksQuery.AttributesEnum.EnvironmentName.name();

    /** The {@code WORKFLOWREQUESTID} integer-valued column */
    public static final int WORKFLOWREQUESTID_INDEX = ReportScheduledTasksQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = ReportScheduledTasksQuery.AttributesEnum.WorkflowRequestId.name();

    /** The {@code FLEXFIELD1} string-valued column */
    public static final int FLEXFIELD1_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField1.attributeIndex();
    public static final String FLEXFIELD1_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField1.name();

    /** The {@code FLEXFIELD2} string-valued column */
    public static final int FLEXFIELD2_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField2.attributeIndex();
    public static final String FLEXFIELD2_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField2.name();

    /** The {@code FLEXFIELD3} string-valued column */
    public static final int FLEXFIELD3_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField3.attributeIndex();
    public static final String FLEXFIELD3_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField3.name();

    /** The {@code FLEXFIELD4} string-valued column */
    public static final int FLEXFIELD4_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField4.attributeIndex();
    public static final String FLEXFIELD4_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField4.name();

    /** The {@code FLEXFIELD5} string-valued column */
    public static final int FLEXFIELD5_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField5.attributeIndex();
    public static final String FLEXFIELD5_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField5.name();

    /** The {@code FLEXFIELD6} string-valued column */
    public static final int FLEXFIELD6_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField6.attributeIndex();
    public static final String FLEXFIELD6_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField6.name();

    /** The {@code FLEXFIELD7} string-valued column */
    public static final int FLEXFIELD7_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField7.attributeIndex();
    public static final String FLEXFIELD7_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField7.name();

    /** The {@code FLEXFIELD8} string-valued column */
    public static final int FLEXFIELD8_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField8.attributeIndex();
    public static final String FLEXFIELD8_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField8.name();

    /** The {@code FLEXFIELD9} string-valued column */
    public static final int FLEXFIELD9_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField9.attributeIndex();
    public static final String FLEXFIELD9_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField9.name();

    /** The {@code FLEXFIELD10} string-valued column */
    public static final int FLEXFIELD10_INDEX = ReportScheduledTasksQuery.AttributesEnum.FlexField10.attributeIndex();
    public static final String FLEXFIELD10_NAME = ReportScheduledTasksQuery.AttributesEnum.FlexField10.name();

    /** The {@code BUILDFLEXFIELD1} string-valued column */
    public static final int BUILDFLEXFIELD1_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField1.attributeIndex();
    public static final String BUILDFLEXFIELD1_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField1.name();

    /** The {@code BUILDFLEXFIELD2} string-valued column */
    public static final int BUILDFLEXFIELD2_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField2.attributeIndex();
    public static final String BUILDFLEXFIELD2_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField2.name();

    /** The {@code BUILDFLEXFIELD3} string-valued column */
    public static final int BUILDFLEXFIELD3_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField3.attributeIndex();
    public static final String BUILDFLEXFIELD3_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField3.name();

    /** The {@code BUILDFLEXFIELD4} string-valued column */
    public static final int BUILDFLEXFIELD4_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField4.attributeIndex();
    public static final String BUILDFLEXFIELD4_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField4.name();

    /** The {@code BUILDFLEXFIELD5} string-valued column */
    public static final int BUILDFLEXFIELD5_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField5.attributeIndex();
    public static final String BUILDFLEXFIELD5_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField5.name();

    /** The {@code BUILDFLEXFIELD6} string-valued column */
    public static final int BUILDFLEXFIELD6_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField6.attributeIndex();
    public static final String BUILDFLEXFIELD6_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField6.name();

    /** The {@code BUILDFLEXFIELD7} string-valued column */
    public static final int BUILDFLEXFIELD7_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField7.attributeIndex();
    public static final String BUILDFLEXFIELD7_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField7.name();

    /** The {@code BUILDFLEXFIELD8} string-valued column */
    public static final int BUILDFLEXFIELD8_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField8.attributeIndex();
    public static final String BUILDFLEXFIELD8_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField8.name();

    /** The {@code BUILDFLEXFIELD9} string-valued column */
    public static final int BUILDFLEXFIELD9_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField9.attributeIndex();
    public static final String BUILDFLEXFIELD9_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField9.name();

    /** The {@code BUILDFLEXFIELD10} string-valued column */
    public static final int BUILDFLEXFIELD10_INDEX = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField10.attributeIndex();
    public static final String BUILDFLEXFIELD10_NAME = ReportScheduledTasksQuery.AttributesEnum.BuildFlexField10.name();

    /** The {@code CREATEDON} timestamp-valued column */
    public static final int CREATEDON_INDEX = ReportScheduledTasksQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ReportScheduledTasksQuery.AttributesEnum.CreatedOn.name();

    /** The {@code ENVIRONMENTID} integer-valued column */
    public static final int ENVIRONMENTID_INDEX = ReportScheduledTasksQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = ReportScheduledTasksQuery.AttributesEnum.EnvironmentId.name();

    /** The {@code PROJECTVERSIONNAME} string-valued column */
    public static final int PROJECTVERSIONNAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = ReportScheduledTasksQuery.AttributesEnum.ProjectVersionName.name();

    /** The {@code PACKAGENAME} string-valued column */
    public static final int PACKAGENAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = ReportScheduledTasksQuery.AttributesEnum.PackageName.name();

    /** The {@code ALLFILESREQUESTED} string-valued column */
    public static final int ALLFILESREQUESTED_INDEX = ReportScheduledTasksQuery.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = ReportScheduledTasksQuery.AttributesEnum.AllFilesRequested.name();

    /** The {@code RELSNAPSHOT} string-valued column */
    public static final int RELSNAPSHOT_INDEX = ReportScheduledTasksQuery.AttributesEnum.RelSnapshot.attributeIndex();
    public static final String RELSNAPSHOT_NAME = ReportScheduledTasksQuery.AttributesEnum.RelSnapshot.name();

    /** The {@code RELNAME} string-valued column */
    public static final int RELNAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = ReportScheduledTasksQuery.AttributesEnum.RelName.name();

    /** The {@code RELDEFINITIONID} integer-valued column */
    public static final int RELDEFINITIONID_INDEX = ReportScheduledTasksQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = ReportScheduledTasksQuery.AttributesEnum.RelDefinitionId.name();

    /** The {@code GATENAME} string-valued column */
    public static final int GATENAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.GateName.attributeIndex();
    public static final String GATENAME_NAME = ReportScheduledTasksQuery.AttributesEnum.GateName.name();

    /** The {@code PIPELINESTAGEGATEEXECID} integer-valued column */
    public static final int PIPELINESTAGEGATEEXECID_INDEX = ReportScheduledTasksQuery.AttributesEnum.PipelineStageGateExecId.attributeIndex();
    public static final String PIPELINESTAGEGATEEXECID_NAME = ReportScheduledTasksQuery.AttributesEnum.PipelineStageGateExecId.name();

    /** The {@code PIPELINESTAGEEXECID} integer-valued column */
    public static final int PIPELINESTAGEEXECID_INDEX = ReportScheduledTasksQuery.AttributesEnum.PipelineStageExecId.attributeIndex();
    public static final String PIPELINESTAGEEXECID_NAME = ReportScheduledTasksQuery.AttributesEnum.PipelineStageExecId.name();

    /** The {@code TASKNOTES} string-valued column */
    public static final int TASKNOTES_INDEX = ReportScheduledTasksQuery.AttributesEnum.TaskNotes.attributeIndex();
    public static final String TASKNOTES_NAME = ReportScheduledTasksQuery.AttributesEnum.TaskNotes.name();

    /** The {@code DISPLAYNAME} string-valued column */
    public static final int DISPLAYNAME_INDEX = ReportScheduledTasksQuery.AttributesEnum.DisplayName.attributeIndex();
    public static final String DISPLAYNAME_NAME = ReportScheduledTasksQuery.AttributesEnum.DisplayName.name();

    /**
     * Constructs a row-level accessor for the result set of {@link ReportScheduledTasksQuery}.
     */
    public ReportScheduledTasksQueryResultRow() {
        // The base class is set up before mValues is assigned, so the values array is in place
        // before any accessor on this row is called.
        super();
        // The array is sized from the full attribute enum, so every *_INDEX constant falls inside
        // it; adding a column to the enum grows the array with no change here, while an index
        // taken from another query's enum could fall outside it or read the wrong slot.
        mValues = new java.io.Serializable[ReportScheduledTasksQuery.AttributesEnum.values().length];
    }

    /**
      * @return value of {@code TASKID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getTaskId() {
        // The cast assumes the base class stored a Long at this index; if the query ever yields
        // another numeric type for this column, the accessor fails with ClassCastException instead
        // of converting the value.
        return (java.lang.Long)getAttributeValue(TASKID_INDEX);
    }

    /**
      * @return value of {@code SCHEDULEDTIME} or {@code null} if {@code SQL NULL}
      */
    public java.sql.Timestamp getScheduledTime() {
        // A stored value that is not a java.sql.Timestamp, such as a plain java.util.Date, fails
        // this cast at run time; a null slot passes the cast and is returned as null.
        return (java.sql.Timestamp)getAttributeValue(SCHEDULEDTIME_INDEX);
    }

    /**
      * @return value of {@code TASKSTATUS} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getTaskStatus() {
        // String columns are returned exactly as stored; an empty string and SQL NULL remain
        // distinct, because only the null case is reported as null.
        return (java.lang.String)getAttributeValue(TASKSTATUS_INDEX);
    }

    /**
      * @return value of {@code OVERRIDEFLAG} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getOverrideFlag() {
        // The flag arrives as a raw String with no check on its content; callers decide which
        // values count as set.
        return (java.lang.String)getAttributeValue(OVERRIDEFLAG_INDEX);
    }

    /**
      * @return value of {@code OVERRIDEON} or {@code null} if {@code SQL NULL}
      */
    public java.sql.Timestamp getOverrideOn() {
        return (java.sql.Timestamp)getAttributeValue(OVERRIDEON_INDEX);
    }

    /**
      * @return value of {@code OVERRIDEBY} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getOverrideBy() {
        return (java.lang.String)getAttributeValue(OVERRIDEBY_INDEX);
    }

    /**
      * @return value of {@code WORKFLOWFOLDERID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getWorkflowFolderId() {
        // Identifier columns are boxed Longs, so a missing id comes back as null rather than 0,
        // and callers that unbox must handle null first.
        return (java.lang.Long)getAttributeValue(WORKFLOWFOLDERID_INDEX);
    }

    /**
      * @return value of {@code PROJECTID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getProjectId() {
        return (java.lang.Long)getAttributeValue(PROJECTID_INDEX);
    }

    /**
      * @return value of {@code PROJECTNAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getProjectName() {
        return (java.lang.String)getAttributeValue(PROJECTNAME_INDEX);
    }

    /**
      * @return value of {@code WORKFLOWSUBMITTER} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getWorkflowSubmitter() {
        return (java.lang.String)getAttributeValue(WORKFLOWSUBMITTER_INDEX);
    }

    /**
      * @return value of {@code WORKFLOWSUBMITTEDON} or {@code null} if {@code SQL NULL}
      */
    public java.sql.Timestamp getWorkflowSubmittedOn() {
        return (java.sql.Timestamp)getAttributeValue(WORKFLOWSUBMITTEDON_INDEX);
    }

    /**
      * @return value of {@code ENVIRONMENTNAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getEnvironmentName() {
        return (java.lang.String)getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    /**
      * @return value of {@code WORKFLOWREQUESTID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getWorkflowRequestId() {
        return (java.lang.Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD1} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField1() {
        // The ten FLEXFIELD accessors all follow one pattern and differ only in the index they
        // read; each returns its own slot and none falls back to another.
        return (java.lang.String)getAttributeValue(FLEXFIELD1_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD2} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField2() {
        return (java.lang.String)getAttributeValue(FLEXFIELD2_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD3} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField3() {
        return (java.lang.String)getAttributeValue(FLEXFIELD3_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD4} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField4() {
        return (java.lang.String)getAttributeValue(FLEXFIELD4_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD5} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField5() {
        return (java.lang.String)getAttributeValue(FLEXFIELD5_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD6} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField6() {
        return (java.lang.String)getAttributeValue(FLEXFIELD6_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD7} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField7() {
        return (java.lang.String)getAttributeValue(FLEXFIELD7_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD8} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField8() {
        return (java.lang.String)getAttributeValue(FLEXFIELD8_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD9} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField9() {
        return (java.lang.String)getAttributeValue(FLEXFIELD9_INDEX);
    }

    /**
      * @return value of {@code FLEXFIELD10} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getFlexField10() {
        return (java.lang.String)getAttributeValue(FLEXFIELD10_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD1} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField1() {
        // The BUILDFLEXFIELD accessors are separate columns from the FLEXFIELD ones with their own
        // indexes, so a value set in one group is never returned by the other.
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD1_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD2} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField2() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD2_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD3} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField3() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD3_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD4} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField4() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD4_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD5} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField5() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD5_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD6} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField6() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD6_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD7} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField7() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD7_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD8} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField8() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD8_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD9} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField9() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD9_INDEX);
    }

    /**
      * @return value of {@code BUILDFLEXFIELD10} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getBuildFlexField10() {
        return (java.lang.String)getAttributeValue(BUILDFLEXFIELD10_INDEX);
    }

    /**
      * @return value of {@code CREATEDON} or {@code null} if {@code SQL NULL}
      */
    public java.sql.Timestamp getCreatedOn() {
        // Like every accessor here, this only reads from the row's stored values and never touches
        // the database, so it can be called repeatedly and returns the same value each time.
        return (java.sql.Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    /**
      * @return value of {@code ENVIRONMENTID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getEnvironmentId() {
        return (java.lang.Long)getAttributeValue(ENVIRONMENTID_INDEX);
    }

    /**
      * @return value of {@code PROJECTVERSIONNAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getProjectVersionName() {
        return (java.lang.String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
      * @return value of {@code PACKAGENAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getPackageName() {
        return (java.lang.String)getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
      * @return value of {@code ALLFILESREQUESTED} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getAllFilesRequested() {
        return (java.lang.String)getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    /**
      * @return value of {@code RELSNAPSHOT} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getRelSnapshot() {
        return (java.lang.String)getAttributeValue(RELSNAPSHOT_INDEX);
    }

    /**
      * @return value of {@code RELNAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getRelName() {
        return (java.lang.String)getAttributeValue(RELNAME_INDEX);
    }

    /**
      * @return value of {@code RELDEFINITIONID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getRelDefinitionId() {
        return (java.lang.Long)getAttributeValue(RELDEFINITIONID_INDEX);
    }

    /**
      * @return value of {@code GATENAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getGateName() {
        return (java.lang.String)getAttributeValue(GATENAME_INDEX);
    }

    /**
      * @return value of {@code PIPELINESTAGEGATEEXECID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getPipelineStageGateExecId() {
        return (java.lang.Long)getAttributeValue(PIPELINESTAGEGATEEXECID_INDEX);
    }

    /**
      * @return value of {@code PIPELINESTAGEEXECID} or {@code null} if {@code SQL NULL}
      */
    public java.lang.Long getPipelineStageExecId() {
        return (java.lang.Long)getAttributeValue(PIPELINESTAGEEXECID_INDEX);
    }

    /**
      * @return value of {@code TASKNOTES} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getTaskNotes() {
        return (java.lang.String)getAttributeValue(TASKNOTES_INDEX);
    }

    /**
      * @return value of {@code DISPLAYNAME} or {@code null} if {@code SQL NULL}
      */
    public java.lang.String getDisplayName() {
        // Adding a column to the query needs a matching enum constant, a pair of INDEX and NAME
        // constants and an accessor here whose cast matches the Java type stored for that column.
        return (java.lang.String)getAttributeValue(DISPLAYNAME_INDEX);
    }


}
