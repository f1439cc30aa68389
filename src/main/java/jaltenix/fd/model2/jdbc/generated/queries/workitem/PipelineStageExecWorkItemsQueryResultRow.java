/*
 * Holds one result row of PipelineStageExecWorkItemsQuery, a work item id and its execution
 * status, stored in a two-slot array that the enum indexes.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.PipelineStageExecWorkItemsQuery.AttributesEnum;

import java.io.Serializable;

/* Generated */ 
public class PipelineStageExecWorkItemsQueryResultRow extends FlexDBQueryResultRow { 

	/**
	 * Two slots, one for each enum constant: WorkItemId in slot 0 and ExecutionStatus in slot 1.
	 */
	public PipelineStageExecWorkItemsQueryResultRow() { 
		mValues = new Serializable[AttributesEnum.values().length]; 
	}
	public static final int WORKITEMID_INDEX = AttributesEnum.WorkItemId.attributeIndex();
	public static final String WORKITEMID_NAME = AttributesEnum.WorkItemId.name();

	public static final int EXECUTIONSTATUS_INDEX = AttributesEnum.ExecutionStatus.attributeIndex();
	public static final String EXECUTIONSTATUS_NAME = AttributesEnum.ExecutionStatus.name();


 	/**
 	 * The Long and String casts match the FlexLongDBColumn and FlexStringDBColumn that the query
 	 * registers for these attributes.
 	 */
 	public Long getWorkItemId() {
		return (Long)getAttributeValue(WORKITEMID_INDEX);
	}

	public String getExecutionStatus() {
		return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
	}

}
