/*
 * A mutable bean for one API text entry. It holds its own id, the Issuetrackingsystemid it belongs
 * to, the text, a sequence number, audit fields and a version number. Each getter returns the
 * field exactly as the matching setter stored it, with no defaults, validation or copying, so any
 * value may be null until it is set.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ItsApiTextDataObject extends FlexDataObject {
	
	
	private static final long serialVersionUID = 8577371277816259514L;
	/**
	 * Both ids are boxed Longs, so null stands for an id that was never set rather than for 0.
	 */
	private Long mItsApiTextId;
	private Long mIssuetrackingsystemid;
	private String mItsApiText;
	/**
	 * The sequence number is a boxed Integer, so an unset sequence reads as null, not 0; nothing
	 * in this class orders entries by it or checks its range.
	 */
	private Integer mSequenceNumber;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	public Long getItsApiTextId() {
		return mItsApiTextId;
	}
	public void setItsApiTextId(Long pItsApiTextId) {
		mItsApiTextId = pItsApiTextId;
	}
	public Long getIssuetrackingsystemid() {
		return mIssuetrackingsystemid;
	}
	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		mIssuetrackingsystemid = pIssuetrackingsystemid;
	}
	public String getItsApiText() {
		return mItsApiText;
	}
	public void setItsApiText(String pItsApiText) {
		mItsApiText = pItsApiText;
	}
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}
	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}
	
	/**
	 * The Swagger Schema annotation marks this audit value read-only in the generated OpenAPI
	 * model, so API clients can read it but are not expected to send it. The setter stays public
	 * so server-side code can fill it in.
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
	 * This getter is flagged nullable in the GraphQL field metadata, so a query may get no version
	 * back.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	

}
