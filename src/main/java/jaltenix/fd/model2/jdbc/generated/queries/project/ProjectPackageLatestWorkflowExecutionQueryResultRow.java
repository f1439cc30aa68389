package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * <P>
 * **WARNING** This file contains generated code.  Please note that any manually modifications added to this file will be lost.  If you intend
 * to make manual changes please create a subclass and make them there.
 * </P>
 * <P>
 * This is the result row class associated with a ProjectPackageLatestWorkflowExecutionQuery
 *  that is created and populated during the execution of an ProjectPackageLatestWorkflowExecutionQuery.
 * </P>
 *
 */
public class ProjectPackageLatestWorkflowExecutionQueryResultRow extends FlexDBQueryResultRow
{

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int WORKFLOWREQUESTID_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.WorkflowRequestId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String WORKFLOWREQUESTID_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.WorkflowRequestId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTID_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.ProjectId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTID_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.ProjectId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int REQUESTSTATUS_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.RequestStatus.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String REQUESTSTATUS_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.RequestStatus.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ENVIRONMENTID_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ENVIRONMENTID_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int WORKFLOWEXECUTIONID_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String WORKFLOWEXECUTIONID_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.WorkflowExecutionId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int CREATEDON_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.CreatedOn.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String CREATEDON_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.CreatedOn.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int CREATEDBY_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.CreatedBy.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String CREATEDBY_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.CreatedBy.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int STARTTIME_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.StartTime.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String STARTTIME_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.StartTime.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ENDTIME_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.EndTime.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ENDTIME_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.EndTime.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ENVIRONMENTNAME_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentName.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ENVIRONMENTNAME_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentName.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ISBUILDENVIRONMENT_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.IsBuildEnvironment.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ISBUILDENVIRONMENT_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.IsBuildEnvironment.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int WORKFLOWTYPE_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.WorkflowType.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String WORKFLOWTYPE_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.WorkflowType.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTVERSIONNAME_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.ProjectVersionName.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTVERSIONNAME_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.ProjectVersionName.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTPACKAGEID_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.ProjectPackageId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTPACKAGEID_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.ProjectPackageId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PACKAGENAME_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.PackageName.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PACKAGENAME_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.PackageName.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ISACTIVE_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.IsActive.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ISACTIVE_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.IsActive.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ROWNUMBER_INDEX = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.RowNumber.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ROWNUMBER_NAME = ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.RowNumber.name();

    /**
     * The array length comes from the enum size, 17 here, so adding a constant grows the storage
     * without editing this constructor.
     */
    public ProjectPackageLatestWorkflowExecutionQueryResultRow()
    {
        // One value slot per query attribute
        mValues = new Serializable[ProjectPackageLatestWorkflowExecutionQuery.AttributesEnum.values().length];
    }

    /**
     * Each getter casts the slot at its index; a null slot comes back as null, while a value of
     * another type throws ClassCastException.
     */
    public Long getWorkflowRequestId()
    {
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    /**
     * Status is returned as raw text and left uninterpreted here.
     */
    public String getRequestStatus()
    {
        return (String) getAttributeValue(REQUESTSTATUS_INDEX);
    }

    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public Long getWorkflowExecutionId()
    {
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    /**
     * Timestamp getters depend on the matching column being a FlexTimestampDBColumn in the query's
     * initStructure.
     */
    public Timestamp getCreatedOn()
    {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public String getCreatedBy()
    {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public Timestamp getStartTime()
    {
        return (Timestamp) getAttributeValue(STARTTIME_INDEX);
    }

    public Timestamp getEndTime()
    {
        return (Timestamp) getAttributeValue(ENDTIME_INDEX);
    }

    public String getEnvironmentName()
    {
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    /**
     * Flag columns selected as CHAR arrive as String, not Boolean, and callers compare the text
     * themselves.
     */
    public String getIsBuildEnvironment()
    {
        return (String) getAttributeValue(ISBUILDENVIRONMENT_INDEX);
    }

    public String getWorkflowType()
    {
        return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
    }

    public String getProjectVersionName()
    {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
     * Read by the ProjectPackageId constant's attribute index, which is 13 given its place in the
     * enum.
     */
    public Long getProjectPackageId()
    {
        return (Long) getAttributeValue(PROJECTPACKAGEID_INDEX);
    }

    public String getPackageName()
    {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    public String getIsActive()
    {
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }

    /**
     * Cast to Integer, not Long, to match the FlexIntegerDBColumn used for ROW_NUMBER; changing
     * either side alone breaks this getter.
     */
    public Integer getRowNumber()
    {
        return (Integer) getAttributeValue(ROWNUMBER_INDEX);
    }
}
