/*
 * Holds one result row of DeployApprovalsQuery in an array of Serializable values, one slot per
 * query enum constant. Index constants come from the enum's attributeIndex, the constructor sizes
 * the array from the enum's count, and each getter casts the slot at its index to Long for id
 * columns or String for the rest. These casts correspond to the column classes
 * DeployApprovalsQuery registers: long columns for ids, string columns for names and flags.
 */
package jaltenix.fd.model2.jdbc.generated.queries.approval;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class DeployApprovalsQueryResultRow extends FlexDBQueryResultRow
{
	// ---------------------------
	// Indices, Names for accessing the value of a given attribute
	// ---------------------------
	public final static int APPROVALGROUPID_INDEX = DeployApprovalsQuery.AttributesEnum.ApprovalGroupId.attributeIndex();
	/**
	 * Name constants are the enum constant names, the same strings passed as attribute names when
	 * DeployApprovalsQuery registers its columns.
	 */
	public final static String APPROVALGROUPID_NAME = DeployApprovalsQuery.AttributesEnum.ApprovalGroupId.name();
	/**
	 * These values are computed at class load from the enum rather than written as literals, so
	 * they are not compile-time constants and follow any reordering of the enum.
	 */
	public final static int APPROVALID_INDEX = DeployApprovalsQuery.AttributesEnum.ApprovalId.attributeIndex();
	public final static String APPROVALID_NAME = DeployApprovalsQuery.AttributesEnum.ApprovalId.name();
	public final static int FOLDERID_INDEX = DeployApprovalsQuery.AttributesEnum.FolderId.attributeIndex();
	public final static String FOLDERID_NAME = DeployApprovalsQuery.AttributesEnum.FolderId.name();
	public final static int ISACTIVE_INDEX = DeployApprovalsQuery.AttributesEnum.IsActive.attributeIndex();
	public final static String ISACTIVE_NAME = DeployApprovalsQuery.AttributesEnum.IsActive.name();
	public final static int ENVIRONMENTID_INDEX = DeployApprovalsQuery.AttributesEnum.EnvironmentId.attributeIndex();
	public final static String ENVIRONMENTID_NAME = DeployApprovalsQuery.AttributesEnum.EnvironmentId.name();
	public final static int ENVIRONMENTNAME_INDEX = DeployApprovalsQuery.AttributesEnum.EnvironmentName.attributeIndex();
	public final static String ENVIRONMENTNAME_NAME = DeployApprovalsQuery.AttributesEnum.EnvironmentName.name();
	public final static int GROUPID_INDEX = DeployApprovalsQuery.AttributesEnum.GroupId.attributeIndex();
	public final static String GROUPID_NAME = DeployApprovalsQuery.AttributesEnum.GroupId.name();
	public final static int GROUPNAME_INDEX = DeployApprovalsQuery.AttributesEnum.GroupName.attributeIndex();
	public final static String GROUPNAME_NAME = DeployApprovalsQuery.AttributesEnum.GroupName.name();
	public final static int GROUPISACTIVE_INDEX = DeployApprovalsQuery.AttributesEnum.GroupIsActive.attributeIndex();
	public final static String GROUPISACTIVE_NAME = DeployApprovalsQuery.AttributesEnum.GroupIsActive.name();
	public final static int ISEXTERNAL_INDEX = DeployApprovalsQuery.AttributesEnum.IsExternal.attributeIndex();
	public final static String ISEXTERNAL_NAME = DeployApprovalsQuery.AttributesEnum.IsExternal.name();
	public final static int EXTERNALSYSTEMNAME_INDEX = DeployApprovalsQuery.AttributesEnum.ExternalSystemName.attributeIndex();
	public final static String EXTERNALSYSTEMNAME_NAME = DeployApprovalsQuery.AttributesEnum.ExternalSystemName.name();
	public final static int EXTERNALSYSTEMTYPE_INDEX = DeployApprovalsQuery.AttributesEnum.ExternalSystemType.attributeIndex();
	public final static String EXTERNALSYSTEMTYPE_NAME = DeployApprovalsQuery.AttributesEnum.ExternalSystemType.name();

	public DeployApprovalsQueryResultRow()
	{
		super();
		// Twelve slots, indexes 0 to 11; EXTERNALSYSTEMTYPE_INDEX, the last, is 11 and so the
		// highest valid slot.
		mValues = new Serializable[DeployApprovalsQuery.AttributesEnum.values().length];
	}

	public Long getApprovalGroupId()
	{
		// Returns null when the slot holds null, and throws ClassCastException if the slot holds a
		// value that is not a Long.
		return (Long)getAttributeValue(APPROVALGROUPID_INDEX);
	}

	public Long getApprovalId()
	{
		return (Long)getAttributeValue(APPROVALID_INDEX);
	}

	public Long getFolderId()
	{
		return (Long)getAttributeValue(FOLDERID_INDEX);
	}

	public String getIsActive()
	{
		// Flag columns come back as the raw string, with no conversion to boolean.
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}

	public Long getEnvironmentId()
	{
		return (Long)getAttributeValue(ENVIRONMENTID_INDEX);
	}

	public String getEnvironmentName()
	{
		return (String)getAttributeValue(ENVIRONMENTNAME_INDEX);
	}

	public Long getGroupId()
	{
		return (Long)getAttributeValue(GROUPID_INDEX);
	}

	public String getGroupName()
	{
		return (String)getAttributeValue(GROUPNAME_INDEX);
	}

	/**
	 * GroupIsActive is a separate column from IsActive, at index 8 rather than 3, so the two flags
	 * are read from different slots.
	 */
	public String getGroupIsActive()
	{
		return (String)getAttributeValue(GROUPISACTIVE_INDEX);
	}

	public String getIsExternal()
	{
		return (String)getAttributeValue(ISEXTERNAL_INDEX);
	}

	public String getExternalSystemName()
	{
		return (String)getAttributeValue(EXTERNALSYSTEMNAME_INDEX);
	}

	public String getExternalSystemType()
	{
		return (String)getAttributeValue(EXTERNALSYSTEMTYPE_INDEX);
	}
}
