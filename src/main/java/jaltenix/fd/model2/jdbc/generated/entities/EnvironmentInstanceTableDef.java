/*
 * Describes the FD.ENVIRONMENT_INSTANCE table for the FlexDBTable framework. AttributesEnum fixes
 * the order of the nine attributes. initStructure turns each enum constant into a typed column
 * whose JDBC column index is its ordinal plus one, and row classes use the bare ordinal as the
 * attribute index. One eagerly created instance is shared through singleton(), and
 * createRowInstance produces empty EnvironmentInstanceDBRow objects for it.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.EnvironmentInstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is the table definition for the table ENVIRONMENT_INSTANCE
 */
public class EnvironmentInstanceTableDef extends FlexDBTable<EnvironmentInstanceDBRow>
{
    private static final String CLZ_NAM = EnvironmentInstanceTableDef.class.getName();
    /**
     * This logger is what getLogger hands to the base class.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created once, when the class is initialized, so every caller of singleton() gets this
     * instance.
     */
    private static EnvironmentInstanceTableDef singleton = new EnvironmentInstanceTableDef();

    /**
     * The constructor is private, so singleton() is the only way to obtain an instance.
     */
    private EnvironmentInstanceTableDef()
    {
        ;
    }

    public static EnvironmentInstanceTableDef singleton()
    {
        return singleton;
    }

    /**
     * Enumeration that defines all table columns in table order. Use columnIndex()
     * for the 1-based column index and attributeIndex() for the 0-based attribute index.
     */
    public enum AttributesEnum
    {
        /**
         * The declaration order is the layout contract. Inserting or moving a constant shifts the
         * ordinals, which changes both indices for every later constant and every row index
         * constant derived from them.
         */
        EnvInstId,
        EnvironmentId,
        InstanceId,
        IsActive,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * Returns the column index
         */
        public int columnIndex()
        {
            // JDBC columns are 1-based. For example, CreatedOn has ordinal 4, so its column index
            // is 5.
            return 1 + ordinal();
        }

        /**
         * Returns the attribute index
         */
        public int attributeIndex()
        {
            // Attribute slots are 0-based, so CreatedOn uses slot 4.
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure()
    {
        // Builds one column per enum constant, in enum order. Each column receives its enum
        // columnIndex and enum name, which is how a database column lines up with a row attribute
        // slot.
        List<FlexDBColumn> retList = new ArrayList<FlexDBColumn>();
        // ENV_INST_ID is the only column whose first boolean flag is true.
        retList.add(new FlexLongDBColumn(AttributesEnum.EnvInstId.columnIndex(), "ENV_INST_ID", Types.NUMERIC,
                true, true, 20, AttributesEnum.EnvInstId.name()));
        retList.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID",
                Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
        retList.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false,
                true, 20, AttributesEnum.InstanceId.name()));
        // This column is mapped as Types.CHAR with length 1.
        retList.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false,
                true, 1, AttributesEnum.IsActive.name()));
        retList.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
                false, true, 11, AttributesEnum.CreatedOn.name()));
        retList.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR,
                false, true, 128, AttributesEnum.CreatedBy.name()));
        retList.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
                false, true, 11, AttributesEnum.UpdatedOn.name()));
        retList.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR,
                false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is the only column whose second boolean flag is false.
        retList.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
                Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return retList;
    }

    /**
     * Returns the constant schema name
     * 
     * @return schema name
     */
    @Override
    public String getSchemaName()
    {
        return "FD";
    }

    /**
     * Returns the table name associated with this descriptor object
     * 
     * @return table name
     */
    @Override
    public String getTableName()
    {
        return "ENVIRONMENT_INSTANCE";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Creates and returns a row instance
     * 
     * @return empty table row
     */
    @Override
    public EnvironmentInstanceDBRow createRowInstance()
    {
        // Returns a new, empty row on each call, built with the no-argument constructor.
        return new EnvironmentInstanceDBRow();
    }
    
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        // Returns a fixed constant, TARGET, for this table. The value is not derived from any
        // row's data.
        return FlexDeploySecurityConstants.SecurityObjectType.TARGET;
    }

}
