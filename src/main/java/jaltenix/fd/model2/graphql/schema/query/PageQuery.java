/*
 * Exposes a paginated list of items as a GraphQL query. getArgs declares where, sort, filter and
 * page arguments plus any subclass extras. getOutput lazily builds and registers a Page wrapper
 * type around the item type. runDataFetcher parses every argument and passes them to run, which by
 * default delegates to the injected GetPageFetcher. Subclasses can override run or
 * getAdditionalArgs to change the fetch or add arguments.
 */
package jaltenix.fd.model2.graphql.schema.query;

import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.pojo.GraphqlSort;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.input.FilterInput;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.input.SortInput;
import jaltenix.fd.model2.graphql.schema.input.WhereInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;

import graphql.Scalars;
import graphql.execution.DataFetcherResult;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.SelectedField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageQuery extends Query {

    private String mName;
    private GraphQLNamedOutputType mItemType;
    /**
     * Null until getOutput first builds the page type; after that the cached instance is returned,
     * so the type is built and registered only once per query.
     */
    private GraphQLObjectType mPageType;

    private GetPageFetcher mPageFetcher;

    public PageQuery(String pName, GraphQLNamedOutputType pItemType, GetPageFetcher pPageFetcher) {
        mName = pName;
        mItemType = pItemType;
        mPageFetcher = pPageFetcher;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getDescription() {
        return String.format("Returns paginated data for %s", mName);
    }

    @Override
    public List<GraphQLArgument> getArgs() {
        List<GraphQLArgument> args = new ArrayList<>();

        args.add(WhereInput.newArg(false));
        args.add(SortInput.newArg(false, true));
        args.add(FilterInput.newArg(false));
        args.add(PageInput.newArg());
        // Subclass arguments are appended after the four standard ones, so the standard arguments
        // always come first.
        args.addAll(getAdditionalArgs());

        return args;
    }

    @Override
    public GraphQLOutputType getOutput() {
        return getPageObjectType();
    }

    @Override
    public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
        List<GraphqlWhere> whereArg = WhereInput.parseInput(pDataFetchingEnvironment);
        List<GraphqlFilter> filterArg = FilterInput.parseInput(pDataFetchingEnvironment);
        List<GraphqlSort> sortArg = SortInput.parseInput(pDataFetchingEnvironment);
        FlexPageInput pageArg = getPageInputArg(pDataFetchingEnvironment);
        // run takes the arguments in the order page, where, sort, filter, which differs from the
        // parsing order above.
        return run(pageArg, whereArg, sortArg, filterArg, pDataFetchingEnvironment);
    }

    public List<GraphQLArgument> getAdditionalArgs() {
        // Hook for subclasses; the base query declares no extra arguments.
        return Collections.emptyList();
    }

    public Object run(FlexPageInput pPageArg, List<GraphqlWhere> pQueryArg, List<GraphqlSort> pSortArg, List<GraphqlFilter> pFilterArg, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Overridable step between parsing and fetching; the default forwards every parsed
        // argument and the environment to mPageFetcher unchanged.
        return mPageFetcher.get(pPageArg, pQueryArg, pSortArg, pFilterArg, pDataFetchingEnvironment);
    }

    private GraphQLObjectType getPageObjectType() {
        if (mPageType == null) {
            // Example: an item type named Order yields a page type named PageOrder.
            String pageTypeName = String.format("Page%s", mItemType.getName());
            // currentOffset and items are declared non-null, while totalCount, next and hasMore
            // may be null in the result.
            mPageType = SchemaUtils.registerOutputObject(pageTypeName, GraphQLObjectType.newObject()
                    .name(pageTypeName)
                    .field(GraphQLFieldDefinition.newFieldDefinition()
                            .name("currentOffset").type(GraphQLNonNull.nonNull(Scalars.GraphQLInt))
                    )
                    .field(GraphQLFieldDefinition.newFieldDefinition()
                            .name("totalCount").type(Scalars.GraphQLInt)
                    )
                    .field(GraphQLFieldDefinition.newFieldDefinition()
                            .name("next").type(Scalars.GraphQLInt)
                    )
                    .field(GraphQLFieldDefinition.newFieldDefinition()
                            .name("hasMore").type(Scalars.GraphQLBoolean)
                    )
                    .field(GraphQLFieldDefinition.newFieldDefinition()
                            .name("items").type(GraphQLNonNull.nonNull(GraphQLList.list(mItemType)))
                    )
                    .build()
            );
        }
        return mPageType;
    }

    protected FlexPageInput getPageInputArg(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Records whether the client selected totalCount for this field and stores that flag on
        // the parsed page input.
        Boolean wantsTotalCount = pDataFetchingEnvironment.getSelectionSet().contains("totalCount");
        FlexPageInput pageArg = PageInput.parseInput(pDataFetchingEnvironment);
        pageArg.setReturnTotalCount(wantsTotalCount);

        // Optimize the query when only the totalCount was requested
        List<SelectedField> nodeFields = pDataFetchingEnvironment.getSelectionSet().getFields();
        // Example: a query selecting only totalCount yields a one-field selection, so the limit
        // drops to 1 while the count is still requested; selecting totalCount together with items
        // leaves the parsed limit unchanged.
        if (nodeFields.size() == 1 && "totalCount".equals(nodeFields.get(0).getQualifiedName())){
            pageArg.setLimit(1);
        }
        return pageArg;
    }

    @FunctionalInterface
    public interface GetPageFetcher {
        public DataFetcherResult get(FlexPageInput pPageArg, List<GraphqlWhere> pQueryArg, List<GraphqlSort> pSortArg, List<GraphqlFilter> pFilterArg, DataFetchingEnvironment pDataFetchingEnvironment);
    }
}
