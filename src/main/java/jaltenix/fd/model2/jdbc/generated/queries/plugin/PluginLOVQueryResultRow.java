/*
 * Typed view of one PluginLOVQuery result row: its constants give each attribute's slot and name
 * from PluginLOVQuery.AttributesEnum, the constructor sizes the value array from that enum, and
 * each getter casts one slot to its Java type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.plugin;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class PluginLOVQueryResultRow extends FlexDBQueryResultRow
{

  /**
   * attributeIndex returns the ordinal, so these indexes run from PLUGINID_INDEX 0 to
   * ISACTIVE_INDEX 7, matching the array built in the constructor.
   */
  public static final int PLUGINID_INDEX = PluginLOVQuery.AttributesEnum.PluginId.attributeIndex();
  public static final String PLUGINID_NAME = PluginLOVQuery.AttributesEnum.PluginId.name();
  public static final int PLUGINNAME_INDEX = PluginLOVQuery.AttributesEnum.PluginName.attributeIndex();
  public static final String PLUGINNAME_NAME = PluginLOVQuery.AttributesEnum.PluginName.name();
  public static final int DESCRIPTION_INDEX = PluginLOVQuery.AttributesEnum.Description.attributeIndex();
  public static final String DESCRIPTION_NAME = PluginLOVQuery.AttributesEnum.Description.name();
  public static final int VENDORNAME_INDEX = PluginLOVQuery.AttributesEnum.VendorName.attributeIndex();
  public static final String VENDORNAME_NAME = PluginLOVQuery.AttributesEnum.VendorName.name();
  public static final int PLUGINGROUP_INDEX = PluginLOVQuery.AttributesEnum.PluginGroup.attributeIndex();
  public static final String PLUGINGROUP_NAME = PluginLOVQuery.AttributesEnum.PluginGroup.name();
  public static final int PLUGINSUBGROUP_INDEX = PluginLOVQuery.AttributesEnum.PluginSubgroup.attributeIndex();
  public static final String PLUGINSUBGROUP_NAME = PluginLOVQuery.AttributesEnum.PluginSubgroup.name();
  public static final int PLUGINDISPLAYNAME_INDEX = PluginLOVQuery.AttributesEnum.PluginDisplayName.attributeIndex();
  public static final String PLUGINDISPLAYNAME_NAME = PluginLOVQuery.AttributesEnum.PluginDisplayName.name();
  public static final int ISACTIVE_INDEX = PluginLOVQuery.AttributesEnum.IsActive.attributeIndex();
  public static final String ISACTIVE_NAME = PluginLOVQuery.AttributesEnum.IsActive.name();

  public PluginLOVQueryResultRow()
  {
    // Eight enum constants give an eight-slot array, so every _INDEX above is in range, and every
    // element starts as null.
    mValues = new Serializable[PluginLOVQuery.AttributesEnum.values().length];
  }

  /**
   * The Long cast pairs with the FlexLongDBColumn registered for PluginId in PluginLOVQuery; the
   * other getters pair with FlexStringDBColumn.
   */
  public Long getPluginId()
  {
    return (Long) getAttributeValue(PLUGINID_INDEX);
  }

  public String getPluginName()
  {
    return (String) getAttributeValue(PLUGINNAME_INDEX);
  }

  public String getDescription()
  {
    return (String) getAttributeValue(DESCRIPTION_INDEX);
  }

  public String getVendorName()
  {
    return (String) getAttributeValue(VENDORNAME_INDEX);
  }

  public String getPluginGroup()
  {
    return (String) getAttributeValue(PLUGINGROUP_INDEX);
  }

  public String getPluginSubgroup()
  {
    return (String) getAttributeValue(PLUGINSUBGROUP_INDEX);
  }

  public String getPluginDisplayName()
  {
    return (String) getAttributeValue(PLUGINDISPLAYNAME_INDEX);
  }

  /**
   * IsActive comes back as String text rather than a Boolean, matching the FlexStringDBColumn it
   * is registered as.
   */
  public String getIsActive()
  {
    return (String) getAttributeValue(ISACTIVE_INDEX);
  }
}
