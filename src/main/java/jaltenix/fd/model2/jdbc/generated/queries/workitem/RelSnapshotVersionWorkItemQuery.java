/*
 * Selects WORK_ITEM_ID as a Long, filtered by one static where-parameter named BindSnapshotId.
 * Callers supply its value through setBindSnapshotId, which stores it under that same name, and
 * each result row is built by createRowInstance.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/* Generated */ 
public class RelSnapshotVersionWorkItemQuery extends FlexDBGeneratedQuery<RelSnapshotVersionWorkItemQueryResultRow> { 
	/* For logging purposes */
	private static final String CLZ_NAM = RelSnapshotVersionWorkItemQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	


	/**
	 * The single constant WorkItemId maps to JDBC column 1 and to row slot 0.
	 */
	public enum AttributesEnum { 

		WorkItemId;

		public int columnIndex() {  
			return ordinal() + 1;  
		}  
		public int attributeIndex() {  
			return ordinal();  
		} 

 	}


	protected void initStructure() { 
				select(new FlexLongDBColumn(AttributesEnum.WorkItemId.columnIndex(),
       				"WORK_ITEM_ID",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.WorkItemId.name()
       		));

				// Declares the only where-parameter, numbered 1. Its name is the key that the bind
				// accessors below use.
				staticWhere(new FlexLongDBColumn(1,
       				    				"BindSnapshotId"
       				));

	} 

	/**
	 * Creates the row type whose array holds exactly one value.
	 */
	public RelSnapshotVersionWorkItemQueryResultRow createRowInstance() {
		return new RelSnapshotVersionWorkItemQueryResultRow();
	}


	protected FlexLogger getLogger() { 
		return LOG; 
	}


	/** Bind Related Getters/Setters */ 
	public Long getBindSnapshotId() {
		// Reads back the value stored under BindSnapshotId, cast to Long to match the setter's
		// parameter type.
		return (Long)getWhereParamValue("BindSnapshotId");
	}

	public void setBindSnapshotId(Long pBindSnapshotId) {
		setWhereParamValue("BindSnapshotId", pBindSnapshotId);
	}

 }
