/*
 * Exposes a single GraphQL query, projectFileRevisions, that returns the revisions for one file on
 * a given branch. The query reads branchId, projectObjectId, an optional filter and the paging
 * input from the request and hands them to SCMRevisionAPI.getFileRevisions, returning its result
 * as this graph's type. The graph declares no mutations or relationships. Its getIN returns an
 * empty list and getPrimaryKey returns null, so rows here carry no key that other graphs could
 * batch-load by.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.SCMRevisionAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.RevisionsDataObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectFileRevisionGraph extends BaseGraph<RevisionsDataObject, Object> {

  /**
   * One eagerly built instance; the private constructor below makes singleton() the only way to
   * obtain it.
   */
  private static final ProjectFileRevisionGraph singleton = new ProjectFileRevisionGraph();

  private ProjectFileRevisionGraph() {
  }

  public static ProjectFileRevisionGraph singleton() {
    return singleton;
  }

  @Override
  public Class getPojoClass() {
    return RevisionsDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "projectFileRevision";
  }

  @Override
  public List getQueries() {
    Query get = new Query() {
      @Override
      public String getName() {
        return "projectFileRevisions";
      }

      @Override
      public String getDescription() {
        return "Returns a list of revisions for a particular project, branch and file.";
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        // Both ids are wrapped in nonNull, so GraphQL rejects a request that omits them before
        // runDataFetcher runs. The filter argument is nullable, so it can be null when it is read
        // below. PageInput.newArg() declares the paging argument that PageInput.parseInput reads
        // back.
        return Arrays.asList(GraphQLArgument.newArgument().name("branchId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument().name("projectObjectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            GraphQLArgument.newArgument().name("filter").type(Scalars.GraphQLString).build(), PageInput.newArg());
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long branchId = pDataFetchingEnvironment.getArgument("branchId");
        Long projectObjectId = pDataFetchingEnvironment.getArgument("projectObjectId");
        String filter = pDataFetchingEnvironment.getArgument("filter");
        FlexPageInput page = PageInput.parseInput(pDataFetchingEnvironment);
        // A new SCMRevisionAPI is built on every fetch, so no state is kept between requests in
        // this graph.
        return new SCMRevisionAPI().getFileRevisions(branchId, projectObjectId, page, filter);
      }
    };

    return Arrays.asList(get);
  }

  @Override
  public List getMutations() {
    return Collections.emptyList();
  }

  @Override
  public List getRelationships() {
    return Collections.emptyList();
  }

  @Override
  protected List getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }

  @Override
  public Object getPrimaryKey(RevisionsDataObject pItem) {
    // There is no key for a revision row, which matches the empty getIN above.
    return null;
  }
}
