package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model2.pojo.FlexDataObject;

import java.io.Serializable;

/**
 *
 * Holds information for a code -> serializable value pair
 *
 */
public class CodeValueDataObject extends FlexDataObject
{

  private static final long serialVersionUID = 8297884769806914403L;

  /**
   * The code is the key of the pair, and the value can be any Serializable object.
   */
  private String mCode;
  private Serializable mValue;
  /**
   * This flag only records whether the value is encrypted. Nothing in this class encrypts or
   * decrypts the value.
   */
  private boolean mEncrypted;

  /**
   * @param pCode
   *          the code to set
   */
  public void setCode(String pCode)
  {
    mCode = pCode;
  }

  /**
   * @return the code
   */
  public String getCode()
  {
    return mCode;
  }

  /**
   * @param pValue
   *          the value to set
   */
  public void setValue(Serializable pValue)
  {
    mValue = pValue;
  }

  /**
   * @return the value
   */
  public Serializable getValue()
  {
    return mValue;
  }

  /**
   * @param pEncrypted
   *          the encrypted to set
   */
  public void setEncrypted(boolean pEncrypted)
  {
    mEncrypted = pEncrypted;
  }

  /**
   * @return the encrypted
   */
  public boolean isEncrypted()
  {
    return mEncrypted;
  }

}
