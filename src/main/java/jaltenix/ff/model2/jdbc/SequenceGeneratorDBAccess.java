/*
 * Hands out and seeds blocks of sequence numbers, keeping one row per sequence name and doing all
 * reads and writes through the transaction given at construction. fetchNextSequenceBlock looks the
 * row up and, when it is absent, builds one with createSequenceBlockDBRow. It lets the row compute
 * its next block, then inserts or updates depending on whether the row is new.
 * createSequenceBlockDBRow and createSequenceBlock both shift starting values on an isolated
 * network target server. They use a default offset that the system property
 * jaltenix.fd.seqgen.offset can replace, but they differ in which sequences get it and what it is
 * added to.
 */
package jaltenix.ff.model2.jdbc;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.AbstractDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.entities.SequenceBlockDBRow;
import jaltenix.ff.model2.pojo.FlexSequenceBlock;

import java.sql.SQLException;

public class SequenceGeneratorDBAccess extends AbstractDBAccess {
  //
  // Statics
  //
  
  private static final String CLZ_NAM = SequenceGeneratorDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  //
  // Constructor
  //
  
  public SequenceGeneratorDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }
  
  //
  // Methods
  //

  public SequenceBlockDBRow getSequenceBlockDBRowBySequenceName(String pSequenceName) throws SQLException {
    // Returns null when no row exists for the name; fetchNextSequenceBlock relies on that to
    // decide whether to create one.
    String methodName = "getSequenceBlockDBRowBySequenceName";
    LOG.logFinestEntering(methodName, new Object[] {pSequenceName} );
    
    SequenceBlockDBRow row = SequenceBlockDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pSequenceName);
    
    LOG.logFinestExiting(methodName, row);
    return row;
  }

  /**
   * The block size given here replaces whatever size is stored, so a caller passing a new size
   * changes the sequence's stored block size on this fetch.
   */
  public FlexSequenceBlock fetchNextSequenceBlock(String pSequenceName, Long pBlockSize) throws SQLException {
    String methodName = "fetchNextSequenceBlock";
    
    LOG.logFinestEntering(methodName, new Object[] {pSequenceName, pBlockSize});

    //
    // Lets retrieve the SequenceBlockDBRow
    //
    SequenceBlockDBRow row = SequenceBlockDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pSequenceName);
    // A missing row is only built in memory here; it reaches the table through the insert below,
    // after nextBlock has advanced it.
    if (row == null) {
      // Not found. We must create it
      LOG.logInfo(methodName, "Creating initial Sequence Block for {0}", new Object[] {pSequenceName});
      row = createSequenceBlockDBRow(pSequenceName, pBlockSize);
    }
    
    // Make sure we use the right block size
    row.setBlockSize(pBlockSize);
    
    // Call the method to retrieve next block automatically
    FlexSequenceBlock block = row.nextBlock();
    
    // isNew separates a row just created above from one read from the table, so the first fetch
    // for a name inserts and every later fetch updates.
    if (row.isNew()) {
      row.insert(getTransaction());
    }
    else {
      row.update(getTransaction());
    }
    
    LOG.logFinestExiting(methodName, block);
    return block;
  }
  
  /**
   * Expects the sequence row to exist already, since the looked-up row is used directly; block
   * size and other columns are left as stored.
   */
  public SequenceBlockDBRow updateNextSequence(String pSequenceName, Long pSequenceNumber) throws SQLException {
    String methodName = "updateNextSequence";
    
    LOG.logFinestEntering(methodName, new Object[] {pSequenceName, pSequenceNumber} );
    
    //
    // Lets retrieve the SequenceBlockDBRow
    //
    SequenceBlockDBRow row = SequenceBlockDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pSequenceName);
    
    row.setNextValue(pSequenceNumber);
    
    row.update(getTransaction());
    
    LOG.logFinestExiting(methodName, row);
    return row;
  }

  /**
   * setNextValue runs after createSequenceBlockDBRow, so pNextNumber replaces any isolated-server
   * offset that method applied.
   */
  public SequenceBlockDBRow createNewSequenceBlock(String pSequenceName, Long pBlockSize,
      Long pNextNumber) throws SQLException {
    String methodName = "createNewSequenceBlock";
    
    LOG.logFinestEntering(methodName, new Object[] {pSequenceName, pBlockSize, pNextNumber} );
    
    SequenceBlockDBRow row = createSequenceBlockDBRow(pSequenceName, pBlockSize);
    
    row.setNextValue(pNextNumber);
    
    row.insert(getTransaction());
    
    LOG.logFinestExiting(methodName, row);
    return row;
  }
  
  /**
   * Builds an unsaved row that the caller must insert. The offset applies only on an isolated
   * network target server and only to names ending in _SEQ in any letter case. For example, an
   * offset of 1000000 makes the first value 1000001, while other names keep the row's default next
   * value.
   */
  public SequenceBlockDBRow createSequenceBlockDBRow(String pSequenceName, Long pBlockSize) throws SQLException {
    String methodName = "createSequenceBlockDBRow";
    LOG.logFinestEntering(methodName, new Object[] {pSequenceName, pBlockSize} );
    
    SequenceBlockDBRow row = SequenceBlockDBRow.getTableDef().createNewRow(getTransaction());
    
    row.setSeqNam(pSequenceName);
    row.setBlockSize(pBlockSize);
    
    //
    // If this is an isolated network target server and the sequence is a _SEQ sequence,
    //  Add an offset to next value
    //
    if (FlexDeployServer.singleton().isIsolatedNetworkTargetServer() && 
        pSequenceName.toUpperCase().endsWith("_SEQ")) {
      Long offset = FlexDeployConstants.FD_SEQ_GEN_TARGET_SERVER_DEFAULT_OFFSET;
      String offsetString = System.getProperty("jaltenix.fd.seqgen.offset");
      if (FlexCommonUtils.isNotEmpty(offsetString)) {
        // A non-numeric property value makes parseLong throw NumberFormatException, which aborts
        // creating the row.
        offset = Long.parseLong(offsetString);
      }
      Long nextValue = 1L + offset;
      LOG.logInfo(methodName, "Adjusting next value to {0} for {1}", new Object[] {nextValue, pSequenceName});
      row.setNextValue(nextValue);
    }
    
    LOG.logFinestExiting(methodName, row);
    return row;
  }

  /**
   * Seeds sequences from CSV rows with columns SEQ_NAM, NEXT_VALUE, BLOCK_SIZE, RESET_VALUE and
   * MAX_VALUE. Existing names are skipped, so loading the same file twice inserts nothing the
   * second time.
   */
  public void createSequenceBlock(CSVFile pCSVFile) throws SQLException {
    String methodName = "createSequenceBlock";
    
    LOG.logFinestEntering(methodName, new Object[] {pCSVFile} );
    
    // Process each row
    for (CSVRow csvRow : pCSVFile.getRows()) {
      
      LOG.logInfo(methodName, "Processing row {0}", new Object[] {csvRow} );
      
      String sequenceName = csvRow.getString("SEQ_NAM");
      
      // Each row is checked one at a time within the same transaction, so a name repeated later in
      // the file is skipped once the earlier row has been inserted.
      SequenceBlockDBRow sequenceRow = SequenceBlockDBRow.getTableDef().selectByPrimaryKey(getTransaction(), sequenceName);
      if (sequenceRow != null) {
        // Sequence already exists. Skip
        LOG.logInfo(methodName, "Sequence row already exists for {0}. Not updating.", new Object[] {sequenceName} );
        continue;
      }
      
      // Does not exist. Create it
      LOG.logInfo(methodName, "Sequence row does not exist for {0}, create it.", new Object[] {sequenceName} );
      sequenceRow = SequenceBlockDBRow.getTableDef().createNewRow(getTransaction());
      sequenceRow.setSeqNam(sequenceName);
      
      // If isolated network target server, add an offset to next value
      Long nextValue = csvRow.getLong("NEXT_VALUE"); 
      // Unlike createSequenceBlockDBRow, the offset applies to every sequence name and is added to
      // the CSV value: NEXT_VALUE 50 with offset 1000 becomes 1050.
      if (FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
        Long offset = FlexDeployConstants.FD_SEQ_GEN_TARGET_SERVER_DEFAULT_OFFSET;
        String offsetString = System.getProperty("jaltenix.fd.seqgen.offset");
        if (FlexCommonUtils.isNotEmpty(offsetString)) {
          offset = Long.parseLong(offsetString);
        }
        nextValue += offset;
        LOG.logInfo(methodName, "Adjusting next value to {0} using offset {1} for seq {2}", new Object[] {nextValue, offset, sequenceName});
      }
      sequenceRow.setNextValue(nextValue);
      sequenceRow.setBlockSize(csvRow.getLong("BLOCK_SIZE"));
      sequenceRow.setResetValue(csvRow.getLong("RESET_VALUE"));
      sequenceRow.setMaxValue(csvRow.getLong("MAX_VALUE"));
      
      // Each CSV row is inserted as soon as it is built, inside the caller's transaction.
      sequenceRow.insert(getTransaction());
    }
    
    LOG.logFinestExiting(methodName);
  }
  
}
