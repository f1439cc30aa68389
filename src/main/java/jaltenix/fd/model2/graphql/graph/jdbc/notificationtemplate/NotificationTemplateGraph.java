/*
 * Connects notification templates to the shared JDBC graph base in the same way as the event type
 * graph, using the template table definition and a new NotificationTemplateAPI per call. Lists
 * come from get as paginated responses, id batches come from getIN, and all four mutation kinds
 * are enabled. Update and patch first stamp the id argument onto the input, so the input's own id
 * is ignored. getPrimaryKey reads the template id for matching loaded items to requested keys.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.notificationtemplate;

import jaltenix.fd.model2.api.NotificationTemplateAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.NotifTemplateTableDef;
import jaltenix.fd.model2.pojo.NotifTemplateDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class NotificationTemplateGraph extends BaseJDBCGraph<NotifTemplateDataObject, Long> {
    /**
     * Single shared instance; the private constructor prevents others from being created.
     */
    private static final NotificationTemplateGraph singleton = new NotificationTemplateGraph();

    private NotificationTemplateGraph() {}

    @Override
    public String getGraphKey() {
        return "notificationTemplate";
    }

    @Override
    public String getPluralGraphName() {
        return "notificationTemplates";
    }

    public static NotificationTemplateGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return NotifTemplateTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Passes filter, order and page data straight through and wraps the API result; the
        // environment argument is ignored.
        return new PaginatedResponse<>(new NotificationTemplateAPI().getNotificationTemplatesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    public Class<NotifTemplateDataObject> getPojoClass() {
        return NotifTemplateDataObject.class;
    }

    @Override
    protected List<NotifTemplateDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Delegates the whole key batch to one API call.
        return new NotificationTemplateAPI().getNotificationTemplatesIN(pKeys);
    }

    @Override protected NotifTemplateDataObject create(NotifTemplateDataObject pInput) {
        // The input goes to the API as given and the created object it returns is the result.
        return new NotificationTemplateAPI().createNotificationTemplate(pInput);
    }

    @Override
    protected NotifTemplateDataObject update(Long pId, NotifTemplateDataObject pInput) {
        // The id argument is written over the input's id: id 12 with a body id of 30 leaves 12 in
        // the input sent to the API.
        pInput.setNotifTemplateId(pId);
        return new NotificationTemplateAPI().updateNotificationTemplate(pInput);
    }

    @Override protected List<JdbcMutations> generateMutations() {
        // Enables create, update, delete and patch, each backed by an override in this class.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.DELETE, JdbcMutations.PATCH);
    }

    @Override
    protected NotifTemplateDataObject patch(Long pId, NotifTemplateDataObject pInput) {
        // Patch gets the same id override as update before delegating.
        pInput.setNotifTemplateId(pId);
        return new NotificationTemplateAPI().patchNotificationTemplate(pInput);
    }

    @Override protected Long delete(Long pId) {
        // Returns the requested id rather than anything from the API call.
        new NotificationTemplateAPI().deleteNotificationTemplate(pId);
        return pId;
    }

    @Override
    public Long getPrimaryKey(NotifTemplateDataObject pItem) {
        // Reads the template id, the field update and patch set.
        return pItem.getNotifTemplateId();
    }

}
