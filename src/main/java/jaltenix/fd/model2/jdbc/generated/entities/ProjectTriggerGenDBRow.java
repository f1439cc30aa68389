/*
 * Typed row for the PROJECT_TRIGGER table, built on the same pattern as the trigger config row.
 * Every accessor reads or writes one slot of FlexDBRow's attribute store, found by an index taken
 * from ProjectTriggerTableDef.AttributesEnum. The fields hold identifiers (ProjectId,
 * ProjectStreamId, EnvironmentId, InstanceId, RelDefinitionId), AccountCode, CronExpression and
 * IntervalMins, several text-valued switches, the last execution's message, time and severity, and
 * the audit columns. The ProjectTriggerTableDef singleton is the definition for new rows and for
 * rows restored by deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTriggerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTriggerTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;

import java.io.IOException;

/**
 * Same generic pattern as the config row, typed for ProjectTriggerDataObject and
 * ProjectTriggerDBRow.
 */
public class ProjectTriggerGenDBRow extends FlexDBRow<ProjectTriggerDataObject, ProjectTriggerDBRow> {
	private static final long serialVersionUID = 1L;
	/**
	 * Each _INDEX is read from the enum when the class initializes, so changes to
	 * ProjectTriggerTableDef.AttributesEnum carry through, and the order of declarations here has
	 * no effect on the values. Each _NAME string spells the matching enum constant.
	 */
	public static final int PROJECTTRIGGERID_INDEX = AttributesEnum.ProjectTriggerId.attributeIndex();
	public static final String PROJECTTRIGGERID_NAME = "ProjectTriggerId";
	public static final int ACCOUNTCODE_INDEX = AttributesEnum.AccountCode.attributeIndex();
	public static final String ACCOUNTCODE_NAME = "AccountCode";
	public static final int ALLFILESREQUESTED_INDEX = AttributesEnum.AllFilesRequested.attributeIndex();
	public static final String ALLFILESREQUESTED_NAME = "AllFilesRequested";
	public static final int CRONEXPRESSION_INDEX = AttributesEnum.CronExpression.attributeIndex();
	public static final String CRONEXPRESSION_NAME = "CronExpression";
	public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = "EnvironmentId";
	public static final int INACTIVATEMISSINGFILES_INDEX = AttributesEnum.InactivateMissingFiles.attributeIndex();
	public static final String INACTIVATEMISSINGFILES_NAME = "InactivateMissingFiles";
	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = "InstanceId";
	public static final int INTERVALMINS_INDEX = AttributesEnum.IntervalMins.attributeIndex();
	public static final String INTERVALMINS_NAME = "IntervalMins";
	public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = "IsActive";
	public static final int LASTEXECMESSAGE_INDEX = AttributesEnum.LastExecMessage.attributeIndex();
	public static final String LASTEXECMESSAGE_NAME = "LastExecMessage";
	public static final int LASTEXECON_INDEX = AttributesEnum.LastExecOn.attributeIndex();
	public static final String LASTEXECON_NAME = "LastExecOn";
	public static final int MESSAGESEVERITY_INDEX = AttributesEnum.MessageSeverity.attributeIndex();
	public static final String MESSAGESEVERITY_NAME = "MessageSeverity";
	public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
	public static final String PACKAGENAME_NAME = "PackageName";
	public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = "ProjectId";
	public static final int PROJECTSTREAMID_INDEX = AttributesEnum.ProjectStreamId.attributeIndex();
	public static final String PROJECTSTREAMID_NAME = "ProjectStreamId";
	public static final int RELDEFINITIONID_INDEX = AttributesEnum.RelDefinitionId.attributeIndex();
	public static final String RELDEFINITIONID_NAME = "RelDefinitionId";
	public static final int TRIGGERTYPE_INDEX = AttributesEnum.TriggerType.attributeIndex();
	public static final String TRIGGERTYPE_NAME = "TriggerType";
	public static final int WORKFLOWTYPE_INDEX = AttributesEnum.WorkflowType.attributeIndex();
	public static final String WORKFLOWTYPE_NAME = "WorkflowType";
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = "CreatedOn";
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = "CreatedBy";
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = "UpdatedOn";
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = "UpdatedBy";
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = "VersionNumber";

	/**
	 * Uses the shared ProjectTriggerTableDef singleton. It is protected, so only subclasses and
	 * this package can call it.
	 */
	protected ProjectTriggerGenDBRow() {
		super(ProjectTriggerTableDef.singleton());
	}

	/**
	 * Lets a caller supply another definition typed for ProjectTriggerDBRow. Deserialization still
	 * resets the row to the singleton.
	 */
	protected ProjectTriggerGenDBRow(FlexDBTable<ProjectTriggerDBRow> pDef) {
		super(pDef);
	}

	public static ProjectTriggerTableDef getTableDef() {
		return ProjectTriggerTableDef.singleton();
	}

	/**
	 * Runs during Java deserialization. The default fields are read first, then setDef reattaches
	 * the singleton, so the restored row shares the definition of rows built by the no-argument
	 * constructor.
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.setDef(ProjectTriggerTableDef.singleton());
	}

	/**
	 * The getter casts the stored Object. A null slot yields null, and a stored value of another
	 * type throws ClassCastException at this call.
	 */
	public Long getProjectTriggerId() {
		return (Long) getAttributeValue(PROJECTTRIGGERID_INDEX);
	}

