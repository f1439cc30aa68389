/*
 * Holds one result row of ScanResultsForSnapshotQuery as an array of Serializable values, one slot
 * per AttributesEnum constant. The static INDEX and NAME constants are derived from the enum at
 * class initialization, so they follow its order and names without repeating literal numbers. Each
 * getter reads its slot by INDEX through getAttributeValue and casts it to the Java type that
 * pairs with the column class registered for that attribute in the query's initStructure. A null
 * value passes through the cast as null.
 */
package jaltenix.fd.model2.jdbc.generated.queries.scanresult;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.scanresult.ScanResultsForSnapshotQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

public class ScanResultsForSnapshotQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * Zero-based slot, one less than the query's column position: 0 here, while WorkflowRequestId
	 * is select column 1.
	 */
	public static final int WORKFLOWREQUESTID_INDEX = AttributesEnum.WorkflowRequestId.attributeIndex(); 
	/**
	 * The same string as the attribute name given to the matching select column in initStructure,
	 * here "WorkflowRequestId".
	 */
	public static final String WORKFLOWREQUESTID_NAME = AttributesEnum.WorkflowRequestId.name(); 
	public static final int WORKFLOWTYPE_INDEX = AttributesEnum.WorkflowType.attributeIndex(); 
	public static final String WORKFLOWTYPE_NAME = AttributesEnum.WorkflowType.name(); 
	public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex(); 
	public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name(); 
	public static final int PIPELINESTAGESTEPEXECID_INDEX = AttributesEnum.PipelineStageStepExecId.attributeIndex(); 
	public static final String PIPELINESTAGESTEPEXECID_NAME = AttributesEnum.PipelineStageStepExecId.name(); 
	public static final int WORKFLOWEXECUTIONID_INDEX = AttributesEnum.WorkflowExecutionId.attributeIndex(); 
	public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name(); 
	public static final int SCANRESULTID_INDEX = AttributesEnum.ScanResultId.attributeIndex(); 
	public static final String SCANRESULTID_NAME = AttributesEnum.ScanResultId.name(); 
	public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex(); 
	public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name(); 
	public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex(); 
	public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name(); 
	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex(); 
	public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name(); 
	public static final int TYPE_INDEX = AttributesEnum.Type.attributeIndex(); 
	public static final String TYPE_NAME = AttributesEnum.Type.name(); 
	public static final int SUBTYPE_INDEX = AttributesEnum.SubType.attributeIndex(); 
	public static final String SUBTYPE_NAME = AttributesEnum.SubType.name(); 
	public static final int EXTSCANID_INDEX = AttributesEnum.ExtScanId.attributeIndex(); 
	public static final String EXTSCANID_NAME = AttributesEnum.ExtScanId.name(); 
	public static final int EXTSCANURL_INDEX = AttributesEnum.ExtScanUrl.attributeIndex(); 
	public static final String EXTSCANURL_NAME = AttributesEnum.ExtScanUrl.name(); 
	public static final int SCANSTATUS_INDEX = AttributesEnum.ScanStatus.attributeIndex(); 
	public static final String SCANSTATUS_NAME = AttributesEnum.ScanStatus.name(); 
	/**
	 * Evaluates to 14; the matching select column is 15.
	 */
	public static final int CRITICALCOUNT_INDEX = AttributesEnum.CriticalCount.attributeIndex(); 
	public static final String CRITICALCOUNT_NAME = AttributesEnum.CriticalCount.name(); 
	public static final int HIGHCOUNT_INDEX = AttributesEnum.HighCount.attributeIndex(); 
	public static final String HIGHCOUNT_NAME = AttributesEnum.HighCount.name(); 
	public static final int MEDIUMCOUNT_INDEX = AttributesEnum.MediumCount.attributeIndex(); 
	public static final String MEDIUMCOUNT_NAME = AttributesEnum.MediumCount.name(); 
	public static final int LOWCOUNT_INDEX = AttributesEnum.LowCount.attributeIndex(); 
	public static final String LOWCOUNT_NAME = AttributesEnum.LowCount.name(); 
	public static final int STARTTIME_INDEX = AttributesEnum.StartTime.attributeIndex(); 
	public static final String STARTTIME_NAME = AttributesEnum.StartTime.name(); 
	public static final int ENDTIME_INDEX = AttributesEnum.EndTime.attributeIndex(); 
	public static final String ENDTIME_NAME = AttributesEnum.EndTime.name(); 
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex(); 
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name(); 
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex(); 
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name(); 
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex(); 
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name(); 
	/**
	 * Evaluates to 23, the last slot of the 24-element value array.
	 */
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex(); 
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name(); 
	
	/**
	 * Builds an empty row; mValues is an inherited field.
	 */
	public ScanResultsForSnapshotQueryResultRow() {
		super();
		// Sized from values().length, currently 24, so every INDEX constant from 0 to 23 fits. A
		// constant added to the enum gets a slot without editing this line.
		mValues = new Serializable[AttributesEnum.values().length];
	}
	/**
	 * Casts the slot to Long. A slot holding another type would make the cast throw
	 * ClassCastException, so these casts must follow the column classes in the query.
	 */
	public Long getWorkflowRequestId() {
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	/**
	 * String slots pair with the FlexStringDBColumn entries registered as Types.VARCHAR.
	 */
	public String getWorkflowType() {
		return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
	}

	public Long getProjectVersionId() {
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}

	public Long getPipelineStageStepExecId() {
		return (Long)getAttributeValue(PIPELINESTAGESTEPEXECID_INDEX);
	}

	public Long getWorkflowExecutionId() {
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	public Long getScanResultId() {
		return (Long)getAttributeValue(SCANRESULTID_INDEX);
	}

	public Long getProjectId() {
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public Long getEnvironmentId() {
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public Long getInstanceId() {
		return (Long)getAttributeValue(INSTANCEID_INDEX);
	}

	public String getType() {
		return (String)getAttributeValue(TYPE_INDEX);
	}

	public String getSubType() {
		return (String)getAttributeValue(SUBTYPE_INDEX);
	}

	public String getExtScanId() {
		return (String)getAttributeValue(EXTSCANID_INDEX);
	}

	public String getExtScanUrl() {
		return (String)getAttributeValue(EXTSCANURL_INDEX);
	}

	public String getScanStatus() {
		return (String)getAttributeValue(SCANSTATUS_INDEX);
	}

	/**
	 * Integer here, not Long, because CriticalCount is registered with FlexIntegerDBColumn even
	 * though its SQL type is Types.NUMERIC. The same holds for HighCount, MediumCount and
	 * LowCount.
	 */
	public Integer getCriticalCount() {
		return (Integer)getAttributeValue(CRITICALCOUNT_INDEX);
	}

	public Integer getHighCount() {
		return (Integer)getAttributeValue(HIGHCOUNT_INDEX);
	}

	public Integer getMediumCount() {
		return (Integer)getAttributeValue(MEDIUMCOUNT_INDEX);
	}

	public Integer getLowCount() {
		return (Integer)getAttributeValue(LOWCOUNT_INDEX);
	}

	/**
	 * java.sql.Timestamp, pairing with the FlexTimestampDBColumn entries of Types.TIMESTAMP.
	 */
	public Timestamp getStartTime() {
		return (Timestamp)getAttributeValue(STARTTIME_INDEX);
	}

	public Timestamp getEndTime() {
		return (Timestamp)getAttributeValue(ENDTIME_INDEX);
	}

	/**
	 * CreatedOn, CreatedBy, UpdatedOn and UpdatedBy can be read here but are left out of the Ext
	 * row's toString.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}

	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}

	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
}
