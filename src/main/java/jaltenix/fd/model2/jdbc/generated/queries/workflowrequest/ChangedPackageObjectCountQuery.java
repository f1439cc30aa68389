package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * ChangedPackageObjectCountQuery<br>
 *
 * returns ChangedPackageObjectCountQueryResultRow
 */
public class ChangedPackageObjectCountQuery extends FlexDBGeneratedQuery<ChangedPackageObjectCountQueryResultRow>
{
    /**
     * The name of this class
     */
    private static final String CLZ_NAM = ChangedPackageObjectCountQuery.class.getName();

    /**
     * The logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Each constant's ordinal fixes both its select-list position and its slot in the row array,
     * so the declaration order must match the order of the selected columns.
     */
    public enum AttributesEnum
    {
        ObjectCount;

        /**
         * Gets the column index of an attribute of query (columns starts form 1)
         * 
         * @return
         */
        public int columnIndex()
        {
            // JDBC result columns are 1-based, so ObjectCount, ordinal 0, reads column 1.
            return 1 + ordinal();
        }

        /**
         * Gets the attribute index of an attribute of query (attributes starts form 0 and are the order of enum
         * constants)
         * 
         * @return
         */
        public int attributeIndex()
        {
            // Row values are kept in a 0-based array, so the attribute index is the bare ordinal,
            // one less than the column index.
            return ordinal();
        }
    }

    @Override
    protected void initStructure()
    {
        // OBJECT_COUNT is declared as NUMERIC but is read into an Integer, so the result row hands
        // it back as an Integer, not a Long.
        this.select(new FlexIntegerDBColumn(AttributesEnum.ObjectCount.columnIndex(), "OBJECT_COUNT", Types.NUMERIC,
            AttributesEnum.ObjectCount.name()));

        // Bind parameters are numbered 1 to 3 in this order, so the three staticWhere calls must
        // keep the positions that the SQL placeholders expect.
        this.staticWhere(new FlexLongDBColumn(1, "BindInstanceId"));
        this.staticWhere(new FlexLongDBColumn(2, "BindEnvironmentId"));
        this.staticWhere(new FlexLongDBColumn(3, "BindProjectVersionId"));
    }

    @Override
    public ChangedPackageObjectCountQueryResultRow createRowInstance()
    {
        return new ChangedPackageObjectCountQueryResultRow();
    }

    /*
     * (non-Javadoc)
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery#getLogger()
     */
    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    /**
     * Gets BindInstanceId param value<br>
     * 
     * @return BindInstanceId value
     * @see ChangedPackageObjectCountQuery#getWhereParamValue(String) for more detail
     */
    public Long getBindInstanceId()
    {
        // The cast holds only while the value stored under this name is a Long; a setter call with
        // another type would fail here at read time.
        return (Long) this.getWhereParamValue("BindInstanceId");
    }

    /**
     * Sets BindInstanceId to <code>pBindInstanceId</code><br>
     * 
     * @param pBindInstanceId value to set for BindInstanceId
     * @see ChangedPackageObjectCountQuery#setWhereParamValue(String, Object) for more detail
     */
    public void setBindInstanceId(final Long pBindInstanceId)
    {
        // The key string must match the name given to staticWhere, or the value is stored under a
        // name the query never binds.
        this.setWhereParamValue("BindInstanceId", pBindInstanceId);
    }

    /**
     * Gets BindEnvironmentId param value<br>
     * 
     * @return BindEnvironmentId value
     * @see ChangedPackageObjectCountQuery#getWhereParamValue(String) for more detail
     */
    public Long getBindEnvironmentId()
    {
        return (Long) this.getWhereParamValue("BindEnvironmentId");
    }

    /**
     * Sets BindEnvironmentId to <code>pBindEnvironmentId</code><br>
     * 
     * @param pBindEnvironmentId value to set for BindEnvironmentId
     * @see ChangedPackageObjectCountQuery#setWhereParamValue(String, Object) for more detail
     */
    public void setBindEnvironmentId(final Long pBindEnvironmentId)
    {
        this.setWhereParamValue("BindEnvironmentId", pBindEnvironmentId);
    }

    /**
     * Gets BindProjectVersionId param value<br>
     * 
     * @return BindProjectVersionId value
     * @see ChangedPackageObjectCountQuery#getWhereParamValue(String) for more detail
     */
    public Long getBindProjectVersionId()
    {
        return (Long) this.getWhereParamValue("BindProjectVersionId");
    }

    /**
     * Sets BindProjectVersionId to <code>pBindProjectVersionId</code><br>
     * 
     * @param pBindProjectVersionId value to set for BindProjectVersionId
     * @see ChangedPackageObjectCountQuery#setWhereParamValue(String, Object) for more detail
     */
    public void setBindProjectVersionId(final Long pBindProjectVersionId)
    {
        this.setWhereParamValue("BindProjectVersionId", pBindProjectVersionId);
    }
}
