package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.InstPropertySetGenDBRow;
import jaltenix.fd.model2.pojo.InstPropertySetDataObject;

import java.sql.SQLException;
import java.util.List;

/**
 * Entity Object for the 'INST_PROPERTY_SET' table: the property sets mapped to an instance
 * (target group). IS_MANUAL "N" marks a mapping added automatically, which may be removed again
 * automatically; "Y" or blank marks a mapping added by a user.
 */
public class InstPropertySetDBRow extends InstPropertySetGenDBRow {

	private static final long serialVersionUID = 2204788452167330815L;

	@Override
	public InstPropertySetDataObject toDataObject() {
		InstPropertySetDataObject dobj = new InstPropertySetDataObject();
		dobj.setInstanceId(getInstanceId());
		dobj.setPropertySetId(getPropertySetId());
		dobj.setIsManual(toBooleanObject(getIsManual()));
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * The key columns are copied only for new rows; a null instance id is left for the parent
	 * join to fill.
	 */
	@Override
	public void fromDataObject(InstPropertySetDataObject dobj) {
		if (isNew()) {
			if (dobj.getInstanceId() != null) {
				setInstanceId(dobj.getInstanceId());
			}
			setPropertySetId(dobj.getPropertySetId());
		}
		if (dobj.getIsManual() != null) {
			setIsManual(fromBooleanObject(dobj.getIsManual()));
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * A patch changes only the manual flag, when given.
	 */
	@Override
	public void fromDataObjectPatch(InstPropertySetDataObject dobj) throws SQLException {
		if (dobj.getIsManual() != null) {
			setIsManual(fromBooleanObject(dobj.getIsManual()));
		}
	}

	/**
	 * IS_MANUAL, when set, must be Y or N.
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<InstPropertySetDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);
		pAllValidators.add(_yesNoValidator(ISMANUAL_INDEX));
	}
}
