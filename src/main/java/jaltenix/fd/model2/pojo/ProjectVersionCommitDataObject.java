/*
 * Plain bean linking a project version id to an SCM commit id, with creation audit fields, a
 * version number and no logic of its own; the creation getters are read-only in the OpenAPI schema
 * and the version number is flagged nullable for GraphQL queries.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Carries only creation audit fields, with no updated-on or updated-by pair, unlike the other
 * beans here.
 */
public class ProjectVersionCommitDataObject extends FlexDataObject {
    private Long mProjectVersionId;

    private Long mScmCommitId;

    private Timestamp mCreatedOn;

    private String mCreatedBy;

    private Integer mVersionNumber;

    public Long getProjectVersionId() {
	return mProjectVersionId;
    }

    public void setProjectVersionId(Long pProjectVersionId) {
	mProjectVersionId = pProjectVersionId;
    }

    public Long getScmCommitId() {
	return mScmCommitId;
    }

    public void setScmCommitId(Long pScmCommitId) {
	mScmCommitId = pScmCommitId;
    }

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

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
	return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
	mVersionNumber = pVersionNumber;
    }
}
