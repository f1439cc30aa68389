/*
 * Exposes saved queries as a GraphQL graph with both reads and writes, each delegated to a new
 * SavedQueryAPI instance. Hooks supply the table definition, pojo class, key, and the singular and
 * plural names. They also pick the mutations the base generates: create, update, patch and delete.
 * Update and patch copy the id argument into the input before delegating, so the argument decides
 * which id reaches the API.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.savedquery;

import jaltenix.fd.model2.api.SavedQueryAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.SavedQueryTableDef;
import jaltenix.fd.model2.pojo.SavedQueryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class SavedQueryGraph extends BaseJDBCGraph<SavedQueryDataObject, Long> {
    private static final SavedQueryGraph singleton = new SavedQueryGraph();

    /**
     * A private constructor keeps the eager instance as the only one.
     */
    private SavedQueryGraph() {}

    public static SavedQueryGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        return "savedQuery";
    }

    @Override
    public String getPluralGraphName() { return "savedQueries"; }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return SavedQueryTableDef.singleton();
    }

    @Override
    public Class<SavedQueryDataObject> getPojoClass() {
        return SavedQueryDataObject.class;
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Only these four mutation kinds are requested from the base.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected Long delete(Long pId) {
        // The return value is the id that was passed in, not a value taken from the API.
        new SavedQueryAPI().deleteSavedQuery(pId);
        return pId;
    }

    @Override
    protected SavedQueryDataObject create(SavedQueryDataObject pInput) {
        return new SavedQueryAPI().createSavedQuery(pInput);
    }

    @Override
    protected SavedQueryDataObject patch(Long pId, SavedQueryDataObject pInput) {
        // Overwrites any id carried in the input, and mutates the caller's object.
        pInput.setSavedQueryId(pId);
        return new SavedQueryAPI().patchSavedQuery(pInput);
    }

    @Override
    protected SavedQueryDataObject update(Long pId, SavedQueryDataObject pInput) {
        // Same id override as patch, applied before the full update.
        pInput.setSavedQueryId(pId);
        return new SavedQueryAPI().updateSavedQuery(pInput);
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
        DataFetchingEnvironment pDataFetchingEnvironment) {
        // Wraps the API result in a new PaginatedResponse, whereas the SAP and scan graphs pass
        // through one already built.
        return new PaginatedResponse<>(new SavedQueryAPI().getSavedQueriesByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData));
    }

    @Override
    protected List<SavedQueryDataObject> getIN(List<Long> pKeys,
        DataFetchingEnvironment pDataFetchingEnvironment) {
        return new SavedQueryAPI().getSavedQueriesIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(SavedQueryDataObject pItem) {
        return pItem.getSavedQueryId();
    }
}
