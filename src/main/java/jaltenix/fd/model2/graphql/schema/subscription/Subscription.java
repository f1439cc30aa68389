/*
 * Describes one GraphQL subscription field: its name, description, arguments, output type, and a
 * data fetcher that returns a Reactive Streams Publisher emitting values of T.
 */
package jaltenix.fd.model2.graphql.schema.subscription;

import graphql.schema.DataFetcher;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLOutputType;

import java.util.List;

import org.reactivestreams.Publisher;

public interface Subscription<T> {	
	
	public String getName();	
	
	public String getDescription();
	
	public List<GraphQLArgument> getArgs();
	
	public GraphQLOutputType getOutput();	
	
	public DataFetcher<Publisher<T>> getDataFetcher();
}
