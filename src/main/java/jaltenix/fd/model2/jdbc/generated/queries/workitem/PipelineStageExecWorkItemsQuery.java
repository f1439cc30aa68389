/*
 * Selects WORK_ITEM_ID as a Long and EXECUTION_STATUS as a String, filtered by two static
 * where-parameters named BindSnapshotId and BindEnvironmentId. The bind getters and setters read
 * and write those parameters by the same string names, so callers supply the snapshot and
 * environment ids through setBindSnapshotId and setBindEnvironmentId. Results are built as
 * PipelineStageExecWorkItemsQueryResultRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/* Generated */ 
public class PipelineStageExecWorkItemsQuery extends FlexDBGeneratedQuery<PipelineStageExecWorkItemsQueryResultRow> { 
	/* For logging purposes */
	private static final String CLZ_NAM = PipelineStageExecWorkItemsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	


	/**
	 * The order of the constants fixes the mapping: WorkItemId is column 1 and slot 0, and
	 * ExecutionStatus is column 2 and slot 1. Swapping them would swap both the positions read and
	 * the slots filled.
	 */
	public enum AttributesEnum { 

		WorkItemId,
		ExecutionStatus;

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



				// Registered after WorkItemId, so select calls follow the enum order.
				select(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(),
       				"EXECUTION_STATUS",
       				java.sql.Types.VARCHAR,
       				AttributesEnum.ExecutionStatus.name()
       		));

				// The where-parameters are numbered 1 and 2 in the order they are declared. Their
				// names must match, character for character, the keys used by the bind accessors
				// below.
				staticWhere(new FlexLongDBColumn(1,
       				    				"BindSnapshotId"
       				));
				staticWhere(new FlexLongDBColumn(2,
       				    				"BindEnvironmentId"
       				));

	} 

	public PipelineStageExecWorkItemsQueryResultRow createRowInstance() {
		return new PipelineStageExecWorkItemsQueryResultRow();
	}


	protected FlexLogger getLogger() { 
		return LOG; 
	}


	/** Bind Related Getters/Setters */ 
	public Long getBindSnapshotId() {
		// The cast assumes that a Long was stored, which setBindSnapshotId ensures through its
		// parameter type.
		return (Long)getWhereParamValue("BindSnapshotId");
	}

	public void setBindSnapshotId(Long pBindSnapshotId) {
		setWhereParamValue("BindSnapshotId", pBindSnapshotId);
	}

	public Long getBindEnvironmentId() {
		return (Long)getWhereParamValue("BindEnvironmentId");
	}

	/**
	 * Stores the value under the same key that was registered with staticWhere; a mismatched key
	 * would leave the declared parameter unset.
	 */
	public void setBindEnvironmentId(Long pBindEnvironmentId) {
		setWhereParamValue("BindEnvironmentId", pBindEnvironmentId);
	}

 }
