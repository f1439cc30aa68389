/*
 * Reads release-project rows, the link records between a release and a project, and returns them
 * as RelProjectDataObject instances. The lookups work by key, by a list of keys, by caller-built
 * criteria, or by an example object. The two paged methods call selectAll2, wrap its page in a new
 * PaginatedResponse, and replace the items with converted data objects. All queries run on the
 * transaction returned by getTransaction().
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.RelProjectTableDef;
import jaltenix.fd.model2.pojo.RelProjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReleaseProjectDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = ReleaseProjectDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public ReleaseProjectDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Primary-key lookup that returns null when no row matches, instead of throwing.
   */
  public RelProjectDataObject getReleaseProjectById(Long pId)
    throws SQLException
  {
    final String methodName = "getReleaseProjectById";
    LOG.logFinerEntering(methodName, pId);
    RelProjectDataObject pojo = null;
    RelProjectDBRow row = RelProjectDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pId);
    if(row != null)
    {
      pojo = row.toDataObject();
    }
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * selectAll2 returns a page of rows. The response is built from that page and its items are then
   * replaced with the converted data objects, so callers never see raw rows.
   */
  public PaginatedResponse<RelProjectDataObject> getReleaseProjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
    throws SQLException
  {
    final String methodName = "getReleaseProjectsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    PaginatedResponse<RelProjectDBRow> rows = RelProjectTableDef.singleton().selectAll2(this.getTransaction(),
                                         pQueryCriteria,
                                         pOrderByCriteria,
                                         pPageInput);
    PaginatedResponse<RelProjectDataObject> response = new PaginatedResponse<>(rows);
    List<RelProjectDataObject> pojoList = new ArrayList<>();
    for(RelProjectDBRow row : rows.getItems())
    {
      pojoList.add(row.toDataObject());
    }
    response.setItems(pojoList);
    // Logs only the converted item list, not the page wrapper.
    LOG.logFinerExiting(methodName, pojoList); 
    return response;
  }

  /**
   * Fetches release projects whose id is in pKeys; no sort is given, so rows come back in database
   * order.
   */
  public List<RelProjectDataObject> getReleaseProjectsIN(List<Long> pKeys)
    throws SQLException
  {
    final String methodName = "getReleaseProjectsIN";
    LOG.logFinerEntering(methodName, pKeys);
    FlexDBQueryCriteria criteria = RelProjectDBRow.getTableDef().createQueryCriteria();
    criteria.andIN(RelProjectDBRow.RELPROJECTID_INDEX, pKeys);
    List<RelProjectDBRow> rows = RelProjectDBRow.getTableDef().selectAll(this.getTransaction(),
                                        criteria);
    List<RelProjectDataObject> pojoList = new ArrayList<>();
    for(RelProjectDBRow row : rows)
    {
      pojoList.add(row.toDataObject());
    }
    LOG.logFinerExiting(methodName, pojoList); 
    return pojoList;
  }

  /**
   * Query-by-example over release projects. Each non-null id or priority adds an exact match, and
   * a non-empty package or group name adds a case-insensitive LIKE. pSearchParams must not be
   * null, and unset fields add no condition.
   */
  public PaginatedResponse<RelProjectDataObject> searchReleaseProjects(RelProjectDataObject pSearchParams, FlexPageInput pPageInput)
    throws SQLException
  {
    final String methodName = "searchReleaseProjects";
    LOG.logFinerEntering(methodName, pSearchParams, pPageInput);
    FlexDBQueryCriteria criteria = RelProjectDBRow.getTableDef().createQueryCriteria();
    if(pSearchParams.getRelProjectId() != null)
    {
      criteria.andEqual(RelProjectDBRow.RELPROJECTID_INDEX, pSearchParams.getRelProjectId());
    }
    if(pSearchParams.getRelDefinitionId() != null)
    {
      criteria.andEqual(RelProjectDBRow.RELDEFINITIONID_INDEX, pSearchParams.getRelDefinitionId());
    }
    if(pSearchParams.getProjectId() != null)
    {
      criteria.andEqual(RelProjectDBRow.PROJECTID_INDEX, pSearchParams.getProjectId());
    }
    if(pSearchParams.getProjectStreamId() != null)
    {
      criteria.andEqual(RelProjectDBRow.PROJECTSTREAMID_INDEX, pSearchParams.getProjectStreamId());
    }
    if(pSearchParams.getBuildEnvironmentId() != null)
    {
      criteria.andEqual(RelProjectDBRow.BUILDENVIRONMENTID_INDEX, pSearchParams.getBuildEnvironmentId());
    }
    if(pSearchParams.getDeployPriority() != null)
    {
      criteria.andEqual(RelProjectDBRow.DEPLOYPRIORITY_INDEX, pSearchParams.getDeployPriority());
    }
    if(FlexCommonUtils.isNotEmpty(pSearchParams.getPackageName()))
    {
      criteria.andLikeIgnoreCase(RelProjectDBRow.PACKAGENAME_INDEX, pSearchParams.getPackageName());
    }
    if(FlexCommonUtils.isNotEmpty(pSearchParams.getGroupName()))
    {
      criteria.andLikeIgnoreCase(RelProjectDBRow.GROUPNAME_INDEX, pSearchParams.getGroupName());
    }
    FlexDBOrderByCriteria orderBy = RelProjectDBRow.getTableDef().createOrderByCriteria();
    // Sorting by release-project id gives the same criteria the same page contents from one
    // request to the next.
    orderBy.ascending(RelProjectDBRow.RELPROJECTID_INDEX);
    PaginatedResponse<RelProjectDBRow> rows = RelProjectDBRow.getTableDef().selectAll2(this.getTransaction(), criteria, orderBy, pPageInput);
    PaginatedResponse<RelProjectDataObject> response = new PaginatedResponse<>(rows);
    List<RelProjectDataObject> pojoList = new ArrayList<>();
    // Converts only the items on the current page; the paging fields come from the row page
    // through the constructor above.
    for(RelProjectDBRow row : rows.getItems())
    {
      pojoList.add(row.toDataObject());
    }
    response.setItems(pojoList);
    LOG.logFinerExiting(methodName, pojoList); 
    return response;
  }

}
