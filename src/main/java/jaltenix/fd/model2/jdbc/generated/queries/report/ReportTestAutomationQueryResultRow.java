/*
 * Holds one fetched row of the test automation report as a fixed array of values, one slot per
 * constant of the query's attribute enum, and exposes a typed getter for each slot. Every index
 * and name constant is computed from that enum, so the constants, the array length and the query's
 * column registration all follow one order. Getters read a slot through the inherited
 * getAttributeValue and cast it to the Java type of the column the query registered for that
 * attribute. The extended subclass overrides the folder path and package name getters with derived
 * values.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.report.ReportTestAutomationQuery.AttributesEnum;

import java.io.Serializable;

public class ReportTestAutomationQueryResultRow extends FlexDBQueryResultRow{

    /**
     * Each attribute gets a pair: its zero-based slot, which its getter reads, and its enum name,
     * the same string the query passes when registering the column. TESTEXECUTIONID_INDEX is 0.
     */
    public static final int TESTEXECUTIONID_INDEX = AttributesEnum.TestExecutionId.attributeIndex();
    public static final String TESTEXECUTIONID_NAME = AttributesEnum.TestExecutionId.name();
    public static final int STATUS_INDEX = AttributesEnum.Status.attributeIndex();
    public static final String STATUS_NAME = AttributesEnum.Status.name();
    public static final int STARTTIME_INDEX = AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = AttributesEnum.StartTime.name();
    public static final int ENDTIME_INDEX = AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = AttributesEnum.EndTime.name();
    public static final int TESTNAME_INDEX = AttributesEnum.TestName.attributeIndex();
    public static final String TESTNAME_NAME = AttributesEnum.TestName.name();
    public static final int TESTDESCRIPTION_INDEX = AttributesEnum.TestDescription.attributeIndex();
    public static final String TESTDESCRIPTION_NAME = AttributesEnum.TestDescription.name();
    public static final int TESTSUITENAME_INDEX = AttributesEnum.TestSuiteName.attributeIndex();
    public static final String TESTSUITENAME_NAME = AttributesEnum.TestSuiteName.name();
    public static final int TOOLNAME_INDEX = AttributesEnum.ToolName.attributeIndex();
    public static final String TOOLNAME_NAME = AttributesEnum.ToolName.name();
    public static final int STREAMNAME_INDEX = AttributesEnum.StreamName.attributeIndex();
    public static final String STREAMNAME_NAME = AttributesEnum.StreamName.name();
    public static final int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();
    /**
     * PROJECTID_INDEX is 10; the subclass reads this slot to find the cached project summary
     * behind its package name logic.
     */
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public static final int ENVIRONMENTCODE_INDEX = AttributesEnum.EnvironmentCode.attributeIndex();
    public static final String ENVIRONMENTCODE_NAME = AttributesEnum.EnvironmentCode.name();
    public static final int ENVIRONMENTNAME_INDEX = AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = AttributesEnum.EnvironmentName.name();
    public static final int INSTANCECODE_INDEX = AttributesEnum.InstanceCode.attributeIndex();
    public static final String INSTANCECODE_NAME = AttributesEnum.InstanceCode.name();
    public static final int INSTANCENAME_INDEX = AttributesEnum.InstanceName.attributeIndex();
    public static final String INSTANCENAME_NAME = AttributesEnum.InstanceName.name();
    public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    public static final int PROJECTVERSIONNAME_INDEX = AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = AttributesEnum.ProjectVersionName.name();
    /**
     * PACKAGENAME_INDEX is 17; the stored value at this slot is what the subclass reshapes.
     */
    public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    /**
     * ALLFILESREQUESTED_INDEX is 18, the slot for the CHAR flag the subclass compares with "Y".
     */
    public static final int ALLFILESREQUESTED_INDEX = AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();
    public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
    public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
    public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
    public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
    public static final int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = AttributesEnum.RelDefinitionId.name();
    public static final int RELNAME_INDEX = AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = AttributesEnum.RelName.name();
    public static final int RELSNAPSHOT_INDEX = AttributesEnum.RelSnapshot.attributeIndex();
    public static final String RELSNAPSHOT_NAME = AttributesEnum.RelSnapshot.name();
    /**
     * FOLDERID_INDEX is 26; this slot keys the folder path cache lookup in the subclass.
     */
    public static final int FOLDERID_INDEX = AttributesEnum.FolderId.attributeIndex();
    public static final String FOLDERID_NAME = AttributesEnum.FolderId.name();
    public static final int FOLDERREQUESTID_INDEX = AttributesEnum.FolderRequestId.attributeIndex();
    public static final String FOLDERREQUESTID_NAME = AttributesEnum.FolderRequestId.name();
    public static final int PIPELINESTAGEEXECID_INDEX = AttributesEnum.PipelineStageExecId.attributeIndex();
    public static final String PIPELINESTAGEEXECID_NAME = AttributesEnum.PipelineStageExecId.name();
    public static final int PASSEDCOUNT_INDEX = AttributesEnum.PassedCount.attributeIndex();
    public static final String PASSEDCOUNT_NAME = AttributesEnum.PassedCount.name();
    public static final int FAILEDCOUNT_INDEX = AttributesEnum.FailedCount.attributeIndex();
    public static final String FAILEDCOUNT_NAME = AttributesEnum.FailedCount.name();
    public static final int AVGRESPTIME_INDEX = AttributesEnum.AvgRespTime.attributeIndex();
    public static final String AVGRESPTIME_NAME = AttributesEnum.AvgRespTime.name();
    public static final int FOLDERNAME_INDEX = AttributesEnum.FolderName.attributeIndex();
    public static final String FOLDERNAME_NAME = AttributesEnum.FolderName.name();
    /**
     * FOLDERPATH_INDEX is 33, the last slot, one less than the array length set in the
     * constructor.
     */
    public static final int FOLDERPATH_INDEX = AttributesEnum.FolderPath.attributeIndex();
    public static final String FOLDERPATH_NAME = AttributesEnum.FolderPath.name();
    
    

    /**
     * Sizes the array to the enum's constant count, 34, so every index constant from 0 to 33 has a
     * slot; adding a constant to the enum grows the array with no change here.
     */
    public ReportTestAutomationQueryResultRow() {
        mValues = new Serializable[ReportTestAutomationQuery.AttributesEnum.values().length];
    }

    /**
     * A null slot passes through the cast as null, so every getter in this class may return null
     * rather than a default value.
     */
    public Long getTestExecutionId( ) {
        return (Long)getAttributeValue( TESTEXECUTIONID_INDEX );
    }

    public String getStatus( ) {
        return (String)getAttributeValue( STATUS_INDEX );
    }

    /**
     * The java.sql.Timestamp cast matches the timestamp columns the query registers for START_TIME
     * and END_TIME.
     */
    public java.sql.Timestamp getStartTime( ) {
        return (java.sql.Timestamp)getAttributeValue( STARTTIME_INDEX );
    }

    public java.sql.Timestamp getEndTime( ) {
        return (java.sql.Timestamp)getAttributeValue( ENDTIME_INDEX );
    }

    public String getTestName( ) {
        return (String)getAttributeValue( TESTNAME_INDEX );
    }

    public String getTestDescription( ) {
        return (String)getAttributeValue( TESTDESCRIPTION_INDEX );
    }

    public String getTestSuiteName( ) {
        return (String)getAttributeValue( TESTSUITENAME_INDEX );
    }

    public String getToolName( ) {
        return (String)getAttributeValue( TOOLNAME_INDEX );
    }

    public String getStreamName( ) {
        return (String)getAttributeValue( STREAMNAME_INDEX );
    }

    public String getProjectName( ) {
        return (String)getAttributeValue( PROJECTNAME_INDEX );
    }

    /**
     * Read by the subclass's getPackageName; a null here makes that method return the empty
     * string.
     */
    public Long getProjectId( ) {
        return (Long)getAttributeValue( PROJECTID_INDEX );
    }

    public String getEnvironmentCode( ) {
        return (String)getAttributeValue( ENVIRONMENTCODE_INDEX );
    }

    public String getEnvironmentName( ) {
        return (String)getAttributeValue( ENVIRONMENTNAME_INDEX );
    }

    public String getInstanceCode( ) {
        return (String)getAttributeValue( INSTANCECODE_INDEX );
    }

    public String getInstanceName( ) {
        return (String)getAttributeValue( INSTANCENAME_INDEX );
    }

    public Long getProjectVersionId( ) {
        return (Long)getAttributeValue( PROJECTVERSIONID_INDEX );
    }

    /**
     * The subclass compares the stored package name with this value to decide whether to show "(no
     * name)".
     */
    public String getProjectVersionName( ) {
        return (String)getAttributeValue( PROJECTVERSIONNAME_INDEX );
    }

    /**
     * Raw stored package name; the subclass overrides this getter and reaches the stored value
     * through super.
     */
    public String getPackageName( ) {
        return (String)getAttributeValue( PACKAGENAME_INDEX );
    }

    /**
     * Backed by the CHAR column ALL_FILES_REQUESTED; in the subclass only the exact string "Y"
     * switches the package name to "(All Files)".
     */
    public String getAllFilesRequested( ) {
        return (String)getAttributeValue( ALLFILESREQUESTED_INDEX );
    }

    /**
     * The subclass passes this id as the key to the environment DataLoader.
     */
    public Long getEnvironmentId( ) {
        return (Long)getAttributeValue( ENVIRONMENTID_INDEX );
    }

    public Long getInstanceId( ) {
        return (Long)getAttributeValue( INSTANCEID_INDEX );
    }

    public Long getWorkflowRequestId( ) {
        return (Long)getAttributeValue( WORKFLOWREQUESTID_INDEX );
    }

    public Long getWorkflowExecutionId( ) {
        return (Long)getAttributeValue( WORKFLOWEXECUTIONID_INDEX );
    }

    public Long getRelDefinitionId( ) {
        return (Long)getAttributeValue( RELDEFINITIONID_INDEX );
    }

    public String getRelName( ) {
        return (String)getAttributeValue( RELNAME_INDEX );
    }

    public String getRelSnapshot( ) {
        return (String)getAttributeValue( RELSNAPSHOT_INDEX );
    }

    /**
     * The subclass uses this id to look up the folder path in the cache instead of reading
     * FOLDER_PATH.
     */
    public Long getFolderId( ) {
        return (Long)getAttributeValue( FOLDERID_INDEX );
    }

    public Long getFolderRequestId( ) {
        return (Long)getAttributeValue( FOLDERREQUESTID_INDEX );
    }

    public Long getPipelineStageExecId( ) {
        return (Long)getAttributeValue( PIPELINESTAGEEXECID_INDEX );
    }

    /**
     * The counts and the average response time are cast to Integer, matching the integer columns
     * the query uses for these NUMERIC columns.
     */
    public Integer getPassedCount( ) {
        return (Integer)getAttributeValue( PASSEDCOUNT_INDEX );
    }

    public Integer getFailedCount( ) {
        return (Integer)getAttributeValue( FAILEDCOUNT_INDEX );
    }

    public Integer getAvgRespTime( ) {
        return (Integer)getAttributeValue( AVGRESPTIME_INDEX );
    }

    public String getFolderName( ) {
        return (String)getAttributeValue( FOLDERNAME_INDEX );
    }

    /**
     * Returns FOLDER_PATH as fetched. Rows built by the query are of the subclass, whose override
     * answers from the folder path cache instead.
     */
    public String getFolderPath( ) {
        return (String)getAttributeValue( FOLDERPATH_INDEX );
    }

}
