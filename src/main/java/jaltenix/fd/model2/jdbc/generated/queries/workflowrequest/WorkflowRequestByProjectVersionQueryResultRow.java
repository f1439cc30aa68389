package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowrequest.WorkflowRequestByProjectVersionQuery.AttributesEnum;

import java.io.Serializable;

/**
 * WorkflowRequestByProjectVersionQueryResultRow
 * <p>
 * Use <code>getXXXXX</code> methods to get values of attributes of this row object.<br>
 * XXXXX stands for attribute name. <br>
 * It could be a string(User defined name), attribute index (useful in iterations and index starts from 0). <br>
 * In general, attributes are ordinal of <code>AttributesEnum </code> in related query<br>
 */
public class WorkflowRequestByProjectVersionQueryResultRow extends FlexDBQueryResultRow
{
    /** WORKFLOWREQUESTID attribute index */
    public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex();
    /** WORKFLOWREQUESTID attribute name */
    public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name();
    /** REQUESTSTATUS attribute index */
    public static final int REQUESTSTATUS_INDEX = AttributesEnum.RequestStatus.attributeIndex();
    /** REQUESTSTATUS attribute name */
    public static final String REQUESTSTATUS_NAME = AttributesEnum.RequestStatus.name();
    /** PROJECTVERSIONID attribute index */
    public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
    /** PROJECTVERSIONID attribute name */
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    /** PROJECTVERSIONNAME attribute index */
    public static final int PROJECTVERSIONNAME_INDEX = AttributesEnum.ProjectVersionName.attributeIndex();
    /** PROJECTVERSIONNAME attribute name */
    public static final String PROJECTVERSIONNAME_NAME = AttributesEnum.ProjectVersionName.name();
    /** WORKFLOWTYPE attribute index */
    public static final int WORKFLOWTYPE_INDEX = AttributesEnum.WorkflowType.attributeIndex();
    /** WORKFLOWTYPE attribute name */
    public static final String WORKFLOWTYPE_NAME = AttributesEnum.WorkflowType.name();
    /** WORKFLOWID attribute index */
    public static final int WORKFLOWID_INDEX = AttributesEnum.WorkflowId.attributeIndex();
    /** WORKFLOWID attribute name */
    public static final String WORKFLOWID_NAME = AttributesEnum.WorkflowId.name();
    /** WORKFLOWVERSIONOVERRIDE attribute index */
    public static final int WORKFLOWVERSIONOVERRIDE_INDEX = AttributesEnum.WorkflowVersionOverride.attributeIndex();
    /** WORKFLOWVERSIONOVERRIDE attribute name */
    public static final String WORKFLOWVERSIONOVERRIDE_NAME = AttributesEnum.WorkflowVersionOverride.name();
    /** GROUPREQUESTID attribute index */
    public static final int GROUPREQUESTID_INDEX = AttributesEnum.GroupRequestId.attributeIndex();
    /** GROUPREQUESTID attribute name */
    public static final String GROUPREQUESTID_NAME = AttributesEnum.GroupRequestId.name();
    /** PACKAGENAME attribute index */
    public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    /** PACKAGENAME attribute name */
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    /** PROJECTID attribute index */
    public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    /** PROJECTID attribute name */
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();

    /**
     * The array length is 10, one slot per AttributesEnum constant, with each slot indexed by
     * attributeIndex().
     */
    public WorkflowRequestByProjectVersionQueryResultRow()
    {
        super();
        // Set number of values
        this.mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * Gets value of attribute with name WORKFLOWREQUESTID (index - 0)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getWorkflowRequestId()
    {
        // The index comes from the enum, not a literal, so it stays in step if the constants are
        // reordered.
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    /**
     * Gets value of attribute with name REQUESTSTATUS (index - 1)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getRequestStatus()
    {
        // The String cast relies on REQUEST_STATUS being registered as a FlexStringDBColumn in the
        // query.
        return (String) getAttributeValue(REQUESTSTATUS_INDEX);
    }

    /**
     * Gets value of attribute with name PROJECTVERSIONID (index - 2)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getProjectVersionId()
    {
        // This Long cast depends on PROJECT_VERSION_ID being read through FlexLongDBColumn.
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }

    /**
     * Gets value of attribute with name PROJECTVERSIONNAME (index - 3)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getProjectVersionName()
    {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }

    /**
     * Gets value of attribute with name WORKFLOWTYPE (index - 4)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getWorkflowType()
    {
        return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
    }

    /**
     * Gets value of attribute with name WORKFLOWID (index - 5)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getWorkflowId()
    {
        return (Long) getAttributeValue(WORKFLOWID_INDEX);
    }

    /**
     * Gets value of attribute with name WORKFLOWVERSIONOVERRIDE (index - 6)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getWorkflowVersionOverride()
    {
        // WorkflowVersionOverride is read as a Long, while the input display query reads
        // WORKFLOW_VERSION as a String.
        return (Long) getAttributeValue(WORKFLOWVERSIONOVERRIDE_INDEX);
    }

    /**
     * Gets value of attribute with name GROUPREQUESTID (index - 7)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getGroupRequestId()
    {
        // This returns null when the slot is unset, so callers must check before unboxing.
        return (Long) getAttributeValue(GROUPREQUESTID_INDEX);
    }

    /**
     * Gets value of attribute with name PACKAGENAME (index - 8)
     * 
     * @return an String or null
     * @see #getAttributeValue(int)
     */
    public String getPackageName()
    {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
     * Gets value of attribute with name PROJECTID (index - 9)
     * 
     * @return an Long or null
     * @see #getAttributeValue(int)
     */
    public Long getProjectId()
    {
        // ProjectId sits at slot 9, the last index of the 10-element value array.
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
}
