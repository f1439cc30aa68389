/*
 * Connects notification event types to the shared JDBC graph base, which supplies the table
 * definition, POJO class and singular and plural names. Each data hook delegates to a new
 * NotificationTemplateAPI. Paged queries go through get, batch loads by id go through getIN, and
 * the four mutation kinds listed in generateMutations go to create, update, patch and delete.
 * Update and patch copy the id argument into the input object before calling the API.
 * getPrimaryKey reads the same id field back, which ties loaded items to their keys.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.notificationtemplate;

import jaltenix.fd.model2.api.NotificationTemplateAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.NotificationEventTableDef;
import jaltenix.fd.model2.pojo.NotifEventTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class NotificationEventTypeGraph extends BaseJDBCGraph<NotifEventTypeDataObject, Long> {

    /**
     * Only instance, since the constructor is private; obtain it through singleton().
     */
    private static final NotificationEventTypeGraph singleton = new NotificationEventTypeGraph();

    private NotificationEventTypeGraph() {}

    public static NotificationEventTypeGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        return "notificationEventType";
    }

    @Override
    public String getPluralGraphName() {
        return "notificationEventTypes";
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return NotificationEventTableDef.singleton();
    }

    @Override
    public Class<NotifEventTypeDataObject> getPojoClass() {
        return NotifEventTypeDataObject.class;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
            FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Page, filter and sort criteria pass to the API unchanged and its result is wrapped in a
        // PaginatedResponse; the fetching environment is not used.
        return new PaginatedResponse<>(new NotificationTemplateAPI()
                .getNotificationEventTypesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    protected List<NotifEventTypeDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Hands the whole key list to the API in one call rather than loading keys one at a time.
        return new NotificationTemplateAPI().getNotificationEventTypesIN(pKeys);
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Declares all four mutation kinds; each is served by the matching override below.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.DELETE, JdbcMutations.PATCH);
    }

    @Override
    protected NotifEventTypeDataObject create(NotifEventTypeDataObject pInput) {
        return new NotificationTemplateAPI().createNotificationEventType(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        // The API's outcome is not inspected; the method just echoes the id it was given.
        new NotificationTemplateAPI().deleteNotificationEventType(pId);
        return pId;
    }

    @Override
    protected NotifEventTypeDataObject update(Long pId, NotifEventTypeDataObject pInput) {
        // The id argument overrides any id in the body: with id 7 and a body carrying 9, the
        // input's id is set to 7 before the update call.
        pInput.setNotifEventTypeId(pId);
        return new NotificationTemplateAPI().updateNotificationEventType(pInput);
    }

    @Override
    protected NotifEventTypeDataObject patch(Long pId, NotifEventTypeDataObject pInput) {
        // Same id override as update, so a patch body can't redirect the change to another id.
        pInput.setNotifEventTypeId(pId);
        return new NotificationTemplateAPI().patchNotificationEventType(pInput);
    }

    @Override
    public Long getPrimaryKey(NotifEventTypeDataObject pItem) {
        // Key read from the same field that update and patch write.
        return pItem.getNotifEventTypeId();
    }
}
