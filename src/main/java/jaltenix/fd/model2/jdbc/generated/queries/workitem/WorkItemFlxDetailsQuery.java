/*
 * Describes the columns of a work item details query through seventeen enum constants, whose
 * ordinals set both the 1-based result-set column and the 0-based slot in the row's value array.
 * initStructure passes one typed column definition per constant to select, in enum order, pairing
 * the SQL column name, a java.sql.Types code and the constant's name as attribute name.
 * createRowInstance supplies the row type, whose array and index constants come from this same
 * enum. The enum order, the select calls and the row getters' casts must therefore stay in step.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WorkItemFlxDetailsQuery extends FlexDBGeneratedQuery<WorkItemFlxDetailsQueryExtResultRow> {

    /**
     * Fully qualified class name, used only to name the logger below.
     */
    private static final String CLZ_NAM  = WorkItemFlxDetailsQuery.class.getName();

    /**
     * One logger shared by every instance of this query, returned by getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // When you add a column, you MUST add the column STRICTLY AT THE END OF THE ENUM
    // Since this enum is used to calculate indexes

    /**
     * WorkItemFlxDetailsQuery.AttributesEnum
     */
    public static enum AttributesEnum {
        /** WORK_ITEM_ID */
        WorkItemId,
        /** WORK_ITEM_NUMBER */
        WorkItemNumber,
        /** DESCRIPTION */
        Description,
        /** TYPE */
        Type,
        /** ISSUE_TRACKING_SYSTEM_ID */
        IssueTrackingSystemId,
        /** INSTANCE_ID */
        InstanceId,
        /** CREATED_ON */
        CreatedOn,
        /** CREATED_BY */
        CreatedBy,
        /** UPDATED_ON */
        UpdatedOn,
        /** UPDATED_BY */
        UpdatedBy,
        /** VERSION_NUMBER */
        VersionNumber,
        /** WORK_ITEM_URL */
        WorkItemUrl,
        /** IS_DELETED */
        IsDeleted,
        /** ASSIGNEE */
        Assignee,
        /** STATUS */
        Status,
        /** LONG_DESCRIPTION */
        LongDescription,
        /** TAGS */
        Tags;

        /**
         * JDBC result-set columns start at 1, so the ordinal is shifted by one: WorkItemId
         * (ordinal 0) reads column 1 and Tags (ordinal 16) reads column 17.
         */
        public int columnIndex() { return 1 + this.ordinal(); }
    	/**
    	 * Zero-based slot in the row's value array, so Tags maps to slot 16; a constant inserted
    	 * mid-enum would move every later column and slot by one.
    	 */
    	public int attributeIndex() { return this.ordinal(); }
    }

    /**
     * The reader class chosen for each column decides the Java type stored in the row, and each
     * row getter casts to that type.
     */
    protected void initStructure() {
        // Long reader on a NUMERIC column, matching the Long cast in getWorkItemId.
        select( new FlexLongDBColumn  ( AttributesEnum.WorkItemId.columnIndex(),        "WORK_ITEM_ID",                      Types.NUMERIC, AttributesEnum.WorkItemId.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.WorkItemNumber.columnIndex(),    "WORK_ITEM_NUMBER",                  Types.VARCHAR, AttributesEnum.WorkItemNumber.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.Description.columnIndex(),       "DESCRIPTION",                       Types.VARCHAR, AttributesEnum.Description.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.Type.columnIndex(),              "TYPE",                              Types.VARCHAR, AttributesEnum.Type.name() ) );
        select( new FlexLongDBColumn  ( AttributesEnum.IssueTrackingSystemId.columnIndex(),"ISSUE_TRACKING_SYSTEM_ID",            Types.NUMERIC, AttributesEnum.IssueTrackingSystemId.name() ) );
        select( new FlexLongDBColumn  ( AttributesEnum.InstanceId.columnIndex(),        "INSTANCE_ID",                       Types.NUMERIC, AttributesEnum.InstanceId.name() ) );
        // Timestamp reader for a TIMESTAMP column; getCreatedOn casts the stored value to
        // java.sql.Timestamp.
        select( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(),      "CREATED_ON",                        Types.TIMESTAMP, AttributesEnum.CreatedOn.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(),         "CREATED_BY",                        Types.VARCHAR, AttributesEnum.CreatedBy.name() ) );
        select( new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(),      "UPDATED_ON",                        Types.TIMESTAMP, AttributesEnum.UpdatedOn.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(),         "UPDATED_BY",                        Types.VARCHAR, AttributesEnum.UpdatedBy.name() ) );
        // Also NUMERIC like the id columns, but read with the Integer reader, so getVersionNumber
        // casts to Integer rather than Long.
        select( new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),    "VERSION_NUMBER",                    Types.NUMERIC, AttributesEnum.VersionNumber.name() ) );
        select( new FlexStringDBColumn( AttributesEnum.WorkItemUrl.columnIndex(),       "WORK_ITEM_URL",                     Types.VARCHAR, AttributesEnum.WorkItemUrl.name() ) );
        // A CHAR column read with the string reader, so the row exposes IS_DELETED as a String.
        select( new FlexStringDBColumn( AttributesEnum.IsDeleted.columnIndex(),         "IS_DELETED",                        Types.CHAR, AttributesEnum.IsDeleted.name() ) );
        select( new FlexLongDBColumn  ( AttributesEnum.Assignee.columnIndex(),          "ASSIGNEE",                          Types.NUMERIC, AttributesEnum.Assignee.name() ) );
        select( new FlexLongDBColumn  ( AttributesEnum.Status.columnIndex(),            "STATUS",                            Types.NUMERIC, AttributesEnum.Status.name() ) );
        // CLOB column with its own reader; the row's getter casts the stored value to String.
        select( new FlexClobDBColumn  ( AttributesEnum.LongDescription.columnIndex(),   "LONG_DESCRIPTION",                  Types.CLOB, AttributesEnum.LongDescription.name() ) );
        // Last constant and last column; a new column goes after this line and after Tags in the
        // enum.
        select( new FlexStringDBColumn( AttributesEnum.Tags.columnIndex(),              "TAGS",                              Types.VARCHAR, AttributesEnum.Tags.name() ) );
    }

    /**
     * Returns a new, empty extended row for the framework to fill; its value array already has one
     * slot per enum constant.
     */
    public WorkItemFlxDetailsQueryExtResultRow createRowInstance() {
    	return new WorkItemFlxDetailsQueryExtResultRow();
    }

    /**
     * Hands the base class the class-level logger.
     */
    protected FlexLogger getLogger() { return LOG; }

}
