/*
 * Lists the account categories, each carrying a display label, an icon resource path and a
 * lowercase package-name string. All three are fixed at construction and read back through plain
 * getters.
 */
package jaltenix.fd.model.enums;

public enum AccountTypeEnum {
    CLOUD("Cloud","/images/icons/topology/Cloud_48x48.png","cloud"),
    ARTIFACTREPO("Artifact Repository","/images/icons/topology/ArtifactRepo_48x48.png","artifactrepository"),
    CISERVER("CI Server","/images/icons/topology/CIServer_24x24.png","ciserver"),
    SCANTOOL("Analysis Tool","/images/icons/topology/Analyze_24x24.png","scantool"),
    MESSAGING("Messaging","/images/icons/topology/Messaging_24x24.png","messaging"),
    CONTAINERS("Containers","/images/icons/products/Docker.png","containers"),
    /**
     * OTHERTOOLS passes a null icon path, so getIconSource returns null for it and any caller that
     * renders icons must allow for that.
     */
    OTHERTOOLS("Other Tools",null,"othertools");


  private final String mDisplayName;
  private final String mIconSource;
  private final String mPackageName;
  AccountTypeEnum(String pDisplayName,String pIconSource,String pPackageName) {
      this.mDisplayName=pDisplayName;
      this.mIconSource=pIconSource;
      this.mPackageName=pPackageName;
  }

  public String getDisplayName(){
    return mDisplayName;
  }
  public String getIconSource(){
      return mIconSource;
  }
  public String getPackageName(){
      return mPackageName;
  }
}
