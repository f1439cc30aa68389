/*
 * Describes the two-column FD.FD_REALM_GROUP_MAP table, which pairs a REALM_GROUP_ID with an
 * FD_GROUP_ID, through one shared definition object. The enum fixes each column's position,
 * initStructure turns that order into column descriptors, and createRowInstance supplies the row
 * type whose accessors read values by the enum's attributeIndex.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdRealmGroupMapDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/*
* This is a Generated File - do not modify manually.
*/

public class FdRealmGroupMapTableDef extends FlexDBTable<FdRealmGroupMapDBRow>
{

// Constants and Static Fields
private static final String CLZ_NAM = FdRealmGroupMapTableDef.class.getName();
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

// The Singleton

private static FdRealmGroupMapTableDef singleton = new FdRealmGroupMapTableDef();


public static FdRealmGroupMapTableDef singleton()
{
  	return singleton;
}


   private FdRealmGroupMapTableDef() { super(); }

  	@SuppressWarnings("javadoc")
    public static enum AttributesEnum
    {

		RealmGroupId,
		FdGroupId;


        /**
         * One-based position: RealmGroupId gives 1 and FdGroupId gives 2.
         */
        public int columnIndex() { return 1+ordinal();}
        /**
         * Zero-based slot that FdRealmGroupMapGenDBRow passes to getAttributeValue and
         * setAttributeValue, so FdGroupId reads slot 1.
         */
        public int attributeIndex() { return ordinal();}
   }



    @Override
    protected List<FlexDBColumn> initStructure()
    {
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // Columns are added in enum order, so each descriptor's list position equals its
        // attributeIndex; both columns pass true for the two boolean flags.
        columns.add(new FlexLongDBColumn(AttributesEnum.RealmGroupId.columnIndex(), "REALM_GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RealmGroupId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.FdGroupId.columnIndex(), "FD_GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.FdGroupId.name()));


        return columns;
    }

    public String getSchemaName() { return "FD";}
    public String getTableName() { return "FD_REALM_GROUP_MAP";}

    protected FlexLogger getLogger() { return LOG;}

	@Override
	public FdRealmGroupMapDBRow createRowInstance()
	{
		return new FdRealmGroupMapDBRow();
	}

}
