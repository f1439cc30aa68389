/*
 * Maps a pipeline version row to and from its data object. The active-copy flag is converted with
 * toBoolean when read and with fromBoolean when written. The id and the pipeline definition id are
 * not changed by fromDataObject.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineVersionGenDBRow;
import jaltenix.fd.model2.pojo.PipelineVersionDataObject;

/**
 * Class for interacting with PIPELINE_VERSION table.
 */
public class PipelineVersionDBRow extends PipelineVersionGenDBRow {
	private static final long serialVersionUID = 5758813657304031801L;

	@Override
	public PipelineVersionDataObject toDataObject() {
		PipelineVersionDataObject dobj = new PipelineVersionDataObject();
		dobj.setPipelineVersionId(getPipelineVersionId());
		dobj.setActiveCopy(toBoolean(getActiveCopy()));
		dobj.setDescription(getDescription());
		dobj.setPipelineDefinitionId(getPipelineDefinitionId());
		dobj.setPipelineVersion(getPipelineVersion());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(PipelineVersionDataObject dobj) {
		// The pipeline definition id is not copied, so a version cannot be moved to another
		// definition through its data object.
		setActiveCopy(fromBoolean(dobj.getActiveCopy()));
		setDescription(dobj.getDescription());
		setPipelineVersion(dobj.getPipelineVersion());
		// A null version number keeps the row's current version.
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
