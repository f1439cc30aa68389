/*
 * Exposes a JDBC-backed entity through GraphQL by building its paged and by-id queries, its
 * optional create/update/patch/delete mutations and an optional export subscription. It also turns
 * where, filter, sort and page arguments into database criteria. Subclasses pick the operations
 * through generateQueries, generateMutations and generateExportSubscription, and must override the
 * matching hooks, which otherwise throw; get is abstract and supplies the page data. A page fetch
 * merges the where and filter arguments and validates them with QueryCriteriaProcesser. It then
 * builds order-by and where criteria on top of the definition's initial criteria, using a column
 * getter that maps GraphQL field names to FlexDBColumn, and can prepend requested "includeItems"
 * rows to the first page.
 */
package jaltenix.fd.model2.graphql.graph.jdbc;

import com.google.common.base.CaseFormat;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.execution.OrderByCriteriaGenerator;
import jaltenix.fd.model2.graphql.execution.QueryCriteriaGenerator;
import jaltenix.fd.model2.graphql.execution.QueryCriteriaProcesser;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.NestedQueryFilter;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.PageQueryGetter;
import jaltenix.fd.model2.graphql.interfaces.TableColumnGetter;
import jaltenix.fd.model2.graphql.pojo.GraphqlExtendField;
import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.pojo.GraphqlSort;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
import jaltenix.fd.model2.graphql.schema.enums.WhereTypeEnum;
import jaltenix.fd.model2.graphql.schema.input.FilterInput;
import jaltenix.fd.model2.graphql.schema.input.PageInput;
import jaltenix.fd.model2.graphql.schema.input.SortInput;
import jaltenix.fd.model2.graphql.schema.input.WhereInput;
import jaltenix.fd.model2.graphql.schema.mutation.CreateMutation;
import jaltenix.fd.model2.graphql.schema.mutation.DeleteMutation;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.mutation.PatchMutation;
import jaltenix.fd.model2.graphql.schema.mutation.UpdateMutation;
import jaltenix.fd.model2.graphql.schema.query.ByIdQuery;
import jaltenix.fd.model2.graphql.schema.query.PageQuery;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.subscription.Subscription;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.model2.suggestions.FlexReflectionUtils;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.execution.DataFetcherResult;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * Base graph for one pojo type T whose primary key has type K; K is the id type handed to update,
 * patch and delete.
 */
public abstract class BaseJDBCGraph<T extends Serializable, K> extends BaseGraph<T,K> implements NestedQueryFilter {

  /**
   * ALL yields the paged plural query and BY_ID the single-item query keyed by primary key.
   */
  protected enum JdbcQueries {ALL, BY_ID}

  /**
   * Each listed value yields one mutation per union subtype, or one mutation for the graph when
   * there is no union type.
   */
  protected enum JdbcMutations {CREATE, UPDATE, PATCH, DELETE}

  protected BaseJDBCGraph() {}

  /* PUBLIC */

  @Override
  public List<Mutation> getMutations() {
    List<Mutation> mutations = new ArrayList<>();

    // Example: a union with entries "FooDataObject" and "Bar" and generateMutations returning
    // CREATE and DELETE gives four mutations, keyed Foo, Bar, Foo, Bar in that order.
    for (JdbcMutations mutate : generateMutations()) {
      if (getUnionType() != null) {
        for (Map.Entry<String, Class<? extends Object>> entry : getUnionType().getClassTypes().entrySet()) {
          // Sub-type could have 'DataObject' appended to it. Get rid of that
          String key = entry.getKey().replace("DataObject", "");
          switch (mutate) {
            case CREATE:
              // The casts are unchecked; the subtype class only shapes the input type, and the
              // parsed input still reaches create as T.
              Mutation create = new CreateMutation<Serializable>(key, getUnionType().getType(entry.getKey()), (Class<Serializable>) entry.getValue(), createInput -> create((T) createInput));
              mutations.add(create);
              break;
            case UPDATE:
              Mutation update = new UpdateMutation<K, Serializable>(key, getUnionType().getType(entry.getKey()), (Class<Serializable>) entry.getValue(), (id, updateInput) -> update((K) id, (T) updateInput), getPrimaryKeyGraphType());
              mutations.add(update);
              break;
            case PATCH:
              Mutation patch = new PatchMutation<K, Serializable>(key, getUnionType().getType(entry.getKey()), (Class<Serializable>) entry.getValue(), (id, updateInput) -> patch((K) id, (T) updateInput), getPrimaryKeyGraphType());
              mutations.add(patch);
              break;
            case DELETE:
              Mutation delete = new DeleteMutation<Serializable>(key, getUnionType().getType(entry.getKey()), id -> delete((K) id), getPrimaryKeyGraphType());
              mutations.add(delete);
              break;
          }
        }
      } else {
        // Without a union type, the overridable factory methods below build each mutation, so a
        // subclass can replace one kind without touching this loop.
        switch (mutate) {
          case CREATE:
            mutations.add(getCreateMutation());
            break;
          case UPDATE:
            mutations.add(getUpdateMutation());
            break;
          case PATCH:
            mutations.add(getPatchMutation());
            break;
          case DELETE:
            mutations.add(getDeleteMutation());
            break;
        }
      }
    }

    return mutations;
  }

