/*
 * Holds two attribute indexes, one for the parent key and one for the chunked value, set through
 * chainable setters that return this so a definition can be built in one expression; both stay 0
 * until set.
 */
package jaltenix.fd.model2.jdbc.framework;

public class FlexChunkedRowDef {
  private int mParentKeyAttributeIndex;
  private int mChunkedValueAttributeIndex;

  public FlexChunkedRowDef() {
    // empty
  }

  public FlexChunkedRowDef parentKey(int pParentKeyAttributeIndex) {
    mParentKeyAttributeIndex = pParentKeyAttributeIndex;
    return this;
  }

  public FlexChunkedRowDef chunkedValue(int pChunkedValueAttributeIndex) {
    mChunkedValueAttributeIndex = pChunkedValueAttributeIndex;
    return this;
  }

  public int getParentKeyAttributeIndex() {
    return mParentKeyAttributeIndex;
  }

  public int getChunkedValueAttributeIndex() {
    return mChunkedValueAttributeIndex;
  }

}
