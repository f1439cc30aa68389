/*
 * Names basic value types and checks whether a string parses as one of them.
 */
package jaltenix.fd.model.utils;

public enum BaseDataTypeEnum {
  String, Boolean, Integer, Float, Long, Double;

  /**
   * String always passes, including null. For the others a parse exception makes the result false,
   * so "3000000000" fails for Integer but passes for Long, and a null value fails.
   */
  public static boolean validate(BaseDataTypeEnum pType, String pValue) {
    boolean valid = true;

    try {
      if (pType.equals(BaseDataTypeEnum.Boolean)) {
        // Only "true" or "false" in any case pass; "1" or "yes" fail.
        if (!pValue.equalsIgnoreCase("false") && !pValue.equalsIgnoreCase("true")) {
          return false;
        }
      }
      else if (pType.equals(BaseDataTypeEnum.Double)) {
        java.lang.Double.valueOf(pValue);
      }
      else if (pType.equals(BaseDataTypeEnum.Float)) {
        java.lang.Float.valueOf(pValue);
      }
      else if (pType.equals(BaseDataTypeEnum.Integer)) {
        java.lang.Integer.valueOf(pValue);
      }
      else if (pType.equals(BaseDataTypeEnum.Long)) {
        java.lang.Long.valueOf(pValue);
      }
    }
    catch (Exception pEx) {
      valid = false;
    }

    return valid;
  }
}
