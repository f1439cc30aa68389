/*
 * Exposes plugin versions as a JDBC-backed GraphQL graph named "pluginVersion", backed by the
 * plugin version table definition and a new PluginVersionAPI per call. Each version belongs to its
 * plugin: the plugin id is read from the version and resolved through PluginGraph's singleton.
 * Batch lookups by key take a single-item path when exactly one key is asked for. The graph also
 * adds an activateVersion mutation, which takes a version id and returns an object of this graph's
 * own output type.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.plugin;

import jaltenix.fd.model2.api.PluginVersionAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionTableDef;
import jaltenix.fd.model2.pojo.PluginVersionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PluginVersionGraph extends BaseJDBCGraph<PluginVersionDataObject, Long> {
   private static final PluginVersionGraph singleton = new PluginVersionGraph();
   
   public static PluginVersionGraph singleton() { return singleton; }
   
   @Override
   public Class<PluginVersionDataObject> getPojoClass() {
      return PluginVersionDataObject.class;
   }
   
   @Override
   public String getGraphKey() {
      return "pluginVersion";
   }
   
   @Override
   public List<GraphRelationship> getRelationships() {
      // The belongs-to link sends the plugin id from getPluginIdGetter to PluginGraph, which is
      // the reverse of PluginGraph's has-many link to this graph.
      return Arrays.asList(
            new GraphRelationship[] { new BelongsToRelationship<>(getPluginIdGetter(), PluginGraph.singleton()) }
      );
   }

   private ForeignKeyGetter<PluginVersionDataObject> getPluginIdGetter() {
      return new ForeignKeyGetter<PluginVersionDataObject>() {
         @Override
         public Object get(PluginVersionDataObject pSource) {
            return pSource.getPluginId();
         }
      };
   }

   @Override
   protected List<PluginVersionDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      // With exactly one key, the version is loaded by id and wrapped in a one-item list. For
      // example, keys [42] call getPluginVersionById(42) and return [that version]. A null list
      // and lists of any other size go to getPluginVersionsIN unchanged.
      if (pKeys != null && pKeys.size() == 1) {
         List<PluginVersionDataObject> list = new ArrayList<>();
         list.add(new PluginVersionAPI().getPluginVersionById(pKeys.get(0)));
         return list;
      }
      return new PluginVersionAPI().getPluginVersionsIN(pKeys);
   }

   @Override
   public FlexJDBCDef getJDBCDef() {
      return PluginVersionTableDef.singleton();
   }

   @Override
   protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
         DataFetchingEnvironment pDataFetchingEnvironment) {
      // Unlike PluginGraph, the API's result is returned as is, without being wrapped in a new
      // PaginatedResponse.
      return new PluginVersionAPI().getPluginVersionsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
   }

   @Override
   public String getPluralGraphName() {
      return "pluginVersions";
   }
   
   @Override
   public List<Mutation> getMutations() {
      // A new anonymous mutation is built on each call to getMutations.
      Mutation activateVersion = new Mutation() {
         @Override
         public String getName() {
            return "activateVersion";
         }

         @Override
         public String getDescription() {
            return "Updates the active Plugin Version Id";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // versionId is not wrapped in a non-null type, so the schema lets a request leave it
            // out.
            return Arrays.asList(
                  GraphQLArgument.newArgument()
                        .name("versionId")
                        .type(LongScalar.instance)
                        .build()
            );
         }

         @Override
         public GraphQLOutputType getOutput() {
            // PluginVersionGraph.this means the enclosing graph, so the mutation's output type is
            // the same object type that plugin version queries return.
            return PluginVersionGraph.this.getGraphType();
         }
         
         @Override
         public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
            // When the argument is absent this is null, and it is passed to activatePluginVersion
            // unchanged.
            Long versionId = pDataFetchingEnvironment.getArgument("versionId");
            return new PluginVersionAPI().activatePluginVersion(versionId);
         }
      };
      
      return Arrays.asList(activateVersion);
   }

   @Override
   public Long getPrimaryKey(PluginVersionDataObject pItem) {
      return pItem.getPluginVersionId();
   }
}
