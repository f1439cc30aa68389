package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.pojo.FlexDataObject;

/**
 * Represents a label:value pair.  Useful for generating options lists.
 */
public class ListValueDataObject extends FlexDataObject
{
  private static final long serialVersionUID = -6302496244329581426L;

  private String mLabel;
  private String mValue;
  private String mDescription;

  /**
   * Builds an instance
   */
  public ListValueDataObject()
  {
  }

  /**
   * Builds an instance
   *
   * @param pLabel - text to show to the user
   * @param pValue - returned / consumed value
   * @param pDescription - description of the option to be shown to the user
   */
  public ListValueDataObject(String pLabel, String pValue, String pDescription)
  {
    this.mLabel = pLabel;
    this.mValue = pValue;
    this.mDescription = pDescription;
  }

  /**
   * Builds an instance
   *
   * @param pLabel - text to show to the user
   * @param pValue - returned / consumed value
   */
  public ListValueDataObject(String pLabel, String pValue)
  {
    // The description is left null, which the getter allows as a nullable query field.
    this.mLabel = pLabel;
    this.mValue = pValue;
  }

  /**
   * Builds an instance
   *
   * @param pValue - returned / consumed value, and the text to show to the user
   */
  public ListValueDataObject(String pValue)
  {
    // When only one string is given, it serves as both the label and the value, and the
    // description stays null.
    this.mLabel = pValue;
    this.mValue = pValue;
  }

  /** @param pLabel text to show to the user */
  public void setLabel(String pLabel)
  {
    mLabel = pLabel;
  }

  /** @return text to show to the user */
  @GraphQueryFieldMeta(nullable = true)
  public String getLabel()
  {
    return mLabel;
  }

  /** @param pValue returned / consumed value */
  public void setValue(String pValue)
  {
    mValue = pValue;
  }

  /** @return returned / consumed value */
  public String getValue()
  {
    return mValue;
  }

  /** @param pDescription the description of the option to be shown to the user */
  public void setDescription(String pDescription)
  {
    mDescription = pDescription;
  }

  /** @return the description of the option to be shown to the user */
  @GraphQueryFieldMeta(nullable = true)
  public String getDescription()
  {
    return mDescription;
  }
}
