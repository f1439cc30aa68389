/*
 * Describes the FD.PROJECT_CMS_CONFIG table to the Flex JDBC layer. The nested enum fixes the
 * order of ten attributes, initStructure turns that order into column metadata, and
 * createRowInstance supplies the row objects the base table fills. One shared instance is built
 * when the class initializes and is returned by singleton(). Both the 1-based column index and the
 * 0-based attribute index come from each constant's ordinal, so the enum's order alone decides
 * where a value sits in a result set and in a row.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectCmsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class ProjectCmsConfigTableDef extends FlexDBTable<ProjectCmsConfigDBRow> {

    private static final String CLZ_NAM = ProjectCmsConfigTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built eagerly during class initialization; the private constructor below prevents any other
     * instance.
     */
    private static ProjectCmsConfigTableDef singleton = new ProjectCmsConfigTableDef();

    private ProjectCmsConfigTableDef() {
    }

    public static ProjectCmsConfigTableDef singleton() {
        return singleton;
    }

    /**
     * Inserting, removing or reordering a constant shifts the column and attribute index of every
     * constant after it.
     */
    public enum AttributesEnum {
            ProjectId,
            CmsConfigId,
            InstanceCmsConfigId,
            InstanceId,
            Isoverridden,
            CreatedOn,
            CreatedBy,
            UpdatedOn,
            UpdatedBy,
            VersionNumber
        ;

        /**
         * JDBC columns count from 1, so ProjectId at ordinal 0 maps to column 1 and VersionNumber
         * at ordinal 9 maps to column 10, while attributeIndex keeps the 0-based ordinal.
         */
        public int columnIndex() { return 1 + ordinal(); }
        public int attributeIndex() { return ordinal(); }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in enum order, so each entry's list position equals its attribute's
        // ordinal. The first boolean is true only for PROJECT_ID.
        List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();
        l.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectId.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(), "CMS_CONFIG_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CmsConfigId.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.InstanceCmsConfigId.columnIndex(), "INSTANCE_CMS_CONFIG_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceCmsConfigId.name()));
        l.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.Isoverridden.columnIndex(), "ISOVERRIDDEN", Types.CHAR, false, true, 1, AttributesEnum.Isoverridden.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        l.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        l.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        l.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));
        return l;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PROJECT_CMS_CONFIG";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Gives the base table a concrete row type to instantiate for this table.
     */
    @Override
    public ProjectCmsConfigDBRow createRowInstance() {
        return new ProjectCmsConfigDBRow();
    }
}
