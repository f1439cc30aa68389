/*
 * Defines a three-column query result with no where parameters. initStructure registers a NUMERIC
 * version id, a VARCHAR package name and a NUMERIC project id through select. createRowInstance
 * supplies the row type that holds the fetched values, and getLogger hands the base class a logger
 * built once from this class's name. AttributesEnum fixes both the 1-based column position and the
 * 0-based row slot of each attribute.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class LatestProjectVersionByProjectIdAndPackageNameQuery extends FlexDBGeneratedQuery<LatestProjectVersionByProjectIdAndPackageNameQueryResultRow> {

    private static final String CLZ_NAM = LatestProjectVersionByProjectIdAndPackageNameQuery.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public enum AttributesEnum {
        ProjectVersionId,
        PackageName,
        ProjectId;

        /**
         * Example: PackageName has ordinal 1, so it is read from column 2, since JDBC numbers
         * columns from 1, while attributeIndex keeps it in slot 1 of the row.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected void initStructure() {
        // Attributes
        select(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, AttributesEnum.ProjectVersionId.name()));
        select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, AttributesEnum.PackageName.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, AttributesEnum.ProjectId.name()));
    }

    @Override
    public LatestProjectVersionByProjectIdAndPackageNameQueryResultRow createRowInstance() {
        return new LatestProjectVersionByProjectIdAndPackageNameQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
