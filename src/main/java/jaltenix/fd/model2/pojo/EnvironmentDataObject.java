package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.rest.topology.EnvironmentPojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

/**
 * The Class EnvironmentDataObject.
 */
public class EnvironmentDataObject extends FlexDataObject
{

	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= -1809351581599529350L;

	/** The m environment id. */
	private Long				mEnvironmentId;

	/** The m description. */
	private String				mDescription;

	/** The color hex code */
	private String				mColor;

	/** The m environment code. */
	private String				mEnvironmentCode;

	/** The m environment name. */
	private String				mEnvironmentName;

	/** The m is active. */
	private Boolean				mIsActive;

	/** The m is build environment. */
	private Boolean				mIsBuildEnvironment;
	
	/** The Production environment flag */
	private Boolean				mIsProduction;

	/** The security overridden for assigned security categories */
	private Boolean				mSecurityOverridden;

	/** The m sort number. */
	private Integer				mSortNumber;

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

	/** The m targets. */
	private List<TargetDataObject>	mTargets;
	
	/** The m tag assignments. */
	private List<TagAssignmentDataObject> mTagAssignments;
	
	/** The m read permission. */
	private PermissionActionDataObject mReadPermission;
	
	/** The m update permission. */
	private PermissionActionDataObject mUpdatePermission;
	
	/** The m create permission. */
	private PermissionActionDataObject mCreatePermission;
	
	/** The m deployment permission. */
	private PermissionActionDataObject mDeploymentPermission;

	/**  The blackout details. */
	private BlackoutWindowDataObject mBlackoutDetails;

	/**
	 * Gets the environment id.
	 *
	 * @return the environment id
	 */
	@Schema(example = "11101")
	public Long getEnvironmentId()
	{
		// Returns null until the id is set; the permissions loader keys on this value, so an
		// unsaved environment builds a key with a null id.
		return mEnvironmentId;
	}

	/**
	 * Sets the environment id.
	 *
	 * @param pEnvironmentId the new environment id
	 */
	@GraphInputFieldMeta(ignore=true)
	public void setEnvironmentId(Long pEnvironmentId)
	{
		// Annotated to be ignored as GraphQL input, so clients cannot choose the id; it is set
		// only by code that reads or saves the row.
		mEnvironmentId = pEnvironmentId;
	}

	/**
	 * Sets the Color HexCode.
	 *
	 * @param pColor the new color hex code
	 */
	public void setColor(String pColor) 
	{
		// Stored as given, with no check that the text is a valid hex colour.
		this.mColor = pColor;
	}

	/**
	 * Gets the Color HexCode value
	 *
	 * @return the color hex code
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getColor() 
	{
		// Nullable in the GraphQL schema, so environments without a colour return null, not an
		// error.
		return mColor;
	}

	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	@Schema(example = "This is Environment 11101")
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription()
	{
		return mDescription;
	}

	/**
	 * Sets the description.
	 *
	 * @param pDescription the new description
	 */
	public void setDescription(String pDescription)
	{
		mDescription = pDescription;
	}

	/**
	 * Gets the environment code.
	 *
	 * @return the environment code
	 */
	@Schema(example = "ENV")
	public String getEnvironmentCode()
	{
		// Required on GraphQL input through the setter annotation; the getter itself can still
		// return null on an object built in code.
		return mEnvironmentCode;
	}

	/**
	 * Sets the environment code.
	 *
	 * @param pEnvironmentCode the new environment code
	 */
	@GraphInputFieldMeta(required = true)
	public void setEnvironmentCode(String pEnvironmentCode)
	{
		// Marked required for GraphQL input, so a create or update request must supply the code.
		mEnvironmentCode = pEnvironmentCode;
	}

	/**
	 * Gets the environment name.
	 *
	 * @return the environment name
	 */
	@Schema(example = "Env 11101")
	public String getEnvironmentName()
	{
		return mEnvironmentName;
	}

	/**
	 * Sets the environment name.
	 *
	 * @param pEnvironmentName the new environment name
	 */
	@GraphInputFieldMeta(required = true)
	public void setEnvironmentName(String pEnvironmentName)
	{
		// Marked required for GraphQL input alongside the code, active and build flags.
		mEnvironmentName = pEnvironmentName;
	}

	/**
	 * Gets the checks if is active.
	 *
	 * @return the checks if is active
	 */
	@Schema(example = "true")
	public Boolean getIsActive()
	{
		return mIsActive;
	}

