/*
 * Holds six Long identifiers for one pipeline release purge key: the pipeline execution, pipeline
 * version, project stream, project version, release snapshot and release snapshot version ids. It
 * is a mutable bean with no logic. Each id starts null and is set independently.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class PurgePipelineReleaseKeyDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier readable.
	 */
	private static final long serialVersionUID = -1366297350143702132L;
	private Long mPipelineExecId;
	private Long mPipelineVersionId;
	private Long mProjectStreamId;
	private Long mProjectVersionId;
	private Long mRelSnapshotId;
	private Long mRelSnapshotVersionId;

	/**
	 * Every getter in this class is marked nullable, and every field is a Long object that
	 * defaults to null. A key may therefore carry any subset of the six ids.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getPipelineExecId()
	{
		return mPipelineExecId;
	}

	public void setPipelineExecId(Long pPipelineExecId)
	{
		mPipelineExecId = pPipelineExecId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getPipelineVersionId()
	{
		return mPipelineVersionId;
	}

	public void setPipelineVersionId(Long pPipelineVersionId)
	{
		mPipelineVersionId = pPipelineVersionId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectStreamId()
	{
		return mProjectStreamId;
	}

	public void setProjectStreamId(Long pProjectStreamId)
	{
		mProjectStreamId = pProjectStreamId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}

	public void setProjectVersionId(Long pProjectVersionId)
	{
		mProjectVersionId = pProjectVersionId;
	}

	/**
	 * The release snapshot id and its version id are stored separately. Nothing here checks that
	 * they belong together.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getRelSnapshotId()
	{
		return mRelSnapshotId;
	}

	public void setRelSnapshotId(Long pRelSnapshotId)
	{
		mRelSnapshotId = pRelSnapshotId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getRelSnapshotVersionId()
	{
		return mRelSnapshotVersionId;
	}

	public void setRelSnapshotVersionId(Long pRelSnapshotVersionId)
	{
		mRelSnapshotVersionId = pRelSnapshotVersionId;
	}
}
