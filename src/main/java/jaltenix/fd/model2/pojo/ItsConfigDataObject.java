/*
 * A mutable bean for one configuration that links an integration instance and an object (by id and
 * type) to an Issuetrackingsystemid. It also holds an active flag, a ticket number pattern, audit
 * fields and a list of per-environment child configurations. Plain getters and setters carry the
 * stored values. getInstance resolves the instance id into a full IntegrationInstanceDataObject
 * through a GraphQL DataLoader, so instances for many configs can be fetched lazily and in batches
 * during query execution. toString prints the identifying fields and embeds each child's own
 * toString output.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstanceGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ItsConfigDataObject extends FlexDataObject {

	private static final long serialVersionUID = 1680922150202650112L;
	private Long mItsConfigId;
	private Long mInstanceId;
	private Long mIssuetrackingsystemid;
	/**
	 * The boxed Boolean gives three states: true, false and unset (null).
	 */
	private Boolean mIsActive;
	private Long mObjectId;
	private String mObjectType;
	private String mTicketNumberPattern;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	private List<ItsEnvConfigDataObject> mItsEnvConfigs;

	public Long getItsConfigId() {
		return mItsConfigId;
	}

	public void setItsConfigId(Long pItsConfigId) {
		mItsConfigId = pItsConfigId;
	}

	public Long getInstanceId() {
		return mInstanceId;
	}

	/**
	 * This method takes a DataFetchingEnvironment, so it only works while a GraphQL request is
	 * executing. The loader is looked up under the graph key that IntegrationInstanceGraph
	 * exposes, so a loader must be registered under that key for the request.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<IntegrationInstanceDataObject> getInstance(DataFetchingEnvironment pEnvironment) {
		DataLoader<Long, IntegrationInstanceDataObject> dl = pEnvironment
				.getDataLoader(IntegrationInstanceGraph.singleton().getGraphKey());
		// load only queues the instance id and returns a future. The DataLoader completes that
		// future when it dispatches, and it can combine the ids from many config objects into one
		// fetch. The environment is passed as the key context for the batch loader.
		return dl.load(this.getInstanceId(), pEnvironment);
	}

	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	public Long getIssuetrackingsystemid() {
		return mIssuetrackingsystemid;
	}

	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		mIssuetrackingsystemid = pIssuetrackingsystemid;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Long getObjectId() {
		return mObjectId;
	}

	public void setObjectId(Long pObjectId) {
		mObjectId = pObjectId;
	}

	public String getObjectType() {
		return mObjectType;
	}

	public void setObjectType(String pObjectType) {
		mObjectType = pObjectType;
	}

	/**
	 * The ticket number pattern is flagged nullable in the GraphQL metadata, so a config may come
	 * back without one.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getTicketNumberPattern() {
		return mTicketNumberPattern;
	}

	public void setTicketNumberPattern(String pTicketNumberPattern) {
		mTicketNumberPattern = pTicketNumberPattern;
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

	/**
	 * The list reference is stored as passed, with no copy, so later changes the caller makes to
	 * that list show through getItsEnvConfigs and toString.
	 */
	public void setItsEnvConfigs(List<ItsEnvConfigDataObject> pItsEnvConfigs) {
		mItsEnvConfigs = pItsEnvConfigs;
	}

	public List<ItsEnvConfigDataObject> getItsEnvConfigs() {
		return mItsEnvConfigs;
	}

	@Override
	public String toString() {
		// The output starts with a line separator and the simple class name, so each dump begins
		// on its own line. For example, with only ItsConfigId 5 set, the output opens with the
		// class name, then "    ItsConfigId=5", then "    ObjectId=null". StringBuilder prints a
		// null field as the text null.
		StringBuilder sb = new StringBuilder(FlexDeployConstants.LINE_SEPARATOR + this.getClass().getSimpleName());
		// Audit fields and the version number are left out. ItsEnvConfigs goes through
		// List.toString, which wraps the children in brackets and calls each child's toString. The
		// children's lines are indented eight spaces, so they read as nested under this four-space
		// block.
		sb.append(FlexDeployConstants.LINE_SEPARATOR).append("    ItsConfigId=").append(mItsConfigId)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("    ObjectId=").append(mObjectId)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("    ObjectType=").append(mObjectType)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("    InstanceId=").append(mInstanceId)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("    TicketNumberPattern=")
				.append(mTicketNumberPattern).append(FlexDeployConstants.LINE_SEPARATOR)
				.append("    Issuetrackingsystemid=").append(mIssuetrackingsystemid)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("    IsActive=").append(mIsActive)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("    ItsEnvConfigs=").append(mItsEnvConfigs)
				.append(FlexDeployConstants.LINE_SEPARATOR);

		return sb.toString();
	}

}
