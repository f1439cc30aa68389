/*
 * Maps a pipeline stage gate row to and from its data object. toDataObject builds a new object
 * from every column and converts the two flag columns, configuration override and ticket creation,
 * with the inherited toBoolean helper. fromDataObject copies back the gate's configuration,
 * schedule, naming, role and ticket fields, and fromBoolean reverses the two flags. The gate key,
 * its pipeline stage id and the audit columns are only read, never written, so this method cannot
 * move a gate to another stage.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageGateGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;

public class PipelineStageGateDBRow extends PipelineStageGateGenDBRow {
	private static final long serialVersionUID = -939403492622422512L;
	 public PipelineStageGateDBRow(){
		super();
	}
	@Override
	public PipelineStageGateDataObject toDataObject(){
		PipelineStageGateDataObject dobj = new PipelineStageGateDataObject();
		dobj.setPipelineStageGateId(this.getPipelineStageGateId());
		dobj.setCmsConfigId(this.getCmsConfigId());
		// These two boolean conversions must stay matched with the fromBoolean calls in
		// fromDataObject, or a flag will not survive a round trip.
		dobj.setCmsConfigIsoverridden(this.toBoolean(this.getCmsConfigIsoverridden()));
		dobj.setCmsInstanceId(this.getCmsInstanceId());
		dobj.setCreateTicket(this.toBoolean(this.getCreateTicket()));
		dobj.setCronExpression(this.getCronExpression());
		dobj.setDescription(this.getDescription());
		dobj.setExternalSystemType(this.getExternalSystemType());
		dobj.setGateNumber(this.getGateNumber());
		dobj.setGateSequence(this.getGateSequence());
		dobj.setGateType(this.getGateType());
		dobj.setName(this.getName());
		dobj.setPipelineRoleId(this.getPipelineRoleId());
		dobj.setPipelineStageId(this.getPipelineStageId());
		dobj.setSchdOverridePipelineRoleId(this.getSchdOverridePipelineRoleId());
		dobj.setTestOverridePipelineRoleId(this.getTestOverridePipelineRoleId());
		dobj.setTestResultsEnvId(this.getTestResultsEnvId());
		dobj.setTicketScope(this.getTicketScope());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineStageGateDataObject dobj){
		this.setCmsConfigId(dobj.getCmsConfigId());
		this.setCmsConfigIsoverridden(this.fromBoolean(dobj.getCmsConfigIsoverridden()));
		this.setCmsInstanceId(dobj.getCmsInstanceId());
		this.setCreateTicket(this.fromBoolean(dobj.getCreateTicket()));
		this.setCronExpression(dobj.getCronExpression());
		this.setDescription(dobj.getDescription());
		this.setExternalSystemType(dobj.getExternalSystemType());
		this.setGateNumber(dobj.getGateNumber());
		this.setGateSequence(dobj.getGateSequence());
		this.setGateType(dobj.getGateType());
		this.setName(dobj.getName());
		// The main role id and both override role ids are all writable, unlike the pipeline stage
		// id, which is not copied back.
		this.setPipelineRoleId(dobj.getPipelineRoleId());
		this.setSchdOverridePipelineRoleId(dobj.getSchdOverridePipelineRoleId());
		this.setTestOverridePipelineRoleId(dobj.getTestOverridePipelineRoleId());
		this.setTestResultsEnvId(dobj.getTestResultsEnvId());
		this.setTicketScope(dobj.getTicketScope());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
