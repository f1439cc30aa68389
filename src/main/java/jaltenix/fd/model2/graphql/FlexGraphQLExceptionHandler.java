package jaltenix.fd.model2.graphql;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.ExceptionWhileDataFetching;
import graphql.GraphQLError;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerParameters;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.execution.ResultPath;
import graphql.language.SourceLocation;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * Custom handler so we can provide the name and error of the form field that
 * caused the error as graphql error extensions
 * 
 */
public class FlexGraphQLExceptionHandler implements DataFetcherExceptionHandler {

	@Override
	public CompletableFuture<DataFetcherExceptionHandlerResult> handleException(
			final DataFetcherExceptionHandlerParameters pDataFetcherExceptionHandlerParameters) {
		
		// Runs on the common fork-join pool, not the fetching thread.
		return CompletableFuture.supplyAsync(new Supplier<DataFetcherExceptionHandlerResult>() {

			@Override
			public DataFetcherExceptionHandlerResult get() {
				ResultPath path = pDataFetcherExceptionHandlerParameters.getPath();
				GraphQLError error = null;
				Throwable t = pDataFetcherExceptionHandlerParameters.getException();
				
				/**
				 * Fast way of telling whether a field associated with the thrown exception is known
				 */
				if (t.getCause() instanceof FlexDeployAPIException) {
					FlexDeployAPIException apiExcep = (FlexDeployAPIException) t.getCause();
					String attrName = apiExcep.getErrorAttributeName();
					
					/*
					 * If there's an error attribute name, then the excep
					 * has a direct link to the field that caused it, so pass the name of the
					 * field so that the application can use it as it needs
					 */
					if (FlexCommonUtils.isNotEmpty(attrName)) {
						FlexGraphQLException flexError = new FlexGraphQLException(apiExcep.getMessage(), FlexGraphQLConstants.FIELD_VALIDATION_ERROR, apiExcep);
						
						/*
						 * Add extension of remote form field name so that it can be identified on the remote
						 */
						flexError.addExtension("formFieldName", attrName);
						// The attribute error may be null; it is added as an extension as it
						// stands.
						flexError.addExtension("formFieldError", apiExcep.getErrorAttributeError());	
						error = flexError;
						
					    return DataFetcherExceptionHandlerResult.newResult().error(error).build();
					}
				}
				
				/*
				 * Otherwise go with the full exception treatment since that's all that's really known
				 */
				SourceLocation sourceLocation = pDataFetcherExceptionHandlerParameters.getSourceLocation();
			    error = new ExceptionWhileDataFetching(path, t, sourceLocation);
			    return DataFetcherExceptionHandlerResult.newResult().error(error).build();

			}
		});
			
	}
}
