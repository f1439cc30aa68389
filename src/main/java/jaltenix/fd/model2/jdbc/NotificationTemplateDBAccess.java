package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.pojos.notification.NotificationTemplateComponent;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.entities.NotifEventTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.NotifTemplateComponentDBRow;
import jaltenix.fd.model2.jdbc.entities.NotifTemplateDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.NotifEventTypeTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.NotifTemplateTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.notification.NotificationTemplateByEventQuery;
import jaltenix.fd.model2.jdbc.generated.queries.notification.NotificationTemplateByEventQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.NotifEventTypeDataObject;
import jaltenix.fd.model2.pojo.NotifTemplateComponentDataObject;
import jaltenix.fd.model2.pojo.NotifTemplateDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This DAO class is intended to Create, Read, Update and Delete DB records for Notification Template and it's components. It also manages records of the NotifEventType Table.
 */
public class NotificationTemplateDBAccess extends AbstractDBAccess {
    // Logger instance
    private static final String CLZ_NAM = NotificationTemplateDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final String NOTIF_EVENT_NAME = "NOTIF_EVENT_NAME";
    private static final String NOTIF_TEMPLATE_NAME = "NOTIF_TEMPLATE_NAME";
    private static final String NOTIF_EVENT_DISPLAY_NAME = "NOTIF_EVENT_DISPLAY_NAME";
    private static final String DESCRIPTION = "DESCRIPTION";

    /**
     * Create a new DAO instance
     * @param pFlexDeployAPITransaction FlexDeploy API Transaction instance.
     */
    public NotificationTemplateDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /*
     *    Notification Event Type Services.
     */

