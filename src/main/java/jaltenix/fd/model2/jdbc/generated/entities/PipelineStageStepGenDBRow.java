/*
 * Gives typed, named access to one row of the PIPELINE_STAGE_STEP table, built on the slot storage
 * of FlexDBRow. Each attribute has a pair of static constants, an index and a name, both read from
 * PipelineStageStepTableDef.AttributesEnum. Each getter and setter passes its index to
 * getAttributeValue or setAttributeValue, and the getters cast the value on the way out. A row is
 * bound to a table definition when it is constructed, and after Java deserialization it is bound
 * again to the shared PipelineStageStepTableDef singleton. Indices, names and value types all
 * follow that table definition, so the two classes must change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageStepDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class PipelineStageStepGenDBRow extends FlexDBRow<PipelineStageStepDataObject, PipelineStageStepDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each _INDEX constant is the enum ordinal, the 0-based slot used by getAttributeValue and
	 * setAttributeValue. Each _NAME constant is the enum constant's name, the same string passed
	 * as the last argument of the matching column in PipelineStageStepTableDef.initStructure. For
	 * example, STEPNUMBER_INDEX is 9 and STEPNUMBER_NAME is "StepNumber". These come from method
	 * calls, so they are not compile-time constants; they are computed when this class initializes
	 * and follow any reordering of the enum.
	 */
	public static final int PIPELINESTAGESTEPID_INDEX = PipelineStageStepTableDef.AttributesEnum.PipelineStageStepId.attributeIndex();
	public static final String PIPELINESTAGESTEPID_NAME = PipelineStageStepTableDef.AttributesEnum.PipelineStageStepId.name();
	public static final int CRONEXPRESSION_INDEX = PipelineStageStepTableDef.AttributesEnum.CronExpression.attributeIndex();
	public static final String CRONEXPRESSION_NAME = PipelineStageStepTableDef.AttributesEnum.CronExpression.name();
	public static final int DESCRIPTION_INDEX = PipelineStageStepTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = PipelineStageStepTableDef.AttributesEnum.Description.name();
	public static final int ESTIMATEDDURATIONSECS_INDEX = PipelineStageStepTableDef.AttributesEnum.EstimatedDurationSecs.attributeIndex();
	public static final String ESTIMATEDDURATIONSECS_NAME = PipelineStageStepTableDef.AttributesEnum.EstimatedDurationSecs.name();
	public static final int NAME_INDEX = PipelineStageStepTableDef.AttributesEnum.Name.attributeIndex();
	public static final String NAME_NAME = PipelineStageStepTableDef.AttributesEnum.Name.name();
	public static final int PARENTSTEPNUMBER_INDEX = PipelineStageStepTableDef.AttributesEnum.ParentStepNumber.attributeIndex();
	public static final String PARENTSTEPNUMBER_NAME = PipelineStageStepTableDef.AttributesEnum.ParentStepNumber.name();
	public static final int PIPELINEROLEID_INDEX = PipelineStageStepTableDef.AttributesEnum.PipelineRoleId.attributeIndex();
	public static final String PIPELINEROLEID_NAME = PipelineStageStepTableDef.AttributesEnum.PipelineRoleId.name();
	public static final int PIPELINESTAGEID_INDEX = PipelineStageStepTableDef.AttributesEnum.PipelineStageId.attributeIndex();
	public static final String PIPELINESTAGEID_NAME = PipelineStageStepTableDef.AttributesEnum.PipelineStageId.name();
	public static final int SCHDOVERRIDEPIPELINEROLEID_INDEX = PipelineStageStepTableDef.AttributesEnum.SchdOverridePipelineRoleId.attributeIndex();
	public static final String SCHDOVERRIDEPIPELINEROLEID_NAME = PipelineStageStepTableDef.AttributesEnum.SchdOverridePipelineRoleId.name();
	public static final int STEPNUMBER_INDEX = PipelineStageStepTableDef.AttributesEnum.StepNumber.attributeIndex();
	public static final String STEPNUMBER_NAME = PipelineStageStepTableDef.AttributesEnum.StepNumber.name();
	public static final int STEPSEQUENCE_INDEX = PipelineStageStepTableDef.AttributesEnum.StepSequence.attributeIndex();
	public static final String STEPSEQUENCE_NAME = PipelineStageStepTableDef.AttributesEnum.StepSequence.name();
	public static final int STEPTYPE_INDEX = PipelineStageStepTableDef.AttributesEnum.StepType.attributeIndex();
	public static final String STEPTYPE_NAME = PipelineStageStepTableDef.AttributesEnum.StepType.name();
	public static final int WAITDURATIONSECS_INDEX = PipelineStageStepTableDef.AttributesEnum.WaitDurationSecs.attributeIndex();
	public static final String WAITDURATIONSECS_NAME = PipelineStageStepTableDef.AttributesEnum.WaitDurationSecs.name();
	public static final int WAITTILLDATE_INDEX = PipelineStageStepTableDef.AttributesEnum.WaitTillDate.attributeIndex();
	public static final String WAITTILLDATE_NAME = PipelineStageStepTableDef.AttributesEnum.WaitTillDate.name();
	public static final int CREATEDON_INDEX = PipelineStageStepTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PipelineStageStepTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PipelineStageStepTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PipelineStageStepTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PipelineStageStepTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PipelineStageStepTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PipelineStageStepTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PipelineStageStepTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PipelineStageStepTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PipelineStageStepTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared singleton definition, which supplies the column list that the
	 * index constants point into.
	 */
	protected PipelineStageStepGenDBRow() {
		super(PipelineStageStepTableDef.singleton());
	}

	/**
	 * Accepts any FlexDBTable of this row type. readObject still replaces it with the singleton,
	 * so a row built with another definition comes back from deserialization bound to
	 * PipelineStageStepTableDef.
	 */
	protected PipelineStageStepGenDBRow(FlexDBTable<PipelineStageStepDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static so callers can reach the column metadata without a row; every call returns the same
	 * eagerly created instance.
	 */
	public static PipelineStageStepTableDef getTableDef() {
		return PipelineStageStepTableDef.singleton();
	}

	// The table definition is not serialized; restore it after deserialization.
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// defaultReadObject must run first to restore the serialized fields. setDef then points
		// the row at this JVM's singleton, whatever definition the row held when it was written.
		in.defaultReadObject();
		this.setDef(PipelineStageStepTableDef.singleton());
	}

	/**
	 * Getters cast the stored Object to the column's Java type. A null value casts to null, while
	 * a value of another type in the slot throws ClassCastException at this cast.
	 */
	public Long getPipelineStageStepId() {
		return (Long)this.getAttributeValue(PIPELINESTAGESTEPID_INDEX);
	}

	/**
	 * Setters hand the value, null included, straight to setAttributeValue with no checks of their
	 * own. The column sizes declared in the table definition, such as 20 here, are not checked in
	 * this class.
	 */
	public void setPipelineStageStepId(Long pPipelineStageStepId) {
		this.setAttributeValue(PIPELINESTAGESTEPID_INDEX, pPipelineStageStepId);
	}

	public String getCronExpression() {
		return (String)this.getAttributeValue(CRONEXPRESSION_INDEX);
	}

	public void setCronExpression(String pCronExpression) {
		this.setAttributeValue(CRONEXPRESSION_INDEX, pCronExpression);
	}

	public String getDescription() {
		return (String)this.getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription) {
		this.setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	public Integer getEstimatedDurationSecs() {
		return (Integer)this.getAttributeValue(ESTIMATEDDURATIONSECS_INDEX);
	}

	public void setEstimatedDurationSecs(Integer pEstimatedDurationSecs) {
		this.setAttributeValue(ESTIMATEDDURATIONSECS_INDEX, pEstimatedDurationSecs);
	}

	public String getName() {
		return (String)this.getAttributeValue(NAME_INDEX);
	}

	public void setName(String pName) {
		this.setAttributeValue(NAME_INDEX, pName);
	}

	public Long getParentStepNumber() {
		return (Long)this.getAttributeValue(PARENTSTEPNUMBER_INDEX);
	}

	public void setParentStepNumber(Long pParentStepNumber) {
		this.setAttributeValue(PARENTSTEPNUMBER_INDEX, pParentStepNumber);
	}

	public Long getPipelineRoleId() {
		return (Long)this.getAttributeValue(PIPELINEROLEID_INDEX);
	}

	public void setPipelineRoleId(Long pPipelineRoleId) {
		this.setAttributeValue(PIPELINEROLEID_INDEX, pPipelineRoleId);
	}

	public Long getPipelineStageId() {
		return (Long)this.getAttributeValue(PIPELINESTAGEID_INDEX);
	}

	public void setPipelineStageId(Long pPipelineStageId) {
		this.setAttributeValue(PIPELINESTAGEID_INDEX, pPipelineStageId);
	}

	public Long getSchdOverridePipelineRoleId() {
		return (Long)this.getAttributeValue(SCHDOVERRIDEPIPELINEROLEID_INDEX);
	}

	public void setSchdOverridePipelineRoleId(Long pSchdOverridePipelineRoleId) {
		this.setAttributeValue(SCHDOVERRIDEPIPELINEROLEID_INDEX, pSchdOverridePipelineRoleId);
	}

	/**
	 * STEP_NUMBER sits in slot 9, which is JDBC column 10 in the table definition.
	 */
	public Long getStepNumber() {
		return (Long)this.getAttributeValue(STEPNUMBER_INDEX);
	}

	public void setStepNumber(Long pStepNumber) {
		this.setAttributeValue(STEPNUMBER_INDEX, pStepNumber);
	}

	/**
	 * StepSequence is backed by an Integer column of size 8, while StepNumber and ParentStepNumber
	 * use Long columns of size 20. These casts must keep matching those column classes.
	 */
	public Integer getStepSequence() {
		return (Integer)this.getAttributeValue(STEPSEQUENCE_INDEX);
	}

	public void setStepSequence(Integer pStepSequence) {
		this.setAttributeValue(STEPSEQUENCE_INDEX, pStepSequence);
	}

	public String getStepType() {
		return (String)this.getAttributeValue(STEPTYPE_INDEX);
	}

	public void setStepType(String pStepType) {
		this.setAttributeValue(STEPTYPE_INDEX, pStepType);
	}

	public Integer getWaitDurationSecs() {
		return (Integer)this.getAttributeValue(WAITDURATIONSECS_INDEX);
	}

	public void setWaitDurationSecs(Integer pWaitDurationSecs) {
		this.setAttributeValue(WAITDURATIONSECS_INDEX, pWaitDurationSecs);
	}

	public Timestamp getWaitTillDate() {
		return (Timestamp)this.getAttributeValue(WAITTILLDATE_INDEX);
	}

	public void setWaitTillDate(Timestamp pWaitTillDate) {
		this.setAttributeValue(WAITTILLDATE_INDEX, pWaitTillDate);
	}

	/**
	 * CreatedOn through VersionNumber are the last five attributes, slots 14 to 18. Nothing in
	 * this class fills them automatically; they are set like any other field.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp)this.getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	public String getCreatedBy() {
		return (String)this.getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return (Timestamp)this.getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	public String getUpdatedBy() {
		return (String)this.getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * VersionNumber is an Integer. Unlike the four created and updated columns, its second flag in
	 * the table definition is false.
	 */
	public Integer getVersionNumber() {
		return (Integer)this.getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
