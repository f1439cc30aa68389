/*
 * Holds one test set record as plain properties: its own id, the owning project and test type ids,
 * a name, an active flag, audit stamps and a version number. Every getter returns its field and
 * every setter overwrites it with no checks, so any validation happens in the code that fills
 * these objects. The audit getters are marked read-only for the OpenAPI schema, and only the
 * version number is flagged nullable for GraphQL.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Test set data model object. Presence of this object is synonymous to presence of the Test set row
 * in the underlying database.
 */

public class TestSetDataObject extends FlexDataObject
{    
    private static final long serialVersionUID = 6800661563061126353L;
    
    private Long mTestSetId;
    /**
     * Primitive, so it defaults to false until set and can never be null, unlike the Long, String,
     * Timestamp and Integer fields, which start as null.
     */
    private boolean mIsactive;
    private Long mProjectId;
    private String mTestSetName;
    private Long mTestTypeId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    
    public Long getTestSetId() {
        return mTestSetId;
    }
    public void setTestSetId(Long pTestSetId) {
        this.mTestSetId = pTestSetId;
    }
    public boolean getIsactive() {
        return mIsactive;
    }
    public void setIsactive(boolean pIsactive) {
        this.mIsactive = pIsactive;
    }
    public Long getProjectId() {
        return mProjectId;
    }
    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
    }
    public String getTestSetName() {
        return mTestSetName;
    }
    public void setTestSetName(String pTestSetName) {
        this.mTestSetName = pTestSetName;
    }
    public Long getTestTypeId() {
        return mTestTypeId;
    }
    public void setTestTypeId(Long pTestTypeId) {
        this.mTestTypeId = pTestTypeId;
    }
    /**
     * READ_ONLY tells Swagger to document this property as returned in responses but not expected
     * in requests; the setter stays public so server code can still fill it.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }
    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }
    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }
    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }
    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
    
    
}
