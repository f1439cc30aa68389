/*
 * Describes a four-column result of USER_ID, OBJECT_ID, OBJECT_TYPE and ACTION_TYPE, and creates
 * the row objects that hold each result. The enum's declaration order is the one source of column
 * order: the same ordinal drives the position given to select here and the array slot that
 * ObjectPermissionQueryResultRow reads.
 */
package jaltenix.fd.model2.jdbc.generated.queries.permissions;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ObjectPermissionQuery extends FlexDBGeneratedQuery<ObjectPermissionQueryResultRow> {

   static private final String CLZ_NAM = ObjectPermissionQuery.class.getName();
   static private final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public static enum AttributesEnum {
      UserId,
      ObjectId,
      ObjectType,
      ActionType;

      /**
       * UserId maps to column 1 and ActionType to column 4, following JDBC's one-based numbering.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      }

      public int attributeIndex() {
         return this.ordinal();
      }
   }

   @Override
   protected void initStructure() {
      // Both identifier columns are declared NUMERIC and use the long column type, while the
      // object and action types use the string type.
      select(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, AttributesEnum.UserId.name()));
      select(new FlexLongDBColumn(AttributesEnum.ObjectId.columnIndex(), "OBJECT_ID", Types.NUMERIC, AttributesEnum.ObjectId.name()));
      select(new FlexStringDBColumn(AttributesEnum.ObjectType.columnIndex(), "OBJECT_TYPE", Types.VARCHAR, AttributesEnum.ObjectType.name()));
      select(new FlexStringDBColumn(AttributesEnum.ActionType.columnIndex(), "ACTION_TYPE", Types.VARCHAR, AttributesEnum.ActionType.name()));
   }

   @Override
   public ObjectPermissionQueryResultRow createRowInstance() {
      return new ObjectPermissionQueryResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
