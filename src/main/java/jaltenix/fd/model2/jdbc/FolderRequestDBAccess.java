package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FolderRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.FolderRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * For database access and operations for Folder Request
 *
 */
public class FolderRequestDBAccess extends AbstractDBAccess
{
  // /////// CONSTANTS ////////

  /** Class Name String */
  private static final String CLZ_NAM = FolderRequestDBAccess.class.getName();

  /** Logger for this class */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  // /////// CONSTRUCTORS ////////

  /**
   * Create instance of this DB Access with given API Txn
   * 
   * @param pFlexDeployAPITransaction
   *          FlexDeployAPITransaction
   */
  public FolderRequestDBAccess(
    final FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }

  // /////// DATA ACCESS METHODS ////////

  /**
   * Get folder request row by primary key and return POJO
   * 
   * @param pFolderRequestId
   *          long
   * @return FolderRequestDataObject
   * @throws SQLException
   *           SQLException
   */
  public FolderRequestDataObject getFolderRequestDataObject(
    final long pFolderRequestId) throws SQLException
  {
    final String methodName = "getFolderRequestDataObject";
    LOG.logFinerEntering(methodName, new Object[]
    { Long.valueOf(pFolderRequestId) });

    FolderRequestDataObject folderRequestObj = null;

    FolderRequestDBRow wfRequestRow = FolderRequestDBRow.getTableDef()
      .selectByPrimaryKey(getTransaction(), Long.valueOf(pFolderRequestId));

    if (wfRequestRow != null)
    {
      folderRequestObj = wfRequestRow.toDataObject();
    }

    LOG.logFinerExiting(methodName, folderRequestObj);
    return folderRequestObj;
  }

  /**
   * Get the first folder request that satisfies the query criteria
   * 
   * @param pQueryCriteria
   *          FlexDBQueryCriteria
   * @param pOrderByCriteria
   *          FlexDBOrderByCriteria
   * @return FolderRequestDataObject
   * @throws SQLException
   *           SQLException
   */
  public FolderRequestDataObject getFirstFolderRequest(
    final FlexDBQueryCriteria pQueryCriteria,
    final FlexDBOrderByCriteria pOrderByCriteria) throws SQLException
  {
    final String methodName = "getFirstFolderRequest";
    LOG.logFinerEntering(methodName, new Object[]
    { pQueryCriteria });

    FolderRequestDataObject folderRequest = null;

    List<FolderRequestDBRow> folderRequestRows = FolderRequestDBRow
      .getTableDef()
      .selectAll(
        FlexDeployAPITransaction.getCurrent(),
        pQueryCriteria,
        pOrderByCriteria,
        new FlexPageInput(Integer.valueOf(1), Integer.valueOf(0)));

    // An empty result means no request matched, and the method returns null.
    if (!folderRequestRows.isEmpty())
    {
      folderRequest = folderRequestRows.get(0).toDataObject();
    }

    LOG.logFinerExiting(methodName, folderRequest);
    return folderRequest;
  }
}
