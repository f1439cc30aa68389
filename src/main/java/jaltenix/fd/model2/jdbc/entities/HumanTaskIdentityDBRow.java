package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.HumanTaskIdentityGenDBRow;
import jaltenix.fd.model2.pojo.HumanTaskIdentityDataObject;

import java.sql.SQLException;
import java.util.UUID;

/**
 * Entity Object for the 'HUMAN_TASK_IDENTITY' table: one row per human task holding a random
 * identifier (a UUID) that e-mail approval replies quote to find their task.
 */
public class HumanTaskIdentityDBRow extends HumanTaskIdentityGenDBRow {

	private static final long serialVersionUID = -7359124415502874390L;

	@Override
	public HumanTaskIdentityDataObject toDataObject() {
		HumanTaskIdentityDataObject dobj = new HumanTaskIdentityDataObject();
		dobj.setTaskIdentityId(getTaskIdentityId());
		dobj.setTaskId(getTaskId());
		dobj.setTaskIdentifier(getTaskIdentifier());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Only the task id of a new row is taken; the identifier is generated and never changes.
	 */
	@Override
	public void fromDataObject(HumanTaskIdentityDataObject dobj) {
		if (isNew() && dobj.getTaskId() != null) {
			setTaskId(dobj.getTaskId());
		}
	}

	/**
	 * A new row gets its primary key and a fresh random identifier.
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setTaskIdentityId(_nextSequenceNumber("APPROVAL_SEQ"));
		setTaskIdentifier(UUID.randomUUID().toString());
	}
}
