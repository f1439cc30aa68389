package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Holds the installed product version and its install location, plus audit columns.
 */
public class FdFlexdeployVersionDataObject extends FlexDataObject {

  private static final long serialVersionUID = 5523669395465503383L;

  private String mCeInstallLocation;
  
  private String mVersion;
  
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  
  private Integer mVersionNumber;
  
  public FdFlexdeployVersionDataObject() {
    
  }
  
  /**
   * Install location may be null, so the GraphQL field is nullable.
   */
  @GraphQueryFieldMeta(nullable = true)
  public String getCeInstallLocation() {
    return mCeInstallLocation;
  }



  public void setCeInstallLocation(String pCeInstallLocation) {
    mCeInstallLocation = pCeInstallLocation;
  }



  public String getVersion() {
    return mVersion;
  }



  public void setVersion(String pVersion) {
    mVersion = pVersion;
  }



  /**
   * The audit getters are read-only in the OpenAPI schema. Their public setters are kept for
   * server-side population.
   */
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy) {
    mCreatedBy = pCreatedBy;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn() {
    return mUpdatedOn;
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    mUpdatedOn = pUpdatedOn;
  }
  
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getUpdatedBy() {
    return mUpdatedBy;
  }

  public void setUpdatedBy(String pUpdatedBy) {
    mUpdatedBy = pUpdatedBy;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber() {
    return mVersionNumber;
  }
  
  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }
}
