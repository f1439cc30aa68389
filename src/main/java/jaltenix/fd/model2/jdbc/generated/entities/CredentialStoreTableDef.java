/*
 * Describes the FD.CREDENTIAL_STORE table for the row framework in the same pattern as the
 * property table definition. A single instance is built when the class loads. An enum fixes both
 * attribute slots and JDBC column positions, the column list follows that enum order, and a
 * factory makes new CredentialStoreDBRow objects. Unlike the property definition, it also reports
 * a security object type. Its CREDENTIAL_STORE_ID column has the same name as one in the property
 * and credential tables.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.CredentialStoreDBRow;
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

public class CredentialStoreTableDef extends FlexDBTable<CredentialStoreDBRow> 
{
    /**
     * The fully qualified class name, used only to name the logger.
     */
    private static final String CLZ_NAM =  CredentialStoreTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Assigned only in the static block; the private constructor means no other instance can
     * exist.
     */
    private static CredentialStoreTableDef singleton;

    /**
     * LOG is declared above this block, so it is initialized before the constructor runs during
     * class loading.
     */
    static
    {
        singleton = new CredentialStoreTableDef();
    }

    private CredentialStoreTableDef() 
    {
    	super();
    }

    /**
     * Returns the instance made at class load; it is never null once the class is initialized.
     */
    public static CredentialStoreTableDef singleton() 
    {
    	return singleton;
    }


    /**
     * Ten attributes; declaration order is the column order, so a new constant placed mid-list
     * renumbers every later column and slot.
     */
    public enum AttributesEnum
    {
         CredentialStoreId
        ,CredentialStoreDefId
        ,CredentialStoreName
        ,Description
        ,IsActive
        ,CreatedOn
        ,CreatedBy
        ,UpdatedOn
        ,UpdatedBy
        ,VersionNumber
		;
 
        public int columnIndex()
        {
            // One-based JDBC position: CredentialStoreName, ordinal 2, is column 3.
            return 1 + ordinal();
        }
        public int attributeIndex()
        {
            // Zero-based attribute slot: IsActive, ordinal 4, is slot 4 and column 5.
            return ordinal();
        }
    }

	@Override
    protected List<FlexDBColumn> initStructure()
    {
        // Each add follows the enum order, so list position and attributeIndex agree; reordering
        // one without the other mismatches names and positions.
        List<FlexDBColumn> columns = new ArrayList<>();
        // The only column passing true as the first flag.
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreId.columnIndex(), "CREDENTIAL_STORE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.CredentialStoreId.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreDefId.columnIndex(), "CREDENTIAL_STORE_DEF_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CredentialStoreDefId.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.CredentialStoreName.columnIndex(), "CREDENTIAL_STORE_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.CredentialStoreName.name() ) );
        // Besides VersionNumber, Description is the only column here passing false as the second
        // flag.
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name() ) );
        // A one-character CHAR column mapped to a String attribute, as IS_ENCRYPTED is in the
        // property table.
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name() ) );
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
		return "CREDENTIAL_STORE";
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
    public CredentialStoreDBRow createRowInstance()
    {
        // Each call returns a new CredentialStoreDBRow rather than a shared one.
        return new CredentialStoreDBRow();
    }

    /**
     * @return the SecurityObjectType associated to this table definition
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        // A fixed constant; the property table definition does not override this method, so it
        // keeps whatever FlexDBTable returns.
        return FlexDeploySecurityConstants.SecurityObjectType.CREDENTIALSTORE;
    }

}
