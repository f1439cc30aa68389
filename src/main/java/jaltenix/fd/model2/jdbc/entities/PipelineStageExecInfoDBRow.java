/*
 * Maps a stage execution info row to and from its data object and tells the row framework how this
 * table is chunked. toDataObject copies all columns. fromDataObject updates only the info data,
 * the sequence number and a non-null version.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.generated.entities.PipelineStageExecInfoGenDBRow;
import jaltenix.fd.model2.pojo.PipelineStageExecInfoDataObject;

public class PipelineStageExecInfoDBRow extends PipelineStageExecInfoGenDBRow {
	private static final long serialVersionUID = 3380174791762446845L;
	 public PipelineStageExecInfoDBRow(){
		super();
	}
	@Override
	public PipelineStageExecInfoDataObject toDataObject(){
		PipelineStageExecInfoDataObject dobj = new PipelineStageExecInfoDataObject();
		dobj.setPipelineStageExecInfoId(this.getPipelineStageExecInfoId());
		dobj.setInfoData(this.getInfoData());
		dobj.setPipelineStageExecId(this.getPipelineStageExecId());
		dobj.setSequenceNumber(this.getSequenceNumber());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineStageExecInfoDataObject dobj){
		this.setInfoData(dobj.getInfoData());
		this.setSequenceNumber(dobj.getSequenceNumber());

		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}

    @Override
    public FlexChunkedRowDef chunkedRowDef() {
        // Each call builds a new definition that names the stage execution id column as the parent
        // key and the info data column as the chunked value, using the generated index constants.
        return new FlexChunkedRowDef().parentKey(PIPELINESTAGEEXECID_INDEX).chunkedValue(INFODATA_INDEX);
    }

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
        // Returning false for the info data attribute takes it out of the inherited trim setting;
        // other attributes keep the parent class's answer.
        if (INFODATA_NAME.equals(pAttributeName)) return false;
        return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
}
