/*
 * Converts between a folder project version row and its data object. toDataObject copies the ids
 * and audit columns out, while fromDataObject takes only the version number back in, so ids and
 * audit fields are never set from an incoming object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FolderProjectVersionGenDBRow;
import jaltenix.fd.model2.pojo.FolderProjectVersionDataObject;

public class FolderProjectVersionDBRow extends FolderProjectVersionGenDBRow{

	private static final long serialVersionUID = 1536017360417807709L;


	@Override
	public FolderProjectVersionDataObject toDataObject() {
		FolderProjectVersionDataObject dobj = new FolderProjectVersionDataObject();
		
		dobj.setFolderProjectVersionId(getFolderProjectVersionId());
		dobj.setFolderVersionId(getFolderVersionId());
		dobj.setProjectId(getProjectId());
		dobj.setProjectVersionId(getProjectVersionId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		
		return dobj;
	}

	@Override
	public void fromDataObject(FolderProjectVersionDataObject dobj) {
		// A null version number leaves the row's current version in place.
		if ( dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
