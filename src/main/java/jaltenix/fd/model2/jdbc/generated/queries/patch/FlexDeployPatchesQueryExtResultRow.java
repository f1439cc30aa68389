/*
 * Adds a label derived from CREATED_BY: "AutoUpload" gives "New Version Install", and any other
 * value, including null, gives "SQL Patch".
 */
package jaltenix.fd.model2.jdbc.generated.queries.patch;

public class FlexDeployPatchesQueryExtResultRow extends FlexDeployPatchesQueryResultRow {

   private static final long serialVersionUID = 1L;

   public String getType() {
      return "AutoUpload".equals(getCreatedBy()) ? "New Version Install" : "SQL Patch";
   }
}
