/*
 * Extends the generic query criteria with fixed SQL conditions that limit OBJECT_ID to
 * environments or instances, selected by their SECURITY_OVERRIDDEN flag. Each method passes a
 * constant fragment to andWhereClause and returns this, so calls can be chained.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;

/**
* This FdPermissionCriteria has automatically been generated. 
*/

public class FdPermissionCriteria extends FlexDBQueryCriteria {
	public FdPermissionCriteria(FlexJDBCDef pFlexJDBCDef) {
		super(pFlexJDBCDef);
	}
	
	public FdPermissionCriteria() {
		super();
	}
	
	public FdPermissionCriteria andObjectIdInSecurityOverriddenEnvironments()
	{
		super.andWhereClause("OBJECT_ID IN (SELECT ENVIRONMENT_ID FROM FD.ENVIRONMENT WHERE SECURITY_OVERRIDDEN='Y')");
		
		return this;
	}
	
	public FdPermissionCriteria andObjectIdInSecurityNotOverriddenEnvironments()
	{
		super.andWhereClause("OBJECT_ID IN (SELECT ENVIRONMENT_ID FROM FD.ENVIRONMENT WHERE SECURITY_OVERRIDDEN='N')");
		
		return this;
	}
	
	public FdPermissionCriteria andObjectIdInSecurityOverriddenInstances()
	{
		super.andWhereClause("OBJECT_ID IN (SELECT INSTANCE_ID FROM FD.INSTANCE WHERE SECURITY_OVERRIDDEN='Y')");
		
		return this;
	}
	
	/**
	 * Selects INSTANCE_ID values from FD.INSTANCE, requiring both SECURITY_OVERRIDDEN='N' and
	 * IS_GENERIC='Y'.
	 */
	public FdPermissionCriteria andObjectIdInSecurityNotOverriddenTargetGroups()
	{
		super.andWhereClause("OBJECT_ID IN (SELECT INSTANCE_ID FROM FD.INSTANCE WHERE SECURITY_OVERRIDDEN='N' AND IS_GENERIC='Y')");
		
		return this;
	}
}
