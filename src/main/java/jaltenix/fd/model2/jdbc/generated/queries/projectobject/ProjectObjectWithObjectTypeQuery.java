package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * Auto generated code, do not edit
 */
public class ProjectObjectWithObjectTypeQuery
    extends FlexDBGeneratedQuery<ProjectObjectWithObjectTypeQueryResultRow>
{
    private static final String CLZ_NAM = ProjectObjectWithObjectTypeQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
    *  This is used to enumerate every attribute returned by this query.
    */
    public static enum AttributesEnum
    {
        ProjectObjectId,
        ProjectId,
        ObjectTypeId,
        PoSequenceNumber,
        ObjectPath,
        SubComponentName,
        SubComponentType,
        IsActive,
        ObjectTypeCode,
        TypeDisplayName,
        OtIsActive,
        OtSequenceNumber,
        UpdatedOn,
        UpdatedBy,
        SourceType
        ;

        public int columnIndex()
        {
            return 1 + this.ordinal();
        }

        public int attributeIndex()
        {
            return this.ordinal();
        }
    }

    /* (non-Javadoc)
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#initStructure()
    */
    @Override
    protected void initStructure()
    {
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ObjectTypeId.columnIndex(), "OBJECT_TYPE_ID", Types.NUMERIC, AttributesEnum.ObjectTypeId.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.PoSequenceNumber.columnIndex(), "PO_SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.PoSequenceNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, AttributesEnum.IsActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE", Types.VARCHAR, AttributesEnum.ObjectTypeCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.TypeDisplayName.columnIndex(), "TYPE_DISPLAY_NAME", Types.VARCHAR, AttributesEnum.TypeDisplayName.name()));
        select(new FlexStringDBColumn(AttributesEnum.OtIsActive.columnIndex(), "OT_IS_ACTIVE", Types.CHAR, AttributesEnum.OtIsActive.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.OtSequenceNumber.columnIndex(), "OT_SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.OtSequenceNumber.name()));
        select(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));
        select(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, AttributesEnum.UpdatedBy.name()));
        select(new FlexStringDBColumn(AttributesEnum.SourceType.columnIndex(), "SOURCE_TYPE", Types.VARCHAR, AttributesEnum.SourceType.name()));
    }

    /* (non-Javadoc)
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#createRowInstance()
    */
    @Override
    public ProjectObjectWithObjectTypeQueryResultRow createRowInstance()
    {
        return new ProjectObjectWithObjectTypeQueryResultRow();
    }
}
