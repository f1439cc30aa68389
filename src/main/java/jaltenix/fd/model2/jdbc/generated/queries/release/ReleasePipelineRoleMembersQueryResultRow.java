/*
 * Typed accessor for one row returned by ReleasePipelineRoleMembersQuery. The seven column values
 * live in the inherited mValues array, and each getter casts the slot at the ordinal of the
 * matching query enum constant to Long or String. Because every index and name constant is
 * computed from that enum, changing the query's column order also changes where these getters
 * read, with no edits needed here.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ReleasePipelineRoleMembersQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Evaluates to 0. The *_NAME constants repeat the enum names that the query registered as
     * attribute names, so code that looks up columns by name can use them.
     */
    public static final int PIPELINEROLEMEMBERID_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.PipelineRoleMemberId.attributeIndex();
    public static final String PIPELINEROLEMEMBERID_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.PipelineRoleMemberId.name();
    
    public static final int RELDEFINITIONID_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.RelDefinitionId.attributeIndex();
    public static final String RELDEFINITIONID_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.RelDefinitionId.name();
    
    public static final int PIPELINEROLEID_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.PipelineRoleId.attributeIndex();
    public static final String PIPELINEROLEID_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.PipelineRoleId.name();
    
    /**
     * MemberType has ordinal 3, so MEMBERTYPE_INDEX is 3 and its value came from column 4,
     * MEMBER_TYPE.
     */
    public static final int MEMBERTYPE_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.MemberType.attributeIndex();
    public static final String MEMBERTYPE_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.MemberType.name();
    
    public static final int GROUPID_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.GroupId.attributeIndex();
    public static final String GROUPID_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.GroupId.name();
    
    public static final int USERID_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.UserId.attributeIndex();
    public static final String USERID_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.UserId.name();
    
    public static final int EMAILADDRESS_INDEX = ReleasePipelineRoleMembersQuery.AttributesEnum.EmailAddress.attributeIndex();
    public static final String EMAILADDRESS_NAME = ReleasePipelineRoleMembersQuery.AttributesEnum.EmailAddress.name();
    
    public ReleasePipelineRoleMembersQueryResultRow()
    {
        super();
        // Seven slots, one for each enum constant; the largest index any getter uses is 6,
        // EMAILADDRESS_INDEX.
        this.mValues = new Serializable[ReleasePipelineRoleMembersQuery.AttributesEnum.values().length];
    }

    public Long getPipelineRoleMemberId()
    {
        // The cast yields null when the slot is null. If the slot holds a value of another type,
        // the cast throws ClassCastException.
        return (Long) getAttributeValue(PIPELINEROLEMEMBERID_INDEX);
    }
    
    public Long getRelDefinitionId()
    {
        return (Long) getAttributeValue(RELDEFINITIONID_INDEX);
    }
    
    public Long getPipelineRoleId()
    {
        return (Long) getAttributeValue(PIPELINEROLEID_INDEX);
    }
    
    public String getMemberType()
    {
        // Returned as the raw VARCHAR text; this class does not check it against any set of member
        // types.
        return (String) getAttributeValue(MEMBERTYPE_INDEX);
    }
    
    public Long getGroupId()
    {
        // The group id and the user id are read independently, and either may be null if the slot
        // was left empty.
        return (Long) getAttributeValue(GROUPID_INDEX);
    }
    
    public Long getUserId()
    {
        return (Long) getAttributeValue(USERID_INDEX);
    }
    
    public String getEmailAddress()
    {
        // Slot 6 is the last one and holds the EMAIL_ADDRESS column.
        return (String) getAttributeValue(EMAILADDRESS_INDEX);
    }
    
}
