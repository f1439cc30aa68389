/*
 * Extends the generated row with getPropertyValue, which merges the two property value columns
 * into one string.
 */
package jaltenix.fd.model2.jdbc.generated.queries.salesforce;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class SalesforceAllAccontCodesQueryExtResultRow extends SalesforceAllAccontCodesQueryResultRow {
   private static final long serialVersionUID = -1504540936714612221L;

   public String getPropertyValue() {
      String value = null;
      // The small value wins when it passes isNotEmpty; otherwise the large value is returned as
      // is, which may also be null.
      String smallValue = this.getPropertyValueSmall();
      if (FlexCommonUtils.isNotEmpty(smallValue)) {
         value = smallValue;
      } else {
         value = this.getPropertyValueLarge();
      }

      return value;
   }
}
