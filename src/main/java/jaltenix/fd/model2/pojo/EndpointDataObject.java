/*
 * Holds one endpoint's connection and placement settings, its credential values and credential
 * IDs, audit columns and a version number as plain mutable properties. Annotations on the
 * accessors feed the graph input and query schemas and the OpenAPI documentation. The tag
 * assignment list is created lazily, so getTagAssignments never returns null. getTags turns that
 * list into tag IDs and hands them to the tag DataLoader. getCreatedByUser and getUpdatedByUser
 * resolve the audit user names through a loader named usersByName, so each returns a future that
 * completes once the request's loaders are dispatched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

public class EndpointDataObject extends FlexDataObject {

    ///////////////////////////////////////////
    // constants
    ///////////////////////////////////////////

    private static final long serialVersionUID = 4048031819531491926L;

    ///////////////////////////////////////////
    // instance variables
    ///////////////////////////////////////////

    private Long mEndpointId;
    /**
     * Paired by name with mIsBaseDirectoryExpr, which is stored and set separately; nothing in
     * this class ties the two values together.
     */
    private String mBaseDirectory;
    private String mConnectionType;
    private String mDescription;
    private String mEndpointAddress;
    private String mEndpointGroup;
    private String mEndpointName;
    private String mEndpointPort;
    private String mEndpointSubgroup;
    /**
     * Like the other Boolean fields, this starts as null, so there are three states: true, false
     * and unset. Code that unboxes it must handle null, or it will get a NullPointerException.
     */
    private Boolean mIsActive;
    private Boolean mIsBaseDirectoryExpr;
    private Boolean mIsJavaPathExpr;
    private String mJavaPath;
    private String mOsType;
    /**
     * Secret values and their credential IDs are separate fields with separate setters
     * (mPassphrase and mPassphraseCredentialId, mPassword and mPasswordCredentialId), and this
     * class never derives one from the other.
     */
    private String mPassphrase;
    private Long mPassphraseCredentialId;
    private String mPassword;
    private Long mPasswordCredentialId;
    private String mPrivateKey;
    private String mPrivilegeEscalation;
    private String mPrivilegeEscalationSyntax;
    private String mRunAsUserName;
    private String mTransferProtocol;
    private String mUserName;
    private String mEndpointSourceScript;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    /**
     * Stays null until setTagAssignments or getTagAssignments assigns it. Every reader inside the
     * class goes through the getter, so none of them sees null.
     */
    private List<TagAssignmentDataObject> mTagAssignments;
    private Boolean mDisableHostnameVerification;

    ///////////////////////////////////////////
    // accessors / mutators
    ///////////////////////////////////////////

    public Long getEndpointId() {
        return mEndpointId;
    }

    public void setEndpointId(final Long pEndpointId) {
        mEndpointId = pEndpointId;
    }

    public String getBaseDirectory() {
        return mBaseDirectory;
    }

    /**
     * Four setters carry required = true: this one, ConnectionType, EndpointName and JavaPath. The
     * annotation only declares metadata; the setter itself still accepts null.
     */
    @GraphInputFieldMeta(required = true)
    public void setBaseDirectory(final String pBaseDirectory) {
        mBaseDirectory = pBaseDirectory;
    }

    public String getConnectionType() {
        return mConnectionType;
    }

    @GraphInputFieldMeta(required = true)
    public void setConnectionType(final String pConnectionType) {
        mConnectionType = pConnectionType;
    }

    /**
     * Getters marked nullable = true declare that flag for the query schema. Getters without it,
     * such as getEndpointName and getEndpointAddress, carry no such flag.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String pDescription) {
        mDescription = pDescription;
    }

    public String getEndpointAddress() {
        return mEndpointAddress;
    }

    public void setEndpointAddress(final String pEndpointAddress) {
        mEndpointAddress = pEndpointAddress;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getEndpointGroup() {
        return mEndpointGroup;
    }

    public void setEndpointGroup(final String pEndpointGroup) {
        mEndpointGroup = pEndpointGroup;
    }

    public String getEndpointName() {
        return mEndpointName;
    }

    @GraphInputFieldMeta(required = true)
    public void setEndpointName(final String pEndpointName) {
        mEndpointName = pEndpointName;
    }

    /**
     * The port is kept as a String, so it is stored exactly as given and no numeric range is
     * checked here.
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getEndpointPort() {
        return mEndpointPort;
    }

    public void setEndpointPort(final String pEndpointPort) {
        mEndpointPort = pEndpointPort;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getEndpointSubgroup() {
        return mEndpointSubgroup;
    }

    public void setEndpointSubgroup(final String pEndpointSubgroup) {
        mEndpointSubgroup = pEndpointSubgroup;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(final Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    public Boolean getIsBaseDirectoryExpr() {
        return mIsBaseDirectoryExpr;
    }

    public void setIsBaseDirectoryExpr(final Boolean pIsBaseDirectoryExpr) {
        mIsBaseDirectoryExpr = pIsBaseDirectoryExpr;
    }

    public Boolean getIsJavaPathExpr() {
        return mIsJavaPathExpr;
    }

    public void setIsJavaPathExpr(final Boolean pIsJavaPathExpr) {
        mIsJavaPathExpr = pIsJavaPathExpr;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getJavaPath() {
        return mJavaPath;
    }

    /**
     * JavaPath is required on the input side, yet its getter is declared nullable for queries.
     */
    @GraphInputFieldMeta(required = true)
    public void setJavaPath(final String pJavaPath) {
        mJavaPath = pJavaPath;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getOsType() {
        return mOsType;
    }

    public void setOsType(final String pOsType) {
        mOsType = pOsType;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getPassphrase() {
        return mPassphrase;
    }

    public void setPassphrase(final String pPassphrase) {
        mPassphrase = pPassphrase;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getPassphraseCredentialId() {
        return mPassphraseCredentialId;
    }

    public void setPassphraseCredentialId(final Long pPassphraseCredentialId) {
        mPassphraseCredentialId = pPassphraseCredentialId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(final String pPassword) {
        mPassword = pPassword;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getPasswordCredentialId() {
        return mPasswordCredentialId;
    }

    public void setPasswordCredentialId(final Long pPasswordCredentialId) {
        mPasswordCredentialId = pPasswordCredentialId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getPrivateKey() {
        return mPrivateKey;
    }

    public void setPrivateKey(final String pPrivateKey) {
        mPrivateKey = pPrivateKey;
    }

    public void setPrivilegeEscalation(final String pPrivilegeEscalation) {
        mPrivilegeEscalation = pPrivilegeEscalation;
    }

        @GraphQueryFieldMeta(nullable = true)
    public String getPrivilegeEscalation() {
        return mPrivilegeEscalation;
    }

        public void setPrivilegeEscalationSyntax(final String pPrivilegeEscalationSyntax) {
        mPrivilegeEscalationSyntax = pPrivilegeEscalationSyntax;
    }

        @GraphQueryFieldMeta(nullable = true)
    public String getPrivilegeEscalationSyntax() {
        return mPrivilegeEscalationSyntax;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getRunAsUserName() {
        return mRunAsUserName;
    }

    public void setRunAsUserName(final String pRunAsUserName) {
        mRunAsUserName = pRunAsUserName;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getTransferProtocol() {
        return mTransferProtocol;
    }

    public void setTransferProtocol(final String pTransferProtocol) {
        mTransferProtocol = pTransferProtocol;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getUserName() {
        return mUserName;
    }

    public void setUserName(final String pUserName) {
        mUserName = pUserName;
    }

        public void setEndpointSourceScript(final String pEndpointSourceScript) {
        mEndpointSourceScript = pEndpointSourceScript;
    }

        @GraphQueryFieldMeta(nullable = true)
    public String getEndpointSourceScript() {
        return mEndpointSourceScript;
    }

    /**
     * The four audit getters are documented as read-only in OpenAPI, so they appear in responses
     * but not as request input. Their setters stay public, so the class itself does not block
     * assignment.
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

    /**
     * Stores the caller's list reference as is, including null. A later getTagAssignments call
     * replaces null with a new empty list. Changes the caller makes to a non-null list afterwards
     * are seen by this object.
     */
    public void setTagAssignments(
        final List<TagAssignmentDataObject> pTagAssignments) {
        mTagAssignments = pTagAssignments;
    }

        public void setDisableHostnameVerification(final Boolean pDisableHostnameVerification) {
        mDisableHostnameVerification = pDisableHostnameVerification;
    }

        @GraphQueryFieldMeta(nullable = true)
    public Boolean getDisableHostnameVerification() {
        return mDisableHostnameVerification;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public List<TagAssignmentDataObject> getTagAssignments() {
        // Lazy creation keeps getTags and other callers from hitting null. Once created, the same
        // list is returned on each call, so items added to it stay on this object.
        if (mTagAssignments == null) {
            mTagAssignments = new ArrayList<>();
        }
        return mTagAssignments;
    }

    /**
     * Resolves tag objects for this endpoint's assignments. Each assignment contributes its tag ID
     * in list order, so assignments with tag IDs 4 and 9 produce keys [4, 9]. The future completes
     * with the tags in that same order once the loader is dispatched. With no assignments, the key
     * list is empty.
     */
    public CompletableFuture<List<TagDataObject>> getTags(final DataFetchingEnvironment environment) {
        final List<Long> tagIds = getTagAssignments().stream().map(assgn -> assgn.getTagId()).collect(Collectors.toList());
        // Looks up the loader by the graph key that TagGraph's singleton reports, so registration
        // and lookup can share one source for the name.
        final DataLoader<Long, TagDataObject> loader = environment.getDataLoader(TagGraph.singleton().getGraphKey());
        return loader.loadMany(tagIds);
    }

    /**
     * skipSchema = true is set on both user resolvers. This one resolves the user named in
     * mUpdatedBy. The loader name usersByName is a plain string, so it must match exactly the name
     * the loader was registered under.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(final DataFetchingEnvironment pDataFetchingEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        // The environment is passed as the key context, which the loader's batch function can read
        // for this key.
        return loader.load(this.getUpdatedBy(), pDataFetchingEnvironment);
    }

    /**
     * Same pattern as getUpdatedByUser but keyed by mCreatedBy. Both share one loader, so creator
     * and updater lookups for many endpoints can go out in one batch per dispatch.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(final DataFetchingEnvironment pDataFetchingEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        return loader.load(this.getCreatedBy(), pDataFetchingEnvironment);
    }

    ///////////////////////////////////////////
    // methods
    ///////////////////////////////////////////

        /**
     * Provides a text representation of this object.
     *
     * @return a text representation of this object.
     */
    @Override
    public String toString() {
        // Starts from the runtime class name, so a subclass prints its own name. Null fields print
        // as the text null, giving for example jaltenix.fd.model2.pojo.EndpointDataObject
        // [EndPointId=12, EndpointName=null, ...].
        final StringBuilder sb = new StringBuilder(getClass().getName());
        sb.append(" [");
        sb.append("EndPointId=");
        sb.append(mEndpointId);
        sb.append(", EndpointName=");
        sb.append(mEndpointName);
        sb.append(", Description=");
        sb.append(mDescription);
        sb.append(", ConnectionType=");
        sb.append(mConnectionType);
        sb.append(", EndpointAddress=");
        sb.append(mEndpointAddress);
        sb.append(", EndpointPort=");
        sb.append(mEndpointPort);
        sb.append(", Username=");
        sb.append(mUserName);
        // Only the credential IDs are printed for the password and passphrase; mPassword and
        // mPassphrase are left out. Also left out are the tag assignments, privilege escalation
        // syntax, source script and hostname verification flag.
        sb.append(", PasswordCredentialId=");
        sb.append(mPasswordCredentialId);
        sb.append(", PrivateKey=");
        sb.append(mPrivateKey);
        sb.append(", PassphraseCredentialId=");
        sb.append(mPassphraseCredentialId);
        sb.append(", OsType=");
        sb.append(mOsType);
        sb.append(", BaseDirectory=");
        sb.append(mBaseDirectory);
        sb.append(", IsBaseDirectoryExpr=");
        sb.append(mIsBaseDirectoryExpr);
        sb.append(", TransferProtocol=");
        sb.append(mTransferProtocol);
        sb.append(", EndpointGroup=");
        sb.append(mEndpointGroup);
        sb.append(", EndpointSubgroup=");
        sb.append(mEndpointSubgroup);
        sb.append(", IsActive=");
        sb.append(mIsActive);
        sb.append(", JavaPath=");
        sb.append(mJavaPath);
        sb.append(", IsJavaPathExpr=");
        sb.append(mIsJavaPathExpr);
        sb.append(", PrivilegeEscalation=");
        sb.append(mPrivilegeEscalation);
        sb.append(", RunAsUsername=");
        sb.append(mRunAsUserName);
        sb.append(", CreatedBy=");
        sb.append(mCreatedBy);
        sb.append(", CreatedOn=");
        sb.append(mCreatedOn);
        sb.append(", UpdatedBy=");
        sb.append(mUpdatedBy);
        sb.append(", UpdatedOn=");
        sb.append(mUpdatedOn);
        sb.append(", VersionNumber=");
        sb.append(mVersionNumber);
        sb.append("]");
        return sb.toString();
    }

}
