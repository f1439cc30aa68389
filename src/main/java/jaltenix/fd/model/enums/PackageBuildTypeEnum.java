/*
 * Three package build choices, with a case-sensitive name lookup that returns null for unknown or
 * null input.
 */
package jaltenix.fd.model.enums;

public enum PackageBuildTypeEnum
{
  ALL,
  BOTH,
  PACKAGE;
  
  public static PackageBuildTypeEnum getInstance(String pPackageBuildType) {
    for (PackageBuildTypeEnum t : PackageBuildTypeEnum.values()) {
      if (t.name().equals(pPackageBuildType)) {
        return t;
      }
    }
    return null;
  }
}
