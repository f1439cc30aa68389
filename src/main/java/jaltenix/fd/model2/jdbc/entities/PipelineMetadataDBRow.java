/*
 * Converts a pipeline metadata definition row to and from its data object. toDataObject fills a
 * new object with every column and turns the seven flag columns into booleans through the
 * inherited toBoolean helper. fromDataObject reverses that with fromBoolean and copies back the
 * descriptive, display, key, range, list and validator fields. The pipeline metadata id, pipeline
 * definition id and audit columns are read out but never written back, so this method cannot move
 * a row to another definition.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.PipelineMetadataGenDBRow;
import jaltenix.fd.model2.pojo.PipelineMetadataDataObject;

public class PipelineMetadataDBRow extends PipelineMetadataGenDBRow {
	private static final long serialVersionUID = -1763893728606594507L;
	 public PipelineMetadataDBRow(){
		super();
	}
	@Override
	public PipelineMetadataDataObject toDataObject(){
		PipelineMetadataDataObject dobj = new PipelineMetadataDataObject();
		dobj.setPipelineMetadataId(this.getPipelineMetadataId());
		dobj.setDefaultValue(this.getDefaultValue());
		dobj.setDescription(this.getDescription());
		dobj.setDisplayColumns(this.getDisplayColumns());
		dobj.setDisplayName(this.getDisplayName());
		dobj.setDisplayRows(this.getDisplayRows());
		// Each Is* column goes through toBoolean here and through fromBoolean in fromDataObject. A
		// new flag column has to be added in both places, or it will not survive a round trip.
		dobj.setIsActive(this.toBoolean(this.getIsActive()));
		dobj.setIsAllowsVariant(this.toBoolean(this.getIsAllowsVariant()));
		dobj.setIsCustom(this.toBoolean(this.getIsCustom()));
		dobj.setIsDefaultExpression(this.toBoolean(this.getIsDefaultExpression()));
		dobj.setIsEncrypted(this.toBoolean(this.getIsEncrypted()));
		dobj.setIsMultiselect(this.toBoolean(this.getIsMultiselect()));
		dobj.setIsRequired(this.toBoolean(this.getIsRequired()));
		dobj.setKeyCode(this.getKeyCode());
		dobj.setKeyDatatype(this.getKeyDatatype());
		dobj.setKeySubDatatype(this.getKeySubDatatype());
		dobj.setKeyType(this.getKeyType());
		dobj.setLength(this.getLength());
		dobj.setListData(this.getListData());
		dobj.setMaxValue(this.getMaxValue());
		dobj.setMinValue(this.getMinValue());
		dobj.setPipelineDefinitionId(this.getPipelineDefinitionId());
		dobj.setValidator1(this.getValidator1());
		dobj.setValidator2(this.getValidator2());
		dobj.setValidator3(this.getValidator3());
		dobj.setValidator4(this.getValidator4());
		dobj.setValidator5(this.getValidator5());
		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}


	@Override
	public void fromDataObject(PipelineMetadataDataObject dobj){
		// Only fields edited through the data object are copied; the ids and the created and
		// updated audit values stay as loaded on the row.
		this.setDefaultValue(dobj.getDefaultValue());
		this.setDescription(dobj.getDescription());
		this.setDisplayColumns(dobj.getDisplayColumns());
		this.setDisplayName(dobj.getDisplayName());
		this.setDisplayRows(dobj.getDisplayRows());
		this.setIsActive(this.fromBoolean(dobj.getIsActive()));
		this.setIsAllowsVariant(this.fromBoolean(dobj.getIsAllowsVariant()));
		this.setIsCustom(this.fromBoolean(dobj.getIsCustom()));
		this.setIsDefaultExpression(this.fromBoolean(dobj.getIsDefaultExpression()));
		this.setIsEncrypted(this.fromBoolean(dobj.getIsEncrypted()));
		this.setIsMultiselect(this.fromBoolean(dobj.getIsMultiselect()));
		this.setIsRequired(this.fromBoolean(dobj.getIsRequired()));
		this.setKeyCode(dobj.getKeyCode());
		this.setKeyDatatype(dobj.getKeyDatatype());
		this.setKeySubDatatype(dobj.getKeySubDatatype());
		this.setKeyType(dobj.getKeyType());
		this.setLength(dobj.getLength());
		this.setListData(dobj.getListData());
		this.setMaxValue(dobj.getMaxValue());
		this.setMinValue(dobj.getMinValue());
		// All five validator slots are handed to the setters as they are, nulls included, with no
		// guard like the one on the version below.
		this.setValidator1(dobj.getValidator1());
		this.setValidator2(dobj.getValidator2());
		this.setValidator3(dobj.getValidator3());
		this.setValidator4(dobj.getValidator4());
		this.setValidator5(dobj.getValidator5());

		// The version follows the same null guard as the other rows: null keeps the row's version,
		// while a value such as 7 replaces it.
		if (dobj.getVersionNumber() != null) this.setVersionNumber(dobj.getVersionNumber());
	}
}
