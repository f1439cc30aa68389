/*
 * Lists the groups of default settings, each with a display name and a properties name identifying
 * the settings group. getInstance parses a constant name and returns null when nothing matches.
 */
package jaltenix.fd.model.enums;

public enum FlexDeployDefaultEnum {
    ENDPOINT("Endpoint Defaults","EndPointDefaults"),
  PROJECT("Project Defaults","ProjectDefaults"),
  GIT("Project GIT Setup Defaults","ProjectGITSetupDefaults"),
  SVN("Project SVN Setup Defaults","ProjectSVNSetupDefaults"),
  CVS("Project CVS Setup Defaults","ProjectCVSSetupDefaults"),
  FILE("Project File System Setup Defaults","ProjectFILESetupDefaults"),
  PERF("Project Perforce Setup Defaults","ProjectPERFSetupDefaults"),
  PVCS("Project PVCS Setup Defaults","ProjectPVCSSetupDefaults"),
  TFVC("Project TFVC Setup Defaults","ProjectTFVCSetupDefaults"),
  SURROUND("Project Surround Setup Defaults","ProjectSURROUNDSetupDefaults"),
  /**
   * NONE is a real constant labelled None, so getInstance("NONE") returns it rather than null.
   */
  NONE("None","None");
    
  private final String mDisplayName;
  private final String mPropertiesName;
  /**
   * Most properties names embed the constant in the middle; for example, GIT gives
   * ProjectGITSetupDefaults, while ENDPOINT gives EndPointDefaults and PROJECT gives
   * ProjectDefaults.
   */
  FlexDeployDefaultEnum(String name,String propertiesName)
	{
    this.mDisplayName = name;
    this.mPropertiesName = propertiesName;
	}

  public static FlexDeployDefaultEnum getInstance(String pFlexDeployDefaultType)
  {
    for(FlexDeployDefaultEnum t : FlexDeployDefaultEnum.values())
    {
      if(t.name().equals(pFlexDeployDefaultType))
        return t;
    }
    return null;
  }

  public String getDisplayName() {
	return mDisplayName;
  }
  
  public String getPropertiesName() {
	return mPropertiesName;
  }
}
