package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.FdRealmDBRow;
import jaltenix.fd.model2.jdbc.entities.FdRealmGroupDBRow;
import jaltenix.fd.model2.jdbc.entities.FdRealmGroupMapDBRow;
import jaltenix.fd.model2.jdbc.entities.FdUserExtGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdRealmTableDef;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdRealmDataObject;
import jaltenix.fd.model2.pojo.FdRealmGroupDataObject;
import jaltenix.fd.model2.pojo.FdRealmGroupMapDataObject;
import jaltenix.fd.model2.pojo.LDAPRealmDataObject;
import jaltenix.fd.model2.pojo.StatusMessagePojo;
import jaltenix.fd.services.realm.RetrieveDirectoryGroups;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.naming.CommunicationException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.LdapContext;

import org.apache.shiro.realm.ldap.JndiLdapContextFactory;
import org.apache.shiro.realm.ldap.LdapUtils;

/**
 * Database access object for Realm and Realm Group tables.
 */
public class RealmsDBAccess extends AbstractDBAccess
{

  private static final String CLZ_NAM = RealmsDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public RealmsDBAccess(FlexDeployAPITransaction pTransaction)
  {
    super(pTransaction);
  }

  /**
   * Retrieves a realm based on the primary key.
   *
   * @param pRealmId Primary key.
   * @return RealmDataObject
   * @throws SQLException
   */
  public FdRealmDataObject getRealm(Long pRealmId) throws SQLException
  {
    final String methodName = "getRealm";
    LOG.logFinerEntering(methodName, new Object[] { pRealmId });

    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pRealmId);
    FdRealmDataObject result = null;

