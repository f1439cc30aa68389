/*
 * Holds one row of the scan results query as an array of Serializable values indexed by
 * AttributesEnum ordinals, with one typed getter per attribute. Each *_INDEX constant is the
 * zero-based attributeIndex of its enum constant. Each *_NAME constant is the enum name, which is
 * also the attribute name given to the columns in VSMScanResultsQuery.initStructure. The
 * constructor sizes the value array from the enum. Every getter reads its slot through the
 * inherited getAttributeValue and casts it to the type of the registered column: Long for ids,
 * String for text, Timestamp for times and Integer for counts.
 */
package jaltenix.fd.model2.jdbc.generated.queries.vsm;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class VSMScanResultsQueryResultRow
extends FlexDBQueryResultRow
{
	/**
	 * These values come from method calls on the enum, so they are set at class initialization and
	 * are not compile-time constants, which means they cannot serve as switch case labels.
	 * WORKFLOWEXECUTIONID_INDEX is 0, and WORKFLOWEXECUTIONID_NAME equals the attribute name
	 * passed to the query's select call.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX
		= VSMScanResultsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME
		= VSMScanResultsQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int PROJECTID_INDEX
		= VSMScanResultsQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME
		= VSMScanResultsQuery.AttributesEnum.ProjectId.name();
	public static final int ENVIRONMENTID_INDEX
		= VSMScanResultsQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME
		= VSMScanResultsQuery.AttributesEnum.EnvironmentId.name();
	public static final int INSTANCEID_INDEX
		= VSMScanResultsQuery.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME
		= VSMScanResultsQuery.AttributesEnum.InstanceId.name();
	public static final int WORKFLOWREQUESTID_INDEX
		= VSMScanResultsQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME
		= VSMScanResultsQuery.AttributesEnum.WorkflowRequestId.name();
	public static final int RELDEFINITIONID_INDEX
		= VSMScanResultsQuery.AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME
		= VSMScanResultsQuery.AttributesEnum.RelDefinitionId.name();
	public static final int SCANRESULTID_INDEX
		= VSMScanResultsQuery.AttributesEnum.ScanResultId.attributeIndex();
	public static final String SCANRESULTID_NAME
		= VSMScanResultsQuery.AttributesEnum.ScanResultId.name();
	public static final int TYPE_INDEX
		= VSMScanResultsQuery.AttributesEnum.Type.attributeIndex();
	public static final String TYPE_NAME
		= VSMScanResultsQuery.AttributesEnum.Type.name();
	public static final int SUBTYPE_INDEX
		= VSMScanResultsQuery.AttributesEnum.SubType.attributeIndex();
	public static final String SUBTYPE_NAME
		= VSMScanResultsQuery.AttributesEnum.SubType.name();
	public static final int STARTTIME_INDEX
		= VSMScanResultsQuery.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME
		= VSMScanResultsQuery.AttributesEnum.StartTime.name();
	public static final int ENDTIME_INDEX
		= VSMScanResultsQuery.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME
		= VSMScanResultsQuery.AttributesEnum.EndTime.name();
	public static final int CREATEDON_INDEX
		= VSMScanResultsQuery.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME
		= VSMScanResultsQuery.AttributesEnum.CreatedOn.name();
	public static final int UPDATEDON_INDEX
		= VSMScanResultsQuery.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME
		= VSMScanResultsQuery.AttributesEnum.UpdatedOn.name();
	public static final int SCANSTATUS_INDEX
		= VSMScanResultsQuery.AttributesEnum.ScanStatus.attributeIndex();
	public static final String SCANSTATUS_NAME
		= VSMScanResultsQuery.AttributesEnum.ScanStatus.name();
	public static final int CRITICALCOUNT_INDEX
		= VSMScanResultsQuery.AttributesEnum.CriticalCount.attributeIndex();
	public static final String CRITICALCOUNT_NAME
		= VSMScanResultsQuery.AttributesEnum.CriticalCount.name();
	public static final int HIGHCOUNT_INDEX
		= VSMScanResultsQuery.AttributesEnum.HighCount.attributeIndex();
	public static final String HIGHCOUNT_NAME
		= VSMScanResultsQuery.AttributesEnum.HighCount.name();
	public static final int MEDIUMCOUNT_INDEX
		= VSMScanResultsQuery.AttributesEnum.MediumCount.attributeIndex();
	public static final String MEDIUMCOUNT_NAME
		= VSMScanResultsQuery.AttributesEnum.MediumCount.name();
	/**
	 * LOWCOUNT_INDEX is 17, the last slot of the eighteen-element value array.
	 */
	public static final int LOWCOUNT_INDEX
		= VSMScanResultsQuery.AttributesEnum.LowCount.attributeIndex();
	public static final String LOWCOUNT_NAME
		= VSMScanResultsQuery.AttributesEnum.LowCount.name();
	/**
	 * mValues is the inherited storage. Sizing it from values().length gives exactly one slot per
	 * attribute, 18 here, so adding an enum constant grows the array without touching this
	 * constructor.
	 */
	public
	VSMScanResultsQueryResultRow()
	{
		super();
		this.
		mValues = new Serializable[
			VSMScanResultsQuery
			.AttributesEnum
			.values()
			.length];
	}
	/**
	 * Casting null yields null, so an unset slot returns null; a value of another type in the slot
	 * throws ClassCastException here.
	 */
	public Long
	getWorkflowExecutionId()
	{
		return
			((Long)(this.getAttributeValue(WORKFLOWEXECUTIONID_INDEX)));
	}
	public Long
	getProjectId()
	{
		return
			((Long)(this.getAttributeValue(PROJECTID_INDEX)));
	}
	public Long
	getEnvironmentId()
	{
		return
			((Long)(this.getAttributeValue(ENVIRONMENTID_INDEX)));
	}
	public Long
	getInstanceId()
	{
		return
			((Long)(this.getAttributeValue(INSTANCEID_INDEX)));
	}
	public Long
	getWorkflowRequestId()
	{
		return
			((Long)(this.getAttributeValue(WORKFLOWREQUESTID_INDEX)));
	}
	public Long
	getRelDefinitionId()
	{
		return
			((Long)(this.getAttributeValue(RELDEFINITIONID_INDEX)));
	}
	public Long
	getScanResultId()
	{
		return
			((Long)(this.getAttributeValue(SCANRESULTID_INDEX)));
	}
	/**
	 * Text attributes are cast to String; Type and SubType sit at slots 7 and 8.
	 */
	public String
	getType()
	{
		return
			((String)(this.getAttributeValue(TYPE_INDEX)));
	}
	public String
	getSubType()
	{
		return
			((String)(this.getAttributeValue(SUBTYPE_INDEX)));
	}
	public Timestamp
	getStartTime()
	{
		return
			((Timestamp)(this.getAttributeValue(STARTTIME_INDEX)));
	}
	public Timestamp
	getEndTime()
	{
		return
			((Timestamp)(this.getAttributeValue(ENDTIME_INDEX)));
	}
	public Timestamp
	getCreatedOn()
	{
		return
			((Timestamp)(this.getAttributeValue(CREATEDON_INDEX)));
	}
	public Timestamp
	getUpdatedOn()
	{
		return
			((Timestamp)(this.getAttributeValue(UPDATEDON_INDEX)));
	}
	public String
	getScanStatus()
	{
		return
			((String)(this.getAttributeValue(SCANSTATUS_INDEX)));
	}
	/**
	 * Counts come back as Integer, matching the integer columns the query registers for them, even
	 * though those columns are declared NUMERIC.
	 */
	public Integer
	getCriticalCount()
	{
		return
			((Integer)(this.getAttributeValue(CRITICALCOUNT_INDEX)));
	}
	public Integer
	getHighCount()
	{
		return
			((Integer)(this.getAttributeValue(HIGHCOUNT_INDEX)));
	}
	public Integer
	getMediumCount()
	{
		return
			((Integer)(this.getAttributeValue(MEDIUMCOUNT_INDEX)));
	}
	public Integer
	getLowCount()
	{
		return
			((Integer)(this.getAttributeValue(LOWCOUNT_INDEX)));
	}
}
