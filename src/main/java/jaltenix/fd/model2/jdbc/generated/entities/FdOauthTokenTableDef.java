/*
 * Describes the FD.FD_OAUTH_TOKEN table to the FlexDBTable framework through one shared instance.
 * AttributesEnum fixes the order of the twelve fields, initStructure declares their columns in
 * that order, and FdOauthTokenGenDBRow derives its index and name constants from the same enum, so
 * the enum order ties the row accessors to the column list. createRowInstance returns empty
 * FdOauthTokenDBRow objects for the framework to fill.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdOauthTokenDBRow;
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

public class FdOauthTokenTableDef extends FlexDBTable<FdOauthTokenDBRow> {

    private static final String CLZ_NAM = FdOauthTokenTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created once at class initialisation. FdOauthTokenGenDBRow uses it for every row built with
     * the no-argument constructor and for every deserialized row.
     */
    private static FdOauthTokenTableDef singleton = new FdOauthTokenTableDef();
    
    private FdOauthTokenTableDef() {}
    
    public static FdOauthTokenTableDef singleton() {
    	return singleton;
    }

    /**
     * Attribute index is the ordinal and column index is the ordinal plus one, so TokenType, with
     * ordinal 6, is attribute 6 and column 7. Moving a constant also changes the matching _INDEX
     * constant in FdOauthTokenGenDBRow.
     */
    public static enum AttributesEnum {
        FdOauthTokenId,Expiration,FdOauthClientId,FdOauthTokenContent,FdOauthTokenProvider,IsEncrypted,TokenType,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;

        public int columnIndex() {
            return 1 + this.ordinal();
        }

        public int attributeIndex() {
            return this.ordinal();
        }
    }
    

    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        // Only FD_OAUTH_TOKEN_ID passes true as the first flag; EXPIRATION, FD_OAUTH_CLIENT_ID and
        // VERSION_NUMBER are the columns passing false as the second.
        columns.add(new FlexLongDBColumn(AttributesEnum.FdOauthTokenId.columnIndex(),"FD_OAUTH_TOKEN_ID", Types.NUMERIC, true, true, 20, AttributesEnum.FdOauthTokenId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.Expiration.columnIndex(),"EXPIRATION", Types.TIMESTAMP, false, false, 11, AttributesEnum.Expiration.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.FdOauthClientId.columnIndex(),"FD_OAUTH_CLIENT_ID", Types.VARCHAR, false, false, 100, AttributesEnum.FdOauthClientId.name()));
        // The token content column is the widest here, declared as a VARCHAR of size 4000.
        columns.add(new FlexStringDBColumn(AttributesEnum.FdOauthTokenContent.columnIndex(),"FD_OAUTH_TOKEN_CONTENT", Types.VARCHAR, false, true, 4000, AttributesEnum.FdOauthTokenContent.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.FdOauthTokenProvider.columnIndex(),"FD_OAUTH_TOKEN_PROVIDER", Types.VARCHAR, false, true, 50, AttributesEnum.FdOauthTokenProvider.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(),"IS_ENCRYPTED", Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.TokenType.columnIndex(),"TOKEN_TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.TokenType.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return columns;
    }

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "FD_OAUTH_TOKEN";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public FdOauthTokenDBRow createRowInstance() {
		return new FdOauthTokenDBRow();
	}
	
}
