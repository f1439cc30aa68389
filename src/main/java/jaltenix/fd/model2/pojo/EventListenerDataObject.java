/*
 * Plain holder for one event listener's values: an id, a name, a description, an active flag,
 * audit columns and a version number. Each value is stored as a boxed type that stays null until
 * it is set. Getters and setters only read and write their own field, with no validation or
 * derived state, so calls can come in any order. Swagger's @Schema marks the four audit getters
 * read-only in the generated OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class EventListenerDataObject extends FlexDataObject {

    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 3395636826154317354L;
    
    private Long mEventListenerId;
    private String mDescription;
    private String mEventListenerName;
    /**
     * This is Boolean rather than boolean, so a listener whose flag was never set reports null,
     * not false, and callers that unbox it must handle that.
     */
    private Boolean mIsActive;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    
    public Long getEventListenerId() {
        return mEventListenerId;
    }
    public void setEventListenerId(Long pEventListenerId) {
        mEventListenerId = pEventListenerId;
    }
    
    /**
     * Only this getter and getVersionNumber carry nullable = true; the other getters have no such
     * annotation.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }
    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }
    
    public String getEventListenerName() {
        return mEventListenerName;
    }
    public void setEventListenerName(String pEventListenerName) {
        mEventListenerName = pEventListenerName;
    }
    
    public Boolean getIsActive() {
        return mIsActive;
    }
    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = AccessMode.READ_ONLY)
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

}
