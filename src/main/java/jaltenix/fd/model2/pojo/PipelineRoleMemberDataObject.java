package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for entity pipeline role member.
 *
 */
public class PipelineRoleMemberDataObject extends FlexDataObject
{
/**
 * Fixed serialization id; changing it breaks deserialization of instances written earlier.
 */
private static final long serialVersionUID = -305051012630279389L;

private Long mPipelineRoleMemberId;
/**
 * Email, group, definition and user ids are all boxed and exposed as nullable, so any of them may
 * be null on a given membership.
 */
private String mEmailAddress;
private Long mGroupId;
/**
 * Plain string with no checks here; any value set is stored as given.
 */
private String mMemberType;
/**
 * Role id has no nullable mark on its getter, unlike the member target fields, so the schema
 * treats it as required.
 */
private Long mPipelineRoleId;
private Long mRelDefinitionId;
private Long mUserId;
private Timestamp mCreatedOn;
private String mCreatedBy;
private Timestamp mUpdatedOn;
private String mUpdatedBy;
private Integer mVersionNumber;

/**
 * Returns the id of the role membership.
 * 
 * @return Role Member ID
 */
public Long getPipelineRoleMemberId() {
  return mPipelineRoleMemberId;
}

/**
 * Sets the id of the role membership.
 * 
 * @param pPipelineRoleMember
 */
public void setPipelineRoleMemberId( Long pPipelineRoleMember ) {
  mPipelineRoleMemberId = pPipelineRoleMember;
}

/**
 * Returns email address of this member.
 * 
 * @return Email address
 */
@GraphQueryFieldMeta( nullable = true )
public String getEmailAddress() {
  return mEmailAddress;
}

/**
 * Sets email address of this member.
 * 
 * @param pEmailAddress
 */
public void setEmailAddress( String pEmailAddress ) {
  mEmailAddress = pEmailAddress;
}


/**
 * Returns ID of the group assigned to this role, if this is a role-group
 * membership.
 * 
 * @return Group ID
 */
@GraphQueryFieldMeta( nullable = true )
public Long getGroupId() {
  return mGroupId;
}

/**
 * Sets ID of the group assigned to this role.
 * 
 * @param pGroupId
 */
public void setGroupId( Long pGroupId ) {
  mGroupId = pGroupId;
}


/**
 * Returns type of membership.
 * 
 * @return Membership type
 */
public String getMemberType() {
  return mMemberType;
}

/**
 * Sets type of membership for this object.
 * 
 * @param pMemberType
 */
public void setMemberType(String pMemberType) {
  mMemberType = pMemberType;
}


/**
 * Returns ID of the role assigned.
 * 
 * @return Role ID
 */
public Long getPipelineRoleId() {
  return mPipelineRoleId;
}

/**
 * Sets ID of the role assigned.
 * 
 * @param pPipelineRoleId
 */
public void setPipelineRoleId( Long pPipelineRoleId ) {
  mPipelineRoleId = pPipelineRoleId;
}


/**
 * Returns ID of the definition this object is pointing to, if any.
 * 
 * @return Definition ID
 */
@GraphQueryFieldMeta( nullable = true )
public Long getRelDefinitionId() {
  return mRelDefinitionId;
}

/**
 * Sets ID of the definition this object is pointing to.
 * 
 * @param pDefinitionId
 */
public void setRelDefinitionId( Long pDefinitionId ) {
  mRelDefinitionId = pDefinitionId;
}


/**
 * Returns user ID this object is pointing to, if any.
 * 
 * @return User ID
 */
@GraphQueryFieldMeta( nullable = true )
public Long getUserId() {
  return mUserId;
}

/**
 * Sets user ID.
 * 
 * @param pUserId
 */
public void setUserId( Long pUserId ) {
  mUserId = pUserId;
}


/**
 * Returns time when this object was created.
 * 
 * @return Time of object creation
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public Timestamp getCreatedOn() {
  return mCreatedOn;
}

public void setCreatedOn( Timestamp pCreatedOn ) {
  mCreatedOn = pCreatedOn;
}

/**
 * User who created the object.
 * 
 * @return User ID
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public String getCreatedBy() {
  return mCreatedBy;
}

public void setCreatedBy( String pCreatedBy ) {
  mCreatedBy = pCreatedBy;
}

/**
 * Returns time when this object was last updated
 * 
 * @return Time of last updating of object
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public Timestamp getUpdatedOn() {
  return mUpdatedOn;
}

public void setUpdatedOn( Timestamp pUpdatedOn ) {
  mUpdatedOn = pUpdatedOn;
}

/**
 * User who updated the object last.
 * 
 * @return User ID
 */
@Schema(accessMode = Schema.AccessMode.READ_ONLY)
public String getUpdatedBy() {
  return mUpdatedBy;
}

public void setUpdatedBy( String pUpdatedBy ) {
  mUpdatedBy = pUpdatedBy;
}

/**
 * Returns version number of this object.
 * 
 * @return Version number
 */
@GraphQueryFieldMeta( nullable = true )
public Integer getVersionNumber() {
  return mVersionNumber;
}

public void setVersionNumber( Integer pVersionNumber ) {
  mVersionNumber = pVersionNumber;
}

}
