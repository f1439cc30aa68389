/*
 * Maps release metadata value rows to and from data objects. On the way back it writes only the
 * encryption flag, the value and the sequence number. It also stops the superclass from trimming
 * the metadata value when it is set.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.RelMetadataValueGenDBRow;
import jaltenix.fd.model2.pojo.RelMetadataValueDataObject;

public class RelMetadataValueDBRow extends RelMetadataValueGenDBRow {

	private static final long serialVersionUID = 6376121664918412631L;

	@Override
    public RelMetadataValueDataObject toDataObject() {
        RelMetadataValueDataObject dobj = new RelMetadataValueDataObject();
        dobj.setRelMetadataValueId(getRelMetadataValueId());
        dobj.setIsEncrypted(toBoolean(getIsEncrypted()));
        dobj.setPipelineMetadataId(getPipelineMetadataId());
        dobj.setRelDefinitionId(getRelDefinitionId());
        dobj.setRelMetadataValue(getRelMetadataValue());
        dobj.setSequenceNumber(getSequenceNumber());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(RelMetadataValueDataObject dobj) {
        // The pipeline metadata id and release definition id are not changed, so fromDataObject
        // cannot move a value to another release or metadata field.
        setIsEncrypted(fromBoolean(dobj.getIsEncrypted()));
        setRelMetadataValue(dobj.getRelMetadataValue());
        setSequenceNumber(dobj.getSequenceNumber());
        if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
    }

	@Override
	protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName)
	{
		// The metadata value keeps any leading and trailing spaces; for example " x " is stored as
		// given. Other attributes follow the superclass rule.
		if(RELMETADATAVALUE_NAME.equals(pAttributeName))
		       return false;
		return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
	}

}
