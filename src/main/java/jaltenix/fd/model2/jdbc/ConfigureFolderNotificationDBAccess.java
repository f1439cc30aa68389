/*
 * Reads, creates, updates, patches and deletes notification rows together with their child event
 * and recipient rows, and switches a folder between inheriting and overriding notifications. Reads
 * collect parent rows, batch-load their children in retrieveChildRowsDataForNotificationObjects,
 * then turn each row into a data object with toNotificationDataObject. Writes run validate first,
 * write the parent row, then hand each child list to ManageChildRows; when any child changes, the
 * parent is force-updated. The folder row's "Y"/"N" override flag is read and written by validate,
 * overrideNotificationsForFolder and removeOverrideNotificationsForFolder. All database work uses
 * the transaction given to the constructor, through getTransaction().
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedFolderSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.entities.NotificationDBRow;
import jaltenix.fd.model2.jdbc.entities.NotificationEventDBRow;
import jaltenix.fd.model2.jdbc.entities.NotificationRecipientDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.NotificationTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FolderNotificationsDataObject;
import jaltenix.fd.model2.pojo.NotificationDataObject;
import jaltenix.fd.model2.pojo.NotificationEventDataObject;
import jaltenix.fd.model2.pojo.NotificationRecipientDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConfigureFolderNotificationDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = ConfigureFolderNotificationDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public ConfigureFolderNotificationDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Builds the data object from the parent row's own columns, then converts whatever event and
   * recipient rows the row returns into fresh lists and sets them on it. Both lists are replaced,
   * so the result never keeps child objects that toDataObject may have set.
   */
  private NotificationDataObject toNotificationDataObject(NotificationDBRow pNotificationRow) throws SQLException
  {
    String methodName = "toNotificationDataObject";
    LOG.logFinerEntering(methodName, new Object[] { pNotificationRow });

    NotificationDataObject pojo = pNotificationRow.toDataObject();

    List<NotificationEventDataObject> notificationEventObjects = new ArrayList<>();
    for (NotificationEventDBRow notificationEventRow : pNotificationRow.getNotificationEventDBRows())
    {
      notificationEventObjects.add(notificationEventRow.toDataObject());
    }
    pojo.setNotificationEvents(notificationEventObjects);

    List<NotificationRecipientDataObject> notificationRecipientObjects = new ArrayList<>();
    for (NotificationRecipientDBRow notificationRecipientRow : pNotificationRow.getNotificationRecipientDBRows())
    {
      notificationRecipientObjects.add(notificationRecipientRow.toDataObject());
    }
    pojo.setNotificationRecipients(notificationRecipientObjects);

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Loads children for the whole list in two joined reads, one for events and one for recipients,
   * instead of one query per notification, and only then converts each row. Given an empty list,
   * it does no reads and returns an empty list.
   */
  private List<NotificationDataObject> retrieveChildRowsDataForNotificationObjects(
      List<NotificationDBRow> pRows) throws SQLException
  {
    String methodName = "retrieveChildRowsDataForNotificationObjects";
    LOG.logFinerEntering(methodName, new Object[] { pRows });

    List<NotificationDataObject> pojoList = new ArrayList<>();
    // The join definitions are taken from row 0 and used for every row in the list, so the list
    // must not be empty here.
    if (pRows != null && FlexCommonUtils.isNotEmpty(pRows))
    {
      // read the child event and recipient rows for all notifications at once
      ReadJoinedDBRows<NotificationDBRow, NotificationEventDBRow> readChildrenRows1 = new ReadJoinedDBRows<>(
          getTransaction(), pRows, pRows.get(0).getNotificationEventJoinDef());
      readChildrenRows1.readChildRows();

      ReadJoinedDBRows<NotificationDBRow, NotificationRecipientDBRow> readChildrenRows2 = new ReadJoinedDBRows<>(
          getTransaction(), pRows, pRows.get(0).getNotificationRecipientJoinDef());
      readChildrenRows2.readChildRows();
    }
    for (NotificationDBRow row : pRows)
    {
      NotificationDataObject userObject = toNotificationDataObject(row);
      pojoList.add(userObject);
    }

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Syncs the row's event children with the data object's events through ManageChildRows. Incoming
   * events are matched to existing rows by event code, and that code is marked required. pPatch is
   * passed straight through. The result is true only when ManageChildRows reports a change, which
   * lets callers decide whether the parent row must be force-updated.
   */
  private boolean manageNotificationEvents(NotificationDBRow pNotificationRow, NotificationDataObject pPojo,
      boolean pPatch) throws SQLException
  {
    String methodName = "manageNotificationEvents";
    LOG.logFinerEntering(methodName, new Object[] { pNotificationRow, pPojo, pPatch });

    boolean isUpdated = false;
    ManageChildRows<NotificationDataObject, NotificationEventDataObject, NotificationDBRow, NotificationEventDBRow> util
      = new ManageChildRows<>(pNotificationRow.getNotificationEventJoinDef());

    util.setParentRow(pNotificationRow);
    util.setChildExistCheckAttributeIndex(NotificationEventDBRow.EVENTCODE_INDEX);
    util.setChildExistCheckAttributeName(NotificationEventDBRow.EVENTCODE_NAME);
    util.setChildExistCheckAttributeRequired(true);

    util.manageChildRows(getTransaction(), pPojo.getNotificationEvents(), pPatch);
    if (util.isUpdated())
    {
      isUpdated = true;
    }

    LOG.logFinerExiting(methodName, isUpdated);

    return isUpdated;
  }

  /**
   * Same sync as for events, but recipients are matched by recipient id, and the id is marked not
   * required, unlike the event code.
   */
  private boolean manageNotificationRecipients(NotificationDBRow pNotificationRow,
      NotificationDataObject pPojo, boolean pPatch) throws SQLException
  {
    String methodName = "manageNotificationRecipients";
    LOG.logFinerEntering(methodName, new Object[] { pNotificationRow, pPojo, pPatch });

    boolean isUpdated = false;
    ManageChildRows<NotificationDataObject, NotificationRecipientDataObject,
      NotificationDBRow, NotificationRecipientDBRow> util = new ManageChildRows<>(
      pNotificationRow.getNotificationRecipientJoinDef());

    util.setParentRow(pNotificationRow);
    util.setChildExistCheckAttributeIndex(NotificationRecipientDBRow.NOTIFICATIONRECIPIENTID_INDEX);
    util.setChildExistCheckAttributeName(NotificationRecipientDBRow.NOTIFICATIONRECIPIENTID_NAME);
    util.setChildExistCheckAttributeRequired(false);

    util.manageChildRows(getTransaction(), pPojo.getNotificationRecipients(), pPatch);
    if (util.isUpdated())
    {
      isUpdated = true;
    }

    LOG.logFinerExiting(methodName, isUpdated);

    return isUpdated;
  }

  /**
   * Resolves which folder's notifications apply by walking the cached hierarchy in the order the
   * cache returns it. The first folder that either overrides notifications or has no parent is
   * chosen. For example, with a list ordered folder C, then its parent B, then root A, and only B
   * overriding, B's id and B's notifications are returned. If no folder qualifies, the result has
   * no folder id and no notifications set.
   */
  public FolderNotificationsDataObject getNotificationsForFolder(Long pFolderId) throws SQLException
  {
    String methodName = "getFoldergetNotificationsForFolder";
    LOG.logFinerEntering(methodName, new Object[] { pFolderId });

    List<CachedFolderSummary> foldersData = FolderPathCache.singleton().getFolderHierarchy(pFolderId);
    Long folderId = null;
    for(CachedFolderSummary folder : foldersData)
    {
      if(folder.isNotifOverridden() || folder.getParentFolderID() == null)
      {
        folderId = folder.getFolderID();
        break;
      }
    }

    FolderNotificationsDataObject result = new FolderNotificationsDataObject();
    if(folderId != null)
    {
      result.setFolderId(folderId);

      // Only notifications stored directly on the chosen folder are read; notifications of other
      // folders in the hierarchy are not merged in.
      FlexDBQueryCriteria criteria = NotificationDBRow.getTableDef().createQueryCriteria();
      criteria.andEqual(NotificationDBRow.FOLDERID_INDEX, folderId);

      List<NotificationDBRow> rows = NotificationDBRow.getTableDef().selectAll(getTransaction(), criteria);

      result.setNotifications(retrieveChildRowsDataForNotificationObjects(rows));
    }

    return result;
  }

  /**
   * Returns null when no notification has this id, instead of throwing.
   */
  public NotificationDataObject getNotificationById(Long pNotificationId) throws SQLException
  {
    String methodName = "getNotificationById";
    LOG.logFinerEntering(methodName, new Object[] { pNotificationId });

    NotificationDBRow row = NotificationDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pNotificationId);

    NotificationDataObject result = null;
    if (row != null)
    {
      result = toNotificationDataObject(row);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * validate may mark a root folder as overridden before anything is inserted. The parent row is
   * inserted first so the recipient and event rows written next can be tied to it. Children are
   * managed with patch false, so the full lists on the data object are applied.
   */
  public NotificationDataObject createNotification(NotificationDataObject pPojo) throws SQLException
  {
    String methodName = "createNotification";
    LOG.logFinerEntering(methodName, new Object[] { pPojo });

    validate(pPojo);

    NotificationDBRow row = NotificationDBRow.getTableDef().createNewRow(getTransaction());
    row.fromDataObject(pPojo);
    row.insert(getTransaction());

    manageNotificationRecipients(row, pPojo, false);

    manageNotificationEvents(row, pPojo, false);

    NotificationDataObject result = toNotificationDataObject(row);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Locks the notification row with a select-for-update, copies every field from the data object,
   * and applies the full event and recipient lists with patch false.
   */
  public NotificationDataObject updateNotification(NotificationDataObject pPojo) throws SQLException
  {
    String methodName = "updateNotification";
    LOG.logFinerEntering(methodName, new Object[] { pPojo });

    validate(pPojo);

    NotificationDBRow row = NotificationDBRow.getTableDef().
        selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getNotificationId());
    row.fromDataObject(pPojo);

    boolean eventsUpdated = manageNotificationEvents(row, pPojo, false);

    boolean recipientsUpdated = manageNotificationRecipients(row, pPojo, false);

    // update notification row only if children have not been updated
    if (!eventsUpdated && !recipientsUpdated)
    {
      row.update(getTransaction());
    }
    else
    {
      // children have been updated.  Force updating of the parent
      row.forceUpdate(getTransaction());
    }

    NotificationDataObject result = toNotificationDataObject(row);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Like updateNotification, but only the fields supplied on the data object are copied onto the
   * locked row, and child lists are managed in patch mode.
   */
  public NotificationDataObject patchNotification(NotificationDataObject pPojo) throws SQLException
  {
    String methodName = "patchNotification";
    LOG.logFinerEntering(methodName, new Object[] { pPojo });

    validate(pPojo);

    NotificationDataObject pojo = null;

    NotificationDBRow row = NotificationDBRow.getTableDef().
        selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getNotificationId());
    row.fromDataObjectPatch(pPojo);

    // child events
    boolean eventsUpdated = false;
    // A null event list means the events are left untouched; an empty list is still passed to
    // ManageChildRows.
    if (pPojo.getNotificationEvents() != null)
    {
      eventsUpdated = manageNotificationEvents(row, pPojo, true);
    }

    // child recipients
    boolean recipientsUpdated = false;
    // Same rule as for events: a null recipient list skips recipient handling entirely.
    if (pPojo.getNotificationRecipients() != null)
    {
      recipientsUpdated = manageNotificationRecipients(row, pPojo, true);
    }

    // update notification row only if children have not been updated
    if (!eventsUpdated && !recipientsUpdated)
    {
      row.update(getTransaction());
    }
    else
    {
      // children have been updated.  Force updating of the parent
      row.forceUpdate(getTransaction());
    }

    pojo = toNotificationDataObject(row);

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Deleting an id that does not exist does nothing and raises no error.
   */
  public void deleteNotification(Long pNotificationId) throws SQLException
  {
    String methodName = "deleteNotification";
    LOG.logFinerEntering(methodName);

    NotificationDBRow row = NotificationDBRow.getTableDef()
        .selectByPrimaryKey(getTransaction(), pNotificationId);

    if (row != null)
    {
      row.delete(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Gives a folder its own copy of the notifications it currently inherits and returns them with
   * the folder's id. The inherited list must be read before the flag is set, because once the
   * folder is marked "Y", getNotificationsForFolder would resolve to the folder itself.
   */
  public FolderNotificationsDataObject overrideNotificationsForFolder(Long pFolderId) throws SQLException
  {
    String methodName = "overrideNotificationsForFolder";
    LOG.logFinerEntering(methodName, new Object[] { pFolderId });

    // Because of the resolution in getNotificationsForFolder, this list may belong to an ancestor
    // folder rather than to pFolderId.
    List<NotificationDataObject> folderNotifications = getNotificationsForFolder(pFolderId).getNotifications();
    List<NotificationDataObject> result = new ArrayList<>();
    FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
    FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pFolderId);

    //Override only if the folder notifications are not overridden yet
    if(folderRow != null && "N".equals(folderRow.getNotifOverridden()))
    {
      //update folder to OVERRIDDEN
      folderRow.setNotifOverridden("Y");
      folderRow.update(getTransaction());

      //clone all notifications
      for(NotificationDataObject dobj: folderNotifications)
      {
        // Each inherited data object is given this folder's id and passed to createNotification,
        // which inserts a new row with its own events and recipients; the returned list holds the
        // created results.
        NotificationDataObject newObject = dobj;
        newObject.setFolderId(pFolderId);
        result.add(createNotification(newObject));
      }
    }
    else
    {
      // notification is already overridden
      result.addAll(folderNotifications);
    }
    FolderNotificationsDataObject response = new FolderNotificationsDataObject();
    response.setNotifications(result);
    response.setFolderId(pFolderId);
    LOG.logFinerExiting(methodName, result);
    return response;
  }

  /**
   * Reverses an override. It deletes every notification stored on the folder, sets the flag back
   * to "N", and returns the notifications that apply from the parent folder. When the folder is
   * not marked "Y", or its row is missing, nothing is changed and the folder's current effective
   * notifications are returned.
   */
  public FolderNotificationsDataObject removeOverrideNotificationsForFolder(Long pFolderId) throws SQLException
  {
    String methodName = "removeOverrideNotificationsForFolder";
    LOG.logFinerEntering(methodName, new Object[] { pFolderId });

    FolderNotificationsDataObject result = null;
    FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
    FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pFolderId);

    //Check if folder notification is overridden
    if(folderRow != null && "Y".equals(folderRow.getNotifOverridden()))
    {
      //delete all overridden notifications
      FlexDBQueryCriteria criteria = NotificationDBRow.getTableDef().createQueryCriteria();
      criteria.andEqual(NotificationDBRow.FOLDERID_INDEX, pFolderId);

      List<NotificationDBRow> rows = NotificationDBRow.getTableDef().selectAll(getTransaction(), criteria);

      for(NotificationDBRow row: rows)
      {
        // Each row is deleted by id through deleteNotification, which selects the row again before
        // deleting it.
        deleteNotification(row.getNotificationId());
      }

      //update folder to NOT overridden
      folderRow.setNotifOverridden("N");
      folderRow.update(getTransaction());

      //return parent notifications
      result = getNotificationsForFolder(folderRow.getParentFolderId());
    }
    else
    {
      //notification is already NOT overridden
      result = getNotificationsForFolder(pFolderId);
    }

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Runs the caller's filter, ordering and page request against the notification table in one
   * call. It then builds a response from the row response and replaces its items with fully
   * converted data objects, children included.
   */
  public PaginatedResponse<NotificationDataObject> getNotificationsByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
      FlexPageInput pPageInput) throws SQLException
  {
    String methodName = "getFolderNotificationsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });


    PaginatedResponse<NotificationDBRow> rowResponse =
        NotificationTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
    PaginatedResponse<NotificationDataObject> objectResponse = new PaginatedResponse<>(rowResponse);
    objectResponse.setItems(retrieveChildRowsDataForNotificationObjects(rowResponse.getItems()));


    LOG.logFinerExiting(methodName, objectResponse);
    return objectResponse;
  }

  /**
   * Fetches notifications whose ids are in pKeys with a single IN query, then batch-loads their
   * children. Ids with no row are simply absent from the result.
   */
  public List<NotificationDataObject> getNotificationsIN(List<Long> pKeys) throws SQLException
  {
    String methodName = "getNotificationsIN";
    LOG.logFinerEntering(methodName, new Object[] { pKeys});

    FlexDBQueryCriteria crit = NotificationDBRow.getTableDef().createQueryCriteria();
    crit.andIN(NotificationDBRow.NOTIFICATIONID_INDEX, pKeys);

    List<NotificationDBRow> rows = NotificationTableDef.singleton().selectAll(getTransaction(), crit);

    List<NotificationDataObject> pojoList = retrieveChildRowsDataForNotificationObjects(rows);

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Rejects a null data object. For a folder notification, the target folder must either already
   * override notifications or be a root folder. Validation is not side-effect free: for a root
   * that does not yet override, it sets the root's flag to "Y" and saves it. For example, adding
   * to a root with flag "N" flips it to "Y", while adding to a child folder with flag "N" throws
   * FDML-06006 with the folder's name.
   */
  private void validate(NotificationDataObject pPojo) throws SQLException
  {
    if(pPojo == null)
    {
      throw new FlexDeployMissingRequiredInputException("Notification");
    }
    
    //If folderId is not null, then we are creating a folder Notification.
    if(pPojo.getFolderId() != null)
    {
      FolderDBAccess folderDBAccess = new FolderDBAccess(getTransaction());
      FolderDBRow folderRow = folderDBAccess.getFolderDBRow(pPojo.getFolderId());

      //if folder is NOT overridden, then make sure we are not adding to a folder that's not the root
      if(!"Y".equals(folderRow.getNotifOverridden()))
      {
        if(folderRow.getParentFolderId() != null)
        {
          //trying to add notification to non-root folder that it's not overridden.
          throw new FlexDeployValidationException("FDML-06006", folderRow.getFolderName());
        }
        else
        {
          //overriding root folder notifications (which where the defaults)
          folderRow.setNotifOverridden("Y");
          folderRow.update(getTransaction());
        }
      }
    }
    // if folderId is null, then this is an environment Notification -> no need for more validation
  }

  /**
   * Returns notification rows for one environment with only three columns filled: environment id,
   * notification name and folder id. Other attributes on these rows are not loaded, and pRangeSize
   * is passed unchanged to the partial select statement.
   */
  public List<NotificationDBRow> getPartiallyFilledNotificationRowsForEnvironment(Long pEnvironmentId, int pRangeSize) throws SQLException
  {
    String methodName = "getPartiallyFilledNotificationRowsForEnvironment";
    LOG.logFinerEntering(methodName, new Object[] {pEnvironmentId, pRangeSize});

    FlexSelectPartialStatement<NotificationDBRow> stmt = new FlexSelectPartialStatement<>(
        getTransaction(), NotificationDBRow.getTableDef(), pRangeSize);

    stmt.select(NotificationDBRow.ENVIRONMENTID_NAME);
    stmt.select(NotificationDBRow.NOTIFICATIONNAME_NAME);
    stmt.select(NotificationDBRow.FOLDERID_NAME);

    stmt.andWhere(NotificationDBRow.ENVIRONMENTID_NAME, pEnvironmentId);

    stmt.execute();

    List<NotificationDBRow> rows = stmt.getRows();
    LOG.logFinerExiting(methodName, rows);

    return rows;
  }
}
