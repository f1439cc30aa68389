/*
 * Exposes work item comments as a GraphQL graph backed by FlxWorkItemAPI. generateMutations
 * selects create, patch and delete from the base class's standard mutations. The create, patch and
 * delete overrides carry out those operations through the API. A paged query,
 * "flxWorkItemComments", lists the comments of one work item, identified by a required
 * flxWorkItemId. The private constructor keeps the singleton as the only instance.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemCommentTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FlxWorkItemCommentGraph extends BaseJDBCGraph<FlxWorkItemCommentDataObject, Long> {

  private static final FlxWorkItemCommentGraph singleton = new FlxWorkItemCommentGraph();

  private FlxWorkItemCommentGraph() {

  }

  public static FlxWorkItemCommentGraph singleton() {
    return singleton;
  }

  @Override
  protected List<JdbcMutations> generateMutations() {
    // Only these three standard mutations are generated for comments. The list from Arrays.asList
    // is fixed-size.
    return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
  }

  @Override
  protected Long delete(Long pId) {
    // Once the API call returns without throwing, the same id is returned as the mutation's
    // result.
    new FlxWorkItemAPI().deleteFlxWorkItemComment(pId);
    return pId;
  }

  @Override
  protected FlxWorkItemCommentDataObject create(FlxWorkItemCommentDataObject pInput) {
    return new FlxWorkItemAPI().createFlxWorkItemComment(pInput);
  }

  @Override
  protected FlxWorkItemCommentDataObject patch(Long pId, FlxWorkItemCommentDataObject pInput) {
    // The id argument overwrites any id in the input body, so the patch always targets pId. For
    // example, input id 7 with pId 12 patches comment 12.
    pInput.setFlxWorkItemCommentId(pId);
    return new FlxWorkItemAPI().patchFlxWorkItemComment(pInput);
  }

  @Override
  protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                  FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
    return null;
  }

  @Override
  public Class<FlxWorkItemCommentDataObject> getPojoClass() {
    return FlxWorkItemCommentDataObject.class;
  }

  @Override
  public String getGraphKey() {
    return "flxWorkItemComment";
  }

  @Override
  public Long getPrimaryKey(FlxWorkItemCommentDataObject pItem) {
    return pItem.getFlxWorkItemCommentId();
  }

  @Override
  protected List<FlxWorkItemCommentDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
    return Collections.emptyList();
  }

  @Override
  public FlexJDBCDef getJDBCDef() {
    // Comment rows are described by the generated table definition for work item comments.
    return FlxWorkItemCommentTableDef.singleton();
  }

  @Override
  public List<Query> getQueries() {
    List<Query> queries = new ArrayList<>();

    // PageQuery supplies the paging plumbing; only the arguments and the fetch step are overridden
    // here.
    queries.add(new PageQuery("flxWorkItemComments", getGraphType(), null) {
      @Override
      public List<GraphQLArgument> getArgs() {
        // The standard page argument from PageInput.newArg sits next to the required work item id,
        // so clients can page through long comment lists.
        return Arrays.asList(
            GraphQLArgument.newArgument()
                .name("flxWorkItemId")
                .type(GraphQLNonNull.nonNull(LongScalar.instance)).build(),
            PageInput.newArg()
        );
      }

      @Override
      public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        Long flxWorkItemId = pDataFetchingEnvironment.getArgument("flxWorkItemId");

        // Reads the page argument into the FlexPageInput form that the API expects.
        FlexPageInput pageArg = getPageInputArg(pDataFetchingEnvironment);

        // The API's paged result is returned as is, with no change here.
        return new FlxWorkItemAPI().getFlxWorkItemComments(flxWorkItemId, pageArg);
      }
    });

    return queries;
  }

}
