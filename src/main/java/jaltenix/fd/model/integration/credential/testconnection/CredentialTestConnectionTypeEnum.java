/*
 * Fixed catalogue of credential test connection types, each carrying a display name, an attribute
 * count and up to five code and label pairs that describe the inputs the type expects.
 */
package jaltenix.fd.model.integration.credential.testconnection;

public enum CredentialTestConnectionTypeEnum {
  /**
   * Arguments are the display name, the attribute count, then code and label pairs; for both
   * constants the count of 2 matches the two pairs supplied.
   */
  DATABASE("Database", 2, "JDBC_URL", "JDBC URL", "USERNAME", "Username"),
  BASIC_AUTH("Basic Auth", 2, "HTTP_URL", "HTTP URL", "USERNAME", "Username");

  private final String mDisplayName;
  private final int mAttributeCount;

  private final String mValue1Code;
  private final String mValue2Code;
  private final String mValue3Code;
  private final String mValue4Code;
  private final String mValue5Code;

  private final String mValue1Label;
  private final String mValue2Label;
  private final String mValue3Label;
  private final String mValue4Label;
  private final String mValue5Label;

  /**
   * The only constructor takes two pairs, so slots 3 to 5 are null for every constant; callers
   * reading getValue3Code or getValue3Label and beyond must expect null.
   */
  private CredentialTestConnectionTypeEnum(String pDisplayName, int pAttributeCount,
                                   String pValue1Code, String pValue1Label,
                                   String pValue2Code, String pValue2Label) {

    mDisplayName = pDisplayName;
    mAttributeCount = pAttributeCount;

    mValue1Code = pValue1Code;
    mValue2Code = pValue2Code;
    mValue3Code = null;
    mValue4Code = null;
    mValue5Code = null;

    mValue1Label = pValue1Label;
    mValue2Label = pValue2Label;
    mValue3Label = null;
    mValue4Label = null;
    mValue5Label = null;
  }

  public String getDisplayName() {
    return mDisplayName;
  }

  public int getAttributeCount() {
    return mAttributeCount;
  }

  public String getValue1Code() {
    return mValue1Code;
  }

  public String getValue2Code() {
    return mValue2Code;
  }

  public String getValue3Code() {
    return mValue3Code;
  }

  public String getValue4Code() {
    return mValue4Code;
  }

  public String getValue5Code() {
    return mValue5Code;
  }

  public String getValue1Label() {
    return mValue1Label;
  }

  public String getValue2Label() {
    return mValue2Label;
  }

  public String getValue3Label() {
    return mValue3Label;
  }

  public String getValue4Label() {
    return mValue4Label;
  }

  public String getValue5Label() {
    return mValue5Label;
  }
}
