/*
 * Base for one GraphQL entity graph: subclasses supply the POJO class, graph key, queries,
 * mutations, relationships, primary-key extraction and a batch fetch by keys. The base builds the
 * schema output type on first use and caches it; a union type, if makeUnionType gives one,
 * replaces the POJO-based object type. registerDataLoader wires a batching DataLoader whose inner
 * loader calls back into the subclass's getIN and getPrimaryKey. handleAPIException turns backend
 * exceptions into FlexGraphQLException error codes.
 */
package jaltenix.fd.model2.graphql.graph;

import jaltenix.fd.model2.exceptions.FlexDeployConstraintViolationException;
import jaltenix.fd.model2.exceptions.FlexDeployOptimisticLockException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.dataloader.FlexGraphQLDataLoader;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.UnionType;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.subscription.Subscription;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLNamedOutputType;
import graphql.schema.GraphQLScalarType;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.dataloader.DataLoader;
import org.dataloader.DataLoaderOptions;
import org.dataloader.DataLoaderRegistry;

public abstract class BaseGraph<T extends Serializable, K> {
  private static final String CLZ_NAM = BaseGraph.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Cached schema type, null until the first getGraphType call fills it.
   */
  protected GraphQLNamedOutputType mGraphType = null; //See getGraphType...
  /**
   * When makeUnionType returns null this stays null, so makeUnionType runs again on every
   * getUnionType call.
   */
  protected UnionType mUnionType = null;

  protected BaseGraph(){

  }

  /**
   * Inner loader that forwards its key, batch fetch and key extraction to this graph's abstract
   * methods, so a subclass implements only those to get batching.
   */
  private FlexGraphQLDataLoader<T, K> mDataLoader = new FlexGraphQLDataLoader<T, K>() {
    @Override
    public String getKey() {
      return BaseGraph.this.getGraphKey();
    }

    @Override
    protected List<T> getIN(List<K> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
      return BaseGraph.this.getIN(pKeys, pDataFetchingEnvironment);
    }
    @Override
    public K getPrimaryKey(T pObject) {
      return BaseGraph.this.getPrimaryKey(pObject);
    }
  };

  /**
   * Builds once through makeGraphType, registers the result under getTypeName, and returns that
   * cached type on later calls.
   */
  public GraphQLNamedOutputType getGraphType() {
    if(mGraphType == null){
      mGraphType = SchemaUtils.registerObject(getTypeName(), makeGraphType());
    }

    return mGraphType;
  }

  /**
   * The union type takes precedence; otherwise the output object is derived from the POJO class
   * plus the relationships.
   */
  protected GraphQLNamedOutputType makeGraphType(){

    if(getUnionType() != null)
      return getUnionType().getUnionType();

    return SchemaUtils.registerOutputObject(getTypeName(), null, getPojoClass(), getRelationships());
  }

  /**
   * Each call wraps the same inner loader in a new DataLoader and registers it under the graph
   * key, so the registry is expected to be per request.
   */
  public void registerDataLoader(final DataLoaderRegistry registry, final DataLoaderOptions loaderOptions) {
    LOG.logFinest("registerDataLoader", "Registering dataloader for entity {0}", new Object[]{getGraphKey()});
    DataLoader<K, T> dataLoader = DataLoader.newDataLoader(mDataLoader.getLoader(), loaderOptions);
    registry.register(mDataLoader.getKey(), dataLoader);
  }

  /**
   * Uses the union name when a union exists, else the POJO's simple class name, e.g. a class
   * Environment gives "Environment".
   */
  public String getTypeName(){
    if(getUnionType() != null){
      return getUnionType().getName();
    }

    return getPojoClass().getSimpleName().toString();
  }

  /**
   * Only appends "s": key "project" gives "projects", but "class" would give "classs".
   */
  public String getPluralGraphName(){
    return getGraphKey().concat("s");
  }

  /**
   * Returns null by default; subclasses may override.
   */
  protected T getDefaultObject(K pKey) {
    return null;
  }

  public abstract Class<T> getPojoClass();

  public UnionType getUnionType(){
    if(mUnionType == null){
      mUnionType = makeUnionType();
    }

    return mUnionType;
  }

  public UnionType makeUnionType(){
    return null;
  }

  public abstract String getGraphKey();
  public abstract List<Query> getQueries();
  public abstract List<Mutation> getMutations();
  public abstract K getPrimaryKey(T obj);

  /**
   * No subscriptions unless a subclass overrides this.
   */
  public List<Subscription<T>> getSubscriptions() {
    return Collections.emptyList();
  }

  public abstract List<GraphRelationship> getRelationships();
  protected abstract List<T> getIN(List<K> pKeys, DataFetchingEnvironment pDataFetchingEnvironment);

  /**
   * Never returns normally: security, row-not-found, optimistic-lock and constraint exceptions map
   * to their own codes, and anything else becomes FDGQL_UNKNOWN_ERROR, keeping the original as
   * cause.
   */
  protected void handleAPIException(Exception e) throws FlexGraphQLException{
    if (e instanceof FlexDeploySecurityViolationException) {
      throw new FlexGraphQLException(e.getMessage(), "FDGQL_PERMISSION_DENIED_ERROR", e);
    }

    if (e instanceof FlexDeployRowNotFoundException) {
      throw new FlexGraphQLException(e.getMessage(), "FDGQL_ENTITY_NOT_FOUND", e);
    }

    if (e instanceof FlexDeployOptimisticLockException) {
      throw new FlexGraphQLException(e.getMessage(), "FDGQL_SIMULTANEOUS_MODIFICATION", e);
    }

    if (e instanceof FlexDeployConstraintViolationException) {
      throw new FlexGraphQLException(e.getMessage(), "FDGQL_ENTITY_UNIQUENESS_ERROR", e);
    }

    throw new FlexGraphQLException(e.getMessage(), "FDGQL_UNKNOWN_ERROR", e);
  }

  /**
   * Keys default to the Long scalar; graphs with other key types must override.
   */
  protected GraphQLScalarType getPrimaryKeyGraphType() {
    return LongScalar.instance;
  }



}
