/*
 * Describes a three-column result of VERSION, CREATED_ON and CREATED_BY for the generic query base
 * class, and supplies the row type that holds each result. The nested enum fixes the column order
 * once: each constant's ordinal gives both the one-based position passed to select and the
 * zero-based slot that the row class reads.
 */
package jaltenix.fd.model2.jdbc.generated.queries.patch;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class FlexDeployPatchesQuery extends FlexDBGeneratedQuery<FlexDeployPatchesQueryExtResultRow> {

   static private final String CLZ_NAM = FlexDeployPatchesQuery.class.getName();
   static private final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public static enum AttributesEnum {
      Version,
      CreatedOn,
      CreatedBy;

      /**
       * One-based, as JDBC result set columns are, so Version is 1 and CreatedBy is 3.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      }

      /**
       * Zero-based slot in the row's value array, always one less than columnIndex.
       */
      public int attributeIndex() {
         return this.ordinal();
      }
   }

   @Override
   protected void initStructure() {
      // Each column gets its position, database column name, JDBC type code and the enum constant
      // name as its attribute name.
      select(new FlexStringDBColumn(AttributesEnum.Version.columnIndex(), "VERSION", Types.VARCHAR, AttributesEnum.Version.name()));
      select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
      select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, AttributesEnum.CreatedBy.name()));
   }

   @Override
   public FlexDeployPatchesQueryExtResultRow createRowInstance() {
      return new FlexDeployPatchesQueryExtResultRow();
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }
}
