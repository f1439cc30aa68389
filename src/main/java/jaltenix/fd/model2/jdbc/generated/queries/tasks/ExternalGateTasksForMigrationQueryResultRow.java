/*
 * Carries one row of ExternalGateTasksForMigrationQuery results. The index constants come from the
 * query's enum, and the constructor allocates one slot per enum constant (six). Each getter reads
 * its slot and casts it to the type of the matching column: Long for the four id columns, String
 * for the external id and type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.tasks;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * GENERATED QUERY CLASS
 **/
public class ExternalGateTasksForMigrationQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * The _INDEX constants are zero-based slot numbers (TaskId 0 through CmsInstanceId 5), unlike
     * the one-based column positions the query selects by. The _NAME constants equal the enum
     * names passed as attribute names in initStructure.
     */
    public static final int TASKID_INDEX = ExternalGateTasksForMigrationQuery.AttributesEnum.TaskId.attributeIndex();
    public static final String TASKID_NAME = ExternalGateTasksForMigrationQuery.AttributesEnum.TaskId.name();

    public static final int EXTERNALID_INDEX = ExternalGateTasksForMigrationQuery.AttributesEnum.ExternalId.attributeIndex();
    public static final String EXTERNALID_NAME = ExternalGateTasksForMigrationQuery.AttributesEnum.ExternalId.name();

    public static final int EXTERNALSYSTEMID_INDEX = ExternalGateTasksForMigrationQuery.AttributesEnum.ExternalSystemId.attributeIndex();
    public static final String EXTERNALSYSTEMID_NAME = ExternalGateTasksForMigrationQuery.AttributesEnum.ExternalSystemId.name();

    public static final int EXTERNALSYSTEMTYPE_INDEX = ExternalGateTasksForMigrationQuery.AttributesEnum.ExternalSystemType.attributeIndex();
    public static final String EXTERNALSYSTEMTYPE_NAME = ExternalGateTasksForMigrationQuery.AttributesEnum.ExternalSystemType.name();

    public static final int PIPELINESTAGEGATEID_INDEX = ExternalGateTasksForMigrationQuery.AttributesEnum.PipelineStageGateId.attributeIndex();
    public static final String PIPELINESTAGEGATEID_NAME = ExternalGateTasksForMigrationQuery.AttributesEnum.PipelineStageGateId.name();

    public static final int CMSINSTANCEID_INDEX = ExternalGateTasksForMigrationQuery.AttributesEnum.CmsInstanceId.attributeIndex();
    public static final String CMSINSTANCEID_NAME = ExternalGateTasksForMigrationQuery.AttributesEnum.CmsInstanceId.name();

    public ExternalGateTasksForMigrationQueryResultRow()
    {
        // Sized from values().length, so adding a constant to the query enum grows this array
        // without editing this class. A new getter is still needed to read the new slot.
        mValues = new Serializable[ExternalGateTasksForMigrationQuery.AttributesEnum.values().length];
    }

    /**
     * The task Id
     */
    public Long getTaskId()
    {
        return (Long) getAttributeValue(TASKID_INDEX);
    }

    /**
     * The external id
     */
    public String getExternalId()
    {
        // The String cast matches the FlexStringDBColumn registered for EXTERNAL_ID.
        return (String) getAttributeValue(EXTERNALID_INDEX);
    }

    /**
     * The external system Id
     */
    public Long getExternalSystemId()
    {
        return (Long) getAttributeValue(EXTERNALSYSTEMID_INDEX);
    }

    /**
     * The external system type
     */
    public String getExternalSystemType()
    {
        // Like getExternalId, this reads a slot filled from a FlexStringDBColumn, so the cast is
        // to String rather than Long.
        return (String) getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
    }

    /**
     * The gate id foreign key
     */
    public Long getPipelineStageGateId()
    {
        return (Long) getAttributeValue(PIPELINESTAGEGATEID_INDEX);
    }

    /**
     * The cms instance id for the gates Cms instance.
     */
    public Long getCmsInstanceId()
    {
        // Slot 5, the last one, holds the value selected from CMS_INSTANCE_ID at column 6.
        return (Long) getAttributeValue(CMSINSTANCEID_INDEX);
    }

    
}
