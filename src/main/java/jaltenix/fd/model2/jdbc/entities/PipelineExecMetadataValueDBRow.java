/*
 * Maps one execution metadata value row to and from its data object. toDataObject builds a new
 * object from all columns and passes the stored encryption flag through the inherited toBoolean
 * helper. fromDataObject copies back only that flag, the metadata value and its sequence number,
 * so the key, parent ids and audit columns keep their loaded values.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineExecMetadataValueGenDBRow;
import jaltenix.fd.model2.pojo.PipelineExecMetadataValueDataObject;

public class PipelineExecMetadataValueDBRow extends PipelineExecMetadataValueGenDBRow {
	private static final long serialVersionUID = -3108355676293014949L;
	 public PipelineExecMetadataValueDBRow(){
		super();
	}
	@Override
	public PipelineExecMetadataValueDataObject toDataObject(){
		PipelineExecMetadataValueDataObject dobj = new PipelineExecMetadataValueDataObject();
		dobj.setPipelineExecMetadataValId(this.getPipelineExecMetadataValId());
		dobj.setIsEncrypted(this.toBoolean(this.getIsEncrypted()));
		dobj.setPipelineExecId(this.getPipelineExecId());
		dobj.setPipelineExecMetadata(this.getPipelineExecMetadata());
		dobj.setPipelineMetadataId(this.getPipelineMetadataId());
		dobj.setSequenceNumber(this.getSequenceNumber());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineExecMetadataValueDataObject dobj){
		this.setIsEncrypted(this.fromBoolean(dobj.getIsEncrypted()));
		this.setPipelineExecMetadata(dobj.getPipelineExecMetadata());
		this.setSequenceNumber(dobj.getSequenceNumber());

		// The version is copied only when present, so a data object with no version does not pass
		// null over the row's existing one.
		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
        // Returning false for the metadata value attribute takes it out of the inherited trim
        // rule; every other attribute name gets the parent class's answer.
        if (PIPELINEEXECMETADATA_NAME.equals(pAttributeName)) return false;
        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
}
