/*
 * Serves object types through the JDBC graph base. Paged queries go to ObjectTypeAPI, while loads
 * by id are answered one key at a time from the ProjectObjectMetadataCache. Joins into this graph
 * always pair OBJECT_TYPE_ID on both sides, whatever the source type. One instance is shared
 * through a public static field and singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.objecttypes;

import jaltenix.fd.model2.api.ObjectTypeAPI;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectTypeTableDef;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ObjectTypeGraph extends BaseJDBCGraph<ObjectTypeDataObject, Long>  {

    /**
     * Same object that singleton() returns.
     */
    public static final ObjectTypeGraph singleton = new ObjectTypeGraph();

    public static ObjectTypeGraph singleton() {
        return singleton;
    }

    @Override public FlexJDBCDef getJDBCDef() {
        return ObjectTypeTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Criteria and paging pass straight to the API, whose result is wrapped in a
        // PaginatedResponse.
        return new PaginatedResponse<>(new ObjectTypeAPI().getObjectTypesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    public Class<ObjectTypeDataObject> getPojoClass() {
        return ObjectTypeDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "objectType";
    }

    @Override public String getPluralGraphName() {
        return "objectTypes";
    }

    // hook into the cache for loading individual entities
    @Override
    protected List<ObjectTypeDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        List<ObjectTypeDataObject> list = new ArrayList<>();
        for (Long key : pKeys) {
            // Each id is read from the cache separately; an id the cache doesn't have is skipped.
            ObjectTypeDataObject ot = ProjectObjectMetadataCache.singleton().getObjectType(key);
            if (ot != null) {
                list.add(ot);
            }
        }
        // Can be shorter than pKeys: ids [1, 2] with 2 absent return only type 1, in key order.
        return list;
    }

    @Override
    public Long getPrimaryKey(ObjectTypeDataObject pItem) {
        // Id that join keys and batch loads are matched on.
        return pItem.getObjectTypeId();
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
        // Both arguments are ignored, so every join, from any source type, links OBJECT_TYPE_ID to
        // OBJECT_TYPE_ID.
        return new NestedJoinKey("OBJECT_TYPE_ID", "OBJECT_TYPE_ID");
    }
}
