/*
 * Holds one result row of the deployment-state query as an array of Serializable values, one slot
 * per AttributesEnum constant of PartialProjectCurrentStateQuery. The public INDEX and NAME
 * constants are computed from that enum, so callers get each column's slot number and attribute
 * name without hard-coding ordinals. Each typed getter reads its slot through the inherited
 * getAttributeValue and casts it to the Java type of the query's column descriptor.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.PartialProjectCurrentStateQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

@SuppressWarnings("all")
public class PartialProjectCurrentStateQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Evaluated from the enum at class initialisation, so INSTANCEID_INDEX is 0 and
     * INSTANCEID_NAME is "InstanceId". Reordering the enum changes these values without edits
     * here.
     */
    public final static int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    public final static String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
    public final static int INSTANCENAME_INDEX = AttributesEnum.InstanceName.attributeIndex();
    public final static String INSTANCENAME_NAME = AttributesEnum.InstanceName.name();
    public final static int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
    public final static String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
    public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public final static String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public final static int PROJECTOBJECTID_INDEX = AttributesEnum.ProjectObjectId.attributeIndex();
    public final static String PROJECTOBJECTID_NAME = AttributesEnum.ProjectObjectId.name();
    public final static int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex();
    public final static String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
    public final static int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
    public final static String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    public final static int PROJECTVERSIONNAME_INDEX = AttributesEnum.ProjectVersionName.attributeIndex();
    public final static String PROJECTVERSIONNAME_NAME = AttributesEnum.ProjectVersionName.name();
    public final static int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
    public final static String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public final static int HASH_INDEX = AttributesEnum.Hash.attributeIndex();
    public final static String HASH_NAME = AttributesEnum.Hash.name();
    public final static int OBJECTPATH_INDEX = AttributesEnum.ObjectPath.attributeIndex();
    public final static String OBJECTPATH_NAME = AttributesEnum.ObjectPath.name();
    public final static int PACKAGEOBJECTID_INDEX = AttributesEnum.PackageObjectId.attributeIndex();
    public final static String PACKAGEOBJECTID_NAME = AttributesEnum.PackageObjectId.name();
    public final static int DEPLOYEDBY_INDEX = AttributesEnum.DeployedBy.attributeIndex();
    public final static String DEPLOYEDBY_NAME = AttributesEnum.DeployedBy.name();
    public final static int DEPLOYEDON_INDEX = AttributesEnum.DeployedOn.attributeIndex();
    public final static String DEPLOYEDON_NAME = AttributesEnum.DeployedOn.name();

    /**
     * Sizing the array from the enum keeps its length equal to the attribute count, 14, so every
     * INDEX constant from 0 to 13 is a valid slot; a new enum constant grows the array
     * automatically.
     */
    public PartialProjectCurrentStateQueryResultRow()
    {
        mValues = new Serializable[AttributesEnum.values().length];
    }
    
    /**
     * The cast is to Long because InstanceId is declared with FlexLongDBColumn. A null slot passes
     * through the cast as null, while a value of any other type would throw ClassCastException.
     */
    public Long getInstanceId()
    {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }
    
    public String getInstanceName()
    {
        // The String getters correspond to the FlexStringDBColumn descriptors declared with the
        // VARCHAR type code in the query.
        return (String) getAttributeValue(INSTANCENAME_INDEX);
    }
    
    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }
    
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    
    public Long getProjectObjectId()
    {
        return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);
    }
    
    public Long getWorkflowExecutionId()
    {
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }
    
    public Long getProjectVersionId()
    {
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }
    
    public String getProjectVersionName()
    {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }
    
    public String getPackageName()
    {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }
    
    public String getHash()
    {
        return (String) getAttributeValue(HASH_INDEX);
    }
    
    public String getObjectPath()
    {
        return (String) getAttributeValue(OBJECTPATH_INDEX);
    }
    
    public Long getPackageObjectId()
    {
        return (Long) getAttributeValue(PACKAGEOBJECTID_INDEX);
    }
    
    public String getDeployedBy()
    {
        return (String) getAttributeValue(DEPLOYEDBY_INDEX);
    }
    
    /**
     * Returns java.sql.Timestamp to match the FlexTimestampDBColumn declared for DEPLOYED_ON; this
     * is the last slot, index 13.
     */
    public Timestamp getDeployedOn()
    {
        return (Timestamp) getAttributeValue(DEPLOYEDON_INDEX);
    }
    
}
