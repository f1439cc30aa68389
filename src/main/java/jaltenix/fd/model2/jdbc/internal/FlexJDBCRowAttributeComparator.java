/*
 * Orders rows by the value at one attribute index, fixed at construction. Null values sort first,
 * and non-null values are compared by their natural ordering. FlexRowsSorter uses it to sort a row
 * list in place.
 */
package jaltenix.fd.model2.jdbc.internal;

import jaltenix.fd.model2.jdbc.framework.FlexJDBCRow;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator to compare two jdbc rows on a particular attribute.
 * 
 */
public class FlexJDBCRowAttributeComparator implements Comparator<FlexJDBCRow>
{
  private int mAttributeIndex;

  public FlexJDBCRowAttributeComparator(int pAttributeIndex)
  {
    mAttributeIndex = pAttributeIndex;
  }

  /*
   * Null values are ordered before non-null values.
   */
  @Override
  public int compare(FlexJDBCRow pRow1, FlexJDBCRow pRow2)
  {
    Serializable val1 = pRow1.getAttributeValue(mAttributeIndex);
    Serializable val2 = pRow2.getAttributeValue(mAttributeIndex);

    if (val1 == null && val2 != null)
      return -1;

    if (val1 == null && val2 == null)
      return 0;

    if (val1 != null && val2 == null)
      return 1;

    // Both values are non-null here. Each must implement Comparable and accept the other, or the
    // cast or compareTo throws ClassCastException.
    Comparable pC1 = (Comparable) val1;
    Comparable pC2 = (Comparable) val2;

    return pC1.compareTo(pC2);

  }

}
