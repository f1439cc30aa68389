/*
 * Describes a query over project packages: initStructure registers three result columns and one
 * where-parameter named BindProjectId, and createRowInstance supplies empty
 * AllFilesPackageQueryResultRow objects. AttributesEnum ties each attribute to its position. The
 * bind value is read and written by name through getWhereParamValue and setWhereParamValue, so the
 * string used in staticWhere and in the two accessors must stay identical.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectpackage;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

@SuppressWarnings("unused")
public class AllFilesPackageQuery extends FlexDBGeneratedQuery<AllFilesPackageQueryResultRow> {
    
    private static final String CLZ_NAM = AllFilesPackageQuery.class.getName();
    private static final FlexLogger LOG  = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected void initStructure() {

        // Each column's position comes from the enum constant's columnIndex, so the enum order and
        // these select calls must agree; ProjectPackageId, at ordinal 0, reads column 1.
        select(new FlexLongDBColumn(AttributesEnum.ProjectPackageId.columnIndex(), 
                                    "PROJECT_PACKAGE_ID", Types.NUMERIC,
                                    AttributesEnum.ProjectPackageId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), 
                                    "PACKAGE_NAME", Types.VARCHAR,
                                    AttributesEnum.PackageName.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageStatus.columnIndex(), 
                                    "PACKAGE_STATUS", Types.VARCHAR,
                                    AttributesEnum.PackageStatus.name()));

        // Registers the bind parameter at position 1 under the name that the accessors below look
        // up.
        staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
    } 

    @Override
    public AllFilesPackageQueryResultRow createRowInstance() {
        return new AllFilesPackageQueryResultRow();
    }
    
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    public enum AttributesEnum {
          ProjectPackageId
        , PackageName
        , PackageStatus
        ;

        /**
         * JDBC column positions start at 1, so columnIndex is ordinal plus one, while
         * attributeIndex stays zero-based for the row's value array; PackageStatus gives 3 and 2.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

    public Long getBindProjectId() {
        // A null result casts to null, but a value of another type under this name would throw
        // ClassCastException.
        return (Long) getWhereParamValue("BindProjectId");
    }

    public void setBindProjectId(Long pBindProjectId) {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
}
