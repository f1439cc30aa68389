/*
 * Holds a resource type ID together with an env inst endpoint ID, audit columns and a version
 * number. Instances are the element type of EnvInstEndpointDataObject's resource type list.
 * getResourceType resolves the full ResourceTypeDataObject through the DataLoader registered under
 * ResourceTypeGraph's graph key, so the resource type is loaded on demand rather than stored here.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.resourcetype.ResourceTypeGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class EnvInstEndpointRscTypeDataObject extends FlexDataObject {
    ///////////////////////////////////////////
    // constants
    ///////////////////////////////////////////

    private static final long serialVersionUID = -6271578568589408221L;

    ///////////////////////////////////////////
    // instance variables
    ///////////////////////////////////////////

    private Long mEnvInstEndpointId;
    /**
     * The only stored link to the resource type. getResourceType uses it as the loader key, so a
     * value of 3 queues key 3, and the future completes with whatever the loader returns for 3.
     */
    private Long mResourceTypeId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    ///////////////////////////////////////////
    // accessors / mutators
    ///////////////////////////////////////////

    public Long getEnvInstEndpointId() {
        return mEnvInstEndpointId;
    }

    public void setEnvInstEndpointId(final Long pEnvInstEndpointId) {
        mEnvInstEndpointId = pEnvInstEndpointId;
    }

    public Long getResourceTypeId() {
        return mResourceTypeId;
    }

    public void setResourceTypeId(final Long pResourceTypeId) {
        mResourceTypeId = pResourceTypeId;
    }

    /**
     * Audit getters are read-only in the OpenAPI description, so clients see them in responses but
     * not as input.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(final Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(final String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(final Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(final String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * The version number is declared nullable for queries and stays null until setVersionNumber
     * runs.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(final Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    ///////////////////////////////////////////
    // methods
    ///////////////////////////////////////////

    public CompletableFuture<ResourceTypeDataObject> getResourceType(final DataFetchingEnvironment pEnvironment) {
        // Looks up the loader by ResourceTypeGraph's graph key and queues this row's resource type
        // ID. The environment is passed as key context, and the future completes when the
        // request's loaders are dispatched.
        DataLoader<Long, ResourceTypeDataObject> loader = pEnvironment.getDataLoader(ResourceTypeGraph.singleton().getGraphKey());
        return loader.load(getResourceTypeId(), pEnvironment);

    }

}