  protected Mutation getCreateMutation() {
    return new CreateMutation<T>(getGraphKey(), getGraphType(), getPojoClass(), createInput -> create(createInput));
  }
  protected Mutation getUpdateMutation() {
    return new UpdateMutation<K, T>(getGraphKey(), getGraphType(), getPojoClass(), (id, updateInput) -> update((K) id, updateInput), getPrimaryKeyGraphType());
  }
  protected Mutation getPatchMutation() {
    return new PatchMutation<K, T>(getGraphKey(), getGraphType(), getPojoClass(), (id, updateInput) -> patch((K) id, updateInput), getPrimaryKeyGraphType());
  }
  protected Mutation getDeleteMutation() {
    return new DeleteMutation<T>(getGraphKey(), getGraphType(), id -> delete((K) id), getPrimaryKeyGraphType());
  }

  @Override
  public List<Query>  getQueries() {
    List<Query> queries = new ArrayList<>();
    for (JdbcQueries query : generateQueries()) {
      switch (query) {
        case ALL:
          // The paged query is an anonymous PageQuery so that it can add the includeItems
          // argument, offered only when BY_ID is also generated.
          Query allQuery = new PageQuery(getPluralGraphName(), getGraphType(), getPageFetcher()) {
            @Override
            public List<GraphQLArgument> getAdditionalArgs() {
              if (generateQueries().contains(JdbcQueries.BY_ID)) {
                return Arrays.asList(GraphQLArgument.newArgument().name("includeItems").description("A where clause of items that always get returned in addition to what's returned from the query based on other arguments").type(GraphQLList.list(WhereInput.INPUT_TYPE)).build());
              }

              return Collections.emptyList();
            }
          };
          queries.add(allQuery);
          break;
        case BY_ID:
          queries.add(new ByIdQuery(getGraphKey(), getGraphType(), getPrimaryKeyGraphType()));
          break;
      }
    }
    return queries;
  }

  @Override
  public List<Subscription<T>> getSubscriptions() {
    // Default is false, so no subscription exists unless a subclass opts in and also overrides
    // getExportStreamFromCriteria.
    if (!generateExportSubscription()) return Collections.emptyList();

    Subscription<T> s = new Subscription<>() {

      @Override
      public String getName() {
        // Example: a plural graph name "widgets" gives the subscription field "widgetsExport".
        return String.format("%sExport", getPluralGraphName());
      }

      @Override
      public String getDescription() {
        return null;
      }

      @Override
      public List<GraphQLArgument> getArgs() {
        List<GraphQLArgument> args = new ArrayList<>();
        args.add(WhereInput.newArg(false));
        args.add(FilterInput.newArg(false));
        args.add(SortInput.newArg(false, true));
        return args;
      }

      @Override
      public GraphQLOutputType getOutput() {
        return getGraphType();
      }

      @Override
      public DataFetcher<Publisher<T>> getDataFetcher() {
        return subDataFetcher();
      }

    };

    return Arrays.asList(s);
  }

