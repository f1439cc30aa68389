/*
 * Maps an ITS status row to and from its data object: toDataObject copies the key, id,
 * tracking-system id, name and audit columns out, while fromDataObject writes back only id and
 * name, leaving the key, tracking-system id and audit fields unchanged.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.ItsstatusGenDBRow;
import jaltenix.fd.model2.pojo.ItsstatusDataObject;

public class ItsstatusDBRow extends ItsstatusGenDBRow {
	private static final long serialVersionUID = -3734634303255150982L;
	
	/**
	 * Return this object as a DataObject
	 * @return The DataObject
	 */
	@Override
	public ItsstatusDataObject toDataObject() {
		ItsstatusDataObject dobj = new ItsstatusDataObject();
		
		dobj.setItsstatusId(getItsstatusId());
		dobj.setId(getId());
		dobj.setIssuetrackingsystemid(getIssuetrackingsystemid());
		dobj.setName(getName());
		
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		
		return dobj;
	}
	
	/**
	 * Update this object from a DataObject
	 * @param dobj the DataObject
	 */
	@Override
	public void fromDataObject(ItsstatusDataObject dobj) {
		setId(dobj.getId());
		setName(dobj.getName());
		
		// The version number is overwritten only when the incoming object carries one, so a null
		// keeps the row's current version.
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
