/*
 * Gives typed, named access to one row of CurrentActivitiesQuery results. The row's values are
 * stored in the Serializable array mValues, which is inherited from FlexDBQueryResultRow. Each
 * attribute of the query's AttributesEnum gets two static constants: its slot index from
 * attributeIndex() and its name from name(). It also gets a getter that reads that slot through
 * getAttributeValue and casts it to the Java type the attribute is exposed as. The constructor
 * creates the array with one slot per enum value. Code elsewhere fills the slots, and the getters
 * here only read them.
 */
package jaltenix.fd.model2.jdbc.generated.queries.dashboard;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Holds no state of its own beyond the inherited value array. Every getter depends on the slot
 * layout given by CurrentActivitiesQuery.AttributesEnum, so changing that enum's constants changes
 * which slot each index constant points to, with no edit needed here.
 */
public class CurrentActivitiesQueryResultRow extends FlexDBQueryResultRow {
	/**
	 * These constants are set by method calls rather than literals, so they are not compile-time
	 * constants. Other classes do not inline them; they take their values when this class is
	 * initialized, which also initializes the query's enum. Callers compiled earlier therefore
	 * still read the current index at run time.
	 */
	public static final int WORKFLOWEXECUTIONID_INDEX = CurrentActivitiesQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	/**
	 * Each _NAME constant is the enum constant's identifier as returned by name(), here
	 * WorkflowExecutionId. Code that matches attributes by string must use this exact spelling and
	 * case.
	 */
	public static final String WORKFLOWEXECUTIONID_NAME = CurrentActivitiesQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int PROJECTID_INDEX = CurrentActivitiesQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = CurrentActivitiesQuery.AttributesEnum.ProjectId.name();
	public static final int PROJECTWORKFLOWID_INDEX = CurrentActivitiesQuery.AttributesEnum.ProjectWorkflowId.attributeIndex();
	public static final String PROJECTWORKFLOWID_NAME = CurrentActivitiesQuery.AttributesEnum.ProjectWorkflowId.name();
	public static final int STARTTIME_INDEX = CurrentActivitiesQuery.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = CurrentActivitiesQuery.AttributesEnum.StartTime.name();
	public static final int EXECUTIONSTATUS_INDEX = CurrentActivitiesQuery.AttributesEnum.ExecutionStatus.attributeIndex();
	public static final String EXECUTIONSTATUS_NAME = CurrentActivitiesQuery.AttributesEnum.ExecutionStatus.name();
	public static final int PROJECTVERSIONID_INDEX = CurrentActivitiesQuery.AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = CurrentActivitiesQuery.AttributesEnum.ProjectVersionId.name();
	public static final int ENVIRONMENTID_INDEX = CurrentActivitiesQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = CurrentActivitiesQuery.AttributesEnum.EnvironmentId.name();
	public static final int INSTANCEID_INDEX = CurrentActivitiesQuery.AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = CurrentActivitiesQuery.AttributesEnum.InstanceId.name();
	/**
	 * The LastExec attributes from here to LASTEXECINSTANCEID, and the Last* name and code
	 * attributes further down, each have their own slot. They are separate from the StartTime,
	 * ExecutionStatus, EnvironmentId and InstanceId slots above, so each getter reads only its own
	 * value.
	 */
	public static final int LASTEXECID_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecId.attributeIndex();
	public static final String LASTEXECID_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecId.name();
	public static final int LASTEXECSTARTTIME_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecStartTime.attributeIndex();
	public static final String LASTEXECSTARTTIME_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecStartTime.name();
	public static final int LASTEXECENDTIME_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecEndTime.attributeIndex();
	public static final String LASTEXECENDTIME_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecEndTime.name();
	public static final int LASTEXECSTATUS_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecStatus.attributeIndex();
	public static final String LASTEXECSTATUS_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecStatus.name();
	public static final int LASTEXECENVIRONMENTID_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecEnvironmentId.attributeIndex();
	public static final String LASTEXECENVIRONMENTID_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecEnvironmentId.name();
	public static final int LASTEXECINSTANCEID_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecInstanceId.attributeIndex();
	public static final String LASTEXECINSTANCEID_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecInstanceId.name();
	public static final int PROJECTNAME_INDEX = CurrentActivitiesQuery.AttributesEnum.ProjectName.attributeIndex();
	public static final String PROJECTNAME_NAME = CurrentActivitiesQuery.AttributesEnum.ProjectName.name();
	public static final int WORKFLOWID_INDEX = CurrentActivitiesQuery.AttributesEnum.WorkflowId.attributeIndex();
	public static final String WORKFLOWID_NAME = CurrentActivitiesQuery.AttributesEnum.WorkflowId.name();
	public static final int WORKFLOWTYPE_INDEX = CurrentActivitiesQuery.AttributesEnum.WorkflowType.attributeIndex();
	public static final String WORKFLOWTYPE_NAME = CurrentActivitiesQuery.AttributesEnum.WorkflowType.name();
	public static final int WORKFLOWNAME_INDEX = CurrentActivitiesQuery.AttributesEnum.WorkflowName.attributeIndex();
	public static final String WORKFLOWNAME_NAME = CurrentActivitiesQuery.AttributesEnum.WorkflowName.name();
	/**
	 * Hours and minutes are separate Integer attributes with separate slots. This class does no
	 * arithmetic between them, so combining them into one span is left to the caller.
	 */
	public static final int DURATIONHOURS_INDEX = CurrentActivitiesQuery.AttributesEnum.DurationHours.attributeIndex();
	public static final String DURATIONHOURS_NAME = CurrentActivitiesQuery.AttributesEnum.DurationHours.name();
	public static final int DURATIONMINUTES_INDEX = CurrentActivitiesQuery.AttributesEnum.DurationMinutes.attributeIndex();
	public static final String DURATIONMINUTES_NAME = CurrentActivitiesQuery.AttributesEnum.DurationMinutes.name();
	public static final int ENVINSTID_INDEX = CurrentActivitiesQuery.AttributesEnum.EnvInstId.attributeIndex();
	public static final String ENVINSTID_NAME = CurrentActivitiesQuery.AttributesEnum.EnvInstId.name();
	public static final int ENVIRONMENTNAME_INDEX = CurrentActivitiesQuery.AttributesEnum.EnvironmentName.attributeIndex();
	public static final String ENVIRONMENTNAME_NAME = CurrentActivitiesQuery.AttributesEnum.EnvironmentName.name();
	public static final int INSTANCENAME_INDEX = CurrentActivitiesQuery.AttributesEnum.InstanceName.attributeIndex();
	public static final String INSTANCENAME_NAME = CurrentActivitiesQuery.AttributesEnum.InstanceName.name();
	public static final int ENVIRONMENTCODE_INDEX = CurrentActivitiesQuery.AttributesEnum.EnvironmentCode.attributeIndex();
	public static final String ENVIRONMENTCODE_NAME = CurrentActivitiesQuery.AttributesEnum.EnvironmentCode.name();
	public static final int INSTANCECODE_INDEX = CurrentActivitiesQuery.AttributesEnum.InstanceCode.attributeIndex();
	public static final String INSTANCECODE_NAME = CurrentActivitiesQuery.AttributesEnum.InstanceCode.name();
	public static final int LASTHOURDURATION_INDEX = CurrentActivitiesQuery.AttributesEnum.LastHourDuration.attributeIndex();
	public static final String LASTHOURDURATION_NAME = CurrentActivitiesQuery.AttributesEnum.LastHourDuration.name();
	public static final int LASTMINUTEDURATION_INDEX = CurrentActivitiesQuery.AttributesEnum.LastMinuteDuration.attributeIndex();
	public static final String LASTMINUTEDURATION_NAME = CurrentActivitiesQuery.AttributesEnum.LastMinuteDuration.name();
	public static final int LASTHOURAGO_INDEX = CurrentActivitiesQuery.AttributesEnum.LastHourAgo.attributeIndex();
	public static final String LASTHOURAGO_NAME = CurrentActivitiesQuery.AttributesEnum.LastHourAgo.name();
	public static final int LASTMINUTEAGO_INDEX = CurrentActivitiesQuery.AttributesEnum.LastMinuteAgo.attributeIndex();
	public static final String LASTMINUTEAGO_NAME = CurrentActivitiesQuery.AttributesEnum.LastMinuteAgo.name();
	public static final int LASTEXECSTATEID_INDEX = CurrentActivitiesQuery.AttributesEnum.LastExecStateId.attributeIndex();
	public static final String LASTEXECSTATEID_NAME = CurrentActivitiesQuery.AttributesEnum.LastExecStateId.name();
	public static final int LASTENVIRONMENTNAME_INDEX = CurrentActivitiesQuery.AttributesEnum.LastEnvironmentName.attributeIndex();
	public static final String LASTENVIRONMENTNAME_NAME = CurrentActivitiesQuery.AttributesEnum.LastEnvironmentName.name();
	public static final int LASTINSTANCENAME_INDEX = CurrentActivitiesQuery.AttributesEnum.LastInstanceName.attributeIndex();
	public static final String LASTINSTANCENAME_NAME = CurrentActivitiesQuery.AttributesEnum.LastInstanceName.name();
	public static final int LASTENVIRONMENTCODE_INDEX = CurrentActivitiesQuery.AttributesEnum.LastEnvironmentCode.attributeIndex();
	public static final String LASTENVIRONMENTCODE_NAME = CurrentActivitiesQuery.AttributesEnum.LastEnvironmentCode.name();
	public static final int LASTINSTANCECODE_INDEX = CurrentActivitiesQuery.AttributesEnum.LastInstanceCode.attributeIndex();
	public static final String LASTINSTANCECODE_NAME = CurrentActivitiesQuery.AttributesEnum.LastInstanceCode.name();
	public static final int PROJECTVERSION_INDEX = CurrentActivitiesQuery.AttributesEnum.ProjectVersion.attributeIndex();
	public static final String PROJECTVERSION_NAME = CurrentActivitiesQuery.AttributesEnum.ProjectVersion.name();
	public static final int FOLDERNAME_INDEX = CurrentActivitiesQuery.AttributesEnum.FolderName.attributeIndex();
	public static final String FOLDERNAME_NAME = CurrentActivitiesQuery.AttributesEnum.FolderName.name();
	public static final int FOLDERID_INDEX = CurrentActivitiesQuery.AttributesEnum.FolderId.attributeIndex();
	public static final String FOLDERID_NAME = CurrentActivitiesQuery.AttributesEnum.FolderId.name();
	/**
	 * The enum constant is spelled Successratio with a lower-case r. Its name string and the
	 * getter getSuccessratio keep that exact spelling, which matters to any code that looks the
	 * attribute up by name.
	 */
	public static final int SUCCESSRATIO_INDEX = CurrentActivitiesQuery.AttributesEnum.Successratio.attributeIndex();
	public static final String SUCCESSRATIO_NAME = CurrentActivitiesQuery.AttributesEnum.Successratio.name();

