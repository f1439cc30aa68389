/*
 * Describes the FD.CREDENTIAL table for the row framework, following the same pattern as the two
 * credential store definitions. One instance is built at class load and reached through
 * singleton(). Twenty-one enum constants fix the attribute slots and JDBC positions, and the
 * column list is built in that order. Besides naming, identity and audit columns, the table has a
 * test connection type and two numbered groups of five columns. A factory creates CredentialDBRow
 * objects, and the class reports the CREDENTIAL security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.CredentialDBRow;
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

public class CredentialTableDef extends FlexDBTable<CredentialDBRow> 
{
    /**
     * The fully qualified class name, used only to name the logger.
     */
    private static final String CLZ_NAM =  CredentialTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Assigned only in the static block below; the private constructor prevents any other
     * instance.
     */
    private static CredentialTableDef singleton;

    /**
     * Runs after LOG is initialized, because static initializers run in textual order, so the
     * constructor can rely on LOG.
     */
    static
    {
        singleton = new CredentialTableDef();
    }

    private CredentialTableDef() 
    {
    	super();
    }

    /**
     * Returns the single instance made at class load.
     */
    public static CredentialTableDef singleton() 
    {
    	return singleton;
    }


    /**
     * Twenty-one attributes in column order; the last one, VersionNumber, has ordinal 20, so it
     * sits at JDBC column 21.
     */
    public enum AttributesEnum
    {
         CredentialId
        ,CredentialName
        ,CredentialScope
        ,CredentialStoreId
        ,IsActive
        ,TestConnectionType
        ,TestPropertyKeyDefId1
        ,TestPropertyKeyDefId2
        ,TestPropertyKeyDefId3
        ,TestPropertyKeyDefId4
        ,TestPropertyKeyDefId5
        ,TestValue1
        ,TestValue2
        ,TestValue3
        ,TestValue4
        ,TestValue5
        ,CreatedOn
        ,CreatedBy
        ,UpdatedOn
        ,UpdatedBy
        ,VersionNumber
		;
 
        public int columnIndex()
        {
            // One-based JDBC position: TestPropertyKeyDefId1, ordinal 6, is column 7, and
            // TestValue1, ordinal 11, is column 12.
            return 1 + ordinal();
        }
        public int attributeIndex()
        {
            // Zero-based slot equal to the ordinal: TestValue5 is slot 15, CreatedOn slot 16.
            return ordinal();
        }
    }

	@Override
    protected List<FlexDBColumn> initStructure()
    {
        // The list is built in enum order, so list position and attributeIndex agree; a column
        // added here must also be added to the enum at the same place.
        List<FlexDBColumn> columns = new ArrayList<>();
        // The only column passing true as the first flag.
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", Types.NUMERIC, true, true, 20, AttributesEnum.CredentialId.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.CredentialName.columnIndex(), "CREDENTIAL_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.CredentialName.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.CredentialScope.columnIndex(), "CREDENTIAL_SCOPE", Types.VARCHAR, false, true, 50, AttributesEnum.CredentialScope.name() ) );
        // A Long column with the same name as the first column of CredentialStoreTableDef.
        columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreId.columnIndex(), "CREDENTIAL_STORE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CredentialStoreId.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name() ) );
        // From TestConnectionType through TestValue5, eleven columns in a row pass false as the
        // second flag, as VersionNumber does at the end; every other column passes true.
        columns.add(new FlexStringDBColumn(AttributesEnum.TestConnectionType.columnIndex(), "TEST_CONNECTION_TYPE", Types.VARCHAR, false, false, 50, AttributesEnum.TestConnectionType.name() ) );
        // Five Long columns numbered 1 to 5, with ordinals 6 through 10.
        columns.add(new FlexLongDBColumn(AttributesEnum.TestPropertyKeyDefId1.columnIndex(), "TEST_PROPERTY_KEY_DEF_ID_1", Types.NUMERIC, false, false, 20, AttributesEnum.TestPropertyKeyDefId1.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.TestPropertyKeyDefId2.columnIndex(), "TEST_PROPERTY_KEY_DEF_ID_2", Types.NUMERIC, false, false, 20, AttributesEnum.TestPropertyKeyDefId2.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.TestPropertyKeyDefId3.columnIndex(), "TEST_PROPERTY_KEY_DEF_ID_3", Types.NUMERIC, false, false, 20, AttributesEnum.TestPropertyKeyDefId3.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.TestPropertyKeyDefId4.columnIndex(), "TEST_PROPERTY_KEY_DEF_ID_4", Types.NUMERIC, false, false, 20, AttributesEnum.TestPropertyKeyDefId4.name() ) );
        columns.add(new FlexLongDBColumn(AttributesEnum.TestPropertyKeyDefId5.columnIndex(), "TEST_PROPERTY_KEY_DEF_ID_5", Types.NUMERIC, false, false, 20, AttributesEnum.TestPropertyKeyDefId5.name() ) );
        // Five VARCHAR columns numbered 1 to 5, each declared with the same 4000 size as
        // PROPERTY_VALUE in the property table.
        columns.add(new FlexStringDBColumn(AttributesEnum.TestValue1.columnIndex(), "TEST_VALUE_1", Types.VARCHAR, false, false, 4000, AttributesEnum.TestValue1.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.TestValue2.columnIndex(), "TEST_VALUE_2", Types.VARCHAR, false, false, 4000, AttributesEnum.TestValue2.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.TestValue3.columnIndex(), "TEST_VALUE_3", Types.VARCHAR, false, false, 4000, AttributesEnum.TestValue3.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.TestValue4.columnIndex(), "TEST_VALUE_4", Types.VARCHAR, false, false, 4000, AttributesEnum.TestValue4.name() ) );
        columns.add(new FlexStringDBColumn(AttributesEnum.TestValue5.columnIndex(), "TEST_VALUE_5", Types.VARCHAR, false, false, 4000, AttributesEnum.TestValue5.name() ) );
        // The four audit columns and VersionNumber close the list, as in the two credential store
        // definitions.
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
		return "CREDENTIAL";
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
    public CredentialDBRow createRowInstance()
    {
        // Each call returns a new CredentialDBRow rather than a shared one.
        return new CredentialDBRow();
    }

    /**
     * @return the SecurityObjectType associated to this table definition
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        // A fixed constant, distinct from the CREDENTIALSTORE value returned by
        // CredentialStoreTableDef.
        return FlexDeploySecurityConstants.SecurityObjectType.CREDENTIAL;
    }

}
