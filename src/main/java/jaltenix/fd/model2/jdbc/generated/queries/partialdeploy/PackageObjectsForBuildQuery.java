/*
 * Describes a query that returns package-object rows for one project version. Each row carries
 * identifiers, a hash, a sequence number, a path, sub-component and type fields, and an attribute
 * value split over a VARCHAR column and a CLOB column. initStructure registers seventeen SELECT
 * columns in enum order, then one Long WHERE parameter named BindProjectVersionId, which callers
 * set through setBindProjectVersionId. createRowInstance builds
 * PackageObjectsForBuildQueryExtResultRow, the subclass that adds getAttributeValue over the small
 * and large value columns.
 */
package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

// Generated Data Query Class
public class PackageObjectsForBuildQuery extends FlexDBGeneratedQuery<PackageObjectsForBuildQueryExtResultRow> {

    private static final String CLZ_NAM = PackageObjectsForBuildQuery.class.getName();

    /**
     * A static logger is shared by every instance; it is named after this class and returned by
     * getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Seventeen constants, ordinals 0 to 16. Their order fixes both the SELECT column positions
     * and the row array slots, so reordering or inserting a constant shifts every later one.
     */
    public static enum AttributesEnum {
        ProjectVersionId,
        ProjectObjectId,
        PackageObjectId,
        Hash,
        SequenceNumber,
        ObjectPath,
        SubComponentName,
        SubComponentType,
        Destructive,
        ObjectTypeCode,
        ScmRevision,
        FromPackageObjectId,
        IsExpression,
        ObjectAttributeCode,
        Datatype,
        AttributeValueSmall,
        AttributeValueLarge
        ;

        public int columnIndex() {
            // For example, AttributeValueLarge has ordinal 16, so its column position is 17 while
            // attributeIndex returns 16.
            return 1+this.ordinal();
        }

        public int attributeIndex() {
            return this.ordinal(); /*the qeury attributes are all from 0..N with no gaps*/
        }
    };

    @Override
    protected void initStructure() {
        // --- SELECT

        this.select(new FlexLongDBColumn(
                AttributesEnum.ProjectVersionId.columnIndex(),
                "PROJECT_VERSION_ID", Types.NUMERIC,
                AttributesEnum.ProjectVersionId.name()));

        this.select(new FlexLongDBColumn(
                AttributesEnum.ProjectObjectId.columnIndex(),
                "PROJECT_OBJECT_ID", Types.NUMERIC,
                AttributesEnum.ProjectObjectId.name()));

        this.select(new FlexLongDBColumn(
                AttributesEnum.PackageObjectId.columnIndex(),
                "PACKAGE_OBJECT_ID", Types.NUMERIC,
                AttributesEnum.PackageObjectId.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.Hash.columnIndex(),
                "HASH", Types.VARCHAR,
                AttributesEnum.Hash.name()));

        // SequenceNumber uses the Integer column class over a NUMERIC type, unlike the other
        // NUMERIC columns, which use Long. The row getter casts to Integer to match.
        this.select(new FlexIntegerDBColumn(
                AttributesEnum.SequenceNumber.columnIndex(),
                "SEQUENCE_NUMBER", Types.NUMERIC,
                AttributesEnum.SequenceNumber.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.ObjectPath.columnIndex(),
                "OBJECT_PATH", Types.VARCHAR,
                AttributesEnum.ObjectPath.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.SubComponentName.columnIndex(),
                "SUB_COMPONENT_NAME", Types.VARCHAR,
                AttributesEnum.SubComponentName.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.SubComponentType.columnIndex(),
                "SUB_COMPONENT_TYPE", Types.VARCHAR,
                AttributesEnum.SubComponentType.name()));

        // DESTRUCTIVE is a CHAR column held as a String, and so is IS_EXPRESSION below.
        this.select(new FlexStringDBColumn(
                AttributesEnum.Destructive.columnIndex(),
                "DESTRUCTIVE", Types.CHAR,
                AttributesEnum.Destructive.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.ObjectTypeCode.columnIndex(),
                "OBJECT_TYPE_CODE", Types.VARCHAR,
                AttributesEnum.ObjectTypeCode.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.ScmRevision.columnIndex(),
                "SCM_REVISION", Types.VARCHAR,
                AttributesEnum.ScmRevision.name()));

        this.select(new FlexLongDBColumn(
                AttributesEnum.FromPackageObjectId.columnIndex(),
                "FROM_PACKAGE_OBJECT_ID", Types.NUMERIC,
                AttributesEnum.FromPackageObjectId.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.IsExpression.columnIndex(),
                "IS_EXPRESSION", Types.CHAR,
                AttributesEnum.IsExpression.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.ObjectAttributeCode.columnIndex(),
                "OBJECT_ATTRIBUTE_CODE", Types.VARCHAR,
                AttributesEnum.ObjectAttributeCode.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.Datatype.columnIndex(),
                "DATATYPE", Types.VARCHAR,
                AttributesEnum.Datatype.name()));

        // The attribute value arrives in two columns, this VARCHAR one and the CLOB below.
        // PackageObjectsForBuildQueryExtResultRow passes both to _useSmallOrLargeColumnValue in
        // its getAttributeValue.
        this.select(new FlexStringDBColumn(
                AttributesEnum.AttributeValueSmall.columnIndex(),
                "ATTRIBUTE_VALUE_SMALL", Types.VARCHAR,
                AttributesEnum.AttributeValueSmall.name()));

        this.select(new FlexClobDBColumn(
                AttributesEnum.AttributeValueLarge.columnIndex(),
                "ATTRIBUTE_VALUE_LARGE", Types.CLOB,
                AttributesEnum.AttributeValueLarge.name()));

        // --- STATIC WHERE

        staticWhere(new FlexLongDBColumn(
            1,                                                                         /*columnIndex*/
            "BindProjectVersionId"                                                     /*name*/));
    }

    @Override
    public PackageObjectsForBuildQueryExtResultRow createRowInstance() {
        // Returns the Ext subclass, which matches the class type parameter, so the generic query
        // type and the rows it creates agree.
        return new PackageObjectsForBuildQueryExtResultRow();
    }

    //WHERE Query BIND parameters

    /**
     * Bind parameter. Name: BindProjectVersionId. */
    public Long getBindProjectVersionId() {
        return (Long) this.getWhereParamValue("BindProjectVersionId");
    }
    /**
     * Bind parameter. Name: BindProjectVersionId. */
    public void setBindProjectVersionId(Long pBindProjectVersionId) {
        this.setWhereParamValue("BindProjectVersionId", pBindProjectVersionId);
    }
}
