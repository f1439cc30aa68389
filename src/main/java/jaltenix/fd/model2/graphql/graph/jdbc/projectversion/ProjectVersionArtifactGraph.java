/*
 * Publishes artifact records as a GraphQL graph keyed by each artifact's full path, offering three
 * list queries: by project version, by workflow execution, or by workflow request. Each query
 * declares one required Long argument typed with LongScalar and returns a list of this graph's own
 * type. At fetch time the query reads that argument and hands it to a new
 * ProjectVersionArtifactAPI. The graph adds no mutations and no relationships, and its keyed batch
 * lookup yields an empty list. One shared instance is reached through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.projectversion;

import jaltenix.fd.model.integration.artifactrepository.ArtifactDataObject;
import jaltenix.fd.model2.api.ProjectVersionArtifactAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectVersionArtifactGraph
extends BaseGraph<ArtifactDataObject, String> {
   /**
    * Created once when the class loads; together with the private constructor this keeps a single
    * graph instance for schema building.
    */
   private static final ProjectVersionArtifactGraph singleton = new ProjectVersionArtifactGraph();

   public static ProjectVersionArtifactGraph singleton() {
      return singleton;
   }

   /**
    * Private so that singleton() is the only way to obtain an instance.
    */
   private ProjectVersionArtifactGraph() {
   }

   @Override
   public Class<ArtifactDataObject> getPojoClass() {
      return ArtifactDataObject.class;
   }

   @Override
   public String getGraphKey() {
      return "projectVersionArtifact";
   }

   @Override
   public List<Query> getQueries() {
      // Each query is an anonymous Query whose methods supply the schema pieces (name,
      // description, arguments, output type) and the fetch logic.
      Query artifactFiles = new Query(){

         @Override
         public String getName() {
            return "artifactsForProjectVersion";
         }

         @Override
         public String getDescription() {
            return "Returns a list of artifact files for a particular project version.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            // Because the argument is wrapped in GraphQLNonNull, graphql-java rejects a request
            // that omits it or passes null before runDataFetcher is reached.
            return Arrays.asList(GraphQLArgument.newArgument().name("projectVersionId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            // Inside the anonymous class, a plain this would be the Query, so the outer graph's
            // type is reached through ProjectVersionArtifactGraph.this.
            return GraphQLList.list(ProjectVersionArtifactGraph.this.getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
            // The value arrives already coerced by LongScalar, and the generic getArgument return
            // lets it be assigned straight to Long.
            Long projectVersionId = dataFetchingEnvironment.getArgument("projectVersionId");
            // A new API object is made on every fetch, so nothing is shared between requests here.
            return new ProjectVersionArtifactAPI().getArtifactFiles(projectVersionId);
         }
      }
      ;
      Query wfExecution = new Query(){

         @Override
         public String getName() {
            return "artifactsForWorkflowExecution";
         }

         @Override
         public String getDescription() {
            return "Returns a list of artifact files for a particular workflow execution.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.asList(GraphQLArgument.newArgument().name("workflowExecutionId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(ProjectVersionArtifactGraph.this.getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
            // Same pattern as the project-version query, with a different argument name and API
            // call.
            Long workflowExecutionId = dataFetchingEnvironment.getArgument("workflowExecutionId");
            return new ProjectVersionArtifactAPI().getArtifactFilesByWorkflowExecutionId(workflowExecutionId);
         }
      }
      ;
      Query wfRequest = new Query(){

         @Override
         public String getName() {
            return "artifactsForWorkflowRequest";
         }

         @Override
         public String getDescription() {
            return "Returns a list of artifact files for a particular workflow request.";
         }

         @Override
         public List<GraphQLArgument> getArgs() {
            return Arrays.asList(GraphQLArgument.newArgument().name("workflowRequestId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
         }

         @Override
         public GraphQLOutputType getOutput() {
            return GraphQLList.list(ProjectVersionArtifactGraph.this.getGraphType());
         }

         @Override
         public Object runDataFetcher(DataFetchingEnvironment dataFetchingEnvironment) {
            Long workflowRequestId = dataFetchingEnvironment.getArgument("workflowRequestId");
            // Passes the workflow request id through unchanged; the API decides how the artifacts
            // are found.
            return new ProjectVersionArtifactAPI().getArtifactFilesByWorkflowRequestId(workflowRequestId);
         }
      }
      ;
      // The queries are registered in this order: project version, workflow execution, workflow
      // request.
      return Arrays.asList(artifactFiles, wfExecution, wfRequest);
   }

   @Override
   public List<Mutation> getMutations() {
      return Collections.emptyList();
   }

   @Override
   public String getPrimaryKey(ArtifactDataObject item) {
      // The full path acts as the String key declared in the class's type parameters.
      return item.getFullPath();
   }

   @Override
   public List<GraphRelationship> getRelationships() {
      return Collections.emptyList();
   }

   @Override
   protected List<ArtifactDataObject> getIN(List<String> keys, DataFetchingEnvironment dataFetchingEnvironment) {
      // Returns an empty list for any key list, so a keyed batch lookup on this graph resolves no
      // artifacts.
      return Collections.emptyList();
   }
}
