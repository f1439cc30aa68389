/*
 * Keeps every column, the schema and the table name of InstanceTableDef, but reports
 * INTEGRATION_INSTANCE as its security object type, and is shared through its own singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;

public class IntegrationInstanceTableDef
  extends InstanceTableDef
{
  private static IntegrationInstanceTableDef singleton = new IntegrationInstanceTableDef();
  
  private IntegrationInstanceTableDef() {}
  
  public static IntegrationInstanceTableDef singleton()
  {
    return singleton;
  }
  
  public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
  {
    return FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_INSTANCE;
  }
}
