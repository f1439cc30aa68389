/*
 * Links a work item id to a project package id under its own id, with creation audit fields and a
 * version counter. It also lets GraphQL resolve the full work item on demand. getWorkItem reads
 * mWorkItemId and asks a DataLoader registered under WorkItemGraph's key for it, so lookups from
 * many package work items in one query can be batched. Unlike the other package records here, it
 * keeps no updated-on or updated-by fields.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.workitem.WorkItemGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PackageWorkItemDataObject extends FlexDataObject
{
    private static final long serialVersionUID = -1440854190157433708L;

    private Long mPackageWorkItemId;
    private Long mWorkItemId;
    private Long mProjectPackageId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Integer mVersionNumber;

    public Long getPackageWorkItemId()
    {
        return mPackageWorkItemId;
    }

    public void setPackageWorkItemId(Long pPackageWorkItemId)
    {
        mPackageWorkItemId = pPackageWorkItemId;
    }

    public Long getWorkItemId()
    {
        return mWorkItemId;
    }

    public void setWorkItemId(Long pWorkItemId)
    {
        mWorkItemId = pWorkItemId;
    }

    public Long getProjectPackageId()
    {
        return mProjectPackageId;
    }

    public void setProjectPackageId(Long pProjectPackageId)
    {
        mProjectPackageId = pProjectPackageId;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    /**
     * Takes a graphql-java DataFetchingEnvironment, so it works as a field resolver. It fetches
     * the loader by WorkItemGraph's graph key and queues mWorkItemId, passing the environment as
     * the key context. The returned future completes only once the loader is dispatched, so the
     * work item is not available synchronously.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<WorkItemDataObject> getWorkItem(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        DataLoader<Long, WorkItemDataObject> loader = pDataFetchingEnvironment.<Long, WorkItemDataObject>getDataLoader(WorkItemGraph.singleton().getGraphKey());
        return loader.load(getWorkItemId(), pDataFetchingEnvironment);
    }
}
