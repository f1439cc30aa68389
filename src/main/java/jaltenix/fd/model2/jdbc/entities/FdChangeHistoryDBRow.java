/*
 * Records one change-history entry for an object attribute, with its old and new values. Create
 * assigns a CONFIGURATION_SEQ id and stamps the current user and time as change-by and change-on,
 * which is why fromDataObject never writes the id or those two fields. Seven text columns get a
 * truncate behavior through _defineRowAttributeSetBehaviors. The row has no version number or
 * updated fields to map.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.FdChangeHistoryGenDBRow;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class FdChangeHistoryDBRow extends FdChangeHistoryGenDBRow {
	private static final long serialVersionUID = -2438941492720731653L;
	/**
	 * The class name also serves as the logger name.
	 */
	private static final String CLZ_NAM = FdChangeHistoryDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);	

	@Override
	public FdChangeHistoryDataObject toDataObject() {
		FdChangeHistoryDataObject dobj = new FdChangeHistoryDataObject();
		dobj.setChangeId(getChangeId());
		dobj.setChangeBy(getChangeBy());
		dobj.setChangeOn(getChangeOn());
		dobj.setChangeType(getChangeType());
		dobj.setNewValue(getNewValue());
		dobj.setObjectId(getObjectId());
		dobj.setObjectType(getObjectType());
		dobj.setOldValue(getOldValue());
		dobj.setObjectName(getObjectName());
		dobj.setAttributeName(getAttributeName());
		return dobj;
	}

	@Override
	public void fromDataObject(FdChangeHistoryDataObject dobj) {
		setChangeType(dobj.getChangeType());
		setNewValue(dobj.getNewValue());
		setObjectId(dobj.getObjectId());
		setObjectType(dobj.getObjectType());
		setOldValue(dobj.getOldValue());
		setAttributeName(dobj.getAttributeName());
		setObjectName(dobj.getObjectName());
	}
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		// Entry and exit are logged at finer level under this method name; if the sequence read
		// throws, the exception leaves before the exit log is written.
		final String methodName = "_initializeCalledFromCreate";
		LOG.logFinerEntering(methodName, pTxn);
		super._initializeCalledFromCreate(pTxn);
		setChangeId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		final String userName = getCurrentUserName();
		final Timestamp now = getCurrentTimestamp();
		setChangeBy(userName);
		setChangeOn(now);
		LOG.logFinerExiting(methodName);
	}	

    @Override
    protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<FdChangeHistoryDBRow>> pRowAttributeSetBehaviors) {
        // The base behaviors are added first, and the seven truncate behaviors are appended after
        // them, one for each listed column index.
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
        
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(OLDVALUE_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(NEWVALUE_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(OBJECTNAME_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(ATTRIBUTENAME_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(OBJECTTYPE_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(CHANGETYPE_INDEX));
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(CHANGEBY_INDEX));
    }	
}
