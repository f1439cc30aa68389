/*
 * Rebuilds one string from chunk rows that all belong to one parent. Set the rows first, then call
 * toWholeValue. It checks each row's parent key, collects each row's chunk text under its
 * SequenceNumber attribute, and joins the pieces through FlexCommonUtils.buildStringFromChunks.
 */
package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.framework.FlexChunkedRowDef;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Util class to get entire character value from a set of chunked character rows.
 * 
 * 
 */
public class GetWholeValueFromChunkedRows<T extends FlexDBRow>
{
  private List<T> mChunkedRows;

  public void setChunkedRows(List<T> pRows)
  {
    mChunkedRows = pRows;
  }

  /**
   * Returns Actual data stored in chunk rows by converting chunks to whole value.
   * 
   * @return
   */
  public String toWholeValue()
  {
    String wholeValue = null;
    // A null or empty row list skips all work, and the method returns null.
    if (FlexCommonUtils.isNotEmpty(mChunkedRows))
    {
      // The first row's chunk definition supplies the attribute indexes used for every row in the
      // list.
      FlexChunkedRowDef def = mChunkedRows.get(0).chunkedRowDef();
      Map<Integer, String> valueMap = new HashMap<Integer, String>();
      Serializable parentKey = null;
      boolean first = true;
      for (FlexDBRow row : mChunkedRows)
      {
        Serializable currentParentValue = row.getAttributeValue(def.getParentKeyAttributeIndex());

        if (first)
        {
          parentKey = currentParentValue;
          first = false;
        }

        // Every row must carry the same non-null parent key as the first row. A row for another
        // parent, or a null key on the first row, throws.
        if (parentKey == null || FlexCommonUtils.areNotEqual(parentKey, currentParentValue))
          throw new FlexDeployFrameworkException("Invalid rows of type " + row.getClass().getSimpleName()
                                                   + "passed to " + getClass().getSimpleName());

        String value = (String) row.getAttributeValue(def.getChunkedValueAttributeIndex());
        Integer sequence = (Integer) row.getAttributeValue("SequenceNumber");
        // Chunks are keyed by sequence number, so list order does not affect the keying. If two
        // rows share a sequence number, only the later row's text is kept.
        valueMap.put(sequence, value);
      }

      if (valueMap.isEmpty())
        wholeValue = "";
      else
        wholeValue = FlexCommonUtils.buildStringFromChunks(valueMap);
    }

    return wholeValue;
  }

}
