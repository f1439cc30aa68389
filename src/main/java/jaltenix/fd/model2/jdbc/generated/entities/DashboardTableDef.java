/*
 * Describes the FD.DASHBOARD table to the FlexDBTable framework. It supplies the schema and table
 * name, the ordered list of typed column definitions, a logger, a row factory and the DASHBOARD
 * security object type. One eagerly created instance is shared by all DashboardGenDBRow rows.
 * AttributesEnum is the single ordering that links row attribute slots to column positions. The
 * enum, the list built in initStructure and the row's _INDEX constants must therefore stay in
 * step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.DashboardDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated table definition  {FD.DASHBOARD}
 */
public class DashboardTableDef extends FlexDBTable<DashboardDBRow> {

    private static final String CLZ_NAM = DashboardTableDef.class.getName();
    /**
     * Logger named after this class, handed to the framework through getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Built once when the class loads. The private constructor stops any other instance, so every
     * call to singleton() returns this object.
     */
    private static DashboardTableDef singleton = new DashboardTableDef();
    private DashboardTableDef() {}
    public static DashboardTableDef singleton() {
    	return singleton;
    }

    /**
     * attributeIndex is zero-based and columnIndex is one-based. For example, LayoutData has
     * ordinal 4, so its attribute index is 4 and its column index is 5.
     */
    public static enum AttributesEnum {
    	DashboardId, Description, IsCustom, IsGlobal, LayoutData, Name, OwnerId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
    	public int columnIndex() {return ordinal() + 1;}
    	public int attributeIndex() {return ordinal();}
    }
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are appended in enum order, so each column's position in this list equals its
		// attributeIndex.
		List<FlexDBColumn> columns = new ArrayList<>();
		  // Each local holds the java.sql.Types code named in its trailing comment and is passed
		  // as that column's SQL type.
		  int dashboardId =  2  ; //java.sql.Types.NUMERIC
		// The first boolean is true only for DASHBOARD_ID. The second is false only for
		// DESCRIPTION and VERSION_NUMBER. The number after the flags ranges from 1 for the CHAR
		// flags up to 4000.
		columns.add(new FlexLongDBColumn(AttributesEnum.DashboardId.columnIndex(), "DASHBOARD_ID", dashboardId, true, true, 20, AttributesEnum.DashboardId.name() ));
		  int description =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", description, false, false, 4000, AttributesEnum.Description.name() ));
		  int isCustom =  1  ; //java.sql.Types.CHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.IsCustom.columnIndex(), "IS_CUSTOM", isCustom, false, true, 1, AttributesEnum.IsCustom.name() ));
		  int isGlobal =  1  ; //java.sql.Types.CHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.IsGlobal.columnIndex(), "IS_GLOBAL", isGlobal, false, true, 1, AttributesEnum.IsGlobal.name() ));
		  int layoutData =  2005  ; //java.sql.Types.CLOB
		// The only CLOB column; it uses FlexClobDBColumn with 4000 in the size position, the same
		// value DESCRIPTION uses as a VARCHAR.
		columns.add(new FlexClobDBColumn(AttributesEnum.LayoutData.columnIndex(), "LAYOUT_DATA", layoutData, false, true, 4000, AttributesEnum.LayoutData.name() ));
		  int name =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", name, false, true, 255, AttributesEnum.Name.name() ));
		  int ownerId =  2  ; //java.sql.Types.NUMERIC
		columns.add(new FlexLongDBColumn(AttributesEnum.OwnerId.columnIndex(), "OWNER_ID", ownerId, false, true, 20, AttributesEnum.OwnerId.name() ));
		  int createdOn =  93  ; //java.sql.Types.TIMESTAMP
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", createdOn, false, true, 11, AttributesEnum.CreatedOn.name() ));
		  int createdBy =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", createdBy, false, true, 128, AttributesEnum.CreatedBy.name() ));
		  int updatedOn =  93  ; //java.sql.Types.TIMESTAMP
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", updatedOn, false, true, 11, AttributesEnum.UpdatedOn.name() ));
		  int updatedBy =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", updatedBy, false, true, 128, AttributesEnum.UpdatedBy.name() ));
		  int versionNumber =  2  ; //java.sql.Types.NUMERIC
		// Uses the Integer column class even though its type code, 2, is the same NUMERIC code the
		// Long id columns use.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", versionNumber, false, false, 8, AttributesEnum.VersionNumber.name() ));

		return columns;
	}
	
	@Override
	public String getSchemaName() {
		return "FD";
	}
	
	@Override
	public String getTableName() {
		return "DASHBOARD";
	}
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public DashboardDBRow createRowInstance() {
		return new DashboardDBRow();
	}

    /**
     * Links this table to the DASHBOARD security object type; DataLoadTrackTableDef declares no
     * such override.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
    {
        return FlexDeploySecurityConstants.SecurityObjectType.DASHBOARD;
    }
}
