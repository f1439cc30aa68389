/*
 * Records, per file name, the hash of the last loaded data file so that repeated loads of
 * unchanged content can be skipped. All reads and writes go through the transaction held by the
 * base class, so inserts and hash updates commit or roll back with the caller's other work. A
 * separate method runs a caller-supplied DML string directly on that same transaction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.DataLoadTrackDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDMLStringStatement;
import jaltenix.fd.model2.jdbc.generated.entities.DataLoadTrackTableDef;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

public class DataLoadTrackDBAccess extends AbstractDBAccess {
  private static final String CLZ_NAM = DataLoadTrackDBAccess.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Constructor
   */
  public DataLoadTrackDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Returns the data load row
   * 
   * @param pFileName
   * @return
   * @throws SQLException
   */
  public DataLoadTrackDBRow getDataLoadTrackDBRow(String pFileName) throws SQLException {
    final String methodName = "getDataLoadTrackDBRow";

    LOG.logFinerEntering(methodName, new Object[] { pFileName });

    FlexDBQueryCriteria criteria = DataLoadTrackTableDef.singleton().createQueryCriteria();
    criteria.andEqual(DataLoadTrackDBRow.FILENAME_INDEX, pFileName);

    DataLoadTrackDBRow dataLoadRow = DataLoadTrackTableDef.singleton().selectOne(getTransaction(), criteria);

    LOG.logFinerExiting(methodName);
    return dataLoadRow;
  }

  /**
   * Checks if the dataload json file is already loaded before
   * 
   * @param pFileName
   * @param pHash
   * @return
   * @throws SQLException
   */
  public boolean checkAndCreateDataLoadCompleteTracker(String pFileName, String pHash) throws SQLException {
    final String methodName = "checkAndCreateDataLoadCompleteTracker";

    LOG.logFinerEntering(methodName, new Object[] { pFileName, pHash });

    FlexDBQueryCriteria criteria = DataLoadTrackTableDef.singleton().createQueryCriteria();
    criteria.andEqual(DataLoadTrackDBRow.FILENAME_INDEX, pFileName);
    // The limit of 1 means only the first row matching the file name is read, even if several
    // exist.
    List<DataLoadTrackDBRow> rows = DataLoadTrackTableDef.singleton().selectAll(getTransaction(), criteria, 1);

    DataLoadTrackDBRow dataLoadRow = null;

    if (rows.size() > 0) {
      dataLoadRow = rows.get(0);
    }

    boolean alreadyLoaded = false;
    
    // With no tracking row, the file name and hash are inserted and false is returned, so the
    // caller goes ahead and loads the file.
    if (dataLoadRow == null) {
      alreadyLoaded = false;
      DataLoadTrackDBRow row = DataLoadTrackDBRow.getTableDef().createNewRow(getTransaction());
      row.setFileName(pFileName);
      row.setHash(pHash);
      row.insert(getTransaction());
    }
    else if (FlexCommonUtils.areEqual(dataLoadRow.getHash(), pHash)) {
      LOG.logInfo(methodName, "File {0} with hash {1} is already loaded.", new Object[] { pFileName, pHash });
      alreadyLoaded = true;
    }
    else {
      LOG.logInfo(methodName, "File {0} with hash {1} will be loaded.", new Object[] { pFileName, pHash });
      alreadyLoaded = false;
      // The new hash is written before returning false, so a later call with the same hash in a
      // committed transaction reports the file as already loaded.
      dataLoadRow.setHash(pHash);
      dataLoadRow.update(getTransaction());
    }

    LOG.logFinerExiting(methodName, alreadyLoaded);
    return alreadyLoaded;
  }

  /**
   * Executes an insert/update sql statement directly
   * 
   * @param pSQL
   * @throws SQLException
   */
  public void executeInsertOrUpdateStatement(String pSQL) throws SQLException {
    final String methodName = "executeInsertOrUpdateStatement";
    LOG.logInfoEntering(methodName, new Object[] { pSQL });

    // The string is executed exactly as given, with no parameters bound.
    FlexDMLStringStatement stmt = new FlexDMLStringStatement(getTransaction(), pSQL);
    stmt.execute();

    LOG.logFinerExiting(methodName);
  }

}
