/*
 * Publishes CMS field metadata rows through GraphQL on the BaseJDBCGraph pattern. The table
 * definition, paged query, batch key lookup and primary-key getter each delegate to
 * CmsFieldMetadataTableDef or a new CmsFieldMetadataAPI. No mutation hooks are overridden, and the
 * graph key and plural name are both "cmsFieldMetadata".
 */
package jaltenix.fd.model2.graphql.graph.jdbc.cms;

import jaltenix.fd.model2.api.CmsFieldMetadataAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CmsFieldMetadataTableDef;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class CMSFieldMetadataGraph extends BaseJDBCGraph<CmsFieldMetadataDataObject, Long> {

    /**
     * Created once at class load and handed out by singleton().
     */
    private static final CMSFieldMetadataGraph singleton = new CMSFieldMetadataGraph();
    public static CMSFieldMetadataGraph singleton(){ return singleton; }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return CmsFieldMetadataTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new CmsFieldMetadataAPI()).getCmsFieldMetadataByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<CmsFieldMetadataDataObject> getPojoClass() { return CmsFieldMetadataDataObject.class; }

    @Override
    public String getGraphKey() { return "cmsFieldMetadata"; }

    @Override
    public String getPluralGraphName() { return "cmsFieldMetadata"; }

    @Override
    protected List<CmsFieldMetadataDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Every key count, one included, goes through the same batch IN call, with no single-id
        // shortcut like the one in the blackout window graph.
        return (new CmsFieldMetadataAPI()).getCmsFieldMetadataIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(CmsFieldMetadataDataObject pItem) {
        return pItem.getCmsFieldMetadataId();
    }
}
