/*
 * Converts between a folder request current state row and its data object, turning the is-broken
 * column into a boolean with toBoolean on the way out and back with fromBoolean on the way in.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FolderRequestCurrentStateGenDBRow;
import jaltenix.fd.model2.pojo.FolderRequestCurrentStateDataObject;

public class FolderRequestCurrentStateDBRow extends FolderRequestCurrentStateGenDBRow{

	private static final long serialVersionUID = 2630784547262431101L;
	
	@Override
	public FolderRequestCurrentStateDataObject toDataObject() {
		FolderRequestCurrentStateDataObject dobj = new FolderRequestCurrentStateDataObject();
		
		dobj.setEnvironmentId(getEnvironmentId());
		dobj.setFolderId(getFolderId());
		dobj.setFolderRequestId(getFolderRequestId());
		dobj.setIsBroken(toBoolean(getIsBroken()));
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		
		return dobj;
	}
	
	@Override
	public void fromDataObject(FolderRequestCurrentStateDataObject dobj) {
		// Only the folder request id and the broken flag are copied in, so the environment and
		// folder ids keep whatever the row already holds.
		setFolderRequestId(dobj.getFolderRequestId());
		setIsBroken(fromBoolean(dobj.getIsBroken()));
		// A null version number keeps the row's existing version.
		if ( dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
