/*
 * Exposes plugin records as a JDBC-backed GraphQL graph named "plugin", with the plugin table
 * definition describing its columns. Paged list queries and batch lookups by key both go to a new
 * PluginAPI on each call. Each plugin links to its versions through a has-many relationship. The
 * plugin's id is read from the object and passed to a getter that asks PluginAPI for the matching
 * version ids, and PluginVersionGraph's singleton then resolves those ids.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.plugin;

import jaltenix.fd.model2.api.PluginAPI;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PluginTableDef;
import jaltenix.fd.model2.pojo.PluginDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class PluginGraph extends BaseJDBCGraph<PluginDataObject, Long> {
   /**
    * Created once at class load and returned by singleton(); PluginVersionGraph also points to
    * this instance as the target of its belongs-to link.
    */
   private static final PluginGraph singleton = new PluginGraph();
   
   public static PluginGraph singleton() { return singleton; }
   
   @Override
   public FlexJDBCDef getJDBCDef() {
      return PluginTableDef.singleton();
   }
   
   @Override
   protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      // The API result is wrapped in a new PaginatedResponse before it is returned.
      return new PaginatedResponse<>(new PluginAPI().getPluginsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
   }
   
   @Override
   public Class<PluginDataObject> getPojoClass() {
      return PluginDataObject.class;
   }
   
   @Override
   public String getGraphKey() {
      return "plugin";
   }
   
   @Override
   public List<GraphRelationship> getRelationships() {
      // The list is built on each call rather than at class load, so the two graph singletons that
      // refer to each other are only reached when relationships are requested. The result is a
      // fixed-size list with one entry.
      return Arrays.asList(
            new GraphRelationship[] { new HasManyRelationship<>(getSourcePluginId(), getPluginVersionIdsGetter(), PluginVersionGraph.singleton()) }
      );
   }

   private ForeignKeyGetter<PluginDataObject> getSourcePluginId() {
      return new ForeignKeyGetter<PluginDataObject>() {
         @Override
         public Object get(PluginDataObject pSource) {
            // This plugin id becomes the source key passed to the has-many id getter below.
            return pSource.getPluginId();
         }
      };
   }
   
   private HasManyIdGetter<Long, Long> getPluginVersionIdsGetter() {
      return new HasManyIdGetter<Long, Long>() {
         @Override
         public List<Long> get(Long pSourceId) {
            // Returns the ids of every version PluginAPI lists for the plugin; PluginVersionGraph
            // then loads those versions by id.
            return getPluginVersionsForPlugin(pSourceId);
         }
      };
   }
   
   private List<Long> getPluginVersionsForPlugin(Long pPluginId) {
      return new PluginAPI().getPluginVersionIdsForPlugin(pPluginId);
   }

   @Override
   protected List<PluginDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      return new PluginAPI().getPluginsIN(pKeys);
   }

   @Override
   public String getPluralGraphName() {
      return "plugins";
   }

   @Override
   public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
      // Both arguments are ignored, so every join made from this graph matches PLUGIN_ID against
      // PLUGIN_ID.
      return new NestedJoinKey("PLUGIN_ID", "PLUGIN_ID");
   }

   @Override
   public Long getPrimaryKey(PluginDataObject pItem) {
      return pItem.getPluginId();
   }
}
