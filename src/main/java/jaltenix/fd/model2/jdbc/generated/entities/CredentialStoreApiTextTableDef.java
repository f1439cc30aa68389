/*
 * Describes the FD.CREDENTIAL_STORE_API_TEXT table to the FlexDBTable framework through one shared
 * instance, which lists nine columns, names the schema and table, and makes empty
 * CredentialStoreApiTextDBRow objects. The ordinal of each AttributesEnum constant gives a 1-based
 * column index, a 0-based row slot, and the column's attribute name, and
 * CredentialStoreApiTextGenDBRow reads its slot constants from this enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStoreApiTextDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class CredentialStoreApiTextTableDef extends FlexDBTable<CredentialStoreApiTextDBRow> {

    private static final String            CLZ_NAM    = CredentialStoreApiTextTableDef.class.getName();
    private static final FlexLogger        LOG        = FlexLogger.getLogger(CLZ_NAM);
    /**
     * LOG is declared above this field, so it is set before this instance is built.
     */
    private static CredentialStoreApiTextTableDef singleton  = new CredentialStoreApiTextTableDef();
	
    /**
     * Private, so the static field above stays the only instance.
     */
    private CredentialStoreApiTextTableDef() {}

    public static CredentialStoreApiTextTableDef singleton() {
        return singleton;
    }

	/**
	 * Reordering or inserting constants moves every later slot, and the row class's _INDEX
	 * constants move with them.
	 */
	public static enum AttributesEnum { CredentialStoreApiTextId, CredentialStoreApiText, CredentialStoreDefId, SequenceNumber, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
		
		/**
		 * Ordinal plus one: CredentialStoreApiTextId gives 1, and VersionNumber, the ninth
		 * constant, gives 9.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}
		
		/**
		 * The row slot: SequenceNumber gives 3, while its columnIndex is 4.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}
	
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are listed in enum order, so list position i matches attribute slot i. The last
		// argument of each column is the constant's name, the same string as the row class's _NAME
		// constant.
		List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
cols.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreApiTextId.columnIndex(), "CREDENTIAL_STORE_API_TEXT_ID", 2, true, true, 20, AttributesEnum.CredentialStoreApiTextId.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.CredentialStoreApiText.columnIndex(), "CREDENTIAL_STORE_API_TEXT", 12, false, true, 4000, AttributesEnum.CredentialStoreApiText.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreDefId.columnIndex(), "CREDENTIAL_STORE_DEF_ID", 2, false, true, 20, AttributesEnum.CredentialStoreDefId.name()));
cols.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", 2, false, true, 8, AttributesEnum.SequenceNumber.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
		return cols;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "CREDENTIAL_STORE_API_TEXT";
	}

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
	
	@Override
	public CredentialStoreApiTextDBRow createRowInstance() {
		return new CredentialStoreApiTextDBRow();
	}
}
