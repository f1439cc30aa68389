/*
 * A mutable bean for one per-environment entry under an ItsConfig. It holds the environment id,
 * the parent ItsConfigId, post-build and post-deploy comment and status text, an allEnvironment
 * flag, audit fields and a version number. getEnvironment turns the environment id into an
 * EnvironmentDataObject through a GraphQL DataLoader keyed by EnvironmentGraph's graph key, and
 * yields null when no environment id is set. ItsConfigDataObject.toString prints these objects
 * through its list of children, which is why this class uses a deeper indent.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ItsEnvConfigDataObject extends FlexDataObject {

	private static final long serialVersionUID = -3560836408303968209L;
	private Long mItsEnvConfigId;
	private Long mEnvironmentId;
	private Long mItsConfigId;
	private String mPostBuildComment;
	private String mPostBuildStatus;
	private String mPostDeployComment;
	private String mPostDeployStatus;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	/**
	 * The boxed Boolean has a true, false or null state; toString does not print it.
	 */
	private Boolean mAllEnvironment;

	public Long getItsEnvConfigId() {
		return mItsEnvConfigId;
	}

	public void setItsEnvConfigId(Long pItsEnvConfigId) {
		mItsEnvConfigId = pItsEnvConfigId;
	}

	/**
	 * The environment id is nullable, which matches getEnvironment returning null when this id is
	 * unset.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}

	/**
	 * This returns a future, or a plain null when no environment id is set, so callers that chain
	 * on the result must check for null first.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment) {
		// The loader is looked up even when the id is null, but only the non-null path below uses
		// it.
		DataLoader<Long, EnvironmentDataObject> dl = pEnvironment
				.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		if (this.getEnvironmentId() == null) {
			return null;
		}
		// This queues the id on the DataLoader and returns its future, which completes when the
		// loader dispatches. The environment is passed along as key context.
		return dl.load(this.getEnvironmentId(), pEnvironment);
	}

	public Long getItsConfigId() {
		return mItsConfigId;
	}

	/**
	 * The ignore flag applies to the GraphQL input side only; the matching getter carries no query
	 * annotation.
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setItsConfigId(Long pItsConfigId) {
		mItsConfigId = pItsConfigId;
	}

	/**
	 * All four post-build and post-deploy getters are flagged nullable in the query metadata, so
	 * any of them may be absent independently.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getPostBuildComment() {
		return mPostBuildComment;
	}

	public void setPostBuildComment(String pPostBuildComment) {
		mPostBuildComment = pPostBuildComment;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getPostBuildStatus() {
		return mPostBuildStatus;
	}

	public void setPostBuildStatus(String pPostBuildStatus) {
		mPostBuildStatus = pPostBuildStatus;
	}
 
	@GraphQueryFieldMeta(nullable = true)
	public String getPostDeployComment() {
		return mPostDeployComment;
	}

	public void setPostDeployComment(String pPostDeployComment) {
		mPostDeployComment = pPostDeployComment;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getPostDeployStatus() {
		return mPostDeployStatus;
	}

	public void setPostDeployStatus(String pPostDeployStatus) {
		mPostDeployStatus = pPostDeployStatus;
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

	public void setAllEnvironment(Boolean pAllEnvironment) {
		mAllEnvironment = pAllEnvironment;
	}

	public Boolean getAllEnvironment() {
		return mAllEnvironment;
	}

	@Override
	public String toString() {
		// The layout matches ItsConfigDataObject.toString but uses eight-space indents, so these
		// lines nest under the parent's four-space block when the parent prints its list. Audit
		// fields, the version and allEnvironment are not printed. For example, an unset post-build
		// status prints as "        PostBuildStatus=null".
		StringBuilder sb = new StringBuilder(FlexDeployConstants.LINE_SEPARATOR + this.getClass().getSimpleName());
		sb.append(FlexDeployConstants.LINE_SEPARATOR).append("        ItsEnvConfigId=").append(mItsEnvConfigId)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("        ItsConfigId=").append(mItsConfigId)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("        EnvironmentId=").append(mEnvironmentId)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("        PostBuildStatus=").append(mPostBuildStatus)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("        PostBuildComment=")
				.append(mPostBuildComment).append(FlexDeployConstants.LINE_SEPARATOR)
				.append("        PostDeployStatus=").append(mPostDeployStatus)
				.append(FlexDeployConstants.LINE_SEPARATOR).append("        PostDeployComment=")
				.append(mPostDeployComment).append(FlexDeployConstants.LINE_SEPARATOR);
		return sb.toString();
	}

}
