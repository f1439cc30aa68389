/*
 * Describes the FD.CREDENTIAL_STORE_PROPERTY table for the row framework. It holds one eagerly
 * built instance. An enum's ordinals give both the 0-based attribute slot and the 1-based JDBC
 * column position, and the column list is built in that same order. A factory method hands out new
 * row objects. CredentialStorePropertyGenDBRow takes its index and name constants from this enum
 * and re-attaches this singleton in readObject after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStorePropertyDBRow;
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

public class CredentialStorePropertyTableDef extends FlexDBTable<CredentialStorePropertyDBRow> 
{
    /**
     * The fully qualified class name, used only to name the logger.
     */
    private static final String CLZ_NAM =  CredentialStorePropertyTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Not final, but it is assigned only in the static block below, and the private constructor
     * stops any other code from making a second instance.
     */
    private static CredentialStorePropertyTableDef singleton;

    /**
     * Runs once when the class loads, after LOG above, because static initializers run in textual
     * order, so LOG is already set while the constructor runs.
     */
    static
    {
        singleton = new CredentialStorePropertyTableDef();
    }

    private CredentialStorePropertyTableDef() 
    {
    	super();
    }

    /**
     * The row class's no-argument constructor, getTableDef and readObject all use this shared
     * instance.
     */
    public static CredentialStorePropertyTableDef singleton() 
    {
    	return singleton;
    }


    /**
     * Ten attributes whose declaration order is the column order; inserting or moving a constant
     * shifts the index of every later one and of the row constants built from them.
     */
    public enum AttributesEnum
    {
         CredentialStorePropertyId
        ,CredentialStoreId
        ,CredentialStorePropDefId
        ,IsEncrypted
        ,PropertyValue
        ,CreatedOn
        ,CreatedBy
        ,UpdatedOn
        ,UpdatedBy
        ,VersionNumber
		;
 
        public int columnIndex()
        {
            // JDBC column positions start at 1, so PropertyValue, ordinal 4, maps to column 5.
            return 1 + ordinal();
        }
        public int attributeIndex()
        {
            // Zero-based slot used by the row getters and setters; VersionNumber, the last
            // constant, gives 9.
            return ordinal();
        }
    }

	@Override
    protected List<FlexDBColumn> initStructure()
    {
        // Columns are added in enum order, so list position i holds the column whose
        // attributeIndex is i; keep the list and the enum in step.
        List<FlexDBColumn> columns = new ArrayList<>();
        // Only this ID column passes true as the first flag; PropertyValue and VersionNumber are
        // the only ones passing false as the second.
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStorePropertyId.columnIndex(), "CREDENTIAL_STORE_PROPERTY_ID", Types.NUMERIC, true, true, 20, AttributesEnum.CredentialStorePropertyId.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreId.columnIndex(), "CREDENTIAL_STORE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CredentialStoreId.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStorePropDefId.columnIndex(), "CREDENTIAL_STORE_PROP_DEF_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CredentialStorePropDefId.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.PropertyValue.columnIndex(), "PROPERTY_VALUE", Types.VARCHAR, false, false, 4000, AttributesEnum.PropertyValue.name() ) );
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name() ) );
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name() ) );
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name() ) );

       return columns;
    }
    
    @Override
    public String getSchemaName()
    {
		return "FD";
	}

    @Override
    public String getTableName()
    {
		return "CREDENTIAL_STORE_PROPERTY";
	}

    @Override
    protected FlexLogger getLogger()
    {
		return LOG;
	}


    /**
     * Create an instance for a row that will belong to this Definition.
     *
     * @return a new instance of a row
     */
    @Override
    public CredentialStorePropertyDBRow createRowInstance()
    {
        // Each call returns a new object rather than a shared one.
        return new CredentialStorePropertyDBRow();
    }

}
