/*
 * Declares an eight-column query whose rows are PluginLOVQueryResultRow objects. The nested enum
 * supplies both the 1-based column position and the 0-based row slot for each attribute, and
 * initStructure registers the columns in that same enum order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.plugin;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PluginLOVQuery extends FlexDBGeneratedQuery<PluginLOVQueryResultRow>
{
  private static final String CLZ_NAM = PluginLOVQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public enum AttributesEnum
  {
    PluginId, //2
    PluginName, //12
    Description, //12
    VendorName, //12
    PluginGroup, //12
    PluginSubgroup, //12
    PluginDisplayName, //12
    IsActive, //1
    ;

    /**
     * Adds one to the ordinal to give a 1-based column position: PluginId (ordinal 0) is column 1
     * and IsActive (ordinal 7) is column 8.
     */
    public int columnIndex()
    {
      return 1 + ordinal();
    }

    /**
     * Row slot used by PluginLOVQueryResultRow; reordering the constants shifts this value and the
     * column position together.
     */
    public int attributeIndex()
    {
      return ordinal();
    }
  }

  @Override
  protected void initStructure()
  {
    // The third argument repeats the number noted beside each enum constant, and the last is the
    // enum name that the row class exposes as its _NAME constants.
    select(new FlexLongDBColumn(AttributesEnum.PluginId.columnIndex(), "PLUGIN_ID", 2, AttributesEnum.PluginId.name()));
    select(new FlexStringDBColumn(AttributesEnum.PluginName.columnIndex(), "PLUGIN_NAME", 12, AttributesEnum.PluginName.name()));
    select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name()));
    select(new FlexStringDBColumn(AttributesEnum.VendorName.columnIndex(), "VENDOR_NAME", 12, AttributesEnum.VendorName.name()));
    select(new FlexStringDBColumn(AttributesEnum.PluginGroup.columnIndex(), "PLUGIN_GROUP", 12, AttributesEnum.PluginGroup.name()));
    select(new FlexStringDBColumn(AttributesEnum.PluginSubgroup.columnIndex(), "PLUGIN_SUBGROUP", 12, AttributesEnum.PluginSubgroup.name()));
    select(new FlexStringDBColumn(AttributesEnum.PluginDisplayName.columnIndex(), "PLUGIN_DISPLAY_NAME", 12, AttributesEnum.PluginDisplayName.name()));
    select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));
  }

  @Override
  public PluginLOVQueryResultRow createRowInstance()
  {
    return new PluginLOVQueryResultRow();
  }

  @Override
  protected FlexLogger getLogger()
  {
    return LOG;
  }
}
