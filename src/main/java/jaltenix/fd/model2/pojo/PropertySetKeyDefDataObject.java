/*
 * Links one property set to one property key definition and carries the audit fields for that
 * link. Plain getters and setters hold the two ids, the audit values and a version number.
 * getPropertyKeyDefinition turns the stored definition id into a DataLoader request, so the full
 * definition is fetched only when a GraphQL query selects that field. Several such requests made
 * in one query can be batched together.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.propertykeydefinition.PropertyKeyDefinitionGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PropertySetKeyDefDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier readable. Changing it makes those
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2417297627352991415L;
	private Long mPropertySetId;
	private Long mPropertyDefinitionId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getPropertySetId()
	{
		return mPropertySetId;
	}

	public void setPropertySetId(Long pPropertySetId)
	{
		mPropertySetId = pPropertySetId;
	}

	public Long getPropertyDefinitionId()
	{
		return mPropertyDefinitionId;
	}

	/**
	 * Fetches the DataLoader registered under PropertyKeyDefinitionGraph's graph key in the
	 * current request and queues the stored definition id on it. Loads queued for many rows in one
	 * request can be batched into one fetch. The future completes when the loader dispatches. A
	 * loader must already be registered under that key before a query reaches this field.
	 */
	public CompletableFuture<PropertyKeyDefinitionDataObject> getPropertyKeyDefinition(DataFetchingEnvironment pEnv)
	{
		DataLoader<Long, PropertyKeyDefinitionDataObject> loader = pEnv.getDataLoader(
				PropertyKeyDefinitionGraph.singleton().getGraphKey());
		// The environment is passed as the key context, so the batch loader can read it alongside
		// this id.
		return loader.load(getPropertyDefinitionId(), pEnv);
	}

	public void setPropertyDefinitionId(Long pPropertyDefinitionId)
	{
		mPropertyDefinitionId = pPropertyDefinitionId;
	}

	/**
	 * READ_ONLY marks this audit value as output-only in the OpenAPI schema. The setter still
	 * exists so server code can fill the value.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}

  public void setCreatedOn(final Timestamp pCreatedOn)
  {
    mCreatedOn = pCreatedOn;
  }

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return mCreatedBy;
	}

  public void setCreatedBy(final String pCreatedBy)
  {
    mCreatedBy = pCreatedBy;
  }

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}

  public void setUpdatedOn(final Timestamp pUpdatedOn)
  {
    mUpdatedOn = pUpdatedOn;
  }

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy()
	{
		return mUpdatedBy;
	}

  public void setUpdatedBy(final String pUpdatedBy)
  {
    mUpdatedBy = pUpdatedBy;
  }

	/**
	 * Marked nullable for graph queries. The field is an Integer object, so null stays distinct
	 * from 0.
	 */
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