    if (row != null)
    {
      result = toRealmDataObject(row);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Retrieves a realm based on the name.
   *
   * @param pRealmName string representation of the realm name.
   * @return RealmDataObject
   * @throws SQLException
   */
  public FdRealmDataObject getRealm(String pRealmName) throws SQLException
  {
    final String methodName = "getRealm";
    LOG.logFinerEntering(methodName, new Object[] { pRealmName });

    FdRealmDataObject result = null;
    FlexDBQueryCriteria criteria = FdRealmDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(FdRealmDBRow.REALMNAME_INDEX, pRealmName);

    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectOne(getTransaction(), criteria);

    if (row != null)
    {
      result = toRealmDataObject(row);
    }

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Retrieves all the realms.
   *
   * @return List of FdRealmDataObject
   * @throws SQLException
   */
  public List<FdRealmDataObject> getAllRealms() throws SQLException
  {
    final String methodName = "getAllRealms";
    LOG.logFinerEntering(methodName);

    FlexDBQueryCriteria criteria = FdRealmTableDef.singleton().createQueryCriteria();

    FlexDBOrderByCriteria orderByCriteria = FdRealmTableDef.singleton().createOrderByCriteria();
    orderByCriteria.ascending(FdRealmDBRow.REALMINDEX_INDEX);

    List<FdRealmDBRow> rows = FdRealmTableDef.singleton().selectAll(getTransaction(), criteria, orderByCriteria);
    List<FdRealmDataObject> pojoList = new ArrayList<>();

    for (FdRealmDBRow row : rows)
    {
      //Include the secure attribute values in the returned objects
      row.setReturnSecureValues(true);
      pojoList.add(row.toDataObject());
    }

    LOG.logFinerExiting(methodName, pojoList);

    return pojoList;
  }

  /**
   * Retrieves the realms with the given ids.
   *
   * @param pRealms List of realm ids
   * @return List of FdRealmDataObject
   * @throws SQLException
   */
  public List<FdRealmDataObject> getRealmsIN(List<Long> pRealms) throws SQLException
  {
    final String methodName = "getRealmsIN";
    LOG.logFinerEntering("getRealmsIN", new Object[] { pRealms });

    FlexDBQueryCriteria criteria = FdRealmTableDef.singleton().createQueryCriteria();
    criteria.andIN(FdRealmDBRow.REALMID_INDEX, pRealms);

    FlexDBOrderByCriteria orderByCriteria = FdRealmTableDef.singleton().createOrderByCriteria();
    orderByCriteria.ascending(FdRealmDBRow.REALMINDEX_INDEX);

    List<FdRealmDBRow> rows = FdRealmDBRow.getTableDef().selectAll(getTransaction(), criteria, orderByCriteria);
    List<FdRealmDataObject> pojoList = new ArrayList<>();

    for (FdRealmDBRow row : rows)
    {
      pojoList.add(row.toDataObject());
    }

    LOG.logFinerExiting("getRealmsIN", pojoList);

    return pojoList;
  }

  /**
   * Retrieves all the realms that are based on the criteria passed in. Uses the query criteria against the realm table
   * using the order by and page inputs passed in. This provides a high level of flexibility when returning
   * results to the caller.
   *
   * @param pQueryCriteria  Query based on the query criteria
   * @param pOrderByCriteria    Order by the realm index column.
   * @param pPageInput   Get all or just a page.
   * @return List of FdRealmDataObject
   * @throws SQLException
   */
  public List<FdRealmDataObject> getRealmsByQueryAndOrderCriteria(
    FlexDBQueryCriteria pQueryCriteria,
    FlexDBOrderByCriteria pOrderByCriteria,
    FlexPageInput pPageInput) throws SQLException
  {
    final String methodName = "getRealmsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

    // Adds the realm index as a sort key to the caller's ordering, which therefore changes the
    // caller's criteria object.
    pOrderByCriteria.ascending(FdRealmDBRow.REALMINDEX_INDEX);

    List<FdRealmDBRow> rows = FdRealmDBRow.getTableDef().selectAll(
      getTransaction(),
      pQueryCriteria,
      pOrderByCriteria,
      pPageInput);
    List<FdRealmDataObject> pojoList = new ArrayList<>();

    for (FdRealmDBRow row : rows)
    {
      pojoList.add(row.toDataObject());
    }

    LOG.logFinerExiting(methodName, pojoList);

    return pojoList;
  }

  /**
   * Method to test the connection to the LDAP server. The Realm passed in will have an url and ldap information to be
   * validated. If the connection fails, the StatusMessagePojo will contain the error.
   *
   * @param pRealmDataObject A LDAPRealm
   * @return StatusMessagePojo
   * @throws SQLException
   */
  public StatusMessagePojo testConnection(LDAPRealmDataObject pRealmDataObject) throws SQLException
  {
    final String methodName = "testConnection";
    LOG.logFinerEntering(methodName, new Object[] { pRealmDataObject });

    StatusMessagePojo result = new StatusMessagePojo();
    result.setMessage(testLDAPConnection(pRealmDataObject));

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Returns null when both the bind and the test search succeed, otherwise the class name and
   * message of the last failure. A failed bind skips the search, since no context exists.
   */
  private String testLDAPConnection(LDAPRealmDataObject pRealm)
  {
    final String methodName = "testLDAPConnection";
    LOG.logFinestEntering(methodName, new Object[] { pRealm });

    LdapContext systemContext = null;

    // Get the user search base and filter
    String searchBase = pRealm.getUserSearchBase();
    String searchFilter = pRealm.getUserSearchFilter();

    String error = null;

    try
    {
      systemContext = getLdapContext(pRealm);
      LOG.logInfo(methodName, "LDAP - System user and password are valid.");
    }
    catch (CommunicationException e)
    {
      // A connect timeout arrives wrapped in CommunicationException, so the root cause is reported
      // to give a clearer message.
      if (e.getRootCause() instanceof SocketTimeoutException)
      {
        LOG.logWarning(methodName, "LDAP connection timeout of {0}ms reached. ",
            new Object[] { pRealm.getConnectTimeout() });
        error = e.getRootCause().getClass().getName() + " - " + e.getRootCause().getMessage();
      }
      else
      {
        LOG.logWarning(methodName, "Failed to validate LDAP System User and Password combination", e);
        error = e.getClass().getName() + " - " + e.getMessage();
      }
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, "Failed to validate LDAP System User and Password combination", e);
      error = e.getClass().getName() + " - " + e.getMessage();
    }

    if (systemContext != null)
    {
      try
      {
        SearchControls searchControls;
        searchControls = new SearchControls();
        searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        String[] returningAttributes = { "cn", "sn", "givenName", "mail" };
        searchControls.setReturningAttributes(returningAttributes);
        //Any user will do, just testing the combination of base and filter
        Object[] searchArguments = new Object[] { "user1" };
        // Only checks that the base and filter are accepted; the results are not read, so no match
        // for "user1" still counts as success.
        systemContext.search(searchBase, searchFilter, searchArguments, searchControls);
      }
      catch (Exception e)
      {
        LOG.logWarning(methodName, "Failed to validate LDAP User Search Base and Filter combination", e);
        error = e.getClass().getName() + " - " + e.getMessage();
      }
    }

    LOG.logFinerExiting(methodName, error);

    return error;
  }

  /**
   * Reorders the realms based on the realm index of the realms passed in. The realm indexes are renumbered from zero
   * in that order.
   *
   * @param pRealms List of RealmDataObject
   * @throws SQLException
   */
  public void reorderRealms(List<FdRealmDataObject> pRealms) throws SQLException
  {
    final String methodName = "reorderRealms";
    LOG.logFinerEntering(methodName, new Object[] { pRealms });

    FlexDBQueryCriteria criteria = FdRealmDBRow.getTableDef().createQueryCriteria();
    List<FdRealmDBRow> rows = FdRealmDBRow.getTableDef().selectAll(getTransaction(), criteria);
    // Ids of all stored realms; the request must cover exactly these before any index is
    // rewritten.
    List<Long> realmIds = rows.stream().map(realm -> realm.getRealmId()).collect(Collectors.toList());

    validateForReorderRealms(pRealms, realmIds);
    Map<Long, FdRealmDBRow> rowMap = toLongPrimaryKeyMap(rows);

    for (FdRealmDataObject realm : pRealms)
    {
      // The id was checked to exist during validation, so the lookup finds a row.
      FdRealmDBRow row = rowMap.get(realm.getRealmId());
      row.setRealmIndex(realm.getRealmIndex());
      row.update(getTransaction());
    }

    LOG.logFinerExiting(methodName, pRealms);
  }

  private String getSystemPasswordValue(Long pRealmId, String pInputPassword) throws SQLException
  {
    // A new realm has no stored password to fall back on, so a blank or the "*****" mask is
    // rejected when there is no realm id.
    if (pRealmId == null && (FlexCommonUtils.isEmpty(pInputPassword) || "*****".equals(pInputPassword)))
    {
      throw new FlexDeployMissingRequiredInputException("RealmId/SystemPassword");
    }

    // Any real value typed by the caller wins; only a blank or the "*****" mask falls through to
    // the stored password.
    if (FlexCommonUtils.isNotEmpty(pInputPassword) && !"*****".equals(pInputPassword))
    {
      return pInputPassword;
    }

    // Reads the stored system password from the first secure attribute of the realm row, locking
    // the row for update.
    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pRealmId);

    return row.getSecAttribute1();
  }

  private void validateStoredPasswordUrl(LDAPRealmDataObject pRealm) throws SQLException
  {
    String inputPassword = pRealm.getSystemPassword();

    // The URL check applies only when the stored password would be reused: an existing realm with
    // a blank or masked password.
    if (pRealm.getRealmId() == null || (FlexCommonUtils.isNotEmpty(inputPassword) && !"*****".equals(inputPassword)))
    {
      return;
    }

    //The stored system password is only sent to the stored LDAP url
    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pRealm.getRealmId());
    String storedUrl = null;

    if (row != null)
    {
      FdRealmDataObject stored = row.toDataObject();

      if (stored instanceof LDAPRealmDataObject)
      {
        storedUrl = ((LDAPRealmDataObject) stored).getUrl();
      }
    }

    // Throws when the stored realm is missing, is not LDAP, has no URL, or the input URL differs,
    // so the stored password is never sent to a changed URL.
    if (storedUrl == null || !storedUrl.equals(pRealm.getUrl()))
    {
      throw new FlexDeployMissingRequiredInputException("SystemPassword");
    }
  }

