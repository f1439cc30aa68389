/*
 * Describes the FD.FD_GROUP table to the FlexDBTable framework through one shared instance.
 * AttributesEnum orders the nine stored columns that initStructure lists, and
 * AdditionalAttributesEnum continues that numbering for an extra IsAdminGroup value, whose column
 * initAdditionalColumnStructure declares. The class also reports its security object type as GROUP
 * and names the columns that getPublicFields returns.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.FdGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FdGroupTableDef extends FlexDBTable<FdGroupDBRow> {

    private static final String CLZ_NAM = FdGroupTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static FdGroupTableDef singleton = new FdGroupTableDef();
    
    private FdGroupTableDef() {}
    
    public static FdGroupTableDef singleton() {
    	return singleton;
    }

    /**
     * Attribute index is the ordinal and column index is the ordinal plus one, so IsActive is
     * attribute 3 and column 4. AdditionalAttributesEnum reads values().length from this enum, so
     * adding a constant here also moves the additional indexes.
     */
    public static enum AttributesEnum {
        GroupId,Description,GroupName,IsActive,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;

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
        // Built in enum order; DESCRIPTION and VERSION_NUMBER are the only columns passing false
        // as the second flag, and IS_ACTIVE is a one-character CHAR column.
        columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(),"GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.GroupId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(),"GROUP_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.GroupName.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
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
		return "FD_GROUP";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public FdGroupDBRow createRowInstance() {
		return new FdGroupDBRow();
	}
	
	@Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        return FlexDeploySecurityConstants.SecurityObjectType.GROUP;
    }
	
	@Override
	public List <String> getPublicFields() 
	{
		// Uses database column names rather than enum names and lists eight of the nine columns,
		// leaving out VERSION_NUMBER. Arrays.asList gives a fixed-size list, so callers cannot add
		// or remove entries.
		return Arrays.asList("GROUP_ID", "GROUP_NAME", "DESCRIPTION", "IS_ACTIVE", "CREATED_BY", "CREATED_ON", "UPDATED_ON", "UPDATED_BY");
	}
	
    /**
     * Indexes start right after the nine base attributes: IsAdminGroup has ordinal 0, so its
     * attribute index is 9 + 0 = 9 and its column index is 9 + 1 + 0 = 10.
     */
    public static enum AdditionalAttributesEnum {IsAdminGroup;

		public int columnIndex() {
			return AttributesEnum.values().length + 1 + this.ordinal();
		}

		public int attributeIndex() {
			return AttributesEnum.values().length +  this.ordinal();
		}
	};
	
    @Override
	protected List<FlexDBColumn> initAdditionalColumnStructure() {
			List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
			// The column name here is the enum name IsAdminGroup itself, and this shorter
			// constructor gives no size or flags, unlike the columns in initStructure.
			columns.add(new FlexStringDBColumn(AdditionalAttributesEnum.IsAdminGroup.columnIndex(),AdditionalAttributesEnum.IsAdminGroup.name(), Types.CHAR));
			return columns;
	}
}
