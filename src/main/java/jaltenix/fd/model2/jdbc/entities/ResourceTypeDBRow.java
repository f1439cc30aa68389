/*
 * Database row for a resource type that adds creation defaults, field validators, delete guards
 * and change-history records on top of the generated base row. On create it takes an id from a
 * sequence and marks the row active. Before any write it adds a commit tracker to the transaction.
 * Before delete it refuses plugin-owned types and types still used by endpoints or test instances.
 * Insert, delete and update each record history entries. toDataObject and fromDataObject copy
 * fields to and from the API object.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.ResourceTypeCacheClearTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ResourceTypeGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeTestInstanceUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeTestInstanceUsageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeUsageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.resourcetype.ResourceTypeUsageQueryResultRow;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ResourceTypeDBRow extends ResourceTypeGenDBRow
{
	private static final long serialVersionUID = -5909774705012212955L;
	private static final String CLZ_NAM = ResourceTypeDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);

		// The id comes from the shared CONFIGURATION_SEQ sequence, and a new type starts active
		// with "Y".
		setResourceTypeId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		setIsActive("Y");
	}

	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<ResourceTypeDBRow>> pAllValidators)
	{
		super._defineAdditionalValidators(pAllValidators);

		// The name may hold only letters, numbers and spaces, the active flag must be a yes/no
		// value, and the owner type must be in the FD list PROPERTY_SET_OWNER_TYPE.
		pAllValidators.add(_allowedCharValidator(RESOURCETYPENAME_INDEX, "Letters,Numbers,Space"));
		pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
		pAllValidators.add(_lovValidator(OWNERTYPE_INDEX,
				"FD",
				"PROPERTY_SET_OWNER_TYPE"));
	}

	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
	{
		super._beforeDML(pDMLType, pTxn);
		
		// Runs for every DML type, so inserts, updates and deletes all add a tracker to be handled
		// at commit.
		pTxn.addCommitTracker(new ResourceTypeCacheClearTracker());
	}

	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
	{
		// Checks run cheapest first: the owner check needs no query. Each check throws on its
		// first failure, so the message reports only one reason, and super runs only when all
		// three pass.
		validateResourceTypeName();
		validateNotLinkedToEndpoint(pTxn);
		validateNotLinkedToTestInstanceResourceType(pTxn);
		super._beforeDelete(pTxn);
	}

	private void validateResourceTypeName()
	{
		String ownerType = getOwnerType();
		String resourceTypeName = getResourceTypeName();
		// Only the owner type "PLUGIN" blocks deletion; any other value, including null, passes.
		if ("PLUGIN".equals(ownerType))
		{
			throw new FlexDeployValidationException(
				"FDML-12000", resourceTypeName);
		}
	}

	private void validateNotLinkedToEndpoint(FlexDeployAPITransaction pTxn) throws SQLException
	{
		ResourceTypeUsageQuery query = new ResourceTypeUsageQuery();
		FlexDBQueryCriteria c = query.createQueryCriteria();
		c.andEqual(ResourceTypeUsageQueryResultRow.RESOURCETYPEID_INDEX, getResourceTypeId());
		List<ResourceTypeUsageQueryResultRow> rows = query.selectAll(pTxn, -1);

		if (FlexCommonUtils.isNotEmpty(rows))
		{
			// Collects distinct "instance-environment" labels. For example, two usage rows for
			// instance A in environment DEV give a single "A-DEV" in the message.
			List<String> usedBy = new ArrayList<String>();
			for (ResourceTypeUsageQueryResultRow row : rows)
			{
				String target = row.getInstanceName() + "-" + row.getEnvironmentName();
				if (!usedBy.contains(target))
				{
					usedBy.add(target);
				}
			}
			throw new FlexDeployValidationException(
				"FDML-12001", getResourceTypeName(), FlexCommonUtils.toString(usedBy));
		}
	}

	private void validateNotLinkedToTestInstanceResourceType(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		ResourceTypeTestInstanceUsageQuery query = new ResourceTypeTestInstanceUsageQuery();
		FlexDBQueryCriteria c = query.createQueryCriteria();
		c.andEqual(ResourceTypeTestInstanceUsageQueryResultRow.RESOURCETYPEID_INDEX, getResourceTypeId());
		List<ResourceTypeTestInstanceUsageQueryResultRow> rows = query.selectAll(pTxn, -1);

		if (FlexCommonUtils.isNotEmpty(rows))
		{
			List<String> usedBy = new ArrayList<String>();
			for (ResourceTypeTestInstanceUsageQueryResultRow row : rows)
			{
				// Labels here read like "A- Test Instance", one per distinct instance name.
				String target = row.getInstanceName() + "- Test Instance";
				if (!usedBy.contains(target))
				{
					usedBy.add(target);
				}
			}
			throw new FlexDeployValidationException(
				"FDML-12002", getResourceTypeName(), FlexCommonUtils.toString(usedBy));
		}
	}
	
	@Override
	public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
	{
		final String methodName = "_afterInsert";
		LOG.logFinerEntering(methodName, pTxn, pSuccess);
		super._afterInsert(pTxn, pSuccess);
		// History is written only when the insert succeeded; a failed insert leaves no entry.
		if (pSuccess)
		{
			new CreateChangeHistory(pTxn)
				.created()
				.changeFor(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES, getResourceTypeId(), getResourceTypeName())
				.recordHistory();
		}
		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
	{
		final String methodName = "_afterDelete";
		LOG.logFinerEntering(methodName, pTxn, pSuccess);
		super._afterDelete(pTxn, pSuccess);
		// Uses the id and name still held in this row after the delete to identify the removed
		// type.
		if (pSuccess)
		{
			new CreateChangeHistory(pTxn)
				.deleted()
				.changeFor(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES, getResourceTypeId(), getResourceTypeName())
				.recordHistory();
		}
		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		final String methodName = "_beforeUpdate";
		LOG.logFinerEntering(methodName, pTxn);

		super._beforeUpdate(pTxn);
		// Holds the stored name from before this update, so every entry below is keyed on the old
		// name. For example, renaming "Web" to "Api" while also editing the description records
		// both changes under "Web".
		final String nameDbValue = (String)getDbAttributeValue(RESOURCETYPENAME_INDEX);
		
		// Check if name is changed
		if (isAttributeUpdated(RESOURCETYPENAME_INDEX))
		{
			new CreateChangeHistory(pTxn)
				.updated()
				.changeFor(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES, getResourceTypeId(), nameDbValue)
				.attribute(ChangeHistoryAttributeNameEnum.NAME)
				.oldValue(nameDbValue)
				.newValue(getResourceTypeName())
				.recordHistory();
		}
		
		// Check if description is changed
		if (isAttributeUpdated(DESCRIPTION_INDEX))
		{
			new CreateChangeHistory(pTxn)
				.updated()
				.changeFor(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES, getResourceTypeId(), nameDbValue)
				.attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION)
				.oldValue((String)getDbAttributeValue(DESCRIPTION_INDEX))
				.newValue(getDescription())
				.recordHistory();
		}
		
		// Check if active is changed
		if (isAttributeUpdated(ISACTIVE_INDEX))
		{
			// Any value other than "Y" counts as inactivation.
			if ("Y".equals(getIsActive()))
			{
				new CreateChangeHistory(pTxn)
					.activated()
					.changeFor(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES, getResourceTypeId(), nameDbValue)
					.recordHistory();
			}
			else
			{
				new CreateChangeHistory(pTxn)
					.inactivated()
					.changeFor(FlexDeploySecurityConstants.SecurityObjectType.RESOURCETYPES, getResourceTypeId(), nameDbValue)
					.recordHistory();
			}
		}
		
		LOG.logFinerExiting(methodName);
	}	
	
	@Override
	public ResourceTypeDataObject toDataObject()
	{
		ResourceTypeDataObject dobj = new ResourceTypeDataObject();
		dobj.setResourceTypeId(getResourceTypeId());
		dobj.setDescription(getDescription());
		// The stored yes/no flag becomes a Boolean for the API object.
		dobj.setIsActive(toBooleanObject(getIsActive()));
		dobj.setOwnerType(getOwnerType());
		dobj.setResourceTypeName(getResourceTypeName());
		
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		
		return dobj;
	}

	@Override
	public void fromDataObject(ResourceTypeDataObject dobj)
	{
		setDescription(dobj.getDescription());
		// A null active flag becomes "Y", so a data object that omits it activates the row.
		setIsActive(
				dobj.getIsActive() == null ?
						"Y" :
							FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));
		setOwnerType(dobj.getOwnerType());
		setResourceTypeName(dobj.getResourceTypeName());
		
		// The version is copied only when supplied; otherwise the row keeps its current version.
		// The id is never copied, so it stays as assigned or loaded.
		if (dobj.getVersionNumber() != null)
		{
			setVersionNumber(dobj.getVersionNumber());
		}
	}
}
