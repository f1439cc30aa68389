/*
 * Describes the FD.CREDENTIAL_INPUT table to the FlexDBTable framework through one shared
 * instance, which lists ten columns, names the schema and table, and makes empty
 * CredentialInputDBRow objects. The ordinal of each AttributesEnum constant gives three linked
 * values: a 1-based column index, a 0-based attribute slot in a row, and the attribute name handed
 * to the column.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class CredentialInputTableDef extends FlexDBTable<CredentialInputDBRow> {

    private static final String            CLZ_NAM    = CredentialInputTableDef.class.getName();
    private static final FlexLogger        LOG        = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Static fields initialize in declaration order, so LOG already holds its logger when this
     * instance is constructed.
     */
    private static CredentialInputTableDef singleton  = new CredentialInputTableDef();
	
    /**
     * Private, so the static field above stays the only instance.
     */
    private CredentialInputTableDef() {}

    public static CredentialInputTableDef singleton() {
        return singleton;
    }

	/**
	 * Constant order is the layout contract: inserting or reordering a constant shifts the column
	 * index and attribute slot of every later constant for all callers of these methods.
	 */
	public static enum AttributesEnum { CredentialInputId, CredentialId, CredentialStoreInputDefId, InputValue, IsEncrypted, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
		
		/**
		 * Adds one to the ordinal: CredentialInputId gives 1, and VersionNumber, the tenth
		 * constant, gives 10.
		 */
		public int columnIndex() {
			return 1 + this.ordinal();
		}
		
		/**
		 * Zero-based slot for a row's value: IsEncrypted gives 4, while its columnIndex is 5.
		 */
		public int attributeIndex() {
			return this.ordinal();
		}
	}
	
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in enum order, so list position i holds the column whose
		// attributeIndex is i. Each column takes its index from the enum and, as its last
		// argument, the constant's name.
		List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
cols.add(new FlexLongDBColumn(AttributesEnum.CredentialInputId.columnIndex(), "CREDENTIAL_INPUT_ID", 2, true, true, 20, AttributesEnum.CredentialInputId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.CredentialId.columnIndex(), "CREDENTIAL_ID", 2, false, true, 20, AttributesEnum.CredentialId.name()));
cols.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreInputDefId.columnIndex(), "CREDENTIAL_STORE_INPUT_DEF_ID", 2, false, true, 20, AttributesEnum.CredentialStoreInputDefId.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.InputValue.columnIndex(), "INPUT_VALUE", 12, false, false, 4000, AttributesEnum.InputValue.name()));
cols.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", 1, false, true, 1, AttributesEnum.IsEncrypted.name()));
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
		return "CREDENTIAL_INPUT";
	}

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }
	
	@Override
	public CredentialInputDBRow createRowInstance() {
		return new CredentialInputDBRow();
	}
}
