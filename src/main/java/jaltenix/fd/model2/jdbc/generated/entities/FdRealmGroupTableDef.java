/*
 * Describes FD.FD_REALM_GROUP, a group name tied to a realm id and keyed by REALM_GROUP_ID,
 * through a single shared instance. The enum order sets both the one-based column positions and
 * the zero-based attribute slots, and initStructure builds the matching column descriptors.
 * FdRealmGroupGenDBRow reads and writes values through those slots, and its readObject reattaches
 * this same instance after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdRealmGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/*
* This is a Generated File - do not modify manually.
*/

public class FdRealmGroupTableDef extends FlexDBTable<FdRealmGroupDBRow>
{

// Constants and Static Fields
private static final String CLZ_NAM = FdRealmGroupTableDef.class.getName();
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

// The Singleton

private static FdRealmGroupTableDef singleton = new FdRealmGroupTableDef();


/**
 * Returns the one eagerly built instance; the private constructor leaves no other way to get one.
 */
public static FdRealmGroupTableDef singleton()
{
  	return singleton;
}


   private FdRealmGroupTableDef() { super(); }

  	@SuppressWarnings("javadoc")
    public static enum AttributesEnum
    {

		RealmGroupId,
		GroupName,
		RealmId;


        /**
         * RealmId is the third constant, so it gives column 3 but attribute slot 2.
         */
        public int columnIndex() { return 1+ordinal();}
        public int attributeIndex() { return ordinal();}
   }



    @Override
    protected List<FlexDBColumn> initStructure()
    {
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        columns.add(new FlexLongDBColumn(AttributesEnum.RealmGroupId.columnIndex(), "REALM_GROUP_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RealmGroupId.name()));
		// Unlike REALM_GROUP_ID, GROUP_NAME and REALM_ID pass false for the first boolean flag;
		// GROUP_NAME is the only string column, with size 4000.
		columns.add(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", Types.VARCHAR, false, true, 4000, AttributesEnum.GroupName.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.RealmId.columnIndex(), "REALM_ID", Types.NUMERIC, false, true, 20, AttributesEnum.RealmId.name()));


        return columns;
    }

    public String getSchemaName() { return "FD";}
    public String getTableName() { return "FD_REALM_GROUP";}

    protected FlexLogger getLogger() { return LOG;}

	@Override
	public FdRealmGroupDBRow createRowInstance()
	{
		return new FdRealmGroupDBRow();
	}

}