  /**
   * Refresh the stored groups of an LDAP Realm from the LDAP server.
   *
   * @param pRealm LDAP realm to be refreshed with Groups.
   * @return List of FdRealmGroupDataObjects
   * @throws SQLException
   */
  public List<FdRealmGroupDataObject> refreshExternalGroups(LDAPRealmDataObject pRealm)
    throws SQLException, NamingException, IOException
  {
    final String methodName = "refreshExternalGroups";
    LOG.logFinerEntering(methodName, new Object[] { pRealm });

    validateForRefreshGroups(pRealm);

    Set<String> groups = null;
    List<FdRealmGroupDataObject> groupObjects = new ArrayList<>();
    LdapContext ldapContext = null;
    String searchBase = "";
    String searchFilter = "";

    try
    {
      ldapContext = getLdapContext(pRealm);
      searchBase = pRealm.getGroupSearchBase();
      searchFilter = pRealm.getGroupSearchFilter();
      // Reads groups from the directory using 1000 as the page or batch size of
      // RetrieveDirectoryGroups.
      groups = new RetrieveDirectoryGroups(ldapContext, searchBase, searchFilter, 1000).getGroups();

      for (String groupName : groups)
      {
        FdRealmGroupDataObject groupObject = new FdRealmGroupDataObject();
        groupObject.setGroupName(groupName);
        groupObject.setRealmId(pRealm.getRealmId());
        groupObjects.add(groupObject);
      }

      //Sync the realm's group rows with the groups read from LDAP
      FdRealmDBRow realmRow = FdRealmDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pRealm.getRealmId());
      ManageChildRows<FdRealmDataObject, FdRealmGroupDataObject, FdRealmDBRow, FdRealmGroupDBRow> util =
          new ManageChildRows<>(realmRow.getFdRealmGroupsJoinDef());

      util.setParentRow(realmRow);
      util.setChildExistCheckAttributeIndex(FdRealmGroupDBRow.GROUPNAME_INDEX);
      util.setChildExistCheckAttributeName(FdRealmGroupDBRow.GROUPNAME_NAME);
      util.setChildExistCheckAttributeRequired(true);

      // Matches child rows by group name, which is required; the false flag is passed through to
      // ManageChildRows unchanged.
      util.manageChildRows(getTransaction(), groupObjects, false);

      // Get the pojos by converting the rows again.
      groupObjects = ((LDAPRealmDataObject) toRealmDataObject(realmRow)).getRealmGroups();
    }
    catch (CommunicationException e)
    {
      // Unwraps a socket timeout so callers can tell a timeout apart from other directory
      // failures.
      if (e.getRootCause() instanceof SocketTimeoutException)
      {
        throw (SocketTimeoutException) e.getRootCause();
      }
      else
      {
        throw e;
      }
    }
    finally
    {
      // The context is closed on every path, including when the group read or the database sync
      // fails.
      if (ldapContext != null)
      {
        LdapUtils.closeContext(ldapContext);
      }
    }

