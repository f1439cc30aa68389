/*
 * Extends flex field metadata with one string value, so a field's metadata and its entered value
 * travel as a single object; the copy constructor builds one from plain metadata and leaves the
 * value null until setValue.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class FlexFieldMetadataAndValue extends FlexFieldMetadataDataObject {
	private static final long serialVersionUID = -7072459531845774555L;
	private String mValue;

	public FlexFieldMetadataAndValue() {}

	/**
	 * dobj must not be null; each metadata and audit field is copied through its setter, and the
	 * sort number is derived later from the copied column name on the first getSortNumber call.
	 */
	public FlexFieldMetadataAndValue(FlexFieldMetadataDataObject dobj) {
		setFlexFieldMetadataId(dobj.getFlexFieldMetadataId());
		setCode(dobj.getCode());
		setColumnName(dobj.getColumnName());
		setDatatype(dobj.getDatatype());
		setDefaultValue(dobj.getDefaultValue());
		setDescription(dobj.getDescription());
		setDisplayColumns(dobj.getDisplayColumns());
		setDisplayName(dobj.getDisplayName());
		setDisplayRows(dobj.getDisplayRows());
		setIsActive(dobj.getIsActive());
		setIsRequired(dobj.getIsRequired());
		setIsVisible(dobj.getIsVisible());
		setLength(dobj.getLength());
		setListData(dobj.getListData());
		setMaxValue(dobj.getMaxValue());
		setMinValue(dobj.getMinValue());
		setObjectName(dobj.getObjectName());
		setValidator1(dobj.getValidator1());

		setCreatedOn(dobj.getCreatedOn());
		setCreatedBy(dobj.getCreatedBy());
		setUpdatedOn(dobj.getUpdatedOn());
		setUpdatedBy(dobj.getUpdatedBy());

		// The version number is set only when the source has one.
		if(dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	public void setValue(String pValue) {
		mValue = pValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getValue() {
		return mValue;
	}
}
