/*
 * Typed result row for ProjectWorkflowDetailsQuery. Its 17 _INDEX constants equal the ordinals of
 * that query's AttributesEnum, from 0 for ProjectId to 16 for IsInstActive, and the constructor
 * creates a 17-slot array to hold them. Getters read a slot through the inherited
 * getAttributeValue and cast it to the Java type declared for that column in the query's
 * initStructure. Numeric ids therefore come back as Long, DEPLOY_PRIORITY as Integer, and every
 * other attribute as String, including the CHAR flag columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ProjectWorkflowDetailsQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * attributeIndex() returns ordinal(), so this is 0 and the last constant, ISINSTACTIVE_INDEX,
     * is 16; each index fits the array built in the constructor.
     */
    public static final int                     PROJECTID_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectId.attributeIndex();
    /**
     * Holds the enum identifier "ProjectId", which differs from the database column label
     * "PROJECT_ID" used in the query's select.
     */
    public static final String                  PROJECTID_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectId.name();
    public static final int                     PROJECTNAME_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectName.attributeIndex();
    public static final String                  PROJECTNAME_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectName.name();
    public static final int                     SCMTYPE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.ScmType.attributeIndex();
    public static final String                  SCMTYPE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.ScmType.name();
    public static final int                     DEPLOYPRIORITY_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.DeployPriority.attributeIndex();
    public static final String                  DEPLOYPRIORITY_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.DeployPriority.name();
    public static final int                     ISPROJECTACTIVE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.IsProjectActive.attributeIndex();
    public static final String                  ISPROJECTACTIVE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.IsProjectActive.name();
    public static final int                     FOLDERID_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.FolderId.attributeIndex();
    public static final String                  FOLDERID_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.FolderId.name();
    public static final int                     PARTIALDEPLOYMENTS_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.PartialDeployments.attributeIndex();
    public static final String                  PARTIALDEPLOYMENTS_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.PartialDeployments.name();
    public static final int                     PROJECTTYPE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectType.attributeIndex();
    public static final String                  PROJECTTYPE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectType.name();
    public static final int                     PACKAGEBUILDTYPE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.PackageBuildType.attributeIndex();
    public static final String                  PACKAGEBUILDTYPE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.PackageBuildType.name();
    public static final int                     PROJECTWORKFLOWTYPE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectWorkflowType.attributeIndex();
    public static final String                  PROJECTWORKFLOWTYPE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectWorkflowType.name();
    public static final int                     WORKFLOWID_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.WorkflowId.attributeIndex();
    public static final String                  WORKFLOWID_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.WorkflowId.name();
    public static final int                     PROJECTWORKFLOWID_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectWorkflowId.attributeIndex();
    public static final String                  PROJECTWORKFLOWID_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.ProjectWorkflowId.name();
    public static final int                     ISPWACTIVE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.IsPwActive.attributeIndex();
    public static final String                  ISPWACTIVE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.IsPwActive.name();
    public static final int                     INSTANCEID_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String                  INSTANCEID_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.InstanceId.name();
    public static final int                     INSTANCECODE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.InstanceCode.attributeIndex();
    public static final String                  INSTANCECODE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.InstanceCode.name();
    public static final int                     INSTANCENAME_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.InstanceName.attributeIndex();
    public static final String                  INSTANCENAME_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.InstanceName.name();
    public static final int                     ISINSTACTIVE_INDEX = ProjectWorkflowDetailsQuery.AttributesEnum.IsInstActive.attributeIndex();
    public static final String                  ISINSTACTIVE_NAME = ProjectWorkflowDetailsQuery.AttributesEnum.IsInstActive.name();
    /**
     * Array length comes from the same enum as the indexes, so adding a constant to AttributesEnum
     * grows the array and keeps every index in range.
     */
    public ProjectWorkflowDetailsQueryResultRow()
    {
        mValues = new Serializable[ProjectWorkflowDetailsQuery.AttributesEnum.values().length];
    } // ProjectWorkflowDetailsQueryResultRow

    /**
     * A null slot returns null; a slot holding a different type throws ClassCastException here
     * rather than when the row is filled.
     */
    public Long getProjectId()
    {
        return (Long)getAttributeValue(PROJECTID_INDEX);
    }

    public String getProjectName()
    {
        return (String)getAttributeValue(PROJECTNAME_INDEX);
    }

    public String getScmType()
    {
        return (String)getAttributeValue(SCMTYPE_INDEX);
    }

    /**
     * Cast to Integer matches the FlexIntegerDBColumn declared for DEPLOY_PRIORITY; this is the
     * only Integer accessor in the row.
     */
    public Integer getDeployPriority()
    {
        return (Integer)getAttributeValue(DEPLOYPRIORITY_INDEX);
    }

    /**
     * Read from a CHAR column and returned as raw text; IsPwActive and IsInstActive behave the
     * same, with no boolean conversion in this class.
     */
    public String getIsProjectActive()
    {
        return (String)getAttributeValue(ISPROJECTACTIVE_INDEX);
    }

    public Long getFolderId()
    {
        return (Long)getAttributeValue(FOLDERID_INDEX);
    }

    public String getPartialDeployments()
    {
        return (String)getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    public String getProjectType()
    {
        return (String)getAttributeValue(PROJECTTYPE_INDEX);
    }

    public String getPackageBuildType()
    {
        return (String)getAttributeValue(PACKAGEBUILDTYPE_INDEX);
    }

    public String getProjectWorkflowType()
    {
        return (String)getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
    }

    public Long getWorkflowId()
    {
        return (Long)getAttributeValue(WORKFLOWID_INDEX);
    }

    public Long getProjectWorkflowId()
    {
        return (Long)getAttributeValue(PROJECTWORKFLOWID_INDEX);
    }

    public String getIsPwActive()
    {
        return (String)getAttributeValue(ISPWACTIVE_INDEX);
    }

    /**
     * Instance id uses the Long cast, like the project, folder, workflow and project-workflow ids.
     */
    public Long getInstanceId()
    {
        return (Long)getAttributeValue(INSTANCEID_INDEX);
    }

    public String getInstanceCode()
    {
        return (String)getAttributeValue(INSTANCECODE_INDEX);
    }

    public String getInstanceName()
    {
        return (String)getAttributeValue(INSTANCENAME_INDEX);
    }

    /**
     * Reads slot 16, the last one, paired with column 17 in the query's select.
     */
    public String getIsInstActive()
    {
        return (String)getAttributeValue(ISINSTACTIVE_INDEX);
    }
}
