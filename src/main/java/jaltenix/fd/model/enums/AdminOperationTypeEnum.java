/*
 * Names the administrative operations and pairs each with a user-facing label; getDisplayName
 * returns that label, which can differ from the constant, as EXPORT_CONFIGURATIONS shows.
 */
package jaltenix.fd.model.enums;

public enum AdminOperationTypeEnum {
    GET_LOG_LEVEL("Get Log Level"),
    SET_LOG_LEVEL("Set Log Level"),
    RUN_GROOVY("Run Groovy"),
    DELETE_TEMP_REPOSITORIES("Delete Temp Repositories"),
    VIEW_AND_DOWNLOAD_LOGS("View & Download Logs"),
    EXPORT_CONFIGURATIONS("Download Configuration Zip Archive");

  private final String mDisplayName;
  AdminOperationTypeEnum(String pDisplayName) {
      this.mDisplayName=pDisplayName;
  }

  public String getDisplayName(){
    return mDisplayName;
  }
}
