/*
 * Reads release definitions, their projects, their properties and the current user's release
 * permissions, using the transaction returned by getTransaction(). Each lookup builds criteria on
 * a generated table definition or query class, runs it, and converts each row with toDataObject,
 * with rowsToDataObjects doing the conversion for the release list methods. Property values stored
 * in numbered chunks are put back together before they are returned. Permissions come from the
 * admin group check first, then from the release's security override flag. Every public method
 * logs its entry and exit at finer level.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model.utils.security.ReleasePermissions;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PipelineRoleDBRow;
import jaltenix.fd.model2.jdbc.entities.RelDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.RelDefinitionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePropertiesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleasePropertiesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.UserReleasePermissionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.UserReleasePermissionsQueryResultRow;
import jaltenix.fd.model2.notification.pojos.NotifReleaseProperty;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.RelProjectDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReleaseDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = ReleaseDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * The transaction goes to the base class, and every query below runs on it through
   * getTransaction().
   */
  public ReleaseDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Delegates to getReleaseRowById and converts the row, so a key with no row gives null instead
   * of an exception.
   */
  public RelDefinitionDataObject getReleaseById(Long pRelDefinitionId)
    throws SQLException
  {
    final String methodName = "getReleaseById";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    RelDefinitionDataObject release = null;
    RelDefinitionDBRow releaseRow = this.getReleaseRowById(pRelDefinitionId);
    if(releaseRow != null)
    {
      release = releaseRow.toDataObject();
    }
    LOG.logFinerExiting(methodName, release);
    return release;
  }

  /**
   * Returns the raw row rather than a data object; getReleaseById builds on this and checks the
   * result for null.
   */
  public RelDefinitionDBRow getReleaseRowById(Long pRelDefinitionId)
    throws SQLException
  {
    final String methodName = "getReleaseRowById";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    RelDefinitionDBRow releaseRow = RelDefinitionDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(),
                                                                           pRelDefinitionId);
    LOG.logFinerExiting(methodName, releaseRow);
    return releaseRow;
  }

  /**
   * Compares the release name exactly, unlike searchReleases, and returns null when selectOne
   * finds no row.
   */
  public RelDefinitionDataObject getReleaseByName(String pRelDefinitionName)
    throws SQLException
  {
    final String methodName = "getReleaseByName";
    LOG.logFinerEntering(methodName, pRelDefinitionName);
    RelDefinitionDataObject release = null;
    RelDefinitionTableDef def = RelDefinitionTableDef.singleton();
    FlexDBQueryCriteria criteria = def.createQueryCriteria();
    criteria.andEqual(RelDefinitionDBRow.RELNAME_INDEX, pRelDefinitionName);
    RelDefinitionDBRow releaseRow = def.selectOne(getTransaction(), criteria);
    if(releaseRow != null)
    {
      release = releaseRow.toDataObject();
    }
    LOG.logFinerExiting(methodName, release);
    return release;
  }

  /**
   * Query-by-example: every non-null, non-empty field of pRelDefinition adds one AND condition,
   * and fields left unset add nothing. pRelDefinition itself must not be null, because each getter
   * is called on it. The results are sorted by release id ascending and converted through
   * rowsToDataObjects.
   */
  public List<RelDefinitionDataObject> searchReleases(RelDefinitionDataObject pRelDefinition)
    throws SQLException
  {
    final String methodName = "searchReleases";
    LOG.logFinerEntering(methodName, pRelDefinition);
    RelDefinitionTableDef def = RelDefinitionTableDef.singleton();
    FlexDBQueryCriteria crit = def.createQueryCriteria();

    // The flag columns hold yes/no strings, so each non-null Boolean is converted with
    // booleanToYesNoString before comparing; a null flag leaves that column unfiltered.
    if(pRelDefinition.getCompositeRelease() != null)
    {
      crit.andEqual(RelDefinitionDBRow.COMPOSITERELEASE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pRelDefinition.getCompositeRelease()));
    }
    
    // Text filters are skipped when null or empty. Cron expression and hash must match exactly,
    // while description, name and status use case-insensitive LIKE matching.
    if(FlexCommonUtils.isNotEmpty(pRelDefinition.getCronExpression()))
    {
      crit.andEqual(RelDefinitionDBRow.CRONEXPRESSION_INDEX, pRelDefinition.getCronExpression());
    }

    if(FlexCommonUtils.isNotEmpty(pRelDefinition.getDescription()))
    {
      crit.andLikeIgnoreCase(RelDefinitionDBRow.DESCRIPTION_INDEX, pRelDefinition.getDescription());
    }

    if(FlexCommonUtils.isNotEmpty(pRelDefinition.getRelDefinitionHash()))
    {
      crit.andEqual(RelDefinitionDBRow.RELDEFINITIONHASH_INDEX, pRelDefinition.getRelDefinitionHash());
    }

    if(FlexCommonUtils.isNotEmpty(pRelDefinition.getRelName()))
    {
      crit.andLikeIgnoreCase(RelDefinitionDBRow.RELNAME_INDEX, pRelDefinition.getRelName());
    }

    if(FlexCommonUtils.isNotEmpty(pRelDefinition.getRelStatus()))
    {
      crit.andLikeIgnoreCase(RelDefinitionDBRow.RELSTATUS_INDEX, pRelDefinition.getRelStatus());
    }
    
    if(pRelDefinition.getRestrictFlag() != null)
    {
      crit.andEqual(RelDefinitionDBRow.RESTRICTFLAG_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pRelDefinition.getRestrictFlag()));
    }
    
    if(pRelDefinition.getRolesMembersOverridden() != null)
    {
      crit.andEqual(RelDefinitionDBRow.ROLESMEMBERSOVERRIDDEN_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pRelDefinition.getRolesMembersOverridden()));
    }
    
    if(pRelDefinition.getSecurityOverridden() != null)
    {
      crit.andEqual(RelDefinitionDBRow.SECURITYOVERRIDDEN_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pRelDefinition.getSecurityOverridden()));
    }

    // The fixed sort on id gives the same result order for the same criteria.
    FlexDBOrderByCriteria ord = def.createOrderByCriteria();
    ord.ascending(RelDefinitionDBRow.RELDEFINITIONID_INDEX);

    List<RelDefinitionDBRow> releaseRows = def.selectAll(getTransaction(),
                                       crit,
                                       ord);
    List<RelDefinitionDataObject> releaseList = rowsToDataObjects(releaseRows);
    LOG.logFinerExiting(methodName, releaseList);
    return releaseList;
  }

  /**
   * Fetches releases whose id is in the list; no sort is given, so rows come back in the order the
   * database returns them.
   */
  public List<RelDefinitionDataObject> getReleasesIN(List<Long> pRelDefinitionIds)
    throws SQLException
  {
    final String methodName = "getReleasesIN";
    LOG.logFinerEntering(methodName, pRelDefinitionIds);
    RelDefinitionTableDef def = RelDefinitionTableDef.singleton();
    FlexDBQueryCriteria criteria = def.createQueryCriteria();
    criteria.andIN(RelDefinitionDBRow.RELDEFINITIONID_INDEX, pRelDefinitionIds);
    List<RelDefinitionDBRow> releaseRows = def.selectAll(getTransaction(),
                                       criteria);
    List<RelDefinitionDataObject> releaseList = rowsToDataObjects(releaseRows);
    LOG.logFinerExiting(methodName, releaseList);
    return releaseList;
  }

  /**
   * Pass-through for callers that build their own criteria, sort and paging; this method adds only
   * the conversion to data objects.
   */
  public List<RelDefinitionDataObject> getReleasesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
    throws SQLException
  {
    final String methodName = "getReleasesByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
    RelDefinitionTableDef def = RelDefinitionTableDef.singleton();

    List<RelDefinitionDBRow> releaseRows = def.selectAll(getTransaction(),
                                     pQueryCriteria,
                                     pOrderByCriteria,
                                     pPageInput);
    List<RelDefinitionDataObject> releaseList = rowsToDataObjects(releaseRows);
    LOG.logFinerExiting(methodName, releaseList);
    return releaseList;
  }

  /**
   * Loads the release by key and scans its pipeline role rows for the one named "Release Manager".
   * Returns null when the release does not exist, has no roles, or has no role with that name.
   */
  public Long getReleaseManagerPipelineRoleIdForRelease(Long pRelDefinitionId)
    throws SQLException
  {
    final String methodName = "getReleaseManagerPipelineRoleIdForRelease";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    Long releaseMgrRoleId = null;
    RelDefinitionDBRow releaseRow = RelDefinitionDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pRelDefinitionId);
    if(releaseRow != null)
    {
      List<PipelineRoleDBRow> pipelineRoleRows = releaseRow.getPipelineRoleDBRows();
      if(FlexCommonUtils.isNotEmpty(pipelineRoleRows))
      {
        for(PipelineRoleDBRow pipelineRoleDBRow : pipelineRoleRows)
        {
          // The comparison is exact and case-sensitive; the first matching role wins and the loop
          // stops.
          if("Release Manager".equals(pipelineRoleDBRow.getName()))
          {
            releaseMgrRoleId = pipelineRoleDBRow.getPipelineRoleId();
            break;
          }
        }
      }
    }
    LOG.logFinerExiting(methodName, releaseMgrRoleId);
    return releaseMgrRoleId;
  }

  public RelProjectDataObject getReleaseProjectById(Long pRelProjectId)
    throws SQLException
  {
    final String methodName = "getReleaseProjectById";
    LOG.logFinerEntering(methodName, pRelProjectId);
    RelProjectDataObject relproject = null;
    RelProjectDBRow relprojectRow = RelProjectDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pRelProjectId);
    if(relprojectRow != null)
    {
      relproject = relprojectRow.toDataObject();
    }
    LOG.logFinerExiting(methodName, relproject);
    return relproject;
  }

  public List<RelProjectDataObject> getReleaseProjectsByReleaseId(Long pRelDefinitionId)
    throws SQLException
  {
    final String methodName = "getReleaseProjectsByQueryCriteria";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    List<RelProjectDataObject> pojoList = new ArrayList<>();
    FlexDBQueryCriteria criteria = RelProjectDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual(RelProjectDBRow.RELDEFINITIONID_INDEX, pRelDefinitionId);
         
    List<RelProjectDBRow> rows = RelProjectDBRow.getTableDef().selectAll(this.getTransaction(),
                                        criteria);
    for(RelProjectDBRow row : rows)
    {
      pojoList.add(row.toDataObject());
    }
    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Builds one NotifReleaseProperty per property key from rows whose values are split into
   * numbered chunks. Each key's sequence-0 row supplies the display name, datatype, description
   * and encryption flag.
   */
  public List<NotifReleaseProperty> getReleaseProperties(Long pRelDefinitionId)
    throws SQLException
  {
    final String methodName = "getReleaseProperties";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    List<NotifReleaseProperty> properties = new ArrayList<>();
    ReleasePropertiesQuery query = new ReleasePropertiesQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual(ReleasePropertiesQueryResultRow.RELDEFINITIONID_INDEX, pRelDefinitionId);
         
    FlexDBOrderByCriteria sortCriteria = query.createOrderByCriteria();
    sortCriteria.ascending(ReleasePropertiesQueryResultRow.SEQUENCENUMBER_INDEX);
    
    List<ReleasePropertiesQueryResultRow> propertyRows = query.selectAll(this.getTransaction(), - 1);
    Map<String, ReleasePropertiesQueryResultRow> propertyMap = new HashMap<>();
    Map<String, Map<Integer, String>> valueMap = new HashMap<>();
    // Per key, the sequence-0 row holds the metadata and the first chunk, and higher sequence
    // numbers hold further chunks of the same value.
    for(ReleasePropertiesQueryResultRow row : propertyRows)
    {
      Integer sequenceNo = row.getSequenceNumber();
      String propertyCode = row.getKeyCode();
      String valuePart = row.getValue();
      Map<Integer, String> sequencedValues = null;
      // A sequence-0 row starts a fresh chunk map for its key, so a second sequence-0 row for the
      // same key would replace any chunks collected so far.
      if(sequenceNo.equals(0))
      {
        propertyMap.put(propertyCode, row);
        sequencedValues = new HashMap<>();
        sequencedValues.put(0, valuePart);
        valueMap.put(propertyCode, sequencedValues);
      }
      else
      {
        // This branch needs the key's sequence-0 row to have been read first; otherwise
        // valueMap.get returns null and the put throws NullPointerException.
        sequencedValues = valueMap.get(propertyCode);
        sequencedValues.put(row.getSequenceNumber(), row.getValue());
      }
    }

    // Iterates a HashMap, so the properties come out in no defined order. Example: rows
    // (KEY,0,"ab") and (KEY,1,"cd") leave {0:"ab",1:"cd"} under KEY, and buildStringFromChunks
    // turns that map into the one value.
    for(String propertyCode : propertyMap.keySet())
    {
      ReleasePropertiesQueryResultRow row = propertyMap.get(propertyCode);
      Map<Integer, String> values = valueMap.get(propertyCode);
      String value = FlexCommonUtils.buildStringFromChunks(values);
      boolean encrypted = FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsEncrypted());
      // DataTypeEnum.valueOf throws IllegalArgumentException if the stored datatype string names
      // no constant.
      NotifReleaseProperty prop = new NotifReleaseProperty(propertyCode,
                                                           row.getDisplayName(),
                                                           DataTypeEnum.valueOf(row.getKeyDatatype()),
                                                           row.getDescription(),
                                                           encrypted,
                                                           value);
      properties.add(prop);
    }

    LOG.logFinerExiting(methodName, properties);
    return properties;
  }

  /**
   * Shared by the release list methods; it keeps the input order and returns an empty list for an
   * empty input.
   */
  private List<RelDefinitionDataObject> rowsToDataObjects(List<RelDefinitionDBRow> pRows)
  {
    final String methodName = "rowsToDataObjects";
    LOG.logFinerEntering(methodName, pRows);
    List<RelDefinitionDataObject> pojoList = new ArrayList<>();
    for(RelDefinitionDBRow row : pRows)
    {
      pojoList.add(row.toDataObject());
    }
    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Admin group members get full permissions without any query. For everyone else, the release's
   * security override flag decides the outcome. When the flag is Y, ReleasePermissions receives
   * the set of action types granted to the current user on this release. Otherwise it receives
   * null.
   */
  public ReleasePermissions getReleasePermissions(Long pRelDefinitionId)
    throws SQLException
  {
    final String methodName = "getReleasePermissions";
    LOG.logFinerEntering(methodName, pRelDefinitionId);
    ReleasePermissions permissions = null;

    boolean admin = FlexDeploySecurityUtil.isAdminGroup();
    if(admin)
    {
      // If the user is part of the admin security group, then act as though they are an admin for this release
      permissions = new ReleasePermissions(admin);
    }
    else
    {
      Set<String> actions = null;
      // Defaults to N, so a release id with no row is handled as not overridden.
      String securityOverridden = "N";
      // The partial select reads only the SECURITYOVERRIDDEN column of the matching release
      // instead of the whole row.
      FlexSelectPartialStatement<RelDefinitionDBRow> stmt = new FlexSelectPartialStatement<>(this.getTransaction(), RelDefinitionDBRow.getTableDef(), 1);
      stmt.select(RelDefinitionDBRow.SECURITYOVERRIDDEN_NAME);
      stmt.andWhere(RelDefinitionDBRow.RELDEFINITIONID_NAME, pRelDefinitionId);
      stmt.execute();

      List<RelDefinitionDBRow> rows = stmt.getRows(); 
      if(FlexCommonUtils.isNotEmpty(rows))
      {
        securityOverridden = rows.get(0).getSecurityOverridden();
      }

      // The user's actions are loaded only when the flag is exactly "Y"; otherwise actions stays
      // null and is passed to ReleasePermissions that way.
      if("Y".equals(securityOverridden))
      {
        actions = new HashSet<>();
        
        UserReleasePermissionsQuery q = new UserReleasePermissionsQuery();
        q.setBindRelDefinitionId(pRelDefinitionId);
        // Uses the user name from the current FlexContext profile. Collecting into a set collapses
        // duplicate action types returned by the query.
        q.setBindUserName(FlexContext.singleton().getUserProfile().getUserName());
        List<UserReleasePermissionsQueryResultRow> actionRows = q.selectAll(getTransaction(), -1);
        for(UserReleasePermissionsQueryResultRow r : actionRows)
        {
          actions.add(r.getActionType());
        }
      }

      permissions = new ReleasePermissions(actions);
    }

    LOG.logFinerExiting(methodName, permissions);
    return permissions;
  }
}
