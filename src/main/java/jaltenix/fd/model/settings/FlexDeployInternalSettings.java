/*
 * Holds one shared, lazily loaded FlexProperties for the FD_INTERNAL_SETTINGS property set from
 * the database, and reads the dashboard and home page refresh intervals from it with fixed
 * defaults.
 */
package jaltenix.fd.model.settings;

import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;

public class FlexDeployInternalSettings {
  private static FlexDeployInternalSettings sSingleton = new FlexDeployInternalSettings();
  private FlexProperties mInternalSettingsProperties = null;

  // Constructor(s).
  private FlexDeployInternalSettings() {
    super();
  }

  // Method(s).
  public static FlexDeployInternalSettings singleton() {
    return sSingleton;
  }

  /**
   * Synchronized so the property set is built once even when threads race on first use; it is
   * public, so other code can read further internal keys through it.
   */
  public synchronized FlexProperties getInternalSettingsProperties() {
    if (null == mInternalSettingsProperties) {
      mInternalSettingsProperties =
          new FlexProperties("FD_INTERNAL_SETTINGS", PropertiesLoaderType.DATABASE);
    }

    return mInternalSettingsProperties;
  }

  public long getRefreshIntervalForDashboard() {
    return getInternalSettingsProperties().getInteger("REFRESH_INTERVAL_DASH_BOARD", 3_600_000);
  }

  public int getHomePageRefreshInterval() {
    return getInternalSettingsProperties().getInteger("REFRESH_INTERVAL_HOME_PAGE", 28_800_000);
  }
}
