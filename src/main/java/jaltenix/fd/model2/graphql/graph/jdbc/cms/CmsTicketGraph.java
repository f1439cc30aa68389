/*
 * Exposes CMS tickets through GraphQL with paged reads, batch key lookups and create, update,
 * patch and delete, each delegating to a new CmsTicketAPI. Each ticket is tied to a target group:
 * getRelationships links it to TargetGroupGraph, with the ticket's instance id as the foreign key.
 * Nested joins use the CMS_TICKET_ID column on both sides whatever is asked. Update and patch copy
 * the id argument onto the input before saving.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.cms;

import jaltenix.fd.model2.api.CmsTicketAPI;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CmsTicketTableDef;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class CmsTicketGraph extends BaseJDBCGraph<CmsTicketDataObject, Long> {

    private static final CmsTicketGraph singleton = new CmsTicketGraph();
    public static CmsTicketGraph singleton(){ return singleton; }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return CmsTicketTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new CmsTicketAPI()).getCmsTicketsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<CmsTicketDataObject> getPojoClass() { return CmsTicketDataObject.class; }

    /**
     * Unlike the other graphs here, the key and plural name start with an upper-case letter,
     * "CmsTicket" and "CmsTickets".
     */
    @Override
    public String getGraphKey() { return "CmsTicket"; }

    @Override
    public String getPluralGraphName() { return "CmsTickets"; }

    @Override
    public List<GraphRelationship> getRelationships() {
        // Declares one belongs-to link from a ticket to the TargetGroupGraph singleton, keyed by
        // the ticket's instance id.
        return Arrays.asList(
                new BelongsToRelationship<>(getInstanceIdGetter(), TargetGroupGraph.singleton())
        );
    }

    /**
     * This anonymous ForeignKeyGetter returns the ticket's instance id as an Object for the
     * relationship above.
     */
    private ForeignKeyGetter<CmsTicketDataObject> getInstanceIdGetter() {
        return new ForeignKeyGetter<CmsTicketDataObject>() {

            @Override
            public Object get(CmsTicketDataObject pSource) {
                return pSource.getInstanceId();
            }
        };
    }

    @Override
    protected List<CmsTicketDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new CmsTicketAPI()).getCmsTicketsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(CmsTicketDataObject pItem) {
        return pItem.getCmsTicketId();
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected CmsTicketDataObject create(CmsTicketDataObject pInput) {
        return (new CmsTicketAPI()).createCmsTicket(pInput);
    }

    @Override
    protected CmsTicketDataObject patch(Long pId, CmsTicketDataObject pInput) {
        // The id argument overwrites any ticket id already in the input, so an id in the body
        // cannot point the patch at a different row.
        pInput.setCmsTicketId(pId);
        return (new CmsTicketAPI()).patchCmsTicket(pInput);
    }

    @Override
    protected CmsTicketDataObject update(Long pId, CmsTicketDataObject pInput) {
        pInput.setCmsTicketId(pId);
        return (new CmsTicketAPI()).updateCmsTicket(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        (new CmsTicketAPI()).deleteCmsTicket(pId);
        // Echoes the id passed in rather than anything from deleteCmsTicket.
        return pId;
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
        // Both parameters are ignored: for any source type or key, the join is CMS_TICKET_ID to
        // CMS_TICKET_ID.
        return new NestedJoinKey("CMS_TICKET_ID","CMS_TICKET_ID");
    }

}
