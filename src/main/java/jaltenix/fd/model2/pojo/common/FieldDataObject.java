/*
 * Describes one dynamic field by public name, datatype and serializable value. State starts as an
 * empty FieldStateDataObject, so it is non-null unless reassigned.
 */
package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.fd.model2.suggestions.SuggestionFieldMeta;

import java.io.Serializable;

/**
 * A POJO representing a custom tool configuration or data field
 */
public class FieldDataObject extends FlexDataObject
{
  private static final long serialVersionUID = 5276319038664662752L;

  public String name;

  public String datatype;

  public Serializable value;

  /**
   * Created eagerly so callers can set flags on it without a null check.
   */
  @SuggestionFieldMeta(description = "An object containing metadata flags about the field. For example: disabled, required, or hidden.")
  public FieldStateDataObject state = new FieldStateDataObject();
}