  /**
   * Builds the export fetcher. It parses where, sort and filter from the request, falls back to
   * the where clauses when no filter is given, validates the filters, and hands the resulting
   * criteria to getExportStreamFromCriteria.
   */
  protected DataFetcher<Publisher<T>> subDataFetcher() {
    return new DataFetcher<>() {
      @Override
      public Publisher<T> get(DataFetchingEnvironment pDataFetchingEnvironment) throws Exception {
        List<GraphqlWhere> whereArg = WhereInput.parseInput(pDataFetchingEnvironment);
        List<GraphqlSort> sortArg = SortInput.parseInput(pDataFetchingEnvironment);
        List<GraphqlFilter> filterArg = FilterInput.parseInput(pDataFetchingEnvironment);

        FlexDBOrderByCriteria initialOrderBy = null;
        FlexDBQueryCriteria initialQuery = null;

        // Only FlexDBTable and FlexDBQuery definitions can supply starting criteria; any other
        // definition type fails the request.
        if (getJDBCDef() instanceof FlexDBTable) {
          initialOrderBy = ((FlexDBTable) getJDBCDef()).createOrderByCriteria();
          initialQuery = ((FlexDBTable) getJDBCDef()).createQueryCriteria();
        } else if (getJDBCDef() instanceof FlexDBQuery) {
          initialOrderBy = ((FlexDBQuery) getJDBCDef()).createOrderByCriteria();
          initialQuery = ((FlexDBQuery) getJDBCDef()).createQueryCriteria();
        } else {
          throw new FlexGraphQLException("Error generating initial sort and query criteria", "FDGQL_INTERNAL_CONFIG_ERROR");
        }

        if (FlexCommonUtils.isEmpty(filterArg)) {
          filterArg = GraphqlFilter.fromWhere(whereArg);
        }
        QueryCriteriaProcesser processer = new QueryCriteriaProcesser(filterArg, pDataFetchingEnvironment);
        List<GraphqlFilter> updatedFilters = processer.process(getTypeName());
        // When the processor rejects the filters, the fetcher returns null instead of a publisher.
        if (updatedFilters == null) return null;  // TODO handle this and errors
        FlexDBOrderByCriteria orderBy = new OrderByCriteriaGenerator(getColumnGetter()).generate(sortArg, initialOrderBy);
        FlexDBQueryCriteria whereQuery = new QueryCriteriaGenerator(getColumnGetter()).generate(filterArg, initialQuery);
        return getExportStreamFromCriteria(whereQuery, orderBy, pDataFetchingEnvironment);
      }
    };
  }

