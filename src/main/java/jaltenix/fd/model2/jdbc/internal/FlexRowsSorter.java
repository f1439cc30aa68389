package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model2.jdbc.framework.FlexJDBCRow;

import java.util.Collections;
import java.util.List;

/**
 * Sorts a list of rows in place by the value of a given attribute.
 * 
 * 
 */
public class FlexRowsSorter<T extends FlexJDBCRow>
{
  private List<T> mRows;

  public FlexRowsSorter(List<T> pRows)
  {
    mRows = pRows;
  }

  public void sortByIndex(int pAttributeIndex)
  {
    // Sorts the caller's list in place; nulls in the attribute sort first, and the sort is stable,
    // so equal values keep their order.
    Collections.sort(mRows, new FlexJDBCRowAttributeComparator(pAttributeIndex));
  }
}
