/*
 * Describes a query that selects a single id column, filtered by one project id parameter named
 * BindProjectId. initStructure registers the column from the one-constant AttributesEnum and
 * registers the where parameter, which the accessor pair reads and writes under the same name.
 * createRowInstance supplies AllProjectObjectIdsForProjectResultRow.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectobject;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * It held the query that is used to get the Objects associated with the passed projectId
 */
public class AllProjectObjectIdsForProject extends FlexDBGeneratedQuery<AllProjectObjectIdsForProjectResultRow>
{
    //==================================================
    // Constant Section
    //==================================================
    private static final String CLZ_NAM = AllProjectObjectIdsForProject.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public static enum AttributesEnum
    {
        /**
         * With one constant, ProjectObjectId is column 1 and slot 0.
         */
        ProjectObjectId ;

        public int columnIndex() {
            // Ordinal 0 plus 1 gives column position 1.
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
        // A NUMERIC long column, so the row exposes the value as Long.
        select( new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));

        // The name BindProjectId must match the key used by getBindProjectId and setBindProjectId.
        staticWhere( new FlexLongDBColumn(1, "BindProjectId"));
    }

    @Override
    public AllProjectObjectIdsForProjectResultRow createRowInstance()
    {
        return new AllProjectObjectIdsForProjectResultRow();
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Returns the stored project id, cast to Long.
     */
    public Long getBindProjectId() {
        return (Long)getWhereParamValue("BindProjectId");
    }

    /**
     * Stores the project id under the registered where parameter name.
     */
    public void setBindProjectId(Long pBindProjectId) {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
}
