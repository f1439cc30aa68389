package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.InstEndpointRscTypeGenDBRow;
import jaltenix.fd.model2.pojo.InstEndpointRscTypeDataObject;

import java.sql.SQLException;

/**
 * Entity Object for the 'INST_ENDPOINT_RSC_TYPE' table.
 *
 * Stores the resource types of an instance endpoint.
 */
public class InstEndpointRscTypeDBRow extends InstEndpointRscTypeGenDBRow {

	private static final long serialVersionUID = 5526902416376287761L;

	@Override
	public InstEndpointRscTypeDataObject toDataObject() {
		InstEndpointRscTypeDataObject dobj = new InstEndpointRscTypeDataObject();
		dobj.setInstEndpointId(getInstEndpointId());
		dobj.setResourceTypeId(getResourceTypeId());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Both key columns are copied only for new rows; the endpoint id of a child row managed
	 * through the join comes from the parent when the data object has none.
	 */
	@Override
	public void fromDataObject(InstEndpointRscTypeDataObject dobj) {
		if (isNew()) {
			setResourceTypeId(dobj.getResourceTypeId());
			if (dobj.getInstEndpointId() != null) {
				setInstEndpointId(dobj.getInstEndpointId());
			}
		}
	}

	/**
	 * A patch changes nothing on this row.
	 */
	@Override
	public void fromDataObjectPatch(InstEndpointRscTypeDataObject pDataObject) throws SQLException {

	}
}