    /**
     * Retrieve a Notification Event Type based on Id.
     *
     * @param pNotifEventId Notification Event Type Id for which the details are requested.
     *
     * @throws SQLException
     * @return Notification Event Type object for the Id passed or null if the record cannot be found.
     *
     */
    public NotifEventTypeDataObject getNotificationEventType(Long pNotifEventId) throws SQLException {
        final String methodName = "getNotificationEventType";
        LOG.logFinerEntering(methodName,new Object[] {pNotifEventId});
        NotifEventTypeDBRow row = NotifEventTypeDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pNotifEventId);
        NotifEventTypeDataObject dobj = null;
        if (null != row) {
            dobj = row.toDataObject();
        }
        LOG.logFinerExiting(methodName,dobj);
        return dobj;
    }

    /**
     * Retrieve a Notification Event Type by Name.
     *
     * @param pNotifEventName Notification Event Type name for which the details are requested.
     *
     * @throws SQLException
     * @return Notification Event Type object for the name passed or null if the record cannot be found.
     *
     */
    public NotifEventTypeDataObject getNotificationEventType(String pNotifEventName) throws SQLException {
        final String methodName = "getNotificationEventType";
        LOG.logFinerEntering(methodName,new Object[] {pNotifEventName});
        NotifEventTypeDataObject dobj = null;
        FlexDBQueryCriteria criteria = NotifEventTypeDBRow.getTableDef().createQueryCriteria();
        // selectOne assumes at most one event type per name.
        criteria.andEqual(NotifEventTypeDBRow.NOTIFEVENTNAME_INDEX, pNotifEventName);
        NotifEventTypeDBRow eventRow = NotifEventTypeDBRow.getTableDef().selectOne(getTransaction(), criteria);
        if(eventRow != null){
            dobj = eventRow.toDataObject();
        }
        LOG.logFinerExiting(methodName,dobj);
        return dobj;
    }

    /**
     * Retrieve a list of {@link NotifEventTypeDataObject} for given list Ids.
     *
     * @param keys The ID of {@link NotifEventTypeDataObject} records to be retrieved.
     * @return Returns a list of {@link NotifEventTypeDataObject} retrieved.
     * @throws SQLException Throws a SQLException in case of error.
     */
    public List<NotifEventTypeDataObject> getNotificationEventTypesIN(List<Long> keys) throws SQLException {
        final String methodName = "getNotificationEventTypesIN";
        LOG.logFinerEntering("getNotificationEventTypesIN", new Object[]{keys});
        FlexDBQueryCriteria criteria = NotifEventTypeDBRow.getTableDef().createQueryCriteria();
        // A key with no matching row is simply left out, so the result can be shorter than the
        // input and need not follow its order.
        criteria.andIN(NotifEventTypeDBRow.NOTIFEVENTTYPEID_INDEX, keys);
        List<NotifEventTypeDBRow> eventTypeRows = NotifEventTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);

        List<NotifEventTypeDataObject> pojoList = new ArrayList<>();
        for (NotifEventTypeDBRow row : eventTypeRows) {
            pojoList.add(row.toDataObject());
        }
        LOG.logFinerExiting("getNotificationEventTypesIN", pojoList);
        return pojoList;
    }

    /**
     * Retrieve a list of {@link NotifEventTypeDataObject} records for a given query and order by criteria.
     *
     * @param pQueryCriteria The query criteria object.
     * @param pOrderByCriteria The order by criteria.
     * @param pPageInput The page input object that defines the number of records to be retrieved.
     * @return Returns a list of {@link NotifEventTypeDataObject}.
     * @throws SQLException Throws a SQLException in case of error.
     */
    public List<NotifEventTypeDataObject> getNotificationEventTypesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getNotificationEventTypesByQueryAndOrderCriteria";
        LOG.logFinerEntering("getNotificationEventTypesByQueryAndOrderCriteria", new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        // Filtering, ordering and paging are all applied by the caller's criteria. This method
        // only converts the rows.
        List<NotifEventTypeDBRow> rows = NotifEventTypeTableDef.singleton().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        List<NotifEventTypeDataObject> pojoList = new ArrayList<>();
        for (NotifEventTypeDBRow row : rows) {
            pojoList.add(row.toDataObject());
        }
        LOG.logFinerExiting("getNotificationEventTypesByQueryAndOrderCriteria", pojoList);
        return pojoList;
    }

    /**
     * Create a Notification Event Type record.
     *
     * @param pNotifEventTypeDataObject The details of the Notification Event Type to be created.
     *
     * @throws SQLException
     * @return The created Notification Event Type object.
     *
     */
    public NotifEventTypeDataObject createNotificationEventType(NotifEventTypeDataObject pNotifEventTypeDataObject) throws SQLException {
        final String methodName= "createNotificationEventType";
        LOG.logFinerEntering(methodName,new Object[] {pNotifEventTypeDataObject});
        NotifEventTypeDBRow newRow = NotifEventTypeDBRow.getTableDef().createNewRow(getTransaction());
        // The id and all other columns come from the incoming object via fromDataObject. The
        // returned object reflects the row after insert.
        newRow.fromDataObject(pNotifEventTypeDataObject);
        newRow.insert(getTransaction());
        NotifEventTypeDataObject result = newRow.toDataObject();
        LOG.logFinerExiting(methodName,(Object) result);
        return result;

    }

    /**
     * Update a Notification Event Type record.
     *
     * @param pNotifEventTypeDataObject The details of Notification Event Type to be updated.
     *
     * @throws SQLException
     * @return Modified Notification Event Type object for the Id passed.
     *
     */
    public NotifEventTypeDataObject updateNotificationEventType(NotifEventTypeDataObject pNotifEventTypeDataObject) throws SQLException {
        final String methodName = "updateNotificationEventType";
        LOG.logFinerEntering(methodName,new Object[] {pNotifEventTypeDataObject});
        validate(pNotifEventTypeDataObject);
        // The row comes from the object's own id and is locked for update. The full state of the
        // object then overwrites the stored columns.
        NotifEventTypeDBRow row = NotifEventTypeDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),pNotifEventTypeDataObject.getNotifEventTypeId());
        row.fromDataObject(pNotifEventTypeDataObject);
        row.update(getTransaction());
        NotifEventTypeDataObject result = row.toDataObject();
        LOG.logFinerExiting(methodName,result);
        return result;
    }

    /**
     * Update only a few properties of a Notification Event Type record.
     *
     * @param pNotifEventTypeDataObject DataObject populated with the record id and the properties to be updated and its values.
     *
     * @throws SQLException
     * @return Modified Notification Event Type object for the Id passed.
     *
     */
    public NotifEventTypeDataObject patchNotificationEventType(NotifEventTypeDataObject pNotifEventTypeDataObject) throws SQLException {
        final String methodName = "patchNotificationEventType";
        LOG.logFinerEntering(methodName,new Object[]{pNotifEventTypeDataObject});
        validate(pNotifEventTypeDataObject);
        NotifEventTypeDBRow row = NotifEventTypeDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),pNotifEventTypeDataObject.getNotifEventTypeId());
        // A negative template id clears the template reference.
        if(pNotifEventTypeDataObject.getNotifTemplateId() != null) {
            if(pNotifEventTypeDataObject.getNotifTemplateId() < 0) {
                row.setNotifTemplateId(null);
            } else {
                row.setNotifTemplateId(pNotifEventTypeDataObject.getNotifTemplateId());
            }
        }
        // Additional Fields of Interest need be added here. This is not automatic.
        row.update(getTransaction());
        NotifEventTypeDataObject result = row.toDataObject();
        LOG.logFinerExiting(methodName,result);
        return result;
    }

    /**
     * Delete a Notification Event Type record based on Id.
     *
     * @param pNotifEventTypeId Notification Event Type Id that needs to be deleted.
     *
     * @throws SQLException
     *
     */
    public void deleteNotificationEventType(Long pNotifEventTypeId) throws SQLException {
        final String methodName = "deleteNotificationEventType";
        LOG.logFinerEntering(methodName,new Object[]{pNotifEventTypeId});
        // An unknown id is ignored, so deleting twice is harmless.
        NotifEventTypeDBRow row = NotifEventTypeDBRow.getTableDef().selectByPrimaryKey(getTransaction(),pNotifEventTypeId);
        if(null != row){
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Searches for Notification Event Types that match the given search parameters. Uses "and" conditions.
     *
     * Results are ordered by template id.
     *
     * @param pSearchParams The search (property) values to use for the search.  null or empty -> don't use in search
     *
     * @throws SQLException
     * @return List of all Notification Event Type that matches the search parameters.
     *
     */
    public List<NotifEventTypeDataObject> searchNotificationEventTypes(NotifEventTypeDataObject pSearchParams) throws SQLException {
        final String methodName = "searchNotificationEventTypes";
        LOG.logFinerEntering(methodName,new Object[] {pSearchParams});
        FlexDBQueryCriteria criteria = NotifEventTypeDBRow.getTableDef().createQueryCriteria();
        // Each criterion is added only when its parameter is set. An all-empty search object
        // returns every event type. A null search object is not accepted.
        if(pSearchParams.getNotifEventTypeId() != null){
            criteria.andEqual(NotifEventTypeDBRow.NOTIFEVENTTYPEID_INDEX,pSearchParams.getNotifEventTypeId());
        }
        if(FlexCommonUtils.isNotEmpty(pSearchParams.getNotifEventName())){
            // The name matches regardless of case here, while the lookup by name above uses an
            // exact match.
            criteria.andEqualIgnoreCase(NotifEventTypeDBRow.NOTIFEVENTNAME_INDEX,pSearchParams.getNotifEventName());
        }
        if(pSearchParams.getNotifTemplateId() != null){
            criteria.andEqual(NotifEventTypeDBRow.NOTIFTEMPLATEID_INDEX,pSearchParams.getNotifTemplateId());
        }
        FlexDBOrderByCriteria orderBy = NotifEventTypeDBRow.getTableDef().createOrderByCriteria();
        // Results are sorted by template id only, so the order among events that share a template
        // is not defined.
        orderBy.ascending(NotifEventTypeDBRow.NOTIFTEMPLATEID_INDEX);
        List<NotifEventTypeDBRow> rows = NotifEventTypeDBRow.getTableDef().selectAll(getTransaction(),criteria,orderBy);
        List<NotifEventTypeDataObject> result = new ArrayList<>();
        for(NotifEventTypeDBRow row : rows){
            result.add(row.toDataObject());
        }
        LOG.logFinerExiting(methodName,result);
        return result;
    }

    /* Notification Template Services */

    /**
     * Get notification template by Id.
     * @param pNotifTemplateId template Id for which the details are requested.
     *
     * @throws SQLException
     * @return Notification Template object for the Id passed or null if the record cannot be found.
     *
     */
    public NotifTemplateDataObject getNotificationTemplate(Long pNotifTemplateId) throws SQLException {
        final String methodName = "getNotificationTemplate";
        LOG.logFinerEntering(methodName,new Object[] {pNotifTemplateId});
        NotifTemplateDBRow row = NotifTemplateDBRow.getTableDef().selectByPrimaryKey(getTransaction(),pNotifTemplateId);
        NotifTemplateDataObject dobj = toNotificationTemplateDataObject(row);
        LOG.logFinerExiting(methodName,(Object) dobj);
        return dobj;

    }

    /**
     * Get notification template by name.
     * @param pNotifTemplateName templateName name for which the details are requested.
     *
     * @throws SQLException
     * @return Notification Template object for the Name passed or null if the record cannot be found.
     *
     */
    public NotifTemplateDataObject getNotificationTemplate(String pNotifTemplateName) throws SQLException {
        final String methodName= "getNotificationTemplate";
        LOG.logFinerEntering(methodName,new Object[] {pNotifTemplateName});
        FlexDBQueryCriteria criteria = NotifTemplateDBRow.getTableDef().createQueryCriteria();
        // This is an exact name match, and it assumes at most one template per name.
        criteria.andEqual(NotifTemplateDBRow.NOTIFTEMPLATENAME_INDEX, pNotifTemplateName);
        NotifTemplateDBRow templateRow = NotifTemplateDBRow.getTableDef().selectOne(getTransaction(), criteria);
        NotifTemplateDataObject dobj = null;
        if(templateRow != null){
            dobj = toNotificationTemplateDataObject(templateRow);
        }
        LOG.logFinerExiting(methodName,dobj);
        return dobj;
    }

    /**
     * Create a record in NOTIFTEMPLATE table and all it's associated components into NOTIFTEMPLATECOMPONENT table.
     * @param pNotifTemplateDataObject The template and its components to be created.
     *
     * @throws SQLException
     * @return NotifTemplateDataObject object for the Template passed.
     *
     */
    public NotifTemplateDataObject createNotificationTemplate(NotifTemplateDataObject pNotifTemplateDataObject) throws SQLException {
        final String methodName = "createNotificationTemplate";
        LOG.logFinerEntering(methodName,new Object[] {pNotifTemplateDataObject});
        // Create a record in NOTIFTEMPLATE table
        NotifTemplateDBRow newTemplateRow = NotifTemplateDBRow.getTableDef().createNewRow(getTransaction());
        newTemplateRow.fromDataObject(pNotifTemplateDataObject);
        // IsCustom is stored as a yes/no string, so it is set explicitly after the generic copy.
        newTemplateRow.setIsCustom(FlexDeployCommonUtils.booleanToYesNoString(pNotifTemplateDataObject.getIsCustom()));
        newTemplateRow.insert(getTransaction());

        // If there are any children rows in a parent row, insert them as well
        if(FlexCommonUtils.isNotEmpty(pNotifTemplateDataObject.getNotifTemplateComponents())) {
            for (NotifTemplateComponentDataObject newComponentObj : pNotifTemplateDataObject.getNotifTemplateComponents()) {
                NotifTemplateComponentDBRow newComponentRow = NotifTemplateComponentDBRow.getTableDef().createNewRow(getTransaction());
                newComponentRow.fromDataObject(newComponentObj);
                // Each component gets the key that the template received on insert. This is why
                // the template row is inserted first.
                newComponentRow.setNotifTemplateId(newTemplateRow.getNotifTemplateId());
                newComponentRow.insert(getTransaction());
                // The inserted children are attached to the row so that the returned object
                // includes them without reading them again.
                newTemplateRow.getNotifTemplateComponentDBRows().add(newComponentRow);
            }
        }

        // The result is built from the inserted template row and its inserted component rows.
        NotifTemplateDataObject result = toNotificationTemplateDataObject(newTemplateRow);
        LOG.logFinerExiting(methodName,(Object) result);
        return result;

    }

    /**
     * Delete a record or records from NOTIFTEMPLATE table based on Id. All child entities associated with the parent entity should be first deleted. For example, If a NotificationTemplate id is passed, all NotificationTemplateComponent records should be deleted first.
     *
     * @param pNotifTemplateId Notification Template Id that needs to be deleted.
     *
     * @throws SQLException
     *
     */
    public void deleteNotificationTemplate(Long pNotifTemplateId) throws SQLException {
        final String methodName = "deleteNotificationTemplate";
        LOG.logFinerEntering(methodName,new Object[] {pNotifTemplateId});
        // Delete all children records first.
        NotifTemplateDBRow row = NotifTemplateDBRow.getTableDef().selectByPrimaryKey(getTransaction(),pNotifTemplateId);
        // Component rows are deleted before the template row that they refer to. A missing
        // template id does nothing and raises no error.
        if(null != row){
            List<NotifTemplateComponentDBRow> childRows = row.getNotifTemplateComponentDBRows();
            for(NotifTemplateComponentDBRow componentRow:childRows) {
                componentRow.delete(getTransaction());
            }
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Update a record in NOTIFTEMPLATE table and all it's associated components into NOTIFTEMPLATECOMPONENT table.
     *
     * @param pNotifTemplateDataObject The details of Notification Template to be updated.
     *
     * @throws SQLException
     * @return Modified Notification Template object for the Id passed.
     *
     */
    public NotifTemplateDataObject updateNotificationTemplate(NotifTemplateDataObject pNotifTemplateDataObject) throws SQLException {
        final String methodName = "updateNotificationTemplate";
        LOG.logFinerEntering(methodName,new Object[] {pNotifTemplateDataObject});
        validate(pNotifTemplateDataObject);

        boolean forceUpdate = false;
        // Update the header record in NOTIFTEMPLATE table.
        NotifTemplateDBRow row = NotifTemplateDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(),pNotifTemplateDataObject.getNotifTemplateId());
        row.fromDataObject(pNotifTemplateDataObject);

        // Update the children records as well in NOTIFTEMPLATECOMPONENT table.
        List<NotifTemplateComponentDBRow> updatedComponentRows = new ArrayList<>();
        // Generate a map of keys being updated in the children component.
        Map<Long,NotifTemplateComponentDBRow> /*<NotifTemplateComponentId, NotifTemplateComponentDBRow>*/ existingTemplateComponentDBRowMap = toLongPrimaryKeyMap(row.getNotifTemplateComponentDBRows());
        // A null component list makes this loop fail. The full update requires the list to be
        // present, unlike the patch method.
        for(NotifTemplateComponentDataObject updatedComponent: pNotifTemplateDataObject.getNotifTemplateComponents()) {
            if(updatedComponent.getNotifTemplateComponentId() != null){
                // This component was already there.
                NotifTemplateComponentDBRow existingDBRow = existingTemplateComponentDBRowMap.remove(updatedComponent.getNotifTemplateComponentId());
                if(existingDBRow != null) {
                    updatedComponentRows.add(existingDBRow);
                    existingDBRow.fromDataObject(updatedComponent);
                    // The parent row is forced to update only when the update reports exactly one
                    // changed row. Any other count leaves forceUpdate as it was.
                    int updateCount = existingDBRow.update(getTransaction());
                    // A changed component forces the parent row to be updated.
                    if(updateCount == 1) {
                        forceUpdate = true;
                    }
                } else {
                    // The component id doesn't belong to the components of this template.
                    LOG.logInfo(methodName, "This component "+updatedComponent.getNotifTemplateComponentId()+"doesn't exist in the existing components of the parent Template");
                    // An id that is not among this template's own components stops the whole
                    // update with an exception. Rows already updated or inserted earlier in this
                    // loop are still in the same transaction.
                    throw new FlexDeployRowNotFoundException(updatedComponent.getNotifTemplateComponentId(),"NotificationTemplateComponent");
                }
            } else {
                // Component doesn't exist previously. Create a new one.
                NotifTemplateComponentDBRow newRow = NotifTemplateComponentDBRow.getTableDef().createNewRow(getTransaction());
                newRow.fromDataObject(updatedComponent);
                newRow.setNotifTemplateId(row.getNotifTemplateId());
                newRow.insert(getTransaction());
                updatedComponentRows.add(newRow);
                forceUpdate = true;
            }
        }

        // Existing components that were not passed as part of the POJO are deleted.
        for (Map.Entry<Long,NotifTemplateComponentDBRow> componentDBRowEntry : existingTemplateComponentDBRowMap.entrySet()) {
            NotifTemplateComponentDBRow templateComponentRow = componentDBRowEntry.getValue();
            templateComponentRow.delete(getTransaction());
            forceUpdate = true;
        }

        // Update the Template Component Rows.
        row.setNotifTemplateComponentDBRows(updatedComponentRows);

        // A change to any child makes the header row be written even if its own columns did not
        // change. Marking the row not valid before forceUpdate goes together with that forced
        // write.
        if(forceUpdate){
            row.setValid(false);
            row.forceUpdate(getTransaction());
        }else{
            row.update(getTransaction());
        }

        NotifTemplateDataObject result = toNotificationTemplateDataObject(row);
        LOG.logFinerExiting(methodName,result);
        return result;

    }

    /**
     * Converts a NotifTemplateDBRow and its NotifTemplateComponentDBRow children into a data object.
     * If the passed in param is null, null value is returned. If the template component rows are empty, the component objects are empty. If there are any component records, they are converted into component objects.
     * @param pNotifTemplateDBRow Input record for which the component objects have to be returned.
     *
     * @throws SQLException
     * @return Notification Template POJO for the Template passed.
     *
     */
    private NotifTemplateDataObject toNotificationTemplateDataObject(NotifTemplateDBRow pNotifTemplateDBRow) throws SQLException {
        final String methodName = "toNotificationTemplateDataObject";
        LOG.logFinerEntering(methodName,new Object[] {pNotifTemplateDBRow});
        NotifTemplateDataObject dobj = null;
        // A null row gives a null result. Otherwise the components list on the result is always
        // non-null, and empty when the template has no components.
        if(pNotifTemplateDBRow != null){
            dobj = pNotifTemplateDBRow.toDataObject();
            List<NotifTemplateComponentDataObject> templateComponentObjects = new ArrayList<>();
            List<NotifTemplateComponentDBRow> templateComponentsRows = pNotifTemplateDBRow.getNotifTemplateComponentDBRows();
            for(NotifTemplateComponentDBRow componentRow:templateComponentsRows){
                NotifTemplateComponentDataObject componentObject = new NotifTemplateComponentDataObject();
                componentObject = componentRow.toDataObject();
                templateComponentObjects.add(componentObject);
            }
            dobj.setNotifTemplateComponents(templateComponentObjects);
        }
        LOG.logFinerExiting(methodName,(Object) dobj);
        return dobj;
    }

    /**
     * Retrieve a list of {@link NotifTemplateDataObject} for given list Ids.
     *
     * @param keys The ID of {@link NotifTemplateDataObject} records to be retrieved.
     * @return Returns a list of {@link NotifTemplateDataObject} retrieved.
     * @throws SQLException Throws a SQLException in case of error.
     */
    public List<NotifTemplateDataObject> getNotificationTemplatesIN(List<Long> keys) throws SQLException {
        final String methodName = "getNotificationTemplatesIN";
        LOG.logFinerEntering("getNotificationTemplatesIN", new Object[]{keys});
        FlexDBQueryCriteria criteria = NotifTemplateDBRow.getTableDef().createQueryCriteria();
        // Templates are read with their components in a single batch via
        // retrieveChildRowsDataForComponentObjects.
        criteria.andIN(NotifTemplateDBRow.NOTIFTEMPLATEID_INDEX, keys);
        List<NotifTemplateDBRow> templateRows = NotifTemplateDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<NotifTemplateDataObject> result = retrieveChildRowsDataForComponentObjects(templateRows);
        LOG.logFinerExiting("getNotificationTemplatesIN", result);
        return result;
    }

    /**
     * Retrieve a list of {@link NotifTemplateDataObject} records for a given query and order by criteria.
     *
     * @param pQueryCriteria The query criteria object.
     * @param pOrderByCriteria The order by criteria.
     * @param pPageInput The page input object that defines the number of records to be retrieved.
     * @return Returns a list of {@link NotifTemplateDataObject}.
     * @throws SQLException Throws a SQLException in case of error.
     */
    public List<NotifTemplateDataObject> getNotificationTemplatesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        final String methodName = "getNotificationTemplatesByQueryAndOrderCriteria";
        LOG.logFinerEntering("getNotificationTemplatesByQueryAndOrderCriteria", new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        List<NotifTemplateDBRow> rows = NotifTemplateTableDef.singleton().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        List<NotifTemplateDataObject> pojoList = retrieveChildRowsDataForComponentObjects(rows);
        LOG.logFinerExiting("getNotificationTemplatesByQueryAndOrderCriteria", pojoList);
        return pojoList;
    }

    /**
     * Look up the NotificationTemplateComponent child rows for all NotifTemplateDBRows in the given list, set the child rows into the parent DBRow and convert the entire structures into DataObjects.
     * @param pTemplateRows DBRows, an input of type {@link NotifTemplateDBRow}
     * @return returns a List of type {@link NotifTemplateDataObject}
     * @throws SQLException Throws a SQLException in case of error.
     */
    private List<NotifTemplateDataObject> retrieveChildRowsDataForComponentObjects(List<NotifTemplateDBRow> pTemplateRows) throws SQLException{
        final String methodName= "retrieveChildRowsDataForComponentObjects";
        LOG.logFinerEntering(methodName,new Object[]{pTemplateRows});
        List<NotifTemplateDataObject> result = new ArrayList<>();

        // All component children are read in one joined pass for the whole list rather than one
        // query per template. The join definition is taken from the first row, which assumes every
        // row is of the same table. An empty list skips the read and yields an empty result.
        if(pTemplateRows.size()>0) {
            ReadJoinedDBRows readChildrenRows = new ReadJoinedDBRows(getTransaction(), pTemplateRows, pTemplateRows.get(0).getNotifTemplateComponentJoinDef());
            readChildrenRows.readChildRows();
        }

        // The conversion relies on the child rows loaded just above, so this must run after
        // readChildRows.
        for(NotifTemplateDBRow row:pTemplateRows) {
            NotifTemplateDataObject template = toNotificationTemplateDataObject(row);
            result.add(template);
        }

        LOG.logFinerExiting(methodName,result);
        return result;
    }

    /**
     * Load the notification event types from a CSV file, creating new ones and updating existing ones.
     * @param pCSVFile CSV file that needs to be uploaded.
     *
     *
     * @throws SQLException
     *
     */
    public void autoUploadEventTypes(CSVFile pCSVFile) throws SQLException{
        final String methodName = "autoUploadEventTypes";
        LOG.logFinerEntering(methodName,new Object[]{pCSVFile});
        // Each row is matched by event name. An unknown name is created and a known name is
        // updated. An exception on one row stops the load, and earlier rows stay applied within
        // the transaction.
        for (CSVRow csvRow : pCSVFile.getRows()) {
            String eventName = csvRow.getString(NotificationTemplateDBAccess.NOTIF_EVENT_NAME);
            String templateName = csvRow.getString(NotificationTemplateDBAccess.NOTIF_TEMPLATE_NAME);
            String eventDisplayName = csvRow.getString(NotificationTemplateDBAccess.NOTIF_EVENT_DISPLAY_NAME);
            String description = csvRow.getString(NotificationTemplateDBAccess.DESCRIPTION);
            // Check if Event Type already exists
            NotifEventTypeDataObject eventType = this.getNotificationEventType(eventName);
            if (eventType==null) {
                // Find the associated Notif Template based on name
                NotifTemplateDataObject template = getNotificationTemplate(templateName);
                if(template != null) {
                    NotifEventTypeDataObject newEvent = new NotifEventTypeDataObject();
                    Long templateID = template.getNotifTemplateId();
                    newEvent.setNotifTemplateId(templateID);
                    newEvent.setNotifEventName(eventName);
                    newEvent.setNotifEventDisplayName(eventDisplayName);
                    newEvent.setDescription(description);
                    NotifEventTypeDataObject result = createNotificationEventType(newEvent);
                    LOG.logInfo(methodName, "Event type row created for {0} with {1} as generated Event ID", new Object[]{result.getNotifEventName(), result.getNotifEventTypeId()});
                } else {
                    // No Template Found
                    throw new FlexDeployAPIException("FDML-31006", templateName);
                }
            } else {
                // Event Type Already exists. So just update the display name and description
                // TODO: Add template name as well and anything else that may have changed
                LOG.logInfo(methodName, "Event type {0} was already loaded previously, update event type display name.", new Object[]{eventName});
                // For an existing event type, only the display name and description come from the
                // file. The template reference stays as stored.
                eventType.setNotifEventDisplayName(eventDisplayName);
                eventType.setDescription(description);
                this.updateNotificationEventType(eventType);
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Get the notification template based on the notification event type enum.
     * @param pNotificationEventTypeEnum An Eenum that maps to the {@link NotifEventTypeDataObject} notif event name column. 
     * @return Returns a list of notification template for all medium of a notification event.
     * @throws SQLException Throws a SQLException in case of error.
     */
    public List<NotificationTemplateForMedium> getNotificationTemplateForEvent(NotificationEventTypeEnum pNotificationEventTypeEnum) throws SQLException {
        final String methodName = "getNotificationTemplateForEvent";
        LOG.logFinerEntering(methodName,new Object[] {pNotificationEventTypeEnum});
        // Call the query using notification event type name to fetch all related components
        NotificationTemplateByEventQuery notificationQuery = new NotificationTemplateByEventQuery();
        // The event is looked up by the enum constant's name. The stored event name has to match
        // that spelling exactly.
        notificationQuery.setBindEventName(pNotificationEventTypeEnum.name());
        // The argument -1 is passed as the row limit for selectAll.
        List<NotificationTemplateByEventQueryResultRow> templateRows = notificationQuery.selectAll(getTransaction(), -1);
        //Group by medium type using a map
        Map<String,NotificationTemplateForMedium> templateMediumMap = new HashMap<>(1);
        if(FlexCommonUtils.isNotEmpty(templateRows)) {
            for(NotificationTemplateByEventQueryResultRow templateRow:templateRows) {
                String mediumType = templateRow.getMediumType();
                NotificationTemplateForMedium templateMedium = templateMediumMap.get(mediumType);
                if(templateMedium == null) {
                    templateMedium = new NotificationTemplateForMedium();
                    // The medium and component type strings must match enum constant names.
                    // valueOf throws IllegalArgumentException for any other value and
                    // NullPointerException for null.
                    templateMedium.setNotificationMediumEnum(NotificationMediumEnum.valueOf(mediumType));
                    templateMediumMap.put(mediumType,templateMedium);
                }
                NotificationTemplateComponent temmplateComponent = new NotificationTemplateComponent();
                temmplateComponent.setComponentEnum(NotificationComponentEnum.valueOf(templateRow.getComponentType()));
                temmplateComponent.setTemplateString(templateRow.getTemplateText());
                // If two rows share a medium and component type, the later row replaces the
                // earlier one in the map.
                templateMedium.getComponents().put(templateRow.getComponentType(),temmplateComponent);
            }
        } else {
            LOG.logInfo(methodName,"No template found for notification event type {0}",new Object[]{pNotificationEventTypeEnum});
        }
        // The order of mediums in the result follows HashMap iteration and is not defined. No rows
        // gives an empty list, not null.
        List<NotificationTemplateForMedium> result = new ArrayList<>(templateMediumMap.values());
        LOG.logFinerExiting(methodName,result);
        return result;
    }

    /**
     * Update only a few properties of record in NOTIFTEMPLATE table.
     *
     * @param pNotifTemplateDataObject DataObject populated with the record id and the properties to be updated and its values.
     *
     * @throws SQLException
     * @return Modified Notification Template object for the Id passed.
     *
     */
    public NotifTemplateDataObject patchNotificationTemplate(NotifTemplateDataObject pNotifTemplateDataObject) throws SQLException {
        final String methodName = "patchNotificationTemplate";
        LOG.logFinerEntering(methodName, new Object[]{pNotifTemplateDataObject});
        validate(pNotifTemplateDataObject);
        NotifTemplateDBRow row = NotifTemplateDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pNotifTemplateDataObject.getNotifTemplateId());
        // Only the name is copied onto the header. Other fields set on the incoming object are not
        // applied by a patch.
        if (pNotifTemplateDataObject.getNotifTemplateName() != null) {
            row.setNotifTemplateName(pNotifTemplateDataObject.getNotifTemplateName());
        }
        boolean forceUpdate = false;
        Map<Long, NotifTemplateComponentDBRow> existingTemplateComponentDBRowMap = toLongPrimaryKeyMap(row.getNotifTemplateComponentDBRows());
        // A null component list leaves every component untouched. A patch never deletes
        // components, because rows left in the map are ignored.
        if (pNotifTemplateDataObject.getNotifTemplateComponents() != null) {
            for (NotifTemplateComponentDataObject updatedComponent: pNotifTemplateDataObject.getNotifTemplateComponents()) {
                // This component was already there.
                NotifTemplateComponentDBRow existingDBRow = existingTemplateComponentDBRowMap.remove(updatedComponent.getNotifTemplateComponentId());
                if (existingDBRow != null) {
                    // Only the template text of a component can be patched. All other fields given
                    // for it are ignored.
                    if(updatedComponent.getTemplateText() != null) {
                        existingDBRow.setTemplateText(updatedComponent.getTemplateText());
                    }
                    int updateCount = existingDBRow.update(getTransaction());
                    if (updateCount == 1) {
                        forceUpdate = true;
                    }
                }
                else {
                    // If someone tries to patch a component that isn't there
                    throw new FlexDeployRowNotFoundException(updatedComponent.getNotifTemplateComponentId(), "NotificationTemplateComponent");
                }
            }
        }
        // This works the same way as in the full update: a changed child forces the header row to
        // be written.
        if(forceUpdate){
            row.setValid(false);
            row.forceUpdate(getTransaction());
        } else {
            row.update(getTransaction());
        }
        NotifTemplateDataObject result = toNotificationTemplateDataObject(row);
        LOG.logFinerExiting(methodName, result);
        return result;
    }

    // Various Validators

    private void validate(NotifTemplateDataObject pPojo) throws SQLException{
        // Only null is rejected here. Field contents are not checked.
        if(pPojo==null) {
            throw new FlexDeployMissingRequiredInputException("NotificationTemplate");
        }
    }

    private void validate(NotifEventTypeDataObject pPojo) throws SQLException{
        if(pPojo==null) {
            throw new FlexDeployMissingRequiredInputException("NotificationEventType");
        }
    }

}
