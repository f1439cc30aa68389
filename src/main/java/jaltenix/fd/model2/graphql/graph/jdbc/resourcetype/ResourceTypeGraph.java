/*
 * Maps the resource type table to a GraphQL graph keyed by a Long id. It supports paged reads,
 * batch lookups by key, and create, update, patch and delete mutations. Each operation creates a
 * new ResourceTypeAPI and delegates to it, and getJDBCDef returns the table definition singleton.
 * Before delegating, update and patch copy the id argument into the input object.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.resourcetype;

import jaltenix.fd.model2.api.ResourceTypeAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ResourceTypeTableDef;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class ResourceTypeGraph extends BaseJDBCGraph<ResourceTypeDataObject, Long> {
    private static final ResourceTypeGraph singleton = new ResourceTypeGraph();

    private ResourceTypeGraph() {
    }

    public static ResourceTypeGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return ResourceTypeTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ResourceTypeAPI().getResourceTypeByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<ResourceTypeDataObject> getPojoClass() {
        return ResourceTypeDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "resourceType";
    }

    @Override
    public String getPluralGraphName() {
        return "resourceTypes";
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // All four mutation kinds are enabled; Arrays.asList yields a fixed-size list.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected ResourceTypeDataObject create(ResourceTypeDataObject pInput) {
        return new ResourceTypeAPI().createResourceType(pInput);
    }

    @Override
    protected ResourceTypeDataObject update(Long pId, ResourceTypeDataObject pInput) {
        // Overwrites any id already in the payload with pId, so an id sent in the body is ignored,
        // and the caller's input object is changed. Example: pId 7 with a body id of 3 is sent on
        // with id 7.
        pInput.setResourceTypeId(pId);
        return new ResourceTypeAPI().updateResourceType(pInput);
    }

    @Override
    protected ResourceTypeDataObject patch(Long pId, ResourceTypeDataObject pInput) {
        // Applies the same id override as update before the partial update is passed on.
        pInput.setResourceTypeId(pId);
        return new ResourceTypeAPI().patchResourceType(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        new ResourceTypeAPI().deleteResourceType(pId);
        // The id returned is the one requested, not a value read back from the API.
        return pId;
    }

    @Override
    protected List<ResourceTypeDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) { return new ResourceTypeAPI().getResourceTypesIN(pKeys); }

    @Override
    public Long getPrimaryKey(ResourceTypeDataObject pItem) {
        // Reads the same id field that update and patch set from their argument.
        return pItem.getResourceTypeId();
    }
}
