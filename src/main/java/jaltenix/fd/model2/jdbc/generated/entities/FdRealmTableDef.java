/*
 * Describes the FD.FD_REALM table for the row framework: a Long id, ten numbered and two secured
 * free-text attributes, the realm class, index, name and active flag, plus created, updated and
 * version columns. One eager instance is shared. The enum order fixes where each column sits,
 * initStructure builds descriptors in that same order, and createRowInstance yields FdRealmDBRow
 * objects. It also reports the realm security object type, which neither realm group table
 * definition declares.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.FdRealmDBRow;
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

/*
* This is a Generated File - do not modify manually.
*/

public class FdRealmTableDef extends FlexDBTable<FdRealmDBRow>
{

// Constants and Static Fields
private static final String CLZ_NAM = FdRealmTableDef.class.getName();
/**
 * Static fields initialize in textual order, so LOG is assigned before the singleton below is
 * constructed.
 */
private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

// The Singleton

private static FdRealmTableDef singleton = new FdRealmTableDef();


public static FdRealmTableDef singleton()
{
  	return singleton;
}


   /**
    * Private, so singleton() is the only source of instances.
    */
   private FdRealmTableDef() { super(); }

  	@SuppressWarnings("javadoc")
    public static enum AttributesEnum
    {

		/**
		 * Order here is not numeric: Attribute10 follows Attribute1, so Attribute2 is ordinal 3
		 * and column 4, and Attribute9 ends the run at column 11. Moving a constant shifts every
		 * index after it.
		 */
		RealmId,
		Attribute1,
		Attribute10,
		Attribute2,
		Attribute3,
		Attribute4,
		Attribute5,
		Attribute6,
		Attribute7,
		Attribute8,
		Attribute9,
		Description,
		IsActive,
		RealmClass,
		RealmIndex,
		RealmName,
		SecAttribute1,
		SecAttribute2,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		/**
		 * VersionNumber is the 23rd constant, giving column 23 and attribute slot 22.
		 */
		VersionNumber;


        /**
         * Adds one to the ordinal to give a one-based column number; for example, RealmName at
         * ordinal 15 gives 16.
         */
        public int columnIndex() { return 1+ordinal();}
        /**
         * The plain zero-based ordinal, used as the value slot; it is always one less than
         * columnIndex.
         */
        public int attributeIndex() { return ordinal();}
   }



    @Override
    protected List<FlexDBColumn> initStructure()
    {
        final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // Descriptors are appended in enum order, so list position i matches attributeIndex i;
        // RealmId is the only column here with the first boolean flag set and is a Long of size
        // 20.
        columns.add(new FlexLongDBColumn(AttributesEnum.RealmId.columnIndex(), "REALM_ID", Types.NUMERIC, true, true, 20, AttributesEnum.RealmId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute1.columnIndex(), "ATTRIBUTE1", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute1.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute10.columnIndex(), "ATTRIBUTE10", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute10.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute2.columnIndex(), "ATTRIBUTE2", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute2.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute3.columnIndex(), "ATTRIBUTE3", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute3.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute4.columnIndex(), "ATTRIBUTE4", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute4.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute5.columnIndex(), "ATTRIBUTE5", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute5.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute6.columnIndex(), "ATTRIBUTE6", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute6.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute7.columnIndex(), "ATTRIBUTE7", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute7.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute8.columnIndex(), "ATTRIBUTE8", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute8.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Attribute9.columnIndex(), "ATTRIBUTE9", Types.VARCHAR, false, false, 4000, AttributesEnum.Attribute9.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		// IS_ACTIVE is a CHAR of size 1 but is still held as a String column.
		columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.RealmClass.columnIndex(), "REALM_CLASS", Types.VARCHAR, false, true, 255, AttributesEnum.RealmClass.name()));
		// REALM_INDEX and VERSION_NUMBER are NUMERIC of size 8 mapped to Integer, unlike the Long
		// id of size 20.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.RealmIndex.columnIndex(), "REALM_INDEX", Types.NUMERIC, false, true, 8, AttributesEnum.RealmIndex.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.RealmName.columnIndex(), "REALM_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.RealmName.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.SecAttribute1.columnIndex(), "SEC_ATTRIBUTE1", Types.VARCHAR, false, false, 4000, AttributesEnum.SecAttribute1.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.SecAttribute2.columnIndex(), "SEC_ATTRIBUTE2", Types.VARCHAR, false, false, 4000, AttributesEnum.SecAttribute2.name()));
		// Both timestamp columns use size 11 and pass true for the second flag, as do the
		// created-by and updated-by columns; VERSION_NUMBER and the free-text attributes pass
		// false.
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));


        return columns;
    }

    public String getSchemaName() { return "FD";}
    public String getTableName() { return "FD_REALM";}

    protected FlexLogger getLogger() { return LOG;}

	@Override
	public FdRealmDBRow createRowInstance()
	{
		return new FdRealmDBRow();
	}
	/**
	 * Returns the fixed REALM constant regardless of any row's data.
	 */
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType(){ return FlexDeploySecurityConstants.SecurityObjectType.REALM;}

}
