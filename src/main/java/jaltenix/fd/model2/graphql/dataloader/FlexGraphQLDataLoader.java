/*
 * Base class for batch loaders that turn a list of keys from the dataloader library into a list of
 * results in the same order. getLoader builds a BatchLoaderWithContext whose load step runs the
 * subclass's getIN asynchronously through an AbstractAsyncSupplier. Each returned item is then
 * placed at its key's index via getPrimaryKey, and gaps are filled from getDefaultObject. Failures
 * go through handleAPIException, which turns them into FlexGraphQLException with error codes. The
 * NestedQueryFilter methods default to null, and subclasses override them to expose a JDBC
 * definition and a join key.
 */
package jaltenix.fd.model2.graphql.dataloader;

import com.google.common.base.CaseFormat;

import jaltenix.fd.model2.api.internal.AbstractAsyncSupplier;
import jaltenix.fd.model2.exceptions.FlexDeployConstraintViolationException;
import jaltenix.fd.model2.exceptions.FlexDeployOptimisticLockException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.graphql.FlexGraphQLContext;
import jaltenix.fd.model2.graphql.FlexGraphQLException;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.NestedQueryFilter;
import jaltenix.fd.model2.graphql.interfaces.TableColumnGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import org.dataloader.BatchLoaderEnvironment;
import org.dataloader.BatchLoaderWithContext;

public abstract class FlexGraphQLDataLoader<T, K> implements NestedQueryFilter {

    private static final String CLZ_NAM = FlexGraphQLDataLoader.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    protected FlexGraphQLDataLoader() {

    }

    /**
     * Used as the entity name in log messages and in the not-found exception thrown for single-key
     * lookups.
     */
    public abstract String getKey();

    /**
     * Fetches all keys in one call. Results may come back in any order or miss keys, because load
     * reorders them by primary key and fills gaps.
     */
    protected abstract List<T> getIN(List<K> pKeys, DataFetchingEnvironment pDataFetchingEnvironment);

    /**
     * Must return a value equal to the requested key, because indexOf finds each result's slot
     * with equals; with ignore-case on, both sides are upper-cased first.
     */
    public abstract K getPrimaryKey(T pItem);

    /**
     * When true and the keys are Strings, requested keys and returned primary keys are compared
     * after upper-casing.
     */
    public boolean isIgnoreCaseForPrimaryKey() {
        return false;
    }
    /**
     * Placeholder put into each key's slot before results arrive. With the null default, a key
     * with no result stays null and is logged as not found.
     */
    protected T getDefaultObject(K pKey) {
        return null;
    }

    /**
     * Whether a single-key lookup directly under the operation root raises not-found when nothing
     * comes back.
     */
    protected Boolean throwNotFoundOnSingleKey() {
        return true;
    }

