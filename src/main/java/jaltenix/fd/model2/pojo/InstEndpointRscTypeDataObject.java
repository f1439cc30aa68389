/*
 * Holds one row linking an endpoint id to a resource type id, plus audit columns and a version
 * number, as a plain bean read and written through its getters and setters. Annotations on the
 * accessors shape how each property appears in the GraphQL and OpenAPI schemas. There is no logic
 * beyond storing and returning values.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class InstEndpointRscTypeDataObject extends FlexDataObject
{
	private static final long serialVersionUID = -7166514666513228284L;
	private Long mInstEndpointId;
	private Long mResourceTypeId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
    private Timestamp mUpdatedOn;
	private String mUpdatedBy;
    private Integer mVersionNumber;

	public Long getInstEndpointId() {
		return mInstEndpointId;
	}

	/**
	 * Marked ignore = true for input, unlike setResourceTypeId below, which is marked required;
	 * the getter carries neither mark.
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setInstEndpointId(Long pInstEndpointId) {
		this.mInstEndpointId = pInstEndpointId;
	}

	public Long getResourceTypeId() {
		return mResourceTypeId;
	}

	@GraphInputFieldMeta(required = true)
	public void setResourceTypeId(Long pResourceTypeId) {
		this.mResourceTypeId = pResourceTypeId;
	}

	/**
	 * READ_ONLY marks the audit properties as output-only in the OpenAPI schema, yet their setters
	 * stay public so code can still fill them in.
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

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		mVersionNumber = pVersionNumber;
	}
}
