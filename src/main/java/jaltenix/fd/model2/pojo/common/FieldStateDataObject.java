/*
 * Holds optional display and validation settings for one dynamic field as public fields. Boxed
 * types let null mean "not specified", which stays distinct from false or zero.
 */
package jaltenix.fd.model2.pojo.common;

import jaltenix.fd.model2.pojo.FlexDataObject;
import jaltenix.fd.model2.suggestions.SuggestionFieldMeta;

/**
 * A POJO representing metadata about a dynamic field object
 */
public class FieldStateDataObject extends FlexDataObject
{
  private static final long serialVersionUID = 7409476365355153495L;

  /**
   * Boolean wrapper, so null means unset rather than false.
   */
  @SuggestionFieldMeta(description = "Should the field be marked required.")
  public Boolean required;
  @SuggestionFieldMeta(description = "Should the field be disabled.")
  public Boolean disabled;
  @SuggestionFieldMeta(description = "Should the field be hidden in the UI.")
  public Boolean hidden;
  /**
   * Boxed Long, so null means no upper bound was given.
   */
  @SuggestionFieldMeta(description = "Only applicable for numbers, the maximum number value that can be input.")
  public Long maxValue;
  @SuggestionFieldMeta(description = "Only applicable for numbers, the minimum number value that can be input.")
  public Long minValue;
  @SuggestionFieldMeta(description = "Only applicable for text, determines the max text length for the input.")
  public Long maxLength;
}
