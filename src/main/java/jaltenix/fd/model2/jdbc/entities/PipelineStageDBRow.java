/*
 * Maps a pipeline stage row to and from its data object. toDataObject exports every column, while
 * fromDataObject imports only the description, the sequence number and a non-null version, so the
 * stage key, environment id and pipeline version id on the row are not replaced.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageDataObject;

public class PipelineStageDBRow extends PipelineStageGenDBRow {
	private static final long serialVersionUID = -6086354917974450691L;
	 public PipelineStageDBRow(){
		super();
	}
	@Override
	public PipelineStageDataObject toDataObject(){
		PipelineStageDataObject dobj = new PipelineStageDataObject();
		dobj.setPipelineStageId(this.getPipelineStageId());
		dobj.setDescription(this.getDescription());
		dobj.setEnvironmentId(this.getEnvironmentId());
		dobj.setPipelineVersionId(this.getPipelineVersionId());
		dobj.setSequenceNumber(this.getSequenceNumber());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineStageDataObject dobj){
		this.setDescription(dobj.getDescription());
		// The sequence number is taken as given, including null, unlike the version, which is
		// guarded below.
		this.setSequenceNumber(dobj.getSequenceNumber());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
