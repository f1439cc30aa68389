/*
 * Runs GraphQL operations against the shared schema from FlexGraphQLSchema.singleton(). execute
 * and subscribe each build a new GraphQL engine with FlexGraphQLExceptionHandler and a complexity
 * cap of 200, then pass it to executeGraphql. executeGraphql creates a per-request
 * FlexGraphQLContext and DataLoaderRegistry and runs the operation. execute hands back the result
 * with any errors left inside it, while subscribe throws when errors exist and otherwise returns
 * the result data as a Publisher.
 */
package jaltenix.fd.model2.graphql;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.analysis.MaxQueryComplexityInstrumentation;
import graphql.execution.AsyncExecutionStrategy;
import graphql.execution.DataFetcherExceptionHandlerParameters;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.execution.DataFetcherResult;
import graphql.execution.ExecutionContext;
import graphql.execution.SubscriptionExecutionStrategy;
import graphql.schema.DataFetchingEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.dataloader.BatchLoaderContextProvider;
import org.dataloader.DataLoader;
import org.dataloader.DataLoaderOptions;
import org.dataloader.DataLoaderRegistry;
import org.reactivestreams.Publisher;

/**
 * Jaltenix GraphQL wrapper. This is used for responding to main Jaltenix Deploy graphql requests and subscriptions
 */
public class FlexGraphQL {

	private static final String CLZ_NAM = FlexGraphQL.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public static Publisher<ExecutionResult> subscribe(String pQuery, Map<String, Object> pVariables) {
		String methodName = "subscribe";
		LOG.logFinerEntering(methodName);
		LOG.logFinest(methodName, "Subscribing to graphql: {0} with vars {1}", pQuery, pVariables);

		// The subscription strategy makes a subscription operation resolve to a Publisher as its
		// data, and the instrumentation rejects operations whose computed complexity exceeds 200.
		GraphQL graphQL = GraphQL.newGraphQL(FlexGraphQLSchema.singleton().getSchema())
				.defaultDataFetcherExceptionHandler(new FlexGraphQLExceptionHandler())
				.subscriptionExecutionStrategy(new SubscriptionExecutionStrategy())
				.instrumentation(new MaxQueryComplexityInstrumentation(200)).build();

		ExecutionResult executionResult = executeGraphql(graphQL, pQuery, pVariables);
		// Errors from the initial execution are joined into one GraphQLException, so a caller does
		// not get a Publisher when execution reported errors.
		FlexGraphQLUtils.validateGraphqlResponse(executionResult);
		LOG.logFinerExiting(methodName, executionResult.isDataPresent());
		return executionResult.getData();
	}

	/**
	 * Execute the given query and variables
	 * 
	 * @param pQuery
	 * @param pVariables
	 * @return
	 */
	public static ExecutionResult execute(String pQuery, Map<String, Object> pVariables) {
		String methodName = "execute";
		LOG.logFinerEntering(methodName);

		LOG.logFinest(methodName, "Executing graphql: {0} with vars {1}", pQuery, pVariables);

		// Used only for mutations: a failing data fetcher's throwable is passed to
		// FlexGraphQLExceptionHandler, and the field is completed from the handler's errors
		// instead of failing the whole operation.
		AsyncExecutionStrategy mutationStrategy = new AsyncExecutionStrategy() {

			@Override
			protected <T> CompletableFuture<T> handleFetchingException(ExecutionContext pExecutionContext,
					DataFetchingEnvironment pDataFetchingEnvironment, Throwable pThrowable) {
				CompletableFuture<DataFetcherExceptionHandlerResult> future = new FlexGraphQLExceptionHandler()
						.handleException(
								DataFetcherExceptionHandlerParameters.newExceptionParameters()
										.dataFetchingEnvironment(pDataFetchingEnvironment).exception(pThrowable)
										.build());

				// The DataFetcherResult carries only the handler's errors and no data, so the
				// failed field resolves to null with those errors attached.
				return (CompletableFuture<T>) future.thenApply(
						handlerResult -> DataFetcherResult.newResult().errors(handlerResult.getErrors()).build());
			}
		};

		// Queries keep the default strategy, where the same handler applies through
		// defaultDataFetcherExceptionHandler.
		GraphQL graphQL = GraphQL.newGraphQL(FlexGraphQLSchema.singleton().getSchema())
				.defaultDataFetcherExceptionHandler(new FlexGraphQLExceptionHandler()).mutationExecutionStrategy(mutationStrategy)
				.instrumentation(new MaxQueryComplexityInstrumentation(200)).build();

		ExecutionResult executionResult = executeGraphql(graphQL, pQuery, pVariables);

		LOG.logFinerExiting(methodName, executionResult.isDataPresent());
		return executionResult;
	}

	private static ExecutionResult executeGraphql(GraphQL pGraphql, String pQuery, Map<String, Object> pVariables) {
		// Note: All requests MUST re-create a dataloader registry. Failure to do so
		// will
		// cause all requests to re-use the dataloaders and return stale (or null) data
		DataLoaderRegistry registry = new DataLoaderRegistry();
		// The user profile and subject are captured once, at execution start, and held in the
		// context for the whole request.
		FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();

		/**
		 * Create a new instance of the context for this request. This must be done for
		 * every request to provide separation between other concurrent
		 * requests
		 */
		final FlexGraphQLContext context = new FlexGraphQLContext(userProfile, FlexDeployCommonUtils.getSubject());

		// With caching on, a repeated key within one request reuses the loader's earlier result
		// instead of calling the batch function again. The provider gives every batch function
		// this request's context.
		DataLoaderOptions loaderOptions = DataLoaderOptions.newOptions()
				.setCachingEnabled(true).setBatchLoaderContextProvider(new BatchLoaderContextProvider() {
					@Override
					public Object getContext() {
						return context;
					}
				});

		// Register the data loaders of each graph
		for (BaseGraph<?, ?> entity : FlexGraphQLSchema.graphs) {
			// Graphs register their loaders first, then standalone loaders are added under their
			// getKey, all sharing the same options.
			entity.registerDataLoader(registry, loaderOptions);
		}

		// Register all standalone data loaders
		FlexGraphQLSchema.dataLoaders.forEach(loader -> registry.register(loader.getKey(),
				DataLoader.newDataLoader(loader.getLoader(), loaderOptions)));

		if (pVariables == null) {
			pVariables = new HashMap<>();
		}

		// The same context object goes to both the ExecutionInput and the batch loaders, so data
		// fetchers and loaders see identical user and session data.
		ExecutionInput executionInput = ExecutionInput.newExecutionInput().context(context).query(pQuery)
				.variables(pVariables).dataLoaderRegistry(registry).build();

		ExecutionResult executionResult = pGraphql.execute(executionInput);
		return executionResult;
	}
}
