/*
 * Describes the FD.FD_GROUP_PERMISSION table to the FlexDBTable framework through one shared
 * instance. AttributesEnum fixes the order of the seven fields, and initStructure builds the
 * column list in that same order, so each field's zero-based attribute index and one-based column
 * index both come from its enum position. getSchemaName and getTableName supply the qualified
 * table name, and createRowInstance supplies empty FdGroupPermissionDBRow objects for the
 * framework to fill.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdGroupPermissionDBRow;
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

public class FdGroupPermissionTableDef extends FlexDBTable<FdGroupPermissionDBRow> {

    private static final String CLZ_NAM = FdGroupPermissionTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created once when the class is initialised; the private constructor below leaves singleton()
     * as the only way to reach an instance.
     */
    private static FdGroupPermissionTableDef singleton = new FdGroupPermissionTableDef();
    
    private FdGroupPermissionTableDef() {}
    
    public static FdGroupPermissionTableDef singleton() {
    	return singleton;
    }

    /**
     * Attribute index is the ordinal and column index is the ordinal plus one, so reordering or
     * inserting constants shifts both, and initStructure must change with it. Example: CreatedOn
     * has ordinal 2, so its attribute index is 2 and its column index is 3.
     */
    public static enum AttributesEnum {
        GroupId,PermissionId,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;

        public int columnIndex() {
            return 1 + this.ordinal();
        }

        public int attributeIndex() {
            return this.ordinal();
        }
    }
    

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order; only GROUP_ID and PERMISSION_ID pass true as the first
        // flag, and only VERSION_NUMBER passes false as the second.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(),"GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.GroupId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.PermissionId.columnIndex(),"PERMISSION_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PermissionId.name()));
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
		return "FD_GROUP_PERMISSION";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public FdGroupPermissionDBRow createRowInstance() {
		return new FdGroupPermissionDBRow();
	}
	
}
