/*
 * Presents property key definitions from PropertyKeyDefinitionTableDef as a GraphQL graph keyed by
 * propertyDefinitionId, with the plural name propertyKeyDefinitions. Paged reads and keyed batch
 * lookups both go to PropertyKeyDefinitionAPI, so rows can be found both by criteria and by a list
 * of ids.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.propertykeydefinition;

import jaltenix.fd.model2.api.PropertyKeyDefinitionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertyKeyDefinitionTableDef;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class PropertyKeyDefinitionGraph
extends BaseJDBCGraph<PropertyKeyDefinitionDataObject, Long> {
   /**
    * Shared instance returned by singleton().
    */
   private static final PropertyKeyDefinitionGraph singleton = new PropertyKeyDefinitionGraph();

   public static PropertyKeyDefinitionGraph singleton() {
      return singleton;
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      return PropertyKeyDefinitionTableDef.singleton();
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pageData, FlexDBQueryCriteria query, FlexDBOrderByCriteria orderBy, DataFetchingEnvironment dataFetchingEnvironment) {
      // The API result is wrapped in a new PaginatedResponse here, whereas the sibling graphs
      // return the API's response directly.
      return new PaginatedResponse<PropertyKeyDefinitionDataObject>(new PropertyKeyDefinitionAPI().getPropertyKeyDefinitionsByQueryAndOrderCriteria(query, orderBy, pageData));
   }

   @Override
   public Class<PropertyKeyDefinitionDataObject> getPojoClass() {
      return PropertyKeyDefinitionDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "propertyKeyDefinition";
   }

   @Override
   public String getPluralGraphName() {
      return "propertyKeyDefinitions";
   }

   @Override
   protected List<PropertyKeyDefinitionDataObject> getIN(List<Long> keys, DataFetchingEnvironment dataFetchingEnvironment) {
      // Fetches the definitions whose ids are in keys in a single API call.
      return new PropertyKeyDefinitionAPI().getPropertyKeyDefinitionsIN(keys);
   }

   @Override
   public Long getPrimaryKey(PropertyKeyDefinitionDataObject item) {
      // The key comes from getPropertyDefinitionId, which matches the Long key type of the graph.
      return item.getPropertyDefinitionId();
   }
}
