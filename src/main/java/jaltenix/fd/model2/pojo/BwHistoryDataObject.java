/*
 * Holds one history record with start and end timestamps, the name of whoever ended it, a message,
 * the environment and target group ids, and audit fields. Besides plain getters and setters, it
 * exposes resolver methods that take a GraphQL DataFetchingEnvironment and pass a stored id or
 * user name to a DataLoader registered on it. This lets the DataLoader library batch and cache
 * lookups of users, the environment and the target group across many records. The loaders must be
 * registered under the keys used here before a query reaches these methods: "usersByName" and the
 * graph keys from EnvironmentGraph and TargetGroupGraph.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class BwHistoryDataObject extends FlexDataObject  {
    private Long            mBwHistoryId;
    private Timestamp       mBwInstanceEnd;
    private Timestamp       mBwInstanceStart;
    private String          mEndedBy;
    private Long            mEnvironmentId;
    private String          mMessage;
    private Long            mTargetGroupId;
    private Timestamp       mCreatedOn;
    private String          mCreatedBy;
    private Timestamp       mUpdatedOn;
    private String          mUpdatedBy;

    public Long getBwHistoryId() {
        return mBwHistoryId;
    }

    public void setBwHistoryId(Long pBwHistoryId) {
        mBwHistoryId = pBwHistoryId;
    }

    public Timestamp getBwInstanceEnd() {
        return mBwInstanceEnd;
    }

    public void setBwInstanceEnd(Timestamp pBwInstanceEnd) {
        mBwInstanceEnd = pBwInstanceEnd;
    }

    public Timestamp getBwInstanceStart() {
        return mBwInstanceStart;
    }

    public void setBwInstanceStart(Timestamp pBwInstanceStart) {
        mBwInstanceStart = pBwInstanceStart;
    }

    public String getEndedBy() {
        return mEndedBy;
    }

    public void setEndedBy(String pEndedBy) {
        mEndedBy = pEndedBy;
    }

    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String pMessage) {
        mMessage = pMessage;
    }

    /**
     * Marked nullable for the generated GraphQL schema, and getTargetGroup below passes this same
     * id to its loader.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getTargetGroupId() {
        return mTargetGroupId;
    }

    public void setTargetGroupId(Long pTargetGroupId) {
        mTargetGroupId = pTargetGroupId;
    }

    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Resolves the creator's user record by name through the "usersByName" loader. The environment
     * goes along as key context, and the future completes once the loader dispatches its batch.
     */
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
        org.dataloader.DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), environment);
    }

    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }
    /**
     * Same lookup as getCreatedByUser but keyed by mUpdatedBy, which the schema marks as nullable.
     */
    public CompletableFuture<FdUserDataObject>getUpdatedByUser(DataFetchingEnvironment environment) {
        org.dataloader.DataLoader<String, FdUserDataObject> loader
                = environment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), environment);
    }

    /**
     * Resolves the user named in mEndedBy through the same loader, so rows ended by the same user
     * share one cached lookup.
     */
    public CompletableFuture<FdUserDataObject>getEndedByUser(DataFetchingEnvironment environment) {
        org.dataloader.DataLoader<String, FdUserDataObject> loader
                = environment.getDataLoader("usersByName");
        return loader.load(getEndedBy(), environment);
    }

    /**
     * The loader is found under the key EnvironmentGraph publishes, so this stays in step with
     * where that loader is registered. The environment id is the load key.
     */
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, EnvironmentDataObject> dl = pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return dl.load(getEnvironmentId(), pEnvironment);
    }

    /**
     * Marked nullable to match getTargetGroupId, whose value is handed to the loader unchanged.
     */
    @GraphQueryFieldMeta(nullable = true)
    public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, TargetGroupDataObject> dl = pEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
        return dl.load(getTargetGroupId(), pEnvironment);
    }
}
