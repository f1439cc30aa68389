/*
 * Database row for one scan finding that takes its id from EXECUTION_SEQ. The fields that identify
 * a finding can be set only while the row is new. Severity, message and rule URL can change later.
 * Rule, component and message use the truncate set behavior.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.ScanDetailGenDBRow;
import jaltenix.fd.model2.pojo.ScanDetailDataObject;

import java.sql.SQLException;
import java.util.List;

public class ScanDetailDBRow extends ScanDetailGenDBRow
{
	private static final long serialVersionUID = -2851009943551490986L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
	  throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);

		setScanDetailId(_nextSequenceNumber("EXECUTION_SEQ"));
	}

	@Override
	public ScanDetailDataObject toDataObject()
	{
		ScanDetailDataObject dobj = new ScanDetailDataObject();
		
		// No update audit fields or version are copied into the data object, only the creation
		// fields.
		dobj.setScanDetailId(getScanDetailId());
		dobj.setExtScanDetailId(getExtScanDetailId());
		dobj.setMessage(getMessage());
		dobj.setScanComponent(getScanComponent());
		dobj.setScanRule(getScanRule());
		dobj.setSeverity(getSeverity());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		
		dobj.setScanRuleSet(getScanRuleSet());
		dobj.setScanRuleUrl(getScanRuleUrl());
		
		return dobj;
	}

	@Override
	public void fromDataObject(ScanDetailDataObject dobj)
	{
		// Identifying fields are only set when the row is created
		if (isNew())
		{
			setExtScanDetailId(dobj.getExtScanDetailId());
			setScanComponent(dobj.getScanComponent());
			setScanRule(dobj.getScanRule());
			
			setScanRuleSet(dobj.getScanRuleSet());
		}
		
		// These fields are applied on every call, whether the row is new or already stored.
		setSeverity(dobj.getSeverity());
		setMessage(dobj.getMessage());
		
		setScanRuleUrl(dobj.getScanRuleUrl());
	}

	@Override
	protected void _defineRowAttributeSetBehaviors(
	  List<FlexRowAttributeSetBehavior<ScanDetailDBRow>> pRowAttributeSetBehaviors)
	{
		super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
		// Only rule, component and message get the truncate set behavior; rule set and rule URL
		// keep the default set behavior.
		pRowAttributeSetBehaviors.add(
		  _truncateSetAttributeBehavior(ScanDetailGenDBRow.SCANRULE_INDEX));
		pRowAttributeSetBehaviors.add(
		  _truncateSetAttributeBehavior(ScanDetailGenDBRow.SCANCOMPONENT_INDEX));
		pRowAttributeSetBehaviors.add(
		  _truncateSetAttributeBehavior(ScanDetailGenDBRow.MESSAGE_INDEX));
	}
}
