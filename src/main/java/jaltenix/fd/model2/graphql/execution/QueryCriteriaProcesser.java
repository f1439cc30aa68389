/*
 * Rewrites GraphQL filters so that where clauses on dotted fields become joins into other
 * JDBC-backed graphs. process groups each filter's dotted clauses by their first path segment and
 * hands each group to parseNestedWheres. That method recurses through a fresh processor for the
 * target graph and turns the result into one eq clause on the join key, carrying generated nested
 * criteria. A second pass resolves clauses that have inner wheres the same way, keyed by the first
 * segment of their value. Graphs are looked up first by key in the schema registry, then through
 * the current selection set, and problems are gathered for getErrors.
 */
package jaltenix.fd.model2.graphql.execution;

import jaltenix.fd.model2.graphql.FlexGraphQLSchema;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.NestedQueryFilter;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.pojo.GraphqlFilter;
import jaltenix.fd.model2.graphql.pojo.GraphqlWhere;
import jaltenix.fd.model2.graphql.schema.enums.FilterJoinEnum;
import jaltenix.fd.model2.graphql.schema.enums.WhereTypeEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.ErrorClassification;
import graphql.GraphQLError;
import graphql.language.SourceLocation;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.DataFetchingFieldSelectionSet;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLType;
import graphql.schema.SelectedField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryCriteriaProcesser {

	private static final String CLZ_NAM = QueryCriteriaProcesser.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	List<GraphqlFilter> mFilters;
	DataFetchingEnvironment mEnvironment;
	/**
	 * Collects this processor's errors, plus those of a nested processor whenever it returns null;
	 * read it through getErrors after process.
	 */
	List<GraphQLError> mErrors = new ArrayList<>();

	public QueryCriteriaProcesser(List<GraphqlFilter> pFilters, DataFetchingEnvironment pEnvironment) {
		mFilters = pFilters;
		mEnvironment = pEnvironment;
	}

	public List<GraphQLError> getErrors() {
		return mErrors;
	}

	/**
	 * Changes the passed filters and their where objects in place and returns the same list, or
	 * returns null as soon as any nested group cannot be resolved; filters already handled before
	 * that point stay rewritten.
	 */
	public List<GraphqlFilter> process(String pSourceTypeName) {
		final String methodName = "process";
		LOG.logFineEntering(methodName, pSourceTypeName);
		for (GraphqlFilter filter : mFilters) {
			Map<String, List<GraphqlWhere>> nestedWheres = new HashMap<>();
			List<GraphqlWhere> topLevelWhere = new ArrayList<>();
			for (GraphqlWhere where : filter.getWhere()) {
				// For example, field orders.items.sku is grouped under orders and rewritten to
				// items.sku, so the nested processor sees items as its own nested key; splitting
				// with limit 2 keeps every later dot.
				if (where.getField().contains(".")) {
					String key = where.getField().split("\\.")[0];
					List<GraphqlWhere> keyedWheres = nestedWheres.get(key);
					if (keyedWheres == null) {
						keyedWheres = new ArrayList<>();
						nestedWheres.put(key, keyedWheres);
					}
					where.setField(where.getField().split("\\.", 2)[1]);
					keyedWheres.add(where);
				} else {
					topLevelWhere.add(where); // add any where clauses which are not nested to the top-level filter
				}
			}

			nestedWheres.keySet().stream().forEach(nestedKey -> {
				GraphqlWhere nestedWhere = parseNestedWheres(nestedKey, nestedWheres.get(nestedKey), filter.getJoinBy(), pSourceTypeName);

				// A returned where is kept only if it is an empty or nempty check or carries
				// nested criteria; any other is dropped from the filter.
				if (nestedWhere == null) {
					topLevelWhere.add(null); // if a nested where is invalid, add null so processing short-circuits below
				} else if ((nestedWhere.getType() != null
						&& (nestedWhere.getType() == WhereTypeEnum.empty || nestedWhere.getType() == WhereTypeEnum.nempty))
						|| nestedWhere.getNestedCriteria() != null) {
					topLevelWhere.add(nestedWhere); // keep nested wheres that carry an emptiness check or nested criteria
				}
			});

			if (topLevelWhere.contains(null)) {
				// short-circuit, a nested query was invalid
				return null;
			}
			filter.setWhere(topLevelWhere);
		}

		for (GraphqlFilter filter : mFilters) {
			for (GraphqlWhere where : filter.getWhere()) {
				if (where.getInnerWhere() != null) {
					// The first dot segment of the value, not of the field, names the graph that
					// the inner where list is compiled against.
					String[] valueParts = where.getValue().split("\\.");
					String key = valueParts[0];

					NestedQueryFilter graph = getQueryFilterFromKey(key);

					if (graph == null) {
						String msg = String.format("No graph found for key %s. Removing invalid where clause", key);
						LOG.logWarning(methodName, msg);
						addError(msg);
						// The clause stays in the filter without nested criteria; only the error
						// and the warning record the failure.
						continue;
					}

					GraphqlFilter innerFilter = new GraphqlFilter();
					innerFilter.setWhere(where.getInnerWhere());
					FlexDBQueryCriteria crit = getNestedCriteria(Arrays.asList(innerFilter), graph);
					where.setNestedCriteria(crit);
				}
			}
		}

		return mFilters;
	}

	/**
	 * Returns null when no graph matches key, when the recursive process fails, or when the graph
	 * gives no join key for the source type; otherwise the where compares the join key's primary
	 * source key field with eq against the nested criteria.
	 */
	private GraphqlWhere parseNestedWheres(String key, List<GraphqlWhere> wheres, FilterJoinEnum pJoinBy, String pSourceTypeName) {
		final String methodName = "parseNestedWheres";
		NestedQueryFilter graph = getQueryFilterFromKey(key);

		if (graph == null) {
			LOG.logWarning(methodName, String.format("Couldn't find graph for key %s", key));
			return null;
		}

		GraphqlFilter filter = new GraphqlFilter();
		filter.setJoinBy(pJoinBy);
		filter.setWhere(wheres);

		List<GraphqlFilter> filters = Arrays.asList(filter);

		QueryCriteriaProcesser processer = new QueryCriteriaProcesser(filters, mEnvironment);
		// Passing the nested graph's type name makes that graph the source type for any deeper
		// dotted fields.
		List<GraphqlFilter> updatedFilters = processer.process(graph.getTypeName());
		if (updatedFilters == null) {
			if (processer.getErrors().size() > 0) {
				mErrors.addAll(processer.getErrors());
			}
			return null;
		}

		GraphqlWhere newWhere = new GraphqlWhere();
		if (graph.getJoinKey(pSourceTypeName, key) == null) {
			addError(String.format("Graph %s was used in a nested query but has not implemented getJoinKey", graph.getClass().getSimpleName()));
			LOG.logWarning(methodName, "Graph {0} was used in a nested query but has not implemented getJoinKey", graph.getClass().getSimpleName());
			return null;
		}

		NestedJoinKey joinKey = graph.getJoinKey(pSourceTypeName, key);
		newWhere.setField(joinKey.getPrimarySourceKey());
		newWhere.setType(WhereTypeEnum.eq);
		newWhere.setNestedCriteria(getNestedCriteria(updatedFilters, graph));
		newWhere.setJoinKey(joinKey);

		return newWhere;
	}

	private FlexDBQueryCriteria getNestedCriteria(List<GraphqlFilter> pFilters, NestedQueryFilter pNestedFilterImpl) {
		FlexDBQueryCriteria crit = null;
		// crit stays null when the JDBC definition is neither a table nor a generated query, and
		// it is still handed to the generator.
		if (pNestedFilterImpl.getJDBCDef() instanceof FlexDBTable) {
			crit = ((FlexDBTable<?>)pNestedFilterImpl.getJDBCDef()).createQueryCriteria();
		} else if (pNestedFilterImpl.getJDBCDef() instanceof FlexDBGeneratedQuery) {
			crit = ((FlexDBGeneratedQuery<?>)pNestedFilterImpl.getJDBCDef()).createQueryCriteria();
		}

		FlexDBQueryCriteria nestedCriteria = new QueryCriteriaGenerator(pNestedFilterImpl.getColumnGetter())
				.generate(pFilters, crit);

		return nestedCriteria;
	}

	private void addError(String message) {

		GraphQLError error = new GraphQLError() {

			@Override
			public String getMessage() {
				return message;
			}

			@Override
			public List<SourceLocation> getLocations() {
				return Collections.emptyList();
			}

			@Override
			public ErrorClassification getErrorType() {
				return null;
			}
		};
		mErrors.add(error);
	}

	private NestedQueryFilter getQueryFilterFromKey(String key) {

		BaseJDBCGraph<?, ?> fromKey = FlexGraphQLSchema.getJDBCGraphFromKey(key);
		if (fromKey != null) {
			return fromKey;
		}

		DataFetchingFieldSelectionSet selectionSet = mEnvironment.getSelectionSet();
		List<SelectedField> nodeFields = selectionSet.getFields(String.format("**/%s", key));

		for (SelectedField field : nodeFields) {
			GraphQLObjectType type = getObjectTypeFromField(field.getType());
			if (type != null) {
				return FlexGraphQLSchema.getJDBCGraphFromDataType(type.getName());
			}
		}

		return null;
	}

	/**
	 * Unwraps non-null and list wrappers recursively, so [Order!]! gives Order; any other type,
	 * such as a scalar, enum or interface, is logged and yields null.
	 */
	private GraphQLObjectType getObjectTypeFromField(GraphQLType field) {

		final String methodName = "getObjectTypeFromField";
		GraphQLType type = field;
		if (type instanceof GraphQLObjectType) {
			return (GraphQLObjectType) type;
		} else if (type instanceof GraphQLNonNull) {
			return getObjectTypeFromField(((GraphQLNonNull) type).getWrappedType());
		} else if (type instanceof GraphQLList) {
			return getObjectTypeFromField(((GraphQLList) type).getOriginalWrappedType());
		} else {
			LOG.logWarning(methodName, "Found unknown type {0} while getting object type", type.getClass().getSimpleName());
		}

		return null;
	}
}
