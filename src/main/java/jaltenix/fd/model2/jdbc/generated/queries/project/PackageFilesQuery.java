/*
 * Describes a twelve-column query result with no where parameters. initStructure registers each
 * column with select, pairing its enum position, database column name, SQL type and attribute
 * name. createRowInstance supplies PackageFilesQueryResultRow to hold each fetched row. The enum
 * order sets column positions 1 to 12 and row slots 0 to 11, so this query and its row class stay
 * in step only while both read the same AttributesEnum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PackageFilesQuery extends FlexDBGeneratedQuery<PackageFilesQueryResultRow> {

    private static final String CLZ_NAM = PackageFilesQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Reordering or inserting a constant shifts the column and slot of every later constant;
     * ObjectTypeCode, for example, is column 12 and slot 11.
     */
    public enum AttributesEnum {
        ProjectId,
        PackageName,
        ProjectObjectId,
        SequenceNumber,
        ObjectPath,
        SubComponentName,
        SubComponentType,
        Destructive,
        PoActive,
        OtActive,
        TypeDisplayName,
        ObjectTypeCode;

        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    /**
     * Each column is given its position explicitly from AttributesEnum.columnIndex() together with
     * its SQL type from java.sql.Types.
     */
    @Override
    protected void initStructure() {
        // Attributes
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        // SequenceNumber is NUMERIC in the database but is read through FlexIntegerDBColumn, while
        // the id columns use FlexLongDBColumn; the row getter casts to Integer to match.
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
        // DESTRUCTIVE, PO_ACTIVE and OT_ACTIVE are CHAR columns read as String values, not
        // converted to any other type.
        select(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE", Types.CHAR, AttributesEnum.Destructive.name()));
        select(new FlexStringDBColumn(AttributesEnum.PoActive.columnIndex(), "PO_ACTIVE", Types.CHAR, AttributesEnum.PoActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.OtActive.columnIndex(), "OT_ACTIVE", Types.CHAR, AttributesEnum.OtActive.name()));
        select(new FlexStringDBColumn(AttributesEnum.TypeDisplayName.columnIndex(), "TYPE_DISPLAY_NAME", Types.VARCHAR, AttributesEnum.TypeDisplayName.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE", Types.VARCHAR, AttributesEnum.ObjectTypeCode.name()));
    }

    @Override
    public PackageFilesQueryResultRow createRowInstance() {
        return new PackageFilesQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