	/**
	 * Sets the checks if is active.
	 *
	 * @param pIsActive the new checks if is active
	 */
	@GraphInputFieldMeta(required = true)
	public void setIsActive(Boolean pIsActive)
	{
		// Boxed Boolean, so null means unset; callers that unbox it must handle null themselves.
		mIsActive = pIsActive;
	}

	/**
	 * Gets the checks if is build environment.
	 *
	 * @return the checks if is build environment
	 */
	@Schema(example = "true")
	public Boolean getIsBuildEnvironment()
	{
		return mIsBuildEnvironment;
	}

	/**
	 * Sets the checks if is build environment.
	 *
	 * @param pIsBuildEnvironment the new checks if is build environment
	 */
	@GraphInputFieldMeta(required = true)
	public void setIsBuildEnvironment(Boolean pIsBuildEnvironment)
	{
		// Required for GraphQL input; boxed, so an object built in code may still hold null.
		mIsBuildEnvironment = pIsBuildEnvironment;
	}
	
	/**
	 * Sets the production environment flag
	 *
	 * @param pIsProduction true if this is a Production environment
	 */
	public void setIsProduction(Boolean pIsProduction)
	{
		// Not copied by toEnvironmentPojo, so the REST view does not carry this flag.
		this.mIsProduction = pIsProduction;
	}

	/**
	 * Gets the production environment flag
	 * 
	 * @see EnvironmentPojo
	 * @return true if this is a Production environment
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Boolean getIsProduction()
	{
		return mIsProduction;
	}
	
	/**
	 * Sets the flag indicating that the environment security was overridden to the specified categories
	 * 
	 * @param pSecurityOverridden
	 */
	public void setSecurityOverridden(Boolean pSecurityOverridden)
	{
		// Not copied by toEnvironmentPojo; null, false and true are three distinct states here.
		this.mSecurityOverridden = pSecurityOverridden;
	}

	/**
	 * Gets the flag indicating that the environment security was overridden to the specified categories
	 * 
	 * @return true if the environment security is overridden to the specified categories
	 */
	@GraphQueryFieldMeta(nullable=true)
	public Boolean getSecurityOverridden()
	{
		return mSecurityOverridden;
	}

	/**
	 * Gets the sort number.
	 *
	 * @return the sort number
	 */
	@Schema(example = "1")
	@GraphQueryFieldMeta(nullable = true)
	public Integer getSortNumber()
	{
		return mSortNumber;
	}

	/**
	 * Sets the sort number.
	 *
	 * @param pSortNumber the new sort number
	 */
	public void setSortNumber(Integer pSortNumber)
	{
		// Not validated; ordering by this value is left to whoever reads it, and null is allowed.
		mSortNumber = pSortNumber;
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
		// Kept with the other audit fields; nothing in this class changes it, so any increment
		// happens where the object is saved.
		mVersionNumber = pVersionNumber;
	}

	/**
	 * Gets the targets.
	 *
	 * @return the targets
	 */
	public List<TargetDataObject> getTargets() {
		// Can return null, unlike getTagAssignments; toEnvironmentPojo checks for null before
		// iterating.
		return mTargets;
	}

	/**
	 * Sets the targets.
	 *
	 * @param pTargets the new targets
	 */
	public void setTargets(List<TargetDataObject> pTargets) {
		// Stores the caller's list reference, so later changes to that list show through this
		// object.
		mTargets = pTargets;
	}

	/**
	 * Sets the tag assignments.
	 *
	 * @param pTagAssignments the new tag assignments
	 */
	public void setTagAssignments(List<TagAssignmentDataObject> pTagAssignments)
	{
		this.mTagAssignments = pTagAssignments;
	}

	/**
	 * Gets the tag assignments.
	 *
	 * @return the tag assignments
	 */
	public List<TagAssignmentDataObject> getTagAssignments()
	{
		// Created lazily so getTags and other callers can stream the list without a null check; an
		// object with no tags gets an empty list that then stays attached to this object.
		if (mTagAssignments == null)
			mTagAssignments = new ArrayList<>();
		return mTagAssignments;
	}
	
