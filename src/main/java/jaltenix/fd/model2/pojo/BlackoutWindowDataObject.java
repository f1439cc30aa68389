/*
 * Holds one blackout window tied to an environment and possibly a target group, described either
 * by start and end timestamps alone or by a cron string. Besides the plain accessors, it resolves
 * its environment, target group and audit users lazily through request-scoped data loaders keyed
 * by the stored ids and names, so GraphQL can batch those lookups across many windows. toString
 * chooses its wording by whether a cron string is present, and hashCode draws only on the fields
 * that define the window itself.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class BlackoutWindowDataObject extends FlexDataObject {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 4619526950920660376L;

    private Long mBlackoutWindowId;
    private Boolean mIsActive;
    /**
     * toString treats the window as one-time when this string is empty and as repeating when it is
     * not; the start and end timestamps are printed in both cases.
     */
    private String mBlackoutWindowCron;
    private Timestamp mBlackoutWindowEnd;
    private Timestamp mBlackoutWindowStart;
    private Long mEnvironmentId;
    private String mMessage;
    /**
     * The only id whose getter is marked nullable, matching getTargetGroup, the only relation here
     * that is declared nullable.
     */
    private Long mTargetGroupId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp  mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getBlackoutWindowId() {
        return mBlackoutWindowId;
    }

    public void setBlackoutWindowId(Long pBlackoutWindowId) {
        this.mBlackoutWindowId = pBlackoutWindowId;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean pIsActive) {
        this.mIsActive = pIsActive;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getBlackoutWindowCron() {
        return mBlackoutWindowCron;
    }

    public void setBlackoutWindowCron(String pBlackoutWindowCron) {
        this.mBlackoutWindowCron = pBlackoutWindowCron;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getBlackoutWindowEnd() {
        return mBlackoutWindowEnd;
    }

    public void setBlackoutWindowEnd(Timestamp pBlackoutWindowEnd) {
        this.mBlackoutWindowEnd = pBlackoutWindowEnd;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getBlackoutWindowStart() {
        return mBlackoutWindowStart;
    }

    public void setBlackoutWindowStart(Timestamp pBlackoutWindowStart) {
        this.mBlackoutWindowStart = pBlackoutWindowStart;
    }

    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    public void setEnvironmentId(Long pEnvironmentId) {
        this.mEnvironmentId = pEnvironmentId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String pMessage) {
        this.mMessage = pMessage;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getTargetGroupId() {
        return mTargetGroupId;
    }

    public void setTargetGroupId(Long pTargetGroupId) {
        this.mTargetGroupId = pTargetGroupId;
    }

    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    /**
     * Queues the creator name on the "usersByName" loader; lookups from many windows in one
     * request share a single batch.
     */
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), environment);
    }

    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), environment);
    }

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }

    /**
     * The two labels differ only in their prefix. For example, a window with a blank cron, id 7,
     * environment 3 and no target group prints "One time Blackout Window Data Object [7] for
     * environment [3] target group [null] starting [...] ending [...]", since string concatenation
     * renders null as "null".
     */
    @Override
    public String toString() {
        if(FlexCommonUtils.isEmpty(getBlackoutWindowCron())){
            // We have a blackout window that is configured as a one time window
            return "One time Blackout Window Data Object ["+getBlackoutWindowId()+"] for environment ["+getEnvironmentId()+"] target group ["+getTargetGroupId()+"] starting ["+getBlackoutWindowStart()+"] ending ["+getBlackoutWindowEnd()+"]";
        }else{
            // We have a blackout window configured using a cron
            return "Repeating Cron-type Blackout Window Data Object ["+getBlackoutWindowId()+"] for environment ["+getEnvironmentId()+"] target group ["+getTargetGroupId()+"] starting ["+getBlackoutWindowStart()+"] ending ["+getBlackoutWindowEnd()+"]";
        }
    }

    /**
     * Combines id, cron, start, end, environment id and target group id through Objects.hash,
     * which tolerates nulls. The message, active flag, audit fields and version are left out, so
     * editing them does not change the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getBlackoutWindowId(), getBlackoutWindowCron(), getBlackoutWindowStart(), getBlackoutWindowEnd(), getEnvironmentId(), getTargetGroupId());
    }

    /**
     * Fetches the loader under the key that the environment graph reports, which keeps the name in
     * step with that graph's registration, then queues this window's environment id for a batched
     * load.
     */
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, EnvironmentDataObject> dl = pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return dl.load(getEnvironmentId(), pEnvironment);
    }

    /**
     * Same pattern for the target group, using the key from the target group graph.
     */
    @GraphQueryFieldMeta(nullable = true)
    public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, TargetGroupDataObject> dl = pEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
        return dl.load(getTargetGroupId(), pEnvironment);
    }
}
