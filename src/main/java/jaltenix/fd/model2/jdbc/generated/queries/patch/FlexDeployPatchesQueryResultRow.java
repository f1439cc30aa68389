/*
 * Holds one patch result as an array with one slot per query enum constant, and exposes typed
 * getters over it. The index and name constants are resolved from that enum when the class loads.
 * Reordering the enum therefore shifts both the query's column positions and these slots together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.patch;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class FlexDeployPatchesQueryResultRow extends FlexDBQueryResultRow {

   public static final int VERSION_INDEX = FlexDeployPatchesQuery.AttributesEnum.Version.attributeIndex();
   public static final String VERSION_NAME = FlexDeployPatchesQuery.AttributesEnum.Version.name();
   public static final int CREATEDON_INDEX = FlexDeployPatchesQuery.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = FlexDeployPatchesQuery.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = FlexDeployPatchesQuery.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = FlexDeployPatchesQuery.AttributesEnum.CreatedBy.name();

   public FlexDeployPatchesQueryResultRow() {
      super();
      // The array length equals the enum size, three here, so slots 0 to 2 match the three
      // attribute indexes.
      mValues = new Serializable[FlexDeployPatchesQuery.AttributesEnum.values().length];
   }

   /** Getters */
   public String getVersion() {
      return (String) getAttributeValue(VERSION_INDEX);
   }

   public Timestamp getCreatedOn() {
      // The cast matches the timestamp column declared in the query. A null value comes back as
      // null.
      return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }

   public String getCreatedBy() {
      return (String) getAttributeValue(CREATEDBY_INDEX);
   }
}
