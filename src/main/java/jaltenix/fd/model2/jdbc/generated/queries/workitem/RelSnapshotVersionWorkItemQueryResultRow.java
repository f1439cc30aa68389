/*
 * Holds the single work item id returned by RelSnapshotVersionWorkItemQuery.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.RelSnapshotVersionWorkItemQuery.AttributesEnum;

import java.io.Serializable;

/* Generated */ 
public class RelSnapshotVersionWorkItemQueryResultRow extends FlexDBQueryResultRow { 

	/**
	 * One slot, because the query's enum has one constant.
	 */
	public RelSnapshotVersionWorkItemQueryResultRow() { 
		mValues = new Serializable[AttributesEnum.values().length]; 
	}
	public static final int WORKITEMID_INDEX = AttributesEnum.WorkItemId.attributeIndex();
	public static final String WORKITEMID_NAME = AttributesEnum.WorkItemId.name();


 	/**
 	 * The cast to Long matches the FlexLongDBColumn used for WORK_ITEM_ID.
 	 */
 	public Long getWorkItemId() {
		return (Long)getAttributeValue(WORKITEMID_INDEX);
	}

}
