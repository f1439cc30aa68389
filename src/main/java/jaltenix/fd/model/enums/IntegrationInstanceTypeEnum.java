/*
 * Lists the kinds of integration instance, each with a label for the instance and a label for its
 * provider. getInstance parses a constant name and returns null on no match.
 */
package jaltenix.fd.model.enums;

public enum IntegrationInstanceTypeEnum {
    SCM("Source Control Repository","Source Control Type"),
	ITS("Issue Tracking Instance","Issue Tracking System"),
	CMS("Change Management Instance","Change Management System"),
	TEST("Test Instance","Testing Tool"),
  /**
   * CLOUD through OTHERTOOLS use the same constant names as AccountTypeEnum, so a name() from
   * either enum parses in the other.
   */
  CLOUD("Cloud Account","Cloud Provider"),
  ARTIFACTREPO("Artifact Repository Instance","Artifact Repository Provider"),
  CISERVER("CI Server Instance","CI Server Provider"),
  SCANTOOL("Scan Tool Instance","Scan Tool Provider"),
  MESSAGING("Messaging Instance","Messaging Provider"),
  CONTAINERS("Container Registry Account","Containers Provider"),
  OTHERTOOLS("Other Tools Instance","Other Tools Provider");
    
  private final String mDisplayName;
  private final String mProviderDisplayName;
  IntegrationInstanceTypeEnum(String name, String providerName)
	{
    this.mDisplayName = name;
    this.mProviderDisplayName = providerName;
	}

  public static IntegrationInstanceTypeEnum getInstance(String pIntegrationInstanceType)
  {
    for(IntegrationInstanceTypeEnum t : IntegrationInstanceTypeEnum.values())
    {
      if(t.name().equals(pIntegrationInstanceType))
        return t;
    }
    return null;
  }

  public String getDisplayName() {
	return mDisplayName;
  }
  
  public String getProviderDisplayName() {
	return mProviderDisplayName;
  }
}
