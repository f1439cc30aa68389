package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EndpointGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

/**
 * The Class EnvironmentInstanceDataObject.
 */
public class EnvironmentInstanceDataObject extends FlexDataObject
{

	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= 926660304172525717L;

	/** The m env inst id. */
	private Long				mTargetId;
	
	/** The m environment id. */
	private Long				mEnvironmentId;

	/** The m instance id. */
	private Long				mTargetGroupId;

	/** The m is active. */
	private Boolean				mIsActive;

	/** The m created on. */
	private Timestamp			mCreatedOn;

	/** The m created by. */
	private String				mCreatedBy;

	/** The m updated on. */
	private Timestamp			mUpdatedOn;

	/** The m updated by. */
	private String				mUpdatedBy;

	/** The m version number. */
	private Integer				mVersionNumber;


	/** The Endpoint Properties assigned to this environment */
	private List<EnvInstEndpointDataObject> mEnvInstEndpoints;

	/** The not configured property count. */
	private Integer mNotConfiguredPropertyCount;
	
	/**  The blackout details. */
	private BlackoutWindowDataObject mBlackoutDetails;
	


	/**
	 * Gets the env inst id.
	 *
	 * @return the env inst id
	 */
	@Schema(example = "28123")
	@GraphQueryFieldMeta(dbCol = "EnvInstId")
	public Long getTargetId()
	{
		// Mapped to the EnvInstId database column by its annotation, so renaming this property
		// must keep the column mapping.
		return mTargetId;
	}

	/**
	 * Sets the env inst id.
	 *
	 * @param pEnvInstId the new env inst id
	 */
	public void setTargetId(Long pEnvInstId)
	{
		// The parameter name uses the older env inst id name; it sets the target id.
		mTargetId = pEnvInstId;
	}

	/**
	 * Gets the environment id.
	 *
	 * @return the environment id
	 */
	@Schema(example = "11101")
	public Long getEnvironmentId()
	{
		return mEnvironmentId;
	}

	/**
	 * Sets the environment id.
	 *
	 * @param pEnvironmentId the new environment id
	 */
	public void setEnvironmentId(Long pEnvironmentId)
	{
		mEnvironmentId = pEnvironmentId;
	}

	/**
	 * Gets the instance id.
	 *
	 * @return the instance id
	 */
	@Schema(example = "12364")
	@GraphQueryFieldMeta(dbCol = "InstanceId")
	public Long getTargetGroupId()
	{
		// Mapped to the InstanceId column, so the target group id is read from that column.
		return mTargetGroupId;
	}

	/**
	 * Sets the instance id.
	 *
	 * @param pInstanceId the new instance id
	 */
	public void setTargetGroupId(Long pInstanceId)
	{
		// getTargetGroup loads by this value; leaving it null sends a null key to the loader.
		mTargetGroupId = pInstanceId;
	}

	/**
	 * Gets the is active.
	 *
	 * @return the is active
	 */
	@Schema(example = "true")
	public Boolean getIsActive()
	{
		return mIsActive;
	}

	/**
	 * Sets the is active.
	 *
	 * @param pIsActive the new is active
	 */
	public void setIsActive(Boolean pIsActive)
	{
		mIsActive = pIsActive;
	}

