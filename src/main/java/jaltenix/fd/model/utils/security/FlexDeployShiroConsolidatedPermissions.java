/*
 * Turns a security group's permission rows into a two-level lookup, object type to action type to
 * permitted object ids, and answers Shiro permission checks from it. The constructor with rows
 * fills the lookup through initialize, and implies reads it. A row that names no action, no object
 * id and either no object type or "*" marks the group as admin, and admin makes implies grant
 * every permission without looking at the lookup.
 */
package jaltenix.fd.model.utils.security;

import jaltenix.fd.model2.jdbc.generated.queries.security.FlexDeployGroupPermissionsQueryResultRow;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.Permission;

/**
 * Consolidated permissions of a security group, indexed by object type and action type
 * to make it faster to check permissions.
 */
public class FlexDeployShiroConsolidatedPermissions implements Serializable
{
    private static final long serialVersionUID = 6489183223035861396L;
    private String mGroupName;
    private boolean mAdminPermission;
    /**
     * Outer key is the trimmed object type, inner key the trimmed action type.
     */
    private Map<String, Map<String, PermittedObjectIds>> mPermissions;

    public FlexDeployShiroConsolidatedPermissions()
    {
    	mAdminPermission = false;
    	mPermissions = new HashMap<String, Map<String, PermittedObjectIds>>();
    }
    
    public FlexDeployShiroConsolidatedPermissions(String pGroupName, List<FlexDeployGroupPermissionsQueryResultRow> rows)
    {
    	this();
        mGroupName = pGroupName;
    	initialize(rows);
    }

    public String getGroupName()
    {
    	return mGroupName;
    }
    
    public boolean isAdminPermission()
    {
    	return mAdminPermission;
    }

    public boolean implies(Permission p)
    {
    	if (mAdminPermission)
    	{
    		return true;
    	}
        // Every permission passed here must be a FlexShiroObjectPermission; any other Permission
        // type makes the cast throw ClassCastException.
        FlexShiroObjectPermission other = (FlexShiroObjectPermission) p;
        Map<String, PermittedObjectIds> byActionType = mPermissions.get(other.getObjectType());
        if (byActionType != null)
        {
        	PermittedObjectIds permitted = byActionType.get(other.getActionType());
        	if (permitted != null)
        	{
        		// For example, if only rows for id 42 exist, id 42 is granted, while id 7 or a
        		// null id is denied.
        		return permitted.isPermitted(other.getObjectId());
        	}
        }
        return false;
	}
    
    public void initialize(List<FlexDeployGroupPermissionsQueryResultRow> rows)
	{
    	for (FlexDeployGroupPermissionsQueryResultRow row : rows)
		{
    		// Check if admin permission
    		if (isAdminPermission(row))
    		{
    			mAdminPermission = true;
    			// Entries added before the admin row are dropped and later rows are not read,
    			// since implies returns true before it would consult the map.
    			mPermissions.clear();
    			break;
    		}
    		// Skip negative object ids
    		if (row.getObjectId() != null && row.getObjectId() < 0)
    		{
    			// Negative ids never reach the lookup, so a check for such an id is granted only
    			// through a null-id row for the same type and action.
    			continue;
    		}
    		// Skip release permissions for a specific release
    		if ("RELEASE".equals(row.getObjectType()) && 
        	    row.getObjectId() != null)
    		{
    			// Only general release rows, those with a null id, are kept.
    			continue;
    		}

    		// Keys are trimmed, so padded column values still match unpadded type and action names
    		// in implies.
    		String objectType = row.getObjectType().trim();
    		String actionType = row.getActionType().trim();
    		Long objectId = row.getObjectId();
    		Map<String, PermittedObjectIds> byActionType = mPermissions.get(objectType);
    		if (byActionType == null)
    		{
    			byActionType = new HashMap<String, PermittedObjectIds>();
    			mPermissions.put(objectType, byActionType);
    		}
    		PermittedObjectIds permitted = byActionType.get(actionType);
    		if (permitted == null)
    		{
    			permitted = new PermittedObjectIds();
    			byActionType.put(actionType, permitted);
    		}
			// A null id here marks every id for this type and action as permitted.
			permitted.addPermittedObjectId(objectId);
		}
    }

	private boolean isAdminPermission(FlexDeployGroupPermissionsQueryResultRow row)
	{
		if ((FlexCommonUtils.isEmpty(row.getObjectType()) || "*".equals(row.getObjectType())) &&
				FlexCommonUtils.isEmpty(row.getActionType()) &&
				row.getObjectId() == null)
		{
			return true;
		}
		return false;
	}
}
