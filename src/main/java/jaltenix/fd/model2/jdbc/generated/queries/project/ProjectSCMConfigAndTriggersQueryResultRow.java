package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * <P>
 * **WARNING** This file contains generated code.  Please note that any manually modifications added to this file will be lost.  If you intend
 * to make manual changes please create a subclass and make them there.
 * </P>
 * <P>
 * This is the result row class associated with a ProjectSCMConfigAndTriggersQuery
 *  that is created and populated during the execution of an ProjectSCMConfigAndTriggersQuery.
 * </P>
 *
 */
public class ProjectSCMConfigAndTriggersQueryResultRow extends FlexDBQueryResultRow
{

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTSTREAMID_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectStreamId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTSTREAMID_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectStreamId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTID_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTID_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int STREAMNAME_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.StreamName.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String STREAMNAME_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.StreamName.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int TRIGGERTYPE_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.TriggerType.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String TRIGGERTYPE_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.TriggerType.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTTRIGGERID_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectTriggerId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTTRIGGERID_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectTriggerId.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int ALLFILESREQUESTED_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.AllFilesRequested.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String ALLFILESREQUESTED_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.AllFilesRequested.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PACKAGENAME_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.PackageName.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PACKAGENAME_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.PackageName.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PARTIALDEPLOYMENTS_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.PartialDeployments.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PARTIALDEPLOYMENTS_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.PartialDeployments.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int PROJECTACTIVE_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectActive.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String PROJECTACTIVE_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.ProjectActive.name();

    // These values can be accessed by position, which matches the select order when constructing the query
    public static final int INSTANCEID_INDEX = ProjectSCMConfigAndTriggersQuery.AttributesEnum.InstanceId.attributeIndex();

    // Or by name, this should not be used unless the obfuscator is disabled. Obfuscation in production code will cause this to break
    public static final String INSTANCEID_NAME = ProjectSCMConfigAndTriggersQuery.AttributesEnum.InstanceId.name();

    /**
     * Sized from the enum, 10 slots, so the array always covers every attributeIndex.
     */
    public ProjectSCMConfigAndTriggersQueryResultRow()
    {
        // One value slot per query attribute
        mValues = new Serializable[ProjectSCMConfigAndTriggersQuery.AttributesEnum.values().length];
    }

    /**
     * Returns null if the slot holds null; a value of another type throws ClassCastException.
     */
    public Long getProjectStreamId()
    {
        return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
    }

    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public String getStreamName()
    {
        return (String) getAttributeValue(STREAMNAME_INDEX);
    }

    public String getTriggerType()
    {
        return (String) getAttributeValue(TRIGGERTYPE_INDEX);
    }

    public Long getProjectTriggerId()
    {
        return (Long) getAttributeValue(PROJECTTRIGGERID_INDEX);
    }

    /**
     * The CHAR flag comes back as text and is not converted to Boolean here.
     */
    public String getAllFilesRequested()
    {
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

    public String getPackageName()
    {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    public String getPartialDeployments()
    {
        return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }

    /**
     * Like the other flags, the raw CHAR value is returned as text and left for the caller to
     * interpret.
     */
    public String getProjectActive()
    {
        return (String) getAttributeValue(PROJECTACTIVE_INDEX);
    }

    /**
     * Slot 9, the last attribute; it relies on InstanceId staying the final enum constant only
     * through its ordinal, not by a hard-coded index.
     */
    public Long getInstanceId()
    {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }
}