    public BatchLoaderWithContext<K, T> getLoader() {
        BatchLoaderWithContext<K, T> batchLoader = new BatchLoaderWithContext<K, T>() {
            @Override
            public CompletionStage<List<T>> load(List<K> keys, BatchLoaderEnvironment pBatchLoaderEnvironment) {

                // Only the first key context is used for the whole batch, and it is cast to
                // DataFetchingEnvironment. With no key contexts, env is null and the batch counts
                // as non-root.
                FlexGraphQLContext context = pBatchLoaderEnvironment.getContext();
                Map<Object, Object> keysToSourceObjects = pBatchLoaderEnvironment.getKeyContexts();
                DataFetchingEnvironment env = keysToSourceObjects.values().size() > 0 ? (DataFetchingEnvironment) keysToSourceObjects.values().iterator().next() : null;
                // A batch counts as root when the parent type of the field being fetched is named
                // Query.
                Boolean isRootQuery = env != null ? "Query".equals(((GraphQLObjectType) env.getParentType()).getName()) : false;
                final DataFetchingEnvironment finalEnv = env;
                AbstractAsyncSupplier<List<T>> supplier = new AbstractAsyncSupplier<List<T>>(context, isRootQuery) {
                    @Override
                    protected List<T> execute() {
                        String methodName = "load.get";
                        LOG.logInfo(methodName, "Fetching {0} from cache", new Object[]{getKey()});
                        final List<T> returnList;
                        List<T> objects = Collections.emptyList();
                        // An empty key list returns an empty list without calling getIN.
                        if (FlexCommonUtils.isEmpty(keys)) {
                            returnList = objects;
                            return returnList;
                        }
                        try {
                            objects = getIN(keys, finalEnv);

                            // A single key that yields no rows, or a null first row, throws
                            // not-found only if the parent step has no parent of its own, meaning
                            // the field sits directly under the root, and the subclass allows it.
                            if (finalEnv != null && keys.size() == 1) {
                                if ((objects.size() > 0 && objects.get(0) == null) || objects.size() == 0) {
                                    Boolean hasParent = finalEnv.getExecutionStepInfo().getParent().hasParent();
                                    if (!hasParent) {
                                        if (throwNotFoundOnSingleKey()) {
                                            throw new FlexDeployRowNotFoundException(keys.get(0).toString(), getKey());
                                        }
                                    }
                                }
                            }

                            // Ignore-case is decided from the type of the first key only.
                            boolean ignoreCase = (keys.get(0) instanceof String && isIgnoreCaseForPrimaryKey());
                            List<K> orderedKeys = keys;
                            // orderedKeys keeps the same positions as keys but upper-cased, e.g.
                            // ["ab-1", "AB-1"] becomes ["AB-1", "AB-1"].
                            if (ignoreCase) {
                                orderedKeys = new ArrayList<K>(keys.size());
                                for (K pk: keys) {
                                    orderedKeys.add((K) ((String) pk).toUpperCase());
                                }
                            }

                            // One default entry per key, so every index exists before set is
                            // called below.
                            List<T> orderedObjects = new ArrayList<T>();
                            for (K key : orderedKeys) {
                                orderedObjects.add(getDefaultObject(key));
                            }

                            for (T obj : objects) {
                                K primaryKey = getPrimaryKey(obj);
                                if (ignoreCase) {
                                    primaryKey = (K) ((String) primaryKey).toUpperCase();
                                }

                                // indexOf returns the first match, so when keys repeat, only the
                                // first slot for that key gets the object.
                                int index =  orderedKeys.indexOf(primaryKey);
                                if (index >= 0) {
                                    orderedObjects.set(index, obj);
                                } else {
                                    LOG.logWarning(methodName, "Data was returned for key {0}, but it was not requested.", new Object[] {primaryKey});
                                }
                            }

                            // Second pass over empty slots. For ignore-case loaders, a slot is
                            // copied from the first slot with the same upper-cased key: in
                            // ["ab-1", "AB-1"], slot 1 takes the object placed at slot 0. Any slot
                            // still empty is only logged and stays null.
                            for (int i = 0 ; i < keys.size(); i++) {
                                if (orderedObjects.get(i) == null) {
                                    boolean found = false;
                                    if (ignoreCase) {
                                        int upperCaseIndex = orderedKeys.indexOf(((String) keys.get(i)).toUpperCase());
                                        if (upperCaseIndex >= 0) {
                                            T obj = orderedObjects.get(upperCaseIndex);
                                            if (obj != null) {
                                                found = true;
                                                orderedObjects.set(i, obj);
                                            }
                                        }
                                    }

                                    if (!found) {
                                        LOG.logWarning(methodName, "Data was not found for key {0}", new Object[] {keys.get(i)});
                                    }
                                }
                            }

                            // objects now holds exactly keys.size() entries, in key order.
                            objects = orderedObjects;
                        } catch (Exception e) {
                            // Converts any failure, including the not-found thrown above, into a
                            // FlexGraphQLException carrying a matching error code.
                            handleAPIException(e);
                            // will never reach here.
                        }

                        // With fewer results than keys, a single key gives the error code
                        // FDGQL_ENTITY_NOT_FOUND and several keys give FDGQL_CHILD_NOT_FOUND.
                        boolean sizeMismatch = keys.size() > objects.size();
                        boolean singleNull = keys.size() == 1;
                        if(singleNull && sizeMismatch) {
                            throw new FlexGraphQLException(String.format("Not Found: %s", keys), "FDGQL_ENTITY_NOT_FOUND");
                        }
                        else if(sizeMismatch) {
                            throw new FlexGraphQLException(String.format("Not Found: %s", keys), "FDGQL_CHILD_NOT_FOUND");
                        }

                        returnList = objects;
                        return returnList;
                    }
                };

                supplier.setDataFetchingEnvironment(env);

                // No executor is passed, so the supplier runs on the common ForkJoinPool.
                return CompletableFuture.supplyAsync(supplier);
            }
        };
        return batchLoader;
    }

    /**
     * Always throws. Known domain exceptions map to specific codes, anything else becomes
     * FDGQL_UNKNOWN_ERROR, and the original exception is kept as the cause.
     */
    protected void handleAPIException(Exception e) throws FlexGraphQLException {
        if (e instanceof FlexDeploySecurityViolationException) {
            throw new FlexGraphQLException(e.getMessage(), "FDGQL_PERMISSION_DENIED_ERROR", e);
        } else if (e instanceof FlexDeployRowNotFoundException) {
            throw new FlexGraphQLException(e.getMessage(), "FDGQL_ENTITY_NOT_FOUND", e);
        } else if (e instanceof FlexDeployOptimisticLockException) {
            throw new FlexGraphQLException(e.getMessage(), "FDGQL_SIMULTANEOUS_MODIFICATION", e);
        } else if (e instanceof FlexDeployConstraintViolationException) {
            throw new FlexGraphQLException(e.getMessage(), "FDGQL_ENTITY_UNIQUENESS_ERROR", e);
        } else {
            throw new FlexGraphQLException(e.getMessage(), "FDGQL_UNKNOWN_ERROR", e);
        }
    }

    /**
     * With the null default, the column getter resolves no columns.
     */
    @Override
    public FlexJDBCDef getJDBCDef() {
        return null;
    }

    @Override
    public String getTypeName() {
        return null;
    }

    @Override
    public TableColumnGetter getColumnGetter() {
        return new TableColumnGetter() {
            @Override
            public FlexDBColumn get(String pField) {
                // Tries the field converted from lowerCamel to UpperCamel as an attribute name
                // first (workItemId becomes WorkItemId), then the raw field as a column name.
                // Returns null when there is no JDBC definition.
                FlexDBColumn col = null;
                if (getJDBCDef() == null) {
                    return null;
                }
                col =  getJDBCDef().getColumnDefByAttributeName(CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_CAMEL, pField));
                if (col == null) {
                    col = getJDBCDef().getColumnDefByColumnName(pField);
                }
                return col;
            }
        };
    }

    /**
     * No join key by default.
     */
    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
        return null;
    }
}
