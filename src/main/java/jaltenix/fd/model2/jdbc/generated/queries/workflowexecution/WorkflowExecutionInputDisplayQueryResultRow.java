/*
 * Gives typed, read-only access to one result row of WorkflowExecutionInputDisplayQuery. Each
 * attribute gets a pair of constants, a slot index and a name, both taken from that query's
 * AttributesEnum. As a result, the row and the query share a single definition of the attributes.
 * The constructor allocates the inherited mValues array with one slot per enum constant. Each
 * getter reads its slot through the inherited getAttributeValue and casts it to the Java type that
 * attribute is expected to hold. The row keeps no state of its own beyond that array.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Adds only named index constants and typed getters on top of FlexDBQueryResultRow, which owns the
 * value storage and the lookup by index.
 */
public class WorkflowExecutionInputDisplayQueryResultRow extends FlexDBQueryResultRow {
    /**
     * Each _INDEX constant is the enum entry's attributeIndex(), the slot the matching getter
     * reads, and each _NAME constant is the entry's name(). Renaming an enum entry changes its
     * _NAME value with no edit here, and any change to attributeIndex() moves the slot the getter
     * reads.
     */
    public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowExecutionId.name();
    public static final int WORKFLOWREQUESTID_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowRequestId.name();
    public static final int FORCEDEPLOY_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.ForceDeploy.attributeIndex();
    public static final String FORCEDEPLOY_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.ForceDeploy.name();
    public static final int REQUESTEDSTARTTIME_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.RequestedStartTime.attributeIndex();
    public static final String REQUESTEDSTARTTIME_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.RequestedStartTime.name();
    public static final int WORKFLOWVERSION_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowVersion.attributeIndex();
    public static final String WORKFLOWVERSION_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowVersion.name();
    public static final int RELDEFINITIONID_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.RelDefinitionId.name();
    public static final int RELNAME_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.RelName.attributeIndex();
    public static final String RELNAME_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.RelName.name();
    public static final int ISEXCEPTION_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.IsException.attributeIndex();
    public static final String ISEXCEPTION_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.IsException.name();
    public static final int WORKFLOWTYPE_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.WorkflowType.name();
    /**
     * The ten FlexField attributes follow the same pattern, and each index comes from its own enum
     * entry. Nothing here assumes the ten sit in a contiguous block of slots.
     */
    public static final int FLEXFIELD1_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField1.attributeIndex();
    public static final String FLEXFIELD1_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField1.name();
    public static final int FLEXFIELD2_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField2.attributeIndex();
    public static final String FLEXFIELD2_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField2.name();
    public static final int FLEXFIELD3_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField3.attributeIndex();
    public static final String FLEXFIELD3_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField3.name();
    public static final int FLEXFIELD4_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField4.attributeIndex();
    public static final String FLEXFIELD4_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField4.name();
    public static final int FLEXFIELD5_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField5.attributeIndex();
    public static final String FLEXFIELD5_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField5.name();
    public static final int FLEXFIELD6_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField6.attributeIndex();
    public static final String FLEXFIELD6_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField6.name();
    public static final int FLEXFIELD7_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField7.attributeIndex();
    public static final String FLEXFIELD7_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField7.name();
    public static final int FLEXFIELD8_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField8.attributeIndex();
    public static final String FLEXFIELD8_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField8.name();
    public static final int FLEXFIELD9_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField9.attributeIndex();
    public static final String FLEXFIELD9_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField9.name();
    public static final int FLEXFIELD10_INDEX = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField10.attributeIndex();
    public static final String FLEXFIELD10_NAME = WorkflowExecutionInputDisplayQuery.AttributesEnum.FlexField10.name();

    /**
     * Sizing from values().length keeps the array in step with the enum, so adding an attribute
     * there grows every new row. The new attribute still needs its own constants and getter
     * written here.
     */
    public WorkflowExecutionInputDisplayQueryResultRow() {
        this.mValues = new Serializable[WorkflowExecutionInputDisplayQuery.AttributesEnum.values().length];
    }

    /**
     * Returns the slot cast to Long. A null slot comes back as null, and a value of any other
     * class in that slot throws ClassCastException at this cast.
     */
    public Long getWorkflowExecutionId() {
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    public Long getWorkflowRequestId() {
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    /**
     * ForceDeploy is returned as raw String text rather than a Boolean, and no parsing happens
     * here, so callers interpret the text themselves.
     */
    public String getForceDeploy() {
        return (String) getAttributeValue(FORCEDEPLOY_INDEX);
    }

    /**
     * No conversion happens here: the slot is cast to java.sql.Timestamp and returned as stored.
     */
    public Timestamp getRequestedStartTime() {
        return (Timestamp) getAttributeValue(REQUESTEDSTARTTIME_INDEX);
    }

    public String getWorkflowVersion() {
        return (String) getAttributeValue(WORKFLOWVERSION_INDEX);
    }

    /**
     * RelDefinitionId and RelName live in separate slots, and nothing here checks that the two
     * values belong together.
     */
    public Long getRelDefinitionId() {
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }

    public String getRelName() {
        return (String) getAttributeValue(RELNAME_INDEX);
    }

    /**
     * Like ForceDeploy, IsException is passed through as unparsed String text.
     */
    public String getIsException() {
        return (String) getAttributeValue(ISEXCEPTION_INDEX);
    }

    public String getWorkflowType() {
        return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
    }

    /**
     * Every FlexField getter casts to String, so each of those slots must hold text or null, or
     * the cast throws ClassCastException.
     */
    public String getFlexField1() {
        return (String) getAttributeValue(FLEXFIELD1_INDEX);
    }

    public String getFlexField2() {
        return (String) getAttributeValue(FLEXFIELD2_INDEX);
    }

    public String getFlexField3() {
        return (String) getAttributeValue(FLEXFIELD3_INDEX);
    }

    public String getFlexField4() {
        return (String) getAttributeValue(FLEXFIELD4_INDEX);
    }

    public String getFlexField5() {
        return (String) getAttributeValue(FLEXFIELD5_INDEX);
    }

    public String getFlexField6() {
        return (String) getAttributeValue(FLEXFIELD6_INDEX);
    }

    public String getFlexField7() {
        return (String) getAttributeValue(FLEXFIELD7_INDEX);
    }

    public String getFlexField8() {
        return (String) getAttributeValue(FLEXFIELD8_INDEX);
    }

    public String getFlexField9() {
        return (String) getAttributeValue(FLEXFIELD9_INDEX);
    }

    /**
     * A new attribute needs its own _INDEX/_NAME pair and a getter in this same pattern. Otherwise
     * its value is stored in the array but has no typed getter.
     */
    public String getFlexField10() {
        return (String) getAttributeValue(FLEXFIELD10_INDEX);
    }
}