	/**
	 * Gets the created on.
	 *
	 * @return the created on
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}

	/**
	 * Sets the created on.
	 *
	 * @param pCreatedOn the new created on
	 */
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		mCreatedOn = pCreatedOn;
	}

	/**
	 * Gets the created by.
	 *
	 * @return the created by
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return mCreatedBy;
	}

	/**
	 * Sets the created by.
	 *
	 * @param pCreatedBy the new created by
	 */
	public void setCreatedBy(String pCreatedBy)
	{
		mCreatedBy = pCreatedBy;
	}

	/**
	 * Gets the updated on.
	 *
	 * @return the updated on
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}

	/**
	 * Sets the updated on.
	 *
	 * @param pUpdatedOn the new updated on
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		mUpdatedOn = pUpdatedOn;
	}

	/**
	 * Gets the updated by.
	 *
	 * @return the updated by
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy()
	{
		return mUpdatedBy;
	}

	/**
	 * Sets the updated by.
	 *
	 * @param pUpdatedBy the new updated by
	 */
	public void setUpdatedBy(String pUpdatedBy)
	{
		mUpdatedBy = pUpdatedBy;
	}

	/**
	 * Gets the version number.
	 *
	 * @return the version number
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}

	/**
	 * Sets the version number.
	 *
	 * @param pVersionNumber the new version number
	 */
	public void setVersionNumber(Integer pVersionNumber)
	{
		mVersionNumber = pVersionNumber;
	}

	/**
	 * Sets the environment instance endpoints
	 * 
	 * @param pEnvInstEndpoints
	 */
	public void setEnvInstEndpoints(List<EnvInstEndpointDataObject> pEnvInstEndpoints)
	{
		mEnvInstEndpoints = pEnvInstEndpoints;
	}

	/**
	 * Gets the environment instance endpoints
	 * 
	 * @return the environment instance endpoints
	 */
	@GraphQueryFieldMeta(nullable=true)
	public List<EnvInstEndpointDataObject> getEnvInstEndpoints()
	{
		// Can return null; getEndpointIds handles both null and empty.
		return mEnvInstEndpoints;
	}

	/**
	 * Sets the not configured property count.
	 *
	 * @param pNotConfiguredPropertyCount the new not configured property count
	 */
	public void setNotConfiguredPropertyCount(Integer pNotConfiguredPropertyCount)
	{
		mNotConfiguredPropertyCount = pNotConfiguredPropertyCount;
	}

	/**
	 * Gets the not configured property count.
	 *
	 * @return the not configured property count
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getNotConfiguredPropertyCount()
	{
		// Only a stored count; nothing in this class works it out from the endpoints.
		return mNotConfiguredPropertyCount;
	}
	
	/**
	 * Gets the environment.
	 *
	 * @param pEnvironment the environment
	 * @return the environment
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment)
	{
		// Left out of the generated schema by skipSchema, so this resolver is reached only where
		// it is wired up explicitly.
		DataLoader<Long, EnvironmentDataObject> dl = pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		// Passes the fetching environment as the key context, so the batch loader can read request
		// data when it runs.
		return dl.load(getEnvironmentId(), pEnvironment);
	}
	
	/**
	 * Gets the target group.
	 *
	 * @param pEnvironment the environment
	 * @return the target group
	 */
	public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<Long, TargetGroupDataObject> dl = pEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
		// Batched with the other target group lookups in the same request through the shared graph
		// key.
		return dl.load(getTargetGroupId(), pEnvironment);
	}
	
	/**
	 * Gets endpoints, assigned to this environment instance
	 *
	 * @param pEnvironment the environment
	 * @return the endpoints
	 */
	public CompletableFuture<List<EndpointDataObject>> getEndpoints(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<Long, EndpointDataObject> loader = pEnvironment.getDataLoader(EndpointGraph.singleton().getGraphKey());
		// An instance with no endpoints sends an empty list and gets back a future holding an
		// empty list.
		return loader.loadMany(getEndpointIds());
	}

	/**
	 * Gets endpoint ids, assigned to this environment instance
	 * 
	 * @return list of endpoint IDs
	 */
	private List<Long> getEndpointIds()
	{
		// Covers both a null list and an empty list, so loadMany is never given null.
		if (FlexCommonUtils.isEmpty(getEnvInstEndpoints()))
		{
			return new ArrayList<Long>();
		}
		// Keeps the assignment order and does not remove duplicate endpoint ids; a missing
		// endpoint id is passed on as null.
		return getEnvInstEndpoints()
				.stream()
						.map(envInstEndpoint -> envInstEndpoint.getEndpointId())
						.collect(Collectors.toList());
	}

	/**
	 * Sets the Blackout details
	 *
	 * @param pBlackoutDetails the blackout details
	 */
	public void setBlackoutDetails(BlackoutWindowDataObject pBlackoutDetails)
	{
		mBlackoutDetails = pBlackoutDetails;
	}

	/**
	 * Gets the black out details
	 *
	 * @return the black out Details
	 */
	@GraphQueryFieldMeta(nullable = true)
	public BlackoutWindowDataObject getBlackoutDetails()
	{
		return mBlackoutDetails;
	}

}
