/*
 * Maps a stage gate data row to and from its data object. toDataObject copies every column, while
 * fromDataObject updates only the gate data, the sequence number and a non-null version, keeping
 * the row key and the parent gate id.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageGateDataGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageGateDataDataObject;

public class PipelineStageGateDataDBRow extends PipelineStageGateDataGenDBRow {
	private static final long serialVersionUID = 8077090369034553433L;
	 public PipelineStageGateDataDBRow(){
		super();
	}
	@Override
	public PipelineStageGateDataDataObject toDataObject(){
		PipelineStageGateDataDataObject dobj = new PipelineStageGateDataDataObject();
		dobj.setPipelineStageGateDataId(this.getPipelineStageGateDataId());
		dobj.setGateData(this.getGateData());
		dobj.setPipelineStageGateId(this.getPipelineStageGateId());
		dobj.setSequenceNumber(this.getSequenceNumber());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineStageGateDataDataObject dobj){
		this.setGateData(dobj.getGateData());
		this.setSequenceNumber(dobj.getSequenceNumber());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
        // Returning false for the gate data attribute takes it out of the inherited trim decision;
        // any other attribute name is answered by the parent class.
        if (GATEDATA_NAME.equals(pAttributeName)) return false;
        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
}
