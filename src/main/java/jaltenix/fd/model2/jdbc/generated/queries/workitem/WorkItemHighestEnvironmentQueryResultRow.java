/*
 * Holds one row of the highest-environment query in a five-slot value array. Its INDEX and NAME
 * constants come from the query's enum, and each getter casts its slot to the type the matching
 * column reader stores.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * WorkItemHighestEnvironmentQueryResultRow
 */
public class WorkItemHighestEnvironmentQueryResultRow extends FlexDBQueryResultRow {

	/**
	 * Index constants follow the enum ordinals, so WORKITEMID_INDEX is 0 and ENVIRONMENTNAME_INDEX
	 * is 4.
	 */
	public static final int     WORKITEMID_INDEX               = WorkItemHighestEnvironmentQuery.AttributesEnum.WorkItemId.attributeIndex();
    /**
     * Same text as the enum constant name, which initStructure also passes as the column's
     * attribute name.
     */
    public static final String  WORKITEMID_NAME                = WorkItemHighestEnvironmentQuery.AttributesEnum.WorkItemId.name();
    public static final int     WORKITEMNUMBER_INDEX           = WorkItemHighestEnvironmentQuery.AttributesEnum.WorkItemNumber.attributeIndex();
    public static final String  WORKITEMNUMBER_NAME            = WorkItemHighestEnvironmentQuery.AttributesEnum.WorkItemNumber.name();
    public static final int     LATESTWORKFLOWEXECID_INDEX     = WorkItemHighestEnvironmentQuery.AttributesEnum.LatestWorkflowExecId.attributeIndex();
    public static final String  LATESTWORKFLOWEXECID_NAME      = WorkItemHighestEnvironmentQuery.AttributesEnum.LatestWorkflowExecId.name();
    public static final int     ENVIRONMENTID_INDEX            = WorkItemHighestEnvironmentQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String  ENVIRONMENTID_NAME             = WorkItemHighestEnvironmentQuery.AttributesEnum.EnvironmentId.name();
    public static final int     ENVIRONMENTNAME_INDEX          = WorkItemHighestEnvironmentQuery.AttributesEnum.EnvironmentName.attributeIndex();
    public static final String  ENVIRONMENTNAME_NAME           = WorkItemHighestEnvironmentQuery.AttributesEnum.EnvironmentName.name();

    public WorkItemHighestEnvironmentQueryResultRow() {
    	// Five slots, one per enum constant; a constant added to the enum widens this array
    	// automatically.
    	mValues = new Serializable[WorkItemHighestEnvironmentQuery.AttributesEnum.values().length];
    }

    /**
     * A null slot returns null, and a slot of another type makes the cast throw
     * ClassCastException.
     */
    public Long getWorkItemId()                                 { return       (Long)                   this.getAttributeValue( WORKITEMID_INDEX          ); }
    public String getWorkItemNumber()                           { return       (String)                 this.getAttributeValue( WORKITEMNUMBER_INDEX      ); }
    /**
     * Long, matching the Long reader that initStructure assigns to LATEST_WORKFLOW_EXEC_ID.
     */
    public Long getLatestWorkflowExecId()                       { return       (Long)                   this.getAttributeValue( LATESTWORKFLOWEXECID_INDEX ); }
    public Long getEnvironmentId()                              { return       (Long)                   this.getAttributeValue( ENVIRONMENTID_INDEX       ); }
    /**
     * String, read from the VARCHAR ENVIRONMENT_NAME column in the last slot.
     */
    public String getEnvironmentName()                          { return       (String)                 this.getAttributeValue( ENVIRONMENTNAME_INDEX     ); }
}