  /**
   * Default throws, so enabling generateExportSubscription without overriding this makes every
   * export request fail.
   */
  protected Publisher<T> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, DataFetchingEnvironment pDataFetchingEnvironment) {
    throw new FlexGraphQLException("Method not implemented", "FDGQL_INTERNAL_CONFIG_ERROR");
  }

  protected Boolean generateExportSubscription() {
    return false;
  }

  /**
   * By default both the paged and by-id queries are exposed.
   */
  protected List<JdbcQueries> generateQueries() {
    return Arrays.asList(JdbcQueries.ALL, JdbcQueries.BY_ID);
  }

  /**
   * By default no mutations are exposed.
   */
  protected List<JdbcMutations> generateMutations() {
    return Collections.emptyList();
  }

  @Override
  public List<GraphRelationship> getRelationships() {
    // By default the graph declares no relationships to other graphs.
    return Collections.emptyList();
  }

  /* PROTECTED */

  protected T create(T pInput) {
    // Called from the create mutation lambda; throws until a subclass overrides it, as do update,
    // patch and delete below.
    throw new FlexGraphQLException("Method not implemented", "FDGQL_INTERNAL_CONFIG_ERROR");
  }

  protected T update(K pId, T pInput) {
    throw new FlexGraphQLException("Method not implemented", "FDGQL_INTERNAL_CONFIG_ERROR");
  }

  protected T patch(K pId, T pInput) {
    throw new FlexGraphQLException("Method not implemented", "FDGQL_INTERNAL_CONFIG_ERROR");
  }

  protected K delete(K pId) {
    throw new FlexGraphQLException("Method not implemented", "FDGQL_INTERNAL_CONFIG_ERROR");
  }

  /**
   * Supplies one page of results for the given paging, where and order-by criteria; getPageFetcher
   * calls it once for the regular page and again for includeItems.
   */
  protected abstract PaginatedResponse get(FlexPageInput pagePArg, FlexDBQueryCriteria whereQuery, FlexDBOrderByCriteria orderBy, DataFetchingEnvironment dataFetchingEnvironment);

  /**
   * Adapts this graph's get to PageQueryGetter, bound to this graph's own definition and pojo
   * class.
   */
  protected PageQuery.GetPageFetcher getPageFetcher() {
    return getPageFetcher(new PageQueryGetter() {
      @Override
      public PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return BaseJDBCGraph.this.get(pPageData, pQuery, pOrderBy, pDataFetchingEnvironment);
      }
    }, getJDBCDef(), getPojoClass());
  }

  /**
   * Each call creates fresh criteria from the definition, so a fetch can add to them without
   * affecting later requests.
   */
  protected FlexDBQueryCriteria getQueryCriteriaFromDef(FlexJDBCDef pDef) {
    if (pDef instanceof FlexDBTable) {
      return ((FlexDBTable) pDef).createQueryCriteria();
    } else if (pDef instanceof FlexDBQuery) {
      return ((FlexDBQuery) pDef).createQueryCriteria();
    } else {
      throw new FlexGraphQLException("Error generating initial sort and query criteria", "FDGQL_INTERNAL_CONFIG_ERROR");
    }
  }

  protected FlexDBOrderByCriteria getOrderByCriteriaFromDef(FlexJDBCDef pDef) {
    if (pDef instanceof FlexDBTable) {
      return ((FlexDBTable) pDef).createOrderByCriteria();
    } else if (pDef instanceof FlexDBQuery) {
      return ((FlexDBQuery) pDef).createOrderByCriteria();
    } else {
      throw new FlexGraphQLException("Error generating initial sort and query criteria", "FDGQL_INTERNAL_CONFIG_ERROR");
    }
  }

  /**
   * Builds the paged-query fetcher for any definition and pojo class, so callers can reuse it with
   * a different getter or definition.
   */
  protected PageQuery.GetPageFetcher getPageFetcher(PageQueryGetter pPageGetter, FlexJDBCDef pJdbcDef, Class pPojoClass) {
    return (pPageArg, pQueryArg, pSortArg, pFilterArg, pDataFetchingEnvironment) -> {
      FlexDBOrderByCriteria initialOrderBy = getOrderByCriteriaFromDef(pJdbcDef);
      FlexDBQueryCriteria initialQuery = getQueryCriteriaFromDef(pJdbcDef);
      // With no filter argument, all where clauses are converted; otherwise only the first
      // converted where filter is appended, which requires pFilterArg to be a mutable list.
      if (FlexCommonUtils.isEmpty(pFilterArg)) {
        pFilterArg = GraphqlFilter.fromWhere(pQueryArg);
      } else if (FlexCommonUtils.isNotEmpty(pQueryArg)) {
        pFilterArg.add(GraphqlFilter.fromWhere(pQueryArg).get(0));
      }
      // If includeItems was part of the query, make sure we don't return duplicates
      List<GraphqlWhere> includeItems = WhereInput.parseInput(pDataFetchingEnvironment, "includeItems");
      // Only the first includeItems entry is used, and its value is a comma-separated list; its
      // type is switched to ne so the regular query excludes those rows and none appear twice.
      if (FlexCommonUtils.isNotEmpty(includeItems) && FlexCommonUtils.isNotEmpty(includeItems.get(0).getValue())) {
        includeItems.get(0).setType(WhereTypeEnum.ne);
        // Example: a value of "a,b,c" gives an includeCount of 3.
        int includeCount = includeItems.get(0).getValue().split(",").length;

        pFilterArg.add(GraphqlFilter.fromWhere(includeItems).get(0));

        FlexPageInput pageArg = PageInput.parseInput(pDataFetchingEnvironment);
        // Example: limit 10, offset 0, includeCount 3 gives limit 7. With offset 2 the limit
        // becomes 10+2-3 = 9. With offset 20 the condition fails and the limit stays 10.
        if (pageArg != null && includeCount > pPageArg.getOffset()) {
          // Shrink the limit to leave room on the page for the include list items
          pPageArg.setLimit(Math.max(0, pPageArg.getLimit() + pPageArg.getOffset() - includeCount));
        }
        // Shifts later pages back by the include count, since those rows took slots on the first
        // page; example: offset 20 with 3 included becomes 17, and offset 2 becomes 0.
        if (pPageArg.getOffset() != 0) pPageArg.setOffset(Math.max(0, pPageArg.getOffset() - includeCount));
      }
      QueryCriteriaProcesser processer = new QueryCriteriaProcesser(pFilterArg, pDataFetchingEnvironment);
      List<GraphqlFilter> updatedFilters = processer.process(getTypeName());
      // A validation failure returns an empty page carrying the processor's errors instead of
      // throwing.
      if (updatedFilters == null)
        return DataFetcherResult.newResult().data(new PaginatedResponse<>(new ArrayList<>())).errors(processer.getErrors()).build();
      FlexDBOrderByCriteria orderBy = new OrderByCriteriaGenerator(getColumnGetter(pJdbcDef, pPojoClass)).generate(pSortArg, initialOrderBy);
      // The where criteria are built from the processed filters, and both generators start from
      // the definition's initial criteria.
      FlexDBQueryCriteria whereQuery = new QueryCriteriaGenerator(getColumnGetter(pJdbcDef, pPojoClass)).generate(updatedFilters, initialQuery);

      PaginatedResponse getResponse = null;
      try {
        // Regular page fetch, using the limit and offset possibly adjusted above.
        getResponse = pPageGetter.get(pPageArg, whereQuery, orderBy, pDataFetchingEnvironment);
        if (FlexCommonUtils.isNotEmpty(includeItems) && FlexCommonUtils.isNotEmpty(includeItems.get(0).getValue())) {
          // When the include list takes up the whole page, drop the regular results
          if (pPageArg.getLimit() == 0) getResponse.setItems(new ArrayList<>());

          // Now we need to query for the items in includeItems and add to them to the results we got
          boolean resetInternalExecFlag = false;
          try {
            // The internal-execution flag is set only if not already active, and is ended in the
            // finally block only by the call that set it, so an outer caller's flag is left
            // untouched.
            if (!FlexDeployContext.singleton().isInternalExecution()) {
              resetInternalExecFlag = true;
              FlexDeployContext.singleton().initiateInternalExecution();
            }
            FlexPageInput pageArg = PageInput.parseInput(pDataFetchingEnvironment);
            // Switches the same where back to eq so the second fetch returns exactly the requested
            // rows, with default paging and the definition's default ordering.
            includeItems.get(0).setType(WhereTypeEnum.eq);
            FlexDBQueryCriteria includeWhere = new QueryCriteriaGenerator(getColumnGetter(pJdbcDef, pPojoClass)).generate(GraphqlFilter.fromWhere(includeItems), getQueryCriteriaFromDef(pJdbcDef));
            PaginatedResponse<T> includedItems = pPageGetter.get(new FlexPageInput(), includeWhere, getOrderByCriteriaFromDef(pJdbcDef), pDataFetchingEnvironment);
            getResponse = new PaginatedResponse<T>(getResponse);
            // Included rows go in front of the regular items only on the first page, offset 0.
            if (pageArg != null && pageArg.getOffset() == 0) {
              getResponse.getItems().addAll(0, includedItems.getItems());
            }
            // The total is raised by the number of included rows only when totalCount was selected
            // and the getter returned one.
            if (pDataFetchingEnvironment.getSelectionSet().contains("totalCount") && getResponse.getTotalCount() != null) {
              getResponse.setTotalCount(getResponse.getTotalCount() + includedItems.getItems().size());
            }
          } finally {
            if (resetInternalExecFlag) {
              FlexDeployContext.singleton().endInternalExecution();
            }
          }
        }
      } catch (Exception e) {
        // A failure in either fetch goes to handleAPIException; the result then carries whatever
        // getResponse held at that point, possibly null.
        handleAPIException(e);
      }
      return DataFetcherResult.newResult().data(getResponse).build();
    };
  }

  protected List<GraphqlExtendField> getExtendedFields() {
    // By default the graph adds no extended fields.
    return Collections.emptyList();
  }

  @Override
  public TableColumnGetter getColumnGetter() {
    // Column lookup bound to this graph's own definition and pojo class.
    return getColumnGetter(getJDBCDef(), getPojoClass());
  }

  /**
   * Resolves a GraphQL field to a column in three steps, stopping at the first that finds one.
   * First it looks for a pojo getter whose name after "get" matches the field ignoring case and
   * carries a non-empty dbCol annotation. Then it tries the field as an upper-camel attribute
   * name, and finally as a raw column name. Example: "createdOn" tries getCreatedOn's dbCol, then
   * attribute "CreatedOn", then column "createdOn". A null pojo class skips the first step.
   */
  public TableColumnGetter getColumnGetter(FlexJDBCDef pJDBCDef, Class pPojoClass) {
    return new TableColumnGetter() {
      @Override
      public FlexDBColumn get(String pField) {
        FlexDBColumn col = null;

        if (pPojoClass != null) {
          for (Method m : FlexReflectionUtils.getAllMethods(pPojoClass)) {
            if (m.getName().startsWith("get")) {
              if (pField.toLowerCase().equals(m.getName().toLowerCase().substring(3))) {
                GraphQueryFieldMeta meta = m.getAnnotation(GraphQueryFieldMeta.class);
                if (meta != null) {
                  if (FlexCommonUtils.isNotEmpty(meta.dbCol())) {
                    col = pJDBCDef.getColumnDefByAttributeName(meta.dbCol());
                    break;
                  }
                }
              }
            }
          }
        }

        // Try the field name converted to upper camel case
        if (col == null) col = pJDBCDef.getColumnDefByAttributeName(CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, pField));

        // Try to get it by db naming as a last resort
        if (col == null) col = pJDBCDef.getColumnDefByColumnName(pField);

        // Null when no step matched; callers must handle an unknown field.
        return col;
      }
    };
  }

  @Override
  public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
    // No join key is provided for any source type or key.
    return null;
  }
}
