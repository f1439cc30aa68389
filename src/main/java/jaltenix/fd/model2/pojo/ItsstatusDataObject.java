/*
 * A mutable bean for one status entry of an Issuetrackingsystemid: two separate identifiers, a
 * name, audit fields and a version number. Getters hand back exactly what the setters stored, with
 * no checks or defaults, so any field may be null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ItsstatusDataObject extends FlexDataObject {
	private static final long serialVersionUID = -4721867155127756322L;
	/**
	 * mItsstatusId is a Long and mId is an Integer. They are separate fields with separate getters
	 * and setters, so setting one leaves the other untouched.
	 */
	private Long mItsstatusId;
	private Integer mId;
	private Long mIssuetrackingsystemid;
	private String mName;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	public Long getItsstatusId() {
		return mItsstatusId;
	}
	public void setItsstatusId(Long pItsstatusId) {
		mItsstatusId = pItsstatusId;
	}
	public Integer getId() {
		return mId;
	}
	public void setId(Integer pId) {
		mId = pId;
	}
	public Long getIssuetrackingsystemid() {
		return mIssuetrackingsystemid;
	}
	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		mIssuetrackingsystemid = pIssuetrackingsystemid;
	}
	public String getName() {
		return mName;
	}
	public void setName(String pName) {
		mName = pName;
	}
	
	/**
	 * This audit getter, like the other three below it, is read-only in the OpenAPI schema built
	 * from the Swagger annotation; the setters remain public.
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
	
	/**
	 * Only this getter is flagged nullable in the GraphQL metadata; the other getters here carry
	 * no nullable mark.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	

}
