/*
 * Describes a read-only query that selects eight columns of workflow request ticket data, giving
 * each its database column name, JDBC type, Java column class and attribute name, and supplies the
 * typed row object for results. AttributesEnum ordinals drive both sides: each ordinal plus one is
 * the result column, and the ordinal itself is the slot WorkflowRequestCMSTicketsQueryResultRow
 * reads. Like the by-project-version query, it registers no where parameters.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workflowrequest;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * WorkflowRequestCMSTicketsQuery<br>
 *
 * returns WorkflowRequestCMSTicketsQueryResultRow
 */
public class WorkflowRequestCMSTicketsQuery extends FlexDBGeneratedQuery<WorkflowRequestCMSTicketsQueryResultRow>
{
    /**
     * The name of this class
     */
    private static final String CLZ_NAM = WorkflowRequestCMSTicketsQuery.class.getName();

    /**
     * The logger
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The order of these constants is the contract shared with the row class. Moving a constant
     * changes both its result column and the getter slot that reads it.
     */
    public enum AttributesEnum
    {
        WorkflowRequestId,
        CmsTicketId,
        TicketNumber,
        TicketDescription,
        TicketUrl,
        TicketType,
        CmsId,
        InstanceId;

        /**
         * Gets the column index of an attribute of query (columns starts form 1)
         * 
         * @return
         */
        public int columnIndex()
        {
            // InstanceId, the last constant with ordinal 7, maps to result column 8.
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
            // This equals the index the row getters use. The row's array has values().length
            // entries, here 8.
            return ordinal();
        }
    }

    /**
     * Identifier columns use FlexLongDBColumn with Types.NUMERIC, and text columns use
     * FlexStringDBColumn with Types.VARCHAR. This matches the Long and String casts in the row
     * getters.
     */
    @Override
    protected void initStructure()
    {
        this.select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID",
            Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", Types.NUMERIC,
            AttributesEnum.CmsTicketId.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.TicketNumber.columnIndex(), "TICKET_NUMBER", Types.VARCHAR,
            AttributesEnum.TicketNumber.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.TicketDescription.columnIndex(), "TICKET_DESCRIPTION",
            Types.VARCHAR, AttributesEnum.TicketDescription.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.TicketUrl.columnIndex(), "TICKET_URL", Types.VARCHAR,
            AttributesEnum.TicketUrl.name()));
        this.select(new FlexStringDBColumn(AttributesEnum.TicketType.columnIndex(), "TICKET_TYPE", Types.VARCHAR,
            AttributesEnum.TicketType.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.CmsId.columnIndex(), "CMS_ID", Types.NUMERIC,
            AttributesEnum.CmsId.name()));
        this.select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC,
            AttributesEnum.InstanceId.name()));
    }

    @Override
    public WorkflowRequestCMSTicketsQueryResultRow createRowInstance()
    {
        return new WorkflowRequestCMSTicketsQueryResultRow();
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
}
