/*
 * Describes a query that returns attribute ids with their update timestamps, filtered by one
 * project id parameter named BindProjectId. initStructure registers two selected columns from
 * AttributesEnum and the where parameter, while getBindProjectId and setBindProjectId read and
 * write that parameter under the same name string. createRowInstance supplies
 * AllProjectObjectAttributeIdsForProjectResultRow, which is indexed by the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * It held the query that is used to get the attributes associated with the passed projectId
 */
public class AllProjectObjectAttributeIdsForProject extends FlexDBGeneratedQuery<AllProjectObjectAttributeIdsForProjectResultRow>
{
    //==================================================
    // Constant Section
    //==================================================
    private static final String CLZ_NAM = AllProjectObjectAttributeIdsForProject.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        /**
         * ProjectObjectAttrId is column 1 and slot 0, and UpdatedOn is column 2 and slot 1.
         */
        ProjectObjectAttrId, UpdatedOn ;

        public int columnIndex() {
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
        // A long column with NUMERIC type, so the row exposes the id as Long.
        select( new FlexLongDBColumn(AttributesEnum.ProjectObjectAttrId.columnIndex(), "PROJECT_OBJECT_ATTR_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectObjectAttrId.name()));
        // A timestamp column, so the row exposes UPDATED_ON as java.sql.Timestamp.
        select( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, AttributesEnum.UpdatedOn.name()));

        // Registered with position 1 and the name BindProjectId only; the accessors below must use
        // exactly this name.
        staticWhere( new FlexLongDBColumn(1, "BindProjectId"));
    }

    @Override
    public AllProjectObjectAttributeIdsForProjectResultRow createRowInstance()
    {
        return new AllProjectObjectAttributeIdsForProjectResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Returns the value stored under BindProjectId, cast to Long.
     */
    public Long getBindProjectId() {
        return (Long)getWhereParamValue("BindProjectId");
    }

    /**
     * Stores the project id under the key registered in initStructure.
     */
    public void setBindProjectId(Long pBindProjectId) {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
}