	/**
	 * Only allocates storage: no slot is given a value here. A getter called on a freshly built
	 * row returns whatever getAttributeValue yields for a slot nothing has written to yet.
	 */
	public CurrentActivitiesQueryResultRow() {
		// Sizes the array from values().length, so the array has one slot per constant in the
		// enum. The 38 attributes this class exposes each rely on an index that falls within that
		// length.
		mValues = new Serializable[CurrentActivitiesQuery.AttributesEnum.values().length];
	}
	
	/**
	 * Every getter follows the same pattern: fetch by the slot's index constant, then cast. The
	 * cast fixes the expected type. If the slot holds an Integer or a BigDecimal instead of a
	 * Long, the cast throws ClassCastException rather than converting the value. A null value
	 * passes through the cast unchanged.
	 */
	public Long getWorkflowExecutionId() {
		return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}
	public Long getProjectWorkflowId() {
		return (Long) getAttributeValue(PROJECTWORKFLOWID_INDEX);
	}
	/**
	 * Timestamp attributes come back as java.sql.Timestamp, a subclass of java.util.Date that also
	 * carries nanoseconds. The value can be handed to APIs that take a Date, although comparing it
	 * with a plain Date through equals is not symmetric.
	 */
	public java.sql.Timestamp getStartTime() {
		return (java.sql.Timestamp) getAttributeValue(STARTTIME_INDEX);
	}
	public String getExecutionStatus() {
		return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
	}
	public Long getProjectVersionId() {
		return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
	}
	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}
	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}
	/**
	 * Identifier attributes are exposed as boxed Long values, so the only way to represent an
	 * absent value is null. Unboxing such a value to a long throws NullPointerException, so
	 * callers must check for null first.
	 */
	public Long getLastExecId() {
		return (Long) getAttributeValue(LASTEXECID_INDEX);
	}
	public java.sql.Timestamp getLastExecStartTime() {
		return (java.sql.Timestamp) getAttributeValue(LASTEXECSTARTTIME_INDEX);
	}
	public java.sql.Timestamp getLastExecEndTime() {
		return (java.sql.Timestamp) getAttributeValue(LASTEXECENDTIME_INDEX);
	}
	/**
	 * Status attributes are plain Strings, so callers compare them with equals. The row neither
	 * maps nor validates the text, and returns it exactly as stored in the slot.
	 */
	public String getLastExecStatus() {
		return (String) getAttributeValue(LASTEXECSTATUS_INDEX);
	}
	public Long getLastExecEnvironmentId() {
		return (Long) getAttributeValue(LASTEXECENVIRONMENTID_INDEX);
	}
	public Long getLastExecInstanceId() {
		return (Long) getAttributeValue(LASTEXECINSTANCEID_INDEX);
	}
	public String getProjectName() {
		return (String) getAttributeValue(PROJECTNAME_INDEX);
	}
	public Long getWorkflowId() {
		return (Long) getAttributeValue(WORKFLOWID_INDEX);
	}
	public String getWorkflowType() {
		return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
	}
	public String getWorkflowName() {
		return (String) getAttributeValue(WORKFLOWNAME_INDEX);
	}
	/**
	 * Integer attributes follow the same rule as the Long ones: the value is boxed and may be
	 * null. A slot that holds a Long or another numeric type fails the cast instead of being
	 * narrowed.
	 */
	public Integer getDurationHours() {
		return (Integer) getAttributeValue(DURATIONHOURS_INDEX);
	}
	public Integer getDurationMinutes() {
		return (Integer) getAttributeValue(DURATIONMINUTES_INDEX);
	}
	public Long getEnvInstId() {
		return (Long) getAttributeValue(ENVINSTID_INDEX);
	}
	public String getEnvironmentName() {
		return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
	}
	public String getInstanceName() {
		return (String) getAttributeValue(INSTANCENAME_INDEX);
	}
	public String getEnvironmentCode() {
		return (String) getAttributeValue(ENVIRONMENTCODE_INDEX);
	}
	public String getInstanceCode() {
		return (String) getAttributeValue(INSTANCECODE_INDEX);
	}
	/**
	 * These four Integer attributes keep hours and minutes apart for both the duration and the ago
	 * values. The row performs no carrying between them, so a caller adds hours times sixty to
	 * minutes itself if it needs one total.
	 */
	public Integer getLastHourDuration() {
		return (Integer) getAttributeValue(LASTHOURDURATION_INDEX);
	}
	public Integer getLastMinuteDuration() {
		return (Integer) getAttributeValue(LASTMINUTEDURATION_INDEX);
	}
	public Integer getLastHourAgo() {
		return (Integer) getAttributeValue(LASTHOURAGO_INDEX);
	}
	public Integer getLastMinuteAgo() {
		return (Integer) getAttributeValue(LASTMINUTEAGO_INDEX);
	}
	/**
	 * Unlike the other attributes whose names end in Id, LastExecStateId is cast to String rather
	 * than Long. Reading its slot as a number, or passing the result where a Long id is expected,
	 * does not compile or fails at run time.
	 */
	public String getLastExecStateId() {
		return (String) getAttributeValue(LASTEXECSTATEID_INDEX);
	}
	public String getLastEnvironmentName() {
		return (String) getAttributeValue(LASTENVIRONMENTNAME_INDEX);
	}
	public String getLastInstanceName() {
		return (String) getAttributeValue(LASTINSTANCENAME_INDEX);
	}
	public String getLastEnvironmentCode() {
		return (String) getAttributeValue(LASTENVIRONMENTCODE_INDEX);
	}
	public String getLastInstanceCode() {
		return (String) getAttributeValue(LASTINSTANCECODE_INDEX);
	}
	public String getProjectVersion() {
		return (String) getAttributeValue(PROJECTVERSION_INDEX);
	}
	public String getFolderName() {
		return (String) getAttributeValue(FOLDERNAME_INDEX);
	}
	public Long getFolderId() {
		return (Long) getAttributeValue(FOLDERID_INDEX);
	}
	/**
	 * Returns the value as an Integer with no scaling or rounding done here. Whatever whole number
	 * the slot holds is what the caller receives, and a slot holding a non-Integer number fails
	 * the cast.
	 */
	public Integer getSuccessratio() {
		return (Integer) getAttributeValue(SUCCESSRATIO_INDEX);
	}

}
