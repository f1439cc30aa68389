/*
 * Maps the stored version value and CeInstallLocation between row and data object. Unlike the
 * event rows, it assigns no id on create. fromDataObject writes both values, and writes the
 * version number only when one is given.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.FdFlexdeployVersionGenDBRow;
import jaltenix.fd.model2.pojo.FdFlexdeployVersionDataObject;

public class FdFlexdeployVersionDBRow extends FdFlexdeployVersionGenDBRow {

	private static final long serialVersionUID = 7536267266871532530L;

	@Override
	public FdFlexdeployVersionDataObject toDataObject() {
		FdFlexdeployVersionDataObject dobj = new FdFlexdeployVersionDataObject();
		dobj.setCeInstallLocation(getCeInstallLocation());
		dobj.setVersion(getVersion());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	@Override
	public void fromDataObject(FdFlexdeployVersionDataObject dobj) {
		setCeInstallLocation(dobj.getCeInstallLocation());
		setVersion(dobj.getVersion());
		// A null version number keeps the row's current one.
		if (dobj.getVersionNumber() != null)
			setVersionNumber(dobj.getVersionNumber());
	}
}
