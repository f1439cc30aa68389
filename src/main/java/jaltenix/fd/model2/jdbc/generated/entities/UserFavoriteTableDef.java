/*
 * Defines the nine columns of FD.USER_FAVORITE: the eagerly built singleton supplies the column
 * list, the schema and table names, its logger and new UserFavoriteDBRow objects.
 * UserFavoriteGenDBRow reads and writes values at AttributesEnum.attributeIndex() and resets its
 * definition to this singleton after deserialization. The enum order, the order in initStructure
 * and the row's index constants must therefore agree.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.UserFavoriteDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Meta description of the table FD.USER_FAVORITE
 */
public class UserFavoriteTableDef extends FlexDBTable<UserFavoriteDBRow> {



    private static final String           CLZ_NAM  = UserFavoriteTableDef.class.getName();
    /**
     * Static fields initialize in textual order, so LOG is assigned before the singleton below is
     * constructed.
     */
    private static final FlexLogger       LOG    = FlexLogger.getLogger(CLZ_NAM);
    private static UserFavoriteTableDef     singleton     = new UserFavoriteTableDef();




    /** Singleton class */
    private UserFavoriteTableDef() {
    }

    /** Returns single instance */
    public static UserFavoriteTableDef singleton() {
        return singleton;
    }

    /** Enumeration of the table columns */
    public enum AttributesEnum {
        /**
         * Constants are positional; reordering them moves every later column index, the attribute
         * index and the matching constants in UserFavoriteGenDBRow.
         */
        UserId,ObjectType,ObjectId,ParentObjectId,CreatedOn
        ,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber
        ;

        public int columnIndex() {
            // UserId has ordinal 0, so its column index is 1; ParentObjectId has ordinal 3, so its
            // column index is 4 and its attribute index is 3.
            return 1 + ordinal();
        }
        public int attributeIndex() {
            return ordinal();
        }
    }


    /** Initialize the columns as list */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> aColumnss = new ArrayList<>();
        
        // Unlike the other two definitions, which pass true in the fourth argument only for their
        // id column, this one passes true there for three columns: UserId, ObjectType and
        // ObjectId.
        aColumnss.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", 2, true
            , true, 20, AttributesEnum.UserId.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", 12, true
            , true, 50, AttributesEnum.ObjectType.name()));
        
        aColumnss.add(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", 2, true
            , true, 20, AttributesEnum.ObjectId.name()));
        
        // ParentObjectId and VersionNumber are the only columns here with false in the fifth
        // argument; the VersionNumber column in the testing-tool definition passes true there.
        aColumnss.add(new FlexLongDBColumn(AttributesEnum.ParentObjectId.columnIndex(), "PARENT_OBJECT_ID", 2, false
            , false, 20, AttributesEnum.ParentObjectId.name()));
        
        aColumnss.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false
            , true, 11, AttributesEnum.CreatedOn.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false
            , true, 128, AttributesEnum.CreatedBy.name()));
        
        aColumnss.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false
            , true, 11, AttributesEnum.UpdatedOn.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false
            , true, 128, AttributesEnum.UpdatedBy.name()));
        
        aColumnss.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false
            , false, 8, AttributesEnum.VersionNumber.name()));
        
        return aColumnss;
    }


    /** Returns the schema name of the table */
    public String getSchemaName() {
        return "FD";
    }


    /** Returns the name of the table */
    public String getTableName() {
        return "USER_FAVORITE";
    }

    /** Returns the logger of the table definition */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }


    /**
     * Each call builds a separate UserFavoriteDBRow; nothing is cached here.
     */
    public UserFavoriteDBRow createRowInstance() {
        return new UserFavoriteDBRow();
    }

}