	/**
	 * Gets the tags.
	 *
	 * @param environment the data fetching environment
	 * @return the tags assigned to the environment 
	 */
	public CompletableFuture<List<TagDataObject>> getTags(DataFetchingEnvironment environment)
	{
		// Ids keep the assignment order and may repeat; loadMany returns one result for each id in
		// the same order.
		List<Long> tagIds = getTagAssignments().stream().map(assign -> assign.getTagId()).collect(Collectors.toList());
		// Uses the tag graph's key so lookups across many environments in one query are batched by
		// the same loader.
		DataLoader<Long, TagDataObject> loader = environment.getDataLoader(TagGraph.singleton().getGraphKey());
		// The future completes only when the DataLoader dispatches, which the GraphQL engine does
		// after this field resolves.
		return loader.loadMany(tagIds);
	}

	/**
	 * Sets the read permission.
	 *
	 * @param pReadPermission the new read permission
	 */
	public void setReadPermission(PermissionActionDataObject pReadPermission)
	{
		mReadPermission = pReadPermission;
	}

	/**
	 * Gets the read permission.
	 *
	 * @return the read permission
	 */
	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getReadPermission()
	{
		return mReadPermission;
	}

	/**
	 * Sets the update permission.
	 *
	 * @param pUpdatePermission the new update permission
	 */
	public void setUpdatePermission(PermissionActionDataObject pUpdatePermission)
	{
		mUpdatePermission = pUpdatePermission;
	}

	/**
	 * Gets the update permission.
	 *
	 * @return the update permission
	 */
	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getUpdatePermission()
	{
		return mUpdatePermission;
	}

	/**
	 * Sets the create permission.
	 *
	 * @param pCreatePermission the new create permission
	 */
	public void setCreatePermission(PermissionActionDataObject pCreatePermission)
	{
		mCreatePermission = pCreatePermission;
	}

	/**
	 * Gets the create permission.
	 *
	 * @return the create permission
	 */
	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getCreatePermission()
	{
		return mCreatePermission;
	}

	/**
	 * Sets the deployment permission.
	 *
	 * @param pDeploymentPermission the new deployment permission
	 */
	public void setDeploymentPermission(PermissionActionDataObject pDeploymentPermission)
	{
		mDeploymentPermission = pDeploymentPermission;
	}

	/**
	 * Gets the deployment permission.
	 *
	 * @return the deployment permission
	 */
	@GraphQueryFieldMeta(nullable = true)
	public PermissionActionDataObject getDeploymentPermission()
	{
		return mDeploymentPermission;
	}

	/**
	 * Gets the permissions.
	 *
	 * @param environment the environment
	 * @return the permissions
	 */
	@GraphQueryFieldMeta(nullable = true)
	public CompletableFuture<ObjectPermissionResponse> getPermissions(DataFetchingEnvironment environment)
	{
		// Looks up the loader by the literal name "permissions", so that name must match the one
		// used when the loaders are registered.
		DataLoader<ObjectPermissionKey, ObjectPermissionResponse> loader = environment.getDataLoader("permissions");
		// Permissions are looked up by object type and id, so a null id asks for permissions on an
		// unsaved environment.
		return loader.load(new ObjectPermissionKey(FlexDeploySecurityConstants.SecurityObjectType.ENVIRONMENT, getEnvironmentId()));
	}

	/**
	 * To environment pojo.
	 *
	 * @return the environment pojo
	 */
	public EnvironmentPojo toEnvironmentPojo()
	{
		// Copies only the basic fields; colour, production flag, security override, audit data,
		// tags, permissions and blackout details are not carried over.
		EnvironmentPojo environment = new EnvironmentPojo();

		environment.setEnvironmentId(getEnvironmentId());
		environment.setEnvironmentCode(getEnvironmentCode());
		environment.setEnvironmentName(getEnvironmentName());
		environment.setDescription(getDescription());
		environment.setIsActive(getIsActive());
		environment.setIsBuildEnvironment(getIsBuildEnvironment());
		environment.setSortNumber(getSortNumber());

		List<TargetDataObject> targets = getTargets();
		List<Long> targetGroups = new ArrayList<>();

		// Null targets become an empty instance list, never null.
		if (targets != null)
		{
			for (TargetDataObject target : targets)
			{
				// Each target adds its target group id, with no de-duplication, so two targets in
				// one group give that id twice; a null id is added as null.
				targetGroups.add(target.getTargetGroupId());
			}
		}
		environment.setInstances(targetGroups);

		return environment;
	}

	/**
	 * Sets the Blackout details
	 *
	 * @param pBlackoutDetails the blackout details
	 */
	public void setBlackoutDetails(BlackoutWindowDataObject pBlackoutDetails)
	{
		// Not copied by toEnvironmentPojo; nullable in the GraphQL schema.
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