    LOG.logFinerExiting(methodName, groupObjects);

    return groupObjects;
  }

  private LdapContext getLdapContext(LDAPRealmDataObject pRealm) throws NamingException, SQLException
  {
    String url = pRealm.getUrl();
    String systemUser = pRealm.getSystemUserName();
    // Resolves the password before the URL check, so a new realm with no usable password fails
    // with "RealmId/SystemPassword" first.
    String systemPassword = getSystemPasswordValue(pRealm.getRealmId(), pRealm.getSystemPassword());
    validateStoredPasswordUrl(pRealm);
    JndiLdapContextFactory factory = new JndiLdapContextFactory();
    factory.setSystemUsername(systemUser);
    factory.setSystemPassword(systemPassword);
    HashMap<String, Object> env = new HashMap<>();
    // Throws a NullPointerException if the follow-referrals flag is null.
    env.put("java.naming.referral", pRealm.getFollowReferrals().booleanValue() ? "follow" : "ignore");
    env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");

    if (pRealm.getReadTimeout() != null)
    {
      // Timeouts are held in seconds and JNDI expects milliseconds as a string, e.g. 30 becomes
      // "30000". The int product overflows for values above about 2147483 seconds.
      Integer timeoutMillis = pRealm.getReadTimeout().intValue() * 1000;
      env.put("com.sun.jndi.ldap.read.timeout", timeoutMillis.toString());
    }

    if (pRealm.getConnectTimeout() != null)
    {
      Integer timeoutMillis = pRealm.getConnectTimeout().intValue() * 1000;
      env.put("com.sun.jndi.ldap.connect.timeout", timeoutMillis.toString());
    }

    factory.setEnvironment(env);
    factory.setUrl(url);

    return factory.getSystemLdapContext();
  }

  /**
   * Create a realm.
   *
   * @param pBaseRealmDataObject Realm to be created. May be either an JDBC or LDAP Realm.
   * @return The created Realm record wrapped in a RealmDataObject. The primary key is set.
   * @throws SQLException
   */
  public FdRealmDataObject createRealm(FdRealmDataObject pBaseRealmDataObject) throws SQLException
  {
    final String methodName = "createRealm";
    LOG.logFinerEntering(methodName, new Object[] { pBaseRealmDataObject });

    // The internal JDBC realm cannot be created through this path; it is only added by
    // ensureFlexDeployLocalRealm.
    if ("jaltenix.fd.ui.security.FlexJdbcRealm".equals(pBaseRealmDataObject.getRealmClass()))
    {
      throw new FlexDeployAPIException("FDML-06518");
    }

    FdRealmDBRow row = FdRealmDBRow.getTableDef().createNewRow(getTransaction());
    FlexDBQueryCriteria criteria = FdRealmDBRow.getTableDef().createQueryCriteria();
    FlexDBOrderByCriteria orderBy = FdRealmDBRow.getTableDef().createOrderByCriteria();
    orderBy.descending(FdRealmDBRow.REALMINDEX_INDEX);

    FdRealmDBRow highestIndexRow = FdRealmDBRow.getTableDef().selectOne(
      getTransaction(),
      criteria,
      orderBy);

    // Appends the new realm after the current highest index, e.g. indexes 0..2 give 3; an empty
    // table gives 0.
    pBaseRealmDataObject.setRealmIndex(highestIndexRow == null ? 0 : highestIndexRow.getRealmIndex().intValue() + 1);
    row.fromDataObject(pBaseRealmDataObject);
    row.insert(getTransaction());

    FdRealmDataObject result = row.toDataObject();

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Full update of a realm record.
   *
   * @param pBaseRealmDataObject Fully populated realm instance.
   * @return The updated Realm record wrapped in a RealmDataObject. The primary key is set.
   * @throws SQLException
   */
  public FdRealmDataObject updateRealm(FdRealmDataObject pBaseRealmDataObject) throws SQLException
  {
    final String methodName = "updateRealm";
    LOG.logFinerEntering(methodName, new Object[] { pBaseRealmDataObject });

    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectByPrimaryKeyForUpdate(
      getTransaction(),
      pBaseRealmDataObject.getRealmId());

    row.fromDataObject(pBaseRealmDataObject);

    // Must run before the update: group mapping changes may leave the realm row itself unchanged,
    // so forceUpdate is used then to write it anyway.
    boolean groupsUpdated = manageRealmGroupMapRows(row, pBaseRealmDataObject, false);

    if (groupsUpdated)
    {
      row.forceUpdate(getTransaction());
    }
    else
    {
      row.update(getTransaction());
    }

    FdRealmDataObject result = row.toDataObject();

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Patch of a realm record.
   *
   * @param pBaseRealmDataObject Realm instance with the values to patch.
   * @return The updated Realm record wrapped in a RealmDataObject. The primary key is set.
   * @throws SQLException
   */
  public FdRealmDataObject patchRealm(FdRealmDataObject pBaseRealmDataObject) throws SQLException
  {
    final String methodName = "patchRealm";
    LOG.logFinerEntering(methodName, new Object[] { pBaseRealmDataObject });

    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectByPrimaryKey(
      getTransaction(),
      pBaseRealmDataObject.getRealmId());

    // A patch copies only the values set in the input and leaves group rows absent from the input
    // untouched.
    row.fromDataObjectPatch(pBaseRealmDataObject);

    boolean groupsUpdated = manageRealmGroupMapRows(row, pBaseRealmDataObject, true);

    if (groupsUpdated)
    {
      row.forceUpdate(getTransaction());
    }
    else
    {
      row.update(getTransaction());
    }

    FdRealmDataObject result = row.toDataObject();

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Delete a realm.
   *
   * @param pRealmId Primary key
   * @throws SQLException
   */
  public void deleteRealm(Long pRealmId) throws SQLException
  {
    final String methodName = "deleteRealm";
    LOG.logFinerEntering(methodName, new Object[] { pRealmId });

    FdRealmDBRow row = FdRealmDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pRealmId);

    // The internal JDBC realm can never be deleted. A missing realm is ignored rather than
    // reported.
    if (row != null && "jaltenix.fd.ui.security.FlexJdbcRealm".equals(row.getRealmClass()))
    {
      throw new FlexDeployAPIException("FDML-06518");
    }

    if (row != null)
    {
      row.delete(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Synchronizes the groups of a realm with the given group names. Existing groups not in the list are removed and
   * groups in the list that do not exist yet are created.
   *
   * @param pRealmId Realm ID to update the groups for.
   * @param groupNames Full list of groups associated with the Realm.
   * @throws SQLException
   */
  public void updateRealmGroups(Long pRealmId, Collection<String> groupNames) throws SQLException
  {
    final String methodName = "updateRealmGroups";
    LOG.logFinerEntering(methodName, new Object[] { pRealmId, groupNames });

    // Value false means the group is not yet in the database; duplicate names in the input
    // collapse to one entry.
    Map<String, Boolean> groupMap = new HashMap<>();

    for (String groupName : groupNames)
    {
      //Mark all groups as not yet existing.
      groupMap.put(groupName, false);
    }

    LOG.logFiner(methodName, "Input groups {0}", new Object[] { groupMap });

    FdRealmDBRow realmRow = FdRealmDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pRealmId);
    List<FdRealmGroupDBRow> existingGroupRows = realmRow.getFdRealmGroupDBRows();
    Iterator<FdRealmGroupDBRow> existingGroups = existingGroupRows.iterator();

    while (existingGroups.hasNext())
    {
      FdRealmGroupDBRow row = existingGroups.next();

      String rowGroupName = row.getGroupName();

      if (groupMap.get(rowGroupName) != null)
      {
        LOG.logFine(methodName, "Group {0} exists in input list, leave it as is.", new Object[] { rowGroupName });

        //This is a group that exists already, don't remove it.
        groupMap.put(rowGroupName, true);
      }
      else
      {
        LOG.logFine(methodName, "Group {0} not in input list, remove it.", new Object[] { rowGroupName });
        row.delete(getTransaction());
      }
    }

    for (String groupName : groupMap.keySet())
    {
      // Null or empty names are never inserted, while stored groups missing from the input are
      // deleted above.
      if (groupName != null && !groupName.isEmpty() && !groupMap.get(groupName))
      {
        LOG.logFine(methodName, "Creating new realm group {0}", new Object[] { groupName });

        FdRealmGroupDBRow row = FdRealmGroupDBRow.getTableDef().createNewRow(getTransaction());

        row.setGroupName(groupName);
        row.setRealmId(pRealmId);
        row.insert(getTransaction());
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Ensures that the FlexDeploy internal realm exists, creating it if it is missing.
   *
   * @throws SQLException
   */
  public void ensureFlexDeployLocalRealm() throws SQLException
  {
    final String methodName = "ensureFlexDeployLocalRealm";
    LOG.logFinerEntering(methodName);

    FlexDBQueryCriteria criteria = FdRealmTableDef.singleton().createQueryCriteria();
    List<FdRealmDBRow> rows = FdRealmDBRow.getTableDef().selectAll(getTransaction(), criteria);
    boolean found = false;

    for (FdRealmDBRow r : rows)
    {
      if ("jaltenix.fd.ui.security.FlexJdbcRealm".equals(r.getRealmClass()))
      {
        found = true;
        break;
      }
    }

    if (!found)
    {
      FdRealmDBRow row = FdRealmDBRow.getTableDef().createNewRow(getTransaction());

      row.setRealmClass("jaltenix.fd.ui.security.FlexJdbcRealm");
      // The index is the row count plus one, so it can leave a gap after the existing indexes,
      // e.g. three realms at 0..2 give 4.
      row.setRealmIndex(rows.size() + 1);
      row.setRealmName("fdRealm");
      row.setDescription("FlexDeploy internal realm");
      row.insert(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Removes all external user group assignments when single sign-on is enabled.
   *
   * @throws SQLException
   */
  public void migrateToSingleSignOn() throws SQLException
  {
    final String methodName = "migrateToSingleSignOn";
    LOG.logFinerEntering(methodName);

    /* Remove groups that where assigned while in "local" mode. */
    if (FlexDeployCommonUtils.isSSOEnabled())
    {
      FlexDeleteStatement<FdUserExtGroupDBRow> statement = new FlexDeleteStatement<>(
        getTransaction(),
        FdUserExtGroupDBRow.getTableDef());
      // The always-true condition deletes every external user group row in the table.
      statement.andWhere("1=1");
      statement.execute();
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Convert a realm object to a fully populated realm data object.
   *
   * @param pRow FdRealm
   * @return data object representation.
   * @throws SQLException
   */
  public FdRealmDataObject toRealmDataObject(FdRealmDBRow pRow) throws SQLException
  {
    final String methodName = "toRealmDataObject";
    LOG.logFinestEntering(methodName);
    FdRealmDataObject pojo = new FdRealmDataObject();

    if ("jaltenix.fd.ui.security.FlexLDAPRealm".equals(pRow.getRealmClass()))
    {
      LDAPRealmDataObject ldapObj = new LDAPRealmDataObject();
      pojo = ldapObj;
    }

    // This replaces the object built above, so the runtime type always comes from the row
    // conversion.
    pojo = pRow.toDataObject();

    List<FdRealmGroupDataObject> realmGroups = new ArrayList<>();

    if (isNotEmpty(pRow.getFdRealmGroupDBRows()))
    {
      // Reads the mapping rows of all groups in one pass, using the join definition of the first
      // group for all of them.
      ReadJoinedDBRows<FdRealmGroupDBRow, FdRealmGroupMapDBRow> readGroupMapRows = new ReadJoinedDBRows<>(
        getTransaction(),
        pRow.getFdRealmGroupDBRows(),
        pRow.getFdRealmGroupDBRows().get(0).getFdRealmGroupMapJoinDef());
      //Get the realm group mapping values for each realm group
      readGroupMapRows.readChildRows();

      //Fully populate the Realm Group POJOs
      for (FdRealmGroupDBRow realmGroupRow : pRow.getFdRealmGroupDBRows())
      {
        List<FdRealmGroupMapDataObject> groupMappings = new ArrayList<>();

        for (FdRealmGroupMapDBRow groupMapping : realmGroupRow.getFdRealmGroupMapDBRows())
        {
          groupMappings.add(groupMapping.toDataObject());
        }

        FdRealmGroupDataObject realmGroup = realmGroupRow.toDataObject();
        realmGroup.setRealmGroupMappings(groupMappings);
        realmGroups.add(realmGroup);
      }

      //Attach the realm Groups to the pojo
      if (pojo instanceof LDAPRealmDataObject)
      {
        ((LDAPRealmDataObject) pojo).setRealmGroups(realmGroups);
      }
    }

    LOG.logFinestExiting(methodName);

    return pojo;
  }

  private boolean manageRealmGroupMapRows(FdRealmDBRow pRow, FdRealmDataObject pInputPojo, boolean pIsPatch)
    throws SQLException
  {
    boolean isUpdated = false;
    Map<Long, FdRealmGroupDataObject> realmGroupMap = new HashMap<>();
    List<FdRealmGroupDataObject> inputRealmGroups = new ArrayList<>();

    if (pInputPojo instanceof LDAPRealmDataObject)
    {
      inputRealmGroups = ((LDAPRealmDataObject) pInputPojo).getRealmGroups();
    }

    if (isNotEmpty(inputRealmGroups))
    {
      for (FdRealmGroupDataObject inputRealmGroup : inputRealmGroups)
      {
        realmGroupMap.put(inputRealmGroup.getRealmGroupId(), inputRealmGroup);
      }
    }

    // For a full update a group absent from the input keeps its stored values; for a patch it is
    // skipped. The result reflects only the last group processed.
    for (FdRealmGroupDBRow realmGroupRow : pRow.getFdRealmGroupDBRows())
    {
      FdRealmGroupDBAccess dbAccess = new FdRealmGroupDBAccess(getTransaction());
      FdRealmGroupDataObject realmGroupInputPojo = realmGroupMap.get(realmGroupRow.getRealmGroupId());

      if (!pIsPatch && (realmGroupInputPojo == null))
      {
        realmGroupInputPojo = realmGroupRow.toDataObject();
      }

      if (realmGroupInputPojo != null)
      {
        isUpdated = dbAccess.manageRealmGroupMapRows(realmGroupRow, realmGroupInputPojo, pIsPatch);
      }
    }

    return isUpdated;
  }

  private void validateForReorderRealms(List<FdRealmDataObject> pPojos, List<Long> pExistingRealmIds)
    throws SQLException
  {
    for (FdRealmDataObject pojo : pPojos)
    {
      if (pojo == null)
      {
        throw new FlexDeployMissingRequiredInputException("Realm");
      }

      if (pojo.getRealmId() == null)
      {
        throw new FlexDeployMissingRequiredInputException("Realm Id");
      }

      // Every id must already exist, and the count check below makes sure all realms are sent;
      // duplicate ids could still pass.
      if (!pExistingRealmIds.contains(pojo.getRealmId()))
      {
        throw new FlexDeployAPIException("FDML-06516", pojo.getRealmId());
      }
    }

    //Check to ensure that all realms are sent when updating index, otherwise out of sync values will happen.
    if (pPojos.size() != pExistingRealmIds.size())
    {
      throw new FlexDeployAPIException("FDML-06517");
    }

    //Sort by the requested index and renumber the realms from zero
    FlexDeployCommonUtils.sort(pPojos, "getRealmIndex");

    for (int i = 0; i < pPojos.size(); i++)
    {
      pPojos.get(i).setRealmIndex(i);
    }
  }

  private void validateForRefreshGroups(LDAPRealmDataObject pPojo)
  {
    if (pPojo == null)
    {
      throw new FlexDeployMissingRequiredInputException("Realm");
    }

    if (pPojo.getRealmId() == null)
    {
      throw new FlexDeployMissingRequiredInputException("Realm Id");
    }

    if (isEmpty(pPojo.getGroupSearchBase()))
    {
      throw new FlexDeployMissingRequiredInputException("Group Search Base");
    }

    if (isEmpty(pPojo.getGroupSearchFilter()))
    {
      throw new FlexDeployMissingRequiredInputException("Group Search Filter");
    }
  }

}
