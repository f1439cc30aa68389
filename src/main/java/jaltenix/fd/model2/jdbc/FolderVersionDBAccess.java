package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FolderVersionDBRow;
import jaltenix.fd.model2.pojo.FolderVersionDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

/**
 * For database access and operations for Folder Version
 *
 */
public class FolderVersionDBAccess extends AbstractDBAccess
{
  // /////// CONSTANTS ////////

  /** Class Name String */
  private static final String CLZ_NAM = FolderVersionDBAccess.class.getName();

  /** Logger for this class */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  // /////// CONSTRUCTORS ////////

  /**
   * Create instance of this DB Access with given API Txn
   * 
   * @param pTxn
   *          FlexDeployAPITransaction
   */
  public FolderVersionDBAccess(final FlexDeployAPITransaction pTxn)
  {
    super(pTxn);
  }

  /**
   * Get FolderVersionDataObject by primary key Id
   * 
   * @param pFolderVersionId
   *          Long
   * @return FolderVersionDataObject
   * @throws SQLException
   *           SQLException
   */
  public FolderVersionDataObject getFolderVersionById(
    final Long pFolderVersionId) throws SQLException
  {
    final String methodName = "getFolderVersionById";
    LOG.logFinerEntering(methodName, new Object[]
    { pFolderVersionId });
    FolderVersionDataObject folderVersion = null;
    FolderVersionDBRow folderVersionRow = FolderVersionDBRow.getTableDef()
      .selectByPrimaryKey(getTransaction(), pFolderVersionId);
    if (folderVersionRow != null)
    {
      folderVersion = folderVersionRow.toDataObject();
    }
    LOG.logFinerExiting(methodName, folderVersion);
    return folderVersion;
  }
}
