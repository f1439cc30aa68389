/*
 * Describes a query that selects nine project-object columns and has no where parameter:
 * initStructure makes no staticWhere call, and there are no parameter accessors. Each column is
 * built from an AttributesEnum constant giving its 1-based column position and attribute name.
 * createRowInstance supplies ActiveProjectObjectQueryResultRow, whose slots are indexed by the
 * same enum, so the constant order links each selected column to its row slot.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * It held the query that is used to get the active project objects
 */
public class ActiveProjectObjectQuery extends FlexDBGeneratedQuery<ActiveProjectObjectQueryResultRow>
{
    //==================================================
    // Constant Section
    //==================================================
    private static final String CLZ_NAM = ActiveProjectObjectQuery.class.getName();
    /**
     * The single static logger, named after this class, is returned by getLogger to the inherited
     * query code.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * ProjectObjectId (ordinal 0) maps to column 1 and slot 0, and SourceType (ordinal 8) to
     * column 9 and slot 8; reordering the constants moves columns and slots together.
     */
    public static enum AttributesEnum
    {
        ProjectObjectId, ProjectId, ObjectTypeCode, ObjectTypeSequence, ObjectSequence, ObjectPath, SubComponentName, SubComponentType, SourceType ;

        public int columnIndex() {
            // JDBC columns count from 1, so the ordinal is shifted by one.
            return 1 + this.ordinal();
        }

        public int attributeIndex() {
            return this.ordinal();
        }
    }


    //==================================================
    // Instance Section
    //==================================================
    //--------------------------------------------------
    // Structure
    //--------------------------------------------------
    @Override
    protected void initStructure() 
    {
        // The two id columns use long columns with NUMERIC type, so the row exposes them as Long.
        select( new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        select( new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
        select( new FlexStringDBColumn(AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE", java.sql.Types.VARCHAR, AttributesEnum.ObjectTypeCode.name()));
        // The two sequence columns are NUMERIC but use integer columns, so the row getters cast
        // them to Integer.
        select( new FlexIntegerDBColumn(AttributesEnum.ObjectTypeSequence.columnIndex(), "OBJECT_TYPE_SEQUENCE", java.sql.Types.NUMERIC, AttributesEnum.ObjectTypeSequence.name()));
        select( new FlexIntegerDBColumn(AttributesEnum.ObjectSequence.columnIndex(), "OBJECT_SEQUENCE", java.sql.Types.NUMERIC, AttributesEnum.ObjectSequence.name()));
        select( new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", java.sql.Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        select( new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", java.sql.Types.VARCHAR, AttributesEnum.SubComponentName.name()));
        select( new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", java.sql.Types.VARCHAR, AttributesEnum.SubComponentType.name()));
        // SourceType, the last constant, takes column position 9.
        select( new FlexStringDBColumn(AttributesEnum.SourceType.columnIndex(), "SOURCE_TYPE", java.sql.Types.VARCHAR, AttributesEnum.SourceType.name()));

    }

    @Override
    public ActiveProjectObjectQueryResultRow createRowInstance()
    {
        // Returns a fresh row with nine empty slots for each call.
        return new ActiveProjectObjectQueryResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }
}
