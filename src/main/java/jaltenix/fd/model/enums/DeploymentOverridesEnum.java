/*
 * Lists the override choices for a deployment with display labels, and parses a constant name
 * strictly, throwing instead of returning null.
 */
package jaltenix.fd.model.enums;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

public enum DeploymentOverridesEnum {
  NOOVERRIDE("No Override"),
  FORCE("Force"),
  SKIP("Skip");

  private final String mDisplayName;

  DeploymentOverridesEnum(String pDisplayName)
  {
    this.mDisplayName = pDisplayName;
  }

  public String getDisplayName()
  {
    return mDisplayName;
  }

  /**
   * Matches case-sensitively on name(), so "force" or a null argument falls through to the
   * exception; null is compared via name().equals, so it does not raise a NullPointerException
   * here.
   */
  public static DeploymentOverridesEnum getInstance(String pOverrideName) {
    for(DeploymentOverridesEnum t : DeploymentOverridesEnum.values())  {
      if(t.name().equals(pOverrideName)) {
        return t;
      }
    }
    throw new FlexRuntimeException("Invalid deploy override value["+pOverrideName+"], use NOOVERRIDE, FORCE or SKIP");
  }
}
