/*
 * Holds one row of WorkItemExecutionsQuery in a value array with one slot per attribute enum
 * constant, five in all. Each getter reads its slot by the index constant and casts it to the
 * attribute's Java type: Long, String or java.sql.Timestamp. These types match the column class
 * that initStructure registers for each attribute.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

@SuppressWarnings({ "unused", "java:S1214", "java:S1192", "java:S101" })
public class WorkItemExecutionsQueryResultRow extends FlexDBQueryResultRow {

    // Since attributeIndex returns the ordinal, WORKITEMID_INDEX is 0 and WORKFLOWTYPE_INDEX is 4;
    // reordering the enum moves every slot.
    public static final int WORKITEMID_INDEX                   = WorkItemExecutionsQuery.AttributesEnum.WorkItemId.attributeIndex();
    public static final String WORKITEMID_NAME                 = WorkItemExecutionsQuery.AttributesEnum.WorkItemId.name();

    public static final int WORKITEMNUMBER_INDEX               = WorkItemExecutionsQuery.AttributesEnum.WorkItemNumber.attributeIndex();
    public static final String WORKITEMNUMBER_NAME             = WorkItemExecutionsQuery.AttributesEnum.WorkItemNumber.name();

    public static final int WORKFLOWEXECUTIONID_INDEX          = WorkItemExecutionsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME        = WorkItemExecutionsQuery.AttributesEnum.WorkflowExecutionId.name();

    public static final int ENDTIME_INDEX                      = WorkItemExecutionsQuery.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME                    = WorkItemExecutionsQuery.AttributesEnum.EndTime.name();

    public static final int WORKFLOWTYPE_INDEX                 = WorkItemExecutionsQuery.AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME               = WorkItemExecutionsQuery.AttributesEnum.WorkflowType.name();

    public WorkItemExecutionsQueryResultRow() {
        // Five enum constants give an array of length 5, with slots 0 to 4.
        mValues = new Serializable[ WorkItemExecutionsQuery.AttributesEnum.values().length ];
    }

    public Long getWorkItemId() {
        return (Long) getAttributeValue( WORKITEMID_INDEX );
    }

    public String getWorkItemNumber() {
        return (String) getAttributeValue( WORKITEMNUMBER_INDEX );
    }

    public Long getWorkflowExecutionId() {
        // The extended row feeds this id to the wfExecutionsById loader, so its value decides
        // which execution is fetched.
        return (Long) getAttributeValue( WORKFLOWEXECUTIONID_INDEX );
    }

    public java.sql.Timestamp getEndTime() {
        return (java.sql.Timestamp) getAttributeValue( ENDTIME_INDEX );
    }

    public String getWorkflowType() {
        return (String) getAttributeValue( WORKFLOWTYPE_INDEX );
    }

}
