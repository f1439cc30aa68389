/*
 * Translates a list of GraphQL sort arguments into order-by entries on a database criteria object.
 * Each sort field name is resolved to a column through the supplied TableColumnGetter. Entries are
 * appended in list order, so the first sort in the list becomes the primary ordering. Both
 * directions compare case-insensitively. The criteria passed in is modified and returned, and a
 * null sort list returns it unchanged.
 */
package jaltenix.fd.model2.graphql.execution;

import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.interfaces.TableColumnGetter;
import jaltenix.fd.model2.graphql.pojo.GraphqlSort;
import jaltenix.fd.model2.graphql.schema.input.SortInput;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

public class OrderByCriteriaGenerator {
   
   private static final String CLZ_NAM = OrderByCriteriaGenerator.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * This looks up a column by its GraphQL field name; a null result means the field has no
    * sortable column.
    */
   private TableColumnGetter mColGetter;
   
   public OrderByCriteriaGenerator(TableColumnGetter pColGetter) {
      mColGetter = pColGetter;
   }
   
   public FlexDBOrderByCriteria generate(List<GraphqlSort> pSortArg, 
         FlexDBOrderByCriteria pCriteria) 
         throws FlexGraphQLException {
      String methodName = "generate";
      
      LOG.logFinerEntering(methodName, pSortArg, pCriteria);
      
      if(pSortArg == null) {
         LOG.logFinerExiting(methodName, pCriteria);

         return pCriteria;
      }
      
      for(GraphqlSort sort: pSortArg) {
         LOG.logFinest(methodName, "Processing sort {0}", sort);
         
         FlexDBColumn field = 
               mColGetter.get(sort.getField());

         if(field == null) {
            // A dotted name gets its own message because nested fields resolve to no column. Both
            // errors use the FDGQL_INVALID_INPUT_ARG code.
            if(sort.getField().contains(".")) {
               throw new FlexGraphQLException("Sorting not supported for nested field " + sort.getField(),
                     "FDGQL_INVALID_INPUT_ARG");

            }
            throw new FlexGraphQLException("Field " + sort.getField() + " not found",
                  "FDGQL_INVALID_INPUT_ARG");
         }

         SortInput.SortEnum direction = sort.getDirection();
         int fieldIndex = field.getAttributeIndex();

         // Any direction other than asc sorts descending.
         if(direction.equals(SortInput.SortEnum.asc)) {
            pCriteria.ascendingIgnoreCase(fieldIndex);
         }
         else {
            pCriteria.descendingIgnoreCase(fieldIndex);
         }
      }

      LOG.logFinerExiting(methodName, pCriteria);

      return pCriteria;
   }
   
}
