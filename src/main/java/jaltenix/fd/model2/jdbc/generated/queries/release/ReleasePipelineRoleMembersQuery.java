/*
 * Defines a seven-column query that lists the members assigned to pipeline roles of a release
 * definition. Each member has a type, a group id, a user id and an email address. initStructure
 * registers the columns in the enum's order, with NUMERIC ids as Long columns and text as String
 * columns. createRowInstance produces the ReleasePipelineRoleMembersQueryResultRow that reads them
 * back by the same ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ReleasePipelineRoleMembersQuery extends FlexDBGeneratedQuery<ReleasePipelineRoleMembersQueryResultRow>
{
    private static final String CLZ_NAM = ReleasePipelineRoleMembersQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The constants' order fixes both the result-set position and the row slot of each column, so
     * the row class and initStructure both depend on it.
     */
    public enum AttributesEnum
    {
        PipelineRoleMemberId, RelDefinitionId, PipelineRoleId, MemberType, GroupId, UserId, EmailAddress;
        
        public int columnIndex()
        {
            // Adds one because JDBC columns start at 1; for example, MemberType has ordinal 3 and
            // is read from column 4.
            return 1 + ordinal();
        }
        
        public int attributeIndex()
        {
            // Plain ordinal, used by the row class as its array index; EmailAddress has ordinal 6
            // and maps to slot 6.
            return ordinal();
        }
    }

    @Override
    protected void initStructure()
    {
        // Five of the seven columns are ids declared NUMERIC and read as Long. MEMBER_TYPE and
        // EMAIL_ADDRESS are VARCHAR and read as String.
        select(new FlexLongDBColumn(AttributesEnum.PipelineRoleMemberId.columnIndex(), "PIPELINE_ROLE_MEMBER_ID", java.sql.Types.NUMERIC, AttributesEnum.PipelineRoleMemberId.name()));
        select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", java.sql.Types.NUMERIC, AttributesEnum.RelDefinitionId.name()));
        select(new FlexLongDBColumn(AttributesEnum.PipelineRoleId.columnIndex(), "PIPELINE_ROLE_ID", java.sql.Types.NUMERIC, AttributesEnum.PipelineRoleId.name()));
        select(new FlexStringDBColumn(AttributesEnum.MemberType.columnIndex(), "MEMBER_TYPE", java.sql.Types.VARCHAR, AttributesEnum.MemberType.name()));
        // GROUP_ID and USER_ID are both selected for every row; nothing in this class makes either
        // one conditional on MEMBER_TYPE.
        select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", java.sql.Types.NUMERIC, AttributesEnum.GroupId.name()));
        select(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", java.sql.Types.NUMERIC, AttributesEnum.UserId.name()));
        select(new FlexStringDBColumn(AttributesEnum.EmailAddress.columnIndex(), "EMAIL_ADDRESS", java.sql.Types.VARCHAR, AttributesEnum.EmailAddress.name()));
    }

    @Override
    public ReleasePipelineRoleMembersQueryResultRow createRowInstance()
    {
        // The new row holds one slot for each enum constant, which matches the seven columns
        // selected above.
        return new ReleasePipelineRoleMembersQueryResultRow();
    }

    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
