/*
 * Holds the IDs of an endpoint and an env inst together with its own ID, audit columns, a version
 * number and a list of EnvInstEndpointRscTypeDataObject rows. getEndpoint turns the stored
 * endpoint ID into a full EndpointDataObject through the DataLoader registered under
 * EndpointGraph's graph key. The endpoint itself is therefore fetched on demand and batched rather
 * than held in a field.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EndpointGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class EnvInstEndpointDataObject extends FlexDataObject {
    ///////////////////////////////////////////
    // constants
    ///////////////////////////////////////////

    private static final long serialVersionUID = -8263316160972760217L;

    ///////////////////////////////////////////
    // instance variables
    ///////////////////////////////////////////

    private Long mEnvInstEndpointId;
    private Long mEndpointId;
    private Long mEnvInstId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    /**
     * Unlike the tag list in EndpointDataObject, this list is not created lazily. It stays null
     * until setResourceTypes runs, and getResourceTypes then returns null, which its nullable =
     * true flag declares.
     */
    private List<EnvInstEndpointRscTypeDataObject> mResourceTypes;

    ///////////////////////////////////////////
    // accessors / mutators
    ///////////////////////////////////////////

    public Long getEnvInstEndpointId() {
        return mEnvInstEndpointId;
    }

    public void setEnvInstEndpointId(final Long pEnvInstEndpointId) {
        mEnvInstEndpointId = pEnvInstEndpointId;
    }

    public Long getEndpointId() {
        return mEndpointId;
    }

    public void setEndpointId(final Long pEndpointId) {
        mEndpointId = pEndpointId;
    }

    public Long getEnvInstId() {
        return mEnvInstId;
    }

    public void setEnvInstId(final Long pEnvInstId) {
        mEnvInstId = pEnvInstId;
    }

    /**
     * Audit getters are documented as read-only in OpenAPI, so they are not offered as request
     * input; the setters remain public for code that fills them.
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

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(final Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    public void setResourceTypes(final List<EnvInstEndpointRscTypeDataObject> pResourceTypes) {
        mResourceTypes = pResourceTypes;
    }

    @GraphQueryFieldMeta(nullable = true)
    public List<EnvInstEndpointRscTypeDataObject> getResourceTypes() {
        return mResourceTypes;
    }

    /**
     * Each call queues mEndpointId as a key on the shared endpoint loader. Many rows requesting
     * endpoints in one pass can be fetched in a single batch, and the future completes once the
     * loader is dispatched.
     */
    public CompletableFuture<EndpointDataObject> getEndpoint(final DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, EndpointDataObject> loader = pEnvironment.getDataLoader(EndpointGraph.singleton().getGraphKey());
        // Passing the environment as key context makes it available to the batch function for this
        // key.
        return loader.load(getEndpointId(), pEnvironment);

    }

}
