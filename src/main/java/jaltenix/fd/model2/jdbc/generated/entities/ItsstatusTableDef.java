/*
 * Describes the FD.ITSSTATUS table to the Flex JDBC framework through one eagerly created
 * instance, which supplies the schema and table name, new ItsstatusDBRow objects and the nine
 * column definitions. AttributesEnum links attribute and column positions: initStructure builds
 * its columns from it, and ItsstatusGenDBRow takes its index constants from it, so the two must
 * change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsstatusDBRow;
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

public class ItsstatusTableDef extends FlexDBTable<ItsstatusDBRow> {
    private static final String CLZ_NAM = ItsstatusTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Initialized after LOG because static fields initialize in textual order. The private
     * constructor keeps this the only instance.
     */
    private static ItsstatusTableDef singleton = new ItsstatusTableDef();

    private ItsstatusTableDef() {

    }

    public static ItsstatusTableDef singleton() {
        return singleton;
    }

    @Override
    public ItsstatusDBRow createRowInstance() {
        return new ItsstatusDBRow();
    }

    public static enum AttributesEnum {
        ItsstatusId,
        Id,
        Issuetrackingsystemid,
        Name,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;

        /**
         * One-based position: Name, at ordinal 3, gives 4, and VersionNumber, at ordinal 8, gives
         * 9.
         */
        public int columnIndex() {
            return 1 + this.ordinal();
        }

        /**
         * Zero-based position matching the _INDEX constants in ItsstatusGenDBRow, for example Id
         * gives 1.
         */
        public int attributeIndex() {
            return this.ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        columns.add(new FlexLongDBColumn(AttributesEnum.ItsstatusId.columnIndex(), "ITSSTATUS_ID", Types.NUMERIC, true, true, 20,
                AttributesEnum.ItsstatusId.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.Id.columnIndex(), "ID", Types.NUMERIC, false, true, 5, AttributesEnum.Id.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.Issuetrackingsystemid.columnIndex(), "ISSUETRACKINGSYSTEMID", Types.NUMERIC, false, true,
                20, AttributesEnum.Issuetrackingsystemid.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME", Types.VARCHAR, false, true, 50, AttributesEnum.Name.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11,
                AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128,
                AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11,
                AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128,
                AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8,
                AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "ITSSTATUS";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

}
