/*
 * Exposes work item types through GraphQL on top of BaseJDBCGraph, keyed by a String code rather
 * than a numeric id. Each hook delegates to a new FlxWorkItemTypeAPI, and the base class is asked
 * for create, update, patch and delete mutations. List reads wrap the API's criteria query in a
 * PaginatedResponse whose count is taken from its own items.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

import jaltenix.fd.model2.api.FlxWorkItemTypeAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTypeTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;

import java.util.Arrays;
import java.util.List;

public class FlxWorkItemTypeGraph extends BaseJDBCGraph<FlxWorkItemTypeDataObject, String> {
    /**
     * Only instance, reached through singleton().
     */
    private static final FlxWorkItemTypeGraph singleton = new FlxWorkItemTypeGraph();

    private FlxWorkItemTypeGraph() {
    }

    public static FlxWorkItemTypeGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return FlxWorkItemTypeTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // For example, three returned types give a total count of 3, and a null item list gives 0.
        PaginatedResponse<FlxWorkItemTypeDataObject> response = new PaginatedResponse<>(new FlxWorkItemTypeAPI().getFlxWorkItemTypesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
        // Total count is taken from the returned items rather than a separate count query
        response.setTotalCount(response.getItems() != null ? response.getItems().size() : 0);
        return response;
    }

    @Override
    public Class<FlxWorkItemTypeDataObject> getPojoClass() {
        return FlxWorkItemTypeDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "flxWorkItemType";
    }

    @Override
    public String getPrimaryKey(FlxWorkItemTypeDataObject pItem) {
        // The code string is the key, which matches the String type parameter of this graph.
        return pItem.getCode();
    }

    @Override
    protected List<FlxWorkItemTypeDataObject> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Fetches every type whose code is in pKeys with one API call.
        return new FlxWorkItemTypeAPI().getFlxWorkItemTypesIN(pKeys);
    }

    @Override
    public String getPluralGraphName() {
        return "flxWorkItemTypes";
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected String delete(String pId) {
        // Returns the code it was given rather than anything from the API.
        new FlxWorkItemTypeAPI().deleteFlxWorkItemType(pId);
        return pId;
    }

    @Override
    protected FlxWorkItemTypeDataObject create(FlxWorkItemTypeDataObject pInput) {
        return new FlxWorkItemTypeAPI().createFlxWorkItemType(pInput);
    }

    @Override
    protected FlxWorkItemTypeDataObject patch(String pId, FlxWorkItemTypeDataObject pInput) {
        // The code argument overwrites any code in the input, as in update, so the request body
        // cannot point the patch at another type.
        pInput.setCode(pId);
        return new FlxWorkItemTypeAPI().patchFlxWorkItemType(pInput);
    }

    @Override
    protected FlxWorkItemTypeDataObject update(String pId, FlxWorkItemTypeDataObject pInput) {
        pInput.setCode(pId);
        return new FlxWorkItemTypeAPI().updateFlxWorkItemType(pInput);
    }

    @Override
    protected GraphQLScalarType getPrimaryKeyGraphType() {
        // Returns the GraphQL String scalar to match the String key, whereas the other graphs in
        // this package use Long keys.
        return Scalars.GraphQLString;
    }
}
