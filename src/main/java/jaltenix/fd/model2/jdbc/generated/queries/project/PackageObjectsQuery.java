/*
 * Describes an eleven-column query result filtered by one bound value. initStructure registers the
 * columns with select, then a single Long where parameter named BindProjectVersionId with
 * staticWhere. The getter and setter read and store that parameter under the same name.
 * createRowInstance supplies PackageObjectsQueryResultRow, whose slots follow this AttributesEnum,
 * and getLogger returns the logger built once from the class name.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PackageObjectsQuery extends FlexDBGeneratedQuery<PackageObjectsQueryResultRow> {

    private static final String CLZ_NAM = PackageObjectsQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Column positions run 1 to 11 and row slots 0 to 10 in declaration order; SourceType, for
     * example, is column 11 and slot 10.
     */
    public enum AttributesEnum {
        PackageObjectId,
        SequenceNumber,
        ScmRevision,
        ProjectObjectId,
        ObjectPath,
        SubComponentName,
        SubComponentType,
        ObjectPathSequence,
        ObjectTypeCode,
        ObjectTypeSequence,
        SourceType;

        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * The where parameter is registered after the select columns, with bind position 1. That
     * position is counted separately from the column positions, since PackageObjectId also uses 1.
     */
    @Override
    protected void initStructure() {
        // Attributes
        select(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(), "PACKAGE_OBJECT_ID", Types.NUMERIC, AttributesEnum.PackageObjectId.name()));
        // The three sequence columns are NUMERIC read through FlexIntegerDBColumn, while the id
        // columns use FlexLongDBColumn.
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, AttributesEnum.ScmRevision.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.ObjectPathSequence.columnIndex(), "OBJECT_PATH_SEQUENCE", Types.NUMERIC, AttributesEnum.ObjectPathSequence.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE", Types.VARCHAR, AttributesEnum.ObjectTypeCode.name()));
        select(new FlexIntegerDBColumn(AttributesEnum.ObjectTypeSequence.columnIndex(), "OBJECT_TYPE_SEQUENCE", Types.NUMERIC, AttributesEnum.ObjectTypeSequence.name()));
        select(new FlexStringDBColumn(AttributesEnum.SourceType.columnIndex(), "SOURCE_TYPE", Types.VARCHAR, AttributesEnum.SourceType.name()));

        // Where Params
        staticWhere(new FlexLongDBColumn(1, "BindProjectVersionId"));
    }

    @Override
    public PackageObjectsQueryResultRow createRowInstance() {
        return new PackageObjectsQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * This getter, the setter below and the staticWhere registration share the literal
     * "BindProjectVersionId", so renaming one without the others separates them.
     */
    public Long getBindProjectVersionId() {
        return (Long) getWhereParamValue("BindProjectVersionId");
    }

    /**
     * Stores the Long under the parameter name registered in initStructure at bind position 1.
     */
    public void setBindProjectVersionId(Long pBindProjectVersionId) {
        setWhereParamValue("BindProjectVersionId", pBindProjectVersionId);
    }

}
