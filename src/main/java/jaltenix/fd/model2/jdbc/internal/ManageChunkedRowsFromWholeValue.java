/*
 * Writes one string back to the database as chunk rows under a parent row, reusing existing rows
 * where it can. Callers set the parent row, the join definition and the current chunk rows, then
 * call manageFromWholeValue. That method splits the value and updates the row whose SequenceNumber
 * matches each chunk position. It inserts rows for positions that have none and deletes the rows
 * left over. The existing-rows list is edited in place, so afterwards it matches the database.
 */
package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Util class to save a whole value using chunked character rows.
 * 
 * 
 */
public class ManageChunkedRowsFromWholeValue<CHILD extends FlexDBRow<?, CHILD>>
{
  private static final String CLZ_NAM = ManageChunkedRowsFromWholeValue.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  private FlexDBRow mParentRow;
  private FlexChunkedRowDef mChunkedRowDef;
  private FlexRowJoinDef<? extends FlexDBRow, CHILD> mJoinDef;
  private List<CHILD> mExistingChunkedRows;

  public void setParentRow(FlexDBRow pParentRow)
  {
    mParentRow = pParentRow;
  }

  public void setJoinDef(FlexRowJoinDef<? extends FlexDBRow, CHILD> pJoinDef)
  {
    mJoinDef = pJoinDef;
    // The chunk definition comes from a fresh row instance of the child definition, so it is known
    // even when there are no existing rows.
    mChunkedRowDef = pJoinDef.getChildRowDef().createRowInstance().chunkedRowDef();
  }

  public void setExistingChunkedRows(List<CHILD> pExistingChunkedRows)
  {
    mExistingChunkedRows = pExistingChunkedRows;
  }

  /**
   * Save value in chunked rows.
   * 
   * @param pWholeValue
   * @return True if any updates happened in the database.
   * @throws SQLException
   */
  public boolean manageFromWholeValue(FlexDeployAPITransaction pTxn, String pWholeValue) throws SQLException
  {
    String methodName = "manageFromWholeValue";
    LOG.logFinerEntering(methodName);

    boolean changed = false;

    // Each chunk's position in this list becomes its SequenceNumber, starting at 0.
    List<String> splitValueList = FlexCommonUtils.splitStringIntoChunks(pWholeValue, 3900);

    // This parent key is written into new chunk rows and checked against every existing row.
    Serializable parentKey = mParentRow.getAttributeValue(mJoinDef.getParentAttributeIndex());
    // Find and load existing chunked rows.
    Map<Integer, CHILD> existingMappingRows = new HashMap<Integer, CHILD>();
    for (CHILD r : mExistingChunkedRows)
    {
      Integer seq = (Integer) r.getAttributeValue("SequenceNumber");
      existingMappingRows.put(seq, r);

      Serializable currentParentValue = r.getAttributeValue(mChunkedRowDef.getParentKeyAttributeIndex());

      // A null parent key, or a row pointing at another parent, throws. With no existing rows this
      // check never runs.
      if (parentKey == null || FlexCommonUtils.areNotEqual(parentKey, currentParentValue))
        throw new FlexDeployFrameworkException("Invalid rows of type " + r.getClass().getSimpleName()
                                                 + "passed to " + getClass().getSimpleName());
    }

    LOG.logFinest(methodName, "Found {0} chunks in database", new Object[] { existingMappingRows.size() });

    for (int index = 0; index < splitValueList.size(); index++)
    {
      String valueAtIndex = splitValueList.get(index);

      // Empty chunks are skipped. An existing row at that position therefore stays in the map and
      // is deleted below.
      if (FlexCommonUtils.isNotEmpty(valueAtIndex))
      {
        // process value
        CHILD rowAtIndex = existingMappingRows.remove(index);
        // Removing the matched row from the map marks it as kept. The index is boxed to an
        // Integer, so it matches the SequenceNumber keys.
        if (rowAtIndex == null)
        {
          // create new row at index
          LOG.logFinest(methodName, "Creating new chunk row at index {0}", new Object[] { index });

          CHILD newRow = mJoinDef.getChildRowDef().createNewRow(pTxn);
          newRow.setAttributeValue("SequenceNumber", index);
          newRow.setAttributeValue(mChunkedRowDef.getChunkedValueAttributeIndex(), valueAtIndex);
          newRow.setAttributeValue(mChunkedRowDef.getParentKeyAttributeIndex(), parentKey);

          newRow.insert(pTxn);
          changed = true;

          // Adds the new row to the list passed to setExistingChunkedRows, keeping that list in
          // step with the database.
          mExistingChunkedRows.add(newRow);
        }
        else
        {
          // update existing row
          LOG.logFinest(methodName, "Updating chunk at index {0}", new Object[] { index });

          rowAtIndex.setAttributeValue(mChunkedRowDef.getChunkedValueAttributeIndex(), valueAtIndex);

          int rowsUpdated = rowAtIndex.update(pTxn);
          // The changed flag is set only when the update reports a non-zero row count.
          if (rowsUpdated != 0) // Update can return 0, as 0 rows may be updated properly.
            changed = true;

        }
      }
    }

    // Delete the rows which weren't processed; they are excess for beyond the current index
    for (Iterator<CHILD> remainingRows = existingMappingRows.values().iterator(); remainingRows.hasNext();)
    {
      // Rows left in the map have no chunk to hold. For example, if the value now splits into 2
      // chunks and rows 0, 1 and 2 exist, rows 0 and 1 are updated above and row 2 is deleted
      // here.
      CHILD remainingRow = remainingRows.next();
      LOG.logFinest(methodName, "Deleting chunk {0}", new Object[] { remainingRow });

      remainingRow.delete(pTxn);
      changed = true;
      mExistingChunkedRows.remove(remainingRow);
    }

    LOG.logFinerExiting(methodName, changed);
    return changed;
  }

}
