package jaltenix.fd.model2.jdbc.generated.queries.properties;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Adds a combined property value on top of the plain row getters.
 */
public class PropertiesQueryExtResultRow extends PropertiesQueryResultRow {

  private static final long serialVersionUID = 6893438079434834331L;

  /**
   * Returns the small property value if not empty, otherwise the large value.
   * Placeholder values are returned as null.
   * @return Formatted value
   */
  public String getPropertyValue() {
    String value = null;
    String smallValue = getPropertyValueSmall();
    // An empty small value counts as absent, so an empty string there falls through to the large
    // value.
    if (FlexCommonUtils.isNotEmpty(smallValue)) {
      value = smallValue;
    }
    else {
      value = getPropertyValueLarge();
    }
    // Placeholders are cleared after the choice, so a placeholder in either column yields null.
    value = refinePropertyValue(value);
    return value;
  }

  private String refinePropertyValue(String propertyValue) {
    // Matching is exact and case-sensitive; a placeholder with extra spaces or other casing is
    // returned unchanged.
    if (propertyValue != null && ("<NOT CONFIGURED>".equals(propertyValue) || "<OPTIONAL>".equals(propertyValue)
        || "<CREDENTIAL>".equals(propertyValue))) {
      return null;
    }
    return propertyValue;
  }

}
