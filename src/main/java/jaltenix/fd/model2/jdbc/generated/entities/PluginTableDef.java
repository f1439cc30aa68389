/*
 * Describes the FD.PLUGIN table to the FlexDBTable framework: its schema and table names, its
 * sixteen columns, the logger, the row class it creates and its security object type.
 * AttributesEnum fixes the attribute order. Each constant yields a zero-based attributeIndex, used
 * by PluginGenDBRow's accessors, and a one-based columnIndex, used in the column definitions. A
 * single eagerly created instance is shared through singleton(), and initStructure lists the
 * columns in the same enum order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

//=====================================================================================================================
/**
 * JDBC Table Definition for RDBMS Table FD.PLUGIN
 * 
 * Note that this is an implementation of the Singleton Design Pattern whereby a single instance can be obtained
 *   by calling the static method PluginTableDef.singleton().
 */
//=====================================================================================================================
public class PluginTableDef 
    extends FlexDBTable<PluginDBRow>
    {
    //-----------------------------------------------------------------------------
    // .. Static Fields
    //-----------------------------------------------------------------------------
    private static final String                     CLZ_NAM                         = PluginTableDef.class.getName ( );
    /**
     * LOG is declared above singleton, and static fields initialise in textual order, so LOG is
     * already set when the singleton's constructor runs.
     */
    private static final FlexLogger                 LOG                             = FlexLogger.getLogger ( CLZ_NAM );
    /**
     * Created when the class initialises, and nothing in this class reassigns it, so every
     * singleton() call returns this one object.
     */
    private static       PluginTableDef             singleton                       = new PluginTableDef ( );
    //-----------------------------------------------------------------------------
    // .. Constructors
    //-----------------------------------------------------------------------------
    private PluginTableDef()
        {
        // Private, so outside code cannot create further instances with new.
        super();
        }
    //-----------------------------------------------------------------------------
    // .. Static Instance Accessor
    //-----------------------------------------------------------------------------
    public static PluginTableDef singleton()
        {
        return singleton;
        }
    //-----------------------------------------------------------------------------
    // Enumerated Attributes of Table
    //-----------------------------------------------------------------------------
    public enum AttributesEnum 
        {
        /**
         * Declaration order is the layout: PluginId has ordinal 0, VendorName 10 and VersionNumber
         * 15. Inserting or reordering constants shifts every index in PluginGenDBRow and every
         * columnIndex below.
         */
        PluginId,
        ActivePluginVersionId,
        Description,
        ImageName,
        IsActive,
        PluginDisplayName,
        PluginGroup,
        PluginName,
        PluginSubgroup,
        PluginType,
        VendorName,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;
        //-----------------------------------------------------------------------------
        // Methods
        //-----------------------------------------------------------------------------
        public int columnIndex()
            {
            // One-based position, in line with JDBC's one-based column numbering. For example,
            // PluginId gives 1 and VersionNumber gives 16.
            return 1+ordinal();
            }

        public int attributeIndex()
            {
            // Zero-based slot in the row's attribute values. For example, VendorName gives 10, the
            // value of VENDORNAME_INDEX.
            return ordinal();
            }
         }
    //-----------------------------------------------------------------------------
    // .. Implementation of Parent Class methods
    //-----------------------------------------------------------------------------
    @Override
    protected List<FlexDBColumn> initStructure()
        {
        // Columns are appended in enum order, so the entry at list position i is the column whose
        // attributeIndex is i and whose columnIndex is i+1.
        List<FlexDBColumn>  def       = new ArrayList<> ( );

        //--------------------------------------------------------------------------------------------------
        // Column Definitions
        //                       index                                          name                  jdbc type              unique     not null   size   attribName
        //--------------------------------------------------------------------------------------------------
        def.add(new FlexLongDBColumn     (AttributesEnum.PluginId                     .columnIndex(), "PLUGIN_ID",                2,        true,      true,     20, AttributesEnum.PluginId                    .name()));
        // ACTIVE_PLUGIN_VERSION_ID, DESCRIPTION, IMAGE_NAME and VERSION_NUMBER are the only
        // nullable columns; every other column is declared not null.
        def.add(new FlexLongDBColumn     (AttributesEnum.ActivePluginVersionId        .columnIndex(), "ACTIVE_PLUGIN_VERSION_ID", 2,       false,     false,     20, AttributesEnum.ActivePluginVersionId       .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.Description                  .columnIndex(), "DESCRIPTION",              12,       false,     false,    255, AttributesEnum.Description                 .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.ImageName                    .columnIndex(), "IMAGE_NAME",               12,       false,     false,    255, AttributesEnum.ImageName                   .name()));
        // IS_ACTIVE is a one-character CHAR column held as a String. This is why PluginGenDBRow
        // exposes it as a String rather than a Boolean.
        def.add(new FlexStringDBColumn   (AttributesEnum.IsActive                     .columnIndex(), "IS_ACTIVE",                1,        false,      true,      1, AttributesEnum.IsActive                    .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.PluginDisplayName            .columnIndex(), "PLUGIN_DISPLAY_NAME",      12,       false,      true,     50, AttributesEnum.PluginDisplayName           .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.PluginGroup                  .columnIndex(), "PLUGIN_GROUP",             12,       false,      true,     50, AttributesEnum.PluginGroup                 .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.PluginName                   .columnIndex(), "PLUGIN_NAME",              12,       false,      true,     50, AttributesEnum.PluginName                  .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.PluginSubgroup               .columnIndex(), "PLUGIN_SUBGROUP",          12,       false,      true,     50, AttributesEnum.PluginSubgroup              .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.PluginType                   .columnIndex(), "PLUGIN_TYPE",              12,       false,      true,     25, AttributesEnum.PluginType                  .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.VendorName                   .columnIndex(), "VENDOR_NAME",              12,       false,      true,    255, AttributesEnum.VendorName                  .name()));
        def.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn                    .columnIndex(), "CREATED_ON",               93,       false,      true,     11, AttributesEnum.CreatedOn                   .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.CreatedBy                    .columnIndex(), "CREATED_BY",               12,       false,      true,    128, AttributesEnum.CreatedBy                   .name()));
        def.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn                    .columnIndex(), "UPDATED_ON",               93,       false,      true,     11, AttributesEnum.UpdatedOn                   .name()));
        def.add(new FlexStringDBColumn   (AttributesEnum.UpdatedBy                    .columnIndex(), "UPDATED_BY",               12,       false,      true,    128, AttributesEnum.UpdatedBy                   .name()));
        // VERSION_NUMBER uses an Integer column class with size 8, even though its JDBC code is
        // NUMERIC like the Long id columns.
        def.add(new FlexIntegerDBColumn  (AttributesEnum.VersionNumber                .columnIndex(), "VERSION_NUMBER",           2,        false,     false,      8, AttributesEnum.VersionNumber                .name()));

        return def;
        }

    @Override
    public String getSchemaName()
        {
        // Returned together with getTableName, this fixed literal identifies FD.PLUGIN to the
        // framework.
        return "FD";
        }

    @Override
    public String getTableName()
        {
        return "PLUGIN";
        }

    @Override
    protected FlexLogger getLogger()
        {
        // Gives the framework the class-wide logger named after this class.
        return LOG;
        }
    //-----------------------------------------------------------------------------
    // .. Row Instantiation
    //-----------------------------------------------------------------------------
    @Override
    public PluginDBRow createRowInstance()
        {
        // The framework gets PluginDBRow instances from here, the concrete row type named in
        // FlexDBTable<PluginDBRow>.
        return new PluginDBRow();
        }
    //-----------------------------------------------------------------------------
    // .. Security
    //-----------------------------------------------------------------------------
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
        {
        // Reports PLUGIN as the security object type for this table.
        return FlexDeploySecurityConstants.SecurityObjectType.PLUGIN;
        }
    }
