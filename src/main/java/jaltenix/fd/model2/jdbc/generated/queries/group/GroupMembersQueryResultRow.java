/*
 * Holds one row of the group-members query as an array of Serializable values indexed by the
 * query's AttributesEnum. It offers typed getters that cast each slot to the type its column class
 * produces. The static *_INDEX and *_NAME constants expose each attribute's array slot and name,
 * derived from the enum so they cannot drift from the query. Four extra methods take a GraphQL
 * DataFetchingEnvironment and resolve related group and user objects through DataLoaders, using
 * this row's id or user-name fields as keys.
 */
package jaltenix.fd.model2.jdbc.generated.queries.group;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.user.FdUserGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQuery.AttributesEnum;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Result row for GroupMembersQuery results.
 */
public class GroupMembersQueryResultRow
extends FlexDBQueryResultRow {
    //Index of the mValues array that holds each attribute in the record.
    public static final int USERID_INDEX = AttributesEnum.UserId.attributeIndex();
    /**
     * Each *_NAME constant is the enum constant's name, the same string initStructure passes as
     * the attribute name, so for example USERID_NAME is "UserId".
     */
    public static final String USERID_NAME = AttributesEnum.UserId.name();
    public static final int USERNAME_INDEX = AttributesEnum.UserName.attributeIndex();
    public static final String USERNAME_NAME = AttributesEnum.UserName.name();
    public static final int PASSWORD_INDEX = AttributesEnum.Password.attributeIndex();
    public static final String PASSWORD_NAME = AttributesEnum.Password.name();
    public static final int FIRSTNAME_INDEX = AttributesEnum.FirstName.attributeIndex();
    public static final String FIRSTNAME_NAME = AttributesEnum.FirstName.name();
    public static final int LASTNAME_INDEX = AttributesEnum.LastName.attributeIndex();
    public static final String LASTNAME_NAME = AttributesEnum.LastName.name();
    public static final int EMAIL_INDEX = AttributesEnum.Email.attributeIndex();
    public static final String EMAIL_NAME = AttributesEnum.Email.name();
    public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
    public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
    public static final int EXTERNALGROUP_INDEX = AttributesEnum.ExternalGroup.attributeIndex();
    public static final String EXTERNALGROUP_NAME = AttributesEnum.ExternalGroup.name();
    public static final int GROUPID_INDEX = AttributesEnum.GroupId.attributeIndex();
    public static final String GROUPID_NAME = AttributesEnum.GroupId.name();
    public static final int GROUPISACTIVE_INDEX = AttributesEnum.GroupIsActive.attributeIndex();
    public static final String GROUPISACTIVE_NAME = AttributesEnum.GroupIsActive.name();
    public static final int GROUPNAME_INDEX = AttributesEnum.GroupName.attributeIndex();
    public static final String GROUPNAME_NAME = AttributesEnum.GroupName.name();

    /**
     * Sizing the array from AttributesEnum gives exactly 16 slots, one per selected column, so
     * every *_INDEX from 0 to 15 is in range.
     */
    public GroupMembersQueryResultRow() {
        super();
        // Initialize the set of values to hold the new values.
        mValues = new Serializable[AttributesEnum.values().length];
    }

    /**
     * Returns slot 0 cast to Long, matching the long column class for USER_ID. getUser uses this
     * value as its loader key.
     */
    public Long getUserId() {
        return (Long)getAttributeValue(USERID_INDEX);
    }

    public String getUserName() {
        return (String)getAttributeValue(USERNAME_INDEX);
    }

    public String getPassword() {
        return (String)getAttributeValue(PASSWORD_INDEX);
    }

    public String getFirstName() {
        return (String)getAttributeValue(FIRSTNAME_INDEX);
    }

    public String getLastName() {
        return (String)getAttributeValue(LASTNAME_INDEX);
    }

    public String getEmail() {
        return (String)getAttributeValue(EMAIL_INDEX);
    }

    /**
     * The flag comes from a CHAR column read as a string, so callers compare the String value
     * rather than receiving a boolean.
     */
    public String getIsActive() {
        return (String)getAttributeValue(ISACTIVE_INDEX);
    }

    /**
     * The swagger Schema annotation marks createdBy as read-only in the generated OpenAPI model.
     * getCreatedByUser uses this user name as its loader key.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    /**
     * Cast to Integer, not Long, because VERSION_NUMBER uses the integer column class.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public String getExternalGroup() {
        return (String)getAttributeValue(EXTERNALGROUP_INDEX);
    }

    public Long getGroupId() {
        return (Long)getAttributeValue(GROUPID_INDEX);
    }

    public String getGroupIsActive() {
        return (String)getAttributeValue(GROUPISACTIVE_INDEX);
    }

    public String getGroupName() {
        return (String)getAttributeValue(GROUPNAME_INDEX);
    }

    /**
     * Looks up the DataLoader registered under GroupGraph's key and queues this row's group id.
     * The DataLoader defers the fetch so that lookups for many rows can be batched, and the
     * environment is passed as the key context.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdGroupDataObject> getGroup(final DataFetchingEnvironment pEnvironment) {

        DataLoader<Long, FdGroupDataObject> loader =
                pEnvironment.getDataLoader(GroupGraph.singleton().getGraphKey());
        return loader.load(getGroupId(), pEnvironment);
    }

    /**
     * Resolves the member through the loader registered under FdUserGraph's key, keyed by the
     * numeric user id from slot 0.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUser(final DataFetchingEnvironment pEnvironment) {

        DataLoader<Long, FdUserDataObject> loader =
                pEnvironment.getDataLoader(FdUserGraph.singleton().getGraphKey());
        return loader.load(getUserId(), pEnvironment);
    }

    /**
     * Uses the "usersByName" loader, whose keys are Strings, because CREATED_BY holds a user name
     * rather than a numeric id.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(final DataFetchingEnvironment pEnvironment) {

        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    /**
     * Resolves the last updater the same way as getCreatedByUser, but keyed by the UPDATED_BY
     * name.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(final DataFetchingEnvironment pEnvironment) {

        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }
}