	/**
	 * Setters pass the value to setAttributeValue with no check of their own, nulls included.
	 */
	public void setProjectTriggerId(Long pProjectTriggerId) {
		this.setAttributeValue(PROJECTTRIGGERID_INDEX, pProjectTriggerId);
	}

	/**
	 * AccountCode is text, while reference fields such as ProjectId and EnvironmentId are Long.
	 */
	public String getAccountCode() {
		return (String) getAttributeValue(ACCOUNTCODE_INDEX);
	}

	public void setAccountCode(String pAccountCode) {
		this.setAttributeValue(ACCOUNTCODE_INDEX, pAccountCode);
	}

	/**
	 * Stored and returned as a String, not a Boolean. This class neither interprets nor checks its
	 * content.
	 */
	public String getAllFilesRequested() {
		return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
	}

	public void setAllFilesRequested(String pAllFilesRequested) {
		this.setAttributeValue(ALLFILESREQUESTED_INDEX, pAllFilesRequested);
	}

	/**
	 * Kept as plain text. Nothing in this class parses or validates the cron syntax.
	 */
	public String getCronExpression() {
		return (String) getAttributeValue(CRONEXPRESSION_INDEX);
	}

	public void setCronExpression(String pCronExpression) {
		this.setAttributeValue(CRONEXPRESSION_INDEX, pCronExpression);
	}

	public Long getEnvironmentId() {
		return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		this.setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
	}

	/**
	 * A text-valued switch like AllFilesRequested and IsActive, with no interpretation in this
	 * class.
	 */
	public String getInactivateMissingFiles() {
		return (String) getAttributeValue(INACTIVATEMISSINGFILES_INDEX);
	}

	public void setInactivateMissingFiles(String pInactivateMissingFiles) {
		this.setAttributeValue(INACTIVATEMISSINGFILES_INDEX, pInactivateMissingFiles);
	}

	public Long getInstanceId() {
		return (Long) getAttributeValue(INSTANCEID_INDEX);
	}

	public void setInstanceId(Long pInstanceId) {
		this.setAttributeValue(INSTANCEID_INDEX, pInstanceId);
	}

	/**
	 * Typed Integer, unlike the Long id fields. The cast fails if the store holds a Long in this
	 * slot.
	 */
	public Integer getIntervalMins() {
		return (Integer) getAttributeValue(INTERVALMINS_INDEX);
	}

	public void setIntervalMins(Integer pIntervalMins) {
		this.setAttributeValue(INTERVALMINS_INDEX, pIntervalMins);
	}

	/**
	 * Text, not Boolean. Any comparison on the value is left to callers.
	 */
	public String getIsActive() {
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive) {
		this.setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	/**
	 * LastExecMessage, LastExecOn and MessageSeverity are separate slots that this class does not
	 * link, so code recording an execution must set each one itself.
	 */
	public String getLastExecMessage() {
		return (String) getAttributeValue(LASTEXECMESSAGE_INDEX);
	}

	public void setLastExecMessage(String pLastExecMessage) {
		this.setAttributeValue(LASTEXECMESSAGE_INDEX, pLastExecMessage);
	}

	/**
	 * Uses java.sql.Timestamp, the same type as the audit columns CreatedOn and UpdatedOn.
	 */
	public java.sql.Timestamp getLastExecOn() {
		return (java.sql.Timestamp) getAttributeValue(LASTEXECON_INDEX);
	}

	public void setLastExecOn(java.sql.Timestamp pLastExecOn) {
		this.setAttributeValue(LASTEXECON_INDEX, pLastExecOn);
	}

	public String getMessageSeverity() {
		return (String) getAttributeValue(MESSAGESEVERITY_INDEX);
	}

	public void setMessageSeverity(String pMessageSeverity) {
		this.setAttributeValue(MESSAGESEVERITY_INDEX, pMessageSeverity);
	}

	public String getPackageName() {
		return (String) getAttributeValue(PACKAGENAME_INDEX);
	}

	public void setPackageName(String pPackageName) {
		this.setAttributeValue(PACKAGENAME_INDEX, pPackageName);
	}

	/**
	 * ProjectId and ProjectStreamId are both Long. This class does not enforce any relation
	 * between them.
	 */
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public void setProjectId(Long pProjectId) {
		this.setAttributeValue(PROJECTID_INDEX, pProjectId);
	}

	public Long getProjectStreamId() {
		return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
	}

	public void setProjectStreamId(Long pProjectStreamId) {
		this.setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
	}

	public Long getRelDefinitionId() {
		return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
	}

	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.setAttributeValue(RELDEFINITIONID_INDEX, pRelDefinitionId);
	}

	/**
	 * TriggerType and WorkflowType are type codes kept as String. This class defines no allowed
	 * values for them.
	 */
	public String getTriggerType() {
		return (String) getAttributeValue(TRIGGERTYPE_INDEX);
	}

	public void setTriggerType(String pTriggerType) {
		this.setAttributeValue(TRIGGERTYPE_INDEX, pTriggerType);
	}

	public String getWorkflowType() {
		return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
	}

	public void setWorkflowType(String pWorkflowType) {
		this.setAttributeValue(WORKFLOWTYPE_INDEX, pWorkflowType);
	}

	/**
	 * The audit accessors follow the domain fields, in the same order as in the trigger config
	 * row.
	 */
	public java.sql.Timestamp getCreatedOn() {
		return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public java.sql.Timestamp getUpdatedOn() {
		return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Integer. This class only reads and writes the value and never increments it.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
