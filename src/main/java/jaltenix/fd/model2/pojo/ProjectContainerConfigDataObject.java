/*
 * Holds a project's container configuration: Dockerfile text, a Docker instance id, an active
 * flag, audit fields and a version. Besides plain accessors, it has two GraphQL resolver-style
 * methods that turn the stored creator and updater names into user objects. They do this through
 * the "usersByName" DataLoader registered on the request's DataFetchingEnvironment. Those loads
 * return futures that may complete only after the loader is dispatched, which lets many rows share
 * one batched lookup.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ProjectContainerConfigDataObject extends FlexDataObject {
    private Long mProjectContainerConfigId;
    private String mDockerfile;
    private Long mDockerInstanceId;
    /**
     * Primitive, so it is false until setIsActive is called.
     */
    private boolean mIsActive;
    private Long mProjectId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getProjectContainerConfigId() {
        return mProjectContainerConfigId;
    }

    public void setProjectContainerConfigId(Long pProjectContainerConfigId) {
        this.mProjectContainerConfigId = pProjectContainerConfigId;
    }

    /**
     * Marked nullable for GraphQL metadata; the field stays null until setDockerfile is called.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getDockerfile() {
        return mDockerfile;
    }

    public void setDockerfile(String pDockerfile) {
        this.mDockerfile = pDockerfile;
    }

    /**
     * Also nullable, since the boxed id starts as null.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getDockerInstanceId() {
        return mDockerInstanceId;
    }

    public void setDockerInstanceId(Long pDockerInstanceId) {
        this.mDockerInstanceId = pDockerInstanceId;
    }

    public boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(boolean pIsActive) {
        this.mIsActive = pIsActive;
    }

    public Long getProjectId() {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId) {
        this.mProjectId = pProjectId;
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
     * Fetches the shared loader by name on every call, then queues the creator name as the key,
     * with the environment as key context. Repeated names in one request can be answered from the
     * loader's cache instead of a new fetch.
     */
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), environment);
    }

    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
     * Works like getCreatedByUser but is keyed by the updater name, so both resolve against the
     * same loader and can land in the same batch.
     */
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), environment);
    }

    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
}
